package com.m104.newresume;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.m104.MainApp;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.FileProviderHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The resume screen's head shot: a photo taken with the camera, or picked from the gallery, is the one handed to the
 * picture editor. (The screen's layout does not inflate under this build's generated resources, so the photo is taken
 * or picked on the attached screen.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class NewResumeActivityTest {

    @Test
    public void secondPickedPhotoWithTheSameNameIsTheOneEdited() throws Exception {
        // the copy task runs its background part on the calling thread
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        NewResumeActivity activity = Robolectric.buildActivity(NewResumeActivity.class).get();

        activity.handlePickedUri(picked(activity, "first", 64, 48));
        shadowOf(Looper.getMainLooper()).idle();
        // a different photo that the gallery names the same
        activity.handlePickedUri(picked(activity, "second", 32, 24));
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap edited = MainApp.getInstance().defaultBitmap;
        assertNotNull("the photo did not reach the editor", edited);
        assertEquals(32, edited.getWidth());
        assertEquals(24, edited.getHeight());
    }

    @Test
    public void cameraPhotoIsTheOneEdited() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        NewResumeActivity activity = Robolectric.buildActivity(NewResumeActivity.class).get();
        forgetFileProviderFolders();

        // the photo chooser's camera item, once the permissions are there
        Method launchCamera = NewResumeActivity.class.getDeclaredMethod("launchCamera");
        launchCamera.setAccessible(true);
        launchCamera.invoke(activity);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // the camera writes its photo to the output Uri it was given
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap edited = MainApp.getInstance().defaultBitmap;
        assertNotNull("the photo did not reach the editor", edited);
        assertEquals(40, edited.getWidth());
    }

    /** A photo as the picker hands it over: a content Uri whose display name is "photo.jpg". */
    public static Uri picked(Context context, String folder, int width, int height) throws Exception {
        File photo = new File(new File(context.getCacheDir(), folder), "photo.jpg");
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        forgetFileProviderFolders();
        return FileProviderHelper.getUriForFile(context, photo);
    }

    /** FileProvider keeps the folders it resolved in a static cache, which outlives an earlier test's own folders. */
    private static void forgetFileProviderFolders() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
