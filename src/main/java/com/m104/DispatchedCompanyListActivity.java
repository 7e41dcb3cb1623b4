/*
 * Shows a paged, pull-to-refresh list of dispatched companies fetched through CompanyProxy, with a
 * star on each row to save or unsave a company and a delete mode that removes checked rows. Every
 * server call goes through DoBackgroundTask, which copies the shared query map and picks its work
 * from the "taskName" entry; onPostExecute then updates the adapter, the tab counter or the row's
 * star. The adapter's companyList may end with a null placeholder row, which shows a spinner or
 * fills the leftover height and has item id -104. The isLoading flag keeps refresh, scrolling and
 * doNextPage from starting a search while one is running, and loadedPage holds the last page that
 * was applied.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.CompanyProxy;
import com.e104.entity.company.DispatchedCompany;
import com.e104.exception.E104RemoteException;
import com.m104.util.AlexaUtil;
import com.m104.util.Dater;
import com.m104.util.Reader;
import com.m104.util.SyncBackgroundTask;
import com.markupartist.android.widget.PullToRefreshListView;
import com.markupartist.android.widget.PullToRefreshListView.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DispatchedCompanyListActivity extends BaseListActivity {

	/**
	 * Keyed by the row position string that is also sent as "itemPosition", so onPostExecute can
	 * find the star and its tap area for the row whose save or unsave finished. A later tap on the
	 * same position replaces the entry.
	 */
	private Map<String, ImageView> starViewMap = new HashMap<String, ImageView>();
	private Map<String, TextView> transparentViewMap = new HashMap<String, TextView>();
	/**
	 * Set by the save call on the background thread; onPostExecute treats an empty message as
	 * success and shows a non-empty one in an alert.
	 */
	private String saveMsg = "";
	private boolean isUnSaveSuccess;

	private DispatchedCompanyListAdapter companyListAdapter;
	/**
	 * Last search result, written in doInBackground and read by the scroll listener, the
	 * placeholder row and getTotalPage. Because isLoading starts true, the scroll listener does
	 * not read it before the first search has finished.
	 */
	private com.e104.Result<List<DispatchedCompany>> result;

	/**
	 * Read-state store for this list; it is published as MainApp's shared reader in onCreate and
	 * again in every onResume, so row backgrounds and onListItemClick use this list's set.
	 */
	private Reader reader_local;
	/**
	 * Mirrors the server total shown in the tab counter; a delete lowers it before the server
	 * confirms.
	 */
	private int totalCount;
	/**
	 * Cleared for the two switch statuses that get no list; after a search it decides whether the
	 * edit button is shown.
	 */
	private boolean isRightRole = true;
	private boolean isLoading = true;
	/**
	 * Page number of the last successful search; the next page is always requested as loadedPage +
	 * 1, so a failed fetch is asked for again on the next scroll.
	 */
	private int loadedPage = 1;

	private PullToRefreshListView listView;

	/**
	 * When the total count is from 0 to 20, a placeholder row is kept at the end and stretched to
	 * fill the rest of the screen.
	 */
	private static final int V_COUNT = 20;
	private ListView mListView;

	private ImageView bg_bar_black_bottom;
	private LinearLayout llDelete;
	private TextView txtDelete;
	/**
	 * Number of rows currently checked in delete mode; it is reset to 0 each time delete mode is
	 * entered.
	 */
	private int deleteCount;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The name chosen here keeps this list's read marks apart from those of other lists.
		reader_local = new Reader(this, "readed_dispatched_companylist");
		MainApp.getInstance().reader = reader_local;

		setContentView(R.layout.dispatched_company_list);

		companyListAdapter = new DispatchedCompanyListAdapter();
		setListAdapter(companyListAdapter);

		listView = (PullToRefreshListView) getListView();
		// Pull-to-refresh restarts at page 1, and the search result then clears the adapter before
		// adding rows. It is ignored while a load is running.
		listView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (!isLoading) {
					isLoading = true;
					page = 1;
					query.put("page", String.valueOf(page));
					query.put("taskName", "doSearch");
					new DoBackgroundTask().execute(query);
				}
			}
		});

		getListView().setOnScrollListener(new EndlessScrollListener());

		bg_bar_black_bottom = (ImageView)findViewById(R.id.bg_bar_black_bottom);
		llDelete = (LinearLayout)findViewById(R.id.llDelete);
		txtDelete = (TextView)findViewById(R.id.txtDelete);
		
		// For these two statuses the tabs show zero counts and no handlers, query or fetch are set
		// up. isLoading stays true, so refresh and endless scrolling never start a search.
		if (MainApp.getInstance().currentUser.getSwitchStatus().equals("my104")
				|| MainApp.getInstance().currentUser.getSwitchStatus().equals("leads")) {
			MainApp.getInstance().browsedCompanyListTabTextView.setText(getString(R.string.BrowsedCompanyListTabTitle_1));
			MainApp.getInstance().browsedCompanyListTabTextView_count.setText("(0)");
			 
			MainApp.getInstance().dispatchedCompanyListTabTextView.setText(getString(R.string.BrowsedCompanyListTabTitle_2));
			MainApp.getInstance().dispatchedCompanyListTabTextView_count.setText("(0)");
			
			isRightRole = false;
		} else {
			// Swaps in the pressed background; returning false lets the click still reach the
			// click listener.
			llDelete.setOnTouchListener(new OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						llDelete.setBackgroundResource(R.drawable.bg_but_4txt_red_r);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						llDelete.setBackgroundResource(R.drawable.bg_but_4txt_red);
					}
					return false;
				}
			});
			
			// Splits the rows by their deleted flag: custnos flagged "1" are joined with commas
			// and the rest, including a null placeholder, are kept. Example: rows 11 (1), 22 (0),
			// 33 (1) and null give "11,33," and the kept list [22, null].
			llDelete.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Disabled while the click is handled so a second tap cannot send the same
					// delete twice.
					llDelete.setEnabled(false);
					if (deleteCount > 0) {
						List<DispatchedCompany> newCompanyList = new ArrayList<DispatchedCompany>();
						
						List<DispatchedCompany> companyList = companyListAdapter.companyList;
						StringBuffer no_list = new StringBuffer();
						for (DispatchedCompany company : companyList) {
							if (company != null 
									&& company.getDeleted().equals("1")) {
								no_list.append(company.getCustno()).append(",");
							} else {
								newCompanyList.add(company);
							}
						}
						if (no_list.length() > 0) {
							// The tab count and the adapter are updated before the server call;
							// a failed delete offers to reload the list from page 1.
							totalCount = totalCount - deleteCount;
							MainApp.getInstance().dispatchedCompanyListTabTextView.setText(getString(R.string.BrowsedCompanyListTabTitle_2));
							MainApp.getInstance().dispatchedCompanyListTabTextView_count.setText("(" + totalCount + ")");
							
							companyListAdapter.companyList.clear();
							companyListAdapter.companyList.addAll(newCompanyList);
							
							// Drops the trailing comma, so the request gets "11,33" rather than
							// "11,33,".
							no_list.deleteCharAt(no_list.length()-1);
							// The shared query keeps its other entries, such as "page", which the
							// delete call also receives.
							query.put("taskName", "doDelete");
							query.put("no", no_list.toString());
							new DoBackgroundTask().execute(query);
						}
					}
					// Delete mode is left whether or not anything was deleted.
					doCancel();
					llDelete.setEnabled(true);
					gaUtil.trackEvent("act_delete_record_dispatch", "record_dispatch");
				}
			});
			
			// Fixed request fields are set once here; later tasks only change "page", "taskName"
			// and the item keys. The device hash is sent under both MainApp's key and "device_id".
			query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
			query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
			query.put("device_id", MainApp.getInstance().device_id_hash);
			query.put("device_type", "1");
			query.put("app_version", MainApp.getInstance().versionName);
			query.put("page", String.valueOf(page));
			query.put("pgsz", MainApp.getInstance().pageSize);
			query.put("taskName", "doSearch");

			// The loading dialog opened here is closed by hideLoadingDialog in onPostExecute.
			isLoading = true;
			showLoadingDialog(R.string.MsgLoading);
			new DoBackgroundTask().execute(query);

			// Cleared so that onResume does not jump to a row chosen in another list.
			MainApp.getInstance().selectedPosition = -1;
			MainApp.getInstance().listActivity = null;

			// mListView is set only in this branch; onResume and the placeholder sizing in getView
			// read it.
			mListView = getListView();
			mListView.setFadingEdgeLength(0);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Records this class as the paused screen, except when the pause came from the left menu,
		// where MainApp.class is stored so the check in onResume does not match.
		MainApp.getInstance().pause_activity_class = DispatchedCompanyListActivity.class;
		if (MainApp.getInstance().isClickFromLeftMenu) {
			MainApp.getInstance().isClickFromLeftMenu = false;
			MainApp.getInstance().pause_activity_class = MainApp.class;
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().reader = reader_local;
		MainApp.getInstance().resume_activity_class = DispatchedCompanyListActivity.class;

		// A logged-out user never sees the list; the activity closes at once.
		if (!MainApp.getInstance().isLogin()) {
			finish();
		} else {
			// 檢查是否要被pause
			if (MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class 
					&& !MainApp.getInstance().isChecking) {
				// isChecking stops a second sync from starting while one is still running.
				MainApp.getInstance().isChecking = true;
				showLoadingDialog(R.string.MsgLoading);
				// SyncBackgroundTask is run with an array holding one null map.
				new SyncBackgroundTask(this).execute(new Map[]{null});
			}

			// Rows are rebound so read backgrounds and star states changed on other screens show
			// up.
			companyListAdapter.notifyDataSetChanged();

			AlexaUtil.sendAlexa();
			gaUtil.trackPage("record_dispatch");

			getListView().invalidateViews();

			if (MainApp.getInstance().top_transparent_t2 != null
					&& MainApp.getInstance().btnEditMode != null) {
				// The transparent view over the shared edit button only changes that button's
				// background on press; returning false lets the click listener run.
				MainApp.getInstance().top_transparent_t2.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							MainApp.getInstance().btnEditMode.setBackgroundResource(R.drawable.bg_but_2txt_r);
						} else if(event.getAction() == MotionEvent.ACTION_UP) {
							MainApp.getInstance().btnEditMode.setBackgroundResource(R.drawable.bg_but_2txt);
						}
						return false;
					}
				});
				// Toggles delete mode. Entering it clears every row's deleted flag, resets the
				// count, turns off pull-to-refresh, shows the bottom bar and gives the list a 50dp
				// bottom margin so the bar does not cover the last rows.
				MainApp.getInstance().top_transparent_t2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (isDeleteMode) {
							doCancel();
							gaUtil.trackEvent("act_cancel_record_dispatch", "record_dispatch");
						} else {
							isDeleteMode = true;
							listView.setIsCanRefresh(false);
							deleteCount = 0;
							MainApp.getInstance().btnEditMode.setText(getString(R.string.BtnCancel));
							txtDelete.setText(getString(R.string.BtnDelete));
							
							List<DispatchedCompany> companyList = companyListAdapter.companyList;
							for (DispatchedCompany company : companyList) {
								if (company != null) {
									company.setDeleted("0");
								}
							}
							companyListAdapter.notifyDataSetChanged();
							
							bg_bar_black_bottom.setVisibility(View.VISIBLE);
							llDelete.setVisibility(View.VISIBLE);
							
							RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				            		LayoutParams.MATCH_PARENT,
				            		LayoutParams.MATCH_PARENT
				            );
				    		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				    		lp.setMargins(0, 0, 0, MainApp.getInstance().dpToPix(50));
				            getListView().setLayoutParams(lp);
						}
					}
				});
			}
			// Each resume starts outside delete mode.
			doCancel();
			// List positions run one ahead of adapter indices, as onListItemClick's position - 1
			// shows, so the stored index is shifted back by one before selecting.
			if(MainApp.getInstance().selectedPosition > -1){
				mListView.setSelection(MainApp.getInstance().selectedPosition + 1);
				MainApp.getInstance().selectedPosition = -1;
			}
		}
	}

	@Override
	protected void onListItemClick(ListView l, final View v, final int position, final long id) {
		// Position is shifted by one against companyList; for example, position 3 opens
		// companyList.get(2). The placeholder (id -104) and closed companies with a job count of
		// "0" do nothing.
		if ((position - 1 >= 0
				&& position - 1 <= companyListAdapter.companyList.size() - 1) && id != -104 
				&& !companyListAdapter.companyList.get(position - 1).getJobCount().equals("0")) {

			v.setBackgroundColor(getResources().getColor(R.color.light_gray));
			// Marks the company as read and greys the row at once instead of waiting for a rebind.
			MainApp.getInstance().reader.insert(String.valueOf(id));

			Intent intent = new Intent(this, CompanyDetailActivity.class);
			intent.putExtra("custno", String.valueOf(id));
			intent.putExtra("c", companyListAdapter.companyList.get(position - 1).getC());
			intent.putExtra("enableFling", true);

			startActivity(intent);
			
			// selectedPosition lets onResume scroll back to this row; the other values are left in
			// MainApp for other screens.
			MainApp.getInstance().selectedPosition = position - 1;
			MainApp.getInstance().listActivity = this;
			MainApp.getInstance().listPos = position - 1;
			MainApp.getInstance().starView = (ImageView)v.findViewById(R.id.star);
			
			// Copies this row's saved flag onto the cached company, if one is cached.
			if (CompanyProxy.getInstance().findCompanyWithCache() != null) {
				CompanyProxy.getInstance().findCompanyWithCache().setSaved(companyListAdapter.companyList.get(position - 1).getSaved());
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		dismissLoadingDialog();
	}

	@Override
	public void onBackPressed() {
		// Back is handled by the parent activity instead of closing this one.
		getParent().onBackPressed();
	}

	
    private boolean isDeleteMode;
	/**
	 * Leaves delete mode: turns refresh back on, restores the edit button label, hides the bottom
	 * bar and removes the list's bottom margin. Deleted flags are left as they are; entering
	 * delete mode clears them.
	 */
	private void doCancel() {
		isDeleteMode = false;
		listView.setIsCanRefresh(true);
		
		companyListAdapter.notifyDataSetChanged();

		if (MainApp.getInstance().btnEditMode != null) {
			MainApp.getInstance().btnEditMode.setText(getString(R.string.BtnEditMode));
		}
		
		bg_bar_black_bottom.setVisibility(View.INVISIBLE);
		llDelete.setVisibility(View.INVISIBLE);
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
        		LayoutParams.MATCH_PARENT,
        		LayoutParams.MATCH_PARENT
        );
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        getListView().setLayoutParams(lp);
	}
	
	/**
	 * Requests the next page when the user scrolls near the end of the list.
	 */
	private class EndlessScrollListener implements OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
			boolean isTotalItemAllOutside = false;
			if (companyListAdapter.companyList.size() > 0) {
				if (companyListAdapter.companyList.get(companyListAdapter.companyList.size() - 1) == null) {
					isTotalItemAllOutside = true;
				}
			}
			// Loads only when idle, when at least a page's worth of items is shown, and when items
			// are still fewer than the total plus one, plus one more if a placeholder ends the
			// list. For example, with a total of 45 and a placeholder the limit is 47. It then
			// fires once the last visible item reaches totalItemCount - 4.
			if (!isLoading
				&& totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSize)
				&& totalItemCount < result.getTotalCount() + 1 + (isTotalItemAllOutside ? 1 : 0) //列表是否全show出來
				&& (firstVisibleItem + visibleItemCount >= (totalItemCount) - 4)) {
				isLoading = true;
				// page is set from loadedPage, not from page + 1, so a page whose fetch failed is
				// requested again.
				query.put("page", String.valueOf(page = loadedPage + 1));
				query.put("taskName", "doSearch");
				new DoBackgroundTask().execute(query);
				AlexaUtil.sendAlexa();
			}
		}
		
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			
		}
	}

	private class DispatchedCompanyListAdapter extends BaseAdapter {

		/**
		 * Rows in display order; the last entry may be null as a placeholder for loading or
		 * filler.
		 */
		List<DispatchedCompany> companyList = new ArrayList<DispatchedCompany>();
		LayoutInflater mInflater;

		public DispatchedCompanyListAdapter() {
			mInflater = LayoutInflater.from(DispatchedCompanyListActivity.this);
		}

		@Override
		public int getCount() {
			return companyList.size();
		}
		
		@Override
		public Object getItem(int position) {
			return companyList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Parses custno as a long; the null placeholder gets -104, which onListItemClick
			// skips.
			return companyList.get(position) != null ? Long.parseLong(companyList.get(position).getCustno()) : -104;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// A new row view is inflated and its children are cached in a ViewHolder stored as the
			// view's tag.
			if (convertView == null) {
				System.out.println("convertView == null");
				convertView = mInflater.inflate(R.layout.dispatched_company_list_item, null);
				holder = new ViewHolder();
				holder.checkDelete = (CheckBox) convertView.findViewById(R.id.checkDelete);
				holder.transparent_t1 = (TextView)convertView.findViewById(R.id.transparent_t1);
				holder.star = (ImageView) convertView.findViewById(R.id.star);
				holder.transparent_t2 = (TextView) convertView.findViewById(R.id.transparent_t2);
				holder.t1 = (TextView) convertView.findViewById(R.id.t1);
				holder.t2 = (TextView) convertView.findViewById(R.id.t2);
				holder.t3 = (TextView) convertView.findViewById(R.id.t3);
				holder.t4 = (TextView) convertView.findViewById(R.id.t4);
				holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				holder.divider = convertView.findViewById(R.id.item_divider);
				holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			} 
			// A recycled view without a ViewHolder tag is replaced by a freshly inflated one.
			if (holder == null) {
				System.out.println("holder == null");
				convertView = mInflater.inflate(R.layout.dispatched_company_list_item, null);
				holder = new ViewHolder();
				holder.checkDelete = (CheckBox) convertView.findViewById(R.id.checkDelete);
				holder.transparent_t1 = (TextView)convertView.findViewById(R.id.transparent_t1);
				holder.star = (ImageView) convertView.findViewById(R.id.star);
				holder.transparent_t2 = (TextView) convertView.findViewById(R.id.transparent_t2);
				holder.t1 = (TextView) convertView.findViewById(R.id.t1);
				holder.t2 = (TextView) convertView.findViewById(R.id.t2);
				holder.t3 = (TextView) convertView.findViewById(R.id.t3);
				holder.t4 = (TextView) convertView.findViewById(R.id.t4);
				holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				holder.divider = convertView.findViewById(R.id.item_divider);
				holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);

				convertView.setTag(holder);
			}

			// Layout params are reset on every bind because the placeholder branch may have given
			// this recycled view a custom height.
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					LayoutParams.MATCH_PARENT, 
					LayoutParams.MATCH_PARENT
			));
			
			final CheckBox checkDelete = holder.checkDelete;
			final ImageView star = holder.star;
			final TextView transparent_t2 = holder.transparent_t2;
			// Stops any spinner rotation left on a recycled row's star.
			star.clearAnimation();
			
			final DispatchedCompany company = companyList.get(position);
			if (company != null) {
				// Rows already opened get a light grey background and the rest white; recycled
				// views need both branches.
				if (MainApp.getInstance().reader.isReaded(company.getCustno())) {
					convertView.setBackgroundColor(getResources().getColor(R.color.light_gray));
				} else {
					convertView.setBackgroundColor(getResources().getColor(R.color.white));
				}
				
				if (company.getSaved().equals("1")) {
					star.setImageResource(R.drawable.ill_star);
				} else {
					star.setImageResource(R.drawable.ill_star_o);
				}
				holder.t1.setText(company.getName());
				holder.t2.setText(company.getIndustry() + "、" + company.getArea());
				holder.t3.setText(Dater.parse(company.getMatchDate()));

                // 關閉的公司
                if (company.getJobCount().equals("0")) {
                    holder.arrow.setVisibility(View.INVISIBLE);
                    holder.t1.setTextColor(getResources().getColor(R.color.list_title_gray));
                    holder.t2.setTextColor(getResources().getColor(R.color.list_content_gray));
                    holder.t3.setTextColor(getResources().getColor(R.color.list_content_gray));
                    holder.t4.setText(getString(R.string.TextCompanyAlreadyClosed));
                } else {
                    holder.arrow.setVisibility(View.VISIBLE);
                    holder.t1.setTextColor(getResources().getColor(R.color.list_title_blue));
                    holder.t2.setTextColor(getResources().getColor(R.color.list_content_black));
                    holder.t3.setTextColor(getResources().getColor(R.color.list_content_black));
                    holder.t4.setText("");
                }

                // Tapping the left area toggles the checkbox, and the deleted flag and deleteCount
                // follow it. The label shows the count in brackets, such as "(2)", while it is
                // above zero.
                holder.transparent_t1.setOnClickListener(new OnClickListener() {
    				@Override
    				public void onClick(View v) {
    					checkDelete.setChecked(!checkDelete.isChecked());
    					if (checkDelete.isChecked()) {
    						company.setDeleted("1");
    						deleteCount++;
    					} else {
    						company.setDeleted("0");
    						deleteCount--;
    					}
    					
                        if (deleteCount > 0){
                            txtDelete.setText(getString(R.string.BtnDelete) + "(" + deleteCount + ")");
                        }else{
                        	txtDelete.setText(getString(R.string.BtnDelete));
                        }
                    }
                });

				// Tapping the star disables its tap area and spins the star until onPostExecute.
				// It sends unsave for a saved company and save otherwise, removing the opposite
				// key so a value from an earlier tap is not sent along.
				transparent_t2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						transparent_t2.setEnabled(false);
						star.setImageResource(R.drawable.spinner_black_20);
						Animation rotation = AnimationUtils.loadAnimation(DispatchedCompanyListActivity.this, R.anim.my_rotate);
						rotation.setRepeatCount(Animation.INFINITE);
						star.startAnimation(rotation);
						
						if (company.getSaved().equals("1")) { //call unsave
							query.put("taskName", "doUnSave");
							query.remove("custno");
							query.put("unsave", company.getCustno());
						} else { //call save
							query.put("taskName", "doSave");
							query.remove("unsave");
							query.put("custno", company.getCustno());
							
							gaUtil.trackEvent("act_buffet_company_star", "record_dispatch");
						}
						// Position is sent so onPostExecute can find this row's views and list
						// entry.
						query.put("itemPosition", String.valueOf(position));
						
						starViewMap.put(String.valueOf(position), star);
						transparentViewMap.put(String.valueOf(position), transparent_t2);
						new DoBackgroundTask().execute(query);
					}
				});
				// In delete mode the star cannot be tapped, the checkbox follows the deleted flag,
				// the star and its tap area move right of the checkbox, and a grey star shows the
				// saved state.
				if (isDeleteMode) {
					transparent_t2.setEnabled(false);
					
					if (company.getDeleted().equals("1")) {
						checkDelete.setChecked(true);
					} else {
						checkDelete.setChecked(false);
					}

					checkDelete.setVisibility(View.VISIBLE);
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
							MainApp.getInstance().dpToPix(48), 
							MainApp.getInstance().dpToPix(48)
					);
					lp.addRule(RelativeLayout.RIGHT_OF, R.id.checkDelete);
					lp.addRule(RelativeLayout.CENTER_VERTICAL);
					lp.setMargins(
							MainApp.getInstance().dpToPix(10), 
							0, 
							0, 
							0
					);
					star.setLayoutParams(lp);
					
					RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
						    MainApp.getInstance().dpToPix(60), 
						    MainApp.getInstance().dpToPix(60)
					);
					lp1.addRule(RelativeLayout.RIGHT_OF, R.id.checkDelete);
					lp1.addRule(RelativeLayout.CENTER_VERTICAL);
					lp1.setMargins(
							MainApp.getInstance().dpToPix(10), 
							0, 
							0, 
							0
					);
					transparent_t2.setLayoutParams(lp1);
					
					if (company.getSaved().equals("1")) {
						star.setImageResource(R.drawable.ill_star_gray);
					} else {
						star.setImageResource(R.drawable.ill_star_o_gray);
					}
				} else {
					// In normal mode the star and its tap area go back to the left edge and the
					// checkbox is hidden.
					transparent_t2.setEnabled(true);
					
					checkDelete.setVisibility(View.INVISIBLE);

					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
							MainApp.getInstance().dpToPix(48), 
							MainApp.getInstance().dpToPix(48)
					);
					lp.addRule(RelativeLayout.CENTER_VERTICAL);
					lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					lp.setMargins(
							MainApp.getInstance().dpToPix(10), 
							0, 
							0, 
							0
					);
					star.setLayoutParams(lp);
					
					RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
						    MainApp.getInstance().dpToPix(60), 
						    MainApp.getInstance().dpToPix(60)
					);
					lp1.addRule(RelativeLayout.CENTER_VERTICAL);
					lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					transparent_t2.setLayoutParams(lp1);
				}
				
				// Each child is made visible again because a recycled placeholder view may have
				// hidden it.
				holder.transparent_t1.setVisibility(View.VISIBLE);
				star.setVisibility(View.VISIBLE);
				transparent_t2.setVisibility(View.VISIBLE);
				holder.t1.setVisibility(View.VISIBLE);
				holder.t2.setVisibility(View.VISIBLE);
				holder.t3.setVisibility(View.VISIBLE);
				holder.t4.setVisibility(View.VISIBLE);
				holder.progress_circular.setVisibility(View.INVISIBLE);
				holder.divider.setVisibility(View.VISIBLE);
			} else {
				// Placeholder row: its content is hidden, and it becomes either a loading spinner
				// or filler.
				convertView.setBackgroundColor(getResources().getColor(R.color.white));
				checkDelete.setVisibility(View.INVISIBLE);
				
				holder.transparent_t1.setVisibility(View.INVISIBLE);
				star.setVisibility(View.INVISIBLE);
				transparent_t2.setVisibility(View.INVISIBLE);
				holder.t1.setVisibility(View.INVISIBLE);
				holder.t2.setVisibility(View.INVISIBLE);
				holder.t3.setVisibility(View.INVISIBLE);
				holder.t4.setVisibility(View.INVISIBLE);
				holder.arrow.setVisibility(View.INVISIBLE);
				holder.divider.setVisibility(View.INVISIBLE);
				// A spinner is shown while pages beyond the requested one remain; for example,
				// page 2 of 3 gives 1 < 3.
				if (page - 1 >= 1 && (page - 1 < result.getTotalPage())) {
					holder.progress_circular.setVisibility(View.VISIBLE);
				} else if (result.getTotalCount() >= 0
					&& result.getTotalCount() <= V_COUNT) {
					holder.progress_circular.setVisibility(View.INVISIBLE);
					int listViewHeight = mListView.getMeasuredHeight();
					// Measuring with unspecified specs (0, 0) gives the row's natural height for
					// the calculation.
					convertView.measure(0, 0);
					int itemHeight = convertView.getMeasuredHeight();
					if (listViewHeight > 0 && itemHeight > 0) {
						int totalItemHeight = itemHeight*(companyListAdapter.getCount()-1);
						if (totalItemHeight >= listViewHeight) {
							convertView.setLayoutParams(new AbsListView.LayoutParams(
								LayoutParams.MATCH_PARENT, 
								1
							));
							
						} else {
							convertView.setLayoutParams(new AbsListView.LayoutParams(
								LayoutParams.MATCH_PARENT, 
								listViewHeight - totalItemHeight
							));
						}
					}
				}
			}

			return convertView;
		}

		class ViewHolder {
			CheckBox checkDelete;
			TextView transparent_t1;
			ImageView star;
			TextView transparent_t2;
			TextView t1;
			TextView t2;
			TextView t3;
			TextView t4;
			ImageView arrow;
			View divider;
			ProgressBar progress_circular;
		}
	}

	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {

		/**
		 * Snapshot of the request; onPostExecute reads taskName, page and itemPosition from it
		 * rather than from the shared map, which the UI thread may have changed since.
		 */
		private Map<String, String> mQuery = new HashMap<String, String>();
		
		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			// The shared query is copied so later edits on the UI thread do not change this
			// running request.
			mQuery = (Map<String, String>) ((HashMap<String, String>) query[0]).clone();
			// Any E104RemoteException turns into a false result. The call results are written into
			// activity fields that onPostExecute reads.
			Boolean isTaskSuccess = true;
			try {
				if (mQuery.get("taskName").equals("doSearch")) {
					result = CompanyProxy.getInstance().fetchDispatchedList(mQuery);
				} else if (mQuery.get("taskName").equals("doSave")) {
					saveMsg = CompanyProxy.getInstance().save(mQuery);
				} else if (mQuery.get("taskName").equals("doUnSave")) {
					isUnSaveSuccess = CompanyProxy.getInstance().unsave(mQuery);
				} else if (mQuery.get("taskName").equals("doDelete")) {
					CompanyProxy.getInstance().removeDispatchedListItem(mQuery);
				}
			} catch (E104RemoteException ee) {
				isTaskSuccess = false;
			}
			return Boolean.valueOf(isTaskSuccess);
		}

		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			if (mQuery.get("taskName").equals("doSearch")) {
				if (isTaskSuccess) {
					// An empty or missing error number means the search succeeded.
					if (result.getErrorNo() == null || result.getErrorNo().length() == 0) {
						
						totalCount = result.getTotalCount();
						MainApp.getInstance().dispatchedCompanyListTabTextView.setText(getString(R.string.BrowsedCompanyListTabTitle_2));
						MainApp.getInstance().dispatchedCompanyListTabTextView_count.setText("(" + totalCount + ")");
		
						@SuppressWarnings("unchecked")
						List<DispatchedCompany> companyList = result.getList();
		
						// The fetched custnos are joined with commas and handed to the reader;
						// nothing is passed for an empty page.
						StringBuffer noList = new StringBuffer();
						for (DispatchedCompany company : companyList) {
							if (company != null) {
								noList.append(company.getCustno()).append(",");
							}
						}
						if (noList.length() > 0) {
							noList.deleteCharAt(noList.length() - 1);
							MainApp.getInstance().reader.setReadList(noList.toString());
						}
		
						// loadedPage comes from the page this request actually asked for.
						loadedPage = Integer.parseInt(mQuery.get("page"));
						// The check uses the activity's current page field, so a search started as
						// page 1 replaces the whole list.
						if (page == 1) {
							companyListAdapter.companyList.clear();
						}
		
						// A null placeholder is added after the new rows when more pages remain or
						// when the total is from 0 to 20.
						if (page < result.getTotalPage()) {
							companyList.add(null);
						} else if (result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT) {
							companyList.add(null);
						}
		
						// Asks the tab activity to show its save tip when there are results and
						// either tip preference is still false; any exception is ignored.
						if (result.getTotalCount() > 0) {
							try {
								SharedPreferences settings = getSharedPreferences("M104", MODE_PRIVATE);
								if (settings.getBoolean("showSlideTip", false) == false
									|| settings.getBoolean("showSaveTip", false) == false) {
									BrowsedCompanyListTabActivity.showSaveTip();
								}
							} catch (Exception e) {
							}/* ignored */
						}
						// Any old trailing placeholder is removed before the new rows are added,
						// so at most one null entry ends the list.
						if (companyListAdapter.companyList.size() > 0
							&& companyListAdapter.companyList.get(companyListAdapter.companyList.size() - 1) == null) {
							companyListAdapter.companyList.remove(companyListAdapter.companyList.size() - 1);
						}
						companyListAdapter.companyList.addAll(companyList);
						companyListAdapter.notifyDataSetChanged();
						
						// The edit button is shown only for users whose role allows the list.
						if (MainApp.getInstance().btnEditMode != null) {
							if (isRightRole) {
								MainApp.getInstance().btnEditMode.setVisibility(View.VISIBLE);
							} else {
								MainApp.getInstance().btnEditMode.setVisibility(View.GONE);
							}
						}
					} else {
						// Error "309" logs the user out, stores the server message for the login
						// screen and opens the login form.
						if (result
							.getErrorNo() != null && result.getErrorNo().length() > 0 
							&& result.getErrorNo().equals("309")) {
							MainApp.getInstance().logout(DispatchedCompanyListActivity.this);
							MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = result.getErrorMsg();
							startActivity(new Intent(DispatchedCompanyListActivity.this, ACLoginFormActivity.class));
						}
					}
				} else {
					// The retry runs the shared query as it is now.
					showAlertDialog(
						R.string.MsgAlertDefaultTitle,
						R.string.MsgAlertError,
						R.string.MsgAlertReload,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								showLoadingDialog(R.string.MsgLoading);
								new DoBackgroundTask().execute(query);
							}
						}, -1,
						null
					);
				}
				// isLoading is cleared and the refresh header reset after any search outcome,
				// including errors.
				isLoading = false;
				((PullToRefreshListView) getListView()).onRefreshComplete();
			} else if (mQuery.get("taskName").equals("doSave")) {
				// Views are looked up by the position sent with the request; the tap area is
				// enabled again and the spinner stopped before the outcome is shown.
				final ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				final TextView transparentView = transparentViewMap.get(mQuery.get("itemPosition"));
				transparentView.setEnabled(true);
				starView.clearAnimation();
				if (isTaskSuccess) {
					// An empty save message means saved: the list entry is flagged "1" and the
					// star filled. Otherwise the message is shown and the star left empty.
					if (saveMsg.length() == 0) {
						companyListAdapter.companyList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSaved("1");
						starView.setImageResource(R.drawable.ill_star);
					} else {
						starView.setImageResource(R.drawable.ill_star_o);
						showAlertDialog(
							R.string.MsgAlertDefaultTitle,
							saveMsg,
							R.string.MsgAlertOk,
							null, -1, 
							null
						);
					}
				} else {
					starView.setImageResource(R.drawable.ill_star_o);
					showAlertDialog(
						R.string.MsgAlertDefaultTitle,
						R.string.MsgAlertError,
						R.string.MsgAlertReload,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								showLoadingDialog(R.string.MsgLoading);
								new DoBackgroundTask().execute(query);
							}
						}, -1,
						null
					);
				}
			} else if (mQuery.get("taskName").equals("doUnSave")) {
				// Mirrors the save case. A refused unsave restores the filled star without an
				// alert, while a remote failure shows the retry dialog.
				final ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				final TextView transparentView = transparentViewMap.get(mQuery.get("itemPosition"));
				transparentView.setEnabled(true);
				starView.clearAnimation();
				if (isTaskSuccess) {
					if (isUnSaveSuccess) {
						companyListAdapter.companyList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSaved("0");
						starView.setImageResource(R.drawable.ill_star_o);
					} else {
						starView.setImageResource(R.drawable.ill_star);
					}
				} else {
					starView.setImageResource(R.drawable.ill_star);
					showAlertDialog(
						R.string.MsgAlertDefaultTitle,
						R.string.MsgAlertError,
						R.string.MsgAlertReload,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								showLoadingDialog(R.string.MsgLoading);
								new DoBackgroundTask().execute(query);
							}
						}, -1,
						null
					);
				}
			} else if (mQuery.get("taskName").equals("doDelete")) {
				// Only a failed delete is handled; on success the list already updated in the
				// click handler stands.
				if (!isTaskSuccess) {
					showAlertDialog(
						R.string.MsgAlertDefaultTitle,
						R.string.MsgAlertError,
						R.string.MsgAlertReload,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								showLoadingDialog(R.string.MsgLoading);
								// The list is fetched again from page 1 so it matches the server.
								isLoading = true;
								page = 1;
								query.put("page", String.valueOf(page));
								query.put("taskName", "doSearch");
								new DoBackgroundTask().execute(query);
							}
						}, -1,
						null
					);
				}
			}

			// Runs for every task type, closing any loading dialog opened before the request.
			hideLoadingDialog();
		}
	}

	@Override
	public List<?> getList() {
		// Tells MainApp which entity type the returned list holds before handing out the live
		// list, which may end with a null placeholder.
		MainApp.getInstance().companyClassType = DispatchedCompany.class;
		return companyListAdapter.companyList;
	}

	@Override
	public int getTotalPage() {
		// Taken from the last search result.
		return result.getTotalPage();
	}

	@Override
	public void doNextPage() {
		isLoading = true;
		query.put("page", String.valueOf(page = loadedPage + 1));
		query.put("taskName", "doSearch");
		new DoBackgroundTask().execute(query);
	}
}
