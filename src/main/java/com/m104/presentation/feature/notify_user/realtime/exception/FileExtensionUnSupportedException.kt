/*
 * A message-less exception whose meaning comes solely from its type when caught.
 */
package com.m104.presentation.feature.notify_user.realtime.exception

class FileExtensionUnSupportedException : Exception()
