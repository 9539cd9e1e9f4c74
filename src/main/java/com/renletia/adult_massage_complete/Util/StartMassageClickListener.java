/*
 * Opens the massage screen for the tapped symptom, passing its id and a from value of -1 as
 * extras. It then finishes the main activity, so that activity is not left on the back stack.
 */
package com.renletia.adult_massage_complete.Util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renletia.adult_massage_complete.Activity.Activity_DoMassage;

class StartMassageClickListener implements View.OnClickListener {
    final SymptomGridAdapter adapter;
    final int symptomId;

    StartMassageClickListener(SymptomGridAdapter adapter, int symptomId) {
        this.adapter = adapter;
        this.symptomId = symptomId;
    }

    @Override
    public void onClick(View v) {
        // 开始该症状的按摩, 跳转到按摩页面
        Intent intent = new Intent(adapter.context, Activity_DoMassage.class);
        intent.putExtra("symptomId", symptomId);
        intent.putExtra("from", -1);
        // 关闭主页面
        Activity activity = (Activity) adapter.context;
        // The cast happens before startActivity, so a context that is not an Activity fails before
        // anything is launched.
        adapter.context.startActivity(intent);
        activity.finish();
    }
}
