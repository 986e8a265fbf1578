/*
 * Stand-in for the StartApp ad SDK, which is an ad service and is not served here. It shows no ads
 * and calls no network: each call only writes a line to the log under the tag "StartAppStandIn".
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.util.Log;

public final class StartAppSDK {

    private StartAppSDK() {
    }

    public static void init(Activity activity, String appId, boolean returnAds) {
        Log.i(StartAppAd.TAG, "init " + appId + " returnAds=" + returnAds + " in " + activity.getClass().getSimpleName());
    }
}
