/*
 * Feeds a RecyclerView list of matched jobs in which each entry becomes a job row, an ad row, or a
 * blank row for a null entry. getItemViewType picks the row kind, and onBindViewHolder hands the
 * row to the matching bind method. Job rows read two ReadStateCache stores: one of viewed jobs,
 * which greys the background, and one of applied jobs, which shows the applied label. Tapping the
 * star sends a save or unsave request, and its callbacks write the new saved flag into the item
 * through updateSavedState, which then rebinds that row. Tapping a job row marks it viewed and
 * opens JobDetailActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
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
import com.e104.entity.job.MatchedJob;
import com.m104.JobDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchedJobAdapter<T extends MatchedJob> extends
        AdListHolder<ItemViewHolder, T> {
    /**
     * Receives the position whose saved flag updateSavedState just changed. The call is skipped
     * while this is null.
     */
    private OnMatchedChangedListener changeListener;

    public interface OnMatchedChangedListener {
        void onItemChanged(int pos);
    }

    /**
     * Sent as the screen label of the analytics event fired when an ad row is tapped.
     */
    private String pageName = "match_job";
    /**
     * Passed to AdTracker when a hot job is shown or opened. setExtras replaces this with the
     * caller's map object, so later changes the caller makes to that map are seen here too.
     */
    private Map<String, String> extras = new HashMap<>();
    /**
     * Jobs recorded as applied under the "applied_joblist" key. A row counts as applied if it is
     * in this store or if the server's applied flag is "1".
     */
    private ReadStateCache appliedStore;

    /**
     * Jobs the user has opened from this list. openJobDetail adds to it and bindJobItem greys the
     * rows found in it.
     */
    private ReadStateCache readStore;
    private AdClickHandler adClickHelper;

    public MatchedJobAdapter(Context context, List<T> items) {
        super(context, items);

        adClickHelper = new AdClickHandler(context);
        appliedStore = new ReadStateCache(context, "applied_joblist");
        readStore = new ReadStateCache(context, "readed_matched_joblist");
    }

    /**
     * Builds a fresh ReadStateCache on the same applied key, then rebinds every row so each
     * applied label is recomputed against it.
     */
    public void reloadAppliedStore() {
        this.appliedStore = new ReadStateCache(context, "applied_joblist");
        notifyDataSetChanged();
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    // View types: 100 job, 101 empty, 103 ad
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type from getItemViewType gets its own layout: 100 a job row, 103 an ad row
        // and 101 an empty row.
        if (viewType == 100) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_joblist_row2, parent, false));
        } else if (viewType == 103) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_ad_row, parent, false));
        } else if (viewType == 101) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_empty_row, parent, false));
        } else {
            // Any other view type falls back to the job row layout, the same as 100.
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_joblist_row2, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The null check comes first so getAd is never called on a null entry. An entry carrying
        // an ad is always drawn as an ad row, whatever job fields it also has.
        if (items.get(position) == null) {
            return 101;
        } else if (items.get(position).getAd() != null) {
            return 103;
        } else {
            return 100;
        }
    }

    /**
     * Uses the job number as the stable id. Null entries, and job numbers that do not parse as a
     * long, keep the sentinel -104. For example "12345" gives 12345, while "A12" throws
     * NumberFormatException, which is caught and printed, and gives -104. openJobDetail treats
     * -104 as "nothing to open".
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
        // The view type is worked out again from the item, so the bind method chosen always
        // matches the layout onCreateViewHolder inflated for that type.
        final int type = getItemViewType(position);
        final MatchedJob currentItem = items.get(position);

        switch (type) {
            case 100:
                bindJobItem(viewHolder, currentItem, position);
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

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Fills a job row from the item and wires two taps. The star button toggles the saved state on
     * the server, and a tap on the row opens the job detail. Both listeners capture the position
     * the row was bound at.
     */
    private void bindJobItem(ItemViewHolder viewHolder, final MatchedJob currentItem, final int adapterPosition) {
        final ImageView icon = (ImageView) viewHolder
                .findView(R.id.imgbtn_savejob);
        final TextView saveButton = (TextView) viewHolder
                .findView(R.id.tv_savejob);
        final TextView jobTitle = (TextView) viewHolder
                .findView(R.id.fragment_joblist_row_jobtext);
        final TextView companyName = (TextView) viewHolder
                .findView(R.id.fragment_joblist_row_customertext);
        final TextView salaryArea = (TextView) viewHolder
                .findView(R.id.fragment_joblist_row_jobdetailtext);
        final TextView appearDate = (TextView) viewHolder
                .findView(R.id.fragment_joblist_row_jobdate);
        final TextView appliedLabel = (TextView) viewHolder
                .findView(R.id.fragment_joblist_row_applylable);

        // A recycled holder may still carry the spinning icon and disabled button left by an
        // earlier star tap. Clearing both here lets a rebind after updateSavedState end the
        // pending look.
        icon.clearAnimation();
        saveButton.setEnabled(true);

        if (currentItem != null) {
            // Gray background for jobs already viewed
            if (readStore.isRead(currentItem.getJobno())) {
                // Setting both colours explicitly keeps a recycled view from keeping the grey of a
                // job it showed before.
                viewHolder.itemView.setBackgroundColor(context.getResources()
                        .getColor(R.color.job_list_item_gray_background));
            } else {
                viewHolder.itemView.setBackgroundColor(context.getResources()
                        .getColor(R.color.job_list_item_default_background));
            }

            // Only "0" shows the empty star. Any other value, null included, shows the filled
            // star.
            if ("0".equals(currentItem.getSaved())) {
                icon.setImageResource(R.drawable.v400_list_starno);
            } else {
                icon.setImageResource(R.drawable.ic_star_24dp);
            }

            // Set hot icon if needed
            bindHotIcon(viewHolder, currentItem);

            // Set job title
            jobTitle.setText(currentItem.getJob());

            // Set company name
            companyName.setText(currentItem.getName());

            // Set Salary and Area text
            salaryArea.setText(currentItem.getSalary() + "、"
                    + currentItem.getArea());

            // Set appear date
            appearDate.setText(
                    DateLabelUtil.toDisplayDate(currentItem.getAppearDate()));

            // Either source marks the job as applied. The server reports it as "1", and the local
            // store covers jobs recorded as applied on the device.
            if ("1".equals(currentItem.getApplied())
                    || appliedStore.isRead(currentItem.getJobno())) {

                appliedLabel.setText(context.getString(R.string.applied));
                appliedLabel.setVisibility(View.VISIBLE);

            } else {
                // Clearing the text and hiding the label stops a recycled row from showing the
                // previous job's applied mark.
                appliedLabel.setText("");
                appliedLabel.setVisibility(View.GONE);
            }
        }

        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stays disabled until the next bind of this row re-enables it, so repeated taps
                // cannot queue several requests.
                saveButton.setEnabled(false);

                icon.setImageResource(R.drawable.ic_star_holo_value);
                // Swaps in a placeholder star and spins it without end. bindJobItem's
                // clearAnimation is what stops it.
                Animation a = AnimationUtils.loadAnimation(context,
                        R.animator.anim_layout_rotate);
                a.setRepeatCount(Animation.INFINITE);
                icon.startAnimation(a);

                // Starts from the login parameters and adds this job's number and customer number,
                // then hands the map to saveJob or unsaveJob.
                final Map<String, String> params = RequestParams.getInstance().getLoginParams();

                params.put("jobno", currentItem.getJobno());
                params.put("custno", currentItem.getCustno());

                // Only "0" counts as unsaved here, matching the star shown at bind. Any other
                // value issues an unsave.
                if (!"0".equals(currentItem.getSaved())) {
                    unsaveJob(adapterPosition, params);
                    GoogleAnalyticsTracker.getInstance()
                            .sendEventByResId(R.string.act_cancel_jobnote,
                                    R.string.job_list_screen_name);
                } else {
                    saveJob(adapterPosition, params);
                    GoogleAnalyticsTracker.getInstance()
                            .sendEventByResId(R.string.act_jobnote,
                                    R.string.job_list_screen_name);
                }
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                openJobDetail(view, adapterPosition);
            }
        });

    }

    /**
     * Opens the detail screen only for rows with a real job id. Before starting the activity it
     * greys the tapped view at once, records the job in readStore so later binds stay grey, and
     * logs the entry event.
     */
    private void openJobDetail(View view, int position) {

        long jobNo = getItemId(position);
        if (jobNo != -104L) {
            view.setBackgroundColor(context.getResources()
                    .getColor(R.color.job_list_item_gray_background));
            readStore.markRead(String.valueOf(jobNo));
            Intent j = new Intent(context, JobDetailActivity.class);
            // The job number is passed as the decimal text of the parsed id, so it is the same
            // string that was written to readStore.
            j.putExtra("jobno", String.valueOf(jobNo));
            j.putExtra("j", items.get(position).getJ());
            j.putExtra("enableFling", true);
            j.putExtra("COME_FROM_TYPE", 6);
            j.putExtra("isHotJob",items.get(position).isHotJOB());

            // Hot jobs also log an ad-open event with the current extras, next to the one
            // bindHotIcon logs on display.
            if (items.get(position).isHotJOB()) {
                AdTracker.logAdType2(extras, items.get(position));
            }

            GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.act_entry,
                    R.string.job_list_screen_name);
            context.startActivity(j);

        }
    }

    /**
     * Shows the hot badge for hot jobs and hides it otherwise. The transparent image and GONE
     * clear a badge left on a recycled row.
     */
    private void bindHotIcon(ItemViewHolder viewHolder, MatchedJob currentItem) {
        final ImageView hotIcon = (ImageView) viewHolder.findView(
                R.id.img_company_hot);
        hotIcon.setVisibility(View.VISIBLE);

        if (currentItem.isHotJOB()) {
            hotIcon.setVisibility(View.VISIBLE);
            hotIcon.setImageResource(R.drawable.img_hot_company);
            // Runs on every bind, so a hot row that scrolls out of view and back logs the display
            // again.
            AdTracker.logAdType1(extras, currentItem);
        } else {
            hotIcon.setImageResource(android.R.color.transparent);
            hotIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Fills an ad row with its title and three keywords and wires the tap to AdClickHandler.
     * Entries that are null or carry no ad leave the row untouched.
     */
    private void bindAdItem(ItemViewHolder viewHolder, MatchedJob currentItem) {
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

            viewHolder.itemView.setBackgroundColor(context.getResources()
                    .getColor(R.color.job_list_item_default_background));

            adLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adClickHelper.onAdClick(ad);
                    // The analytics label is "ad_diamond_" plus the ad's index, or "ad_diamond_1"
                    // when the index is empty or null.
                    String paramIndex = "1";

                    if (!TextUtils.isEmpty(ad.getIndex())) {
                        paramIndex = ad.getIndex();
                    }

                    GoogleAnalyticsTracker.getInstance()
                            .sendEvent("ad_diamond_" + paramIndex, pageName);
                }
            });

            // Requests the ad's view-tracking URL off the main thread. A new thread starts on each
            // bind, and any exception is printed and dropped.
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
     * Blank rows for null entries need no data, since the layout alone is enough.
     */
    private void bindEmptyItem(ItemViewHolder viewHolder,
                               MatchedJob matchedJob) {
        // Nothing to bind
    }

    /**
     * Sends the unsave request. The outcome is written back through updateSavedState, and onRetry
     * resends the same position and parameters.
     */
    private void unsaveJob(final int updatePosition,
                           final Map<String, String> params) {
        RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.path).
                createService(JobService.class).requestJobUnSave(RequestEncoder.encode(params))
                .enqueue(new ErrorAwareCallBack<BaseResult<JobSaveAction>>(context) {

                    @Override
                    public void onSuccess(BaseResult<JobSaveAction> serviceResult) {
                        String msg = "";

                        if (serviceResult != null && serviceResult.getOBJECT() != null) {
                            msg = serviceResult.getOBJECT().getMsg();
                        }

                        // A non-empty message is read as success, so the job becomes unsaved
                        // ("0"). A null result, a null object or an empty message keeps it saved
                        // ("1").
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
                    // Each time the callback hides its progress, the item is set to saved ("1")
                    // and rebound. This resets the spinner and the button even when onFail does
                    // nothing.
                    @Override
                    public void actionProgressOperator(boolean show) {
                        if (!show) {
                            updateSavedState("1", updatePosition);
                        }

                    }
                }));
    }

    /**
     * Calls the save-job API for the item at the given position.
     *
     * @param updatePosition
     */
    private void saveJob(
            final int updatePosition, final Map<String, String> params) {

        // Mirrors unsaveJob with the opposite flags. A non-empty message in the result means the
        // job is now saved.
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

                        // Example: a result whose message is non-empty gives "1" (filled star). A
                        // missing object or an empty message gives "0".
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
                        saveJob(updatePosition, params);
                    }

                }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean show) {
                        // Each time the callback hides its progress, the item is set to unsaved
                        // ("0") and rebound.
                        if (!show) {
                            updateSavedState("0", updatePosition);
                        }

                    }
                }));

    }

    /**
     * Updates save state
     */
    private void updateSavedState(String saved, int pos) {
        // Any exception is caught and printed, for example an IndexOutOfBoundsException when the
        // list has shrunk since the request started, so a late callback cannot crash the list.
        try {
            items.get(pos).setSaved(saved);

            if (changeListener != null) {
                changeListener.onItemChanged(pos);
            }

            // A non-null payload marks this as a partial change of the row rather than a full
            // replacement.
            notifyItemChanged(pos, new Object());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
