/*
 * Tests the my-course screen, which turns the server's module list into one tab and one pager page
 * per module. open starts the activity and waits for its loading window to close. post sends the
 * course-selection event that a purchase sends; it makes the screen reload the modules and switch
 * to a bought one after a short delay, which later lets pass. buyWithCoins completes a real order
 * in ConfirmOrderActivity, so the purchase tests can check both the course screen that is already
 * open and the intent the order screen starts next.
 */
package com.valrira.mchelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import bus.EventMessage;
import bus.MessageBus;

import com.valrira.mchelp.activity.ConfirmOrderActivity;
import com.valrira.mchelp.activity.DownloadListActivity;
import com.valrira.mchelp.activity.MyCourseActivity;
import com.valrira.mchelp.fragment.CoursePagerItemFragment;

import event.CourseSelection;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCourseTest extends Api {
    ActivityController<MyCourseActivity> controller;
    MyCourseActivity act;

    @After
    public void tearDown() {
        // Destroys the activity each test opened so it does not carry into the next test;
        // controller is still null if the test failed before open.
        if (controller != null) controller.destroy();
    }

    static String modules(int... ids) {
        StringBuilder s = new StringBuilder("{\"modules\":[");
        for (int id : ids) {
            // A comma goes before every module after the first, detected by the previous one
            // ending in '}'; modules(10, 20) gives
            // {"modules":[{"id":10,"name":"M10","chapters":[{"title":"c10"}]},{"id":20,...}]}, and
            // no ids give {"modules":[]}.
            if (s.charAt(s.length() - 1) == '}') s.append(',');
            s.append("{\"id\":").append(id).append(",\"name\":\"M").append(id)
                    .append("\",\"chapters\":[{\"title\":\"c").append(id).append("\"}]}");
        }
        return s.append("]}").toString();
    }

    static long chapterLoads(int moduleId) {
        return Api.made("api/my/chapters").stream()
                .filter(r -> String.valueOf(moduleId).equals(r.getRequestUrl().queryParameter("module_id"))).count();
    }

    void open(Intent intent) {
        controller = Robolectric.buildActivity(MyCourseActivity.class, intent).setup();
        act = controller.get();
        // The loading window closes once the first answer is handled, so the tabs exist when open
        // returns.
        Api.waitUntil(() -> !act.loadWindow.isShowing());
    }

    void openWithTabs() {
        Api.ok("api/my/chapters", modules(10, 20, 30));
        open(new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class));
        assertEquals(Arrays.asList(10, 20, 30), act.moduleIds);
    }

    CoursePagerItemFragment page(int index) {
        return (CoursePagerItemFragment) act.fragments.get(index);
    }

    static void post(boolean isPackage, Integer... moduleIds) {
        MessageBus.getDefault().post(new EventMessage<>(new CourseSelection(
                new ArrayList<>(Arrays.asList(1)), new ArrayList<>(Arrays.asList(moduleIds)), isPackage)));
    }

    static void later() {
        // Moving the paused clock 400 ms lets the delayed tab switch run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void loadsTabsAndSwitchesToPurchasedModule() {
        Api.ok("api/my/chapters", modules(10, 20, 30));
        open(new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class)
                .putExtra("TabFragment", 1).putExtra("subject", 5).putExtra("module", 30).putExtra("needSelect", true));
        assertEquals(3, act.tlCourse.getTabCount());
        assertEquals("M20", act.tlCourse.getTabAt(1).getText().toString());
        assertEquals(View.GONE, act.layoutBlank.getVisibility());
        later();
        assertEquals(2, act.vpCourse.getCurrentItem());
        Api.waitUntil(() -> page(2).chapterTitles.equals(Arrays.asList("c30")));
        // needSelect is cleared once the selection has been made.
        assertFalse(act.needSelect);

        act.tvToDownload.performClick();
        assertEquals(DownloadListActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLoadMergesNewModulesAndSelectsTheBoughtOne() {
        openWithTabs();
        Api.ok("api/my/chapters", modules(10, 40, 20, 30, 50));
        post(false, 20, 40);
        // Merge trace: 40 is at server index 1, below the old size 3, so it goes in at 2, giving
        // [10, 20, 40, 30]; 50 is at index 4, not below the new size 4, so it is appended.
        Api.waitUntil(() -> act.moduleIds.size() == 5);
        // the rule in initData: a new module at server index i < size goes in at i + 1
        assertEquals(Arrays.asList(10, 20, 40, 30, 50), act.moduleIds);
        assertEquals("M40", act.tlCourse.getTabAt(2).getText().toString());
        later();
        // Index 2 is now the page of module 40.
        assertEquals(2, act.vpCourse.getCurrentItem());
        Api.waitUntil(() -> page(2).chapterTitles.equals(Arrays.asList("c40")));
    }

    /** Pays an order of the given goods with coins in ConfirmOrderActivity, as the app does. */
    static ConfirmOrderActivity buyWithCoins(String goods) {
        Api.ok("api/order/info", ConfirmOrderTest.info("100", "49", goods, "[]"));
        Api.ok("api/order/pay", "null");
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent().putExtra("id", "1001")).setup().get();
        Api.waitUntil(() -> !order.loadWindow.isShowing());
        order.tvSubmitOrder.performClick();
        // Waiting until the order screen is finishing means the pay answer has been handled.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_sure).performClick();
        Api.waitUntil(order::isFinishing);
        return order;
    }

    @Test
    public void purchaseSelectsModuleInOpenScreenAndPackageRebuildsIt() {
        Api.ok("api/my/chapters", modules(10, 20, 305));
        open(new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class));
        ConfirmOrderActivity order = buyWithCoins(
                "'chapters':[{'sid':'3','mid':'305','name':'三角函数','is_package':0,'price':'49'}],'packages':[],'videos':[]");
        // The course screen that is still open switches to module 305's page at index 2.
        assertEquals(2, act.vpCourse.getCurrentItem());
        Api.waitUntil(() -> page(2).chapterTitles.equals(Arrays.asList("c305")));
        Intent next = shadowOf(order).getNextStartedActivity();
        // The order screen also starts the course screen with the bought module and needSelect set
        // to true.
        assertEquals(305, next.getIntExtra("module", 0));
        assertTrue(next.getBooleanExtra("needSelect", false));

        CoursePagerItemFragment old = page(0);
        order = buyWithCoins("'chapters':[],'packages':[{'name':'全科','is_package':1,'validity':'两年','price':'49'}],'videos':[]");
        // A package purchase rebuilds every page, so the wait is for page 0 to be a new fragment
        // while the module list stays the same.
        Api.waitUntil(() -> act.fragments.size() == 3 && page(0) != old);
        assertEquals(Arrays.asList(10, 20, 305), act.moduleIds);
        // The default is true, so the check needs needSelect to be explicitly false for a package.
        assertFalse(shadowOf(order).getNextStartedActivity().getBooleanExtra("needSelect", true));
    }

    @Test
    public void noModulesOrErrorShowBlankLayout() {
        Api.ok("api/my/chapters", "{\"modules\":[]}");
        open(new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class));
        assertEquals(View.VISIBLE, act.layoutBlank.getVisibility());
        assertEquals(0, act.tlCourse.getTabCount());

        // A failed reload shows the server's message as a toast and keeps the blank layout.
        Api.error("api/my/chapters", 1, "服务器忙");
        post(false, 10);
        Api.waitUntil(() -> "服务器忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, act.layoutBlank.getVisibility());

        Api.ok("api/my/chapters", modules(10));
        post(false, 10);
        // A later good load hides the blank layout and builds one tab.
        Api.waitUntil(() -> act.layoutBlank.getVisibility() == View.GONE);
        assertEquals(1, act.tlCourse.getTabCount());
    }

    @Test
    public void exchangeDialogClosesOnlyByIconAndResult5018ReloadsPage() {
        Api.ok("api/my/chapters", modules(10, 20));
        open(new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class)
                .putExtra("action", "exchangeAllCourse").putExtra("exchangeDay", "30"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("30天", ((TextView) dialog.findViewById(R.id.tv_coupon_dialog_success_time)).getText().toString());
        // The dialog cannot be cancelled, so only the close icon dismisses it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.iv_coupon_dialog_success_cancel).performClick();
        assertFalse(dialog.isShowing());

        Api.waitUntil(() -> page(0).isDataLoaded());
        // Marking page 1 as loaded lets the next check show that result 5018 clears the flag for
        // module 20's page.
        page(1).setDataLoaded(true);
        act.onActivityResult(1, 5018, new Intent().putExtra("module_id", "20"));
        assertFalse(page(1).isDataLoaded());
        // The reload for module 10 brings its loads to two, and page 0 ends up loaded again.
        Api.waitUntil(() -> chapterLoads(10) == 2 && page(0).isDataLoaded());
    }
}
