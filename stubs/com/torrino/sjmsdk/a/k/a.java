// Stand-in for an ad network's banner adapter: the stand-in network of its base class.
package com.torrino.sjmsdk.a.k;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmBannerAdListener;
import com.torrino.sjmsdk.b.d;

public class a extends d {
    public a(Activity activity, String posId, SjmBannerAdListener adListener) {
        super(activity, posId, adListener);
    }

    public a(Activity activity, String posId, SjmBannerAdListener adListener, ViewGroup bannerContainer) {
        super(activity, posId, adListener, bannerContainer);
    }
}
