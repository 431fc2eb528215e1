/*
 * Hooks the application lifecycle into TYRSDK: each of the four callbacks runs the parent handler
 * first and then passes the same application, context or configuration to the matching TYRSDK
 * singleton method.
 */
package com.s.plugin.platform;

import android.content.Context;
import android.content.res.Configuration;

import com.tygrm.sdk.TYRApplication;
import com.tygrm.sdk.core.TYRSDK;

public class SPlatformApplication extends TYRApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        TYRSDK.getInstance().onAppCreate(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs while the base context is being attached, before onCreate.
        TYRSDK.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        TYRSDK.getInstance().onAppConfigurationChanged(this, config);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        TYRSDK.getInstance().onTerminate(this);
    }
}
