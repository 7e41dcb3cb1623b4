/*
 * Wraps Compose clickable so that a click runs onClick once and then ignores clicks for a set
 * window. Each variant keeps a remembered flag for each place it is used. The click lambda sets
 * the flag, calls onClick, and starts a coroutine that waits and then clears the flag. The flag
 * also turns off clickable's enabled, so the element reads as disabled during the window. The
 * first variant shows no indication, and the second keeps clickable's default one.
 */
package com.m104.presentation.ui.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Debounced clickable modifier
 *
 * Prevents rapid multiple clicks: after a click is handled, further clicks
 * are ignored until [debounceMillis] has passed.
 *
 * No indication is shown on click.
 */
fun Modifier.debouncedClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    debounceMillis: Long = 500L,
    onClick: () -> Unit
): Modifier = composed {
    // Track if click is being debounced
    var isDebounced by remember { mutableStateOf(false) }
    // This scope belongs to the composition, so the pending reset is cancelled if the element
    // leaves composition.
    val scope = rememberCoroutineScope()

    // Interaction source passed along with a null indication
    val interactionSource = remember { MutableInteractionSource() }

    // Only enable if not currently debounced AND originally enabled
    val finalEnabled = enabled && !isDebounced

    // Create debounced click handler
    val debouncedOnClick = remember(onClick, scope, debounceMillis) {
        {
            // enabled only updates on recomposition, so this check also drops a second click that
            // arrives before that.
            if (!isDebounced) {
                isDebounced = true
                onClick()

                // Re-enable after debounce delay
                scope.launch {
                    // With the default 500, a click at t=0 blocks further clicks until about t=500
                    // ms.
                    delay(debounceMillis)
                    isDebounced = false
                }
            }
        }
    }

    // Apply clickable with debounced handler
    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = finalEnabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = debouncedOnClick
    )
}

/**
 * Debounced clickable that keeps the default click indication (ripple)
 *
 * Behaves like [debouncedClickable], ignoring further clicks until
 * [debounceMillis] has passed.
 */
fun Modifier.debouncedClickableWithRipple(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    debounceMillis: Long = 500L,
    onClick: () -> Unit
): Modifier = composed {
    var isDebounced by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Only enable if not currently debounced AND originally enabled
    val finalEnabled = enabled && !isDebounced

    // The lambda is rebuilt when any key changes. It reads isDebounced through state, so it always
    // sees the current value.
    val debouncedOnClick = remember(onClick, scope, debounceMillis) {
        {
            if (!isDebounced) {
                isDebounced = true
                onClick()

                scope.launch {
                    delay(debounceMillis)
                    isDebounced = false
                }
            }
        }
    }

    // No interaction source or indication is passed, so clickable's defaults give the ripple.
    this.clickable(
        enabled = finalEnabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = debouncedOnClick
    )
}
