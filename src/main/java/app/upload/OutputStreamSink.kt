/*
 * Adapts an OutputStream to BodyWriter by forwarding writes, flush and close straight to the
 * stream. writeRange writes the first length bytes from offset 0.
 */
package app.upload

import app.http.BodyWriter
import java.io.OutputStream

class OutputStreamSink(
    private val stream: OutputStream,
    callback: BodyWriter.Listener
) : BodyWriter(callback) {

    override fun write(bytes: ByteArray) {
        stream.write(bytes)
    }

    override fun writeRange(bytes: ByteArray, length: Int) {
        stream.write(bytes, 0, length)
    }

    override fun close() {
        stream.close()
    }

    override fun flush() {
        stream.flush()
    }
}
