/*
 * Stand-in for umeng's feedback SDK (com.umeng.fb), which no registry serves:
 * it only records the request to open the feedback conversation in the log.
 */
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        Log.i("FeedbackAgent", "feedback conversation requested from " + context.getClass().getName());
    }
}
