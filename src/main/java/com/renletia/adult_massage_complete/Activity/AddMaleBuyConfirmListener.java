/*
 * Dialog confirm listener that dismisses the dialog, then calls Activity_AddMale.buySymptom. It
 * passes the list position, row view and adapter view captured when the dialog was built, so they
 * reflect the row chosen at that time.
 */
package com.renletia.adult_massage_complete.Activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

class AddMaleBuyConfirmListener implements DialogInterface.OnClickListener {
    final Activity_AddMale activity;
    final int index;
    final View view;
    final AdapterView adapterView;

    AddMaleBuyConfirmListener(Activity_AddMale act, int pos, View v, AdapterView av) {
        this.activity = act;
        this.index = pos;
        this.view = v;
        this.adapterView = av;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.buySymptom(this.index, this.view, this.adapterView);
    }
}
