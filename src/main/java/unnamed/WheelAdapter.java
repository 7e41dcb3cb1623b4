package unnamed;

import com.m104.util.wheel.adapters.WheelViewAdapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * interface for a wheel adapter
 */
public interface WheelAdapter extends WheelViewAdapter {
	
	//return empty item
	public static final int NO_RESOURCE = 0;
	//wrapper internal TextView
	public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
	//item view is a TextView
	public static final int ITEM_TEXT_VIEW_RESOURCE = 0;
	
	//return number of items
	public int getCount();
	
	//return a view for the specified item index
	public View getItemView(int index, View convertView, ViewGroup parent);
	
	//return a view for an empty item
	public View getEmptyView(View convertView, ViewGroup parent);
	
	//register a dataSetObserver to listen for data changes
	public void registerObserver(DataSetObserver observer);
	
	//unregister a dataSetObserver.  called to remove
	//unreferenced observers during clean up
	public void unregisterObserver(DataSetObserver observer);
	
	// The same adapter under the names WheelView asks for.

	@Override
	default int getItemsCount() {
		return getCount();
	}

	@Override
	default View getItem(int index, View convertView, ViewGroup parent) {
		return getItemView(index, convertView, parent);
	}

	@Override
	default View getEmptyItem(View convertView, ViewGroup parent) {
		return getEmptyView(convertView, parent);
	}

	@Override
	default void registerDataSetObserver(DataSetObserver observer) {
		registerObserver(observer);
	}

	@Override
	default void unregisterDataSetObserver(DataSetObserver observer) {
		unregisterObserver(observer);
	}
}
