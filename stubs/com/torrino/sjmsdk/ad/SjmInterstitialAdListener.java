// Stand-in for the ad SDK's interstitial ad listener.
package com.torrino.sjmsdk.ad;

public interface SjmInterstitialAdListener {
    void onSjmAdLoaded();
    void onSjmAdShow();
    void onSjmAdClicked();
    void onSjmAdClosed();
    void onSjmAdError(SjmAdError error);
}
