/*
 * Shows the logged-in user's saved companies in a pull-to-refresh list that loads more pages as
 * the user scrolls, with a star per row to save or unsave and a toggle to subscribe or
 * unsubscribe. Each list, save and subscribe request runs in DoBackgroundTask, which reads the
 * inherited query map's taskName to choose the remote call, then updates the adapter's companyList
 * and the tab counters on the UI thread. Row handlers store the tapped views in maps keyed by
 * position, so onPostExecute can restore those same views. Paging relies on a trailing null
 * placeholder in companyList, which the adapter draws as a spinner or as filler and which each
 * search result replaces. The isLoading flag stops a refresh or scroll from starting a search
 * while another is running.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.e104.CompanyProxy;
import com.e104.JobProxy;
import com.e104.entity.company.SavedCompany;
import com.e104.exception.E104RemoteException;
import com.m104.util.AlexaUtil;
import com.m104.util.Reader;
import com.m104.util.SyncBackgroundTask;
import com.markupartist.android.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SavedCompanyListActivity extends BaseListActivity {

	/**
	 * Holds which companies have been opened, created under the key readed_saved_companylist. It
	 * is installed as the app-wide reader on create and on resume, so getView and row clicks read
	 * and mark this list's state.
	 */
	private Reader reader_local;

	private SavedCompanyListAdapter companyListAdapter;

	/**
	 * Latest search response. It is written on the background thread and read in onPostExecute,
	 * getView and getTotalPage, and it stays null until the first search returns.
	 */
	private com.e104.Result<List<SavedCompany>> result;

	/**
	 * Star views keyed by row position as a string, so a save or unsave result stops the spinner
	 * on the same view that was tapped.
	 */
	private Map<String, ImageView> starViewMap = new HashMap<String, ImageView>();

	/**
	 * Overlay views keyed by row position. Each one is disabled while its request runs and
	 * re-enabled when the result arrives.
	 */
	private Map<String, TextView> transparentViewMap = new HashMap<String, TextView>();

	/**
	 * Text returned by the save call. An empty string means the save worked; any other text is
	 * shown to the user and the star is rolled back.
	 */
	private String saveMsg = "";

	private Map<String, ToggleButton> subscribedViewMap = new HashMap<String, ToggleButton>();

	/**
	 * Saved-company count shown in the tab label. A star tap changes it before the server answers,
	 * and each successful search resets it.
	 */
	private int totalCount;

	/**
	 * Fetched only with page-1 searches and shown on the subscribed-jobs tab.
	 */
	private int subscribedJobCount;

	/**
	 * Server answer from the last unsave call. False while isTaskSuccess is true means the server
	 * refused, so the filled star is restored.
	 */
	private boolean isUnSaveSuccess;

	private boolean isSubscribedSuccess;

	private boolean isUnSubscribedSuccess;

	/**
	 * True while a search is running. Refresh and endless scroll start a search only when it is
	 * false, and onPostExecute clears it after every search, whether it worked or failed.
	 */
	private boolean isLoading = true;

	/**
	 * Last page number that loaded. Next-page requests use loadedPage + 1, so a page that failed
	 * is requested again rather than skipped.
	 */
	private int loadedPage = 1;

	private ListView mListView;

	/**
	 * A result total at or below this value gets a placeholder row that pads the screen instead of
	 * showing a spinner.
	 */
	private static final int V_COUNT = 20;

	/**
	 * Total copied from the page-1 response. The scroll listener stops asking for pages once the
	 * list reaches this size plus its extra rows.
	 */
	private int __totalCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		reader_local = new Reader(SavedCompanyListActivity.this, "readed_saved_companylist");
		MainApp.getInstance().reader = reader_local;

		setContentView(R.layout.saved_company_list);

		companyListAdapter = new SavedCompanyListAdapter();

		setListAdapter(companyListAdapter);

		((PullToRefreshListView) getListView()).setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			// Pull-to-refresh restarts from page 1 and is ignored while isLoading is true.
			public void onRefresh() {
				if (isLoading == false) {
					isLoading = true;

					page = 1;

					query.put("page", String.valueOf(page));
					query.put("taskName", "doSearch");

					new DoBackgroundTask().execute(query);
				}
			}

		});

		getListView().setOnScrollListener(new EndlessScrollListener());

		// The query map is filled once here and reused by every later request. Each request only
		// overwrites taskName, page and the per-item keys.
		query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
		query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
		query.put("device_id", MainApp.getInstance().device_id_hash);
		query.put("device_type", "1");
		query.put("app_version", MainApp.getInstance().versionName);
		query.put("page", String.valueOf(page));
		query.put("pgsz", MainApp.getInstance().pageSize);
		query.put("taskName", "doSearch");

		// Set before the first search so that a scroll event arriving before the response does not
		// request another page.
		isLoading = true;

		showLoadingDialog(R.string.MsgLoading);

		new DoBackgroundTask().execute(query);

		// Clears a selection left over from another list, so onResume does not scroll to a stale
		// row.
		MainApp.getInstance().selectedPosition = -1;
		MainApp.getInstance().listActivity = null;

		mListView = getListView();
		mListView.setFadingEdgeLength(0);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Recording this class lets onResume detect a return to this same activity. When the pause
		// came from the left menu, MainApp.class is recorded instead, so the classes will not
		// match on resume.
		MainApp.getInstance().pause_activity_class = SavedCompanyListActivity.class;

		if (MainApp.getInstance().isClickFromLeftMenu) {
			MainApp.getInstance().isClickFromLeftMenu = false;
			MainApp.getInstance().pause_activity_class = MainApp.class;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		MainApp.getInstance().reader = reader_local;

		MainApp.getInstance().resume_activity_class = SavedCompanyListActivity.class;

		// A logged-out user cannot stay on this list, so the activity finishes before any refresh
		// work starts.
		if (!MainApp.getInstance().isLogin()) {
			finish();
			return;
		}

		// A sync runs only when this activity paused and resumed as itself. The shared isChecking
		// flag stops a second sync from starting while one is marked as running.
		if (MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class) {



			if (!MainApp.getInstance().isChecking) {
				MainApp.getInstance().isChecking = true;
				showLoadingDialog(R.string.MsgLoading);
				new SyncBackgroundTask(SavedCompanyListActivity.this).execute((Map<String, String>) null);
			}

		}

		companyListAdapter.notifyDataSetChanged();

		AlexaUtil.sendAlexa();

		gaUtil.trackPage("buffet_company");

		getListView().invalidateViews();

		// List positions are one higher than companyList indexes, as onListItemClick shows. For
		// example, stored index 3 selects list position 4, which is the row the user opened.
		if (MainApp.getInstance().selectedPosition > -1) {
			mListView.setSelection(MainApp.getInstance().selectedPosition + 1);
			MainApp.getInstance().selectedPosition = -1;
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Position 1 maps to index 0. Positions outside companyList, such as position 0, are
		// ignored.
		if (position - 1 >= 0 && position - 1 <= companyListAdapter.companyList.size() - 1) {
			// -104 is the id that getItemId gives the null placeholder row, so taps on it do
			// nothing.
			if (id == -104)
				return;
			// A company with job count "0" is drawn as closed and does not open the detail screen.
			if (!companyListAdapter.companyList.get(position - 1).getJobCount().equals("0")) {

				v.setBackgroundColor(getResources().getColor(R.color.light_gray));

				// Marking the row as read here makes getView paint it gray the next time the list
				// is drawn.
				MainApp.getInstance().reader.insert(String.valueOf(id));

				Intent intent = new Intent(SavedCompanyListActivity.this, CompanyDetailActivity.class);
				intent.putExtra("custno", String.valueOf(id));
				intent.putExtra("c", companyListAdapter.companyList.get(position - 1).getC());
				intent.putExtra("enableFling", true);
				startActivity(intent);

				// onResume reads selectedPosition to scroll back to this row after the detail
				// screen closes.
				MainApp.getInstance().selectedPosition = position - 1;
				MainApp.getInstance().listActivity = this;
				MainApp.getInstance().listPos = position - 1;

				MainApp.getInstance().starView = (ImageView) v.findViewById(R.id.star);

				// When a cached company exists, it is given this row's saved flag.
				if (CompanyProxy.getInstance().findCompanyWithCache() != null)
					CompanyProxy.getInstance().findCompanyWithCache().setSaved(companyListAdapter.companyList.get(position - 1).getSaved());

			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing the dialog here keeps it from staying attached to a destroyed window while a
		// task is still running.
		dismissLoadingDialog();
	}

	@Override
	public void onBackPressed() {
		// Back presses go to the parent activity that hosts this one.
		getParent().onBackPressed();
	}

	/**
	 * Adapter over companyList. A null entry is the trailing placeholder row, drawn as a loading
	 * spinner or as screen filler.
	 */
	private class SavedCompanyListAdapter extends BaseAdapter {
		List<SavedCompany> companyList = new ArrayList<SavedCompany>();

		LayoutInflater mInflater;

		public SavedCompanyListAdapter() {
			mInflater = LayoutInflater.from(SavedCompanyListActivity.this);
		}

		public int getCount() {
			return companyList.size();
		}

		public Object getItem(int position) {
			return companyList.get(position);
		}

		public long getItemId(int position) {
			// The placeholder row gets id -104. Real rows use the company number parsed as a long,
			// which onListItemClick passes on as custno.
			return companyList.get(position) == null ? -104L : Long.parseLong(companyList.get(position).getCustno());
		}

		/**
		 * Binds one row. Every part of the row is reset on each call, because a recycled view
		 * keeps whatever the previous company set.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			if (convertView == null) {
				System.out.println("convertView == null");
				convertView = mInflater.inflate(R.layout.saved_company_list_item, null);
				holder = new ViewHolder();

				holder.star = (ImageView) convertView.findViewById(R.id.star);
				holder.transparent_t1 = (TextView) convertView.findViewById(R.id.transparent_t1);
				holder.toggleSubscribed = (ToggleButton) convertView.findViewById(R.id.toggleSubscribed);
				holder.t1 = (TextView) convertView.findViewById(R.id.t1);
				holder.t2 = (TextView) convertView.findViewById(R.id.t2);
				holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				holder.divider = convertView.findViewById(R.id.item_divider);
				holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// A recycled view with no ViewHolder tag is replaced by a freshly inflated one.
			if (holder == null) {
				System.out.println("holder == null");
				convertView = mInflater.inflate(R.layout.saved_company_list_item, null);
				holder = new ViewHolder();

				holder.star = (ImageView) convertView.findViewById(R.id.star);
				holder.transparent_t1 = (TextView) convertView.findViewById(R.id.transparent_t1);
				holder.toggleSubscribed = (ToggleButton) convertView.findViewById(R.id.toggleSubscribed);
				holder.t1 = (TextView) convertView.findViewById(R.id.t1);
				holder.t2 = (TextView) convertView.findViewById(R.id.t2);
				holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				holder.divider = convertView.findViewById(R.id.item_divider);
				holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);

				convertView.setTag(holder);
			}

			// Resets the row height, because the placeholder branch may have shrunk or stretched
			// this recycled view.
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT));

			final ImageView star = holder.star;
			final TextView transparent_t1 = holder.transparent_t1;
			final ToggleButton toggleSubscribed = holder.toggleSubscribed;

			// Clears a spinner animation and a disabled overlay that a recycled star may still
			// carry from a pending request on another row.
			star.clearAnimation();
			transparent_t1.setEnabled(true);


			final SavedCompany company = companyList.get(position);

			if (company != null) {
				if (MainApp.getInstance().reader.isReaded(company.getCustno())) {
					convertView.setBackgroundColor(getResources().getColor(R.color.light_gray));
				} else {
					convertView.setBackgroundColor(getResources().getColor(R.color.white));
				}
				// The flags are strings: only "1" counts as saved or subscribed, and any other
				// value shows the empty state.
				if (company.getSaved().equals("1")) {
					star.setImageResource(R.drawable.ill_star);
				} else {
					star.setImageResource(R.drawable.ill_star_o);
				}

				if (company.getSubscribed().equals("1")) {
					toggleSubscribed.setChecked(true);
				} else {
					toggleSubscribed.setChecked(false);
				}

				holder.t1.setText(company.getName());

				// A zero job count marks the company as closed: the title turns gray and moves to
				// the top, a closed label appears below it, and the arrow is hidden. Otherwise the
				// blue title is centred vertically.
				if (company.getJobCount().equals("0")) {
					holder.t1.setTextColor(getResources().getColor(R.color.list_title_gray));

					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					lp.addRule(RelativeLayout.RIGHT_OF, toggleSubscribed.getId());
					lp.setMargins(MainApp.getInstance().dpToPix(10), MainApp.getInstance().dpToPix(10), MainApp.getInstance().dpToPix(20), 0);
					holder.t1.setLayoutParams(lp);

					holder.t2.setText(getString(R.string.TextCompanyAlreadyClosed));

					holder.arrow.setVisibility(View.INVISIBLE);
				} else {
					holder.t1.setTextColor(getResources().getColor(R.color.list_title_blue));

					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.CENTER_VERTICAL);
					lp.addRule(RelativeLayout.RIGHT_OF, toggleSubscribed.getId());
					lp.setMargins(MainApp.getInstance().dpToPix(10), 0, MainApp.getInstance().dpToPix(20), 0);
					holder.t1.setLayoutParams(lp);

					holder.t2.setText("");

					holder.arrow.setVisibility(View.VISIBLE);
				}

				// Taps land on the transparent overlay above the star. It is disabled and the star
				// spins until onPostExecute for this position restores both.
				transparent_t1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						transparent_t1.setEnabled(false);

						star.setImageResource(R.drawable.spinner_black_20);

						Animation rotation = AnimationUtils.loadAnimation(SavedCompanyListActivity.this, R.anim.my_rotate);
						rotation.setRepeatCount(Animation.INFINITE);
						star.startAnimation(rotation);

						// The tab count changes before the server answers, and onPostExecute
						// undoes the change if the call fails. Removing the opposite key keeps a
						// custno or unsave value from an earlier tap out of this request.
						if (company.getSaved().equals("1")) {
							query.put("taskName", "doUnSave");
							query.remove("custno");
							query.put("unsave", company.getCustno());
							totalCount--;
						} else {
							query.put("taskName", "doSave");
							query.remove("unsave");
							query.put("custno", company.getCustno());
							totalCount++;

							gaUtil.trackEvent("act_buffet_company_star", "buffet_company");
						}

						MainApp.getInstance().savedCompanyListTabTextView_count.setText("(" + totalCount + ")");

						// itemPosition links the response back to this row's views and companyList
						// entry. A later tap on the same position replaces the map entries.
						query.put("itemPosition", String.valueOf(position));
						starViewMap.put(String.valueOf(position), star);
						transparentViewMap.put(String.valueOf(position), transparent_t1);
						new DoBackgroundTask().execute(query);
					}
				});

				// A ToggleButton flips its own checked state before onClick runs, so onPostExecute
				// only flips it back when the call fails.
				toggleSubscribed.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						toggleSubscribed.setEnabled(false);

						if (company.getSubscribed().equals("1")) {
							query.put("taskName", "doUnSubscribed");
							query.remove("custno");
							query.put("unsubscribe", company.getCustno());
						} else {
							query.put("taskName", "doSubscribed");
							query.remove("unsubscribe");
							query.put("custno", company.getCustno());

							gaUtil.trackEvent("subscribe", "buffet_company");
						}

						query.put("itemPosition", String.valueOf(position));
						subscribedViewMap.put(String.valueOf(position), toggleSubscribed);
						new DoBackgroundTask().execute(query);
					}
				});

				// Shows the pressed background while the finger is down. Returning false lets the
				// click still reach the toggle.
				toggleSubscribed.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							toggleSubscribed.setBackgroundResource(R.drawable.bg_but_white_r);
						} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
							toggleSubscribed.setBackgroundResource(R.drawable.bg_but_white);
						}
						return false;
					}
				});

				// A real row shows all its views and hides the spinner left over from a
				// placeholder.
				star.setVisibility(View.VISIBLE);
				transparent_t1.setVisibility(View.VISIBLE);

				toggleSubscribed.setVisibility(View.VISIBLE);

				holder.t1.setVisibility(View.VISIBLE);
				holder.t2.setVisibility(View.VISIBLE);
				holder.divider.setVisibility(View.VISIBLE);
				holder.progress_circular.setVisibility(View.INVISIBLE);

			} else {
				// The null placeholder hides every content view and shows either a spinner or
				// nothing, depending on paging.
				convertView.setBackgroundColor(getResources().getColor(R.color.white));

				star.setVisibility(View.INVISIBLE);
				transparent_t1.setVisibility(View.INVISIBLE);
				toggleSubscribed.setVisibility(View.INVISIBLE);
				holder.t1.setVisibility(View.INVISIBLE);
				holder.t2.setVisibility(View.INVISIBLE);
				holder.divider.setVisibility(View.INVISIBLE);
				holder.arrow.setVisibility(View.INVISIBLE);

				// Worked case: with page 2 and 5 total pages, page - 1 is 1, which is at least 1
				// and below 5, so the spinner shows.
				if (page - 1 >= 1 && page - 1 < result.getTotalPage()) {
					holder.progress_circular.setVisibility(View.VISIBLE);
				} else {
					// With 0 to 20 results the whole list fits on one screen, so the placeholder
					// only pads the list.
					if (result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT) {

						holder.progress_circular.setVisibility(View.INVISIBLE);

						final int listViewHeight = mListView.getMeasuredHeight();

						// Measuring with both specs set to 0 (unspecified) gives the row's natural
						// height.
						convertView.measure(0, 0);
						final int itemHeight = convertView.getMeasuredHeight();

						// stretch the trailing placeholder row so the list fills the screen
						if (listViewHeight > 0 && itemHeight > 0) {
							// getCount() - 1 leaves out the placeholder itself. For example, a
							// 1000 px list with five 100 px rows gets a 500 px filler; if the real
							// rows total 1000 px or more, the filler collapses to 1 px.
							final int totalItemHeight = itemHeight * (getCount() - 1);
							if (totalItemHeight >= listViewHeight) {
								convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, 1));
							} else {
								convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, listViewHeight - totalItemHeight));
							}
						}

					}
				}
			}

			return convertView;
		}

		/**
		 * Caches the row's child views in its tag, so recycled rows skip findViewById.
		 */
		class ViewHolder {
			ImageView star;
			TextView transparent_t1;
			ToggleButton toggleSubscribed;
			TextView t1;
			TextView t2;
			ImageView arrow;
			View divider;
			ProgressBar progress_circular;

		}
	}

	/**
	 * Runs one remote call chosen by the query's taskName and applies the result on the UI thread.
	 * This one class handles all five kinds of request.
	 */
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {

		private Map<String, String> mQuery = new HashMap<String, String>();

		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			// The clone takes a snapshot of the shared query, so later taps that rewrite it do not
			// change this task's taskName, page or itemPosition. The cast means query must be a
			// HashMap.
			mQuery = (Map<String, String>) ((HashMap<String, String>) query[0]).clone();

			boolean isTaskSuccess = true;

			try {
				if (mQuery.get("taskName").equals("doSearch")) {
					result = CompanyProxy.getInstance().fetchSavedList(mQuery);

					// Checks the page field, not mQuery. On page 1 the task also fetches the
					// subscribed-job total for the other tab.
					if (page == 1) {
						Map<String, String> q1 = new HashMap<String, String>();
						q1.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
						q1.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
						q1.put("device_id", MainApp.getInstance().device_id_hash);
						q1.put("device_type", "1");
						q1.put("app_version", MainApp.getInstance().versionName);
						q1.put("query_mode", "1");

						subscribedJobCount = JobProxy.getInstance().fetchSubscribedList(q1).getTotalCount();
					}

				} else if (mQuery.get("taskName").equals("doSave")) {
					saveMsg = CompanyProxy.getInstance().save(mQuery);

				} else if (mQuery.get("taskName").equals("doUnSave")) {

					isUnSaveSuccess = CompanyProxy.getInstance().unsave(mQuery);

				} else if (mQuery.get("taskName").equals("doSubscribed")) {

					isSubscribedSuccess = CompanyProxy.getInstance().subscribe(mQuery);

				} else if (mQuery.get("taskName").equals("doUnSubscribed")) {

					isUnSubscribedSuccess = CompanyProxy.getInstance().unsubscribe(mQuery);

				}

			} catch (E104RemoteException e) {

				// A false result makes onPostExecute treat the call as failed, whatever the
				// per-call flags hold.
				isTaskSuccess = false;

			}

			return isTaskSuccess;
		}

		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {

			// Branches on the cloned taskName, so the right views are updated even if query has
			// changed since the task started.
			if (mQuery.get("taskName").equals("doSearch")) {

				if (isTaskSuccess) {

					// A missing or empty error number means the search worked.
					if (result.getErrorNo() == null || result.getErrorNo().length() == 0) {
						// loadedPage comes from the request, not the response, so the next scroll
						// asks for this page plus one.
						loadedPage = Integer.parseInt(mQuery.get("page"));
						totalCount = result.getTotalCount();
						MainApp.getInstance().savedCompanyListTabTextView.setText(getString(R.string.SavedCompanyListTabTitle_1));
						MainApp.getInstance().savedCompanyListTabTextView_count.setText("(" + totalCount + ")");

						if (page == 1) {
							MainApp.getInstance().subscribedJobListTabTextView_count.setText("(" + subscribedJobCount + ")");
						}

						List<SavedCompany> companyList = result.getList();

						// The company numbers on this page are joined with commas, for example
						// 11,22,33 after the trailing comma is removed, and passed to the reader's
						// setReadList.
						StringBuffer noList = new StringBuffer();

						for (SavedCompany company : companyList) {
							if (company != null) {
								noList.append(company.getCustno()).append(",");
							}
						}

						if (noList.length() > 0) {
							noList.deleteCharAt(noList.length() - 1);
							MainApp.getInstance().reader.setReadList(noList.toString());
						}

						// A page-1 result replaces the list and sets the total that the scroll
						// listener pages against. Later pages are appended.
						if (page == 1) {
							__totalCount = totalCount;
							companyListAdapter.companyList.clear();
						}

						// A null placeholder is added to the new page when more pages remain, or
						// when the whole result has 0 to 20 items, so getView can pad the screen.
						if (page < result.getTotalPage()) {
							companyList.add(null);
						} else {
							if (result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT) {
								companyList.add(null);
							}
						}

						// The save tip is requested when there are results and either preference
						// flag is still false. Any exception it throws is ignored.
						if (result.getTotalCount() > 0) {
							try {
								SharedPreferences settings = getSharedPreferences("M104", Context.MODE_PRIVATE);
								if (!settings.getBoolean("showSlideTip", false) || !settings.getBoolean("showSaveTip", false)) {
									SavedCompanyListTabActivity.showSaveTip();
								}
							} catch (Exception e) {
							}
						}

						// The old trailing placeholder is dropped before the new page is appended,
						// so the list ends with at most one null.
						if (companyListAdapter.companyList.size() > 0 && companyListAdapter.companyList.get(companyListAdapter.companyList.size() - 1) == null) {
							companyListAdapter.companyList.remove(companyListAdapter.companyList.size() - 1);
						}

						companyListAdapter.companyList.addAll(companyList);

						companyListAdapter.notifyDataSetChanged();

					} else if (result.getErrorNo() != null && result.getErrorNo().length() > 0) {
						// Error number "309" logs the user out and opens the login form with the
						// server's message. Other error numbers change nothing here.
						if (result.getErrorNo().equals("309")) {

							MainApp.getInstance().logout(SavedCompanyListActivity.this);

							MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = result.getErrorMsg();

							startActivity(new Intent(SavedCompanyListActivity.this, ACLoginFormActivity.class));
						}
					}
				} else {
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							showLoadingDialog(R.string.MsgLoading);
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);
				}

				// Cleared on both success and failure, so pull-to-refresh and scrolling can start
				// the next search.
				isLoading = false;
				((PullToRefreshListView) getListView()).onRefreshComplete();

			} else if (mQuery.get("taskName").equals("doSave")) {
				// The views are looked up by the cloned itemPosition, which is the row the tap
				// came from.
				ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				TextView transparentView = transparentViewMap.get(mQuery.get("itemPosition"));
				transparentView.setEnabled(true);
				starView.clearAnimation();

				if (isTaskSuccess) {
					// An empty saveMsg means the company was saved, and the entry's flag is set so
					// recycled views draw the filled star. Otherwise the count raised by the tap
					// is lowered again and the server's message is shown.
					if (saveMsg.length() == 0) {
						companyListAdapter.companyList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSaved("1");
						starView.setImageResource(R.drawable.ill_star);

					} else {
						starView.setImageResource(R.drawable.ill_star_o);
						totalCount--;
						MainApp.getInstance().savedCompanyListTabTextView_count.setText("(" + totalCount + ")");
						showAlertDialog(R.string.MsgAlertDefaultTitle, saveMsg, R.string.MsgAlertOk, null, -1, null);
					}
				} else {
					starView.setImageResource(R.drawable.ill_star_o);
					totalCount--;
					MainApp.getInstance().savedCompanyListTabTextView_count.setText("(" + totalCount + ")");
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							showLoadingDialog(R.string.MsgLoading);
							// The retry sends the save again, so the count goes up again with it.
							totalCount++;
							MainApp.getInstance().savedCompanyListTabTextView_count.setText("(" + totalCount + ")");
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);
				}

			} else if (mQuery.get("taskName").equals("doUnSave")) {
				ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				TextView transparentView = transparentViewMap.get(mQuery.get("itemPosition"));
				transparentView.setEnabled(true);

				starView.clearAnimation();

				if (isTaskSuccess) {
					// If the server refuses the unsave, the filled star and the count are restored
					// without a dialog.
					if (isUnSaveSuccess) {
						companyListAdapter.companyList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSaved("0");
						starView.setImageResource(R.drawable.ill_star_o);
					} else {
						starView.setImageResource(R.drawable.ill_star);
						totalCount++;
						MainApp.getInstance().savedCompanyListTabTextView_count.setText("(" + totalCount + ")");
					}
				} else {
					starView.setImageResource(R.drawable.ill_star);
					totalCount++;
					MainApp.getInstance().savedCompanyListTabTextView_count.setText("(" + totalCount + ")");
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							showLoadingDialog(R.string.MsgLoading);
							// The retry removes the company again, so the count is lowered again,
							// just as the original tap did.
							totalCount--;
							MainApp.getInstance().savedCompanyListTabTextView_count.setText("(" + totalCount + ")");
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);
				}

			} else if (mQuery.get("taskName").equals("doSubscribed")) {
				// Only success writes the flag into companyList. A failure unchecks the toggle,
				// which already flipped itself when tapped.
				ToggleButton subscribedView = subscribedViewMap.get(mQuery.get("itemPosition"));
				subscribedView.setEnabled(true);

				if (isTaskSuccess) {
					if (isSubscribedSuccess) {
						companyListAdapter.companyList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSubscribed("1");
					} else {
						subscribedView.setChecked(false);
					}
				} else {
					subscribedView.setChecked(false);
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							showLoadingDialog(R.string.MsgLoading);
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);
				}

			} else if (mQuery.get("taskName").equals("doUnSubscribed")) {
				ToggleButton subscribedView = subscribedViewMap.get(mQuery.get("itemPosition"));
				subscribedView.setEnabled(true);

				if (isTaskSuccess) {
					// The mirror of the subscribe branch: a refused or failed unsubscribe puts the
					// toggle back to checked.
					if (isUnSubscribedSuccess) {
						companyListAdapter.companyList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSubscribed("0");
					} else {
						subscribedView.setChecked(true);
					}
				} else {
					subscribedView.setChecked(true);
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							showLoadingDialog(R.string.MsgLoading);
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);
				}
			}
			// Hides the loading dialog after every kind of task, including one shown by onCreate,
			// onResume or a retry.
			hideLoadingDialog();
		}
	}

	private class EndlessScrollListener implements AbsListView.OnScrollListener {

		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// nullCount is 1 when the list ends with the placeholder, which raises the row limit
			// below by one.
			int nullCount = 0;
			if (companyListAdapter.companyList.size() > 0 && companyListAdapter.companyList.get(companyListAdapter.companyList.size() - 1) == null) {
				nullCount = 1;
			}
			// Requires that no search is running, that at least one page size of rows is present,
			// and that fewer rows are shown than the limit. For example, with pageSize 20,
			// __totalCount 45 and a trailing null, the limit is 47, so 41 rows pass.
			if (isLoading != true && totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSize) && totalItemCount < (__totalCount + 1) + nullCount) {
				// Fires when the last visible row is within four rows of the end, so the next page
				// loads before the user reaches the bottom.
				if (firstVisibleItem + visibleItemCount >= totalItemCount - 4) {

					isLoading = true;

					// page is set to loadedPage + 1 in the same expression, so getView and
					// onPostExecute see the page that was requested.
					query.put("page", String.valueOf(page = loadedPage + 1));
					query.put("taskName", "doSearch");

					new DoBackgroundTask().execute(query);

					AlexaUtil.sendAlexa();
				}
			}
		}

		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	}

	@Override
	public List<?> getList() {
		// Sets MainApp's companyClassType to SavedCompany before returning the live adapter list,
		// which includes any placeholder null.
		MainApp.getInstance().companyClassType = SavedCompany.class;
		return companyListAdapter.companyList;
	}

	@Override
	public int getTotalPage() {
		// Needs a completed search, because result is null until one returns.
		return result.getTotalPage();
	}

	@Override
	public void doNextPage() {
		// Sends the same request as the scroll listener, without its row-count checks or the Alexa
		// call.
		isLoading = true;

		query.put("page", String.valueOf(page = loadedPage + 1));
		query.put("taskName", "doSearch");

		new DoBackgroundTask().execute(query);
	}

}
