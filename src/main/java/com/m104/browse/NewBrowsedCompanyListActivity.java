/*
 * Shows a paged, pull-to-refresh list of browsed companies, with video ad rows mixed in and an
 * edit mode for removing rows. onCreate builds the shared query map and calls loadCompanyList;
 * each successful reply replaces companyWrapper, and updateList merges that page into
 * adapter.items, where a trailing null marks the loading row and inserted ads are counted in
 * extraCount. ScrollLoadListener asks for the next page as the user nears the end. The scroll and
 * refresh paths start a request only while loading is false, and loading turns false only when the
 * request's progress listener reports its dialog hidden. In edit mode each row's Deleted flag is
 * toggled, and tapping the bottom bar drops flagged rows locally and sends their browse numbers to
 * the server, while save and unsave calls update a row's icon through views looked up by position.
 */
package com.m104.browse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.AdService;
import com.e104.apis.services.CompanyService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.ad.VideoAd;
import com.e104.entity.ad.VideoAdBaseResult;
import com.e104.entity.company.BrowsedCompany;
import com.e104.entity.company.BrowsedCompanyWrapper;
import com.e104.entity.company.CompanySaveAction;
import com.e104.entity.company.RemoveItemAction;
import com.m104.BaseActivity;
import com.m104.CompanyDetailActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.player.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdClickHandler;
import unnamed.SlidingMenuController;
import unnamed.ErrorAwareCallBack;
import unnamed.WebViewHolder;
import unnamed.DateLabelUtil;
import unnamed.GoogleAnalyticsTracker;
import unnamed.NetworkUtil;
import unnamed.ReadStateCache;
import unnamed.UpdateCheckTask;
import unnamed.RequestParams;
import com.bumptech.glide.Glide;
import unnamed.ApiConfig;
import unnamed.RequestEncoder;
import unnamed.HttpHelper;

public class NewBrowsedCompanyListActivity extends BaseActivity {
    private ImageView sideBarAnchor, noNetworkIcon, sideBarIcon, tipView = null;
    private LinearLayout bottomBar;
    private TextView sideBarButton, editButton, bottomBarText;
    private Button actionButton;
    private SwipeRefreshLayout refreshLayout;
    private BrowsedCompanyAdapter adapter;
    private ListView listView;
    /**
     * Holds only the latest page reply, replaced whole in onSuccess, so its totals and page count
     * describe the last reply rather than the merged list.
     */
    private BrowsedCompanyWrapper companyWrapper = new BrowsedCompanyWrapper();
    private boolean showButton = true;
    private boolean editMode;
    /**
     * Starts true so the scroll listener cannot start a second request before the first load from
     * onCreate finishes.
     */
    private boolean loading = true;
    /**
     * Number of ad rows inserted since the last page-1 load. The scroll check adds it to the
     * server total so ads do not make the list look complete too early: 45 companies plus 2 ads
     * means 47 real rows.
     */
    private int extraCount = 0;
    /**
     * Count of rows checked in edit mode; set to 0 on entering edit mode and shown in the bottom
     * bar label.
     */
    private int selectedCount;
    /**
     * Page most recently requested; the loading row's progress bar and updateList's placeholder
     * decision both read it.
     */
    private int currentPage = 1;
    /**
     * Page of the last successful reply. The scroll listener asks for loadedPage + 1, so a page
     * whose request failed is requested again on the next scroll.
     */
    private int loadedPage = 1;
    private ReadStateCache readRecordStore;
    private Context context;
    private SharedPreferences prefs;
    /**
     * Keyed by row position as a string and filled when a save label is tapped; because list rows
     * are recycled, a stored view may be showing another row by the time a reply arrives.
     */
    private Map<String, ImageView> saveIconMap = new HashMap<String, ImageView>();
    private Map<String, TextView> saveLabelMap = new HashMap<String, TextView>();
    private String text = "";
    private boolean refreshEnabled = true;
    private AdClickHandler adHelper;
    private VideoAdBaseResult videoAdResult;
    /**
     * Index into the ad list of the next ad not yet inserted; fillVideoAds advances it and a
     * refresh sets it back to 0.
     */
    private int adInsertIndex = 0;

    class BrowsedCompanyAdapter extends BaseAdapter {
        /**
         * Holds company rows, rows carrying a video ad, and at most one trailing null that stands
         * for the loading row.
         */
        List<BrowsedCompany> items = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(NewBrowsedCompanyListActivity.this);

        public BrowsedCompanyAdapter() {
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Parses the company number as the row id. A null row, or a number that fails to
            // parse, gives -104, and onItemClick ignores taps whose id is -104.
            try {
                return items.get(i) != null ? Long.parseLong(items.get(i).getCustno()) : -104;
            } catch (Exception e) {
            }
            return -104;
        }

