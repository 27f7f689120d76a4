// Stand-in for the ad SDK's banner ad listener.
package com.torrino.sjmsdk.ad;

public interface SjmBannerAdListener {
    void onSjmAdLoaded();
    void onSjmAdShow();
    void onSjmAdClicked();
    void onSjmAdClosed();
    void onSjmAdError(SjmAdError error);
}
