/*
 * Told, with the activity that asked for it, the bulletin that the loading screen read. It travels
 * as an intent extra, hence Serializable.
 */
package com.privitra.modules.bulletin.callback;

import android.app.Activity;

import com.privitra.modules.bulletin.models.BulletinModel;

import java.io.Serializable;

public interface BulletinCallBack extends Serializable {
    void onSuccess(Activity activity, BulletinModel bulletinModel);
}
