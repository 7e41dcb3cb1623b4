/*
 * Builds the dialog's content in code from two NumberPickers and two unit labels, with no layout
 * file. The caller passes the OK listener and then reads the chosen digits back from the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Picker dialogs of the resume editor.
 */
public final class PickerDialogs {

    private PickerDialogs() {
    }

    /**
     * Picks a monthly wage as ten-thousands (萬, 0 to 99) and thousands (千, 0 to 9); OK calls the
     * listener, which reads the two digits back.
     */
    public static class WagePickerDialog extends AlertDialog {

        private final NumberPicker tenThousandsPicker;
        private final NumberPicker thousandsPicker;

        public WagePickerDialog(Context context, int tenThousands, int thousands, DialogInterface.OnClickListener okListener) {
            super(context);
            tenThousandsPicker = new NumberPicker(context);
            tenThousandsPicker.setMinValue(0);
            tenThousandsPicker.setMaxValue(99);
            // The range is set before the value so the value lands inside it. Out-of-range input
            // is clamped first, so 120 shows as 99 and -3 shows as 0.
            tenThousandsPicker.setValue(Math.max(0, Math.min(99, tenThousands)));
            thousandsPicker = new NumberPicker(context);
            thousandsPicker.setMinValue(0);
            thousandsPicker.setMaxValue(9);
            thousandsPicker.setValue(Math.max(0, Math.min(9, thousands)));

            // The row is built as picker, "萬", picker, "千", so the chosen values read as, for
            // example, "5萬3千".
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.addView(tenThousandsPicker);
            TextView wan = new TextView(context);
            wan.setText("萬");
            layout.addView(wan);
            layout.addView(thousandsPicker);
            TextView qian = new TextView(context);
            qian.setText("千");
            layout.addView(qian);
            setView(layout);
            // The OK listener is told only that the button was pressed. It has to call
            // getTenThousands and getThousands on this dialog to get the values.
            setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), okListener);
            // With a null listener, the Cancel button only closes the dialog.
            setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
        }

        /**
         * Returns the picker's current value, which stays readable after the dialog has closed.
         */
        public int getTenThousands() {
            return tenThousandsPicker.getValue();
        }

        public int getThousands() {
            return thousandsPicker.getValue();
        }
    }
}
