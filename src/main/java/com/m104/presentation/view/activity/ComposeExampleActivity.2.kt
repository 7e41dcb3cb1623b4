/*
 * Previews the app theme wrapped around empty content, with the system UI and a background shown.
 */
package com.m104.presentation.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.m104.presentation.ui.theme.M104Theme

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun ComposeExampleActivityPreview() {
    M104Theme {

    }
}
