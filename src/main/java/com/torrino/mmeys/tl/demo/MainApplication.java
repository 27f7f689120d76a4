/*
 * Initialises the xUtils library and the ad SDK with the app id when the process starts, and
 * installs MultiDex in attachBaseContext, which runs before onCreate.
 */
package com.torrino.mmeys.tl.demo;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.torrino.sjmsdk.SjmSdk;

import org.xutils.x;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        SjmSdk.init(this,"YOUR_APP_ID");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //多Dex处理
        MultiDex.install(this);
    }

}
