/*
 * Enforces socket timeouts through okio's AsyncTimeout. When the deadline passes, timedOut closes
 * the socket so that blocked reads or writes fail. newTimeoutException then reports a
 * SocketTimeoutException that carries the underlying cause.
 */
package okio

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

private class x_2(
  private val socket: Socket
) : AsyncTimeout() {
  override fun newTimeoutException(cause: IOException?): IOException {
    return SocketTimeoutException("timeout").apply {
      if (cause != null) initCause(cause)
    }
  }

  override fun timedOut() {
    try {
      socket.close()
    } catch (e: Exception) {
      logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
    } catch (e: AssertionError) {
      // Only an assertion error matched by isAndroidGetsocknameError is logged and swallowed; any
      // other is rethrown.
      if (e.isAndroidGetsocknameError) {
        logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
      } else {
        throw e
      }
    }
  }
}
