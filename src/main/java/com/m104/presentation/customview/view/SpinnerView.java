/*
 * Draws a spinner-like field: a main text that opens a PopupMenu of key/value entries, with a
 * floating top hint and a description or error line below. Entries come from XML attributes or the
 * setEntries, addEntries and removeEntryByKey calls, and each change rebuilds the popup. The
 * selection is stored as an index into mEntries, and menu item ids equal those indices. Child
 * views are looked up in onFinishInflate, so the popup is built only after that point. setError,
 * setTopHintVisible and the popup listeners share the hint color, padding and visibility state.
 */
package com.m104.presentation.customview.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.m104.presentation.R;
import com.m104.presentation.customview.entity.DataEntry;
import com.m104.presentation.customview.entity.SimpleData;
import com.m104.presentation.customview.util.FocusUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SpinnerView extends LinearLayout {

    private String mHint;
    private String mDesc;
    private CharSequence mError;

    private ViewGroup mInputContainer;
    private ViewGroup mDescErrContainer;
    private TextView mTopHintText;
    private TextView mMainText;
    private TextView mDescText;
    private TextView mErrorText;
    /**
     * Order defines each entry's index, which is both the popup item id and mSelectedId.
     */
    private ArrayList<DataEntry> mEntries = new ArrayList<>(10);
    private PopupMenu mPopup;
    /**
     * Index of the chosen entry; null means nothing is selected.
     */
    private Integer mSelectedId;
    private OnSelectionChangedListener mOnSelectionChangedListener;
    private int mMainTextTopPadding;

    /**
     * Blocks a second click from opening the popup again while it is already showing.
     */
    private boolean mIsPopupShown;

    public interface OnSelectionChangedListener {
        void onSelectionChanged(DataEntry entry);
    }

    /**
     * Without attributes, initAttrs is skipped, so there are no XML entries, hint or description,
     * the top padding stays 0 and the orientation is not set here.
     */
    public SpinnerView(Context context) {
        super(context);
        initComponents(context);
    }

    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initComponents(context);
    }

    public SpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initComponents(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.SpinnerView,
                0,
                0
        );

        // styleable indices: 0 entries, 1 hint, 2 description
        mHint = a.getString(1);
        mDesc = a.getString(2);

        Resources res = context.getResources();
        // Used as the main text's top padding while the top hint is shown, so the main text sits
        // below the hint.
        mMainTextTopPadding = (int) res.getDimension(R.dimen.dimen_12dp);

        // init entries array
        int entriesArrayId = a.getResourceId(0, 0);

        // Each element of the entries array references a string array whose [0] is the key and [1]
        // is the value. Elements with a 0 id, or with fewer than two strings, are skipped.
        if (entriesArrayId > 0) {
            TypedArray entriesArray = res.obtainTypedArray(entriesArrayId);
            int count = entriesArray.length();

            int itemId;
            for (int i = 0; i < count; i++) {
                itemId = entriesArray.getResourceId(i, 0);
                if (itemId > 0) {
                    String[] item = res.getStringArray(itemId);
                    if (item.length >= 2) {
                        mEntries.add(new SimpleData(item[0], item[1]));
                    }
                }
            }

            entriesArray.recycle();
        }

        a.recycle();
        setOrientation(VERTICAL);
    }

    private void initComponents(Context context) {
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (layoutInflater != null)
            layoutInflater.inflate(R.layout.cv_spinner_view, this);
    }

    /**
     * Pairs keys and values by position, e.g. keys ["a","b"] with values ["X","Y"] gives (a,X) and
     * (b,Y). Null lists or lists of unequal length throw before anything is cleared.
     */
    public void setEntries(List<String> keys, List<String> values) {
        if (keys == null)
            throw new IllegalArgumentException("arguments can not be null.");

        if (values == null) {
            throw new IllegalArgumentException("arguments can not be null.");
        }

        if(keys.size() != values.size())
            throw new IllegalArgumentException("arguments size can not be difference.");

        if (mEntries == null)
            return;

        mEntries.clear();
        resetSelection();

        int i = 0;
        for (String value:values) {
            mEntries.add(new SimpleData(keys.get(i), value));
            ++i;
        }
        inflatePopupMenu();
    }

    /**
     * Replaces all entries, using each value's position as its key: ["X","Y"] gets keys "0" and
     * "1".
     */
    public void setEntries(List<String> values) {
        if (values == null)
            throw new IllegalArgumentException("arguments can not be null.");

        if (mEntries != null) {
            mEntries.clear();
            resetSelection();

            int i = 0;
            for (String value:values)
                mEntries.add(new SimpleData(String.valueOf(i++), value));
        }
        inflatePopupMenu();
    }

    /**
     * Appends entries with keys counted from "1", whatever is already in the list. After
     * setEntries(["A","B"]) the keys are "0" and "1", and addEntries(["C"]) adds a second "1".
     */
    public void addEntries(List<String> values) {
        if (values == null)
            throw new IllegalArgumentException("arguments can not be null.");

        if (mEntries != null) {
            int i = 1;
            for (String value:values)
                mEntries.add(new SimpleData(String.valueOf(i++), value));
        }
        inflatePopupMenu();
    }

    public void removeEntryByKey(String key) {
        if (mEntries != null) {
            // Removes every entry with the key, not just the first. Going through the iterator
            // allows removal during the loop.
            int index = 0;
            for(Iterator<DataEntry> iterator = mEntries.iterator();
                iterator.hasNext(); ) {
                if(TextUtils.equals(key, iterator.next().getKey())) {
                    iterator.remove();
                    if (mSelectedId != null && mSelectedId == index)
                        resetSelection();
                    else if (mSelectedId != null && mSelectedId > index)
                        mSelectedId--;
                } else {
                    index++;
                }
            }
        }

        inflatePopupMenu();
    }

    private void resetSelection() {
        mSelectedId = null;
        if (mMainText != null) {
            mMainText.setText("");
            setTopHintVisible(false);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setFocusableInTouchMode(true);
        mInputContainer = findViewById(R.id.cv_input_container);
        mDescErrContainer = findViewById(R.id.cv_desc_err_container);
        mDescText = findViewById(R.id.cv_desc);
        mErrorText = findViewById(R.id.cv_error);
        mTopHintText = findViewById(R.id.cv_top_hint);
        mMainText = findViewById(R.id.cv_inner_spinner);

        mMainText.setHint(mHint);
        mTopHintText.setText(mHint);

        inflatePopupMenu();
    }

    private void inflatePopupMenu() {
        if (mMainText != null && mEntries != null) {
            // Anchored to the input container, so the menu drops from the whole field rather than
            // from the text.
            mPopup = new PopupMenu(getContext(), mInputContainer);
            int i = 0;
            for (DataEntry item:mEntries)
                mPopup.getMenu().add(0, i, i++, item.getValue());

            mPopup.setOnMenuItemClickListener(menuItem -> {
                mSelectedId = menuItem.getItemId();
                mMainText.setText(menuItem.getTitle());

                if (mOnSelectionChangedListener != null) {
                    mOnSelectionChangedListener
                            .onSelectionChanged(mEntries.get(menuItem.getItemId()));
                }
                return true;
            });

            // On dismiss the field goes back to its idle look. The top hint stays visible only if
            // something is selected, and it is pink while an error is set, gray otherwise.
            mPopup.setOnDismissListener(menu -> {
                mIsPopupShown = false;
                mInputContainer.setHovered(false);
                if (mSelectedId == null) {
                    setTopHintVisible(false);
                } else {
                    setTopHintVisible(true);
                }

                if (TextUtils.isEmpty(mError)) {
                    mTopHintText.setTextColor(ContextCompat.getColor(getContext(),
                            R.color.secondary_gray));
                } else {
                    mTopHintText.setTextColor(ContextCompat.getColor(getContext(),
                            R.color.darkish_pink));
                }

                mMainText.setVisibility(View.VISIBLE);
            });

            mMainText.setOnClickListener(view -> {
                if (!mIsPopupShown) {
                    // Taking focus and hiding the keyboard first keeps an open keyboard from
                    // covering the popup.
                    requestFocus();
                    FocusUtil.hideKeyboard(this);
                    mIsPopupShown = true;
                    mPopup.show();
                    mInputContainer.setHovered(true);
                    setTopHintVisible(true);
                    mTopHintText.setTextColor(
                            ContextCompat.getColor(getContext(),
                                    R.color.pumpkin_orange));
                    // The main text is made INVISIBLE rather than GONE, so the field keeps its
                    // height while the popup is open.
                    mMainText.setVisibility(View.INVISIBLE);
                }
            });
        }

        if (mDescText == null || mDescErrContainer == null || mErrorText == null)
            return;

        if (!TextUtils.isEmpty(mDesc)) {
            mDescText.setText(mDesc);
            mDescText.setVisibility(View.VISIBLE);
        } else {
            mDescText.setVisibility(View.GONE);
        }

        // The container below the field shows if either the description or the error is visible.
        mDescErrContainer.setVisibility(
                mDescText.getVisibility() == View.VISIBLE
                        || mErrorText.getVisibility() == View.VISIBLE
                        ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismissing here keeps the popup from staying open once the view has left its window.
        if (mPopup != null) {
            mPopup.dismiss();
        }
        super.onDetachedFromWindow();
    }

    /**
     * A non-empty error turns on the container's activated state and shows the error in place of
     * the description. An empty or null error restores the description, if there is one, along
     * with the gray colors.
     */
    public void setError(final CharSequence error) {
        mError = error;
        mErrorText.setText(mError);
        if (!TextUtils.isEmpty(mError)) {
            mInputContainer.setActivated(true);

            mDescErrContainer.setVisibility(View.VISIBLE);
            mDescText.setVisibility(View.GONE);
            mErrorText.setVisibility(View.VISIBLE);
            mTopHintText.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.darkish_pink));
            mMainText.setHintTextColor(ContextCompat.getColor(getContext(),
                    R.color.darkish_pink));
        } else {
            mInputContainer.setActivated(false);
            mErrorText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mDesc))
                mDescText.setVisibility(View.VISIBLE);
            mTopHintText.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.secondary_gray));
            mMainText.setHintTextColor(ContextCompat.getColor(getContext(),
                    R.color.secondary_gray));
            mDescErrContainer.setVisibility(
                    (mDescText.getVisibility() == View.VISIBLE
                            || mErrorText.getVisibility() == View.VISIBLE)
                            ? View.VISIBLE : View.GONE);
        }
    }

    public SpinnerView onSelectionChanged(OnSelectionChangedListener listener) {
        mOnSelectionChangedListener = listener;
        return this;
    }

    public DataEntry getSelected() {
        // Looks the stored index up in the current mEntries list.
        return mSelectedId == null ? null : mEntries.get(mSelectedId);
    }

    /**
     * Selects the first entry whose key matches, shows its value and notifies the listener. If no
     * key matches, only the top hint is hidden; the earlier index and text stay.
     */
    public void setSelectedByKey(String key) {
        if (mEntries == null) {
            setTopHintVisible(false);
            return;
        }

        for (int i = 0; i < mEntries.size(); i++) {
            if (TextUtils.equals(key, mEntries.get(i).getKey())) {
                mSelectedId = i;
                mMainText.setText(mEntries.get(i).getValue());
                setTopHintVisible(true);
                mTopHintText.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.secondary_gray));

                if (mOnSelectionChangedListener != null) {
                    mOnSelectionChangedListener.onSelectionChanged(mEntries.get(i));
                }
                return;
            }
        }

        setTopHintVisible(false);
    }

    /**
     * Works like setSelectedByKey but compares values, so with duplicate values the first one
     * wins.
     */
    public void setSelectedByValue(String value) {
        if (mEntries == null) {
            setTopHintVisible(false);
            return;
        }

        for (int i = 0; i < mEntries.size(); i++) {
            if (TextUtils.equals(value, mEntries.get(i).getValue())) {
                mSelectedId = i;
                mMainText.setText(mEntries.get(i).getValue());
                setTopHintVisible(true);
                mTopHintText.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.secondary_gray));

                if (mOnSelectionChangedListener != null) {
                    mOnSelectionChangedListener.onSelectionChanged(mEntries.get(i));
                }
                return;
            }
        }

        setTopHintVisible(false);
    }

    /**
     * Showing the hint adds mMainTextTopPadding above the main text, and hiding it removes all
     * padding.
     */
    private void setTopHintVisible(boolean isVisible) {
        mTopHintText.setVisibility(isVisible ? VISIBLE : GONE);
        if (isVisible) {
            mMainText.setPadding(0, mMainTextTopPadding, 0, 0);
        } else {
            mMainText.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Clears the index and text but leaves the top hint visible in gray. The listener is not
     * notified.
     */
    public void clearSelection() {
        mSelectedId = null;
        mMainText.setText("");
        setTopHintVisible(true);
        mTopHintText.setTextColor(ContextCompat.getColor(getContext(),
                R.color.secondary_gray));
    }
}
