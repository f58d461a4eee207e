/*
 * Receives Firebase Cloud Messaging callbacks and acts on two of them. A new registration token is
 * broadcast on EventBus as a GcmRegistrationComplete event. An incoming notification payload with
 * a non-empty body becomes a system notification. Tapping that notification opens SplashActivity
 * with the body in its "notification" extra. On Android O and later the "Default" channel is
 * created before each post.
 */
package com.cymevan.fcm;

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
import com.cymevan.beans.events.GcmRegistrationComplete;
import com.cymevan.ui.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("onNewToken: ", token);
        // The post is not sticky, so only subscribers registered at that moment receive the token,
        // such as a started MainActivity.
        EventBus.getDefault().post(new GcmRegistrationComplete(token));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages with no notification part, or with a null or empty body, are dropped without
        // showing anything.
        if (remoteMessage.getNotification() != null && !TextUtils.isEmpty(remoteMessage.getNotification().getBody())) {
            String msg = remoteMessage.getNotification().getBody();
            generateNotification(this, msg);
        }
    }


    private void generateNotification(Context context, String msg) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("notification", msg);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ONE_SHOT lets the pending intent fire only once. The clock as request code gives
        // each notification its own pending intent, carrying its own message.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                intent, PendingIntent.FLAG_ONE_SHOT);
        // The builder already names the "Default" channel, and the SDK check below makes sure that
        // channel exists.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "Default")
                .setSmallIcon(getNotificationIcon())
                .setContentTitle("Ag PhD Soybean Guide")
                .setContentText(msg)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND);
        NotificationManager mNotifyMgr = (NotificationManager) context
                .getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    "Default", "Default", NotificationManager.IMPORTANCE_HIGH);
            if (mNotifyMgr != null) {
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.enableVibration(true);
                mBuilder.setChannelId("Default");
                mNotifyMgr.createNotificationChannel(mChannel);
            }
        }
        // Each post gets a clock-based id, so new messages add entries instead of replacing
        // earlier ones. The int cast keeps only the low 32 bits of the time.
        if (mNotifyMgr != null)
            mNotifyMgr.notify((int) System.currentTimeMillis(), mBuilder.build());
    }

    /**
     * Lollipop and later get the bell drawable; older versions fall back to the launcher icon.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.bell : R.mipmap.ic_launcher;
    }
}
