/*
 * Saves an ExpandView's state and restores it into a separately built view, the way the framework
 * hands a saved Parcelable to a new view after a configuration change. switchRow builds both views
 * the same way and turns switch mode on before any state is touched.
 */
package com.m104.customview;

import android.app.Application;
import android.os.Parcelable;
import android.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/**
 * A header row in switch mode keeps its switch's state through a save and restore, as on a rotation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpandViewTest {

    @Test
    public void checkedSwitchStaysCheckedAfterRestore() {
        ExpandView saved = switchRow();
        saved.checkSwitch();
        Parcelable state = saved.onSaveInstanceState();

        ExpandView restored = switchRow();
        restored.onRestoreInstanceState(state);
        assertTrue(restored.isSwitchChecked());
    }

    private static ExpandView switchRow() {
        // Wrapped in an AppCompat light theme so that the view built in code has AppCompat theme
        // attributes to resolve.
        ExpandView view = new ExpandView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light));
        view.setSwitchMode(true);
        return view;
    }
}
