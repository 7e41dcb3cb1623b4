/*
 * Carries a user change. The static event factory wraps a User and sets isLogin from whether that
 * user is non-null. Because the fields are public and mutable, isLogin can later disagree with
 * user.
 */
package com.m104.presentation.data;

import android.graphics.Bitmap;

import com.m104.presentation.model.User;

import java.util.Objects;

public final class UserEvent {
    public User user;
    public boolean isLogin;
    public Bitmap bitmap;
    public boolean isChangeBitmap;

    private UserEvent(User user) {
        this.user = user;
        this.isLogin = user != null;
    }

    public static UserEvent event(User user) {
        return new UserEvent(user);
    }

    @Override
    public String toString() {
        if (user != null) {
            return user.toString();
        }
        return "user is null";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserEvent)) return false;
        UserEvent userEvent = (UserEvent) o;
        // isChangeBitmap is left out of both equals and hashCode, so events that differ only in
        // that flag compare equal.
        return isLogin == userEvent.isLogin &&
                Objects.equals(user, userEvent.user) &&
                Objects.equals(bitmap, userEvent.bitmap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(user, isLogin, bitmap);
    }
}
