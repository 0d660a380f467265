/*
 * Builds and drives the app's home screen: an ad banner, a horizontal row of subjects, a row of
 * free courses, a centered carousel of specials with its own dot indicator, and a tabbed pager of
 * course modules. initViews wires empty lists into adapters and setListeners attaches the click
 * and page handlers. Data arrives later from three mApi calls (profile, home data, last watched
 * video), and their callbacks replace the lists and push them into the adapters. The list fields
 * are shared between adapters and click handlers, so a click indexes the list most recently
 * delivered by loadHostData. Callbacks that find getView() null stop before touching views, and
 * banner auto-turning follows the fragment's hidden state.
 */
package com.valrira.mchelp.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.CourseCenterActivity;
import com.valrira.mchelp.activity.MainActivity;
import com.valrira.mchelp.activity.PackageDetailActivity;
import com.valrira.mchelp.activity.SettingActivity;
import com.valrira.mchelp.activity.VideoDetailActivity;
import com.valrira.mchelp.activity.VideoFullActivity;
import com.valrira.mchelp.activity.WebDisActivity;
import com.valrira.mchelp.adapter.IndicatorAdapter;
import com.valrira.mchelp.adapter.RecycleTasteCourseAdapter;
import com.valrira.mchelp.adapter.RvIndexSubjectAdapter;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.HostDataBean;
import com.valrira.mchelp.bean.LastVideoSeeData;
import com.valrira.mchelp.bean.PersonalBean;
import com.valrira.mchelp.bean.SubjectData;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.dialog.DialogHelper;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.RoundImageView;
import com.valrira.mchelp.view.TabLayout.TabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pager.CourseFragmentAdapter;
import pager.ViewPagerAdapter;

import retrofit2.Call;

import base.BaseFragment;

import contract.CourseCenterView;

import utils.AppUtil;
import utils.DateUtil;
import utils.DensityUtil;
import util.ListDividerDecoration;
import utils.NetworkUtil;
import util.ScreenUtil;
import utils.ViewUtil;

import bannerlistener.OnBannerItemClickListener;
import prefs.SpUtil;
import statusbar.StatusBarUtil;
import transformer.ScalePageTransformer;
import itemclick.RecyclerItemClickListener;
import bannerholder.BannerHolder;
import bannerholder.BannerHolderCreator;

/**
 * Serves as the course-center view contract and as the pull-to-refresh listener; a pull calls
 * onRefresh.
 */
public class HostFragment extends BaseFragment implements CourseCenterView, CanRefreshLayout.OnRefreshListener {

