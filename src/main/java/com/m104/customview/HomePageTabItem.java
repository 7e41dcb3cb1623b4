/*
 * A tab item whose content is a separately inflated home_page_tab_item view, handed out through
 * getView. The setters change that view's text, icon and activated state and return this for
 * chaining.
 */
package com.m104.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.m104.R;

public class HomePageTabItem extends CustomTabView{
    private Context context;
    private ImageView iconView;
    private View rootView;
    private TextView textView;

    public HomePageTabItem(Context context) {
        super(context);
        this.context = context;
        // Every constructor builds the views that the setters and getView use.
        initView();
    }

    public HomePageTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HomePageTabItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent, so rootView is not a child of this view and appears only where
        // getView's caller places it. It starts activated.
        rootView = inflate(context, R.layout.home_page_tab_item, null);
        textView = (TextView) rootView.findViewById(R.id.item_tv);
        iconView = (ImageView) rootView.findViewById(R.id.item_iv);
        rootView.setActivated(true);
    }

    public HomePageTabItem setTabText(String text) {
        textView.setText(text);
        return this;
    }

    /**
     * Resolves the string through the context given to the constructor.
     */
    public HomePageTabItem setTabTextRes(int textRes) {
        return setTabText(context.getString(textRes));
    }
    
    public String getText(){
        return textView.getText().toString();
    }

    public HomePageTabItem setIconResource(int iconRes){
        iconView.setImageResource(iconRes);
        return this;
    }

    /**
     * Sets the activated state of the inflated root, not of this view.
     */
    public HomePageTabItem setTabActivated(boolean activated) {
        rootView.setActivated(activated);
        return this;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
