/*
 * The frame around the multiline text field: a rounded border that is orange while the field has
 * focus and pink when the text is over its limit, the optional leading and trailing texts beside
 * the input, and the input itself in between, with an optional label above the frame and a
 * placeholder shown while the input is empty.
 */
package com.m104.presentation.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.m104.presentation.ui.theme.DarkishPink
import com.m104.presentation.ui.theme.SecondaryGray
import com.m104.presentation.ui.theme.SeparateGray
import com.m104.presentation.ui.theme.SunOrange

@Composable
fun M104MultilineTextFieldDecoration(
    isOverLimit: Boolean,
    value: String,
    interactionSource: MutableInteractionSource,
    isFocused: Boolean,
    trailingText: String,
    leadingText: String,
    placeholder: String = "",
    label: String = "",
    innerTextField: @Composable () -> Unit
) {
    val borderColor = when {
        isOverLimit -> DarkishPink
        isFocused -> SunOrange
        else -> SeparateGray
    }
    // The label sits above the frame; the placeholder shows in the input area while it is empty.
    Column {
        if (label.isNotEmpty()) {
            Text(
                text = label,
                color = SecondaryGray,
                fontSize = 14.sp,
                modifier = Modifier.padding(bottom = 4.dp)
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, borderColor, RoundedCornerShape(4.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            if (leadingText.isNotEmpty()) {
                Text(
                    text = leadingText,
                    color = SecondaryGray,
                    fontSize = 16.sp,
                    modifier = Modifier.padding(end = 8.dp)
                )
            }
            Box(modifier = Modifier.weight(1f)) {
                if (value.isEmpty() && placeholder.isNotEmpty()) {
                    Text(
                        text = placeholder,
                        color = SecondaryGray,
                        fontSize = 16.sp
                    )
                }
                innerTextField()
            }
            if (trailingText.isNotEmpty()) {
                Text(
                    text = trailingText,
                    color = SecondaryGray,
                    fontSize = 16.sp,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }
    }
}
