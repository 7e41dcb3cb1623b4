/*
 * The display name and size in bytes of a file picked through a content Uri; both stay at their
 * defaults ("" and 0) when the provider returns no row.
 */
package com.m104.presentation.model

class FileInfoData {
    var name: String = ""
    var fileSize: Long = 0L
}
