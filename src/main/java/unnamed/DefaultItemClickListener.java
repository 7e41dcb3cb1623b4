/*
 * Fallback item click listener that ignores the click and only logs a debug message, which
 * requires LogUtils to be initialised.
 */
package unnamed;

import android.view.View;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;

public class DefaultItemClickListener implements RecyclerViewBaseAdapter.OnItemClickListener {
    @Override
    public void onItemClick(View v, int position, int viewType) {
        LogUtils.debug("You don't give a click listener");
    }
}
