// Stand-in for an ad network's express content adapter: the stand-in network of its base class.
package com.torrino.sjmsdk.a.e;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmExpressContentAdListener;

public class f extends com.torrino.sjmsdk.b.f {
    public f(Activity activity, SjmExpressContentAdListener adListener, String posId) {
        super(activity, adListener, posId);
    }
}
