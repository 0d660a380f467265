/*
 * Tests the order list, where OrderListActivity holds one OrderFragment per order type, and each
 * fragment asks api/orders with its type and page and fills RvOrderAdapter. Row actions depend on
 * status: 0 can be cancelled, 1 has none, 2 can be deleted or bought again, and 3 can have its
 * refund cancelled. Each action posts the order id and then asks for the list again from page 1.
 * listed counts list requests per type to prove those reloads, and row lays the list out so that
 * view holders exist.
 */
package com.valrira.mchelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrira.mchelp.activity.ConfirmOrderActivity;
import com.valrira.mchelp.activity.OrderListActivity;
import com.valrira.mchelp.adapter.RvOrderAdapter;
import com.valrira.mchelp.fragment.OrderFragment;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends Api {
    /**
     * Four orders with ids 7 to 10 and statuses 0 to 3, so the row at position p has status p.
     */
    static final String ROWS = "[{\"id\":\"7\",\"status\":0,\"title\":\"A\",\"price\":\"9\"},"
            + "{\"id\":\"8\",\"status\":1,\"title\":\"B\",\"price\":\"9\"},"
            + "{\"id\":\"9\",\"status\":2,\"title\":\"C\",\"price\":\"9\"},"
            + "{\"id\":\"10\",\"status\":3,\"title\":\"D\",\"price\":\"9\"}]";
    OrderListActivity activity;
    OrderFragment fragment;

    void open() {
        activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        fragment = (OrderFragment) activity.fragments.get(0);
        // Waits for the first load to end, meaning the adapter is set and the loading window is
        // hidden.
        Api.waitUntil(() -> fragment.adapter != null && !fragment.loadWindow.isShowing());
    }

    /** The requests for the order list of one type, oldest first. */
    static List<RecordedRequest> listed(int type) {
        List<RecordedRequest> list = Api.made("api/orders");
        // Keeps only requests whose type query parameter equals type; a request with no type
        // parameter is dropped as well.
        list.removeIf(r -> !String.valueOf(type).equals(r.getRequestUrl().queryParameter("type")));
        return list;
    }

    RvOrderAdapter.ViewHolder row(int position) {
        RecyclerView rv = fragment.rvFragmentOrder;
        // Measures and lays out the RecyclerView at exactly 1080 by 4000 before the lookup,
        // because findViewHolderForAdapterPosition only finds rows that have been laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return (RvOrderAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsOrdersAndCancelReloadsThroughHost() {
        Api.ok("api/orders", ROWS);
        open();
        // Tab 0 asks for type 0 first, starting at page 1.
        assertEquals("1", listed(0).get(0).getRequestUrl().queryParameter("page"));
        assertEquals(4, fragment.adapter.getItemCount());
        assertEquals(View.GONE, fragment.layoutBlank.getVisibility());
        RvOrderAdapter.ViewHolder unpaid = row(0);
        assertEquals("取消订单", unpaid.tvAction1.getText().toString());
        assertEquals(View.GONE, unpaid.tvAction2.getVisibility());

        Api.ok("api/order/cancel", "null");
        unpaid.tvAction1.performClick();
        // The cancel posts id=7 as its body and is followed by a second type 0 list request, again
        // for page 1.
        Api.waitUntil(() -> listed(0).size() == 2);
        assertEquals("id=7", Api.made("api/order/cancel").get(0).getBody().readUtf8());
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", listed(0).get(1).getRequestUrl().queryParameter("page"));
        Api.waitUntil(() -> !fragment.loadWindow.isShowing());
    }

    @Test
    public void eachRowOffersItsActionsAndRebuyOpensConfirmOrder() {
        Api.ok("api/orders", ROWS);
        open();
        // Status 1 shows neither action.
        assertEquals(View.GONE, row(1).tvAction1.getVisibility());
        assertEquals(View.GONE, row(1).tvAction2.getVisibility());
        RvOrderAdapter.ViewHolder cancelled = row(2);
        assertEquals("删除订单", cancelled.tvAction1.getText().toString());
        assertEquals("再次购买", cancelled.tvAction2.getText().toString());
        RvOrderAdapter.ViewHolder refunding = row(3);
        assertEquals("取消退款", refunding.tvAction1.getText().toString());
        assertEquals(View.GONE, refunding.tvAction2.getVisibility());

        Api.ok("api/order/delete", "null");
        cancelled.tvAction1.performClick();
        // Delete posts id=9 and reloads. Each reload gets ROWS again, so rows 2 and 3 are still
        // there for the next clicks, which look their holders up anew.
        Api.waitUntil(() -> listed(0).size() == 2);
        assertEquals("id=9", Api.made("api/order/delete").get(0).getBody().readUtf8());

        Api.ok("api/order/refund/cancel", "null");
        row(3).tvAction1.performClick();
        Api.waitUntil(() -> listed(0).size() == 3);
        assertEquals("id=10", Api.made("api/order/refund/cancel").get(0).getBody().readUtf8());

        Api.ok("api/order/rebuy", "null");
        row(2).tvAction2.performClick();
        Api.waitUntil(() -> listed(0).size() == 4);
        assertEquals("id=9", Api.made("api/order/rebuy").get(0).getBody().readUtf8());
        // Rebuy posts id=9, reloads, and starts ConfirmOrderActivity for a result with request
        // code 5006 and the order id in the extra "id".
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5006, started.requestCode);
        Intent intent = started.intent;
        assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("9", intent.getStringExtra("id"));
    }

    @Test
    public void refreshReplacesLoadMoreAppendsEmptyShowsBlank() {
        Api.ok("api/orders", ROWS);
        open();
        Api.ok("api/orders", "[{\"id\":\"11\",\"status\":1,\"title\":\"E\",\"price\":\"1\"}]");
        fragment.onLoadMore();
        Api.waitUntil(() -> fragment.adapter.getItemCount() == 5);
        // Load-more asks for page 2 and appends the new order after the four, at index 4.
        assertEquals("2", listed(0).get(1).getRequestUrl().queryParameter("page"));
        assertEquals("11", fragment.adapter.getDataList().get(4).getId());

        Api.ok("api/orders", "[]");
        fragment.onLoadMore();
        Api.waitUntil(() -> listed(0).size() == 3);
        Api.settle();
        // An empty page leaves the five rows in place and keeps the blank layout hidden.
        assertEquals(5, fragment.adapter.getItemCount());
        assertEquals(View.GONE, fragment.layoutBlank.getVisibility());

        Api.ok("api/orders", "[{\"id\":\"12\",\"status\":1,\"title\":\"F\",\"price\":\"1\"}]");
        fragment.onRefresh();
        Api.waitUntil(() -> fragment.adapter.getItemCount() == 1);
        // Refresh goes back to page 1 (the fourth type 0 request) and replaces the list with the
        // one new row.
        assertEquals("1", listed(0).get(3).getRequestUrl().queryParameter("page"));

        Api.ok("api/orders", "[]");
        fragment.onRefresh();
        // An empty refresh clears the list and shows the blank layout with the text for type 0.
        Api.waitUntil(() -> fragment.layoutBlank.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.adapter.getItemCount());
        assertEquals("居然空空的，快去下单吧", fragment.tvBlankDes.getText().toString());

        // Switching the pager to tab 3 without animation makes that fragment load with the same
        // empty answer. Its layoutBlank may still be null when the wait starts, so the wait checks
        // for null first. The tab then shows its own blank text after exactly one type 3 request.
        activity.vpOrder.setCurrentItem(3, false);
        OrderFragment cancelledTab = (OrderFragment) activity.fragments.get(3);
        Api.waitUntil(() -> cancelledTab.layoutBlank != null
                && cancelledTab.layoutBlank.getVisibility() == View.VISIBLE);
        assertEquals("您没有取消的订单哦", cancelledTab.tvBlankDes.getText().toString());
        assertEquals(1, listed(3).size());
    }

    @Test
    public void errorsHideTheWindowAndShowTheServerMessage() {
        Api.error("api/orders", 1, "忙");
        open();
        // A failed first load still leaves an adapter, with no rows.
        assertEquals(0, fragment.adapter.getItemCount());

        Api.ok("api/orders", ROWS);
        fragment.onRefresh();
        Api.waitUntil(() -> fragment.adapter.getItemCount() == 4);
        Api.error("api/order/cancel", 1, "订单已支付");
        row(0).tvAction1.performClick();
        Api.waitUntil(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
        // A failed cancel toasts the server's message and hides the loading window. After settling
        // there are still only two list requests, so a failed action triggers no reload.
        assertFalse(fragment.loadWindow.isShowing());
        Api.settle();
        assertEquals(2, listed(0).size());

        // A failed load-more asks for the same page next time.
        Api.error("api/orders", 1, "忙");
        fragment.onLoadMore();
        // The failed load-more asks for page 2; the next successful one asks for page 2 again and
        // appends, giving five rows.
        Api.waitUntil(() -> listed(0).size() == 3);
        Api.settle();
        Api.ok("api/orders", "[{\"id\":\"11\",\"status\":1,\"title\":\"E\",\"price\":\"1\"}]");
        fragment.onLoadMore();
        Api.waitUntil(() -> fragment.adapter.getItemCount() == 5);
        assertEquals("2", listed(0).get(3).getRequestUrl().queryParameter("page"));
    }
}
