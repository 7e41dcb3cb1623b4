/*
 * Defines a multiline text input whose text is owned by the caller: each edit is passed to
 * onValueChange, and the field then scrolls itself into view after a short wait. A single
 * interaction source is shared by the inner field and its decoration, so the focus state read here
 * matches the field's real focus. When the text is longer than maxLength, the decoration is told
 * it is over the limit and a warning line animates in below. Two previews render it empty and with
 * sample text.
 */
package com.m104.presentation.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.m104.presentation.ui.theme.DarkishPink
import com.m104.presentation.ui.theme.M104Theme
import com.m104.presentation.ui.theme.PrimaryGray
import com.m104.presentation.ui.theme.SecondaryGray
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 多行文字輸入框
 *
 * @param value 輸入值
 * @param onValueChange 輸入回調
 * @param modifier 修飾符
 * @param leadingText 前導文字
 * @param trailingText 尾部文字
 * @param maxLength 最大字數
 * @param minLines 最小行數
 * @param minHeight 最小高度（dp）
 * @param maxHeight 最大高度（dp）
 * @param showCounter 是否顯示字數計數器
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun M104MultilineTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    leadingText: String = "",
    trailingText: String = "",
    maxLength: Int = Int.MAX_VALUE,
    minLines: Int = 5,
    minHeight: Int = 56,
    maxHeight: Int = 236,
    showCounter: Boolean = true,
    placeholder: String = "",
    label: String = ""
) {
    // The caller's modifier sizes this Column, which stacks the field above the optional warning,
    // while the field itself fills the Column's width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // It is remembered so the same source survives recomposition, because losing it would
        // reset the focus tracking.
        val interactionSource = remember { MutableInteractionSource() }
        val isFocused by interactionSource.collectIsFocusedAsState()
        // The text is not cut at maxLength; this flag only drives the warning. With the default of
        // Int.MAX_VALUE a String length can never exceed it, so it stays false.
        val isOverLimit = value.length > maxLength

        // 自動滾動到可見區域
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        // This scope is tied to the composition, so scrolls still pending are cancelled when the
        // field leaves the screen. Every keystroke launches its own coroutine here.
        val scope = rememberCoroutineScope()

        // 在內容改變時將輸入框捲動至可見區域
        val onValueChangeWithScroll: (String) -> Unit = remember(onValueChange, scope, bringIntoViewRequester) {
            { newValue: String ->
                onValueChange(newValue)
                // 延遲一下再滾動，確保佈局已更新
                scope.launch {
                    delay(50)
                    // bringIntoView suspends while scrollable ancestors move the field's bounds
                    // into view, which is why it runs inside a launched coroutine.
                    bringIntoViewRequester.bringIntoView()
                }
            }
        }

        // 多行輸入框 - 使用 BasicTextField + decorationBox 實現自定義外觀
        BasicTextField(
            value = value,
            onValueChange = onValueChangeWithScroll,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = minHeight.dp, max = maxHeight.dp)
                .bringIntoViewRequester(bringIntoViewRequester),
            textStyle = TextStyle(
                color = PrimaryGray,
                fontSize = 16.sp,
                lineHeight = 24.sp // 行高 1.5
            ),
            singleLine = false,
            minLines = minLines,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                M104MultilineTextFieldDecoration(
                    isOverLimit = isOverLimit,
                    value = value,
                    interactionSource = interactionSource,
                    isFocused = isFocused,
                    trailingText = trailingText,
                    leadingText = leadingText,
                    placeholder = placeholder,
                    label = label,
                    innerTextField = innerTextField
                )
            }
        )

        // 字數計數器（可選）
        if (showCounter) {
            // For example, with maxLength = 100, 101 characters make this visible and show "最多 100
            // 字"; deleting back to 100 hides it again.
            AnimatedVisibility(
                visible = value.length > maxLength
            ) {
                Text(
                    text = "最多 $maxLength 字",
                    modifier = Modifier.padding(top = 4.dp),
                    color = if (value.length > maxLength) DarkishPink else SecondaryGray,
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * 多行文字輸入框預覽（不顯示計數器）
 */
@Preview(showBackground = true)
@Composable
private fun M104MultilineTextFieldPreview() {
    M104Theme {
        // With an empty value and showCounter = false, this preview shows the field with no
        // warning line at all.
        M104MultilineTextField(
            value = "",
            onValueChange = {},
            showCounter = false
        )
    }
}

/**
 * 多行文字輸入框預覽（有初始文字）
 */
@Preview(showBackground = true)
@Composable
private fun M104MultilineTextFieldWithTextPreview() {
    M104Theme {
        // The sample text is far below the default limit, so the warning stays hidden even though
        // the counter is enabled.
        M104MultilineTextField(
            value = "範例文字",
            onValueChange = {}
        )
    }
}
