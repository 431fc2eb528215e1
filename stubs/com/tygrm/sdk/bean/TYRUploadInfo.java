// Stand-in for the channel SDK.
package com.tygrm.sdk.bean;

import com.tygrm.sdk.constan.UserUploadType;

import java.util.TreeMap;

public class TYRUploadInfo extends TreeMap<String, String> {

    public void setRoleid(String v) { put("roleid", v); }
    public void setRolename(String v) { put("rolename", v); }
    public void setRolelevel(String v) { put("rolelevel", v); }
    public void setZoneid(String v) { put("zoneid", v); }
    public void setZonename(String v) { put("zonename", v); }
    public void setBalance(String v) { put("balance", v); }
    public void setVip(String v) { put("vip", v); }
    public void setPartyname(String v) { put("partyname", v); }
    public void setAttach(String v) { put("attach", v); }
    public void setType(UserUploadType v) { put("type", v.name()); }
}
