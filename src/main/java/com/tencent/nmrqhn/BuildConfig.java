package com.tencent.nmrqhn;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
