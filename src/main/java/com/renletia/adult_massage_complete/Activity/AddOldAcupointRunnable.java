package com.renletia.adult_massage_complete.Activity;

import android.os.Handler;

import com.renletia.adult_massage_complete.Util.AcupointApplier;

/**
 * Applies the acupoint string of the symptom at position, then posts message 4659 one second later
 * to advance the download queue.
 */
class AddOldAcupointRunnable implements Runnable {
    final Activity_AddOld.DownloadHandler downloadHandler;
    final int position;
    final Handler handler;

    AddOldAcupointRunnable(Activity_AddOld.DownloadHandler h, int position, Handler handler) {
        downloadHandler = h;
        this.position = position;
        this.handler = handler;
    }

    @Override
    public void run() {
        AcupointApplier.apply(downloadHandler.activity, position,
                downloadHandler.activity.app.acupointIds.length,
                (String) downloadHandler.activity.app.symptomList.get(position).get("symptomAcupoints"));
        // Without this message the queue never advances and downloadActive stays true.
        handler.sendEmptyMessageDelayed(4659, 1000);
    }
}
