package com.cymevan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cymevan.UserManager;
import com.cymevan.gcm.RegisterIntentService;

import javax.inject.Inject;

/**
 * Launcher: asks for a push token while none is stored, then opens MainActivity and finishes.
 */
public class SplashActivity extends BaseActivity {

    @Inject
    UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
        if (TextUtils.isEmpty(userManager.getPushToken())) {
            startService(new Intent(this, RegisterIntentService.class));
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
