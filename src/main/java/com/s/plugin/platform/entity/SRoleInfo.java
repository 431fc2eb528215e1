/*
 * Parses a role map into public fields. roleLevel, balance and roleVipLevel throw
 * NumberFormatException when absent or non-numeric. isNewRole is true only for the text "true" in
 * any letter case, and false otherwise, null included.
 */
package com.s.plugin.platform.entity;

import java.util.Map;

public class SRoleInfo {

    public String roleId, roleName, zoneId, zoneName;
    public int roleLevel, balance, roleVipLevel;
    public boolean isNewRole;

    public SRoleInfo(Map<String, String> map) {
        roleId = map.get("roleId");
        roleName = map.get("roleName");
        roleLevel = Integer.parseInt(map.get("roleLevel"));
        zoneId = map.get("zoneId");
        zoneName = map.get("zoneName");
        balance = Integer.parseInt(map.get("balance"));
        roleVipLevel = Integer.parseInt(map.get("roleVipLevel"));
        isNewRole = Boolean.parseBoolean(map.get("isNewRole"));
    }
}