        @Override
        public View getView(final int itemPosition, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            // Reuses the holder stored in the tag of a recycled view, and inflates and fills a new
            // holder only for a fresh view.
            if (convertView != null && convertView.getTag() != null) {
                vh = (ViewHolder) convertView.getTag();
            } else {
                System.out.println("convertView == null");
                convertView = inflater.inflate(R.layout.dispatched_item_new, null);
                vh = new ViewHolder();
                vh.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                vh.checkTrigger = (TextView) convertView.findViewById(R.id.check);
                vh.saveIcon = (ImageView) convertView.findViewById(R.id.save_icon);
                vh.saveLabel = (TextView) convertView.findViewById(R.id.save_label);
                vh.nameText = (TextView) convertView.findViewById(R.id.name);
                vh.areaText = (TextView) convertView.findViewById(R.id.area);
                vh.dateText = (TextView) convertView.findViewById(R.id.date);
                vh.statusText = (TextView) convertView.findViewById(R.id.dispatch_status);
                vh.arrowIcon = (ImageView) convertView.findViewById(R.id.arrow);
                vh.divider = convertView.findViewById(R.id.divider);
                vh.progressBar = (ProgressBar) convertView.findViewById(R.id.progress);
                vh.companyRow = (RelativeLayout) convertView.findViewById(R.id.company_row);
                vh.adRow = (RelativeLayout) convertView.findViewById(R.id.ad_row);
                vh.rowContainer = (LinearLayout) convertView.findViewById(R.id.row_container);
                vh.adTitle = (TextView) convertView.findViewById(R.id.ad_title);
                vh.adWord1 = (TextView) convertView.findViewById(R.id.ad_word1);
                vh.adWord2 = (TextView) convertView.findViewById(R.id.ad_word2);
                vh.adWord3 = (TextView) convertView.findViewById(R.id.ad_word3);
                vh.adImage = (ImageView) convertView.findViewById(R.id.ad_img);
                vh.adPlayIcon = (ImageView) convertView.findViewById(R.id.ad_img_icon);
                convertView.setTag(vh);
            }
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            final CheckBox checkBox = vh.checkBox;
            final ImageView saveIcon = vh.saveIcon;
            final TextView saveLabel = vh.saveLabel;
            saveIcon.clearAnimation();
            // A null item is the loading placeholder that updateList appends when more pages
            // remain.
            final BrowsedCompany company = items.get(itemPosition);

            // Type 0 marks a row carrying a video ad; company rows and the null placeholder both
            // take type 1 and are handled by the default branch.
            final int type = (company != null && company.getVideoAd() != null) ? 0 : 1;

            // Both row kinds are hidden first and one is then shown, because a recycled view may
            // last have displayed the other kind.
            vh.companyRow.setVisibility(View.GONE);
            vh.adRow.setVisibility(View.GONE);
            vh.rowContainer.setVisibility(View.VISIBLE);

            switch (type) {
                case 0:
                    vh.adRow.setVisibility(View.VISIBLE);
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                    vh.divider.setVisibility(View.VISIBLE);

                    if (company != null) {
                        final VideoAd.Ad videoAd = company.getVideoAd();
                        vh.adTitle.setText(videoAd.getAd_title());
                        vh.adWord1.setText(videoAd.getAd_word1());
                        vh.adWord2.setText(videoAd.getAd_word2());
                        vh.adWord3.setText(videoAd.getAd_word3());

                        // The thumbnail and play icon are shown only when a video URL is present;
                        // otherwise they are set invisible, which keeps their layout space.
                        if (!TextUtils.isEmpty(videoAd.getAd_youtube_url())) {
                            if (vh != null && vh.adImage != null && vh.adImage.getContext() != null) {
                                Glide.with(vh.adImage.getContext()).load(videoAd.getAd_img_url()).into(vh.adImage);
                            }

                            vh.adPlayIcon.setVisibility(View.VISIBLE);
                            vh.adImage.setVisibility(View.VISIBLE);
                        } else {
                            vh.adPlayIcon.setVisibility(View.INVISIBLE);
                            vh.adImage.setVisibility(View.INVISIBLE);
                        }

                        // Tapping the image opens the player only when there is a video URL, but
                        // the analytics event is sent in both cases.
                        vh.adImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(videoAd.getAd_youtube_url())) {
                                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                                    intent.putExtra("AD", videoAd);
                                    startActivity(intent);
                                }

                                gaUtil.sendEvent("act_click_video", "record_peruse");
                            }
                        });

