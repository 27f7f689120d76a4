// Stand-in for the ad SDK's news ad listener.
package com.torrino.sjmsdk.ad;

public interface SjmNewsListener {
    void onSjmAdClicked(String id);
    void onSjmAdError(SjmAdError error);
    void onSuccess();
}
