/*
 * Client-side wrappers for the resume web service, covering resume lists, visibility, excluded
 * companies, each resume block, attachments and recommenders. Every public method gets the
 * ResumeConfiguration interface for the caller's base URL and builds the header map from the same
 * ClientBaseMethod. It then reads the current time in milliseconds and forwards everything,
 * together with Utils.getEnv of that ClientBaseMethod, to the interface method of the same name.
 * The result goes through toObservable, so each call returns an Observable of ApiResultEntity
 * around its response type. Some methods add their own header entries or build a small string body
 * map before forwarding; no state is kept between calls.
 */
package com.m104.cac.m104v2api.api.resume.datastore;

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.resume.entity.EducationEntity;
import com.m104.cac.m104v2api.api.resume.entity.JobExperienceEntity;
import com.m104.cac.m104v2api.api.resume.entity.RecommenderEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeAttachmentEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeAutobiographyEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeAvailableEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeExcludeEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeExperienceEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeJobRequirementEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeListEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeProfileEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeRecommendEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeSkillEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeStatusEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeVisibilityEntity;
import com.m104.cac.m104v2api.api.resume.entity.SeniorityEntity;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

/**
 * The class has no fields, so one instance can serve any number of callers and base URLs, and each
 * method is independent of the others.
 */
public class ResumeApi
{
	/**
	 * Looks up the interface for the given base URL on every call instead of storing it, so each
	 * request follows the URL in its own ClientBaseMethod; any reuse of instances is decided
	 * inside RetroApiConnection.
	 */
	private ResumeConfiguration getConfiguration(String baseUrl)
	{
		return RetroApiConnection.getInstance(baseUrl).getApi(ResumeConfiguration.class);
	}
	
