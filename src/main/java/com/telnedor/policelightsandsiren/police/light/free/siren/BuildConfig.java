package com.telnedor.policelightsandsiren.police.light.free.siren;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
