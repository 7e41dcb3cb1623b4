/*
 * Loads the logged-in user's interviews through the GetInterviewList use case and turns them into
 * one flat list of headers, interview rows and a footer for the view. A user who is not logged in
 * is sent to the login page instead. A successful load stores the built list in interviewList and
 * renders it. updateInterviewStatus edits that stored list instead of reloading, so it only has
 * rows to change after a successful load. setView must be called first, because view is lateinit.
 */
package com.m104.presentation.feature.interview.list

import com.m104.presentation.R
import com.m104.presentation.domain.function.interview.interactor.GetInterviewList
import com.m104.presentation.domain.function.interview.interactor.model.GetInterviewResult
import com.m104.presentation.domain.function.interview.interactor.model.InterviewItemData
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.User
import com.m104.presentation.util.helpers.TimeHelper
import java.util.Calendar
import javax.inject.Inject

class MyInterviewPresenter @Inject constructor(
        private val getInterviewList: GetInterviewList
) : MyInterviewContract.Presenter {

    private lateinit var view: MyInterviewContract.View
    /**
     * This is the last list handed to the view. It stays empty until a load succeeds.
     */
    private var interviewList: List<MyIterViewListData> = emptyList()

    /**
     * The getter reads UserManager on every access, so each request uses the current user.
     */
    private val user: User
        get() = UserManager.getInstance().lastUserEvent.user

    private val isLogin: Boolean
        get() = UserManager.getInstance().isLogin



    override fun setView(view: MyInterviewContract.View) {
        this.view = view
    }

    override fun getInterviewList() {
        if (!isLogin) {
            view.openLoginPage()
            return
        }
        val disposableObserver = object : ErrorHandleDisposableObserver<GetInterviewResult>() {
            override fun onNext(result: GetInterviewResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    val data = result.payload as GetInterviewResult.Data
                    interviewList = transInterviewListToUiData(data.interviewList)
                    view.renderInterviewList(interviewList)
                } else {
                    // On failure the stored list is left unchanged and no re-render happens.
                    view.showSnackBar(result.error.errMessage ?: "")
                }
            }

            override fun onError(e: Throwable) {
                view.showSnackBar(e.message ?: "")
            }

            override fun onComplete() {
            }
        }
        getInterviewList.execute(disposableObserver, GetInterviewList.Params(user))
    }
    override fun updateInterviewStatus(interviewId: Int, status: InterviewStatus) {
        // 更新 ui
        interviewList = interviewList.map {
            // An interview appears in both the upcoming and the all sections, so both of its rows
            // match the id and get the new status.
            if (it is MyIterViewListData.InterviewItem && it.data.interviewId == interviewId) {
                it.copy(
                        data = it.data.copy(
                                status =  status
                        )
                )
            } else {
                it
            }
        }
        view.renderInterviewList(interviewList)
    }
    override fun disposeUseCase() {
        getInterviewList.dispose()
    }

    private fun transInterviewListToUiData(originList: List<InterviewItemData>): List<MyIterViewListData>{
        // The ascending order makes the upcoming section soonest first, and reversing it below
        // puts the all section newest first.
        val sortedDataList = originList.sortedBy { it.timeStamp }
        val todayStartTimeStamp = TimeHelper.getStartOfTodayTimestamp()
        // This is the end of the seventh day from now. Run on a Monday, it is the next Monday at
        // 23:59:59.999 local time.
        val sevenDaysAfterTimeStamp = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 7)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis

        val sevenDaysUpcomingDataList = sortedDataList.filter {
            // Both ends are inclusive, so an interview earlier today still counts if its status is
            // COMING or COMING_TODAY.
            it.timeStamp in (todayStartTimeStamp..sevenDaysAfterTimeStamp) && setOf(InterviewStatus.COMING, InterviewStatus.COMING_TODAY).contains(it.status)
        }
        // isLastItem flags only the final row of each section. With three upcoming interviews,
        // only index 2 is true.
        val sevenDaysUpcomingInterviewList = sevenDaysUpcomingDataList.mapIndexed { itemIndex, data ->
            MyIterViewListData.InterviewItem(
                    data = data,
                    isLastItem = itemIndex == sevenDaysUpcomingDataList.lastIndex
            )
        }
        val reversedDataList = sortedDataList.reversed()
        val allInterviewList = reversedDataList.mapIndexed { itemIndex, data ->
            MyIterViewListData.InterviewItem(
                    data = data,
                    isLastItem = itemIndex == reversedDataList.lastIndex
            )
        }
        // A section with no rows gets no header, and the footer is added only when a row exists,
        // so empty input returns an empty list.
        return mutableListOf<MyIterViewListData>().apply {
            if (sevenDaysUpcomingInterviewList.isNotEmpty()) {
                add(MyIterViewListData.TitleHeader(R.string.upcoming_7_days_interview))
                addAll(sevenDaysUpcomingInterviewList)
            }
            if (allInterviewList.isNotEmpty()) {
                add(MyIterViewListData.TitleHeader(R.string.all_interview))
                addAll(allInterviewList)
            }
            if(this.isNotEmpty()){
                add(MyIterViewListData.Footer)
            }
        }.toList()
    }
}
