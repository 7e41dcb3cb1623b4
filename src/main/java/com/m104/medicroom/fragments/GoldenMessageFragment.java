/*
 * An overlay that pages through a list of gold messages, with auto-scroll and a close countdown.
 * newInstance stores the list in the arguments. onViewCreated binds the views, and setupViewPager
 * builds the adapter, sizes the pager by screen width, starts auto-scroll and starts the
 * countdown. The countdown is a Runnable reposted on a Handler created with the fragment. Tapping
 * the countdown text pauses scrolling, removes the fragment and forwards the click to the
 * OnClickCallback.
 */
package com.m104.medicroom.fragments;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m104.R;
import com.m104.customview.GoldenMessageViewPager;
import com.m104.medicroom.models.GoldMessageModel;

import java.util.ArrayList;

import unnamed.ViewUtils2;
import unnamed.DisplayMetricsUtils;
import unnamed.FragmentHelper;
import unnamed.LogUtils;

/**
 * 顯示所有的金句
 */
public class GoldenMessageFragment extends Fragment implements View.OnClickListener {

    /**
     * 金句視窗的外層，也就是所有元件的容器
     */
    private LinearLayout container;
    /**
     * 顯示所有金句的 pager
     */
    private GoldenMessageViewPager viewPager;
    /**
     * Created once per fragment instance and reused when the view is rebuilt.
     */
    private GoldenMessageViewPager.GoldenMessageAdapter adapter;
    /**
     * 用來顯示倒數時間的 TextView
     */
    private TextView countdownText;

    // 60 秒作為預設的倒數長度
    private int countdown;
    // 用來計時的 handler
    private Handler handler = new Handler();
    private boolean initialized;

    protected View rootView;
    private OnClickCallback listener;

    public interface OnClickCallback {
        void onViewClicked(View view);
    }

    public interface OnDismissListener {
        void onClose();
    }

    public static GoldenMessageFragment newInstance(ArrayList<GoldMessageModel> list) {
        GoldenMessageFragment fragment = new GoldenMessageFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_golden_msg, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initialized = false;
        bindViews(view);
        setupViewPager();
    }

    private void bindViews(View view) {
        container = (LinearLayout) view.findViewById(R.id.goldenframe);
        viewPager = (GoldenMessageViewPager) view.findViewById(R.id.golden_pager);
        countdownText = (TextView) view.findViewById(R.id.txt_close);
    }

    private void setupViewPager() {
        int padding = 15;
        ArrayList<GoldMessageModel> list = getArguments().getParcelableArrayList("list");
        if (adapter == null) {
            adapter = new GoldenMessageViewPager.GoldenMessageAdapter(getActivity(), list);
        }

        // 中間位置
        int midPosition = 50 - 50 % adapter.getMessageCount();

        int side;
        try {
            int screenWidth = DisplayMetricsUtils.getScreenWidth(getActivity());
            LogUtils.debug("screenWidth: " + screenWidth);
            // Wide screens get a side value of 50 and a margin value of 15. Narrower screens, and
            // any failure reading the width, get 15 and 8.
            if (screenWidth > 480 /* 2X screen */) {
                side = 50;
            } else {
                side = 15;
                padding = 8;
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
            side = 15;
            padding = 8;
        }

        float mDensityDpi = ViewUtils2.getDensity(getActivity());
        // Both values are scaled by ViewUtils2.getDensity; for example, a factor of 2 turns a side
        // of 50 into 100 pixels and a margin of 15 into 30.
        int sidePixel = (int) (side * mDensityDpi);
        // set adapter
        viewPager.setAdapter(adapter);
        viewPager.setPadding(sidePixel, sidePixel, sidePixel, 0);
        // The offscreen limit and disabled clipping let neighbouring pages draw into the padded
        // side areas.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setClipChildren(false);
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin((int) (padding * mDensityDpi));
        viewPager.setCurrentItem(midPosition);
        // Auto-scroll is started only when the pager reports that it is stopped.
        if (viewPager.isStopped()) {
            viewPager.startAutoScroll(20000L);
        }
        // consume touches on the container
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        countdownText.setOnClickListener(this);
        startCountdown();
    }

    @Override
    public void onClick(View v) {
        // The countdown is not removed here; countdownTask stops reposting itself once isAdded()
        // turns false after removal.
        viewPager.pauseAutoScroll();
        FragmentHelper.removeFragment(this);
        if (listener != null) {
            listener.onViewClicked(v);
        }
    }

    public void setListener(OnClickCallback callback) {
        listener = callback;
    }

    /**
     * 倒數計時機制
     */
    public void startCountdown() {
        // Pending posts are removed before reposting, so a restart begins a single chain from 60
        // instead of running two.
        countdown = 60;
        handler.removeCallbacks(countdownTask);
        handler.postDelayed(countdownTask, 0L);
    }

    public void stopCountdown() {
        handler.removeCallbacks(countdownTask);
    }

    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (!isAdded()) {
                return;
            }
            // The string depends on the remaining time: 60 to 51 use golden_countdown, 50 to 41
            // golden_countdown2, 40 to 21 golden_countdown3, and 20 and below golden_countdown4.
            // Post-decrement shows the value before lowering it, so the first tick shows 60.
            if (countdown > 50) {
                countdownText.setText(getString(R.string.golden_countdown, countdown--));
            } else if (countdown > 40) {
                countdownText.setText(getString(R.string.golden_countdown2, countdown--));
            } else if (countdown > 20) {
                countdownText.setText(getString(R.string.golden_countdown3, countdown--));
            } else {
                countdownText.setText(getString(R.string.golden_countdown4, countdown));
                // Clamped at 0, so once 0 is reached the text keeps showing 0 while the task keeps
                // reposting.
                countdown = (countdown - 1) >= 0 ? (countdown - 1) : 0;
            }
            // Reposts every 950 ms until stopCountdown removes it or the fragment is no longer
            // added.
            handler.postDelayed(this, 950L);
        }
    };
}
