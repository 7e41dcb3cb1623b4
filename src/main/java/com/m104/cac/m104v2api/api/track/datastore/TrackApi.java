/*
 * Wraps each tracking and analytics endpoint in one method that builds a request and returns it as
 * an Observable. Every method follows the same sequence: get the Retrofit interface for the
 * caller's base URL, start from the base query parameters built from the ClientBaseMethod, and add
 * its own query values. It then asks AuthenticationHelper for a timestamp and two authentication
 * strings for a fixed path and HTTP verb, and passes those, the environment from Utils.getEnv and
 * the map to the matching TrackConfiguration method. No state is kept between calls; three methods
 * also forward an object beside the query map.
 */
package com.m104.cac.m104v2api.api.track.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgAndIdEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.track.entity.AssistantEventInfo;
import com.m104.cac.m104v2api.api.track.entity.FirebaseJobInformationEntity;
import com.m104.cac.m104v2api.api.track.entity.FirebaseResumeInformationEntity;
import com.m104.cac.m104v2api.api.track.entity.TrackBeforeLogInCompanyPostEntity;
import com.m104.cac.m104v2api.api.track.entity.TrackForeignersEligibilityWorkSurveyRequestBody;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Holds no fields, so any instance serves every call and calls do not affect one another.
 */
public class TrackApi {

    /**
     * Looks up the Retrofit interface through RetroApiConnection on every call; every public
     * method passes method.getUrl(), so each request goes to the host named by that
     * ClientBaseMethod.
     */
    private TrackConfiguration getConfiguration(String url) {
        return RetroApiConnection.getInstance(url).getApi(TrackConfiguration.class);
    }


    /**
     * 進入職缺頁時如果這幾個職缺是相似職缺將不呼叫
     *
     * @param job_no_list 父cac由getSimilarJobList mapList中的jobNoList  index職缺代號以逗號(,「半形」)做區隔
     */
    public Observable<ApiResultEntity<MsgEntity>> trackViewSimilarJob(ClientBaseMethod method, String job_no_list) {
        TrackConfiguration configuration = getConfiguration(method.getUrl());
        // The map returned here is added to below and then handed to Retrofit as the whole query
        // string, so base and call-specific parameters travel together.
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);

        // The list is added only when non-null, because Retrofit rejects a null value in a query
        // map; with null the call still goes out with only the base parameters. A value such as
        // "111,222" is sent unchanged as one query value.
        if (job_no_list != null)
            mapNotReqAuth.put("job_no_list", job_no_list);

        // The authentication values are computed when this method runs, not when the Observable is
        // subscribed, so the Timestamp header reflects call time even if subscription happens
        // later.
        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/track/similar/job","GET");