    @BindView(R.id.can_refresh_header)
    public CjktRefreshView canRefreshHeader;
    @BindView(R.id.cb_fragment_my_index)
    public ConvenientBanner banner;
    @BindView(R.id.iv_topbar_custom_service)
    public ImageView ivCustomerService;
    @BindView(R.id.cl_snackbar)
    public CoordinatorLayout clSnackbar;
    @BindView(R.id.rv_index_subject)
    public RecyclerView rvIndexSubject;
    @BindView(R.id.rv_taste_course)
    public RecyclerView rvTasteCourse;
    @BindView(R.id.vp_specials_course)
    public ViewPager vpSpecialsCourse;
    @BindView(R.id.rv_indicator)
    public RecyclerView rvIndicator;
    @BindView(R.id.ll_free_course_container)
    public LinearLayout llFreeCourseContainer;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    /**
     * Subjects shown in the horizontal row. loadHostData reassigns it and also passes it to
     * subjectAdapter, so the row's click handler, which indexes it by adapter position, reads the
     * same entries the row displays.
     */
    public List<HostDataBean.SubjectBean> subjects = new ArrayList<>();
    public RvIndexSubjectAdapter subjectAdapter;
    /**
     * Free courses for the taste row. Like subjects, it is reassigned and handed to
     * tasteCourseAdapter together, so click positions match the displayed items.
     */
    public List<HostDataBean.FreesBean> freeCourses = new ArrayList<>();
    public RecycleTasteCourseAdapter tasteCourseAdapter;
    public String pendingText = "";
    /**
     * Customer-service dialog. It is built on the first tap of the service icon and reused after
     * that, so the clipboard copy and its toast happen only when it is first built.
     */
    public AlertDialog alertDialog;
    @BindView(R.id.tab_course)
    public TabLayout tabCourse;
    @BindView(R.id.can_scroll_view)
    public ViewPager vpCourse;
    /**
     * Kept parallel with fragments: entry i is the tab label for fragment i. bindHostData clears
     * and refills both before the course pager adapter is set again.
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public CourseFragmentAdapter courseAdapter;
    /**
     * Banner data, empty until loadHostData replaces it. That load adds one placeholder entry when
     * the server sends none, so after a load the banner has at least one page.
     */
    public List<HostDataBean.AdsBean> ads = new ArrayList<>();
    public BannerHolderCreator bannerAdapter;
    public ViewPagerAdapter<View> specialsAdapter;
    /**
     * One page view per special. loadHostData rebuilds it together with indicatorStates, so the
     * two sizes match.
     */
    public List<View> specialsViews;
    /**
     * One selected flag per special page. The page-change handler indexes it by page position,
     * which depends on its size matching specialsViews.
     */
    public List<Boolean> indicatorStates;
    public IndicatorAdapter indicatorAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_host, container, false);
    }

    @Override
    public void initViews(View view) {
        crlRefresh.setOnRefreshListener(this);
        // 设置banner图高宽比
        int bannerHeight = (int) ((ScreenUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 30)) * 0.515f);
        // Height comes from the width left after 30dp of side space. At 1080px width and density
        // 3: (1080 − 90) × 0.515 = 509.85, truncated to 509px.
        banner.getLayoutParams().height = bannerHeight;
        // Auto-turns every 3000ms from the start. onHiddenChanged stops and restarts this as the
        // fragment is hidden or shown.
        banner.setManualPageable(true)
                .startTurning(3000)//开始自动切换
                .setPageIndicator(new int[]{R.drawable.dot_white, R.drawable.dot_blue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);//设置指示器的位置

        // Each banner page gets a new ImageHolder, which binds either the ad image or a
        // placeholder drawable.
        bannerAdapter = new BannerHolderCreator() {
            @Override
            public BannerHolder createView() {
                return new ImageHolder();
            }
        };
        // Registered with the still-empty list so the banner is configured before any data exists.
        // loadHostData calls setPages again with the loaded list.
        banner.setPages(bannerAdapter, ads);

        subjectAdapter = new RvIndexSubjectAdapter(context, subjects);
        rvIndexSubject.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Puts 48dp of spacing between subject items; the taste and indicator rows below use 10dp
        // and 5dp.
        rvIndexSubject.addItemDecoration(new ListDividerDecoration(context,
                LinearLayoutManager.HORIZONTAL,
                DensityUtil.dp2px(context, 48),
                -1));
        rvIndexSubject.setAdapter(subjectAdapter);

        tasteCourseAdapter = new RecycleTasteCourseAdapter(context, freeCourses);
        rvTasteCourse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvTasteCourse.addItemDecoration(new ListDividerDecoration(context,
                LinearLayoutManager.HORIZONTAL,
                DensityUtil.dp2px(context, 10),
                -1));
        rvTasteCourse.setAdapter(tasteCourseAdapter);

        specialsViews = new ArrayList<>();
        specialsAdapter = new ViewPagerAdapter<>(specialsViews);
        // A 16dp gap separates the special pages. ScalePageTransformer scales pages as they slide,
        // and three offscreen pages are kept on each side so the neighbours are already laid out.
        vpSpecialsCourse.setPageMargin(DensityUtil.dp2px(context, 16));
        vpSpecialsCourse.setPageTransformer(false, new ScalePageTransformer());
        vpSpecialsCourse.setOffscreenPageLimit(3);
        // Side padding of (screen width − 260dp) / 2 centers a 260dp page. At 1080px and density 3
        // that is (1080 − 780) / 2 = 150px per side, and the neighbouring pages show inside that
        // padding.
        vpSpecialsCourse.setPadding((ScreenUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 260)) / 2, 0,
                (ScreenUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 260)) / 2, 0);

        indicatorStates = new ArrayList<>();
        indicatorAdapter = new IndicatorAdapter(context, indicatorStates);
        rvIndicator.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvIndicator.addItemDecoration(new ListDividerDecoration(context,
                LinearLayoutManager.HORIZONTAL,
                DensityUtil.dp2px(context, 5),
                -1));
        rvIndicator.setAdapter(indicatorAdapter);

        // Created here but attached to vpCourse only in bindHostData, after fragments and
        // tabTitles have been filled.
        courseAdapter = new CourseFragmentAdapter(getChildFragmentManager(), fragments, tabTitles);
    }

    @Override
    public void setListeners() {
        // Routes a banner tap by the ad's type. "chapter" and "package" open their detail screens
        // with the ad id. "webpage" goes through the link checks below. Any other type value
        // matches no case and starts nothing.
        banner.setOnItemClickListener(new OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if (ads.get(position) != null) {
                    switch (ads.get(position).getType()) {
                        case "chapter":
                            intent.setClass(context, VideoDetailActivity.class);
                            bundle.putString("cid", ads.get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case "webpage":
                            // A link rejected by both URLUtil and the WEB_URL pattern is treated
                            // as an in-app target. It is first read as JSON naming an activity
                            // class under an "Android" object; if it is not JSON, it is read as a
                            // "page/id" path.
                            if (!URLUtil.isValidUrl(ads.get(position).getLinkurl()) &&
                                    !Patterns.WEB_URL.matcher(ads.get(position).getLinkurl()).matches()) {
                                //如果链接不合法
                                try {
                                    JSONObject json = new JSONObject(ads.get(position).getLinkurl());
                                    JSONObject nativePageObject = json.getJSONObject("Android");
                                    // Loads whatever class name the link carries. A name that
                                    // doesn't resolve lands in the ClassNotFoundException catch,
                                    // and nothing opens.
                                    Class nextViewClass = Class.forName(nativePageObject.getString("className"));
                                    intent.setClass(context, nextViewClass);
                                    startActivity(intent);
                                } catch (JSONException e) {
                                    // For example, "packagedetail/12" splits into
                                    // ["packagedetail", "12"] and opens PackageDetailActivity with
                                    // sid "12", while "coursedetail/7" opens VideoDetailActivity
                                    // with cid "7". Any other first part, or any count other than
                                    // two parts, opens nothing.
                                    String[] split = ads.get(position).getLinkurl().split("/");
                                    if (split.length == 2) {
                                        String jumpPage = split[0];
                                        if (jumpPage.equals("packagedetail")) {
                                            intent.setClass(context, PackageDetailActivity.class);
                                            bundle.putString("sid", split[1]);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        } else if (jumpPage.equals("coursedetail")) {
                                            intent.setClass(context, VideoDetailActivity.class);
                                            bundle.putString("cid", split[1]);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }
                                } catch (ClassNotFoundException e) {
                                }
                            } else {
                                //上传轮播
                                HashMap<String, String> bannerTimes = new HashMap<>();
                                // Logs the banner's title as a banner_click analytics event before
                                // the link opens in WebDisActivity.
                                bannerTimes.put("bannerName", ads.get(position).getTitle());
                                MobclickAgent.onEvent(context, "banner_click", bannerTimes);
                                intent.setClass(context, WebDisActivity.class);
                                bundle.putString("jump_url", ads.get(position).getLinkurl());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            break;
                        case "package":
                            intent.setClass(context, PackageDetailActivity.class);
                            bundle.putString("sid", ads.get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                    }
                }
            }
        });

        ivCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "asistente");
                // The dialog is built once; later taps only show the same instance again.
                if (alertDialog == null) {
                    //布局中的控件
                    View dialog_layout = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
                    ImageView iv_close = (ImageView) dialog_layout.findViewById(R.id.iv_close);
                    TextView tv_wechat_Number = (TextView) dialog_layout.findViewById(R.id.tv_wechat_id);
                    tv_wechat_Number.setText("微信号：example_wechat" + "已复制");
                    IconTextView itv_jump_wechat = (IconTextView) dialog_layout.findViewById(R.id.itv_jump_wechat);
                    IconTextView itv_jump_qq = (IconTextView) dialog_layout.findViewById(R.id.itv_jump_qq);
                    //复制微信号到剪贴板
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The ID goes to the clipboard as soon as the dialog is first built, before
                    // the user taps anything, matching the dialog text that already reports it as
                    // copied.
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", "example_wechat"));
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // alertDialog is assigned at the end of the enclosing block, before
                            // any of these listeners can fire, so it is set when they run.
                            alertDialog.dismiss();
                        }
                    });
                    itv_jump_wechat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> chooseWay = new HashMap<>();
                            chooseWay.put("chooseWay", "weixin");
                            MobclickAgent.onEvent(context, "asistente_detail", chooseWay);
                            //如果安装微信
                            if (AppUtil.isWeixinInstalled(context)) {
                                Intent intent = new Intent();
                                // Launches the chat app's launcher activity directly by component.
                                // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.setAction(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                startActivity(intent);
                            } else {
                                Toast.makeText(context, "未检测到微信，请先安装微信~", Toast.LENGTH_SHORT).show();
                            }
                            // Each channel choice closes the dialog whether or not the app was
                            // found; the dialog cannot be cancelled any other way.
                            alertDialog.dismiss();
                        }
                    });
                    itv_jump_qq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> chooseWay = new HashMap<>();
                            chooseWay.put("chooseWay", "qq");
                            MobclickAgent.onEvent(context, "asistente_detail", chooseWay);
                            // Either of two package names counts as having the app. The chat is
                            // then opened through the mqqwpa URI with ACTION_VIEW.
                            if (AppUtil.isAppInstalled(context, "com.tencent.mobileqq") ||
                                    AppUtil.isAppInstalled(context, "com.tencent.tim")) {
                                String url = "mqqwpa://im/chat?chat_type=wpa&uin=10000";//uin是发送过去的qq号码
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } else {
                                Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            }
                            alertDialog.dismiss();
                        }
                    });
                    // setCancelable(false) keeps back presses and outside taps from closing it, so
                    // only the close icon and the two channel buttons dismiss it.
                    alertDialog = new MyDailogBuilder(context)
                            .setView(dialog_layout, true)
                            .setWidthScale(0.86f)
                            .setCancelable(false).create().show();
                } else {
                    alertDialog.show();
                }
            }
        });

        rvIndexSubject.addOnItemTouchListener(new RecyclerItemClickListener(rvIndexSubject) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Adapter position indexes subjects, the same list last passed to
                // subjectAdapter.setData.
                int clickedPosition = vh.getAdapterPosition();
                HostDataBean.SubjectBean subject = subjects.get(clickedPosition);
                Intent intent = new Intent(context, CourseCenterActivity.class);
                // The subject id arrives as a string and is sent as an int; a non-numeric id
                // throws NumberFormatException here.
                intent.putExtra("subject", Integer.parseInt(subject.getId()));
                startActivity(intent);
            }
        });

        rvTasteCourse.addOnItemTouchListener(new RecyclerItemClickListener(rvTasteCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getAdapterPosition();
                Intent intent = new Intent(context, VideoFullActivity.class);
                Bundle extras = new Bundle();
                // All four extras come from the free course at the tapped position.
                extras.putString("pl_id", freeCourses.get(position).getPl_id());
                extras.putString("shareId", freeCourses.get(position).getId());
                extras.putString("title", freeCourses.get(position).getTitle());
                extras.putString("picUrl", freeCourses.get(position).getImg());
                intent.putExtras(extras);
                // -1 表示无网络，1 表示wifi，其余为移动网络
                int networkType = NetworkUtil.getNetworkType(context);
                // CARD_NET_SWITCH is the stored user choice to allow playback over mobile data.
                boolean switchState = SpUtil.getBoolean(context, "CARD_NET_SWITCH");
                // No network only shows a toast, Wi-Fi plays at once, and any other type plays
                // only when the stored switch is on.
                if (networkType == -1) {
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                } else if (networkType == 1) {
                    startActivity(intent);
                } else {
                    if (switchState) {
                        startActivity(intent);
                        Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                    } else {
                        // Without the switch nothing plays. The dialog only offers a route to
                        // SettingActivity, where the switch can be changed.
                        new MyDailogBuilder(context)
                                .setTitle("提示")
                                .setContent("当前无wifi，是否允许用流量播放")
                                .setNegativeButton()
                                .setPositiveButton("前往设置", new MyDailogBuilder.OnButtonClickListener() {
                                    @Override
                                    public void onClick(AlertDialog dialog) {
                                        Intent intent = new Intent(context, SettingActivity.class);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    }
                }
            }
        });

        // Keeps exactly one indicator flag true, the one for the newly selected page. Selecting
        // position 3 of 5 gives [false, false, false, true, false].
        vpSpecialsCourse.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int childCount = indicatorStates.size();
                for (int i = 0; i < childCount; i++) {
                    if (i == position) {
                        indicatorStates.set(i, true);
                    } else {
                        indicatorStates.set(i, false);
                    }
                }
                // Hands the updated flags to the indicator adapter so the dots redraw.
                indicatorAdapter.setData(indicatorStates);
            }
        });
    }

    private void loadPersonal() {
        // Errors are ignored. On success the profile is stored under USER_DATA before the view
        // check, so the stored profile is updated even when no UI work follows.
        mApi.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onError(int error_code, String msg) {
            }

            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                PersonalBean data = response.getData();
                //存储个人信息
                SpUtil.putObject(context, "USER_DATA", data);
                // An answer that comes after the page has gone is only stored.
                if (getView() == null) return;
                //显示每日做完一次积分弹框
                PersonalBean.TaskBean task = data.getTask();
                if (task != null) {
                    // Only a task count above 1 qualifies. The day stored under
                    // SHOW_TASKSUC_DIALOG_LASTDAY limits the dialog to once a day: when today
                    // equals the stored day nothing shows; otherwise the dialog shows and today is
                    // stored.
                    if (Integer.parseInt(task.getCount()) > 1) {
                        //一天显示一次
                        int today = DateUtil.getToday();
                        int lastDay = SpUtil.getInt(context, "SHOW_TASKSUC_DIALOG_LASTDAY");
                        if (today != lastDay) {
                            new DialogHelper(context).showTaskSuccess(Integer.parseInt(task.getCount()), Integer.parseInt(task.getCredits()));
                            SpUtil.putInt(context, "SHOW_TASKSUC_DIALOG_LASTDAY", today);
                        }
                    }
                }
                // A non-zero unread count shows the dot and zero hides it. The cast requires the
                // hosting activity to be MainActivity.
                if (data.getUnread() != 0) {
                    ((MainActivity) getActivity()).showUnreadDot();
                } else {
                    ((MainActivity) getActivity()).hideUnreadDot();
                }
            }
        });
    }

    private void loadHostData() {
        // Both callbacks hide this loading window and complete the refresh spinner when the view
        // still exists, so a pull ends whether the request succeeds or fails.
        showLoadWindow("正在加载中...");
        //访问主页数据
        mApi.getHostDataInfo(464).enqueue(new HttpCallback<BaseResponse<HostDataBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<HostDataBean>> call, BaseResponse<HostDataBean> response) {
                // Stops before any view work once the fragment's view is gone.
                if (getView() == null) return;
                HostDataBean data = response.getData();
                if (data != null) {
                    //填充分类
                    subjects = data.getSubject();
                    //填充轮播图
                    if (data != null) {
                        // Looping and swiping follow the ad count. With none, one placeholder
                        // entry is added and the banner neither loops nor swipes. With exactly
                        // one, it also neither loops nor swipes. With two or more, both are
                        // enabled.
                        ads = data.getAds();
                        if (ads.size() == 0) {
                            HostDataBean.AdsBean adsBean = new HostDataBean.AdsBean();
                            ads.add(adsBean);
                            banner.setCanLoop(false);
                            banner.setManualPageable(false);
                        } else if (ads.size() == 1) {
                            banner.setCanLoop(false);
                            banner.setManualPageable(false);
                        } else {
                            banner.setCanLoop(true);
                            banner.setManualPageable(true);
                        }
                        // The ads field now points at the new list, so the banner's click handler
                        // reads the same entries the banner shows.
                        banner.setPages(bannerAdapter, ads);
                    }
                    if (subjects != null) {
                        subjectAdapter.setData(subjects);
                    }

                    //填充免费课程
                    freeCourses = data.getFrees();
                    if (freeCourses != null) {
                        tasteCourseAdapter.setData(freeCourses);
                    }

                    //填充专题
                    List<HostDataBean.TemaisBean> temais = data.getTemais();
                    // Views and indicator flags are rebuilt from scratch, and the adapter is set
                    // again so the pager picks up the new view list. The start page is the middle
                    // one: 5 specials start at index 2, and 4 specials also start at index 2.
                    if (temais != null) {
                        //更新指示器
                        indicatorStates.clear();
                        //填充speiacls
                        specialsViews.clear();
                        for (HostDataBean.TemaisBean temaisBean : temais) {
                            specialsViews.add(createSpecialView(temaisBean));
                        }
                        //填充到viewpager
                        vpSpecialsCourse.setAdapter(specialsAdapter);
                        vpSpecialsCourse.setCurrentItem(temais.size() / 2);
                        //填充指示器
                        int indicatorCount = specialsViews.size();
                        for (int i = 0; i < indicatorCount; i++) {
                            // The flag at that same middle index is set true, so the dots match
                            // the starting page.
                            if (i == temais.size() / 2) {
                                indicatorStates.add(true);
                            } else {
                                indicatorStates.add(false);
                            }
                        }
                        indicatorAdapter.setData(indicatorStates);
                    }
                }
                if (data != null) {
                    // Rebuilds the module tabs on every load that returns data.
                    bindHostData(data);
                }
                hideLoadWindow();
                crlRefresh.refreshComplete();
            }

            @Override
            public void onError(int error_code, String msg) {
                if (getView() == null) return;
                crlRefresh.refreshComplete();
                hideLoadWindow();
                // Shows the error message from the callback as a short toast.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

        });
    }

    @Override
    public void refreshAll() {
        // Starts all three loads. Each callback runs on its own, in whatever order the answers
        // arrive.
        loadPersonal();
        loadHostData();
        loadLastVideoSee();
    }

    @Override
    public void onVisibleChanged(boolean isVisibleToUser) {
        // Becoming visible reloads the profile and home data but not the last-watched prompt,
        // which only refreshAll requests.
        if (isVisibleToUser) {
            loadPersonal();
            loadHostData();
        }
    }

    private void loadLastVideoSee() {
        mApi.getLastVideoSee().enqueue(new HttpCallback<BaseResponse<LastVideoSeeData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LastVideoSeeData>> call, BaseResponse<LastVideoSeeData> response) {
                if (getView() == null) return;
                final LastVideoSeeData lastVideoSeeData = response.getData();
                // When getHave() is 0, only the ad fields are read and nothing is shown. Otherwise
                // a snackbar may offer to resume.
                if (lastVideoSeeData.getHave() == 0) {
                    final LastVideoSeeData.AdBean ad = lastVideoSeeData.getAd();
                    if (ad != null) {
                        if (ad.getImg() != null) {
                            ad.getLinkurl();
                        }
                    }
                } else {
                    // A position of 0 shows nothing; only a non-zero position brings up the resume
                    // offer.
                    if (lastVideoSeeData.getPosition() != 0) {
                        //构造Snackbar
                        final Snackbar snackbar = Snackbar.make(clSnackbar, "您上次退出时正在观看《" + lastVideoSeeData.getVideo_title() + "》，继续观看?", Snackbar.LENGTH_LONG)
                                .setAction("继续", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, VideoDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        // Both ids are sent as strings, under cid and vid.
                                        bundle.putString("cid", String.valueOf(lastVideoSeeData.getChapter_id()));
                                        bundle.putString("vid", String.valueOf(lastVideoSeeData.getVideo_id()));
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                        //设置背景
                        View snkView = snackbar.getView();
                        // Replaces the snackbar's default background with R.color.snk_bg before it
                        // is shown.
                        snkView.setBackgroundResource(R.color.snk_bg);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onError(int error_code, String msg) {
            }
        });
    }

    private View createSpecialView(final HostDataBean.TemaisBean bean) {
        // Inflated against the pager so it gets the pager's layout params, but it is not attached
        // here.
        View view = LayoutInflater.from(context).inflate(R.layout.special_course_ayout, vpSpecialsCourse, false);
        ImageView imageCover = (ImageView) view.findViewById(R.id.riv_cover);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        TextView nowPriceView = (TextView) view.findViewById(R.id.tv_now_price);
        TextView oldPriceView = (TextView) view.findViewById(R.id.tv_old_price);
        TextView oldPriceLineView = (TextView) view.findViewById(R.id.tv_super_coin_price_line);

        imageLoader.load(bean.getPic_url(), imageCover);
        titleView.setText(bean.getTitle());
        nowPriceView.setText(bean.getPrice());
        oldPriceView.setText(bean.getYprice());
        // The strike line is sized to the old price text plus 2px. Text 120px wide gives a 122px
        // line.
        int textWidth = ViewUtil.getTextWidth(oldPriceView) + 2;
        oldPriceLineView.setWidth(textWidth);
        // Tapping a special opens VideoDetailActivity with the special's id as cid.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(context, VideoDetailActivity.class);
                bundle.putString("cid", bean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Turns each home-data module into a SubjectData.ModulesBean with copied chapters, wraps it in
     * a CourseListItemFragment, and adds its name as the matching tab title. Clearing both lists
     * first keeps them parallel and drops modules from an earlier load.
     */
    private void bindHostData(HostDataBean hostData) {
        List<HostDataBean.ModuleEntity> moduleEntityList = hostData.getModule2();
        fragments.clear();
        tabTitles.clear();
        for (HostDataBean.ModuleEntity moduleEntity : moduleEntityList) {
            CourseListItemFragment fragment = new CourseListItemFragment();
            SubjectData.ModulesBean module = new SubjectData.ModulesBean();
            // Module ids arrive as strings and are parsed to int; a non-numeric id throws
            // NumberFormatException.
            module.setId(Integer.parseInt(moduleEntity.getId()));
            module.setName(moduleEntity.getName());
            List<SubjectData.ModulesBean.ChaptersBean> curChapters = new LinkedList<>();
            for (HostDataBean.ModuleEntity.ChaptersEntity chapterEntity : moduleEntity.getChapters()) {
                SubjectData.ModulesBean.ChaptersBean curChapter = new SubjectData.ModulesBean.ChaptersBean();
                curChapter.setId(chapterEntity.getId());
                // Fields with no counterpart in the home-data chapter (author, img, like, visit)
                // are set to empty strings. Buyers is converted to a string.
                curChapter.setAuthor("");
                curChapter.setBuyers(String.valueOf(chapterEntity.getBuyers()));
                curChapter.setCid(chapterEntity.getCid());
                curChapter.setDesc(chapterEntity.getDesc());
                curChapter.setHave_buy(chapterEntity.getHave_buy());
                curChapter.setImg("");
                curChapter.setImg2(chapterEntity.getImg2());
                curChapter.setIn_cart(chapterEntity.getIn_cart());
                curChapter.setLike("");
                curChapter.setMid(chapterEntity.getMid());
                curChapter.setPic_url(chapterEntity.getPic_url());
                curChapter.setPosts(chapterEntity.getPosts());
                curChapter.setPrice(chapterEntity.getPrice());
                curChapter.setQ_num(chapterEntity.getQ_num());
                curChapter.setSid(chapterEntity.getSid());
                curChapter.setTitle(chapterEntity.getTitle());
                curChapter.setTotal_videos(chapterEntity.getTotal_videos());
                curChapter.setVersion(chapterEntity.getVersion());
                curChapter.setVideos(chapterEntity.getVideos());
                curChapter.setVisit("");
                curChapter.setYprice(chapterEntity.getYprice());
                curChapters.add(curChapter);
            }
            module.setChapters(curChapters);
            fragment.setModule(module);
            fragments.add(fragment);
            tabTitles.add(module.getName());
        }

        // Setting the adapter again makes the pager read the refilled lists. Tab setup comes after
        // it so setupWithViewPager builds tabs from the adapter's current titles.
        vpCourse.setAdapter(courseAdapter);
        tabCourse.setIndicatorAutoFitText(true);
        tabCourse.setNoDivider(true);
        float tabMinWidth = ScreenUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 32);
        // The minimum tab width is a quarter of the screen width minus 32dp. At 1080px and density
        // 3: (1080 − 96) / 4 = 246px, which pxToDp converts to 82dp.
        tabCourse.setRequestedTabMinWidth(DensityUtil.pxToDp(context, tabMinWidth / 4));
        tabCourse.setGravityForText(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        tabCourse.setMyCustomViewId(R.layout.layout_my_tab_item);
        tabCourse.setupWithViewPager(vpCourse);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//!hidden 当前fracmeng显示
            // Restarts the 3000ms auto-turn only when it has stopped, and sets the status bar
            // white each time the fragment is shown.
            if (!banner.isTurning()) {
                banner.startTurning(3000);
            }
            StatusBarUtil.setStatusBarColor(getActivity(), Color.WHITE);
        } else { // hidden 当前fragment隐藏了
            // Stops auto-turning while the fragment is hidden.
            if (banner.isTurning()) {
                banner.stopTurning();
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull reloads only the home data; its callbacks call refreshComplete to end the
        // spinner.
        loadHostData();
    }

    /**
     * Builds one rounded image view per banner page and binds ad data to it. imageView holds the
     * view from the latest createView, and bindView fills that view.
     */
    public class ImageHolder implements BannerHolder<HostDataBean.AdsBean> {
        public RoundImageView imageView;

        @Override
        public View createView(Context context) {
            int radius = DensityUtil.dp2px(HostFragment.this.context, 10);
            // The eight values are the x and y radii of the four corners, all 10dp.
            imageView = new RoundImageView(context, new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void bindView(Context context, int position, HostDataBean.AdsBean advertise) {
            // An ad whose getId() is null gets img_holder_rect. Any other ad's image is loaded at
            // the banner's current width and height.
            if (advertise.getId() != null) {
                imageLoader.loadImageWithSize(advertise.getImg(), imageView, banner.getWidth(), banner.getHeight());
            } else {
                imageLoader.loadDrawable(R.drawable.img_holder_rect, imageView);
            }
        }
    }
}
