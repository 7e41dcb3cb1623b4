/*
 * Wraps the file and thumbnail identifiers from an upload. Both start as empty strings and are
 * filled in afterwards by assignment.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.m104.presentation.model.UseCaseResult

class FileUploadResult : UseCaseResult<FileUploadResult.Data>() {

    class Data {
        var fileId: String = ""
        var thumbnailId: String = ""
    }
}
