/*
 * Result type whose payload, Data, describes a resume's visibility: a numeric status with a short
 * label and longer detail text, the resume it applies to, and three integer choices. Shared
 * constants cover the fixed states, and equals and toString work on the status and the choices.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.domain.model.AvailableResume;
import com.m104.presentation.model.UseCaseResult;

import java.util.Locale;

public class GetResumeVisibilityResult extends
    UseCaseResult<GetResumeVisibilityResult.Data> {
  public static class Data {
    public static final int INDUSTRY_OPEN = 0;
    public static final int INDUSTRY_IND_ONLY_104 = 1;
    public static final int INDUSTRY_IND_CLOSE = 2;

    /**
     * Shared instances map status codes to text: OPEN is 2, CLOSE is 1, SEMI_OPEN is 6, and
     * UNAVAILABLE is -1 with empty detail. The setters can still change these instances, and
     * because they are shared, a change to one is seen by every holder.
     */
    public static final Data OPEN = new Data(2, "開放",
        "提供完整履歷讓公司搜尋，並可直接與我聯絡(E-mail或是手機)，邀約面試機會平均多6倍");

    public static final Data CLOSE = new Data(1, "關閉",
        "公司無法搜尋我的履歷，也無法主動與我聯絡");

    /**
     * Unlike the other details, this string contains an HTML font tag, so it needs a view that
     * renders HTML markup.
     */
    public static final Data SEMI_OPEN = new Data(6, "部分開放",
        "提供履歷讓公司搜尋，但只能透過104發送通知給我(公司看不見我的姓名、照片、聯絡資料、附件、推薦人資訊)<font color='#ea475b'>(此功能即將下線，建議更改為開放，獲得更多面試機會~)</font>");

    public static final Data UNAVAILABLE = new Data(-1, "無法取得履歷表開放狀態",
        "");

    private int status;

    private String statusDesc;

    private String statusDetail;

    private AvailableResume availableResume;

    /**
     * All three choices default to 2 in every instance, the shared constants included, until a
     * setter changes them.
     */
    private int insuranceChoice = 2;
    private int marketingChoice = 2;

    private int funeralChoice = 2;

    public Data(int status, String statusDesc, String statusDetail) {
      this.status = status;
      this.statusDesc = statusDesc;
      this.statusDetail = statusDetail;
    }

    @Override
    public boolean equals(Object o) {
      // Compares the status, the resume (the same reference, or equal by its own equals when this
      // side is non-null) and the three choices, and ignores statusDesc and statusDetail. So OPEN
      // equals a new Data(2, "x", "y") that keeps the default choices and has no resume.
      if (o instanceof GetResumeVisibilityResult.Data) {
        GetResumeVisibilityResult.Data that
            = (GetResumeVisibilityResult.Data) o;

        return (that.status == this.status)
            && ((that.availableResume == this.availableResume)
            || (this.availableResume != null
                && this.availableResume.equals(that.availableResume)))
            && (that.insuranceChoice == this.insuranceChoice)
            && (that.marketingChoice == this.marketingChoice)
            && (that.funeralChoice == this.funeralChoice);
      }

      return false;
    }

    @Override
    public String toString() {
      // Formats with Locale.TAIWAN and leaves statusDetail and the resume out of the output.
      return String.format(Locale.TAIWAN,
                           "{visibility: %d, desc: %s, insurance: %d, marketing: %d, funeral: %d}",
                           this.status,
                           this.statusDesc,
                           this.insuranceChoice,
                           this.marketingChoice,
                           this.funeralChoice);
    }

    public int getStatus() {
      return status;
    }

    public void setStatus(int status) {
      this.status = status;
    }

    public String getStatusDesc() {
      return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
      this.statusDesc = statusDesc;
    }

    public String getStatusDetail() {
      return statusDetail;
    }

    public void setStatusDetail(String statusDetail) {
      this.statusDetail = statusDetail;
    }

    public AvailableResume getActiveResumeModel() {
      return availableResume;
    }

    public void setActiveResumeModel(AvailableResume availableResume) {
      this.availableResume = availableResume;
    }

    public int getInsuranceChoice() {
      return insuranceChoice;
    }

    public void setInsuranceChoice(int insuranceChoice) {
      this.insuranceChoice = insuranceChoice;
    }

    public int getMarketingChoice() {
      return marketingChoice;
    }

    public void setMarketingChoice(int marketingChoice) {
      this.marketingChoice = marketingChoice;
    }

    public int getFuneralChoice() {
      return funeralChoice;
    }

    public void setFuneralChoice(int funeralChoice) {
      this.funeralChoice = funeralChoice;
    }
  }
}
