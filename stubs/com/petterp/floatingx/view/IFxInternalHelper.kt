/*
 * Stand-in for FloatingX's IFxInternalHelper (not served): the floating view's handle given to a
 * touch listener.
 */
package com.petterp.floatingx.view

interface IFxInternalHelper
