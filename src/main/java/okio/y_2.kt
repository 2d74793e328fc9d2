package okio

import java.io.Closeable
import java.io.IOException

interface y_2 : Closeable {
  /** Reads up to [byteCount] bytes from this source into [sink]. */
  @Throws(IOException::class)
  fun J0(sink: Buffer, byteCount: Long): Long

  /** Returns the timeout of this source. */
  fun h(): Timeout

  @Throws(IOException::class)
  override fun close()
}
