/*
 * Shows a chat message whose body is a column of option cards. Each card shows a title, a
 * description, a comment line and an icon resource loaded with Glide. Cards are inflated once per
 * option in createContentViewHolder and paired with options by index in bindContentViewHolder, so
 * the option list should not change between the two calls. Clicking a card passes its
 * key/TagBanner entry and this message to every listener in the shared listener set, which is read
 * at click time. The delete-upon-action flag is only stored and returned here.
 */
package com.m104.presentation.customview.chat_ui.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.m104.presentation.R;
import com.m104.presentation.customview.chat_ui.AssertUtils;
import com.m104.presentation.customview.chat_ui.model.view.ContentViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TagBannerOptionMessage2 extends AbstractMessage<TagBannerOptionMessage.ViewHolder> {
    private List<Map.Entry<String, TagBanner>> mOptionList;
    /**
     * A HashSet, so duplicate registrations collapse into one and listeners are called in no
     * defined order.
     */
    private HashSet<OnItemSelectedListener> mOnItemSelectedListener = new HashSet<>();

    private String mTimestamp = "";
    /**
     * Defaults to true; this class never reads it itself.
     */
    private boolean mDeleteUponAction = true;

    public TagBannerOptionMessage2(List<Map.Entry<String, TagBanner>> options, long delay) {
        // Always uses a null id and the MIDDLE direction, and keeps the caller's list by
        // reference.
        super(null, IMessage.Direction.MIDDLE, delay);
        mOptionList = options;
    }

    public TagBannerOptionMessage2(List<Map.Entry<String, TagBanner>> options) {
        this(options, 0);
    }

    /**
     * Returns this so calls can be chained.
     */
    public TagBannerOptionMessage2 listener(final OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener.add(onItemSelectedListener);
        return this;
    }

    /**
     * Removing a listener that was never registered changes nothing.
     */
    public TagBannerOptionMessage2 removeListener(final OnItemSelectedListener onItemSelectedListener) {
        if (mOnItemSelectedListener.contains(onItemSelectedListener)) {
            mOnItemSelectedListener.remove(onItemSelectedListener);
        }
        return this;
    }

    public TagBannerOptionMessage2 setDeleteUponAction(boolean deleteUponAction) {
        mDeleteUponAction = deleteUponAction;
        return this;
    }

    public boolean getDeleteUponAction() {
        return mDeleteUponAction;
    }

    @Override
    public String getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(String timestamp) {
        mTimestamp = timestamp;
    }

    @Override
    public String getSenderName() {
        return "";
    }

    public List<Map.Entry<String, TagBanner>> getOptionList() {
        return mOptionList;
    }

    @Override
    public String toString() {
         // Formats each option as "key: T: title D: description", joined with commas inside angle
         // brackets; the comment and icon are left out.
         return String.format(Locale.TAIWAN,
            "[Message ID: %s, Direction: %s, Delay: %d,\nOptions: %s]",
            getId(),
            getDirection(),
            getDelay(),
            Stream.of(mOptionList)
                  .map(entry -> String.format("%s: %s", entry.getKey(), entry.getValue()))
                  .collect(Collectors.joining(",", "<", ">"))
        );
    }


    /**
     * A fluent builder; newInstance is the only way to create one, and every setter returns the
     * same object.
     */
    public static final class TagBanner {
        public String title, description, comment;
        /**
         * Stays 0 unless icon is called; the value goes to Glide as an int resource.
         */
        public int iconRes;

        private TagBanner() {

        }

        public static TagBanner newInstance() {
            return new TagBanner();
        }

        public TagBanner title(String title) {
            this.title = title;
            return this;
        }

        public TagBanner description(String description) {
            this.description = description;
            return this;
        }

        public TagBanner comment(String comment) {
            this.comment = comment;
            return this;
        }

        public TagBanner icon(int res) {
            this.iconRes = res;
            return this;
        }

        @Override
        public String toString() {
            return String.format("T: %s D: %s", title, description);
        }
    }


    @Override
    public ViewHolder createContentViewHolder(View itemView) {
        ViewHolder holder = new ViewHolder(itemView);
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        for (Map.Entry<String, TagBanner> option : mOptionList) {
            // Uses the v2 card layout, which has the comment and icon views this holder looks up.
            View tagButton = inflater.inflate(R.layout.chatui_tag_banner_v2, holder.vgRoot, false);
            holder.tvOptionViewList.add(new OptionViewHolder(tagButton));
            holder.vgRoot.addView(tagButton);
        }
        return holder;
    }

    @Override
    public void bindContentViewHolder(ContentViewHolder contentViewHolder) {
        ViewHolder holder = (ViewHolder) contentViewHolder;
        // Binds only as many cards as both the option list and the holder have; extra options get
        // no card.
        int size = Math.min(mOptionList.size(), holder.tvOptionViewList.size());
        for (int i = 0; i < size; i++) {
            OptionViewHolder optionViewHolder = holder.tvOptionViewList.get(i);
            TagBanner tagBanner = mOptionList.get(i).getValue();

            optionViewHolder.tvTitle.setText(tagBanner.title);
            optionViewHolder.tvDescription.setText(tagBanner.description);
            // The comment is set the same way as title and description, so a null comment is
            // passed straight to setText.
            optionViewHolder.tvComment.setText(tagBanner.comment);

            // The icon is loaded only when the context check passes; otherwise the icon view keeps
            // whatever it showed before.
            if (AssertUtils.isValidContextForGlide(holder.getRootView().getContext())) {
                try {
                    // Binding goes on to set the card's tag and click listener whether or not this
                    // load throws.
                    Glide.with(holder.getRootView().getContext())
                         .load(tagBanner.iconRes)
                         .transition(DrawableTransitionOptions.withCrossFade())
                         .into(optionViewHolder.ivIcon);
                } catch (Exception e) {

                }
            }

            // The entry rides on the view's tag, so the click handler gets its option from the
            // clicked view; binding again replaces both the tag and the listener.
            optionViewHolder.vTagBannerRoot.setTag(mOptionList.get(i));
            optionViewHolder.vTagBannerRoot.setOnClickListener(vItem -> {
                if (vItem.getTag() == null) return;
                if (mOnItemSelectedListener == null) return;

                Map.Entry<String, TagBanner> entry = (Map.Entry<String, TagBanner>) vItem.getTag();
                // Each listener gets the clicked entry and this message as its source.
                for (OnItemSelectedListener on : mOnItemSelectedListener) {
                    on.onItemSelected(entry, this);
                }
            });
        }
    }

    @Override
    public void unbindContentViewHolder(ContentViewHolder contentViewHolder) {
        // do nothing
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.chatui_chat_item_tag_banner_container;
    }

    public interface OnItemSelectedListener {
        /**
         * @param option   selected item
         * @param source   where is the item selected from
         */
        void onItemSelected(Map.Entry<String, TagBanner> option, TagBannerOptionMessage2 source);
    }

    /**
     * Holds the card container and the per-card holders, in option order.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ContentViewHolder {
        ViewGroup vgRoot;
        /**
         * All element holder in {@link #vgRoot}
         */
        List<OptionViewHolder> tvOptionViewList;

        public ViewHolder(View itemView) {
            super(itemView);
            // getRootView returns this container, and it also supplies the context used for the
            // Glide check and the load.
            vgRoot = itemView.findViewById(R.id.chat_ui_linear);
            tvOptionViewList = new ArrayList<>();
        }

        @Override
        public View getRootView() {
            return vgRoot;
        }

    }

    /**
     * Caches one v2 card's title, description, comment and icon views.
     */
    public static class OptionViewHolder {
        View vTagBannerRoot;
        TextView tvTitle;
        TextView tvDescription;
        TextView tvComment;
        ImageView ivIcon;

        public OptionViewHolder(View rootView) {
            vTagBannerRoot = rootView.findViewById(R.id.chat_ui_tag_banner_root);
            tvTitle = rootView.findViewById(R.id.chat_ui_title);
            tvDescription = rootView.findViewById(R.id.chat_ui_description);
            tvComment = rootView.findViewById(R.id.chat_ui_comment);
            ivIcon = rootView.findViewById(R.id.chat_ui_icon);
        }
    }
}
