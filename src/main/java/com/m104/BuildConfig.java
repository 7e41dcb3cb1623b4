package com.m104;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
