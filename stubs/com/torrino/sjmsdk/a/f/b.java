// Stand-in for the ad SDK's ad log: what the SDK pushes to the ad server about one ad.
package com.torrino.sjmsdk.a.f;

public class b {
    public String b;
    public String c;
    public String d;
    public String l;
    private String event = "";
    private String msg = "";

    public void a(String event, String msg) {
        this.event = event;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return event + " pos=" + b + " type=" + c + " plat=" + d + " user=" + l + " " + msg;
    }
}
