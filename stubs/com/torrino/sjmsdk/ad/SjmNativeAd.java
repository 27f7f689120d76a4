// Stand-in for the ad SDK's template ad of a native express list: the stand-in network's ad view.
package com.torrino.sjmsdk.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrino.sjmsdk.b.StandInAd;

public class SjmNativeAd {
    private final String adId;
    private final SjmSize size;
    private FeedFullVideoAdInteractionListener listener;

    public SjmNativeAd(String adId, SjmSize size) {
        this.adId = adId;
        this.size = size;
    }

    public void setExpressInteractionListener(FeedFullVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Puts the ad into the container; a tap on it is a click, its Close button takes it out. */
    public void render(ViewGroup container) {
        TextView ad = StandInAd.block(container.getContext(), adId, StandInAd.NATIVE);
        ad.setOnClickListener(v -> listener.onAdClicked(v, 0));
        View shown = StandInAd.withButton(ad, "Close", v -> {
            container.removeView((View) v.getParent());
            listener.onSjmAdClose();
        });
        container.removeAllViews();
        container.addView(shown);
        listener.onRenderSuccess(shown, size.width, size.height);
        listener.onAdShow(shown, 0);
    }

    public interface FeedFullVideoAdInteractionListener {
        void onRenderSuccess(View feedView, float width, float height);

        void onRenderFail(View feedView, SjmAdError error);

        void onAdClicked(View feedView, int clickPos);

        void onAdShow(View feedView, int showPos);

        void onSjmAdClose();
    }
}
