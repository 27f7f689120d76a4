// Stand-in for the ad SDK's feed full-screen video ad: the stand-in network's video view.
package com.torrino.sjmsdk.ad.express;

import android.content.Context;
import android.view.View;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSize;
import com.torrino.sjmsdk.b.StandInAd;

public class SjmExpressFeedFullVideoAd {
    private final Context context;
    private final String adId;
    private final SjmSize size;
    private FeedFullVideoAdInteractionListener listener;
    private View view;

    SjmExpressFeedFullVideoAd(Context context, String adId, SjmSize size) {
        this.context = context;
        this.adId = adId;
        this.size = size;
    }

    /** The stand-in video can always be interrupted. */
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setExpressInteractionListener(FeedFullVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Makes the ad's view and hands it to the listener; a tap on it is a click. */
    public void render() {
        view = StandInAd.block(context, adId, StandInAd.VIDEO);
        view.setOnClickListener(v -> listener.onAdClicked(v, 0));
        listener.onRenderSuccess(view, size.width, size.height);
    }

    /** The rendered video shows again. */
    public void onResume() {
        if (view != null) {
            listener.onAdShow(view, 0);
        }
    }

    public interface FeedFullVideoAdInteractionListener {
        void onAdShow(View adView, int type);

        void onAdClicked(View adView, int type);

        void onRenderSuccess(View adView, float adViewWidth, float adViewHeight);

        void onRenderFail(View adView, SjmAdError error);
    }
}
