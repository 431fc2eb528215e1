/*
 * A game-side listener that records every callback as a short text in results and prints it. This
 * lets tests assert on the exact sequence of outcomes. play() drives one whole session through
 * SPlatformWrapper in the order a game would: init, login, role set and upgrade, pay,
 * anti-addiction query, account switch, then exit by the back key and by a direct call.
 */
package com.s.plugin.platform;

import android.app.Activity;

import com.s.plugin.platform.base.SPlatformListener;
import com.s.plugin.platform.entity.SErrorPlatform;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The game's part, under Robolectric: prints each result that the plug-in hands on. */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame implements SPlatformListener {

    /**
     * Holds every key that SRoleInfo parses, with the numbers given as text. Map.of makes it
     * immutable, so a test that needs a variant copies it first.
     */
    static final Map<String, String> ROLE = Map.of("roleId", "r1", "roleName", "Hero", "roleLevel", "1",
            "zoneId", "z1", "zoneName", "Zone 1", "balance", "100", "roleVipLevel", "3", "isNewRole", "true");
    /**
     * Holds orderId for SPayOrder plus every key that SPayInfo reads; balance must parse as an int
     * or pay throws before doPay.
     */
    static final Map<String, String> PAY = Map.of("orderId", "o1", "productId", "p1", "productName", "Gems",
            "productDesc", "60 gems", "productPrice", "6", "productCount", "1", "balance", "100");

    /**
     * Results are kept in arrival order, and SPlatformWrapperTest reads them by index as well as
     * by last().
     */
    final List<String> results = new ArrayList<>();

    void result(String result) {
        System.out.println("game <- " + result);
        results.add(result);
    }

    String last() {
        // Throws IndexOutOfBoundsException if no callback has arrived yet.
        return results.get(results.size() - 1);
    }

    @Override
    public void onInitSDKSuccess() {
        result("initSuccess");
    }

    @Override
    public void onInitSDKFailure(SErrorPlatform error) {
        result("initFailure " + error.message);
    }

    @Override
    public void onLoginVerify(Map<String, String> loginInfo) {
        // Shows uid and token from the login map, for example "login u2 t2". A key that is absent
        // prints as null.
        result("login " + loginInfo.get("uid") + " " + loginInfo.get("token"));
    }

    @Override
    public void onLoginFailure(SErrorPlatform error) {
        result("loginFailure");
    }

    @Override
    public void onAccountSwitchLogoutSuccess() {
        result("logout");
    }

    @Override
    public void onPaySuccess() {
        result("paySuccess");
    }

    @Override
    public void onPayFailure(SErrorPlatform error) {
        result("payFailure " + error.message);
    }

    @Override
    public void onPlatformExit() {
        result("platformExit");
    }

    @Override
    public void onGameExit() {
        result("gameExit");
    }

    @Override
    public void onAntiAddictionQuerySuccess(int result) {
        result("antiAddiction " + result);
    }

    @Test
    public void play() {
        SPlatformWrapper platform = new SPlatformWrapper();
        // setupActivity returns an activity already created, started and resumed, so the lifecycle
        // callbacks that init registers only see later events.
        platform.init(Robolectric.setupActivity(Activity.class), new JSONObject(), this);
        platform.doLogin();
        platform.setRoleInfo(ROLE);
        platform.onRoleLevelUpgrade(2);
        platform.pay(PAY);
        platform.queryAntiAddiction();
        platform.doAccountSwitch();
        // Advances the main looper clock by two seconds so that tasks the account switch posts
        // with a delay get to run. SPlatformWrapperTest shows the re-login arriving at 2000 ms.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // play makes no assertions; it only prints the results it receives.
        platform.onBackPressed();
        platform.doExit();
    }
}
