package com.m104.presentation.suggest_update;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.Intent;
import android.os.Looper;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.m104.presentation.R;
import com.m104.presentation.manager.PrefManager;
import com.m104.presentation.manager.VersionManager;
import com.m104.presentation.manager.model.StartupPrefEvent;
import com.m104.presentation.model.BaseAdModel;
import com.m104.presentation.model.BaseAdModelActionType;
import com.m104.presentation.model.BaseAdModelUiType;
import com.m104.presentation.start.AppUnderTest;
import com.m104.presentation.util.helpers.AdJobHelper;
import java.lang.reflect.Field;
import java.util.Collections;
import kotlin.Lazy;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Staying up to date: on resume the version check adopts the server's configuration versions, an "update" action
 * (ad or push) opens the suggested-update screen, and its button sends the user to the app's store page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StayUpToDateTest {

    @Test
    public void versionCheckAndSuggestedUpdateLeadToTheStore() throws Exception {
        AppUnderTest.start(null);
        // The process-wide manager keeps the preferences it first opened (an earlier test's application in this JVM),
        // so it starts here as on a first install: nothing stored, no check time.
        VersionManager versions = VersionManager.Companion.getInstance();
        Field delegate = VersionManager.class.getDeclaredField("defaultSharedPreferences$delegate");
        delegate.setAccessible(true);
        SharedPreferences prefs = (SharedPreferences) ((Lazy<?>) delegate.get(versions)).getValue();
        prefs.edit().remove("version_configuration").commit();
        versions.clearCheckTime();
        versions.init();
        versions.onResume(ProcessLifecycleOwner.get());
        String stored = "";
        for (long end = System.currentTimeMillis() + 10000; !stored.contains("SYNC") && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            stored = prefs.getString("version_configuration", "");
        }
        assertTrue(stored, stored.contains("SALARY_MATCH") && stored.contains("1.0.0"));

        // The wizard's choice: with no startup preference an ad action does nothing.
        PrefManager.INSTANCE.post(StartupPrefEvent.emptyEvent().role(StartupPrefEvent.JOB_ROLE_FULL_TIME, "full time"), true);
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        new AdJobHelper(host).adClick(new BaseAdModel("update-1", "", Collections.emptyList(), "", Collections.emptyList(),
                Collections.emptyList(), BaseAdModelUiType.NORMAL, BaseAdModelActionType.UPDATE_VERSION, Collections.emptyMap(), "",
                Collections.emptyMap(), "", "", BaseAdModel.BaseAdEntryPoint.DEFAULT), true, ad -> Unit.INSTANCE);
        Intent suggest = shadowOf(host).getNextStartedActivity();
        assertEquals(SuggestUpdateActivity.class.getName(), suggest.getComponent().getClassName());

        SuggestUpdateActivity screen = Robolectric.buildActivity(SuggestUpdateActivity.class, suggest).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.suggest_update_action_textView).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.m104", store.getDataString());
    }
}
