/*
 * Shows one of two block lists from the host SealCompanyListActivity as a swipe-to-refresh list:
 * keywords when the pageIndex argument is 0, and company invoice numbers otherwise. The host owns
 * the data and the shared state. refreshData points the adapter at a list taken from the host's
 * sealCompany, edit mode and the selectedItems set are read from the host on every bind and click,
 * and pull-to-refresh asks the host to reload. Arguments must be set before onViewCreated. The
 * host must be a SealCompanyListActivity, because every callback casts to it.
 */
package com.m104.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.e104.entity.company.SealCompany;
import com.m104.MainApp;
import com.m104.R;
import com.m104.seal.SealCompanyEditActivity;
import com.m104.seal.SealCompanyListActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "InflateParams", "WorldReadableFiles" })
public class SealCompanyFragment extends BaseFragment {

	private TextView emptyView;

	private ListView listView;

	private SwipeRefreshLayout refreshLayout;

	private CompanyAdapter adapter;

	// Number of rows ticked in edit mode. Both the row click and the label click raise and lower
	// it, resetSelection zeroes it, and it is handed to the host's updateDeleteButton after each
	// change.
	private int checkedCount;

	private boolean autoRefresh = true;

	// A value of 0 selects the keyword list and its empty-view hint; any other value selects the
	// invoice-number list. It is read once from the arguments in onViewCreated and defaults to 0.
	private int pageIndex;

	// Only the bundle is used; it becomes the arguments, from which onViewCreated reads pageIndex.
	public static SealCompanyFragment newInstance(Context context, Bundle bundle) {
		SealCompanyFragment f = new SealCompanyFragment();
		f.setArguments(bundle);

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_seal_company, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// pageIndex must be known before initListeners runs, because that method picks the
		// empty-view hint from it.
		Bundle args = getArguments();
		if (args != null) {
			pageIndex = args.getInt("pageIndex", 0);
		}

		initViews(view);
		initListeners();
	}

