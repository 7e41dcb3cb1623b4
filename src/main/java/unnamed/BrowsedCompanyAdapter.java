/*
 * Drives a recycler list of companies the user has viewed, turning each item into one of three
 * rows: a company row, a video ad row when the item carries a video ad, or a blank row. A mode
 * field switches company rows between browsing and delete selection. In browsing, a tap opens the
 * company detail screen and marks the company read. In delete selection, a tap toggles the item's
 * deleted flag and notifies a listener. The star on each row starts a save or unsave API task
 * whose callbacks rewrite the item's saved flag and redraw that row, and ad rows load their image
 * with Glide and report each bind from a background thread.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.entity.ad.VideoAd;
import com.e104.entity.company.BrowsedCompany;
import com.m104.CompanyDetailActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.apis.CommonBaseHttpResult;
import com.m104.player.VideoPlayerActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Items and context come from the AdListHolder base. Company rows rebuild their look and click
 * handlers on every bind from the item's string flags and the current mode.
 */
@Deprecated
public class BrowsedCompanyAdapter<T extends BrowsedCompany> extends AdListHolder<ItemViewHolder, T> {
    /**
     * Receives the position of each row whose delete checkbox changes; it may stay unset, and
     * every call site checks for null first.
     */
    private BrowsedCompanyCheckListener listener;

    /**
     * Only 0 and 1 are handled by bindItem; any other value skips both layout branches and falls
     * into the delete branch for clicks.
     */
    private int mode = 0;// 0: 瀏覽 1: 刪除

    /**
     * Sent as the label of the analytics event fired when a video ad image is tapped.
     */
    private String trackKey = "record_peruse";
    private Map<String, String> params = new HashMap<>();
    private AlertHelper dialog;
    private AdClickHandler adHandler;
    /**
     * Holds the customer numbers the user has opened; bindItem reads it to pick the row background
     * and openDetail writes to it.
     */
    private ReadStateCache readStore;

    public BrowsedCompanyAdapter(Context context, List<T> list) {
        super(context, list);
        adHandler = new AdClickHandler(context);
        // The second argument names the cache store, so this adapter's read marks are kept apart
        // from other lists that use ReadStateCache.
        readStore = new ReadStateCache(context, "readed_browsed_companylist");
    }

    public void setListener(BrowsedCompanyCheckListener listener) {
        this.listener = listener;
    }

    public int getMode() {
        return mode;
    }

