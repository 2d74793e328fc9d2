/*
 * Small static helpers for media code: hex formatting of bytes, closing a stream without checked
 * exceptions, widening int arrays to long arrays and checking byte prefixes. The two nested
 * classes wrap single platform calls, lseek and setDataSource with a MediaDataSource, each in its
 * own class.
 */
package media.compat;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import androidx.annotation.DoNotInline;

import java.io.Closeable;
import java.io.FileDescriptor;

class MediaCompatUtils {

    private MediaCompatUtils() {
        // This class is not instantiable.
    }

    /**
     * Two lowercase hex digits per byte. Negative bytes print unsigned, so {0x0A, -1} gives
     * "0aff". A null array throws.
     */
    static String toHexString(byte[] bytes) {
        // The capacity is set to the exact output length of two characters per byte.
        final StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            sb.append(String.format("%02x", bytes[i]));
        }
        return sb.toString();
    }

    // Closes the given closeable, ignoring checked exceptions; runtime exceptions are rethrown.
    static void closeQuietly(Closeable closeable)  {
        // A null closeable does nothing.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {}
        }
    }

    // return long[] for int[] or long[]; otherwise, return null.
    static long[] toLongArray(Object o) {
        // Each int is widened to a new long array. A long[] input is returned as the same array,
        // not a copy.
        if (o instanceof int[]) {
            final int[] array = (int[])o;
            final long[] retVal = new long[array.length];
            for (int i = 0; i < array.length; ++i) {
                retVal[i] = array[i];
            }
            return retVal;
        } else if (o instanceof long[]) {
            return (long[])o;
        } else {
            return null;
        }
    }

    // Returns whether a begins with prefix; false if either is null.
    static boolean startsWith(byte[] a, byte[] prefix) {
        // An empty prefix matches any non-null array. A prefix longer than a returns false before
        // the loop runs.
        if (a == null || prefix == null || a.length < prefix.length) return false;
        for (int i = 0; i < prefix.length; ++i) {
            if (a[i] != prefix[i]) return false;
        }
        return true;
    }

    // for Os.lseek()
    static class Api21Impl {
        @DoNotInline
        static long seek(FileDescriptor fd, long offset,  int whence) throws ErrnoException {
            // Returns the new offset, and whence picks the reference point as lseek does. A
            // failure surfaces as ErrnoException.
            return Os.lseek(fd, offset, whence);
        }
        private Api21Impl() {}
    }

    // for MediaMetadataRetriever.setDataSource(MediaDataSource)
    static class Api23Impl {
        @DoNotInline
        static void setDataSource(MediaMetadataRetriever mmr, MediaDataSource md) {
            // The platform call that takes a MediaDataSource is kept in its own method, away from
            // the callers.
            mmr.setDataSource(md);
        }
        private Api23Impl() {}
    }
}
