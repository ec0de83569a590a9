/*
 * Wraps android.util.Log so callers pass only a message, and every entry uses one fixed tag. Each
 * level method checks its enable flag before writing. All methods are static synchronized, so
 * concurrent calls go through one at a time on the class lock.
 */
package com.mitetor.cine35mm.Utils;

public final class Log {
    private static final boolean DEBUG = true;

    /**
     * Each flag is DEBUG || true, so it stays true even if DEBUG is set to false.
     */
    private static final boolean VERBOSE_ENABLED = DEBUG || true;
    private static final boolean ERROR_ENABLED = DEBUG || true;
    private static final boolean WTF_ENABLED = DEBUG || true;
    private static final boolean INFO_ENABLED = DEBUG || true;
    private static final boolean WARN_ENABLED = DEBUG || true;

    private static final String TAG = "com.mitetor.cinema35mm";

    /**
     * The class is final and its constructor is private, so it can be neither instantiated nor
     * subclassed.
     */
    private Log() {
        //NO-OP
    }

    public static synchronized void wtf(final String logMessage) {
        if (WTF_ENABLED) {
            android.util.Log.wtf(TAG, logMessage);
        }

    }

    public static synchronized void e(final String logMessage) {
        if (ERROR_ENABLED) {
            android.util.Log.e(TAG, logMessage);
        }
    }

    public static synchronized void w(final String logMessage) {
        if (WARN_ENABLED) {
            android.util.Log.w(TAG, logMessage);
        }
    }

    public static synchronized void i(final String logMessage) {
        if (INFO_ENABLED) {
            android.util.Log.i(TAG, logMessage);
        }
    }

    public static synchronized void d(final String logMessage) {
    }

    public static synchronized void v(final String logMessage) {
    }
}
