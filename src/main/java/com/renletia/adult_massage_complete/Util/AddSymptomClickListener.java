package com.renletia.adult_massage_complete.Util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renletia.adult_massage_complete.Activity.Activity_AddNormal;

/**
 * adapter.context must be an Activity, because onClick casts it in order to finish it.
 */
class AddSymptomClickListener implements View.OnClickListener {
    final SymptomGridAdapter adapter;

    AddSymptomClickListener(SymptomGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // 进入增加症状页面
        Intent intent = new Intent(adapter.context, Activity_AddNormal.class);
        // The main page is finished after starting the next one, so Back does not return to it.
        adapter.context.startActivity(intent);
        // 关闭主页面
        ((Activity) adapter.context).finish();
    }
}
