package com.cymevan;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.cymevan.dagger.component.AppComponent;
import com.cymevan.dagger.component.DaggerAppComponent;
import com.cymevan.dagger.module.ApplicationModule;

/**
 * Builds the one AppComponent that every activity and fragment injects itself through, and opens
 * the saved items' database.
 */
public class App extends Application {

    private static App instance;
    private AppComponent appComponent;

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActiveAndroid.initialize(this);
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
