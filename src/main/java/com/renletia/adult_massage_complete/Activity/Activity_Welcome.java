/*
 * Splash screen that prepares shared state before anything else is shown. onCreate loads
 * application data, clears the daily counters when the date has changed, and fades the welcome
 * image in over 2.5 seconds. It also schedules repeating reminder broadcasts for 20:00 and 22:00,
 * then attaches WelcomeAnimationListener, built with this activity, to the fade.
 */
package com.renletia.adult_massage_complete.Activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.renletia.adult_massage_complete.R;
import com.renletia.adult_massage_complete.Util.CallAlarm;
import com.renletia.adult_massage_complete.Util.ChildApplication;
import com.renletia.adult_massage_complete.Util.PrefUtil;
import com.renletia.adult_massage_complete.db.MySymptomDbHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

public class Activity_Welcome extends Activity {
    Calendar alarmCalendar;
    MySymptomDbHelper dbHelper;
    ChildApplication app;
    ImageView welcomeImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // One try block covers every step, so an exception, for example in initData, skips the
        // image, the alarms and the animation listener.
        try {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            setContentView(R.layout.activity_welcome);
            com.umeng.a.g.d(this);

            app = ((ChildApplication) getApplication());
            // Must run first, because the later steps read app.mySymptomDbVersion and
            // app.welcomeImageRes.
            app.initData();
            resetDailyRecordIfNeeded();

            welcomeImage = ((ImageView) findViewById(R.id.welcomeImage));
            InputStream stream = getResources().openRawResource(app.welcomeImageRes);
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            welcomeImage.setImageBitmap(bitmap);
            stream.close();

            AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
            fadeIn.setDuration(2500L);
            welcomeImage.setAnimation(fadeIn);

            // Each hour is also its request code, so the two alarms get separate pending intents.
            scheduleAlarm(20, 0);
            scheduleAlarm(22, 0);

            fadeIn.setAnimationListener(new WelcomeAnimationListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sets a daily repeating reminder at the given time; the hour also serves as the request code
    private void scheduleAlarm(int hour, int minute) {
        alarmCalendar = Calendar.getInstance(Locale.CHINA);
        alarmCalendar.setTimeInMillis(System.currentTimeMillis());
        alarmCalendar.set(Calendar.HOUR_OF_DAY, hour);
        alarmCalendar.set(Calendar.MINUTE, minute);
        alarmCalendar.set(Calendar.SECOND, 0);
        alarmCalendar.set(Calendar.MILLISECOND, 0);
        // A time already past today moves to tomorrow. At 21:30 the 20:00 alarm is first due
        // tomorrow at 20:00, while 22:00 stays today.
        if (alarmCalendar.before(Calendar.getInstance(Locale.CHINA))) {
            alarmCalendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        Intent alarmIntent = new Intent(this, CallAlarm.class);
        alarmIntent.setAction("android.intent.action.START_ALARM");
        alarmIntent.addCategory(Intent.CATEGORY_HOME);
        // The extra carries the same hour as the request code. FLAG_CANCEL_CURRENT replaces any
        // earlier pending intent for that hour, so running onCreate again does not add a second
        // alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, hour,
                alarmIntent.putExtra("com.renletia.child_attention.id", hour),
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires on wall-clock time even when the device sleeps, and INTERVAL_DAY
        // repeats the alarm every 24 hours.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                alarmCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    // Clears today's counters when the stored date differs from today
    private void resetDailyRecordIfNeeded() {
        String storedDate = PrefUtil.getValue(this, "savedDate");
        Calendar now = Calendar.getInstance();
        // Calendar months start at 0, hence the +1; March 5 gives "year:03:05", the same format
        // insertDefaultSymptom uses.
        String today = now.get(Calendar.YEAR) + ":"
                + twoDigits(now.get(Calendar.MONTH) + 1) + ":"
                + twoDigits(now.get(Calendar.DAY_OF_MONTH));
        if (!storedDate.equals(today)) {
            PrefUtil.saveValue(this, "doMassageToday", "0");
            PrefUtil.saveValue(this, "healthUpToday", "0");
            PrefUtil.saveValue(this, "savedDate", today);
            // A new day: no symptom is done yet, nor any of its acupoints
            ContentValues values = new ContentValues();
            values.put("completeToday", "false");
            values.put("completeNumberToday", 0);
            values.put("alreadyDoArray", "");
            dbHelper = new MySymptomDbHelper(this, "mySymptomTable.db3", app.mySymptomDbVersion);
            // A null where clause updates every row of mySymptomTable.
            dbHelper.getWritableDatabase().update("mySymptomTable", values, null, null);
            dbHelper.close();
        }
    }

    /**
     * Pads 0 to 9 with a leading zero: 7 gives "07" and 12 gives "12".
     */
    private static String twoDigits(int value) {
        return value >= 10 ? "" + value : "0" + value;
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