	@Override
	protected void initViews(View rootView) {
		listView = (ListView) rootView.findViewById(R.id.listview);

		emptyView = (TextView) rootView.findViewById(R.id.emptyView);

		refreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.refreshLayout);
	}

	@Override
	protected void initListeners() {
		// The adapter starts with an empty list and stays empty until refreshData gives it one.
		adapter = new CompanyAdapter();
		listView.setAdapter(adapter);

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				if (activity != null) {
					// A reload already in flight on the host is not restarted; refreshData stops
					// the spinner once data arrives.
					if (!((SealCompanyListActivity) activity).loading) {
						((SealCompanyListActivity) activity).loadExcludeList();
					}
				}
			}

		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (activity != null) {
					// In edit mode a tap toggles the row's box and keeps selectedItems and
					// checkedCount in step with it, the same bookkeeping the label's listener in
					// getView does.
					if (((SealCompanyListActivity) activity).editMode) {
						CheckBox checkBox = (CheckBox) view
								.findViewById(R.id.checkbox);
						checkBox.setChecked(!checkBox.isChecked());

						String code = adapter.items.get(position);
						if (checkBox.isChecked()) {
							((SealCompanyListActivity) activity).selectedItems
									.add(code);
							checkedCount++;
						} else {
							((SealCompanyListActivity) activity).selectedItems
									.remove(code);
							checkedCount--;
						}

						((SealCompanyListActivity) activity)
								.updateDeleteButton(checkedCount);
					} else {
						// Outside edit mode the position is range-checked and an empty code is
						// ignored before the editor opens.
						if (position < 0
								|| position > adapter.items.size() - 1) {
							return;
						}

						String code = adapter.items.get(position);
						if (code != null && code.length() > 0) {
							Intent intent = new Intent(activity,
									SealCompanyEditActivity.class);
							intent.putExtra("currIndex",
									((SealCompanyListActivity) activity).currentTab);
							intent.putExtra("sealCompany",
									((SealCompanyListActivity) activity).sealCompany);
							intent.putExtra("editIndex", position);
							intent.putExtra("isEdit", true);
							// The editor is started from the host, so request code 100 comes back
							// to the host's onActivityResult; editIndex carries the tapped
							// position and currIndex the host's current tab.
							activity.startActivityForResult(intent, 100);
						}
					}
				}
			}

		});

		// The span covers only the label inside the corner brackets. The first line is ten
		// characters, then come the newline at 10 and the bracket at 11, so the five keyword
		// characters sit at 12 to 16 and the exclusive end is 17; the invoice label has six
		// characters, hence end 18.
		if (pageIndex == 0) {
			SpannableString spannableString = new SpannableString(
					"目前尚未設定可由下方\n「新增關鍵字」\n來禁止/封鎖公司搜尋到您的履歷");
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
					getResources().getColor(R.color.highlight_color));
			spannableString.setSpan(foregroundColorSpan, 12, 17,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			emptyView.setText(spannableString);
		} else {
			SpannableString spannableString = new SpannableString(
					"目前尚未設定可由下方\n「新增公司統編」\n來禁止/封鎖公司搜尋到您的履歷");
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
					getResources().getColor(R.color.highlight_color));
			spannableString.setSpan(foregroundColorSpan, 12, 18,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			emptyView.setText(spannableString);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// A logged-out user is sent away by closing the host. Otherwise the rows are redrawn so
		// they pick up any change to the host's edit mode or selection.
		if (!MainApp.getInstance().isLoggedIn()) {
			activity.finish();
		} else {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		dismissLoading();
	}

	// Called by the host after its data loads. It points the adapter at the matching list of the
	// host's sealCompany, shows the hint only when that list is empty, and stops the spinner
	// started by a pull.
	public void refreshData() {
		if (activity != null) {
			SealCompany sealCompany = ((SealCompanyListActivity) activity).sealCompany;

			if (pageIndex == 0) {
				adapter.items = sealCompany.getKEYWORD_LIST();
			} else {
				adapter.items = sealCompany.getINVOICE_LIST();
			}

			if (adapter.items.size() > 0) {
				emptyView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.VISIBLE);
			}

			adapter.notifyDataSetChanged();

			refreshLayout.setRefreshing(false);
		}
	}

	// Zeroes the counter, empties the activity's selectedItems and redraws the rows. Each bind in
	// edit mode draws its box from selectedItems, so the visible checks clear too. Pull-to-refresh
	// stays off until updateListState turns it back on.
	public void resetSelection() {
		checkedCount = 0;
		if (activity != null) {
			((SealCompanyListActivity) activity).selectedItems.clear();
		}
		adapter.notifyDataSetChanged();

		refreshLayout.setEnabled(false);
	}

	// Counterpart to resetSelection: it recomputes the empty hint from the current items, redraws
	// and re-enables pull-to-refresh. It does nothing before initListeners has created the
	// adapter.
	public void updateListState() {
		if (adapter != null) {
			if (adapter.items.size() > 0) {
				emptyView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.VISIBLE);
			}

			adapter.notifyDataSetChanged();

			refreshLayout.setEnabled(true);
		}
	}

	// Binds the current list of strings to rows. Each row shows the entry text and, in the host's
	// edit mode, a label and checkbox that toggle selection.
	class CompanyAdapter extends BaseAdapter {

		List<String> items = new ArrayList<String>();

		LayoutInflater inflater;

		public CompanyAdapter() {
			inflater = LayoutInflater.from(activity);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View contentView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// A recycled view without a holder tag is not reused; a fresh row is inflated instead.
			if (contentView == null || contentView.getTag() == null) {
				contentView = inflater.inflate(R.layout.item_exclude_filter,
						null);
				viewHolder = new ViewHolder();

				viewHolder.checkBox = (CheckBox) contentView
						.findViewById(R.id.checkbox);
				viewHolder.label = (TextView) contentView
						.findViewById(R.id.label);
				viewHolder.textEntry = (TextView) contentView
						.findViewById(R.id.entry);
				viewHolder.icon = (ImageView) contentView
						.findViewById(R.id.icon_delete);

				contentView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) contentView.getTag();
			}
			// Inflating with a null parent drops the root's layout params from the XML, so the row
			// gets explicit MATCH_PARENT ones.
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			contentView.setLayoutParams(lp);

			final CheckBox checkBox = viewHolder.checkBox;
			// Captured as final so the label listener created for this bind toggles this row's
			// entry. Each bind replaces the listener, so a recycled view never acts on an old
			// entry.
			final String companyName = items.get(position);

			viewHolder.textEntry.setText(companyName);

			// Edit mode is read from the host on every bind, so a switch only shows after a redraw
			// such as notifyDataSetChanged.
			if (((SealCompanyListActivity) activity).editMode) {
				viewHolder.label.setVisibility(View.VISIBLE);
				viewHolder.checkBox.setVisibility(View.VISIBLE);
				// In edit mode every bind draws the row checked only if it is already selected.
				viewHolder.checkBox.setChecked(((SealCompanyListActivity) activity).selectedItems
						.contains(companyName));

				viewHolder.label.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						checkBox.setChecked(!checkBox.isChecked());

						if (checkBox.isChecked()) {
							if (activity != null) {
								((SealCompanyListActivity) activity).selectedItems
										.add(companyName);
							}
							checkedCount++;
						} else {
							if (activity != null) {
								((SealCompanyListActivity) activity).selectedItems
										.remove(companyName);
							}
							checkedCount--;
						}

						if (activity != null) {
							((SealCompanyListActivity) activity)
									.updateDeleteButton(checkedCount);
						}
					}

				});
			} else {
				viewHolder.label.setVisibility(View.GONE);
				viewHolder.checkBox.setVisibility(View.GONE);

				// A recycled row may still hold an edit-mode listener, so it is cleared outside
				// edit mode.
				viewHolder.label.setOnClickListener(null);
			}

			return contentView;
		}

		class ViewHolder {

			CheckBox checkBox;

			TextView label;

			TextView textEntry;

			ImageView icon;

		}

	}

}
