/*
 * Background runnable that calls AcupointApplier for one symptom index, passing the count of
 * app.acupointIds and that symptom's symptomAcupoints string. One second later it posts message
 * 4659, the code AddFemaleDownloadHandler uses to start the next queued item.
 */
package com.renletia.adult_massage_complete.Activity;

import android.os.Handler;

import com.renletia.adult_massage_complete.Util.AcupointApplier;

class AcupointDownloadTask implements Runnable {
    final Activity_AddFemale.DownloadHandler downloadHandler;
    final int index;
    final Handler handler;

    AcupointDownloadTask(Activity_AddFemale.DownloadHandler h, int pos, Handler handler) {
        this.downloadHandler = h;
        this.index = pos;
        this.handler = handler;
    }

    @Override
    public void run() {
        AcupointApplier.apply(this.downloadHandler.activity, this.index,
                this.downloadHandler.activity.app.acupointIds.length,
                (String) this.downloadHandler.activity.app.symptomList.get(this.index).get("symptomAcupoints"));
        this.handler.sendEmptyMessageDelayed(4659, 1000L);
    }
}
