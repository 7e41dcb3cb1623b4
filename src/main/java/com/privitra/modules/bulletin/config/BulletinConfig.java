/*
 * Shared state of the bulletin loading screen: the activity that started it, handed to the
 * BulletinCallBack once the bulletin is read.
 */
package com.privitra.modules.bulletin.config;

import android.app.Activity;

public class BulletinConfig {

    public static Activity tempActivity;

    private BulletinConfig() {
    }
}
