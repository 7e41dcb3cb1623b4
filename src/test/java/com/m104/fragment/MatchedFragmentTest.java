package com.m104.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.m104.MainApp;
import com.m104.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;

/**
 * The rule list's view, destroyed and made again while the fragment is kept (as a pager pages it out and back),
 * shows the rules through the same adapter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class MatchedFragmentTest {

    @Test
    public void recreatedViewGetsTheAdapter() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MatchedFragment fragment = MatchedFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();

        RecyclerView list = fragment.getView().findViewById(R.id.rv_list);
        assertNotNull(list.getAdapter());
    }
}
