/*
 * Keeps browse history of jobs, orgs and company posts in AppDatabase and mirrors each kind in
 * memory as an ordered list of models plus a set of their numbers. Reads load a kind from the
 * database the first time through transform and serve the cached list afterwards. The limited
 * reads cut the front of that list with getSafeIndex. Adds and removes change the number sets at
 * once and return an Observable that does the database work only when subscribed; an add puts its
 * model in the list when its insert runs, and a remove takes it out at once. Every query and write
 * uses the single defaultUserId, whatever User is passed in.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.annimon.stream.Stream;
import com.m104.presentation.data.db.AppDatabase;
import com.m104.presentation.data.entity.db.BrowseHistoryEntity;
import com.m104.presentation.domain.function.browse_history.interactor.model.BrowseHistoryModel;
import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.threeten.bp.OffsetDateTime;

import timber.log.Timber;

@Singleton
public class BrowseHistoryDataRepository implements BrowseHistoryRepository {

    /**
     * Written as the user id of every row and used as the key of every query; none of the User
     * arguments is read for this.
     */
    private static final String defaultUserId = "default";

    private final Context mContext;
    private final AppDatabase mAppDatabase;

    @Inject
    BrowseHistoryDataRepository(Context context) {
        mContext = context;
        // The database handle is fetched once here, and every DAO call below goes through
        // browseHistoryDao() on it.
        mAppDatabase = AppDatabase.getAppDatabase(context);
    }

    // region cacheData
    private LinkedList<BrowseHistoryModel> mJobCacheData;
    /**
     * A null list means that kind has not been loaded yet. The read and isBrowsed methods test the
     * list, not the set, to decide whether to query the database.
     */
    private LinkedList<BrowseHistoryModel> mOrgCacheData;
    private LinkedList<BrowseHistoryModel> mCompanyPostCacheData;
    /**
     * Each set holds the no values of the cached models of one kind, so the isBrowsed checks are
     * lookups. The sets are final and never null, and transform rebuilds them on every load.
     */
    private final Set<String> mJobCacheSet = new HashSet<>();
    private final Set<String> mOrgCacheSet = new HashSet<>();
    private final Set<String> mCompanyPostCacheSet = new HashSet<>();

    /**
     * Converts rows to models in the same order, keeping each row's uid as the model id. The given
     * set is cleared first and refilled with each row's no, so a reload drops numbers of rows that
     * are gone. Duplicate no values give duplicate models but one set entry.
     */
    private LinkedList<BrowseHistoryModel> transform(List<BrowseHistoryEntity> entityList, Set<String> cacheSet) {
        cacheSet.clear();
        LinkedList<BrowseHistoryModel> cacheData = new LinkedList<>();
        for (BrowseHistoryEntity entity : entityList) {
            BrowseHistoryModel model = new BrowseHistoryModel(entity.getUid());
            model.setNo(entity.getNo());
            model.setBrowseDate(entity.getBrowseDate());
            model.setSource(entity.getSource());
            model.setUserId(entity.getUserId());
            cacheData.add(model);
            cacheSet.add(entity.getNo());
        }
        return cacheData;
    }

    /**
     * Clamps a requested end index into 0..size so subList never throws. For example, size 3 with
     * toIndex 10 gives 3, toIndex -2 gives 0, and toIndex 2 gives 2. A null list gives 0.
     */
    private int getSafeIndex(List<BrowseHistoryModel> dataSource, int toIndex) {
        if (dataSource == null) {
            return 0;
        } else if (toIndex < 0) {
            toIndex = 0;
        }
        return (toIndex < dataSource.size()) ? toIndex : dataSource.size();
    }
    //endregion

    //region getBrowseHistory
    @Override
    public Observable<List<BrowseHistoryModel>> getJobBrowseHistory(User user) {
        // Logs cache sizes only; it has no effect on the result.
        Timber.d("BrowseHistory > jobCacheData: %s, jobCacheSet: %s",
                mJobCacheData == null ? "null" : mJobCacheData.size(),
                mJobCacheSet == null ? "null" : mJobCacheSet.size());
        // The cache is filled as a side effect inside map, so it is set only when the returned
        // Observable is subscribed and the query emits, not when this method returns.
        if (mJobCacheData == null) {
            // tbd currently all user map to default user
            return mAppDatabase.browseHistoryDao().getJobBrowseHistory(defaultUserId)
                    .toObservable()
                    .map(values -> mJobCacheData = transform(values, mJobCacheSet));
        } else {
            // Emits the cached list itself, so adds and removes made later show through in a list
            // that was already handed out.
            return Observable.just(mJobCacheData);
        }
    }

    @Override
    public Observable<List<BrowseHistoryModel>> getJobBrowseHistory(User user, int limit) {
        Timber.d("BrowseHistory > jobCacheData: %s, jobCacheSet: %s",
                mJobCacheData == null ? "null" : mJobCacheData.size(),
                mJobCacheSet == null ? "null" : mJobCacheSet.size());
        // Same lazy load as the unlimited read, but it returns only the front of the list.
        if (mJobCacheData == null) {
            // tbd currently all map to default user
            return mAppDatabase.browseHistoryDao().getJobBrowseHistory(defaultUserId)
                    .toObservable()
                    .map(values -> {
                        mJobCacheData = transform(values, mJobCacheSet);
                        // A copy of the first limit entries. For example, a limit of 5 on 3 cached
                        // models gives all 3, and a limit of 0 gives an empty list.
                        return new LinkedList<>(mJobCacheData.subList(0, getSafeIndex(mJobCacheData, limit)));
                    });
        } else {
            // The result is a copy of the front of the cached LinkedList, not a view backed by it.
            return Observable.just(new LinkedList<>(mJobCacheData.subList(0, getSafeIndex(mJobCacheData, limit))));
        }
    }

    @Override
    public Observable<List<BrowseHistoryModel>> getOrgBrowseHistory(User user) {
        if (mOrgCacheData != null && mOrgCacheSet != null) {
            Timber.d("BrowseHistory > orgCacheData: %s, orgCacheSet: %s",
                    mJobCacheData == null ? "null" : mOrgCacheData.size(),
                    mJobCacheSet == null ? "null" : mOrgCacheSet.size());
        }
        // Same lazy load as the job read, but on the org rows and the org cache.
        if (mOrgCacheData == null) {
            return mAppDatabase.browseHistoryDao().getOrgBrowseHistory(defaultUserId)
                    .toObservable()
                    .map((values) -> mOrgCacheData = transform(values, mOrgCacheSet));
        } else {
            return Observable.just(mOrgCacheData);
        }
    }

    @Override
    public Observable<List<BrowseHistoryModel>> getOrgBrowseHistory(User user, int limit) {
        if (mOrgCacheData != null && mOrgCacheSet != null) {
            Timber.d("BrowseHistory > orgCacheData: %s, orgCacheSet: %s",
                    mJobCacheData == null ? "null" : mOrgCacheData.size(),
                    mJobCacheSet == null ? "null" : mOrgCacheSet.size());
        }
        if (mOrgCacheData == null) {
            return mAppDatabase.browseHistoryDao().getOrgBrowseHistory(defaultUserId)
                    .toObservable()
                    .map((values) -> {
                        mOrgCacheData = transform(values, mOrgCacheSet);
                        // Loads and caches the whole org history, then emits only the clamped
                        // front of it.
                        return new LinkedList<>(mOrgCacheData.subList(0, getSafeIndex(mOrgCacheData, limit)));
                    });
        } else {
            return Observable.just(new LinkedList<>(mOrgCacheData.subList(0, getSafeIndex(mOrgCacheData, limit))));
        }
    }

    @Override
    public Observable<List<BrowseHistoryModel>> getCompanyPostBrowseHistory() {
        if (mCompanyPostCacheData != null && mCompanyPostCacheSet != null) {
            Timber.d("BrowseHistory > orgCacheData: %s, orgCacheSet: %s",
                    mOrgCacheData == null ? "null" : mOrgCacheData.size(),
                    mJobCacheSet == null ? "null" : mOrgCacheSet.size());
        }
        // Same lazy load for company posts, which take no User at all.
        if (mCompanyPostCacheData == null) {
            return mAppDatabase.browseHistoryDao().getCompanyPostHistory(defaultUserId)
                    .toObservable()
                    .map((values) -> mCompanyPostCacheData = transform(values, mCompanyPostCacheSet));
        } else {
            return Observable.just(mCompanyPostCacheData);
        }
    }

    @Override
    public Observable<List<BrowseHistoryModel>> getCompanyPostBrowseHistory(int limit) {
        if (mCompanyPostCacheData != null && mCompanyPostCacheSet != null) {
            Timber.d("BrowseHistory > orgCacheData: %s, orgCacheSet: %s",
                    mOrgCacheData == null ? "null" : mOrgCacheData.size(),
                    mJobCacheSet == null ? "null" : mOrgCacheSet.size());
        }
        if (mCompanyPostCacheData == null) {
            return mAppDatabase.browseHistoryDao().getCompanyPostHistory(defaultUserId)
                    .toObservable()
                    .map((values) -> {
                        mCompanyPostCacheData = transform(values, mCompanyPostCacheSet);
                        // Loads and caches the whole company-post history, then emits only the
                        // clamped front of it.
                        return new LinkedList<>(mCompanyPostCacheData.subList(0, getSafeIndex(mCompanyPostCacheData, limit)));
                    });
        } else {
            return Observable.just(new LinkedList<>(mCompanyPostCacheData.subList(0, getSafeIndex(mCompanyPostCacheData, limit))));
        }
    }
    //endregion

    //region add
    @Override
    public Observable<Object> addJobBrowseHistory(User user, String jobNo, String source) {
        // One timestamp is shared by the database row and the cached model, so both carry the same
        // browse date.
        OffsetDateTime now = OffsetDateTime.now();
        BrowseHistoryEntity entity = new BrowseHistoryEntity();
        entity.setUserId(defaultUserId);
        entity.setNo(jobNo);
        entity.setSource(source);
        entity.setType(BrowseType.JOB.value);
        entity.setBrowseDate(now);

        // add on jobCacheData
        // Set.add answers true only for a number not cached yet. If the list was never loaded,
        // only the set changes. The first read later replaces both from the database.
        final boolean cacheModel = mJobCacheSet != null && mJobCacheSet.add(jobNo) && mJobCacheData != null;

        // concat subscribes to the insert, then the pruning to 500 entries, then the job read,
        // each after the previous completes, and emits all their results in that order. The read
        // is built now, so with a loaded cache it emits that list instead of querying again.
        return Observable.concat(
                Observable.fromCallable(() -> {
                    long[] uids = mAppDatabase.browseHistoryDao().insertBrowseHistory(entity);
                    if (cacheModel) {
                        // The cached model's id is the row id the insert returned, so removing the
                        // model by its id deletes the row.
                        BrowseHistoryModel model = new BrowseHistoryModel(uids[0]);
                        model.setNo(jobNo);
                        model.setSource(source);
                        model.setUserId(defaultUserId);
                        model.setBrowseDate(now);
                        // Appended at the end, after the entries loaded from the database.
                        mJobCacheData.add(model);
                    }
                    return uids;
                }),
                Observable.fromCallable(() -> mAppDatabase.browseHistoryDao().retainEntries(defaultUserId, 0, 500)),
                this.getJobBrowseHistory(user));
    }

    @Override
    public Observable<Object> addOrgBrowseHistory(User user, String orgNo, String source) {
        OffsetDateTime now = OffsetDateTime.now();
        BrowseHistoryEntity entity = new BrowseHistoryEntity();
        entity.setUserId(defaultUserId);
        entity.setNo(orgNo);
        entity.setSource(source);
        entity.setType(BrowseType.ORG.value);
        entity.setBrowseDate(now);

        // add on orgCacheData
        final boolean cacheModel = mOrgCacheSet != null && mOrgCacheSet.add(orgNo) && mOrgCacheData != null;

        // Same sequence for orgs: insert, prune to 500 entries of the org type, then emit the org
        // read.
        return Observable.concat(
                Observable.fromCallable(() -> {
                    long[] uids = mAppDatabase.browseHistoryDao().insertBrowseHistory(entity);
                    if (cacheModel) {
                        BrowseHistoryModel model = new BrowseHistoryModel(uids[0]);
                        model.setNo(orgNo);
                        model.setSource(source);
                        model.setUserId(defaultUserId);
                        model.setBrowseDate(now);
                        mOrgCacheData.add(model);
                    }
                    return uids;
                }),
                Observable.fromCallable(() -> mAppDatabase.browseHistoryDao().retainEntries(defaultUserId, BrowseType.ORG.value, 500)),
                this.getOrgBrowseHistory(user));
    }

    @Override
    public Observable<Object> addCompanyPostBrowseHistory(String postKey, String source) {
        OffsetDateTime now = OffsetDateTime.now();
        BrowseHistoryEntity entity = new BrowseHistoryEntity();
        entity.setUserId(defaultUserId);
        entity.setNo(postKey);
        entity.setSource(source);
        entity.setType(BrowseType.COMPANY_POST.value);
        entity.setBrowseDate(now);

        // add on companyPostCacheData
        final boolean cacheModel = mCompanyPostCacheSet != null && mCompanyPostCacheSet.add(postKey) && mCompanyPostCacheData != null;

        // Same sequence for company posts: insert, prune to 500 entries of that type, then emit
        // the company-post read.
        return Observable.concat(
                Observable.fromCallable(() -> {
                    long[] uids = mAppDatabase.browseHistoryDao().insertBrowseHistory(entity);
                    if (cacheModel) {
                        BrowseHistoryModel model = new BrowseHistoryModel(uids[0]);
                        model.setNo(postKey);
                        model.setSource(source);
                        model.setUserId(defaultUserId);
                        model.setBrowseDate(now);
                        mCompanyPostCacheData.add(model);
                    }
                    return uids;
                }),
                Observable.fromCallable(() -> mAppDatabase.browseHistoryDao().retainEntries(defaultUserId, BrowseType.COMPANY_POST.value, 500)),
                this.getCompanyPostBrowseHistory());
    }
    //endregion

    //region remove
    @Override
    public Observable<Integer> removeBrowseHistory(User user, List<Long> ids) {

        // remove data on cache mem
        Long[] arrayOfIds = ids.toArray(new Long[ids.size()]);
        // The ids do not say which kind they belong to, so each id is matched against all three
        // caches. A match is dropped from its list and its no is dropped from that kind's set.
        for (Long id : ids) {
            // job
            if (mJobCacheData != null) {
                Iterator<BrowseHistoryModel> jobIter = mJobCacheData.iterator();
                while (jobIter.hasNext()) {
                    BrowseHistoryModel item = jobIter.next();
                    if (item.getIntId() == id) {
                        // Removing through the iterator keeps the traversal valid while the list
                        // shrinks.
                        jobIter.remove();
                        mJobCacheSet.remove(item.getNo());
                    }
                }
            }
            // org
            if (mOrgCacheData != null) {
                Iterator<BrowseHistoryModel> orgIter = mOrgCacheData.iterator();
                while (orgIter.hasNext()) {
                    BrowseHistoryModel item = orgIter.next();
                    if (item.getIntId() == id) {
                        orgIter.remove();
                        mOrgCacheSet.remove(item.getNo());
                    }
                }
            }
            // post
            if (mCompanyPostCacheData != null) {
                Iterator<BrowseHistoryModel> postIter = mCompanyPostCacheData.iterator();
                while (postIter.hasNext()) {
                    BrowseHistoryModel item = postIter.next();
                    if (item.getIntId() == id) {
                        postIter.remove();
                        mCompanyPostCacheSet.remove(item.getNo());
                    }
                }
            }
        }

        // The delete runs only on subscription, while the caches were already changed above. The
        // emitted Integer is whatever deleteBrowseHistory returns.
        return Observable.fromCallable(() -> {
            return mAppDatabase.browseHistoryDao().deleteBrowseHistory(defaultUserId, arrayOfIds);
        });
    }



    @Override
    public Observable<Integer> removeAll() {
        // Lists are cleared, not set to null, so later reads treat every kind as loaded and empty
        // instead of reloading from the database.
        if (mJobCacheData != null) {
            mJobCacheData.clear();
        }
        if (mOrgCacheData != null) {
            mOrgCacheData.clear();
        }
        if (mCompanyPostCacheData != null) {
            mCompanyPostCacheData.clear();
        }

        mJobCacheSet.clear();
        mOrgCacheSet.clear();
        mCompanyPostCacheSet.clear();

        // clearTable runs only when the returned Observable is subscribed; the caches are already
        // empty before that.
        return Observable.fromCallable(() -> {
            return mAppDatabase.browseHistoryDao().clearTable();
        });
    }
    //endregion

    //region isBrowsed
    @Override
    public Observable<Boolean> isJobBrowsed(User user, String jobNo) {
        // When the list is not loaded, the job rows are loaded and cached first, so the answer
        // reflects the database. After that it is a set lookup.
        if (mJobCacheData == null) {
            return mAppDatabase.browseHistoryDao().getJobBrowseHistory(defaultUserId)
                    .toObservable()
                    .map(entityList -> {
                        mJobCacheData = transform(entityList, mJobCacheSet);
                        return mJobCacheSet.contains(jobNo);
                    });
        } else {
            return Observable.just(mJobCacheSet.contains(jobNo));
        }
    }

    @Override
    public Observable<Boolean> isOrgBrowsed(User user, String orgNo) {
        // Same load-then-lookup pattern on the org cache.
        if (mOrgCacheData == null) {
            return mAppDatabase.browseHistoryDao().getOrgBrowseHistory(defaultUserId)
                    .toObservable()
                    .map(entityList -> {
                        mOrgCacheData = transform(entityList, mOrgCacheSet);
                        return mOrgCacheSet.contains(orgNo);
                    });
        } else {
            return Observable.just(mOrgCacheSet.contains(orgNo));
        }
    }

    @Override
    public Observable<Boolean> isCompanyPostBrowsed(User user, String postKey) {
        // Same load-then-lookup pattern on the company-post cache.
        if (mCompanyPostCacheData == null) {
            return mAppDatabase.browseHistoryDao().getCompanyPostHistory(defaultUserId)
                    .toObservable()
                    .map(entityList -> {
                        mCompanyPostCacheData = transform(entityList, mCompanyPostCacheSet);
                        return mCompanyPostCacheSet.contains(postKey);
                    });
        } else {
            return Observable.just(mCompanyPostCacheSet.contains(postKey));
        }
    }

    /**
     * Synchronous check against the set only. Before any load the set is empty, so this answers
     * false.
     */
    public boolean isCompanyPostBrowsed(String postKey) {
        if (mCompanyPostCacheSet != null) {
            return mCompanyPostCacheSet.contains(postKey);
        } else {
            return false;
        }
    }

    /**
     * Synchronous org check; it answers false until the org set has been filled by a load or an
     * add.
     */
    public boolean isOrgBrowsed(String orgNo) {
        if (mOrgCacheSet != null) {
            return mOrgCacheSet.contains(orgNo);
        } else {
            return false;
        }
    }

    /**
     * Synchronous job check; it answers false until the job set has been filled by a load or an
     * add.
     */
    public boolean isJobBrowsed(String jobNo) {
        if (mJobCacheSet != null) {
            return mJobCacheSet.contains(jobNo);
        } else {
            return false;
        }
    }

    /**
     * Returns the no values of the first limit cached jobs. For example, limit 2 on cached jobs A,
     * B, C gives A, B. It returns an empty list when jobs are not loaded or when the limit clamps
     * to zero.
     */
    @Override
    public List<String> getJobBrowsed(int limit) {
        if (mJobCacheData != null) {
            int safeIndex = getSafeIndex(mJobCacheData, limit);
            if (safeIndex <= 0) {
                return Collections.emptyList();
            }
            return Stream.of(mJobCacheData.subList(0, safeIndex))
                    .map(BrowseHistoryModel::getNo)
                    .toList();
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Same as getJobBrowsed, but for orgs. It never triggers a database load.
     */
    public List<String> getOrgBrowsed(int limit) {
        if (mOrgCacheData != null) {
            int safeIndex = getSafeIndex(mOrgCacheData, limit);
            if (safeIndex <= 0) {
                return Collections.emptyList();
            }
            return Stream.of(mOrgCacheData.subList(0, safeIndex))
                    .map(BrowseHistoryModel::getNo)
                    .toList();
        } else {
            return Collections.emptyList();
        }
    }
    //endregion

    //region BrowseType
    public enum BrowseType {
        /**
         * Each value is written to a row's type field and passed to retainEntries when pruning.
         */
        JOB(0),
        ORG(1),
        COMPANY_POST(2);

        private final int value;

        BrowseType(int value) {
            this.value = value;
        }
    }
    //endregion
}
