// Stand-in for the channel SDK.
package com.tygrm.sdk.bean;

import java.util.TreeMap;

public class TYRPayGameParams extends TreeMap<String, String> {

    public void setRoleid(String v) { put("roleid", v); }
    public void setCporder_sn(String v) { put("cporder_sn", v); }
    public void setAmount(String v) { put("amount", v); }
    public void setProduct_name(String v) { put("product_name", v); }
    public void setBuyNum(String v) { put("buyNum", v); }
    public void setCoinNum(String v) { put("coinNum", v); }
    public void setProduct_id(String v) { put("product_id", v); }
    public void setProduct_des(String v) { put("product_des", v); }
    public void setRoleLevel(String v) { put("roleLevel", v); }
    public void setRolename(String v) { put("rolename", v); }
    public void setServerId(String v) { put("serverId", v); }
    public void setServerName(String v) { put("serverName", v); }
    public void setVip(String v) { put("vip", v); }
}
