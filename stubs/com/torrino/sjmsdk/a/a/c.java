// Stand-in for an ad network's full-screen video adapter: the stand-in network of its base class.
package com.torrino.sjmsdk.a.a;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;
import com.torrino.sjmsdk.b.g;

public class c extends g {
    public c(Activity activity, String posId, SjmFullScreenVideoAdListener adListener) {
        super(activity, posId, adListener);
    }
}
