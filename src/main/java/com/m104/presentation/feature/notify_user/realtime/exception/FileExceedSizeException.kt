/*
 * Carries no message or cause; callers tell this failure apart only by its type.
 */
package com.m104.presentation.feature.notify_user.realtime.exception

class FileExceedSizeException : Exception()
