/*
 * Settings screen with entries for back, about us, thanks, feedback and a push-reminder switch.
 * initViews finds the views, sets the switch from the application's useAlarm flag and titles the
 * screen, then bindListeners attaches one listener object per entry, each given this activity. As
 * on the main screen, the back key needs two presses within three seconds to close it.
 */
package com.renletia.adult_massage_complete.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renletia.adult_massage_complete.R;
import com.renletia.adult_massage_complete.Util.ChildApplication;
import com.umeng.analytics.MobclickAgent;

public class Activity_Setting extends Activity {
    TextView titleView;
    CheckBox pushCheckBox;
    private LinearLayout backButton;
    private LinearLayout pushNoticeItem;
    private LinearLayout aboutUsItem;
    private LinearLayout thanksItem;
    ChildApplication app;
    private LinearLayout suggestionItem;
    /**
     * Starts at 0, so the first back press always shows the exit hint.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_setting);
        this.app = ((ChildApplication) getApplication());
        initViews();
    }

    private void initViews() {
        this.titleView = ((TextView) findViewById(R.id.title_title));
        this.backButton = ((LinearLayout) findViewById(R.id.bottomBar_Left));
        this.pushNoticeItem = ((LinearLayout) findViewById(R.id.pushNotice));
        this.aboutUsItem = ((LinearLayout) findViewById(R.id.aboutUs));
        this.thanksItem = ((LinearLayout) findViewById(R.id.thanks));
        this.suggestionItem = ((LinearLayout) findViewById(R.id.userSuggestion));
        this.pushCheckBox = ((CheckBox) findViewById(R.id.whetherPush));
        // Set before bindListeners attaches AlarmSwitchListener, so showing the stored state does
        // not fire the switch listener.
        this.pushCheckBox.setChecked(this.app.useAlarm);
        this.titleView.setText(getResources().getString(R.string.setting));
        bindListeners();
    }

    private void bindListeners() {
        this.backButton.setOnClickListener(new OpenMainFromSettingListener(this));
        this.aboutUsItem.setOnClickListener(new OpenAboutUsListener(this));
        this.thanksItem.setOnClickListener(new OpenThanksListener(this));
        this.pushCheckBox.setOnCheckedChangeListener(new AlarmSwitchListener(this));
        this.suggestionItem.setOnClickListener(new FeedbackClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back returns false without calling super, so only handleBackPress decides whether the
        // screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    // Requires a second back press within three seconds to leave
    public void handleBackPress() {
        // A press 2000 ms after the hint finishes the screen; one 4000 ms after shows the hint
        // again and restarts the window.
        if (System.currentTimeMillis() - this.exitTime > 3000L) {
            Toast.makeText(this, getResources().getString(R.string.beforeExit), Toast.LENGTH_SHORT).show();
            this.exitTime = System.currentTimeMillis();
            return;
        }
        finish();
    }
}
