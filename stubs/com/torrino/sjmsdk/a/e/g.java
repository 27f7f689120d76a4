// Stand-in for an ad network's full-screen video adapter: the stand-in network of its base class.
package com.torrino.sjmsdk.a.e;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;

public class g extends com.torrino.sjmsdk.b.g {
    public g(Activity activity, String posId, SjmFullScreenVideoAdListener adListener) {
        super(activity, posId, adListener);
    }
}
