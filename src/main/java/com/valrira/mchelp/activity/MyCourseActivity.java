/*
 * Loads the user's course modules from the API and shows them as tabs in a ViewPager, one
 * CoursePagerItemFragment per module, with a blank layout when none come back. moduleIds,
 * moduleNames and fragments are parallel lists that share indexes, and the adapter built in
 * initView reads the same list objects, so any change must touch all three and then call
 * notifyDataSetChanged. A selection arrives either from intent extras or from a CourseSelection
 * message through selectModules, which sets selectedModule and needSelect. The success path of
 * initData then jumps to that tab after a delay and marks the other pending fragments as not
 * loaded. A 5018 activity result is passed to the current tab's fragment, and the intent can also
 * ask for an exchange success dialog.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import bus.BusListener;
import bus.EventMessage;
import bus.MessageBus;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.MyChapterBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.fragment.CoursePagerItemFragment;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.TabLayout.TabLayout;

import event.CourseSelection;

import java.util.ArrayList;
import java.util.List;

import pager.CourseFragmentAdapter;

import retrofit2.Call;

/**
 * Shows one tab per course module, each backed by a CoursePagerItemFragment. It also reacts to
 * CourseSelection from MessageBus by selecting modules.
 */
public class MyCourseActivity extends BaseActivity implements BusListener<CourseSelection> {
    @BindView(R.id.itv_to_download)
    public IconTextView tvToDownload;
    @BindView(R.id.tl_course)
    public TabLayout tlCourse;
    @BindView(R.id.vp_course)
    public ViewPager vpCourse;
    @BindView(R.id.layout_blank)
    public RelativeLayout layoutBlank;

    /**
     * Index-aligned with moduleNames and fragments, so position i in each list describes the same
     * tab.
     */
    public List<String> moduleNames = new ArrayList<>();
    public List<Integer> moduleIds = new ArrayList<>();
    /**
     * Ids from a selection, with its target removed, kept until the next load finishes so their
     * fragments can be marked unloaded; this is the caller's own list object.
     */
    public List<Integer> pendingModuleIds = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public CourseFragmentAdapter pagerAdapter;
    /**
     * Set when the next finished load must jump to selectedModule; the success path of initData
     * clears it when it does so.
     */
    public boolean needSelect = false;
    /**
     * Module id, not tab index; -1 means none was requested.
     */
    public int selectedModule = -1;
    /**
     * Fragment of the tab last targeted; hideOtherFragments skips it.
     */
    public CoursePagerItemFragment currentFragment;
    public String action;
    public String exchangeDay;
    public AlertDialog exchangeDialog;


