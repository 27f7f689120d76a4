/*
 * Shows a vertical list that mixes plain numbered rows with express feed ads, followed by one
 * load-more row. Half a second after the view is built, and again each time the list asks for
 * more, requestAd appends fifteen plain rows to the shared mFeedList and starts an ad list load.
 * Its callback appends each non-null ad as an extra row, sets the list's loading state and
 * refreshes the adapter. The adapter reads mFeedList directly, so it sees changes to it only after
 * a notify call. The kind of each row comes from whether it holds an object, not from its stored
 * type field.
 */
package com.torrino.mmeys.tl.demo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmNativeAd;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdList;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdListListener;
import com.torrino.sjmsdk.ad.SjmSize;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

public class TestFeedRecyclerActivity extends Activity {


    /**
     * The load-more listener on this list calls requestAd, and the ad callbacks mark its loading
     * as finished or failed.
     */
    private LoadMoreRecyclerView mRecyclerView;
    private Context mContext;
    private long mPosId;
    /**
     * Shared by reference with the adapter and only ever appended to, so row positions never
     * shift.
     */
    private List<TestBean> mFeedList;
    /**
     * Bound to the main looper so the delayed first load runs on the UI thread; onDestroy clears
     * it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private FeedRecyclerAdapter mFeedRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_test_feed_recycler);
        initView();

    }

    private void initView() {
        mRecyclerView = findViewById(R.id.feed_list);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mFeedList = new ArrayList<>();

        // The adapter keeps this same list instance, so rows appended later in requestAd reach it
        // without any copy.
        mFeedRecyclerAdapter = new FeedRecyclerAdapter(this, mFeedList);
        mRecyclerView.setAdapter(mFeedRecyclerAdapter);

        mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.ILoadMoreListener() {
            @Override
            public void onLoadMore() {

                requestAd(mPosId);

            }
        });

        // The first load is posted 500 ms later rather than run inline.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                requestAd(mPosId);
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending first load if the activity closes within the 500 ms delay.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void requestAd(long posId) {

        // These rows are added without a notify; they appear once either ad callback calls
        // notifyDataSetChanged.
        for (int i = 0; i < 15; i++) {
            mFeedList.add(new TestBean(null, FeedRecyclerAdapter.ItemViewType.ITEM_VIEW_TYPE_NORMAL));
        }

        // A new loader is built on every call, so each load-more gets its own listener.
        SjmNativeExpressAdList sjmNativeExpressAdList = new SjmNativeExpressAdList(this, "sjmad_test005", new SjmNativeExpressAdListListener() {
            @Override
            public void onSjmAdError(SjmAdError adError) {
                if (mRecyclerView != null) {
                    mRecyclerView.setLoadingError();
                }
                // The error path still notifies, so the fifteen plain rows just added become
                // visible.
                mFeedRecyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSjmNativeExpressAd(List<SjmNativeAd> list) {
                if (mRecyclerView != null) {
                    // The finished state is set before the empty check, so a null or empty result
                    // ends loading but returns before the notify below.
                    mRecyclerView.setLoadingFinish();
                }
                if (list == null || list.isEmpty()) {
                    return;
                }
                for (SjmNativeAd ad : list) {
                    if (ad == null) {
                        continue;
                    }
                    // Adding at size() appends at the end. With 15 plain rows and 2 ads, the ads
                    // take positions 15 and 16, and the load-more row moves to 17.
                    mFeedList.add(mFeedList.size(), new TestBean(ad, FeedRecyclerAdapter.ItemViewType.ITEM_VIEW_TYPE_AD));
                }
                Log.d("main","test111");
                mFeedRecyclerAdapter.notifyDataSetChanged();
            }
        });
        sjmNativeExpressAdList.setAutoPlay(true);
        sjmNativeExpressAdList.setSize(new SjmSize(340, 0));
        sjmNativeExpressAdList.loadAd(1);
    }

    /**
     * A row of the feed: object is null for a plain row and holds an SjmNativeAd for an ad row.
     */
    class TestBean {

        Object object;
        int type;


