// Stand-in for the ad SDK's feed full video listener.
package com.torrino.sjmsdk.ad.express;

import com.torrino.sjmsdk.ad.SjmAdError;
import java.util.List;

public interface SjmExpressFeedFullVideoListener {
    void onSjmFeedFullVideoLoad(List<SjmExpressFeedFullVideoAd> ads);
    void onSjmAdError(SjmAdError error);
}
