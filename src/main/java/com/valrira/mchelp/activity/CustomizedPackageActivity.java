/*
 * Lets the user pick a grade and a textbook on a two-page pager, then fetches and lists the
 * packages that match both picks. initView builds both grid pages, their adapters and the package
 * list, so it must run before loadData's callback and before bindListeners, which use those lists,
 * adapters and grids. loadData fetches the choice options and fills the grade and textbook lists
 * in place. The grid listeners record picks in the shared chosen* fields and selected flags. The
 * customize button requests packages for the chosen ids, and reset returns every field to its
 * starting value.
 */
package com.valrira.mchelp.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.CustomizedConditionAdapter;
import com.valrira.mchelp.adapter.CustomizedPackageAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.CustomizedConditionBean;
import com.valrira.mchelp.bean.CustomizedPackageBean;
import com.valrira.mchelp.callback.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pager.ViewPagerAdapter;

import retrofit2.Call;

import util.ViewPagerAutoScroll;
import util.ScreenUtil;

public class CustomizedPackageActivity extends BaseActivity {
    @BindView(R.id.vp_customized)
    public ViewPager vpCustomized;
    @BindView(R.id.ll_guide_circle)
    public LinearLayout llGuideCircle;
    @BindView(R.id.tv_customized)
    public TextView tvCustomized;
    @BindView(R.id.tv_choose_item)
    public TextView tvChooseItem;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.tv_choosed_class)
    public TextView tvChoosedClass;
    @BindView(R.id.tv_choosed_textbook)
    public TextView tvChoosedTextbook;
    @BindView(R.id.tv_reset)
    public TextView tvReset;
    @BindView(R.id.lv_customized)
    public ListView lvCustomized;
    @BindView(R.id.rl_customized_container)
    public RelativeLayout rlCustomizedContainer;
    public ViewPagerAdapter pagerAdapter;
    public List<View> pageViews;
    public GridView gvGrade;
    public GridView gvTextbook;
    public CustomizedConditionAdapter gradeAdapter;
    public CustomizedConditionAdapter textbookAdapter;
    public Map<String, String> conditionMap;//<年级id，年级名称>
    /**
     * gradeNames and gradeIds are parallel lists filled side by side in loadData, so index i in
     * one matches index i in the other.
     */
    public List<String> gradeNames;
    public List<Integer> gradeIds;
    public List<String> textbookNames;
    public List<CustomizedPackageBean> packageList;
    public CustomizedPackageAdapter packageAdapter;

    /**
     * Besides returning the layout, this calls ScreenUtil.adjustStatusBar on the activity every
     * time the layout id is asked for.
     */
    @Override
    public int getLayoutId() {
        ScreenUtil.adjustStatusBar(this);
        return R.layout.activity_customized_package;
    }

    @Override
    public void loadData() {
        showLoadWindow("正在加载中...");
        // The loading window is shown before the request and hidden first in both callbacks, so it
        // closes whether the request succeeds or fails.
        mAPIService.getCustomizedConditionData().enqueue(new HttpCallback<BaseResponse<CustomizedConditionBean>>() {
            @Override
            public void onError(int errCode, String msg) {
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<CustomizedConditionBean>> call, BaseResponse<CustomizedConditionBean> response) {
                hideLoadWindow();
                CustomizedConditionBean conditionBean = response.getData();
                // Only the textbook versions returned by getSlotList0 are shown. If it is null, the
                // textbook grid stays empty.
                if (conditionBean.getVersions().getSlotList0() != null) {
                    textbookNames.addAll(conditionBean.getVersions().getSlotList0());
                }
                textbookAdapter.notifyDataSetChanged();
                // The server's map replaces the empty HashMap created in initView, so grade data
                // only exists from this point on.
                conditionMap = conditionBean.getGrade();
                // Names and ids are appended in one pass, in the returned map's iteration order,
                // which keeps the two lists aligned; for example, an entry with key "7" adds its
                // value to gradeNames and 7 to gradeIds at the same index. A non-numeric key makes
                // Integer.parseInt throw NumberFormatException.
                for (Map.Entry<String, String> item : conditionMap.entrySet()) {
                    gradeNames.add(item.getValue());
                    gradeIds.add(Integer.parseInt(item.getKey()));
                }
                gradeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 沉浸式状态栏下，返回按钮下移状态栏高度
            int statusHeight = ScreenUtil.getStatusHeight(mContext);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ivBack.getLayoutParams();
            marginLayoutParams.topMargin = statusHeight;
        }
        // The customize button starts disabled so that no package request can be sent before both
        // a grade and a textbook are picked.
        tvCustomized.setEnabled(false);
        pageViews = new ArrayList<>();
        // Both pages inflate the same condition layout with no parent and take its gv_condition
        // grid. The grade page is added first and the textbook page second, which is why position
        // 0 means grade and position 1 means textbook in the page listener and the setCurrentItem
        // calls.
        View condition1View = LayoutInflater.from(this).inflate(R.layout.customized_condition_layout, null);
        gvGrade = (GridView) condition1View.findViewById(R.id.gv_condition);
        conditionMap = new HashMap<>();
        gradeNames = new ArrayList<>();
        gradeIds = new ArrayList<>();
        // The adapters receive the lists that loadData later adds to before calling
        // notifyDataSetChanged.
        gradeAdapter = new CustomizedConditionAdapter(this, gradeNames);
        gvGrade.setAdapter(gradeAdapter);
        View condition2View = LayoutInflater.from(this).inflate(R.layout.customized_condition_layout, null);
        gvTextbook = (GridView) condition2View.findViewById(R.id.gv_condition);
        textbookNames = new ArrayList<>();
        textbookAdapter = new CustomizedConditionAdapter(this, textbookNames);
        gvTextbook.setAdapter(textbookAdapter);
        pageViews.add(condition1View);
        pageViews.add(condition2View);
        pagerAdapter = new ViewPagerAdapter<>(pageViews);
        vpCustomized.setAdapter(pagerAdapter);
        ViewPagerAutoScroll.startAutoScroll(vpCustomized, 500);
        packageList = new ArrayList<>();
        packageAdapter = new CustomizedPackageAdapter(mContext, packageList);
        lvCustomized.setAdapter(packageAdapter);
    }

    @Override
    public void bindListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vpCustomized.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 当前展示的页面
                if (position == 0) {
                    tvChooseItem.setText("选择你的年级");
                } else if (position == 1) {
                    tvChooseItem.setText("选择你的教材");
                }
                // Each child of llGuideCircle is cast to ImageView. The dot at the selected index
                // gets the filled blue oval and the others get the outlined one; for position 1
                // with two dots, dot 0 becomes outlined and dot 1 filled.
                for (int i = 0; i < llGuideCircle.getChildCount(); i++) {
                    ImageView oval = (ImageView) llGuideCircle.getChildAt(i);
                    if (i == position) {
                        oval.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_oval_blue));
                    } else {
                        oval.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_oval_blue_stroke));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        gvGrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes gradeNames and gradeIds together, so the name shown
                // and the id sent in the package request come from the same map entry.
                gradeAdapter.setSelectedPosition(position);
                chosenGrade = gradeNames.get(position);
                chosenGradeId = gradeIds.get(position);
                gradeSelected = true;
                // If a textbook is already chosen, the customize button is enabled and turned
                // blue. Otherwise the pager scrolls with animation to page 1 so the user picks a
                // textbook next.
                if (textbookSelected) {
                    tvCustomized.setEnabled(true);
                    tvCustomized.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_blue));
                } else {
                    vpCustomized.setCurrentItem(1, true);
                }
            }
        });
        gvTextbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textbookAdapter.setSelectedPosition(position);
                chosenTextbook = textbookNames.get(position);
                // The textbook id sent to the server is the grid position itself, so it follows
                // the order of the versions list that loadData loaded.
                chosenTextbookId = position;
                textbookSelected = true;
                // This mirrors the grade listener: if a grade is already set the button is
                // enabled, otherwise the pager goes back to page 0.
                if (gradeSelected) {
                    tvCustomized.setEnabled(true);
                    tvCustomized.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_blue));
                } else {
                    vpCustomized.setCurrentItem(0, true);
                }
            }
        });
        tvCustomized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler can only fire once both picks exist, because setEnabled(true) is
                // called only in the two grid listeners, and only after both flags are true.
                showLoadWindow("正在加载中...");
                mAPIService.getCustomizedPackageData(chosenGradeId, chosenTextbookId).enqueue(new HttpCallback<BaseResponse<List<CustomizedPackageBean>>>() {
                    @Override
                    public void onError(int errCode, String msg) {
                        hideLoadWindow();
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<List<CustomizedPackageBean>>> call, BaseResponse<List<CustomizedPackageBean>> response) {
                        hideLoadWindow();
                        List<CustomizedPackageBean> list = response.getData();
                        // An empty or null result only shows a toast and leaves the selection page
                        // in place, so the user can change the picks and try again.
                        if (list == null || list.size() == 0) {
                            Toast.makeText(mContext, "暂时还没有您定制的套餐", Toast.LENGTH_SHORT).show();
                        } else {
                            tvChoosedClass.setText(chosenGrade);
                            tvChoosedTextbook.setText(chosenTextbook);
                            // When results arrive, the selection container is hidden and the
                            // results container is shown, with the chosen names in its header and
                            // passed to the adapter.
                            llContainer.setVisibility(View.GONE);
                            rlCustomizedContainer.setVisibility(View.VISIBLE);
                            if (response.getData() != null) {
                                packageList.addAll(response.getData());
                            }
                            packageAdapter.setCondition(chosenGrade, chosenTextbook);
                            packageAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset puts every selection field back to its declared value: ids of -1, empty
                // names and false flags. It also clears both grid highlights with position -1,
                // jumps to page 0 without animation, greys the button and swaps back to the
                // selection container.
                tvCustomized.setEnabled(false);
                gradeAdapter.setSelectedPosition(-1);
                chosenGrade = "";
                chosenGradeId = -1;
                tvChoosedClass.setText("");
                textbookAdapter.setSelectedPosition(-1);
                chosenTextbook = "";
                chosenTextbookId = -1;
                tvChoosedTextbook.setText("");
                gradeSelected = false;
                textbookSelected = false;
                vpCustomized.setCurrentItem(0, false);
                tvCustomized.setBackgroundColor(Color.parseColor("#cccccc"));
                rlCustomizedContainer.setVisibility(View.GONE);
                llContainer.setVisibility(View.VISIBLE);
                packageList.clear();
            }
        });
    }

    /**
     * This selection state is shared by the grid listeners, the customize button and reset. An id
     * of -1 with an empty name means nothing is chosen, and the two flags decide when the button
     * is enabled.
     */
    public String chosenTextbook = "";
    public int chosenTextbookId = -1;
    public String chosenGrade = "";
    public int chosenGradeId = -1;
    public boolean textbookSelected = false;
    public boolean gradeSelected = false;
}
