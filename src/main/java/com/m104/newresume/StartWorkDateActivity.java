/*
 * Lets the user pick one start-work option from a fixed list of eight and, for the last option
 * (key "-1"), a specific date, then returns both to the caller. onCreate reads the incoming
 * "option" and "otherDate" extras, builds the option list and binds OptionAdapter. The adapter's
 * radio buttons write the shared option field. Its date row sets otherDateView and writes
 * otherDate through a wheel dialog. Confirm checks the date against today for key "-1" and hands
 * option and otherDate back through returnResult, while cancel finishes without a result. onPause
 * and onResume record this class in MainApp and may start a one-time update check.
 */
package com.m104.newresume;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import unnamed.DateWheelDialog;
import unnamed.LogUtils;
import unnamed.KeyValue;
import unnamed.NetworkUtil;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

public class StartWorkDateActivity extends BaseActivity {

    private Context context;

    private Button leftButton;
    private TextView cancelView;
    private Button rightButton;
    private TextView confirmView;
    private ImageView offlineIcon;
    /**
     * Set to true each time the picker accepts a date.
     */
    private boolean dateChanged = false;

    private ListView optionList;
    private OptionAdapter adapter;
    private List<KeyValue> options;
    /**
     * Key of the selected row ("0" to "6" or "-1"), or empty after a radio click that leaves its
     * button unchecked; starts as the caller's "option" extra.
     */
    private String option;
    /**
     * Date text in yyyy-MM-dd form for option "-1"; starts as the caller's extra, is replaced by
     * accepted picker choices, and is reread from the date view on confirm.
     */
    private String otherDate;
    private TextView otherDateView;

