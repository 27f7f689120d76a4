// Stand-in for the ad SDK's voice ad listener.
package com.torrino.sjmsdk.ad;

public interface SjmVoliceAdListener {
    void onSjmAdLoad();
    void onSjmAdShow();
    void onSjmAdSuccess(int reward, int step, boolean isAdComplete);
    void onSjmAdClose();
    void onSjmAdError(SjmAdError error);
    void onSjmVoiceComplete();
    float onGetRewardInfo(int score, int step);
}
