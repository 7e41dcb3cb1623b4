/*
 * Static facade over FirebaseCrashlytics that fetches the instance lazily on first use and caches
 * it in a shared field. The log overloads write breadcrumb messages and then record the throwable,
 * so the messages are written before the report.
 */
package com.m104.presentation.feature.c_profile.view.utils;

import com.annimon.stream.function.Supplier;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashLogUtil {

    /**
     * Filled on the first call and never reset. The check is not synchronized, so concurrent first
     * calls may each fetch the instance.
     */
    private static FirebaseCrashlytics mInstance;

    private CrashLogUtil() {
        // Empty
    }

    public static void log(String message) {
        if (mInstance == null) {
            mInstance = FirebaseCrashlytics.getInstance();
        }

        mInstance.log(message);
    }

    public static void logException(Throwable throwable) {
        if (mInstance == null) {
            mInstance = FirebaseCrashlytics.getInstance();
        }

        mInstance.recordException(throwable);
    }

    public static void log(Throwable throwable, String... messageList) {
        if (mInstance == null) {
            mInstance = FirebaseCrashlytics.getInstance();
        }

        // A null varargs array is skipped, and the exception is still recorded.
        if (messageList != null) {
            for (String message : messageList) {
                mInstance.log(message);
            }
        }

        mInstance.recordException(throwable);
    }

    public static void log(Throwable throwable, Supplier<String> messageSupplier) {
        if (mInstance == null) {
            mInstance = FirebaseCrashlytics.getInstance();
        }

        if (messageSupplier != null) {
            // A supplier that throws is ignored, so building the message can never stop the
            // exception from being recorded.
            try {
                mInstance.log(messageSupplier.get());
            } catch (Throwable ignored) {
            }
        }

        mInstance.recordException(throwable);
    }

    public static void setUserIdentifier(String userId) {
        // Fetches the instance directly and does not populate the cached field.
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }
}
