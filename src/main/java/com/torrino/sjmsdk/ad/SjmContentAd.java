/*
 * Shows a content ad for one position by looking up its "ContentAD" config in the constructor and
 * building one of two adapter types chosen by config.d. The show, hide and fragment calls then
 * forward to that adapter. There is no retry path. When no adapter was built, the forwarding calls
 * do nothing and getFragment returns null.
 */
package com.torrino.sjmsdk.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torrino.sjmsdk.SjmSdk;
import com.torrino.sjmsdk.a.b.a;
import com.torrino.sjmsdk.a.e.b;
import com.torrino.sjmsdk.b.e;
import com.torrino.sjmsdk.core.a_2;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

public class SjmContentAd extends e {

    private static final String TAG = SjmContentAd.class.getSimpleName();

    /**
     * Null when the config is unusable or its platform matches neither branch.
     */
    private e adapter;

    public SjmContentAd(Activity activity, SjmContentAdListener l, String posID) {
        super(activity, l, posID);
        a_2.a().a(posID);

        SjmSdkConfig.a config = SjmSdkConfig.instance().getAdConfig(posID, "ContentAD");
        // An unusable or null config reports 999999; a usable config whose platform matches
        // neither branch reports nothing, leaving adapter null.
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
                adapter = new b(activity, l,config.c);
            } else if (config.d.equals("")) {
                Log.d("test", "");
                adapter = new a(activity,  l, config.c);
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
    public void showAd(int containerId, FragmentManager parent) {
        if (adapter != null) {
            adapter.showAd(containerId, parent);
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
        // Returns null when no adapter was built.
        if (adapter != null) {
            return adapter.getFragment();
        }
        return null;
    }

    public void regContentAd(Context context, String posId) {

    }
}
