/*
 * Receives every outcome of the platform flow. Each protected do* helper in SBasePlatform forwards
 * to exactly one of these methods, and each failure carries an SErrorPlatform with a code and
 * message.
 */
package com.s.plugin.platform.base;

import com.s.plugin.platform.entity.SErrorPlatform;

import java.util.Map;

/** The game implements it: one method a result. */
public interface SPlatformListener {

    void onInitSDKSuccess();
    void onInitSDKFailure(SErrorPlatform error);
    void onLoginVerify(Map<String, String> loginInfo);
    void onLoginFailure(SErrorPlatform error);
    void onAccountSwitchLogoutSuccess();
    void onPaySuccess();
    void onPayFailure(SErrorPlatform error);
    void onPlatformExit();
    void onGameExit();
    void onAntiAddictionQuerySuccess(int result);
}
