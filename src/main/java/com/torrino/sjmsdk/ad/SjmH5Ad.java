/*
 * Launches H5 content for one position when its config matches, handing the activity, user and
 * listener to SjmSdkManager.playGame. A start event is logged through adLog just before launch.
 * The activity is held weakly, and onDestory pauses the manager only if content was launched and
 * the activity is still alive.
 */
package com.torrino.sjmsdk.ad;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.torrino.sjmsdk.SjmH5ContentListener;
import com.torrino.sjmsdk.SjmSdkManager;
import com.torrino.sjmsdk.SjmUser;
import com.torrino.sjmsdk.a.f.a;
import com.torrino.sjmsdk.a.f.b;
import com.torrino.sjmsdk.b.a_2;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.lang.ref.WeakReference;

public class SjmH5Ad extends a_2 {

    private static final String TAG = SjmH5Ad.class.getSimpleName();
    SjmSdkManager sjmSdkManager;
    protected String platform;
    protected WeakReference<Activity> reference;

    public SjmH5Ad(Activity activity, SjmUser sjmUser, SjmH5ContentListener adListener, String posId) {

        super();
        // A weak reference, so this object does not keep the activity alive; getActivity may
        // return null later.
        reference = new WeakReference<Activity>(activity);
        // The platform field has not been assigned at this point, so adLog is created with a null
        // value for it.
        adLog = new a(platform, posId);
        adLog.c = "";
        SjmSdkConfig.a config = SjmSdkConfig.instance().getAdConfig(posId, "");
        if (config != null && config.a()) {
            Log.i(TAG, config.d);
            Log.i(TAG, config.c);
            // setPlatAndId runs before showh5, so the start event is pushed before playGame is
            // called.
            if (config.d.equals("")) {
                setPlatAndId(config.d, posId);
                showh5(activity, sjmUser, adListener, config.c, posId);
            }
        } else {
            // With no usable config, only a toast is shown; the listener receives no callback.
            Toast.makeText(activity, "未找到广告位", Toast.LENGTH_SHORT).show();
        }
    }

    private void showh5(Activity activity, SjmUser sjmUser, SjmH5ContentListener adListener, String adId, String posId) {
        // Stored so onDestory can reach the manager later; it stays null if showh5 never ran.
        sjmSdkManager = SjmSdkManager.instance();

        sjmSdkManager.playGame(activity, adListener, sjmUser, adId, posId);
    }

    b adLog;

    protected Activity getActivity() {
        // Returns null once the activity has been collected.
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    public void onDestory() {
        // Does nothing unless showh5 ran and the activity is still reachable.
        if (sjmSdkManager != null) {
            if (getActivity() != null) {
                sjmSdkManager.onPause(getActivity());
            }
        }
    }

    /**
     * Updates adLog with the platform and position, records "Event_Start", and pushes it with the
     * current activity, which may be null.
     */
    public void setPlatAndId(String plat, String posId) {
        adLog.d = plat;
        adLog.b = posId;
        adLog.a("Event_Start", "");
        super.onSjmPushLog(getActivity(), adLog);
    }
}
