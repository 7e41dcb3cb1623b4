package com.privitra.modules.viewpattern.ui;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * EditText that lets a listener approve each context menu action before it runs and see it
 * afterwards.
 */
public class MonitoringEditText extends AppCompatEditText {

    private MenuItemListener actionListener;

    public MonitoringEditText(Context context) {
        super(context);
    }

    public MonitoringEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitoringEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAction(MenuItemListener listener){
        actionListener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Stays false without a listener, so no context menu item runs at all.
        boolean flag = false;

        if(actionListener !=null){
            flag = actionListener.onBeforeMenuItem(id);
        }

        // Returns true only when onBeforeMenuItem, the default handling and onAfterMenuItem all
        // return true. onAfterMenuItem runs only for approved items.
        if(flag){
            boolean isSuper = super.onTextContextMenuItem(id);

            if(actionListener !=null){
                flag = actionListener.onAfterMenuItem(id);
            }
            if(flag){
                flag = isSuper;
            }
        }
        return flag;
    }

    public interface MenuItemListener {
        /**
         * Called before the context menu item is handled.
         * @param id the menu item id
         * @return true to run the default handling, otherwise the item is rejected.
         */
        public boolean onBeforeMenuItem(int id);

        /**
         * Called after the default handling of the context menu item.
         * @param id the menu item id
         * @return true to return the default handling's result, otherwise false is returned.
         */
        public boolean onAfterMenuItem(int id);
    }
}
