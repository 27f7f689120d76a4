// Stand-in for the ad SDK's configuration, which the ad server hands out: here it is read from assets/sjm_config.json.
package com.torrino.sjmsdk.core.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Set;

public class SjmSdkConfig {
    private static final SjmSdkConfig INSTANCE = new SjmSdkConfig();
    private JSONObject positions = new JSONObject();

    public static SjmSdkConfig instance() {
        return INSTANCE;
    }

    /** Takes the position ids, each with its list of ad sources in order. */
    public void load(JSONObject positions) {
        this.positions = positions;
    }

    /** The position's first source, or null when the position is unknown. */
    public a getAdConfig(String posId, String adType) {
        return getAdConfigLunXun(posId, adType, Collections.<String>emptySet(), null);
    }

    /** The position's first source whose platform ad id is not in errorIds, or null. */
    public a getAdConfigLunXun(String posId, String adType, Set<String> errorIds, String plat) {
        JSONArray sources = positions.optJSONArray(posId);
        for (int n = 0; sources != null && n < sources.length(); n++) {
            a source = new a(sources.optJSONObject(n));
            if (!errorIds.contains(source.c)) {
                return source;
            }
        }
        return null;
    }

    /** One ad source: platform ad id c, platform d, params e and the numbers f to m. */
    public static class a {
        public String c;
        public String d;
        public JSONObject e;
        public int f, g, h, i, k, l, m;

        a(JSONObject source) {
            c = source.optString("c");
            d = source.optString("d");
            e = source.optJSONObject("e");
            f = source.optInt("f");
            g = source.optInt("g");
            h = source.optInt("h");
            i = source.optInt("i");
            k = source.optInt("k");
            l = source.optInt("l");
            m = source.optInt("m");
        }

        public boolean a() {
            return !c.isEmpty();
        }
    }
}
