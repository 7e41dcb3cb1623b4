/*
 * Context and list helpers: copying text to the clipboard and finding a NoticeVersion by name.
 */
package com.m104.presentation.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.m104.presentation.domain.function.category.interactor.model.NoticeVersion

fun Context.copyToClipboard(text: CharSequence) {
  (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).let { clipboard ->
    ClipData.newPlainText("text label", text)
        .also(clipboard::setPrimaryClip)
  }
}

fun List<NoticeVersion>.getByName(targetNoticeVersion: NoticeVersion): NoticeVersion? {
  for (noticeVersion in this) {
    // Only the name is compared, so the first entry with the target's name is returned even if
    // other fields differ; no match gives null.
    if (noticeVersion.name.equals(targetNoticeVersion.name)) {
      return noticeVersion
    }
  }
  return null
}
