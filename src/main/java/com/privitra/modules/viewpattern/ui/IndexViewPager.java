/*
 * Acts as a ViewPager whose swipe paging can be switched off. While scanScroll is false, both
 * onInterceptTouchEvent and onTouchEvent return false, so touches pass to children and ancestors,
 * and pages change only through setCurrentItem. Swiping starts disabled until setScanScroll(true)
 * is called.
 */
package com.privitra.modules.viewpattern.ui;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class IndexViewPager extends ViewPager {

    private boolean scanScroll = false;

    public IndexViewPager(Context context) {
        super(context);
    }

    public IndexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.scanScroll = isCanScroll;
    }

    public void scrollTo(int x, int y){
        super.scrollTo(x, y);
    }

    public boolean onTouchEvent(MotionEvent ev){
        if(scanScroll){
            return super.onTouchEvent(ev);
        }else{
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(scanScroll){
            return super.onInterceptTouchEvent(ev);
        }else {
            return false;
        }
    }
}
