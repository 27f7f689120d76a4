// Stand-in for the image library: loads an http(s) or file address (file:///android_asset/ for the app's assets) off the main thread into an ImageView.
package sjm.xuitls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class x {
    private static final x IMAGE = new x();
    private static final String ASSETS = "file:///android_asset/";

    public static x image() {
        return IMAGE;
    }

    /** An empty address leaves the view as it is. */
    public void bind(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(() -> {
            try (InputStream in = url.startsWith(ASSETS) ? view.getContext().getAssets().open(url.substring(ASSETS.length()))
                    : new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                view.post(() -> view.setImageBitmap(bitmap));
            } catch (Exception e) {
                Log.w("x", "image " + url, e);
            }
        }).start();
    }
}
