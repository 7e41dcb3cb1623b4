/*
 * Turns a SalaryItem's selected tick range into amounts and writes a label into the item's fun
 * description. Each amount is (tick index + range minimum) × tick unit. When the maximum equals
 * the range's top value the label is the minimum plus a suffix; otherwise it reads min~max. Each
 * amount is shown in plain units or in thousands, depending on which configured unit name the
 * item's unit string matches.
 */
package unnamed;

import com.e104.entity.job.SalaryItem;

public class SalaryTextFormatter {

    private OnFormatListener listener;
    private String unitName = "";
    private String thousandsUnitName = "";
    private String suffix = "";


    public static int computeMinValue(SalaryItem item) {
        int min = 0;
        if (isValid(item)) {
            // For example, range minimum 2, selected minimum 1 and tick unit 1000 give 3000.
            min = (item.getSelectMinProgress() + item.getRangeMinProgress()) * item.getTransferTickUnit();
        }
        return min;
    }

    public static int computeMaxValue(SalaryItem item) {
        int max = 0;
        if (isValid(item)) {
            max = (item.getSelectMaxProgress() + item.getRangeMinProgress()) * item.getTransferTickUnit();
        }
        return max;
    }

    private static boolean isValid(SalaryItem item) {
        return null != item;
    }


    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getThousandsUnitName() {
        return thousandsUnitName;
    }

    public void setThousandsUnitName(String thousandsUnitName) {
        this.thousandsUnitName = thousandsUnitName;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    private String buildRangeText(SalaryItem item, int min, int max) {
        String rangeText = "";
        if (isValid(item)) {
            // With range maximum 10 and tick unit 1000, a max of 10000 takes the open-ended form:
            // the minimum followed by the suffix.
            if (item.getRangeMaxProgress() * item.getTransferTickUnit() == max) {
                rangeText = formatValue(item.getUnitString(), min) + getSuffix();
            } else {
                rangeText = formatValue(item.getUnitString(), min) + "~" + formatValue(item.getUnitString(), max);
            }
        }
        return rangeText;
    }


    /**
     * Writes the item's title prefix plus the range text into the item itself and returns that
     * same object.
     */
    public SalaryItem formatItem(SalaryItem item) {
        int min = computeMinValue(item);
        int max = computeMaxValue(item);
        item.setFunDesc(item.getTitleAppendString() + buildRangeText(item, min, max));
        if (listener != null) {

        }
        return item;
    }

    private String formatValue(String unitString, int value) {
        String unitName = getUnitName();
        String thousandsUnitName = getThousandsUnitName();
        if (unitName.equals(unitString)) {
            return value + unitName;
        } else if (thousandsUnitName.equals(unitString)) {
            // Integer division truncates, so 3500 shown in thousands becomes 3 followed by the
            // thousands unit name.
            return (value / 1000) + thousandsUnitName;
        } else {
            // A unit string that matches neither configured name falls back to plain units.
            return value + unitName;
        }
    }

    /** Told when formatItem has rewritten an item's text; nothing registers one yet. */
    public interface OnFormatListener {
        void onFormatted(SalaryItem item);
    }
}
