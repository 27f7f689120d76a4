// Stand-in for the ad SDK's failover hook: an adapter with no fill reports it, and the facade tries the next source.
package com.torrino.sjmsdk.a.c;

import com.torrino.sjmsdk.ad.SjmAdError;

public class a {
    public interface a_2 {
        void onAdLoadFail(String adId, String plat, SjmAdError adError);
    }
}
