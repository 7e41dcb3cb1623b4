package com.m104.presentation.data.repository;

import android.app.Application;
import android.content.Context;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.m104.presentation.data.db.AppDatabase;
import com.m104.presentation.domain.function.browse_history.interactor.model.BrowseHistoryModel;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The browse history: a job viewed while the history is loaded is listed, and removing it by its listed id removes
 * it from the stored history too, so a later load does not bring it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowseHistoryDataRepositoryTest {

    @Test
    public void jobViewedWhileLoadedIsRemovedByItsListedId() {
        Context context = RuntimeEnvironment.getApplication();
        // The time zone rules as the app loads them, before the browse dates use them.
        AndroidThreeTen.init(context);
        AppDatabase.destroyInstance();
        BrowseHistoryDataRepository repository = new BrowseHistoryDataRepository(context);
        repository.getJobBrowseHistory(null).subscribeOn(Schedulers.io()).blockingFirst();
        repository.addJobBrowseHistory(null, "22001", "search").subscribeOn(Schedulers.io()).blockingSubscribe();
        List<BrowseHistoryModel> listed = repository.getJobBrowseHistory(null).blockingFirst();
        assertEquals("22001", listed.get(0).getNo());

        repository.removeBrowseHistory(null, List.of(listed.get(0).getIntId())).subscribeOn(Schedulers.io()).blockingFirst();
        assertTrue(new BrowseHistoryDataRepository(context).getJobBrowseHistory(null).subscribeOn(Schedulers.io())
                .blockingFirst().isEmpty());
    }
}
