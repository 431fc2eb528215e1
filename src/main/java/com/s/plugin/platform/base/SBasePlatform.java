/*
 * Adapts one channel SDK to the game. A subclass receives the game's init, login, pay, role and
 * exit calls and drives its SDK. It reports outcomes through the protected do* helpers, each of
 * which forwards to the one SPlatformListener given to init. init must run before anything else:
 * it stores the activity, SDK parameters and listener that every helper reads, registers for
 * application-wide activity lifecycle callbacks, and only then calls initSDK. Lifecycle events
 * from the init activity are relayed to overridable onStart/onResume/onPause/onStop hooks. Role
 * and pay maps from the game are parsed into roleInfo and payInfo for subclasses to read.
 */
package com.s.plugin.platform.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;

import com.s.plugin.platform.entity.SErrorPlatform;
import com.s.plugin.platform.entity.SPayInfo;
import com.s.plugin.platform.entity.SPayOrder;
import com.s.plugin.platform.entity.SRoleInfo;

import org.json.JSONObject;

import java.util.Map;

/** The flow between the game and a channel; each result goes to the game's listener. */
public abstract class SBasePlatform implements Application.ActivityLifecycleCallbacks {

    /**
     * No code in this class reads or writes this flag; only a subclass uses it.
     */
    protected boolean isDidCallInitSDK;
    /**
     * Set to true only by doInitSDKSuccess and never reset here.
     */
    protected boolean isInitSucceed;
    /**
     * Read by doInitSDKSuccess to replay a login that the game asked for before init finished; no
     * code in this class sets it, so only a subclass can.
     */
    protected boolean isDidCallLogin;
    protected JSONObject jsonSDKParams;
    /**
     * Null until setRoleInfo runs, and onRoleLevelUpgrade skips the update while it is null.
     */
    protected SRoleInfo roleInfo;
    protected SPayInfo payInfo;
    /**
     * Null before init, so autoRestartGame and getActivity are only meaningful after init.
     */
    private Activity activity;
    /**
     * Null before init; every do* helper dereferences it and would throw NullPointerException if
     * called earlier.
     */
    private SPlatformListener listener;

    public abstract String getPlatformKey();

    public abstract String getPlatformSDKVersion();

    protected abstract void initSDK();

    protected abstract void doPay(SPayOrder payOrder);

    protected abstract void doPlatformAntiAddiction();

    public void init(Activity activity, JSONObject sdkParams, SPlatformListener listener) {
        this.activity = activity;
        this.jsonSDKParams = sdkParams;
        this.listener = listener;
        // Registering on the Application delivers callbacks for every activity in the app, which
        // is why each callback below compares against the stored activity.
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        // Runs last so the subclass already sees activity, jsonSDKParams and listener when it
        // starts its SDK.
        initSDK();
    }

    public Activity getActivity() {
        return activity;
    }

    public void pay(Map<String, String> jsonParams) {
        // payInfo is replaced before doPay so the subclass can read it. A map without a numeric
        // "balance" throws in SPayInfo, and doPay is then never reached.
        payInfo = new SPayInfo(jsonParams);
        doPay(new SPayOrder(jsonParams.get("orderId")));
    }

    public void queryAntiAddiction() {
        doPlatformAntiAddiction();
    }

    /**
     * Does nothing here; doInitSDKSuccess calls this same method to replay an early login.
     */
    public void doLogin() {
    }

    public void setRoleInfo(Map<String, String> jsonParams) {
        roleInfo = new SRoleInfo(jsonParams);
    }

    public void onRoleLevelUpgrade(int roleLevel) {
        // Changes only the stored level; a level upgrade that arrives before any role is set is
        // dropped.
        if (roleInfo != null) {
            roleInfo.roleLevel = roleLevel;
        }
    }

    public void doAccountSwitch() {
    }

    public void doExit() {
    }

    public void onBackPressed() {
        // The back key and an explicit exit share one path, so a subclass overrides doExit once
        // for both.
        doExit();
    }

    protected void doInitSDKSuccess() {
        // The flag is set before the listener runs, so a listener that calls back into the
        // platform already sees init as done.
        isInitSucceed = true;
        listener.onInitSDKSuccess();
        if (isDidCallLogin) {
            doLogin();
        }
    }

    protected void doInitSDKFailure(SErrorPlatform error) {
        listener.onInitSDKFailure(error);
    }

    protected void doLoginVerify(Map<String, String> loginInfo) {
        listener.onLoginVerify(loginInfo);
    }

    protected void doLoginFailure(SErrorPlatform error) {
        listener.onLoginFailure(error);
    }

    protected void doAccountSwitchLogoutSuccess() {
        listener.onAccountSwitchLogoutSuccess();
    }

    protected void doPaySuccess() {
        listener.onPaySuccess();
    }

    protected void doPayFailure(SErrorPlatform error) {
        listener.onPayFailure(error);
    }

    protected void doPlatformExit() {
        listener.onPlatformExit();
    }

    protected void doGameExit() {
        listener.onGameExit();
    }

    protected void doAntiAddictionQuerySuccess(int result) {
        listener.onAntiAddictionQuerySuccess(result);
    }

    protected void autoRestartGame() {
        // Starts a fresh instance of the same activity class. NEW_TASK together with CLEAR_TASK
        // puts it in a new task and clears the old one.
        activity.startActivity(new Intent(activity, activity.getClass())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
        // Killing this process after the start request makes the new activity come up in a new
        // process, with all static state of the old one gone.
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
        // Compared by identity, so events from any other activity in the app are ignored.
        if (a == activity) onStart();
    }

    @Override
    public void onActivityResumed(Activity a) {
        if (a == activity) onResume();
    }

    @Override
    public void onActivityPaused(Activity a) {
        if (a == activity) onPause();
    }

    @Override
    public void onActivityStopped(Activity a) {
        if (a == activity) onStop();
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }

    protected void onStart() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    /**
     * Nothing in this class calls these hooks, unlike onStart through onStop. They do nothing
     * unless a subclass overrides them and the host forwards the matching activity events.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onDestroy() {
    }

    public void onRestart() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
