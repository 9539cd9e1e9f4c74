/*
 * Broadcast receiver that turns each reminder alarm into a notification. It reads the saved
 * useAlarm setting on every alarm, so switching reminders off takes effect without cancelling the
 * alarms. The notification opens the splash screen in a new task and clears itself when tapped.
 */
package com.renletia.adult_massage_complete.Util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.renletia.adult_massage_complete.Activity.Activity_Welcome;
import com.renletia.adult_massage_complete.R;

/**
 * Receives the daily reminders that Activity_Welcome schedules and posts a notification that
 * opens the app, unless the reminder is switched off ("useAlarm" saved "false").
 */
public class CallAlarm extends BroadcastReceiver {

    static final String CHANNEL_ID = "adult_push";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the exact saved text false silences the reminder; any other value lets the
        // notification through.
        if ("false".equals(PrefUtil.getValue(context, "useAlarm"))) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent open = new Intent(context, Activity_Welcome.class);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Newer Android versions require a mutability flag on pending intents; FLAG_UPDATE_CURRENT
        // makes request code 0 carry the latest intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on every alarm is allowed, since Android keeps a single channel
            // per id.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Notification notification = builder
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.adult_push_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        // The alarm's hour (20 or 22) keeps the two reminders apart
        manager.notify(intent.getIntExtra("com.renletia.child_attention.id", 0), notification);
    }
}
