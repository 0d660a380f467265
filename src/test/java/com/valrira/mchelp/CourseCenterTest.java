/*
 * Tests the hot-course list of CourseCenterActivity: start answers api/subject with the given rows
 * and waits until the fragment's RecyclerView shows one child per row, and row reads a holder back
 * by position. The checks cover what free and paid rows show, where tapping each leads, and that
 * tags are reset when a holder is rebound.
 */
package com.valrira.mchelp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrira.mchelp.activity.CourseCenterActivity;
import com.valrira.mchelp.activity.VideoDetailActivity;
import com.valrira.mchelp.activity.VideoFullActivity;
import com.valrira.mchelp.adapter.RvHotCourseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CourseCenterTest extends Api {
    /**
     * A free row with a play list id, an image and a learner count in islearning.
     */
    static final String FREE = "{'id':'301','sid':'1','title':'集合','free':true,'pl_id':'pl301','img':'http://img/301',"
            + "'islearning':2350,'videos':'5','total_videos':'5','have_buy':0}";

    static CourseCenterActivity start(String... hots) {
        Api.ok("api/subject", ("{'hots':[" + String.join(",", hots) + "]}").replace('\'', '"'));
        CourseCenterActivity activity = Robolectric.buildActivity(CourseCenterActivity.class,
                new Intent().putExtra("subject", 7)).setup().get();
        // The fragment and its list are null until the subject answer is handled, so the wait
        // checks them before counting children.
        Api.waitUntil(() -> activity.hotCourseFragment != null && activity.hotCourseFragment.rvHotCourse != null
                && activity.hotCourseFragment.rvHotCourse.getChildCount() == hots.length);
        return activity;
    }

    static RvHotCourseAdapter.ViewHolder row(CourseCenterActivity activity, int position) {
        RecyclerView list = activity.hotCourseFragment.rvHotCourse;
        // Reads the holder of the attached child at that index.
        return (RvHotCourseAdapter.ViewHolder) list.getChildViewHolder(list.getChildAt(position));
    }

    /**
     * A paid row whose videos, total_videos and have_buy vary per test; buyers 986, price 49 and
     * old price 79 are fixed.
     */
    static String paid(String videos, String total, int haveBuy) {
        return "{'id':'102','sid':'4','title':'三角函数','free':false,'pic_url':'','videos':'" + videos
                + "','total_videos':'" + total + "','buyers':986,'price':'49','yprice':'79','have_buy':" + haveBuy + "}";
    }

    @Test
    public void listsHotCoursesAndOpensThem() {
        CourseCenterActivity activity = start(FREE, paid("9", "10", 1));
        // The intent's subject 7 is sent as the subject query parameter.
        assertEquals("7", Api.made("api/subject").get(0).getRequestUrl().queryParameter("subject"));

        RvHotCourseAdapter.ViewHolder free = row(activity, 0);
        assertEquals("集合", free.tvCourseTitle.getText().toString());
        // A free row shows islearning as its count and hides the price, serialized and bought
        // views.
        assertEquals("2350", free.tvHaveSee.getText().toString());
        assertEquals(View.GONE, free.llPriceContainer.getVisibility());
        assertEquals(View.GONE, free.tvSerialized.getVisibility());
        assertEquals(View.GONE, free.tvHaveBuy.getVisibility());
        RvHotCourseAdapter.ViewHolder paid = row(activity, 1);
        // The paid row with 9 of 10 videos and have_buy 1 shows its prices, buyers, the serialized
        // tag and the bought tag.
        assertEquals(View.VISIBLE, paid.llPriceContainer.getVisibility());
        assertEquals("49", paid.tvNowPrice.getText().toString());
        assertEquals("79", paid.tvOldPrice.getText().toString());
        assertEquals("986", paid.tvHaveSee.getText().toString());
        assertEquals(View.VISIBLE, paid.tvSerialized.getVisibility());
        assertEquals(View.VISIBLE, paid.tvHaveBuy.getVisibility());

        ShadowActivity shadow = shadowOf(activity);
        // A free row opens VideoFullActivity directly with its pl_id, its id as shareId, its title
        // and its img as picUrl.
        free.itemView.performClick();
        Intent video = shadow.getNextStartedActivity();
        assertEquals(VideoFullActivity.class.getName(), video.getComponent().getClassName());
        Bundle extras = video.getExtras();
        assertEquals("pl301 301 集合 http://img/301", extras.getString("pl_id") + " " + extras.getString("shareId")
                + " " + extras.getString("title") + " " + extras.getString("picUrl"));
        // A paid row opens VideoDetailActivity for result 5007 with cid and subject_id from its id
        // and sid.
        paid.itemView.performClick();
        ShadowActivity.IntentForResult detail = shadow.getNextStartedActivityForResult();
        assertEquals(5007, detail.requestCode);
        assertEquals(VideoDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals("102 4", detail.intent.getStringExtra("cid") + " " + detail.intent.getStringExtra("subject_id"));

        // A free row bound into the holder that showed the paid row hides both tags.
        activity.hotCourseFragment.rvHotCourse.getAdapter().bindViewHolder(paid, 0);
        assertEquals(View.GONE, paid.tvSerialized.getVisibility());
        assertEquals(View.GONE, paid.tvHaveBuy.getVisibility());
    }

    @Test
    public void serializedWhileVideosMissingAndBoughtOnlyWhenBought() {
        // videos equal to total and videos above total both hide the serialized tag, and have_buy
        // 0 hides the bought tag in each row.
        CourseCenterActivity activity = start(paid("15", "15", 0), paid("10", "9", 0));
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, row(activity, i).tvSerialized.getVisibility());
            assertEquals(View.GONE, row(activity, i).tvHaveBuy.getVisibility());
        }
    }
}
