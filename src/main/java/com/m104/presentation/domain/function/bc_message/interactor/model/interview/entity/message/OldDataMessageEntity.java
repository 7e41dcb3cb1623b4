/*
 * Combines the base message fields with an attachment list and a boxed snapshotId.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message;

import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.file.AttachmentFileEntity;

import java.util.List;

public class OldDataMessageEntity extends BaseMessageEntity {

    private List<AttachmentFileEntity> file;
    /**
     * This is boxed, so an unset snapshot reads as null and callers unboxing it to int must check
     * first. The file list is likewise stored and returned by reference.
     */
    private Integer snapshotId;

    public List<AttachmentFileEntity> getFile() {
        return file;
    }

    public void setFile(List<AttachmentFileEntity> file) {
        this.file = file;
    }

    public Integer getSnapshotId() {
        return snapshotId;
    }

    public void setSnapshotId(Integer snapshotId) {
        this.snapshotId = snapshotId;
    }
}
