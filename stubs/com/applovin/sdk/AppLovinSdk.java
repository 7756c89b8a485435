// A plain stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here: only the
// members that the pages call. It reports itself initialised and serves no ads.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {

    private static AppLovinSdk instance;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration config);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        // No mediation runs in this stand-in.
    }

    /** Reports the SDK initialised on the main thread, after this call returns. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // This configuration holds no settings, unlike the real SDK's, which holds what its
        // servers sent.
        AppLovinSdkConfiguration config = new AppLovinSdkConfiguration();
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(config));
    }
}
