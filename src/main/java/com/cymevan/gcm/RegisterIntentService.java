/*
 * On the IntentService worker thread, fetches a GCM registration token for the sender_id string
 * resource. It then broadcasts the token as a GcmRegistrationComplete event, the same event
 * MyFirebaseMessagingService posts.
 */
package com.cymevan.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.cymevan.R;
import com.cymevan.beans.events.GcmRegistrationComplete;
import com.google.android.gms.iid.InstanceID;

import org.greenrobot.eventbus.EventBus;

public class RegisterIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    public RegisterIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken(getString(R.string.sender_id), "GCM", null);
            EventBus.getDefault().post(new GcmRegistrationComplete(token));
            Log.i(TAG, "GCM Registration Token: " + token);
        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
        }
    }
}
