/*
 * Drives MemberFragment's portrait flows inside a bare AppCompatActivity. Private chooser methods
 * are invoked by reflection. The test writes the camera's output through the content resolver
 * itself, and it delivers results by calling onActivityResult or handleImageUri directly. After
 * each step the main looper is idled, so queued work and toasts settle before the assertions read
 * the next started activity, the latest toast, MainApp's edit bitmap or the fragment's params.
 * Picked photos come from NewResumeActivityTest.picked, which writes a JPEG under a named cache
 * folder and returns a FileProvider Uri for it.
 */
package com.m104.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.e104.entity.user.User;
import com.m104.MainApp;
import com.m104.R;
import com.m104.newresume.NewResumeActivityTest;
import com.m104.newresume.PictureEditActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member page's portrait: a photo taken with the camera opens in the picture editor, a picked file that cannot be
 * read or is not an image does not, and a second picked photo named like the first is the one edited; a delete
 * confirmed before any resume is loaded is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class MemberFragmentTest {

    @Test
    public void cameraPhotoOpensInThePictureEditor() throws Exception {
        // Granted on the shadow application before the fragment is attached, so the camera path
        // runs as it would for a user who has already allowed both.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MemberFragment member = MemberFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its host and view exist before the
        // reflective call.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, member).commitNow();

        // the photo chooser's camera item
        Method openCamera = MemberFragment.class.getDeclaredMethod("openCamera");
        openCamera.setAccessible(true);
        openCamera.invoke(member);
        // getNextStartedActivity removes the intent it returns, so the later check for the editor
        // sees only what was started after this point.
        Intent camera = shadowOf(host).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera writes its photo to the output Uri it was given
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = host.getContentResolver().openOutputStream(output)) {
            // Any valid JPEG will do here; the size of this one is not checked later.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        // Request code 200 is delivered as the camera's result. The data intent is null because
        // the photo is already in the EXTRA_OUTPUT Uri.
        member.onActivityResult(200, Activity.RESULT_OK, null);
        // Idling lets any work that the result handler queued finish before the next started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent editor = shadowOf(host).getNextStartedActivity();
        assertNotNull("the photo did not open", editor);
        assertEquals(PictureEditActivity.class.getName(), editor.getComponent().getClassName());
    }

    @Test
    public void pickedFileThatCannotBeReadDoesNotOpenTheEditor() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MemberFragment member = MemberFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, member).commitNow();

        // A file Uri under a folder that does not exist, so opening the stream fails before any
        // decoding is tried.
        member.handleImageUri(Uri.fromFile(new File("/no-such-folder/portrait.jpg")));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull("the editor opened without a picture", shadowOf(host).getNextStartedActivity());
        // The failure shows up as the open_image_failed toast, which is read back from
        // Robolectric's toast record.
        assertEquals(host.getString(R.string.open_image_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes as a device does: bytes that are no image give no bitmap
    public void pickedFileThatIsNotAnImageDoesNotOpenTheEditor() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MemberFragment member = MemberFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, member).commitNow();
        // A readable text file in the app's cache folder, so only the decode step can fail.
        File notes = new File(host.getCacheDir(), "notes.txt");
        try (OutputStream out = new FileOutputStream(notes)) {
            out.write("not a picture".getBytes("UTF-8"));
        }

        member.handleImageUri(Uri.fromFile(notes));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull("the editor opened without a picture", shadowOf(host).getNextStartedActivity());
        assertEquals(host.getString(R.string.open_image_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondPickedPhotoWithTheSameNameIsTheOneEdited() throws Exception {
        // the copy task runs its background part on the calling thread
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MemberFragment member = MemberFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, member).commitNow();

        // First pick: a 64 by 48 JPEG under cache/first, which the provider also names photo.jpg.
        member.handleImageUri(NewResumeActivityTest.picked(host, "first", 64, 48));
        shadowOf(Looper.getMainLooper()).idle();
        // a different photo that the gallery names the same
        member.handleImageUri(NewResumeActivityTest.picked(host, "second", 32, 24));
        // The second pick is 32 by 24, so halving each side gives a width of 16. Halving the first
        // photo instead would give 32.
        shadowOf(Looper.getMainLooper()).idle();

        // the editor gets the photo shrunk to half on each side
        assertEquals(16, MainApp.getInstance().editBitmap.getWidth());
    }

    @Test
    public void photoDeleteConfirmedBeforeTheResumesLoadIsSent() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MemberFragment member = MemberFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, member).commitNow();
        // The fragment reads the current user from MainApp. Only idCk is set, and no resume list
        // is loaded before the delete.
        User user = new User();
        user.setIdCk("ck");
        MainApp.getInstance().currentUser = user;

        // The private chooser is opened by reflection and its delete item is clicked, which brings
        // up a confirmation that becomes the latest dialog.
        Method showPhotoChooser = MemberFragment.class.getDeclaredMethod("showPhotoChooser");
        showPhotoChooser.setAccessible(true);
        showPhotoChooser.invoke(member);
        ShadowDialog.getLatestDialog().findViewById(R.id.item_delete).performClick();
        // the confirmation's OK
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets the confirmation's click handler finish before params is read.
        shadowOf(Looper.getMainLooper()).idle();

        // params is the request map the fragment fills, and taskName "delete" shows that the
        // delete request was prepared even with no resumes loaded.
        assertEquals("delete", member.params.get("taskName"));
    }
}
