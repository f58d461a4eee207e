/*
 * Gives subclasses the app-wide component, fetched from App on each call, for self-injection.
 */
package com.cymevan.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.cymevan.App;
import com.cymevan.dagger.component.AppComponent;

public class BaseActivity extends AppCompatActivity {

    public AppComponent getAppComponent() {
        return App.get().getAppComponent();
    }
}
