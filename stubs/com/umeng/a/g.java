/*
 * Stand-in for the part of the umeng analytics SDK (com.umeng.a.g) that no registry serves:
 * d, the splash's start-up call, only logs that the session started. Pauses and resumes go to
 * the real MobclickAgent (com.umeng.analytics:analytics:6.0.1).
 */
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class g {

    public static void d(Context context) {
        Log.i("umeng", "session started: " + context.getPackageName());
    }
}
