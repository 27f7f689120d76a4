// Stand-in for the ad SDK's base ad and the ad networks behind it: the shared part of the plain stand-in network.
package com.torrino.sjmsdk.b;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torrino.sjmsdk.a.c.a;
import com.torrino.sjmsdk.a.f.b;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public abstract class StandInAd extends a_2 {
    /** Platform ad ids that get no fill; only a test's own call adds to it. */
    public static final Set<String> NO_FILL = new HashSet<>();
    /** How long a splash, a video or a movie ad runs. */
    public static final long SHOW_MILLIS = 5000;
    public static final int SPLASH = 0xFF1565C0, BANNER = 0xFFE65100, NATIVE = 0xFF2E7D32, VIDEO = 0xFF6A1B9A,
            INTERSTITIAL = 0xFF00695C, CONTENT = 0xFF37474F;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final WeakReference<Activity> reference;
    public String posId;
    public String adType;
    public a.a_2 adapterListener;
    public boolean isAdLoading;
    public boolean confirm_dialog;
    public boolean clickSwitchValue;
    public int clickDelayValue;
    public int clickDurationValue;
    public int clickStyleValue;
    protected final b adLog;

    protected StandInAd(Activity activity, String posId, String adType) {
        reference = new WeakReference<>(activity);
        this.posId = posId;
        this.adType = adType;
        adLog = new com.torrino.sjmsdk.a.f.a("", posId);
        adLog.c = adType;
    }

    public Activity getActivity() {
        return reference.get();
    }

    public void setPlatAndId(String plat, String posId) {
        adLog.d = plat;
        adLog.b = posId;
        adLog.a("Event_Start", "");
        onSjmPushLog(getActivity(), adLog);
    }

    public abstract void onSjmAdError(SjmAdError error);

    /** True when this ad id has a fill; otherwise the facade (so that it fails over) or the listener hears of it. */
    protected boolean filled() {
        isAdLoading = false;
        if (!NO_FILL.contains(posId)) {
            return true;
        }
        SjmAdError error = new SjmAdError(999998, "no fill");
        if (adapterListener != null) {
            adapterListener.onAdLoadFail(posId, adLog.d, error);
        } else {
            onSjmAdError(error);
        }
        return false;
    }

    /** The position's first source, or null after the listener heard that the position is unknown. */
    public static SjmSdkConfig.a source(String posId, String adType, Consumer<SjmAdError> onError) {
        SjmSdkConfig.a source = SjmSdkConfig.instance().getAdConfig(posId, adType);
        if (source == null || !source.a()) {
            onError.accept(new SjmAdError(999999, "未找到广告位"));
            return null;
        }
        return source;
    }

    /** The placeholder: a solid block of colour with readable text. */
    public static TextView block(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setMinHeight((int) (100 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /** The content with a button (close, skip) over its top right corner. */
    public static FrameLayout withButton(View content, String word, View.OnClickListener onClick) {
        FrameLayout frame = new FrameLayout(content.getContext());
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button button = new Button(content.getContext());
        button.setText(word);
        button.setOnClickListener(onClick);
        frame.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return frame;
    }

    /** Shows the content as a page of its own with a Close button; onClose runs when the page closes. */
    public static Dialog page(Activity activity, View content, boolean fullScreen, Runnable onClose) {
        Dialog dialog = new Dialog(activity, fullScreen ? android.R.style.Theme_Light_NoTitleBar_Fullscreen
                : android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.setContentView(withButton(content, "Close", v -> dialog.dismiss()));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.setOwnerActivity(activity);
        dialog.show();
        return dialog;
    }

    public static void later(Runnable task, long millis) {
        HANDLER.postDelayed(task, millis);
    }

    public static void cancel(Runnable task) {
        HANDLER.removeCallbacks(task);
    }

    /** Puts a content page showing the text into the container with that id. */
    public static Fragment showPage(FragmentManager manager, int containerId, String text) {
        Fragment page = Page.of(text);
        manager.beginTransaction().replace(containerId, page).commit();
        return page;
    }

    public static void hidePage(Fragment page) {
        page.getFragmentManager().beginTransaction().remove(page).commit();
    }

    /** A plain page of text, the stand-in for a network's content and task pages. */
    public static class Page extends Fragment {
        public static Page of(String text) {
            Page page = new Page();
            Bundle args = new Bundle();
            args.putString("text", text);
            page.setArguments(args);
            return page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return block(inflater.getContext(), getArguments().getString("text"), CONTENT);
        }
    }
}
