/*
 * Singleton named "protected_and_package" with true as its second constructor argument: a returns
 * 0 for itself, 1 or -1 from d1_2.a.b, and b returns its display string.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.d1_2
import kotlin.reflect.jvm.internal.impl.descriptors.e1_2

object ProtectedAndPackageVisibility : e1_2("protected_and_package", true) {
    override fun a(visibility: e1_2): Int? =
        if (this == visibility) {
            0
        } else if (visibility === d1_2.b_2.c) {
            null
        } else {
            if (d1_2.a.b(visibility)) 1 else -1
        }

    override fun b(): String = "protected/*protected and package*/"

    override fun d(): e1_2 = d1_2.g_2.c
}
