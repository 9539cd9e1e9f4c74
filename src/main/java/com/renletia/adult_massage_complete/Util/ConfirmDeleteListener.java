/*
 * Handles the confirm button of the delete dialog. It closes the dialog, removes the symptom
 * through MySymptomRemover using the id and row position that the long-click listener captured,
 * then refreshes the grid.
 */
package com.renletia.adult_massage_complete.Util;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteSymptomLongClickListener longClickListener;

    ConfirmDeleteListener(DeleteSymptomLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 1.取消弹出对话框
        dialog.dismiss();
        // 2.删除该症状
        MySymptomRemover.deleteMySymptom(longClickListener.adapter.context, longClickListener.symptomId,
                longClickListener.position);
        // getCount and getView read app.gridRows, so this makes the grid rebuild its rows from the
        // current data.
        longClickListener.adapter.notifyDataSetChanged();
    }
}
