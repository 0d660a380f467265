/*
 * Checks two list adapters on their own, each bound inside a bare Activity: the question-count
 * grid, including how it loads and sizes a subject image, and the hot-search word list.
 */
package com.valrira.mchelp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.google.gson.Gson;
import com.valrira.mchelp.adapter.GridViewQuesNumAdapter;
import com.valrira.mchelp.adapter.RvHotSearchAdapter;
import com.valrira.mchelp.bean.MyQuestionSubjectData;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.DensityUtil;

@RunWith(RobolectricTestRunner.class)
public class ListPartsTest extends Api {
    @Test
    public void questionGridShowsCountsAndImagesAt99By124Dp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A real 30x40 PNG on disk gives the image loader something to decode from a file URI;
        // deleteOnExit removes the file when the JVM stops.
        File png = File.createTempFile("subject", ".png");
        png.deleteOnExit();
        ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        // Gson reads the single quotes here, and the second subject has no image and a count of 0,
        // which must still be shown as "0".
        MyQuestionSubjectData[] subjects = new Gson().fromJson("[{'counts':12,'img2x':'" + png.toURI()
                + "'},{'counts':0}]", MyQuestionSubjectData[].class);
        GridView grid = new GridView(activity);
        GridViewQuesNumAdapter adapter = new GridViewQuesNumAdapter(activity, Arrays.asList(subjects));
        // A null list gives a count of 0 instead of failing.
        assertEquals(0, new GridViewQuesNumAdapter(activity, null).getCount());
        GridViewQuesNumAdapter.ViewHolder first = (GridViewQuesNumAdapter.ViewHolder) adapter.getView(0, null, grid).getTag();
        assertEquals("12", first.tvQuestionNum.getText().toString());
        GridViewQuesNumAdapter.ViewHolder second = (GridViewQuesNumAdapter.ViewHolder) adapter.getView(1, null, grid).getTag();
        assertEquals("0", second.tvQuestionNum.getText().toString());
        // Picasso hands decoded images over in batches after 200 ms of the (paused) clock.
        Api.waitUntil(() -> {
            // Each poll moves the paused clock 50 ms, so the batch delay passes after a few polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return first.ivSubjectBg.getDrawable() instanceof BitmapDrawable;
        });
        Bitmap bitmap = ((BitmapDrawable) first.ivSubjectBg.getDrawable()).getBitmap();
        // The 30x40 source comes out at 99x124 dp in pixels, so the adapter resizes the image to a
        // fixed box instead of showing it at its own size.
        assertEquals(DensityUtil.dp2px(activity, 99) + "x" + DensityUtil.dp2px(activity, 124),
                bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Test
    public void hotSearchShowsEachWord() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        RvHotSearchAdapter adapter = new RvHotSearchAdapter(activity, Arrays.asList("函数", "数列"));
        assertEquals(2, adapter.getItemCount());
        // The holder is created and bound directly with view type 0, so no layout pass is needed;
        // binding position 1 must show the second word.
        RvHotSearchAdapter.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("数列", holder.tvBtn.getText().toString());
    }
}
