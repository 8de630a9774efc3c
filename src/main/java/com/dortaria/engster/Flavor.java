/*
 * Tells which build variant is running by testing whether BuildConfig.FLAVOR starts with a fixed
 * name. Each check stands alone, so more than one can be true for the same build; with FLAVOR
 * "mtsByProdGoogle", only isMtsBy returns true.
 */
package com.dortaria.engster;

public class Flavor {
    private static final String MTS_RU = "mtsRu";
    private static final String UCELL = "ucell";
    private static final String BEELINE = "beeline";
    private static final String BEELINE_NEW = "beelineNew";
    private static final String MTS_BY = "mtsBy";
    private static final String DEV = "dev";

    public static boolean isMtsRu() {
        return BuildConfig.FLAVOR.startsWith(MTS_RU);
    }

    public static boolean isUcell() {
        return BuildConfig.FLAVOR.startsWith(UCELL);
    }

    public static boolean isMtsBy() {
        return BuildConfig.FLAVOR.startsWith(MTS_BY);
    }

    /**
     * Because "beelineNew" also starts with "beeline", this returns true for beelineNew builds
     * too; test isBeelineNew first when the two must be told apart.
     */
    public static boolean isBeeline() {
        return BuildConfig.FLAVOR.startsWith(BEELINE);
    }

    public static boolean isDev() {
        return BuildConfig.FLAVOR.startsWith(DEV);
    }

    public static boolean isBeelineNew() {
        return BuildConfig.FLAVOR.startsWith(BEELINE_NEW);
    }
}
