// Stand-in for the ad SDK's native ad video listener.
package com.torrino.sjmsdk.ad.natives;

import com.torrino.sjmsdk.ad.SjmAdError;

public interface SjmNativeAdMediaListener {
    void onSjmVideoInit();
    void onSjmVideoLoading();
    void onSjmVideoReady();
    void onSjmVideoLoaded(int videoDuration);
    void onSjmVideoStart();
    void onSjmVideoPause();
    void onSjmVideoResume();
    void onSjmVideoStop();
    void onSjmVideoCompleted();
    void onSjmVideoError(SjmAdError error);
    void onSjmVideoClicked();
}
