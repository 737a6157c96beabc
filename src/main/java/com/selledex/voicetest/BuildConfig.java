package com.selledex.voicetest;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
