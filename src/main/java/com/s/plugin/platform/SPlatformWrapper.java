/*
 * Adapts the TYRSDK channel library to the SBasePlatform contract, turning base-class requests
 * (login, pay, role reporting, account switch, exit) into TYRSDK calls and turning TYRSDK listener
 * callbacks back into the base class's result methods. initSDK must run first: it reads the
 * is_switch_account flag and registers the one listener that receives init, login, pay, switch and
 * logout results. Role and pay calls read the shared roleInfo and payInfo state held by the base
 * class. Most SDK calls are posted to the activity's UI thread, and most activity events are
 * forwarded to TYRSDK before the base handler runs.
 */
package com.s.plugin.platform;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.s.plugin.platform.base.SBasePlatform;
import com.s.plugin.platform.entity.SErrorPlatform;
import com.s.plugin.platform.entity.SPayOrder;
import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.bean.YsxyBean;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.IYSXY;
import com.tygrm.sdk.cb.TYRSDKListener;
import com.tygrm.sdk.constan.UserUploadType;
import com.tygrm.sdk.core.TYRSDK;
import com.tygrm.sdk.core.TYRSplashActivity;

import java.util.HashMap;
import java.util.Map;

public final class SPlatformWrapper extends SBasePlatform {

    @Override
    public String getPlatformKey() {
        return "tyymb";
    }

    @Override
    public String getPlatformSDKVersion() {
        return "5.2.7";
    }

    /**
     * Read from the platform params in initSDK with default "1"; handleSwitchAccount compares it
     * with "1" to choose between a delayed relogin and a game restart.
     */
    private String is_switch_account;

