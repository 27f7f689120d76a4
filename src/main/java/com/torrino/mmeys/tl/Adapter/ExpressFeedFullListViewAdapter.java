/*
 * Shows one ListView row per express full-video feed ad from the list passed in at construction.
 * getView inflates the row layout only when it gets no recycled view. It keeps the row's ad
 * container in a ViewHolder stored as the view's tag, then hands that holder the ad at the
 * position. The holder records which ad it shows, installs a render listener and asks the ad to
 * render. A rendered view goes into the container only if the holder still points at that ad.
 */
package com.torrino.mmeys.tl.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.express.SjmExpressFeedFullVideoAd;

import java.util.ArrayList;

//继承BaseAdapter创建自定义ListAdapter
public class ExpressFeedFullListViewAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, and read directly by getCount and getView, so it must not be
     * null.
     */
    ArrayList<SjmExpressFeedFullVideoAd> adData;
    Context context;

    //构造器，为Adapter提供广告数据
    public ExpressFeedFullListViewAdapter(Context ctx, ArrayList<SjmExpressFeedFullVideoAd> list) {
        this.adData = list;
        this.context = ctx;
    }

    //该Adapter的包含的元素的数目
    @Override
    public int getCount() {
        return adData.size();
    }

    //获取该Adapter关联的个体
    @Override
    public Object getItem(int position) {
        return adData.get(position);
    }

    //获取在列表中的位置获得其ID
    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is free for reuse, so a new row and holder are built
        // once and tagged for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_express_feed_fullvideo, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.adContainer = convertView.findViewById(R.id.list_adContainer);
            convertView.setTag(viewHolder);
        } else {
            // A reused row carries its holder as its tag, so no view lookups are repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        /**
         * 加载广告
         */
        viewHolder.load(adData.get(position));

        return convertView;
    }

    class ViewHolder {

        ViewGroup adContainer;
        /**
         * The ad this holder was last given; onRenderSuccess compares against it to tell current
         * renders from stale ones.
         */
        SjmExpressFeedFullVideoAd ad;

        /**
         * Runs on every getView, so each display replaces the listener and calls render again. The
         * callback fills the container of this holder while it still shows that ad.
         */
        public void load(final SjmExpressFeedFullVideoAd dataModel) {
            ad = dataModel;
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
                    // A late render of an ad that this row no longer shows is dropped.
                    if (ad != dataModel) {
                        return;
                    }
                    // The container is cleared first so a reused row never holds the previous ad's
                    // view next to the new one.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }

                @Override
                public void onRenderFail(View adView, SjmAdError error) {
                    // A failure is only logged, and the container keeps whatever it showed before.
                    Log.d("test", "SjmExpressFullVideoFeed2.error=" + error.getErrorMsg());
                }
            });
            // Called after the listener is set, so the render result reaches that listener.
            dataModel.render();
        }

    }


}
