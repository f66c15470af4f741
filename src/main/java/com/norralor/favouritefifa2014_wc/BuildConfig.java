package com.norralor.favouritefifa2014_wc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
