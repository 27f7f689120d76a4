// Stand-in for the ad SDK's adapters that take their source's params.
package com.torrino.sjmsdk.b;

import org.json.JSONObject;

public interface c_2 {
    void a(JSONObject params);
}
