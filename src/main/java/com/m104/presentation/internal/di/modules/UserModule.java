/*
 * Declares an empty Dagger module that currently adds no bindings.
 */
package com.m104.presentation.internal.di.modules;

@dagger.Module
public class UserModule {
}
