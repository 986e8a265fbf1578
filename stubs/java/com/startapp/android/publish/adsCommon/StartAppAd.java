/*
 * Stand-in for the StartApp ad SDK, which is an ad service and is not served here. It shows no ads
 * and calls no network: each call only writes a line to the log under the tag "StartAppStandIn".
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class StartAppAd {

    static final String TAG = "StartAppStandIn";

    private StartAppAd() {
    }

    public static void showAd(Context context) {
        Log.i(TAG, "showAd");
    }

    public static void onBackPressed(Activity activity) {
        Log.i(TAG, "onBackPressed " + activity.getClass().getSimpleName());
    }
}
