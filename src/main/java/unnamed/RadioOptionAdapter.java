/*
 * Shows a list of KeyValue options, one radio button per row, with a single selected index that
 * starts at 0 so the first option is checked. Tapping either the row or its radio button stores
 * that position as selected and reports the position and item to the registered listener. Each
 * row's checked state is worked out from selectedIndex at bind time.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

public class RadioOptionAdapter extends BaseListAdapter<KeyValue> {
    /**
     * Index of the chosen option. It starts at 0, so the first row is checked before the user
     * picks anything.
     */
    private int selectedIndex = 0;
    private OnOptionSelectedListener listener;

    public RadioOptionAdapter(Context context, List<KeyValue> items) {
        super(context, items);

        selectedIndex = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alerticon_row;
    }

    @Override
    public View bindView(final int position, View view,
                              BaseListAdapter<KeyValue>.ViewHolder holder) {
        // The row's text comes from the item's value field.
        final KeyValue item = items.get(position);
        TextView title = (TextView) holder.findView(R.id.fragment_joblist_row_jobtext);
        RadioButton button = (RadioButton) holder.findView(R.id.iconChooseButton);

        title.setText(item.value);
        button.setVisibility(View.VISIBLE);

        // Checked is set in both branches so a recycled row never keeps the check of the option it
        // showed before.
        if (position == selectedIndex) {
            button.setChecked(true);
        } else {
            button.setChecked(false);
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only updates the index and notifies. Rows already on screen change their checked
                // state when they are next bound.
                selectedIndex = position;
                if (listener != null) {
                    listener.onOptionSelected(position, item);
                }
            }
        });

        // The whole row is tappable too, with the same effect as tapping the radio button.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = position;
                if (listener != null) {
                    listener.onOptionSelected(position, item);
                }
            }
        });

        return view;
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener l) {
        this.listener = l;
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(int position, KeyValue item);
    }
}