        // toObservable turns the Retrofit Single into an Observable that emits one result or one
        // error, the return shape shared by every method here.
        return configuration.trackViewSimilarJob(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , mapNotReqAuth).toObservable();
    }

    /**
     * 進入公司頁時如果這幾個公司是相似公司將不呼叫
     *
     * @param cust_no_list 父cac由getSimilarCompanyList mapList中的custNoList  index公司代號以逗號(,「半形」)做區隔
     */
    public Observable<ApiResultEntity<MsgEntity>> trackViewSimilarCompany(ClientBaseMethod method,String cust_no_list) {
        TrackConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);

        // Same null guard as trackViewSimilarJob: a null list leaves the key out instead of
        // putting a null into the map.
        if (cust_no_list != null)
            mapNotReqAuth.put("cust_no_list", cust_no_list);

        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/track/similar/company","GET");

        return configuration.trackViewSimilarCompany(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , mapNotReqAuth).toObservable();
    }

    /**
     * 活躍身份打卡
     */
    public Observable<ApiResultEntity<MsgEntity>> trackActiveUser(ClientBaseMethod method) {
        TrackConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);

        // No parameters are added, so the query holds only what BuildBasedParam produced; the path
        // and GET verb alone set the authentication values.
        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/track/active/user","GET");

        return configuration.trackActiveUser(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , mapNotReqAuth).toObservable();
    }

    /**
     * 點擊推播通知
     *
     * @param push_type 推播種類(
     *                  25：職缺
     *                  26：文章
     *                  27：個人
     *                  28：公司
     *                  29：徵才活動
     *                  30：1111其他
     *                  31：1111應聘
     *                  32：應徵診療室
     *                  33：企業動態
     *                  34：文章Index
     *                  35：週遭職缺
     *                  36: 搜尋頁
     *                  37：致久未在本司應徵者
     * @param push_topic 推播主題
     * @param push_date 推播訊息發布日期
     */
    public Observable<ApiResultEntity<MsgEntity>> apPushClick(ClientBaseMethod method,String push_type, String push_topic, String push_date) {
        TrackConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);

        // These three values are put without a null check; String.valueOf on a null String returns
        // the text "null", so a missing argument is sent as push_type=null rather than left out.
        mapNotReqAuth.put("push_type", String.valueOf(push_type));
        mapNotReqAuth.put("push_topic", String.valueOf(push_topic));
        mapNotReqAuth.put("push_date", String.valueOf(push_date));

        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/track/click/push","GET");

        return configuration.apPushClick(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , mapNotReqAuth).toObservable();
    }

    /**
     * 點擊廣告橫幅
     *
     * 參數列
     * @param shelf_id 執行裝置  IsTablet = 1; Phone = 0;
     * @param channel_id 廣告項目
     *                   ac：找工作
     *                   c：挖人才
     *                   s：我的履歷
     *                   t：訊息通知
     *                   h：個人管理
     * @param board_id 代表身份
     *                 C：挖人(中文)
     *                 P：找工作(英文)
     * @param site_id 廣告位置
     *               onChannel（頂部）
     *               onSub（底部）
     * @param type_id 廣告尺寸
     *                F：200*50（手機）
     *                W：250*209（平板）
     * @param jobsource 1：1111
     *                  2：APP專屬
     */
    public Observable<ApiResultEntity<MsgEntity>> logClickBanner(ClientBaseMethod method,String site_id,
                                                 String board_id,
                                                 String channel_id,
                                                 String type_id,
                                                 String shelf_id,
                                                 String jobsource) {
        TrackConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);

        // All six values are always sent. The argument order of this method is site_id, board_id,
        // channel_id, type_id, shelf_id, jobsource, which differs from the order of the parameter
        // descriptions above, so callers must pass positionally as declared: the first String
        // after method is site_id.
        mapNotReqAuth.put("site_id", String.valueOf(site_id));
        mapNotReqAuth.put("board_id", String.valueOf(board_id));
        mapNotReqAuth.put("channel_id", String.valueOf(channel_id));
        mapNotReqAuth.put("type_id", String.valueOf(type_id));
        mapNotReqAuth.put("shelf_id", String.valueOf(shelf_id));
        mapNotReqAuth.put("jobsource", String.valueOf(jobsource));

        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/track/click/banner","GET");

        return configuration.logClickBanner(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , mapNotReqAuth).toObservable();
    }

    /**
     * 點擊進入自動診療室
     *
     * @param type 診療室(0:自動診療室;1:應徵診療室;)
     */
    public Observable<ApiResultEntity<MsgEntity>> trackClickAnalyzeNabi(ClientBaseMethod method,String type) {
        TrackConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);

        // type is already a String, so String.valueOf returns it unchanged; only the null check
        // decides whether the key appears at all.
        if (type != null)
            mapNotReqAuth.put("type", String.valueOf(type));

        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/track/click/analyzeNabi","GET");

        return configuration.trackClickAnalyzeNabi(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , mapNotReqAuth).toObservable();
    }

    /**
     * 看一看功能
     *
     * @param type 執行動作
     *             1：看一看展開
     *             2：看一看主題點擊
     */
    public Observable<ApiResultEntity<MsgEntity>> logAssistantEvent(ClientBaseMethod method,String type,AssistantEventInfo assistantEventInfo) {
        TrackConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);

        if (type != null)
            mapNotReqAuth.put("type", String.valueOf(type));

        // The verb passed for authentication is POST, unlike the GET used by most methods here;
        // this call also forwards assistantEventInfo as its own argument beside the query map.
        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/track/bc/assistant/event","POST");

        return configuration.logAssistantEvent(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , mapNotReqAuth
                , assistantEventInfo).toObservable();
    }

    /**
     * 取得GA4的密鑰
     */
    public Observable<ApiResultEntity<MsgAndIdEntity>> getGoogleAnalyticsTag(ClientBaseMethod method)
    {
        TrackConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);


        // Adds no query values; the reply is typed MsgAndIdEntity rather than the MsgEntity most
        // methods return.
        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/track/ga4/tag","GET");

        return configuration.getGoogleAnalyticsTag(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , mapNotReqAuth).toObservable();
    }

    /**
     * FireBase各事件的職缺相關資訊
     *
     * @param jobNo 職缺代號 ex：1234567
     * @param event 事件種類
     *              JOB_VIEW：職缺頁瀏覽
     *              JOB_APPLY：投遞職缺
     *              CHECK_PUNCH：打卡
     *              JOB_ADD：收藏職缺
     *              JOB_DELETE：取消收藏
     */
    public Observable<ApiResultEntity<FirebaseJobInformationEntity>> GetFirebaseJobInfo(ClientBaseMethod method,
            String jobNo, String event) {
        TrackConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);

        // jobNo and event are always put, so a null argument is sent as the text "null"; for
        // example jobNo "1234567" with event null gives jobNo=1234567&event=null.
        mapNotReqAuth.put("jobNo", String.valueOf(jobNo));
        mapNotReqAuth.put("event", String.valueOf(event));

        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/track/firebase/event/job","GET");

        return configuration.GetFirebaseJobInfo(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , mapNotReqAuth).toObservable();
    }

    /**
     * FireBase各事件的履歷相關資訊
     *
     * @param event 事件種類
     *              HOME_VIEW：進入履歷中心
     *              CARD_CLICK：履歷出勤記錄面板
     *              PUNCH：履歷打卡指引面板
     *              CHANGE_TITLE：跳轉更改履歷名稱面板
     *              EDIT_SUBMIT：成功完成編輯
     *              URGENT：立即更新面板
     */
    public Observable<ApiResultEntity<FirebaseResumeInformationEntity>> GetFirebaseResumeInfo(ClientBaseMethod method,
            String versionNo, String event) {
        TrackConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);

        // versionNo is always sent, as "null" when null, while event is left out when null, so a
        // request can carry a version without an event.
        mapNotReqAuth.put("versionNo", String.valueOf(versionNo));
        if (event != null)
            mapNotReqAuth.put("event", String.valueOf(event));

        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/track/firebase/event/resume","GET");

        return configuration.GetFirebaseResumeInfo(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , mapNotReqAuth).toObservable();
    }


    /**
     * 進入公司頂頁時呼叫, 後端會自動記錄自己公司
     */
    public Observable<ApiResultEntity<MsgEntity>> trackCompanyPost(ClientBaseMethod method, String key) {
        TrackConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);

        // key is always sent, as "null" if the argument is null; the reply is only a MsgEntity.
        mapNotReqAuth.put("key", String.valueOf(key));

        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/track/company/post/view","GET");

        return configuration.trackCompanyPost(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , mapNotReqAuth).toObservable();
    }

    /**
     * 登入前進入公司頂頁時，因後端紀錄不到是否為自己公司(依據api/appget)，所以呼叫此 api，將公司秘鑰一次傳過去做紀錄
     *
     * 因為此 api 為 用敏感資料建立 AuthenticationEntity，所以無法使用BC 包裝好的權限機制，所以request 的參數，皆須自行放入
     *
     * @param keys 以逗號做區分的key 字串
     */
    public Observable<ApiResultEntity<MsgEntity>> trackBeforeLogInCompanyPost(ClientBaseMethod method, String keys, TrackBeforeLogInCompanyPostEntity postEntity) {
        TrackConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);

        // keys is sent as one query value in its comma-separated form, for example "a,b" stays
        // "a,b"; postEntity is forwarded separately with the request.
        mapNotReqAuth.put("keys", String.valueOf(keys));

        // PUT appears only here in this class, paired with the batch path; the verb and path
        // together set the authentication values.
        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/track/company/post/view/batch","PUT");

        return configuration.trackBeforeLogInCompanyPost(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , mapNotReqAuth
                , postEntity).toObservable();
    }


    /**
     * 進入公司頂頁-職缺，點擊時呼叫
     *
     * @param jobsource 職缺來源 1 or 2;
     * @param jobNo    點擊的職缺代號
     * @param custNo    進入的公司代號
     * @param sn        軍公教sn，一般公司請帶 0
     * @param order       排序方式: 1 日期, 2 相關性, null為預設; ※ 傳3為搜尋推薦, 4:關聯排序 , 5:距離排序
     * @param asc        排序是否反向: 1 是，0 否; ※傳「1」 才會帶入參數並執行反向排序
     * @param total    搜尋結果匹配關鍵字之筆數; ※跳轉至此頁之頁面中的呈現結果筆數, 如果有搜尋功能但呼叫 ALL, 應提供 0, 不是 ALL 的結果
     */
    public Observable<ApiResultEntity<MsgEntity>> trackClickCompanyJob(ClientBaseMethod method, String jobsource , String jobNo, String custNo, int sn , int order, int asc , int total) {
        TrackConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);

        // The three String values become "null" when null. sn, order, asc and total are ints, so
        // they are always present as numbers: order 2 is sent as "2", and this method has no way
        // to omit order.
        mapNotReqAuth.put("jobsource", String.valueOf(jobsource));
        mapNotReqAuth.put("jobNo", String.valueOf(jobNo));
        mapNotReqAuth.put("custNo", String.valueOf(custNo));
        mapNotReqAuth.put("sn", String.valueOf(sn));
        mapNotReqAuth.put("order", String.valueOf(order));
        mapNotReqAuth.put("asc", String.valueOf(asc));
        mapNotReqAuth.put("total", String.valueOf(total));

        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/track/click/company/job","GET");

        return configuration.trackClickCompanyJob(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , mapNotReqAuth).toObservable();
    }

    /**
     * 外籍人士問卷(從登入頁進入)
     */
    public Observable<ApiResultEntity<MsgEntity>> trackForeignersEligibilityWorkSurvey(ClientBaseMethod method, TrackForeignersEligibilityWorkSurveyRequestBody body) {

        TrackConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);

        // No query values beyond the base set; the survey answers travel only in body, which is
        // forwarded after the query map with POST used for authentication.
        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/track/foreigners/eligibility-work-survey","POST");

        return configuration.trackForeignersEligibilityWorkSurvey(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , mapNotReqAuth
                , body).toObservable();
    }

    /**
     * 履歷排程 工作型態(執行中)
     *
     * type=1 打卡時執行
     * type=2 完成編輯時執行
     *
     * @param versionNo 履歷版號
     * @param resumeType 1：自動候選人完成排程 2：職務條件完成編輯
     */
    public Observable<ApiResultEntity<MsgEntity>> trackResumeJobConditionWorkShiftTag(ClientBaseMethod method, String versionNo , int resumeType , int workShiftType) {
        TrackConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);

        // resumeType and workShiftType are ints and always sent, for example resumeType 2 gives
        // resumeType=2; versionNo becomes "null" when the argument is null.
        mapNotReqAuth.put("versionNo", String.valueOf(versionNo));
        mapNotReqAuth.put("resumeType", String.valueOf(resumeType));
        mapNotReqAuth.put("workShiftType", String.valueOf(workShiftType));

        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/track/resume/jobCondition/workShift","GET");

        return configuration.trackResumeJobConditionWorkShiftTag(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , mapNotReqAuth).toObservable();
    }

    /**
     * 「不想要」(登出後也要追蹤)
     *
     * @param jobNo 廢職缺的職缺代號
     * @param custNo 廢職缺的公司代號
     */
    public Observable<ApiResultEntity<MsgEntity>> trackDislikeList(ClientBaseMethod method, String jobNo , String custNo) {
        TrackConfiguration configuration = getConfiguration(method.getUrl());
        Map<String, String> mapNotReqAuth = ClientBaseBuilder.BuildBasedParam(method);

        // Each id is added only when non-null, so either may be omitted on its own; a call with
        // both null sends just the base parameters.
        if (jobNo != null)
            mapNotReqAuth.put("jobNo", String.valueOf(jobNo));
        if (custNo != null)
            mapNotReqAuth.put("custNo", String.valueOf(custNo));

        // Uses GET like most tracking calls, with the authentication values fixed when this method
        // runs.
        AuthenticationEntity entity = AuthenticationHelper.get(method,"/2.0/track/dislike/list","GET");

        return configuration.trackDislikeList(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(method)
                , mapNotReqAuth).toObservable();
    }


}