        private TestBean(Object object, int type) {
            this.object = object;
            this.type = type;
        }
    }

    private static class FeedRecyclerAdapter extends RecyclerView.Adapter {

        private List<TestBean> mDataList;
        private Context mContext;

        FeedRecyclerAdapter(Context context, List<TestBean> itemList) {
            mContext = context;
            mDataList = itemList;

        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @ItemViewType int viewType) {
            switch (viewType) {
                case ItemViewType.ITEM_VIEW_TYPE_AD: {
                    return new AdViewHolder(LayoutInflater.from(mContext).inflate(R.layout.feed_list_item_ad_container, parent, false));
                }
                case ItemViewType.ITEM_VIEW_TYPE_LOAD_MORE: {
                    // LoadMoreView is built in code with no parent, so its holder supplies layout
                    // params.
                    return new LoadMoreViewHolder(new LoadMoreView(mContext));

                }
                case ItemViewType.ITEM_VIEW_TYPE_NORMAL:
                default: {
                    return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.native_item_normal, parent, false));

                }
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // The load-more row needs no binding.
            if (holder instanceof LoadMoreViewHolder) {
            } else if (holder instanceof NormalViewHolder) {

                ((NormalViewHolder) holder).textView.setText(String.format("RecyclerView item %d", position));
            } else if (holder instanceof AdViewHolder) {
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                // This cast holds because only ad rows carry a non-null object, and only those
                // rows get an AdViewHolder.
                SjmNativeAd sjmNativeAd = (SjmNativeAd) mDataList.get(position).object;
                // The listener is set again on every bind; only render success is logged.
                sjmNativeAd.setExpressInteractionListener(new SjmNativeAd.FeedFullVideoAdInteractionListener() {
                    @Override
                    public void onRenderSuccess(View feedView, float width, float height) {
                        Log.d("main","onRenderSuccess");
                    }

                    @Override
                    public void onRenderFail(View feedView, SjmAdError sjmAdError) {

                    }

                    @Override
                    public void onAdClicked(View feedView, int clickPos) {

                    }

                    @Override
                    public void onAdShow(View feedView, int showPos) {
                    }

                    @Override
                    public void onSjmAdClose() {

                    }
                });

                // Renders the ad into this holder's container, again each time the row is rebound.
                sjmNativeAd.render(adViewHolder.mAdContainer);
            }
        }

        @Override
        public int getItemCount() {
            // The extra row is the load-more footer, so an empty list still reports a count of 1.
            return mDataList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // With 17 data rows, position 17 is the footer and positions 0–16 map onto mFeedList.
            if (position >= mDataList.size()) {
                return ItemViewType.ITEM_VIEW_TYPE_LOAD_MORE;
            }
            return mDataList.get(position).object != null ? ItemViewType.ITEM_VIEW_TYPE_AD : ItemViewType.ITEM_VIEW_TYPE_NORMAL;
        }

        /**
         * Source-only IntDef that lets lint check the viewType parameter against the three
         * constants.
         */
        @Retention(RetentionPolicy.SOURCE)
        @Target(ElementType.PARAMETER)
        @IntDef({ItemViewType.ITEM_VIEW_TYPE_NORMAL, ItemViewType.ITEM_VIEW_TYPE_AD, ItemViewType.ITEM_VIEW_TYPE_LOAD_MORE})
        @interface ItemViewType {
            /**
             * 普通类型条目
             */
            int ITEM_VIEW_TYPE_NORMAL = 0;
            /**
             * 广告类型item
             */
            int ITEM_VIEW_TYPE_AD = 1;
            /**
             * 加载更多
             */
            int ITEM_VIEW_TYPE_LOAD_MORE = -1;
        }

    }

    private static class AdViewHolder extends RecyclerView.ViewHolder {

        FrameLayout mAdContainer;

        AdViewHolder(@NonNull View itemView) {
            super(itemView);
            mAdContainer = itemView.findViewById(R.id.feed_container);
        }
    }

    private static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        LoadMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            // Gives the code-built footer full width and wrap-content height, because it has no
            // XML params.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private static class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv);
        }
    }


}
