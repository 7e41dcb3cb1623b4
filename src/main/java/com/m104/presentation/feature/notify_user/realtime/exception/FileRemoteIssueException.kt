/*
 * A bare exception subclass; its type alone separates this failure from others.
 */
package com.m104.presentation.feature.notify_user.realtime.exception

class FileRemoteIssueException : Exception()
