/*
 * Gives Retrofit a string converter for enum-typed parameters that writes each enum as its
 * annotation value. For other types it returns null, so Retrofit moves on to the next factory.
 */
package app.convert

import app.extensions.getAnnotationValue
import retrofit2.Converter
import retrofit2.Retrofit

import java.lang.reflect.Type

class EnumConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation?>,
        retrofit: Retrofit
    ): Converter<*, String?>? {
        return if (type is Class<*> && type.isEnum) {
            Converter<Any, String?> { value -> enumToString(value) }
        } else null
    }

    private fun enumToString(value: Any): String {
        // toString() is the fallback. It is kept when getAnnotationValue throws or returns null,
        // since the !! then throws and the catch only prints.
        var result = value.toString()
        try {
            result = (value as Enum<*>).getAnnotationValue()!!
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
        return result
    }
}
