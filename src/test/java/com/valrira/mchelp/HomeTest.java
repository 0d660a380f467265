/*
 * Exercises the home tab of the main screen under Robolectric, using canned answers for the home
 * data, the personal data and the last-watched video. setUp installs those answers, and start
 * opens MainActivity, takes its first fragment as the home fragment, and waits until the banner
 * has pages and the personal data is stored. The tests then drive the screen through tap, touch,
 * tapBanner and find, and inspect started intents, toasts and dialogs through Robolectric shadows.
 * personal can be called again partway through a test to change what the next refresh receives,
 * which is how the unread and task counts are varied.
 */
package com.valrira.mchelp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import com.valrira.mchelp.activity.*;
import com.valrira.mchelp.fragment.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends Api {
    /**
     * Kept so a test can pause, destroy, rotate or recreate the activity that start opened.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;
    HostFragment host;

    @Before
    public void setUp() throws Exception {
        // The package tab fragment is held in a static field and is cleared before each test, so a
        // fragment left over from an earlier test cannot satisfy the checks after a tab switch.
        PackageListFragment.instance = null;
        // The home answer is read from a stub file at a path relative to the working directory the
        // tests run in; tests that need other home data replace it with Api.ok.
        Api.answers.put("api/host", new String(Files.readAllBytes(Paths.get("stubs/data/api/host.json")), "UTF-8"));
        // Two unread messages are what make the unread dot show in the first test.
        personal(2, 1);
        Api.ok("api/video/last", "{\"have\":1,\"position\":325,\"video_title\":\"三角\",\"chapter_id\":102,\"video_id\":1021}");
    }

    void personal(int unread, int tasks) {
        // The task count goes out as a JSON string while unread is a number.
        Api.ok("api/personal", "{\"phone\":\"138\",\"unread\":" + unread + ",\"task\":{\"count\":\"" + tasks + "\",\"credits\":\"5\"}}");
    }

    void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        host = (HostFragment) activity.fragments[0];
        // Both conditions are needed because the banner fills from the home answer and the user
        // data is written from the personal answer, and the two arrive separately.
        Api.waitUntil(() -> banner().getAdapter().getCount() > 0 && activity.getSharedPreferences("mchelp", 0).contains("USER_DATA"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void startsOnHomePageFilledFromServer() {
        start();
        assertEquals("464", Api.made("api/host").get(0).getRequestUrl().queryParameter("app_id"));
        assertTrue(host.isVisible());
        assertEquals(3, banner().getAdapter().getCount());
        assertEquals(4, host.rvIndexSubject.getAdapter().getItemCount());
        assertEquals(3, host.rvTasteCourse.getAdapter().getItemCount());
        // The specials pager opens on its second page, and the indicator list follows the pager so
        // that only the current index is true.
        assertEquals(1, host.vpSpecialsCourse.getCurrentItem());
        assertEquals(Arrays.asList(false, true, false), host.indicatorStates);
        host.vpSpecialsCourse.setCurrentItem(2);
        assertEquals(Arrays.asList(false, false, true), host.indicatorStates);
        assertEquals("高一物理", host.tabCourse.getTabAt(1).getText());
        // A quarter of 1080px less 32dp, converted to dp once.
        assertEquals(246, ((ViewGroup) host.tabCourse.getChildAt(0)).getChildAt(0).getMinimumWidth());
        assertEquals(2, ((CourseListItemFragment) host.fragments.get(0)).lvChapters.getAdapter().getCount());
        // The unread dot appears only once the personal answer is applied, which can happen after
        // start returns.
        Api.waitUntil(() -> activity.viewUnreadDot.getVisibility() == View.VISIBLE);
        assertTrue(activity.getSharedPreferences("mchelp", 0).getString("USER_DATA", "").contains("138"));

        // The resume snackbar depends on the last-video answer, which sets have to 1 and supplies
        // the title shown in its message.
        Api.waitUntil(() -> find(host.clSnackbar, "继续") != null);
        assertNotNull(find(host.clSnackbar, "您上次退出时正在观看《三角》"));
        find(host.clSnackbar, "继续").performClick();
        // The chapter and video ids arrive as JSON numbers and are passed on as string extras.
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("102", video.getStringExtra("cid"));
        assertEquals("1021", video.getStringExtra("vid"));

        activity.tabs[1].performClick();
        // settle lets the fragment switch and any requests it starts finish before visibility is
        // checked.
        Api.settle();
        assertTrue(host.isHidden());
        assertTrue(PackageListFragment.instance.isVisible());
        // Changing the personal answer before switching back shows that returning home fetches the
        // personal data again, because the dot then disappears.
        personal(0, 1);
        activity.tabs[0].performClick();
        Api.waitUntil(() -> activity.viewUnreadDot.getVisibility() == View.GONE);
        // Returning to the home tab also reloads the home data, but the last-video request is not
        // repeated, as the final check shows.
        Api.waitUntil(() -> Api.made("api/host").size() == 2);
        assertTrue(host.isVisible() && PackageListFragment.instance.isHidden());
        assertEquals(1, Api.made("api/video/last").size());
    }

    @Test
    public void bannerTapsRouteByType() {
        // Nine ads, one per route: a chapter, a plain web link, a JSON link naming an activity
        // class, packagedetail and coursedetail paths, and a package, followed by three that must
        // start nothing (an unknown path, a class that does not exist, and the video type).
        Api.ok("api/host", "{\"module2\":[],\"ads\":["
                + "{\"id\":\"7\",\"type\":\"chapter\"},"
                + "{\"id\":\"1\",\"type\":\"webpage\",\"linkurl\":\"http://example.com/a\"},"
                + "{\"id\":\"1\",\"type\":\"webpage\",\"linkurl\":\"{\\\"Android\\\":{\\\"className\\\":\\\"" + SettingActivity.class.getName() + "\\\"}}\"},"
                + "{\"id\":\"1\",\"type\":\"webpage\",\"linkurl\":\"packagedetail/354\"},"
                + "{\"id\":\"1\",\"type\":\"webpage\",\"linkurl\":\"coursedetail/112\"},"
                + "{\"id\":\"9\",\"type\":\"package\"},"
                + "{\"id\":\"1\",\"type\":\"webpage\",\"linkurl\":\"other/5\"},"
                + "{\"id\":\"1\",\"type\":\"webpage\",\"linkurl\":\"{\\\"Android\\\":{\\\"className\\\":\\\"no.Such\\\"}}\"},"
                + "{\"id\":\"1\",\"type\":\"video\"}]}");
        start();
        // Waits for this answer's nine pages, since the stub file yields three.
        Api.waitUntil(() -> banner().getAdapter().getCount() == 9);
        route(0, VideoDetailActivity.class, "cid", "7");
        route(1, WebDisActivity.class, "jump_url", "http://example.com/a");
        route(2, SettingActivity.class, null, null);
        route(3, PackageDetailActivity.class, "sid", "354");
        route(4, VideoDetailActivity.class, "cid", "112");
        route(5, PackageDetailActivity.class, "sid", "9");
        // Each of these taps must be ignored without starting any activity.
        for (int i = 6; i < 9; i++) {
            tapBanner(i);
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    /**
     * Taps one banner page and checks the next started activity by class name; a null key skips
     * the extra check for routes that carry none.
     */
    void route(int position, Class<?> screen, String key, String value) {
        tapBanner(position);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (key != null) assertEquals(value, intent.getStringExtra(key));
    }

    @Test
    public void subjectFreeCourseAndServiceTaps() {
        start();
        tap(host.rvIndexSubject, 1);
        Intent subject = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseCenterActivity.class.getName(), subject.getComponent().getClassName());
        // The subject extra is an int, unlike the string ids used elsewhere.
        assertEquals(2, subject.getIntExtra("subject", -1));

        ConnectivityManager cm = (ConnectivityManager) host.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so the free course only shows a toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(host.rvTasteCourse, 0);
        assertEquals("无网络连接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // On wifi the free course opens the full-screen player with its pl_id.
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
        tap(host.rvTasteCourse, 0);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoFullActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("pl301", video.getStringExtra("pl_id"));

        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
        // On mobile data with CARD_NET_SWITCH unset, nothing starts and a dialog asks first.
        tap(host.rvTasteCourse, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前无wifi，是否允许用流量播放", shadowOf(ask).getMessage().toString());
        // The positive button opens the settings screen and closes the dialog.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ask.isShowing());

        // With the switch set, mobile playback starts at once and a toast warns about it; commit
        // writes the value before the tap reads it.
        activity.getSharedPreferences("mchelp", 0).edit().putBoolean("CARD_NET_SWITCH", true).commit();
        tap(host.rvTasteCourse, 1);
        assertEquals("pl302", shadowOf(activity).getNextStartedActivity().getStringExtra("pl_id"));
        assertEquals("您正在使用流量观看", ShadowToast.getTextOfLatestToast());

        // Tapping customer service copies the contact id to the clipboard and shows
        // host.alertDialog.
        host.ivCustomerService.performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("example_wechat", clip.getPrimaryClip().getItemAt(0).getText().toString());
        host.alertDialog.findViewById(R.id.itv_jump_wechat).performClick();
        // Neither target app is installed under Robolectric, so each jump button shows a toast and
        // closes the dialog.
        assertEquals("未检测到微信，请先安装微信~", ShadowToast.getTextOfLatestToast());
        assertFalse(host.alertDialog.isShowing());
        // The same dialog object is shown again on the next tap.
        host.ivCustomerService.performClick();
        assertTrue(host.alertDialog.isShowing());
        host.alertDialog.findViewById(R.id.itv_jump_qq).performClick();
        assertEquals("未检测到QQ，请先安装QQ~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noAdsTaskDialogOnceADayAndRefreshError() {
        Api.ok("api/host", "{\"module2\":[],\"ads\":[]}");
        personal(0, 2);
        start();
        // Two tasks make the task dialog appear once on start.
        Api.waitUntil(() -> tasksDialogs() == 1);
        // With an empty ad list the banner still has one page, and tapping it starts nothing.
        assertEquals(1, banner().getAdapter().getCount());
        tapBanner(0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After the paused clock moves 3100 ms forward, the single-page banner still has not
        // started turning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertFalse(host.banner.isTurning());

        activity.tabs[1].performClick();
        activity.tabs[0].performClick();
        Api.waitUntil(() -> Api.made("api/personal").size() == 2);
        Api.settle();
        // The personal data is fetched again when home returns, but the task dialog is not shown a
        // second time.
        assertEquals(1, tasksDialogs());

        // From here on the home request fails with code 500, so the pull-to-refresh below ends in
        // an error.
        Api.error("api/host", 500, "主页出错");
        float x = host.crlRefresh.getWidth() / 2f;
        // The pull is built as a down near the top, a short move, a long drag to y = 500 and a
        // release, each sent as a separate event.
        touch(host.crlRefresh, MotionEvent.ACTION_DOWN, x, 10);
        touch(host.crlRefresh, MotionEvent.ACTION_MOVE, x, 60);
        touch(host.crlRefresh, MotionEvent.ACTION_MOVE, x, 500);
        touch(host.crlRefresh, MotionEvent.ACTION_UP, x, 500);
        // The refresh header is showing by the time the release has been handled.
        assertEquals(View.VISIBLE, host.canRefreshHeader.getVisibility());
        // The failed answer's message becomes the toast; this was the third home request, after
        // start and the tab round trip, and the header is hidden again.
        Api.waitUntil(() -> "主页出错".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, Api.made("api/host").size());
        assertEquals(View.INVISIBLE, host.canRefreshHeader.getVisibility());
    }

    @Test
    public void answersArrivingAfterTheAppClosedAreOnlyStored() {
        start();
        // The new answer has three unread messages and two tasks, which would bring up the task
        // dialog if the screen were still alive.
        personal(3, 2);
        int asked = Api.made("api/personal").size();
        host.refreshAll();
        // The activity is destroyed while the requests from refreshAll are still pending.
        controller.pause().stop().destroy();
        Api.waitUntil(() -> Api.made("api/personal").size() > asked);
        Api.settle();
        // The late personal answer is still written to the preferences, but no dialog is shown for
        // the destroyed screen.
        assertTrue(activity.getSharedPreferences("mchelp", 0).getString("USER_DATA", "").contains("\"unread\":3"));
        assertEquals(0, tasksDialogs());
    }

    @Test
    public void turningThePhoneKeepsTheHomePage() {
        start();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The configuration change can hand back a new activity, so the home fragment is looked up
        // again from controller.get().
        controller.configurationChange(landscape);
        host = (HostFragment) controller.get().fragments[0];
        assertEquals(2, ((CourseListItemFragment) host.fragments.get(0)).lvChapters.getAdapter().getCount());
        controller.recreate();
        host = (HostFragment) controller.get().fragments[0];
        // After recreate the restored child fragments may not be ready at once, so the test waits
        // until the first one has its list view before reading it.
        Api.waitUntil(() -> !host.fragments.isEmpty() && ((CourseListItemFragment) host.fragments.get(0)).lvChapters != null);
        assertEquals(2, ((CourseListItemFragment) host.fragments.get(0)).lvChapters.getAdapter().getCount());
    }

    /**
     * Counts every shown dialog whose message starts with the task text; String.valueOf keeps a
     * dialog without a message from throwing.
     */
    int tasksDialogs() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) d).getMessage()).startsWith("今日已完成2次练习")) n++;
        }
        return n;
    }

    ViewPager banner() {
        return (ViewPager) host.banner.getChildAt(0);
    }

    void tapBanner(int position) {
        ViewPager pager = banner();
        // Passing false jumps without animation, so the page is in place after one idle.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // ViewPager children are not kept in page order, so the page on screen is found as the
            // one whose left edge equals the pager's scroll offset.
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                return;
            }
        }
        fail("no page " + position);
    }

    static NetworkInfo network(int type) {
        // A connected, available network of the given type, with subtype 0.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    static void tap(RecyclerView rv, int position) {
        View row = rv.getLayoutManager().findViewByPosition(position);
        // The row's center is taken in the RecyclerView's own coordinates, because the events are
        // sent to the RecyclerView rather than to the row.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        touch(rv, MotionEvent.ACTION_DOWN, x, y);
        touch(rv, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Each call builds one event whose down time equals its event time, so callers send down,
        // move and up separately.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Depth-first search that returns the first TextView whose text starts with the given prefix,
     * or null; matching on the prefix lets callers pass only the start of a longer message.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
