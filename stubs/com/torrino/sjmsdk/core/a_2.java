// Stand-in for the ad SDK's request report to the ad server: a log line.
package com.torrino.sjmsdk.core;

import android.util.Log;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(String posId) {
        Log.d("SjmSdk", "request " + posId);
    }
}
