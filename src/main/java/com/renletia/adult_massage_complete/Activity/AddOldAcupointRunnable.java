package com.renletia.adult_massage_complete.Activity;

import android.os.Handler;

import com.renletia.adult_massage_complete.Util.AcupointApplier;

/**
 * Applies the acupoint string of the symptom at position, then posts message 4659 one second later
 * to advance the download queue.
 */
class AddOldAcupointRunnable implements Runnable {
    final Activity_AddOld.DownloadHandler holder;
    final int position;
    final Handler handler;

    AddOldAcupointRunnable(Activity_AddOld.DownloadHandler h, int position, Handler handler) {
        holder = h;
        this.position = position;
        this.handler = handler;
    }

    @Override
    public void run() {
        AcupointApplier.apply(holder.activity, position, holder.activity.app.acupointIds.length,
                (String) holder.activity.app.symptomList.get(position).get("symptomAcupoints"));
        // Without this message the queue never advances and downloadActive stays true.
        handler.sendEmptyMessageDelayed(4659, 1000);
    }
}
