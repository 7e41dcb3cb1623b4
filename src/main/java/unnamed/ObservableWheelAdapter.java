package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * abstract wheel adapter keeping the registered data set observers
 */
public abstract class ObservableWheelAdapter implements WheelAdapter {
	
	/**
	 * The list is created on the first registerObserver, and unregistering before that does
	 * nothing.
	 */
	private List<DataSetObserver> observers;
	
	@Override
	public View getEmptyView(View view, ViewGroup parent) {
		return null;
	}
	
	@Override
	public void registerObserver(DataSetObserver observer) {
		if (observers == null) {
			observers = new LinkedList<DataSetObserver>();
		}
		observers.add(observer);
	}

	@Override
	public void unregisterObserver(DataSetObserver observer) {
		if (observers != null) {
			observers.remove(observer);
		}
	}

	// tells the registered observers (the wheel) that the items changed
	protected void notifyDataChangedEvent() {
		if (observers != null) {
			for (DataSetObserver observer : observers) {
				observer.onChanged();
			}
		}
	}
	
}
