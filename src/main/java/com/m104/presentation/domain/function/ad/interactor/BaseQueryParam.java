/*
 * Carries the user and RecommendAdType that the ad use cases pass to AdRepository, built through
 * static factories plus a chainable user setter.
 */
package com.m104.presentation.domain.function.ad.interactor;

import com.m104.presentation.domain.constant.RecommendAdType;
import com.m104.presentation.model.User;

public class BaseQueryParam {
    private User user;
    /**
     * Defaults to FULL_TIME, so a bare instance or subclass instance already has a type.
     */
    private RecommendAdType type = RecommendAdType.FULL_TIME;

    public static BaseQueryParam forFullTime() {
        BaseQueryParam param = new BaseQueryParam();
        param.type = RecommendAdType.FULL_TIME;
        return param;
    }

    public static BaseQueryParam forPartTime() {
        final BaseQueryParam param = new BaseQueryParam();
        param.type = RecommendAdType.PART_TIME;
        return param;
    }

    /**
     * A null type is stored as is.
     */
    public static BaseQueryParam forType(RecommendAdType type) {
        final BaseQueryParam param = new BaseQueryParam();
        param.type = type;
        return param;
    }

    /**
     * Returns this so calls chain, for example forPartTime().user(u).
     */
    public BaseQueryParam user(final User user) {
        this.user = user;
        return this;
    }

    public RecommendAdType getType() {
        return type;
    }

    public void setType(RecommendAdType type) {
        this.type = type;
    }

    public User getUser() {
        return user;
    }
}