    @Override
    protected void initSDK() {
        // Skips only when an earlier init both ran and succeeded, so a call after a failed or
        // still-pending init registers the listener again.
        if (isDidCallInitSDK && isInitSucceed) {
            return;
        }
        isDidCallInitSDK = true;
        // Set before TYRInit is posted, so it is in place before any listener callback can reach
        // handleSwitchAccount.
        is_switch_account = jsonSDKParams.optString("is_switch_account", "1");
        // TYRSDK receives the activity's create event here, before the UI-thread init below.
        TYRSDK.getInstance().onCreate(getActivity());
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TYRSDK.getInstance().TYRInit(getActivity(), new TYRSDKListener() {

                    @Override
                    public void onSwitchAccount(TYRLoginBean tyrLoginBean) {
                        // A null bean takes the usual logout-and-relogin path; otherwise the old
                        // session is reported as logged out and the new account's uid and token go
                        // straight to verification, with no fresh login call.
                        if (tyrLoginBean == null) {
                            handleSwitchAccount();
                        } else {
                            doAccountSwitchLogoutSuccess();
                            Map<String, String> dict = new HashMap<>();
                            dict.put("uid", tyrLoginBean.getsID());
                            dict.put("token", tyrLoginBean.getToken());
                            doLoginVerify(dict);
                        }
                    }

                    @Override
                    public void onInitChange(int status, String message) {
                        // Status values other than 0 and 1 are ignored, leaving the init result
                        // unreported.
                        switch (status) {
                            case 0://    初始化失败
                                doInitSDKFailure(SErrorPlatform.getInitFailure(message));
                                break;
                            case 1://    初始化成功
                                doInitSDKSuccess();
                                break;
                        }
                    }

                    @Override
                    public void onLoginChange(int code, TYRLoginBean tyrLoginBean) {
                        // Handled on the UI thread; code 2 sends the bean's sID as uid plus its
                        // token to doLoginVerify, code 3 reports failure, and any other code is
                        // dropped.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                switch (code) {
                                    case 2://登录验证成功
                                        Map<String, String> dict = new HashMap<>();
                                        dict.put("uid", tyrLoginBean.getsID());
                                        dict.put("token", tyrLoginBean.getToken());
                                        doLoginVerify(dict);
                                        break;
                                    case 3://登录失败
                                        doLoginFailure(SErrorPlatform.getLoginFailure());
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onPayResult(int code, TYRPayBean tyrPayBean) {
                        // Codes map to results: 4 success, 5 failure with the SDK's message, 6
                        // cancel, 7 failure with a fixed unknown-error text; other codes report
                        // nothing.
                        switch (code) {
                            case 4:
                                doPaySuccess();
                                break;
                            case 5:
                                doPayFailure(SErrorPlatform.getPayError(tyrPayBean.getMsg()));
                                break;
                            case 6:
                                doPayFailure(SErrorPlatform.getPayCancel());
                                break;
                            case 7:
                                doPayFailure(SErrorPlatform.getPayError("未知错误"));
                                break;
                        }
                    }

                    @Override
                    public void onLogout() {
                        // A logout from the SDK side is handled the same way as an account switch.
                        handleSwitchAccount();
                    }
                });
            }

        });
    }

    @Override
    public void doLogin() {
        super.doLogin();
        isDidCallLogin = true;
        // Before init has succeeded, this call only starts init and returns without asking TYRSDK
        // to log in.
        if (!isInitSucceed) {
            this.initSDK();
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The login request is issued from the checkYSXY callback regardless of
                // isAllowScopeAll or the bean, so login starts only after that check calls back.
                TYRSplashActivity.checkYSXY(getActivity(), new IYSXY() {
                    @Override
                    public void onCall(boolean isAllowScopeAll, YsxyBean ysxyBean) {
                        TYRSDK.getInstance().login();
                    }
                });
            }
        });
    }

    @Override
    public void setRoleInfo(Map<String, String> jsonParams) {
        super.setRoleInfo(jsonParams);
        // Relies on the base call having filled roleInfo; a new role is reported as CREATE_ROLE,
        // any other as JOIN_SERVER.
        if (roleInfo.isNewRole) {
            setData(UserUploadType.CREATE_ROLE);
        } else {
            setData(UserUploadType.JOIN_SERVER);
        }
    }

    @Override
    public void onRoleLevelUpgrade(int roleLevel) {
        super.onRoleLevelUpgrade(roleLevel);
        // Reports roleInfo as it stands after the base call, tagged UPGRADE.
        setData(UserUploadType.UPGRADE);
    }

    @Override
    public void doAccountSwitch() {
        super.doAccountSwitch();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only logs out in TYRSDK; if TYRSDK then calls onLogout, the listener registered
                // in initSDK routes it to handleSwitchAccount.
                TYRSDK.getInstance().setLogout();
            }
        });
    }


    @Override
    protected void doPay(final SPayOrder payOrder) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only orderId comes from payOrder; price, name, count, balance and product
                // details come from payInfo and role data from roleInfo. Numeric fields become
                // strings by appending "", so a roleLevel of 12 is sent as "12".
                TYRPayGameParams params = new TYRPayGameParams();
                params.setRoleid(roleInfo.roleId);
                params.setCporder_sn(payOrder.orderId);
                params.setAmount(payInfo.productPrice);
                params.setProduct_name(payInfo.productName);
                params.setBuyNum(payInfo.productCount);
                params.setCoinNum(payInfo.balance + "");
                params.setProduct_id(payInfo.productId);
                params.setProduct_des(payInfo.productDesc);
                params.setRoleLevel(roleInfo.roleLevel + "");
                params.setRolename(roleInfo.roleName);
                params.setServerId(roleInfo.zoneId);
                params.setServerName(roleInfo.zoneName);
                params.setVip(roleInfo.roleVipLevel + "");
                TYRSDK.getInstance().pay(params);
            }
        });
    }

    @Override
    public void doExit() {
        super.doExit();
        // TYRSDK decides which exit applies: its channel-exit callback ends in doPlatformExit, its
        // game-exit callback in doGameExit.
        TYRSDK.getInstance().onKeyDown(getActivity(), new ITYRBackCallBack() {
            @Override
            public void onChannelExcit() {
                doPlatformExit();
            }

            @Override
            public void onGameExcit() {
                doGameExit();
            }
        });
    }

    @Override
    protected void doPlatformAntiAddiction() {
        // No anti-addiction query is sent to TYRSDK; the base class is told at once that the query
        // succeeded, with the value 2.
        doAntiAddictionQuerySuccess(2);
    }

    /**
     * Builds the role upload for TYRSDK.reportedRoleInfo from roleInfo; party name and attach are
     * fixed text values.
     */
    private void setData(UserUploadType userUploadType) {
        TYRUploadInfo entity = new TYRUploadInfo();
        try {
            entity.setRoleid(roleInfo.roleId);
            entity.setRolename(roleInfo.roleName);
            entity.setRolelevel(roleInfo.roleLevel + "");
            entity.setZoneid(roleInfo.zoneId);
            entity.setZonename(roleInfo.zoneName);
            entity.setBalance(roleInfo.balance + "");
            entity.setVip(roleInfo.roleVipLevel + "");
            entity.setPartyname("无帮派");
            entity.setAttach("原始数据");
            entity.setType(userUploadType);
        } catch (Exception e) {
            entity.setRoleid("");
            entity.setRolename("");
            entity.setRolelevel("");
            entity.setZoneid("");
            entity.setZonename("");
            entity.setBalance("");
            entity.setVip("");
            entity.setPartyname("无帮派");
            entity.setAttach("原始数据");
            entity.setType(userUploadType);
        }
        TYRSDK.getInstance().reportedRoleInfo(entity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        TYRSDK.getInstance().onResume(getActivity());
        super.onResume();
    }

    @Override
    protected void onPause() {
        TYRSDK.getInstance().onPause(getActivity());
        super.onPause();
    }

    @Override
    protected void onStop() {
        TYRSDK.getInstance().onStop(getActivity());
        super.onStop();
    }

    @Override
    protected void onStart() {
        TYRSDK.getInstance().onStart(getActivity());
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        TYRSDK.getInstance().onActivityResult(requestCode, resultCode, data, getActivity());
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onNewIntent(Intent intent) {
        TYRSDK.getInstance().onNewIntent(intent, getActivity());
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        TYRSDK.getInstance().onDestroy(getActivity());
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        TYRSDK.getInstance().onRestart(getActivity());
        super.onRestart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        TYRSDK.getInstance().onConfigurationChanged(newConfig, getActivity());
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission result is passed to TYRSDK only; no base handler is called here.
        TYRSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, getActivity());
    }

    private void handleSwitchAccount() {
        // Any value other than "1" leads to autoRestartGame instead of a relogin.
        if(is_switch_account.equals("1")){
            doAccountSwitchLogoutSuccess();
            //切换账号需要延迟2秒登录
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs doLogin again, which checks isInitSucceed at that moment and either
                    // asks TYRSDK to log in or starts init again.
                    doLogin();
                }
            },2000);
        }else{
            autoRestartGame();
        }
    }
}