    /**
     * Set just before a selection scrolls the pager, so onPageSelected can tell that jump apart
     * from a user swipe.
     */
    public boolean pendingScroll = false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_course;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so CourseSelection stops reaching this activity
        // once it is destroyed.
        MessageBus.getDefault().unregister(this);
    }

    @Override
    public void bindListeners() {
        vpCourse.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only a selection-driven jump acts here; the fragment is found by
                // selectedModule's position in moduleIds, not by the page index.
                if (pendingScroll) {
                    pendingScroll = false;
                    final CoursePagerItemFragment fragment = (CoursePagerItemFragment) fragments.get(moduleIds.indexOf(selectedModule));
                    // make the fragment load its data if it has not done so yet
                    if (!fragment.isDataLoaded() && !fragment.getUserVisibleHint()) {
                        // Only a fragment that has neither loaded data nor been marked visible
                        // gets setUserVisibleHint(true), posted 100 ms after the page change.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fragment.setUserVisibleHint(true);
                            }
                        }, 100);
                    }
                }
            }
        });
        tvToDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, DownloadListActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        // Both the success and error callbacks hide this window again.
        showLoadWindow("正在加载中....");
        mAPIService.getMyChapter(464, -1, "android").enqueue(new HttpCallback<BaseResponse<MyChapterBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyChapterBean>> call, BaseResponse<MyChapterBean> response) {
                hideLoadWindow();
                List<MyChapterBean.ModulesBean> modules = response.getData().getModules();

                // A null or empty module list shows the blank layout and leaves the existing tabs
                // as they are.
                if (modules == null || modules.size() == 0) {
                    layoutBlank.setVisibility(View.VISIBLE);

                } else {
                    layoutBlank.setVisibility(View.GONE);

                    // First load: the lists are empty, so every module is added in server order.
                    if (moduleIds.size() == 0) {
                        for (MyChapterBean.ModulesBean module : modules) {
                            moduleIds.add(module.getId());
                            moduleNames.add(module.getName());
                            fragments.add(CoursePagerItemFragment.newInstance(module.getId()));
                        }
                        pagerAdapter.notifyDataSetChanged();
                    } else {
                        // Merge: ids already present stay where they are, and a new id at server
                        // index i is appended when i is past the end, otherwise inserted at i+1.
                        // Example: moduleIds [10,20], server [10,30,20]; at i=1, 30 is new and
                        // 1<2, so it goes to index 2, giving [10,20,30]. Tabs whose id the server
                        // no longer sends are not removed.
                        int size = modules.size();
                        for (int i = 0; i < size; i++) {
                            MyChapterBean.ModulesBean module = modules.get(i);
                            if (!moduleIds.contains(module.getId())) {
                                if (i >= moduleIds.size()) {
                                    moduleIds.add(module.getId());
                                    moduleNames.add(module.getName());
                                    fragments.add(CoursePagerItemFragment.newInstance(module.getId()));
                                } else {
                                    moduleIds.add(i + 1, module.getId());
                                    moduleNames.add(i + 1, module.getName());
                                    fragments.add(i + 1, CoursePagerItemFragment.newInstance(module.getId()));
                                }
                            }
                        }
                        pagerAdapter.notifyDataSetChanged();
                    }
                    // After 200 ms the pager either scrolls to the target, marking it unloaded and
                    // setting pendingScroll so the listener prompts it to load, or refreshes it in
                    // place if it is already showing. Then every pending id's fragment is marked
                    // unloaded.
                    if (needSelect) {
                        needSelect = false;
                        final int index = moduleIds.indexOf(selectedModule);
                        currentFragment = (CoursePagerItemFragment) fragments.get(index);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (vpCourse.getCurrentItem() != index) {
                                    pendingScroll = true;
                                    currentFragment.setDataLoaded(false);
                                    vpCourse.setCurrentItem(index, false);
                                } else {
                                    currentFragment.refreshData();
                                }
                                hideOtherFragments(pendingModuleIds);
                                pendingModuleIds.clear();
                            }
                        }, 200);
                    } else {
                        // With no selection requested, the first tab counts as current.
                        currentFragment = (CoursePagerItemFragment) fragments.get(0);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // On failure the blank layout is shown together with the server's message.
                layoutBlank.setVisibility(View.VISIBLE);
                hideLoadWindow();
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * The last id in selectModules is the target; an empty list rebuilds all tabs. With no tabs yet,
     * it loads first and then selects. If every id is known, it jumps now and either rebuilds all
     * tabs (needUpdate) or refreshes the target. Otherwise it reloads and merges; this branch
     * removes the last element from the caller's list and keeps that list as pendingModuleIds.
     */
    public void selectModules(List<Integer> selectModules, boolean needUpdate) {
        if (selectModules.isEmpty()) {
            // A package order carries no module id: none is selected.
            moduleIds.clear();
            moduleNames.clear();
            fragments.clear();
            pagerAdapter.notifyDataSetChanged();
            initData();
            return;
        }
        // With [3,7], selectedModule becomes 7.
        selectedModule = selectModules.get(selectModules.size() - 1);
        // No fragments means no load has finished yet or the tabs were cleared, so the upcoming
        // load performs the jump.
        if (fragments.size() == 0) {
            needSelect = true;
            initData();
        } else {

            // Every id must already be known, not just the target, for the immediate jump.
            if (moduleIds.containsAll(selectModules)) {
                int index = moduleIds.indexOf(selectedModule);
                currentFragment = (CoursePagerItemFragment) fragments.get(index);
                vpCourse.setCurrentItem(index, false);
                // Clearing all three lists before initData makes the reload take its first-load
                // branch and build fresh fragments; needSelect then repeats the jump afterwards.
                if (needUpdate) {
                    needSelect = true;
                    moduleIds.clear();
                    moduleNames.clear();
                    fragments.clear();
                    pagerAdapter.notifyDataSetChanged();
                    initData();
                } else {
                    currentFragment.refreshData();
                    // The full list is passed, target included; the target is skipped because it
                    // equals currentFragment.
                    hideOtherFragments(selectModules);
                }
            } else {
                needSelect = true;
                // Dropping the target first leaves only the other ids in pendingModuleIds; this
                // shortens the caller's list.
                selectModules.remove(selectModules.size() - 1);
                pendingModuleIds = selectModules;
                initData();
            }
        }
    }

    /**
     * For each id, looks up the fragment at that id's position in moduleIds and marks it unloaded
     * unless it is currentFragment. Every id must already be in moduleIds.
     */
    private void hideOtherFragments(List<Integer> selectModules) {
        for (int i = 0; i < selectModules.size(); i++) {
            int position = moduleIds.indexOf(selectModules.get(i));
            CoursePagerItemFragment fragment = (CoursePagerItemFragment) fragments.get(position);
            if (!fragment.equals(currentFragment)) {
                fragment.setDataLoaded(false);
            }
        }
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy.
        MessageBus.getDefault().register(this, CourseSelection.class);
        // The adapter holds these same list objects, so later edits appear after
        // notifyDataSetChanged.
        pagerAdapter = new CourseFragmentAdapter(getSupportFragmentManager(), fragments, moduleNames);
        vpCourse.setAdapter(pagerAdapter);
        tlCourse.setIndicatorAutoFitText(true);
        tlCourse.setupWithViewPager(vpCourse);

        // The "module" (default -1) and "needSelect" extras set up a selection that the first
        // finished load applies.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                selectedModule = bundle.getInt("module", -1);
                needSelect = bundle.getBoolean("needSelect", false);
            }
        }

        readIntentExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 5018 is handled here. The current tab's fragment receives the result.
        // If that tab is not the first one, the first tab is marked unloaded; otherwise the tab
        // whose id is in the "module_id" extra (parsed as an int) is marked unloaded. super is
        // called in every case.
        if (resultCode == 5018) {
            CoursePagerItemFragment fragment = (CoursePagerItemFragment) fragments.get(vpCourse.getCurrentItem());
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
                if (fragment != fragments.get(0)) {
                    CoursePagerItemFragment firstFragment = (CoursePagerItemFragment) fragments.get(0);
                    if (firstFragment != null) {
                        firstFragment.setDataLoaded(false);
                    }
                } else {
                    String finishedId = data.getStringExtra("module_id");
                    if (!TextUtils.isEmpty(finishedId)) {
                        CoursePagerItemFragment specialFragment = (CoursePagerItemFragment) fragments.get(moduleIds.indexOf(Integer.parseInt(finishedId)));
                        specialFragment.setDataLoaded(false);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The dialog appears only when the "action" extra equals "exchangeAllCourse"; "exchangeDay"
     * supplies its day count.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            action = bundle.getString("action");
            if (action != null) {
                if (action.equals("exchangeAllCourse")) {
                    exchangeDay = bundle.getString("exchangeDay");
                    showExchangeSuccessDialog();
                }
            }
        }
    }

    /**
     * The dialog is built once and reused, so the day text is set only on the first build; the
     * cancel icon dismisses it.
     */
    private void showExchangeSuccessDialog() {
        if (exchangeDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_coupon_dialog_success, null, false);
            ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_coupon_dialog_success_cancel);
            TextView tvTime = (TextView) view.findViewById(R.id.tv_coupon_dialog_success_time);
            tvTime.setText(exchangeDay + "天");
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exchangeDialog.dismiss();
                }
            });
            exchangeDialog = new MyDailogBuilder(mContext).setView(view, true)
                    .setWidthScale(1.0f)
                    .setCancelable(false)
                    .create()
                    .show();
        } else {
            exchangeDialog.show();
        }
    }

    @Override
    public void onMessage(EventMessage<CourseSelection> msgEvent) {
        // Passes the event's module id list itself, which selectModules may shorten, along with
        // its update flag.
        CourseSelection selection = msgEvent.data;
        selectModules(selection.getModuleIds(), selection.isNeedUpdate());
    }

}
