// Stand-in for an ad network's banner adapter: the stand-in network of its base class.
package com.torrino.sjmsdk.a.g;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmBannerAdListener;
import com.torrino.sjmsdk.b.d;

public class b extends d {
    public b(Activity activity, String posId, String unitId, SjmBannerAdListener adListener) {
        super(activity, posId, adListener);
    }

    public b(Activity activity, String posId, String unitId, SjmBannerAdListener adListener, ViewGroup bannerContainer) {
        super(activity, posId, adListener, bannerContainer);
    }
}
