/*
 * Builds a time-picking dialog in code: an hour wheel, a minute wheel and, in 12-hour mode, a
 * button that flips a half-of-day flag, all under a title label that shows the current choice. The
 * constructor fills hourArray and minsArray with step-spaced labels, and the two inner adapters
 * serve them to the wheels. Each scroll end or flag flip calls updateTimeLabel. The nested Builder
 * creates the dialog at once and attaches the two stock buttons. It turns wheel indices back into
 * an hour and minute by multiplying by the stored steps, adding 12 when the flag is set.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m104.R;
import com.m104.util.wheel.OnWheelScrollListener;
import com.m104.util.wheel.WheelView;
import com.m104.util.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class M104TimePickerDialog extends AlertDialog {

	/**
	 * Labels for the two halves of the day, shown on btnAMPM and as the first word of timeLabel.
	 */
	private final String strAM = "\u4e0a\u5348";
	private final String strPM = "\u4e0b\u5348";

	private TextView timeLabel;
	private Button btnAMPM;
	private WheelView hourPicker, minsPicker;
	private String[] hourArray, minsArray;

	private boolean mIsAMPM = false;
	/**
	 * 0 selects strAM and 1 selects strPM; it is set from the starting hour and flipped by
	 * btnAMPM.
	 */
	private int mAMPMvalue = 0;
	/**
	 * Wheel steps: a wheel index times its step gives the hour or minute, so both must be above
	 * zero.
	 */
	private int mIntervalHour = 0;
	private int mIntervalMins = 0;

	/**
	 * hour is 0 to 23 and mins is 0 to 59; a zero interval_hour or interval_mins would keep the
	 * label loops below from ending.
	 */
	public M104TimePickerDialog(Context context, int hour, int mins, int interval_hour, int interval_mins,
			boolean isAMPM) {
		super(context);

		mIsAMPM = isAMPM;
		mIntervalHour = interval_hour;
		mIntervalMins = interval_mins;

		List<String> hour_data = new ArrayList<String>();
		List<String> mins_data = new ArrayList<String>();
		int defaultItem;

		// Hour labels run from 0 in steps of interval_hour, staying below 12 or 24, with no
		// leading zero; step 3 in 12-hour mode gives 0, 3, 6, 9.
		for (int i = 0, max_hour = mIsAMPM ? 12 : 24; i < max_hour; i += interval_hour)
			hour_data.add(i + "");
		hourArray = hour_data.toArray(new String[hour_data.size()]);

		// Minute labels are two-digit multiples of interval_mins up to 59; step 15 gives 00, 15,
		// 30, 45.
		for (int i = 0, max_mins = 59; i <= max_mins; i += interval_mins) {
			if (i < 10)
				mins_data.add("0" + i);
			else
				mins_data.add(i + "");
		}
		minsArray = mins_data.toArray(new String[mins_data.size()]);

		WindowManager mWinMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int displayWidth = mWinMgr.getDefaultDisplay().getWidth();
		final int displayHeight = mWinMgr.getDefaultDisplay().getHeight();

		// Wheel and button widths are fractions of the shorter screen side, so on a landscape
		// screen the height sets them.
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

		/** ----- Hour ---**/
		hourPicker = new WheelView(context);
		hourPicker.setLayoutParams(new LayoutParams((int) (displayWidth * 0.3), WindowManager.LayoutParams.WRAP_CONTENT));
		hourPicker.setViewAdapter(new hourAdapter(context));
		hourPicker.setCyclic(true);
		// In 12-hour mode, hours 12 to 23 become 0 to 11 with the strPM flag set. With interval 1,
		// hour 14 selects item 2.
		if (mIsAMPM && hour >= 12) {
			hour -= 12;
			mAMPMvalue = 1;
		}
		// Integer division snaps the hour down to a step: hour 7 with step 3 selects item 2, shown
		// as 6.
		hourPicker.setCurrentItem(hour / interval_hour);
		hourPicker.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {}

			public void onScrollingFinished(WheelView wheel) {
				updateTimeLabel();
			}
		});

		/** ----- Mins ---**/
		minsPicker = new WheelView(context);
		minsPicker.setLayoutParams(new LayoutParams((int) (displayWidth * 0.3), WindowManager.LayoutParams.WRAP_CONTENT));
		minsPicker.setViewAdapter(new minsAdapter(context));
		minsPicker.setCyclic(true);
		defaultItem = 0;
		// Counts the steps strictly below mins, which rounds up to the next step: mins 20 with
		// step 15 counts 0 and 15, selecting item 2, which is 30.
		for (int i = 0; i < mins; i += interval_mins)
			defaultItem++;
		minsPicker.setCurrentItem(defaultItem);
		minsPicker.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {}

			public void onScrollingFinished(WheelView wheel) {
				updateTimeLabel();
			}
		});

		btnAMPM = new Button(context);
		// The button starts on the half found above, so a 12-hour dialog opened at hour 14 shows
		// strPM.
		if (mAMPMvalue == 0)
			btnAMPM.setText(strAM);
		else
			btnAMPM.setText(strPM);
		btnAMPM.setLayoutParams(new LayoutParams((int) (displayWidth * 0.2), WindowManager.LayoutParams.WRAP_CONTENT));
		btnAMPM.setTextSize(20);
		// Each click flips mAMPMvalue between 0 and 1 and redraws the label, leaving the hour
		// wheel where it is.
		btnAMPM.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mAMPMvalue == 0) {
					mAMPMvalue = 1;
					btnAMPM.setText(strPM);
				}
				else {
					mAMPMvalue = 0;
					btnAMPM.setText(strAM);
				}

				updateTimeLabel();
			}
		});

		dialog_body.addView(hourPicker);
		dialog_body.addView(minsPicker);
		// In 24-hour mode the button is built but not added, and mAMPMvalue stays 0 because the
		// shift above needs mIsAMPM.
		if (mIsAMPM)
			dialog_body.addView(btnAMPM);

		dialog_main.addView(dialog_title);
		dialog_main.addView(lineView);
		dialog_main.addView(dialog_body);

		// Runs after both wheels have their starting items, because updateTimeLabel reads both.
		updateTimeLabel();
		setView(dialog_main);
	}

	/****************************************
	 * Internal
	 **********************************/
	/**
	 * Adapter for hours
	 *****/
	private class hourAdapter extends AbstractWheelTextAdapter {

		/**
		 * Each item inflates R.layout.wheel_item and writes its label into R.id.item_name; count
		 * and text are read from the outer array field on every call.
		 */
		protected hourAdapter(Context context) {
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
			return hourArray.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return hourArray[index];
		}

	}

	/**
	 * Adapter for minutes
	 *****/
	private class minsAdapter extends AbstractWheelTextAdapter {

		protected minsAdapter(Context context) {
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
			return minsArray.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return minsArray[index];
		}

	}

	/****************************************
	 * Method
	 ***********************************/
	public WheelView getHourPicker() {
		return hourPicker;
	}

	public WheelView getMinsPicker() {
		return minsPicker;
	}

	public boolean getIsAMPM() {
		return mIsAMPM;
	}

	public int getAMPMvalue() {
		return mAMPMvalue;
	}

	/*****************************************
	 * Private Function
	 ************************************/
	private void updateTimeLabel() {
		String showAMPM, showHour, showMins;

		// In 12-hour mode the half comes from the button flag; in 24-hour mode it comes from the
		// hour, and 12 or more counts as strPM.
		if (mIsAMPM) {
			if (mAMPMvalue == 0)
				showAMPM = strAM;
			else
				showAMPM = strPM;
		}
		else if (hourPicker.getCurrentItem() * mIntervalHour >= 12)
			showAMPM = strPM;
		else
			showAMPM = strAM;

		// Hours above 12 are shown minus 12, so 24-hour item 15 with step 1 reads strPM 3, while
		// 12 stays 12 and 0 stays 0; in 12-hour mode the value never passes 11.
		if (hourPicker.getCurrentItem() * mIntervalHour > 12)
			showHour = (hourPicker.getCurrentItem() * mIntervalHour - 12) + "";
		else
			showHour = (hourPicker.getCurrentItem() * mIntervalHour) + "";
		// The minute is rebuilt from index times step rather than read from minsArray, then padded
		// to two digits: item 1 with step 5 gives 05.
		showMins = (minsPicker.getCurrentItem() * mIntervalMins) + "";

		if (showMins.length() == 1)
			showMins = "0" + showMins;

		timeLabel.setText(showAMPM + " " + showHour + ":" + showMins);
	}

	/*****************************************
	 * Builder
	 ***********************************/
	public static class Builder extends AlertDialog.Builder {

		/**
		 * The dialog is made once, in the constructor, and create() returns that same instance;
		 * the builder keeps its own copies of the steps to turn indices back into values.
		 */
		private M104TimePickerDialog dialog;
		private int mIntervalHour = 0;
		private int mIntervalMins = 0;

		public Builder(Context context, int hour, int mins, int interval_hour, int interval_mins, boolean isAMPM,
				DialogInterface.OnClickListener onClickListener) {
			super(context);

			mIntervalHour = interval_hour;
			mIntervalMins = interval_mins;

			dialog = new M104TimePickerDialog(context, hour, mins, interval_hour, interval_mins, isAMPM);

			// On ICE_CREAM_SANDWICH and later, the button carrying onClickListener goes in the
			// negative slot and the one with a null listener in the positive slot; lower levels
			// swap them. A button with a null listener still dismisses the dialog.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				dialog.setButton(Dialog.BUTTON_NEGATIVE, "\u8a2d\u5b9a", onClickListener);
				dialog.setButton(Dialog.BUTTON_POSITIVE, "\u53d6\u6d88", (DialogInterface.OnClickListener) null);
			}
			else {
				dialog.setButton(Dialog.BUTTON_POSITIVE, "\u8a2d\u5b9a", onClickListener);
				dialog.setButton(Dialog.BUTTON_NEGATIVE, "\u53d6\u6d88", (DialogInterface.OnClickListener) null);
			}
		}

		public M104TimePickerDialog create() {
			return dialog;
		}

		/**
		 * These setters write straight onto the prebuilt dialog rather than into
		 * AlertDialog.Builder state, so each one replaces the button the constructor put in that
		 * slot.
		 */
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

		/**
		 * Index times step: item 3 with step 15 gives 45.
		 */
		public int getMinsValue() {
			return dialog.getMinsPicker().getCurrentItem() * mIntervalMins;
		}

		public int getHourValue() {
			// In 12-hour mode a set flag adds 12, so item 2 with step 1 and flag 1 gives 14; in
			// 24-hour mode index times step is returned as it is.
			int value = dialog.getHourPicker().getCurrentItem() * mIntervalHour;
			if (dialog.getIsAMPM() && dialog.getAMPMvalue() == 1)
				value += 12;
			return value;
		}
	}
}
