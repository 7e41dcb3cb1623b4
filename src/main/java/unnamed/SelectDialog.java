/*
 * Shows a single-choice list dialog. Each row displays an item's value, with a radio button
 * checked when the item's key equals the selected value. Taps on a row or its radio button go to
 * the caller's listener, which receives a view tagged with the row position as a string. The
 * caller can pass that tag to getLabelAt or getIdAt to look up the item.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SelectDialog extends AlertDialog {

    private Context context;
    private String title;
    /**
     * Keys are compared with selectedValue and must parse as long for getItemId.
     */
    private List<KeyValue> items;
    private View.OnClickListener clickListener;
    private String selectedValue;

    private TextView titleView;
    private ListView listView;
    private ItemAdapter adapter;

    public SelectDialog(Context context, String title, List<KeyValue> items, String selectedValue, View.OnClickListener listener) {
        super(context, android.R.style.Theme_Dialog);
        this.context = context;
        this.title = title;
        this.items = items;
        this.clickListener = listener;
        this.selectedValue = selectedValue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mission_customer_contact_choice);
        titleView = (TextView) findViewById(R.id.register_dialog_title);
        listView = (ListView) findViewById(R.id.register_dialog_list);
        titleView.setText(title);
        adapter = new ItemAdapter();
        // The adapter shares the caller's list, so later changes to it appear after
        // notifyDataSetChanged.
        adapter.items = items;
        listView.setAdapter(adapter);

        // Dismisses on back key-down; returning false still lets the dialog's default key handling
        // run.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            dismiss();
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * index is a row tag such as "2". A non-numeric tag throws NumberFormatException and an
     * out-of-range one throws IndexOutOfBoundsException; otherwise the item's display value is
     * returned.
     */
    public String getLabelAt(String index) {
        int i = Integer.parseInt(index);
        return items.get(i).value;
    }

    /**
     * Same lookup as getLabelAt, but returns the key instead of the display value.
     */
    public String getIdAt(String index) {
        int i = Integer.parseInt(index);
        return items.get(i).key;
    }

    class ItemAdapter extends BaseAdapter {

        List<KeyValue> items = new ArrayList<KeyValue>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Throws NumberFormatException for keys that are not numeric.
            return Long.parseLong(items.get(position).key);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = getOrCreateRow(convertView, parent);
            // Both the row and its radio button carry the position tag, so the shared listener can
            // read it from either clicked view.
            convertView.setTag(position + "");
            TextView label = (TextView) convertView.findViewById(R.id.pay_method);
            RadioButton selectRadioButton = (RadioButton) convertView.findViewById(R.id.radioBtn);
            ImageView arrow = (ImageView) convertView.findViewById(R.id.list_row_submenu_arrow_image_view);
            KeyValue selected = items.get(position);

            label.setText(selected.value);

            // equals is called on the key, so a null selectedValue leaves every row unchecked.
            if (selected.key.equals(selectedValue)) {
                selectRadioButton.setChecked(true);
            } else {
                selectRadioButton.setChecked(false);
            }

            selectRadioButton.setTag(position + "");
            selectRadioButton.setVisibility(View.VISIBLE);
            // The row layout's submenu arrow is hidden and the radio button shown, because this
            // list chooses a single item.
            arrow.setVisibility(View.INVISIBLE);
            convertView.setOnClickListener(clickListener);
            selectRadioButton.setOnClickListener(clickListener);
            return convertView;
        }

        /**
         * Reuses a recycled row when it is a ViewGroup, otherwise inflates a new one without
         * attaching it to the parent.
         */
        private ViewGroup getOrCreateRow(View convertView, ViewGroup parent) {
            if (convertView instanceof ViewGroup) {
                return (ViewGroup) convertView;
            }
            return (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_customer_contact_item, null);
        }
    }
}
