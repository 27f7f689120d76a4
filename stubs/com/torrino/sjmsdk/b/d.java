// Stand-in for the ad SDK's banner ad base: the stand-in network's banner.
package com.torrino.sjmsdk.b;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmBannerAdListener;

public class d extends StandInAd {
    public SjmBannerAdListener adListener;
    protected ViewGroup bannerContainer;

    public d(Activity activity, String posId, SjmBannerAdListener adListener) {
        this(activity, posId, adListener, null);
    }

    public d(Activity activity, String posId, SjmBannerAdListener adListener, ViewGroup bannerContainer) {
        super(activity, posId, "BannerAD");
        this.adListener = adListener;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        adListener.onSjmAdError(error);
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    /** The stand-in banner does not rotate. */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        if (!filled()) {
            return;
        }
        TextView banner = block(bannerContainer.getContext(), posId, BANNER);
        banner.setOnClickListener(v -> adListener.onSjmAdClicked());
        View shown = withButton(banner, "Close", v -> {
            bannerContainer.removeView((View) v.getParent());
            adListener.onSjmAdClosed();
        });
        bannerContainer.removeAllViews();
        bannerContainer.addView(shown);
        adListener.onSjmAdLoaded();
        adListener.onSjmAdShow();
    }
}
