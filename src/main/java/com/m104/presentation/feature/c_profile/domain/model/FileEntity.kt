/*
 * Describes a file attachment through mutable id, URL, media-type and thumbnail fields. The nested
 * enums turn integer codes into values, with NotSet for any unknown code. equals and hashCode use
 * the same six fields, which leaves rawFileId, fileDownloadUrl and rawFileType out of identity.
 */
package com.m104.presentation.feature.c_profile.domain.model

import java.io.Serializable
import java.util.Objects

class FileEntity : Cloneable, Serializable {
	enum class Type(val value: Int) {
        Default(-1),
        NotSet(0x00),
        Picture(0x01),
        Video(0x02),
        Link(0x03);

        companion object {
            @JvmStatic
            fun transform(type: Int): Type {
                // Scans every value, and since the codes are distinct at most one matches, so an
                // unknown code such as 5 returns NotSet.
                var result = NotSet
                for (item in values()) {
                    if (item.value == type) {
                        result = item
                    }
                }
                return result
            }
        }
    }

	enum class ThumbnailStatus(val value: Int) {
        NotSet(0x00),
        Converting(0x01),
        ConvertedSuccess(0x02),
        ConvertedFailed(0x03);

        companion object {
            @JvmStatic
            fun transform(type: Int): ThumbnailStatus {
                // Works like Type.transform: 4 or any other unmatched code gives
                // ThumbnailStatus.NotSet.
                var result = NotSet
                for (item in values()) {
                    if (item.value == type) {
                        result = item
                    }
                }
                return result
            }
        }
    }

	var fileId = ""
	var rawFileId = ""
	var fileDownloadUrl = ""
	var fileUrl = ""
	var rawFileType = Type.NotSet
	var fileType = Type.NotSet 
	/**
	 * Starts as Default, code -1, unlike fileType, which starts as NotSet.
	 */
	var uifileType = Type.Default
	var fileThumbnailStatus = ThumbnailStatus.NotSet
	var fileThumbnailUrl = ""


	/**
	 * Hashes exactly the fields that equals compares, so equal objects get equal hash codes.
	 */
	override fun hashCode(): Int {
        return Objects.hash(
			fileId,
			fileUrl,
			fileType,
			fileThumbnailStatus,
			fileThumbnailUrl,
			uifileType
		)
    }

	override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is FileEntity) {
            return false
        }

        return fileId == other.fileId &&
                fileUrl == other.fileUrl &&
                fileType == other.fileType &&
				fileThumbnailStatus == other.fileThumbnailStatus &&
				fileThumbnailUrl == other.fileThumbnailUrl &&
                uifileType == other.uifileType
    }

	@Throws(CloneNotSupportedException::class)
    public override fun clone(): FileEntity {
        // Object.clone makes a shallow copy of every field, and the fields hold strings and enums.
        return super.clone() as FileEntity
    }
}
