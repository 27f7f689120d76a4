// Stand-in for an ad network's SDK start: the stand-in network needs none.
package com.torrino.sjmsdk.a.m;

import android.content.Context;

public class c {
    public static void a(Context context, String appId, String appName) {
    }
}
