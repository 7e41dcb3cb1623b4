package com.m104.presentation.feature.matched.edit;

import static org.junit.Assert.assertEquals;

import io.reactivex.observers.TestObserver;

import org.junit.Test;

/**
 * Editing a match rule changes the shared MatchState silently unless the change asks to notify:
 * the editing screens subscribe, get the current state once, and are told again only by
 * notifying changes. The one-argument keyword setter ignores a null or unchanged keyword.
 */
public class MatchStateTest {

    @Test
    public void onlyNotifyingChangesReachTheEditingScreens() {
        MatchState state = new MatchState();
        TestObserver<MatchState> observer = state.getObservable().test();
        observer.assertValueCount(1);

        state.setKeyword("java").putQueryParam("area", "6001001000");
        observer.assertValueCount(1);
        assertEquals("6001001000", state.getQueryParam().get("area"));

        state.putQueryParam("jobcat", "2007000000", true);
        observer.assertValueCount(2);

        state.setKeyword(null);
        assertEquals("java", state.getKeyword());
        state.setKeyword("android").removeQueryParam("area", true);
        observer.assertValueCount(3);
        assertEquals(1, state.getQueryParam().size());
    }
}
