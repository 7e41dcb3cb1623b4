/*
 * Turns API result envelopes into domain result objects, one method for an ibon resume print
 * request and one for personal messages. Both follow the same pattern. A successful envelope marks
 * the result OK and sets a Data payload filled from the envelope's data. A failed envelope marks
 * the result failed and attaches an error model that Api builds from the whole envelope. The
 * mapper keeps no state of its own beyond what the base class holds.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.ibon.entity.IbonResultEntity;
import com.m104.cac.m104v2api.api.notify.entity.PersonalMessageEntity;
import com.m104.cac.m104v2api.api.notify.entity.PersonalMessageResponseEntity;
import com.m104.presentation.data.net.Api;
import com.m104.presentation.domain.function.util.interactor.model.PersonalMessage;
import com.m104.presentation.domain.function.util.interactor.model.PersonalMessagesResult;
import com.m104.presentation.domain.function.util.interactor.model.SendResumeToIbonPrintResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UtilEntityDataMapper extends BaseEntityDataMapper {

    @Inject
    public UtilEntityDataMapper(Context context) {
        super(context);
    }

    /**
     * The envelope must be non-null; it is dereferenced before any check.
     */
    public SendResumeToIbonPrintResult transformIbonPrintResultEntity(ApiResultEntity<IbonResultEntity> apiResultEntity) {
        SendResumeToIbonPrintResult result = new SendResumeToIbonPrintResult();
        if (apiResultEntity.getSuccess()) {
            result.setOK();
            SendResumeToIbonPrintResult.Data data = new SendResumeToIbonPrintResult.Data();
            IbonResultEntity ibonResultEntity = apiResultEntity.getData();
            // On success with no data, the payload is still set: an empty Data whose code and
            // expiry stay unset.
            if (ibonResultEntity != null) {
                data.setIbonCode(ibonResultEntity.getIbonCode());
                // The entity's expiredTime is stored under the model's expireDate name.
                data.setExpireDate(ibonResultEntity.getExpiredTime());
            }
            result.setPayload(data);
        } else {
            result.setFail();
            // On failure no payload is set, so callers must read the error rather than the
            // payload.
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }

    /**
     * Same success and failure split as the ibon method, but the data holds a list that is copied
     * entry by entry into PersonalMessage models.
     */
    public PersonalMessagesResult transformPersonalMessageResponseEntity(ApiResultEntity<PersonalMessageResponseEntity> apiResultEntity) {
        PersonalMessagesResult result = new PersonalMessagesResult();
        if (apiResultEntity.getSuccess()) {
            result.setOK();
            PersonalMessagesResult.Data data = new PersonalMessagesResult.Data();
            PersonalMessageResponseEntity responseEntity = apiResultEntity.getData();
            // With null data the payload's message list is never set; with data but a null message
            // list it becomes an empty list. The two cases differ.
            if (responseEntity != null) {
                List<PersonalMessage> personalMessageList = new ArrayList<>();
                if (responseEntity.getPersonalMessages() != null) {
                    for (PersonalMessageEntity entity : responseEntity.getPersonalMessages()) {
                        // Null entries are skipped and order is kept. For example, entries A,
                        // null, B give a two-item list A, B.
                        if (entity != null) {
                            PersonalMessage model = new PersonalMessage();
                            model.setTitle(entity.getTitle());
                            model.setSubTitle(entity.getSubtitle());
                            model.setAction(entity.getAction());
                            // Field names differ between layers: subtitle becomes subTitle, and
                            // msgType becomes messageType.
                            model.setMessageType(entity.getMsgType());
                            model.setParam(entity.getParam());
                            personalMessageList.add(model);
                        }
                    }
                }
                data.setPersonalMessage(personalMessageList);
            }
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }
}
