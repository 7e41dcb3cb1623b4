/*
 * Parses two environment photos from JSON into link-picture entities and maps each one to the
 * app's photo model with the entity data mapper. It then launches the photo viewer through its
 * launch intent at index 0. After setup the viewer must still be running and must show the counter
 * and the first photo's description.
 */
package com.m104.presentation.feature.view_flipper;

import android.app.Activity;
import android.view.View;
import com.google.gson.Gson;
import com.m104.cac.m104v2api.api.company.entity.LinkPicDataEntity;
import com.m104.presentation.data.mapper.BaseEntityDataMapper;
import com.m104.presentation.model.Photo;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.m104.presentation.start.AppUnderTest.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The photo viewer as a company's or job's page opens it on a tap of its first environment photo: it shows that
 * photo's counter and description (the position reaches the viewer only through its slider's change listener).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PhotoFlipperActivityTest {

    @Test
    public void opensAtTheFirstPhoto() {
        // The first entry has a description and the second an empty one, so seeing Lunch on the
        // roof means the first photo is the one shown.
        LinkPicDataEntity[] envPics = new Gson().fromJson("[{\"TITLE\": \"Roof garden\", \"PIC_URL\": "
                + "\"https://harbor-lights.example/roof-garden.jpg\", \"DESC\": \"Lunch on the roof\", \"LINK\": \"\", "
                + "\"ACTION\": \"\"}, {\"TITLE\": \"Quiet floor\", \"PIC_URL\": \"https://harbor-lights.example/quiet-floor.jpg\", "
                + "\"DESC\": \"\", \"LINK\": \"\", \"ACTION\": \"\"}]", LinkPicDataEntity[].class);
        BaseEntityDataMapper mapper = new BaseEntityDataMapper(RuntimeEnvironment.getApplication());
        ArrayList<Photo> photos = new ArrayList<>();
        for (LinkPicDataEntity pic : envPics) {
            // Mapped one by one in array order, so each list index matches the JSON order.
            photos.add(mapper.transformLinkPicDataEntity(pic));
        }

        // Start index 0 is the first photo. setup() runs the activity to the resumed state before
        // the screen is checked.
        Activity viewer = Robolectric.buildActivity(PhotoFlipperActivity.class,
                PhotoFlipperActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), photos, 0)).setup().get();

        View screen = viewer.getWindow().getDecorView();
        // A viewer that finished itself on launch fails here before the screen is checked.
        assertFalse(viewer.isFinishing());
        // The counter is 1-based over the list's size: index 0 of two photos reads 1 / 2.
        assertTrue(shows(screen, "1 / 2"));
        assertTrue(shows(screen, "Lunch on the roof"));
    }
}
