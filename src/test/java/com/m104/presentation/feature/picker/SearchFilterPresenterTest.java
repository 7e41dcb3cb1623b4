/*
 * Three tests drive the search filter presenter against a view built as a dynamic proxy. The proxy
 * records only the one call its test watches and answers every other call with false, zero or
 * null. Each presenter gets a search-history use case over the real search repository, the job
 * executor and the UI thread. The first test checks the filter map after set, add and set-by-key
 * calls. The second saves a search and polls until the history shows up in the recommendation
 * parameters. The third feeds a full address condition and then an empty one.
 */
package com.m104.presentation.feature.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.m104.presentation.data.db.AppDatabase;
import com.m104.presentation.data.mapper.SearchEntityDataMapper;
import com.m104.presentation.data.repository.SearchDataRepository;
import com.m104.presentation.data.repository.SearchDataRepository_Factory;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.search.interactor.GetSearchHistory;
import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.feature.c_profile.internal.di.JobExecutor_Factory;
import com.m104.presentation.feature.c_profile.internal.di.UIThread_Factory;
import com.m104.presentation.feature.picker.address.AddressConditionResultData;
import com.m104.presentation.feature.picker.address.TransportationType;
import com.m104.presentation.feature.picker.helper.RecommendCategoryHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Building a search filter: each filter key keeps its picked entries, the row shows their labels
 * joined by commas, adding a filter keeps the others, and picking a key again replaces its entries.
 * An address condition alone turns the clear button on, and clearing it turns the button off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchFilterPresenterTest {

    @Test
    public void pickedEntriesBuildTheFilterKeyByKey() {
        Map<String, String> shownLabels = new HashMap<>();
        // The proxy stands in for the contract view, so no activity is needed. Only
        // showSelectedResultImpl is captured, keyed by its first argument, so a later call for the
        // same key overwrites the earlier label.
        SearchFilterContract.View view = (SearchFilterContract.View) Proxy.newProxyInstance(
                SearchFilterContract.View.class.getClassLoader(),
                new Class<?>[]{SearchFilterContract.View.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showSelectedResultImpl")) {
                        shownLabels.put((String) args[0], (String) args[1]);
                    }
                    Class<?> type = method.getReturnType();
                    // A proxy handler cannot return null for a primitive return type, so boolean
                    // and int methods get false and zero. Every other return type gets null.
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                });
        Context context = RuntimeEnvironment.getApplication();
        // Built straight from the repository factory and the executor factories. This test never
        // calls viewReady; the presenter just takes the history use case as a constructor
        // argument.
        GetSearchHistory getSearchHistory = new GetSearchHistory(
                SearchDataRepository_Factory.newInstance(context, new EnvDataStoreFactory(context),
                        new SearchEntityDataMapper(context)),
                JobExecutor_Factory.newInstance(), UIThread_Factory.newInstance());
        SearchFilterPresenter presenter = new SearchFilterPresenter(getSearchHistory, context);
        presenter.setView(view);

        // setDataParams seeds the filter with one area entry. The addDataParams call below then
        // adds a second key, and the assertions show that jobArea is still there afterward.
        presenter.setDataParams(Collections.singletonMap("jobArea",
                Collections.singletonList(new SimpleEntry<>("6001001000", "Taipei"))));
        // Two entries go under jobCat, so that key's label row is their labels joined in order:
        // Engineer then Designer gives Engineer,Designer.
        presenter.addDataParams(Collections.singletonMap("jobCat", Arrays.asList(
                new SimpleEntry<>("2007001004", "Engineer"), new SimpleEntry<>("2007001006", "Designer"))));
        // setKeyValue on a key that is already present replaces its entries. After this call
        // jobArea holds only the New Taipei code, not both areas.
        presenter.setKeyValue("jobArea", "6001002000", "New Taipei");

        // Read after all three calls, so it reflects the final state of every key.
        Map<String, List<Map.Entry<String, String>>> filter = presenter.getAllSelectedData();
        assertEquals("Engineer,Designer", shownLabels.get("jobCat"));
        // Both job category entries survive the later change to jobArea.
        assertEquals(2, filter.get("jobCat").size());
        assertEquals(Collections.singletonList(new SimpleEntry<>("6001002000", "New Taipei")), filter.get("jobArea"));
    }

    @Test
    public void savedSearchFeedsTheRecommendations() throws Exception {
        // Drops any database instance kept from an earlier test in this run before the history is
        // written.
        AppDatabase.destroyInstance();
        Context context = RuntimeEnvironment.getApplication();
        SearchDataRepository repository = SearchDataRepository_Factory.newInstance(context,
                new EnvDataStoreFactory(context), new SearchEntityDataMapper(context));
        SearchRepository.AddSearchHistoryParams saved = new SearchRepository.AddSearchHistoryParams();
        saved.keyword = "java";
        saved.params = new HashMap<>(Collections.singletonMap("kws", "java"));
        saved.paramsLabel = new HashMap<>();
        // blockingFirst waits for the first emission, so the saved search is stored before the
        // presenter reads the history.
        repository.addSearchHistory(saved).subscribeOn(Schedulers.io()).blockingFirst();

        SearchFilterContract.View view = (SearchFilterContract.View) Proxy.newProxyInstance(
                SearchFilterContract.View.class.getClassLoader(),
                new Class<?>[]{SearchFilterContract.View.class},
                (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                });
        SearchFilterPresenter presenter = new SearchFilterPresenter(new GetSearchHistory(repository,
                JobExecutor_Factory.newInstance(), UIThread_Factory.newInstance()), context);
        presenter.setView(view);
        // viewReady starts the history read that the loop below waits on.
        presenter.viewReady();

        // The history is read on a worker thread and delivered on the main looper.
        for (int i = 0; i < 50 && presenter.getRecommendCategoryParam("jobCat").isEmpty(); i++) {
            // At most 50 rounds of 100 ms, about five seconds in all. The loop ends early once
            // jobCat has a recommendation.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first jobCat recommendation must equal the parameter the helper derives from the
        // saved keyword java. If the loop ran out with the list still empty, get(0) throws and the
        // test fails there.
        assertEquals(RecommendCategoryHelper.getKeywordRecommendCategoryParam("java"),
                presenter.getRecommendCategoryParam("jobCat").get(0));
    }

    @Test
    public void addressConditionAloneTurnsTheClearButtonOnAndOff() {
        // Holds the last value passed to setLeftButtonEnabled. It stays null until that call
        // happens.
        AtomicReference<Boolean> clearEnabled = new AtomicReference<>();
        SearchFilterContract.View view = (SearchFilterContract.View) Proxy.newProxyInstance(
                SearchFilterContract.View.class.getClassLoader(),
                new Class<?>[]{SearchFilterContract.View.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("setLeftButtonEnabled")) {
                        clearEnabled.set((Boolean) args[0]);
                    }
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                });
        Context context = RuntimeEnvironment.getApplication();
        GetSearchHistory getSearchHistory = new GetSearchHistory(
                SearchDataRepository_Factory.newInstance(context, new EnvDataStoreFactory(context),
                        new SearchEntityDataMapper(context)),
                JobExecutor_Factory.newInstance(), UIThread_Factory.newInstance());
        SearchFilterPresenter presenter = new SearchFilterPresenter(getSearchHistory, context);
        presenter.setView(view);

        // A full address condition with no other filter set: a street address, coordinates,
        // walking as the transport type, and 30.
        presenter.setAddressConditionData(new AddressConditionResultData(
                "No. 7, Section 5, Xinyi Road, Taipei", 25.033, 121.5654, TransportationType.WALK, 30));
        // A null here would mean the presenter never updated the button at all.
        assertTrue(clearEnabled.get() != null && clearEnabled.get());

        // An empty address, zero coordinates, the default transport type and zero.
        presenter.setAddressConditionData(new AddressConditionResultData(
                "", 0.0, 0.0, TransportationType.DEFAULT, 0));
        // The value was true after the first call, so false here proves the presenter called
        // setLeftButtonEnabled again for the empty condition.
        assertFalse(clearEnabled.get());
    }
}
