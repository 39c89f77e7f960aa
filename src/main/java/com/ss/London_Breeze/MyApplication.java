/*
 * An Application subclass that passes itself to Config.init as soon as the process starts.
 */
package com.ss.London_Breeze;

import android.app.Application;

import com.ss.London_Breeze.pref.Config;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs in Application.onCreate, before any activity of the process is created, so
        // Config has been given the Application before screens use it.
        Config.init(this);
    }
}
