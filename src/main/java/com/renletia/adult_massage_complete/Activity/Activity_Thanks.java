/*
 * Fixed thanks page: the title bar's left button is shown as a back button, and the body text is
 * read line by line from the raw resource desc as UTF-8. Any key other than the two volume keys
 * closes the screen.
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

public class Activity_Thanks extends Activity {
    Button backButton;
    TextView titleView;
    TextView doctorText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_thanks);
        this.backButton = ((Button) findViewById(R.id.title_btn_left));
        this.titleView = ((TextView) findViewById(R.id.title_title));
        this.doctorText = ((TextView) findViewById(R.id.doctor_text));
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        this.titleView.setText(getString(R.string.thanks));
        this.backButton.setOnClickListener(new ThanksBackListener(this));
        // Read errors are only logged; the text view is still set, with this initial value if
        // nothing was read.
        String result = "";
        try {
            InputStream aboutInput = getResources().openRawResource(R.raw.desc);
            BufferedReader reader = new BufferedReader(new InputStreamReader(aboutInput, "UTF-8"));
            StringBuilder builder = new StringBuilder("");
            String line = "";
            while ((line = reader.readLine()) != null) {
                // A newline follows every line, so lines "a" and "b" become "a\nb\n" even if the
                // file has no final newline.
                builder.append(line + "\n");
            }
            reader.close();
            aboutInput.close();
            result = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.doctorText.setText(result);
    }

    // Any key except the volume keys closes this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After finish the key is still passed to super, so it also gets the default handling.
        if (!(keyCode == KeyEvent.KEYCODE_VOLUME_UP) && !(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
