/*
 * Sends breadcrumb messages and exceptions to Firebase Crashlytics through one static instance
 * that is fetched lazily on first use. Messages logged before recordException are attached to that
 * report.
 */
package com.m104.presentation.util.utilities;

import com.annimon.stream.function.Supplier;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * 管理 Firebase Crashlytics 的行為。
 */

public final class CrashLogUtil {
    /**
     * Filled in by whichever log method runs first. The null check is not synchronized, but a
     * repeat fetch just assigns the same instance again.
     */
    private static FirebaseCrashlytics mInstance;

    private CrashLogUtil() {
    }
  
    public static void log(String message) {
        if (mInstance == null)
            mInstance = FirebaseCrashlytics.getInstance();
        mInstance.log(message);
    }
  
    public static void logException(Throwable throwable) {
        if (mInstance == null) {
            mInstance = FirebaseCrashlytics.getInstance();
        }
        mInstance.recordException(throwable);
    }

    /**
     * Messages are logged in order before the exception is recorded, so they appear as that
     * exception's breadcrumbs. A null varargs array is skipped.
     */
    public static void log(Throwable e, String... messages) {
        if (mInstance == null) {
            mInstance = FirebaseCrashlytics.getInstance();
        }
        if (messages != null) {
            for (String msg : messages) {
                mInstance.log(msg);
            }
        }
        mInstance.recordException(e);
    }

    /**
     * The supplier runs only here. If it throws, its message is lost, but the exception is still
     * recorded.
     */
    public static void log(Throwable e, Supplier<String> mf) {
        if (mInstance == null) {
            mInstance = FirebaseCrashlytics.getInstance();
        }
        if (mf != null) {
            // supplier 可能拋出例外，內部再捕捉一次：
            try {
                mInstance.log(mf.get());
            } catch (Throwable ignored) {
            }
        }
        mInstance.recordException(e);
    }

    /**
     * Gets the instance directly and does not fill the cached field.
     */
    public static void setUserIdentifier(String identifier) {
        FirebaseCrashlytics.getInstance().setUserId(identifier);
    }
}
