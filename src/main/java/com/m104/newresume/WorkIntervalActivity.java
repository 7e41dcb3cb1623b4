/*
 * Lets the user tick any number of work-interval entries from a fixed list of four and returns the
 * ticked keys to the caller. onCreate copies the "interval" string-array extra into the shared
 * selectedIntervals list, and IntervalAdapter's check boxes add keys to it and remove them.
 * Confirm converts that list back to an array under the same extra name, and cancel finishes
 * without a result. onPause and onResume do the same MainApp bookkeeping and one-time update check
 * as StartWorkDateActivity.
 */
package com.m104.newresume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.KeyValue;
import unnamed.NetworkUtil;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

public class WorkIntervalActivity extends BaseActivity {

    private Context context;

    private Button leftButton;
    private TextView cancelView;
    private Button rightButton;
    private TextView confirmView;
    private ImageView offlineIcon;

    private ListView intervalList;
    private IntervalAdapter adapter;
    private List<KeyValue> intervals;
    /**
     * Holds the caller's array, then is reused on confirm to hold the array sent back.
     */
    private String[] initialIntervals;
    /**
     * Working selection in tick order, starting with the caller's keys; keys not in the list are
     * kept and returned unchanged.
     */
    private List<String> selectedIntervals;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.workinterval);

        // The caller must supply the "interval" extra, since the copy below iterates it directly.
        initialIntervals = getIntent().getStringArrayExtra("interval");
        selectedIntervals = new ArrayList<String>();
        for (String interval : initialIntervals) {
            selectedIntervals.add(interval);
        }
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
                // Keys come back in the order they were added, caller's keys first: starting from
                // {"2"} and ticking "1" returns {"2", "1"}.
                initialIntervals = new String[selectedIntervals.size()];
                for (int i = 0; i < selectedIntervals.size(); i++) {
                    initialIntervals[i] = selectedIntervals.get(i);
                }
                Intent intent = new Intent();
                intent.putExtra("interval", initialIntervals);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        offlineIcon = (ImageView) findViewById(R.id.offline_icon);
        intervalList = (ListView) findViewById(R.id.list_options);
        intervals = new ArrayList<KeyValue>();
        // Keys are compared as strings against selectedIntervals; the order of these adds fixes
        // the row order.
        intervals.add(new KeyValue("1", getString(R.string.sunday)));
        intervals.add(new KeyValue("2", getString(R.string.saturday)));
        intervals.add(new KeyValue("4", getString(R.string.special_saturday)));
        intervals.add(new KeyValue("8", getString(R.string.other_hour)));

        adapter = new IntervalAdapter();
        intervalList.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = WorkIntervalActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = WorkIntervalActivity.class;
        if (!MainApp.getInstance().isLoggedIn()) {
            finish();
            return;
        }

        if (NetworkUtil.isNetworkAvailable(this)) {
            // Same one-time rule as the other screen: only when resuming after this class's own
            // pause and while isEvaluationShown is false, with the flag set before the task
            // starts.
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

    class IntervalAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return intervals.size();
        }

        @Override
        public Object getItem(int position) {
            return intervals.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            ViewGroup rowView = createRowView(convertView, parent, position);
            final CheckBox checkBox = (CheckBox) rowView
                    .findViewById(R.id.img_check);
            // Rows may be recycled, so the check state and listener are reset on every bind.
            checkBox.setChecked(false);
            final KeyValue item = intervals.get(position);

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
            checkBox.setVisibility(View.VISIBLE);
            TextView subTitleView = (TextView) rowView.findViewById(R.id.txt_remark);
            subTitleView.setVisibility(View.GONE);
            // A row is checked when its key appears anywhere in selectedIntervals.
            if (selectedIntervals.indexOf(item.key) != -1) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            rowView.setOnClickListener(null);

            checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The check box has already toggled when this runs, so isChecked gives the new
                    // state; unticking removes a single occurrence, so a key the caller sent twice
                    // stays checked until unticked twice.
                    if (checkBox.isChecked()) {
                        selectedIntervals.add(item.key);
                    } else {
                        selectedIntervals.remove(item.key);
                    }
                    // Redraw so every row's check state reflects selectedIntervals again.
                    notifyDataSetChanged();
                }
            });

            return rowView;
        }

        private ViewGroup createRowView(View convertView, ViewGroup parent,
                                        int position) {
            // A recycled row is reused as is, because getView rebinds all of its content.
            if (convertView instanceof ViewGroup) {
                return (ViewGroup) convertView;
            }
            return (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_title_img, null);

        }

    }
}
