/*
 * Hosts a web page in a WebView, starts a splash activity by class name on launch, and plays a
 * reward video ad when the button is tapped. A per-day play count lives in the "app"
 * SharedPreferences under "count", with the time of the last play under "lastDay". onCreate clears
 * the count when that time falls on another calendar day, and onSjmAdVideoCached increments it,
 * stamps the time and shows the ad. The button is disabled while an ad loads and is re-enabled by
 * either the cached callback or the error callback.
 */
package com.torrino.mmeys.tl.demo;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmRewardVideoAd;
import com.torrino.sjmsdk.ad.SjmRewardVideoAdListener;

import java.util.Date;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, SjmRewardVideoAdListener {
    private Button clickAdButton;
    /**
     * A new instance is made on each tap, so the cached callback always shows the one created
     * last.
     */
    SjmRewardVideoAd rewardVideoAD;


    SharedPreferences sp;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        clickAdButton = findViewById(R.id.myclickad);
        clickAdButton.setOnClickListener(this);
        webViewInit();
        sp=getSharedPreferences("app", MODE_PRIVATE);
        // If lastDay was never written, getLong returns 0, which formats as a date around the 1970
        // epoch and never as today, so a first launch also writes a count of 0.
        Date d = new Date();
        // The count resets when the last play (its time stored as lastDay) was on another day.
        if(!DateFormat.format("yyyyMMdd", d).toString().equals(DateFormat.format("yyyyMMdd", sp.getLong("lastDay",0)).toString())){
            sp.edit().putInt("count",0).apply();
        }
        int cnt = sp.getInt("count",0);
        clickAdButton.setText("点击广告-当日次数："+cnt);
        webViewInit();
        getSplashAd();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After the superclass has seen the event, the method returns true for every key. Volume
        // up or down reveals the ad button, whose starting visibility comes from the layout.
        super.onKeyDown(keyCode, event);
        if(keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
            clickAdButton.setVisibility(View.VISIBLE);
        }
        return true;
    }
    public void getSplashAd(){

        // The target is named by its fully qualified class name inside this app's package, so it
        // must be declared under exactly that name for startActivity to resolve it.
        ComponentName comp = new ComponentName(getPackageName(),"com.torrino.mmeys.tl.my.KaiPingActivity");
        Intent intent = new Intent();
        intent.setComponent(comp);
        startActivity(intent);

    }

    public void webViewInit(){
        webView = findViewById(R.id.webview_game);
        webView.getSettings().setJavaScriptEnabled(true); //支持js
        webView.loadUrl("https://portal.example/");//加载url
        //  使用android内置的WebViewClient来处理链接，否则调用系统浏览器或第三方浏览器
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); //使用当前webview处理跳转
                return true;//true表示处理完成
            }
        });

    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.myclickad){
            showClickAD();
        }
    }
    /**
     * 播放广告
     */
    public void showClickAD() {
        // Disabling the button stops a second load from starting while this one is pending;
        // onSjmAdVideoCached or onSjmAdError enables it again.
        clickAdButton.setText("正在加载");
        clickAdButton.setEnabled(false);
        rewardVideoAD = new SjmRewardVideoAd(this, "YOUR_REWARD_AD_ID", this);
        //可选，设置激励视频服务器验证奖励发放相关的userId与rewardName
        rewardVideoAD.setUserId("自身应用当前的userid");
        rewardVideoAD.setRewardName("积分奖励");
        rewardVideoAD.setRewardAmount(1); //设置奖励数量
        rewardVideoAD.setExtra("extStr");

        rewardVideoAD.loadAd();
    }


    @Override
    public void onSjmAdError(SjmAdError error) {
        // A failed load leaves the stored count unchanged, so the label is rebuilt from that
        // value.
        clickAdButton.setText("点击广告-当日次数："+sp.getInt("count",0));
        clickAdButton.setEnabled(true);
    }

    @Override
    public void onSjmAdLoaded(String id) {

    }

    @Override
    public void onSjmAdExpose() {

    }

    @Override
    public void onSjmAdShow() {

    }

    @Override
    public void onSjmAdVideoCached() {
        // The count rises only once the video is cached, just before it is shown, so a load that
        // fails is never counted. For example, a stored 2 becomes 3 and the label shows 3.
        int cnt = sp.getInt("count",0)+1;
        sp.edit().putInt("count",cnt).apply();
        Date d = new Date();
        // Stores the time of this play, which onCreate checks is today.
        sp.edit().putLong("lastDay",d.getTime()).apply();

        clickAdButton.setText("点击广告-当日次数："+cnt);
        clickAdButton.setEnabled(true);
        rewardVideoAD.showAD(this);
    }

    @Override
    public void onSjmAdReward(String message) {

    }

    @Override
    public void onSjmAdTradeId(String transId, String tradeId, boolean dislike) {

    }

    @Override
    public void onSjmAdVideoComplete() {

    }

    @Override
    public void onSjmAdClose() {

    }

    @Override
    public void onSjmAdClick() {

    }

    @Override
    public void onSjmAdShowError(SjmAdError error) {

    }
}
