/*
 * Shows the signed-in user's browsing history of companies as a paged list with pull-to-refresh,
 * endless scrolling, per-row save stars, a multi-select delete mode and video ads mixed in among
 * the rows. Every network call runs through DoBackgroundTask, which picks its job from the
 * "taskName" entry of a copied query map and writes its outcome into shared fields (result,
 * videoAdResult, saveMsg, isUnSaveSuccess, dispatchedCompanyCount) that onPostExecute then reads
 * on the UI thread. A successful search goes through setDataList, which merges the page into the
 * adapter's list, inserts ad rows and keeps a single trailing null row that the adapter draws as a
 * loading spinner. The page counter and the isLoading flag decide which page is asked for next and
 * keep a new fetch from starting while one is running. Tab titles, counts, the edit button and the
 * app-wide read-history reader are shared through MainApp, so this screen updates them as its data
 * changes.
 */
package com.m104.browse;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.e104.AdProxy;
import com.e104.CompanyProxy;
import com.e104.entity.ad.VideoAd;
import com.e104.entity.company.BrowsedCompany;
import com.e104.exception.E104RemoteException;
import com.e104.http.HttpClient;
import com.m104.BaseListActivity;
import com.m104.CompanyDetailActivity;
import com.m104.login.ACLoginFormActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.player.VideoPlayerActivity;
import com.m104.util.AlexaUtil;
import com.m104.util.Dater;
import com.m104.util.Reader;
import com.m104.util.SyncBackgroundTask;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowsedCompanyListActivity extends BaseListActivity {
    /**
     * Owns the list that is shown; its contents can hold company rows, ad-only rows and one
     * trailing null row used as the loading indicator.
     */
    private BrowsedCompanyListAdapter companyListAdapter;
    /**
     * Star icon and tap overlay of the row whose save or unsave is in flight, keyed by the row
     * position as a string, so onPostExecute can restore the right views once the reply comes
     * back.
     */
    private Map<String, ImageView> starViewMap = new HashMap<String, ImageView>();
    private Map<String, TextView> transparentViewMap = new HashMap<String, TextView>();

    private PtrFrameLayout mPtrFrameLayout;

    /**
     * Reply text from the last save call; an empty value is treated as success in onPostExecute.
     */
    private String saveMsg = "";
    private boolean isUnSaveSuccess;

    private ListView listView;
    private ListView mListView;
    /**
     * While true, each row shows a checkbox, its star is greyed and cannot be tapped, and
     * pull-to-refresh is blocked through canRefresh.
     */
    private boolean isDeleteMode;
    private LinearLayout llDelete;
    private TextView txtDelete;
    /**
     * Number of rows the user has ticked in delete mode; it rises and falls with each checkbox
     * toggle and is reset when delete mode is entered.
     */
    private int deleteCount;
    private RelativeLayout bg_bar_black_bottom;
    /**
     * Becomes false for the "my104" and "leads" switch statuses, in which case setDataList hides
     * the edit button.
     */
    private boolean isRightRole = true;
	/**
	 * Total number of browsed companies reported by the server, lowered locally by deleteCount
	 * after a delete so the tab count updates without a reload.
	 */
	private int totalCount;
	private Reader reader_local;
	/**
	 * Starts true so the scroll listener cannot ask for a second page before the first search has
	 * returned; it is cleared once a search finishes, whether it succeeded or failed.
	 */
	private boolean isLoading = true;
	private boolean canRefresh = true;
	/**
	 * Count of dispatched companies, fetched only together with page 1 and shown on the second
	 * tab.
	 */
	private int dispatchedCompanyCount;
	/**
	 * Number of ad rows inserted into the adapter's list since the last page-1 load; the scroll
	 * listener adds it to the expected row total.
	 */
	private int addAdJobCount=0;
	private com.e104.Result<List<BrowsedCompany>> result;
	private com.e104.Result<VideoAd> videoAdResult;
    /**
     * Largest total count for which the footer row is still added when no further page remains,
     * and the limit the adapter uses when deciding to hide its spinner.
     */
    private static final int V_COUNT = 20;
	/**
	 * Builds the list, pull-to-refresh and delete bar, then, unless the user's switch status is
	 * "my104" or "leads", wires the delete button and starts the first page-1 search. For those
	 * two statuses only the tab titles are set, with zero counts, and nothing is fetched.
	 */
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    // The read-history store for this list is published as the app-wide reader, which the
	    // adapter and the item click handler go through.
	    reader_local = new Reader(this, "readed_browsed_companylist");
	    MainApp.getInstance().reader = reader_local;
	    
	    setContentView(R.layout.browsed_company_list);
		companyListAdapter = new BrowsedCompanyListAdapter();
		setListAdapter(companyListAdapter);
	    listView = getListView();
	    
	    mPtrFrameLayout = (PtrFrameLayout) findViewById(R.id.load_more_list_view_ptr_frame);
	    mPtrFrameLayout.setPtrHandler(new PtrHandler() {
				// Pull-down is allowed only outside delete mode and only when the list is scrolled
				// to its top.
				@Override
				public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
					return canRefresh ? PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header) : false;
				}

				// A pull starts a fresh page-1 search unless a load is already running; the shared
				// query is rewritten so later page requests carry on from page 1.
				@Override
				public void onRefreshBegin(PtrFrameLayout frame) {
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
	    bg_bar_black_bottom = (RelativeLayout)findViewById(R.id.bg_bar_black_bottom);
	    llDelete = (LinearLayout) findViewById(R.id.llDelete);
	    txtDelete = (TextView) findViewById(R.id.txtDelete);
	    
	    
	    if(MainApp.getInstance().currentUser.getSwitchStatus().equals("my104")||MainApp.getInstance().currentUser.getSwitchStatus().equals("leads")){
	    	
	    	 MainApp.getInstance().browsedCompanyListTabTextView.setText(getString(R.string.BrowsedCompanyListTabTitle_1));
				
	    	 MainApp.getInstance().browsedCompanyListTabTextView_count.setText("(" + 0 + ")");
	    	 
	    	 if (MainApp.getInstance().dispatchedCompanyListTabTextView != null) {
		    		MainApp.getInstance().dispatchedCompanyListTabTextView.setText(getString(R.string.BrowsedCompanyListTabTitle_2));				
			 }
			 if (MainApp.getInstance().dispatchedCompanyListTabTextView_count != null) {
		    		MainApp.getInstance().dispatchedCompanyListTabTextView_count.setText("(" + 0 + ")");
			 } 
	    	
	    	 isRightRole=false;
	    	 
	    }else{
	    	
	    llDelete.setOnTouchListener(new View.OnTouchListener() {			
				// Swaps the delete button's background while it is pressed; returning false lets
				// the click listener below still get the event.
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN){
		                   llDelete.setBackgroundResource(R.drawable.bg_but_4txt_red_r);
					}else if(event.getAction() == MotionEvent.ACTION_UP){
		                   llDelete.setBackgroundResource(R.drawable.bg_but_4txt_red);
					}
					return false;
				}
			});
	    
	    llDelete.setOnClickListener(new View.OnClickListener() {			
			// Collects the browse numbers of every ticked row, keeps the rest as the new local
			// list, and sends the numbers to the server as one comma-separated value. For example,
			// ticked rows with browse numbers 11 and 12 build "11,12," and the trailing comma is
			// dropped to give "11,12". The rows vanish from the list at once; delete mode is then
			// left whether or not anything was ticked.
			@Override
			public void onClick(View v) {
				llDelete.setEnabled(false);
				if (deleteCount > 0) {
					List<BrowsedCompany> newCompanyList = new ArrayList<BrowsedCompany>();
					List<BrowsedCompany> companyList = companyListAdapter.companyList;
					StringBuffer no_list = new StringBuffer();
					for (BrowsedCompany company: companyList) {
						if (company!=null&&company.getDeleted().equals("1")) {
							no_list.append(company.getBrowseNo()).append(",");
						} else {
							newCompanyList.add(company);
						}
					}
					
					if (no_list.length() > 0) {
						// Example: a total of 30 with 2 rows ticked leaves a tab count of "(28)".
						totalCount = totalCount - deleteCount;
						MainApp.getInstance().browsedCompanyListTabTextView.setText(getString(R.string.BrowsedCompanyListTabTitle_1));
						MainApp.getInstance().browsedCompanyListTabTextView_count.setText("(" + totalCount + ")");
						
						companyListAdapter.companyList.clear();
						companyListAdapter.companyList.addAll(newCompanyList);
						no_list.deleteCharAt(no_list.length() - 1);
						query.put("taskName", "doDelete");
						query.put("no", no_list.toString());
						new DoBackgroundTask().execute(query);
					}
				}
				doCancel();
				llDelete.setEnabled(true);
				gaUtil.trackEvent("act_delete_record_peruse","record_peruse");
			}
		});
        
            // Initial search query; the hashed device id is sent both under the key name held in
            // MainApp and under "device_id".
            query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
            query.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
            query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
            query.put("device_id", MainApp.getInstance().device_id_hash);
            query.put("device_type", "1");
            query.put("app_version", MainApp.getInstance().versionName);
            query.put("page", String.valueOf(page));
            query.put("pgsz", MainApp.getInstance().pageSize);
            query.put("taskName", "doSearch");
            isLoading = true;
            showLoadingDialog(R.string.MsgLoading);
            new DoBackgroundTask().execute(query);

            // Clears any remembered row so onResume does not scroll to a position left over from
            // another list.
            MainApp.getInstance().selectedPosition = -1;
            MainApp.getInstance().listActivity = null;
            
            mListView = getListView();
    	    mListView.setFadingEdgeLength(0);
	    }
	}    
	
	/**
	 * Records this screen as the paused one, so onResume can tell when the user comes back to the
	 * same screen. After a left-menu click MainApp.class is recorded instead, so the next resume
	 * does not run the sync.
	 */
	protected void onPause() {
        super.onPause();

        MainApp.getInstance().pause_activity_class = BrowsedCompanyListActivity.class;
        
        if(MainApp.getInstance().isClickFromLeftMenu){
        	MainApp.getInstance().isClickFromLeftMenu=false;
        	MainApp.getInstance().pause_activity_class=MainApp.class;
        }
    }
	
    /**
     * Closes the screen if the user is no longer logged in; otherwise it may run a sync, refreshes
     * the rows, rewires the shared edit button to this list and leaves delete mode.
     */
    protected void onResume() {
        super.onResume();
        
        // Points the app-wide reader back at this screen's history store each time the screen
        // returns to the front.
        MainApp.getInstance().reader = reader_local;
        
        MainApp.getInstance().resume_activity_class = BrowsedCompanyListActivity.class;
        if(!MainApp.getInstance().isLogin()){
			finish();
		}else{
			// The sync runs only when the screen that paused is the one now resuming, and the
			// isChecking flag keeps two syncs from overlapping.
			if(MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class && !MainApp.getInstance().isChecking){
				MainApp.getInstance().isChecking=true;
				showLoadingDialog(R.string.MsgLoading);
				new SyncBackgroundTask(this).execute((Map<String, String>) null);
			}
			companyListAdapter.notifyDataSetChanged();
			AlexaUtil.sendAlexa();
	        gaUtil.trackPage("record_peruse");
        getListView().invalidateViews();
        
        if(MainApp.getInstance().top_transparent_t2!=null && MainApp.getInstance().btnEditMode!=null){
	    MainApp.getInstance().top_transparent_t2.setOnTouchListener(new View.OnTouchListener() {			
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN){
		                 MainApp.getInstance().btnEditMode.setBackgroundResource(R.drawable.bg_but_2txt_r);
					}else if(event.getAction() == MotionEvent.ACTION_UP){
		                 MainApp.getInstance().btnEditMode.setBackgroundResource(R.drawable.bg_but_2txt);
					}
					return false;
				}
			});
        // The edit button toggles delete mode. Entering it clears every row's deleted flag, zeroes
        // the counter and shows the bottom delete bar; the list gets a 50dp bottom margin so its
        // last rows are not covered by that bar.
        MainApp.getInstance().top_transparent_t2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!isDeleteMode) {
						isDeleteMode = true;
						canRefresh = false;
						deleteCount = 0;
						
						MainApp.getInstance().btnEditMode.setText(getString(R.string.BtnCancel));
						txtDelete.setText(getString(R.string.BtnDelete));
						
						List<BrowsedCompany> companyList = companyListAdapter.companyList;
						for (BrowsedCompany company: companyList) {
							if (company!=null) {
								company.setDeleted("0");
							}
						}
						companyListAdapter.notifyDataSetChanged();
						bg_bar_black_bottom.setVisibility(View.VISIBLE);
						llDelete.setVisibility(View.VISIBLE);

						android.widget.RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.MATCH_PARENT,
								RelativeLayout.LayoutParams.MATCH_PARENT);
						lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
						lp.setMargins(0, 0, 0, MainApp.getInstance().dpToPix(50));
						getListView().setLayoutParams(lp);
					} else {
						doCancel();
						gaUtil.trackEvent("act_cancel_record_peruse","record_peruse");
					}
				}
			});
        }
        
        // Every resume leaves delete mode, so ticked rows are never carried across a trip to
        // another screen.
        doCancel();
        
			// Scrolls back to the row opened from this list, which onListItemClick stored, and
			// clears it so it is used only once.
			if (MainApp.getInstance().selectedPosition > -1) {
				mListView.setSelection(MainApp.getInstance().selectedPosition);
				MainApp.getInstance().selectedPosition = -1;
			}
            isStartActivity = false;
            currentClickAd = null;
        }
    }

    /**
     * Opens the company detail screen for a company row. Ad rows, the null loading row and
     * companies whose job count is "0" are ignored. The id passed in is the custno parsed by
     * getItemId. The row is greyed and stored as read right away, and the row position and star
     * view are kept in MainApp so that this screen and the detail screen can find them again.
     */
    protected void onListItemClick(ListView l, View v, int position, long id) {
        if (position >= 0 && position <= companyListAdapter.companyList.size() - 1) {

            BrowsedCompany item = companyListAdapter.companyList.get(position);

            if(item!=null && item.getVideoAd()==null && !item.getJobCount().equals("0")){
				Intent intent;
			
            v.setBackgroundColor(getResources().getColor(R.color.light_gray));
            MainApp.getInstance().reader.insert(String.valueOf(id));
				intent = new Intent(this, CompanyDetailActivity.class);
				intent.putExtra("custno", String.valueOf(id));
				intent.putExtra("c", companyListAdapter.companyList.get(position).getC());
			
            intent.putExtra("enableFling", true);
            intent.putExtra("log_track", 1);
            startActivity(intent);
            
            MainApp.getInstance().selectedPosition = position;
            MainApp.getInstance().listActivity = BrowsedCompanyListActivity.this;
            MainApp.getInstance().listPos = position;
            
            MainApp.getInstance().starView = (ImageView) v.findViewById(R.id.star);
            // Copies this row's saved flag onto the cached company when one exists.
            if(CompanyProxy.getInstance().findCompanyWithCache()!=null){
            	CompanyProxy.getInstance().findCompanyWithCache().setSaved(companyListAdapter.companyList.get(position).getSaved());
            }
            
            }
        }
    }
    
    /**
     * Releases whatever reader MainApp holds at the time this screen is destroyed.
     */
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
       
        if (MainApp.getInstance().reader != null) {
        	MainApp.getInstance().reader.release();
        }
    }
    
    /**
     * Back is passed to the parent activity that hosts this list.
     */
    public void onBackPressed() {
            getParent().onBackPressed();
    }
    
    /**
     * Leaves delete mode: pull-to-refresh is allowed again, the bar and delete button are hidden,
     * the edit button reads its select label again, and the list's bottom margin is removed.
     * Ticked flags on rows are not cleared here; entering delete mode resets them.
     */
    private void doCancel() {
        isDeleteMode = false;
        canRefresh = true;
        companyListAdapter.notifyDataSetChanged();
        
        if (MainApp.getInstance().btnEditMode != null){
        	MainApp.getInstance().btnEditMode.setText(getString(R.string.BtnSelectMode));
       }
        bg_bar_black_bottom.setVisibility(View.GONE);
        llDelete.setVisibility(View.INVISIBLE);
        android.widget.RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        getListView().setLayoutParams(lp);
    }

    /**
     * Draws three kinds of rows from one list: company rows, ad rows (a BrowsedCompany carrying
     * only a VideoAd) and a null row that shows the loading spinner.
     */
    private class BrowsedCompanyListAdapter extends BaseAdapter {
        LayoutInflater mInflater;
        List<BrowsedCompany> companyList = new ArrayList<BrowsedCompany>();
        
        public BrowsedCompanyListAdapter() {           
            mInflater = LayoutInflater.from(BrowsedCompanyListActivity.this);
        }
        public int getCount() {
            return companyList.size();
        }

        public Object getItem(int position) {
            return companyList.get(position);
        }

        /**
         * Row id is the custno as a long, or -104 for the null row or when the custno cannot be
         * parsed, for instance on an ad row; Long.parseLong throws on null or non-numeric text and
         * the exception is swallowed.
         */
        public long getItemId(int position) {
        	long l = -104L;
            if (companyList.get(position) != null) {
                try {
                    l = Long.parseLong(companyList.get(position).getCustno());
                } catch (Exception e) {}
            }
            return l;
        }

    	/**
    	 * Rebinds every part of a recycled row each time, because a view last used for a company
    	 * can be reused for an ad or for the loading row, and the reverse.
    	 */
    	@Override
    	public View getView(final int position, View convertView, ViewGroup parent) {
    		final ViewHolder holder;
    		// A view without a ViewHolder tag is inflated afresh rather than reused.
    		if (convertView == null || convertView.getTag() == null) {
                System.out.println("convertView == null");
                convertView = mInflater.inflate(R.layout.browsed_company_list_item, null);
                holder = new ViewHolder();
                holder.checkDelete = (CheckBox) convertView.findViewById(R.id.checkDelete);
                holder.transparent_t1 = (TextView) convertView.findViewById(R.id.transparent_t1);
                holder.star = (ImageView) convertView.findViewById(R.id.star);
                holder.transparent_t2 = (TextView) convertView.findViewById(R.id.transparent_t2);
                holder.t1 = (TextView) convertView.findViewById(R.id.t1);
                holder.t2 = (TextView) convertView.findViewById(R.id.t2);
                holder.t3 = (TextView) convertView.findViewById(R.id.t3);
                holder.t4 = (TextView) convertView.findViewById(R.id.t4);
                holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
                holder.divider = convertView.findViewById(R.id.item_divider);
                holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);
				holder.jobContentLayout = (RelativeLayout) convertView.findViewById(R.id.jobContentLayout);
                holder.ADContentLayout = (RelativeLayout) convertView.findViewById(R.id.ADContentLayout);
                holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.contentLayout);
				holder.txtADTitle = (TextView) convertView.findViewById(R.id.txtADTitle);
            	holder.txtADCompany = (TextView) convertView.findViewById(R.id.txtADCompany);
            	holder.txtADFreeKey1 = (TextView) convertView.findViewById(R.id.txtADFreeKey1);
            	holder.txtADFreeKey2 = (TextView) convertView.findViewById(R.id.txtADFreeKey2);
				holder.imageADVideo = (ImageView) convertView.findViewById(R.id.imageADVideo);
				holder.imageVideoPlay = (ImageView) convertView.findViewById(R.id.imageVideoPlay);
                
                convertView.setTag(holder);
            } else {
            	holder = (ViewHolder)convertView.getTag();
            }
    		
    		convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));

            final CheckBox checkDelete = holder.checkDelete;
    		final ImageView star = holder.star;
    		final TextView transparent_t2 = holder.transparent_t2;
			// A recycled star may still be spinning from an earlier save request, so its animation
			// is stopped before binding.
			star.clearAnimation();
    		final BrowsedCompany company = companyList.get(position);
    		// Items carrying a video ad are shown with the ad layout instead of the company layout
    		boolean isJobContent=true;
			if (company != null && company.getVideoAd() != null) {
				isJobContent=false;
			}
    		// 預先全關
			 holder.jobContentLayout.setVisibility(View.GONE);
	         holder.ADContentLayout.setVisibility(View.GONE);
	         holder.contentLayout.setVisibility(View.VISIBLE);
	         // The company branch covers real companies and the null loading row; the ad branch
	         // below handles ad rows.
	         if(isJobContent){
    		if (company!=null) {
    			holder.jobContentLayout.setVisibility(View.VISIBLE);
                // Companies whose custno is in the read history get a grey background.
                if (MainApp.getInstance().reader.isReaded(company.getCustno())) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.light_gray));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }

                if (company.getSaved().equals("1")) {
                    holder.star.setImageResource(R.drawable.ill_star);
                } else {
                    holder.star.setImageResource(R.drawable.ill_star_o);
                }

                holder.t1.setText(company.getName());
                holder.t2.setText(company.getIndustry() + "、" + company.getArea());
                holder.t3.setText(Dater.parse(company.getBrowseDate()));
                // A job count of "0" shows the row greyed with a closed-company note and no arrow;
                // onListItemClick also ignores such rows.
                if (company.getJobCount().equals("0")){
                    holder.arrow.setVisibility(View.INVISIBLE);
                    holder.t1.setTextColor(BrowsedCompanyListActivity.this.getResources().getColor(R.color.list_title_gray));
                    holder.t2.setTextColor(BrowsedCompanyListActivity.this.getResources().getColor(R.color.list_content_gray));
                    holder.t3.setTextColor(BrowsedCompanyListActivity.this.getResources().getColor(R.color.list_content_gray));
        			holder.t4.setText(getString(R.string.TextCompanyAlreadyClosed));
                } else {
                    holder.arrow.setVisibility(View.VISIBLE);
                    holder.t1.setTextColor(BrowsedCompanyListActivity.this.getResources().getColor(R.color.list_title_blue));
                    holder.t2.setTextColor(BrowsedCompanyListActivity.this.getResources().getColor(R.color.list_content_black));
                    holder.t3.setTextColor(BrowsedCompanyListActivity.this.getResources().getColor(R.color.list_content_black));
        			holder.t4.setText("");
                }
                
                // Click Company View
                holder.transparent_t1.setOnClickListener(new View.OnClickListener() {
                    // Tapping the overlay flips the checkbox and keeps the company's deleted flag
                    // and deleteCount in step with it; the delete button label shows the count,
                    // e.g. the third tick gives the Delete label followed by "(3)".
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
                        if (deleteCount > 0) {
                            txtDelete.setText(getString(R.string.BtnDelete) + "(" + deleteCount + ")");
                        } else {
                            txtDelete.setText(getString(R.string.BtnDelete));
                        }
                    }
                });
                // Click Star
                transparent_t2.setOnClickListener(new View.OnClickListener() {
                    // Replaces the star with an endlessly rotating spinner and disables the tap
                    // target until onPostExecute restores both. A saved company ("1") is unsaved
                    // through the "unsave" key; otherwise it is saved through "custno" with
                    // log_track set. The opposite key is removed from the shared query so a stale
                    // value is not sent along.
                    public void onClick(View v) {
                        transparent_t2.setEnabled(false);
                        star.setImageResource(R.drawable.spinner_black_20);
                        Animation rotation = AnimationUtils.loadAnimation(BrowsedCompanyListActivity.this, R.anim.my_rotate);
                        rotation.setRepeatCount(Animation.INFINITE);
                        star.startAnimation(rotation);
                        if (company.getSaved().equals("1")) {
                            query.put("taskName", "doUnSave");
                            query.remove("custno");
                            query.put("unsave", company.getCustno());
                            query.remove("log_track");
                            
                        } else {
                            query.put("taskName", "doSave");
                            query.remove("unsave");
                            query.put("custno", company.getCustno());
                            query.put("log_track", "1");
                          gaUtil.trackEvent("act_buffet_company_star","record_peruse");
                        }
                        
                        query.put("itemPosition", String.valueOf(position));
                        starViewMap.put(String.valueOf(position), star);
                        transparentViewMap.put(String.valueOf(position), transparent_t2);
                        new DoBackgroundTask().execute(query);
                    }
                });
                // In delete mode the star is placed to the right of the checkbox and greyed, and
                // its tap target is disabled; outside it both sit at the left edge and the
                // checkbox is hidden.
                if (isDeleteMode) {
                    transparent_t2.setEnabled(false);
                    if (company.getDeleted().equals("1")) {
                        checkDelete.setChecked(true);
                    } else {
                        checkDelete.setChecked(false);
                    }
                    checkDelete.setVisibility(View.VISIBLE);
                    
                    RelativeLayout.LayoutParams starLp = new RelativeLayout.LayoutParams(
                        MainApp.getInstance().dpToPix(48), MainApp.getInstance().dpToPix(48));
                    starLp.addRule(RelativeLayout.RIGHT_OF, R.id.checkDelete);
                    starLp.addRule(RelativeLayout.CENTER_VERTICAL);
                    starLp.setMargins(MainApp.getInstance().dpToPix(10), 0, 0, 0);
                    star.setLayoutParams(starLp);
                    
                    RelativeLayout.LayoutParams transparentLp = new RelativeLayout.LayoutParams(
                        MainApp.getInstance().dpToPix(60), MainApp.getInstance().dpToPix(60));
                    transparentLp.addRule(RelativeLayout.RIGHT_OF, R.id.checkDelete);
                    transparentLp.addRule(RelativeLayout.CENTER_VERTICAL);
                    transparentLp.setMargins(MainApp.getInstance().dpToPix(10), 0, 0, 0);
                    transparent_t2.setLayoutParams(transparentLp);

                    if (company.getSaved().equals("1")) {
                        star.setImageResource(R.drawable.ill_star_gray);
                    } else {
                        star.setImageResource(R.drawable.ill_star_o_gray);
                    }
                } else {
                    transparent_t2.setEnabled(true);
                    checkDelete.setVisibility(View.INVISIBLE);
                    
                    RelativeLayout.LayoutParams starLp = new RelativeLayout.LayoutParams(
                        MainApp.getInstance().dpToPix(48), MainApp.getInstance().dpToPix(48));
                    starLp.addRule(RelativeLayout.CENTER_VERTICAL);
                    starLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    starLp.setMargins(MainApp.getInstance().dpToPix(10), 0, 0, 0);
                    star.setLayoutParams(starLp);
                    
                    RelativeLayout.LayoutParams transparentLp = new RelativeLayout.LayoutParams(
                        MainApp.getInstance().dpToPix(60), MainApp.getInstance().dpToPix(60));
                    transparentLp.addRule(RelativeLayout.CENTER_VERTICAL);
                    transparentLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    transparent_t2.setLayoutParams(transparentLp);
                    
                }
                holder.transparent_t1.setVisibility(View.VISIBLE);
                star.setVisibility(View.VISIBLE);
                transparent_t2.setVisibility(View.VISIBLE);
                holder.t1.setVisibility(View.VISIBLE);
                holder.t2.setVisibility(View.VISIBLE);
                holder.t3.setVisibility(View.VISIBLE);
                holder.t4.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
                holder.progress_circular.setVisibility(View.INVISIBLE);

            } else {
                // Loading row: every company part is hidden and only the spinner may show.
                convertView.setBackgroundColor(getResources().getColor(R.color.white));
                checkDelete.setVisibility(View.INVISIBLE);
                holder.transparent_t1.setVisibility(View.INVISIBLE);
                star.setVisibility(View.INVISIBLE);
                transparent_t2.setVisibility(View.INVISIBLE);
                holder.t1.setVisibility(View.INVISIBLE);
                holder.t2.setVisibility(View.INVISIBLE);
                holder.t3.setVisibility(View.INVISIBLE);
                holder.t4.setVisibility(View.INVISIBLE);
                holder.divider.setVisibility(View.INVISIBLE);
                holder.arrow.setVisibility(View.INVISIBLE);


                // The spinner shows when page minus one lies from 1 up to below the total page
                // count, e.g. page 2 of 3 gives 1, which shows it. With a total of at most 20 it
                // is hidden; if neither case holds, the visibility set on an earlier bind stays.
                if ((page - 1) >= 1 && (page - 1) < result.getTotalPage()) {
                    holder.progress_circular.setVisibility(View.VISIBLE);
    			} else if (result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT) {
    				holder.progress_circular.setVisibility(View.INVISIBLE);
    			}
	        }
           
          }else{
      		// Ad row: the ad layout is shown and filled from the VideoAd entry stored on the row.
      		holder.ADContentLayout.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
    	  
        
			if (company != null) {
				final VideoAd.Ad ad=company.getVideoAd();
				holder.txtADTitle.setText(ad.getAd_title());
				holder.txtADCompany.setText(ad.getAd_word1());
				holder.txtADFreeKey1.setText(ad.getAd_word2());
				holder.txtADFreeKey2.setText(ad.getAd_word3());
			    // The thumbnail and play icon appear only when the ad has a YouTube URL; its image
			    // is loaded with Glide.
			    if (!TextUtils.isEmpty(ad.getAd_youtube_url())) {
			    	Glide.with(getApplicationContext()).load(ad.getAd_img_url()).into(holder.imageADVideo);
			    	holder.imageVideoPlay.setVisibility(View.VISIBLE);
			    	holder.imageADVideo.setVisibility(View.VISIBLE);
			    }else{
			    	holder.imageVideoPlay.setVisibility(View.INVISIBLE);
			    	holder.imageADVideo.setVisibility(View.INVISIBLE);
			    }
			    holder.imageADVideo.setOnClickListener(new View.OnClickListener() {
    				@Override
    				public void onClick(View v) {
    					// 看影片
    					if (!TextUtils.isEmpty(ad.getAd_youtube_url())) {
    						// The player gets the whole ad object as the "AD" extra.
    						Intent intent = new Intent(context, VideoPlayerActivity.class);
    						intent.putExtra("AD", ad);
    						startActivity(intent);
    					}
    					gaUtil.trackEvent("act_click_video","record_peruse");
    				}
    			});
			    // Returning true takes every touch on the ad layout, and adClick runs on the
			    // finger lift.
			    holder.ADContentLayout.setOnTouchListener(new View.OnTouchListener() {

    				@Override
    				public boolean onTouch(View v, MotionEvent event) {
    					if (event.getAction() == MotionEvent.ACTION_UP) {
    						adClick(ad);
    						
    					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
    					}
    					return true;
    				}
    			});
			    
			    // Report the ad view
			    new Thread() {
    				// The view-report URL is requested on a new thread each time this ad row is
    				// bound, including when it is bound again while scrolling; any failure is
    				// ignored.
    				public void run() {
    					try {
    						HttpClient.doGet(company.getVideoAd().getParam_view());
    					} catch (Exception e) {
    					}
    				};
    			}.start();

			}

          
          }
    		
    		return convertView;
    	}
      	
      	/**
      	 * Caches the subviews of one row; it is stored as the view's tag and is reused when the
      	 * view is recycled.
      	 */
      	class ViewHolder {
      		TextView txtADTitle;
			TextView txtADCompany;
			TextView txtADFreeKey1;
			TextView txtADFreeKey2;
			ImageView imageADVideo;
			ImageView imageVideoPlay;
      		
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
      		RelativeLayout jobContentLayout;
			RelativeLayout ADContentLayout;
      		LinearLayout contentLayout;
      	}
    }
    
    /**
     * Runs one network job chosen by the "taskName" entry of the map passed in. Results go into
     * fields of the activity rather than the return value, which only reports whether an
     * E104RemoteException was thrown.
     */
    private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {
        private Map<String, String> mQuery = new HashMap<String, String>();

        /**
         * Works on a clone of the map, taken when the task starts, so onPostExecute still sees
         * this task's own taskName and itemPosition after the shared query has been rewritten by
         * other actions.
         */
        @Override
        protected Boolean doInBackground(Map<String, String>... params) {
            boolean isTaskSuccess = true;
        	mQuery = (Map<String, String>) ((HashMap<String, String>) params[0]).clone();
            try {
                if (mQuery.get("taskName").equals("doSearch")) {
                    result = CompanyProxy.getInstance().fetchBrowsedList(mQuery);
                    // The dispatched-company count is fetched with its own query, only for page 1,
                    // and just its total count is kept.
                    if (page == 1) {
                        Map<String, String> dispatchedQuery = new HashMap<String, String>();
                        dispatchedQuery.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
                        dispatchedQuery.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
                        dispatchedQuery.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
                        dispatchedQuery.put("device_id", MainApp.getInstance().device_id_hash);
                        dispatchedQuery.put("device_type", "1");
                        dispatchedQuery.put("app_version", MainApp.getInstance().versionName);
                        dispatchedQuery.put("query_mode", "1");
                        dispatchedCompanyCount = CompanyProxy.getInstance().fetchDispatchedList(dispatchedQuery).getTotalCount();
                    }
                } else if (mQuery.get("taskName").equals("doGetVideoAd")) {
                	 videoAdResult = AdProxy.getInstance().getVideoAdList(mQuery);
                }else if (mQuery.get("taskName").equals("doSave")) {
                    saveMsg = CompanyProxy.getInstance().save(mQuery);
                } else if (mQuery.get("taskName").equals("doUnSave")) {
                    isUnSaveSuccess = CompanyProxy.getInstance().unsave(mQuery);
                } else if (mQuery.get("taskName").equals("doDelete")) {
                    CompanyProxy.getInstance().removeBrowsedListItem(mQuery);
                }
            } catch (E104RemoteException e) {
                isTaskSuccess = false;
            }
            return isTaskSuccess;
        }

		/**
		 * Finishes each job on the UI thread, selecting the branch by the same copied taskName.
		 */
		@Override
        protected void onPostExecute(Boolean result) {
            if (mQuery.get("taskName").equals("doSearch")) {
                if (result) {
                    // When no video ads have been loaded yet, an ad request is chained after the
                    // first successful search, reusing this copy with its taskName changed. Its
                    // own success calls setDataList again, which then inserts the ads into the
                    // rows already held.
                    setDataList();
                    if(videoAdResult==null){
                    	mQuery.put("taskName", "doGetVideoAd");
                    	mQuery.put("ad_type", "2");
                        new DoBackgroundTask().execute(mQuery);
                    }
                } else {
                    showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                showLoadingDialog(R.string.MsgLoading);
                                // The retry loads whichever page the shared query names when the
                                // button is tapped.
                                page = Integer.parseInt(query.get("page"));
                                new DoBackgroundTask().execute(query);
                            }
                        }, -1, null);
                    // The failed page does not count as loaded, so the next request asks for it again.
                    page = Integer.parseInt(mQuery.get("page")) - 1;
                }
                // Clears the loading flag and ends the pull-to-refresh animation whether the
                // search succeeded or not.
                isLoading = false;
                mPtrFrameLayout.refreshComplete();
            } else if (mQuery.get("taskName").equals("doGetVideoAd")) {
                if (result) {
                	setDataList();
                }
            } else if (mQuery.get("taskName").equals("doSave")) {
                // The position saved on the copy finds the star and tap target that were replaced
                // by the spinner.
                ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
                TextView transparentView = transparentViewMap.get(mQuery.get("itemPosition"));
                transparentView.setEnabled(true);

                starView.clearAnimation();
                if (result) {
                    // Only an empty reply message marks the company as saved; any text is shown to
                    // the user and the star stays empty.
                    if (saveMsg.length() == 0) {
                        companyListAdapter.companyList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSaved("1");
                        starView.setImageResource(R.drawable.ill_star);
                    } else {
                        starView.setImageResource(R.drawable.ill_star_o);
                        showAlertDialog(R.string.MsgAlertDefaultTitle, saveMsg, R.string.MsgAlertOk, null, -1, null);
                    }
                } else {
                    starView.setImageResource(R.drawable.ill_star_o);
                    showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                showLoadingDialog(R.string.MsgLoading);
                                new DoBackgroundTask().execute(query);
                            }
                        }, -1, null);
                }
            } else if (mQuery.get("taskName").equals("doUnSave")) {
                ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
                TextView transparentView = transparentViewMap.get(mQuery.get("itemPosition"));
                transparentView.setEnabled(true);

                starView.clearAnimation();
                if (result) {
                    // A completed call reporting no success leaves the star filled, since the
                    // company is still saved.
                    if (isUnSaveSuccess) {
                        companyListAdapter.companyList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSaved("0");
                        starView.setImageResource(R.drawable.ill_star_o);
                    } else {
                        starView.setImageResource(R.drawable.ill_star);
                    }
                } else {
                    starView.setImageResource(R.drawable.ill_star);
                    showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                showLoadingDialog(R.string.MsgLoading);
                                new DoBackgroundTask().execute(query);
                            }
                        }, -1, null);
                }
            } else if (mQuery.get("taskName").equals("doDelete")) {
                if (!result) {
                    // The rows were already removed locally, so the first page is loaded again
                    // to show what the server still holds.
                    showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertOk, null, -1, null);
                    // isLoading is set before the reload so that scrolling cannot start a second
                    // search at the same time.
                    isLoading = true;
                    page = 1;
                    query.put("page", String.valueOf(page));
                    query.put("taskName", "doSearch");
                    new DoBackgroundTask().execute(query);
                }
            }
            hideLoadingDialog();
        }

    }

	/**
	 * Exposes the live adapter list, which can include ad rows and a trailing null, after
	 * recording BrowsedCompany as the element class in MainApp.
	 */
	@Override
	public List<?> getList() {
		MainApp.getInstance().companyClassType=BrowsedCompany.class;
		return companyListAdapter.companyList;
	}

	/**
	 * Total page count from the most recent search result.
	 */
	@Override
	public int getTotalPage() {
		return result.getTotalPage();
	}

	/**
	 * Advances the shared page number and loads that page through the normal search path.
	 */
	@Override
	public void doNextPage() {
		isLoading = true;
		query.put("page", String.valueOf(++page));
		query.put("taskName", "doSearch");
		new DoBackgroundTask().execute(query);
	}
	/**
	 * Merges the latest search result into the adapter. Error number "309" logs the user out and
	 * opens the login form with the server's message; other errors change nothing. On success it
	 * updates the tab counts and read list, clears the rows when this is page 1, inserts ad rows,
	 * adds a loading row when needed, then swaps the adapter's old trailing null for the new rows.
	 */
	private void setDataList(){
		if(result!=null){
            if (result.getErrorNo() == null || result.getErrorNo().length() == 0) {
                totalCount = result.getTotalCount();
                MainApp.getInstance().browsedCompanyListTabTextView.setText(getString(R.string.BrowsedCompanyListTabTitle_1));
                MainApp.getInstance().browsedCompanyListTabTextView_count.setText("(" + totalCount + ")");
                // The dispatched tab count is refreshed only with page 1, the only page for which
                // it is fetched.
                if (page == 1)
                    MainApp.getInstance().dispatchedCompanyListTabTextView_count.setText("(" + dispatchedCompanyCount + ")");
                List<BrowsedCompany> companyList = result.getList();
                // The custnos of this page's companies are passed to the reader as one
                // comma-separated value, e.g. custnos 5 and 9 give "5,9".
                StringBuffer noList = new StringBuffer();
    			for (BrowsedCompany company: companyList){
                    if(company!=null){
                        noList.append(company.getCustno()).append(",");
                    }
                }
                
                if (noList.length() > 0) {
                    noList.deleteCharAt(noList.length() - 1);
                    MainApp.getInstance().reader.setReadList(noList.toString());
                }
                // Page 1 starts over: the ad counter is reset and all rows, including ad rows and
                // the loading row, are dropped.
                if(page == 1){
                	addAdJobCount=0;
                	companyListAdapter.companyList.clear();
                }
                // 影片廣告
    			if (videoAdResult != null && videoAdResult.getList() != null && videoAdResult.getList().getAd_list() != null && videoAdResult.getList().getAd_list().size() > 0) {
    				// Up to four ads are inserted into this page's list, the nth ad at index 4,
    				// 14, 24 or 34. Each is placed only when the list is long enough, the row just
    				// before the slot is not already an ad and the ad list has an nth entry.
    				// Example: 20 companies and 2 ads give an ad at index 4 (size 21), then
    				// another at index 14 (size 22).
    				int adIdx_1 = 0;
    				int adIdx_2 = 1;
    				int adIdx_3 = 2;
    				int adIdx_4 = 3;
    				if (companyList.size() >= 5&&companyList.get(3).getVideoAd()==null) {//第4筆到第5筆
    					if(videoAdResult.getList().getAd_list().size()-1>=adIdx_1){
	    					BrowsedCompany mBrowsedCompany = new BrowsedCompany();
	    					mBrowsedCompany.setVideoAd(videoAdResult.getList().getAd_list().get(adIdx_1));
	    					companyList.add(4, mBrowsedCompany);
	    					addAdJobCount++;
    					}
    				}
    				if (companyList.size() >= 15&&companyList.get(13).getVideoAd()==null) {//第14筆到第15筆
    					if(videoAdResult.getList().getAd_list().size()-1>=adIdx_2){
	    					BrowsedCompany mBrowsedCompany = new BrowsedCompany();
		    				mBrowsedCompany.setVideoAd(videoAdResult.getList().getAd_list().get(adIdx_2));
		    				companyList.add(14, mBrowsedCompany);
	    					addAdJobCount++;
    					}
    				}
    				if (companyList.size() >= 25&&companyList.get(23).getVideoAd()==null) {//第24筆到第25筆
    					if(videoAdResult.getList().getAd_list().size()-1>=adIdx_3){
	    					BrowsedCompany mBrowsedCompany = new BrowsedCompany();
		    				mBrowsedCompany.setVideoAd(videoAdResult.getList().getAd_list().get(adIdx_3));
		    				companyList.add(24, mBrowsedCompany);
	    					addAdJobCount++;
    					}
    				}
    				if (companyList.size() >= 35&&companyList.get(33).getVideoAd()==null) {//第34筆到第35筆
    					if(videoAdResult.getList().getAd_list().size()-1>=adIdx_4){
	    					BrowsedCompany mBrowsedCompany = new BrowsedCompany();
		    				mBrowsedCompany.setVideoAd(videoAdResult.getList().getAd_list().get(adIdx_4));
		    				companyList.add(34, mBrowsedCompany);
	    					addAdJobCount++;
    					}
    				}

    			}
			
                // When this list already ends in null from an earlier pass, such as the second
                // call after ads arrive, no second footer is added.
                if (!companyList.isEmpty() && companyList.get(companyList.size() - 1) == null) {
                    // This list already ends with the loading row from an earlier pass.
                } else if (page < result.getTotalPage()) {
                    // A null footer is added while more pages remain, and the adapter draws it as
                    // the loading row.
                    companyList.add(null);
                }
    			else if (result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT)
				{

                    // With no further page, a footer is still added when the total lies from 0 to
                    // 20.
                    companyList.add(null);
				}
                
                if (result.getTotalCount() > 0) {
                    try {
                        SharedPreferences settings = BrowsedCompanyListActivity.this.getSharedPreferences("M104", MODE_PRIVATE);
                        // When either tip flag is not yet set, the parent tab activity is asked to
                        // show the save tip; any exception, including a failed cast of the parent,
                        // is swallowed.
                        if (!settings.getBoolean("showSlideTip", false) || !settings.getBoolean("showSaveTip", false)) {
                            ((BrowsedCompanyListTabActivity)BrowsedCompanyListActivity.this.getParent()).showSaveTip();
                        }
                    } catch (Exception e) {}
                }
   
                // The adapter's own footer is dropped before the new rows are added, so only one
                // null row remains at the end of the whole list.
                if(companyListAdapter.companyList.size()>0&&companyListAdapter.companyList.get(companyListAdapter.companyList.size()-1)==null){//remove Progress
                	companyListAdapter.companyList.remove(companyListAdapter.companyList.size()-1);
                }
                companyListAdapter.companyList.addAll(companyList);
                companyListAdapter.notifyDataSetChanged();
                if (MainApp.getInstance().btnEditMode != null){
                   	if(isRightRole){
                   		MainApp.getInstance().btnEditMode.setVisibility(View.VISIBLE);
                   	}else{
                   		MainApp.getInstance().btnEditMode.setVisibility(View.GONE);
                   	}
                } 
            } else if (result.getErrorNo() != null && result.getErrorNo().length() > 0 && result.getErrorNo().equals("309")) {
                MainApp.getInstance().logout(this);
                MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = result.getErrorMsg();
    			startActivity(new Intent(this, ACLoginFormActivity.class));
            }
		
		}
	}
	/**
	 * Loads the next page when the user scrolls near the end of the rows loaded so far.
	 */
	private class EndlessScrollListener implements AbsListView.OnScrollListener {

		public EndlessScrollListener() {
		}

		/**
		 * Fires when no load is running, at least one page-size of rows is present, fewer rows are
		 * held than the server total plus one, plus the footer and the inserted ads, and the last
		 * visible row is within 4 of the end. Example: page size 20, total 45, 2 ads and a footer
		 * give 23 rows against a limit of 45+1+1+2=49, so page 2 loads once the first visible
		 * index plus the visible count reaches 19.
		 */
		@Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			boolean nullItem = false;
			if (companyListAdapter.companyList.size() > 0 && companyListAdapter.companyList.get(companyListAdapter.companyList.size() - 1) == null) {
				nullItem = true;
			}
			if (!isLoading && totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSize) && totalItemCount < result.getTotalCount() + 1 + (nullItem ? 1 : 0) + addAdJobCount 
					&& (firstVisibleItem + visibleItemCount >= totalItemCount - 1 - 3)) {
				isLoading = true;
				query.put("page", String.valueOf(++page));
				query.put("taskName", "doSearch");
				new DoBackgroundTask().execute(query);
				AlexaUtil.sendAlexa();
			}
		}

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {}
    }
}
