/*
 * Lets a class hand out its dependency-injection component of type C.
 */
package com.m104.presentation.internal.di;

/**
 * Interface representing a contract for clients that contain a component for dependency injection.
 */
public interface HasComponent<C> {
    C getComponent();
}
