/*
 * Wraps a value of any type with a task name and an id that defaults to 0.
 */
package com.m104.presentation.model

data class MySavedModel<T>(val taskName: String, val model: T,val id:Int = 0)
