/*
 * Keeps one app-wide Bundle that maps page keys to dirty counters, and broadcasts each new version
 * of it to subscribers. A BehaviorSubject seeded with an empty Bundle replays the latest Bundle to
 * each new subscriber. mLastPageRefresherEvent mirrors what was last emitted, so post can skip
 * repeats and the static helpers can build the next version from it.
 */
package com.m104.presentation.manager;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.m104.presentation.util.utilities.CommonUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public class PageRefresherManager {
    private static PageRefresherManager sInstance = new PageRefresherManager();

    private Subject<Bundle> mPageRefreshEventBus;
    private Bundle mLastPageRefresherEvent;

    private PageRefresherManager() {
        mLastPageRefresherEvent = new Bundle();
        // toSerialized makes concurrent onNext calls deliver one at a time.
        mPageRefreshEventBus = BehaviorSubject.createDefault( mLastPageRefresherEvent ).toSerialized();
    }

    public static PageRefresherManager getInstance() {
        return sInstance;
    }

    public void init( @NonNull Context context ) {
    }

    public void post( Bundle pageRefreshEvent ) {
        post( pageRefreshEvent, false );
    }

    /**
     * Unless alwaysPost is set, a Bundle equal to the last one is dropped without emitting. The
     * mirror is updated before onNext, so a subscriber reading getLastPagerRefresher sees the new
     * Bundle.
     */
    public void post( Bundle pageRefreshEvent, boolean alwaysPost ) {
        if( !alwaysPost &&
                CommonUtil.equalBundles( mLastPageRefresherEvent, pageRefreshEvent ) )
            return;

        mLastPageRefresherEvent = pageRefreshEvent;
        mPageRefreshEventBus.onNext( pageRefreshEvent );
    }

    public Observable<Bundle> getPageRefresherObservable() {
        return mPageRefreshEventBus;
    }

    public Bundle getLastPagerRefresher() {
        return mLastPageRefresherEvent;
    }

    public static void markPageDirty( String key ) {
        PageRefresherManager pgm = PageRefresherManager.getInstance();
        // This copies the last Bundle rather than editing it, so the Bundle already emitted stays
        // as it was. Example: an absent key reads 0 and is posted as 1, and a second call posts 2.
        Bundle bExtra = new Bundle( pgm.mLastPageRefresherEvent );
        int iVersion = pgm.mLastPageRefresherEvent.getInt( key, 0 );
        bExtra.putInt( key, iVersion + 1 );
        pgm.post( bExtra );
    }

    public static void clearPageDirty( String key ) {
        PageRefresherManager pgm = PageRefresherManager.getInstance();
        Bundle bExtra = new Bundle( pgm.mLastPageRefresherEvent );
        bExtra.remove( key );
        pgm.post( bExtra );
    }

    public static boolean isRequireRefresh( String key ) {
        PageRefresherManager pgm = PageRefresherManager.getInstance();
        int iPageVer = pgm.mLastPageRefresherEvent.getInt( key, 0 );
        // Any counter above 0 means the page needs a refresh; clearPageDirty removes the key,
        // which then reads back as 0.
        return iPageVer > 0;
    }
}