	/**
	 * 取得履歷列表
	 */
	public Observable<ApiResultEntity<ArrayList<ResumeListEntity>>> getResumeList(ClientBaseMethod clientBaseMethod)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		// The timestamp is read when this method runs, not when the Observable is subscribed, so
		// subscribing again to the same returned Observable sends the same value; only a new call
		// to the method takes a new time.
		long timeStamp = System.currentTimeMillis();
		// toObservable turns the reactive result of the interface method into an Observable,
		// giving every wrapper in this class the same return type whatever the interface declares.
		return resumeConfiguration
				.getResumeList(timeStamp, Utils.getEnv(clientBaseMethod), headers)
				.toObservable();
	}
	
	/**
	 * 取得投遞的履歷列表
	 */
	public Observable<ApiResultEntity<ResumeAvailableEntity>> getAvailableResume(ClientBaseMethod clientBaseMethod,
	                                                                             int jobKey)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		// The header map from BuildBasedParam is changed in place by the next line, so it has to
		// accept new entries; the added key travels with the base parameters of this one request.
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
		// jobKey is sent as the show_list header, not in a path or body; for example jobKey 123456
		// becomes the string "123456".
		headers.put("show_list", String.valueOf(jobKey));

		long timeStamp = System.currentTimeMillis();
		return resumeConfiguration
				.getAvailableResume(timeStamp, Utils.getEnv(clientBaseMethod), headers)
				.toObservable();
	}
	
	/**
	 * 取得履歷曝光設定
	 */
	public Observable<ApiResultEntity<ResumeVisibilityEntity>> getResumeVisibility(ClientBaseMethod clientBaseMethod)
	{
		// Takes only clientBaseMethod; the headers, the environment value and the timestamp are
		// the only inputs sent.
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		return resumeConfiguration
				.getResumeVisibility(timeStamp, Utils.getEnv(clientBaseMethod), headers)
				.toObservable();
	}
	
	/**
	 * 曝光設定
	 */
	public Observable<ApiResultEntity<MsgEntity>> setResumeVisibility(ClientBaseMethod clientBaseMethod, int insurance,
	                                                                   int directSale, int mortician,
	                                                                   String versionNo, int masterSwitch)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		// Every body value is a string: the four int flags go through String.valueOf, so 0 and 1
		// arrive as "0" and "1", while versionNo goes in unchanged, null included, which HashMap
		// allows.
		Map<String, String> body = new HashMap<>();
		body.put("insurance", String.valueOf(insurance));
		body.put("direct_sale", String.valueOf(directSale));
		body.put("mortician", String.valueOf(mortician));
		body.put("version_no", versionNo);
		body.put("master_switch", String.valueOf(masterSwitch));
		
		long timeStamp = System.currentTimeMillis();
		// The body map is passed after the headers here, the same order used by the other methods
		// that build a body map.
		return resumeConfiguration.setResumeVisibility(timeStamp, Utils.getEnv(clientBaseMethod), headers, body).toObservable();
	}
	
	/**
	 * 取得排除公司
	 */
	public Observable<ApiResultEntity<ResumeExcludeEntity>> getExcludedCompany(ClientBaseMethod clientBaseMethod)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		// Like the visibility getter, nothing beyond clientBaseMethod is sent, and the reply type
		// ResumeExcludeEntity is the same type setExcludedCompany takes, so a caller can read,
		// edit and send back one object.
		long timeStamp = System.currentTimeMillis();
		return resumeConfiguration
				.getExcludedCompany(timeStamp, Utils.getEnv(clientBaseMethod), headers)
				.toObservable();
	}
	
	/**
	 * 排除公司
	 */
	public Observable<ApiResultEntity<MsgEntity>> setExcludedCompany(ClientBaseMethod clientBaseMethod, ResumeExcludeEntity resumeExcludeEntity)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// The entity goes to the interface ahead of the headers and is forwarded as given; nothing
		// here checks its contents.
		return resumeConfiguration
				.setExcludedCompany(timeStamp, Utils.getEnv(clientBaseMethod), resumeExcludeEntity, headers)
				.toObservable();
	}
	
	/**
	 * 新增履歷清單
	 *
	 * @param name    名稱，null 時送出空字串
	 * @param version 版本說明，null 時送出空字串
	 */
	public Observable<ApiResultEntity<MsgEntity>> createResume(ClientBaseMethod clientBaseMethod,
	                                                           String name, String version)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		// Because nulls are replaced before each put, both keys are always present in the body; an
		// empty name is forwarded as "" and not rejected here.
		Map<String, String> body = new HashMap<>();
		body.put("name", name == null ? "" : name);
		body.put("version_no", version == null ? "" : version);

		long timeStamp = System.currentTimeMillis();
		return resumeConfiguration.createResume(timeStamp, Utils.getEnv(clientBaseMethod),
		                                        headers, body).toObservable();
	}
	
	/**
	 * 修改履歷檔名及檔案版本
	 *
	 * @param name    名稱，null 時送出空字串
	 * @param version 版本說明，null 時送出空字串
	 */
	public Observable<ApiResultEntity<MsgEntity>> changeResumeName(ClientBaseMethod clientBaseMethod,
	                                                               String name, String version)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		// Builds the same two-key body as createResume, but this method takes no resume identifier
		// argument, so nothing in it chooses which resume is renamed.
		Map<String, String> body = new HashMap<>();
		body.put("name", name == null ? "" : name);
		body.put("version_no", version == null ? "" : version);

		long timeStamp = System.currentTimeMillis();
		return resumeConfiguration.changeResumeName(timeStamp, Utils.getEnv(clientBaseMethod),
		                                            headers, body).toObservable();
	}

	/**
	 * 取得履歷公開、屏蔽狀態
	 */
	public Observable<ApiResultEntity<ResumeStatusEntity>> getResumeStatus(ClientBaseMethod clientBaseMethod,
	                                                                       String resumeId)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// resumeId is forwarded unchanged and unchecked, between the environment value and the
		// headers, so a null or empty id reaches the interface as is.
		return resumeConfiguration
				.getResumeStatus(timeStamp, Utils.getEnv(clientBaseMethod), resumeId, headers)
				.toObservable();
	}
	
	/**
	 * 移除此履歷
	 */
	public Observable<ApiResultEntity<MsgEntity>> removeResume(ClientBaseMethod clientBaseMethod,
	                                                            String resumeNo)
	{
		// This method names its identifier resumeNo where its neighbours say resumeId; it is
		// passed in the same position, after the environment value and before the headers.
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		return resumeConfiguration
				.removeResume(timeStamp, Utils.getEnv(clientBaseMethod), resumeNo, headers)
				.toObservable();
	}

	/**使用者資訊
	 * 取得使用者個人資訊
	 */
	public Observable<ApiResultEntity<ResumeProfileEntity>> getResumeProfileBlock(ClientBaseMethod clientBaseMethod,
	                                                                              String resumeId)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// The ResumeProfileEntity returned here is the type setResumeProfileBlock sends, which
		// allows reading one object, editing it and sending it back.
		return resumeConfiguration
				.getResumeProfileBlock(timeStamp, Utils.getEnv(clientBaseMethod), resumeId, headers)
				.toObservable();
	}
	
	/**
	 * 修改使用者個人資訊
	 */
	public Observable<ApiResultEntity<MsgEntity>> setResumeProfileBlock(ClientBaseMethod clientBaseMethod,
	                                                                     String resumeId,
	                                                                     ResumeProfileEntity resumeProfileEntity)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// Nothing is merged with stored data here; whatever the entity holds when this runs is
		// what gets forwarded, placed after resumeId and before the headers.
		return resumeConfiguration.setResumeProfileBlock(timeStamp, Utils.getEnv(clientBaseMethod),
		                                                  resumeId, resumeProfileEntity, headers)
				.toObservable();
	}
	
	/**個人經歷
	 * 取得該履歷的所有經歷
	 */
	public Observable<ApiResultEntity<ResumeExperienceEntity>> getResumeExperienceBlock(ClientBaseMethod clientBaseMethod,
	                                                                                    String resumeId)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// Unlike the per-entry education and job getters below, this takes only resumeId and no
		// entry id, and returns one ResumeExperienceEntity.
		return resumeConfiguration
				.getResumeExperienceBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                          resumeId, headers)
				.toObservable();
	}


	//---------------------------------------------------------------------------

	/**教育背景
	 * 新增教育背景
	 */
	public Observable<ApiResultEntity<MsgEntity>> createResumeEducationBlock(ClientBaseMethod clientBaseMethod,
	                                                                         String resumeId,
	                                                                         EducationEntity educationEntity)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// Creation takes no eduId, only resumeId and the entity, and the reply is a MsgEntity, so
		// this call does not return the created entry as an EducationEntity.
		return resumeConfiguration
				.createResumeEducationBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                             resumeId, educationEntity, headers)
				.toObservable();
	}
	
	/**
	 * 取得某所學校的教育背景
	 */
	public Observable<ApiResultEntity<EducationEntity>> getResumeEducationBlock(ClientBaseMethod clientBaseMethod,
	                                                                            String resumeId, String eduId)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// eduId selects one education entry under resumeId; both strings are forwarded unchanged,
		// resumeId first.
		return resumeConfiguration
				.getResumeEducationBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                         resumeId, eduId, headers)
				.toObservable();
	}
	
	/**
	 * 修改教育背景
	 */
	public Observable<ApiResultEntity<MsgEntity>> updateResumeEducationBlock(ClientBaseMethod clientBaseMethod,
	                                                                          String resumeId, String eduId,
	                                                                          EducationEntity educationEntity)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// Needs resumeId, eduId and the entity together; the entity type matches what
		// getResumeEducationBlock returns, so one entry can be fetched, changed and sent back.
		return resumeConfiguration
				.updateResumeEducationBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                             resumeId, eduId, educationEntity, headers)
				.toObservable();
	}
	
	/**
	 * 移除教育背景
	 */
	public Observable<ApiResultEntity<MsgEntity>> removeResumeEducationBlock(ClientBaseMethod clientBaseMethod,
	                                                                          String resumeId, String eduId)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// Uses the same two identifiers as the getter and sends no entity; the only reply is a
		// MsgEntity.
		return resumeConfiguration
				.removeResumeEducationBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                            resumeId, eduId, headers)
				.toObservable();
	}


	//---------------------------------------------------------------------------

	/**工作經歷
	 * 新增工作經歷
	 */
	public Observable<ApiResultEntity<MsgEntity>> createResumeJobBlock(ClientBaseMethod clientBaseMethod,
	                                                                    String resumeId,
	                                                                    JobExperienceEntity jobExperienceEntity)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// Mirrors createResumeEducationBlock: no job id is passed, only resumeId and the entity,
		// and the reply is a MsgEntity.
		return resumeConfiguration
				.createResumeJobBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                             resumeId, jobExperienceEntity, headers)
				.toObservable();
	}
	
	/**
	 * 取得指定公司的經歷
	 */
	public Observable<ApiResultEntity<JobExperienceEntity>> getResumeJobBlock(ClientBaseMethod clientBaseMethod,
	                                                                          String resumeId, String jobId)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// jobId picks one job entry under resumeId, and the JobExperienceEntity returned is the
		// type that the create and update calls send.
		return resumeConfiguration
				.getResumeJobBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                   resumeId, jobId, headers)
				.toObservable();
	}
	
	/**
	 * 修改工作經歷
	 */
	public Observable<ApiResultEntity<MsgEntity>> updateResumeJobBlock(ClientBaseMethod clientBaseMethod,
	                                                                    String resumeId, String jobId,
	                                                                    JobExperienceEntity jobBlock)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// The entity parameter is named jobBlock here, but it is forwarded in the same slot as in
		// the create call, after jobId and before the headers.
		return resumeConfiguration
				.updateResumeJobBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                      resumeId, jobId, jobBlock, headers)
				.toObservable();
	}
	
	/**
	 * 移除工作經歷
	 */
	public Observable<ApiResultEntity<MsgEntity>> removeResumeJobBlock(ClientBaseMethod clientBaseMethod,
	                                                                    String resumeId, String jobId)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// Sends only resumeId and jobId, with no entity, so deletion is chosen purely by those two
		// strings.
		return resumeConfiguration
				.removeResumeJobBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                      resumeId, jobId, headers)
				.toObservable();
	}


	//---------------------------------------------------------------------------

	/**工作資歷
	 * 取得工作資歷
	 */
	public Observable<ApiResultEntity<SeniorityEntity>> getResumeSeniorityBlock(ClientBaseMethod clientBaseMethod, String resumeId)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// Only resumeId is needed, because the seniority data is read as one SeniorityEntity for
		// the resume with no per-entry id.
		return resumeConfiguration
				.getResumeSeniorityBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                         resumeId, headers)
				.toObservable();
	}
	
	/**
	 * 設定工作資歷
	 */
	public Observable<ApiResultEntity<MsgEntity>> updateResumeSeniorityBlock(ClientBaseMethod clientBaseMethod,
	                                                                          String resumeId,
	                                                                          SeniorityEntity seniorityEntity)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// Although named update, it forwards the whole SeniorityEntity just as the set methods
		// forward theirs, with no merging done here.
		return resumeConfiguration
				.updateResumeSeniorityBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                            resumeId, seniorityEntity, headers)
				.toObservable();
	}

	/**個人技能
	 * 取得個人技能
	 */
	public Observable<ApiResultEntity<ResumeSkillEntity>> getResumeSkillBlock(ClientBaseMethod clientBaseMethod,
	                                                                           String resumeId)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// Skills come back as a single ResumeSkillEntity for the resume, the same type
		// setResumeSkillBlock sends.
		return resumeConfiguration
				.getResumeSkillBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                     resumeId, headers)
				.toObservable();
	}
	
	/**
	 * 設定個人技能
	 */
	public Observable<ApiResultEntity<MsgEntity>> setResumeSkillBlock(ClientBaseMethod clientBaseMethod,
	                                                                   String resumeId,
	                                                                   ResumeSkillEntity resumeSkillEntity)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// The whole ResumeSkillEntity is forwarded as given after resumeId; nothing here checks or
		// trims its contents.
		return resumeConfiguration
				.setResumeSkillBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                     resumeId, resumeSkillEntity, headers)
				.toObservable();
	}


	//---------------------------------------------------------------------------

	/**期望工作類別
	 * 取得主要履歷期望工作類別
	 */
	public Observable<ApiResultEntity<ResumeJobRequirementEntity>> getMasterResumeRequirementBlock(ClientBaseMethod clientBaseMethod)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
		
		long timeStamp = System.currentTimeMillis();
		// Takes no resumeId, unlike getResumeRequirementBlock; the only inputs sent are the
		// headers, the environment value and the timestamp.
		return resumeConfiguration
				.getMasterResumeRequirementBlock(timeStamp, Utils.getEnv(clientBaseMethod), headers)
				.toObservable();
	}
	
	/**
	 * 取得指定期望工作類別
	 */
	public Observable<ApiResultEntity<ResumeJobRequirementEntity>> getResumeRequirementBlock(ClientBaseMethod clientBaseMethod,
	                                                                                          String resumeId)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
		
		long timeStamp = System.currentTimeMillis();
		// Same reply type as the master-resume getter, but the resume is picked by the resumeId
		// argument.
		return resumeConfiguration
				.getResumeRequirementBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                           resumeId, headers)
				.toObservable();
	}
	
	/**
	 * 設定期望工作類別
	 */
	public Observable<ApiResultEntity<MsgEntity>> setResumeRequirementBlock(ClientBaseMethod clientBaseMethod,
	                                                                        String resumeId,
	                                                                        ResumeJobRequirementEntity resumeJobRequirementEntity)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
		
		long timeStamp = System.currentTimeMillis();
		// Forwards the whole ResumeJobRequirementEntity after resumeId; it is the type both
		// getters above return.
		return resumeConfiguration
				.setResumeRequirementBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                         resumeId, resumeJobRequirementEntity, headers)
				.toObservable();
	}


	//---------------------------------------------------------------------------

	/*
	 * 自傳
	 */

	/**
	 * 取得完整自傳
	 */
	public Observable<ApiResultEntity<ResumeAutobiographyEntity>> getResumeAutobioBlock(ClientBaseMethod clientBaseMethod, String resumeId)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// Returns the full ResumeAutobiographyEntity, while writing goes through
		// setResumeAutobioWord with two plain strings instead of an entity.
		return resumeConfiguration
				.getResumeAutobioBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                        resumeId, headers)
				.toObservable();
	}

	/**
	 * 設定自傳文字
	 */
	public Observable<ApiResultEntity<MsgEntity>> setResumeAutobioWord(ClientBaseMethod clientBaseMethod, String resumeId,
	                                                                           String autobioWord, String autobioType)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		// Both keys are always sent: a null autobioWord or autobioType is stored as "", so passing
		// null sends an empty value rather than leaving the field out.
		Map<String, String> body = new HashMap<>();
		body.put("words", autobioWord == null ? "" : autobioWord);
		body.put("autobio_type", autobioType == null ? "" : autobioType);


		long timeStamp = System.currentTimeMillis();
		return resumeConfiguration.setResumeAutobioWord(timeStamp, Utils.getEnv(clientBaseMethod),
		                                                 resumeId, headers, body).toObservable();
	}


	/*
	 * 附件
	 */

	/**
	 * 取得附件資料
	 */
	public Observable<ApiResultEntity<ResumeAttachmentEntity>> getResumeFileList(ClientBaseMethod clientBaseMethod,
	                                                                             String resumeId)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// Lists the attachments of one resume as a single ResumeAttachmentEntity; single files are
		// then addressed by fileId in the methods below.
		return resumeConfiguration.getResumeFileList(timeStamp, Utils.getEnv(clientBaseMethod),
		                                              resumeId, headers).toObservable();
	}

	/**
	 * 上傳附件
	 */
	public Observable<ApiResultEntity<MsgEntity>> uploadResumeFile(ClientBaseMethod clientBaseMethod, String resumeId,
	                                                               String fileName, @Part MultipartBody.Part file)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		// The file name travels in the header map as file_name, not inside the multipart body; a
		// null fileName is put as is, since HashMap accepts null values.
		headers.put("file_name", fileName);

		long timeStamp = System.currentTimeMillis();
		// file is forwarded untouched after the headers; building the MultipartBody.Part,
		// including its content type, is left to the caller.
		return resumeConfiguration.uploadResumeFile(timeStamp, Utils.getEnv(clientBaseMethod), resumeId, headers, file)
				.toObservable();
	}

	/**
	 * 取得單一附件
	 */
	public Observable<ApiResultEntity<MsgEntity>> getResumeFile(ClientBaseMethod clientBaseMethod,
	                                                            String resumeId, String fileId)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// fileId selects one attachment under resumeId; the reply is parsed into a MsgEntity.
		return resumeConfiguration.getResumeFile(timeStamp, Utils.getEnv(clientBaseMethod), resumeId, fileId, headers)
				.toObservable();
	}

	/**
	 * 刪除單一附件
	 */
	public Observable<ApiResultEntity<MsgEntity>> deleteResumeFile(ClientBaseMethod clientBaseMethod, String resumeId,
	                                                               String fileId)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

		long timeStamp = System.currentTimeMillis();
		// Takes the same resumeId and fileId pair as getResumeFile and sends no body.
		return resumeConfiguration.deleteResumeFile(timeStamp, Utils.getEnv(clientBaseMethod),
		                                             resumeId, fileId, headers).toObservable();
	}


	/*
	 * 推薦函
	 */

	/**
	 * 取得推薦人列表
	 */
	public Observable<ApiResultEntity<ResumeRecommendEntity>> getResumeRecommendList(ClientBaseMethod clientBaseMethod,
	                                                                                 String resumeId)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
		
		long timeStamp = System.currentTimeMillis();
		// The list reply is a ResumeRecommendEntity, while single entries below use
		// RecommenderEntity addressed by recommenderId.
		return resumeConfiguration
				.getResumeRecommendList(timeStamp, Utils.getEnv(clientBaseMethod),
				                        resumeId, headers)
				.toObservable();
	}
	
	/**
	 * 新增推薦函
	 */
	public Observable<ApiResultEntity<MsgEntity>> createResumeRecommendBlock(ClientBaseMethod clientBaseMethod,
	                                                                          String resumeId,
	                                                                          RecommenderEntity recommenderEntity)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
		
		long timeStamp = System.currentTimeMillis();
		// Creation passes no recommenderId, only resumeId and the entity, and replies with a
		// MsgEntity rather than the new entry.
		return resumeConfiguration
				.createResumeRecommendBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                             resumeId, recommenderEntity, headers)
				.toObservable();
	}
	
	/**
	 * 取得推薦函
	 */
	public Observable<ApiResultEntity<RecommenderEntity>> getResumeRecommendBlock(ClientBaseMethod clientBaseMethod,
	                                                                              String resumeId, String recommenderId)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
		
		long timeStamp = System.currentTimeMillis();
		// recommenderId selects one entry under resumeId; the RecommenderEntity returned is the
		// type the create and set calls send.
		return resumeConfiguration
				.getResumeRecommendBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                         resumeId, recommenderId, headers)
				.toObservable();
	}
	
	/**
	 * 修改推薦函
	 */
	public Observable<ApiResultEntity<MsgEntity>> setResumeRecommendBlock(ClientBaseMethod clientBaseMethod,
	                                                                      String resumeId, String recommenderId,
	                                                                      RecommenderEntity recommenderEntity)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
		
		long timeStamp = System.currentTimeMillis();
		// Needs resumeId, recommenderId and the full entity; the entity replaces nothing here by
		// itself and is forwarded as given.
		return resumeConfiguration
				.setResumeRecommendBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                         resumeId, recommenderId, recommenderEntity, headers)
				.toObservable();
	}
	
	/**
	 * 移除推薦函
	 */
	public Observable<ApiResultEntity<MsgEntity>> removeResumeRecommendBlock(ClientBaseMethod clientBaseMethod,
	                                                                     String resumeId, String recommenderId)
	{
		ResumeConfiguration resumeConfiguration = this.getConfiguration(clientBaseMethod.getUrl());
		Map<String, String> headers = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
		
		long timeStamp = System.currentTimeMillis();
		// Sends only resumeId and recommenderId with no entity, so removal is chosen purely by
		// those two strings.
		return resumeConfiguration
				.removeResumeRecommendBlock(timeStamp, Utils.getEnv(clientBaseMethod),
				                            resumeId, recommenderId, headers)
				.toObservable();
	}
}
