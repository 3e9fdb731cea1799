package com.lordero.radio40boilerplate;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context so that tasks and services can reach prefs and the database.
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }
}
