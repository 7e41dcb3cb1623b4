/*
 * Plain exception whose required message is also passed to Exception.
 */
package com.m104.presentation.exception

class MemoryRecordException (override val message: String) : Exception(message)
