/*
 * Binds a RecyclerView list of company notices, where each entry renders as a notice row, as a
 * video ad row when it carries a video ad, or as an empty row when the entry is null.
 * getItemViewType picks the type from the item itself, and onBindViewHolder sends the holder to
 * the bind method for that type. Notice rows work in the mode held in the mode field. In mode 0 a
 * row opens a detail screen and offers a save toggle that calls the company save or unsave
 * service. In mode 1 a row toggles a Deleted flag and reports it to an OnNoticeSaveListener. Read
 * state lives in a ReadStateCache keyed by job number; it is written when a row is opened and read
 * back on each bind.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.CompanyService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.ad.VideoAd;
import com.e104.entity.company.CompanySaveAction;
import com.e104.entity.company.NewCompanyNoticeList;
import com.m104.notice.NewNoticedCompanyDetailActivity;
import com.m104.player.VideoPlayerActivity;

import java.util.List;
import java.util.Map;

/**
 * T is bounded by NewCompanyNoticeList so the bind methods can read notice fields and the video ad
 * directly from items; items and context are inherited from AdListHolder.
 */
public class NoticeAdapter<T extends
        NewCompanyNoticeList> extends
        AdListHolder<ItemViewHolder, T> {
    /**
     * Row mode, read on every bind. In 0 the save control shows and a row click opens the detail
     * screen. In 1 the delete checkbox shows. Any value other than 0 makes the row click toggle
     * the checkbox, but only 1 switches which container is visible.
     */
    private int mode = 0;
    /**
     * Sent as the page label with the video cover click event.
     */
    private String pageName = "notice";
    private OnNoticeSaveListener saveListener;
    /**
     * Remembers opened notices under the name "readed_noticed_companylist"; bindNoticeItem queries
     * it by JOBNO and openNoticeDetail adds the parsed job id.
     */
    private ReadStateCache readStore;
    /**
     * Holds the last AlertHelper created by showMessageDialog; each error message replaces it with
     * a new one.
     */
    private AlertHelper dialog;

    /**
     * Receives taps on a video ad's root layout.
     */
    private AdClickHandler adTracker;

    public NoticeAdapter(Context context, List<T> list) {
        super(context, list);

        adTracker = new AdClickHandler(context);
        readStore = new ReadStateCache(context, "readed_noticed_companylist");
    }

    /**
     * Optional: every use checks for null, so leaving it unset just drops the check and uncheck
     * notifications.
     */
    public void setSaveListener(OnNoticeSaveListener listener) {
        saveListener = listener;
    }

    public int getMode() {
        return mode;
    }

    /**
     * notifyChanged runs after the field is written, so any rebind it causes reads the new mode in
     * bindNoticeItem.
     */
    public void setMode(int mode) {
        this.mode = mode;

        notifyChanged();
    }

    /**
     * Inflates one layout per type returned by getItemViewType; an unknown type falls back to the
     * notice layout, the same one used for 100.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 100:
                return new ItemViewHolder(LayoutInflater.from(context).inflate(
                        R.layout.item_noticed, parent, false));
            case 102:
                return new ItemViewHolder(LayoutInflater.from(context).inflate(
                        R.layout.item_video_ad, parent, false));
            case 101:
                return new ItemViewHolder(LayoutInflater.from(context).inflate(
                        R.layout.item_empty, parent, false));
            default:
                return new ItemViewHolder(LayoutInflater.from(context).inflate(
                        R.layout.item_noticed, parent, false));
        }
    }

    // 100: notice item, 101: empty item, 102: video ad
    @Override
    public int getItemViewType(int position) {
        // A null entry is the only way to get the empty row. For a non-null entry a video ad takes
        // precedence, so an entry carrying one is never bound as a notice.
        if (items.get(position) != null) {
            if (items.get(position).getVideoAd() != null) {
                return 102;
            } else {
                return 100;
            }
        } else {
            return 101;
        }
    }

    /**
     * Routes by the same type getItemViewType returns, so each bind method can assume the item's
     * shape; bindVideoItem relies on the item and its video ad being non-null.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 100:
                bindNoticeItem(holder, position);
                break;
            case 101:
                bindEmptyItem(holder, position);
                break;
            case 102:
                bindVideoItem(holder, position);
                break;
            default:
                bindNoticeItem(holder, position);
                break;
        }

    }

    /**
     * Fills a notice row and wires its controls for the current mode. Read, save, reply and
     * attachment states are each set in both branches, because holders are recycled and would
     * otherwise keep a previous row's color, icon or visibility.
     */
    private void bindNoticeItem(ItemViewHolder holder, final int position) {
        final NewCompanyNoticeList item = items.get(position);
        RelativeLayout saveContainer = (RelativeLayout) holder.findViewById(R.id.layout_save);
        final ImageView saveIcon = (ImageView) holder.findViewById(R.id.btn_save);
        TextView saveButton = (TextView) holder.findViewById(R.id.btn_save_text);
        RelativeLayout deleteContainer = (RelativeLayout) holder.findViewById(R.id.layout_delete);
        CheckBox deleteIcon = (CheckBox) holder.findViewById(R.id.btn_delete);
        TextView deleteButton = (TextView) holder.findViewById(R.id.btn_delete_text);
        ImageView hotJobIcon = (ImageView) holder.findViewById(R.id.img_hotjob);
        TextView companyName = (TextView) holder.findViewById(R.id.txt_title);
        TextView jobName = (TextView) holder.findViewById(R.id.txt_subtitle);
        TextView date = (TextView) holder.findViewById(R.id.txt_desc);
        ImageView topButton = (ImageView) holder.findViewById(R.id.btn_top);
        ImageView msgIcon = (ImageView) holder.findViewById(R.id.icon_msg);
        ImageView attachIcon = (ImageView) holder.findViewById(R.id.icon_attach);

        if (item != null) {
            // Opened rows get the read background; the lookup key is the raw JOBNO string.
            if (readStore.isRead(item.getJOBNO())) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.readed_bg));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.item_bg_selector));
            }

            // Only "0" counts as unsaved; null or any other value shows the saved icon.
            if ("0".equals(item.getSAVED())) {
                saveIcon.setImageResource(R.drawable.jobsave_off);
            } else {
                saveIcon.setImageResource(R.drawable.jobsave_on_104);
            }
            companyName.setText(item.getCUSTNAME());
            jobName.setText(item.getJOBNAME());
            date.setText(item.getINPUTDATE_DESC());

            if ("1".equals(item.getIS_REPLY())) {
                msgIcon.setVisibility(View.VISIBLE);
            } else {
                msgIcon.setVisibility(View.GONE);
            }
            if ("1".equals(item.getATTACHMENT())) {
                attachIcon.setVisibility(View.VISIBLE);
            } else {
                attachIcon.setVisibility(View.GONE);
            }

            // Mode 0 hides the delete container and mode 1 hides the save container, so in those
            // modes only one of the two controls is visible.
            if (mode == 0) {
                /* action on save mode */
                topButton.setVisibility(View.VISIBLE);
                deleteContainer.setVisibility(View.GONE);
                saveContainer.setVisibility(View.VISIBLE);
            } else if (mode == 1) {
                /* action on delete mode */
                topButton.setVisibility(View.INVISIBLE);
                saveContainer.setVisibility(View.GONE);
                deleteContainer.setVisibility(View.VISIBLE);

                // Restores the checkbox from the item's Deleted field, which bindCheckClick
                // writes, so checks survive scrolling and rebinding.
                if ("1".equals(item.getDeleted())) {
                    deleteIcon.setChecked(true);
                } else {
                    deleteIcon.setChecked(false);
                }
            }

            // Both handlers are attached whatever the mode; a container set to GONE cannot be
            // tapped, so only the visible control responds.
            bindSaveClick(saveButton, saveIcon, position);
            bindCheckClick(deleteButton, deleteIcon, position);

            // In mode 0 the row opens the detail screen. Otherwise the whole row acts as the
            // delete checkbox, which also replaces any detail listener a recycled holder still
            // carries.
            if (mode == 0) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openNoticeDetail(v, position);
                    }
                });
            } else {
                bindCheckClick(holder.itemView, deleteIcon, position);
            }
        }

    }

    /**
     * Save or unsave is decided from SAVED at click time, not at bind time. Only "0" counts as
     * unsaved here, matching the icon.
     */
    private void bindSaveClick(final TextView button, final ImageView icon, final int position) {
        final NewCompanyNoticeList item = items.get(position);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"0".equals(item.getSAVED())) {
                    unsaveNotice(button, icon, position);
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(
                            R.string.save_cancel, R.string.list_notice);
                } else {
                    saveNotice(button, icon, position);
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(
                            R.string.notice_save, R.string.list_notice);
                }
            }
        });
    }

    /**
     * Flips the checkbox first and then reads its new state, so the Deleted flag and the listener
     * call match what is now shown. For example, an unchecked box becomes checked, Deleted becomes
     * "1" and onNoticeChecked(position) fires.
     */
    private void bindCheckClick(View button, final CheckBox checkBox, final int position) {
        final NewCompanyNoticeList item = items.get(position);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());

                if (checkBox.isChecked()) {
                    item.setDeleted("1");

                    if (saveListener != null) {
                        saveListener.onNoticeChecked(position);
                    }
                } else {
                    item.setDeleted("0");

                    if (saveListener != null) {
                        saveListener.onNoticeUnchecked(position);
                    }
                }
            }
        });
    }

    /**
     * getItemId doubles as a check: it returns -104L when the entry is null or JOBNO is not a
     * number, and then nothing happens. Otherwise the row is tinted and marked read before the
     * detail screen starts, so the read state shows at once without a rebind.
     */
    private void openNoticeDetail(View view, int position) {
        long id = getItemId(position);
        final NewCompanyNoticeList item = items.get(position);

        if (id != -104L) {
            view.setBackgroundColor(context.getResources().getColor(
                    R.color.readed_bg));
            readStore.markRead(String.valueOf(id));

            Intent intent = new Intent(context,
                    NewNoticedCompanyDetailActivity.class);
            // Sends the parsed id rather than the raw JOBNO, so it matches the key just written to
            // readStore; for example, "00123" is sent as "123".
            intent.putExtra("jobNo", String.valueOf(id));
            intent.putExtra("jobName", item.getJOBNAME());
            intent.putExtra("custNo", item.getCUSTNO());
            intent.putExtra("custName", item.getCUSTNAME());
            intent.putExtra("status", item.getJOBSTATUS());
            GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.notice_job, R.string.list_notice);
            context.startActivity(intent);
        }
    }

    /**
     * Only reached for type 102, so item and its video ad are non-null here.
     */
    private void bindVideoItem(ItemViewHolder holder, int position) {
        final NewCompanyNoticeList item = items.get(position);
        final VideoAd.Ad ad = item.getVideoAd();

        TextView title = (TextView) holder.findViewById(R.id.title);
        TextView word1 = (TextView) holder.findViewById(R.id.word1);
        TextView word2 = (TextView) holder.findViewById(R.id.word2);
        TextView word3 = (TextView) holder.findViewById(R.id.word3);
        ImageView cover = (ImageView) holder.findViewById(R.id.video_cover);
        RelativeLayout layAd = (RelativeLayout) holder.findViewById(R.id.ad_root);
        RelativeLayout layCover = (RelativeLayout) holder.findViewById(R.id.lay_cover);

        title.setText(ad.getAd_title());
        word1.setText(ad.getAd_word1());
        word2.setText(ad.getAd_word2());
        word3.setText(ad.getAd_word3());

        // The cover area is shown only when the ad has a video URL, but the cover picture itself
        // is loaded from the separate image URL.
        if (TextUtils.isEmpty(ad.getAd_youtube_url())) {
            layCover.setVisibility(View.INVISIBLE);
        } else {
            if (holder != null && holder.itemView != null && holder.itemView.getContext() != null) {
                Glide.with(holder.itemView.getContext())
                        .load(ad.getAd_img_url())
                        .into(cover);
            }
            layCover.setVisibility(View.VISIBLE);
        }

        // A cover tap opens the player, with the whole ad as the "AD" extra, only when a video URL
        // exists; the click event is sent either way.
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(ad.getAd_youtube_url())) {
                    Intent player = new Intent(context, VideoPlayerActivity.class);
                    player.putExtra("AD", ad);
                    context.startActivity(player);
                }

                GoogleAnalyticsTracker.getInstance().sendEvent("act_click_video", pageName);
            }
        });
        // A tap on the ad root goes to AdClickHandler, apart from the cover's own player action.
        layAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adTracker.onAdClick(ad);
            }
        });

        // Runs on every bind of this row, so each rebind, for example after scrolling back, sends
        // another view report.
        reportVideoView(item);
    }

    /**
     * Requests the ad's view-tracking URL on a new background thread to keep the network call off
     * the main thread; any failure is printed and otherwise ignored.
     */
    private void reportVideoView(final NewCompanyNoticeList item) {
        new Thread() {
            @Override
            public void run() {
                try {
                    HttpHelper.fetchContent(item.getVideoAd().getParam_view());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Empty rows need no binding; their layout carries no data.
     */
    private void bindEmptyItem(ItemViewHolder holder, final int position) {
    }

    /**
     * Saves the company behind the notice at position. The icon is disabled and replaced by an
     * endlessly rotating loading image until the progress listener reports that the request is
     * done. The request body is the custno plus the login parameters, encoded by RequestEncoder.
     */
    private void saveNotice(final TextView saveView, final ImageView saveIcon,
                            final int position) {
        saveIcon.setEnabled(false);
        saveIcon.setImageResource(R.drawable.img_loading_s);

        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        saveIcon.startAnimation(rotateAnimation);

        String custno = items.get(position).getCUSTNO();

        Map<String, String> params = new ParamMap.ParamMapBuilder<String, String>().put("custno", custno).build();
        params.putAll(RequestParams.getInstance().getLoginParams());

        RetrofitManager.getInstance(ApiConfig.BASE_URL + ApiConfig.API_PATH)
                .createService(CompanyService.class)
                .requestCompanySave(RequestEncoder.encode(params))
                .enqueue(new ErrorAwareCallBack<BaseResult<CompanySaveAction>>(context) {
                    @Override
                    public void onSuccess(BaseResult<CompanySaveAction> result) {
                        // A null result or null object leaves SAVED untouched. An empty errMsg
                        // means success: SAVED becomes "1" and notifyItemChanged rebinds the row
                        // with the saved icon. Otherwise the server message is shown in a dialog
                        // with a close button.
                        if (result != null && result.getOBJECT() != null) {
                            CompanySaveAction save = result.getOBJECT();
                            if (StringUtils.isEmpty(save.getErrMsg())) {
                                updateSavedState(position, "1");
                            } else {
                                showMessageDialog(R.string.txt_notice, save.getErrMsg(),
                                        R.string.txt_close, null, -1, null);
                            }
                        }
                    }

                    // onFail adds no handling of its own.
                    @Override
                    public void onFail(BaseResult<CompanySaveAction> result) {
                    }

                    // Retry reissues the whole call with the same views and position, which
                    // restarts the spinner.
                    @Override
                    public void onRetry() {
                        saveNotice(saveView, saveIcon, position);
                    }
                }
                .setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean flag) {
                        // A false flag marks the end of the request: the spinner stops, the icon
                        // is enabled again, and SAVED is written as "0" through updateSavedState,
                        // which also rebinds the row.
                        if (!flag) {
                            saveIcon.clearAnimation();
                            saveIcon.setEnabled(true);
                            updateSavedState(position, "0");
                        }
                    }
                }));
    }

    /**
     * Mirrors saveNotice for the unsave endpoint: success writes "0", and the end-of-progress
     * callback writes "1".
     */
    private void unsaveNotice(final TextView saveView, final ImageView saveIcon,
                              final int position) {
        saveIcon.setEnabled(false);
        saveIcon.setImageResource(R.drawable.img_loading_s);

        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        saveIcon.startAnimation(rotateAnimation);

        String custno = items.get(position).getCUSTNO();

        Map<String, String> params = new ParamMap.ParamMapBuilder<String, String>().put("custno", custno).build();
        params.putAll(RequestParams.getInstance().getLoginParams());

        RetrofitManager.getInstance(ApiConfig.BASE_URL + ApiConfig.API_PATH)
                .createService(CompanyService.class)
                .requestCompanyUnSave(RequestEncoder.encode(params))
                .enqueue(new ErrorAwareCallBack<BaseResult<CompanySaveAction>>(context) {
                    @Override
                    public void onSuccess(BaseResult<CompanySaveAction> result) {
                        if (result != null && result.getOBJECT() != null) {
                            CompanySaveAction save = result.getOBJECT();
                            if (StringUtils.isEmpty(save.getErrMsg())) {
                                updateSavedState(position, "0");
                            } else {
                                showMessageDialog(R.string.txt_notice, save.getErrMsg(),
                                        R.string.txt_close, null, -1, null);
                            }
                        }
                    }

                    @Override
                    public void onFail(BaseResult<CompanySaveAction> result) {
                    }

                    @Override
                    public void onRetry() {
                        unsaveNotice(saveView, saveIcon, position);
                    }
                }
                .setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                    @Override
                    public void actionProgressOperator(boolean flag) {
                        if (!flag) {
                            saveIcon.clearAnimation();
                            saveIcon.setEnabled(true);
                            updateSavedState(position, "1");
                        }
                    }
                }));
    }

    /**
     * Checks only the upper bound, since the list can shrink while a request is pending. For
     * example, with 5 items position 4 is updated and position 5 is skipped. The position must not
     * be negative.
     */
    private void updateSavedState(int position, String value) {
        if (position <= getItemCount() - 1) {
            items.get(position).setSAVED(value);
            notifyItemChanged(position);
        }
    }

    /**
     * Notified with the adapter position whenever a notice's delete checkbox is toggled.
     */
    public interface OnNoticeSaveListener {
        void onNoticeChecked(int position);

        void onNoticeUnchecked(int position);
    }

    /**
     * Turns JOBNO into a numeric id. Any failure is swallowed and yields -104L: a null entry, a
     * non-numeric or null JOBNO, or a position out of range. For example, "00123" gives 123 and
     * "A12" gives -104L.
     */
    @Override
    public long getItemId(int position) {
        long value = -104L;

        try {
            if (items.get(position) != null) {
                value = Long.parseLong(items.get(position).getJOBNO());
            }
        } catch (Exception e) {
        }

        return value;
    }

    /**
     * Shows an AlertHelper dialog unless context is null or is an Activity that is finishing,
     * because showing a dialog on a finishing activity fails.
     */
    private void showMessageDialog(int title, String message, int positive,
                                   DialogInterface.OnClickListener positiveListener, int negative,
                                   DialogInterface.OnClickListener negativeListener) {

        boolean finishing = false;

        if (context instanceof Activity) {
            finishing = ((Activity) context).isFinishing();
        }

        if (context != null && !finishing) {
            dialog = new AlertHelper(context);
            dialog.showDialogWithMessage(title, message, positive,
                    positiveListener, negative, negativeListener);
        }
    }
}
