/*
 * Stand-in for umeng's social SDK (com.umeng.socialize), which no registry serves: only the members
 * the app calls. openShare puts the content on the system share sheet (an ACTION_SEND chooser).
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

public class UMSocialService {

    private String shareContent;

    public void setShareContent(String text) {
        shareContent = text;
    }

    public void openShare(Activity activity, boolean forceLogin) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, shareContent);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
