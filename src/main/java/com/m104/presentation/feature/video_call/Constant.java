/*
 * Holds the app package name and two methods that each parse a new android.resource URI pointing
 * at a resource of the com.m104 package by numeric id.
 */
package com.m104.presentation.feature.video_call;

import android.net.Uri;

/**
 * 通话模块用到的常量
 */

public final class Constant {

    private Constant() {
    }

    public static final String PACKAGE_NAME = "com.m104";

    public static Uri getDialRingPath() {
        return Uri.parse("android.resource://com.m104/2131820559");
    }

    public static Uri getIncomingCallRingPath() {
        return Uri.parse("android.resource://com.m104/2131820560");
    }

}
