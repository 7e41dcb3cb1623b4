/*
 * Sets a startup role preference, logs in, and inserts five match rules through InsertMatchedRule.
 * It then opens MainActivity and selects tab index 2 of the main navigation, and tab index 2 again
 * in the notification fragment's own tabs, to reach MatchedRuleListFragment. The rule rows and the
 * add button are read from that fragment's view. The first rule the server lists is then deleted
 * through DeleteMatchedRule, and the fragment's refresh listener is called directly. find()
 * searches nested fragment managers, and waitFor polls the main looper because loading is
 * asynchronous.
 */
package com.m104.presentation.feature.matched;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.matched.interactor.DeleteMatchedRule;
import com.m104.presentation.domain.function.matched.interactor.GetMatchedRuleList;
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleItem;
import com.m104.presentation.domain.function.matched.interactor.InsertMatchedRule;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.manager.PrefManager;
import com.m104.presentation.manager.model.StartupPrefEvent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import com.m104.presentation.view.activity.MainActivity;
import com.m104.presentation.view.fragment.primary.NotificationFragment;
import androidx.recyclerview.widget.RecyclerView;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.m104.presentation.start.AppUnderTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job-match page of the notification tab offers no "add rule" button once the user keeps the most rules the
 * server allows, and offers it again after one is deleted and the page refreshed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MatchedRuleListFragmentTest {

    @Test
    public void addButtonHiddenAtTheRuleLimitAndBackAfterADelete() throws Exception {
        AppUnderTest.start(null);
        PrefManager.INSTANCE.post(StartupPrefEvent.emptyEvent().role(StartupPrefEvent.JOB_ROLE_FULL_TIME, "full-time"), false);
        User user = AppUnderTest.logIn("rules-limit-user");
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        // Five rules, each using its keyword as both title and search term. After all five are
        // stored, the add button is expected to be hidden.
        for (String keyword : new String[]{"android", "java", "warehouse", "packer", "quality"}) {
            Map<String, String> rule = new HashMap<>();
            rule.put("mateTitle", keyword);
            rule.put("kws", keyword);
            // AppUnderTest.run hands back each interactor's result before the loop moves on. All
            // five rules therefore exist before MainActivity is built.
            AppUnderTest.run(new InsertMatchedRule(c.matchRepository(), c.threadExecutor(), c.postExecutionThread()),
                    new InsertMatchedRule.Params(user, rule));
        }

        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((TabLayout) main.findViewById(R.id.navigation_tabs)).getTabAt(2).select();
        idle();
        NotificationFragment notifications = find(main.getSupportFragmentManager(), NotificationFragment.class);
        ((TabLayout) notifications.getView().findViewById(R.id.navigation_tabs)).getTabAt(2).select();
        idle();
        MatchedRuleListFragment rules = find(main.getSupportFragmentManager(), MatchedRuleListFragment.class);
        assertNotNull(rules);
        FloatingActionButton add = rules.getView().findViewById(R.id.fab);
        RecyclerView list = rules.getView().findViewById(android.R.id.list);
        // The button may still be visible before the loaded rules are applied, so both conditions
        // are awaited together.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && add.getVisibility() != View.VISIBLE);
        // countRules counts only MatchedRuleItemViewModel rows, so other adapter items do not
        // change the five.
        assertEquals(5, countRules(list));
        assertNotEquals(View.VISIBLE, add.getVisibility());

        // The rule list is read back from the server to get the first rule's item_no_code and
        // sno_code. The delete parameters are keyed by these two values.
        MatchedRuleItem oldest = AppUnderTest.run(new GetMatchedRuleList(c.matchRepository(), c.threadExecutor(),
                c.postExecutionThread()), new GetMatchedRuleList.Params(user)).getPayload().getRuleList().get(0);
        Map<String, String> first = new HashMap<>();
        first.put("item_no_code", oldest.getItemNoCode());
        first.put("sno_code", oldest.getSnoCode());
        AppUnderTest.run(new DeleteMatchedRule(c.matchRepository(), c.threadExecutor(), c.postExecutionThread()),
                new DeleteMatchedRule.Params(user, first));
        SwipeRefreshLayout refresh = rules.getView().findViewById(R.id.swipe_refresh);
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reflection fetches
        // it so the fragment's refresh handler runs without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // With four rules left, the button is expected back once the refreshed list is applied.
        waitFor(() -> countRules(list) == 4 && add.getVisibility() == View.VISIBLE);
        assertEquals(4, countRules(list));
        assertEquals(View.VISIBLE, add.getVisibility());
    }

    /**
     * Depth-first search over a manager's fragments and each fragment's child manager. Only a
     * resumed instance matches, so a created but not resumed one is skipped. Returns null when
     * nothing matches.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static int countRules(RecyclerView list) {
        int rules = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The adapter is cast to FlexibleAdapter so items can be read by position.
            if (((FlexibleAdapter<?>) list.getAdapter()).getItem(i) instanceof MatchedRuleItemViewModel) {
                rules++;
            }
        }
        return rules;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 20 seconds, advancing the main looper's clock by 100 ms per round so
        // delayed posts also run. On timeout it returns without failing, and the assertions that
        // follow report the result.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
