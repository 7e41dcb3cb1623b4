/*
 * Pairs a job number with whether that job is currently saved.
 */
package com.m104.presentation.model

data class JobSavedModel(
    val jobNo: String,
    val isSaved:Boolean
    ){
}
