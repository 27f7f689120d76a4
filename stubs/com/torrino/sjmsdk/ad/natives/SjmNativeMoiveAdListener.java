// Stand-in for the ad SDK's native movie ad listener.
package com.torrino.sjmsdk.ad.natives;

import com.torrino.sjmsdk.ad.SjmAdError;

public interface SjmNativeMoiveAdListener {
    void onSjmAdLoad();
    void onSjmAdShown();
    void onSjmAdClicked();
    void onSjmAdError(SjmAdError error);
    void onSjmVideoCompleted();
    void onSjmVideoSkip();
}
