/*
 * Tests the packages tab of MainActivity and the customized package screen against canned answers.
 * setUp clears the static PackageListFragment.instance, which the tab test reads after opening the
 * tab. It also stubs the grade and textbook conditions that CustomizedPackageActivity loads into
 * two grids. Grade and textbook are picked separately, and only with both picked is the customize
 * button enabled. Its click asks api/customized/packages with the chosen ids and swaps the picker
 * for the result list, while reset undoes all of it.
 */
package com.valrira.mchelp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.mchelp.activity.CustomizedPackageActivity;
import com.valrira.mchelp.activity.MainActivity;
import com.valrira.mchelp.fragment.PackageListFragment;

import okhttp3.HttpUrl;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PackagesTest extends Api {

    @Before
    public void setUp() throws Exception {
        // Cleared so that a fragment left in the static field by an earlier test is not read
        // before this test's tab sets it.
        PackageListFragment.instance = null;
        // Two grades keyed "1" and "2"; the textbook grid shows the two names from the "0" list.
        Api.ok("api/customized/conditions", "{\"grade\":{\"1\":\"高一\",\"2\":\"高二\"},\"versions\":{\"0\":[\"人教版\",\"北师大版\"],\"2\":[\"苏教版\"]}}");
    }

    MainActivity packagesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tabs[1] opens the packages tab, and settling lets the fragment start and make its
        // request.
        main.tabs[1].performClick();
        Api.settle();
        return main;
    }

    @Test
    public void packageTabListsPackagesAndOpensCustomized() {
        Api.ok("api/packages", "[{\"id\":\"354\",\"title\":\"数学套餐\",\"price\":\"299\"},{\"id\":\"355\",\"title\":\"物理套餐\",\"price\":\"259\"}]");
        MainActivity main = packagesTab();
        PackageListFragment list = PackageListFragment.instance;
        // The adapter counts one item more than the two packages, and the second package sits at
        // position 2.
        Api.waitUntil(() -> list.rvPackageList.getAdapter().getItemCount() == 3);
        View row = list.rvPackageList.getLayoutManager().findViewByPosition(2);
        assertEquals("物理套餐", ((TextView) row.findViewById(R.id.tv_package_title)).getText().toString());
        list.customizedIcon.performClick();
        assertEquals(CustomizedPackageActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void packageListErrorShowsServerMessage() {
        Api.error("api/packages", 1, "套餐加载失败");
        packagesTab();
        Api.waitUntil(() -> "套餐加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    CustomizedPackageActivity customized() {
        CustomizedPackageActivity a = Robolectric.buildActivity(CustomizedPackageActivity.class).setup().get();
        Api.waitUntil(() -> a.gvGrade.getCount() == 2 && a.gvTextbook.getCount() == 2);
        return a;
    }

    static void pick(GridView grid, int position) {
        // Calls the grid's item click with no view and the position as the id, which is all the
        // screen's listener needs here.
        grid.performItemClick(null, position, position);
    }

    @Test
    public void customizedPickFetchAndReset() {
        Api.ok("api/customized/packages", "[{\"id\":\"356\",\"title\":\"定制包\",\"price\":\"199\"}]");
        CustomizedPackageActivity a = customized();
        pick(a.gvGrade, 1);
        // Picking a grade moves the pager to the textbook page, changes the prompt and marks the
        // second guide dot with the blue oval.
        assertEquals(1, a.vpCustomized.getCurrentItem());
        assertEquals("选择你的教材", a.tvChooseItem.getText().toString());
        assertEquals(R.drawable.bg_oval_blue, shadowOf(((ImageView) a.llGuideCircle.getChildAt(1)).getDrawable()).getCreatedFromResId());
        pick(a.gvTextbook, 1);
        assertTrue(a.tvCustomized.isEnabled());
        a.tvCustomized.performClick();
        Api.waitUntil(() -> a.rlCustomizedContainer.getVisibility() == View.VISIBLE);
        HttpUrl url = Api.made("api/customized/packages").get(0).getRequestUrl();
        // Grade position 1 is sent as its key, grade_id 2, and shown as the second grade name.
        // Textbook position 1 is sent as textbook_id 1 and shown as the second name in the "0"
        // list.
        assertEquals("2", url.queryParameter("grade_id"));
        assertEquals("1", url.queryParameter("textbook_id"));
        assertEquals(View.GONE, a.llContainer.getVisibility());
        assertEquals("高二", a.tvChoosedClass.getText().toString());
        assertEquals("北师大版", a.tvChoosedTextbook.getText().toString());
        assertEquals(1, a.lvCustomized.getCount());

        a.tvReset.performClick();
        // Reset clears the results, shows the picker on page 0 and disables the button. Picking a
        // textbook alone afterwards leaves the button off, which shows the grade pick was cleared
        // too.
        assertFalse(a.tvCustomized.isEnabled());
        assertEquals(View.VISIBLE, a.llContainer.getVisibility());
        assertEquals(View.GONE, a.rlCustomizedContainer.getVisibility());
        assertEquals(0, a.vpCustomized.getCurrentItem());
        assertEquals(0, a.lvCustomized.getAdapter().getCount());
        pick(a.gvTextbook, 0);
        assertFalse(a.tvCustomized.isEnabled());
    }

    @Test
    public void customizedNeedsBothPicksAndKeepsPickerWhenNoneFound() {
        Api.ok("api/customized/packages", "[]");
        CustomizedPackageActivity a = customized();
        a.vpCustomized.setCurrentItem(1);
        pick(a.gvTextbook, 0);
        assertFalse(a.tvCustomized.isEnabled());
        // A textbook pick with no grade leaves the button off and sends the pager back to the
        // grade page.
        assertEquals(0, a.vpCustomized.getCurrentItem());
        assertEquals("选择你的年级", a.tvChooseItem.getText().toString());
        pick(a.gvGrade, 0);
        assertTrue(a.tvCustomized.isEnabled());
        // When the grade completes the pair, the pager does not move on.
        assertEquals(0, a.vpCustomized.getCurrentItem());
        a.tvCustomized.performClick();
        Api.waitUntil(() -> "暂时还没有您定制的套餐".equals(ShadowToast.getTextOfLatestToast()));
        // Textbook position 0 is sent as textbook_id 0; an empty answer only toasts, and the
        // picker stays in place.
        assertEquals("0", Api.made("api/customized/packages").get(0).getRequestUrl().queryParameter("textbook_id"));
        assertEquals(View.VISIBLE, a.llContainer.getVisibility());
        assertEquals(View.GONE, a.rlCustomizedContainer.getVisibility());
    }
}
