/*
 * Drives a search filter header that has three option slots and a collapsible save-criteria bar
 * holding a subscribe toggle button. A Builder supplies the click callbacks, the layout resource
 * and whether the bar starts collapsed. createViewHolder builds one ViewHolder, and the model
 * keeps and reuses it. Every later call, including the show and hide animations, toggling and
 * reading the button state, acts on that stored holder. Option labels are cached by setText and
 * copied into the views on bindViewHolder.
 */
package com.m104.presentation.feature.search.model;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.m104.presentation.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SearchFilterHeaderViewModel {

    /**
     * Receives this model and the tapped slot index, 0 to 2. It may be null, in which case option
     * taps do nothing.
     */
    private OnFilterOptionClicked mOnFilterOptionClicked;
    private View.OnClickListener mOnSubscribeClicked;
    private int mLayoutRes;
    private ViewHolder mViewHolder;

    /**
     * These flags are set while the matching animation runs, so repeated calls during those 300 ms
     * are ignored.
     */
    private boolean mIsHideAnimRunning = false;
    private boolean mIsShowAnimRunning = false;

    private boolean mDefaultHideSaveCriteria = true;

    /**
     * Holds option text by slot index. The initial capacity of 3 matches the three slots, and
     * entries persist across rebinds.
     */
    private SparseArray<String> mCachedOptionText = new SparseArray<>(3);

    private SearchFilterHeaderViewModel(final Builder builder) {
        mOnFilterOptionClicked = builder.mOnFilterOptionClicked;
        mOnSubscribeClicked = builder.mOnSubscribeClicked;
        mLayoutRes = builder.mLayoutRes;
        mDefaultHideSaveCriteria = builder.mDefaultHideSaveCriteria;
    }

    @Override
    public boolean equals(Object inObject) {
        // Equality reduces to the layout resource, so two headers built with the same layout count
        // as the same item.
        return inObject instanceof SearchFilterHeaderViewModel && hashCode() == inObject.hashCode();
    }

    @Override
    public int hashCode() {
        return mLayoutRes;
    }

    public int getLayoutRes() {
        return mLayoutRes;
    }

    /**
     * Only the first call builds and wires the holder. Later calls return that same holder and
     * ignore the view passed in, so one model instance backs one header view.
     */
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        if (mViewHolder != null) {
            return mViewHolder;
        }
        mViewHolder = new ViewHolder(view, adapter);
        for (int i = 0, size = mViewHolder.optionList.size(); i < size; i++) {
            // Copied to a final local so each lambda captures its own slot number for the
            // callback.
            final int index = i;
            mViewHolder.optionList.get(i).setOnClickListener(view2 -> {
                if (mOnFilterOptionClicked != null) {
                    mOnFilterOptionClicked.onClick(this, index);
                }
            });
        }
        mViewHolder.saveCriteriaBtn.setOnClickListener(mOnSubscribeClicked);

        if (mDefaultHideSaveCriteria) {
            //預設是收起的
            // The bar is not laid out yet, so its height is measured here for the hidden offset.
            mViewHolder.saveCriteria.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mViewHolder.saveCriteria.setTranslationY(-mViewHolder.saveCriteria.getMeasuredHeight());
            mViewHolder.saveCriteria.setAlpha(0f);
            mViewHolder.saveCriteria.setVisibility(View.GONE);
        }

        return mViewHolder;
    }

    public void hideSaveCriteria() {
        hideSaveCriteria(true);
    }

    /**
     * Fades the bar out while sliding it up by its height over 300 ms. Once the animation ends,
     * setGone chooses GONE, which releases the layout space, or INVISIBLE, which keeps it. Nothing
     * happens before a holder exists, while a hide is running, or when the bar is not VISIBLE.
     */
    public void hideSaveCriteria(boolean setGone) {
        if (!mIsHideAnimRunning && mViewHolder != null && mViewHolder.saveCriteria.getVisibility() == View.VISIBLE) {
            mIsHideAnimRunning = true;
            ViewCompat.animate(mViewHolder.saveCriteria)
                .setDuration(300)
                .alpha(0)
                .translationY(-mViewHolder.saveCriteria.getHeight())
                .withEndAction(() -> {
                    mIsHideAnimRunning = false;
                    mViewHolder.saveCriteria.setVisibility(setGone ? View.GONE : View.INVISIBLE);
                })
                .start();
        }
    }

    public void showSaveCriteria() {
        // Runs only when the bar is GONE, INVISIBLE or still fading out, and no show is in
        // progress. Visibility is switched on in the start action, so the fade-in and slide down
        // from the hidden position can be seen.
        if (!mIsShowAnimRunning && mViewHolder != null && (mIsHideAnimRunning || mViewHolder.saveCriteria.getVisibility() != View.VISIBLE)) {
            mIsShowAnimRunning = true;
            Timber.i("## mIsShowAnimRunning true ## ");

            ViewCompat.animate(mViewHolder.saveCriteria)
                    .setDuration(300)
                    .alpha(1)
                    .translationY(0)
                    .withStartAction(() -> {
                        // This animation cancels a running hide, whose end action then never runs.
                        mIsHideAnimRunning = false;
                        mViewHolder.saveCriteria.setVisibility(View.VISIBLE);
                    })
                    .withEndAction(() -> {
                        mIsShowAnimRunning = false;
                        Timber.i("## mIsShowAnimRunning false ##");
                    })
                    .start();
        }
    }

    /**
     * Flips the button between its on and off styles. It reads the stored holder, so
     * createViewHolder must have run first.
     */
    public void toggleSubscribeButton() {
        boolean isEnabled = mViewHolder.isSaveCriteriaEnabled();
        mViewHolder.setSaveCriteriaButton(!isEnabled);
    }

    public boolean isSubscribeEnabled() {
        return mViewHolder.isSaveCriteriaEnabled();
    }

    /**
     * Only caches the value; the view picks it up on the next bindViewHolder. The position is the
     * slot index, 0 to 2.
     */
    public void setText(int position, String value) {
        mCachedOptionText.put(position, value);
    }

    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {

        for (int i = 0; i < holder.optionTextList.size(); i++) {
            String optionText = mCachedOptionText.get(i);
            // Missing or empty entries leave the view's current text, so slots that were never set
            // keep the text from the layout.
            if (!TextUtils.isEmpty(optionText)) {
                holder.optionTextList.get(i).setText(optionText);
            }
        }

    }


    /**
     * Not a RecyclerView holder: it looks up the header's views and tracks whether the subscribe
     * button is on.
     */
    public static class ViewHolder {

        private List<View> optionList = new ArrayList<>();
        private List<TextView> optionTextList;
        private View saveCriteria;
        private TextView saveCriteriaBtn;
        private int onColor;
        private int offColor;
        private String btnOnText;
        private int elevation;
        private boolean isSaveCriteriaEnabled;

        ViewHolder(View view, FlexibleAdapter adapter) {
            optionList.add(view.findViewById(R.id.filter_option1));
            optionList.add(view.findViewById(R.id.filter_option2));
            optionList.add(view.findViewById(R.id.filter_option3));

            optionTextList = new ArrayList<>();
            optionTextList.add(view.findViewById(R.id.filter_option1_text));
            optionTextList.add(view.findViewById(R.id.filter_option2_text));
            optionTextList.add(view.findViewById(R.id.filter_option3_text));

            saveCriteria = view.findViewById(R.id.save_criteria);
            saveCriteriaBtn = view.findViewById(R.id.save_criteria_button);
            if (view.getContext() != null) {
                onColor = ContextCompat.getColor(view.getContext(), R.color.pumpkin_orange);
                offColor = ContextCompat.getColor(view.getContext(), R.color.greyish);
                btnOnText = view.getContext().getString(R.string.btn_subscribe_on);
            }
            if (view.getResources() != null) {
                elevation = (int) view.getResources().getDimension(R.dimen.dimen_4dp);
            }
            // The initial state is read from the layout: the button counts as enabled when it
            // already shows the "on" string.
            isSaveCriteriaEnabled = btnOnText.contentEquals(saveCriteriaBtn.getText());
        }

        boolean isSaveCriteriaEnabled() {
            return isSaveCriteriaEnabled;
        }

        /**
         * Stores the new state and applies the matching background, label and text colour. From
         * then on, isSaveCriteriaEnabled reports this flag rather than rereading the button text.
         */
        void setSaveCriteriaButton(boolean enable) {
            this.isSaveCriteriaEnabled = enable;
            if (enable) {
                saveCriteriaBtn.setBackgroundResource(R.drawable.bg_btn_transparent_bg_orange_border);
                saveCriteriaBtn.setText(R.string.btn_subscribe_on);
                saveCriteriaBtn.setTextColor(onColor);
            } else {
                saveCriteriaBtn.setBackgroundResource(R.drawable.bg_btn_transparent_bg_greyish_border);
                saveCriteriaBtn.setText(R.string.btn_subscribe_off);
                saveCriteriaBtn.setTextColor(offColor);
            }
        }

    }

    public interface OnFilterOptionClicked {

        void onClick(SearchFilterHeaderViewModel viewModel, int position);

    }


    /**
     * Defaults are no listeners, layout 0 and the bar collapsed.
     */
    public static class Builder {

        private OnFilterOptionClicked mOnFilterOptionClicked;
        private View.OnClickListener mOnSubscribeClicked;
        private int mLayoutRes;
        private boolean mDefaultHideSaveCriteria = true;

        public Builder onFilterOptionClicked(final OnFilterOptionClicked listener) {
            mOnFilterOptionClicked = listener;
            return this;
        }

        public Builder onSubscribeClicked(final View.OnClickListener listener) {
            mOnSubscribeClicked = listener;
            return this;
        }

        public Builder layout(final int res) {
            mLayoutRes = res;
            return this;
        }

        public Builder defaultHideSaveCriteria(boolean isHide) {
            mDefaultHideSaveCriteria = isHide;
            return this;
        }

        public SearchFilterHeaderViewModel build() {
            return new SearchFilterHeaderViewModel(this);
        }

    }


}
