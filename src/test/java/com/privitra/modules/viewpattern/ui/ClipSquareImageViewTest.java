/*
 * Attaches a ClipSquareImageView to a Robolectric activity and lets the first layout pass run with
 * no picture. It then sets a 100 by 200 bitmap and checks that the image matrix is no longer the
 * identity.
 */
package com.privitra.modules.viewpattern.ui;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The crop view fits its picture to the crop square even when the picture arrives after the first layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClipSquareImageViewTest {

    @Test
    public void pictureSetAfterFirstLayoutIsFitted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClipSquareImageView view = new ClipSquareImageView(activity, null);
        activity.setContentView(view);
        // Runs the first layout before any drawable exists, which is the case under test.
        shadowOf(Looper.getMainLooper()).idle();

        view.setImageDrawable(new BitmapDrawable(activity.getResources(),
                Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)));
        // Idles again so any layout or posted fitting that setImageDrawable triggers has run.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(view.getImageMatrix().isIdentity());
    }
}
