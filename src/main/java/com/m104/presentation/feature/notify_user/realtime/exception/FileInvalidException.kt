/*
 * Carries no message or cause; catch sites distinguish it purely by its type.
 */
package com.m104.presentation.feature.notify_user.realtime.exception

class FileInvalidException : Exception()
