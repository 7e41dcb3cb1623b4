/*
 * Builds a self-rotating pager from views the caller supplies, with a row of dot indicators under
 * it, and hands the inflated root to the caller through getView. The constructor inflates the
 * layout, attaches an adapter over the same view list and creates one dot per view. The selected
 * index mCurSel is shared by the timer runnable, the dot click handlers and the page-change
 * callback, and each of them keeps the disabled dot in step with the shown page. The caller must
 * call startTimer to begin rotation; any touch on the pager stops it, and nothing here restarts
 * it. After release the object must not be used.
 */
package com.m104.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.m104.R;
import unnamed.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * viewpager，一般用於adview广告
 *
 */
@SuppressLint("InflateParams")
public class AdViewPagerWrapper {
	
	/**
	 * Receives the wrapper's tag and the page index when a page view is clicked; while null, page
	 * clicks do nothing.
	 */
	private OnViewClickListener onViewClickListener;

	/**
	 * Holds the caller's own list, also shared with the adapter; its size sets both the page count
	 * and the dot count.
	 */
	private List<View> advPics = new ArrayList<View>();
	/**
	 * advPager:轮播用的viewpager
	 */
	private ViewPager advPager;

	/**
	 * One dot per page at the same index; the selected dot is the only one with setEnabled(false).
	 */
	private ImageView[] mImageViews;
	/**
	 * mCurSel:mImageViews數組下標
	 */
	private int mCurSel = 0;

	private boolean isTouch = false;

	/**
	 * isKill:是否停止轮播
	 */
	private boolean isKill = false;

	/**
	 * isShow:是否display
	 */
	private boolean isShow = false;

	/**
	 * startTimer:是否正在启动轮播
	 */
	private boolean startTimer = false;

	/**
	 * The no-argument Handler binds to the Looper of the constructing thread, so the wrapper has
	 * to be built on a thread that has one, normally the UI thread.
	 */
	private Handler mHandlerTime = new Handler();

	/**
	 * delayTime:间隔时间，單位毫秒
	 */
	private int delayTime;

	/**
	 * Each tick moves one page forward and wraps to the start; with 3 views, mCurSel goes 2 to 3,
	 * is reset to 0, and page 0 is shown.
	 */
	private final Runnable timerRun = new Runnable() {
		@Override
		public void run() {
			mCurSel++;
			if (mCurSel >= mImageViews.length)
				mCurSel = 0;

			// Showing the page fires onPageSelected, which runs changeViewPager and moves the
			// disabled dot.
			advPager.setCurrentItem(mCurSel);
			LogUtils.error("mCurSel", mCurSel + "");
			if (!isKill) {
				// Re-posts itself, so one post keeps the rotation going until stopTimer sets
				// isKill.
				mHandlerTime.postDelayed(this, delayTime);
			}
		}
	};

	private LayoutInflater inflater;
	
	private View adpagerView;
	private Context context;
	
	private IOnPageChangeListener IonPageChangeListener;
	
	/**
	 * 
	 * @param context 所屬Context
	 * @param advPics 輪播的View列表
	 * @param delayTime 輪播間隔時間，單位毫秒
	 * @param isRandom 是否隨機啓始的圖片
	 */
	public AdViewPagerWrapper(Context context, List<View> advPics, int delayTime, boolean isRandom) {
		this.context = context;
		this.advPics = advPics;
		this.delayTime = delayTime;
		this.inflater = LayoutInflater.from(context);
		// Math.random() is below 1, so the index stays in 0..size-1; with 4 views and 0.8 it is 3.
		// An empty list yields 0.
		if(isRandom && advPics != null) {
			mCurSel = (int)(Math.random() * advPics.size()); //0 ~ size-1 的随机下標
		}
		// Runs after mCurSel is chosen so that the first page and first disabled dot use the
		// random start.
		initViewPager();
	}
	
	public AdViewPagerWrapper(Context context, List<View> advPics, int delayTime) {
		this(context, advPics, delayTime, false);
	}

	private View initViewPager() {
		// Inflated without a parent, so the root's layout params apply only once the caller adds
		// the view to a container.
		adpagerView = inflater.inflate(R.layout.adviewpager, null);
		advPager = (ViewPager) adpagerView.findViewById(R.id.pager);
		LinearLayout botLineadLayout = (LinearLayout) adpagerView
				.findViewById(R.id.botLineadLayout);
		advPager.setAdapter(new AdvAdapter(advPics));
		
		// A null advPics throws NullPointerException here, even though the random-start check
		// above allows null.
		mImageViews = new ImageView[advPics.size()];
		
		// 添加viewpager幫助圓點
		setViewPagerIndicator(botLineadLayout);

		return adpagerView;
	}
	
