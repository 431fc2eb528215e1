// Stand-in for the channel SDK.
package com.tygrm.sdk.bean;

public class YsxyBean {
}
