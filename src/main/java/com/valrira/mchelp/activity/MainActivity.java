/*
 * Builds the tab bar in initView from three TextViews and three fragments, kept in index-aligned
 * arrays, and shows HostFragment first through selectTab(0). bindListeners hooks each tab to
 * selectTab with its own index. selectTab swaps fragments in a single transaction and recolors the
 * tabs. The unread dot is a separate view toggled by showUnreadDot and hideUnreadDot.
 */
package com.valrira.mchelp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.fragment.HostFragment;
import com.valrira.mchelp.fragment.PackageListFragment;
import com.valrira.mchelp.fragment.VipFragment;

/**
 * The launcher: three tabs (首页, 套餐, 会员) over one container. A tab's fragment is added the first
 * time it is chosen and afterwards only shown or hidden, so the fragments get onHiddenChanged.
 */
public class MainActivity extends BaseActivity {
    public TextView[] tabs;
    public View viewUnreadDot;
    public Fragment[] fragments;
    /**
     * Index of the tab now shown. It is -1 before the first selectTab, so the first call has
     * nothing to hide.
     */
    public int currentTab = -1;

    /**
     * A rebuilt MainActivity starts its tabs clean: the fragments Android saved are not restored,
     * since initView makes and adds a new set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        viewUnreadDot = findViewById(R.id.view_unread_dot);
        tabs = new TextView[]{
                (TextView) findViewById(R.id.tv_tab_host),
                (TextView) findViewById(R.id.tv_tab_package),
                (TextView) findViewById(R.id.tv_tab_vip)};
        // Must match tabs in order and length, because selectTab uses one index for both arrays.
        fragments = new Fragment[]{new HostFragment(), PackageListFragment.getInstance(), new VipFragment()};
        selectTab(0);
    }

    @Override
    public void bindListeners() {
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
    }

    public void selectTab(int index) {
        // Tapping the current tab does nothing, so no transaction is made.
        if (index == currentTab) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab != -1) transaction.hide(fragments[currentTab]);
        Fragment fragment = fragments[index];
        // For example, starting from -1, selectTab(0) adds HostFragment. selectTab(1) then hides
        // it and adds the package fragment. selectTab(0) hides that one and shows HostFragment
        // again, and both fragments stay alive.
        if (fragment.isAdded()) transaction.show(fragment);
        else transaction.add(R.id.fl_container, fragment);
        transaction.commit();
        currentTab = index;
        for (int i = 0; i < tabs.length; i++) {
            // The chosen tab gets #00B7EE and the others get #666666.
            tabs[i].setTextColor(i == index ? Color.parseColor("#00B7EE") : Color.parseColor("#666666"));
        }
    }

    public void showUnreadDot() {
        viewUnreadDot.setVisibility(View.VISIBLE);
    }

    public void hideUnreadDot() {
        viewUnreadDot.setVisibility(View.GONE);
    }
}
