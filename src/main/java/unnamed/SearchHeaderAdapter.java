/*
 * Supplies the single row of a DelegateAdapter section, which is either a loading or end footer or
 * a job search filter header, chosen by viewType. setFooterState drives both: state 2 switches the
 * row to the filter header and any other state to the footer, where 0 hides it and 1 shows a
 * loading message. The header keeps the chosen area and category codes and descriptions in fields
 * that outlive rebinds. Its FilterDialogFactory dialogs and a LocationFinder lookup update those
 * fields, and the search button passes all four to SearchFilterJobListActivity. Footer button taps
 * reach onClick, which routes them by the tag that bindFooter set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import com.m104.MainApp;
import com.m104.search.SearchFilterJobListActivity;
import com.m104.search.SearchJobFormActivity;

@Deprecated
public class SearchHeaderAdapter extends DelegateAdapter.Adapter implements
		View.OnClickListener {
	protected Context context;
	protected LayoutHelper dataSource;
	private String sourceTag = "main";
	private NoticeChecker permissionChecker;
	private GoogleAnalyticsTracker eventTracker;
	/**
	 * Created only when the constructor receives an Activity, since FilterDialogFactory takes an
	 * Activity.
	 */
	private FilterDialogFactory jobSelector;
	private AlertHelper dialog;
	/**
	 * 0 hides the footer, 1 shows loading and 2 shows end of list; it is set through
	 * setFooterState.
	 */
	private int footerState;
	/**
	 * 0 selects the footer row and 1 the filter header; getItemViewType maps any other value to 1.
	 */
	private int viewType = 0;
	/**
	 * Codes start at "0" and descriptions start empty, so the header shows its prompt strings
	 * until a choice is made.
	 */
	private String areaCode = "0";
	private String areaDesc = "";
	private String categoryCode = "0";
	private String categoryDesc = "";

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		onBindViewHolder((ItemViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public SearchHeaderAdapter(Context context,
			LayoutHelper dataSource) {
		this.context = context;
		this.dataSource = dataSource;
		footerState = 0;
		eventTracker = new GoogleAnalyticsTracker(context);
		permissionChecker = new NoticeChecker(context);
		if (context instanceof Activity) {
			jobSelector = new FilterDialogFactory((Activity) context);
		}
	}

	/**
	 * Every position gets the same type because the section has one row; viewType 5, for example,
	 * gives 1, the header.
	 */
	@Override
	public int getItemViewType(int position) {
		switch (viewType) {
		case 0:
			return 0;
		case 1:
			return 1;
		}
		return 1;
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return dataSource;
	}

	/**
	 * Unknown types also inflate the header layout, which matches the fallback in getItemViewType.
	 */
	public ItemViewHolder createItemViewHolder(ViewGroup parent,
			final int viewType) {
		switch (viewType) {
		case 0:
			return new ItemViewHolder(LayoutInflater.from(context).inflate(
					R.layout.listitem_list_footer_loading, parent, false));
		case 1:
			return new ItemViewHolder(LayoutInflater.from(context).inflate(
					R.layout.listitem_job_list_filter_header, parent, false));
		}
		return new ItemViewHolder(LayoutInflater.from(context).inflate(
				R.layout.listitem_job_list_filter_header, parent, false));
	}

	public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
		final int itemType = getItemViewType(position);
		switch (itemType) {
		case 0:
			bindFooter(viewHolder, position);
			break;
		case 1:
			bindSearchHeader(viewHolder, position);
			break;
		default:
			bindFooter(viewHolder, position);
			break;
		}

	}

	@Override
	public int getItemCount() {
		// Always one row; a hidden footer stays in place with its layout set to GONE.
		return 1;
	}

	@Override
	public void onClick(View v) {
		// Tag 1 opens the notice dialog. Tag 2 opens the search form only when isNoticeEnabled(2)
		// holds, and otherwise shows a warning. Both send an event.
		int type = (Integer) v.getTag();
		if (type == 1) {
			MainApp.getInstance().showNoticeDialog(context);
			GoogleAnalyticsTracker.getInstance().sendEventByResId(
					R.string.action_go_setup_subscribe_settings,
					2131625646);
		} else if (type == 2) {
			if (permissionChecker.isNoticeEnabled(2)) {
				Intent intent = new Intent(context,
						SearchJobFormActivity.class);
				context.startActivity(intent);
			} else {
				showDialog(
						-1,
						context.getApplicationContext().getString(
								R.string.warn_msg_notice_disable),
						R.string.warn_btn_continue, null, -1, null);
			}
			GoogleAnalyticsTracker.getInstance().sendEventByResId(
					R.string.action_go_setting_subscribe_filter,
					2131625646);
		}

	}

	private void bindFooter(ItemViewHolder viewHolder, int position) {
		LinearLayout mainLayout = (LinearLayout) viewHolder
				.getView(2131297253);
		TextView loadingTextView = (TextView) viewHolder
				.getView(R.id.loadingTextView);
		Button actionButton = (Button) viewHolder.getView(R.id.actionButton);
		// In state 0 the button keeps its earlier text and tag, but the whole layout is hidden.
		if (footerState == 0) {
			mainLayout.setVisibility(View.GONE);
		} else if (footerState == 1) {
			mainLayout.setVisibility(View.VISIBLE);
			loadingTextView
					.setText(R.string.list_footer_message_loading_in_progress);
			actionButton.setText(R.string.job_list_cell_stored);
			actionButton.setTag(1);
		} else if (footerState == 2) {
			mainLayout.setVisibility(View.VISIBLE);
			loadingTextView.setText(R.string.list_footer_message_is_end);
			actionButton.setText(R.string.list_footer_action_change_option);
			actionButton.setTag(2);
		}
		// Set on every bind so that a tap reaches onClick, which relies on the tag set above.
		actionButton.setOnClickListener(this);
	}

	private void bindSearchHeader(ItemViewHolder viewHolder,
			final int position) {
		final TextView areaView = (TextView) viewHolder
				.getView(R.id.area_textview);
		final TextView categoryView = (TextView) viewHolder
				.getView(R.id.category_textview);
		// The fields, not the views, hold the choice, so a rebind shows the last selection, or the
		// prompt when nothing was chosen.
		setTextOrDefault(areaView, areaDesc, MainApp.getInstance()
				.getString(R.string.search_filter_select_area));
		setTextOrDefault(categoryView, categoryDesc, MainApp.getInstance()
				.getString(R.string.search_filter_select_category));
		Button searchButton = (Button) viewHolder
				.getView(R.id.search_filter_action_button);
		areaView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Passes the current areaCode to the dialog. A choice writes both fields and the
				// label together.
				jobSelector.showFilterDialog14(3,
						areaCode, new FilterDialogFactory.OptionSelectListener() {

							@Override
							public void onOptionSelected(String code, String desc) {
								areaCode = code;
								areaDesc = desc;
								setTextOrDefault(areaView, areaDesc, MainApp
										.getInstance().getString(
												R.string.search_filter_select_area));
							}

							@Override
							public void onLocationChosen() {
								// A location result writes the area the same way a dialog pick
								// does; onNotFound leaves the previous choice.
								new LocationFinder(context, new LocationFinder.Callback() {

									@Override
									public void onFound(String code, String desc) {
										areaCode = code;
										areaDesc = desc;
										setTextOrDefault(
												areaView,
												areaDesc,
												MainApp.getInstance()
														.getString(
																R.string.search_filter_select_area));
									}

									@Override
									public void onNotFound() {
									}
								}).startLocating();
							}
						});
			}
		});
		categoryView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				jobSelector.showFilterDialog15(3,
						categoryCode, new FilterDialogFactory.SelectionListener() {

							@Override
							public void onSelected(String key, String desc) {
								categoryCode = key;
								categoryDesc = desc;
								setTextOrDefault(categoryView, categoryDesc,
										MainApp.getInstance().getString(
												R.string.search_filter_select_category));
							}
						});
			}
		});

		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Sends whatever is stored, including the initial "0" codes and empty descriptions
				// when nothing was picked.
				Intent intent = new Intent(context,
						SearchFilterJobListActivity.class);
				intent.putExtra("area", areaCode);
				intent.putExtra("area_desc", areaDesc);
				intent.putExtra("cat", categoryCode);
				intent.putExtra("cat_desc", categoryDesc);
				context.startActivity(intent);
			}
		});
	}

	private void setTextOrDefault(TextView view, String text, String defaultText) {
		if (!TextUtils.isEmpty(text)) {
			view.setText(text);
		} else {
			view.setText(defaultText);
		}
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

	/**
	 * Makes a new AlertHelper on each call and keeps it in dialog, replacing the previous one.
	 */
	private void showDialog(int titleResId, String message, int posResId,
			DialogInterface.OnClickListener posListener, int negResId,
			DialogInterface.OnClickListener negListener) {
		dialog = new AlertHelper(context);
		dialog.showDialogWithMessage(titleResId, message, posResId, posListener,
				negResId, negListener);
	}

	/**
	 * Callers call refresh after this. State 2 switches the row to the header layout (view type
	 * 1); every other state switches it to the footer.
	 */
	public void setFooterState(int state) {
		footerState = state;
		if (footerState == 2) {
			setViewType(1);
		} else {
			setViewType(0);
		}
	}

	/**
	 * Marks the one row as changed so it is bound again with the current footerState and viewType.
	 */
	public void refresh() {
		this.notifyItemRangeChanged(0, this.getItemCount());
	}
}
