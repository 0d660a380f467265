/*
 * Drives the discussion-reply screen under Robolectric against canned server answers. start
 * registers a replies answer with a purchase flag and opens the activity, row reads each rendered
 * row's view holder, and tap sends raw touch events so that disabled views respond as they would
 * to a finger. The first test checks how each row is bound and how a like goes to the server and
 * back. The second checks the refusals that come before any like request, and that a recycled row
 * view drops and then regains its deleted-reply styling.
 */
package com.valrira.mchelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;

import com.valrira.mchelp.activity.DiscussDetailActivity;
import com.valrira.mchelp.adapter.DiscussDetailListAdapter;

import java.util.ArrayList;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import utils.DateUtil;

/**
 * The h800dp qualifier gives the list enough height to lay out all three rows as children at once,
 * which start and row rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class DiscussTest extends Api {
    // One plain reply with no like count, one reply to 小林 already liked, one deleted reply.
    static final String ROWS = "[{'id':'7001','nick':'小林','avatar':'','create_time':'1716170400','content':'怎么想到的？',"
            + "'isdel':'0','is_like':'0','level':{'id':'3','name':'学霸'}},"
            + "{'id':'7002','nick':'王老师','avatar':'','create_time':'1716174000','content':'倒推。','isdel':'0',"
            + "'like':'15','is_like':'1','level':{'id':'9','name':'名师'},'to_info':{'nick':'小林'}},"
            + "{'id':'7003','nick':'阿杰','avatar':'','create_time':'1716177600','content':'已删除','isdel':'1',"
            + "'like':'0','is_like':'0','level':{'id':'1','name':'新手'}}]";

    @Before
    public void setUp() throws Exception {
        // As on a phone: in touch mode a list selects no row (a selected row would select its like button).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    static DiscussDetailActivity start(int haveBuy) {
        // Every single quote becomes a double quote, so the reply texts in ROWS must not contain
        // an apostrophe.
        Api.ok("api/discuss/replies", ("{'have_buy':" + haveBuy + ",'data':" + ROWS + "}").replace('\'', '"'));
        DiscussDetailActivity activity = Robolectric.buildActivity(DiscussDetailActivity.class,
                new Intent().putExtra("id", "55")).setup().get();
        // The list builds its row views only after the answer arrives and layout runs, so three
        // children means every reply has been bound.
        Api.waitUntil(() -> activity.lvNormalDiscuss.getChildCount() == 3);
        return activity;
    }

    static DiscussDetailListAdapter.ViewHolder row(DiscussDetailActivity activity, int position) {
        // Child index equals adapter position only while the list is scrolled to the top, as it
        // always is in these tests.
        return (DiscussDetailListAdapter.ViewHolder) activity.lvNormalDiscuss.getChildAt(position).getTag();
    }

    /** A finger tap (down and up), which a disabled view does not turn into a click. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // A view posts its click instead of running it inside ACTION_UP, so the main looper is
        // drained to let the click happen before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsRepliesAndLikesOne() {
        Api.ok("api/discuss/like", "null");
        DiscussDetailActivity activity = start(1);
        assertEquals("55", Api.made("api/discuss/replies").get(0).getRequestUrl().queryParameter("id"));
        assertEquals(3, activity.lvNormalDiscuss.getChildCount());

        DiscussDetailListAdapter.ViewHolder plain = row(activity, 0);
        assertEquals("小林", plain.tvUserName.getText().toString());
        // The level line is built from the level's id and name.
        assertEquals("等级3： 学霸", plain.tvLevel.getText().toString());
        assertEquals(DateUtil.formatTime(1716170400L), plain.tvDiscussTime.getText().toString());
        assertEquals("怎么想到的？", plain.tvContent.getText().toString());
        // The first row has no like field, so its count falls back to "0".
        assertEquals("0", plain.tvCommentLikeNum.getText().toString());
        assertFalse(plain.itvLike.isSelected());
        assertEquals(View.VISIBLE, plain.viewDividerLine.getVisibility());

        DiscussDetailListAdapter.ViewHolder reply = row(activity, 1);
        assertEquals("回复 小林：倒推。", reply.tvContent.getText().toString());
        Spanned text = (Spanned) reply.tvContent.getText();
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        // The colored span runs from index 2 to 6 exclusive: the space, the two-character nick and
        // the full-width colon, but not the reply prefix or the reply text.
        assertEquals(2, text.getSpanStart(span));
        assertEquals(6, text.getSpanEnd(span));
        assertEquals("15", reply.tvCommentLikeNum.getText().toString());
        assertTrue(reply.itvLike.isSelected());
        // The last row has no divider under it, while earlier rows do.
        assertEquals(View.GONE, row(activity, 2).viewDividerLine.getVisibility());

        plain.itvLike.performClick();
        // The like button is disabled as soon as the request goes out and enabled again only once
        // the answer is handled, which blocks a second like while the first is pending.
        assertFalse(plain.itvLike.isEnabled());
        Api.waitUntil(() -> plain.itvLike.isEnabled());
        // The like is sent form-encoded with the row id and like=1, and the shown count then goes
        // from 0 to 1.
        assertEquals("id=7001&like=1", Api.made("api/discuss/like").get(0).getBody().readUtf8());
        assertTrue(plain.itvLike.isSelected());
        assertEquals("1", plain.tvCommentLikeNum.getText().toString());
    }

    @Test
    public void likeNeedsPurchaseAndNoSecondLikeAndDeletedRowsTakeNoTaps() {
        DiscussDetailActivity activity = start(0);
        row(activity, 0).itvLike.performClick();
        assertEquals("您尚未购买此课程，不能进行点赞", ShadowToast.getTextOfLatestToast());
        // Setting the adapter's flag directly lets the already-liked check run without reloading
        // the list.
        activity.adapter.setPurchased(true);
        row(activity, 1).itvLike.performClick();
        assertEquals("您已经点赞此评论，去其他评论看看吧~", ShadowToast.getTextOfLatestToast());
        // settle lets any request started by the two clicks finish, so the empty list proves that
        // neither click reached the server.
        Api.settle();
        assertTrue(Api.made("api/discuss/like").isEmpty());

        List<Integer> taps = new ArrayList<>();
        // The listener receives the adapter position of a tapped row.
        activity.adapter.setListener(taps::add);
        DiscussDetailListAdapter.ViewHolder deleted = row(activity, 2);
        assertEquals(View.GONE, deleted.llInfoContainer.getVisibility());
        assertTrue((deleted.tvContent.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The deleted row ignores the tap; taps is only checked at the end.
        tap(deleted.tvContent);
        // A row view that showed a live reply and is reused for the deleted one, then back.
        View reused = activity.lvNormalDiscuss.getChildAt(0);
        DiscussDetailListAdapter.ViewHolder holder = (DiscussDetailListAdapter.ViewHolder) reused.getTag();
        // Rebinding the live row's view as position 2 must hide the info block, strike through the
        // text and drop tap handling, or state left over from the live reply would show.
        activity.adapter.getView(2, reused, activity.lvNormalDiscuss);
        assertEquals("已删除", holder.tvContent.getText().toString());
        assertEquals(View.GONE, holder.llInfoContainer.getVisibility());
        assertTrue((holder.tvContent.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        tap(holder.tvContent);
        tap(holder.llContainer);
        assertTrue(taps.isEmpty());
        // Binding position 0 back into the same view has to undo every change made for the deleted
        // reply: visibility, strike-through and the tap handling.
        activity.adapter.getView(0, reused, activity.lvNormalDiscuss);
        assertEquals(View.VISIBLE, holder.llInfoContainer.getVisibility());
        assertEquals(0, holder.tvContent.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        tap(holder.tvContent);
        // Only the last tap, on the rebound live row, is reported, with its position 0.
        assertEquals(List.of(0), taps);
    }
}
