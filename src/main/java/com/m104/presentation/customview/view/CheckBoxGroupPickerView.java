/*
 * Shows a titled group of check boxes built from key/value options declared in XML, with an
 * optional description line that an error message can replace. The XML attributes are read first
 * into an ordered entry list and a key lookup map; once inflation finishes, one CheckBox per entry
 * is added to a flex layout and tagged with its key. User taps and programmatic check calls both
 * end in setCheckedId, which keeps an unordered set of checked keys and reports each change to the
 * registered listener. The child views are bound in onFinishInflate, so setError and check only
 * reach the views after inflation has finished.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.entity.DataEntry;
import com.m104.presentation.customview.entity.SimpleData;
import com.m104.presentation.customview.util.FocusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CheckBoxGroupPickerView extends LinearLayout {
	/**
	 * Options in declaration order; this list sets the order of the check boxes and of the
	 * getCheckedEntry results.
	 */
	private ArrayList<DataEntry> mEntries = new ArrayList<>(10);
	/**
	 * The same entries keyed by option key, used to find the entry passed to the listener; with
	 * duplicate keys the later option wins here.
	 */
	private HashMap<String, DataEntry> mHashEntries = new HashMap<>(10);
	private String mHint;
	private TextView mHintView;
	private ViewGroup mDescErrContainer;
	private String mDesc;
	private TextView mDescView;
	private CharSequence mError;
	private TextView mErrorView;
	private FlexboxLayout mFlexboxRadioGroup;
	// To fulfill that check has no order.
	private HashSet<String> mCheckedStatus = new HashSet<>(10);
	private OnCheckedChangeListener mOnCheckedChangeListener;
	/**
	 * One instance is shared by every child check box; it is created in initAttrs.
	 */
	private CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener;

	public interface OnCheckedChangeListener {
		/**
		 * <p>
		 * Called when the checked state of a check box in this group has changed.
		 *
		 * @param group the group in which the checked state has changed
		 * @param checkedKeys Set of currently checked keys
		 * @param changedEntry the entry whose key triggers this change
		 * @param isChecked {@code true} if changedEntry has been checked or {@code false} if unchecked
		 */
		void onCheckedChanged(CheckBoxGroupPickerView group, Set<String> checkedKeys, DataEntry changedEntry, boolean isChecked);
	}

	public CheckBoxGroupPickerView(Context context)
	{
		super(context);
		initComponents(context);
	}

	public CheckBoxGroupPickerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initAttrs(context, attrs);
		initComponents(context);
	}

	public CheckBoxGroupPickerView(Context context, AttributeSet attrs,
								   int defStyle)
	{
		super(context, attrs, defStyle);
		initAttrs(context, attrs);
		initComponents(context);
	}

	/**
	 * Reads the hint from index 1, the description from index 2 and an options array from index 0
	 * whose items each point to a string array of key then text. Items with a missing resource id
	 * or fewer than two strings are skipped. For example, an item {"a", "Part time"} gives an
	 * entry with key a and shown text Part time.
	 */
	private void initAttrs(Context context, AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxGroupPickerView, 0, 0);
		mHint = ta.getString(1);
		mDesc = ta.getString(2);
		Resources res = context.getResources();
		// Each option is a string array of {key, value}
		int optionsResId = ta.getResourceId(0, 0);
		if (optionsResId > 0) {
			TypedArray optionTypeArray = res.obtainTypedArray(optionsResId);
			int optionTypeArrayLength = optionTypeArray.length();
			for(int i = 0; i < optionTypeArrayLength; ++i) {
				int optionResId = optionTypeArray.getResourceId(i, 0);
				if (optionResId > 0) {
					String[] option = res.getStringArray(optionResId);
					if (option.length >= 2) {
						SimpleData mData = new SimpleData(option[0], option[1]);
						mEntries.add(mData);
						mHashEntries.put(option[0], mData);
					}
				}
			}
			optionTypeArray.recycle();
		}
		ta.recycle();
		this.mChildOnCheckedChangeListener = new CheckedStateTracker();
		setOrientation(VERTICAL);
	}

	/**
	 * Inflates the shared layout straight into this view, so the hint, flex group, description and
	 * error views become its children.
	 */
	private void initComponents(Context context)
	{
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (null != li) {
			li.inflate(R.layout.cv_radio_group_picker_view, this);
		}
	}

	/**
	 * Binds the inflated child views and builds one check box per entry. Each box gets an id from
	 * the key's hash and a tag holding the key itself; the tag is what findViewWithTag and
	 * CheckedStateTracker use to map a box back to its key.
	 */
	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		mHintView = findViewById(R.id.cv_hint);
		mFlexboxRadioGroup = findViewById(R.id.cv_radio_group);
		mDescErrContainer = findViewById((R.id.cv_desc_err_container));
		mDescView = findViewById(R.id.cv_desc);
		mErrorView = findViewById(R.id.cv_error);
		mHintView.setText(mHint);
		if (null != mEntries && mEntries.size() > 0) {
			// The same 8dp dimension serves as the left padding and as the gap between the box
			// drawable and its text.
			int leftPadding = (int) getContext().getResources().getDimension(R.dimen.dimen_8dp);
			for(DataEntry entry: mEntries) {
				CheckBox radioBtn = new CheckBox(getContext());
				radioBtn.setText(entry.getValue());
				radioBtn.setButtonDrawable(R.drawable.cv_bg_btn_checkbox);
				radioBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_gray));
				radioBtn.setId(entry.getKey().hashCode());
				radioBtn.setTag(entry.getKey());
				radioBtn.setOnCheckedChangeListener(mChildOnCheckedChangeListener);
				radioBtn.setPadding(leftPadding, 0, 0, 0);
				radioBtn.setCompoundDrawablePadding(leftPadding);
				mFlexboxRadioGroup.addView(radioBtn);
			}
		}
		if (!TextUtils.isEmpty(mDesc)) {
			mDescView.setText(mDesc);
			mDescView.setVisibility(View.VISIBLE);
		}
		else {
			mDescView.setVisibility(View.GONE);
		}
		// The container is shown when the description or the error is visible and hidden
		// otherwise, so an empty description with no error takes no space.
		mDescErrContainer.setVisibility((mDescView.getVisibility() == View.VISIBLE ||
				mErrorView.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Null keys are ignored. A key that matches no check box still updates the checked set and
	 * notifies the listener, with a null entry.
	 */
	public void check(String key, boolean isChecked) {
		if (null == key) return;
		this.setCheckedStateForView(key, isChecked);
		this.setCheckedId(key, isChecked);
	}

	/**
	 * Adds or removes the key, then passes the listener the internal set itself rather than a
	 * copy, so any change the listener makes to it alters the group's state.
	 */
	private void setCheckedId(String key, boolean isChecked) {
		if (isChecked) {
			this.mCheckedStatus.add(key);
		} else {
			this.mCheckedStatus.remove(key);
		}
		if (null != this.mOnCheckedChangeListener) {
			DataEntry changedEntry = this.mHashEntries.get(key);
			this.mOnCheckedChangeListener.onCheckedChanged(this, this.mCheckedStatus, changedEntry, isChecked);
		}
	}

	private void setCheckedStateForView(String key, boolean checked) {
		View checkedView = findViewWithTag(key);
		if (checkedView instanceof CheckBox)
		{
			((CheckBox) checkedView).setChecked(checked);
		}
	}

	/**
	 * <p>
	 * Returns the currently checked keys.
	 * </p>
	 *
	 * @return the currently checked keys, empty if none is checked
	 */
	public List<String> getCheckedKey()
	{
		// Returns a copy, in no set order because the backing set is a HashSet.
		return new ArrayList<>(this.mCheckedStatus);
	}

	/**
	 * <p>
	 * Returns the currently checked entries.
	 * </p>
	 *
	 * @return the currently checked entries, empty if none is checked
	 */
	public List<DataEntry> getCheckedEntry()
	{
		// Filters the entry list, so results keep option order; a checked key with no matching
		// entry shows up in getCheckedKey but not here.
		return Stream.of(this.mEntries).filter(e -> this.mCheckedStatus.contains(e.getKey())).toList();
	}


	/**
	 * <p>
	 * Clears the selection.
	 * </p>
	 */
	public void clearCheck()
	{
		// Unchecks every entry through check, so the listener is called once per entry, including
		// entries that were already unchecked.
		for (DataEntry entry: this.mEntries) {
			this.check(entry.getKey(), false);
		}
	}

	/**
	 * <p>
	 * Register a callback to be invoked when the checked state of a check box
	 * changes in this group.
	 * </p>
	 *
	 * @param listener the callback to call on checked state change
	 */
	public void setOnCheckedChangeListener(
			OnCheckedChangeListener listener) {
		this.mOnCheckedChangeListener = listener;
	}

	/**
	 * A non-empty error hides the description, shows the error and colors the hint pink. Null or
	 * empty clears the error, brings back the description if one was set, recomputes the container
	 * visibility and restores the gray hint color.
	 */
	public void setError(final CharSequence error) {
		mError = error;
		mErrorView.setText(mError);
		if (!TextUtils.isEmpty(error)) {
			mDescErrContainer.setVisibility(View.VISIBLE);
			mDescView.setVisibility(View.GONE);
			mErrorView.setVisibility(View.VISIBLE);
			mHintView.setTextColor(ContextCompat.getColor(getContext(), R.color.darkish_pink));
		}
		else {
			mErrorView.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(mDesc)) {
				mDescView.setVisibility(View.VISIBLE);
			}
			mDescErrContainer.setVisibility((mDescView.getVisibility() == View.VISIBLE ||
					mErrorView.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
			mHintView.setTextColor(ContextCompat.getColor(getContext(), R.color.secondary_gray));
		}
	}

	/**
	 * Runs on each state change of a child box: it hides the keyboard, reads the key from the tag
	 * and records the change. Re-applying the same state to the box does not fire this listener
	 * again, because CompoundButton only notifies on a real change.
	 */
	private class CheckedStateTracker implements CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			FocusUtil.hideKeyboard(CheckBoxGroupPickerView.this);
			String key = (String) buttonView.getTag();
			CheckBoxGroupPickerView.this.setCheckedStateForView(key, isChecked);
			CheckBoxGroupPickerView.this.setCheckedId(key, isChecked);
		}
	}
}
