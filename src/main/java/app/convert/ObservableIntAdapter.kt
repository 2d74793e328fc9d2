/*
 * Lets Gson write an ObservableInt as its plain int value and read one back.
 */
package app.convert

import androidx.databinding.ObservableInt

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException

class ObservableIntAdapter : TypeAdapter<ObservableInt>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: ObservableInt) {
        out.value(value.get())
    }

    @Throws(IOException::class)
    override fun read(data: JsonReader?): ObservableInt? {
        // A null reader, or one with no further value, yields ObservableInt(0).
        return ObservableInt(if (data != null && data.hasNext()) data.nextInt() else 0)
    }
}
