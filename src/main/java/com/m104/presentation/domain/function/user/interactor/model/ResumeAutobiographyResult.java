/*
 * Result type whose payload, Data, holds two autobiography texts, one Chinese and one English.
 * Each is null until its own setter runs, so either can be missing on its own.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.UseCaseResult;

public class ResumeAutobiographyResult extends
    UseCaseResult<ResumeAutobiographyResult.Data> {
  public static final class Data {
    private String chineseAutobio;

    private String englishAutobio;

    public String getChineseAutobio() {
      return chineseAutobio;
    }

    public void setChineseAutobio(String chineseAutobio) {
      this.chineseAutobio = chineseAutobio;
    }

    public String getEnglishAutobio() {
      return englishAutobio;
    }

    public void setEnglishAutobio(String englishAutobio) {
      this.englishAutobio = englishAutobio;
    }
  }
}
