/*
 * Shows the given views as ViewPager pages with one indicator ImageView per page, and marks the
 * current page by disabling its indicator. Auto-scroll runs through a Handler that posts
 * autoScrollTask every intervalMillis and wraps back to the first page; nothing starts it until
 * resumeAutoScroll is called. Touching the pager or clicking another indicator pauses it again.
 * The timer, the indicator clicks and the page listener all share currentIndex, and after setup
 * every page change updates the indicators in onPageSelected and is forwarded to the
 * PageChangeListener. destroy detaches the adapter and nulls the lists, after which any method
 * that reads views or indicators throws NullPointerException.
 */
package unnamed;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播组件
 */
@SuppressLint("InflateParams")
public class ImageCarousel {
	private Context context;
	private LayoutInflater inflater;
	private View rootView;

	private ViewPager viewPager;
	private List<View> views = new ArrayList<View>();
	private int intervalMillis;

	private ImageView[] indicators;
	private int currentIndex = 0;//当前广告的索引值
	private boolean autoScroll = false;
	private boolean paused = false;
	private boolean scrollable = false;//是否可滚动
	/**
	 * running guards against starting or stopping twice, while paused keeps a task that is already
	 * running from posting itself again.
	 */
	private boolean running = false;


	/**
	 * 自动滚动：每次向后滚动一个，未暂停时继续排程下一次
	 */
	private Handler handler = new Handler();

	/**
	 * With 3 pages and currentIndex at 2, the index wraps to 0. setCurrentItem fires
	 * onPageSelected, which updates the indicators.
	 */
	private final Runnable autoScrollTask = new Runnable() {
		public void run() {
			currentIndex++;
			if (currentIndex >= indicators.length) {
				currentIndex = 0;
			}
			viewPager.setCurrentItem(currentIndex);
			if (!paused) {
				handler.postDelayed(this, intervalMillis);
			}
		}
	};


	public ImageCarousel(Context context, List<View> views, int intervalMillis) {
		this(context, views, intervalMillis, false);
	}

	public ImageCarousel(Context context, List<View> views, int intervalMillis, boolean isRandom) {
		this.context = context;
		// The list is copied, so later changes to the caller's list do not change the pages.
		this.views = new ArrayList<View>(views);
		this.intervalMillis = intervalMillis;
		this.inflater = LayoutInflater.from(context);
		if (isRandom && views != null) {
			//随机设置Indicator起始
			this.currentIndex = (int) (Math.random() * views.size());
		}
		inflateView();
	}

	private View inflateView() {
		rootView = inflater.inflate(R.layout.widget_carousel, null);
		viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
		LinearLayout indicatorGroup = (LinearLayout) rootView.findViewById(R.id.indicator_group);

		//设置Adapter
		viewPager.setAdapter(new BannerPagerAdapter(views));
		// Indicators match pages one to one by index.
		indicators = new ImageView[views.size()];
		setupIndicators(indicatorGroup);
		return rootView;
	}

