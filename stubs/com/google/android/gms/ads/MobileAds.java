/*
 * Stand-in for Google Mobile Ads (not served here): ads are not rebuilt, and nothing goes to the
 * network.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
