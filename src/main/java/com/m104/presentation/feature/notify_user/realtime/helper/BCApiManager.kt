/*
 * Wraps two chat use cases behind one shared instance so callers can mark a chat room's messages
 * read and fetch a chat token through plain callbacks instead of observers. Each public method
 * returns silently on null input, builds use-case params from the user, and passes an
 * ErrorHandleDisposableObserver to execute, turning onNext and onError into callback values. The
 * three dependencies arrive by field injection into the shared instance, so injection must happen
 * before any method is called.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.function.bc_message.interactor.GetChatTokens
import com.m104.presentation.domain.function.bc_message.interactor.MarkBCChannelMessageReaded
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTokenEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTokenType
import com.m104.presentation.domain.function.bc_message.interactor.model.GetChatTokenResult
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.notify_user.realtime.model.ApiEvent
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import javax.inject.Inject

class BCApiManager {

    /**
     * Field-injected; reading it before injection throws UninitializedPropertyAccessException, as
     * with the other lateinit fields here.
     */
    @Inject
    lateinit var mEnvFactory: EnvDataStoreFactory

    @Inject
    lateinit var mGetChatTokensUseCase: GetChatTokens

    @Inject
    lateinit var mMarkBCChannelMessageReadedUseCase: MarkBCChannelMessageReaded

    companion object {
        /**
         * Built eagerly with the no-argument constructor, so this one object must receive
         * injection; getInstance always returns it.
         */
        private val sInstance = BCApiManager()
        @JvmStatic
        fun getInstance() = sInstance
    }

    /**
     * Delegates straight to the env factory on every call, with no caching.
     */
    fun getSocketPath(): String = mEnvFactory.socketPath

    fun sendMessageReadByApi(
        mUser: User?,
        chatRoomId: String?,
        callback: (ApiEvent<SimpleResult>) -> Unit = {}
    ) {
        // A null user or room id returns before the use case runs, and the callback is never
        // invoked in that case.
        mUser ?: return
        chatRoomId ?: return
        val params = MarkBCChannelMessageReaded.Params(mUser).withChatRoomId(chatRoomId)
        mMarkBCChannelMessageReadedUseCase.execute(object :
                ErrorHandleDisposableObserver<SimpleResult>() {
                // Errors become ApiEvent.Error; onComplete does nothing, so the callback fires
                // only from onNext or onError.
                override fun onError(e: Throwable) {
                    callback.invoke(ApiEvent.Error(e))
                }
                override fun onComplete() {
                }
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)
                    // A delivered result is split on isSuccessful, and both Success and Failure
                    // carry the same SimpleResult.
                    if(result.isSuccessful){
                        callback.invoke(ApiEvent.Success(result))
                    }else{
                        callback.invoke(ApiEvent.Failure(result))
                    }
                }
            }, params)
    }

    fun getToken(
        mUser: User?,
        mChatTokenType: ChatTokenType,
        callback: ((ChatTokenEntity?) -> Unit)? = {}
    ) {
        // Without a user nothing is requested and the callback, which may itself be null, is not
        // called.
        mUser ?: return
        val params = GetChatTokens.Params(mUser).withTokenType(mChatTokenType)
        mGetChatTokensUseCase.execute(object :
                ErrorHandleDisposableObserver<GetChatTokenResult>() {
                override fun onError(e: Throwable) {
                    // Any error reaches the caller as a null token, the same as an unsuccessful
                    // result.
                    callback?.invoke(null)
                }
                override fun onComplete() {
                }
                override fun onNext(result: GetChatTokenResult) {
                    super.onNext(result)
                   if(result.isSuccessful){
                       // Only the first token of the payload list is used: a list of two tokens
                       // yields the first, while an empty list yields a null token.
                       var chatTokenEntity =
                           (result.getPayload()).tokenList.firstOrNull()
                       if(chatTokenEntity != null) {
                           callback?.invoke(chatTokenEntity)
                       }else{
                           callback?.invoke(null)
                       }
                   }else{
                       callback?.invoke(null)
                   }
                }
            }, params)
    }
}
