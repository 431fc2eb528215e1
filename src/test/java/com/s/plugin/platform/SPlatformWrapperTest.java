/*
 * Checks SPlatformWrapper against TYRSDK under Robolectric. Each test gets an ExampleGame
 * listener, an activity already set up, and one wrapper started with empty SDK parameters. Tests
 * steer TYRSDK through its public fields (initFailure, payResultCode, channelExit) or call its
 * stored listener directly. They then assert on the game's recorded results, on the last
 * parameters TYRSDK received, or on log lines tagged TYRSDK.
 */
package com.s.plugin.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.core.TYRSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SPlatformWrapperTest {

    /**
     * The single instance that getInstance hands to every caller, the wrapper included, so fields
     * set here change what the wrapper sees.
     */
    final TYRSDK sdk = TYRSDK.getInstance();
    final ExampleGame game = new ExampleGame();
    final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    /**
     * Field initializers run in text order, so controller already holds a set-up activity when
     * start reads controller.get().
     */
    final SPlatformWrapper platform = start(Map.of());

    SPlatformWrapper start(Map<String, String> sdkParams) {
        SPlatformWrapper wrapper = new SPlatformWrapper();
        wrapper.init(controller.get(), new JSONObject(sdkParams), game);
        return wrapper;
    }

    void assertSdkCalled(String... calls) {
        // Passes if every given message appears among the TYRSDK log lines, in any order and with
        // repeats allowed. Messages must match whole, so "pay" would not match the logged "pay
        // {...}".
        assertTrue(ShadowLog.getLogsForTag("TYRSDK").stream().map(item -> item.msg).toList().containsAll(List.of(calls)));
    }

    @Test
    public void application() {
        // The cast fails unless the application Robolectric created is an SPlatformApplication.
        // The attach and create log lines come from that application's startup.
        SPlatformApplication application = (SPlatformApplication) RuntimeEnvironment.getApplication();
        application.onConfigurationChanged(new Configuration());
        application.onTerminate();
        assertSdkCalled("onAppAttachBaseContext", "onAppCreate", "onAppConfigurationChanged", "onTerminate");
    }

    @Test
    public void identity() {
        assertEquals("tyymb", platform.getPlatformKey());
        assertEquals("5.2.7", platform.getPlatformSDKVersion());
    }

    @Test
    public void initFailureRunsAgainOnLogin() {
        // The field's wrapper has already produced results[0]. The second start adds results[1] as
        // the failure, and doLogin then retries init, giving results[2] as initSuccess before the
        // login result.
        assertEquals(List.of("initSuccess"), game.results);
        assertSdkCalled("onCreate", "TYRInit");
        sdk.initFailure = "no network";
        SPlatformWrapper wrapper = start(Map.of());
        assertEquals("initFailure no network", game.last());
        sdk.initFailure = null;
        wrapper.doLogin();
        assertEquals("initSuccess", game.results.get(2));
        // TYRSDK.login always answers with uid "local" and a random token, so only the prefix is
        // checked.
        assertTrue(game.last().startsWith("login local "));
    }

    @Test
    public void login() {
        platform.doLogin();
        assertTrue(game.last().startsWith("login local "));
        // TYRSDK.login reports success with code 2; any other code sent here, 3 in this case, is
        // expected to reach the game as loginFailure.
        sdk.listener.onLoginChange(3, null);
        assertEquals("loginFailure", game.last());
    }

    @Test
    public void roleReports() {
        platform.onRoleLevelUpgrade(3);
        // Before any role is set, an upgrade is still expected to report to TYRSDK, with an empty
        // roleid.
        assertEquals("", sdk.lastReport.get("roleid"));
        platform.setRoleInfo(ExampleGame.ROLE);
        // TYRUploadInfo is a TreeMap, so toString lists keys sorted. isNewRole "true" in ROLE
        // yields type CREATE_ROLE, and attach and partyname are fixed values the wrapper supplies.
        assertEquals("{attach=原始数据, balance=100, partyname=无帮派, roleid=r1, rolelevel=1, rolename=Hero,"
                + " type=CREATE_ROLE, vip=3, zoneid=z1, zonename=Zone 1}", sdk.lastReport.toString());
        // Copied into a HashMap because ROLE is immutable; isNewRole "false" is expected to report
        // JOIN_SERVER instead.
        Map<String, String> role = new HashMap<>(ExampleGame.ROLE);
        role.put("isNewRole", "false");
        platform.setRoleInfo(role);
        assertEquals("JOIN_SERVER", sdk.lastReport.get("type"));
        platform.onRoleLevelUpgrade(5);
        assertEquals("5", sdk.lastReport.get("rolelevel"));
        assertEquals("UPGRADE", sdk.lastReport.get("type"));
    }

    @Test
    public void accountSwitch() {
        platform.doAccountSwitch();
        // Logout arrives at once, but the re-login is still pending at 1999 ms. One more
        // millisecond, 2000 in all, lets it run.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertEquals("logout", game.last());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertTrue(game.last().startsWith("login local "));
        sdk.listener.onSwitchAccount(new TYRLoginBean("u2", "t2"));
        // With results[0] initSuccess, [1] logout and [2] the re-login, a switch from the channel
        // must add [3] logout and [4] the new account's login.
        assertEquals(List.of("logout", "login u2 t2"), game.results.subList(3, 5));
    }

    @Test
    public void accountSwitchRestartsGame() {
        // An is_switch_account value of "0" selects the restart path rather than a logout and
        // re-login.
        start(Map.of("is_switch_account", "0")).doAccountSwitch();
        Intent restart = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Activity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(controller.get().isFinishing());
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void pay() {
        platform.setRoleInfo(ExampleGame.ROLE);
        // TYRSDK reports payResultCode and a message of "paid" only for code 4, "unpaid"
        // otherwise. Code 5 is expected as payFailure with that message, 4 as success and 6 as a
        // cancel.
        sdk.payResultCode = 5;
        platform.pay(ExampleGame.PAY);
        assertEquals("payFailure unpaid", game.last());
        // Traced from the maps: amount 6 from productPrice, buyNum 1 from productCount, coinNum
        // 100 from balance, cporder_sn o1 from orderId, and the role fields from ROLE, which is
        // why setRoleInfo runs first.
        assertEquals("{amount=6, buyNum=1, coinNum=100, cporder_sn=o1, product_des=60 gems, product_id=p1,"
                + " product_name=Gems, roleLevel=1, roleid=r1, rolename=Hero, serverId=z1, serverName=Zone 1, vip=3}",
                sdk.lastPay.toString());
        sdk.payResultCode = 4;
        platform.pay(ExampleGame.PAY);
        assertEquals("paySuccess", game.last());
        sdk.payResultCode = 6;
        platform.pay(ExampleGame.PAY);
        assertEquals("payFailure pay cancelled", game.last());
    }

    @Test
    public void exit() {
        // TYRSDK.onKeyDown calls onGameExcit when channelExit is false and onChannelExcit when it
        // is true; these are expected to reach the game as gameExit and platformExit.
        sdk.channelExit = false;
        platform.doExit();
        assertEquals("gameExit", game.last());
        sdk.channelExit = true;
        platform.onBackPressed();
        assertEquals("platformExit", game.last());
    }

    @Test
    public void antiAddiction() {
        platform.queryAntiAddiction();
        // TYRSDK has no anti-addiction call, so the result 2 is expected from the wrapper alone.
        assertEquals("antiAddiction 2", game.last());
    }

    @Test
    public void lifecycle() {
        // Pausing and resuming the activity the wrapper was started with must reach TYRSDK through
        // the registered lifecycle callbacks.
        controller.pause().resume();
        platform.onNewIntent(new Intent());
        assertSdkCalled("onPause", "onResume", "onNewIntent");
    }
}
