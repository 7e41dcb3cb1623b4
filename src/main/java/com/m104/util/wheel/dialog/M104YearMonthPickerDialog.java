/*
 * Builds a year-and-month picking dialog in code: two cyclic wheels under a title label that shows
 * the choice as year-month. Year labels run from MIN_YEAR to MAX_YEAR inclusive, so a year wheel
 * index maps back to a year by adding MIN_YEAR, and a month index maps to a month by adding one.
 * When a scroll ends, the listener copies the wheel position into mYear or mMonth, calls
 * refreshDateArray to work out the day count for that month, and redraws the label. The nested
 * Builder creates the dialog at once, attaches the two stock buttons and reads back the year and
 * month.
 */
package com.m104.util.wheel.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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

public class M104YearMonthPickerDialog extends AlertDialog {

	/**
	 * Kept so setMIN_YEAR can build a new year adapter after construction.
	 */
	private Context mContext;
	private TextView timeLabel;
	private WheelView yearPicker, monthPicker;
	private String[] yearArray, monthArray;

	/**
	 * mYear holds the year wheel index, not the year itself; mMonth holds the month from 1 to 12.
	 */
	private int mYear, mMonth;
	/**
	 * Inclusive year bounds, kept when the constructor receives 0 for either one.
	 */
	private int MAX_YEAR = 2100, MIN_YEAR = 1900;

