/*
 * Demo screen for a voice ad. The load button builds and loads a new SjmVoliceAd. The display
 * button shows that ad only after onSjmAdLoad has set adLoaded. Each SDK callback logs a line and
 * appends it to the status text, and onGetRewardInfo answers the SDK's request for a reward value.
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
import com.torrino.sjmsdk.ad.SjmVoliceAd;
import com.torrino.sjmsdk.ad.SjmVoliceAdListener;

public class VoliceActivity extends AppCompatActivity implements SjmVoliceAdListener, View.OnClickListener {
    String Sjm_adId;
    private LinearLayout loadAdOnlyView;
    private Button loadAdOnlyLoadButton;
    private Button loadAdOnlyDisplayButton;
    private TextView loadAdOnlyStatusTextView;
    /**
     * adLoaded is reset on every load press and set true only by onSjmAdLoad.
     */
    private boolean adLoaded, videoCached;
    private static final String TAG = VoliceActivity.class.getSimpleName();

    private SjmVoliceAd voliceAd;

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
        Sjm_adId = "sjmad_test017";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reward_load_ad:
                // Each press of load builds a new ad, replacing any earlier instance, which
                // can no longer be shown.
                adLoaded = false;
                // The activity serves as both the context and the callback listener.
                voliceAd = new SjmVoliceAd(this, this, Sjm_adId);
                voliceAd.setUserId("app_userID123456");     //设置用户id
                voliceAd.setRewardName("积分奖励");   //设置奖励的名称
                voliceAd.loadVoliceAd();   //加载广告
                break;
            case R.id.reward_load_ad_display:
                // This check also covers the case where voliceAd is still null because load was
                // never pressed.
                if (adLoaded) {
                    voliceAd.showVoliceAd(); //展示广告
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSjmAdLoad() {
        adLoaded = true;
        showStatus("onSjmAdLoad");
    }

    @Override
    public void onSjmAdShow() {
        showStatus("onSjmAdShow");
    }

    @Override
    public void onSjmAdSuccess(int reward, int step, boolean isAdComplete) {
        // isAdComplete is received but not shown in the status.
        showStatus("onSjmAdSuccess." + "reward=" + reward + ",stepNum=" + step);
    }

    @Override
    public void onSjmAdClose() {
        showStatus("onSjmAdClose");
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        showStatus("onSjmAdShowError:" + error.getErrorCode() + "-" + error.getErrorMsg());
    }

    @Override
    public void onSjmVoiceComplete() {
        showStatus("onSjmVoiceComplete");
    }

    private void showStatus(String status) {
        Log.i(TAG, status);
        // Starts from the text already shown, so statuses accumulate one per line.
        StringBuilder sb = new StringBuilder(loadAdOnlyStatusTextView.getText());
        sb.append("\n");
        sb.append(status);
        loadAdOnlyStatusTextView.setText(sb.toString());
    }

    @Override
    public float onGetRewardInfo(int score, int step) {

        // The 1000f keeps the division in floating point. For example, score 500 gives 0.5 ×
        // 10000 × 0.6 = 3000.0, while integer division would give 0.
        return (score / 1000f) * 10000 * 0.6f;
    }

}
