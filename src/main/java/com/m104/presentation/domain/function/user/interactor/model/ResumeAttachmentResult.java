/*
 * Result type whose payload, Data, holds the resume's attachment files as ResumeFileData; the list
 * is null until setFiles is called.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.UseCaseResult;

import java.util.List;

public class ResumeAttachmentResult extends
    UseCaseResult<ResumeAttachmentResult.Data> {
  public static final class Data {
    private List<ResumeFileData> files;

    public List<ResumeFileData> getFiles() {
      return files;
    }

    public void setFiles(List<ResumeFileData> files) {
      this.files = files;
    }
  }
}
