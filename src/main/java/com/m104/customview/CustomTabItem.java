package com.m104.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.R;

/**
 * Custom Tab 切換 Tab
 */
public class CustomTabItem extends CustomTabView {

    /**
     * Tab item view
     */
    private View tabView;

    /**
     * Tab item title
     */
    private TextView titleText;

    /**
     * Tab item icon
     */
    private ImageView iconView;

    private Context context;

    /**
     * Constructor
     */
    public CustomTabItem(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Does not call initView. tabView stays null, and setTitle, setIconVisible and getText cannot
     * be used.
     */
    public CustomTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void initView() {
        // Inflated with no parent, so tabView is not attached to this layout. Callers get it
        // through getView().
        tabView = inflate(context, R.layout.comp_custom_tab_item, null);
        titleText = (TextView) tabView.findViewById(R.id.title);
        iconView = (ImageView) tabView.findViewById(R.id.icon);
        // Activated right after inflation.
        tabView.setActivated(true);
    }

    /**
     * Set Tab item title text
     *
     * @param titleStr String
     * @return CustomTabItem
     */
    public CustomTabItem setTitle(String titleStr) {
        // Returns this so calls can be chained.
        titleText.setText(titleStr);
        return this;
    }

    /**
     * Set tab item icon's visibility
     *
     * @param visibility boolean
     * @return CustomTabItem
     */
    public CustomTabItem setIconVisible(boolean visibility) {
        iconView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Set tab item title text
     *
     * @param titleStrResID title Resource
     * @return CustomTabItem
     */
    public CustomTabItem setTitle(int titleStrResID) {
        // Resolves the resource through the context stored at construction.
        return setTitle(context.getString(titleStrResID));
    }

    public String getText() {
        return titleText.getText().toString();
    }

    @Override
    public View getView() {
        return tabView;
    }

}
