/*
 * Shows a centered row of tappable text options, each a key and label pair, and reports the chosen
 * entry to registered listeners. createContentViewHolder inflates one label per option into a
 * flexbox. bindContentViewHolder then fills those labels in order, stores each entry as the view's
 * tag and sets a click handler that passes the tag and this message to every listener. The
 * delete-upon-action flag is only stored and exposed here for callers to act on.
 */
package com.m104.presentation.customview.chat_ui.model;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.chat_ui.model.view.ContentViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SingleTextOptionMessage extends AbstractMessage<SingleTextOptionMessage.ViewHolder> {
    public interface OnItemSelectedListener {
        void onItemSelected(Map.Entry<String, String> option, SingleTextOptionMessage message);
    }
    private String mTimestamp = "";
    /**
     * A HashSet, so adding the same listener twice registers it once, and the notification order
     * is not defined.
     */
    private HashSet<OnItemSelectedListener> mOnItemSelectedListener = new HashSet<>();
    private boolean mDeleteUponAction = true;
    /**
     * Each entry's key identifies the option and its value is the visible label. The list is kept
     * by reference, not copied.
     */
    private List<Map.Entry<String, String>> mOptionList;

    public SingleTextOptionMessage(@Nullable String messageId, List<Map.Entry<String, String>> options, long delay) {
        // Direction is always MIDDLE; options are not tied to either side of the chat.
        super(messageId, Direction.MIDDLE, delay);
        mOptionList = options;
    }

    public SingleTextOptionMessage(List<Map.Entry<String, String>> options) {
        this(options, 0);
    }

    public SingleTextOptionMessage(List<Map.Entry<String, String>> options, long delay) {
        this(null, options, delay);
    }

    public SingleTextOptionMessage listener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener.add(onItemSelectedListener);
        return this;
    }

    public SingleTextOptionMessage removeListener(OnItemSelectedListener onItemSelectedListener) {
        // Removing a listener that was never added leaves the set unchanged.
        if (mOnItemSelectedListener.contains(onItemSelectedListener)) {
            mOnItemSelectedListener.remove(onItemSelectedListener);

        }
        return this;
    }

    public SingleTextOptionMessage setDeleteUponAction(boolean deleteUponAction) {
        mDeleteUponAction = deleteUponAction;
        return this;
    }

    public void setTimestamp(String timestamp) {
        mTimestamp = timestamp;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    @Override
    public String getSenderName() {
        return "";
    }

    public boolean getDeleteUponAction() {
        return mDeleteUponAction;
    }

    public List<Map.Entry<String, String>> getOptionList() {
        return mOptionList;
    }

    @Override
    @NonNull
    public String toString() {
        // Options print as <key: value,...>; e.g. entries a=Yes and b=No give <a: Yes,b: No>.
        return String.format(Locale.TAIWAN, "[Message ID: %s, Direction: %s, Delay: %d,\nOptions: %s]",
                getId(), getDirection(), getDelay(), Stream.of(mOptionList)
                        .map(option -> String.format("%s: %s", option.getKey(), option.getValue()))
                        .collect(Collectors.joining(",", "<", ">")));
    }

    @NonNull
    @Override
    public ViewHolder createContentViewHolder(@NonNull View itemView) {
        ViewHolder holder = new ViewHolder(itemView);
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());

        // Labels are created once per holder from this message's list, so the holder's label count
        // matches the list size at creation time.
        for (Map.Entry<String, String> option : mOptionList) {
            View v = inflater.inflate(R.layout.chatui_single_option_text, holder.vgFlexbox, false);
            TextView tv = v.findViewById(R.id.label);
            holder.tvOptionViewList.add(tv);
            holder.vgFlexbox.addView(v);
        }

        return holder;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.chatui_chat_item_single_option_container;
    }

    @Override
    public void bindContentViewHolder(@NonNull ContentViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;

        // The smaller count guards against a holder built for a different list: with 3 options and
        // 2 labels, only the first two options are bound.
        int size = Math.min(mOptionList.size(), vh.tvOptionViewList.size());

        for (int i = 0; i < size; i++) {
            TextView tv = vh.tvOptionViewList.get(i);
            tv.setText(mOptionList.get(i).getValue());
            // The entry travels on the view tag, and the click handler reads it back from there.
            tv.setTag(mOptionList.get(i));
            tv.setOnClickListener(v -> {
                if (v.getTag() != null && mOnItemSelectedListener != null) {
                    Map.Entry<String, String> option = (Map.Entry<String, String>) v.getTag();
                    // Every listener gets the same entry and this message. What happens next,
                    // including any deletion, is up to the listeners.
                    for (OnItemSelectedListener listener : mOnItemSelectedListener) {
                        listener.onItemSelected(option, this);
                    }
                }
            });
        }
    }

    @Override
    public void unbindContentViewHolder(@NonNull ContentViewHolder contentViewHolder) {

    }

    /**
     * The flexbox is the root view. The label list starts empty and is filled by
     * createContentViewHolder in option order.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ContentViewHolder {
        FlexboxLayout vgFlexbox;
        List<TextView> tvOptionViewList;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            vgFlexbox = itemView.findViewById(R.id.chat_ui_flexbox);
            tvOptionViewList = new ArrayList<>();
        }

        @NonNull
        @Override
        public View getRootView() {
            return vgFlexbox;
        }
    }
}
