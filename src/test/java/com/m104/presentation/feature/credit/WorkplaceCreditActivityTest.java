/*
 * Both tests log a user in, open the workplace-credit activity and work through its recyclerList
 * adapter. records() filters the adapter's items down to no-show models and returns their black
 * numbers in list order. The first test finds the first row whose view-holder type is 10102,
 * clicks its delete control, confirms the latest dialog, and waits until only b902 remains. The
 * second test rewrites that row's reply URL in place and clicks argue. It expects an AdWebActivity
 * intent whose myAdFullUrl starts with that exact URL followed by a device_id query. Each test
 * lays the list out before reaching a view holder.
 */
package com.m104.presentation.feature.credit;

import android.app.Dialog;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.m104.presentation.R;
import com.m104.presentation.domain.function.interview.interactor.model.GetCompanyContactUserNoShowListResult;
import com.m104.presentation.feature.webview.AdWebActivity;
import com.m104.presentation.start.AppUnderTest;
import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import static com.m104.presentation.start.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The workplace-credit page lists the user's no-show records (not other record types), and a record deleted
 * from its row, once confirmed, is gone after the page reloads. The argue button opens the record's reply URL,
 * percent-encoded characters and all, with the user's query after it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WorkplaceCreditActivityTest {

    @Test
    public void listsNoShowRecordsAndDeletesAConfirmedOne() throws Exception {
        AppUnderTest.start(null);
        AppUnderTest.logIn("demo-user");
        WorkplaceCreditActivity activity = Robolectric.buildActivity(WorkplaceCreditActivity.class).setup().get();
        RecyclerView list = activity.recyclerList;
        // The unchecked cast assumes the activity installed a RecyclerViewBaseAdapter; any other
        // adapter fails here with ClassCastException.
        RecyclerViewBaseAdapter<RecyclerViewBaseAdapter.ContainerModel> adapter =
                (RecyclerViewBaseAdapter<RecyclerViewBaseAdapter.ContainerModel>) list.getAdapter();
        // The records load asynchronously, so asserting before at least one arrives would compare
        // against an empty list.
        waitFor(() -> !records(adapter).isEmpty());
        // List equality also checks order: b901 must come before b902.
        assertEquals(Arrays.asList("b901", "b902"), records(adapter));

        // findViewHolderForAdapterPosition returns null for rows that have no laid-out view. The
        // tall 4000-pixel layout gives the target row room to be bound.
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        int row = 0;
        // The loop stops only on a match, so the list must contain a row of type 10102. That first
        // match is the b901 row the delete and argue steps act on.
        while (adapter.getListItem(row)._ViewHolderType != 10102) {
            row++;
        }
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.id_linear_delete).performClick();
        // getLatestDialog returns the most recently shown dialog, which here is the delete
        // confirmation opened by the click.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_right).performClick();
        // Deleting and reloading are asynchronous. The wait ends only when the records are exactly
        // b902.
        waitFor(() -> records(adapter).equals(Arrays.asList("b902")));
        assertEquals(Arrays.asList("b902"), records(adapter));
    }

    @Test
    public void argueOpensAReplyUrlWithPercentEncodedCharacters() throws Exception {
        AppUnderTest.start(null);
        AppUnderTest.logIn("demo-user");
        WorkplaceCreditActivity activity = Robolectric.buildActivity(WorkplaceCreditActivity.class).setup().get();
        RecyclerView list = activity.recyclerList;
        RecyclerViewBaseAdapter<RecyclerViewBaseAdapter.ContainerModel> adapter =
                (RecyclerViewBaseAdapter<RecyclerViewBaseAdapter.ContainerModel>) list.getAdapter();
        waitFor(() -> !records(adapter).isEmpty());

        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        int row = 0;
        while (adapter.getListItem(row)._ViewHolderType != 10102) {
            row++;
        }
        ((GetCompanyContactUserNoShowListResult.Data) adapter.getListItem(row)._Model)
                .setReplyUrl("https://appeal.example/b901/%E7%94%B3%E8%A8%B4");
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.id_btn_argue).performClick();

        // getNextStartedActivity returns the next intent the activity started, or null if there is
        // none, which the next line checks.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AdWebActivity.class.getName(), started.getComponent().getClassName());
        // startsWith proves the escapes in the URL were passed through unchanged, and that a query
        // beginning with device_id was added after a question mark. The rest of the query is not
        // checked.
        assertTrue(started.getStringExtra("myAdFullUrl").startsWith("https://appeal.example/b901/%E7%94%B3%E8%A8%B4?device_id="));
    }

    /**
     * Skips any item whose model is not a no-show record, such as other row kinds, and keeps
     * adapter order.
     */
    private static List<String> records(RecyclerViewBaseAdapter<RecyclerViewBaseAdapter.ContainerModel> adapter) {
        List<String> blackNos = new ArrayList<>();
        for (RecyclerViewBaseAdapter.ContainerModel model : adapter.getListItems()) {
            if (model._Model instanceof GetCompanyContactUserNoShowListResult.Data) {
                blackNos.add(((GetCompanyContactUserNoShowListResult.Data) model._Model).getBlackNo());
            }
        }
        return blackNos;
    }
}
