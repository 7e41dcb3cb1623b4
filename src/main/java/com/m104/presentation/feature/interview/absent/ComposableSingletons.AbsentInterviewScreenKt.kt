/*
 * Holds three ready-made composable lambdas. Two render AbsentInterviewScreen with an empty submit
 * handler and its own remembered SnackbarHostState. They differ only in the snackbar callback. The
 * third draws a Material 3 Snackbar from the SnackbarData it receives.
 */
package com.m104.presentation.feature.interview.absent

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Shared composable lambdas used by AbsentInterviewScreen and its previews.
object `ComposableSingletons$AbsentInterviewScreenKt` {
    /**
     * remember keeps one SnackbarHostState across recompositions, so snackbars already queued are
     * not lost. The snackbar callback ignores both arguments.
     */
    internal val `lambda$-584072076`: @Composable () -> Unit = @Composable {
        AbsentInterviewScreen(
            onBackClick = {},
            onSubmit = { _, _ -> },
            state = remember { SnackbarHostState() }
        )
    }
    /**
     * Prints each snackbar request's reason and text to standard output.
     */
    internal val `lambda$-1974871972`: @Composable () -> Unit = @Composable {
        AbsentInterviewScreen(
            onBackClick = {},
            onSubmit = { reason, text ->
                println("Reason: $reason, Text: $text")
            },
            state = remember { SnackbarHostState() }
        )
    }
    internal val `lambda$-1783717799`: @Composable (snackbarData: SnackbarData) -> Unit = @Composable { data ->
        Snackbar(
            snackbarData = data
        )
    }
}
