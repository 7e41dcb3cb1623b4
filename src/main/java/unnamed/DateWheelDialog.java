/*
 * Shows an AlertDialog whose custom view, built entirely in code by the constructor, holds a title
 * row, a divider and three side-by-side wheels for year, month and day. The year, month and day
 * string arrays feed three inner adapters. When a wheel stops scrolling, its listener copies the
 * wheel's position into the selected fields and refreshes the title text. The year and month
 * listeners also rebuild the day list first, for the current month and year. The nested builder
 * creates the dialog up front, attaches the confirm and cancel buttons, and reads the chosen date
 * straight from the wheels' positions.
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

/**
 * A wrapped dialog box providing three different wheels of day, month and year,
 * used to pick a date
 */
public class DateWheelDialog extends AlertDialog{
	
	/**
	 * Inclusive bounds of the year wheel; the constructor replaces either one when the matching
	 * argument is nonzero, so 0 means keep the default.
	 */
	private int minYear = 1900;
	private int maxYear = 2100;
	
	/**
	 * Item labels for the wheels; the adapters read these arrays on every count and item lookup,
	 * so an adapter set after an array is replaced shows the new labels.
	 */
	private String[] years;
	private String[] months;
	private String[] days;
	private TextView dateText;
	
	/**
	 * Offset of the selected year from minYear, not the year itself; add minYear to get the year,
	 * e.g. index 90 with minYear 1900 is 1990.
	 */
	private int selectedYearIndex;
	/**
	 * Month and day are kept 1-based while the wheels count from 0, hence the +1 and -1 at every
	 * wheel read and write.
	 */
	private int selectedMonth;
	private int selectedDay;
	
	private WheelView yearWheel;
	private WheelView monthWheel;
	private	WheelView dayWheel;
	private Context context;
	
