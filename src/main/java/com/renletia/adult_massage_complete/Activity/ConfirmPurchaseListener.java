package com.renletia.adult_massage_complete.Activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

/**
 * Confirm button of the mobile-data dialog. It keeps the clicked position, row view and list so
 * startPurchase receives the same arguments once the dialog closes.
 */
class ConfirmPurchaseListener implements DialogInterface.OnClickListener {
    final Activity_AddCare activity;
    final int index;
    final View view;
    final AdapterView adapterView;

    ConfirmPurchaseListener(Activity_AddCare act, int pos, View v, AdapterView av) {
        this.activity = act;
        this.index = pos;
        this.view = v;
        this.adapterView = av;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.startPurchase(this.index, this.view, this.adapterView);
    }
}
