package com.belvizo.release.official.UC;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
