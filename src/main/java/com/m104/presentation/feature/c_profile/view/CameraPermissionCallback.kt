/*
 * Once camera permission is granted, starts the camera-and-crop flow from the profile item's
 * activity, with the result coming back under request code 10; rejection does nothing.
 */
package com.m104.presentation.feature.c_profile.view

import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.feature.image_crop.ImageCropActivity

class CameraPermissionCallback(private val holder: ResumeDetailOverviewActivity.ProfileItem.ViewHolder) :
    BaseActivity.PermissionCallBack {
    override fun onGranted() {
        // 有權限，這時候就去拍照
        val intent = ImageCropActivity.getCameraCropIntent(holder.activity)
        holder.activity.startActivityForResult(intent, 10)
    }

    override fun onRejected() {
    }
}
