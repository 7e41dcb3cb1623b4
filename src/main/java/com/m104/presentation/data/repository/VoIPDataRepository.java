/*
 * Answers whether a logged-in user has any video-call thread. It builds the common request
 * parameters from the API URL and the user, asks PhoneApi for the thread list, and reduces the
 * paged result to one Boolean.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.api.phone.datastore.PhoneApi;
import com.m104.cac.m104v2api.api.phone.entity.ContactListEntity;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.presentation.data.net.Api;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.video_call.repository.VoIPRepository;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VoIPDataRepository implements VoIPRepository {

    private final Context mContext;

    private final EnvDataStoreFactory mEnvDataStoreFactory;

    private final PhoneApi mPhoneApi;

    /**
     * PhoneApi is created here rather than injected, one per repository.
     */
    @Inject
    VoIPDataRepository(Context context, EnvDataStoreFactory envDataStoreFactory) {

        mPhoneApi = new PhoneApi();

        mContext = context;
        mEnvDataStoreFactory = envDataStoreFactory;
    }

    @Override
    public Observable<Boolean> hasVideoCall(final User user) {

        // A null user never reaches the network, and the stream emits false at once.
        if (user != null) {
            ClientBaseMethod base = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            // Both paging arguments are 1, because only whether any entry comes back matters.
            return mPhoneApi.getThreadList(base, 1, 1)
                    .map(this::transformHasVideoCall);
        }else {
            return Observable.just(false);
        }
    }

    /**
     * The result is true only when the call succeeded, data and its list are non-null, and the
     * list has at least one entry. Any missing piece yields false rather than an error.
     */
    private Boolean transformHasVideoCall(ApiResultEntity<PaginationEntity<ContactListEntity>> entity) {
        return (entity.getSuccess() && (entity.getData() != null) && (entity.getData().getList() != null) && (entity.getData().getList().size() > 0));
    }
}
