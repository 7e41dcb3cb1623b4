/*
 * Shows a titled list of salary choices in a dialog and reports the chosen one. onCreate hands the
 * items and the initial choice to a SalaryRangeAdapter. The confirm button passes that adapter's
 * current choice to the listener, if one is set, and then dismisses. Cancel and the back key
 * dismiss without a callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.e104.entity.job.SalaryItem;

import java.util.ArrayList;
import java.util.List;

public class SalaryItemDialog extends AlertDialog {

    private Context context;
    private String title;
    private SalaryItem selectedItem;
    private TextView titleView;
    private ListView itemList;
    private SalaryRangeAdapter adapter;
    private SalaryItemDialog.OnSalaryItemSelectedListener listener;
    private List<SalaryItem> items = new ArrayList<SalaryItem>();

    /**
     * Keeps the caller's list and initial choice; they reach the adapter only when onCreate runs.
     */
    public SalaryItemDialog(Context context, String title, List<SalaryItem> items, SalaryItem selectedItem) {
        super(context, android.R.style.Theme_Dialog);
        this.context = context;
        this.title = title;
        this.items = items;
        this.selectedItem = selectedItem;
    }

    /**
     * Returns this so it can be chained after the constructor; confirm reads the field at click
     * time, so it must be set before the user confirms.
     */
    public SalaryItemDialog setListener(SalaryItemDialog.OnSalaryItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.function_selection);
        titleView = (TextView) findViewById(R.id.txt_title);
        titleView.setText(title);

        itemList = (ListView) findViewById(R.id.lst_function);
        adapter = new SalaryRangeAdapter(context, items, itemList);
        adapter.setSelectedItem(selectedItem);
        itemList.setAdapter(adapter);

        ((Button) findViewById(R.id.cancel_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SalaryItemDialog.this.dismiss();
            }
        });
        ((Button) findViewById(R.id.confirm_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SalaryItemDialog.this.listener != null) {
                    SalaryItemDialog.this.listener.onSalaryItemSelected(
                            adapter.getSelectedItem());
                }
                SalaryItemDialog.this.dismiss();
            }
        });

        // Dismisses on back but returns false, so the key is not marked as handled here.
        SalaryItemDialog.this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    SalaryItemDialog.this.dismiss();
                }
                return false;
            }
        });
    }


    /**
     * Called once per confirm with the adapter's current selection.
     */
    public interface OnSalaryItemSelectedListener {
        void onSalaryItemSelected(final SalaryItem item);
    }

}
