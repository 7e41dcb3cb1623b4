/*
 * Provides a full-width orange Compose button that ignores repeat taps for a set time after each
 * accepted tap, plus two previews. Each tap checks a remembered flag, runs onClick, then launches
 * a coroutine in the composition's scope that clears the flag after debounceMillis. When disabled,
 * the button uses the ThirdGray container color.
 */
package com.m104.presentation.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.m104.presentation.R
import com.m104.presentation.ui.theme.M104Theme
import com.m104.presentation.ui.theme.SunOrange
import com.m104.presentation.ui.theme.ThirdGray
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Full-width button with debounce protection
 *
 * @param text Button text
 * @param onClick Click handler
 * @param modifier Modifier for layout adjustments
 * @param enabled Whether the button is enabled
 * @param debounceMillis Debounce time in milliseconds (default: 500ms)
 */
@Composable
fun M104Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    debounceMillis: Long = 500L
) {
    // Remembered across recompositions so the lock survives redraws; if the button leaves
    // composition and returns, the flag starts over as false.
    var isDebouncing by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    Button(
        onClick = {
            if (!isDebouncing) {
                // Set before calling onClick so a second tap, even one arriving while onClick
                // runs, is rejected. Example: with 500 ms, taps at 0 and 300 ms run onClick once,
                // and a tap at 600 ms runs it again.
                isDebouncing = true
                onClick()

                // The scope is cancelled when the button leaves composition, so a pending reset
                // never runs on a disposed button.
                coroutineScope.launch {
                    delay(debounceMillis)
                    isDebouncing = false
                }
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = SunOrange,
            contentColor = Color.White,
            disabledContainerColor = ThirdGray,
            disabledContentColor = Color.White
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // The text color comes from the white color resource, not from the button's contentColor.
        Text(
            text = text,
            fontSize = 14.sp,
            color = colorResource(R.color.white)
        )
    }
}

/**
 * Preview of the enabled state with the default debounce, rendered inside M104Theme.
 */
@Preview(name = "M104Button - Enabled", showBackground = true)
@Composable
private fun M104ButtonPreview() {
    M104Theme {
        M104Button(
            text = "確認",
            onClick = { }
        )
    }
}

/**
 * Preview of the disabled state, which shows the ThirdGray container.
 */
@Preview(name = "M104Button - Disabled", showBackground = true)
@Composable
private fun M104ButtonDisabledPreview() {
    M104Theme {
        M104Button(
            text = "確認",
            onClick = { },
            enabled = false
        )
    }
}
