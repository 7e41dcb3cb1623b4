/*
 * Acts as a ViewPager that, once given a nested parent, asks that parent on every dispatched,
 * intercepted and handled event not to intercept touches, so swipes stay with the pager. The
 * request is repeated on each event because a ViewGroup clears its disallow flag when a new
 * gesture starts. Without a parent, the class behaves as a plain ViewPager.
 */
package com.privitra.modules.viewpattern.ui;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class DecoratorViewPager extends ViewPager{

    private ViewGroup nestedParent;

    public DecoratorViewPager(Context context){
        super(context);
    }

    public DecoratorViewPager(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public void setNestedpParent(ViewGroup parent){
        this.nestedParent = parent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        if(null != this.nestedParent){
            this.nestedParent.requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
        if(null != this.nestedParent){
            this.nestedParent.requestDisallowInterceptTouchEvent(true);
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev){
        if(null != this.nestedParent){
            this.nestedParent.requestDisallowInterceptTouchEvent(true);
        }

        return super.onTouchEvent(ev);
    }
}
