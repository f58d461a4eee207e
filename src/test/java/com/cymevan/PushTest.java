/*
 * Follows push registration and delivery end to end. Tokens arrive through Firebase or come from
 * the InstanceID stub through RegisterIntentService, reach the test server and are kept in the
 * app's preferences through UserManager. Firebase or GCM messages become notifications whose tap
 * intent reopens SplashActivity. The helpers read the stored token, push an intent through
 * Firebase's own broadcast processing and run the service it starts, and expose the shadow
 * notification manager.
 */
package com.cymevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cymevan.fcm.MyFirebaseMessagingService;
import com.cymevan.gcm.GCMIntentService;
import com.cymevan.gcm.RegisterIntentService;
import com.cymevan.ui.activity.SplashActivity;
import com.google.android.gms.iid.InstanceID;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.io.IOException;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Push tokens from Firebase and GCM reach the server and are stored; push messages post
 * notifications that open the app.
 */
public class PushTest extends AppTestBase {

    /**
     * Robolectric's application for the current test; every helper reads preferences and system
     * services from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private String storedToken() {
        // This is the package-named preferences file that the stored-token tests write
        // com.cymevan.PUSH_TOKEN into directly, so those tests rely on UserManager reading the
        // token from that key.
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        return new UserManager(prefs).getPushToken();
    }

    /** Hands an intent to Firebase as its broadcast receiver would, and runs the service it starts. */
    private void deliverToFirebase(Intent intent) {
        // With the foreground flag set, the processor starts MyFirebaseMessagingService as a
        // service, which the next lines then pick up as the next started service.
        intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        // process returns a Play Services Task; waiting on isComplete lets the processor's
        // background work finish before the started services are inspected.
        await(new FcmBroadcastProcessor(app).process(intent)::isComplete);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyFirebaseMessagingService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the service is created here and
        // given the intent through onStartCommand with start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, started).create().startCommand(0, 1);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void aFirebaseTokenIsRegisteredLinkedAndStored() {
        launch();
        // NEW_TOKEN with a "token" extra is the broadcast Firebase sends for a fresh token, so the
        // app's new-token handling runs.
        deliverToFirebase(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token"));
        // Storing and linking both happen off the test thread, hence the wait; linkedApps must
        // then hold exactly the one app name the client sent.
        await(() -> "fcm-token".equals(storedToken()));
        assertEquals(Collections.singleton("Corn Diseases"), server.linkedApps("fcm-token"));
    }

    @Test
    public void withNoTokenTheSplashAsksGcmForOne() throws IOException {
        // With no token stored yet, the splash starts RegisterIntentService instead of sending
        // anything itself.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent register = shadowOf(splash).getNextStartedService();
        assertEquals(RegisterIntentService.class.getName(), register.getComponent().getClassName());
        launch();
        Robolectric.buildService(RegisterIntentService.class, register).create().startCommand(0, 1);
        String token = await(() -> storedToken().isEmpty() ? null : storedToken());
        // The InstanceID stub keeps one token per sender and "GCM" scope in its own preferences,
        // so asking it again gives the token the service must have stored.
        assertEquals(InstanceID.getInstance(app).getToken(app.getString(R.string.sender_id), "GCM", null), token);
    }

    @Test
    public void aStoredTokenIsSentAgainAtStart() {
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("com.cymevan.PUSH_TOKEN", "stored-token").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A stored token means no registration service is started.
        assertNull(shadowOf(splash).getNextStartedService());
        launch();
        // linkedApps is null until the server has registered the token, so this waits for the
        // stored token to be sent again.
        await(() -> server.linkedApps("stored-token"));
    }

    @Test
    public void aTokenTheServerRefusesIsNotStored() throws InterruptedException {
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("com.cymevan.PUSH_TOKEN", "stored-token").commit();
        launch();
        await(() -> server.linkedApps("stored-token"));
        // The test server answers get-device-token with success false when device_token is empty,
        // so this token is refused.
        deliverToFirebase(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", ""));
        // There is no event to wait for when nothing should change, so the test sleeps to let the
        // refused request finish, then idles before checking that the old token survived.
        Thread.sleep(500);
        idle();
        assertEquals("stored-token", storedToken());
    }

    @Test
    public void aFirebaseMessagePostsANotificationThatOpensTheApp() throws InterruptedException {
        launch();
        // A "gcm.n.e" of "1" marks a notification message, and "gcm.notification.body" carries its
        // text.
        deliverToFirebase(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.n.e", "1").putExtra("gcm.notification.body", "Rust found nearby"));
        // The lambda yields null until a notification is posted, and the first posted one is what
        // the assertions inspect.
        Notification notification = await(() -> notifications().getAllNotifications().isEmpty()
                ? null : notifications().getAllNotifications().get(0));
        assertEquals("Ag PhD Soybean Guide", shadowOf(notification).getContentTitle());
        assertEquals("Rust found nearby", shadowOf(notification).getContentText());
        assertEquals("Default", notification.getChannelId());
        assertEquals(R.drawable.bell, notification.getSmallIcon().getResId());
        // getSavedIntent gives the intent the notification's PendingIntent fires when tapped.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("Rust found nearby", opens.getStringExtra("notification"));

        // A second message, while the first is untapped, opens with its own text.
        Thread.sleep(5);
        deliverToFirebase(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.n.e", "1").putExtra("gcm.notification.body", "Aphids seen"));
        await(() -> notifications().size() == 2);
        // Comparing each notification's text with the extra on its own tap intent catches tap
        // intents that share or overwrite one another's extras.
        for (Notification posted : notifications().getAllNotifications()) {
            assertEquals(shadowOf(posted).getContentText(),
                    shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("notification"));
        }
    }

    @Test
    public void aGcmMessagePostsANotificationAndAnEmptyOneNone() {
        // The empty message goes first with start id 1, and the real one follows with start id 2;
        // only the second should post anything.
        Robolectric.buildService(GCMIntentService.class, new Intent().putExtra("message", ""))
                .create().startCommand(0, 1);
        Robolectric.buildService(GCMIntentService.class, new Intent().putExtra("message", "Scout for aphids"))
                .create().startCommand(0, 2);
        // GCM notifications are looked up under id 13; getNotification returns null until one is
        // posted there.
        Notification notification = await(() -> notifications().getNotification(13));
        // One notification in total proves the empty message posted none.
        assertEquals(1, notifications().size());
        assertEquals("Scout for aphids", shadowOf(notification).getContentText());
        // The GCM path posts on channel "10001", whereas the Firebase path uses "Default".
        assertEquals("10001", notification.getChannelId());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.hasExtra("notification"));
    }
}
