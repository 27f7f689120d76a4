/*
 * Opens SDK web content for a sample user in two ways. The first button builds an SjmUser that
 * carries the device id and calls SjmSdkManager.playGame with the text from the edit field. The
 * second button constructs an SjmH5Ad with a fixed user. This activity is the SjmH5ContentListener
 * for both paths. Its callbacks log user ids, integral amounts, ad events and behaviour strings
 * under the tag "test".
 */
package com.torrino.mmeys.tl.demo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.SjmH5ContentListener;
import com.torrino.sjmsdk.SjmSdkManager;
import com.torrino.sjmsdk.SjmUser;
import com.torrino.sjmsdk.ad.SjmH5Ad;
import com.torrino.sjmsdk.core.DeviceId.SjmDeviceId;

public class H5Activity extends AppCompatActivity implements SjmH5ContentListener {

    SjmSdkManager sjmSdkManager = SjmSdkManager.instance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);

        // Fills the field with a default value when the view exists; the click handler later reads
        // whatever text is in the field at that moment.
        EditText editText = findViewById(R.id.editText_ext);
        if (editText != null) {
            editText.setText("https://i.iwanbei.cn/activities?appKey=YOUR_APP_KEY&appEntrance=1&business=money");
        }
        // Kept as a local so the anonymous click listeners can pass the activity; inside those
        // listeners, this refers to the listener itself.
        H5Activity activity = this;
        AppCompatButton button = findViewById(R.id.btn_Show);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("main", "oaid=" + SjmDeviceId.getDeviceId(H5Activity.this));
                // getDeviceId is called again here instead of reusing the value just logged.
                SjmUser user = new SjmUser("123rtereee", "DemoUser", "avatar", 1000, SjmDeviceId.getDeviceId(H5Activity.this));
                // Read at click time, so edits made after onCreate are the ones used.
                String ext = editText.getText().toString();
                // The activity is passed twice: first as the context, then as the callback
                // listener.
                sjmSdkManager.playGame(activity, activity, user,ext,"YOUR_SJM_APP_ID");
            }
        });

        AppCompatButton button1 = findViewById(R.id.btn_Show1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SjmUser user = new SjmUser("123", "DemoUser", "avatar", 1000, "deviceId");
                // The new SjmH5Ad is not stored in a field; the constructor call is the only step
                // taken.
                new SjmH5Ad(activity, user, activity, "sjmad_test00h5");

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        sjmSdkManager.onPause(this);
    }

    @Override
    public void onIntegralNotEnough(SjmUser user, int needIntegral) {
        // Logs the user id together with the amount reported as needed.
        Log.d("test", "onIntegralNotEnough.user" + user.userID + ",,,.needIntegral=" + needIntegral);
    }

    @Override
    public void onIntegralExpend(SjmUser user, int integral) {
        Log.d("test", "onIntegralExpend.user" + user.userID + ",,,.onIntegralExpend=" + integral);
    }

    @Override
    public void onGameExit(SjmUser user) {
        Log.d("test", "onGameExit.SjmUser=" + user.userID);
    }

    /**
     * There are two onSjmAdReward overloads: this one receives the user and the reward amount, and
     * the one below receives only a trade id.
     */
    @Override
    public void onSjmAdReward(SjmUser user, int rewardIntegral) {
        Log.d("test", "onSjmAdReward.user" + user.userID + ",,,.rewardIntegral=" + rewardIntegral);
    }

    @Override
    public void onSjmAdLoaded(String tradeId) {
        Log.d("test", "onSjmAdLoaded");
    }

    @Override
    public void onSjmAdClick() {
        Log.d("test", "onSjmAdClick");
    }

    @Override
    public void onSjmAdReward(String tradeId) {
        Log.d("test", "onSjmAdReward");
    }

    @Override
    public void onSjmUserBehavior(String behavior) {
        Log.d("test", "onSjmUserBehavior.behavior=" + behavior);
    }

    /**
     * Empty, like onSjmAdTradeId below, so these events are ignored.
     */
    @Override
    public void onFinishTasks(SjmUser user, int finishTasks) {

    }

    @Override
    public void onSjmAdTradeId(String  tradeId) {

    }
}
