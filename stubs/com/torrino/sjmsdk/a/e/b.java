// Stand-in for an ad network's content adapter: the stand-in network of its base class.
package com.torrino.sjmsdk.a.e;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmContentAdListener;
import com.torrino.sjmsdk.b.e;

public class b extends e {
    public b(Activity activity, SjmContentAdListener adListener, String posId) {
        super(activity, adListener, posId);
    }
}
