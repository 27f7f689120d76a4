// Stand-in for the ad SDK's native express ad base: the stand-in network's template ad.
package com.torrino.sjmsdk.b;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;
import com.torrino.sjmsdk.ad.SjmSize;

public class i extends StandInAd {
    public SjmNativeExpressAdListener adListener;
    protected ViewGroup container;
    protected String SjmPosId;
    private SjmSize size = new SjmSize(0, 0);

    public i(Activity activity, String posId, SjmNativeExpressAdListener adListener, ViewGroup container) {
        super(activity, posId, "NativeExpressAD");
        this.adListener = adListener;
        this.container = container;
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        adListener.onSjmAdError(error);
    }

    public void setSize(SjmSize size) {
        this.size = size;
    }

    /** The stand-in ad shows a still block. */
    public void setAutoPlay(boolean isAutoPlay) {
    }

    /** Adds the ad, sized in dp by setSize (0: as wide as the container, as high as it needs). */
    public void loadAd() {
        if (!filled()) {
            return;
        }
        float density = container.getResources().getDisplayMetrics().density;
        TextView ad = block(container.getContext(), posId, NATIVE);
        ad.setOnClickListener(v -> adListener.onSjmAdClicked());
        View shown = withButton(ad, "Close", v -> {
            container.removeView((View) v.getParent());
            adListener.onSjmAdClosed();
        });
        container.addView(shown, new ViewGroup.LayoutParams(
                size.width > 0 ? (int) (size.width * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                size.height > 0 ? (int) (size.height * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        adListener.onSjmAdLoaded();
        adListener.onSjmAdShow();
    }
}
