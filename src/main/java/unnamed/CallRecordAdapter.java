/*
 * Drives a recycler list of call records, turning each item into a record row, a video ad row when
 * the item carries a video ad, or a blank row. A mode field switches record rows between viewing,
 * where a tap opens the record's detail screen, and delete selection, where taps toggle the item's
 * deleted flag and notify a listener. Opening a record resets its count to "0" and redraws that
 * row, so the count badge disappears. Ad rows fill their texts, load the image with Glide and
 * report each bind from a background thread.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.entity.ad.VideoAd;
import com.e104.entity.call.CallRecordMaster;
import com.m104.R;
import com.m104.call.CallRecordDetailActivity;
import com.m104.player.VideoPlayerActivity;

import java.util.List;

/**
 * Items and context come from the AdListHolder base; record rows recompute layout and click
 * handlers from the item and the current mode on every bind.
 */
public class CallRecordAdapter<T extends CallRecordMaster> extends AdListHolder<ItemViewHolder, T> {
    private CallRecordCheckListener listener;
    /**
     * Only 0 and 1 set a layout; setMode redraws every row because each bind reads this value.
     */
    private int mode = 0;// 0: 檢視 1: 刪除
    /**
     * Sent as the label of the analytics event fired when a video ad image is tapped.
     */
    private String trackKey = "call";
    private AdClickHandler adHandler;

    public CallRecordAdapter(Context context, List<T> list) {
        super(context, list);
        adHandler = new AdClickHandler(context);
    }

    public void setListener(CallRecordCheckListener listener) {
        this.listener = listener;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The codes 100, 101 and 102 must match getItemViewType; an unknown code falls back to the
        // record row layout.
        if (viewType == 100) { // 一般項目
            return new ItemViewHolder(
                    LayoutInflater.from(context).inflate(
                            R.layout.item_list_call, parent, false));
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
                        R.layout.item_list_call, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry fails instanceof and becomes 101, the blank row; a non-null item is 102
        // with a video ad, otherwise 100.
        if (items.get(position) instanceof CallRecordMaster) {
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
     * Sets the record texts, then the count badge and delete layout for the current mode, then
     * click handlers.
     */
    private void bindItem(ItemViewHolder holder, int position) {
        final CallRecordMaster model = items.get(position);
        RelativeLayout layoutDelete = (RelativeLayout) holder.getView(R.id.layout_delete);
        CheckBox cbDelete = (CheckBox) holder.getView(R.id.cb_check);
        TextView tvCheckText = (TextView) holder.getView(R.id.tv_action_text);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvIndustry = (TextView) holder.getView(R.id.tv_industry);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        TextView tvCount = (TextView) holder.getView(R.id.tv_count);
        ImageView ivGo = (ImageView) holder.getView(R.id.iv_go);

        // A null model leaves the recycled row's previous contents in place.
        if (model == null) return;

        tvTitle.setText(model.getCOMPANY_NAME());
        tvIndustry.setText(model.getJOB_NAME());
        tvDate.setText(model.getUPDATE_DATE());
        tvCount.setText(model.getCOUNT());

        // 選取狀態重置
        if(mode == 0) {
            // In view mode a count of exactly "0" hides the badge but keeps its space; delete mode
            // removes it from the layout entirely.
            if (!"0".equals(model.getCOUNT())) { //為0時，變透明
                tvCount.setVisibility(View.VISIBLE);
            } else {
                tvCount.setVisibility(View.INVISIBLE);
            }

            ivGo.setVisibility(View.VISIBLE);
            layoutDelete.setVisibility(View.GONE);
        }else if(mode == 1){ // 選取刪除
            tvCount.setVisibility(View.GONE);
            ivGo.setVisibility(View.INVISIBLE);
            layoutDelete.setVisibility(View.VISIBLE);

            // Set explicitly because a recycled view keeps the checkbox state of the item it
            // showed before.
            if ("1".equals(model.getDeleted())) { //1=勾選
                cbDelete.setChecked(true);
            }else{
                cbDelete.setChecked(false);
            }
        }

        // SET CLICK LISTENER
        setDeleteCheckListener(tvCheckText, cbDelete, position);

        // In view mode the row opens the detail screen; in delete mode the whole row toggles the
        // checkbox.
        if(mode == 0) // 檢視
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail(v, position);
                }
            });
        else // 刪除
            setDeleteCheckListener(holder.itemView, cbDelete, position);
    }

    // 刪除 CHECKBOX
    private void setDeleteCheckListener(View view, final CheckBox cbDelete, final int position) {
        // Flips the checkbox, then writes "1" or "0" as the item's deleted flag so rebinding
        // restores it, and passes the bound position to the listener.
        final CallRecordMaster model = items.get(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean props = !cbDelete.isChecked();
                cbDelete.setChecked(props);

                if (cbDelete.isChecked()) {
                    model.setDeleted("1");
                    if(listener != null) listener.onChecked(position);
                } else {
                    model.setDeleted("0");
                    if(listener != null) listener.onUnchecked(position);
                }
            }
        });
    }

    /**
     * Uses the parsed master number as the id and does nothing for the -104 sentinel. It passes
     * both the id and the whole record to the detail screen.
     */
    private void openDetail(View v, int position) {
        long jn = getItemId(position);
        final CallRecordMaster model = items.get(position);

        if (jn != -104L) {
            Intent intent = new Intent(context, CallRecordDetailActivity.class);
            intent.putExtra("master_no", String.valueOf(jn));
            intent.putExtra("CallRecordMaster", model);

            // Clearing the count before redrawing makes the badge disappear on return, because a
            // count of "0" is bound as invisible.
            model.setCOUNT("0");
            notifyItemChanged(position);

            GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.event_call_list, R.string.label_follow_list_ga);
            context.startActivity(intent);
        }
    }

    private void bindVideoAd(ItemViewHolder holder, int position) {
        final CallRecordMaster data = items.get(position);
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
        // the ad image URL.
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
                // The player opens only when a video URL exists, but the analytics event is sent
                // on every image tap.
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
                adHandler.onAdClick(ad);
            }
        });

        // Runs on every bind, so an ad row scrolled back into view is reported again.
        reportVideoView(data); // Log
    }

    /**
     * Starts a new thread for each report. It requests the ad's view URL, ignores the response,
     * and prints any exception.
     */
    private void reportVideoView(final CallRecordMaster data) {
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

    private void bindEmpty(ItemViewHolder holder, int position) {
    }

    /**
     * Parses the master number as the stable id. A null item or an unparsable value yields -104,
     * while "88" yields 88.
     */
    @Override
    public long getItemId(int position) {
        long itemId = -104L;
        try {
            itemId = items.get(position) != null ? Long.parseLong(items.get(position).getMASTER_NO()) :
                    -104L;
        } catch (Exception e) {
        }
        return itemId;
    }

    /**
     * Implemented by the host to track which positions are selected for deletion.
     */
    public interface CallRecordCheckListener {
        void onChecked(int position);

        void onUnchecked(int position);
    }
}
