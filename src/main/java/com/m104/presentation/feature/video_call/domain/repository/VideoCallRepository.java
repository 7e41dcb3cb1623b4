/*
 * Declares the video-call data operations: dialing, answering and hanging up calls, fetching job
 * info, and paging, deleting and reading call-history threads. Every method takes the logged-in
 * User and returns an RxJava Observable of a typed result. Callers subscribe to receive the result
 * instead of getting it as a return value.
 */
package com.m104.presentation.feature.video_call.domain.repository;

import com.m104.presentation.feature.video_call.domain.model.alias.GetCallHistoryThreadDetailResult;
import com.m104.presentation.feature.video_call.domain.model.alias.GetCallHistoryThreadResult;
import com.m104.presentation.feature.video_call.domain.model.alias.GetConnectedResult;
import com.m104.presentation.feature.video_call.domain.model.alias.GetSimpleJobResult;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.List;

public interface VideoCallRepository {

    /**
     * Starts an outgoing call identified by callNo and pushId, with jobName and orgName passed
     * alongside. The connection result arrives as a JoinCallModel wrapped in GetConnectedResult,
     * the same type answerCall returns.
     */
    Observable<GetConnectedResult> performDial(User loginUser, String callNo, String pushId, String jobName, String orgName);

    /**
     * 取得 job 資訊.
     *
     * @param loginUser Login user.
     * @param jobNo Job no.
     * @param orgNo Org no.
     * @return SimpleJob model.
     */
    Observable<GetSimpleJobResult> getSimpleJobInfo(User loginUser, String jobNo, String orgNo);

    /**
     * 搜尋通話記錄(分頁顯示).
     *
     * @param loginUser Login user.
     * @param page Target page.
     * @param countPerPage Count per page.
     * @return Call history thread.
     */
    Observable<GetCallHistoryThreadResult> getCallHistoryThread(final User loginUser, final int page, final int countPerPage);

    /**
     * 刪除通話紀錄. 根據 ID 批量刪除通話紀錄
     *
     * @param loginUser Login user.
     * @param idList Call's ID.
     * @return Result.
     */
    Observable<SimpleResult> deleteCallHistoryThread(final User loginUser, List<String> idList);

    /**
     * 分頁取得通話記錄某一特定人的對話清單明細.
     *
     * @param loginUser Login user.
     * @param loginNo Login no. 本地登入者帳號
     * @param uuid uuid of receiver.
     * @param page Target page.
     * @param countPerPage Count per page.
     * @return Call history thread.
     */
    Observable<GetCallHistoryThreadDetailResult> getCallHistoryThreadDetail(final User loginUser, final String loginNo, final String uuid, final int page, final int countPerPage);

    /**
     * 接聽 VoIP voice phone.
     */
    Observable<GetConnectedResult> answerCall(final User loginUser, final String callNo);

    /**
     * The receiving side hangs up by pushId, whereas callerHangup identifies the call by callNo.
     * Both variants take the same isAutoHangup flag and emit a SimpleResult.
     */
    Observable<SimpleResult> receiverHangup(final User loginUser, final String pushId, boolean isAutoHangup);

    Observable<SimpleResult> callerHangup(final User loginUser, final String callNo, boolean isAutoHangup);

}
