package com.elratec.nityamniyamnidhi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