	/**
	 * year, month and day give the starting position, with month and day counted from 1; passing 0
	 * for yearTo or yearFrom keeps 2100 or 1900, and a yearFrom above yearTo leaves the year list
	 * empty.
	 */
	public DateWheelDialog(Context context,int year,int month,int day,int yearTo,int yearFrom) {
		super(context);
		this.context = context;
		if(yearTo != 0)
			maxYear = yearTo;
		if(yearFrom != 0)
			minYear = yearFrom;
		// A year at or above minYear becomes its offset, e.g. 2000 with minYear 1950 gives index
		// 50; a smaller value is used unchanged as an index.
		selectedYearIndex = year >= minYear ? year - minYear : year;
		selectedMonth = month;
		selectedDay = day;
		
		List<String> itemList = new ArrayList<String>();
		// One label per year with both ends included, so 1900 to 2100 gives 201 entries.
		for(int i=getMinYear();i<=getMaxYear();i++){
			itemList.add(i+"");
		}
		years = itemList.toArray(new String[itemList.size()]);
		
		itemList = new ArrayList<String>();
		// Months are zero-padded to two digits, 1 becoming 01.
		for(int i=1;i<=12;i++){
			if(i<10)
				itemList.add("0"+i);
			else
				itemList.add(""+i);
		}
		months = itemList.toArray(new String[itemList.size()]);
		
		// Runs before the wheels exist, so here it only fills the days array; the null check
		// inside updateDays skips the adapter swap.
		updateDays();
		
		//wheel widths follow the smaller screen dimension
		WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		int w = windowManager.getDefaultDisplay().getWidth();
	    int h = windowManager.getDefaultDisplay().getHeight();
	    // Using the shorter side gives the same widths in both orientations; the year wheel takes
	    // 40 percent of it and month and day 25 percent each, 90 percent in total.
	    int size = w<=h ? w : h;
		
		// The root stacks the title row, a one-pixel divider and the wheel row vertically, in the
		// order they are added near the end of the constructor.
		LinearLayout rootLayout = new LinearLayout(context);
		
		rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setGravity(Gravity.CENTER);
		
		LinearLayout titleLayout = new LinearLayout(context);
		
		titleLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		titleLayout.setOrientation(LinearLayout.HORIZONTAL);
		titleLayout.setGravity(Gravity.CENTER_VERTICAL);
		
		ImageView titleCalendarIcon = new ImageView(context);
		
		LinearLayout.LayoutParams iconParm =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		iconParm.setMargins(15, 5, 10, 5);
		titleCalendarIcon.setLayoutParams(iconParm);
		
		titleCalendarIcon.setBackgroundResource(R.drawable.title_icon_calendar);

		dateText = new TextView(context);
		
		dateText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		dateText.setGravity(Gravity.CENTER);
		dateText.setTextSize(28);
		dateText.setTextColor(context.getResources().getColor(R.color.abc_primary_text_disable_only_material_dark));
			
		titleLayout.addView(titleCalendarIcon);
		titleLayout.addView(dateText);
		
		View line = new View(context);
		LinearLayout.LayoutParams lineParm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
		lineParm.setMargins(5, 5, 5, 5);
		line.setLayoutParams(lineParm);
	
		line.setBackgroundColor(context.getResources().getColor(R.color.abc_primary_text_disable_only_material_dark));  
		
		
		LinearLayout wheelLayout = new LinearLayout(context);
		
		LinearLayout.LayoutParams wheel = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		wheel.setMargins(10, 5, 10, 5);
		wheelLayout.setLayoutParams(wheel);
		wheelLayout.setOrientation(LinearLayout.HORIZONTAL);  
		wheelLayout.setGravity(Gravity.CENTER);
		
		yearWheel = new WheelView(context);
		yearWheel.setLayoutParams(new ViewGroup.LayoutParams((int) (size * 0.4), ViewGroup.LayoutParams.WRAP_CONTENT));
		yearWheel.setViewAdapter(new YearAdapter(context));
		yearWheel.setCyclic(true);
		System.out.println("setCurrentItemYear: "+selectedYearIndex);
		// selectedYearIndex is already a 0-based position in the years array, so it is passed
		// unchanged, unlike month and day below.
		yearWheel.setCurrentItem(selectedYearIndex);   
		yearWheel.addScrollingListener(new WheelScrollStateListener() {
			
			@Override
			public void onScrollingStarted(WheelView wheel) {}
			
			@Override
			public void onScrollingFinished(WheelView wheel) {
				// The position is read only after scrolling stops; the days are then rebuilt
				// because February's length depends on the year, and the title is refreshed.
				selectedYearIndex = yearWheel.getCurrentItem();
				System.out.println("year: "+selectedYearIndex);
				updateDays();
				updateDateText();
			}
		});
		
		
		monthWheel = new WheelView(context);
		monthWheel.setLayoutParams(new ViewGroup.LayoutParams((int) (size * 0.25), ViewGroup.LayoutParams.WRAP_CONTENT));
		monthWheel.setViewAdapter(new MonthAdapter(context));
		monthWheel.setCyclic(true);
		// Month is 1-based and the wheel 0-based, so month 1 selects the first item, 01.
		monthWheel.setCurrentItem(selectedMonth - 1);
		monthWheel.addScrollingListener(new WheelScrollStateListener() {
			
			@Override
			public void onScrollingStarted(WheelView wheel) {}
			
			@Override
			public void onScrollingFinished(WheelView wheel) {
				selectedMonth = monthWheel.getCurrentItem() + 1;
				// A month change can move the day count between 28 and 31, so the day list is
				// rebuilt before the title is redrawn.
				updateDays();
				updateDateText();
			}
		});
				
		dayWheel = new WheelView(context);
		dayWheel.setLayoutParams(new ViewGroup.LayoutParams((int) (size * 0.25), ViewGroup.LayoutParams.WRAP_CONTENT));
		dayWheel.setViewAdapter(new DayAdapter(context));
		dayWheel.setCyclic(true);
		dayWheel.setCurrentItem(selectedDay - 1);
		dayWheel.addScrollingListener(new WheelScrollStateListener() {
			
			@Override
			public void onScrollingStarted(WheelView wheel) {}
			
			@Override
			public void onScrollingFinished(WheelView wheel) {
				// A day change affects neither the month length nor the year, so no day rebuild is
				// needed here.
				selectedDay = dayWheel.getCurrentItem() + 1;
				updateDateText();
			}
		});
		
		wheelLayout.addView(yearWheel);
		wheelLayout.addView(monthWheel);
		wheelLayout.addView(dayWheel);
		
	
		rootLayout.addView(titleLayout);
		rootLayout.addView(line);
		rootLayout.addView(wheelLayout);
		
		// Must run after all three wheels are created, because updateDateText reads each wheel's
		// current item; it sets the title once before the dialog is shown.
		updateDateText();
		setView(rootLayout);

	}
	
