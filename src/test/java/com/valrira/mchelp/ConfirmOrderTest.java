/*
 * Tests ConfirmOrderActivity against the mock server: open answers api/order/info with an order
 * from info, starts the activity with id 1001 and an optional type, waits for the loading window
 * to close and takes the list's last row as the footer with the payment controls. The tests follow
 * how the shown price reacts to coins, coupon and payment method, what api/order/pay receives,
 * where each success leads, and the coupon picker's round trip.
 */
package com.valrira.mchelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.valrira.mchelp.activity.ConfirmOrderActivity;
import com.valrira.mchelp.activity.MyCouponNoDisActivity;
import com.valrira.mchelp.activity.MyCourseActivity;
import com.valrira.mchelp.activity.MyOndemandListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import bus.BusListener;
import bus.MessageBus;
import event.CourseSelection;
import okhttp3.mockwebserver.RecordedRequest;
import prefs.SpUtil;

/**
 * Confirming an order (ConfirmOrderActivity, started with id and type as OrderFragment's 再次购买 does)
 * and the coupon picker it opens (MyCouponNoDisActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest extends Api {
    /**
     * Two chapters priced 49 and 20 with empty package and video lists; the single quotes become
     * double quotes in info.
     */
    static final String CHAPTERS = "'chapters':[{'sid':'3','mid':'31','name':'三角函数','is_package':0,'price':'49'},"
            + "{'sid':'5','mid':'51','name':'数列','is_package':0,'price':'20'}],'packages':[],'videos':[]";
    /**
     * One type 1 coupon worth 10, which the tests expect to be preselected.
     */
    static final String TEN = "[{'ut_id':'1','val':'10','type':1,'name':'新人券'}]";

    ConfirmOrderActivity a;
    /**
     * The last list row, holding the coupon, coin switch, payment choice and pay amount views.
     */
    View footer;

    /**
     * Builds the order JSON with single quotes and swaps them all for double quotes, so no value
     * may contain an apostrophe.
     */
    static String info(String coins, String amount, String goods, String tickets) {
        return ("{'order':{'id':'1001','coins':'" + coins + "','amount':'" + amount + "'}," + goods
                + ",'tickets':" + tickets + "}").replace('\'', '"');
    }

    void open(String type, String info) {
        Api.ok("api/order/info", info);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class);
        intent.putExtra("id", "1001");
        // A null type leaves the extra out, which is how a plain confirmation is opened.
        if (type != null) intent.putExtra("type", type);
        a = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // The loading window closes once the info answer is handled, so the price views are filled
        // after this.
        Api.waitUntil(() -> !a.loadWindow.isShowing());
        ListAdapter list = a.lvConfirmorder.getAdapter();
        // The goods rows come before the footer, so the count minus one is the number of goods.
        footer = list.getView(list.getCount() - 1, null, a.lvConfirmorder);
    }

    String text(int id) {
        return ((TextView) footer.findViewById(id)).getText().toString();
    }

    void click(int id) {
        footer.findViewById(id).performClick();
    }

    String price() {
        return a.tvPrice.getText().toString();
    }

    /**
     * The recorded body is an okio Buffer that readUtf8 empties, so each request's body can be
     * read only once.
     */
    String lastBody(String path) {
        List<RecordedRequest> made = Api.made(path);
        return made.get(made.size() - 1).getBody().readUtf8();
    }

    /** Confirms in the coin dialog after 提交订单 and waits for the answer. */
    void payWithCoins(String expectedInDialog) {
        // With coins covering the price, submitting shows a confirm dialog whose tv_paynum holds
        // the coins to spend; btn_sure posts the order.
        a.tvSubmitOrder.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(expectedInDialog, ((TextView) dialog.findViewById(R.id.tv_paynum)).getText().toString());
        dialog.findViewById(R.id.btn_sure).performClick();
        // A successful pay finishes the activity, which is what the wait watches for.
        Api.waitUntil(() -> a.isFinishing());
    }

    @Test
    public void balancePaidOrderOpensMyCourses() {
        // Collects CourseSelection messages posted on the bus; unregistered in finally so other
        // tests never see this listener.
        List<CourseSelection> posted = new ArrayList<>();
        BusListener<CourseSelection> listener = msg -> posted.add(msg.data);
        MessageBus.getDefault().register(listener, CourseSelection.class);
        try {
            open(null, info("100", "49", CHAPTERS, TEN));
            assertEquals("1", Api.made("api/order/info").get(0).getRequestUrl().queryParameter("tickets"));
            assertEquals(2, a.lvConfirmorder.getAdapter().getCount() - 1);
            // Coins 100 cover 49 minus the 10 coupon, so the price is 39 in coins and 0 is left
            // for third-party payment.
            assertEquals("39超级币", price());
            assertEquals("0", text(R.id.tv_paynum));
            Api.ok("api/order/pay", "null");
            payWithCoins("39");

            // use_coin=1 and the preselected ut_id=1 are posted with the order id, and the 39
            // coins are saved under finalPayNum.
            assertEquals("id=1001&use_coin=1&ut_id=1", lastBody("api/order/pay"));
            assertEquals(39, SpUtil.getInt(a, "finalPayNum"));
            assertEquals("购买成功!", ShadowToast.getTextOfLatestToast());
            // The courses screen opens on tab 1 at the first chapter's sid 3 and mid 31.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra("TabFragment", 0));
            assertEquals(3, next.getIntExtra("subject", 0));
            assertEquals(31, next.getIntExtra("module", 0));
            assertTrue(next.getBooleanExtra("needSelect", false));
            assertEquals(1, posted.size());
            // The posted selection lists the chapters' mids in reverse, 51 then 31, without
            // needUpdate.
            assertEquals(Arrays.asList(51, 31), posted.get(0).getModuleIds());
            assertFalse(posted.get(0).isNeedUpdate());
        } finally {
            MessageBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void successRoutesByTypeForPackagesAndVideos() {
        String pack = "'chapters':[],'packages':[{'name':'全科','is_package':1,'validity':'两年','price':'49'}],'videos':[]";
        // Set once; this pay answer serves all three opens, since answers are cleared only between
        // tests.
        Api.ok("api/order/pay", "null");
        open("web", info("100", "49", pack, "[]"));
        assertEquals("两年有效期", text(R.id.tv_expire_day));
        payWithCoins("49");
        // With type web, success sets result code 30 and starts nothing; the package row showed
        // its validity with 有效期 appended.
        assertEquals(30, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getNextStartedActivity());

        String video = "'chapters':[],'packages':[],'videos':[{'name':'函数精讲','is_package':2,'price':9}]";
        open("onDemand", info("100", "9", video, "[]"));
        assertEquals(1, a.lvConfirmorder.getAdapter().getCount() - 1);
        assertEquals("一天有效期", text(R.id.tv_expire_day));
        payWithCoins("9");
        // The is_package 2 video reads 一天有效期; onDemand and goOndemandList both end with result
        // 5015, and only goOndemandList also opens MyOndemandListActivity.
        assertEquals(5015, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getNextStartedActivity());

        open("goOndemandList", info("100", "9", video, "[]"));
        payWithCoins("9");
        assertEquals(5015, shadowOf(a).getResultCode());
        assertEquals(MyOndemandListActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void priceAndCouponPreselection() {
        // The highest of types 1 and 6 is taken; a higher type 3 is not.
        open(null, info("30", "100", CHAPTERS,
                "[{'ut_id':'1','val':'5','type':1},{'ut_id':'3','val':'10','type':3},{'ut_id':'6','val':'8','type':6}]"));
        // Types 1 and 6 qualify and 8 beats 5; 100 minus 8 minus the 30 coins is 62, all of it
        // left for third-party payment since the coins fall short.
        assertEquals("立减8元", text(R.id.tv_coupon_value));
        assertEquals("62元", price());
        assertEquals("62", text(R.id.tv_paynum));
        assertEquals("30", text(R.id.tv_havecoin));
        // Back sets result 1210 with the order id and finishes.
        a.onBackPressed();
        assertEquals(1210, shadowOf(a).getResultCode());
        assertEquals("1001", shadowOf(a).getResultIntent().getStringExtra("id"));
        assertTrue(a.isFinishing());

        // A type 3 coupon alone is not preselected: the prompt shows and only the 30 coins come
        // off 100; with no coupons the text is 无可用优惠券 and the price the same 70.
        open(null, info("30", "100", CHAPTERS, "[{'ut_id':'3','val':'10','type':3}]"));
        assertEquals("您有优惠券可以使用", text(R.id.tv_coupon_value));
        assertEquals("70元", price());

        open(null, info("30", "100", CHAPTERS, "[]"));
        assertEquals("无可用优惠券", text(R.id.tv_coupon_value));
        assertEquals("70元", price());
    }

    @Test
    public void coinSwitch() {
        // 100 minus the 10 coupon minus 30 coins is 60; switching coins off gives 90, back on 60
        // again.
        open(null, info("30", "100", CHAPTERS, TEN));
        assertEquals("60元", price());
        click(R.id.sb_net_set);
        assertEquals("90元", price());
        assertEquals("90", text(R.id.tv_paynum));
        click(R.id.sb_net_set);
        assertEquals("60元", price());

        open(null, info("100", "49", CHAPTERS, TEN));
        // With coins covering everything, choosing Alipay is refused by toast and the coins stay
        // on.
        click(R.id.layout_alipay);
        assertEquals("您的账户余额足够支付，若需第三方支付，请先关闭超级币支付", ShadowToast.getTextOfLatestToast());
        click(R.id.sb_net_set);
        // Coins off: 49 minus 10 is 39 in yuan; on again: 39 in coins with 0 to pay otherwise.
        assertEquals("39元", price());
        click(R.id.sb_net_set);
        assertEquals("39超级币", price());
        assertEquals("0", text(R.id.tv_paynum));
        // Coins off: no confirm dialog, the order is posted without coins.
        click(R.id.sb_net_set);
        // After code 50001 the activity requests api/pay/alipay, which the wait watches for; the
        // order went out with use_coin=0 and the coupon still attached.
        Api.error("api/order/pay", 50001, "需要支付");
        a.tvSubmitOrder.performClick();
        Api.waitUntil(() -> Api.made("api/pay/alipay").size() == 1);
        assertEquals("id=1001&use_coin=0&ut_id=1", lastBody("api/order/pay"));
    }

    @Test
    public void submitWithNoOrderLoadedDoesNothing() {
        Api.error("api/order/info", 1, "订单不存在");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("id", "1001");
        a = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // The info error is toasted, leaving no order loaded.
        Api.waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Submit is pressed through a down and up touch pair at (1,1) rather than performClick.
        HomeTest.touch(a.tvSubmitOrder, MotionEvent.ACTION_DOWN, 1, 1);
        HomeTest.touch(a.tvSubmitOrder, MotionEvent.ACTION_UP, 1, 1);
        // settle waits out any pay request before checking that none was made and the activity
        // stays open.
        Api.settle();
        assertFalse(a.isFinishing());
        assertTrue(Api.made("api/order/pay").isEmpty());
    }

    @Test
    public void thirdPartyPaymentsEndUnpaid() {
        open("web", info("30", "100", CHAPTERS, TEN));
        // An ordinary error code is toasted and goes no further than api/order/pay.
        Api.error("api/order/pay", 40010, "订单已关闭");
        a.tvSubmitOrder.performClick();
        Api.waitUntil(() -> "订单已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Api.made("api/pay/alipay").isEmpty());

        Api.error("api/order/pay", 50001, "需要支付");
        // After 50001 the activity fetches Alipay parameters by order id; the payment ends
        // unfinished, so it toasts 支付失败支付未完成 and stays open.
        Api.ok("api/pay/alipay", "{\"partner\":\"p\",\"out_trade_no\":\"1001\",\"sign\":\"a b\"}");
        a.tvSubmitOrder.performClick();
        Api.waitUntil(() -> "支付失败支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("id=1001&use_coin=1&ut_id=1", lastBody("api/order/pay"));
        assertEquals("1001", Api.made("api/pay/alipay").get(0).getRequestUrl().queryParameter("id"));
        assertFalse(a.isFinishing());

        // layout_wechatpay is refused by toast before anything is posted: api/order/pay keeps only
        // its two earlier requests and the loading window is closed.
        click(R.id.layout_wechatpay);
        a.tvSubmitOrder.performClick();
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        Api.settle();
        assertEquals(2, Api.made("api/order/pay").size());
        assertFalse(a.loadWindow.isShowing());
    }

    @Test
    public void smsPaymentRequestsAndVerifiesCode() {
        open(null, info("30", "100", CHAPTERS, TEN));
        // Choosing layout_dianxinpay sets the price to 20, empties the coupon text and turns the
        // coin switch off.
        click(R.id.layout_dianxinpay);
        assertEquals("20元", price());
        assertEquals("", text(R.id.tv_coupon_value));
        assertFalse(((android.widget.CompoundButton) footer.findViewById(R.id.sb_net_set)).isChecked());
        // The coupon row is refused with a toast and no picker starts.
        click(R.id.layout_coupon);
        assertEquals("电信支付无法使用优惠券", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // A failed sms request is toasted; a successful one toasts at once and then shows a dialog
        // with an et_sms field.
        Api.error("api/pay/dianxin/sms", 1, "忙");
        a.tvSubmitOrder.performClick();
        Api.waitUntil(() -> "验证码发送异常".equals(ShadowToast.getTextOfLatestToast()));
        Api.ok("api/pay/dianxin/sms", "null");
        a.tvSubmitOrder.performClick();
        assertEquals("验证码已发送，请注意查收！", ShadowToast.getTextOfLatestToast());
        Api.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.et_sms) != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The second sms request carries the order id, and api/order/pay is never called on this
        // path.
        assertEquals("1001", Api.made("api/pay/dianxin/sms").get(1).getRequestUrl().queryParameter("id"));
        assertTrue(Api.made("api/order/pay").isEmpty());

        ((EditText) dialog.findViewById(R.id.et_sms)).setText("1234");
        // A failed verify keeps the dialog open; a successful one closes it, toasts that the order
        // is processing and posts the typed code with the order id.
        Api.error("api/pay/dianxin/verify", 1, "错误");
        dialog.findViewById(R.id.btn_sure).performClick();
        Api.waitUntil(() -> "验证码验证失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        Api.ok("api/pay/dianxin/verify", "null");
        dialog.findViewById(R.id.btn_sure).performClick();
        Api.waitUntil(() -> !dialog.isShowing());
        assertEquals("订单正在处理，稍后前往我的课程学习！", ShadowToast.getTextOfLatestToast());
        assertEquals("id=1001&code=1234", lastBody("api/pay/dianxin/verify"));

        // Leaving SMS for Alipay restores the total minus the coupon; turning coins on leaves it too.
        click(R.id.layout_alipay);
        // Coins are still off after sms, so Alipay shows 100 minus 10 is 90.
        assertEquals("90元", price());
        assertEquals("立减10元", text(R.id.tv_coupon_value));
        click(R.id.layout_dianxinpay);
        click(R.id.sb_net_set);
        // With coins on, 100 minus 10 minus 30 is 60 and the coupon text is back.
        assertEquals("60元", price());
        assertEquals("立减10元", text(R.id.tv_coupon_value));
    }

    @Test
    public void couponPickerAnswerSetsPrice() {
        open(null, info("30", "100", CHAPTERS, "[{'ut_id':'1','val':'10','type':1,'name':'新人券'},"
                + "{'ut_id':'2','val':'20','type':3,'name':'课程券'}]"));
        assertEquals("60元", price());
        click(R.id.layout_coupon);
        // The picker is started for request code 16 with the order id as an int and inWay 1.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(16, pick.requestCode);
        assertEquals(1001, pick.intent.getIntExtra("orderId", 0));
        assertEquals(1, pick.intent.getIntExtra("inWay", 0));

        // Built from that same intent, the picker loads the order's coupons from api/order/info by
        // id.
        MyCouponNoDisActivity picker = Robolectric.buildActivity(MyCouponNoDisActivity.class, pick.intent).setup().get();
        Api.waitUntil(() -> picker.adapter != null);
        assertEquals("1001", Api.made("api/order/info").get(1).getRequestUrl().queryParameter("id"));
        assertEquals(2, picker.lvCoupon.getAdapter().getCount());
        // Position 1 is the second coupon, ut_id 2 worth 20, though its type 3 kept it from being
        // preselected.
        picker.lvCoupon.performItemClick(null, 1, 1);
        picker.tvConfirm.performClick();
        // Confirming answers with result 16, the chosen ut_id as checkedId and its value, both as
        // strings.
        assertEquals(16, shadowOf(picker).getResultCode());
        Intent answer = shadowOf(picker).getResultIntent();
        assertEquals("2", answer.getStringExtra("checkedId"));
        assertEquals("20", answer.getStringExtra("value"));
        Intent twenty = answer;
        shadowOf(a).receiveResult(pick.intent, 16, twenty);
        // Paying the rest by Alipay, the coins in use are taken off the recomputed price too.
        assertEquals("立减20元", text(R.id.tv_coupon_value));
        assertEquals("50元", price());

        MyCouponNoDisActivity none = Robolectric.buildActivity(MyCouponNoDisActivity.class, pick.intent).setup().get();
        Api.waitUntil(() -> none.adapter != null);
        // Confirming with nothing chosen answers an empty checkedId and value 0, shown as 暂不使用优惠券
        // with 100 minus 30 is 70.
        none.tvConfirm.performClick();
        answer = shadowOf(none).getResultIntent();
        assertEquals("", answer.getStringExtra("checkedId"));
        assertEquals("0", answer.getStringExtra("value"));
        shadowOf(a).receiveResult(pick.intent, 16, answer);
        assertEquals("暂不使用优惠券", text(R.id.tv_coupon_value));
        assertEquals("70元", price());
        // A coupon picked with coins off still counts once they are turned on.
        click(R.id.sb_net_set);
        // Coins off then the 20 coupon: 100 minus 20 is 80; coins on again: 50.
        shadowOf(a).receiveResult(pick.intent, 16, twenty);
        assertEquals("80元", price());
        click(R.id.sb_net_set);
        assertEquals("50元", price());

        Api.ok("api/order/pay", "null");
        // Coins don't cover 50 here, so submit posts the order without the coin dialog, and the ok
        // answer finishes the activity with ut_id=2.
        a.tvSubmitOrder.performClick();
        Api.waitUntil(() -> a.isFinishing());
        assertEquals("id=1001&use_coin=1&ut_id=2", lastBody("api/order/pay"));
    }
}