    /**
     * A full refresh is needed because every bound company row reads mode to choose its layout
     * half and its click behaviour.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The codes 100, 101 and 102 must match those returned by getItemViewType; an unknown code
        // falls back to the company row layout.
        if (viewType == 100) { // 一般項目
            return new ItemViewHolder(
                    LayoutInflater.from(context).inflate(
                            R.layout.item_list_browsed_company, parent, false));
        } else if (viewType == 102) { // 影音廣告
            return new ItemViewHolder(
                    LayoutInflater.from(context).inflate(
                            R.layout.item_list_ad_video, parent, false));
        } else if (viewType == 101) { // 空白
            return new ItemViewHolder(
                    LayoutInflater.from(context).inflate(
                            R.layout.item_list_empty, parent, false));
        }
        return new ItemViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.item_list_browsed_company, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry fails the instanceof test and becomes type 101, the blank row. A non-null
        // item becomes 102 when it carries a video ad and 100 otherwise.
        if (items.get(position) instanceof BrowsedCompany) {
            if (items.get(position).getVideoAd() != null){
                return 102;
            } else {
                return 100;
            }
        }
        return 101;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Dispatches on the same type code that chose the layout, so each bind method finds the
        // view ids it expects.
        switch (getItemViewType(position)) {
            case 100:
                bindItem(holder, position);
                break;
            case 101:
                bindEmpty(holder, position);
                break;
            case 102:
                bindVideoAd(holder, position);
                break;
            default:
                bindItem(holder, position);
                break;
        }
    }

    /**
     * Looks up every view before the null check, then sets colours, star, texts and the layout for
     * the current mode, and finally attaches click handlers.
     */
    private void bindItem(ItemViewHolder holder, int position) {
        final BrowsedCompany model = items.get(position);
        RelativeLayout layoutNormal = (RelativeLayout) holder.getView(R.id.layout_normal);
        ImageView ivStartSaved = (ImageView) holder.getView(R.id.iv_star_saved);
        TextView tvStartSaveText = (TextView) holder.getView(R.id.tv_action_text);
        RelativeLayout layoutDelete = (RelativeLayout) holder.getView(R.id.layout_delete);
        CheckBox cbDelete = (CheckBox) holder.getView(R.id.cb_check);
        TextView tvCheckText = (TextView) holder.getView(R.id.tv_check_text);
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvIndustry = (TextView) holder.getView(R.id.tv_industry);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        ImageView ivGo = (ImageView) holder.getView(R.id.iv_go);

        // A null model leaves the recycled row showing whatever it last displayed.
        if (model == null) return;

        // Rows whose customer number is in the read cache get the light grey background, and all
        // others get blue.
        if (readStore.isRead(model.getCustno())) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_grayFa));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_blue));
        }

        // 儲存狀態
        if ("0".equals(model.getSaved())) { // 0=未儲存
            ivStartSaved.setImageResource(R.drawable.ic_star);
        } else {
            ivStartSaved.setImageResource(R.drawable.ic_star_checked);
        }

        // 公司開關
        if ("0".equals(model.getCompanySwitch())) { // 0=關
            ivGo.setVisibility(View.INVISIBLE);
            tvTitle.setTextColor(context.getResources().getColor(R.color.text_grey2));
            tvIndustry.setTextColor(context.getResources().getColor(R.color.text_grey2));
            tvDate.setTextColor(context.getResources().getColor(R.color.text_grey2));
            tvStatus.setText(context.getString(R.string.label_company_close));
        } else {
            ivGo.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(context.getResources().getColor(R.color.text_black));
            tvIndustry.setTextColor(context.getResources().getColor(R.color.text_black));
            tvDate.setTextColor(context.getResources().getColor(R.color.text_green));
            tvStatus.setText("");
        }

        tvTitle.setText(model.getName());
        // String concatenation prints a null industry or area as "null", for example
        // "null、Taipei".
        tvIndustry.setText(model.getIndustry() + "、" + model.getArea());
        tvDate.setText(DateLabelUtil.toDisplayDate(model.getBrowseDate()));

        // 選取狀態重置
        if(mode == 0) {
            ivGo.setVisibility(View.VISIBLE);
            layoutDelete.setVisibility(View.GONE);
            layoutNormal.setVisibility(View.VISIBLE);
        }else if(mode == 1){
            ivGo.setVisibility(View.INVISIBLE);
            layoutNormal.setVisibility(View.GONE);
            layoutDelete.setVisibility(View.VISIBLE);

            // The checkbox must be set explicitly because a recycled view keeps the checked state
            // from whatever item it showed before.
            if ("1".equals(model.getDeleted())) { //1=勾選
                cbDelete.setChecked(true);
            }else{
                cbDelete.setChecked(false);
            }
        }

        // SET CLICK LISTENER
        setSaveClickListener(tvStartSaveText, ivStartSaved, position);
        // The label next to the checkbox toggles it in either mode; the star label always triggers
        // save or unsave.
        setDeleteCheckListener(tvCheckText, cbDelete, position);

        // Tapping a browsed row opens the detail screen only when the company is not switched off.
        if(mode == 0) { // 瀏覽
            if(!"0".equals(model.getCompanySwitch())){ // 0=關
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDetail(v, position);
                    }
                });
            }else{ // 公司關
                // An empty handler is still installed so that a listener left on a recycled view
                // by an open company is replaced.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        } else {
            // In delete mode the whole row acts as the checkbox toggle.
            setDeleteCheckListener(holder.itemView, cbDelete, position);
        }
    }

    /**
     * Captures the item at bind time. When the saved flag is "1" the tap unsaves; any other value
     * saves, and each path sends its own analytics event.
     */
    private void setSaveClickListener(final TextView tvSaveText, final ImageView ivSaved, final int position) {
        final BrowsedCompany company = items.get(position);
        tvSaveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(company.getSaved())) { // 1=已儲存
                    unsaveCompany(tvSaveText, ivSaved, position);
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.event_text, R.string.label_idx_reading_record_ga);
                } else {
                    saveCompany(tvSaveText, ivSaved, position);
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.event_star, R.string.label_idx_reading_record_ga);
                }
            }
        });
    }

    // 刪除 CHECKBOX
    private void setDeleteCheckListener(View view, final CheckBox cbDelete, final int position) {
        final BrowsedCompany company = items.get(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean props = !cbDelete.isChecked();
                cbDelete.setChecked(props);

                if (cbDelete.isChecked()) {
                    company.setDeleted("1");
                    if(listener != null) listener.onChecked(position);
                } else {
                    company.setDeleted("0");
                    if(listener != null) listener.onUnchecked(position);
                }
            }
        });
    }

    /**
     * getItemId parses the customer number; the -104 sentinel, returned for a null item or an
     * unparsable number, means nothing happens.
     */
    private void openDetail(View v, int position) {
        long jn = getItemId(position);
        final BrowsedCompany model = items.get(position);

        if (jn != -104L) {
            // The row is recoloured directly so it looks read immediately, without waiting for a
            // rebind; the cache entry keeps it grey on later binds.
            v.setBackgroundColor(context.getResources().getColor(R.color.bg_grayFa));
            readStore.markRead(String.valueOf(jn));
            Intent intent = new Intent(context, CompanyDetailActivity.class);
            // The extras identify the company by its customer number and c value; the other extras
            // are fixed flags for this list.
            intent.putExtra("COME_FROM_TYPE", 0);
            intent.putExtra("custno", String.valueOf(jn));
            intent.putExtra("c", model.getC());
            intent.putExtra("enableFling", true);
            intent.putExtra("log_track", 1);
            GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.event_company_detail, R.string.label_idx_reading_record_ga);
            context.startActivity(intent);
        }
    }

    /**
     * Fills the ad texts and sets the image and video layout. It sets the two click targets: the
     * image opens the player, and the surrounding container goes to the ad handler.
     */
    private void bindVideoAd(ItemViewHolder holder, int position) {
        final BrowsedCompany data = items.get(position);
        final VideoAd.Ad ad = data.getVideoAd();
        final TextView tvAdTitle = (TextView) holder.getView(R.id.tv_ad_title);
        final TextView tvAdWord1 = (TextView) holder.getView(R.id.tv_ad_word1);
        final TextView tvAdWord2 = (TextView) holder.getView(R.id.tv_ad_word2);
        final TextView tvAdWord3 = (TextView) holder.getView(R.id.tv_ad_word3);
        final ImageView ivAdImg = (ImageView) holder.getView(R.id.iv_ad_img);
        final RelativeLayout layoutVideo = (RelativeLayout) holder.getView(R.id.layout_video);
        final RelativeLayout layoutAdContainer = (RelativeLayout) holder.getView(R.id.layout_ad_click);

        tvAdTitle.setText(ad.getAd_title());
        tvAdWord1.setText(ad.getAd_word1());
        tvAdWord2.setText(ad.getAd_word2());
        tvAdWord3.setText(ad.getAd_word3());
        // With no video URL the video area is hidden and no image is loaded; otherwise Glide loads
        // the ad image URL into the image view.
        if (TextUtils.isEmpty(ad.getAd_youtube_url())) {
            layoutVideo.setVisibility(View.INVISIBLE);
        } else {
            if(holder != null && holder.itemView != null && holder.itemView.getContext() != null) {
                Glide.with(holder.itemView.getContext()).load(ad.getAd_img_url()).into(ivAdImg);
            }
            layoutVideo.setVisibility(View.VISIBLE);
        }

        ivAdImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The player opens only when a video URL exists, but the analytics event below is
                // sent on every image tap.
                if (!TextUtils.isEmpty(ad.getAd_youtube_url())) {
                    Intent i = new Intent(context, VideoPlayerActivity.class);
                    i.putExtra("AD", ad);
                    context.startActivity(i);
                }
                // GA: act_click_video::<trackKey>
                GoogleAnalyticsTracker.getInstance().sendEvent("act_click_video", trackKey);
            }
        });

        layoutAdContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole ad container delegates its tap to the shared AdClickHandler built in
                // the constructor.
                adHandler.onAdClick(ad);
            }
        });

        // Runs on every bind, so scrolling an ad row off and back on reports it again.
        reportVideoView(data); // Log
    }

    /**
     * Starts a new thread for each report. It requests the ad's view URL, ignores the response,
     * and prints any exception, with no retry.
     */
    private void reportVideoView(final BrowsedCompany data) {
        new Thread(){
            @Override
            public void run() {
                try {
                    HttpHelper.fetchContent(data.getVideoAd().getParam_view()); // API 收集瀏覽
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Blank rows need no data; the empty layout is shown as inflated.
     */
    private void bindEmpty(ItemViewHolder holder, int position) {
    }

    /**
     * Positions past the end are ignored; for example, with 3 items, position 5 is skipped, which
     * guards callbacks arriving after the list shrank.
     */
    private void updateSaved(int position, String saved){
        if(position <= getItemCount() - 1) {
            items.get(position).setSaved(saved);
            notifyItemChanged(position);
        }
    }

    /**
     * Returns silently when no user is signed in. On success with an empty error message the flag
     * becomes "1". On failure, code "309" opens login; any other code resets the flag to "0" and
     * may show a retry dialog.
     */
    private void saveCompany(TextView textView, ImageView imageView, int position) {
        BrowsedCompany model = items.get(position);
        if(MainApp.getInstance().currentUser == null){
            return;
        }
        String custId = model.getCustno();
        ParamMap.ParamMapBuilder builder = new ParamMap.ParamMapBuilder();
        final Map<String, String> saveCompanyParam =
                builder.put("custno", custId).build();

        // Adds the signed-in user's session fields. The same jobbank token value is sent both
        // under the app's uid key and as the device id.
        saveCompanyParam.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
        saveCompanyParam.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
        saveCompanyParam.put(MainApp.getInstance().uidKey, MainApp.getInstance().userJobbankToken);
        saveCompanyParam.put("device_id", MainApp.getInstance().userJobbankToken);
        saveCompanyParam.put("device_type", "1");
        saveCompanyParam.put("app_version", MainApp.getInstance().appVersionName);
        BaseTask.SuccessCallback<CommonBaseHttpResult<String>> saveCompanySuccess = new BaseTask.SuccessCallback<CommonBaseHttpResult<String>>() {
            @Override
            public void onSuccess(CommonBaseHttpResult<String> response) {
                if (StringUtils.isEmpty(response.getErrMsg())) {
                    updateSaved(position, "1");
                }else{
                    showDialog(R.string.dialog_title_information, response.getErrMsg(), R.string.btn_confirm, null, -1, null);
                }
            }
        };

        // The retry callback calls saveCompany again with the same views and position.
        final TextView finalTextView = textView;
        final ImageView finalImageView = imageView;
        BaseTask.FailureCallback<CommonBaseHttpResult> saveCompanyFail = new BaseTask.FailureCallback<CommonBaseHttpResult>() {
            @Override
            public void onFailure(CommonBaseHttpResult errorResult) {
                if ("309".equals(errorResult.getErrCode())) {
                    LoginLauncher.openLoginForSource(context, errorResult.getErrMsg());
                } else {
                    updateSaved(position, "0");
                    if (errorResult.getException() != null) {
                        Dialog d = new ErrorDialogHelper(context).createDialog(errorResult.getException(), errorResult.getErrCode(), errorResult.getErrMsg(), new ErrorDialogHelper.NoOpCallback() {
                            @Override
                            public void onRetry() {
                                super.onRetry();
                                saveCompany(finalTextView, finalImageView, position);
                            }
                        });
                        if (d != null) {
                            DialogManager.getInstance().addDialog("TAG_BROWSED_COMPANY_LIST_ADAPTER", d);
                        }
                    }
                }
            }
        };

        // While the request runs, the star is disabled and spins so repeat taps are blocked.
        // onFinish restores the icon from the item's saved flag at that moment.
        FinishListener callback = new FinishListener() {
            @Override
            public void onStart() {
                imageView.setEnabled(false);
                imageView.setImageResource(R.drawable.ani_dot3);
                Animation rotation = AnimationUtils.loadAnimation(context, R.anim.rotate_dot3);
                rotation.setRepeatCount(Animation.INFINITE);
                imageView.startAnimation(rotation);
            }

            @Override
            public void onFinish() {
                imageView.clearAnimation();
                imageView.setImageResource("0".equals(model.getSaved()) ? R.drawable.ic_star : R.drawable.ic_star_checked);
                imageView.setEnabled(true);
            }
        };
        ApiUrlBuilder builder1 = new ApiUrlBuilder();
        builder1.setTag("TAG_SAVE_COMPANY_URL");
        builder1.setCategory("GET");
        // The tag doubles as a duplicate guard: if a task with this tag is already running, this
        // call is dropped without feedback.
        if (!TaskRegistry.getInstance().isRunning(builder1.getTag())) {
            new CommonApiTask(builder1)
                    .setFinishListener(callback)
                    .setSuccessListener(saveCompanySuccess)
                    .setFailureListener(saveCompanyFail)
                    .execute(saveCompanyParam);
        }
    }

    /**
     * Mirrors saveCompany with the flags reversed: success with an empty error message sets the
     * flag to "0", and a failure other than "309" restores it to "1".
     */
    private void unsaveCompany(TextView textView, ImageView imageView, int position) {
        BrowsedCompany model = items.get(position);
        if(MainApp.getInstance().currentUser == null){
            return;
        }
        String custId = model.getCustno();
        ParamMap.ParamMapBuilder builder = new ParamMap.ParamMapBuilder();
        final Map<String, String> unsaveCompanyParam =
                builder.put("custno", custId).build();

        unsaveCompanyParam.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
        unsaveCompanyParam.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
        unsaveCompanyParam.put(MainApp.getInstance().uidKey, MainApp.getInstance().userJobbankToken);
        unsaveCompanyParam.put("device_id", MainApp.getInstance().userJobbankToken);
        unsaveCompanyParam.put("device_type", "1");
        unsaveCompanyParam.put("app_version", MainApp.getInstance().appVersionName);
        BaseTask.SuccessCallback<CommonBaseHttpResult> unsaveCompanySuccess = new BaseTask.SuccessCallback<CommonBaseHttpResult>() {
            @Override
            public void onSuccess(CommonBaseHttpResult response) {
                if(StringUtils.isEmpty(response.getErrMsg())) {
                    updateSaved(position, "0");
                }else{
                    showDialog(R.string.dialog_title_information, response.getErrMsg(), R.string.btn_confirm, null, -1, null);
                }
            }
        };
        final TextView finalTextView = textView;
        final ImageView finalImageView = imageView;
        BaseTask.FailureCallback<CommonBaseHttpResult> unsaveCompanyFail = new BaseTask.FailureCallback<CommonBaseHttpResult>() {
            @Override
            public void onFailure(CommonBaseHttpResult errorResult) {
                if ("309".equals(errorResult.getErrCode())) {
                    LoginLauncher.openLoginForSource(context, errorResult.getErrMsg());
                } else {
                    updateSaved(position, "1");
                    if (errorResult.getException() != null) {
                        Dialog d = new ErrorDialogHelper(context).createDialog(errorResult.getException(), errorResult.getErrCode(), errorResult.getErrMsg(), new ErrorDialogHelper.NoOpCallback() {
                            @Override
                            public void onRetry() {
                                super.onRetry();
                                unsaveCompany(finalTextView, finalImageView, position);
                            }
                        });
                        if (d != null) {
                            DialogManager.getInstance().addDialog("TAG_BROWSED_COMPANY_LIST_ADAPTER", d);
                        }
                    }
                }
            }
        };

        FinishListener callback = new FinishListener() {
            @Override
            public void onStart() {
                imageView.setEnabled(false);
                imageView.setImageResource(R.drawable.ani_dot3);
                Animation rotation = AnimationUtils.loadAnimation(context, R.anim.rotate_dot3);
                rotation.setRepeatCount(Animation.INFINITE);
                imageView.startAnimation(rotation);
            }

            @Override
            public void onFinish() {
                imageView.clearAnimation();
                imageView.setImageResource("0".equals(model.getSaved()) ? R.drawable.ic_star : R.drawable.ic_star_checked);
                imageView.setEnabled(true);
            }
        };
        ApiUrlBuilder builder1 = new ApiUrlBuilder();
        builder1.setCategory("GET");
        builder1.setTag("TAG_UNSAVE_COMPANY_URL");
        // Uses its own tag, so an unsave can start while a save task is still running.
        if (!TaskRegistry.getInstance().isRunning(builder1.getTag())) {
            new CommonApiTask(builder1)
                    .setFinishListener(callback)
                    .setSuccessListener(unsaveCompanySuccess)
                    .setFailureListener(unsaveCompanyFail)
                    .execute(unsaveCompanyParam);
        }
    }

    /**
     * Parses the item's customer number as the stable id. A null item or a value that cannot be
     * parsed, such as an empty string, yields -104, while "12345" yields 12345.
     */
    @Override
    public long getItemId(int position) {
        long itemId = -104L;

        try {
            itemId = items.get(position) != null ? Long.parseLong(items.get(position).getCustno()) :
                    -104L;
        } catch (Exception e) {
        }

        return itemId;
    }

    /**
     * Skips the dialog when context is null or belongs to a finishing Activity; a non-Activity
     * context is treated as not finishing. Each call builds a new AlertHelper into the dialog
     * field.
     */
    private void showDialog(int title, String message, int positiveButton, android.content.DialogInterface.OnClickListener positiveAction, int negativeButton, android.content.DialogInterface.OnClickListener negativeAction) {
        boolean isFinished;
        if (context instanceof Activity) {
            isFinished = ((Activity) context).isFinishing();
        } else {
            isFinished = false;
        }

        if (context == null || isFinished) {
            return;
        }
        dialog = new AlertHelper(context);
        dialog.showDialogWithMessage(title, message, positiveButton, positiveAction, negativeButton, negativeAction);
    }

    /**
     * Implemented by the host to track which positions are selected for deletion.
     */
    public interface BrowsedCompanyCheckListener {
        void onChecked(int position);

        void onUnchecked(int position);
    }
}
