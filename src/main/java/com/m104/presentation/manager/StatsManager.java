/*
 * Tracks how long the app stays in the foreground and reports it. onResume stamps a monotonic
 * start time, and onPause adds the elapsed time to today's running total and folds it into a
 * rolling comma-separated list of per-day minutes in SharedPreferences. Each resume also sends, at
 * most once per calendar day, a FirebaseAnalytics event built from that list plus five values read
 * from a content provider, and it checks whether device info changed since the last upload. init
 * must run first, because it supplies the context, preferences, Gson and analytics handle that the
 * other paths need.
 */
package com.m104.presentation.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.app_core.view.utils.SecurityObscuredState;
import com.m104.presentation.data.UserEvent;
import com.m104.presentation.domain.function.user.interactor.UploadUserDeviceInfo;
import com.m104.presentation.domain.model.DeviceInfo;
import com.m104.presentation.feature.firebase_analytics.FAHelper;
import com.m104.presentation.firebase.analytics.FADef;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.util.rx.RxAsyncTask;
import com.m104.presentation.util.utilities.PackageUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class StatsManager implements DefaultLifecycleObserver {
    private static StatsManager sInstance = new StatsManager();

    private static final String PREF_NAME = "m104stats";
    /**
     * This total is reset to 0 when onPause sees that a new day has begun.
     */
    private static final String KEY_LAST_RECORD_VAlUE = "last_record_value"; // save today milliseconds
    /**
     * Holds per-day minutes, oldest first, with -1 for days without use, capped at MAX_PREV_COUNT
     * entries.
     */
    private static final String KEY_LAST_X_RECORD = "last_X_records";
    /**
     * Holds the wall-clock millis of the last pause; onPause checks it against today to decide
     * whether a new day began.
     */
    private static final String KEY_LAST_RECORD_DATE = "last_record_date"; // save date for today
    /**
     * Wall-clock time the daily analytics event was last sent, which limits sending to once per
     * calendar day.
     */
    private static final String KEY_LAST_FA_SENT_DATE = "last_fa_sent_date";
    private static final String KEY_DEVICE_INFO = "device_info";
    /**
     * Set only after an upload succeeds and never cleared in this class.
     */
    private static final String KEY_HAS_DEVICE_INFO_UPLOAD = "has_device_info_upload";
    private static final long ONE_MINUTE_MILLIS = 60 * 1000;
    private static final long ONE_DAY_MILLIS = 24 * 60 * ONE_MINUTE_MILLIS;
    /**
     * Cap on the rolling list, so it covers at most the last 30 recorded days.
     */
    private static final int MAX_PREV_COUNT = 30;

    private Context mContext;
    private FirebaseAnalytics mFirebaseAnalytics;
    private SharedPreferences mStatsSp;
    private Gson mGson;

    @Inject UploadUserDeviceInfo mUploadUserDeviceInfoUseCase;
    private Disposable mFALogDisposable;
    /**
     * 0 means onResume has not run yet, and onPause then skips recording.
     */
    private long foregroundStartTime = 0;
    private Disposable mDeviceInfoCheckDisposable;
    private Disposable mDeviceInfoUploadDisposable;

    /**
     * Until this runs, mStatsSp and mContext are null, so onPause and logDailyFA return early.
     */
    public void init( Context context, FirebaseAnalytics fa ) {
        mContext = context;
        mGson = new Gson();
        mFirebaseAnalytics = fa;
        mStatsSp = context.getSharedPreferences( PREF_NAME, Context.MODE_PRIVATE );
        recordDeviceInfo();
    }

    public static StatsManager getInstance() {
        return sInstance;
    }

    @Override
    public void onResume( @NonNull LifecycleOwner owner ) {
        // elapsedRealtime is monotonic, so changing the device clock does not distort the measured
        // session length.
        foregroundStartTime = SystemClock.elapsedRealtime();
        logDailyFA( mFirebaseAnalytics ); // call every time app onResume, but it only send one fa once a day every user
        recordDeviceInfo();
        SecurityObscuredState.setAppResumed( true );
    }

    @Override
    public void onPause( @NonNull LifecycleOwner owner ) {
        // No start time means no resume was seen, and no prefs means init has not run.
        if( foregroundStartTime == 0 || mStatsSp == null )
            return;

        long spentTime = SystemClock.elapsedRealtime() - foregroundStartTime;
        long lastUsageTimestamp = System.currentTimeMillis();
        String lastRecordValue = null;

        // The date defaults to now, so the very first pause counts as today and the gap loop is
        // skipped.
        long lastRecordDate = mStatsSp.getLong( KEY_LAST_RECORD_DATE, lastUsageTimestamp );
        long lastRecordTime = mStatsSp.getLong( KEY_LAST_RECORD_VAlUE, 0 );
        String prevRecords = mStatsSp.getString( KEY_LAST_X_RECORD, "" );

        // check if record the new day
        boolean modifyPrevious = lastRecordTime != 0;
        // A stored date in the future, for example after the clock was set back, discards the
        // whole history and restarts today's total from zero.
        if( lastRecordDate > lastUsageTimestamp ) {
            // last record is newer then now, error handle
            prevRecords = ""; // will calculate from the beginning
            lastRecordDate = lastUsageTimestamp;
            lastRecordTime = 0;
            modifyPrevious = false;
        }

        // add empty value(-1) for the gap
        int dayCount = 0;
        // Each missed day appends -1, moves the stored date on by 24 hours and zeroes the running
        // total; at most 101 values are appended. Example: with list "12,5", 5 minutes recorded
        // yesterday and 2 minutes spent now, one pass gives "12,5,-1", and the call below, with
        // modifyPrevious still true, overwrites that -1 with "2".
        while( !DateUtils.isToday( lastRecordDate ) ) {
            prevRecords = setRecordValue( prevRecords, -1, false );
            lastRecordDate += ONE_DAY_MILLIS;
            lastRecordTime = 0;
            // stop filling the gap after 100 days
            if( ++dayCount > 100 )
                break;
        }

        // With modifyPrevious the last entry is replaced, otherwise today's value is appended or
        // shifted in. Same-day example: a running total of 180000 ms plus 150000 ms spent is
        // 330000 ms, stored in the list as "5" after truncation.
        lastRecordValue = setRecordValue( prevRecords, lastRecordTime + spentTime, modifyPrevious );

        // The stored total stays in milliseconds while the list holds whole minutes; each key is
        // written by its own apply().
        mStatsSp.edit().putLong( KEY_LAST_RECORD_VAlUE, lastRecordTime + spentTime ).apply();
        mStatsSp.edit().putString( KEY_LAST_X_RECORD, lastRecordValue ).apply();
        mStatsSp.edit().putLong( KEY_LAST_RECORD_DATE, lastUsageTimestamp ).apply();

        Timber.i( "log stats - today total: %s\nlast x-days: %s", lastRecordTime + spentTime, lastRecordValue );
    }

    @Override
    public void onStop( @NonNull LifecycleOwner owner ) {
        DefaultLifecycleObserver.super.onStop( owner );
    }

    @Override
    public void onDestroy( @NonNull LifecycleOwner owner ) {
        // Relies on the injector having set the use case before the owner is destroyed.
        mUploadUserDeviceInfoUseCase.dispose();
    }

    /**
     * Builds and sends the daily event; the five extra strings come from the content provider, or
     * are all "N/A" when reading it fails.
     */
    private void logDailyFA( final FirebaseAnalytics fa, final String m104UsedMins, final String m104UsedDays, final String m104recordDays, final String m104UsageHistory, final String m104AverageInterval ) {
        String lastRecordValue = mStatsSp.getString( KEY_LAST_X_RECORD, "" );
        long lastFASentDate = mStatsSp.getLong( KEY_LAST_FA_SENT_DATE, 0 );

        // Once today's event is sent, later resumes on the same day send nothing more.
        if( DateUtils.isToday( lastFASentDate ) )
            return;

        String avgUsageDuration = "N/A";
        int usedMins = 0, usedDays = 0, recordDays = 0;
        if( !TextUtils.isEmpty( lastRecordValue ) ) {
            String[] vals = TextUtils.split( lastRecordValue, "," );
            if( vals != null && vals.length > 0 ) {
                for( int i = 0; i < vals.length; i++ ) {
                    // recordDays counts every entry, including -1 days, while usedDays and
                    // usedMins count only entries that parse as integers. Example: "10,-1,20"
                    // gives 3 recorded days, 2 used days and 30 minutes, an average of 15 and the
                    // bucket "11-20".
                    recordDays++;
                    if( vals[ i ] != null && !"-1".equals( vals[ i ] ) ) {
                        try {
                            usedMins += Integer.parseInt( vals[ i ] );
                            usedDays++;
                        } catch( NumberFormatException nfe ) {
                        }
                    }
                }

                double avgForAppUsage = (double) usedMins / usedDays;
                avgUsageDuration = transformInterval( avgForAppUsage );
            }
        }

        // The event name carries the average bucket, for example "daily_11-20".
        FAHelper.INSTANCE
                .withAttr( "used_mins", Integer.toString( usedMins ) )
                .withAttr( "used_days", Integer.toString( usedDays ) )
                .withAttr( "recorded_days", Integer.toString( recordDays ) )
                .withAttr( "usage_history", lastRecordValue )
                .withAttr( "m104_version", PackageUtil.getInstalledAppVersion( mContext, "com.m104" ) )
                .withAttr( "m104_used_mins", m104UsedMins )
                .withAttr( "m104_used_days", m104UsedDays )
                .withAttr( "m104_recorded_days", m104recordDays )
                .withAttr( "m104_usage_history", m104UsageHistory )
                .withAttr( "m104_average_interval", m104AverageInterval )
                .addLogClick( fa, FADef.Event.UserProfile, "daily_" + avgUsageDuration );

        // Paths that never reach this line leave the date unchanged, so the next resume tries
        // again.
        mStatsSp.edit().putLong( KEY_LAST_FA_SENT_DATE, System.currentTimeMillis() ).apply();
    }

    /**
     * Queries the content provider through RxAsyncTask.backgroundTask and hands the row to the
     * six-argument overload. Any earlier query still pending is disposed first, so only one is
     * live.
     */
    private void logDailyFA( final FirebaseAnalytics fa ) {
        if( mStatsSp == null || mContext == null || fa == null )
            return;

        if( mFALogDisposable != null && !mFALogDisposable.isDisposed() )
            mFALogDisposable.dispose();

        mFALogDisposable = RxAsyncTask.backgroundTask( param -> mContext.getContentResolver().query(
                Uri.parse( "content://com.m104.provider.m104provider/usage" ),
                null, null, null, null ), null ).subscribe( ( Cursor cursor ) -> {
            try {
                // Only the first row is read, columns 0 to 4 in the order the overload expects. A
                // null or empty cursor sends nothing, so today's event is retried on a later
                // resume.
                if( cursor != null && cursor.getCount() > 0 ) {
                    cursor.moveToFirst();
                    logDailyFA( fa, cursor.getString( 0 ), cursor.getString( 1 ), cursor.getString( 2 ), cursor.getString( 3 ), cursor.getString( 4 ) );
                }
            } catch( Exception e ) {
                // A failure while reading the cursor still sends the event, with placeholder
                // values.
                Timber.w( e, "Failed to query provider for usage data" );
                logDailyFA( fa, "N/A", "N/A", "N/A", "N/A", "N/A" );
            } finally {
                // Closing here covers every path, including after an exception.
                if( cursor != null )
                    cursor.close();
            }
        }, throwable -> {
            // Query errors also fall back to placeholders, so the day's event is still sent.
            Timber.w( throwable, "Error to query provider for user data" );
            logDailyFA( fa, "N/A", "N/A", "N/A", "N/A", "N/A" );
        } );
    }

    /**
     * Maps an average in minutes to a bucket label with inclusive upper bounds: 10.0 gives "1-10"
     * and 10.5 gives "11-20". Exactly 0 returns Double.toString, which is "0.0", not "0". Anything
     * above 120, or anything matching no earlier branch, gives "120+".
     */
    private String transformInterval( double avgForAppUsage ) {
        // Interval
        // 0
        // 1-10
        // 11-20
        // 21-30
        // 31-40
        // 41-50
        // 51-60
        // 61-70
        // 71-80
        // 81-90
        // 91-100
        // 101-110
        // 111-120
        // 120+
        String strForAvg = null;
        if( avgForAppUsage == 0 ) {
            strForAvg = Double.toString( avgForAppUsage );
        } else if( avgForAppUsage > 0 && avgForAppUsage <= 10 ) {
            strForAvg = "1-10";
        } else if( avgForAppUsage > 10 && avgForAppUsage <= 20 ) {
            strForAvg = "11-20";
        } else if( avgForAppUsage > 20 && avgForAppUsage <= 30 ) {
            strForAvg = "21-30";
        } else if( avgForAppUsage > 30 && avgForAppUsage <= 40 ) {
            strForAvg = "31-40";
        } else if( avgForAppUsage > 40 && avgForAppUsage <= 50 ) {
            strForAvg = "41-50";
        } else if( avgForAppUsage > 50 && avgForAppUsage <= 60 ) {
            strForAvg = "51-60";
        } else if( avgForAppUsage > 60 && avgForAppUsage <= 70 ) {
            strForAvg = "61-70";
        } else if( avgForAppUsage > 70 && avgForAppUsage <= 80 ) {
            strForAvg = "71-80";
        } else if( avgForAppUsage > 80 && avgForAppUsage <= 90 ) {
            strForAvg = "81-90";
        } else if( avgForAppUsage > 90 && avgForAppUsage <= 100 ) {
            strForAvg = "91-100";
        } else if( avgForAppUsage > 100 && avgForAppUsage <= 110 ) {
            strForAvg = "101-110";
        } else if( avgForAppUsage > 110 && avgForAppUsage <= 120 ) {
            strForAvg = "111-120";
        } else {
            strForAvg = "120+";
        }

        return strForAvg;
    }

    /**
     * Mean minutes over the days with a parsed value, skipping -1 and unparsable entries; it
     * returns 0 when prefs are missing or the list is empty.
     */
    private double getAvgUsageMinute() {
        if( mStatsSp == null )
            return 0;

        String lastRecordValue = mStatsSp.getString( KEY_LAST_X_RECORD, "" );

        if( TextUtils.isEmpty( lastRecordValue ) )
            return 0;

        String[] vals = TextUtils.split( lastRecordValue, "," );
        if( vals == null || vals.length == 0 )
            return 0;

        int usedMins = 0, usedDays = 0;
        for( int i = 0; i < vals.length; i++ ) {
            if( vals[ i ] != null && !"-1".equals( vals[ i ] ) ) {
                try {
                    usedMins += Integer.parseInt( vals[ i ] );
                    usedDays++;
                } catch( NumberFormatException nfe ) {

                }
            }
        }
        return (double) usedMins / usedDays;
    }

    /**
     * Truncating division gives whole minutes, for example 119999 ms gives "1".
     */
    private String transformTodayValue( long lastRecordValue ) {
        if( lastRecordValue >= 0 ) // negative marks a day without usage
            return Long.toString( lastRecordValue / ONE_MINUTE_MILLIS );
        else
            return "-1";
    }

    /**
     * Returns the list with one value written. When nextDay is true the last entry is replaced;
     * otherwise the value is appended, or shifted in once the list holds MAX_PREV_COUNT entries.
     * An empty list with nextDay true stays empty.
     */
    private String setRecordValue( String recordValue, long lastRecordValue, boolean nextDay ) {
        if( TextUtils.isEmpty( recordValue ) ) {
            if( nextDay ) {
                recordValue = "";
            } else {
                recordValue = transformTodayValue( lastRecordValue );
            }
        } else {
            String[] prevCort = TextUtils.split( recordValue, "," );
            if( nextDay ) {
                // edit today value only
                if( prevCort != null && prevCort.length > 0 ) {
                    prevCort[ prevCort.length - 1 ] = transformTodayValue( lastRecordValue );
                    recordValue = TextUtils.join( ",", prevCort );
                }
            } else if( prevCort.length >= MAX_PREV_COUNT ) {
                // shift value
                for( int i = 0, j = 1; i < prevCort.length - 1; i++, j++ ) {
                    // Shift example with 30 entries: index 0 is dropped, each entry moves down one
                    // place, and the new value lands at index 29, so the length stays 30.
                    prevCort[ i ] = prevCort[ j ];
                }
                prevCort[ prevCort.length - 1 ] = transformTodayValue( lastRecordValue );
                recordValue = TextUtils.join( ",", prevCort );
            } else {
                // append
                recordValue += "," + transformTodayValue( lastRecordValue );
            }
        }

        return recordValue;
    }

    /**
     * Compares the current device info with the JSON kept in prefs, and uploads when they differ
     * or when no upload has succeeded yet. A check still pending is disposed first.
     */
    public void recordDeviceInfo() {
        if( mDeviceInfoCheckDisposable != null && !mDeviceInfoCheckDisposable.isDisposed() ) {
            mDeviceInfoCheckDisposable.dispose();
        }

        mDeviceInfoCheckDisposable = RxAsyncTask.backgroundRunnable( () -> {
            DeviceInfo currentDeviceInfo = new DeviceInfo(
                    Build.VERSION.SDK_INT,
                    Build.MODEL,
                    Locale.getDefault().getCountry(),
                    getAppVersionCode() );
            currentDeviceInfo.setSdkVersion( Build.VERSION.SDK_INT );

            // mGson is set only in init, so this guard skips the check before init.
            if( mGson != null ) {
                String deviceInfoStr = mStatsSp.getString( KEY_DEVICE_INFO, "" );
                boolean hasUploaded = mStatsSp.getBoolean( KEY_HAS_DEVICE_INFO_UPLOAD, false );
                DeviceInfo deviceInfo = null;
                try {
                    // Unreadable stored JSON is treated like no previous info, which makes the
                    // upload send every field.
                    deviceInfo = !TextUtils.isEmpty( deviceInfoStr ) ? mGson.fromJson( deviceInfoStr, DeviceInfo.class ) : null;
                } catch( Exception ignore ) {
                    // ignore
                }
                if( !currentDeviceInfo.equals( deviceInfo ) || !hasUploaded ) {
                    // Passing the previously stored info lets the upload include only the fields
                    // that changed. The new info and the uploaded flag are saved only after the
                    // upload succeeds, so a later retry compares against the last uploaded copy.
                    uploadUserDeviceInfo( deviceInfo, currentDeviceInfo, () -> {
                        mStatsSp.edit().putString( KEY_DEVICE_INFO, mGson.toJson( currentDeviceInfo ) )
                                .putBoolean( KEY_HAS_DEVICE_INFO_UPLOAD, true ).apply();
                        Timber.v( "update device info success!" );
                    }, errMsg -> {
                        Timber.w( "update device info failure!" );
                        Timber.w( errMsg );
                    } );
                }
            }
        } ).subscribe();
    }

    private long getAppVersionCode() {
        if( mContext == null )
            return 0;
        try {
            return mContext.getPackageManager().getPackageInfo( mContext.getPackageName(), 0 ).versionCode;
        } catch( PackageManager.NameNotFoundException e ) {
            return 0;
        }
    }

    /**
     * Sends only the fields that differ from lastUploadInfo; with no previous info it sends every
     * field. Every failure goes through onFail instead of being thrown, including a missing use
     * case or no logged-in user.
     */
    private void uploadUserDeviceInfo( DeviceInfo lastUploadInfo, DeviceInfo currentInfo, InvokeCallback onSuccess, InvokeCallback1<String> onFail ) {
        if( mUploadUserDeviceInfoUseCase == null ) {
            if( onFail != null )
                onFail.invoke( "Use case is null!" );
            return;
        }

        // Login state comes from the last event UserManager published; no event, or a logged-out
        // one, ends the upload here.
        UserEvent event = UserManager.getInstance().getLastUserEvent();
            if( event == null || !event.isLogin || event.user == null ) {
                if( onFail != null )
                    onFail.invoke( "Use is not login!" );
                return;
            }

        UploadUserDeviceInfo.Params params = UploadUserDeviceInfo.Params.forUser( event.user );
        if( lastUploadInfo == null || lastUploadInfo.getSdkVersion() != currentInfo.getSdkVersion() )
            params.osVersion( Integer.toString( currentInfo.getSdkVersion() ) );
        if( lastUploadInfo == null || !TextUtils.equals( lastUploadInfo.getModel(), currentInfo.getModel() ) )
            params.model( currentInfo.getModel() );
        if( lastUploadInfo == null || !TextUtils.equals( lastUploadInfo.getCountry(), currentInfo.getCountry() ) )
            params.locale( currentInfo.getCountry() );

        // A first upload sets the launch time with isAppUpdate false, and a changed version code
        // sets it with isAppUpdate true; otherwise neither field is sent.
        if( lastUploadInfo == null ) {
            params.isAppUpdate( false );
            params.launchTime( currentInfo.getDateTimeFormat() );
        } else if( lastUploadInfo.getVersionCode() != currentInfo.getVersionCode() ) {
            params.isAppUpdate( true );
            params.launchTime( currentInfo.getDateTimeFormat() );
        }

        // Only one upload stays live, because a newer call disposes the older one.
        if( mDeviceInfoUploadDisposable != null && !mDeviceInfoUploadDisposable.isDisposed() )
            mDeviceInfoUploadDisposable.dispose();

        mDeviceInfoUploadDisposable = mUploadUserDeviceInfoUseCase.execute( new DisposableObserver<SimpleResult>() {
            @Override
            public void onNext( SimpleResult simpleResult ) {
                // A result that is not successful reports its error message when it has one, or a
                // fixed text otherwise.
                if( simpleResult.isSuccessful() ) {
                    if( onSuccess != null )
                        onSuccess.invoke();
                } else {
                    if( simpleResult.hasError() ) {
                        if( onFail != null )
                            onFail.invoke( simpleResult.getError().getErrMessage() );
                    } else {
                        if( onFail != null )
                            onFail.invoke( "Failed without error message" );
                    }
                }
            }

            @Override
            public void onError( Throwable e ) {
                if( onFail != null )
                    onFail.invoke( e.toString() );
            }

            @Override
            public void onComplete() {
                // The observer disposes its own subscription once the stream completes.
                if( mDeviceInfoUploadDisposable != null && !mDeviceInfoUploadDisposable.isDisposed() )
                    mDeviceInfoUploadDisposable.dispose();
            }
        }, params );
    }

}
