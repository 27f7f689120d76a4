/*
 * Fills RecyclerView rows with express full-video feed ads from the list given at construction.
 * onCreateViewHolder inflates the row, and the holder finds the ad container once.
 * onBindViewHolder takes the ad at the position and skips null entries. The holder then installs a
 * render listener on the ad and calls render, and each successful render replaces the container's
 * content with the ad's view.
 */
package com.torrino.mmeys.tl.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.express.SjmExpressFeedFullVideoAd;

import java.util.ArrayList;

//继承RecyclerView.Adapter创建自定义ExpressFeedRecyclerView
public class ExpressFeedFullRecyclerViewAdapter extends RecyclerView.Adapter {

    ArrayList<SjmExpressFeedFullVideoAd> adData;
    Context context;

    //构造器，为Adapter提供广告数据
    public ExpressFeedFullRecyclerViewAdapter(Context ctx, ArrayList<SjmExpressFeedFullVideoAd> list) {
        this.adData = list;
        this.context = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder uses the same layout; viewType is ignored.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_express_feed_fullvideo, parent, false));
    }

    //该Adapter的包含的元素的数目
    @Override
    public int getItemCount() {
        return adData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list lookup comes before the null check, so the position must be in range, though
        // the entry itself may be null.
        SjmExpressFeedFullVideoAd dataModel = adData.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;

        // A null entry leaves the holder showing whatever it was last bound to.
        if (dataModel == null) {
            return;
        }
        /**
         * 加载广告
         */
        viewHolder.load(dataModel);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ViewGroup adContainer;

        ViewHolder(View view) {
            super(view);
            // The container is looked up once per holder and reused on every bind.
            adContainer = view.findViewById(R.id.list_adContainer);
        }

        public void load(final SjmExpressFeedFullVideoAd dataModel) {
            dataModel.setCanInterruptVideoPlay(true);
            dataModel.setExpressInteractionListener(new SjmExpressFeedFullVideoAd.FeedFullVideoAdInteractionListener() {
                @Override
                public void onAdShow(View adView, int type) {
                }

                @Override
                public void onAdClicked(View adView, int type) {
                }

                @Override
                public void onRenderSuccess(View adView, float adViewWidth, float adViewHeight) {
                    // Clearing first keeps a recycled holder from stacking an old ad view with the
                    // new one.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }

                @Override
                public void onRenderFail(View adView, SjmAdError error) {
                    // Render failures are only logged; the container keeps its previous content.
                    Log.d("test", "SjmExpressFullVideoFeed2.error=" + error.getErrorMsg());
                }
            });
            // Render is requested after the listener is installed, so its result reaches that
            // listener.
            dataModel.render();
        }

    }

}
