package utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads images into ImageViews through Picasso. An empty url loads nothing, so the view shows
 * its placeholder.
 */
public class ImageLoader {
    private static ImageLoader instance;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    private static String urlOrNull(String url) {
        return TextUtils.isEmpty(url) ? null : url;
    }

    public void load(String url, ImageView imageView) {
        Picasso.with(imageView.getContext()).load(urlOrNull(url)).into(imageView);
    }

    /**
     * Resized to width x height px when both are above 0.
     */
    public void loadImageWithSize(String url, ImageView imageView, int width, int height) {
        if (width > 0 && height > 0) {
            Picasso.with(imageView.getContext()).load(urlOrNull(url)).resize(width, height).into(imageView);
        } else {
            load(url, imageView);
        }
    }

    public void loadDrawable(int resId, ImageView imageView) {
        Picasso.with(imageView.getContext()).load(resId).into(imageView);
    }
}
