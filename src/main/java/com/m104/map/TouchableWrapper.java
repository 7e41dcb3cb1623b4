/*
 * Passes every touch through to its children while telling a hosting SearchJobForm4MapActivity
 * whether the current gesture counts as an item click. A press always sets the flag true. A
 * release keeps it true only when it comes within refreshDelay milliseconds of the previous
 * release, and sets it false otherwise. Any other host context is ignored.
 */
package com.m104.map;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.m104.search.SearchJobForm4MapActivity;

import unnamed.LogUtils;

// Reports touch timing to the hosting SearchJobForm4MapActivity.
public class TouchableWrapper extends FrameLayout {
    /**
     * Time of the previous ACTION_UP in milliseconds, updated on every release.
     */
    private long lastTapTime = 0;

    private Context context;

    public TouchableWrapper(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(context instanceof SearchJobForm4MapActivity) {
                    ((SearchJobForm4MapActivity) context).setClickItem(true);
                }

                break;

            case MotionEvent.ACTION_UP:
                LogUtils.error("delay", SearchJobForm4MapActivity.refreshDelay+"");
                // For example, if refreshDelay were 500, two releases 300 ms apart would keep the
                // click flag true, while 800 ms apart would clear it.
                if (Math.abs(lastTapTime - System.currentTimeMillis()) < SearchJobForm4MapActivity.refreshDelay) {
                    if(context instanceof SearchJobForm4MapActivity) {
                        ((SearchJobForm4MapActivity) context).setClickItem(true);
                    }
                } else {
                    if(context instanceof SearchJobForm4MapActivity) {
                        ((SearchJobForm4MapActivity) context).setClickItem(false);
                    }
                }

                lastTapTime = System.currentTimeMillis();
                break;
        }

        // The event is never consumed here, so the map beneath still receives every touch.
        return super.dispatchTouchEvent(ev);
    }
}
