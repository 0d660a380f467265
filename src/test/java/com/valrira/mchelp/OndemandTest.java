/*
 * Tests the on-demand video list screen. setUp loads two videos, v1 with a cover on the mock
 * server and v2 with an empty one, and waits until both are in the adapter. Taps go through the
 * ListView shadow, and the active network set by network decides what a tap does. On Wi-Fi it
 * opens the full-screen player; offline it toasts; on mobile data it asks through a dialog unless
 * the card-net setting is on. The list is fetched again on every resume.
 */
package com.valrira.mchelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.valrira.mchelp.activity.MyOndemandListActivity;
import com.valrira.mchelp.activity.SettingActivity;
import com.valrira.mchelp.activity.VideoFullActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import prefs.SpUtil;

@RunWith(RobolectricTestRunner.class)
public class OndemandTest extends Api {
    ActivityController<MyOndemandListActivity> controller;
    MyOndemandListActivity act;

    @Before
    public void setUp() throws Exception {
        Api.ok("api/ondemand/videos", "[{\"vid\":\"v1\",\"title\":\"函数\",\"img\":\"" + Api.server.url("img/v1.png")
                + "\"},{\"vid\":\"v2\",\"title\":\"数列\",\"img\":\"\"}]");
        controller = Robolectric.buildActivity(MyOndemandListActivity.class).setup();
        act = controller.get();
        Api.waitUntil(() -> act.adapter.getCount() == 2);
    }

    /** -1 none, else ConnectivityManager.TYPE_WIFI or TYPE_MOBILE. */
    static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type == -1 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    void tap(int position) {
        shadowOf(act.lvOndemand).performItemClick(position);
    }

    @Test
    public void listsVideosAndWifiTapOpensPlayer() {
        assertEquals(View.GONE, act.llBlank.getVisibility());
        network(ConnectivityManager.TYPE_WIFI);
        tap(0);
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(VideoFullActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("v1", intent.getStringExtra("vid"));
        // The default passed is true, so false here proves the extra was actually sent as false.
        assertFalse(intent.getBooleanExtra("canShare", true));

        Api.settle(); // the list's own cover request is done
        // Counting the cover requests made so far lets the next wait prove that the player fetches
        // v1's cover once more on its own.
        int covers = Api.made("img/v1.png").size();
        VideoFullActivity player = Robolectric.buildActivity(VideoFullActivity.class, intent).setup().get();
        assertEquals("函数", player.tvTitle.getText().toString());
        Api.waitUntil(() -> Api.made("img/v1.png").size() == covers + 1);

        // every resume reloads; an error keeps the rows, null data empties them
        Api.error("api/ondemand/videos", 1, "忙");
        // An error answer keeps the two old rows but still shows the blank layout.
        controller.pause().resume();
        Api.waitUntil(() -> act.llBlank.getVisibility() == View.VISIBLE);
        assertEquals(2, act.adapter.getCount());
        Api.ok("api/ondemand/videos", "null");
        // A null body empties the adapter. That makes three list requests in all: one from setUp
        // and one per resume.
        controller.pause().resume();
        Api.waitUntil(() -> act.adapter.getCount() == 0);
        assertEquals(View.VISIBLE, act.llBlank.getVisibility());
        assertEquals(3, Api.made("api/ondemand/videos").size());
    }

    @Test
    public void noNetworkAndMobileDataFollowTheSetting() {
        network(-1);
        tap(1);
        assertEquals("无网络连接", ShadowToast.getTextOfLatestToast());
        // With no active network, the tap only toasts and starts nothing.
        assertNull(shadowOf(act).getNextStartedActivity());

        network(ConnectivityManager.TYPE_MOBILE);
        tap(1);
        // On mobile data with the setting off, nothing starts; a dialog asks first, and its
        // positive button opens the settings screen and closes the dialog.
        assertNull(shadowOf(act).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent settings = shadowOf(act).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        assertFalse(dialog.isShowing());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        assertFalse(setting.sbCardNet.isChecked());
        HomeTest.touch(setting.sbCardNet, MotionEvent.ACTION_DOWN, 5, 5);
        HomeTest.touch(setting.sbCardNet, MotionEvent.ACTION_UP, 5, 5);
        // Idling the main looper runs what the touches posted, so the switch's new state is stored
        // under CARD_NET_SWITCH before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpUtil.getBoolean(setting, "CARD_NET_SWITCH"));
        tap(1);
        // With the setting on, a mobile-data tap toasts a warning and opens the player for v2
        // directly.
        assertEquals("您正在使用流量观看", ShadowToast.getTextOfLatestToast());
        assertEquals("v2", shadowOf(act).getNextStartedActivity().getStringExtra("vid"));
        // the setting is kept: the screen opens with it on
        assertEquals(true, Robolectric.buildActivity(SettingActivity.class).setup().get().sbCardNet.isChecked());
    }
}
