// Stand-in for an ad network's full-screen video adapter: the stand-in network of its base class.
package com.torrino.sjmsdk.a.m;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;
import com.torrino.sjmsdk.b.g;

public class e extends g {
    public e(Activity activity, String posId, SjmFullScreenVideoAdListener adListener) {
        super(activity, posId, adListener);
    }
}
