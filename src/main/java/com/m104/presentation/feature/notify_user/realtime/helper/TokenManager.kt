/*
 * Caches chat socket and file tokens in the private "user_data" preferences and hands one out
 * through getToken. getToken reuses a cached token while it is still fresh and otherwise fetches a
 * new one through BCApiManager. Each token is stored as JSON next to the local epoch second at
 * which it was saved, and freshness is measured from that save time. A stored "idNo_idCkN" key
 * ties the cache to one user, and a different user clears both tokens. init must be called first,
 * because every read and write goes through the context it stores.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.content.Context
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTokenEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTokenType
import com.m104.presentation.model.User
import com.m104.presentation.util.helpers.GsonHelper

// Token 管理工具
object TokenManager {

    /**
     * Set only by init. While it is null, reads return null, 0 or an empty string and writes are
     * skipped, so getToken always fetches.
     */
    private var mContext: Context? = null

    private const val FILE_TOKEN = "FILE_TOKEN"
    private const val SOCKET_TOKEN = "SOCKET_TOKEN"
    private const val SOCKET_TOKEN_LOCAL_TIMESTAMP = "SOCKET_TOKEN_LOCAL_TIMESTAMP"
    private const val FILE_TOKEN_LOCAL_TIMESTAMP = "FILE_TOKEN_LOCAL_TIMESTAMP"
    private const val USER_ID_INFO = "USER_ID_INFO"

    private const val DEFAULT_ONE_HOUR_ADVANCE_TIME = 3600
    /**
     * Safety margin in seconds: a token counts as expired this long before its remaining time runs
     * out.
     */
    private const val DEFAULT_ADVANCE_TIME = 120

    /**
     * Returns the object itself so calls can be chained, as in init(context).getToken(...).
     */
    fun init(context: Context): TokenManager {
        this.mContext = context
        return this
    }

    private fun getValidToken(
        mChatTokenType: ChatTokenType
    ): String? {
        return when (mChatTokenType) {
            ChatTokenType.SOCKET -> getValidSocketToken()
            ChatTokenType.FILE -> getValidFileToken()
        }
    }

    // 說明：
    // * token 有效時間 - 120 秒內
    // * token 剩餘時間 - 當前時間
    private fun getValidSocketToken(): String? {
        val mChatTokenEntity = getSocketTokenEntity(mContext)
        if (mChatTokenEntity != null) {
            // Seconds since the token was saved locally. Example: with tokenRemainingTime 3600 and
            // a save 3400 s ago, 3400 < 3480, so the token is returned; after 3500 s the result is
            // null. If no timestamp was saved, the stored 0 makes the elapsed time equal to the
            // full current epoch second count.
            val localTimestamp: Long = System.currentTimeMillis() / 1000L - getSocketTokenLocalTimestamp(mContext)
            if (localTimestamp < mChatTokenEntity.tokenRemainingTime - DEFAULT_ADVANCE_TIME) {
                return mChatTokenEntity.tokenValue
            }
        }
        return null
    }

    // 說明：
    // * token 有效時間 - 120 秒內
    // * token 剩餘時間 - 當前時間
    fun getValidFileToken(): String? {
        val mChatTokenEntity = getFileTokenEntity(mContext)
        if (mChatTokenEntity != null) {
            // Uses the same freshness rule as the socket token, measured from the file token's own
            // save timestamp.
            val localTimestamp: Long = System.currentTimeMillis() / 1000L - getFileTokenLocalTimestamp(mContext)

            if (localTimestamp < mChatTokenEntity.tokenRemainingTime - DEFAULT_ADVANCE_TIME) {
                return mChatTokenEntity.tokenValue
            }
        }

        return null
    }

    // 取得 Token，無有效快取時從 API 取得
    fun getToken(
        mUser: User?,
        mChatTokenType: ChatTokenType,
        callback: ((value: String?) -> Unit)?
    ) {
        // A null user ends the call without invoking the callback.
        if (mUser == null) return

        // Starts empty so that, for a new user, the check below goes on to a fetch.
        var token: String? = ""
        // The cache is used only when the stored user key matches. Otherwise the new key is
        // recorded and both tokens are blanked, so an earlier user's token cannot be returned.
        if (compareUserInfo(mContext, mUser)) token = getValidToken(mChatTokenType)
        else {
            logUserId(mContext, mUser)
            setFileToken(mContext, "")
            setSocketToken(mContext, "")
        }

        // Null means no fresh cached token; empty means the user changed.
        if (token.isNullOrEmpty()) {
            BCApiManager.getInstance().getToken(mUser, mChatTokenType) { mChatTokenEntity ->
                if (mChatTokenEntity != null) {
                    // Only a response that has both a type and a value is cached and reported. If
                    // either is missing, the callback gets the earlier value, as for a null response.
                    if (!mChatTokenEntity.tokenType.isNullOrEmpty() && !mChatTokenEntity.tokenValue.isNullOrEmpty()) {
                        // The entity's type string picks which slot and timestamp to write. An
                        // unmatched type is still passed to the callback but is not cached.
                        if (ChatTokenType.SOCKET.type == mChatTokenEntity.tokenType) {
                            setSocketToken(mContext, GsonHelper.getInstance().toJson(mChatTokenEntity))
                            // Saves the current epoch second, which the freshness check uses as
                            // its starting point.
                            setSocketTokenLocalTimestamp(mContext)
                        } else if (ChatTokenType.FILE.type == mChatTokenEntity.tokenType) {
                            setFileToken(mContext, GsonHelper.getInstance().toJson(mChatTokenEntity))
                            setFileTokenEntityLocalTimestamp(mContext)
                        }
                        callback?.invoke(mChatTokenEntity.tokenValue)
                    } else {
                        callback?.invoke(token)
                    }
                } else {
                    // A null response reports the earlier value, which at this point is null or
                    // empty.
                    callback?.invoke(token)
                }
            }
        } else {
            callback?.invoke(token)
        }
    }

    // 傳輸檔案用 Token
    private fun getFileToken(context: Context?): String? {
        return getFileTokenEntity(context)?.tokenValue
    }

    // 傳輸檔案用 Token EntityClass
    private fun getFileTokenEntity(context: Context?): ChatTokenEntity? {
        if (context != null) {
            // All of this object's state lives in the private "user_data" file, and apply() writes
            // to it asynchronously.
            val preference = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            val token = preference.getString(FILE_TOKEN, "")
            return transformChatTokenEntity(token)
        }
        return null
    }

    // 傳輸檔案用 Token
    private fun setFileToken(context: Context?, token: String?) {
        if (context != null) context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            .edit().putString(FILE_TOKEN, token).apply()
    }

    // WebSocket 用 Token
    private fun getSocketToken(context: Context?): String? {
        return getSocketTokenEntity(context)?.tokenValue
    }

    /**
     * Reads and parses the stored socket token JSON. Returns null when there is no context.
     */
    private fun getSocketTokenEntity(context: Context?): ChatTokenEntity? {
        if (context != null) {
            val preference = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            val token = preference.getString(SOCKET_TOKEN, "")
            return transformChatTokenEntity(token)
        }
        return null
    }

    fun setSocketToken(context: Context?, token: String?) {
        if (context != null) context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            .edit().putString(SOCKET_TOKEN, token).apply()
    }

    /**
     * Turns the JSON written by getToken back into a ChatTokenEntity.
     */
    private fun transformChatTokenEntity(json: String?): ChatTokenEntity? {
        return GsonHelper.getInstance().fromJson(json, ChatTokenEntity::class.java)
    }

    /**
     * Epoch seconds at which the socket token was saved. Returns 0 if it was never saved or there
     * is no context.
     */
    private fun getSocketTokenLocalTimestamp(context: Context?): Long {
        return if (context != null) context.getSharedPreferences(
            "user_data",
            Context.MODE_PRIVATE
        ).getLong(
            SOCKET_TOKEN_LOCAL_TIMESTAMP, 0
        )
        else 0
    }

    private fun setSocketTokenLocalTimestamp(context: Context?) {
        if (context != null) context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            .edit()
            .putLong(SOCKET_TOKEN_LOCAL_TIMESTAMP, System.currentTimeMillis() / 1000L)
            .apply()
    }

    private fun getFileTokenLocalTimestamp(context: Context?): Long {
        return if (context != null) context.getSharedPreferences(
            "user_data",
            Context.MODE_PRIVATE
        ).getLong(
            FILE_TOKEN_LOCAL_TIMESTAMP, 0
        ) else 0
    }

    private fun setFileTokenEntityLocalTimestamp(context: Context?) {
        if (context != null) context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            .edit()
            .putLong(FILE_TOKEN_LOCAL_TIMESTAMP, System.currentTimeMillis() / 1000L)
            .apply()
    }

    private fun logUserId(context: Context?, user: User) {
        if (context != null) {
            // Builds the identity key as idNo_idCkN, the same format compareUserInfo builds.
            val userId = "${user.idNo}_${user.idCkN}"
            context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
                .edit().putString(USER_ID_INFO, userId)
                .apply()
        }
    }

    private fun getUserId(context: Context?): String {
        return if (context != null) {
            val preference = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            val userId = preference.getString(USER_ID_INFO, "")
            // Never returns null, so the comparison still works when nothing is stored.
            userId ?: ""
        } else ""
    }

    private fun compareUserInfo(context: Context?, user: User): Boolean {
        val mUserId = "${user.idNo}_${user.idCkN}"
        // The built key always contains an underscore, so it never equals the empty string
        // returned for a missing entry or missing context. Both of those cases count as a
        // different user.
        return getUserId(context) == mUserId
    }
}
