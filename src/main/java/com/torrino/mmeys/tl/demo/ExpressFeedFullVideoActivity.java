/*
 * Loads express feed full-screen video ads and lists them in a vertical RecyclerView. The list
 * ad_lists is handed to the adapter when it is created. The load callback adds each non-null ad to
 * that list and then calls notifyDataSetChanged so the view redraws. onResume passes a resume call
 * to each ad collected so far.
 */
package com.torrino.mmeys.tl.demo;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrino.mmeys.tl.Adapter.ExpressFeedFullRecyclerViewAdapter;
import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSize;
import com.torrino.sjmsdk.ad.express.SjmExpressFeedFullVideo;
import com.torrino.sjmsdk.ad.express.SjmExpressFeedFullVideoAd;
import com.torrino.sjmsdk.ad.express.SjmExpressFeedFullVideoListener;

import java.util.ArrayList;
import java.util.List;

public class ExpressFeedFullVideoActivity extends Activity implements
        AdapterView.OnItemClickListener {
    private final static String TAG = ExpressFeedFullVideoActivity.class.getSimpleName();

    private LinearLayoutManager mLayoutManager;
    ExpressFeedFullRecyclerViewAdapter adapter;
    /**
     * Declared as a List but created as an ArrayList, which is what lets the cast succeed when the
     * adapter is built.
     */
    List<SjmExpressFeedFullVideoAd> ad_lists = new ArrayList<>();
    RecyclerView listView;
    private SjmExpressFeedFullVideo expressFeedFullVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_feed_fullvideo);


        listView = findViewById(R.id.list_view);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The adapter is given this same list object, and the load callback later adds to that
        // object.
        adapter = new ExpressFeedFullRecyclerViewAdapter(this, (ArrayList<SjmExpressFeedFullVideoAd>) ad_lists);
        listView.setLayoutManager(mLayoutManager);
        listView.setAdapter(adapter);

        SjmSize sjmSize = new SjmSize(1080, 1920);
        expressFeedFullVideo = new SjmExpressFeedFullVideo(this, "sjmad_test008", sjmSize, new SjmExpressFeedFullVideoListener() {
            @Override
            public void onSjmFeedFullVideoLoad(final List<SjmExpressFeedFullVideoAd> ads) {
                Log.d("test", "onSjmFeedFullVideoLoad.ads.size=" + ads.size());
                // Null entries are skipped; for example, a batch of three with one null adds two
                // ads.
                for (SjmExpressFeedFullVideoAd ad : ads) {
                    if (ad == null) continue;
                    ad_lists.add(ad);
                }
                // Called once per batch after all the adds, not once per item.
                adapter.notifyDataSetChanged();
            }


            @Override
            public void onSjmAdError(SjmAdError error) {
                Log.d("test", "onSjmFeedFullVideoLoad.error=" + error.getErrorMsg());

            }
        });
        // Requests the ads; results arrive in onSjmFeedFullVideoLoad above and errors in
        // onSjmAdError.
        expressFeedFullVideo.loadAd(3);
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (ad_lists != null) {
            // Each ad collected so far gets onResume; while none have been added, the loop does
            // nothing.
            for (SjmExpressFeedFullVideoAd ad : ad_lists) {
                ad.onResume();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
