/*
 * Saves unsent input-box text per channel. All entries are stored as one JSON-encoded
 * String→String map under a single key in the "user_data" SharedPreferences. Every read decodes
 * the whole map, and every write re-encodes all of it.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.content.Context

import com.m104.presentation.util.helpers.GsonHelper
import java.lang.reflect.Type

object MessageSharedPrefHelper {


    private const val KEY_CHANNEL_INPUT_BOX_TEXT = "key_channel_input_box_text"

    /**
     * Returns "" for a null channelId or for a channel with no saved text.
     */
    fun getChannelInputBoxText(context: Context, channelId: String?):String {
        val textMap = getChannelInputBoxTextMap(context)

        if (channelId!=null && textMap.isNotEmpty() && textMap[channelId]!=null ) {
            return textMap[channelId]?:""
        }
        return ""
    }

    /**
     * A null context or no stored JSON gives an empty map. Gson returns null for the empty default
     * string, and that null is replaced by an empty map.
     */
    private fun getChannelInputBoxTextMap(context: Context?): MutableMap<String, String> {
        val resultMap = mutableMapOf<String, String>()
        context?.getSharedPreferences(
            "user_data",
            Context.MODE_PRIVATE
        )?.apply {
            val gson = GsonHelper.getInstance()
            val jsonText = this.getString(KEY_CHANNEL_INPUT_BOX_TEXT, "")
            val stringMap: Type = HashMap<String, String>().javaClass
            val data = gson.fromJson<Map<String, String>>(jsonText, stringMap) ?: mutableMapOf()
            if (data.isNotEmpty()) {
                resultMap.putAll(data)
            }
        }
        return resultMap
    }

    /**
     * Reads the whole map, changes it, and writes it back. Non-empty text replaces the channel's
     * entry, and null or empty text removes it. A null channelId writes the map back unchanged.
     * apply() saves to disk asynchronously, and the method always returns true.
     */
    fun setChannelInputBoxText(context: Context, channelId: String?, inputText: String?): Boolean {
        val textMap = getChannelInputBoxTextMap(context)
        if (channelId != null) {
            //save data
            if (!inputText.isNullOrEmpty()) {
                textMap[channelId] = inputText
            } else {
                //clear
                textMap.remove(channelId)
            }
        }
        context.getSharedPreferences(
            "user_data",
            Context.MODE_PRIVATE
        ).apply {
            val gson = GsonHelper.getInstance()
            val jsonText = gson.toJson(textMap)
            this.edit()
                .putString(KEY_CHANNEL_INPUT_BOX_TEXT, jsonText).apply()
        }
        return true
    }

}
