/*
 * initView creates one OrderFragment for each order type 0 to 4, with titles 全部 to 退款. It puts
 * them behind a CourseFragmentAdapter and links the TabLayout to the pager. The four
 * OrderActionListener callbacks all do the same thing: reset the visible fragment to page 1 and
 * ask it to load.
 */
package com.valrira.mchelp.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.fragment.OrderFragment;
import com.valrira.mchelp.view.TabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

import pager.CourseFragmentAdapter;

/**
 * The user's orders in five tabs (order types 0..4). After an order action the current tab's list
 * is loaded again from page 1.
 */
public class OrderListActivity extends BaseActivity implements OrderFragment.OrderActionListener {
    public TabLayout tlOrder;
    public ViewPager vpOrder;
    /**
     * fragments and titles are index-aligned. reloadCurrentPage casts each entry to OrderFragment,
     * so only OrderFragments may be added to this list.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public CourseFragmentAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        tlOrder = (TabLayout) findViewById(R.id.tl_order);
        vpOrder = (ViewPager) findViewById(R.id.vp_order);
        String[] names = {"全部", "待付款", "已完成", "已取消", "退款"};
        for (int type = 0; type < names.length; type++) {
            fragments.add(OrderFragment.newInstance(type));
            titles.add(names[type]);
        }
        pagerAdapter = new CourseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        vpOrder.setAdapter(pagerAdapter);
        tlOrder.setupWithViewPager(vpOrder);
    }

    public void reloadCurrentPage() {
        OrderFragment fragment = (OrderFragment) fragments.get(vpOrder.getCurrentItem());
        // page is reset before loading, so the reload shows the first page instead of continuing
        // from the last page loaded.
        fragment.page = 1;
        fragment.loadDataIfStarted();
    }

    @Override
    public void onPurchaseStarted() {
        reloadCurrentPage();
    }

    @Override
    public void refreshOrders() {
        reloadCurrentPage();
    }

    @Override
    public void onOrderCancelled() {
        reloadCurrentPage();
    }

    @Override
    public void onOrderDeleted() {
        reloadCurrentPage();
    }
}
