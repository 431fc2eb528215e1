// Stand-in for the channel SDK.
package com.tygrm.sdk.bean;

public class TYRPayBean {

    private final String msg;

    public TYRPayBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
