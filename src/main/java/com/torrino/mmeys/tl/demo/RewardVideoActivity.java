/*
 * Demo screen for a rewarded video ad whose placement id comes from the launching intent. onCreate
 * builds one SjmRewardVideoAd for that id with this activity as listener. The load button calls
 * loadAd, and the display button shows the ad only after onSjmAdLoaded has set adLoaded. Every
 * listener callback is written to the status text through showStatus, and the same ad object
 * serves all loads while the screen lives.
 */
package com.torrino.mmeys.tl.demo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmRewardVideoAd;
import com.torrino.sjmsdk.ad.SjmRewardVideoAdListener;

/**
 * 激励视频
 * */
public class RewardVideoActivity extends AppCompatActivity implements SjmRewardVideoAdListener, View.OnClickListener {

    private static final String TAG = RewardVideoActivity.class.getSimpleName();
    private SjmRewardVideoAd rewardVideoAD;

    private LinearLayout loadAdOnlyView;
    private Button loadAdOnlyLoadButton;
    private Button loadAdOnlyDisplayButton;
    private TextView loadAdOnlyStatusTextView;

    private boolean adLoaded;
    /**
     * Recorded by onSjmAdVideoCached; the display check in onClick looks only at adLoaded.
     */
    private boolean videoCached;
    String Sjm_adId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_video);
        loadAdOnlyView = findViewById(R.id.reward_load_ad_only);
        loadAdOnlyLoadButton = findViewById(R.id.reward_load_ad);
        loadAdOnlyLoadButton.setOnClickListener(this);
        loadAdOnlyDisplayButton = findViewById(R.id.reward_load_ad_display);
        loadAdOnlyDisplayButton.setOnClickListener(this);

        loadAdOnlyStatusTextView = findViewById(R.id.reward_load_ad_status);

        loadAdOnlyView.setVisibility(View.VISIBLE);

        // Requires extras containing "sjm_adId", as RewardListActivity supplies; getExtras returns
        // null when the intent carries none.
        Bundle bundle = getIntent().getExtras();
        Sjm_adId = bundle.getString("sjm_adId");
        // Built once per screen, and every load tap reuses this instance.
        rewardVideoAD = new SjmRewardVideoAd(this,Sjm_adId, this);
        // A user id is attached before any load, and onSjmAdReward later receives a userID.
        rewardVideoAD.setUserId("app_userID123456test");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reward_load_ad:
                rewardVideoAD.loadAd();
                break;
            case R.id.reward_load_ad_display:
                // Display presses are ignored until onSjmAdLoaded has set adLoaded. Showing uses
                // the ad up, so the next show waits for the next load.
                if (adLoaded) {
                        rewardVideoAD.showAD(this);
                        adLoaded = false;
                }
                break;
        }

    }

    @Override
    public void onSjmAdShowError(SjmAdError error) {
        showStatus("onSjmAdShowError:"+error.getErrorCode()+"-"+error.getErrorMsg());
    }

    @Override
    public void onSjmAdTradeId(String tradeId, String tradeKey, boolean isVerity) {
        showStatus("onSjmAdTradeId.tradeId=" + tradeId);
        showStatus("onSjmAdTradeId.tradeKey=" + tradeKey);
        showStatus("onSjmAdTradeId.isVerity=" + isVerity);
    }

    @Override
    public void onSjmAdLoaded(String sId) {
        // Opens the path to showAD in onClick for the display button.
        adLoaded = true;
        showStatus("onSjmAdLoad:" + "广告加载成功，可在此回调后进行广告展示");
    }

    @Override
    public void onSjmAdVideoCached() {
        videoCached = true;
        showStatus("onSjmAdVideoCached:" + "视频素材缓存成功，可在此回调后进行广告展示");
    }

    @Override
    public void onSjmAdShow() {
        showStatus("onSjmAdShow:" + "激励视频广告页面展示");
    }

    @Override
    public void onSjmAdExpose() {
        showStatus("onSjmAdExpose:" + "激励视频广告页面展示");
    }

    @Override
    public void onSjmAdReward(String userID) {
        showStatus("onSjmAdReward:" + "激励视频触发激励（观看视频大于一定时长或者视频播放完毕）");
    }

    @Override
    public void onSjmAdClick() {
        showStatus("onSjmAdClick:" + "激励视频广告被点击）");
    }

    @Override
    public void onSjmAdVideoComplete() {
        showStatus("onSjmAdVideoComplete:" + "激励视频播放完毕）");
    }

    @Override
    public void onSjmAdClose() {
        showStatus("onSjmAdClose:" + "激励视频广告被关闭");
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        showStatus("onSjmAdError:" +error.getErrorCode()+"-"+ error.getErrorMsg());
    }


    /**
     * Appends a newline and the status to the existing text, so earlier callbacks remain visible
     * in order.
     */
    private void showStatus(String status) {
        Log.i(TAG, status);
        StringBuilder sb = new StringBuilder(loadAdOnlyStatusTextView.getText()).append("\n" + status);
        loadAdOnlyStatusTextView.setText(sb.toString());
    }
}
