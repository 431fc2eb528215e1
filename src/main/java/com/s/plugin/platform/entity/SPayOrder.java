/*
 * Carries only the game's order id from the pay map to doPay.
 */
package com.s.plugin.platform.entity;

public class SPayOrder {

    public final String orderId;

    public SPayOrder(String orderId) {
        this.orderId = orderId;
    }
}
