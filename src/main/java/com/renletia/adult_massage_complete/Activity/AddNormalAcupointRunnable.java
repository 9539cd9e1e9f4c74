package com.renletia.adult_massage_complete.Activity;

import android.os.Handler;

import com.renletia.adult_massage_complete.Util.AcupointApplier;

/**
 * Applies symptom p's acupoint string, then posts message 4659 one second later to advance the
 * download queue.
 */
class AddNormalAcupointRunnable implements Runnable {
    final Activity_AddNormal.DownloadHandler holder;
    final int p;
    final Handler handler;

    AddNormalAcupointRunnable(Activity_AddNormal.DownloadHandler h, int i, Handler handler) {
        holder = h;
        p = i;
        this.handler = handler;
    }

    @Override
    public void run() {
        AcupointApplier.apply(holder.activity, p, holder.activity.app.acupointIds.length,
                (String) holder.activity.app.symptomList.get(p).get("symptomAcupoints"));
        // Without this message the queue never advances and isOnPress stays true.
        handler.sendEmptyMessageDelayed(4659, 1000);
    }
}
