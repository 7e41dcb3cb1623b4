/*
 * Contract for asking whether a user has a video call, with the answer emitted through an
 * Observable.
 */
package com.m104.presentation.domain.function.video_call.repository;

import com.m104.presentation.model.User;

import io.reactivex.Observable;

public interface VoIPRepository {

	Observable<Boolean> hasVideoCall(final User user);
}
