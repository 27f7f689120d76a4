// Stand-in for an ad network's content adapter: the stand-in network of its base class.
package com.torrino.sjmsdk.a.b;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmContentAdListener;
import com.torrino.sjmsdk.b.e;

public class a extends e {
    public a(Activity activity, SjmContentAdListener adListener, String posId) {
        super(activity, adListener, posId);
    }
}
