// Stand-in for an ad network's banner adapter: the stand-in network of its base class.
package com.torrino.sjmsdk.a.l;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmBannerAdListener;
import com.torrino.sjmsdk.b.d;

public class b_2 extends d {
    public b_2(Activity activity, String posId, SjmBannerAdListener adListener) {
        super(activity, posId, adListener);
    }

    public b_2(Activity activity, String posId, SjmBannerAdListener adListener, ViewGroup bannerContainer) {
        super(activity, posId, adListener, bannerContainer);
    }
}
