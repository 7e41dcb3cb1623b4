/*
 * Backs the list of companies that viewed the user. It merges server pages with a local Room table
 * of items already marked read, stores new read marks, and deletes records on the server. Reads
 * join one snapshot of the local read set with the API response, so each page knows which entries
 * were seen. Marking read first prunes old local rows and then inserts the new ones, strictly in
 * that order. Removal joins the given ID lists into comma-separated strings for one delete
 * request.
 */
package com.m104.presentation.data.repository

import android.content.Context
import com.m104.cac.m104v2api.api.browsed.datastore.BrowsedApi
import com.m104.cac.m104v2api.api.browsed.entity.BrowsedMePaginationV2Entity
import com.m104.cac.m104v2api.api.browsed.form.RemoveBrowsedRequestyForm
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.cac.m104v2api.data.ClientBaseMethod
import com.m104.presentation.data.db.AppDatabase
import com.m104.presentation.data.entity.db.OrgBrowseUserReadEntity
import com.m104.presentation.data.mapper.OrgBrowseUserDataMapper
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.function.browse_user.interactor.model.GetCompanyBrowseUserListResult
import com.m104.presentation.domain.function.browse_user.repository.OrgBrowseUserRepository
import com.m104.presentation.domain.model.companybrowseuser.CompanyBrowseUserData
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.util.utilities.CrashLogUtil
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrgBrowseUserDataRepository @Inject constructor(
        private val context: Context,
        private val envDataStoreFactory: EnvDataStoreFactory,
        private val orgBrowseUserDataMapper: OrgBrowseUserDataMapper
) : OrgBrowseUserRepository {

    /**
     * The database handle is taken once and shared by every DAO call in this singleton.
     */
    private val appDatabase: AppDatabase = AppDatabase.getAppDatabase(context)
    private val browsedApi = BrowsedApi()

    override fun getCompanyBrowseUserList(user: User, pageSize: Int, page: Int): Observable<GetCompanyBrowseUserListResult> {
        val baseMethod: ClientBaseMethod = Api.getBaseMethod(context, envDataStoreFactory.apiUrl, user)

        // A database error is logged and replaced with an empty list, so the page still loads with
        // every item treated as unread.
        val readDaoObservable = appDatabase.orgBrowseUserReadDao().getAllForUser(user.idCkN)
                .toObservable()
                .take(1L)// fetch initial data only
                .onErrorReturn { t ->
                    CrashLogUtil.log(t, "Error occurred: %s", t.message)
                    listOf()
                }

        // The page and pageSize arguments are passed in reverse order relative to this method's
        // own signature.
        val browsedMeCompanyList = browsedApi.getBrowsedMeCompanyList(baseMethod, page, pageSize)

        // combineLatest emits only after both sources have emitted once; since the read list emits
        // a single snapshot, each result follows an API emission.
        return Observable.combineLatest(readDaoObservable, browsedMeCompanyList,
                BiFunction<List<OrgBrowseUserReadEntity>, ApiResultEntity<BrowsedMePaginationV2Entity>, GetCompanyBrowseUserListResult> { orgBrowseUserReadEntities, getBrowsedMeCompanyListResponse ->
                    val readSet = HashSet<String>()
                    // The browse numbers go into a set so the mapper can check read state for each
                    // item without scanning the list.
                    for (item in orgBrowseUserReadEntities) {
                        readSet.add(item.browseNo)
                    }
                    orgBrowseUserDataMapper.transformBrowseList(getBrowsedMeCompanyListResponse, readSet)
                })
    }

    /**
     * Both database steps run inside Observable.fromCallable, so nothing touches the database
     * until the returned Observable is subscribed.
     */
    override fun markCompanyBrowseUserItemRead(user: User, browseNoList: List<CompanyBrowseUserData>): Observable<SimpleResult> {
        val entities = browseNoList
                .map { browsedMeCompany ->
                    OrgBrowseUserReadEntity().apply {
                        browseNo = browsedMeCompany.browseId
                        // A browse date that does not parse as a number falls back to the current
                        // epoch seconds. For example, "abc" becomes now / 1000, so the row is kept
                        // for a full 60 days from now.
                        browseDate = browsedMeCompany.browseDateUtc.toLongOrNull() ?: (System.currentTimeMillis() / 1000)
                        userId = user.idCkN
                    }
                }
                .toTypedArray()

        // Timestamps are in seconds. The cutoff is now minus 5,184,000 seconds (60 × 24 × 60 ×
        // 60), and rows older than it are deleted for this user.
        val currentTimeStamp = System.currentTimeMillis() / 1000
        // 60 days
        val maxTimeStamp = currentTimeStamp - 60 * 24 * 60 * 60

        val removeObservable = Observable.fromCallable {
            appDatabase.orgBrowseUserReadDao().deleteTimestampBeyondSync(user.idCkN, maxTimeStamp)
        }

        val insertObservable = Observable.fromCallable {
            appDatabase.orgBrowseUserReadDao().insertAllSync(*entities)
        }

        // flatMap subscribes to the insert only after the delete emits, so pruning always runs
        // before inserting; the delete's own result is discarded.
        return removeObservable
                .flatMap {
                    insertObservable
                            .map { rowIds ->
                                if (rowIds.size == entities.size) {
                                    SimpleResult.create(true, rowIds.size.toString())
                                } else {
                                    val msg = String.format(Locale.TAIWAN, "Mark read failed\nExpected %d but %d", entities.size, rowIds.size)
                                    SimpleResult.create(false, msg)
                                }
                            }
                }
    }

    override fun removeCompanyBrowseUserItems(user: User, companyNoList: List<String>, viewIds: List<String>, matchIds: List<String>): Observable<SimpleResult> {
        val baseMethod: ClientBaseMethod = Api.getBaseMethod(context, envDataStoreFactory.apiUrl, user)
        // Each list is comma-joined in its given order; for example, ["12", "34"] becomes "12,34".
        val companyNoListJoined = companyNoList.joinToString(",")
        val matchId = matchIds.joinToString(",")
        val viewId = viewIds.joinToString(",")

        // The match and view IDs travel in the form body, while the company numbers go as a
        // separate argument to the delete call.
        val removeBrowsedRequestyForm = RemoveBrowsedRequestyForm().apply {
            this.matchList = matchId
            this.viewList = viewId
        }
        return browsedApi.deleteBrowsedMeRecord(baseMethod, companyNoListJoined, removeBrowsedRequestyForm).map {
            orgBrowseUserDataMapper.transformMsgEntity(it)
        }
    }
}
