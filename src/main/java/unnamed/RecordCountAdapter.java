/*
 * Shows up to three count rows, one for each nonzero count of type 0, 1 and 2, each formatted with
 * its own string resource, in a DelegateAdapter section that uses the LayoutHelper passed in.
 * setCount and setCountFromString update one stored count (type 3 zeroes all three), and
 * rebuildItems then regenerates the row list. Neither of them notifies the view, so refresh must
 * be called afterwards for a change to show. A tap on a row reads the type from the row's tag,
 * passes it to the optional OnTypeClickListener and sends a tracking event.
 */
package unnamed;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class RecordCountAdapter extends DelegateAdapter.Adapter implements
		View.OnClickListener {
	/**
	 * One displayed row: type 0, 1 or 2 selects the string and the click event, and count is the
	 * number formatted into that string.
	 */
	static class CountItem {
		public int type;
		public int count;

		public CountItem(int type, int count) {
			this.type = type;
			this.count = count;
		}
	}

	/**
	 * Receives the type (0, 1 or 2) of the tapped row.
	 */
	public static interface OnTypeClickListener {
		public void onClick(int type);
	}

	protected Context context;
	protected LayoutHelper dataSource;
	/**
	 * Rebuilt from the three counts by rebuildItems; it holds only the types whose count is above
	 * zero, in type order.
	 */
	private List<CountItem> items;
	private String sourceTag = "main";
	private OnTypeClickListener onTypeClickListener;
	private GoogleAnalyticsTracker eventTracker;
	private int peruseCount;
	private int callCount;
	private int noticeCount;

	/**
	 * The delegate calls this overload; the cast holds because createItemViewHolder builds only
	 * ItemViewHolder.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		onBindViewHolder((ItemViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public RecordCountAdapter(Context context, LayoutHelper dataSource) {
		this.context = context;
		this.dataSource = dataSource;
		items = new ArrayList<CountItem>();
		peruseCount = 0;
		callCount = 0;
		noticeCount = 0;
		eventTracker = new GoogleAnalyticsTracker(context);
	}

	/**
	 * Returns this so the call can be chained onto the constructor.
	 */
	public RecordCountAdapter setOnTypeClickListener(
			OnTypeClickListener listener) {
		this.onTypeClickListener = listener;
		return this;
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return dataSource;
	}

	public ItemViewHolder createItemViewHolder(ViewGroup parent, final int viewType) {
		return new ItemViewHolder(LayoutInflater.from(context).inflate(
				R.layout.listitem_subscribe_list_count, parent, false));
	}

	public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
		LinearLayout mainLayout = (LinearLayout) viewHolder
				.getView(2131297254);
		TextView countTextView = (TextView) viewHolder
				.getView(R.id.countTextView);
		// position indexes items, so a row's type is not its position: with only the call and
		// notice counts set, position 0 is type 1.
		final CountItem item = items.get(position);
		if (item.type == 0) {
			countTextView.setText(String.format(context.getResources()
					.getString(R.string.subscribe_list_peruse_count),
					item.count));
		} else if (item.type == 1) {
			countTextView.setText(String.format(context.getResources()
					.getString(R.string.subscribe_list_call_count), item.count));
		} else if (item.type == 2) {
			countTextView.setText(String.format(context.getResources()
					.getString(R.string.subscribe_list_notice_count),
					item.count));
		}
		// onClick reads this tag back, and this adapter is the listener for every row.
		mainLayout.setTag(item.type);
		mainLayout.setOnClickListener(this);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onClick(View v) {
		// A type outside 0..2 does nothing.
		int type = (Integer) v.getTag();
		if (type == 0) {
			notifyListener(0);
			eventTracker.sendEvent("record_peruse", sourceTag);
		} else if (type == 1) {
			notifyListener(1);
			eventTracker.sendEvent("record_call", sourceTag);
		} else if (type == 2) {
			notifyListener(2);
			eventTracker.sendEvent("notice", sourceTag);
		}

	}

	private void notifyListener(int type) {
		if (onTypeClickListener != null) {
			onTypeClickListener.onClick(type);
		}
	}

	/**
	 * A count of zero or less drops its row. An unknown type changes no count but still rebuilds
	 * the list.
	 */
	public void setCount(int type, int count) {
		if (type == 0) {
			peruseCount = count;
		} else if (type == 1) {
			callCount = count;
		} else if (type == 2) {
			noticeCount = count;
		} else if (type == 3) {
			peruseCount = 0;
			callCount = 0;
			noticeCount = 0;
		}
		rebuildItems();
	}

	/**
	 * Parses with Integer.valueOf. A null or non-numeric string is caught and printed and the old
	 * count stays, so "12" sets 12 but "x" keeps the previous value.
	 */
	public void setCountFromString(int type, String count) {
		if (type == 0) {
			try {
				peruseCount = Integer.valueOf(count);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else if (type == 1) {
			try {
				callCount = Integer.valueOf(count);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else if (type == 2) {
			try {
				noticeCount = Integer.valueOf(count);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else if (type == 3) {
			peruseCount = 0;
			callCount = 0;
			noticeCount = 0;
		}
		rebuildItems();
	}

	/**
	 * Builds a new list instead of editing items: counts 3, 0, 5 give two rows, type 0 with 3 and
	 * type 2 with 5.
	 */
	private void rebuildItems() {
		items = new ArrayList<CountItem>();
		if (peruseCount > 0) {
			items.add(new CountItem(0, peruseCount));
		}

		if (callCount > 0) {
			items.add(new CountItem(1, callCount));
		}
		if (noticeCount > 0) {
			items.add(new CountItem(2, noticeCount));
		}
	}

	public void refresh() {
		this.notifyDataSetChanged();
	}

}