    /**
     * Read once at creation; the month and day used as today below come from it, so they stay
     * fixed while the screen is open.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Kept as a field so the OK listener can read the selected values back from the builder that
     * created it.
     */
    DateWheelDialog.DateWheelBuilder datePickerDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.startworkdate);
        option = getIntent().getStringExtra("option");
        otherDate = getIntent().getStringExtra("otherDate");
        LogUtils.debug(String.valueOf("54321"), ("54321" + otherDate));
        leftButton = (Button) findViewById(R.id.left_button);

        cancelView = (TextView) findViewById(R.id.top_back);
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rightButton = (Button) findViewById(R.id.top_right);
        confirmView = (TextView) findViewById(R.id.top_right_text);
        confirmView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With option "-1" and no date shown, confirm does nothing and the screen stays
                // open.
                if(option.equals("-1") && otherDateView.getText().toString().length() ==0) {
                    return;
                }else {
                    otherDate = otherDateView.getText().toString();
                    if(option.equals("-1")) {
                        // Integer.valueOf drops the zero padding the picker adds, so "07" becomes
                        // 7; Calendar.MONTH is zero-based, hence the + 1 on the current month.
                        String[] parts = otherDate.split("-");
                        int year = Integer.valueOf(parts[0]);
                        int month = Integer.valueOf(parts[1]);
                        int day = Integer.valueOf(parts[2]);
                        int currentYear = calendar.get(Calendar.YEAR);
                        int currentMonth = calendar.get(Calendar.MONTH) + 1;
                        int currentDay = calendar.get(Calendar.DATE);
                        // the chosen date lies before today
                        boolean beforeToday = !(year >= currentYear
                                && (year != currentYear || month >= currentMonth
                                && (month != currentMonth || day >= currentDay)));

                        // Example: same year and month as today with the day one less, so month >=
                        // currentMonth holds but day >= currentDay fails; beforeToday is true and
                        // the alert shows instead of returning.
                        if(beforeToday) {
                            showAlertDialog(
                                    "",
                                    "最快可上班日期小於今日，請重新選擇",
                                    R.string.ok,
                                    null,
                                    -1,
                                    null);
                        }else {
                            returnResult();
                        }
                    }else {
                        // Fixed options skip the date check; otherDate still goes back with
                        // whatever text the date view held.
                        returnResult();
                    }
                }

            }
        });

        offlineIcon = (ImageView) findViewById(R.id.offline_icon);
        optionList = (ListView) findViewById(R.id.list_options);
        // List order matters: index 7 holds key "-1", which the adapter singles out by position
        // for the date row.
        options = new ArrayList<KeyValue>();
        options.add(new KeyValue("0", getString(R.string.every_month)));
        options.add(new KeyValue("1", getString(R.string.full_time)));
        options.add(new KeyValue("2", getString(2131624256)));
        options.add(new KeyValue("3", getString(2131624257)));
        options.add(new KeyValue("4", getString(2131624258)));
        options.add(new KeyValue("5", getString(2131624259)));
        options.add(new KeyValue("6", getString(2131624260)));
        options.add(new KeyValue("-1", getString(R.string.other_start_work_time)));

        adapter = new OptionAdapter();
        optionList.setAdapter(adapter);
    }

    /**
     * Sends the shared option and otherDate fields back under the same extra names they arrived
     * with, then closes the screen.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("option", option);
        intent.putExtra("otherDate", otherDate);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = StartWorkDateActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = StartWorkDateActivity.class;
        // A logged-out session closes the screen before any network work.
        if (!MainApp.getInstance().isLoggedIn()) {
            finish();
            return;
        }

        if (NetworkUtil.isNetworkAvailable(this)) {
            // Runs only when the class paused last equals this one, so this screen is resuming
            // after its own pause, and only while isEvaluationShown is false; setting the flag
            // first keeps later resumes from starting another UpdateCheckTask.
            if ( (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass) && (!MainApp.getInstance().isEvaluationShown)) {
                MainApp.getInstance().isEvaluationShown = true;
                showLoadingDialog(R.string.prompt_loading);
                new UpdateCheckTask(this).execute((Map) null);
            }
            offlineIcon.setVisibility(View.GONE);
        } else {
            offlineIcon.setVisibility(View.VISIBLE);
        }
        WebViewHolder.loadHomePage();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog that onResume may have opened.
        dismissLoadingDialog();


    }

    class OptionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the list is driven by position, not id.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            ViewGroup rowView = createRowView(convertView, parent, position);
            final RadioButton radioButton = (RadioButton) rowView
                    .findViewById(R.id.img_check);
            radioButton.setChecked(false);

            // Position 7 is the "-1" row; binding it is what assigns otherDateView, which the
            // confirm listener reads, so that row must have been drawn before confirm.
            if (position == 7) {
                otherDateView = (TextView) rowView.findViewById(R.id.txt_date);
                otherDateView.setText(otherDate);
                otherDateView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int currentYear = new Date().getYear() + 1900;
                        int currentMonth = calendar.get(Calendar.MONTH) + 1;
                        int currentDay = calendar.get(Calendar.DATE);
                        int year = currentYear;
                        int month = currentMonth;
                        int day = currentDay;

                        // A stored date becomes the picker's start only if it has three
                        // dash-separated parts and is after today; otherwise the picker opens on
                        // today.
                        if(otherDate.length() > 0 && otherDate.split("-").length == 3) {
                            year = Integer.parseInt(otherDate.split("-")[0]);
                            month = Integer.parseInt(otherDate.split("-")[1]);
                            day = Integer.parseInt(otherDate.split("-")[2]);
                            // a date that is not after today starts the picker at today
                            boolean afterToday = year > currentYear
                                    || (year == currentYear && (month > currentMonth
                                    || (month == currentMonth && day > currentDay)));
                            if(!afterToday) {
                                year = currentYear;
                                month = currentMonth;
                                day = currentDay;
                            }
                        }

                        datePickerDialog = new DateWheelDialog.DateWheelBuilder(context,year,month,day,currentYear+5,currentYear, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                try {
                                    // Month and day are padded to two digits so test matches the
                                    // yyyy-MM-dd pattern, e.g. month 3 becomes "03", which the
                                    // string comparison with now needs.
                                    String month = datePickerDialog.getSelectedMonth() + "";
                                    if(month.length() == 1) {
                                        month = "0" + month;
                                    }
                                    String day = datePickerDialog.getSelectedDay() + "";
                                    if(day.length() == 1) {
                                        day = "0" + day;
                                    }
                                    String test = datePickerDialog.getSelectedYear() + "-" + month + "-" + day;

                                    SimpleDateFormat sdf = new SimpleDateFormat(
                                            "yyyy-MM-dd");
                                    String now = sdf.format(calendar.getTime());
                                    Date dt = sdf.parse(test);

                                    // dt is midnight of the chosen day, so new Date() is already
                                    // past it when today is picked; the string match with now lets
                                    // today through, while any earlier day shows the alert and
                                    // leaves otherDate unchanged.
                                    if(new Date().before(dt) || now.equals(test)) {
                                        otherDateView.setText(test);
                                        otherDate = test;
                                        dateChanged = true;
                                    }else {
                                        showAlertDialog(
                                                "",
                                                "最快可上班日期小於今日，請重新選擇",
                                                R.string.ok,
                                                null,
                                                -1,
                                                null);
                                    }
                                } catch (ParseException e) {
                                    // A parse failure only prints the trace; the field keeps its
                                    // previous date.
                                    e.printStackTrace();
                                }
                            }
                        });
                        datePickerDialog.show();
                    }
                });
            }



            final KeyValue item = options.get(position);

            rowView.setBackgroundColor(context.getResources().getColor(
                    2131099934));

            TextView headerView = (TextView) rowView
                    .findViewById(R.id.item_header);
            headerView.setVisibility(View.GONE);
            TextView titleView = (TextView) rowView.findViewById(R.id.txt_title);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(item.value);
            ImageView itemImg = (ImageView) rowView.findViewById(R.id.img_item);
            itemImg.setVisibility(View.GONE);
            radioButton.setVisibility(View.VISIBLE);
            TextView subTitleView = (TextView) rowView.findViewById(R.id.txt_remark);
            subTitleView.setVisibility(View.GONE);
            // Only the row whose key equals option is checked; with option empty, none is.
            if (item.key.equals(option)) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            // Row clicks are cleared so only the radio button changes the selection.
            rowView.setOnClickListener(null);

            radioButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A click sets option to this row's key and the redraw unchecks every other
                    // row, giving a single choice across the list.
                    if (radioButton.isChecked()) {
                        option = "" + item.key;
                    } else {
                        option = "";
                    }
                    notifyDataSetChanged();
                }
            });

            return rowView;
        }

        private ViewGroup createRowView(View convertView, ViewGroup parent,
                                        int position) {
            // Each call inflates a fresh row instead of reusing convertView, so position 7 always
            // gets the date-picker layout and the others the plain one.
            if(position != 7) {
                return (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(
                        2131427662, null);
            }else {
                return (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_title_img_datepicker, null);
            }
        }

    }
}
