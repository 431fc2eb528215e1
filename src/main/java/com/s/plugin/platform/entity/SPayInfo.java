/*
 * Copies a payment map into public fields. Product fields are simply null when their key is
 * absent, but balance is parsed, so a missing or non-numeric value throws NumberFormatException.
 */
package com.s.plugin.platform.entity;

import java.util.Map;

public class SPayInfo {

    public String productId, productName, productDesc, productPrice, productCount;
    public int balance;

    public SPayInfo(Map<String, String> map) {
        productId = map.get("productId");
        productName = map.get("productName");
        productDesc = map.get("productDesc");
        productPrice = map.get("productPrice");
        productCount = map.get("productCount");
        balance = Integer.parseInt(map.get("balance"));
    }
}
