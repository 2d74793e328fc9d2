package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.d1_2
import kotlin.reflect.jvm.internal.impl.descriptors.e1_2

/**
 * Identical visibility ranks 0, one accepted by d1_2.a.b ranks 1, anything else -1; never null.
 */
object PackageVisibility : e1_2("package", false) {
    override fun a(visibility: e1_2): Int? =
        when {
            this === visibility -> 0
            d1_2.a.b(visibility) -> 1
            else -> -1
        }

    override fun b(): String = "public/*package*/"

    override fun d(): e1_2 = d1_2.g_2.c
}
