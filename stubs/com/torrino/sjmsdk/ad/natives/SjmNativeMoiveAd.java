// Stand-in for the ad SDK's native movie ad: the stand-in network's movie in the app's container.
package com.torrino.sjmsdk.ad.natives;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.b.StandInAd;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

public class SjmNativeMoiveAd {
    private final ViewGroup container;
    private final String posId;
    private final SjmNativeMoiveAdListener listener;
    private View shown;
    private Runnable completion;

    public SjmNativeMoiveAd(Activity activity, ViewGroup container, String posId, SjmNativeMoiveAdListener listener) {
        this.container = container;
        this.posId = posId;
        this.listener = listener;
    }

    /** Plays the movie: it completes after its time or is skipped; a tap is a click. */
    public void loadAd() {
        SjmSdkConfig.a source = StandInAd.source(posId, "NativeAD", listener::onSjmAdError);
        if (source == null) {
            return;
        }
        listener.onSjmAdLoad();
        TextView movie = StandInAd.block(container.getContext(), source.c, StandInAd.VIDEO);
        movie.setOnClickListener(v -> listener.onSjmAdClicked());
        completion = listener::onSjmVideoCompleted;
        shown = StandInAd.withButton(movie, "Skip", v -> {
            StandInAd.cancel(completion);
            listener.onSjmVideoSkip();
        });
        container.addView(shown, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSjmAdShown();
        StandInAd.later(completion, StandInAd.SHOW_MILLIS);
    }

    /** The stand-in movie keeps its time across a pause. */
    public void resume() {
    }

    public void destroy() {
        if (shown != null) {
            StandInAd.cancel(completion);
            container.removeView(shown);
            shown = null;
        }
    }
}
