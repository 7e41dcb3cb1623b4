/*
 * Message whose file field holds a list of AttachmentFileEntity. The list is stored and returned
 * as the same reference and is null until set.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message;

import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.file.AttachmentFileEntity;

import java.util.List;

public class FileMessageEntity extends BaseMessageEntity {
    private List<AttachmentFileEntity> file;

    public List<AttachmentFileEntity> getFile() {
        return file;
    }

    public void setFile(List<AttachmentFileEntity> file) {
        this.file = file;
    }
}
