/*
 * Stand-in for the part of the umeng analytics SDK (com.umeng.a.g) that no registry serves.
 * a and b hand pauses and resumes on to the real MobclickAgent (com.umeng.analytics:analytics:6.0.1);
 * d, the splash's start-up call, only logs that the session started.
 */
package com.umeng.a;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class g {

    public static void a(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void b(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void d(Context context) {
        Log.i("umeng", "session started: " + context.getPackageName());
    }
}
