// Stand-in for the channel SDK.
package com.tygrm.sdk.core;

import android.app.Activity;
import android.util.Log;

import com.tygrm.sdk.bean.YsxyBean;
import com.tygrm.sdk.cb.IYSXY;

public class TYRSplashActivity {

    public static void checkYSXY(Activity activity, IYSXY callback) {
        Log.d("TYRSDK", "checkYSXY");
        callback.onCall(true, new YsxyBean());
    }
}
