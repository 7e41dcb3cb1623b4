/*
 * Starts the app and opens the company post list activity for one company number and channel type,
 * then waits for the fragment's list to fill. It detaches and reattaches the same fragment, which
 * destroys its view and builds a new one. It then checks that the rebuilt RecyclerView is a
 * different object, gets a layout manager and an adapter with items, and lays out at least one
 * child row.
 */
package com.m104.presentation.feature.company_post.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.m104.presentation.R;
import com.m104.presentation.domain.function.my_saved.interactor.GetCompanyPostList;
import com.m104.presentation.feature.company_post.CompanyPostListActivity;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.m104.presentation.start.AppUnderTest.waitFor;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * A company's post list whose view is destroyed and made again, as when its page comes back from the back stack
 * or a pager, shows its posts again on the new list.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CompanyPostListFragmentTest {

    @Test
    public void postsShowAgainAfterTheViewIsRecreated() throws Exception {
        AppUnderTest.start(null);
        // setup() runs create, start and resume, so the fragment is already in
        // R.id.fragment_container and has a view when it is looked up below.
        CompanyPostListActivity activity = Robolectric.buildActivity(CompanyPostListActivity.class,
                CompanyPostListActivity.Companion.getLaunchIntent(RuntimeEnvironment.getApplication(), "Harbor Lights Software",
                        new ArrayList<>(Collections.singletonList("11001")),
                        GetCompanyPostList.CompanyChannelType.COMPANY_PAGE_FOLLOWED_COMPANY_LIST.getValue()))
                .setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment fragment = fragments.findFragmentById(R.id.fragment_container);
        RecyclerView list = fragment.requireView().findViewById(android.R.id.list);
        // The posts must have loaded once before the view is torn down, so the later check is
        // about showing them again.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // commitNow runs each transaction at once, in order. Detach drops the fragment's view but
        // keeps the fragment instance, and attach then makes it build a fresh view.
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();

        RecyclerView again = fragment.requireView().findViewById(android.R.id.list);
        // If the same RecyclerView came back, the checks below would only re-read the old list.
        assertNotSame(list, again);
        waitFor(() -> again.getLayoutManager() != null && again.getAdapter() != null && again.getAdapter().getItemCount() > 0);
        // RecyclerView creates child views only during layout, so without measure and layout
        // getChildCount stays 0 even with a full adapter.
        again.measure(1080, 1920);
        again.layout(0, 0, 1080, 1920);
        assertTrue(again.getChildCount() > 0);
    }
}