	/**
	 * 设置indicator及监听
	 */
	private void setupIndicators(LinearLayout indicatorGroup) {
		//设置indicator
		for (int i = 0; i < indicators.length; i++) {
			indicators[i] = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(10, 0, 10, 0);
			indicators[i].setLayoutParams(params);
			indicators[i].setPadding(5, 0, 5, 0);
			indicators[i].setBackgroundResource(R.drawable.ic_carousel_page);
			indicators[i].setEnabled(true);
			indicators[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tag set below holds the indicator's index. Clicking the current page
					// does nothing, while clicking another pauses the timer so it does not move on
					// right after the jump.
					int clickedPosition = (Integer) v.getTag();
					if (clickedPosition >= 0 && clickedPosition <= indicators.length - 1 && currentIndex != clickedPosition) {
						pauseAutoScroll();
						setCurrentIndicator(clickedPosition);
						if (viewPager != null) {
							viewPager.setCurrentItem(currentIndex);
						}
					}
				}
			});
			indicators[i].setTag(i);
		}

		if (indicators.length > 0) {
			//預設起始點
			indicators[this.currentIndex].setEnabled(false);
			viewPager.setCurrentItem(currentIndex);
		}

		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch, including a swipe, stops the timer, and it stays stopped until
				// resumeAutoScroll is called.
				pauseAutoScroll();
				return false; // return false 保持setLongClickable 和OnLongClickListener仍然有效
			}
		});

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (pageChangeListener != null) {
					pageChangeListener.onPageSelected2(position);
				}
				// Keeps currentIndex in step with swipes, so the timer continues from the page in
				// view.
				setCurrentIndicator(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (pageChangeListener != null) {
					pageChangeListener.onPageScrolled2(position, positionOffset, positionOffsetPixels);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (pageChangeListener != null) {
					pageChangeListener.onPageScrollStateChanged2(state);
				}
			}
		});
		//更新indicator
		for (ImageView indicator : indicators) {
			indicatorGroup.addView(indicator);
		}
	}

	/**
	 * 設置當前index
	 */
	private void setCurrentIndicator(int index) {
		// index must lie between 0 and length - 1, or indexing the array throws.
		for (int i = 0; i < indicators.length; i++) {
			indicators[i].setEnabled(true);
		}
		this.currentIndex = index;
		indicators[currentIndex].setEnabled(false);
	}

	public void pauseAutoScroll() {
		// With one page or none, no timer is ever started or stopped.
		if (views.size() > 1) {
			if (running) {
				paused = true;
				// Passing null clears every pending post on this handler, including a queued
				// autoScrollTask.
				handler.removeCallbacksAndMessages(null);
				LogUtils.error("stopTimer", "stopTimer");
				running = false;
			}
		}
	}

	public void resumeAutoScroll() {
		if (views.size() > 1) {
			if (!running) {
				paused = false;
				// Clearing first leaves at most one autoScrollTask queued, and the first move
				// comes after one full interval.
				handler.removeCallbacksAndMessages(null);
				handler.postDelayed(autoScrollTask, intervalMillis);
				LogUtils.error("startTimer", "startTimer");
				running = true;
			}
		}
	}


	public View getView() {
		return rootView;
	}

	/**
	 * 是否可以滚动
	 */
	public boolean isScrollable() {
		return scrollable;
	}

	/**
	 * 控制是否滚动
	 */
	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}


	public void destroy() {
		// The timer is stopped before the fields are nulled, so no queued task runs against them.
		pauseAutoScroll();
		viewPager.setAdapter(null);
		context = null;
		views.clear();
		views = null;
		indicators = null;
		inflater = null;
		for (int i = 0; i < ((ViewGroup) this.rootView).getChildCount(); i++) {
			View child = ((ViewGroup) this.rootView).getChildAt(i);
		}

	}

	public Object getTag() {
		// This root view tag is what ItemClickListener receives as its tag.
		return rootView.getTag();
	}

	public void setPageChangeListener(PageChangeListener pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}

	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	private PageChangeListener pageChangeListener;
	private ItemClickListener itemClickListener;

	public interface PageChangeListener {
		void onPageSelected2(int position);

		void onPageScrolled2(int position, float positionOffset, int positionOffsetPixels);

		void onPageScrollStateChanged2(int state);
	}

	public interface ItemClickListener {
		void onItemClick(Object tag, int position);

	}

	final class BannerPagerAdapter extends PagerAdapter {

		/**
		 * The adapter shares the carousel's list; destroy detaches the adapter before clearing it.
		 */
		private List<View> views = null;

		public BannerPagerAdapter(List<View> views) {
			this.views = views;
		}

		/**
		 * 移除一个给定位置的页面。适配器有责任从容器中删除这个视图。
		 *
		 * @param container 试图从中移除View的容器
		 * @param position  视图在几个数据集中的位置
		 * @param object    位置的关键字
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		/**
		 * 结束页面更新事务
		 *
		 * @param container 容器
		 */
		@Override
		public void finishUpdate(View container) {
		}

		/**
		 * 返回数据多少条数
		 *
		 * @return 总条数
		 */
		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			// The listener is set each time the page is created and carries that page's position.
			// getTag here is the carousel's, since neither the listener nor the adapter defines
			// one.
			views.get(position).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemClickListener != null) {
						itemClickListener.onItemClick(getTag(), position);
					}
				}
			});
			((ViewPager) container).addView(views.get(position), 0);
			// The page view itself is the key, which is why isViewFromObject compares identity.
			return views.get(position);
		}

		/**
		 * 判断页面是否来自对象
		 *
		 * @param view   视图
		 * @param object 关键字
		 * @return 是否一样
		 */
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, so there is nothing for restoreState to restore.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}
}
