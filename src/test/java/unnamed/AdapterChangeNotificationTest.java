/*
 * Checks that two adapters report item changes. An ObservableWheelAdapter subclass must call a
 * registered DataSetObserver when its count changes. A RecordCountAdapter must send RecyclerView
 * observer events whose net effect matches its item count after refresh.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.m104.MainApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Adapters tell their views when their items change, so the views do not show stale rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class AdapterChangeNotificationTest {

    /**
     * A minimal wheel adapter whose count starts at 2 and whose setter fires
     * notifyDataChangedEvent; it never builds item views.
     */
    static class CountWheelAdapter extends ObservableWheelAdapter {
        int count = 2;
        void setCount(int count) { this.count = count; notifyDataChangedEvent(); }
        @Override public int getCount() { return count; }
        @Override public View getItemView(int index, View convertView, ViewGroup parent) { return null; }
    }

    @Test
    public void wheelAdapterTellsRegisteredObserverOfChangedItems() {
        // A one-slot array lets the anonymous observer set a flag that the test can read.
        final boolean[] changed = {false};
        CountWheelAdapter adapter = new CountWheelAdapter();
        adapter.registerObserver(new DataSetObserver() {
            @Override public void onChanged() { changed[0] = true; }
        });
        adapter.setCount(3);
        assertTrue(changed[0]);
    }

    @Test
    public void countRowsAppearingAfterRefreshAreReportedToTheList() {
        RecordCountAdapter adapter = new RecordCountAdapter(RuntimeEnvironment.getApplication(), new LinearLayoutHelper());
        // seen starts at the current count and follows each event: a full change resets it to
        // getItemCount, inserts add to it and removals subtract from it.
        final int[] seen = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { seen[0] = adapter.getItemCount(); }
            @Override public void onItemRangeInserted(int start, int n) { seen[0] += n; }
            @Override public void onItemRangeRemoved(int start, int n) { seen[0] -= n; }
        });
        // Counts are set for two keys before refresh, so the list learns of the resulting rows
        // only through the observer events.
        adapter.setCount(1, 3);
        adapter.setCount(2, 5);
        adapter.refresh();
        assertEquals(2, seen[0]);
    }
}
