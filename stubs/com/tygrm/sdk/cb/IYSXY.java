// Stand-in for the channel SDK.
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.YsxyBean;

public interface IYSXY {

    void onCall(boolean isAllowScopeAll, YsxyBean ysxyBean);
}
