/*
 * Turns one call record into a row of the call-history detail list. The adapter calls
 * createViewHolder once per row view and bindViewHolder each time a row shows this item.
 * bindViewHolder picks the direction label, the status or duration text and the timestamp from the
 * call's type and fields. The nested ViewHolder finds the three text views and the two text
 * colours once, so binding only picks between them. Row identity in the adapter rests on equals
 * and hashCode, which both defer to the wrapped call.
 */
package com.m104.presentation.feature.video_call.view.call_history;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.m104.presentation.R;
import com.m104.presentation.feature.video_call.domain.model.CallHistoryThreadDetail;
import com.m104.presentation.util.utilities.TimeUtil;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class CallHistoryThreadDetailItemViewModel extends AbstractFlexibleItem<CallHistoryThreadDetailItemViewModel.ViewHolder> {

    /**
     * The wrapped call; every bound value is read from it, and row equality is defined by it.
     */
    private final CallHistoryThreadDetail.Call mModel;
    private static final int HOUR = 3600;
    private static final int MINUTE = 60;

    CallHistoryThreadDetailItemViewModel(CallHistoryThreadDetail.Call model) {
        this.mModel = model;
    }

    public CallHistoryThreadDetail.Call getModel() {
        return mModel;
    }

    /**
     * Two rows are equal only when both are this type and their calls are equal; any other object,
     * including null, gives false.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof CallHistoryThreadDetailItemViewModel) {
            CallHistoryThreadDetailItemViewModel actualObject = (CallHistoryThreadDetailItemViewModel) inObject;
            return mModel.equals(actualObject.mModel);
        }

        return false;
    }

    /**
     * Kept consistent with equals by hashing the same model, so equal rows land in the same
     * bucket.
     */
    @Override
    public int hashCode() {
        return mModel.hashCode();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    /**
     * The context comes from the bound row view, so resources are resolved for the screen that
     * hosts the row.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
        Context context = holder.getContentView().getContext();

        // OUTGOING and DECLINE both get the outgoing label; every other type, MISS included, gets
        // the incoming label.
        holder.tvLine1.setText(mModel.getType() == CallHistoryThreadDetail.Type.OUTGOING || mModel.getType() == CallHistoryThreadDetail.Type.DECLINE ?
                context.getString(R.string.vc_outgoing_call) :
                context.getString(R.string.vc_incoming_call));

        // Only MISS turns the first line to the missed-call colour. Every other type resets it to
        // the normal colour, so a reused row never keeps a stale colour.
        holder.setMissCall(mModel.getType() == CallHistoryThreadDetail.Type.MISS);

        // Only INCOMING and OUTGOING show a duration, for example the duration label, a space,
        // then the formatDuration text. MISS shows the missed-call text, and any other type falls
        // through to the declined text.
        holder.tvLine2.setText(mModel.getType() == CallHistoryThreadDetail.Type.INCOMING ||
                mModel.getType() == CallHistoryThreadDetail.Type.OUTGOING ?
                context.getString(R.string.vc_call_type_duration) + " " + formatDuration(context, mModel.getDuration()) :
                mModel.getType() == CallHistoryThreadDetail.Type.MISS ?
                        context.getString(R.string.vc_call_type_miss_call) :
                        context.getString(R.string.vc_call_type_declined));

        holder.tvSecondary.setText(
                TimeUtil.formatTimeInSeconds(mModel.getTimestamp(), true)
        );
    }

    /**
     * Splits whole seconds into hours, minutes and seconds and joins only the parts that are not
     * zero. For example, 3725 gives 1 hour, a remainder of 125, then 2 minutes and 5 seconds, so
     * the text is 1, 2 and 5, each followed by its unit string. 3600 gives only the hour part.
     */
    private String formatDuration(Context mContext, long durationInSeconds) {
        long hour = durationInSeconds / HOUR;
        long leftOverMinute = durationInSeconds % HOUR;
        long minute = leftOverMinute / MINUTE;
        long leftOverSecond = leftOverMinute % MINUTE;
        String label = "";
        if (hour != 0)
            label += String.format("%s%s", hour, mContext.getString(R.string.vc_call_hour_unit));
        if (minute != 0)
            label += String.format("%s%s", minute, mContext.getString(R.string.vc_call_minute_unit));
        if (leftOverSecond != 0)
            label += String.format("%s%s", leftOverSecond, mContext.getString(R.string.vc_call_second_unit));
        // With a zero duration every part is skipped, so a 0 with the seconds unit is shown rather
        // than empty text.
        if ("".equals(label)) {
            label = String.format("0%s", mContext.getString(R.string.vc_call_second_unit));
        }
        return label;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vc_item_call_history_detail;
    }

    /**
     * Holds the three text views and both colours, looked up once when the row view is made.
     */
    static class ViewHolder extends FlexibleViewHolder {

        TextView tvLine1;
        TextView tvLine2;
        TextView tvSecondary;
        int missCallColor;
        int normalCallColor;

        ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            tvLine1 = view.findViewById(R.id.line1);
            tvLine2 = view.findViewById(R.id.line2);
            tvSecondary = view.findViewById(R.id.secondary_text);
            // Both colours are resolved here with no theme, so setMissCall only swaps between two
            // ints.
            missCallColor = ResourcesCompat.getColor(view.getResources(), R.color.darkish_pink, null);
            normalCallColor = ResourcesCompat.getColor(view.getResources(), R.color.primary_gray, null);
        }

        void setMissCall(boolean missCall) {
            tvLine1.setTextColor(missCall ? missCallColor : normalCallColor);
        }
    }
}