                        // Returning true makes the ad row consume every touch event; only
                        // ACTION_UP hands the ad to adHelper.
                        vh.adRow.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    adHelper.onAdClick(videoAd);
                                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                                }

                                return true;
                            }
                        });

                        // report the ad view
                        new Thread() {
                            @Override
                            public void run() {
                                // Runs on its own thread each time an ad row is bound, including
                                // rebinds while scrolling, so the network call stays off the main
                                // thread; a failure is only printed and the row still renders.
                                try {
                                    HttpHelper.fetchContent(company.getVideoAd().getParam_view());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }

                    break;
                default:
                    if (company != null) {

                        vh.companyRow.setVisibility(View.VISIBLE);

                        // Rows recorded as read get a gray background, unread rows a white one;
                        // onItemClick records a row as read.
                        if (readRecordStore.isRead(company.getCustno())) {
                            convertView.setBackgroundColor(getResources().getColor(R.color.bgColorGray));
                        } else {
                            convertView.setBackgroundColor(getResources().getColor(R.color.white));
                        }

                        // A saved value of "1" shows the saved icon; any other value shows the
                        // hover icon.
                        if (company.getSaved().equals("1")) {
                            vh.saveIcon.setImageResource(R.drawable.save_label_icon);
                        } else {
                            vh.saveIcon.setImageResource(R.drawable.save_label_icon_hover);
                        }
                        vh.nameText.setText(company.getName());
                        // Industry and area are joined with an ideographic comma into one line.
                        vh.areaText.setText(company.getIndustry() + "、" + company.getArea());
                        vh.dateText.setText(DateLabelUtil.toDisplayDate(company.getBrowseDate()));

                        // Companies whose switch is "0" are drawn greyed out with the arrow hidden
                        // and a stop label, and onItemClick ignores taps on them.
                        if ("0".equals(company.getCompanySwitch())) {
                            vh.arrowIcon.setVisibility(View.INVISIBLE);
                            vh.nameText.setTextColor(getResources().getColor(R.color.textColorMiddleGray));
                            vh.areaText.setTextColor(getResources().getColor(R.color.textColorLightGray));
                            vh.dateText.setTextColor(getResources().getColor(R.color.textColorLightGray));
                            vh.statusText.setText(getString(R.string.stop_status));
                        } else {
                            vh.arrowIcon.setVisibility(View.VISIBLE);
                            vh.nameText.setTextColor(getResources().getColor(R.color.textColorMiddleDarkGray));
                            vh.areaText.setTextColor(getResources().getColor(R.color.textColorMiddleLightGray));
                            vh.dateText.setTextColor(getResources().getColor(R.color.textColorMiddleLightGray));
                            vh.statusText.setText("");
                        }

                        // The trigger flips the checkbox and mirrors it into the row's Deleted
                        // flag, which the bottom bar reads to choose rows. With three rows checked
                        // the label reads remove_item followed by "(3)"; at zero the count is
                        // dropped and the bar returns to the color set when edit mode starts.
                        vh.checkTrigger.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkBox.setChecked(!checkBox.isChecked());

                                if (checkBox.isChecked()) {
                                    company.setDeleted("1");
                                    selectedCount++;
                                } else {
                                    company.setDeleted("0");
                                    selectedCount--;
                                }
                                if (selectedCount > 0) {
                                    bottomBarText.setText(getString(R.string.remove_item) + "(" + selectedCount + ")");
                                    bottomBar.setBackgroundColor(0xFFFF7800);
                                } else {
                                    bottomBarText.setText(getString(R.string.remove_item));
                                    bottomBar.setBackgroundColor(0xFFBABFC6);
                                }
                            }
                        });

                        vh.saveLabel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // query is the same map used for list requests, so itemPosition,
                                // custno and log_track remain in it and go out with later list
                                // loads. Unsave removes log_track; save sets it to "1".
                                query.put("itemPosition", String.valueOf(itemPosition));
                                saveIconMap.put(String.valueOf(itemPosition), saveIcon);
                                saveLabelMap.put(String.valueOf(itemPosition), saveLabel);

                                if (company.getSaved().equals("1")) {
                                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.act_click_unsave_browsed_company, R.string.screen_browsed_company_list);
                                    query.put("custno", company.getCustno());
                                    query.remove("log_track");
                                    unsaveCompany(query, itemPosition);
                                } else {
                                    query.put("custno", company.getCustno());
                                    query.put("log_track", "1");
                                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.act_click_save_browsed_company, R.string.screen_browsed_company_list);
                                    saveCompany(query, itemPosition);
                                }
                            }
                        });

                        // In edit mode the save label is disabled and the checkbox shown with the
                        // row's Deleted state. The save icon is hidden, though its layout and
                        // image are still set to sit right of the checkbox.
                        if (editMode) {
                            saveLabel.setEnabled(false);
                            if (company.getDeleted().equals("1")) {
                                checkBox.setChecked(true);
                            } else {
                                checkBox.setChecked(false);
                            }
                            checkBox.setVisibility(View.VISIBLE);
                            saveIcon.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPx(48), MainApp.getInstance().dpToPx(48));
                            params.addRule(RelativeLayout.RIGHT_OF, R.id.checkbox);
                            params.addRule(RelativeLayout.CENTER_VERTICAL);
                            params.setMargins(MainApp.getInstance().dpToPx(10), 0, 0, 0);
                            saveIcon.setLayoutParams(params);
                            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPx(60), MainApp.getInstance().dpToPx(60));
                            params2.addRule(RelativeLayout.RIGHT_OF, R.id.checkbox);
                            params2.addRule(RelativeLayout.CENTER_VERTICAL);
                            params2.setMargins(MainApp.getInstance().dpToPx(10), 0, 0, 0);
                            saveLabel.setLayoutParams(params2);

                            if (company.getSaved().equals("1")) {
                                saveIcon.setImageResource(R.drawable.save_label_icon_no_show);
                            } else {
                                saveIcon.setImageResource(R.drawable.save_label_icon_hover_no_show);
                            }

                        } else {
                            saveLabel.setEnabled(true);
                            // Outside edit mode the checkbox is invisible rather than gone, and
                            // the icon and label align to the parent's left edge.
                            checkBox.setVisibility(View.INVISIBLE);
                            saveIcon.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPx(48), MainApp.getInstance().dpToPx(48));
                            params.addRule(RelativeLayout.CENTER_VERTICAL);
                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            params.setMargins(MainApp.getInstance().dpToPx(10), 0, 0, 0);
                            saveIcon.setLayoutParams(params);
                            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPx(60), MainApp.getInstance().dpToPx(60));
                            params2.addRule(RelativeLayout.CENTER_VERTICAL);
                            params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            saveLabel.setLayoutParams(params2);
                        }

                        // Rebinding a view that last showed the loading row must make these views
                        // visible again, since the placeholder branch hides them.
                        vh.checkTrigger.setVisibility(View.VISIBLE);
                        saveLabel.setVisibility(View.VISIBLE);
                        vh.nameText.setVisibility(View.VISIBLE);
                        vh.areaText.setVisibility(View.VISIBLE);
                        vh.dateText.setVisibility(View.VISIBLE);
                        vh.statusText.setVisibility(View.VISIBLE);
                        vh.divider.setVisibility(View.VISIBLE);
                        vh.progressBar.setVisibility(View.INVISIBLE);
                    } else { // loading
                        convertView.setBackgroundColor(getResources().getColor(R.color.white));

                        checkBox.setVisibility(View.INVISIBLE);
                        vh.checkTrigger.setVisibility(View.INVISIBLE);
                        saveIcon.setVisibility(View.INVISIBLE);
                        saveLabel.setVisibility(View.INVISIBLE);
                        vh.nameText.setVisibility(View.INVISIBLE);
                        vh.areaText.setVisibility(View.INVISIBLE);
                        vh.dateText.setVisibility(View.INVISIBLE);
                        vh.statusText.setVisibility(View.INVISIBLE);
                        vh.divider.setVisibility(View.INVISIBLE);
                        vh.arrowIcon.setVisibility(View.INVISIBLE);

                        // The bar is shown when currentPage - 1 lies in [1, totalPage): with
                        // currentPage 2 and 5 total pages, 1 is in range. Otherwise it is hidden
                        // only when the total count is 0 to 20, and in any other case keeps
                        // whatever visibility the recycled view had.
                        if (currentPage - 1 >= 1 && currentPage - 1 < companyWrapper.getTotalPage()) {
                            vh.progressBar.setVisibility(View.VISIBLE);
                        } else {
                            if (companyWrapper.getTotalCount() >= 0 && companyWrapper.getTotalCount() <= 20) {
                                vh.progressBar.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    break;
            }

            return convertView;
        }

        class ViewHolder {
            CheckBox checkBox;
            TextView checkTrigger;
            ImageView saveIcon;
            TextView saveLabel;
            TextView nameText;
            TextView areaText;
            TextView dateText;
            TextView statusText;
            ImageView arrowIcon;
            View divider;
            ProgressBar progressBar;

            RelativeLayout companyRow;
            RelativeLayout adRow;
            LinearLayout rowContainer;
            TextView adTitle;
            TextView adWord1;
            TextView adWord2;
            TextView adWord3;
            ImageView adImage;
            ImageView adPlayIcon;
        }
    }

    class ScrollLoadListener implements AbsListView.OnScrollListener {

        private ScrollLoadListener() {
        }

        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            boolean isLoading = false;

            // A trailing null placeholder adds one row to the adapter count, so it is added to the
            // expected total below.
            if (adapter.items.size() > 0 && adapter.items.get(adapter.items.size() - 1) == null) {
                isLoading = true;
            }

            // Fires only when no load is running, at least one page is shown, fewer rows are
            // present than companies plus ads plus placeholder, and the last visible row is within
            // 4 of the end. With page size 20, a total of 45, 1 ad and a placeholder, 22 rows sit
            // below the limit of 47, so scrolling to row 18 triggers page 2.
            if (!loading
                    && totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSizeStr)
                    && totalItemCount < (companyWrapper.getTotalCount() + extraCount + (isLoading ? 1 : 0))
                    && (firstVisibleItem + visibleItemCount) >= totalItemCount - 4
            ) {
                loading = true;

                // Built from loadedPage rather than currentPage, so a page that failed to load is
                // asked for again.
                currentPage = loadedPage + 1;
                query.put("page", String.valueOf(currentPage));
                loadCompanyList(query);

                WebViewHolder.loadHomePage();
            }
        }
    }

    /**
     * Wires views and listeners first, then builds the query map and starts the first list load
     * behind a loading dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.trace_new);

        noNetworkIcon = (ImageView) findViewById(R.id.no_network_icon);
        sideBarButton = (TextView) findViewById(R.id.sidebar_button);
        sideBarButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mSideBarHelper.handleBack();
                gaUtil.sendEvent("hamburger_icon", "record_peruse");
            }
        });

        actionButton = (Button) findViewById(R.id.action_button);

        editButton = (TextView) findViewById(R.id.edit);

        // Only swaps the action button's background on press and release; returning false lets the
        // click listener below still fire.
        editButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    actionButton.setBackgroundResource(R.drawable.side_bar_item_button_pressed);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    actionButton.setBackgroundResource(R.drawable.hambuger_background_button);
                }
                return false;
            }
        });

        // Entering edit mode disables pull-to-refresh, zeroes the counter and clears every row's
        // Deleted flag, so checks from an earlier session do not carry over. A second tap leaves
        // edit mode.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.act_click_trace_company_button, R.string.screen_browsed_company_list);
                if (!editMode) {
                    editMode = true;
                    refreshEnabled = false;
                    refreshLayout.setEnabled(refreshEnabled);

                    selectedCount = 0;
                    actionButton.setText(getString(R.string.complete_manage));
                    bottomBarText.setText(getString(R.string.remove_item));
                    bottomBar.setBackgroundColor(0xFFBABFC6);

                    for (BrowsedCompany company : adapter.items) {
                        if (company != null) {
                            company.setDeleted("0");
                        }
                    }

                    adapter.notifyDataSetChanged();
                    bottomBar.setVisibility(View.VISIBLE);

                } else {
                    resetEditMode();

                    gaUtil.sendEvent("act_cancel_record_peruse", "record_peruse");
                }
            }
        });

        // 選單icon
        sideBarIcon = (ImageView) findViewById(R.id.side_icon);
        sideBarButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sideBarIcon.setImageResource(R.drawable.call_icon_hover);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    sideBarIcon.setImageResource(R.drawable.call_icon);
                }
                return false;
            }
        });

        // The tip is hidden once both flags are stored as true; updateList shows it again while
        // either flag is false.
        prefs = getSharedPreferences("M104", Context.MODE_PRIVATE);
        tipView = (ImageView) findViewById(R.id.tip_icon);
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("showSlideTip", true);
                editor.putBoolean("showSaveTip", true);
                // commit writes the preferences synchronously before returning.
                editor.commit();
            }
        });

        context = this;

        sideBarAnchor = (ImageView) findViewById(R.id.sidebar_anchor);
        mSideBarHelper = new SlidingMenuController(this).setBadgeView(sideBarAnchor);
        readRecordStore = new ReadStateCache(this, "readed_browsed_companylist");

        adapter = new BrowsedCompanyAdapter();
        adHelper = new AdClickHandler(this);

        listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(adapter);

        setItemClickListener();

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        // Ignored while a load is running. Page 1 makes updateList clear the list and extraCount,
        // and adInsertIndex is reset here so ads are inserted again from the first one.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (!loading) {
                    loading = true;
                    currentPage = 1;
                    adInsertIndex = 0;
                    query.put("page", String.valueOf(currentPage));
                    loadCompanyList(query);
                }
            }
        });

        listView.setOnScrollListener(new ScrollLoadListener());

        bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
        bottomBarText = (TextView) findViewById(R.id.text);
        bottomBar.setBackgroundColor(0xFFBABFC6);
        bottomBar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The bar is disabled during the handler and enabled again at its end.
                bottomBar.setEnabled(false);

                if (selectedCount > 0) {
                    // Flagged rows of type "0" go to matchList and type "1" to viewList by browse
                    // number; unflagged rows, ad rows and the null placeholder are kept. A flagged
                    // row of any other type is neither listed nor kept.
                    List<BrowsedCompany> retainList = new ArrayList<>();
                    List<BrowsedCompany> all = adapter.items;

                    StringBuffer matchList = new StringBuffer();
                    StringBuffer viewList = new StringBuffer();

                    for (BrowsedCompany c : all) {
                        if (c != null && c.getDeleted().equals("1")) {
                            if (c.getType().equals("0")) {
                                matchList.append(c.getBrowseNo()).append(",");
                            } else if (c.getType().equals("1")) {
                                viewList.append(c.getBrowseNo()).append(",");
                            }
                        } else {
                            retainList.add(c);
                        }
                    }

                    if (matchList.length() > 0 || viewList.length() > 0) {
                        // The list is replaced locally before the request is sent, and removeItems
                        // does not change adapter.items when the reply arrives.
                        adapter.items.clear();
                        adapter.items.addAll(retainList);

                        Map<String, String> params = new HashMap<>();
                        params.put("taskName", "doDelete");

                        if (matchList.length() > 0) {
                            // Drops the trailing comma, so "12,34," becomes "12,34".
                            matchList.deleteCharAt(matchList.length() - 1);
                            Log.e("Robin", "matchList = " + matchList.toString());
                            params.put("matchList", matchList.toString());
                        }

                        if (viewList.length() > 0) {
                            viewList.deleteCharAt(viewList.length() - 1);
                            Log.e("Robin", "viewList = " + viewList.toString());
                            params.put("viewList", viewList.toString());
                        }

                        removeItems(RequestParams.getInstance().getLoginParams(), params);
                    }
                }

                // Runs whether or not anything was removed; its notifyDataSetChanged makes the
                // removed rows disappear from the screen.
                resetEditMode();

                bottomBar.setEnabled(true);

                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.act_click_remove_browsed_history_controll_button, R.string.screen_browsed_company_list);
            }
        });

        // query is built once here and then shared by list loads, ad loads and save requests, each
        // of which adds or changes keys in it.
        query = RequestParams.getInstance().getLoginParams();
        query.put("page", String.valueOf(currentPage));
        query.put("pgsz", MainApp.getInstance().pageSizeStr);
        loading = true;
        showLoadingDialog(R.string.progress_loading);
        loadCompanyList(query);
        listView.setFadingEdgeLength(0);
    }

    private void setItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips out-of-range positions, rows whose id fell back to -104, ad rows and
                // companies switched to "0".
                if (position >= 0 && position <= adapter.items.size() - 1 && id != -104) {
                    BrowsedCompany company = adapter.items.get(position);
                    if (company != null && company.getVideoAd() == null && !"0".equals(company.getCompanySwitch())) {
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.act_click_browsed_company_function, R.string.screen_browsed_company_list);

                        // The gray background is set at once instead of waiting for a rebind, and
                        // the id is recorded as read so later rebinds keep it gray.
                        view.setBackgroundColor(getResources().getColor(R.color.bgColorGray));
                        readRecordStore.markRead(String.valueOf(id));

                        Intent intent = new Intent(NewBrowsedCompanyListActivity.this, CompanyDetailActivity.class);
                        intent.putExtra("COME_FROM_TYPE", 0);
                        // The row id, which is the parsed company number, is passed on as custno.
                        intent.putExtra("custno", String.valueOf(id));
                        intent.putExtra("c", adapter.items.get(position).getC());

                        intent.putExtra("enableFling", true);
                        intent.putExtra("log_track", 1);

                        startActivity(intent); // 進入看公司(公司基本資料)
                    }
                }
            }
        });
    }

    public void showTipIcon() {
        if (tipView != null) {
            tipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records this activity as the last one unless the search flag is set; then the flag is
     * cleared and MainApp.class is stored instead. onResume compares this value to decide whether
     * to run the update check.
     */
    @Override
    protected void onPause() {
        super.onPause();

        MainApp.getInstance().lastActivityClass = NewBrowsedCompanyListActivity.class;

        if (MainApp.getInstance().isSearchEnabled) {
            MainApp.getInstance().isSearchEnabled = false;
            MainApp.getInstance().lastActivityClass = MainApp.class;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        super.onResume();

        MainApp.getInstance().currentActivityClass = NewBrowsedCompanyListActivity.class;

        // A logged-out user makes the activity finish without refreshing anything.
        if (!MainApp.getInstance().isLoggedIn()) {
            finish();

        } else {
            // Runs the update check only when the activity paused last was this one and the
            // evaluation flag is still false; setting the flag limits it to one run while the flag
            // stays set.
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
                MainApp.getInstance().isEvaluationShown = true;

                showLoadingDialog(R.string.progress_loading);

                UpdateCheckTask updateCheckTask = new UpdateCheckTask(this);
                updateCheckTask.execute((Map<String, String>) null);
            }

            adapter.notifyDataSetChanged();

            WebViewHolder.loadHomePage();

            GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.screen_trace_company);

            listView.invalidateViews();
            // Resuming always leaves edit mode, so an unfinished selection is dropped from view.
            resetEditMode();
            if (NetworkUtil.isNetworkAvailable(this)) {
                noNetworkIcon.setVisibility(View.GONE);
            } else {
                noNetworkIcon.setVisibility(View.VISIBLE);
            }

            if (MainApp.getInstance().hasUnreadBadges()) {
                sideBarAnchor.setVisibility(View.VISIBLE);
            } else {
                sideBarAnchor.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();

        if (readRecordStore != null) {
            // Detaches the read-state store from this activity's context when the activity is
            // destroyed.
            readRecordStore.detachContext();
        }
    }

    /**
     * Does not clear Deleted flags or selectedCount; entering edit mode resets those.
     */
    private void resetEditMode() {
        editMode = false;
        refreshEnabled = true;
        refreshLayout.setEnabled(true);
        adapter.notifyDataSetChanged();
        actionButton.setText(getString(R.string.manage_list));
        bottomBar.setVisibility(View.GONE);
    }

    private void updateList() {
        if (companyWrapper != null) {
            List<BrowsedCompany> companyList = companyWrapper.getList();
            // Every company number in the new page is joined into one comma list and loaded into
            // the read-state store before the rows are bound, so their read backgrounds are
            // correct.
            StringBuffer custCodeListBuffer = new StringBuffer();
            for (BrowsedCompany company : companyList) {
                if (company != null) {
                    custCodeListBuffer.append(company.getCustno()).append(",");
                }
            }

            if (custCodeListBuffer.length() > 0) {
                custCodeListBuffer.deleteCharAt(custCodeListBuffer.length() - 1);
                readRecordStore.loadFlags(custCodeListBuffer.toString());
            }

            // Page 1 starts a fresh list, so ads counted from earlier pages are dropped along with
            // the rows.
            if (currentPage == 1) {
                extraCount = 0;
                adapter.items.clear();
            }

            // 暫時把loading拿掉
            if (adapter.items.size() > 0 && adapter.items.get(adapter.items.size() - 1) == null) {
                // The old placeholder must go before the new page is appended, or a null would sit
                // mid-list and render as a loading row.
                adapter.items.remove(adapter.items.size() - 1);
            }

            adapter.items.addAll(companyList);

            // fillVideoAds returns the new ad index, and the difference is the number of ads it
            // inserted: moving from 0 to 2 adds 2 to extraCount.
            if (videoAdResult != null && videoAdResult.getAdList() != null && videoAdResult.getAdList().size() > 0) {
                List<VideoAd.Ad> adList = videoAdResult.getAdList();
                if (adList != null && adInsertIndex < adList.size()) {
                    int previousIndex = adInsertIndex;
                    adInsertIndex = adHelper.fillVideoAds(adInsertIndex, adapter.items, adList, BrowsedCompany.class);
                    extraCount += adInsertIndex - previousIndex;
                }
            }

            // A placeholder row is appended only while more pages remain.
            if (currentPage < companyWrapper.getTotalPage()) {
                adapter.items.add(null);
            }

            // The tip stays visible until the user has dismissed it, which stores both flags as
            // true; the try block keeps a failure here from stopping the list update.
            if (companyWrapper.getTotalCount() > 0) {
                // The call is guarded, so a failure to show the tip never stops the
                // list from updating.
                try {
                    SharedPreferences prefs = getSharedPreferences("M104", Context.MODE_PRIVATE);
                    if (!prefs.getBoolean("showSlideTip", false) || !prefs.getBoolean("showSaveTip", false)) {
                        showTipIcon();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            adapter.notifyDataSetChanged();

            if (showButton) {
                actionButton.setVisibility(View.VISIBLE);
            } else {
                actionButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A successful reply records the page, replaces companyWrapper and rebuilds the list, and the
     * first successful reply also requests ads. onFail leaves loadedPage as it was, and onRetry
     * resends the same map, whose contents may have changed since.
     */
    private void loadCompanyList(final Map<String, String> params) {
        CompanyService service = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath).createService(CompanyService.class);
        service.requestBrowsedAndDispatchedCompanyList(RequestEncoder.encode(params))
                .enqueue(new ErrorAwareCallBack<BaseResult<BrowsedCompanyWrapper>>(this) {
            @Override
            public void onSuccess(BaseResult<BrowsedCompanyWrapper> response) {
                if (response != null && response.getOBJECT() != null) {
                    // Reads "page" from the map at reply time; because the map is shared, this is
                    // the page stored there when the reply arrives.
                    loadedPage = Integer.parseInt(params.get("page"));
                    companyWrapper = response.getOBJECT();
                    updateList();

                    // Ads are requested after each list success until a non-null ad reply has been
                    // stored.
                    if (videoAdResult == null) {
                        loadVideoAd(params);
                    }
                }
            }

            @Override
            public void onFail(BaseResult<BrowsedCompanyWrapper> response) {
                if (response != null && response.getOBJECT() != null) {
                }
            }

            @Override
            public void onRetry() {
                loadCompanyList(params);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean isShowDialog) {
                if (!isShowDialog) {
                    // The only place that clears loading, and it also ends the pull-to-refresh
                    // spinner and the loading dialog.
                    loading = false;
                    refreshLayout.setRefreshing(false);
                    hideLoadingDialog();
                }
            }
        })
        );
    }

    /**
     * This adds ad_type to the map it is given. loadCompanyList passes the shared query map, so
     * later list requests carry ad_type too. A non-null reply stores the ads; on page 1 it runs
     * updateList again so they are inserted, otherwise the next page's updateList inserts them.
     */
    private void loadVideoAd(final Map<String, String> params) {
        AdService adService = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath).createService(AdService.class);
        params.put("ad_type", "2");

        adService.requestVideoAdList(RequestEncoder.encode(params)).enqueue(new ErrorAwareCallBack<VideoAdBaseResult>(this, false) {
            @Override
            public void onSuccess(VideoAdBaseResult response) {
                if (response != null) {
                    videoAdResult = response;
                    if (currentPage == 1) {
                        updateList();
                    }
                }
            }

            @Override
            public void onFail(VideoAdBaseResult response) {
                if (response != null && response.getOBJECT() != null) {
                }
            }

            @Override
            public void onRetry() {
                loadVideoAd(params);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean isShowDialog) {
            }
        })
        );
    }

    /**
     * Finds the row's icon and label through the maps filled on tap, disables the label and spins
     * a progress icon while the request runs. When the progress listener reports the dialog
     * hidden, it re-enables the label, stops the spin and sets the icon.
     */
    private void saveCompany(final Map<String, String> params, final int position) {
        final ImageView icon = saveIconMap.get("" + position);
        final TextView label = saveLabelMap.get("" + position);
        label.setEnabled(false);
        icon.setImageResource(R.drawable.setting_progress);

        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anime);
        animation.setRepeatCount(Animation.INFINITE);
        icon.startAnimation(animation);

        CompanyService service = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath).createService(CompanyService.class);
        service.requestCompanySave(RequestEncoder.encode(params))
                .enqueue(new ErrorAwareCallBack<BaseResult<CompanySaveAction>>(this) {
            @Override
            public void onSuccess(BaseResult<CompanySaveAction> response) {
                try {
                    // The row is found by position, so it is whatever row sits at that index when
                    // the reply arrives; the catch absorbs an index the list no longer has.
                    adapter.items.get(position).setSaved("1");
                    icon.setImageResource(R.drawable.save_label_icon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(BaseResult<CompanySaveAction> response) {
                icon.setImageResource(R.drawable.save_label_icon_hover);
            }

            @Override
            public void onRetry() {
                saveCompany(params, position);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean isShowDialog) {
                if (!isShowDialog) {
                    label.setEnabled(true);
                    icon.clearAnimation();
                    icon.setImageResource(R.drawable.save_label_icon_hover);
                }
            }
        })
        );
    }

    /**
     * Same flow as saveCompany but with the unsave request; success stores "0" as the row's saved
     * value.
     */
    private void unsaveCompany(final Map<String, String> params, final int position) {
        final ImageView icon = saveIconMap.get("" + position);
        final TextView label = saveLabelMap.get("" + position);
        label.setEnabled(false);
        icon.setImageResource(R.drawable.setting_progress);

        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anime);
        animation.setRepeatCount(Animation.INFINITE);
        icon.startAnimation(animation);

        CompanyService service = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath).createService(CompanyService.class);

        service.requestCompanyUnSave(RequestEncoder.encode(params))
                .enqueue(new ErrorAwareCallBack<BaseResult<CompanySaveAction>>(this) {
            @Override
            public void onSuccess(BaseResult<CompanySaveAction> response) {
                try {
                    // Finds the row by position at reply time, as in saveCompany; the catch covers
                    // an index the list no longer has.
                    adapter.items.get(position).setSaved("0");
                    icon.setImageResource(R.drawable.save_label_icon_hover);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(BaseResult<CompanySaveAction> response) {
                icon.setImageResource(R.drawable.save_label_icon);
            }

            @Override
            public void onRetry() {
                unsaveCompany(params, position);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean isShowDialog) {
                if (!isShowDialog) {
                    label.setEnabled(true);
                    icon.clearAnimation();
                    icon.setImageResource(R.drawable.save_label_icon);
                }
            }
        })
        );
    }

    /**
     * Copies the login params into a new map so encoding and sending never work on the caller's
     * map. The login params and the delete data are encoded as two separate arguments; the reply
     * is not applied, and onRetry resends both maps.
     */
    private void removeItems(final Map<String, String> fromParams, final Map<String, String> dataMap) {
        Map<String, String> params = new HashMap<>();
        params.putAll(fromParams);
        CompanyService service = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath).createService(CompanyService.class);
        service.requestRemoveBrowsedOrDispatchedListItem(RequestEncoder.encode(params), RequestEncoder.encode(dataMap))
                .enqueue(new ErrorAwareCallBack<BaseResult<RemoveItemAction>>(this) {
            @Override
            public void onSuccess(BaseResult<RemoveItemAction> response) {
                if (response != null && response.getOBJECT() != null) {
                }
            }

            @Override
            public void onFail(BaseResult<RemoveItemAction> response) {
            }

            @Override
            public void onRetry() {
                removeItems(fromParams, dataMap);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean isShowDialog) {
            }
        })
        );
    }
}
