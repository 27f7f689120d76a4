// Stand-in for the ad SDK's ad size.
package com.torrino.sjmsdk.ad;

public class SjmSize {
    public final int width;
    public final int height;

    public SjmSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