	/**
	 * 添加viewpager圓點幫助
	 * 
	 * @param botLineadLayout
	 *            :放mImageViews數組的線性布局
	 */
	private void setViewPagerIndicator(LinearLayout botLineadLayout) {
		// 循环加入底部圆点
		for (int i = 0; i < mImageViews.length; i++) {
			mImageViews[i] = new ImageView(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// setMargins takes pixels, so the dot spacing does not scale with screen density.
			lp.setMargins(10, 0, 10, 0);

			mImageViews[i].setLayoutParams(lp);

			mImageViews[i].setPadding(5, 0, 5, 0);
			mImageViews[i].setBackgroundResource(R.drawable.dot_style);
			
			mImageViews[i].setEnabled(true);
			mImageViews[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads back the dot index stored by setTag below.
					int pos = (Integer) v.getTag();
					// Ignores taps on the dot that is already selected.
					if (pos >= 0 && pos <= mImageViews.length - 1
							&& mCurSel != pos) {
						// Stops rotation first so that the timer does not move away from the page
						// the user picked.
						stopTimer();
						// Updates mCurSel before the next line uses it; the resulting
						// onPageSelected repeats the update with the same value.
						changeViewPager(pos);
						if (advPager != null) {
							advPager.setCurrentItem(mCurSel);
						}
					}
				}
			});
			mImageViews[i].setTag(i);
		}
		// 設置選中的哪一個
		if (mImageViews.length > 0) {
			// The length check keeps an empty list from indexing the array.
			mImageViews[mCurSel].setEnabled(false);

			advPager.setCurrentItem(mCurSel);
		}
		advPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the touch to the ViewPager, so swiping still works while
				// rotation stops.
				stopTimer();
				return false;
			}
		});
		advPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if(IonPageChangeListener != null) {
					IonPageChangeListener.onPageSelected(position);
				}
				// Forwards the event first, then moves the disabled dot to the new page.
				changeViewPager(position);
			}

			@Override
			public void onPageScrolled(int position, float arg1, int arg2) {
				if(IonPageChangeListener != null) {
					IonPageChangeListener.onPageScrolled(position, arg1, arg2);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if(IonPageChangeListener != null) {
					IonPageChangeListener.onPageScrollStateChanged(state);
				}
			}
		});

		// 将图片布局加入到布局文件中
		for (ImageView imageview : mImageViews) {
			botLineadLayout.addView(imageview);
		}
	}

	/**
	 * changeViewPager：更新viewparger。修改imageviews數組状态
	 * 
	 * @param mCurSel
	 */
	private void changeViewPager(int mCurSel) {
		LogUtils.error("PageChangeListener", mCurSel+"");
		// Clears every dot and then disables only the new one; the index must lie within
		// 0..length-1.
		for (int i = 0; i < mImageViews.length; i++) {
			mImageViews[i].setEnabled(true);
		}
		this.mCurSel = mCurSel;
		mImageViews[mCurSel].setEnabled(false);
	}

	/**
	 * stopTimer:停止viewpager滑動
	 */
	public void stopTimer() {
		// With one view or none, rotation never starts, so stop has nothing to cancel.
		if (advPics.size() > 1 && startTimer) {
			// isKill also keeps a tick that is already running from posting the next one.
			isKill = true;
			mHandlerTime.removeCallbacks(timerRun);
			LogUtils.error("stopTimer", "stopTimer");
			startTimer = false;
		}
	}

	/**
	 * startTimer:開始viewpager自動滑動
	 */
	public void startTimer() {
		if (advPics.size() > 1 && startTimer == false) {
			isKill = false;
			// Removing any pending tick first leaves at most one queued; the first page change
			// comes after delayTime, not at once.
			mHandlerTime.removeCallbacks(timerRun);
			mHandlerTime.postDelayed(timerRun, delayTime);
			LogUtils.error("startTimer", "startTimer");
			startTimer = true;
		}
	}
	
	public View getView() {
		return adpagerView;
	}
	
	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}
	
	public void release() {
		stopTimer();
		
		context = null;
		// This empties the list object the caller passed in, because the field holds that same
		// reference.
		advPics.clear();
		advPics = null;
		
		mImageViews = null;
		inflater = null;
		
		for(int i=0; i<((ViewGroup)adpagerView).getChildCount(); i++) {
			((ViewGroup)adpagerView).getChildAt(i);
		}
	}
	
	/* 继承PagerAdapter来实现一个简单的图片轮换 */
	private final class AdvAdapter extends PagerAdapter {
		private List<View> views = null;

		public AdvAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(views.get(arg1));
		}

		@Override
		public void finishUpdate(View arg0) {}
		@Override
		public int getCount() {
			return views.size();
		}
		@Override
		public Object instantiateItem(View arg0, int arg1) {

			// The listener is set again each time the page is instantiated; it reports the
			// wrapper's current tag and the page position.
			views.get(arg1).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(onViewClickListener != null) {
						onViewClickListener.onViewClick(getTag(), arg1);
					}
				}
			});
			
			((ViewPager) arg0).addView(views.get(arg1), 0);
			// The view itself is the page key, which isViewFromObject compares by identity.
			return views.get(arg1);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {}

		@Override
		public Parcelable saveState() {
			// No state is saved, so the pager keeps no adapter state across restores.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {}

	}
	
	/**
	 * Stored on the root view; the same value is passed to onViewClick.
	 */
	public void setTag(Object obj) {
		adpagerView.setTag(obj);
	}
	
	public Object getTag() {
		return adpagerView.getTag();
	}
	
	public void setOnPageChangeListener(IOnPageChangeListener IonPageChangeListener) {
		this.IonPageChangeListener  = IonPageChangeListener;
	}
	
	public interface IOnPageChangeListener {
		public void onPageSelected(int position);
		public void onPageScrolled(int position, float arg1, int arg2);
		public void onPageScrollStateChanged(int state);
	}
	
	public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
		this.onViewClickListener  = onViewClickListener;
	}
	
	public interface OnViewClickListener {
		public void onViewClick(Object obj, int position);
	}
}
