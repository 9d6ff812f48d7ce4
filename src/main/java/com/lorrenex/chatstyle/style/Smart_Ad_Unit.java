/*
 * Placement IDs for Facebook ads; public non-final statics, so code can reassign them.
 */
package com.lorrenex.chatstyle.style;

public class Smart_Ad_Unit {


    /* Fb Ad Unit */
    public static String FB_BANNER_ID = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String FB_INTERSTITIAL_ID = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String FB_NATIVE_ID = "YOUR_FB_NATIVE_PLACEMENT_ID";
}
