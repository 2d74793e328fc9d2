/*
 * Wraps android.util.Log behind one shared instance that can be switched off or given a minimum
 * priority. Each logging method writes only when logging is enabled and the set level is at or
 * below that method's priority. It returns Log's result, or 0 when the message is skipped.
 */
package logging2;

public class AndroidLogger {
    protected static AndroidLogger instance = new AndroidLogger();
    /**
     * Both flags are volatile, so a change made on one thread is seen by logging calls on other
     * threads.
     */
    private volatile boolean enabled = true;
    /**
     * With the INFO default, debug calls are dropped because INFO is a larger priority value than
     * DEBUG.
     */
    private volatile int level = android.util.Log.INFO;

    private AndroidLogger() {}

    AndroidLogger setEnabled(boolean enabled) {
        this.enabled = enabled;
        return instance;
    }

    AndroidLogger setLevel(int level) {
        this.level = level;
        return instance;
    }

    public static AndroidLogger getInstance() {
        return instance;
    }

    int debug(String tag, String message) {
        return (this.enabled && this.level <= android.util.Log.DEBUG) ? android.util.Log.d(tag, message) : 0;
    }

    int error(String tag, String message) {
        return (this.enabled && this.level <= android.util.Log.ERROR) ? android.util.Log.e(tag, message) : 0;
    }

    int errorWithCause(String tag, String message, Throwable throwable) {
        return (this.enabled && this.level <= android.util.Log.ERROR) ? android.util.Log.e(tag, message, throwable) : 0;
    }

    int info(String tag, String message) {
        return (this.enabled && this.level <= android.util.Log.INFO) ? android.util.Log.i(tag, message) : 0;
    }

    int warn(String tag, String message) {
        return (this.enabled && this.level <= android.util.Log.WARN) ? android.util.Log.w(tag, message) : 0;
    }

    int warnWithCause(String tag, Throwable throwable) {
        return (this.enabled && this.level <= android.util.Log.WARN) ? android.util.Log.w(tag, throwable) : 0;
    }
}
