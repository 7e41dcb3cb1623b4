package com.m104.presentation.model

import android.os.Parcelable
import com.m104.presentation.model.base.BaseModel
import kotlinx.parcelize.Parcelize

/**
 * 統一底圖模型
 *
 * @param id 廣告識別碼
 * @param imageUrl 圖片連結
 * @param textList 通用文字列表
 * @param actionView 辨識用的 action（曝光用）
 * @param actionClick 辨識用的 action（點擊用）
 * @param action 動作類型
 * @param actionParam 動作參數組
 * @param extraParam 額外參數組
 */
@Parcelize
data class BaseAdModel (
    private val id: String,
    val imageUrl: String = "",
    val textList: List<String> = listOf(),
    val jobSource: String = "",
    val actionView: List<String> = listOf(),
    val actionClick: List<String> = listOf(),
    val uiType: BaseAdModelUiType = BaseAdModelUiType.NORMAL,
    val action: BaseAdModelActionType = BaseAdModelActionType.UNDEFINED,
    val actionParam: Map<String, String> = mapOf(),
    val actionParamRaw: String = "",
    val extraParam: Map<String, String> = mapOf(),
    val adTag: String = "",
    val adBoardIdName: String = "",
    private val entryPoint: BaseAdEntryPoint = BaseAdEntryPoint.DEFAULT,
) : BaseModel, Parcelable {

    /**
     * DEFAULT is the constructor default; PUSH comes either from construction or from
     * withPushEntryPoint.
     */
    enum class BaseAdEntryPoint {
        DEFAULT,
        PUSH
    }

    /**
     * Satisfies BaseModel while the id property itself stays private.
     */
    override fun getId(): String = id

    /**
     * 取得指定行文字
     *
     * @return 文字
     */
    fun getText(index: Int): String {
        // Index 3 on a two-line list, or any negative index, gives null from getOrNull, which
        // orEmpty turns into an empty string.
        return textList.getOrNull(index).orEmpty()
    }

    /**
     * @return 第 1 行文字
     */
    fun getTitle(): String = getText(0)

    /**
     * @return 第 1 行文字
     */
    fun getLine1(): String = getText(0)

    /**
     * @return 第 2 行文字
     */
    fun getLine2(): String = getText(1)

    /**
     * @return 第 3 行文字
     */
    fun getLine3(): String = getText(2)

    /**
     * @return 第 4 行文字
     */
    fun getLine4(): String = getText(3)

    /**
     * @return 檢查是否為推播 Entry Point
     */
    fun isPushEntryPoint(): Boolean = entryPoint == BaseAdEntryPoint.PUSH

    /**
     * 提供 Entry Point 為推播的設定
     */
    fun withPushEntryPoint(): BaseAdModel = copy(entryPoint = BaseAdEntryPoint.PUSH)
}
