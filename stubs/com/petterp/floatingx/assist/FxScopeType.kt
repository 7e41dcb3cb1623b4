/*
 * Stand-in for FloatingX's FxScopeType (io.github.petterpx:floatingx, not served): where the
 * floating view lives; APP follows the app from activity to activity.
 */
package com.petterp.floatingx.assist

enum class FxScopeType {
    APP,
    ACTIVITY,
    VIEW
}
