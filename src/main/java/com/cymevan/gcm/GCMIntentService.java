/*
 * Turns an intent carrying a "message" string extra into one system notification. Tapping it opens
 * SplashActivity with the text under "notification". The intent is handled on the IntentService
 * worker thread. An empty or missing message produces no notification.
 */
package com.cymevan.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.cymevan.R;
import com.cymevan.ui.activity.SplashActivity;

public class GCMIntentService extends IntentService {

    private static final String TAG = "GCMIntentService";

    public GCMIntentService() {
        super(TAG);
    }

    /**
     * Create a notification to inform the user that server has sent a message.
     */
    private static void generateNotification(Context context, String msg) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("notification", msg);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 1 and notification id 13 are fixed, so each message replaces the previous
        // notification. FLAG_CANCEL_CURRENT drops the old pending intent and creates a fresh one
        // carrying the new text.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("Ag PhD Soybean Guide")
                        .setContentText(msg)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setDefaults(Notification.DEFAULT_SOUND);

        int mNotificationId = 13;
        NotificationManager mNotifyMgr =
                (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // On O and later the "10001" channel is created before posting, and the builder is pointed
        // at that same channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("10001", "", NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mBuilder.setChannelId("10001");
            mNotifyMgr.createNotificationChannel(mChannel);
        }
        mNotifyMgr.notify(mNotificationId, mBuilder.build());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The log line is written for every intent, including ones whose message turns out empty
        // and post nothing.
        Log.i(TAG, "Received message");
        String msg = intent.getStringExtra("message");
        if (!TextUtils.isEmpty(msg)) {
            generateNotification(this, msg);
        }
    }
}
