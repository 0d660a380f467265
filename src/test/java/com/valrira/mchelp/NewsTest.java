/*
 * Tests the news list screen against canned page answers. The first load asks for page 1 with a
 * page size of 10. Rows show the title, description, a dotted date and a picture, and a tap opens
 * the web screen with that row's link and text. The second test walks the paging rules: refresh
 * replaces the list from page 1, and load-more asks for currentPage plus one and appends. An empty
 * page changes nothing, and nothing is asked after page 10.
 */
package com.valrira.mchelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.mchelp.activity.InfoCenterActivity;
import com.valrira.mchelp.activity.WebDisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends Api {
    static final String PATH = "api/news";

    /** One page answer: current_page and items titled as given; "A" has no picture. */
    static String page(int current, String... titles) {
        StringBuilder items = new StringBuilder();
        for (String t : titles) {
            if (items.length() > 0) items.append(',');
            items.append("{\"title\":\"").append(t).append("\",\"description\":\"d").append(t)
                    .append("\",\"create_time\":\"2020-05-03 10:20:30\",\"image\":\"").append(t.equals("A") ? "" : Api.server.url("pic.png"))
                    .append("\",\"link\":\"http://news.example/").append(t).append("\"}");
        }
        return "{\"current_page\":" + current + ",\"data\":[" + items + "]}";
    }

    /**
     * Returns the page parameter of the i-th recorded request to the news path, counting from 0.
     */
    static String asked(int i) {
        return Api.made(PATH).get(i).getRequestUrl().queryParameter("page");
    }

    @Test
    public void loadShowsRowsAndTapOpensWebPage() {
        Api.ok(PATH, page(1, "A", "B"));
        InfoCenterActivity activity = Robolectric.buildActivity(InfoCenterActivity.class).setup().get();
        RecyclerView rv = activity.rvInfoCenter;
        Api.waitUntil(() -> rv.getChildCount() == 2);
        assertEquals("1", asked(0));
        assertEquals("10", Api.made(PATH).get(0).getRequestUrl().queryParameter("page_size"));
        assertFalse(activity.loadWindow.isShowing());
        View row = rv.getChildAt(1);
        assertEquals("B", ((TextView) row.findViewById(R.id.tv_info_name)).getText().toString());
        assertEquals("dB", ((TextView) row.findViewById(R.id.tv_info_description)).getText().toString());
        // The create_time is shown as year, month and day joined by dots, and the time of day is
        // dropped.
        assertEquals("2020.05.03", ((TextView) row.findViewById(R.id.tv_info_time)).getText().toString());
        Api.waitUntil(() -> !Api.made("pic.png").isEmpty());
        // Row 0 is item A, whose image is empty, yet its picture view still holds a drawable once
        // the server picture has been fetched.
        assertNotNull(((ImageView) rv.getChildAt(0).findViewById(R.id.iv_info_pic)).getDrawable());

        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        // A down and an up at the same point inside row 1, 50 ms apart, are sent to the
        // RecyclerView itself and count as a tap on that row.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDisActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://news.example/B", intent.getStringExtra("jump_url"));
        assertEquals("dB", intent.getStringExtra("description"));
        assertEquals(Api.server.url("pic.png").toString(), intent.getStringExtra("image_url"));
        assertEquals("info_type", intent.getStringExtra("jump_type"));

        // The web screen built from that same intent shows the row's title and loads jump_url in
        // its WebView.
        WebDisActivity web = Robolectric.buildActivity(WebDisActivity.class, intent).setup().get();
        assertEquals("B", web.tvTitle.getText().toString());
        assertEquals("http://news.example/B", shadowOf(web.wvContent).getLastLoadedUrl());
    }

    @Test
    public void refreshReplacesLoadMoreAppendsAndStopsAtPageTen() {
        Api.ok(PATH, page(1, "A", "B"));
        InfoCenterActivity activity = Robolectric.buildActivity(InfoCenterActivity.class).setup().get();
        Api.waitUntil(() -> activity.infoListAdapter.getItemCount() == 2);

        Api.ok(PATH, page(2, "C"));
        activity.onLoadMore();
        Api.waitUntil(() -> activity.infoListAdapter.getItemCount() == 3);
        assertEquals("2", asked(1));
        assertEquals("C", activity.newsList.get(2).getTitle());

        Api.ok(PATH, page(1, "D"));
        activity.onRefresh();
        Api.waitUntil(() -> activity.infoListAdapter.getItemCount() == 1);
        assertEquals("1", asked(2));
        assertEquals("D", activity.newsList.get(0).getTitle());

        // An empty page changes neither the list nor the page count.
        Api.ok(PATH, page(7));
        activity.onLoadMore();
        // Waiting for the fourth request and then settling lets the empty answer be handled before
        // the checks. It asked for page 2 (currentPage 1 plus one), and currentPage stays 1 even
        // though the answer said 7.
        Api.waitUntil(() -> Api.made(PATH).size() == 4);
        Api.settle();
        assertEquals("2", asked(3));
        assertEquals(1, activity.infoListAdapter.getItemCount());
        assertEquals(1, activity.currentPage);

        // The next page follows the server's current_page; page 10 is the last one asked for.
        Api.ok(PATH, page(9, "E"));
        activity.onLoadMore();
        // This request still asks for page 2, but the answer's current_page of 9 becomes
        // currentPage, and E is appended after D.
        Api.waitUntil(() -> activity.currentPage == 9);
        Api.ok(PATH, page(10, "F"));
        activity.onLoadMore();
        Api.waitUntil(() -> activity.infoListAdapter.getItemCount() == 3);
        // After page 9 the sixth request asks for 10, and F becomes the third item.
        assertEquals("10", asked(5));
        assertEquals("F", activity.newsList.get(2).getTitle());
        assertNull(ShadowToast.getTextOfLatestToast());
        // With currentPage at 10, no request is made: the count stays at 6 and only the no-more
        // toast appears.
        activity.onLoadMore();
        Api.settle();
        assertEquals(6, Api.made(PATH).size());
        assertEquals("已无更多", ShadowToast.getTextOfLatestToast());
    }
}
