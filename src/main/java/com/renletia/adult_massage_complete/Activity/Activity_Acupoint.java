/*
 * Plays one acupoint of a massage. It reads the acupoint's name and length from acupointTable,
 * shows the image and teaching text downloaded under adultDownloadzlh on external storage, and
 * prepares the matching audio. AcupointPlayListener starts or pauses the audio together with the
 * runnable timer, which is posted on handler once a second. In "do all" mode, both the end of an
 * acupoint and the skip of one already done open the next position in app.acupointIds, and after
 * the last one Activity_DoMassage. That mode state is shared through ChildApplication. Every exit
 * goes through stopPlayer so the countdown and audio end.
 */
package com.renletia.adult_massage_complete.Activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renletia.adult_massage_complete.R;
import com.renletia.adult_massage_complete.Util.ChildApplication;
import com.renletia.adult_massage_complete.db.AcupointDbHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * One acupoint: its picture and teaching text, its audio, and a countdown of its seconds that
 * AcupointCountdownTimer drives while playing.
 */
public class Activity_Acupoint extends Activity {
    Button backButton;
    Button rightButton;
    TextView titleView;
    ImageView exerciseImage;
    TextView teachView;
    Button playButton;
    TextView timeView;
    ProgressBar progressBar;
    ChildApplication app;
    Handler handler;
    AcupointCountdownTimer timer;
    MediaPlayer player;
    // acupointIndex is the position in app.acupointIds; sourceType is handed back to
    // Activity_DoMassage.
    int acupointIndex, acupointId, symptomId;
    int sourceType = -1;
    /**
     * totalSeconds comes from acupointLength, remainingSeconds counts down from it and
     * elapsedSeconds counts up from zero; showFullTime resets both.
     */
    int totalSeconds, remainingSeconds, elapsedSeconds;
    boolean running = false;
    /**
     * The play listener reads finished and clears it, then restarts from the full time instead of
     * resuming at zero.
     */
    boolean finished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_acupoint);
        app = (ChildApplication) getApplication();

        Intent containingIntent = getIntent();
        acupointIndex = containingIntent.getIntExtra("acupointPosition", 0);
        acupointId = containingIntent.getIntExtra("acupointId", 0);
        // Written into the shared application, so onFinished and any later screen see the mode of
        // the acupoint opened last.
        app.whetherDoAll = containingIntent.getBooleanExtra("whetherDoAll", false);
        symptomId = containingIntent.getIntExtra("symptomId", 0);
        sourceType = containingIntent.getIntExtra("from", -1);

        // Running all with some already done: a done acupoint is skipped, as at the end of one.
        if (app.whetherDoAll && app.partialDone && app.acupointDone[acupointIndex]) {
            openNext();
            return;
        }

        handler = new Handler();
        timer = new AcupointCountdownTimer(this);
        // loadViews must run first, because loadAcupoint calls showFullTime, which writes timeView
        // and progressBar.
        loadViews();
        loadAcupoint();
        loadFiles();
        loadPlayer();
    }

    /**
     * Load views from .xml layout file.
     */
    private void loadViews() {
        backButton = (Button) findViewById(R.id.title_btn_left);
        rightButton = (Button) findViewById(R.id.title_btn_right);
        titleView = (TextView) findViewById(R.id.title_title);
        exerciseImage = (ImageView) findViewById(R.id.exerciseImage);
        teachView = (TextView) findViewById(R.id.exerciseTeach);
        playButton = (Button) findViewById(R.id.exercisePlay);
        timeView = (TextView) findViewById(R.id.exerciseTime);
        progressBar = (ProgressBar) findViewById(R.id.exerciseSeekbar);

        backButton.setVisibility(View.VISIBLE);
        backButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        rightButton.setVisibility(View.GONE);
        playButton.setBackgroundResource(R.drawable.play);

        backButton.setOnClickListener(new AcupointBackListener(this));
        playButton.setOnClickListener(new AcupointPlayListener(this));
    }

    /**
     * Read the acupoint's name and seconds from acupointTable.
     */
    private void loadAcupoint() {
        try {
            // If no row matches acupointId, the title is left unset and totalSeconds stays 0, so
            // the time shows 00:00 and the progress bar's maximum is 0.
            AcupointDbHelper dbHelper = new AcupointDbHelper(this, "acupointTable.db3", 1);
            Cursor cursor = dbHelper.getReadableDatabase().query("acupointTable",
                    new String[]{"acupointName", "acupointLength"}, "acupointId=?",
                    new String[]{String.valueOf(acupointId)}, null, null, null);
            if (cursor.moveToFirst()) {
                titleView.setText(cursor.getString(0));
                totalSeconds = cursor.getInt(1);
            }
            cursor.close();
            dbHelper.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Runs even after a failed query, so the time and progress views are always initialised.
        showFullTime();
    }

    /**
     * Set the countdown back to the acupoint's full time.
     */
    final void showFullTime() {
        remainingSeconds = totalSeconds;
        elapsedSeconds = 0;
        // Example: totalSeconds 95 gives 95 / 60 = 1 and 95 % 60 = 35, shown as "01:35".
        timeView.setText(padTwoDigits(remainingSeconds / 60) + ":" + padTwoDigits(remainingSeconds % 60));
        progressBar.setMax(totalSeconds);
        progressBar.setProgress(0);
    }

    /**
     * Show the downloaded image and teaching text.
     */
    private void loadFiles() {
        // Each acupoint's files share the name acupointId plus a suffix. Here fileSuffixes[1] is
        // decoded as the image, [0] is read as text and [2] is loaded as audio.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/adultDownloadzlh/" + acupointId;
        try {
            // Image and text sit in separate try blocks, so a missing image still lets the
            // teaching text load.
            FileInputStream inputStream = new FileInputStream(path + app.fileSuffixes[1]);
            Bitmap acupointBitmap = BitmapFactory.decodeStream(inputStream);
            exerciseImage.setImageBitmap(acupointBitmap);
            inputStream.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(path + app.fileSuffixes[0]), "UTF-8"));
            StringBuilder builder = new StringBuilder("");
            String line = "";
            while ((line = reader.readLine()) != null) {
                builder.append(line + "\n");
            }
            reader.close();
            teachView.setText(builder.toString());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Prepare the downloaded audio; AcupointPlayListener starts and pauses it.
     */
    private void loadPlayer() {
        player = new MediaPlayer();
        try {
            player.setDataSource(Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/adultDownloadzlh/" + acupointId + app.fileSuffixes[2]);
            // prepare runs synchronously on the UI thread. On failure the player stays non-null
            // but unprepared.
            player.prepare();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Example: 5 gives "05" and 12 gives "12".
     */
    final String padTwoDigits(int number) {
        if (number < 10)
            return "0" + number;
        return "" + number;
    }

    /**
     * Called by AcupointCountdownTimer at zero, before it records the completion and rewinds the
     * player, so the player must stay usable here.
     */
    final void onFinished() {
        // Outside "do all" the screen stays open, so another tap on play can start over.
        running = false;
        if (app.whetherDoAll) {
            openNext();
        }
    }

    /**
     * Open the next acupoint of "all" (past the done ones when some were done before), or after
     * the last one return to Activity_DoMassage.
     */
    private void openNext() {
        // Example: at index 1 with partialDone and acupointDone [F,F,T,T,F], next moves 2, 3, then
        // stops at 4. If every remaining position is done, next reaches the length and the massage
        // screen opens.
        int next = acupointIndex + 1;
        while (app.partialDone && next < app.acupointIds.length && app.acupointDone[next])
            ++next;
        Intent intent;
        if (next < app.acupointIds.length) {
            intent = new Intent(Activity_Acupoint.this, Activity_Acupoint.class);
            intent.putExtra("acupointPosition", next);
            intent.putExtra("acupointId", app.acupointIds[next]);
            intent.putExtra("whetherDoAll", true);
            intent.putExtra("symptomId", symptomId);
            // symptomId and from are passed along the chain so the final Activity_DoMassage gets
            // them back.
            intent.putExtra("from", sourceType);
        } else {
            intent = new Intent(Activity_Acupoint.this, Activity_DoMassage.class);
            intent.putExtra("symptomId", symptomId);
            intent.putExtra("from", sourceType);
        }
        startActivity(intent);
        // Finishing here keeps a chain of acupoints from stacking screens on the back stack.
        finish();
    }

    /**
     * Stop the countdown and the audio.
     */
    private void stopPlayer() {
        running = false;
        // Removing the pending tick stops the countdown even if the player is already null.
        if (handler != null)
            handler.removeCallbacks(timer);
        if (player != null) {
            try {
                // stop can throw when the player never got prepared. The exception is caught, so
                // release still runs.
                player.stop();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            player.release();
            // Nulling the player means a second call, from a key press and then onDestroy, skips
            // the release.
            player = null;
        }
    }

    /**
     * Any non-volume key, including the KEYCODE_UNKNOWN sent by AcupointBackListener, ends
     * playback and returns to Activity_DoMassage with the same symptomId and from.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
                || (keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            return super.onKeyDown(keyCode, event);
        } else {
            stopPlayer();
            Intent intent = new Intent(Activity_Acupoint.this, Activity_DoMassage.class);
            intent.putExtra("symptomId", symptomId);
            intent.putExtra("from", sourceType);
            startActivity(intent);
            finish();
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause so umeng's analytics can time each visit.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The end of one acupoint of "all" finishes this screen without going back, so the
        // audio is let go here.
        stopPlayer();
    }
}
