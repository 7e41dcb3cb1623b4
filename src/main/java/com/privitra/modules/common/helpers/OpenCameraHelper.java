/*
 * Opens the system camera app from a fragment to take a photo or record a video into a file named
 * by the caller. openCameraNamed builds the output Uri under FileUtils' root path, wraps it in a
 * capture intent with read and write grants, and starts it for the given request id. It returns
 * the Uri, which the caller keeps to find the captured file when the result arrives.
 */
package com.privitra.modules.common.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import androidx.core.content.FileProvider;

import java.io.File;

import unnamed.FileUtils;
import unnamed.StringUtils;

public class OpenCameraHelper {
    /**
     * 构建相机启动参数
     *
     * @param type      动作类型
     * @param outputUri 输出文件路径
     */
    private static Intent buildCameraIntent(CameraActionType type, Uri outputUri) {
        Intent intent;

        // Any other value, including null, falls through to the exception, so the action type must
        // be set.
        if (CameraActionType.TAKE_PICTURE == type) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        } else if (CameraActionType.TAKE_VIDEO == type) {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        } else {
            throw new RuntimeException("You must select one of CameraActionType. ");
        }

        // These grants let the camera app write to the content Uri passed in EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);

        return intent;
    }

    /**
     * @param activity   上下文
     * @param actionType 动作类型
     * @return 输出文件路径
     */
    private static Uri buildOutputUri(Context activity, CameraActionType actionType, String packageName, String fileName) {
        String filename;
        if (CameraActionType.TAKE_PICTURE == actionType) {
            // The extension follows the action type: PICTURE gives .jpg and VIDEO gives .mp4.
            filename = StringUtils.joinNonEmpty(fileName, ".jpg");

        } else if (CameraActionType.TAKE_VIDEO == actionType) {
            filename = StringUtils.joinNonEmpty(fileName, ".mp4");
        } else {
            throw new RuntimeException("You must select one of CameraActionType. ");
        }
        // From API 24 on (SDK_INT above 23), a FileProvider content Uri is returned, using the
        // packageName argument as the authority. Older versions get a plain file Uri.
        File outputFile = new File(FileUtils.getRootPath(), filename);

        //警告：Android 7.0开始私有目录被限制使用了，必须使用共享目录通过FileProvider来操作
        return Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(activity, packageName, outputFile) : Uri.fromFile(outputFile);
    }

    public static Uri openCamera(Fragment activity, CameraActionType actionType, String exportName, int requestId) {
        // Builds the file name from "FILE_" and the current time in milliseconds, so each call
        // gets a new name unless two calls happen in the same millisecond.
        return openCameraNamed(activity, actionType, exportName, StringUtils.joinNonEmpty("FILE_", String.valueOf(System.currentTimeMillis())), requestId);
    }

    public static Uri openCameraNamed(Fragment activity, CameraActionType actionType, String exportName, String fileName, int requestId) {
        // getActivity is null when the fragment is not attached, so call this only while the
        // fragment is attached.
        Uri outputUri = buildOutputUri(activity.getActivity(), actionType, exportName, fileName);
        Intent intent = buildCameraIntent(actionType, outputUri);
        activity.startActivityForResult(intent, requestId);
        return outputUri;

    }

    public enum CameraActionType {
        /**
         * 照片
         */
        TAKE_PICTURE("PICTURE"),
        /**
         * 视频
         */
        TAKE_VIDEO("VIDEO");

        private String _Type;

        CameraActionType(String type) {
            _Type = type;
        }

        @Override
        public String toString() {
            return _Type;
        }
    }
}
