// Stand-in for the channel SDK.
package com.tygrm.sdk.constan;

public enum UserUploadType {
    CREATE_ROLE, JOIN_SERVER, UPGRADE
}
