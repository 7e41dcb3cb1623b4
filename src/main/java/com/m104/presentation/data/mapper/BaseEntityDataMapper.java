/*
 * Shared mapper that turns API entities into presentation models: link and picture entities become
 * Tag and Photo, HTML and message responses become result objects, and paged lists go through a
 * caller-supplied transformer. Result-building methods mark OK with a payload when the entity
 * reports success; otherwise they mark failure with an error that Api builds from the entity.
 * Single-item mappers return null for null input, while list mappers return an empty list. The
 * injected Context is only held and returned by getContext.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.annimon.stream.function.Function;
import com.m104.cac.m104v2api.api.company.entity.LinkDataEntity;
import com.m104.cac.m104v2api.api.company.entity.LinkPicDataEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.JobListEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.api.html.entity.HtmlEntity;
import com.m104.presentation.data.net.Api;
import com.m104.presentation.domain.function.job.interactor.model.GetJobListResult;
import com.m104.presentation.extension.TransToJobExtensionKt;
import com.m104.presentation.model.HtmlDataResult;
import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.model.Photo;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.Tag;
import com.m104.presentation.model.photo.PhotoAttribute;
import com.m104.presentation.util.utilities.Base64Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds no state besides the final Context.
 */
@Singleton
public class BaseEntityDataMapper {

    private final Context context;

    @Inject
    public BaseEntityDataMapper(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String transformTextEntity(String entity) {
        // Null becomes the empty string; otherwise outer whitespace is trimmed, so "  Java " gives
        // "Java".
        if (entity == null) return "";

        return entity.length() > 0 ? entity.trim() : entity;
    }

    public Tag transformLinkDataEntity(LinkDataEntity entity) {

        if (entity == null) {
            return null;
        }

        // The Tag key is the title joined to the link, so equal title and link give equal keys; a
        // null part shows up as "null" in the key.
        Tag model = new Tag(entity.getTitle() + entity.getLink());
        model.setAction(entity.getAction());
        model.setTitle(entity.getTitle());
        model.setUri(entity.getLink());
        return model;
    }

    public List<Tag> transformLinkDataEntity(List<? extends LinkDataEntity> entity) {

        if (entity == null) {
            return Collections.emptyList();
        }

        // Keeps input order and size; a null element maps to a null Tag entry instead of being
        // skipped.
        final List<Tag> list = new ArrayList<>(entity.size());
        for (LinkDataEntity e : entity) {
            list.add(transformLinkDataEntity(e));
        }
        return list;
    }

    public Photo transformLinkPicDataEntity(LinkPicDataEntity entity) {

        if (entity == null) {
            return null;
        }

        // The key uses the picture URL while uri takes the click link, so the image address and
        // the target stay separate.
        Photo model = new Photo(entity.getTitle() + entity.getPicUrl());
        model.setDesc(entity.getDesc());
        model.setPhotoUri(entity.getPicUrl());
        // link action
        model.setAction(entity.getAction());
        model.setTitle(entity.getTitle());
        model.setUri(entity.getLink());
        return model;
    }

    /**
     * Same mapping as the one-argument form, with the given attribute added.
     */
    public Photo transformLinkPicDataEntity(LinkPicDataEntity entity, PhotoAttribute attribute) {

        if (entity == null) {
            return null;
        }

        Photo model = new Photo(entity.getTitle() + entity.getPicUrl());
        model.setDesc(entity.getDesc());
        model.setPhotoUri(entity.getPicUrl());
        // link action
        model.setAction(entity.getAction());
        model.setTitle(entity.getTitle());
        model.setUri(entity.getLink());
        model.setAttribute(attribute);
        return model;
    }

    /**
     * Maps first, then switches the photo to center-crop.
     */
    public Photo transformLinkPicDataEntityWithCenterCrop(LinkPicDataEntity entity) {
        if (entity == null) {
            return null;
        }
        Photo photo = transformLinkPicDataEntity(entity);
        if (photo != null) {
            photo.centerCrop();
        }
        return photo;
    }

    public Photo transformLinkPicDataEntityWithCenterCrop(LinkPicDataEntity entity, PhotoAttribute photoAttribute) {
        if (entity == null) {
            return null;
        }
        Photo photo = transformLinkPicDataEntity(entity, photoAttribute);
        if (photo != null) {
            photo.centerCrop();
        }
        return photo;
    }

    public List<Photo> transformLinkPicDataEntity(List<LinkPicDataEntity> entity) {
        if (entity == null) {
            return Collections.emptyList();
        }

        // Null elements become null entries; the one-argument mapper is used, so no attribute or
        // crop is set.
        final List<Photo> list = new ArrayList<>(entity.size());
        for (LinkPicDataEntity e : entity) {
            list.add(transformLinkPicDataEntity(e));
        }
        return list;
    }


    /**
     * Always reports OK without checking success, and reads url and credential directly, so entity
     * must be non-null.
     */
    public HtmlDataResult transformHtmlEntity(HtmlEntity entity) {
        HtmlDataResult result = new HtmlDataResult();
        result.setOK();

        HtmlDataResult.Data data = new HtmlDataResult.Data();
        data.setUrl(entity.getUrl());
        data.setCredential(entity.getCredential());
        result.setPayload(data);

        return result;
    }

    @WorkerThread
    public SimpleResult transformMsgEntity(ApiResultEntity<? extends MsgEntity> entity) {
        SimpleResult result = new SimpleResult();
        // On success the payload carries only the message text; on failure no payload is set.
        if (entity.getSuccess()) {
            result.setOK();
            final SimpleResult.Data data = new SimpleResult.Data();
            data.setMessage(entity.getData().getMsg());
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entity));
        }
        return result;
    }

	@WorkerThread
	public <T, R> PaginationResult<R> transformPaginationEntity(PaginationEntity<T> entity, Function<T, R> transformer) {
        final PaginationResult<R> result = new PaginationResult<>();
        // Pagination fields are bound before the null check, so entity is passed through even when
        // null.
        Api.bindPaginationEntity(result, entity);
        if (entity != null) {
	        List<T> eList = entity.getList();
	        // Content is never null: a null entity or list gives an empty list, and a list of 3
	        // items yields 3 transformed items in the same order.
	        List<R> mList = new ArrayList<>();
	        if (eList != null) {
		        for (T t : eList) {
			        mList.add(transformer.apply(t));
		        }
	        }
	        result.setContent(mList);
        } else {
            result.setContent(Collections.emptyList());
        }
        return result;
    }

	@WorkerThread
	public GetJobListResult transformJobList(ApiResultEntity<PaginationEntity<JobListEntity>> entity) {
		GetJobListResult dataResult = new GetJobListResult();
		if (entity.getSuccess()) {
			dataResult.setOK();
			// Each JobListEntity goes through baseEntityToJob with a null second argument; the
			// result is stored as a raw PaginationResult.
			PaginationResult paginationResult = transformPaginationEntity(entity.getData(), job -> TransToJobExtensionKt.baseEntityToJob(job, null));
			dataResult.setPayload(paginationResult);
		} else {
			dataResult.setFail();
			dataResult.setError(Api.newErrorModelFromEntity(entity));
		}
		return dataResult;
	}

    /**
     * Static pass-through to Base64Util; it needs no mapper instance.
     */
    public static String decodeBase64(final String target) {
        return Base64Util.decodeBase64(target);
    }

    public static String toBase64NoWrap(final String original) {
        return Base64Util.toBase64NoWrap(original);
    }

}
