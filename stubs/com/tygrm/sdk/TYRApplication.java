// Stand-in for the channel SDK.
package com.tygrm.sdk;

import android.app.Application;

public class TYRApplication extends Application {
}
