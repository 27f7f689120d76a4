// Stand-in for the ad SDK's full-screen video ad listener.
package com.torrino.sjmsdk.ad;

public interface SjmFullScreenVideoAdListener {
    void onSjmAdLoaded();
    void onSjmAdShow();
    void onSjmAdClicked();
    void onSjmAdVideoCached();
    void onSjmAdClosed();
    void onSjmAdVideoComplete();
    void onSjmAdError(SjmAdError error);
}
