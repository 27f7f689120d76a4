/*
 * Shows an express content ad for one position. The constructor looks up the "ContentAD" config
 * and builds a single adapter type when config.d matches. The show, hide and fragment calls
 * forward to it, and do nothing when no adapter was built.
 */
package com.torrino.sjmsdk.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.torrino.sjmsdk.SjmSdk;
import com.torrino.sjmsdk.b.f;
import com.torrino.sjmsdk.core.a_2;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

public class SjmExpressContentAd extends f {

    private static final String TAG = SjmExpressContentAd.class.getSimpleName();

    /**
     * Only one adapter type is used here; it stays null if the platform does not match.
     */
    private com.torrino.sjmsdk.a.e.f adapter;

    public SjmExpressContentAd(Activity activity, SjmExpressContentAdListener l, String posID) {
        super(activity, l, posID);
        a_2.a().a(posID);

        SjmSdkConfig.a config = SjmSdkConfig.instance().getAdConfig(posID, "ContentAD");
        // An unusable config reports 999999; a usable config with an unmatched platform reports
        // nothing.
        if (config != null && config.a()) {
            Log.i(TAG, config.d);
            Log.i(TAG, config.c);
            if (config.d.equals("")) {
                Log.d("test", "");
                // A config.m of 1 makes initKs run with the application context before this
                // adapter is built.
                if (config.m == 1) {
                    SjmSdk.initKs(activity.getApplicationContext());
                }
                adapter = new com.torrino.sjmsdk.a.e.f(activity, l,config.c);
            }

        } else {
            onSjmAdError(new SjmAdError(999999,"未找到广告位"));
        }
    }

    @Override
    public void showAd(int containerId) {
        if (adapter != null) {
            adapter.showAd(containerId);
        }
    }

    @Override
    public void hideAd() {
        if (adapter != null) {
            adapter.hideAd();
        }
    }

    @Override
    public Fragment getFragment() {
        // Returns null when no adapter exists.
        if (adapter != null) {
            return adapter.getFragment();
        }
        return null;
    }

    public void regContentAd(Context context, String posId) {

    }
}
