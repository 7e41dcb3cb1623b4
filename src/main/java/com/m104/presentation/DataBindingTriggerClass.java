package com.m104.presentation;

/**
 * Empty placeholder class.
 */
@SuppressWarnings("EmptyClass")
public class DataBindingTriggerClass {
}
