/*
 * Requests one self-rendered native ad for the position id passed in the "sjm_adId" extra. When it
 * arrives, the code fills in the title and description, registers which views are clickable, and
 * attaches a media view for video ads. Control runs from onCreate to loadAd to
 * onSjmNativeAdLoaded, then renderAdUi, then bindAdEvent. The loaded data is kept in adData so
 * that onResume and onDestroy can resume and destroy it. Errors are only logged.
 */
package com.torrino.mmeys.tl.demo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.natives.SjmMediaView;
import com.torrino.sjmsdk.ad.natives.SjmNativeAd;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdContainer;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdData;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdEventListener;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdListener;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdMediaListener;

import java.util.ArrayList;
import java.util.List;

public class NativeDrawActivity extends AppCompatActivity implements View.OnClickListener, SjmNativeAdListener {
    private static final String TAG = NativeDrawActivity.class.getSimpleName();
    SjmNativeAd nativeAd;
    ImageView imgView_logo,imgView_poster,imgView_img1,imgView_img2,imgView_img3;
    TextView textView_title,textView_desc;
    Button button_download;
    SjmNativeAdContainer nativeAdContainer;
    SjmMediaView mediaView;
    /**
     * This stays null until the SDK delivers an ad, which is why onResume and onDestroy check it
     * first.
     */
    SjmNativeAdData adData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_draw);
        nativeAdContainer = this.findViewById(R.id.nativeAdContainer);
        //原生控件展示
        textView_title = findViewById(R.id.text_title);
        textView_desc = findViewById(R.id.text_desc);
        imgView_logo = findViewById(R.id.img_logo);
        imgView_poster = findViewById(R.id.img_poster);
        imgView_img1 = findViewById(R.id.img_1);
        imgView_img2 = findViewById(R.id.img_2);
        imgView_img3 = findViewById(R.id.img_3);
        button_download = findViewById(R.id.btn_download);
        mediaView = findViewById(R.id.ad_mediaView);

        //请求广告
        String adId = this.getIntent().getExtras().getString("sjm_adId");
        // Passing this as the listener sends both onSjmNativeAdLoaded and onSjmAdError back to
        // this activity.
        nativeAd = new SjmNativeAd(this,adId, this);
        nativeAd.loadAd();
    }
    @Override
    public void onClick(View view) {

    }
    @Override
    public void onSjmNativeAdLoaded(SjmNativeAdData adData) {
        // The ad is stored before any binding, so the lifecycle methods reach the same instance
        // that was rendered.
        this.adData = adData;

        //渲染广告
        renderAdUi(adData);
        //绑定广告事件
        bindAdEvent(adData);
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        showStatus("onSjmAdError:"+error.getErrorCode()+"-"+error.getErrorMsg());
    }
    /**
     * 加载原生广告数据后UI的渲染
     */
    private void renderAdUi(SjmNativeAdData adData){
        // Following the case comments, types 1 to 4 are big image, video, three small images and
        // vertical video. Every listed case sets the same two texts, and any other value leaves
        // both views as the layout defined them.
        int patternType = adData.getAdPatternType();
        //根据广告类型处理
        switch (patternType) {
            case 1:
                //大图
                textView_title.setText(adData.getTitle());
                textView_desc.setText(adData.getDesc());
                break;
            case 2:
                //视频
                textView_title.setText(adData.getTitle());
                textView_desc.setText(adData.getDesc());
                break;
            case 3:
                //三小图
                textView_title.setText(adData.getTitle());
                textView_desc.setText(adData.getDesc());
                break;
            case 4:
                //竖版视频
                textView_title.setText(adData.getTitle());
                textView_desc.setText(adData.getDesc());
                break;
            default:
                break;
        }
    }

    private void bindAdEvent(SjmNativeAdData adData) {
        // The download button is always clickable, and the image views added depend on the
        // pattern. For example, type 4 adds only the poster, while type 2 or 3 adds the three
        // small images.
        List<View> clickableViews = new ArrayList<View>();
        //设置允许点击的view
        clickableViews.add(button_download);
        // 大图(1)与竖版视频(4)使用海报图，其余使用三小图
        if(adData.getAdPatternType() == 1 ||
                adData.getAdPatternType() == 4){
            clickableViews.add(imgView_poster);
        }else{
            clickableViews.add(imgView_img1);
            clickableViews.add(imgView_img2);
            clickableViews.add(imgView_img3);
        }
        //绑定需要渲染的view
        adData.bindAdToView(this, nativeAdContainer, null, clickableViews);
        //绑定广告事件
        adData.setNativeAdEventListener(new SjmNativeAdEventListener() {
            @Override
            public void onSjmAdClicked() {

            }

            @Override
            public void onSjmAdError(SjmAdError error) {

            }

            @Override
            public void onSjmAdShown() {

            }

            @Override
            public void onSjmAdStatusChanged() {

            }
        });
        //处理视频回调
        if(adData.getAdPatternType() == 2){
            adData.bindMediaView(mediaView, new SjmNativeAdMediaListener() {
                @Override
                public void onSjmVideoReady() {

                }

                @Override
                public void onSjmVideoLoading() {

                }

                @Override
                public void onSjmVideoLoaded(int i) {

                }

                @Override
                public void onSjmVideoStart() {

                }

                @Override
                public void onSjmVideoPause() {

                }

                @Override
                public void onSjmVideoResume() {

                }

                @Override
                public void onSjmVideoStop() {

                }

                @Override
                public void onSjmVideoCompleted() {

                }

                @Override
                public void onSjmVideoError(SjmAdError sjmAdError) {

                }

                @Override
                public void onSjmVideoInit() {

                }

                @Override
                public void onSjmVideoClicked() {

                }
            });
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // resume and destroy are passed on only once an ad has loaded, because before that adData
        // is null.
        if (adData != null) {
            adData.resume();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //广告销毁
        if (adData != null) {
            adData.destroy();
        }
    }
    private void showStatus(String msg) {
        // Messages go only to the log, under this class's simple name.
        Log.i(TAG, msg);
    }
}
