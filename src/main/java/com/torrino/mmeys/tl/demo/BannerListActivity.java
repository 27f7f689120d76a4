/*
 * Entry screen for the banner screen: a tap on its button picks a test ad id and starts
 * BannerActivity with that id in the sjm_adId extra.
 */
package com.torrino.mmeys.tl.demo;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.torrino.mmeys.tl.R;

public class BannerListActivity extends AppCompatActivity implements View.OnClickListener {

    private Button loadAdOnlyGdtButton;
    private Button loadAdOnlyTTButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_list);
        loadAdOnlyGdtButton = findViewById(R.id.splash_load_ad_gtd);
        loadAdOnlyGdtButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String adid = "";
        // Only the one registered button is matched, and its test id is the value passed on.
        switch (v.getId()) {
            case R.id.splash_load_ad_gtd:
                adid = "sjmad_test003";
                break;
        }

        // The target is named by a class-name string, so renaming or moving BannerActivity means
        // changing this string as well.
        ComponentName component = new ComponentName(getPackageName(), "com.torrino.mmeys.tl.demo.BannerActivity");
        Intent intent = new Intent();
        intent.setComponent(component);
        Bundle bundle = new Bundle();
        // This key must match the one BannerActivity reads in its onCreate.
        bundle.putString("sjm_adId", adid);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
