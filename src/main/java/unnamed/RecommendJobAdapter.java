/*
 * Feeds a RecyclerView of recommended jobs within a LayoutHelper-based layout. Each entry becomes
 * a job row, a keyword ad row, a plus ad row with an image, or a blank row for a null entry. A
 * full bind fills the whole row, while a bind carrying a payload only refreshes the star of a job
 * row. Star taps are honoured only when MainApp reports a logged-in user. They send a save or
 * unsave request, and its callbacks update the item and trigger that payload rebind. Tapping a job
 * marks it viewed in a local store and opens JobDetailActivity.
 */
package unnamed;

import com.bumptech.glide.Glide;

import com.alibaba.android.vlayout.LayoutHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.JobService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.ad.Ad;
import com.e104.entity.job.JobSaveAction;
import com.e104.entity.job.RecommendJob;
import com.e104.entity.plus.PlusAD;
import com.m104.JobDetailActivity;
import com.m104.MainApp;

import java.util.List;
import java.util.Map;

@Deprecated
public class RecommendJobAdapter<T extends RecommendJob> extends
        RecyclerBaseAdapter<ItemViewHolder, T> {


    /**
     * Jobs recorded as applied under the "applied_joblist" key, read together with the server's
     * applied flag.
     */
    private ReadStateCache appliedStore;

    /**
     * Jobs opened from this list, under their own key. openJobDetail adds to it and bindJobItem
     * greys the rows found in it.
     */
    private ReadStateCache readStore;
    private AdClickHandler adClickHelper;
    /**
     * Instance tracker used for the job star and entry events. Ad taps use the shared getInstance
     * tracker instead.
     */
    private GoogleAnalyticsTracker tracker;
    /**
     * Screen label and event-name prefixes, read once from string resources and reused for every
     * event.
     */
    private String screenName;
    private String adTrackPrefix;
    private String plusTrackPrefix;

    /**
     * Receives the position whose saved flag updateSavedState just changed. The call is skipped
     * while this is null.
     */
    private OnRecommendChangedListener changeListener;

    public interface OnRecommendChangedListener {
        void onItemChanged(int position);
    }

    public RecommendJobAdapter(Context context, List<T> items,
                               LayoutHelper layoutHelper) {
        super(context, items, layoutHelper);
        adClickHelper = new AdClickHandler(context);
        tracker = new GoogleAnalyticsTracker(context);
        screenName = context.getString(R.string.recommendation_job);
        adTrackPrefix = context.getString(R.string.ad_diamond_entry_prefix);
        plusTrackPrefix = context.getString(R.string.ad_plus_entry_prefix);
        initStores();
    }

    /**
     * Public, so callers can rebuild both stores on their keys again. The constructor calls it
     * too, so the fields are never null once the adapter exists.
     */
    public void initStores() {
        this.appliedStore = new ReadStateCache(context, "applied_joblist");
        this.readStore = new ReadStateCache(context, "readed_recommend_joblist");
    }

    // View types: 100 job, 101 empty, 102 plus ad, 103 ad
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type from getItemViewType gets its own layout: 100 job, 103 keyword ad, 102
        // plus ad and 101 empty.
        if (viewType == 100) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_joblist_row3, parent, false));
        } else if (viewType == 103) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_ad_row, parent, false));
        } else if (viewType == 102) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_plus_row, parent, false));
        } else if (viewType == 101) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_empty_row, parent, false));
        } else {
            // Any other view type falls back to the job row layout, the same as 100.
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_joblist_row3, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The order of the checks sets priority. Null comes first so no getter runs on it, and an
        // entry holding both a keyword ad and a plus ad is drawn as the keyword ad (103).
        if (items.get(position) == null) {
            return 101;
        } else if (items.get(position).getAd() != null) {
            return 103;
        } else if (items.get(position).getPlusAD() != null) {
            return 102;
        } else {
            return 100;
        }
    }

    /**
     * Uses the job number as the stable id. Null entries, and numbers that do not parse as a long,
     * get the sentinel -104, which openJobDetail skips. For example "12345" gives 12345, while an
     * empty string throws, which is caught and printed, and gives -104.
     */
    @Override
    public long getItemId(int position) {
        long id = -104L;
        if (items.get(position) != null) {
            try {
                id = Long.parseLong(items.get(position).getJobno());
            } catch (Exception e) {
                e.printStackTrace();
  
            }
        }
        return id;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {

        // The view type is worked out again from the item, so the bind method always matches the
        // layout made for that type.
        final int type = getItemViewType(position);
        final RecommendJob currentItem = items.get(position);

        switch (type) {
            case 100:
                bindJobItem(viewHolder, currentItem, position);
                break;
            case 102:
                bindPlusItem(viewHolder, currentItem);
                break;
            case 103:
                bindAdItem(viewHolder, currentItem);
                break;
            case 101:
                bindEmptyItem(viewHolder, currentItem);
                break;
            default:
                bindJobItem(viewHolder, currentItem, position);
                break;
        }
    }

    /**
     * Handles payload-carrying changes such as the one from updateSavedState. For job rows it
     * refreshes only the star icon and save button. Other row types do nothing here.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position,
                                 List<Object> payloads) {
        // Only job rows have anything to refresh. Ad, plus and blank rows return with the views as
        // they are.
        final int type = getItemViewType(position);
        final RecommendJob currentItem = items.get(position);

        switch (type) {
            case 100:
                bindSavedIcon(viewHolder, currentItem);
                break;
            case 102:
                break;
            case 103:
                break;
            case 101:
                break;
            default:
                bindSavedIcon(viewHolder, currentItem);
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Fills a job row and wires the star and row taps. Both listeners capture the bind-time
     * position, which is later used to find the item again in items.
     */
    private void bindJobItem(ItemViewHolder viewHolder,
                             final RecommendJob currentItem, final int position) {

        final ImageView icon = (ImageView) viewHolder
                .findView(R.id.imgbtn_savejob);
        final TextView saveButton = (TextView) viewHolder
                .findView(R.id.tv_savejob);
        ImageView hotIcon = (ImageView) viewHolder.findView(
                R.id.img_company_hot);
        TextView jobTitle = (TextView) viewHolder
                .findView(R.id.fragment_joblist_row_jobtext);
        TextView companyName = (TextView) viewHolder
                .findView(R.id.fragment_joblist_row_customertext);
        TextView areaText = (TextView) viewHolder
                .findView(R.id.fragment_joblist_row_jobdetailtext);
        TextView appliedLabel = (TextView) viewHolder
                .findView(R.id.fragment_joblist_row_jobdate);
        RelativeLayout saveLayout = (RelativeLayout) viewHolder
                .findView(R.id.layout_saveJob);

        // A recycled holder may still be spinning and disabled from an earlier star tap. Both are
        // reset before the row is filled.
        icon.clearAnimation();
        saveButton.setEnabled(true);

        if (currentItem != null) {
            // Gray background for jobs already viewed
            if (readStore.isRead(currentItem.getJobno())){
                viewHolder.itemView.setBackgroundColor(context.getResources().
                        getColor(R.color.job_list_item_gray_background));
            }
            else{
                viewHolder.itemView.setBackgroundColor(context.getResources().
                        getColor(R.color.job_list_item_default_background));
            }


            // Logged-out users do not see the star area at all. It is shown again, with a star
            // matching the saved flag, once they are logged in at bind time.
            if (MainApp.getInstance().isLoggedIn()) {
                saveLayout.setVisibility(View.VISIBLE);
                // Only "0" shows the outline star. Any other value shows the filled star, the same
                // rule bindSavedIcon uses.
                if ("0".equals(currentItem.getSaved())) {
                    icon.setImageResource(R.drawable.ic_star_outline_24dp);
                } else {
                    icon.setImageResource(R.drawable.ic_star_24dp);
                }
            } else {
                saveLayout.setVisibility(View.GONE);
            }

            // Set job title
            jobTitle.setText(currentItem.getJob());

            // Set company name
            companyName.setText(currentItem.getName());

            // Set area text
            areaText.setText(currentItem.getArea());

            // Either the server's "1" flag or the local applied store marks the job as applied.
            // The label sits in the view with id fragment_joblist_row_jobdate.
            if ("1".equals(currentItem.getApplied())
                    || appliedStore.isRead(currentItem.getJobno())) {

                appliedLabel.setText(context.getString(R.string.applied));
                appliedLabel.setVisibility(View.VISIBLE);

            } else {
                // Clearing and hiding the label keeps a recycled row from showing the previous
                // job's applied mark.
                appliedLabel.setText("");
                appliedLabel.setVisibility(View.GONE);
            }

        }

        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Login is checked again at tap time, because the state may have changed since the
                // bind. When logged out, a notice dialog is shown and no request is sent.
                if (MainApp.getInstance().isLoggedIn()) {
                    // The button stays disabled and the star keeps spinning until bindSavedIcon or
                    // a full bind of this row resets them.
                    saveButton.setEnabled(false);
                    icon.setImageResource(R.drawable.ic_star_holo_value);
                    Animation a = AnimationUtils.loadAnimation(context,
                            R.animator.anim_layout_rotate);
                    a.setRepeatCount(Animation.INFINITE);
                    icon.startAnimation(a);

                    // Starts from the login parameters and adds this job's number and customer
                    // number for the request.
                    final Map<String, String> params = RequestParams
                            .getInstance().getLoginParams();

                    params.put("jobno", currentItem.getJobno());
                    params.put("custno", currentItem.getCustno());

                    // Only "0" counts as unsaved here, matching the star shown at bind. Any
                    // other value, null included, issues an unsave.
                    if (!"0".equals(currentItem.getSaved())) {
                        unsaveJob(position, params);
                        tracker.sendEvent("act_cancel_recommendation_job", screenName);
                    } else {
                        saveJob(position, params);
                        tracker.sendEvent("act_recommendation_job_star", screenName);
                    }

                } else {
                    MainApp.getInstance().showNoticeDialog(context);
                }

            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openJobDetail(view, position);
            }
        });

    }

    /**
     * Refreshes just the star and re-enables the save button. Same rule as bindJobItem: "0" gives
     * the outline, anything else the filled star.
     */
    private void bindSavedIcon(ItemViewHolder viewHolder, RecommendJob item) {
        ImageView saveIcon = (ImageView) viewHolder.
                findView(R.id.imgbtn_savejob);
        saveIcon.clearAnimation();
        viewHolder.findView(R.id.tv_savejob).setEnabled(true);
        if ("0".equals(item.getSaved())) {
            saveIcon.setImageResource(R.drawable.ic_star_outline_24dp);
        } else {
            saveIcon.setImageResource(R.drawable.ic_star_24dp);
        }

    }

    /**
     * Opens the detail screen only when the row has a real id. It greys the tapped view at once,
     * stores the id text in readStore so later binds stay grey, logs the entry event and then
     * starts the activity.
     */
    private void openJobDetail(View view, int position) {
        long jobNo = getItemId(position);
        if (jobNo != -104L) {
            view.setBackgroundColor(context.getResources().
                    getColor(R.color.job_list_item_gray_background));
            readStore.markRead(String.valueOf(jobNo));
            Intent jobDetail = new Intent(context, JobDetailActivity.class);
            jobDetail.putExtra("jobno", String.valueOf(jobNo));
            jobDetail.putExtra("j", items.get(position).getJ());
            jobDetail.putExtra("enableFling", true);
            jobDetail.putExtra("COME_FROM_TYPE", 4);
            jobDetail.putExtra("isHotJob",items.get(position).isHotJOB());
            this.tracker.sendEvent("recommendation_entryjob",screenName);

            context.startActivity(jobDetail);
        }
    }

    /**
     * Fills a keyword ad row with its title and three keywords. A tap goes to AdClickHandler and
     * logs the ad prefix plus the ad's index. Entries that are null or have no ad leave the row
     * untouched.
     */
    private void bindAdItem(ItemViewHolder viewHolder,
                            RecommendJob currentItem) {

        RelativeLayout adLayout = (RelativeLayout) viewHolder.findView(
                R.id.layout_ad_content);
        TextView adTitle = (TextView) viewHolder.findView(
                R.id.tv_ad_title);
        TextView adWord1 = (TextView) viewHolder.findView(
                R.id.tv_ad_keyword_first);
        TextView adWord2 = (TextView) viewHolder.findView(
                R.id.tv_ad_keyword_second);
        TextView adWord3 = (TextView) viewHolder.findView(
                R.id.tv_ad_keyword_third);

        if (currentItem != null && currentItem.getAd() != null) {
            final Ad ad = currentItem.getAd();

            // Set ad title
            adTitle.setText(ad.getAd_title());

            adWord1.setText(ad.getAd_word1());
            adWord2.setText(ad.getAd_word2());
            adWord3.setText(ad.getAd_word3());

            viewHolder.itemView.setBackgroundColor(context.getResources().
                    getColor(R.color.job_list_item_default_background));

            adLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adClickHelper.onAdClick(ad);

                    // The index defaults to "1" when the ad's index is empty or null, so the event
                    // name always ends in an index.
                    String paramIndex = "1";

                    if (!TextUtils.isEmpty(ad.getIndex())) {
                        paramIndex = ad.getIndex();
                    }

                    GoogleAnalyticsTracker.getInstance().sendEvent(
                            adTrackPrefix + paramIndex,
                            screenName);
                }
            });

            // Requests the ad's view-tracking URL on a new thread at each bind. Any exception is
            // printed and dropped.
            new Thread(){
                public void run() {
                    try {
                        HttpHelper.fetchContent(ad.getParam_view());
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }

    }

    /**
     * Fills a plus ad row with an image, a title and content. A tap opens the ad's URL in whatever
     * app handles ACTION_VIEW and then logs the plus prefix plus the ad's index.
     */
    private void bindPlusItem(ItemViewHolder viewHolder,
                              RecommendJob currentItem) {
        ImageView adImage = (ImageView) viewHolder.findView(
                R.id.img_plus);
        TextView adTitle = (TextView) viewHolder.findView(
                R.id.tv_plus_title);
        TextView adContent = (TextView) viewHolder.findView(
                R.id.tv_plus_content);

        if (currentItem != null && currentItem.getPlusAD() != null) {
            final PlusAD plusAd = currentItem.getPlusAD();

            // Glide loads the image into the row, showing the default image while loading and on
            // error. With no URL the default image is set directly, so a recycled row never keeps
            // an old picture.
            if (!TextUtils.isEmpty(plusAd.getActivityFileUrl())) {
                Glide.with(context.getApplicationContext())
                        .load(plusAd.getActivityFileUrl())
                        .placeholder(R.drawable.recommend_default_image)
                        .error(R.drawable.recommend_default_image)
                        .into(adImage);
            } else {
                adImage.setImageResource(R.drawable.recommend_default_image);
            }

            // Empty or null texts are set to "" so a recycled row does not keep the previous ad's
            // title or content.
            if (!TextUtils.isEmpty(plusAd.getTitle())) {
                adTitle.setText(plusAd.getTitle());
            } else {
                adTitle.setText("");
            }

            if (!TextUtils.isEmpty(plusAd.getContent())) {
                adContent.setText(plusAd.getContent());
            } else {
                adContent.setText("");
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With an empty URL the tap does nothing: no activity is started and no event
                    // is logged.
                    if (!TextUtils.isEmpty(plusAd.getPLUSUrl())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(plusAd.getPLUSUrl()));
                        context.startActivity(intent);

                        String paramIndex = "1";

                        if (!TextUtils.isEmpty(plusAd.getIndex())) {
                            paramIndex = plusAd.getIndex();
                        }

                        GoogleAnalyticsTracker.getInstance().sendEvent(
                                plusTrackPrefix + paramIndex,
                                screenName);
                    }
                }
            });
        }

    }

    /**
     * Blank rows for null entries need no data, since the layout alone is enough.
     */
    private void bindEmptyItem(ItemViewHolder viewHolder,
                               RecommendJob currentItem) {
        // Nothing to bind

    }

    /**
     * Sends the unsave request. onSuccess decides the new flag, and onRetry resends with the same
     * position and parameters.
     */
    private void unsaveJob(final int updatePosition, final Map<String, String> params) {
        RetrofitManager
                .getInstance(ApiConfig.baseUrl + ApiConfig.path)
                .createService(JobService.class)
                .requestJobUnSave(RequestEncoder.encode(params))
                .enqueue(new ErrorAwareCallBack<BaseResult<JobSaveAction>>(context) {

                    @Override
                    public void onSuccess(BaseResult<JobSaveAction> serviceResult) {

                        String msg = "";

                        if (serviceResult != null && serviceResult.getOBJECT() != null) {
                            msg = serviceResult.getOBJECT().getMsg();
                        }

                        // A non-empty message counts as success and sets "0". A null result, a
                        // null object or an empty message leaves the job saved ("1").
                        if (!TextUtils.isEmpty(msg)) {
                            updateSavedState("0", updatePosition);
                        } else {
                            updateSavedState("1", updatePosition);
                        }

                    }

                    @Override
                    public void onFail(BaseResult<JobSaveAction> serviceResult) {
                    }

                    @Override
                    public void onRetry() {
                        unsaveJob(updatePosition, params);
                    }
                }
                .setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean show) {
                        if (!show) {
                            notifyItemChanged(updatePosition, new Object());
                        }
                    }
                }));
    }

    /**
     * Calls the save-job API for the item at the given position.
     */
    private void saveJob(
            final int updatePosition,
            final Map<String, String> params) {

        // Mirrors unsaveJob with the opposite flags. A non-empty message means the job is now
        // saved ("1").
        RetrofitManager
                .getInstance(ApiConfig.baseUrl + ApiConfig.path)
                .createService(JobService.class)
                .requestJobSave(RequestEncoder.encode(params))
                .enqueue(new ErrorAwareCallBack<BaseResult<JobSaveAction>>(context) {
                            @Override
                            public void onSuccess(BaseResult<JobSaveAction> serviceResult) {
                                String msg = "";

                                if (serviceResult != null && serviceResult.getOBJECT() != null) {
                                    msg = serviceResult.getOBJECT().getMsg();
                                }

                                // Example: a result whose message is non-empty gives "1" and a
                                // filled star. A missing object or an empty message gives "0" and
                                // the outline star.
                                if (!TextUtils.isEmpty(msg)) {
                                    updateSavedState("1", updatePosition);
                                } else {
                                    updateSavedState("0", updatePosition);
                                }
                            }

                            @Override
                            public void onFail(BaseResult<JobSaveAction> serviceResult) {

                            }

                            @Override
                            public void onRetry() {
                                saveJob(updatePosition, params
                                );
                            }
                        }
                .setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean show) {
                        // Same payload refresh as in unsaveJob. The spinner and button are reset
                        // from whatever flag the item holds at that moment.
                        if (!show) {
                            notifyItemChanged(updatePosition, new Object());
                        }

                    }
                }));
    }

    /**
     * Updates save state
     */
    private void updateSavedState(String saved, int pos) {
        // Any exception is caught and printed, for example when pos is past the end of a list that
        // has shrunk since the request, so a late callback cannot crash the list.
        try {
            items.get(pos).setSaved(saved);

            if (changeListener != null) {
                changeListener.onItemChanged(pos);
            }

            // A non-null payload routes the rebind to the three-argument onBindViewHolder, which
            // only refreshes the star and save button.
            notifyItemChanged(pos, new Object());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
