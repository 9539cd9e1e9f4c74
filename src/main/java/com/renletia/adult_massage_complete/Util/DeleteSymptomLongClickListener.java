/*
 * On a long press on a symptom cell, builds and shows a confirmation dialog. The symptomId and
 * grid row position captured when the cell was bound are read later by ConfirmDeleteListener if
 * the user confirms.
 */
package com.renletia.adult_massage_complete.Util;

import android.app.AlertDialog;
import android.view.View;

import com.renletia.adult_massage_complete.R;

class DeleteSymptomLongClickListener implements View.OnLongClickListener {
    final SymptomGridAdapter adapter;
    final int symptomId;
    final int position;

    DeleteSymptomLongClickListener(SymptomGridAdapter adapter, int symptomId,
                                   int position) {
        this.adapter = adapter;
        this.symptomId = symptomId;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // 弹出删除确认对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle(adapter.context.getResources().getString(
                R.string.whetherDelete));
        builder.setMessage(adapter.context.getResources().getString(
                R.string.whetherDeleteText));
        // The positive slot carries the cancel label and only dismisses the dialog; the negative
        // slot carries the sure label and triggers the deletion.
        builder.setPositiveButton(
                adapter.context.getResources().getString(R.string.cancle),
                new DismissDialogListener(this));
        builder.setNegativeButton(
                adapter.context.getResources().getString(R.string.sure),
                new ConfirmDeleteListener(this));
        builder.show();
        // Returning true consumes the long press, so releasing the finger does not also fire the
        // cell's click and start a massage.
        return true;
    }
}
