/*
 * Wraps Picasso so every load uses the same placeholder and error drawable; load and
 * loadImageWithSize share one request builder, while loadDrawable sets a resource on the view
 * directly without Picasso.
 */
package utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.valrira.mchelp.R;

/**
 * Loads images into ImageViews through Picasso. The grey img_holder_rect shows while an image
 * loads, and stays where the url is empty or the image can't be loaded.
 */
public class ImageLoader {
    /**
     * Created lazily once; the synchronized getter keeps two threads from making separate
     * instances.
     */
    private static ImageLoader instance;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    private static RequestCreator request(String url, ImageView imageView) {
        // Picasso refuses an empty path string but shows the placeholder for a null one, so empty
        // urls are turned into null.
        return Picasso.with(imageView.getContext()).load(TextUtils.isEmpty(url) ? null : url)
                .placeholder(R.drawable.img_holder_rect).error(R.drawable.img_holder_rect);
    }

    public void load(String url, ImageView imageView) {
        request(url, imageView).into(imageView);
    }

    /**
     * Resized to width x height px when both are above 0.
     */
    public void loadImageWithSize(String url, ImageView imageView, int width, int height) {
        // A zero or negative width or height skips resize and loads the image at its own size.
        if (width > 0 && height > 0) {
            request(url, imageView).resize(width, height).into(imageView);
        } else {
            load(url, imageView);
        }
    }

    public void loadDrawable(int resId, ImageView imageView) {
        imageView.setImageResource(resId);
    }
}
