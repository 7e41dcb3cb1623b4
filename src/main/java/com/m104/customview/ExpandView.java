/*
 * A collapsible filter row: a title, a one-line summary of the current choice, and either an
 * expand arrow or a switch, sitting above a wrapping grid of selectable chips. setItems builds one
 * chip per SubExpandableItem, then setSelectedItem resets every item's isSelected from a map keyed
 * by title, recolors the chips and writes the summary. Tapping a chip flips its model flag and
 * reports to the ItemSelectionListener. expand() and collapse() toggle the grid and turn the
 * arrow, and the summary text, expanded state and switch state survive recreation through
 * SavedState.
 */
package com.m104.customview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.m104.MainApp;
import com.m104.R;
import com.m104.match.models.SubExpandableItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringUtils;
import unnamed.ViewUtils;

public class ExpandView extends LinearLayout {

    private TextView titleView;
    private TextView contentView;
    private SwitchCompat switchView;
    private FlexboxLayout itemsLayout;
    /**
     * Receives chip taps. When it also implements ExcludeItemSelectionListener, only
     * onExcludeItemSelected is called; while it is null, a tap just flips the item and recolors
     * its chip.
     */
    private ItemSelectionListener resultCallback;
    /**
     * The list last given to setItems. Its items are changed in place, and while it is null
     * setSelectedItem leaves the chips and summary untouched.
     */
    private List<SubExpandableItem> items;

    public ExpandView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public ExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public ExpandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    /**
     * Inflates expand_view into this layout and caches the views the setters use, so each
     * constructor runs it first. The closing arrow animation ends at the rest angle for the
     * current state: 0 degrees when the chip grid is visible, 180 when it is not.
     */
    private void initView(Context context, AttributeSet attrs, int defStyle) {
        View root = inflate(context, R.layout.expand_view, this);

        titleView = (TextView) ViewUtils.findView(root, R.id.title);
        contentView = (TextView) ViewUtils.findView(root, R.id.content_tv);
        switchView = (SwitchCompat) ViewUtils.findView(root, R.id.switch_view);
        itemsLayout = (FlexboxLayout) ViewUtils.findView(root, R.id.subitem_layout);

        //Initial status
        animateArrow(isExpanded());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String text) {
        setContent(text, R.color.color_555555);
    }

    public void setContent(String text, int colorRes) {
        contentView.setText(text);
        contentView.setTextColor(ContextCompat.getColor(MainApp.getInstance(), colorRes));
    }

