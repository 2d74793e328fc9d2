/*
 * Filters the collection reached from KClassImpl through K().invoke().h() down to KProperty1
 * entries whose x().R() is null, which the helpers below treat as non-extension, and casts the
 * result to the receiver's property type.
 */
package app.reflection

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KClassImpl

fun <T : Any> KClass<T>.memberProperties(): Collection<KProperty1<T, *>> =
    (this as KClassImpl<T>)
        .K()
        .invoke()
        .h()
        .filter { it.isNotExtension && it is KProperty1<*, *> } as Collection<KProperty1<T, *>>

private val KCallableImpl<*>.isExtension: Boolean get() = x().R() != null

private val KCallableImpl<*>.isNotExtension: Boolean get() = !isExtension
