/*
 * Declares the Retrofit calls for company features: reading, saving and subscribing to a company
 * and undoing those; listing browsed, dispatched, searched, saved and suggested companies; and
 * reading, replying to and deleting notice messages. Each method returns an unexecuted Call whose
 * JSON reply is mapped onto the declared type, most often a BaseResult envelope whose isSuccess
 * checks the status code. Reads and simple actions pass all their parameters as URL query
 * parameters. The notice reply, notice detail, notice delete and browsed/dispatched delete calls
 * are form-encoded POSTs that also keep a query map on the URL. Every method sends an Api-Code
 * header naming its operation.
 */
package com.e104.apis.services;

import com.e104.apis.model.BaseResult;
import com.e104.entity.company.BrowsedCompanyWrapper;
import com.e104.entity.company.Company;
import com.e104.entity.company.CompanySaveAction;
import com.e104.entity.company.CompanySubscribeAction;
import com.e104.entity.company.DispatchedCompanyWrapper;
import com.e104.entity.company.NewCompanyNoticeDetail;
import com.e104.entity.company.NewCompanyNoticeListWrapper;
import com.e104.entity.company.NoticedReplyAction;
import com.e104.entity.company.RemoveItemAction;
import com.e104.entity.company.SavedCompanyWrapper;
import com.e104.entity.company.SearchedCompanyWrapper;
import com.e104.entity.company.SuggestionCompanyWrapper;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 企業模組
 *
 */
public interface CompanyService {

	/**
	 * 讀取人力銀行企業資料
	 */
	@Headers("Api-Code: C0301")
	@GET("api/1.0/company/read.php")
	public Call<BaseResult<Company>> requestCompanyRead(@QueryMap Map<String, String> query);

	/**
	 * 儲存人力銀行企業
	 */
	@Headers("Api-Code: C0302")
	@GET("api/1.0/company/save.php")
	public Call<BaseResult<CompanySaveAction>> requestCompanySave(@QueryMap Map<String, String> query);

	/**
	 * 訂閱人力銀行企業
	 */
	@Headers("Api-Code: C0303")
	@GET("api/1.0/company/subscribe.php")
	public Call<BaseResult<CompanySubscribeAction>> requestSubscribeCompany(@QueryMap Map<String, String> query);

	/**
	 * 取消儲存人力銀行企業
	 */
	@Headers("Api-Code: C0304")
	@GET("api/1.0/company/unsave.php")
	public Call<BaseResult<CompanySaveAction>> requestCompanyUnSave(@QueryMap Map<String, String> query);

	/**
	 * 企業訂閱取消
	 */
	@Headers("Api-Code: C0305")
	@GET("api/1.0/company/unsubscribe.php")
	public Call<BaseResult<CompanySubscribeAction>> requestUnSubscribeCompany(@QueryMap Map<String, String> query);


	/**
	 * 小秘書已查看完整/背景調查
	 */
	@Headers("Api-Code: C0409")
	@GET("api/1.0/companylist/browsed_background.php")
	public Call<BaseResult<BrowsedCompanyWrapper>> requestBrowsedCompanyBackgroundList(@QueryMap Map<String, String> query);


	/**
	 * 小秘書已查看完整/背景調查
	 */
	@Headers("Api-Code: C0410")
	@GET("api/1.0/companylist/browsed_list.php")
	public Call<BaseResult<BrowsedCompanyWrapper>> requestBrowsedCompanyList(@QueryMap Map<String, String> query);

	/**
	 * 小秘書已查看完整/背景調查
	 * 以及推播企業列表
	 */
	@Headers("Api-Code: C0410")
	@GET("api/1.0/companylist/browsed_api.php")
	public Call<BaseResult<BrowsedCompanyWrapper>> requestBrowsedAndDispatchedCompanyList(@QueryMap Map<String, String> query);


	/**
	 * 企業推播列表
	 */
	@Headers("Api-Code: C0412")
	@GET("api/1.0/companylist/dispatched_background.php")
	public Call<BaseResult<DispatchedCompanyWrapper>> requestDispatchedBackgroundList(@QueryMap Map<String, String> query);

	/**
	 * 企業推播列表
	 */
	@Headers("Api-Code: C0413")
	@GET("api/1.0/companylist/dispatched_list.php")
	public Call<BaseResult<DispatchedCompanyWrapper>> requestDispatchedList(@QueryMap Map<String, String> query);


