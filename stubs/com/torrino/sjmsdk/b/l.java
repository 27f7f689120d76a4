// Stand-in for the ad SDK's splash ad base: the stand-in network's splash.
package com.torrino.sjmsdk.b;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;

public class l extends StandInAd {
    public SjmSplashAdListener adListener;
    protected int fetchTimeOut;

    public l(Activity activity, SjmSplashAdListener adListener, String posId, int fetchTimeOut) {
        super(activity, posId, "SplashAD");
        this.adListener = adListener;
        this.fetchTimeOut = fetchTimeOut;
    }

    public SjmSplashAdListener getAdListener() {
        return adListener;
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        adListener.onSjmAdError(error);
    }

    /** The stand-in network needs no permission. */
    public boolean checkAndRequestPermission() {
        return true;
    }

    public boolean hasAllPermissionsGranted(int requestCode, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void fetchAdOnly() {
        if (filled()) {
            adListener.onSjmAdLoaded();
        }
    }

    public void fetchAndShowIn(ViewGroup adContainer) {
        if (filled()) {
            adListener.onSjmAdLoaded();
            showAd(adContainer);
        }
    }

    /** Shows the splash until its time is over or it is skipped; a tap on it is a click. */
    public void showAd(ViewGroup adContainer) {
        TextView splash = block(adContainer.getContext(), posId, SPLASH);
        splash.setOnClickListener(v -> adListener.onSjmAdClicked());
        View[] shown = new View[1];
        Runnable over = new Runnable() {
            @Override
            public void run() {
                cancel(this);
                adContainer.removeView(shown[0]);
                adListener.onSjmAdTickOver();
                adListener.onSjmAdDismissed();
            }
        };
        shown[0] = withButton(splash, "Skip", v -> over.run());
        adContainer.addView(shown[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adListener.onSjmAdShow();
        later(over, SHOW_MILLIS);
    }
}
