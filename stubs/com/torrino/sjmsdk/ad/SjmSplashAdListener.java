// Stand-in for the ad SDK's splash ad listener.
package com.torrino.sjmsdk.ad;

public interface SjmSplashAdListener {
    void onSjmAdLoaded();
    void onSjmAdLoadTimeOut();
    void onSjmAdError(SjmAdError error);
    void onSjmAdShow();
    void onSjmAdClicked();
    void onSjmAdTickOver();
    void onSjmAdDismissed();
}
