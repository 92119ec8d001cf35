package com.neusoft.simobile.ggfw.lq;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