	/**
	 * Rebuilds the days array from selectedMonth and the year minYear plus selectedYearIndex, then
	 * gives dayWheel a new DayAdapter so it reads the new count.
	 */
	private void updateDays() {
		int days = 0;
		List<String> itemList = new ArrayList<String>();
		// A month outside 1 to 12 leaves days at 0 and produces an empty day list.
		switch(selectedMonth){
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
				// Leap year when divisible by 4 but not by 100, or divisible by 400: 2000 gives 29
				// days, 1900 gives 28.
				if(((selectedYearIndex+minYear)%4 == 0&&(selectedYearIndex+minYear)%100 != 0)||(selectedYearIndex+minYear)%400 == 0){
					days = 29;
				}else{
					days = 28;
				}
			default:
			break;
		}
		
		for(int i=1;i<=days;i++){
			if(i<10)
				itemList.add("0"+i);
			else
				itemList.add(""+i);
		}
		// this.days names the field, since the local int days shadows it.
		this.days = itemList.toArray(new String[itemList.size()]);
		if(dayWheel != null)
			dayWheel.setViewAdapter(new DayAdapter(context));
	}

	public WheelView getYearWheel(){
		return yearWheel;
	}
	
	public WheelView getMonthWheel(){
		return monthWheel;
	}
	
	public WheelView getDayWheel(){
		return dayWheel;
	}
	
	
	/**
	 * Builds the title from the wheels' positions rather than the selected fields, and without
	 * zero padding: year item 100, month item 2 and day item 4 with minYear 1900 give 2000-3-5.
	 */
	private void updateDateText(){
		String year = yearWheel.getCurrentItem()+minYear+"";
		String month = monthWheel.getCurrentItem()+1+"";
		String day = dayWheel.getCurrentItem()+1+"";
		dateText.setText(year+"-"+month+"-"+day);
	}
	
	public int getMaxYear() {
		return maxYear;
	}

	public int getMinYear() {
		return minYear;
	}

	/**
	 * The three adapters differ only in the array they read; each passes NO_RESOURCE as the text
	 * view id and then replaces it with R.id.item_text, so the label is looked up inside the
	 * inflated item layout.
	 */
	class DayAdapter extends TextWheelAdapter{
		

		protected DayAdapter(Context context) {
			// wheel item layout resource
			super(context,2131427709,NO_RESOURCE);
			setTextViewResource(R.id.item_text);
		}

		@Override
		public View getItemView(int index, View convertView, ViewGroup parent) {
			
			
			return super.getItemView(index, convertView, parent);
		}

		@Override
		public int getCount() {
			// Reads the days field at call time, so the count follows the latest updateDays.
			return days.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return days[index];
		}
		
	}
	
	class MonthAdapter extends TextWheelAdapter{
		

		protected MonthAdapter(Context context) {
			// wheel item layout resource
			super(context,2131427709,NO_RESOURCE);
			setTextViewResource(R.id.item_text);
		}

