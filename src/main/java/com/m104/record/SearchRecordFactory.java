/*
 * Builds the record object for a saved search row by reading its type column and handing the
 * cursor to SearchRecordTransformHelper with the matching class. The same work can also run as an
 * RxJava Observable off the main thread.
 */
package com.m104.record;

import android.database.Cursor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchRecordFactory {

    public static final String TYPE_SEACH_RECORD_BY_JOB = "1";
    public static final String TYPE_SEACH_RECORD_BY_STUDENT = "2";
    public static final String TYPE_SEACH_RECORD_BY_COMPANY = "3";

    public SearchRecordFactory() {
    }

    public SearchRecordStrategy getSearchRecordStrategy(Cursor cursor){
        SearchRecordStrategy searchRecordStrategy = null;

        if(cursor != null){

            // The cursor must already sit on a row; a null type value would make the switch below
            // throw NullPointerException.
            String strategy = cursor.getString(cursor.getColumnIndex(SearchRecordColumn.TYPE));

            switch (strategy){

                case TYPE_SEACH_RECORD_BY_JOB:
                    searchRecordStrategy = SearchRecordTransformHelper.getDataSource_(cursor, SearchRecordByJob.class);
                    break;

                case TYPE_SEACH_RECORD_BY_STUDENT:
                    searchRecordStrategy = SearchRecordTransformHelper.getDataSource_(cursor, SearchRecordByStudent.class);
                    break;

                case TYPE_SEACH_RECORD_BY_COMPANY:
                    searchRecordStrategy = SearchRecordTransformHelper.getDataSource_(cursor, SearchRecordByCompany.class);
                    break;

                // Any unknown type falls back to the job record.
                default:
                    searchRecordStrategy = SearchRecordTransformHelper.getDataSource_(cursor, SearchRecordByJob.class);
                    break;

            }

        }

        return searchRecordStrategy;
    }

    public Observable<SearchRecordStrategy> getSearchRecordStrategyObservable(Cursor cursor){
        // fromCallable runs the lookup on the io scheduler when subscribed and delivers the result
        // on the Android main thread, so the cursor must stay open until then.
        return Observable.fromCallable(()->getSearchRecordStrategy(cursor))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
