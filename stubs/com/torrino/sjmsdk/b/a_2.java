// Stand-in for the ad SDK's log push to the ad server: a log line.
package com.torrino.sjmsdk.b;

import android.app.Activity;
import android.util.Log;

import com.torrino.sjmsdk.a.f.b;

public class a_2 {
    public void onSjmPushLog(Activity activity, b adLog) {
        Log.d("SjmSdk", "push " + adLog);
    }
}
