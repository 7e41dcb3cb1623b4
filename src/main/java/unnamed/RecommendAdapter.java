/*
 * Binds a RecyclerView list of recommended jobs mixed with two kinds of ads. getItemViewType
 * derives a type from each entry (job, ad, plus ad, or empty for null), and onBindViewHolder
 * passes the entry to the matching bind method. Job rows show read and applied state from two
 * ReadStateCache stores, log hot-job impressions and clicks through AdTracker, and toggle saving
 * through the job save and unsave services. Save outcomes come back through updateSavedState,
 * which updates the item, tells an OnJobSaveListener and rebinds the row. A savedStates map set
 * from outside can override an item's saved flag once, at its next bind.
 */
package unnamed;

import com.bumptech.glide.Glide;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * T is bounded by RecommendJob so the bind methods read job, ad and plus-ad fields straight from
 * items; items and context are inherited from AdListHolder.
 */
public class RecommendAdapter<T extends RecommendJob> extends AdListHolder<ItemViewHolder, T> {
    private OnJobSaveListener saveListener;
    private String pageName = "recommendation";
    /**
     * Passed unchanged to AdTracker when a hot job is bound or opened; setHotJobParams replaces
     * the whole map.
     */
    private Map<String, String> hotJobParams = new HashMap<String, String>();
    /**
     * Pending saved values keyed by job number; each is applied and removed at the next bind of
     * that job.
     */
    private Map<String, String> savedStates = new HashMap<String, String>();

    /**
     * appliedStore records applied jobs and readStore records opened ones, both keyed by job
     * number.
     */
    private ReadStateCache appliedStore, readStore;

    private AdClickHandler adTracker;

    public RecommendAdapter(Context context, List<T> list) {
        super(context, list);

        adTracker = new AdClickHandler(context);

        initReadStores();
    }

    private void initReadStores() {
        appliedStore = new ReadStateCache(context, "applied_joblist");
        readStore = new ReadStateCache(context, "readed_recommend_joblist");
    }

    /**
     * Builds fresh caches under the same names, then calls notifyChanged so later binds query the
     * new instances.
     */
    public void reload() {
        initReadStores();
        notifyChanged();
    }

    public void setHotJobParams(Map<String, String> params) {
        hotJobParams = params;
    }

