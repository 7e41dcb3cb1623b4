/*
 * Process-wide singleton that runs tagged repeating ticks on android Handlers. It counts each tick
 * and, once the count passes a target, runs a callback and tears the tag down. startDelay picks or
 * creates the tag's Handler, genRunnable attaches an InnerRunnable to the tag's Counter and
 * records it, and each run either reposts itself after interval or, once over, fires and calls
 * stop(tag). The three maps are keyed by tag, and every public method locks the single instance.
 */
package com.m104.presentation.feature.medicroom.helpers;

import android.os.Handler;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public final class ChronographHelper {

	private final Map<String, Runnable> mRunMap = Collections.synchronizedMap(new HashMap<String, Runnable>());
	private final Map<String, Counter> mCounterMap = Collections.synchronizedMap(new HashMap<String, Counter>());
	private final Map<String, Handler> mHandlerMap = Collections.synchronizedMap(new HashMap<String, Handler>());

	private ChronographHelper() {
	}

	public static ChronographHelper newInstance() {
		// Always returns the same shared instance; nothing new is created here.
		return InnerHelper.sHelper;
	}

	public void start(String tag, Runnable run, long interval) {
		// With target 0 the callback fires on the first tick: count becomes 1, and 0 < 1 is over.
		start(tag, run, interval, 0);
	}

	private Runnable genRunnable(Handler handler, String tag, Runnable run, long interval, int target) {

		synchronized (InnerHelper.sHelper) {
			Counter counter = new Counter(target);

			// An existing counter for the tag is reused, so starting a tag again without stop
			// continues the old count. The earlier InnerRunnable stays posted on the handler even
			// though mRunMap now points to the new one.
			if (!mCounterMap.containsKey(tag)) {
				mCounterMap.put(tag, counter);
			}

			Counter ct = mCounterMap.get(tag);

			InnerRunnable ir = new InnerRunnable(handler, tag, run, ct, interval);
			ir.start();
			mRunMap.put(tag, ir);

			return ir;
		}
	}

	public void startDelay(String tag, Runnable run, long interval, int target, long delayTime) {

		synchronized (InnerHelper.sHelper) {

			Handler handler = mHandlerMap.get(tag);
			if (handler == null) {
				// new Handler() binds to the calling thread's Looper, so this must be called on a
				// Looper thread, and every tick runs on that thread.
				handler = new Handler();
				mHandlerMap.put(tag, handler);
			}

			// The first tick runs after delayTime; later ticks are reposted by run every interval.
			handler.postDelayed(genRunnable(handler, tag, run, interval, target), delayTime);
		}
	}

	public void start(String tag, Runnable run, long interval, int target) {

		synchronized (InnerHelper.sHelper) {

			startDelay(tag, run, interval, target, 0);
		}
	}

	public void stopThenStart(String tag, Runnable run, long interval, int target) {

		synchronized (InnerHelper.sHelper) {
			// Stopping first drops the tag's counter, so the restart counts from zero instead of
			// resuming.
			stop(tag);
			start(tag, run, interval, target);
		}
	}

	public void stop(String tag) {

		synchronized (InnerHelper.sHelper) {

			if (mCounterMap.containsKey(tag)) {
				mCounterMap.remove(tag);
			}

			if (mRunMap.containsKey(tag)) {
				Runnable run = mRunMap.remove(tag);

				// The runnable is marked stopped and unposted before destroy nulls its references,
				// so a tick already queued sees _IsStop and exits without touching the nulled
				// counter.
				if (run instanceof InnerRunnable) {
					((InnerRunnable) run).stop();
					Handler handler = mHandlerMap.remove(tag);

					if (handler != null)
						handler.removeCallbacks(run);

					((InnerRunnable) run).destroy();
				}
			}
		}
	}

	public int count(String tag) {

		synchronized (InnerHelper.sHelper) {

			if (mRunMap.containsKey(tag)) {
				Runnable run = mRunMap.get(tag);

				if (run instanceof InnerRunnable) {
					return ((InnerRunnable) run).count();
				}
			}

			// -1 means no runnable is recorded for the tag, the same value a destroyed runnable
			// reports.
			return -1;
		}
	}

	private static class InnerHelper {
		public static volatile ChronographHelper sHelper = new ChronographHelper();
	}

	private static class InnerRunnable implements Runnable {

		private boolean _IsStop;
		private Runnable _Runnable;
		private Counter _Counter;
		private final String _Tag;
		private final long _Interval;
		private Handler _Handler;

		public InnerRunnable(Handler handler, String tag, Runnable run, Counter ct, long interval) {

			_Runnable = run;
			_Counter = ct;
			_Tag = tag;
			_Interval = interval;
			_Handler = handler;
		}

		public void start() {
			_IsStop = false;
		}

		public void stop() {
			_IsStop = true;
		}

		public boolean isStop() {
			return _IsStop;
		}

		public int count() {
			return (_Counter != null) ? _Counter.count : -1;
		}

		@Override
		public void run() {

			if (_IsStop) {
				if (_Handler != null) {
					_Handler.removeCallbacks(this);
				}
			} else {
				// Example with target 3: ticks one to three bring count to 3 and repost, and on
				// the fourth tick count 4 exceeds 3, so the callback runs.
				_Counter.increase();
				Timber.d("now count: " + _Counter.now() + "; TAG = " + _Tag);
				if (_Counter.isOver()) {
					_IsStop = true;

					if (_Runnable != null) {
						_Runnable.run();
					}

					if (_Handler != null) {
						_Handler.removeCallbacks(this);
					}

					// Runs on the handler thread and takes the singleton lock, clearing this tag's
					// entries from all three maps.
					ChronographHelper.newInstance().stop(_Tag);

				} else {

					if (_Handler != null) {
						_Handler.postDelayed(this, _Interval);
					}
				}
			}
		}

		public void destroy() {
			_Runnable = null;
			_Handler = null;
			_Counter = null;
		}
	}

	private static class Counter {

		private int target;
		private int count;

		public Counter(int target) {

			this.target = target;
		}

		public void increase() {
			count++;
		}

		public int now() {
			return count;
		}

		public boolean isOver() {

			// A counter that has not ticked is never over, whatever the target.
			if (count == 0) {
				return false;
			} else {
				return target < count;
			}
		}
	}
}
