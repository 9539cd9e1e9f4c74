/*
 * Shows a static about screen. onCreate hides the window title, shows the shared title bar's left
 * button as a back button and sets the title. It then fills the body with the UTF-8 text of the
 * raw resource about. onResume and onPause report the screen to umeng's MobclickAgent analytics.
 */
package com.renletia.adult_massage_complete.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.renletia.adult_massage_complete.R;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Static about page whose body text is read from the raw resource about.
 */
public class Activity_AboutUs extends Activity {
    Button backButton;
    TextView titleView;
    TextView aboutText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android throws if content was
        // already added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_aboutus);
        this.backButton = ((Button) findViewById(R.id.title_btn_left));
        this.titleView = ((TextView) findViewById(R.id.title_title));
        this.aboutText = ((TextView) findViewById(R.id.aboutUs_Text));
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        this.titleView.setText(getString(R.string.aboutUs));
        this.backButton.setOnClickListener(new BackClickListener(this));
        // result is assigned only after the whole resource has been read. A failure partway
        // therefore leaves the body empty rather than half-filled.
        String result = "";
        try {
            InputStream aboutInput = getResources().openRawResource(R.raw.about);
            // Read as UTF-8, line by line; every line, including the last, gets a trailing newline.
            BufferedReader reader = new BufferedReader(new InputStreamReader(aboutInput, "UTF-8"));
            StringBuilder builder = new StringBuilder("");
            String line = "";
            while ((line = reader.readLine()) != null) {
                builder.append(line + "\n");
            }
            reader.close();
            aboutInput.close();
            result = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.aboutText.setText(result);
    }

    // Any key except the volume keys closes this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!(keyCode == KeyEvent.KEYCODE_VOLUME_UP) && !(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            finish();
        }
        // The superclass result is returned for every key, including the keys that also finished
        // the screen, so default key handling is kept.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause below so the analytics can time each visit to this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
