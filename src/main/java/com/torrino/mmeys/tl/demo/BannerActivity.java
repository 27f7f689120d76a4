/*
 * Hosts one banner ad whose id comes from the launching intent's extras, and logs each ad callback
 * to a status text view. onCreate builds the SjmBannerAd with this activity as its listener and
 * attaches the container, but no ad is requested until the load button is tapped. The SDK then
 * reports through the onSjmAd* methods, and each of them writes its event through showStatus.
 */
package com.torrino.mmeys.tl.demo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmBannerAd;
import com.torrino.sjmsdk.ad.SjmBannerAdListener;

public class BannerActivity extends AppCompatActivity implements SjmBannerAdListener, View.OnClickListener {

    SjmBannerAd bannerAd;
    ViewGroup bannerContainer;
    private static final String TAG = BannerActivity.class.getSimpleName();
    private Button loadAdOnlyLoadButton;
    private TextView loadAdOnlyStatusTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        bannerContainer = findViewById(R.id.bannerContainer);
        loadAdOnlyLoadButton = findViewById(R.id.banner_load_ad);
        loadAdOnlyLoadButton.setOnClickListener(this);
        loadAdOnlyStatusTextView = findViewById(R.id.banner_load_ad_status);

        Bundle bundle = getIntent().getExtras();
        // Expects the extras to carry the key sjm_adId, which BannerListActivity puts there before
        // it starts this activity.
        String adid = bundle.getString("sjm_adId");

        bannerAd = new SjmBannerAd(this, adid, this);
        // The container is attached here in onCreate, before the button can trigger loadAD.
        bannerAd.setBannerContainer(bannerContainer);

    }

    @Override
    public void onSjmAdLoaded() {
        showStatus("onSjmAdLoaded:");
    }

    @Override
    public void onSjmAdShow() {
        showStatus("onSjmAdShow:");
    }

    @Override
    public void onSjmAdClicked() {
        showStatus("onSjmAdClicked:");
    }

    @Override
    public void onSjmAdClosed() {
        showStatus("onSjmAdClosed:");
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        showStatus("onSjmAdShowError:" + error.getErrorCode() + "-" + error.getErrorMsg());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.banner_load_ad:

                // Each tap asks the same bannerAd object for another load.
                bannerAd.loadAD();

                break;
        }
    }

    private void showStatus(String string) {
        Log.i(TAG, string);
        // Appends rather than replaces, so the view keeps a running history; starting from empty
        // text, a first "onSjmAdLoaded:" gives a newline followed by that message.
        StringBuilder sb = new StringBuilder(loadAdOnlyStatusTextView.getText()).append("\n" + string);
        loadAdOnlyStatusTextView.setText(sb.toString());
    }
}
