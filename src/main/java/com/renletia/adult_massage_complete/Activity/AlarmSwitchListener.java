package com.renletia.adult_massage_complete.Activity;

import android.widget.CompoundButton;

import com.renletia.adult_massage_complete.Util.PrefUtil;

/**
 * Keeps app.useAlarm and the saved "useAlarm" value in step with the push checkbox.
 */
class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final Activity_Setting activity;

    AlarmSwitchListener(Activity_Setting a) {
        activity = a;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.app.useAlarm = isChecked;
        PrefUtil.saveValue(activity, "useAlarm", isChecked + "");
    }
}
