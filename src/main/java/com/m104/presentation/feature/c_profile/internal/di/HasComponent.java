/*
 * Lets an owner hand out its dependency-injection component of type C.
 */
package com.m104.presentation.feature.c_profile.internal.di;

/**
 * Interface to identify a component.
 *
 */
public interface HasComponent<C> {
    C getComponent();
}
