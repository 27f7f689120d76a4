/*
 * Shows a native draw video ad inside a FrameLayout. It loads one as soon as the screen opens and
 * again on each tap of the load button. load() makes the container visible, destroys any previous
 * SjmNativeMoiveAd, binds a new one to the container with a listener, and calls loadAd. The
 * listener logs each event and hides the container on an error, a completed video or a skip, so
 * the next load() has to show it again. onResume and onDestroy forward to whichever ad instance is
 * current.
 */
package com.torrino.mmeys.tl.demo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.natives.SjmNativeMoiveAd;
import com.torrino.sjmsdk.ad.natives.SjmNativeMoiveAdListener;

public class NativeMoiveDrawActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = NativeMoiveDrawActivity.class.getSimpleName();
    /**
     * Holds the current ad and is replaced on every load(), so only the latest instance receives
     * resume and destroy.
     */
    SjmNativeMoiveAd nativeMoiveAd;
    FrameLayout nativeAdContainer;
    Button load_ad_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_moive_draw1);
        nativeAdContainer = this.findViewById(R.id.nativeAdContainer);
        load_ad_button = findViewById(R.id.load_ad_button);
        // The button gets its own anonymous listener, so the activity's onClick is not what reacts
        // to it.
        load_ad_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        load();
    }

    private void load() {
        // Undoes the GONE set by an earlier error, completion or skip before loading again.
        nativeAdContainer.setVisibility(View.VISIBLE);
        if (null != nativeMoiveAd) {
            // Releases the previous ad before the field is overwritten, since afterwards onDestroy
            // could no longer reach it.
            nativeMoiveAd.destroy();

        }
        nativeMoiveAd = new SjmNativeMoiveAd(this, nativeAdContainer, "sjmad_test014", new SjmNativeMoiveAdListener() {
            @Override
            public void onSjmAdLoad() {
                Log.d("main", "onSjmAdLoad");
            }

            @Override
            public void onSjmAdShown() {
                Log.d("main", "onSjmAdShown");
            }

            @Override
            public void onSjmAdClicked() {
                Log.d("main", "onSjmAdClicked");
            }

            @Override
            public void onSjmAdError(SjmAdError error) {
                Log.d("main", "onSjmAdError");
                // Reports the error code and message joined by a colon, then hides the container
                // that holds no ad.
                Toast.makeText(NativeMoiveDrawActivity.this, error.getErrorCode() + ":" + error.getErrorMsg(), Toast.LENGTH_SHORT).show();
                nativeAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onSjmVideoCompleted() {
                Log.d("main", "onSjmVideoCompleted");
                nativeAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onSjmVideoSkip() {
                Log.d("main", "onSjmVideoSkip");
                nativeAdContainer.setVisibility(View.GONE);
            }

        });
        nativeMoiveAd.loadAd();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != nativeMoiveAd) {
            nativeMoiveAd.resume();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != nativeMoiveAd) {
            nativeMoiveAd.destroy();
        }
    }
}
