/*
 * Counts elapsed seconds. Each tick of a one-second interval adds one to timeCounter and pushes
 * the new count to timeEvent. pauseTimer disposes the current observer but keeps the count.
 * resumeTimer either carries on from that count with a fresh observer or, if the count is zero,
 * falls back to startTimer. stopTimer publishes the final count on timeEndEvent before it resets
 * to zero, so listeners should subscribe to timeEndEvent before they call stopTimer.
 */
package com.m104.presentation.util.rx;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/*
 * 1. 使用隨時 new 出來 （一般用於單一變數的時間計算）
 * 2. 每次反映都會回傳 time 給觀察者
 */
public class RxTimer {
	private long timeCounter = 0;
	private PublishSubject<Long> timeEvent = PublishSubject.create();
	private PublishSubject<Long> timeEndEvent = PublishSubject.create();
	private Observable<Long> timerObservable = Observable.interval(1, TimeUnit.SECONDS);
	private CompositeDisposable compositeDisposable = new CompositeDisposable();
	private DisposableObserver<Long> timerObserver = genTimerObserver();

	RxTimer() {
		getTimeEvent().doOnSubscribe(valueObserver -> getTimeEvent().onNext(timeCounter));
	}

	private DisposableObserver<Long> genTimerObserver() {
		return new DisposableObserver<Long>() {
			@Override
			public void onNext(Long aLong) {
				// Runs once per interval tick, so after 5 ticks subscribers of timeEvent have
				// received 1, 2, 3, 4, 5.
				timeCounter = timeCounter + 1;
				getTimeEvent().onNext(timeCounter);
			}

			@Override
			public void onError(Throwable e) {
				// do nothing
			}

			@Override
			public void onComplete() {
				// do nothing
			}
		};
	}

	public void startTimer() {
		initTimer();
		checkReGenTimerObserver();
		compositeDisposable.add(timerObservable
				.compose(RxSchedulers.io_main())
				.subscribeWith(timerObserver));
	}

	public void resumeTimer() {
		// A zero count means the timer never ticked or was reset, so a full start is the same as a
		// resume. Pausing before the first tick therefore restarts from zero.
		if (timeCounter == 0) {
			startTimer();
			return;
		}
		// A live observer means an interval subscription is still running, and subscribing again
		// would add a second tick per second.
		if (timerObserver != null && !timerObserver.isDisposed()) {
			return; // still running
		}

		// Drops the disposed subscription before adding the new one, so the composite does not
		// keep dead entries.
		compositeDisposable.clear();
		checkReGenTimerObserver();
		compositeDisposable.add(timerObservable
				.compose(RxSchedulers.io_main())
				.subscribeWith(timerObserver));
	}

	public void pauseTimer() {
		timerObserver.dispose();
	}

	public void initTimer() {
		pauseTimer();
		timeCounter = 0;
		compositeDisposable.clear();
	}

	public void stopTimer() {
		pauseTimer();
		// Emits before the reset so listeners get the real total, for example 42 after 42 ticks,
		// rather than 0.
		getTimeEndEvent().onNext(timeCounter);
		timeCounter = 0;
		compositeDisposable.clear();
	}

	public PublishSubject<Long> getTimeEvent() {
		return timeEvent;
	}

	public PublishSubject<Long> getTimeEndEvent() {
		return timeEndEvent;
	}

	/**
	 * A DisposableObserver stays disposed once disposed and cannot be subscribed again, so a new
	 * one is built, while a live one is kept.
	 */
	private void checkReGenTimerObserver() {
		if (timerObserver != null && !timerObserver.isDisposed()) {
			return;
		}
		timerObserver = genTimerObserver();
	}

	public long getTimeCounter() {
		return timeCounter;
	}
}
