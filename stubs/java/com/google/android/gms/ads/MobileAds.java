package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK: there is no ad service here, so initialisation does nothing and never
 * reports completion.
 */
public class MobileAds {
    public interface OnInitializationCompleteListener {
        void onInitializationComplete(Object initializationStatus);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
