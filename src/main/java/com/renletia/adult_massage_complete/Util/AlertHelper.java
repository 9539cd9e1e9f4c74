/*
 * Shows a one-button alert with the given title and message; the button takes its label from the
 * sure string and only closes the dialog.
 */
package com.renletia.adult_massage_complete.Util;

import android.app.AlertDialog;
import android.content.Context;

import com.renletia.adult_massage_complete.R;

// 显示对话框
public class AlertHelper {

    public void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(
                        context.getResources().getString(R.string.sure),
                        new NoOpClickListener(this)).show();
    }
}
