/*
 * Drives MainActivity's membership tab against canned Api answers through three cases: buying with
 * an SMS code, a member who has already bought, and failures at the order, SMS and verify steps.
 * Each test builds the activity, taps the third tab and waits until the phone number has loaded
 * and exactly one purchase check has been made. It then works the purchase dialog through its view
 * ids and checks the toasts, the button text and the recorded request bodies.
 */
package com.valrira.mchelp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrira.mchelp.activity.MainActivity;
import com.valrira.mchelp.activity.MyCourseActivity;
import com.valrira.mchelp.fragment.PackageListFragment;
import com.valrira.mchelp.fragment.VipFragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipTest extends Api {
    MainActivity main;
    VipFragment vip;

    @Before
    public void setUp() throws Exception {
        // A static field keeps its value between tests in one run, so it is reset before each
        // test.
        PackageListFragment.instance = null;
        // These are the default answers; a test that needs another answer replaces it with Api.ok
        // or Api.error before the request is made.
        Api.ok("api/personal", "{\"phone\":\"13800138000\",\"unread\":0}");
        Api.ok("api/package/isbuy", "{\"has_bought\":0}");
        Api.ok("api/order/submit", "{\"id\":1005}");
        Api.ok("api/pay/dianxin/sms", "{}");
        Api.ok("api/pay/dianxin/verify", "{}");
    }

    void openVipTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabs[2].performClick();
        vip = (VipFragment) main.fragments[2];
        // Waiting for exactly one isbuy request also means that a later get(0) reads this check.
        Api.waitUntil(() -> vip.phone.length() > 0 && Api.made("api/package/isbuy").size() == 1);
        Api.settle();
    }

    View inDialog(int id) {
        return vip.dialog.findViewById(id);
    }

    void assertOpensMyCourse() {
        // This button text shows that the purchase is recorded as bought. Tapping the button must
        // then start MyCourseActivity, which is read from Robolectric's record of started
        // activities.
        assertEquals("您已订购会员，去学习吧", vip.btnVip.getText().toString());
        vip.btnVip.performClick();
        assertEquals(MyCourseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buysMembershipWithSmsCode() {
        openVipTab();
        // 354 is the package that is checked here and ordered below.
        assertEquals("354", Api.made("api/package/isbuy").get(0).getRequestUrl().queryParameter("id"));
        vip.btnVip.performClick();
        assertEquals("手机号码：13800138000", ((TextView) inDialog(R.id.tv_phone)).getText().toString());
        // The first confirm swaps the dialog's middle part for the code input, then places the
        // order and asks for the SMS code.
        inDialog(R.id.tv_confirm).performClick();
        assertEquals(View.VISIBLE, inDialog(R.id.ll_input).getVisibility());
        assertEquals(View.GONE, inDialog(R.id.rl_middle).getVisibility());
        Api.waitUntil(() -> "验证码已发送，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        // The order names only package 354, with empty chapters and videos. The SMS request then
        // carries order id 1005 from the submit answer.
        assertEquals("chapters=&packages=354&videos=", Api.made("api/order/submit").get(0).getBody().readUtf8());
        assertEquals("1005", Api.made("api/pay/dianxin/sms").get(0).getRequestUrl().queryParameter("id"));

        ((EditText) inDialog(R.id.et_sms)).setText("4321");
        // With a code entered, the second confirm sends it for verification instead of ordering
        // again.
        inDialog(R.id.tv_confirm).performClick();
        Api.waitUntil(() -> !vip.dialog.isShowing());
        assertEquals("id=1005&code=4321", Api.made("api/pay/dianxin/verify").get(0).getBody().readUtf8());
        // Still one order: the verify step didn't submit a second one.
        assertEquals(1, Api.made("api/order/submit").size());
        assertEquals("订单正在处理，稍后前往我的课程学习！", ShadowToast.getTextOfLatestToast());
        assertOpensMyCourse();
    }

    @Test
    public void boughtMemberGoesToCourses() {
        // Set before the tab opens, so the first purchase check already answers has_bought 1.
        Api.ok("api/package/isbuy", "{\"has_bought\":1}");
        openVipTab();
        assertOpensMyCourse();
        // The button leads straight to the courses, so no purchase dialog is ever made.
        assertNull(vip.dialog);
    }

    @Test
    public void failedStepsKeepDialogOpen() {
        // The order fails with code 1, and its message is expected as the toast.
        Api.error("api/order/submit", 1, "下单失败");
        openVipTab();
        vip.btnVip.performClick();
        inDialog(R.id.tv_confirm).performClick();
        Api.waitUntil(() -> "下单失败".equals(ShadowToast.getTextOfLatestToast()));
        Api.settle();
        // A failed order stops before the SMS step.
        assertTrue(Api.made("api/pay/dianxin/sms").isEmpty());
        inDialog(R.id.tv_cancel).performClick();
        assertFalse(vip.dialog.isShowing());

        // Second round: the order now succeeds with id 1006, but the SMS and verify steps both
        // fail.
        Api.ok("api/order/submit", "{\"id\":1006}");
        Api.error("api/pay/dianxin/sms", 1, "x");
        Api.error("api/pay/dianxin/verify", 1, "x");
        vip.btnVip.performClick();
        inDialog(R.id.tv_confirm).performClick();
        Api.waitUntil(() -> "验证码发送异常".equals(ShadowToast.getTextOfLatestToast()));
        // Even after the SMS step failed, another confirm still sends a verify request for the new
        // order.
        inDialog(R.id.tv_confirm).performClick();
        Api.waitUntil(() -> "验证码验证失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Api.made("api/pay/dianxin/verify").get(0).getBody().readUtf8().startsWith("id=1006&"));
        assertTrue(vip.dialog.isShowing());
        // After the failed verify, the dialog stays open and the button still offers to buy, since
        // nothing was bought.
        assertEquals("￥20/月 立即订购", vip.btnVip.getText().toString());
        inDialog(R.id.tv_cancel).performClick();
        assertFalse(vip.dialog.isShowing());
    }
}
