// Stand-in for the ad SDK's task wall listener.
package com.torrino.sjmsdk.ad;

import androidx.fragment.app.Fragment;
import org.json.JSONArray;

public interface SjmDwTaskListener {
    void onSjmAdError(SjmAdError error);
    void onSjmAdLoad(JSONArray tasks);
    void onSjmAdLoadFragment(Fragment fragment);
}
