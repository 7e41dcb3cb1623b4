/*
 * Builds a labelled single-choice picker: key/value entries read from XML attributes become radio
 * buttons laid out in a flexbox, with a hint above and a description or error line below. Entries
 * are kept both in order and by key, each button carries its key as its tag, and the selection is
 * tracked by key in mCheckedId. All child buttons report changes to one shared tracker, which
 * unchecks the previous button by tag, records the new key and notifies the external listener with
 * the matching entry. initAttrs must load the entries before onFinishInflate builds the buttons,
 * and setError needs the views that onFinishInflate finds.
 */
package com.m104.presentation.customview.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.entity.DataEntry;
import com.m104.presentation.customview.entity.SimpleData;
import com.m104.presentation.customview.util.FocusUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class RadioGroupPickerView extends LinearLayout {
    /**
     * Keeps entries in XML order for building the buttons; a duplicate key appears here twice.
     */
    private ArrayList<DataEntry> mEntries = new ArrayList<>(10);
    /**
     * Key lookup for listener callbacks and getCheckedEntry; for a duplicate key the last entry
     * wins.
     */
    private HashMap<String, DataEntry> mHashEntries = new HashMap<>(10);
    private String mHint;
    private String mDesc;
    private CharSequence mError;

    private TextView mHintView;
    private FlexboxLayout mFlexboxRadioGroup;
    private ViewGroup mDescErrContainer;
    private TextView mDescView;
    private TextView mErrorView;

    /**
     * Key of the checked button, or null before any check; it is also the tag used to find that
     * button again.
     */
    private String mCheckedId;

    private CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener;

    private OnCheckedChangeListener mOnCheckedChangeListener;

    public RadioGroupPickerView(Context context) {
        super(context);
        initComponents(context);
    }

    public RadioGroupPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initComponents(context);
    }

    public RadioGroupPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initComponents(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Styleable indices 0, 1 and 2 are read below as entries, hint and description.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioGroupPickerView, 0, 0);

        mHint = typedArray.getString(1);
        mDesc = typedArray.getString(2);

        Resources resources = context.getResources();
        // Entries: an array of string-array resources, each holding {key, value}
        int entriesResId = typedArray.getResourceId(0, 0);
        // getResourceId returns the default 0 when the attribute is absent, in which case no
        // entries are loaded.
        if (entriesResId > 0) {
            TypedArray entriesTypedArray = resources.obtainTypedArray(entriesResId);

            int count = entriesTypedArray.length();
            for (int i = 0; i < count; i++) {
                int entryResId = entriesTypedArray.getResourceId(i, 0);
                if (entryResId > 0) {
                    String[] split = resources.getStringArray(entryResId);
                    // Arrays with fewer than two strings are skipped, and strings past the second
                    // are ignored; e.g. {"a","Apple"} becomes key "a" with value "Apple".
                    if (split.length >= 2) {
                        SimpleData dataEntry = new SimpleData(split[0], split[1]);
                        mEntries.add(dataEntry);
                        mHashEntries.put(split[0], dataEntry);
                    }
                }
            }
            entriesTypedArray.recycle();
        }
        typedArray.recycle();

        // Created once and shared by every button, so all selection changes go through the same
        // key bookkeeping.
        mChildOnCheckedChangeListener = new CheckedStateTracker();

        setOrientation(LinearLayout.VERTICAL);
    }

    private void initComponents(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // Passing this as root attaches the layout's views directly under this view, where
            // onFinishInflate looks them up.
            inflater.inflate(R.layout.cv_radio_group_picker_view, this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mHintView = findViewById(R.id.cv_hint);
        mFlexboxRadioGroup = findViewById(R.id.cv_radio_group);
        mDescErrContainer = findViewById(R.id.cv_desc_err_container);
        mDescView = findViewById(R.id.cv_desc);
        mErrorView = findViewById(R.id.cv_error);

        mHintView.setText(mHint);

        if (mEntries != null && mEntries.size() > 0) {
            int index = 0;
            int padding = (int) getContext().getResources().getDimension(R.dimen.dimen_8dp);
            for (DataEntry entry : mEntries) {
                RadioButton radioButton = new RadioButton(getContext());
                radioButton.setText(entry.getValue());
                // The id comes from the key's hash, while lookups go through the tag holding the
                // key itself.
                radioButton.setId(entry.getKey().hashCode());
                radioButton.setTag(entry.getKey());
                // The listener is set before setChecked below, so checking the first button
                // already runs the tracker and sets mCheckedId to the first key.
                radioButton.setOnCheckedChangeListener(mChildOnCheckedChangeListener);
                radioButton.setCompoundDrawablePadding(padding);
                radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_gray));

                // The unchecked state maps to gray and the checked state to orange; the minus sign
                // on state_checked means "not checked".
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},
                                new int[]{android.R.attr.state_checked}
                        },
                        new int[]{
                                ContextCompat.getColor(getContext(), R.color.secondary_gray),
                                ContextCompat.getColor(getContext(), R.color.sun_orange)
                        }
                );
                radioButton.setButtonTintList(colorStateList);
                // The first entry is checked by default
                if (index == 0) {
                    radioButton.setChecked(true);
                    // After this increment index stays 1, so only the first entry is ever checked
                    // here.
                    index++;
                }
                mFlexboxRadioGroup.addView(radioButton);
            }
        }

        if (!TextUtils.isEmpty(mDesc)) {
            mDescView.setText(mDesc);
            mDescView.setVisibility(View.VISIBLE);
        } else {
            mDescView.setVisibility(View.GONE);
        }

        // The container shows when either child is visible; the error view's starting visibility
        // comes from the layout.
        mDescErrContainer.setVisibility(mDescView.getVisibility() == View.VISIBLE || mErrorView.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void check(String id) {
        // Null or the current key is ignored, so re-checking the selected key does nothing and
        // fires no callback.
        if (id != null && !TextUtils.equals(mCheckedId, id)) {
            if (mCheckedId != null) {
                setCheckedStateForView(mCheckedId, false);
            }

            // Checking the button also runs the tracker, which records the key; the setCheckedId
            // call below only runs when no button took that path.
            setCheckedStateForView(id, true);

            if (!TextUtils.equals(mCheckedId, id)) {
                setCheckedId(id);
            }
        }
    }

    private void setCheckedId(String id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            // A key that is not among the entries gives the listener a null entry.
            DataEntry entry = mHashEntries.get(id);
            mOnCheckedChangeListener.onCheckedChanged(this, entry);
        }
    }

    private void setCheckedStateForView(String viewId, boolean checked) {
        // findViewWithTag compares tags with equals and returns the first match in this view's
        // tree, or null, in which case nothing changes.
        View checkedView = findViewWithTag(viewId);
        if (checkedView instanceof RadioButton) {
            ((RadioButton) checkedView).setChecked(checked);
        }
    }

    public String getCheckedKey() {
        return mCheckedId;
    }

    public DataEntry getCheckedEntry() {
        // Returns null when nothing is checked or the key is unknown.
        return mHashEntries.get(mCheckedId);
    }

    public void clearCheck() {
        check("");
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroupPickerView radioGroupPickerView, DataEntry entry);
    }

    private class CheckedStateTracker implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            FocusUtil.hideKeyboard(RadioGroupPickerView.this);
            // Unchecking the old button re-enters this method with isChecked false; that pass only
            // unchecks an already unchecked button again and records nothing.
            if (mCheckedId != null) {
                setCheckedStateForView(mCheckedId, false);
            }
            if (isChecked) {
                // The tag is the entry key set in onFinishInflate.
                String viewId = (String) buttonView.getTag();
                setCheckedId(viewId);
            }
        }
    }

    public void setError(final CharSequence error) {
        mError = error;
        mErrorView.setText(error);

        // An error replaces the description in the same container and turns the hint pink;
        // clearing it restores the description only if one was given.
        if (!TextUtils.isEmpty(error)) {
            mDescErrContainer.setVisibility(View.VISIBLE);
            mDescView.setVisibility(View.GONE);
            mErrorView.setVisibility(View.VISIBLE);
            mHintView.setTextColor(ContextCompat.getColor(getContext(), R.color.darkish_pink));
        } else {
            mErrorView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mDesc)) {
                mDescView.setVisibility(View.VISIBLE);
            }
            mHintView.setTextColor(ContextCompat.getColor(getContext(), R.color.secondary_gray));

            mDescErrContainer.setVisibility(mDescView.getVisibility() == View.VISIBLE || mErrorView.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }
    }
}
