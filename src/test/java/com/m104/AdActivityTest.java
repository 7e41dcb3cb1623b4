package com.m104;

import android.content.Intent;
import android.net.Uri;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The page an m104:// link names: one of the app's own site is loaded, one elsewhere is not. (The screen's layout and
 * side menu do not inflate under this build's generated resources, so the link is resolved on the attached screen.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class AdActivityTest {

    @Test
    public void linkOpensOnlyPagesOfTheAppsOwnSite() throws Exception {
        assertEquals("https://www.jobsite.example/promo", resolvedUrl("https://www.jobsite.example/promo"));
        assertNull(resolvedUrl("https://www.other.example/promo"));
    }

    private static String resolvedUrl(String url) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("m104://ad?url=" + Uri.encode(url)))
                .setClass(RuntimeEnvironment.getApplication(), AdActivity.class);
        AdActivity activity = Robolectric.buildActivity(AdActivity.class, link).get();
        Method resolveUrl = AdActivity.class.getDeclaredMethod("resolveUrl", String.class);
        resolveUrl.setAccessible(true);
        return (String) resolveUrl.invoke(activity, "");
    }
}
