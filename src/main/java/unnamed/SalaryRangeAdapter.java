/*
 * Shows salary options as single-choice rows. A row shows either plain text or a RangeBar whose
 * thumbs pick a sub-range, with the title rewritten through SalaryTextFormatter. The selection is
 * one SalaryItem, matched by fun number and selected minimum progress; row 0 becomes selected when
 * none was set. Clicking a title or radio button selects that row and rebinds the list. Touching
 * another row's bar selects it at once and unchecks the previous row's button directly, and
 * dragging stores the thumb indices back into the item.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalong.rangeseekbar.RangeBar;
import com.e104.entity.job.SalaryItem;

import java.util.List;

public class SalaryRangeAdapter extends BaseListAdapter<SalaryItem> {

	private ListView listView;
	private SalaryItem selectedItem;
	/**
	 * Position of the row last found checked; a range-bar touch unchecks the view at this
	 * position.
	 */
	private int selectedPosition = 0;
	private SalaryTextFormatter formatter;

	public SalaryRangeAdapter(Context initContext, List<SalaryItem> data, ListView listView) {
		super(initContext, data);
		this.listView = listView;
		bindFormatter();
	}

	private void bindFormatter() {
		formatter = new SalaryTextFormatter();
		// Without a context the formatter keeps empty unit names and an empty suffix.
		if (context != null) {
			formatter.setThousandsUnitName(context.getResources().getString(R.string.salary_thousands_unit_name));
			formatter.setUnitName(context.getResources().getString(R.string.salary_root_unit_name));
			formatter.setSuffix(context.getResources().getString(R.string.salary_more_suffix));
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.salary_range_item;
	}

	@Override
	public View bindView(final int position, View convertView, ViewHolder holder) {

		final SalaryItem item = items.get(position);
		final TextView title = (TextView) holder.findView(R.id.name);
		final RadioButton checkbox = (RadioButton) holder.findView(R.id.check);
		final RangeBar rangeBar = (RangeBar) holder.findView(R.id.range);

		if (item != null) {

			// Row 0 becomes the default selection when setSelectedItem has not supplied one.
			if (selectedItem == null && 0 == position) {
				selectedItem = item;
			}

			checkbox.setChecked(false);
			// A row counts as selected when both its fun number and its selected minimum progress
			// match the selection, not by object identity.
			if (item.getFunNo().equals(selectedItem.getFunNo())
					&& item.getSelectMinProgress() == selectedItem.getSelectMinProgress()) {
				checkbox.setChecked(true);
				selectedPosition = position;
			}

			title.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					selectedItem = item;
					SalaryRangeAdapter.this.notifyDataSetChanged();
				}
			});

			checkbox.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					selectedItem = item;
					SalaryRangeAdapter.this.notifyDataSetChanged();
				}
			});

			// Cleared first so a recycled row does not keep handlers bound to the item it showed
			// before.
			rangeBar.setOnRangeBarChangeListener(null);
			rangeBar.setOnTouchListener(null);

			if (!item.isRangeBar()) {
				title.setText(item.getFunDesc());
				rangeBar.setVisibility(View.GONE);
			} else {
				showRangeText(title, item);
				rangeBar.setVisibility(View.VISIBLE);
				// One tick per step, inclusive; for example, range progress 2 to 10 gives 9 ticks.
				rangeBar.setTickCount(item.getRangeMaxProgress() - item.getRangeMinProgress() + 1);
				rangeBar.setThumbIndices(item.getSelectMinProgress(), item.getSelectMaxProgress());

				rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
					@Override
					public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
						// Thumb indices are stored as-is, relative to the range minimum; the
						// formatter adds that minimum back.
						item.setSelectMinProgress(leftThumbIndex);
						item.setSelectMaxProgress(rightThumbIndex);
						showRangeText(title, item);
						selectedItem = item;
					}
				});

				rangeBar.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent event) {
						// Returns false so the RangeBar still receives the touch and can be
						// dragged.
						if (selectedItem != null && !item.equals(selectedItem)) {
							selectedItem = item;
							refreshSelectedView(selectedPosition);
							selectedPosition = position;
							checkbox.setChecked(true);
						}
						return false;
					}
				});
			}
		}

		return convertView;
	}

	private void refreshSelectedView(int position) {
		View view = getViewAt(position, listView);
		if (view != null && view.findViewById(R.id.check) != null) {
			((RadioButton) view.findViewById(R.id.check)).setChecked(false);
		}
	}

	/**
	 * For a visible position, returns the ListView child offset by the first visible position; for
	 * example, first visible 5 with 4 children covers 5 to 8, so 7 maps to child 2. Any other
	 * position gets a new view from the adapter built without a convertView.
	 */
	public View getViewAt(int position, ListView listView) {
		int firstVisiblePosition = listView.getFirstVisiblePosition();
		int lastVisiblePosition = listView.getChildCount() + firstVisiblePosition - 1;
		if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
			return listView.getChildAt(position - firstVisiblePosition);
		} else {
			return listView.getAdapter().getView(position, null, listView);
		}
	}

	private void showRangeText(TextView title, SalaryItem item) {
		SalaryItem formatedItem = formatter.formatItem(item);
		title.setText(formatedItem.getFunDesc());
	}

	public void setSelectedItem(SalaryItem item) {
		this.selectedItem = item;
	}

	public SalaryItem getSelectedItem() {
		return selectedItem;
	}
}
