/*
 * A single-method contract, closeCallSession, with no parameters or result.
 */
package com.m104.presentation.feature.medicroom.mvp.presenters

interface IFinishCallSession {
    fun closeCallSession()
}