    /**
     * Shows the any_of_selection placeholder in color_aaaaaa. It is used for a null map, for an
     * empty selection, and by callers directly.
     */
    public void showDefaultContent() {
        contentView.setText(MainApp.getInstance().getString(R.string.any_of_selection));
        contentView.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.color_aaaaaa));
    }

    /**
     * Afterwards exactly one of the switch and the expand arrow is visible. onRestoreInstanceState
     * restores the switch only while it is visible, so switch mode has to be set before state is
     * restored.
     */
    public void setSwitchMode(boolean showSwitch) {
        if (showSwitch) {
            ViewUtils.findView(this, R.id.switch_view).setVisibility(View.VISIBLE);
            ViewUtils.findView(this, R.id.expand_iv).setVisibility(View.GONE);
        } else {
            ViewUtils.findView(this, R.id.switch_view).setVisibility(View.GONE);
            ViewUtils.findView(this, R.id.expand_iv).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The listener goes on the whole header row. The view does not toggle itself, so the listener
     * must call expand() or collapse().
     */
    public void setExpandListener(OnClickListener listener) {
        ViewUtils.findView(this, R.id.item_view).setOnClickListener(listener);
    }

    /**
     * Runs a 250 ms linear rotation that starts from the opposite rest angle, not from the current
     * rotation. Expanding turns 180 to 0 and collapsing turns 0 to 180, so a repeated expand()
     * replays the same turn.
     */
    private void animateArrow(boolean isExpand) {
        float startDeg = isExpand ? 180f : 0f;
        float endDeg = isExpand ? 0f : 180f;
        ObjectAnimator rotate = ObjectAnimator.ofFloat((ImageView) ViewUtils.findView(this, R.id.expand_iv), "rotation", startDeg, endDeg);
        rotate.setDuration(250);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.start();
    }

    public boolean isExpanded() {
        return itemsLayout != null && itemsLayout.getVisibility() == VISIBLE;
    }

    public void expand() {
        if (itemsLayout != null) {
            itemsLayout.setVisibility(VISIBLE);
            animateArrow(isExpanded());
        }
    }

    public void collapse() {
        if (itemsLayout != null) {
            itemsLayout.setVisibility(GONE);
            animateArrow(isExpanded());
        }
    }

    public void checkSwitch() {
        switchView.setChecked(true);
    }

    public void uncheckSwitch() {
        switchView.setChecked(false);
    }

    public boolean isSwitchChecked() {
        return switchView.isChecked();
    }

    public void setResultCallback(ItemSelectionListener resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Rebuilds the chip grid from scratch, one subitem_view per item in list order. The map is
     * applied last through setSelectedItem, so a non-null map overrides each item's own
     * isSelected. With a null map, the items' own flags decide the backgrounds and the summary
     * shows the placeholder.
     */
    public void setItems(List<SubExpandableItem> items, Map<String, String> selected) {
        itemsLayout.removeAllViews();
        this.items = items;

        int childCount = 0;
        for (final SubExpandableItem item : items) {
            final View itemView = LayoutInflater.from(itemsLayout.getContext())
                    .inflate(R.layout.subitem_view, itemsLayout, false);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap only flips the model and recolors this chip. The summary text and any
                    // selection map are left for the callback to update.
                    item.isSelected = !item.isSelected;
                    // The extended interface is tested first, because an exclude listener is also
                    // an ItemSelectionListener and would otherwise get the shorter call.
                    if (resultCallback instanceof ExcludeItemSelectionListener) {
                        ((ExcludeItemSelectionListener) resultCallback).onExcludeItemSelected(item.title, item.value, item.isSelected, item.isExcludeOther);
                    } else if (resultCallback instanceof ItemSelectionListener) {
                        resultCallback.onItemSelected(item.title, item.value, item.isSelected);
                    }

                    // Uses the same two styles as setSelectedItem: x_blue_bt with white text when
                    // selected, x_cyan_bt with color_23b4b2 text otherwise.
                    TextView tv = (TextView) ViewUtils.findView(itemView, R.id.title);
                    if (item.isSelected) {
                        tv.setBackgroundResource(R.drawable.x_blue_bt);
                        tv.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.color_ffffff));
                    } else {
                        tv.setBackgroundResource(R.drawable.x_cyan_bt);
                        tv.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.color_23b4b2));
                    }
                }
            });
            itemsLayout.addView(itemView);
            childCount++;

            //Setup UI state for each item
            TextView tv = (TextView) ViewUtils.findView(itemView, R.id.title);
            // Only the text and background are set here, so the text color comes from the layout
            // until setSelectedItem or a tap sets it.
            tv.setText(item.title);
            if (item.isSelected) {
                tv.setBackgroundResource(R.drawable.x_blue_bt);
            } else {
                tv.setBackgroundResource(R.drawable.x_cyan_bt);
            }
        }

        setSelectedItem(selected);
    }

    public void setContentColor(int colorRes) {
        contentView.setTextColor(ContextCompat.getColor(MainApp.getInstance(), colorRes));
    }

    /**
     * Makes the map the only source of selection, matching items by title (the map keys), never by
     * value. A null map only shows the placeholder, and a non-null map does nothing while no items
     * are set. A non-empty javaScriptString replaces the generated summary.
     */
    public void setSelectedItem(Map<String, String> selected, String javaScriptString) {
        if (selected == null) {
            showDefaultContent();
        } else if (items != null) {
            //select
            for (SubExpandableItem item : items) {
                // Cleared first so that items missing from the map end up unselected.
                item.isSelected = false;
            }

            Map<String, String> toRemove = new LinkedHashMap<>();
            for (SubExpandableItem item : items) {
                if (selected.containsKey(item.title)) {
                    item.isSelected = true;
                }

                // An exclude-other item cannot share the selection. With keys {Any, A} and Any
                // marked isExcludeOther, Any is deselected and queued for removal, leaving A. A
                // lone exclude-other key (size 1) stays selected. The size is read from the
                // unmodified map for every item.
                if (item.isExcludeOther && item.isSelected && selected.size() > 1) {
                    item.isSelected = false;
                    toRemove.put(item.title, item.value);
                }
            }

            // 移除應該去除時的項目
            for (Map.Entry<String, String> eachRemove: toRemove.entrySet()) {
                // Keys are removed only after the scan, so the size check above sees the whole
                // map. The caller's own map loses these keys.
                selected.remove(eachRemove.getKey());
            }

            // Each chip is expected to be a ViewGroup whose first child is the title TextView. Its
            // text is compared with the item titles and the first equal title decides the style,
            // so chips with duplicate titles share one state.
            int childCount = itemsLayout.getChildCount();
            for (int i=0; i<childCount; i++) {
                View child = itemsLayout.getChildAt(i);
                if (child instanceof ViewGroup) {
                    View tv = ((ViewGroup) child).getChildAt(0);
                    if (tv instanceof TextView) {
                        TextView textView = (TextView) tv;
                        for (SubExpandableItem item : items) {
                            if (textView.getText().toString().equals(item.title)) {
                                if (item.isSelected) {
                                    textView.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.color_ffffff));
                                    textView.setBackgroundResource(R.drawable.x_blue_bt);
                                } else {
                                    textView.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.color_23b4b2));
                                    textView.setBackgroundResource(R.drawable.x_cyan_bt);
                                }
                                break;
                            }
                        }
                    }
                }
            }

            // Builds the summary from the remaining keys: a key set that prints as "[A, B]" has
            // its brackets cut to "A, B", in the map's own iteration order. An empty map shows the
            // placeholder instead.
            if (StringUtils.isEmpty(javaScriptString)) {
                int selectedSize = selected.size();
                if (selectedSize > 0) {
                    String title = selected.keySet().toString();
                    setContent(title.substring(1, title.length() - 1));
                } else {
                    showDefaultContent();
                }
            } else {
                setContent(javaScriptString);
            }
        }
    }

    public void setSelectedItem(Map<String, String> selected) {
        setSelectedItem(selected, "");
    }

    public void setSwitchListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }

    public interface ItemSelectionListener {
        void onItemSelected(String title, String value, boolean isSelected);
    }
    /**
     * Adds isExcludeOther to the callback, and setItems calls this method instead of
     * onItemSelected for listeners of this type.
     */
    public interface ExcludeItemSelectionListener extends ItemSelectionListener {
        void onExcludeItemSelected(String title, String value, boolean isSelected, boolean isExcludeOther);
    }

    /**
     * Only the summary text, the expansion and the switch state are saved. The title, text color
     * and chips must be rebuilt by the owner.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.contentText = contentView.getText().toString();
        ss.expanded = isExpanded();
        ss.switchChecked = isSwitchChecked();

        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The text comes back in whatever color the view has now, and expand() or collapse() also
        // replays the arrow animation. setChecked notifies a registered switch listener when the
        // checked state changes.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        contentView.setText(ss.contentText);
        if (ss.expanded) {
            expand();
        } else {
            collapse();
        }
        if (switchView.getVisibility() == View.VISIBLE) {
            if (ss.switchChecked) {
                checkSwitch();
            } else {
                uncheckSwitch();
            }
        }
    }
    static class SavedState extends BaseSavedState {

        String contentText;
        boolean expanded;
        boolean switchChecked;
        boolean hasSwitch;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads in exactly the order writeToParcel writes: the content text, then expanded,
         * switchChecked and hasSwitch as 1 or 0 ints.
         */
        private SavedState(Parcel in) {
            super(in);
            contentText = in.readString();
            expanded = in.readInt() == 1;
            switchChecked = in.readInt() == 1;
            hasSwitch = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeString(contentText);
            out.writeInt(expanded ? 1 : 0);
            out.writeInt(switchChecked ? 1 : 0);
            out.writeInt(hasSwitch ? 1 : 0);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return readState(source);
            }
            @Override
            public SavedState[] newArray(int size) {
                return newStateArray(size);
            }

            public SavedState readState(Parcel source) {
                return new SavedState(source);
            }
            public SavedState[] newStateArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
