// Stand-in for the ad SDK's entry point: loads the stand-in ad configuration; the stand-in networks need no start.
package com.torrino.sjmsdk;

import android.content.Context;
import android.util.Log;

import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class SjmSdk {
    private static final String TAG = "SjmSdk";

    public static void init(Context context, String appId) {
        try (InputStream in = context.getAssets().open("sjm_config.json")) {
            SjmSdkConfig.instance().load(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            Log.d(TAG, "init " + appId);
        } catch (Exception e) {
            Log.e(TAG, "sjm_config.json", e);
        }
    }

    public static void initKs(Context context) {
        Log.d(TAG, "initKs");
    }

    public static void initSig(Context context) {
        Log.d(TAG, "initSig");
    }
}