	/**
	 * 對企業的內容回應
	 */
	@Headers("Api-Code: C0405")
	@FormUrlEncoded
	@POST("api/1.0/companylist/new/bc/noticed_reply.php")
	public Call<BaseResult<NoticedReplyAction>> requestNoticedReply(@QueryMap Map<String, String> query, @FieldMap Map<String, String> fieldParams);


	/**
	 * 對話單元詳細
	 */
	@Headers("Api-Code: C0404")
	@FormUrlEncoded
	@POST("api/1.0/companylist/new/bc/noticed_detail.php")
	public Call<NewCompanyNoticeDetail> requestNewNoticedDetail(@QueryMap Map<String, String> query, @FieldMap Map<String, String> fieldParams);


	/**
	 * 對話單元列表
	 */
	@Headers("Api-Code: C0406")
	@GET("api/1.0/companylist/new/bc/noticed.php")
	public Call<NewCompanyNoticeListWrapper> requestNewNoticedList(@QueryMap Map<String, String> query);


	/**
	 * 刪除我的訊息
	 */
	@Headers("Api-Code: C0403")
	@FormUrlEncoded
	@POST("api/1.0/companylist/new/bc/noticed_del.php")
	public Call<BaseResult<RemoveItemAction>> requestDeleteNoticedList(@QueryMap Map<String, String> query, @FieldMap Map<String, String> formParams);

	/**
	 * 企業搜尋列表
	 */
	@Headers("Api-Code: C0419")
	@GET("api/1.0/companylist/searched.php")
	public Call<BaseResult<SearchedCompanyWrapper>> requestSearchCompanyList(@QueryMap Map<String, String> query);

	/**
	 * 企業儲存列表
	 */
	@Headers("Api-Code: C0418")
	@GET("api/1.0/companylist/saved.php")
	public Call<BaseResult<SavedCompanyWrapper>> requestSavedCompanyList(@QueryMap Map<String, String> query);

	/**
	 * 為你推薦的企業
	 */
	@Headers("Api-Code: C0420")
	@GET("api/1.0/companylist/suggestion.php")
	public Call<BaseResult<SuggestionCompanyWrapper>> requestCompanyListSuggestion(@QueryMap Map<String, String> query);

	/**
	 * 刪除完整版或背景調查的已查看完整
	 */
	@Headers("Api-Code: C0417")
	@GET("api/1.0/companylist/remove_item.php?type=browsed")
	public Call<BaseResult<RemoveItemAction>> requestRemoveBrowsedListItem(@QueryMap Map<String, String> query);

	/**
	 * Shares the remove_item endpoint and Api-Code C0417 with the browsed removal, but the fixed
	 * type=dispatched in the path selects the dispatched list. Retrofit appends the query map's
	 * entries after that fixed parameter, so a map that also holds a type key sends two type
	 * values.
	 */
	@Headers("Api-Code: C0417")
	@GET("api/1.0/companylist/remove_item.php?type=dispatched")
	public Call<BaseResult<RemoveItemAction>> requestRemoveDispatchedListItem(@QueryMap Map<String, String> query);

	/**
	 * Same endpoint with no fixed type, so any type parameter comes only from the query map. For
	 * example, the map {type=browsed, id=5} builds remove_item.php?type=browsed&id=5. This is the
	 * same URL that requestRemoveBrowsedListItem builds from {id=5}.
	 */
	@Headers("Api-Code: C0417")
	@GET("api/1.0/companylist/remove_item.php")
	public Call<BaseResult<RemoveItemAction>> requestRemoveListItem(@QueryMap Map<String, String> query);

	/**
	 * Form-encoded POST to a separate endpoint that shares Api-Code C0417 with the GET removals.
	 * The query map goes onto the URL, while the field map is url-encoded into the request body as
	 * key=value pairs. Retrofit throws an IllegalArgumentException if either map, or any key or
	 * value in it, is null.
	 */
	@Headers("Api-Code: C0417")
	@FormUrlEncoded
	@POST("api/1.0/companylist/browsed_del_api.php")
	public Call<BaseResult<RemoveItemAction>> requestRemoveBrowsedOrDispatchedListItem(@QueryMap Map<String, String> query, @FieldMap Map<String, String> formParams);

}