    /**
     * Unknown types fall back to the job layout, the same one used for 100.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 100:
                return new ItemViewHolder(LayoutInflater.from(context).inflate(
                        R.layout.item_recommendation, parent, false));
            case 103:
                return new ItemViewHolder(LayoutInflater.from(context).inflate(
                        R.layout.item_recomme_ad, parent, false));
            case 102:
                return new ItemViewHolder(LayoutInflater.from(context).inflate(
                        R.layout.item_ad, parent, false));
            case 101:
                return new ItemViewHolder(LayoutInflater.from(context).inflate(
                        R.layout.item_empty, parent, false));
            default:
                return new ItemViewHolder(LayoutInflater.from(context).inflate(
                        R.layout.item_recommendation, parent, false));
        }
    }

    // 100: job item, 101: empty item, 102: plus ad, 103: ad
    @Override
    public int getItemViewType(int position) {
        // An entry with both an ad and a plus ad is bound as the ad (103), because that check
        // comes first; null entries are the only empty rows.
        if (items.get(position) != null) {
            if (items.get(position).getAd() != null) {
                return 103;
            } else if (items.get(position).getPlusAD() != null) {
                return 102;
            } else {
                return 100;
            }
        } else {
            return 101;
        }
    }

    /**
     * Returns the job number as a long, or -104L when the entry is null or its job number does not
     * parse; openJobDetail treats -104L as no job. items.get sits outside the try, so only parse
     * errors are caught here.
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
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        int type = getItemViewType(position);
        // item is null for type 101; bindEmptyItem does not use it.
        final RecommendJob item = items.get(position);

        switch (type) {
            case 100:
                bindJobItem(holder, item, position);
                break;
            case 101:
                bindEmptyItem(holder, item);
                break;
            case 102:
                bindPlusAd(holder, item);
                break;
            case 103:
                bindAd(holder, item);
                break;
            default:
                bindJobItem(holder, item, position);
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Fills a job row and wires its save button and row click. Holders are recycled, so it first
     * stops any spinner and re-enables the save button left from an earlier click. The rebind that
     * updateSavedState triggers restores the button the same way.
     */
    private void bindJobItem(ItemViewHolder holder, final RecommendJob item, final int position) {
        final ImageView saveIcon = (ImageView) holder.findViewById(R.id.btn_save);
        final TextView saveButton = (TextView) holder.findViewById(R.id.btn_save_text);
        TextView jobName = (TextView) holder.findViewById(R.id.txt_title);
        TextView companyName = (TextView) holder.findViewById(R.id.txt_subtitle);
        TextView city = (TextView) holder.findViewById(R.id.txt_desc);
        TextView applied = (TextView) holder.findViewById(R.id.applied);
        RelativeLayout saveContainer = (RelativeLayout) holder.findViewById(R.id.layout_save);

        saveIcon.clearAnimation();
        saveButton.setEnabled(true);

        if (item != null) {
            if (readStore.isRead(item.getJobno())) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.readed_bg));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.item_bg_selector));
            }

            // The save control appears only for a logged-in user.
            if (MainApp.getInstance().isLoggedIn()) {
                saveContainer.setVisibility(View.VISIBLE);

                // A pending entry in savedStates overrides the item's own value once. For example,
                // {"123": "1"} marks job 123 as saved and removes the key, so later binds keep
                // whatever the item then holds.
                if (savedStates.get(item.getJobno()) != null) {
                    item.setSaved(savedStates.get(item.getJobno()));
                    savedStates.remove(item.getJobno());
                }

                // Only "1" shows as saved, matching the click handler, which unsaves only on "1".
                if (!"1".equals(item.getSaved())) {
                    saveIcon.setImageResource(R.drawable.jobsave_off);
                } else {
                    saveIcon.setImageResource(R.drawable.jobsave_on_104);
                }
            } else {
                saveContainer.setVisibility(View.GONE);
            }

            bindHotJob(holder, item);

            jobName.setText(item.getJob());
            companyName.setText(item.getName());
            city.setText(item.getArea());

            // The Applied label shows when the server flag is "1" or the job number is recorded in
            // appliedStore.
            if ("1".equals(item.getApplied()) || appliedStore.isRead(item.getJobno())) {
                applied.setText(context.getString(R.string.Applied));
                applied.setVisibility(View.VISIBLE);
            } else {
                applied.setText("");
                applied.setVisibility(View.GONE);
            }
        }

        // Disables the button and starts the spinner before sending; both are undone only by the
        // rebind that updateSavedState triggers.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveButton.setEnabled(false);

                saveIcon.setImageResource(R.drawable.img_loading_s);

                Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                saveIcon.startAnimation(rotateAnimation);

                // jobno and custno are added to the map returned by getLoginParams, which saveJob
                // or unsaveJob then encodes.
                Map<String, String> params = RequestParams.getInstance().getLoginParams();
                params.put("jobno", item.getJobno());
                params.put("custno", item.getCustno());

                // Only "1" counts as saved, matching the icon, so null or any other value sends a
                // save request.
                if ("1".equals(item.getSaved())) {
                    unsaveJob(position, params);
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(
                            R.string.save_cancel, R.string.list_recommend);
                } else {
                    saveJob(position, params);
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(
                            R.string.recommend_save, R.string.list_recommend);
                }
            }
        });
        // A row click opens the detail screen even when the save control is hidden.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openJobDetail(v, position);
            }
        });
    }

    /**
     * Does nothing when getItemId returns -104L. Otherwise it marks the row read (background and
     * readStore) before starting JobDetailActivity with the job number, the item's j value and the
     * hot-job flag. Hot jobs also log a click with hotJobParams.
     */
    private void openJobDetail(View view, int position) {
        long itemId = getItemId(position);

        if (itemId != -104L) {
            view.setBackgroundColor(context.getResources().getColor(R.color.readed_bg));
            readStore.markRead(String.valueOf(itemId));

            Intent intent = new Intent(context, JobDetailActivity.class);
            intent.putExtra("jobno", String.valueOf(itemId));
            intent.putExtra("j", items.get(position).getJ());
            intent.putExtra("enableFling", true);
            intent.putExtra("COME_FROM_TYPE", 5);
            intent.putExtra("isHotJob", items.get(position).isHotJOB());

            if (items.get(position).isHotJOB()) {
                AdTracker.logAdType2(hotJobParams, items.get(position));
            }

            GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.recommend_job, R.string.list_recommend);
            context.startActivity(intent);
        }
    }

    /**
     * Runs on each bind, so a hot job logs an impression through logAdType1 every time its row is
     * bound. For other jobs the image is cleared as well as hidden, so a recycled holder shows no
     * stale icon.
     */
    private void bindHotJob(ItemViewHolder holder, RecommendJob item) {
        ImageView hotJobIcon = (ImageView) holder.findViewById(R.id.img_hotjob);

        if (item.isHotJOB()) {
            hotJobIcon.setVisibility(View.VISIBLE);
            hotJobIcon.setImageResource(R.drawable.icon_hot_s);
            AdTracker.logAdType1(hotJobParams, item);
        } else {
            hotJobIcon.setImageResource(android.R.color.transparent);
            hotJobIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the ad's title and three text lines and passes root taps to AdClickHandler. The click
     * event is named by the ad's index, with "1" as the default; for example, index "3" gives
     * "ad_diamond_3".
     */
    private void bindAd(ItemViewHolder holder, final RecommendJob item) {
        RelativeLayout layAd = (RelativeLayout) holder.findViewById(R.id.ad_root);
        TextView title = (TextView) holder.findViewById(R.id.title);
        TextView word1 = (TextView) holder.findViewById(R.id.word1);
        TextView word2 = (TextView) holder.findViewById(R.id.word2);
        TextView word3 = (TextView) holder.findViewById(R.id.word3);

        if (item != null && item.getAd() != null) {
            final Ad ad = item.getAd();

            title.setText(ad.getAd_title());
            word1.setText(ad.getAd_word1());
            word2.setText(ad.getAd_word2());
            word3.setText(ad.getAd_word3());

            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.item_bg_selector));

            layAd.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    adTracker.onAdClick(ad);

                    String index = !TextUtils.isEmpty(ad.getIndex()) ? ad.getIndex() : "1";
                    GoogleAnalyticsTracker.getInstance().sendEvent("ad_diamond_" + index, pageName);
                }
            });

            // Requests the view-tracking URL on a new thread on every bind, so rebinding the same
            // ad reports it again; failures are printed and ignored.
            new Thread() {
                @Override
                public void run() {
                    try {
                        HttpHelper.fetchContent(ad.getParam_view());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }


    /**
     * Loads the cover with a gray placeholder and error image, or sets gray directly when there is
     * no file URL.
     */
    private void bindPlusAd(ItemViewHolder holder, final RecommendJob item) {
        ImageView cover = (ImageView) holder.findViewById(R.id.img_plus);
        TextView title = (TextView) holder.findViewById(R.id.txt_plus_title);
        TextView content = (TextView) holder.findViewById(R.id.txt_plus_content);

        if (item != null && item.getPlusAD() != null) {
            final PlusAD plusAd = item.getPlusAD();
            if (!TextUtils.isEmpty(plusAd.getActivityFileUrl())) {
                if (holder != null && holder.itemView != null && holder.itemView.getContext() != null) {
                    Glide.with(holder.itemView.getContext()).load(plusAd.getActivityFileUrl())
                            .placeholder(R.drawable.gray)
                            .error(R.drawable.gray)
                            .into(cover);
                }
            } else {
                cover.setImageResource(R.drawable.gray);
            }
            // Title and content are set only when non-empty.
            if (!TextUtils.isEmpty(plusAd.getTitle())) {
                title.setText(plusAd.getTitle());
            }
            if (!TextUtils.isEmpty(plusAd.getContent())) {
                content.setText(plusAd.getContent());
            }

            // The click does nothing without a target URL. Otherwise it opens the URL with
            // ACTION_VIEW and sends "activity_" plus the index, which is "1" by default.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(plusAd.getPLUSUrl())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(plusAd.getPLUSUrl()));
                        context.startActivity(intent);

                        String index = !TextUtils.isEmpty(plusAd.getIndex()) ? plusAd.getIndex() : "1";
                        GoogleAnalyticsTracker.getInstance().sendEvent("activity_" + index, pageName);
                    }
                }
            });
        }

    }


    private void bindEmptyItem(ItemViewHolder holder, final RecommendJob item) {
    }

    /**
     * Sends the unsave request. A non-empty msg in the result is taken as success and writes "0";
     * an empty or missing msg writes "1". When the progress listener reports the end (flag false)
     * it writes "1". Retry resends the same params.
     */
    private void unsaveJob(final int position, final Map<String, String> params) {
        RetrofitManager.getInstance(ApiConfig.BASE_URL + ApiConfig.API_PATH)
                .createService(JobService.class)
                .requestJobUnSave(RequestEncoder.encode(params))
                .enqueue(new ErrorAwareCallBack<BaseResult<JobSaveAction>>(context) {

                    @Override
                    public void onSuccess(BaseResult<JobSaveAction> result) {
                        String saved;

                        String msg = (result != null && result.getOBJECT() != null) ? result.getOBJECT().getMsg() : "";

                        if (!TextUtils.isEmpty(msg)) {
                            saved = "0";
                        } else {
                            saved = "1";
                        }

                        updateSavedState(saved, position);
                    }

                    @Override
                    public void onFail(BaseResult<JobSaveAction> result) {
                    }

                    @Override
                    public void onRetry() {
                        unsaveJob(position, params);
                    }
                }
                .setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean flag) {
                        if (!flag) {
                            updateSavedState("1", position);
                        }
                    }
                }));
    }

    /**
     * The inverse of unsaveJob: a non-empty msg writes "1", an empty or missing one writes "0",
     * and the end-of-progress callback writes "0".
     */
    private void saveJob(final int position, final Map<String, String> params) {
        RetrofitManager.getInstance(ApiConfig.BASE_URL + ApiConfig.API_PATH)
                .createService(JobService.class)
                .requestJobSave(RequestEncoder.encode(params))
                .enqueue(new ErrorAwareCallBack<BaseResult<JobSaveAction>>(context) {
                    @Override
                    public void onSuccess(BaseResult<JobSaveAction> result) {
                        String saved;

                        String msg = (result != null && result.getOBJECT() != null) ? result.getOBJECT().getMsg() : "";

                        if (!TextUtils.isEmpty(msg)) {
                            saved = "1";
                        } else {
                            saved = "0";
                        }

                        updateSavedState(saved, position);
                    }

                    @Override
                    public void onFail(BaseResult<JobSaveAction> result) {
                    }

                    @Override
                    public void onRetry() {
                        saveJob(position, params);
                    }
                }
                .setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean flag) {
                        if (!flag) {
                            updateSavedState("0", position);
                        }
                    }
                }));
    }

    /**
     * The single write-back path for save results: it updates the item, notifies the listener and
     * rebinds the row, which also resets the spinner and button in bindJobItem. Exceptions are
     * printed and the update is dropped, for example a position past the end after the list
     * shrank.
     */
    private void updateSavedState(String saved, int position) {
        try {
            items.get(position).setSaved(saved);
            if (saveListener != null) {
                saveListener.onJobSavedChanged(position);
            }
            notifyItemChanged(position, new Object());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the pending map with the one passed in, without copying. bindJobItem removes
     * entries as it applies them, so the caller's map shrinks too.
     */
    public void setSavedStates(Map savedStates) {
        this.savedStates = savedStates;
    }

    /**
     * Told the position after every saved-state write in updateSavedState.
     */
    public interface OnJobSaveListener {
        void onJobSavedChanged(int position);
    }
}