	public M104YearMonthPickerDialog(Context context, int year, int month, int Max_Year, int Min_Year) {
		super(context);

		mContext = context;
		if (Max_Year != 0)
			MAX_YEAR = Max_Year;
		if (Min_Year != 0)
			MIN_YEAR = Min_Year;
		// A year at or above MIN_YEAR becomes its offset, so 2020 with MIN_YEAR 1900 gives index
		// 120; a smaller value is used as an index as it stands, so 5 selects 1905.
		mYear = year < MIN_YEAR ? year : year - MIN_YEAR;
		mMonth = month;

		List<String> year_data = new ArrayList<String>();
		List<String> month_data = new ArrayList<String>();

		// With the default bounds this gives 201 labels, 1900 through 2100.
		for (int i = getMIN_YEAR(); i <= getMAX_YEAR(); i++)
			year_data.add(i + "");
		yearArray = year_data.toArray(new String[year_data.size()]);

		// Month labels are 01 to 12, so a month's wheel index is the month minus one.
		for (int i = 1, max_month = 12; i <= max_month; i++) {
			if (i < 10)
				month_data.add("0" + i);
			else
				month_data.add(i + "");
		}
		monthArray = month_data.toArray(new String[month_data.size()]);

		refreshDateArray();

		WindowManager mWinMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int displayWidth = mWinMgr.getDefaultDisplay().getWidth();
		final int displayHeight = mWinMgr.getDefaultDisplay().getHeight();

		// Wheel widths are fractions of the shorter screen side: 40 percent for years and 25
		// percent for months.
		if (displayWidth > displayHeight) {
			displayWidth = displayHeight;
		}

		/***** Main Layout *****/
		LinearLayout dialog_main = new LinearLayout(context);
		dialog_main.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		dialog_main.setOrientation(LinearLayout.VERTICAL);
		dialog_main.setGravity(Gravity.CENTER);

		/**** Title *****/
		LinearLayout dialog_title = new LinearLayout(context);
		dialog_title.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		dialog_title.setOrientation(LinearLayout.HORIZONTAL);
		dialog_title.setGravity(Gravity.CENTER_VERTICAL);

		/**** ImageView Left ****/
		ImageView timeImg = new ImageView(context);
		LinearLayout.LayoutParams timeImg_LayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		timeImg_LayoutParams.setMargins(15, 5, 10, 5);
		timeImg.setLayoutParams(timeImg_LayoutParams);
		timeImg.setBackgroundResource(R.drawable.ic_dialog_time);

		timeLabel = new TextView(context);
		timeLabel.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		timeLabel.setGravity(Gravity.CENTER);
		timeLabel.setTextSize(28);
		timeLabel.setTextColor(context.getResources().getColor(R.color.white));

		dialog_title.addView(timeImg);
		dialog_title.addView(timeLabel);

		/*** Line ***/
		View lineView = new View(context);
		LinearLayout.LayoutParams lineView_LayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		lineView_LayoutParams.setMargins(5, 5, 5, 5);
		lineView.setLayoutParams(lineView_LayoutParams);
		lineView.setBackgroundColor(context.getResources().getColor(R.color.white));

		/**** Body ****/
		LinearLayout dialog_body = new LinearLayout(context);
		LinearLayout.LayoutParams dialog_body_LayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		dialog_body_LayoutParams.setMargins(10, 5, 10, 5);
		dialog_body.setLayoutParams(dialog_body_LayoutParams);
		dialog_body.setOrientation(LinearLayout.HORIZONTAL);
		dialog_body.setGravity(Gravity.CENTER);

		/** ----- Year ---**/
		yearPicker = new WheelView(context);
		yearPicker.setLayoutParams(new LayoutParams((int) (displayWidth * 0.4), WindowManager.LayoutParams.WRAP_CONTENT));
		yearPicker.setViewAdapter(new yearAdapter(context));
		yearPicker.setCyclic(true);
		// Takes the index worked out above, not the calendar year.
		yearPicker.setCurrentItem(mYear);
		yearPicker.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {}

			public void onScrollingFinished(WheelView wheel) {
				// mYear is synced from the wheel before refreshDateArray reads it; the month
				// listener below does the same for mMonth.
				mYear = yearPicker.getCurrentItem();
				refreshDateArray();
				updateTimeLabel();
			}
		});

		/** ----- Month ---**/
		monthPicker = new WheelView(context);
		monthPicker.setLayoutParams(new LayoutParams((int) (displayWidth * 0.25), WindowManager.LayoutParams.WRAP_CONTENT));
		monthPicker.setViewAdapter(new monthAdapter(context));
		monthPicker.setCyclic(true);
		monthPicker.setCurrentItem(mMonth - 1);
		monthPicker.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {}

			public void onScrollingFinished(WheelView wheel) {
				mMonth = monthPicker.getCurrentItem() + 1;
				refreshDateArray();
				updateTimeLabel();
			}
		});

		dialog_body.addView(yearPicker);
		dialog_body.addView(monthPicker);

		dialog_main.addView(dialog_title);
		dialog_main.addView(lineView);
		dialog_main.addView(dialog_body);

		updateTimeLabel();
		setView(dialog_main);
	}

	/****************************************
	 * Internal
	 **********************************/
	/**
	 * Adapter for years
	 *****/
	private class yearAdapter extends AbstractWheelTextAdapter {

		/**
		 * Inflates R.layout.wheel_item and puts the label into R.id.item_name; count and text come
		 * from the outer yearArray field, so replacing that array changes what this adapter
		 * serves.
		 */
		protected yearAdapter(Context context) {
			super(context, R.layout.wheel_item, 0);
			setItemTextResource(R.id.item_name);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			View view = super.getItem(index, cachedView, parent);

			return view;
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

	/**
	 * Adapter for months
	 *****/
	private class monthAdapter extends AbstractWheelTextAdapter {

		protected monthAdapter(Context context) {
			super(context, R.layout.wheel_item, 0);
			setItemTextResource(R.id.item_name);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			View view = super.getItem(index, cachedView, parent);

			return view;
		}

		@Override
		public int getItemsCount() {
			return monthArray.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return monthArray[index];
		}

	}

	/****************************************
	 * Method
	 ***********************************/
	public WheelView getYearPicker() {
		return yearPicker;
	}

	public WheelView getMonthPicker() {
		return monthPicker;
	}

	/*****************************************
	 * Private Function
	 ************************************/
	private void refreshDateArray() {
		List<String> date_data = new ArrayList<String>();
		int max_date;

		// Works out the number of days in mMonth and builds two-digit day labels from 01 up to
		// that number; a month outside 1 to 12 gets zero days and no labels.
		switch (mMonth) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				max_date = 31;
				break;
			case 4:
			case 6:
			case 9:
			case 11:
				max_date = 30;
				break;
			case 2:
				// Gregorian leap rule applied to mYear plus 1900: index 120 means 2020, which
				// divides by 4 but not by 100, so February gets 29; index 0 means 1900, which gets
				// 28.
				if ((mYear + 1900) % 4 == 0 && (mYear + 1900) % 100 != 0 || (mYear + 1900) % 400 == 0)
					max_date = 29;
				else
					max_date = 28;
				break;
			default:
				max_date = 0;
				break;
		}
		for (int i = 1; i <= max_date; i++) {
			if (i < 10) {
				date_data.add("0" + i);
			} else
				date_data.add(i + "");
		}
	}

	private void updateTimeLabel() {
		String showYear, showMonth;

		// Built from the wheels, not from mYear and mMonth, and the month is not padded: year item
		// 120 and month item 2 give 2020-3.
		showYear = (yearPicker.getCurrentItem() + MIN_YEAR) + "";
		showMonth = (monthPicker.getCurrentItem() + 1) + "";
		timeLabel.setText(showYear + "-" + showMonth);
	}

	/**
	 * Only stores the bound; the year labels stay as they are until setMIN_YEAR rebuilds them from
	 * both bounds.
	 */
	public void setMAX_YEAR(int mAX_YEAR) {
		MAX_YEAR = mAX_YEAR;
	}

	public int getMAX_YEAR() {
		return MAX_YEAR;
	}

	/**
	 * Rebuilds the year wheel from the new MIN_YEAR and keeps the chosen year, since the label and
	 * getYearValue both add MIN_YEAR to the wheel index.
	 */
	public void setMIN_YEAR(int mIN_YEAR) {
		// Read while MIN_YEAR still holds the old bound, because after the assignment the same
		// index would mean a different year.
		int year = yearPicker.getCurrentItem() + MIN_YEAR;
		MIN_YEAR = mIN_YEAR;
		List<String> year_data = new ArrayList<String>();
		for (int i = getMIN_YEAR(); i <= getMAX_YEAR(); i++)
			year_data.add(i + "");
		yearArray = year_data.toArray(new String[year_data.size()]);
		yearPicker.setViewAdapter(new yearAdapter(mContext));
		// With 2020 chosen and the bound moved from 1900 to 2000, item 20 is selected.
		yearPicker.setCurrentItem(year - MIN_YEAR);
		mYear = yearPicker.getCurrentItem();
		refreshDateArray();
		updateTimeLabel();
	}

	public int getMIN_YEAR() {
		return MIN_YEAR;
	}

	/*****************************************
	 * Builder
	 ***********************************/
	public static class Builder extends AlertDialog.Builder {

		/**
		 * The one dialog made in the constructor; create() returns it, and the button setters
		 * below write straight onto it, replacing what the constructor put in each slot.
		 */
		private M104YearMonthPickerDialog dialog;

		public Builder(Context context, int year, int month, int MAX_YEAR, int MIN_YEAR,
				DialogInterface.OnClickListener onClickListener) {
			super(context);

			dialog = new M104YearMonthPickerDialog(context, year, month, MAX_YEAR, MIN_YEAR);

			// On ICE_CREAM_SANDWICH and later, the button carrying onClickListener sits in the
			// negative slot and the one with a null listener in the positive slot; lower levels
			// swap them.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				dialog.setButton(Dialog.BUTTON_NEGATIVE, "\u8a2d\u5b9a", onClickListener);
				dialog.setButton(Dialog.BUTTON_POSITIVE, "\u53d6\u6d88", (DialogInterface.OnClickListener) null);
			}
			else {
				dialog.setButton(Dialog.BUTTON_POSITIVE, "\u8a2d\u5b9a", onClickListener);
				dialog.setButton(Dialog.BUTTON_NEGATIVE, "\u53d6\u6d88", (DialogInterface.OnClickListener) null);
			}
		}

		public M104YearMonthPickerDialog create() {
			return dialog;
		}

		public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
			dialog.setButton(Dialog.BUTTON_NEGATIVE, text, listener);
			return this;
		}

		public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
			dialog.setButton(Dialog.BUTTON_NEUTRAL, text, listener);
			return this;
		}

		public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
			dialog.setButton(Dialog.BUTTON_POSITIVE, text, listener);
			return this;
		}

		public int getYearValue() {
			// Adds the dialog's current MIN_YEAR, so the result stays correct after a later
			// setMIN_YEAR.
			return dialog.getYearPicker().getCurrentItem() + dialog.getMIN_YEAR();
		}

		public int getMonthValue() {
			// Returns the month from 1 to 12.
			return dialog.getMonthPicker().getCurrentItem() + 1;
		}
	}
}
