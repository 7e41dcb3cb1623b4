/*
 * Result type whose payload, Data, pairs a flag saying whether the avatar should be refreshed with
 * a token string; the constructor sets both, and setters can change them later.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.UseCaseResult;

public class GetShouldRefreshAvatarResult
    extends UseCaseResult<GetShouldRefreshAvatarResult.Data> {
  public static class Data {
    private boolean shouldRefresh;

    private String token;

    public Data(boolean shouldRefresh, String token) {
      this.shouldRefresh = shouldRefresh;
      this.token = token;
    }

    public boolean isShouldRefresh() {
      return shouldRefresh;
    }

    public void setShouldRefresh(boolean shouldRefresh) {
      this.shouldRefresh = shouldRefresh;
    }

    public String getToken() {
      return token;
    }

    public void setToken(String token) {
      this.token = token;
    }
  }
}
