package com.renletia.adult_massage_complete.Activity;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread side of the normal-list download queue. Message 4659 means the previous symptom is
 * fully processed.
 */
class AddNormalDownloadHandler extends Handler {
    final Activity_AddNormal.DownloadHandler downloadHandler;

    AddNormalDownloadHandler(Activity_AddNormal.DownloadHandler h) {
        downloadHandler = h;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4659:
                // continue with the next queued symptom, or mark the queue idle
                if (downloadHandler.activity.downloadQueue.size() > 0) {
                    // The head of downloadQueue is the list position; its row view is the child at
                    // that position less the first visible one.
                    downloadHandler.activity.onSymptomClicked(downloadHandler.activity.downloadQueue.get(0),
                            downloadHandler.activity.symptomList.getChildAt(downloadHandler.activity.downloadQueue.get(0)
                                    - downloadHandler.activity.symptomList.getFirstVisiblePosition()),
                            downloadHandler.activity.symptomList);
                } else {
                    downloadHandler.activity.downloadActive = false;
                }
                break;
        }
    }
}
