/*
 * Holds one mutable static Resources reference, shared process-wide and null until assigned.
 */
package cj.mobile.web8.common.utils;

import android.content.res.Resources;

public class WMResources {
    public static Resources resources;
}
