/*
 * Stand-in for the MoPub ad SDK's entry point (an ad service, not rebuilt here). Initialisation
 * has nothing to do, so it reports finished on the main looper, after the caller has returned.
 */
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
    }
}
