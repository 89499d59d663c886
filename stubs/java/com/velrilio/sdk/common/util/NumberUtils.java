// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): lenient
// number parsing used by adapters; anything that does not parse gives 0.
package com.velrilio.sdk.common.util;

public final class NumberUtils {

    private NumberUtils() {
    }

    public static int parseInt(Object value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long parseLong(Object value) {
        try {
            return value == null ? 0L : (long) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static double parseDouble(Object value) {
        try {
            return value == null ? 0d : Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }
}
