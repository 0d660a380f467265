/*
 * Drives the name-setting screen under Robolectric against canned answers for the profile update
 * path. A valid name is posted as a form and closes the screen. An empty name sends nothing, and a
 * server error puts the button back.
 */
package com.valrira.mchelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrira.mchelp.activity.NamesettingActivity;

import java.net.URLDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NameSettingTest extends Api {
    static final String PATH = "api/profile/update";

    @Test
    public void goodNameIsPostedAndScreenCloses() throws Exception {
        Api.ok(PATH, "null");
        NamesettingActivity activity = Robolectric.buildActivity(NamesettingActivity.class).setup().get();
        activity.editName.setText("张三");
        activity.btnComplete.performClick();
        // Checked straight after the click, before the answer is handled: the button shows its
        // submitting label and stops taking clicks.
        assertEquals("提交中…", activity.btnComplete.getText().toString());
        assertFalse(activity.btnComplete.isClickable());
        Api.waitUntil(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The body is a form with value and field; it is URL-decoded first because the Chinese
        // name is sent percent-encoded.
        assertEquals("value=张三&field=username",
                URLDecoder.decode(Api.made(PATH).get(0).getBody().readUtf8(), "UTF-8"));
    }

    @Test
    public void emptyNameIsRefusedAndServerErrorRestoresButton() {
        NamesettingActivity activity = Robolectric.buildActivity(NamesettingActivity.class).setup().get();
        activity.btnComplete.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertEquals("完成", activity.btnComplete.getText().toString());
        // Settling before the check means the empty list shows that no request was ever sent, not
        // just that none was sent yet.
        Api.settle();
        assertTrue(Api.made(PATH).isEmpty());

        // With error code 1, the screen toasts the server's own message, restores the button's
        // label and clickability, and stays open.
        Api.error(PATH, 1, "名字不合法");
        activity.editName.setText("李四");
        activity.btnComplete.performClick();
        Api.waitUntil(() -> "名字不合法".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("完成", activity.btnComplete.getText().toString());
        assertTrue(activity.btnComplete.isClickable());
        assertFalse(activity.isFinishing());
    }
}