		@Override
		public View getItemView(int index, View convertView, ViewGroup parent) {
			
			
			return super.getItemView(index, convertView, parent);
		}

		@Override
		public int getCount() {
			return months.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return months[index];
		}
		
	}
	
	class YearAdapter extends TextWheelAdapter{
		

		protected YearAdapter(Context context) {
			// wheel item layout resource
			super(context,2131427709,NO_RESOURCE);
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
	 * Wraps one DateWheelDialog made in the constructor; create returns that instance instead of
	 * building a dialog from builder state, so only the button methods overridden here affect it.
	 */
	public static class DateWheelBuilder extends Builder {
		
		private DateWheelDialog dialog;

		public DateWheelBuilder(Context context,int year,int month,int day,int yearTo,int yearFrom,DialogInterface.OnClickListener dateChangeListener) {
			super(context);
			dialog = new DateWheelDialog(context,year,month,day,yearTo,yearFrom);

			// From API 14 on, 設定, which carries dateChangeListener, goes in the negative slot and
			// 取消, with no listener, in the positive slot; on older versions the slots are swapped.
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){
				dialog.setButton(AlertDialog.BUTTON_NEGATIVE,"設定", dateChangeListener);
				dialog.setButton(AlertDialog.BUTTON_POSITIVE,"取消", (DialogInterface.OnClickListener)null);
			}else{
				dialog.setButton(AlertDialog.BUTTON_POSITIVE,"設定", dateChangeListener);
				dialog.setButton(AlertDialog.BUTTON_NEGATIVE,"取消", (DialogInterface.OnClickListener)null);
			}
		}
		
		public DateWheelDialog getDialog(){
			return dialog;
		}
		

        /**
         * Each add method replaces whatever button the constructor placed in that slot and returns
         * this for chaining.
         */
        public DateWheelBuilder addNegativeButton(CharSequence text,DialogInterface.OnClickListener listener){
        	dialog.setButton(AlertDialog.BUTTON_NEGATIVE, text, listener);
        	return this;
        }
        
        public DateWheelBuilder addNeutralButton(CharSequence text,DialogInterface.OnClickListener listener){
        	dialog.setButton(AlertDialog.BUTTON_NEUTRAL, text, listener);
        	return this;
        }
        
        public DateWheelBuilder addPositiveButton(CharSequence text,DialogInterface.OnClickListener listener){
        	dialog.setButton(AlertDialog.BUTTON_POSITIVE, text, listener);
        	return this;
        }
        
        /**
         * Returns the prebuilt dialog, so every call yields the same object.
         */
        @Override
        public AlertDialog create() {
            return getDialog();
        }

        /**
         * The standard setters are routed to the dialog's own buttons and return this builder,
         * typed as AlertDialog.Builder.
         */
        @Override
        public AlertDialog.Builder setNegativeButton(CharSequence text,DialogInterface.OnClickListener listener){
        	return addNegativeButton(text, listener);
        }

        @Override
        public AlertDialog.Builder setNeutralButton(CharSequence text,DialogInterface.OnClickListener listener){
        	return addNeutralButton(text, listener);
        }

        @Override
        public AlertDialog.Builder setPositiveButton(CharSequence text,DialogInterface.OnClickListener listener){
        	return addPositiveButton(text, listener);
        }
		
		
		/**
		 * Reads the wheel directly as item plus minYear, e.g. item 100 with minYear 1900 is 2000.
		 */
		public int getSelectedYear(){
			return dialog.getYearWheel().getCurrentItem()+dialog.getMinYear();
		}
		
		/**
		 * Month and day are returned 1-based, so wheel item 0 gives 1.
		 */
		public int getSelectedMonth(){
			return dialog.getMonthWheel().getCurrentItem()+1;
		}
 
		public int getSelectedDay(){
			return dialog.getDayWheel().getCurrentItem()+1;
		}
	}

}
