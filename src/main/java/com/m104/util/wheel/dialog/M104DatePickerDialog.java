/*
 * Builds a year, month and day picker dialog in code from three cyclic wheels, with a header label
 * that shows the current choice. The wheels read their labels from string arrays held by the
 * dialog. The year array spans MIN_YEAR to MAX_YEAR, and the day array is rebuilt from the chosen
 * month and year. When year or month scrolling stops, the dialog recomputes the day array,
 * installs a new day adapter and refreshes the label. Wheel positions are zero-based, so year
 * index plus MIN_YEAR, and month or day index plus one, give the values that the Builder reports.
 */
package com.m104.util.wheel.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m104.R;
import com.m104.util.wheel.OnWheelScrollListener;
import com.m104.util.wheel.WheelView;
import com.m104.util.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class M104DatePickerDialog extends AlertDialog {

	private Context mContext;
	private TextView timeLabel;
	private WheelView yearPicker, monthPicker, datePicker;

	private String[] yearArray, monthArray, dateArray;

	/**
	 * mYear is an index into yearArray, not a calendar year, while mMonth and mDate are one-based.
	 */
	private int mYear, mMonth, mDate;
	/**
	 * Default year range, replaced only by nonzero constructor arguments.
	 */
	private int MAX_YEAR = 2100, MIN_YEAR = 1900;

	public M104DatePickerDialog(Context context, int y, int M, int d,
			int max_year, int min_year) {
		super(context);

		mContext = context;
		if (max_year != 0)
			this.MAX_YEAR = max_year;
		if (min_year != 0)
			this.MIN_YEAR = min_year;

		// A year at or above MIN_YEAR becomes an offset, e.g. 2000 with MIN_YEAR 1900 gives index
		// 100, and a smaller value is taken as already being an index.
		mYear = y >= MIN_YEAR ? (y - MIN_YEAR) : y;
		mMonth = M;
		mDate = d;

		List<String> yearList = new ArrayList<String>();
		List<String> monthList = new ArrayList<String>();

		// The range is inclusive, so the defaults give 201 entries.
		for (int i = getMIN_YEAR(); i <= (getMAX_YEAR()); i++) {
			yearList.add(i + "");
		}

		yearArray = yearList.toArray(new String[yearList.size()]);

		// Month labels are zero-padded to two digits, 01 to 12.
		for (int i = 1; i <= 12; i++) {
			if (i < 10)
				monthList.add("0" + i);
			else
				monthList.add("" + i);
		}

		monthArray = monthList.toArray(new String[monthList.size()]);
		// This runs before the wheels exist, so it only fills dateArray, and the null check inside
		// skips the adapter swap.
		refreshDateArray();
		WindowManager mWinMgr = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int displayWidth = mWinMgr.getDefaultDisplay().getWidth();
		int displayHeight = mWinMgr.getDefaultDisplay().getHeight();
		// The wheel widths below are fractions of the shorter screen side, so they come out the
		// same in either orientation.
		if (displayWidth > displayHeight) {
			displayWidth = displayHeight;
		}
		LinearLayout dialog_main = new LinearLayout(context);
		dialog_main.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog_main.setOrientation(LinearLayout.VERTICAL);
		dialog_main.setGravity(Gravity.CENTER);

		LinearLayout dialog_title = new LinearLayout(context);
		dialog_title.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog_title.setOrientation(LinearLayout.HORIZONTAL);
		dialog_title.setGravity(Gravity.CENTER_VERTICAL);

		ImageView timeImg = new ImageView(context);
		LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		imgLayoutParams.setMargins(15, 5, 10, 5);
		timeImg.setLayoutParams(imgLayoutParams);
		timeImg.setBackgroundResource(R.drawable.ic_dialog_time);

		timeLabel = new TextView(context);
		timeLabel.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		timeLabel.setGravity(Gravity.CENTER);
		timeLabel.setTextSize(28);
		timeLabel.setTextColor(context.getResources().getColor(
				R.color.white));

		dialog_title.addView(timeImg);
		dialog_title.addView(timeLabel);

		View lineView = new View(context);
		LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 1);
		lineLayoutParams.setMargins(5, 5, 5, 5);
		lineView.setLayoutParams(lineLayoutParams);
		lineView.setBackgroundColor(context.getResources().getColor(
				R.color.white));

		LinearLayout dialog_body = new LinearLayout(context);
		LinearLayout.LayoutParams bodyLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		bodyLayoutParams.setMargins(10, 5, 10, 5);
		dialog_body.setLayoutParams(bodyLayoutParams);
		dialog_body.setOrientation(LinearLayout.HORIZONTAL);
		dialog_body.setGravity(Gravity.CENTER);

		yearPicker = new WheelView(context);
		// The year wheel gets 40 percent of the shorter side, and month and day get 25 percent
		// each.
		yearPicker.setLayoutParams(new ViewGroup.LayoutParams((int) (displayWidth * 0.4),
				ViewGroup.LayoutParams.WRAP_CONTENT));
		yearPicker.setViewAdapter(new yearAdapter(context));
		yearPicker.setCyclic(true);
		System.out.println("setCurrentItemYear: " + mYear);
		// mYear is already a wheel index here.
		yearPicker.setCurrentItem(mYear);
		yearPicker.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				// Stores the new year index, then rebuilds the day list because the length of
				// February depends on the year.
				mYear = yearPicker.getCurrentItem();
				System.out.println("year: " + mYear);
				refreshDateArray();
				updateTimeLabel();
			}
		});

		monthPicker = new WheelView(context);
		monthPicker.setLayoutParams(new ViewGroup.LayoutParams(
				(int) (displayWidth * 0.25),
				ViewGroup.LayoutParams.WRAP_CONTENT));
		monthPicker.setViewAdapter(new monthAdapter(context));
		monthPicker.setCyclic(true);
		// Wheel items are zero-based while mMonth is one-based.
		monthPicker.setCurrentItem(mMonth - 1);
		monthPicker.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				mMonth = monthPicker.getCurrentItem() + 1;
				refreshDateArray();
				updateTimeLabel();
			}
		});

		datePicker = new WheelView(context);
		datePicker.setLayoutParams(new ViewGroup.LayoutParams(
				(int) (displayWidth * 0.25),
				ViewGroup.LayoutParams.WRAP_CONTENT));
		datePicker.setViewAdapter(new dateAdapter(context));
		datePicker.setCyclic(true);
		datePicker.setCurrentItem(mDate - 1);
		datePicker.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				// A day change needs no rebuild, only a header refresh.
				mDate = datePicker.getCurrentItem() + 1;
				updateTimeLabel();
			}
		});

		dialog_body.addView(yearPicker);
		dialog_body.addView(monthPicker);
		dialog_body.addView(datePicker);

		dialog_main.addView(dialog_title);
		dialog_main.addView(lineView);
		dialog_main.addView(dialog_body);

		// Fills the header once so it shows the starting choice before any scroll.
		updateTimeLabel();// init

		this.setView(dialog_main);
	}

	/*
	 * Update Date array when month or year change.
	 */
	private void refreshDateArray() {
		// maxDate stays 0 for a month outside 1 to 12, which leaves the day list empty.
		int maxDate = 0;
		List<String> dateList = new ArrayList<String>();

		switch (mMonth) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			maxDate = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			maxDate = 30;
			break;
		case 2:
			// Leap rule applied to the absolute year: 2000 is divisible by 400 and gets 29 days,
			// while 1900 is divisible by 100 but not by 400 and gets 28.
			if ((mYear + MIN_YEAR) % 4 == 0 && (mYear + MIN_YEAR) % 100 != 0
					|| (mYear + MIN_YEAR) % 400 == 0)
				maxDate = 29;
			else
				maxDate = 28;
			break;
		default:
			break;
		}

		// Day labels are zero-padded like the month labels.
		for (int i = 1; i <= maxDate; i++) {
			if (i < 10)
				dateList.add("0" + i);
			else
				dateList.add("" + i);
		}

		dateArray = dateList.toArray(new String[dateList.size()]);

		if (datePicker != null) {
			// A new adapter is set so the wheel picks up the new item count from the rebuilt
			// dateArray.
			datePicker.setViewAdapter(new dateAdapter(mContext));
		}
	}

	public WheelView getYearPicker() {
		return yearPicker;
	}

	public WheelView getMonthPicker() {
		return monthPicker;
	}

	public WheelView getDatePicker() {
		return datePicker;
	}

	private void updateTimeLabel() {
		// Header values are not zero-padded, unlike the wheel labels, so indexes 100, 2 and 4 with
		// MIN_YEAR 1900 show as 2000-3-5.
		String showYear = "" + (yearPicker.getCurrentItem() + MIN_YEAR);
		String showMonth = "" + (monthPicker.getCurrentItem() + 1);
		String showDate = "" + (datePicker.getCurrentItem() + 1);

		timeLabel.setText(showYear + "-" + showMonth + "-" + showDate);
	}

	public static class Builder extends AlertDialog.Builder {

		private M104DatePickerDialog dialog;

		public Builder(Context context, int y, int M, int d, int max_year,
				int min_year, final DialogInterface.OnClickListener ok) {
			super(context);
			// The dialog is built at once so its buttons can be set here and the overrides below
			// can forward to it.
			dialog = new M104DatePickerDialog(context, y, M, d, max_year,
					min_year);

			DialogInterface.OnClickListener cancel = null;

			// On API 14 and later the ok listener goes in the negative slot and the cancel label
			// in the positive slot. The cancel listener is null, so a click on that button only
			// dismisses the dialog.
			if (Build.VERSION.SDK_INT >= 14) {
				// ICS or later
				dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "設定", ok);
				dialog.setButton(AlertDialog.BUTTON_POSITIVE, "取消", cancel);
			} else {
				dialog.setButton(AlertDialog.BUTTON_POSITIVE, "設定", ok);
				dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", cancel);
			}
		}

		@Override
		public M104DatePickerDialog create() {
			return dialog;
		}

		@Override
		public Builder setNegativeButton(CharSequence text,
				OnClickListener listener) {
			// Forwards straight to the dialog, because create never uses the base builder's own
			// button settings.
			dialog.setButton(BUTTON_NEGATIVE, text, listener);
			return this;
		}

		@Override
		public Builder setNeutralButton(CharSequence text,
				OnClickListener listener) {
			dialog.setButton(BUTTON_NEUTRAL, text, listener);
			return this;
		}

		@Override
		public Builder setPositiveButton(CharSequence text,
				OnClickListener listener) {
			dialog.setButton(BUTTON_POSITIVE, text, listener);
			return this;
		}// end method setPositiveButton

		public int getYearValue() {
			// Turns wheel indexes back into values: index plus MIN_YEAR for the year, and index
			// plus one for month and day.
			return dialog.getYearPicker().getCurrentItem() + dialog.getMIN_YEAR();
		}

		public int getMonthValue() {
			return dialog.getMonthPicker().getCurrentItem() + 1;
		}

		public int getDateValue() {
			return dialog.getDatePicker().getCurrentItem() + 1;
		}
	}

	/**
	 * Only stores the value, since the year list is built from MAX_YEAR in the constructor and in
	 * setMIN_YEAR.
	 */
	public void setMAX_YEAR(int max_year) {
		this.MAX_YEAR = max_year;
	}

	public int getMAX_YEAR() {
		return MAX_YEAR;
	}

	public void setMIN_YEAR(int min_year) {
		// Reads the absolute year before MIN_YEAR changes so the same year stays selected: index
		// 100 under 1900 is 2000, which becomes index 50 under 1950.
		int year = yearPicker.getCurrentItem() + MIN_YEAR;
		this.MIN_YEAR = min_year;
		List<String> yearList = new ArrayList<String>();
		for (int i = MIN_YEAR; i <= MAX_YEAR; i++) {
			yearList.add(i + "");
		}
		yearArray = yearList.toArray(new String[yearList.size()]);
		// A new adapter makes the wheel use the rebuilt yearArray and its new count.
		yearPicker.setViewAdapter(new yearAdapter(mContext));
		yearPicker.setCurrentItem(year - MIN_YEAR);
		// Keeps mYear in step with the wheel so the leap-year check in refreshDateArray uses the
		// new offset.
		mYear = yearPicker.getCurrentItem();
		refreshDateArray();
		updateTimeLabel();
	}

	public int getMIN_YEAR() {
		return MIN_YEAR;
	}

	/*
	 * Year Adapter with range from MIN_YEAR to MAX_YEAR
	 */
	private class yearAdapter extends AbstractWheelTextAdapter {

		/**
		 * Items use the wheel_item layout with their text in its item_name view, and the count and
		 * labels are read from yearArray on each call.
		 */
		protected yearAdapter(Context context) {
			super(context, R.layout.wheel_item, 0);
			setItemTextResource(R.id.item_name);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}

		@Override
		public int getItemsCount() {
			return yearArray.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return yearArray[index];
		}
	}

	/*
	 * Month Adapter with range from 1 to 12
	 */
	private class monthAdapter extends AbstractWheelTextAdapter {

		protected monthAdapter(Context context) {
			super(context, R.layout.wheel_item, 0);
			setItemTextResource(R.id.item_name);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}

		@Override
		public int getItemsCount() {
			// This is 12, because monthArray is filled only once, in the constructor.
			return monthArray.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return monthArray[index];
		}
	}

	/*
	 * Date Adapter with range from 1 to the last day of the month
	 */
	private class dateAdapter extends AbstractWheelTextAdapter {

		protected dateAdapter(Context context) {
			super(context, R.layout.wheel_item, 0);
			setItemTextResource(R.id.item_name);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}

		@Override
		public int getItemsCount() {
			// Follows the current dateArray, so for a month from 1 to 12 this is 28 to 31.
			return dateArray.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return dateArray[index];
		}
	}
}
