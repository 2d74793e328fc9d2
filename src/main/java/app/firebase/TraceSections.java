/*
 * Thin wrappers around android.os.Trace; each beginTrace must be matched by an endTrace on the
 * same thread.
 */
package app.firebase;

import android.os.Trace;

public final class TraceSections {
    public static void endTrace() {
        Trace.endSection();
    }

    public static void beginTrace(String sectionName) {
        Trace.beginSection(sectionName);
    }

    private TraceSections() {
    }
}
