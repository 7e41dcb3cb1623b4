/*
 * Has the same shape as the attachment message but is typed to ImageFileEntity. The list reference
 * is kept as given and stays null until setFile runs.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message;

import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.file.ImageFileEntity;

import java.util.List;

public class ImageMessageEntity extends BaseMessageEntity {
    private List<ImageFileEntity> file;

    public List<ImageFileEntity> getFile() {
        return file;
    }

    public void setFile(List<ImageFileEntity> file) {
        this.file = file;
    }
}
