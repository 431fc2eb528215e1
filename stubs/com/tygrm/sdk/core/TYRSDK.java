// Stand-in for the channel SDK.
package com.tygrm.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.TYRSDKListener;

import java.util.UUID;

public class TYRSDK {

    private static final TYRSDK INSTANCE = new TYRSDK();

    public TYRSDKListener listener;
    public String initFailure;
    public int payResultCode = 5;
    public boolean channelExit;
    public TYRPayGameParams lastPay;
    public TYRUploadInfo lastReport;

    public static TYRSDK getInstance() {
        return INSTANCE;
    }

    private static void log(String call) {
        Log.d("TYRSDK", call);
    }

    public void TYRInit(Activity activity, TYRSDKListener listener) {
        log("TYRInit");
        this.listener = listener;
        listener.onInitChange(initFailure == null ? 1 : 0, initFailure);
    }

    public void login() {
        log("login");
        listener.onLoginChange(2, new TYRLoginBean("local", UUID.randomUUID().toString()));
    }

    public void setLogout() {
        log("setLogout");
        listener.onLogout();
    }

    public void pay(TYRPayGameParams params) {
        log("pay " + params);
        lastPay = params;
        listener.onPayResult(payResultCode, new TYRPayBean(payResultCode == 4 ? "paid" : "unpaid"));
    }

    public void reportedRoleInfo(TYRUploadInfo info) {
        log("reportedRoleInfo " + info);
        lastReport = info;
    }

    public void onKeyDown(Activity activity, ITYRBackCallBack callBack) {
        log("onKeyDown");
        if (channelExit) {
            callBack.onChannelExcit();
        } else {
            callBack.onGameExcit();
        }
    }

    public void onAppCreate(Application application) { log("onAppCreate"); }
    public void onAppAttachBaseContext(Application application, Context base) { log("onAppAttachBaseContext"); }
    public void onAppConfigurationChanged(Application application, Configuration config) { log("onAppConfigurationChanged"); }
    public void onTerminate(Application application) { log("onTerminate"); }
    public void onCreate(Activity activity) { log("onCreate"); }
    public void onStart(Activity activity) { log("onStart"); }
    public void onResume(Activity activity) { log("onResume"); }
    public void onPause(Activity activity) { log("onPause"); }
    public void onStop(Activity activity) { log("onStop"); }
    public void onRestart(Activity activity) { log("onRestart"); }
    public void onDestroy(Activity activity) { log("onDestroy"); }
    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) { log("onActivityResult"); }
    public void onNewIntent(Intent intent, Activity activity) { log("onNewIntent"); }
    public void onConfigurationChanged(Configuration config, Activity activity) { log("onConfigurationChanged"); }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) { log("onRequestPermissionsResult"); }
}
