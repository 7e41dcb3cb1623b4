/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.m104.presentation.manager.model;

public class AppPrefEvent {
}
