/*
 * Counts up a waiting time in seconds and shows it as a formatted string under a title. The layout
 * and its TickRunnable share one ElapsedClock. start posts the runnable, which ticks the clock,
 * redraws through setTime and reposts itself every second until stop removes it. setTime can also
 * be called directly to move the shared clock to a given value.
 */
package com.m104.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m104.MainApp;
import com.m104.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import unnamed.ViewUtils;

public class TimerLayout extends RelativeLayout {
    private TextView titleView;
    private TextView timeView;

    private TickRunnable ticker;
    private Clock clock;

    public TimerLayout(Context context) {
        super(context);
        initViews(context);
    }

    public TimerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TimerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View v = inflate(context, R.layout.medic_room_waitting_layout, this);
        timeView = ViewUtils.findView(v, R.id.timeView);
        clock = new ElapsedClock(0);
        ticker = new TickRunnable(this, clock);
        titleView = ViewUtils.findView(v, R.id.titleView);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setTime(long time) {
        clock.setElapsed(time);
        // Writes the value into the shared clock, so the next tick continues counting from it.
        timeView.setText(MainApp.getInstance().getString(R.string.waiting_time, formatTime(time)));
    }

    public long getTime() {
        return clock.getElapsed();
    }

    /**
     * 將秒數轉為時間字串
     */
    private String formatTime(long time) {
        // Example: 3725 seconds gives d=0, h=1, m=2, s=5 and the string "1:02:05"; 65 gives
        // "01:05". Days and hours appear only when non-zero and are not zero-padded.
        int d = (int) (time / (60 * 60 * 24)); // 天
        int dRemain = (int) (time % (60 * 60 * 24));

        int h = dRemain / (60 * 60); // 小時
        int hRemain = dRemain % (60 * 60);

        int m = hRemain / 60; // 分鐘
        int s = hRemain % 60; // 秒

        StringBuffer sb = new StringBuffer();
        if (d > 0) {
            sb.append(d).append(":");
        }

        if (h > 0) {
            sb.append(h).append(":");
        }

        if (m >= 0) {
            // m / 10 == 0 means a single digit, so a leading 0 is appended; the same check pads
            // the seconds below.
            if (m / 10 == 0) {
                sb.append(m / 10);
            }
            sb.append(m).append(":");
        }

        if (s / 10 == 0) {
            sb.append(s / 10);
        }
        sb.append(s);
        return sb.toString();
    }

    public void start() {
        // The first run happens right away, so the clock advances by one as soon as the timer
        // starts.
        post(ticker);
    }

    public void stop() {
        removeCallbacks(ticker);
    }

    static class ElapsedClock implements Clock {
        private long elapsed;

        public ElapsedClock(long elapsed) {
            this.elapsed = elapsed;
        }

        @Override
        public void setElapsed(long elapsed) {
            this.elapsed = elapsed;
        }

        @Override
        public long getElapsed() {
            return this.elapsed;
        }

        @Override
        public void tick() {
            elapsed++;
        }
    }

    static class TickRunnable implements Runnable {
        private Reference<TimerLayout> viewRef;
        private Clock clock;

        public TickRunnable(TimerLayout view, Clock clock) {
            // A weak reference lets the view be collected while a callback is still queued; once
            // the view is gone, the runnable stops reposting.
            viewRef = new WeakReference<>(view);
            this.clock = clock;
        }

        @Override
        public void run() {
            clock.tick();
            TimerLayout view = viewRef.get();
            if (view != null) {
                view.setTime(clock.getElapsed());
                view.postDelayed(this, 1000);
            }
        }
    }

    public interface Clock {
        void setElapsed(long elapsed);

        long getElapsed();

        void tick();
    }

}
