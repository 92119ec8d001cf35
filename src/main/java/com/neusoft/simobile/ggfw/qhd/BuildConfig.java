package com.neusoft.simobile.ggfw.qhd;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
