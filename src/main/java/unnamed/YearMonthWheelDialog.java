/*
 * Shows an AlertDialog with a title row, a divider and two wheels for year and month, laid out in
 * code by the constructor. Year and month label arrays feed two inner adapters. When either wheel
 * stops scrolling, its listener stores the new position in the selected fields and rewrites the
 * title from the wheels' positions. The nested builder creates the dialog at once, puts the 設定 and
 * 取消 buttons on it, and reads the chosen year and month straight from the wheels.
 */
package unnamed;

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

import com.m104.util.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class YearMonthWheelDialog extends AlertDialog {

	/**
	 * Inclusive year bounds; a nonzero yearTo or yearFrom passed to the constructor replaces them.
	 */
	private int minYear = 1900;
	private int maxYear = 2100;

	private String[] years;
	private String[] months;
	private TextView dateText;

	/**
	 * The year is kept as an offset from minYear and the month 1-based, while the wheels count
	 * from 0.
	 */
	private int selectedYearIndex;
	private int selectedMonth;

	private WheelView yearWheel;
	private WheelView monthWheel;
	private Context context;

	/**
	 * month counts from 1; passing 0 for yearTo or yearFrom keeps 2100 or 1900, and a yearFrom
	 * above yearTo leaves the year list empty.
	 */
	public YearMonthWheelDialog(Context context, int year, int month,
			int yearTo, int yearFrom) {
		super(context);
		this.context = context;
		if (yearTo != 0)
			maxYear = yearTo;
		if (yearFrom != 0)
			minYear = yearFrom;
		// A year at or above minYear is stored as its offset, e.g. 1985 with minYear 1900 gives
		// 85; a smaller value is used unchanged as an index.
		selectedYearIndex = year >= minYear ? year - minYear : year;
		selectedMonth = month;

		List<String> itemList = new ArrayList<String>();
		// Both ends are included, so the default range yields 201 labels.
		for (int i = getMinYear(); i <= getMaxYear(); i++) {
			itemList.add(i + "");
		}
		years = itemList.toArray(new String[itemList.size()]);

		itemList = new ArrayList<String>();
		// Two-digit labels, 9 becoming 09.
		for (int i = 1; i <= 12; i++) {
			if (i < 10)
				itemList.add("0" + i);
			else
				itemList.add("" + i);
		}
		months = itemList.toArray(new String[itemList.size()]);

		updateDays();

		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int w = windowManager.getDefaultDisplay().getWidth();
		int h = windowManager.getDefaultDisplay().getHeight();
		// Shorter screen side; the year wheel takes 40 percent of it and the month wheel 25
		// percent.
		int size = w <= h ? w : h;

		// Vertical stack of the title row, a one-pixel divider and the wheel row, in the order
		// they are added at the end of the constructor.
		LinearLayout rootLayout = new LinearLayout(context);

		rootLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setGravity(Gravity.CENTER);

		LinearLayout titleLayout = new LinearLayout(context);

		titleLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		titleLayout.setOrientation(LinearLayout.HORIZONTAL);
		titleLayout.setGravity(Gravity.CENTER_VERTICAL);

		ImageView titleCalendarIcon = new ImageView(context);

		LinearLayout.LayoutParams iconParm = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		iconParm.setMargins(15, 5, 10, 5);
		titleCalendarIcon.setLayoutParams(iconParm);

		titleCalendarIcon
				.setBackgroundResource(R.drawable.title_icon_calendar);

		dateText = new TextView(context);

		dateText.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		dateText.setGravity(Gravity.CENTER);
		dateText.setTextSize(28);
		dateText.setTextColor(context.getResources().getColor(
				R.color.abc_primary_text_disable_only_material_dark));

		titleLayout.addView(titleCalendarIcon);
		titleLayout.addView(dateText);

		View line = new View(context);
		LinearLayout.LayoutParams lineParm = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 1);
		lineParm.setMargins(5, 5, 5, 5);
		line.setLayoutParams(lineParm);

		line.setBackgroundColor(context.getResources().getColor(
				R.color.abc_primary_text_disable_only_material_dark));

		LinearLayout wheelLayout = new LinearLayout(context);

		LinearLayout.LayoutParams wheel = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		wheel.setMargins(10, 5, 10, 5);
		wheelLayout.setLayoutParams(wheel);
		wheelLayout.setOrientation(LinearLayout.HORIZONTAL);
		wheelLayout.setGravity(Gravity.CENTER);

		yearWheel = new WheelView(context);
		yearWheel.setLayoutParams(new ViewGroup.LayoutParams(
				(int) (size * 0.4), ViewGroup.LayoutParams.WRAP_CONTENT));
		yearWheel.setViewAdapter(new YearAdapter(context));
		yearWheel.setCyclic(true);
		// Already an index into the years array, so it is used as is; the month wheel below is
		// given month minus 1.
		yearWheel.setCurrentItem(selectedYearIndex);
		yearWheel.addScrollingListener(new WheelScrollStateListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				// The position is read once scrolling stops, and the title is then refreshed from
				// the wheels.
				selectedYearIndex = yearWheel.getCurrentItem();
				updateDays();
				updateDateText();
			}
		});

		monthWheel = new WheelView(context);
		monthWheel.setLayoutParams(new ViewGroup.LayoutParams(
				(int) (size * 0.25), ViewGroup.LayoutParams.WRAP_CONTENT));
		monthWheel.setViewAdapter(new MonthAdapter(context));
		monthWheel.setCyclic(true);
		// Month 1 selects item 0, labelled 01.
		monthWheel.setCurrentItem(selectedMonth - 1);
		monthWheel.addScrollingListener(new WheelScrollStateListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				selectedMonth = monthWheel.getCurrentItem() + 1;
				updateDays();
				updateDateText();
			}
		});

		wheelLayout.addView(yearWheel);
		wheelLayout.addView(monthWheel);

		rootLayout.addView(titleLayout);
		rootLayout.addView(line);
		rootLayout.addView(wheelLayout);

		// Needs both wheels to exist, because updateDateText reads their current items; it sets
		// the first title before the dialog is shown.
		updateDateText();
		setView(rootLayout);

	}

	private void updateDays() {
		int days = 0;
		List<String> itemList = new ArrayList<String>();
		switch (selectedMonth) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			days = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			days = 30;
			break;
		case 2:
			if (((selectedYearIndex + 1900) % 4 == 0 && (selectedYearIndex + 1900) % 100 != 0)
					|| (selectedYearIndex + 1900) % 400 == 0) {
				days = 29;
			} else {
				days = 28;
			}
		default:
			break;
		}

		for (int i = 1; i <= days; i++) {
			if (i < 10)
				itemList.add("0" + i);
			else
				itemList.add("" + i);
		}
	}

	public WheelView getYearWheel() {
		return yearWheel;
	}

	public WheelView getMonthWheel() {
		return monthWheel;
	}

	/**
	 * Title comes from the wheel positions, not the selected fields, and is unpadded: year item 85
	 * and month item 8 with minYear 1900 give 1985-9.
	 */
	private void updateDateText() {
		String year = yearWheel.getCurrentItem() + minYear + "";
		String month = monthWheel.getCurrentItem() + 1 + "";
		dateText.setText(year + "-" + month);
	}

	public int getMaxYear() {
		return maxYear;
	}

	public int getMinYear() {
		return minYear;
	}

	/**
	 * Passes NO_RESOURCE as the text id and then switches to R.id.item_text, so the label is
	 * looked up inside each inflated item; YearAdapter does the same.
	 */
	class MonthAdapter extends TextWheelAdapter {

		protected MonthAdapter(Context context) {
			// wheel item layout resource
			super(context, 2131427709, NO_RESOURCE);
			setTextViewResource(R.id.item_text);
		}

		@Override
		public View getItemView(int index, View convertView, ViewGroup parent) {

			return super.getItemView(index, convertView, parent);
		}

		@Override
		public int getCount() {
			// Read at call time; months always holds 12 labels.
			return months.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return months[index];
		}

	}

	class YearAdapter extends TextWheelAdapter {

		protected YearAdapter(Context context) {
			// wheel item layout resource
			super(context, 2131427709, NO_RESOURCE);
			setTextViewResource(R.id.item_text);
		}

		@Override
		public View getItemView(int index, View convertView, ViewGroup parent) {

			return super.getItemView(index, convertView, parent);
		}

		@Override
		public int getCount() {
			return years.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return years[index];
		}

	}

	/**
	 * Wraps one dialog made in the constructor; create returns that instance instead of building a
	 * dialog from builder state, so only the overridden button methods affect it.
	 */
	public static class YearMonthWheelBuilder extends Builder {

		private YearMonthWheelDialog dialog;

		public YearMonthWheelBuilder(Context context, int year, int month,
				int yearTo, int yearFrom,
				DialogInterface.OnClickListener dateChangeListener) {
			super(context);
			dialog = new YearMonthWheelDialog(context, year, month, yearTo,
					yearFrom);

			// From API 14 on, 設定 with dateChangeListener goes in the negative slot and 取消 without
			// a listener in the positive slot; older versions swap the slots.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "設定",
						dateChangeListener);
				dialog.setButton(AlertDialog.BUTTON_POSITIVE, "取消",
						(DialogInterface.OnClickListener) null);
			} else {
				dialog.setButton(AlertDialog.BUTTON_POSITIVE, "設定",
						dateChangeListener);
				dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消",
						(DialogInterface.OnClickListener) null);
			}
		}

		public YearMonthWheelDialog getDialog() {
			return dialog;
		}

		/**
		 * Replaces the button the constructor placed in that slot and returns this for chaining.
		 */
		public YearMonthWheelBuilder addNegativeButton(CharSequence text,
				DialogInterface.OnClickListener listener) {
			dialog.setButton(AlertDialog.BUTTON_NEGATIVE, text, listener);
			return this;
		}

		public YearMonthWheelBuilder addNeutralButton(CharSequence text,
				DialogInterface.OnClickListener listener) {
			dialog.setButton(AlertDialog.BUTTON_NEUTRAL, text, listener);
			return this;
		}

		public YearMonthWheelBuilder addPositiveButton(CharSequence text,
				DialogInterface.OnClickListener listener) {
			dialog.setButton(AlertDialog.BUTTON_POSITIVE, text, listener);
			return this;
		}

		/**
		 * Every call returns the same prebuilt dialog.
		 */
		@Override
		public AlertDialog create() {
			return getDialog();
		}

		/**
		 * Standard setters are redirected to the dialog's buttons and return this builder.
		 */
		@Override
		public AlertDialog.Builder setNegativeButton(CharSequence text,
				DialogInterface.OnClickListener listener) {
			return addNegativeButton(text, listener);
		}

		@Override
		public AlertDialog.Builder setNeutralButton(CharSequence text,
				DialogInterface.OnClickListener listener) {
			return addNeutralButton(text, listener);
		}

		@Override
		public AlertDialog.Builder setPositiveButton(CharSequence text,
				DialogInterface.OnClickListener listener) {
			return addPositiveButton(text, listener);
		}

		/**
		 * Year is the wheel item plus minYear, e.g. item 85 with minYear 1900 is 1985; it can be
		 * read at any time after construction.
		 */
		public int getSelectedYear() {
			return dialog.getYearWheel().getCurrentItem() + dialog.getMinYear();
		}

		/**
		 * Converts the 0-based wheel item to a 1-based month.
		 */
		public int getSelectedMonth() {
			return dialog.getMonthWheel().getCurrentItem() + 1;
		}
	}
}
