/*
 * Shows a chat message made of a column of option cards. Each card is built from one key/TagBanner
 * pair, and clicks on a card are passed to the registered listeners. createContentViewHolder
 * inflates one card per option and keeps one OptionViewHolder per card, in option order.
 * bindContentViewHolder later pairs the i-th option with the i-th card by index, so the option
 * list should not change between the two calls. Each card shows a title, a description and up to
 * six tag labels. Every card's click handler reads the same listener set at click time, so
 * listeners added after binding still get clicks.
 */
package com.m104.presentation.customview.chat_ui.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.m104.presentation.R;
import com.m104.presentation.customview.chat_ui.model.view.ContentViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class TagBannerOptionMessage extends AbstractMessage<TagBannerOptionMessage.ViewHolder> {
    /**
     * The key of each entry goes back to listeners unchanged, and the value supplies the card
     * text; the entry's position decides which card it fills.
     */
    private List<Map.Entry<String, TagBanner>> mOptionList;
    /**
     * Kept in a HashSet, so adding the same listener twice registers it once, and the order in
     * which listeners are called is not defined.
     */
    private HashSet<OnItemSelectedListener> mOnItemSelectedListener = new HashSet<>();

    private String mTimestamp = "";

    /**
     * Starts with an empty immutable option list, so createContentViewHolder inflates no cards and
     * bindContentViewHolder binds nothing.
     */
    public TagBannerOptionMessage(String id, IMessage.Direction direction, long delay) {
        super(id, direction, delay);
        mOptionList = Collections.emptyList();
    }

    /**
     * The direction is always MIDDLE, and the caller's list is kept by reference, so later changes
     * to that list affect which cards get built and bound.
     */
    public TagBannerOptionMessage(String id, List<Map.Entry<String, TagBanner>> options, long delay) {
        super(id, IMessage.Direction.MIDDLE, delay);
        mOptionList = options;
    }

    public TagBannerOptionMessage(List<Map.Entry<String, TagBanner>> options) {
        this(options, 0);
    }

    public TagBannerOptionMessage(List<Map.Entry<String, TagBanner>> options, long delay) {
        // Passes a null id to the main constructor.
        this(null, options, delay);
    }

    /**
     * Returns this so registration can be chained right after construction.
     */
    public TagBannerOptionMessage listener(final OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener.add(onItemSelectedListener);
        return this;
    }

    /**
     * Removing a listener that was never registered changes nothing.
     */
    public TagBannerOptionMessage removeListener(final OnItemSelectedListener onItemSelectedListener) {
        if (mOnItemSelectedListener.contains(onItemSelectedListener)) {
            mOnItemSelectedListener.remove(onItemSelectedListener);
        }
        return this;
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
         // Each option becomes "key: T: title D: description", and the pairs are joined with
         // commas inside angle brackets, for example "<a: T: x D: y,b: T: z D: w>".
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
     * A fluent builder; the private constructor means instances come only from newInstance, and
     * every setter returns the same object.
     */
    public static final class TagBanner {
        /**
         * Tags build up across addTag calls until clearTag runs, and only the first six are ever
         * shown.
         */
        public List<String> tags = new ArrayList<>();
        public String title, description;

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

        public TagBanner addTag(String... items) {
            // Appends in argument order; addTag("a","b") followed by addTag(list of "c") gives [a,
            // b, c].
            tags.addAll(Arrays.asList(items));
            return this;
        }

        public TagBanner addTag(List<String> tagsParam) {
            tags.addAll(tagsParam);
            return this;
        }

        public TagBanner clearTag() {
            tags.clear();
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
        // The number of cards is fixed here, from the option count at creation time.
        for (Map.Entry<String, TagBanner> option : mOptionList) {
            // Inflating with attachToRoot false gives the card vgRoot's layout params, and the
            // explicit addView then attaches it exactly once.
            View tagButton = inflater.inflate(R.layout.chatui_tag_banner, holder.vgRoot, false);
            holder.tvOptionViewList.add(new OptionViewHolder(tagButton));
            holder.vgRoot.addView(tagButton);
        }
        return holder;
    }

    @Override
    public void bindContentViewHolder(ContentViewHolder contentViewHolder) {
        ViewHolder holder = (ViewHolder) contentViewHolder;
        // Binds only as many cards as exist on both sides; with 3 options and 2 cards, only the
        // first 2 options appear.
        int size = Math.min(mOptionList.size(), holder.tvOptionViewList.size());
        for (int i = 0; i < size; i++) {
            OptionViewHolder optionViewHolder = holder.tvOptionViewList.get(i);
            TagBanner tagBanner = mOptionList.get(i).getValue();

            optionViewHolder.tvTitle.setText(tagBanner.title);
            optionViewHolder.tvDescription.setText(tagBanner.description);

            // With 4 tags, labels 0 to 3 are shown with text and labels 4 and 5 are hidden; with 8
            // tags, only the first six appear.
            int safeSize = Math.min(optionViewHolder.tagList.length, tagBanner.tags.size());
            int useIndex = 0;
            for (useIndex = 0; useIndex < safeSize; useIndex++) {
                optionViewHolder.tagList[useIndex].setVisibility(View.VISIBLE);
                optionViewHolder.tagList[useIndex].setText(tagBanner.tags.get(useIndex));
            }

            // Carries on from where the first loop stopped and hides the leftover labels, so a
            // card bound again never shows stale tags; INVISIBLE keeps their space in the layout.
            for (; useIndex < optionViewHolder.tagList.length; useIndex++) {
                optionViewHolder.tagList[useIndex].setVisibility(View.INVISIBLE);
            }

            // The entry is stored as the view's tag, and the click handler reads it back from the
            // clicked view; binding again replaces both the tag and the listener.
            optionViewHolder.vTagBannerRoot.setTag(mOptionList.get(i));
            optionViewHolder.vTagBannerRoot.setOnClickListener(vItem -> {
                if (vItem.getTag() == null) return;
                if (mOnItemSelectedListener == null) return;

                Map.Entry<String, TagBanner> entry = (Map.Entry<String, TagBanner>) vItem.getTag();
                // Every registered listener gets the clicked entry and this message as its source.
                for (OnItemSelectedListener on : mOnItemSelectedListener) {
                    on.onItemSelected(entry, this);
                }
            });
        }
    }

    /**
     * Cards keep their tag and click listener after unbinding.
     */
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
        void onItemSelected(Map.Entry<String, TagBanner> option, TagBannerOptionMessage source);
    }

    /**
     * Holds the card container and one OptionViewHolder per inflated card, in option order.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ContentViewHolder {
        ViewGroup vgRoot;
        /**
         * All element holder in {@link #vgRoot}
         */
        List<OptionViewHolder> tvOptionViewList;

        public ViewHolder(View itemView) {
            super(itemView);
            // getRootView returns this container, not itemView.
            vgRoot = itemView.findViewById(R.id.chat_ui_linear);
            tvOptionViewList = new ArrayList<>();
        }

        @Override
        public View getRootView() {
            return vgRoot;
        }

    }

    /**
     * Caches the views of a single inflated card so binding does not look them up again.
     */
    public static class OptionViewHolder {

        View vTagBannerRoot;
        TextView tvTitle;
        TextView tvDescription;

        // array view for tag
        TextView tvTag1;
        TextView tvTag2;
        TextView tvTag3;
        TextView tvTag4;
        TextView tvTag5;
        TextView tvTag6;
        TextView[] tagList;

        public OptionViewHolder(View rootView) {
            vTagBannerRoot = rootView.findViewById(R.id.chat_ui_tag_banner_root);
            tvTitle = rootView.findViewById(R.id.chat_ui_title);
            tvDescription = rootView.findViewById(R.id.chat_ui_description);
            tvTag1 = rootView.findViewById(R.id.chat_ui_tag1);
            tvTag2 = rootView.findViewById(R.id.chat_ui_tag2);
            tvTag3 = rootView.findViewById(R.id.chat_ui_tag3);
            tvTag4 = rootView.findViewById(R.id.chat_ui_tag4);
            tvTag5 = rootView.findViewById(R.id.chat_ui_tag5);
            tvTag6 = rootView.findViewById(R.id.chat_ui_tag6);

            // maximum tag length is 6
            tagList = new TextView[]{tvTag1, tvTag2, tvTag3, tvTag4, tvTag5, tvTag6};
        }
    }
}
