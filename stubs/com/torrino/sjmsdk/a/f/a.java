// Stand-in for the ad SDK's ad log of one platform's ad.
package com.torrino.sjmsdk.a.f;

public class a extends b {
    public a(String platform, String posId) {
        d = platform;
        b = posId;
    }
}
