// Stand-in for the channel SDK.
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;

public interface TYRSDKListener {

    void onSwitchAccount(TYRLoginBean tyrLoginBean);

    void onInitChange(int i, String s);

    void onLoginChange(int i, TYRLoginBean tyrLoginBean);

    void onPayResult(int i, TYRPayBean tyrPayBean);

    void onLogout();
}
