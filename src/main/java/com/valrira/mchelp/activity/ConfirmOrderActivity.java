/*
 * Shows an order loaded from the server, lets the user apply a coupon and super coins, picks
 * Alipay, WeChat or an SMS-code payment, and then submits it. initView reads the order id and
 * caller type from the intent, builds the footer with the price and payment views, and calls
 * loadOrderInfo. loadOrderInfo fills orderCommons and derives coins, totalAmount, the preselected
 * coupon, payPrice and a starting payType. The listeners then change payType, useSuperCoin and the
 * price shown in tvPrice, and submitOrder reads that shown text back as the amount to record.
 * submitOrder posts the order; when money is still owed the flow continues to WeChat or Alipay,
 * and the Alipay result returns through handler. Each success path routes by type: it sets a
 * result for the caller, or opens the on-demand list or the course screen.
 */
package com.valrira.mchelp.activity;

import prefs.SpUtil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import bus.MessageBus;
import bus.EventMessage;

import com.alipay.sdk.app.PayTask;
import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.ListViewConfirmOrderAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.AliPayInfoBean;
import com.valrira.mchelp.bean.OrderInfoBean;
import com.valrira.mchelp.bean.WxPayInfoBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.MyListView;
import com.valrira.mchelp.view.SwitchButton;
import com.valrira.mchelp.view.TopBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import config.AppConfig;

import event.CourseSelection;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import adapters.CouponAdapter;

import retrofit2.Call;

import util.ToastUtil;
import util.AliPayResult;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity {

    /**
     * The views bound here come from the activity layout; the footer views below are looked up by
     * hand in initView because they live in a separately inflated footer.
     */
    @BindView(R.id.lv_confirmorder)
    public ListView             lvConfirmorder;
    @BindView(R.id.tv_price)
    public TextView             tvPrice;
    @BindView(R.id.tv_priceTotal)
    public TextView             tvPriceTotal;
    @BindView(R.id.tv_submitOrder)
    public TextView             tvSubmitOrder;
    @BindView(R.id.topbar)
    public TopBar               topbar;
    @BindView(R.id.rl_bottomBar)
    public RelativeLayout       rlBottomBar;
    /**
     * Holds one entry per chapter, package or video of the order. Each entry carries the same
     * order-level coins, amount and order id, so the code reads those from index 0.
     */
    private List<OrderInfoBean.OrderCommonBean> orderCommons;    //封装通用订单信息体
    private int          goodsType;    // 0：章节（sid和mid）；1：套餐；2：视频；
    public int           totalAmount;    //现价
    /**
     * Amount left after coins and coupon. For example, total 100, coins 30 and coupon 10 give 60;
     * zero or negative means coins cover it. It is set in loadOrderInfo, in refreshPayPrice, and
     * by the switch when coins are turned on.
     */
    private int          payPrice;
    /**
     * Coin balance reported with the order; parsed from the first entry in loadOrderInfo and again
     * on each submit click.
     */
    public int           coins;
    /**
     * Order id from the intent extra "id". The coupon picker receives it parsed as an int, while
     * the submit and payment calls use the id carried in the loaded entries instead.
     */
    private String       orderId;
    private ListViewConfirmOrderAdapter adapter;
    private TextView              payNumView;
    private SwitchButton          balanceSwitch;
    private RelativeLayout        alipayLayout, wechatLayout, dianxinLayout, couponLayout;
    private TextView              alipayCheck, wechatCheck, dianxinCheck, descView;
    private TextView              expireDayView, haveCoinView, couponText;
    /**
     * Values used are 5 for paying with super coins only, 6 for WeChat, 7 for Alipay and 8 for the
     * SMS-code payment. Any value other than 6 or 7 is reported as balance in submitOrder.
     */
    private int                   payType         = 7; //支付方式，默认支付宝
    private AlertDialog           payDialog;
    /**
     * Flips on every switch change. It is sent as use_coin 1 or 0 and, together with payType,
     * decides whether the third-party rows may be picked.
     */
    private boolean               useSuperCoin    = true; //是否使用超级币
    /**
     * Stays empty until loadOrderInfo preselects a ticket or the picker returns one; it is sent as
     * is with postPayOrder.
     */
    private String                couponUtId      = "";  //选中优惠券的id
    private int                   couponValue     = 0;   //优惠券面值信息
    /**
     * Filled backwards in loadOrderInfo after a leading -1. The last element is the subject handed
     * to the course screen after purchase.
     */
    private List<Integer>         subjectIds      = new ArrayList<>();
    /**
     * Kept in step with subjectIds, starting with -1; its last element becomes the "module" extra
     * of the course screen.
     */
    private List<Integer>         moduleIds       = new ArrayList<>();
    /**
     * Tickets returned with the order, added only when totalAmount is not zero; showCouponDialog
     * indexes into this same list.
     */
    private List<OrderInfoBean.TicketsBean> tickets;
    private AlertDialog couponDialog;
    private CouponAdapter         couponAdapter;
    private IWXAPI                wxApi;
    /**
     * Set as soon as any loaded entry has is_package 1; the course screen then receives needSelect
     * false.
     */
    private boolean               isPackage       = false;
    /**
     * Caller kind. When extras exist, initView replaces this initial value with the "type" extra,
     * or with "" if that key is absent. Every success path branches on "web", "onDemand",
     * "goOndemandList" or anything else.
     */
    private String                type            = " " ;
    /**
     * Value of what for the message that the Alipay worker thread posts to handler; handleMessage
     * ignores any other value.
     */
    public static final int PAY_RESULT = 1; // 支付宝回调码

    /**
     * Created on the main thread while the activity is built. Messages sent from the Alipay worker
     * thread are therefore handled there and may touch views and start activities.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_RESULT:
                    // The raw string returned by PayTask.pay is parsed into a status and a memo;
                    // the memo is appended to the failure toast.
                    AliPayResult aliPayResult = new AliPayResult((String) msg.obj);
                    String resultInfo1 = aliPayResult.getMemo();
                    String resultStatus = aliPayResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Analytics for a completed Alipay purchase. The pay_success value is the
                        // amount submitOrder stored under finalPayNum.
                        MobclickAgent.onEvent(ConfirmOrderActivity.this,"buy_success");
                        if(type != null) {
                            HashMap<String,String> map3 = new HashMap<>();
                            map3.put("chooseWay", "alipay");
                            MobclickAgent.onEvent(mContext, "order_pay",map3);

                            HashMap<String,String> map2 = new HashMap<>();
                            map2.put("chooseStatus", "alipay");
                            MobclickAgent.onEventValue(mContext,"pay_success",map2,
                                                       SpUtil.getInt(mContext,"finalPayNum"));

                            // Routing mirrors the success path of submitOrder. "web" callers get
                            // result 30, "onDemand" callers get 5015 with no toast, and
                            // "goOndemandList" opens the on-demand list and also returns 5015.
                            if (type.equals("web")) {
                                Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT)
                                     .show();
                                Toast.makeText(ConfirmOrderActivity.this, "购买成功!",
                                               Toast.LENGTH_SHORT).show();
                                setResult(30, new Intent());
                                finish();
                            }else if (type.equals("onDemand")) {
                                setResult(5015);
                                finish();
                            } else if(type.equals("goOndemandList")){
                                Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT)
                                        .show();
                                Toast.makeText(ConfirmOrderActivity.this, "购买成功!",
                                        Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ConfirmOrderActivity.this,
                                        MyOndemandListActivity.class);
                                startActivity(intent);
                                setResult(5015);
                                finish();
                            }else {
                                Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT)
                                        .show();
                                Toast.makeText(ConfirmOrderActivity.this, "购买成功!",
                                        Toast.LENGTH_SHORT).show();
                                // All other callers get a CourseSelection event and the course
                                // screen on tab 1. The screen opens at the last subject and module
                                // ids, which belong to the first loaded entry.
                                EventMessage<CourseSelection> msg1 = new EventMessage<>(
                                        new CourseSelection(subjectIds, moduleIds, isPackage));
                                MessageBus.getDefault().post(msg1);
                                Intent intent = new Intent(ConfirmOrderActivity.this,
                                        MyCourseActivity.class);
                                intent.putExtra("TabFragment",1);
                                intent.putExtra("subject", subjectIds.get(subjectIds.size() - 1));
                                intent.putExtra("module", moduleIds.get(moduleIds.size() - 1));
                                intent.putExtra("needSelect", !isPackage);
                                startActivity(intent);
                                finish();
                            }
                        }else {
                            // Reached only when type is null; it follows the same course routing
                            // as above but sends no analytics.
                            Toast.makeText(ConfirmOrderActivity.this, "支付成功",
                                           Toast.LENGTH_SHORT).show();
                            Toast.makeText(ConfirmOrderActivity.this, "购买成功!",
                                           Toast.LENGTH_SHORT).show();
                            EventMessage<CourseSelection> msg1 = new EventMessage<>(new CourseSelection(subjectIds, moduleIds,isPackage));
                            MessageBus.getDefault().post(msg1);
                            Intent intent = new Intent(ConfirmOrderActivity.this,
                                                       MyCourseActivity.class);
                            intent.putExtra("TabFragment",1);
                            intent.putExtra("subject",subjectIds.get(subjectIds.size()-1));
                            intent.putExtra("module",moduleIds.get(moduleIds.size()-1));
                            intent.putExtra("needSelect",!isPackage);
                            startActivity(intent);
                            finish();
                        }

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Status 8000 only shows that the result is being confirmed; the screen
                        // stays open and nothing is reported.
                        Toast.makeText(ConfirmOrderActivity.this, "支付结果确认中", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // Any other status shows the failure with the memo and leaves the order
                        // screen open, so the user can submit again.
                        Toast.makeText(ConfirmOrderActivity.this, "支付失败" + resultInfo1,
                                       Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override public int getLayoutId() {
        return R.layout.activity_confirmorder;
    }

    @Override public void initView() {
        // Registers the app with WeChat once per screen. submitOrder later asks this api whether
        // WeChat is installed, and requestWxPay sends the pay request through it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Without extras, orderId stays null and type keeps its initial single space.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getString("id", "");
            type = extras.getString("type", "");
        }

        // Created before loading, so the coupon code in loadOrderInfo can append into it.
        tickets = new ArrayList<>();

        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // The footer, holding the payment rows, the coupon row and the price lines, is inflated
        // without a parent and attached to the list below.
        View view = inflater.inflate(R.layout.item_footer_confirmorder, null);
        LinearLayout linearLayout = (LinearLayout) view
                .findViewById(R.id.linearLayout_footer_content);

        balanceSwitch = (SwitchButton) view.findViewById(R.id.sb_net_set);
        expireDayView = (TextView) view.findViewById(R.id.tv_expire_day);
        descView = (TextView) view.findViewById(R.id.tv_desc);
        haveCoinView = (TextView) view.findViewById(R.id.tv_havecoin);
        payNumView = (TextView) view.findViewById(R.id.tv_paynum);
        couponText = (TextView) view.findViewById(R.id.tv_coupon_value);
        alipayCheck = (TextView) view.findViewById(R.id.icon_alipay_check);
        wechatCheck = (TextView) view.findViewById(R.id.icon_wechatpay_check);
        couponLayout = (RelativeLayout) view.findViewById(R.id.layout_coupon);
        alipayLayout = (RelativeLayout) view.findViewById(R.id.layout_alipay);
        wechatLayout = (RelativeLayout) view.findViewById(R.id.layout_wechatpay);
        dianxinLayout = (RelativeLayout) view.findViewById(R.id.layout_dianxinpay);
        dianxinCheck = (TextView) view.findViewById(R.id.icon_dianxinpay_check);
        View line = view.findViewById(R.id.line);
        // Hiding the WeChat row also hides the divider line next to it.
        if (AppConfig.hideWechatPay){
            wechatLayout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // On-demand purchases hide the footer's content block, show a one-day validity text, and
        // build the adapter with false instead of true.
        if (type.equals("onDemand") || type.equals("goOndemandList")) {
            linearLayout.setVisibility(View.GONE);
            expireDayView.setText("一天有效期");
            descView.setText("在有效期内，可重复观看该视频，错过有效期则需要重新点播。");
            adapter = new ListViewConfirmOrderAdapter(this, orderCommons, false);
        } else {
            adapter = new ListViewConfirmOrderAdapter(this, orderCommons, true);
        }
        // The footer is added before setAdapter, which is the order older ListView versions
        // require.
        lvConfirmorder.addFooterView(view);
        lvConfirmorder.setAdapter(adapter);
        // loadOrderInfo runs asynchronously. Until it returns, coins, totalAmount and payPrice
        // stay 0, and the submit click returns early on the empty list.
        loadOrderInfo(); //请求服务器数据
    }

    @Override public void initData() {
        // loadOrderInfo fills this list in place and then calls notifyDataSetChanged, so the
        // adapter built in initView relies on this same object already existing when initView
        // runs.
        orderCommons = new ArrayList<>();
    }

    /**
     * All listeners share payType, useSuperCoin, payPrice and the price text. submitOrder later
     * reads both payType and that text, so every branch that changes one keeps the other in step.
     */
    @Override public void bindListeners() {
        tvSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Re-reads coins and amount from the first loaded item; with none loaded there is
                // nothing to submit. The check compares coins with the amount before any coupon is
                // taken off.
                if (orderCommons.size() == 0) return;
                coins = Integer.parseInt(orderCommons.get(0).getCoins());
                totalAmount = Integer.parseInt(orderCommons.get(0).getAmount());
                // With coins on and a balance larger than the amount, a confirmation dialog shows
                // first. Otherwise the SMS option requests a code and every other option submits
                // at once. For example, amount 80 with coins 100 opens the dialog, while amount
                // 100 with coins 100 submits directly.
                if (totalAmount < coins&&useSuperCoin) {
                    showPayDialog(); //弹出确认支付对话框
                }else{
                    if (payType != 8){
                        submitOrder();
                    }else {
                        requestSmsCode();
                    }
                }
            }
        });

        //是否使用超级币
        balanceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Branches on the state before the toggle at the end. Here coins were on and are
                // being turned off, so the price shown is the total minus the coupon, and a
                // coins-only payType 5 falls back to Alipay.
                if (useSuperCoin){

                    tvPrice.setText(totalAmount - couponValue + "元");
                    payNumView.setText(totalAmount - couponValue + "");

                    if (payType == 5){
                        alipayCheck.setTextColor(Color.rgb(0,183,238));
                        wechatCheck.setTextColor(Color.rgb(232,232,232));
                        dianxinCheck.setTextColor(Color.rgb(232,232,232));
                        payType = 7;
                    }
                } else {
                    // Coins are being turned on. For example, total 100, coins 30 and coupon 10
                    // leave 60 yuan to pay. With coins 120 the result is -30, so the screen shows
                    // 90 super coins, pays 0, and switches to coins-only payType 5 with no method
                    // highlighted.
                    payPrice = totalAmount - coins - couponValue;
                    if(payPrice > 0){
                        tvPrice.setText(payPrice + "元");
                        payNumView.setText(payPrice + "");
                        couponText.setText("立减" + couponValue + "元");
                        if (payType == 8){
                            alipayCheck.setTextColor(Color.rgb(0,183,238));
                            wechatCheck.setTextColor(Color.rgb(232,232,232));
                            dianxinCheck.setTextColor(Color.rgb(232,232,232));
                            payType = 7;
                            // Turning coins on leaves the SMS option and shows what is left after
                            // coins and coupon.
                            tvPrice.setText(payPrice + "元");
                            payNumView.setText(payPrice + "");
                        }
                    }else {
                        tvPrice.setText(totalAmount - couponValue + "超级币");
                        payNumView.setText("0");
                        alipayCheck.setTextColor(Color.rgb(232,232,232));
                        wechatCheck.setTextColor(Color.rgb(232,232,232));
                        dianxinCheck.setTextColor(Color.rgb(232,232,232));
                        payType = 5;
                    }
                }
                // Toggled last, so both branches above read the old value.
                useSuperCoin = !useSuperCoin;
            }
        });
        alipayLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Outside the SMS option, Alipay can be picked when money is still owed or when
                // coins are off. When coins alone cover the price, the user is told to turn coins
                // off first.
                if (payType != 8) {
                    if (payPrice > 0){
                        alipayCheck.setTextColor(Color.rgb(0,183,238));
                        wechatCheck.setTextColor(Color.rgb(232,232,232));
                        dianxinCheck.setTextColor(Color.rgb(232,232,232));
                        payType = 7;
                    } else if (useSuperCoin){
                        Toast.makeText(mContext,"您的账户余额足够支付，若需第三方支付，请先关闭超级币支付",Toast
                                .LENGTH_SHORT).show();
                    } else {
                        alipayCheck.setTextColor(Color.rgb(0,183,238));
                        wechatCheck.setTextColor(Color.rgb(232,232,232));
                        dianxinCheck.setTextColor(Color.rgb(232,232,232));
                        payType = 7;
                    }
                } else{
                    // Leaving the SMS option restores the price without coins, which is total
                    // minus coupon, and brings back the coupon text that option cleared.
                    alipayCheck.setTextColor(Color.rgb(0,183,238));
                    wechatCheck.setTextColor(Color.rgb(232,232,232));
                    dianxinCheck.setTextColor(Color.rgb(232,232,232));
                    payType = 7;
                    tvPrice.setText(totalAmount - couponValue + "元");
                    payNumView.setText(totalAmount - couponValue + "");
                    couponText.setText("立减" + couponValue + "元");
                }
            }
        });

        wechatLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Same rules as the Alipay row, except that the selection is payType 6.
                if (payType != 8) {
                    if (payPrice > 0) {
                        alipayCheck.setTextColor(Color.rgb(232,232,232));
                        dianxinCheck.setTextColor(Color.rgb(232,232,232));
                        wechatCheck.setTextColor(Color.rgb(0,183,238));
                        payType = 6;
                    } else if (useSuperCoin) {
                        Toast.makeText(mContext, "您的账户余额足够支付，若需第三方支付，请先关闭超级币支付",
                                Toast
                                        .LENGTH_SHORT).show();
                    } else {
                        alipayCheck.setTextColor(Color.rgb(232,232,232));
                        wechatCheck.setTextColor(Color.rgb(0,183,238));
                        dianxinCheck.setTextColor(Color.rgb(232,232,232));
                        payType = 6;
                    }
                } else{
                    // As with Alipay, leaving the SMS option shows total minus coupon again and
                    // restores the coupon text.
                    alipayCheck.setTextColor(Color.rgb(232,232,232));
                    dianxinCheck.setTextColor(Color.rgb(232,232,232));
                    wechatCheck.setTextColor(Color.rgb(0,183,238));
                    payType = 6;
                    tvPrice.setText(totalAmount - couponValue + "元");
                    payNumView.setText(totalAmount - couponValue + "");
                    couponText.setText("立减" + couponValue + "元");
                }
            }
        });

        dianxinLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // The SMS option always shows a flat 20 yuan, unchecks the coin switch and clears
                // the coupon text. The coupon row refuses to open while this option is selected.
                alipayCheck.setTextColor(Color.rgb(232,232,232));
                wechatCheck.setTextColor(Color.rgb(232,232,232));
                dianxinCheck.setTextColor(Color.rgb(0,183,238));
                payType = 8;
                balanceSwitch.setChecked(false);
                tvPrice.setText("20元");
                payNumView.setText("20");
                couponText.setText("");
            }
        });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 16 comes from the coupon picker. A value of "0" means no coupon was chosen.
        if(resultCode == 16) {
            // The returned id is stored even when the value is 0, and it is sent with the order.
            // The price is then recomputed with the new coupon value.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                couponUtId = bundle.getString("checkedId"); //选中优惠券所在的utId
                couponValue = Integer.parseInt(bundle.getString("value"));
                if (couponValue == 0){
                    couponText.setText("暂不使用优惠券");
                }else {
                    couponText.setText("立减" + couponValue + "元");
                }
                refreshPayPrice();
            }
        }
    }

    @Override public void onBackPressed() {
        // Backing out always returns result 1210 and hands back the launching intent as data.
        setResult(1210, getIntent());
        finish();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a pay dialog that is still showing from outliving the window it
        // was attached to.
        if (payDialog != null) payDialog.dismiss();
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onResume() {
        // Logs an order_page event each time the screen comes to the front.
        MobclickAgent.onEvent(mContext,"order_page");
        super.onResume();
    }

    //初始化支付弹出框
    private void showPayDialog() {
        // Shows the coin confirmation with the current balance and the total minus the coupon. For
        // example, balance 100, total 80 and coupon 10 show 70.
        payDialog = new AlertDialog.Builder(this, R.style.dialog_center).create(); //整理支付对话框
        Window dialogWindow = payDialog.getWindow();
        payDialog.show();
        // The content is set after show(), so the dialog's own layout does not replace it.
        dialogWindow.setContentView(R.layout.alertdialog_pay);
        TextView tvHaveCoinNum = (TextView) dialogWindow.findViewById(R.id.tv_havenum); //已有超级币数量
        tvHaveCoinNum.setText(coins + "");
        TextView tvPayNum = (TextView) dialogWindow.findViewById(R.id.tv_paynum); //需支付数量
        tvPayNum.setText(totalAmount - couponValue + "");
        Button btnPay = (Button) dialogWindow.findViewById(R.id.btn_sure);
        Button btnCancel = (Button) dialogWindow.findViewById(R.id.btn_cancel);
        btnPay.setText("支付");
        btnCancel.setText("取消");

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The dialog is left open; submitOrder finishes the screen on success, and
                // onDestroy dismisses the dialog.
                submitOrder();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                payDialog.dismiss();
            }
        });
    }

    private void requestSmsCode(){
        // The order id comes from the first entry. The toast appears before the request is even
        // sent, and the code dialog opens only after the server accepts the request.
        String id = orderCommons.get(0).getOrderid();
        Toast.makeText(mContext,"验证码已发送，请注意查收！",Toast.LENGTH_SHORT).show();
        mAPIService.getDianXinPaySms(id).enqueue(new HttpCallback<BaseResponse>() {
            @Override public void onError(int errorCode, String msg) {
                Toast.makeText(mContext,"验证码发送异常",Toast.LENGTH_SHORT).show();
            }

            @Override public void onSuccess(Call<BaseResponse> call, BaseResponse baseResponse) {
                showDianXinPayDialog(id);

            }
        });
    }

    //初始化电信支付弹出框
    private void showDianXinPayDialog(final String orderId) {
        // Replaces payDialog, so onDestroy dismisses whichever of the two dialogs was opened last.
        payDialog = new AlertDialog.Builder(this, R.style.dialog_center).create(); //整理支付对话框
        Window dialogWindow = payDialog.getWindow();
        payDialog.show();
        dialogWindow.setContentView(R.layout.alertdialog_dianxinpay);
        final EditText smsEdit = (EditText) dialogWindow.findViewById(R.id.et_sms);
        Button btnPay = (Button) dialogWindow.findViewById(R.id.btn_sure);
        IconTextView itvCancel = (IconTextView) dialogWindow.findViewById(R.id.itv_cancel);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the code field raise the soft keyboard inside the
        // dialog.
        payDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The typed code is sent as is. On success the dialog closes but the screen stays
                // open, and the user is only told the order is being processed.
                String sms = smsEdit.getText().toString();
                mAPIService.verifyDianXinPaySms(orderId,sms).enqueue(new HttpCallback<BaseResponse>() {
                    @Override public void onError(int errorCode, String msg) {
                        Toast.makeText(mContext,"验证码验证失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override public void onSuccess(Call<BaseResponse> call, BaseResponse baseResponse) {
                        payDialog.dismiss();
                        Toast.makeText(mContext,"订单正在处理，稍后前往我的课程学习！",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        itvCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                payDialog.dismiss();
            }
        });
    }

    /**
     * Coins are deducted while coin payment is on. Without them the price is the total minus the
     * coupon.
     */
    private void refreshPayPrice(){
        if (useSuperCoin){
            payPrice = totalAmount - coins - couponValue;
        } else {
            payPrice = totalAmount - couponValue;
        }

        // For example, total 100, coins 30 and coupon 10 with coins on give 60 yuan, and a
        // coins-only payType 5 turns back into Alipay.
        if(payPrice > 0){
            tvPrice.setText(payPrice + "元");
            payNumView.setText(payPrice + "");
            if(useSuperCoin && payType == 5){
                alipayCheck.setTextColor(Color.rgb(0,183,238));
                wechatCheck.setTextColor(Color.rgb(232,232,232));
                payType = 7;
            }
        } else{
            // When nothing is left to pay, the total minus the coupon is shown, floored at 0, in
            // coins or yuan. For example, total 20 with coupon 30 shows 0.
            int coinPrice = totalAmount - couponValue;
            if(coinPrice < 0){
                coinPrice = 0;
            }
            if (useSuperCoin){
                tvPrice.setText(coinPrice + "超级币");
            }else {
                tvPrice.setText(coinPrice + "元");
            }
            payNumView.setText("0");
        }
    }

    //获取订单商品详情
    private void loadOrderInfo() {
        // The loading window stays up until either callback hides it.
        showLoadWindow("正在加载中...");
        mAPIService.getOrderInfo(orderId,1).enqueue(new HttpCallback<BaseResponse<OrderInfoBean>>() {
            @Override public void onError(int errorCode, String msg) {
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<OrderInfoBean>> call, final BaseResponse<OrderInfoBean> baseResponse) {
                // Only the first non-empty group of chapters, packages or videos is used. Each
                // item becomes an OrderCommonBean carrying the order-level coins, amount and id,
                // and goodsType records which group it came from.
                OrderInfoBean data = baseResponse.getData();
                //章节类型、课程包、点播视频类型
                if (data.getChapters().size() != 0){
                    for (OrderInfoBean.ChaptersBean chaptersBean:data.getChapters()) {
                        OrderInfoBean.OrderCommonBean orderCommonBean = new OrderInfoBean.OrderCommonBean();
                        if(data.getOrder() != null){
                            orderCommonBean.setCoins(data.getOrder().getCoins());
                            orderCommonBean.setAmount(data.getOrder().getAmount());
                            orderCommonBean.setOrderid(data.getOrder().getId());
                        }
                        orderCommonBean.setSid(chaptersBean.getSid());
                        orderCommonBean.setMid(chaptersBean.getMid());
                        orderCommonBean.setImg(chaptersBean.getImg());
                        orderCommonBean.setName(chaptersBean.getName());
                        orderCommonBean.setIs_package(chaptersBean.getIs_package());
                        orderCommonBean.setValidity(chaptersBean.getValidity());
                        orderCommonBean.setPrice(chaptersBean.getPrice());
                        orderCommonBean.setYprice(chaptersBean.getYprice());
                        orderCommonBean.setVideos(chaptersBean.getVideos());
                        orderCommonBean.setQ_num(chaptersBean.getQ_num());
                        orderCommons.add(orderCommonBean);
                        goodsType = 0;
                    }
                }else if(data.getPackages().size() != 0){
                    for (OrderInfoBean.PackagesBean packagesBean:data.getPackages()) {
                        OrderInfoBean.OrderCommonBean orderCommonBean = new OrderInfoBean.OrderCommonBean();
                        if(data.getOrder() != null){
                            orderCommonBean.setCoins(data.getOrder().getCoins());
                            orderCommonBean.setAmount(data.getOrder().getAmount());
                            orderCommonBean.setOrderid(data.getOrder().getId());
                        }
                        orderCommonBean.setImg(packagesBean.getImg());
                        orderCommonBean.setName(packagesBean.getName());
                        orderCommonBean.setIs_package(packagesBean.getIs_package());
                        orderCommonBean.setValidity(packagesBean.getValidity());
                        orderCommonBean.setPrice(packagesBean.getPrice());
                        orderCommonBean.setYprice(packagesBean.getYprice());
                        orderCommonBean.setVideos(String.valueOf(packagesBean.getVideos()));
                        orderCommonBean.setQ_num(String.valueOf(packagesBean.getQ_num()));
                        orderCommonBean.setCount(packagesBean.getCount());
                        orderCommonBean.setChapters(packagesBean.getChapters());
                        orderCommons.add(orderCommonBean);
                        goodsType = 1;
                    }
                }else if(data.getVideos().size() != 0){
                    for (OrderInfoBean.VideosBean videosBean:data.getVideos()) {
                        OrderInfoBean.OrderCommonBean orderCommonBean = new OrderInfoBean.OrderCommonBean();
                        if(data.getOrder() != null){
                            orderCommonBean.setCoins(data.getOrder().getCoins());
                            orderCommonBean.setAmount(data.getOrder().getAmount());
                            orderCommonBean.setOrderid(data.getOrder().getId());
                        }
                        orderCommonBean.setImg(videosBean.getImg());
                        orderCommonBean.setName(videosBean.getName());
                        orderCommonBean.setIs_package(videosBean.getIs_package());
                        orderCommonBean.setPrice(String.valueOf(videosBean.getPrice()));
                        orderCommonBean.setYprice(String.valueOf(videosBean.getYprice()));
                        orderCommonBean.setQ_num(String.valueOf(videosBean.getQ_num()));
                        orderCommons.add(orderCommonBean);
                        goodsType = 2;
                    }
                }
                adapter.notifyDataSetChanged();
                // Walks the entries from last to first, so the last ids added belong to entry 0,
                // which the success paths pass on. For example, entry 0 with sid 2 and mid null,
                // and entry 1 with sid 3 and mid 7, give subjectIds [-1,3,2] and moduleIds
                // [-1,7,-1].
                for (int i = orderCommons.size() - 1; i >= 0; i--) {
                    //各类商品类型的id信息存储
                    if (orderCommons.get(i).getIs_package() == 0) {
                        int subjectId = Integer.parseInt(orderCommons.get(i)
                                                                          .getSid());

                        // A single leading -1 goes in before the first chapter id; moduleIds gets
                        // the same through its size check.
                        if (!subjectIds.contains(-1)) {
                            subjectIds.add(-1);
                        }
                        subjectIds.add(subjectId);
                        String moduleIdStr = orderCommons.get(i).getMid();
                        if (moduleIds.size() == 0) {
                            moduleIds.add(-1);
                        }
                        if (moduleIdStr != null) {
                            moduleIds.add(Integer.parseInt(moduleIdStr));
                        } else {
                            moduleIds.add(-1);
                        }
                    } else if (orderCommons.get(i).getIs_package() == 1) {
                        // Packages add -1 to both lists and, outside the on-demand types, show the
                        // entry's validity text.
                        isPackage = true;
                        subjectIds.add(-1);
                        moduleIds.add(-1);
                        if (!type.equals("onDemand") && !type.equals("goOndemandList")) {
                            expireDayView.setText(
                                    orderCommons.get(i).getValidity() + "有效期");
                        }

                    }
                }
                // Order totals come from entry 0. A null field keeps the previous value, which is
                // 0 on the first load.
                if ((orderCommons.size() != 0)) {
                    OrderInfoBean.OrderCommonBean orderCommonBean = orderCommons.get(0);
                    if(orderCommonBean.getCoins() != null){
                        coins = Integer.parseInt(orderCommons.get(0).getCoins());
                    }
                    if(orderCommonBean.getAmount() != null){
                        totalAmount = Integer.parseInt(orderCommons.get(0).getAmount());
                    }
                }
                // Coupons are considered only for a non-zero amount. A null ticket list leaves the
                // coupon text unchanged and the coupon row without a click listener.
                if (totalAmount != 0){
                    List<OrderInfoBean.TicketsBean> ticketsBeans = data.getTickets();
                    if (ticketsBeans != null) {
                        if (ticketsBeans.size() != 0) {
                            tickets.addAll(ticketsBeans);
                            int maxValue = 0;   //默认显示面值最高的一张
                            int maxValueIndex = 0;
                            boolean hasTicket = false;
                            // Preselects the highest-value ticket among types 1 and 6, and ties
                            // keep the earlier ticket. For example, values 5, 10 and 10 pick index
                            // 1. When neither type is present, no coupon is applied and the user
                            // is only told that coupons exist.
                            for (int i = 0; i < tickets.size(); i++) {
                                if (tickets.get(i)
                                           .getType() == 1 || tickets.get(i)
                                                                     .getType() == 6) { //只比较类型为1和6的券
                                    int val = Integer.parseInt(tickets.get(i).getVal());
                                    if (val > maxValue) {
                                        maxValue = val;
                                        maxValueIndex = i;
                                    }
                                    hasTicket = true;
                                }
                            }

                            if (hasTicket) {
                                couponText.setText("立减" + tickets.get(maxValueIndex).getVal() + "元");
                                couponText.setTextColor(
                                        ContextCompat.getColor(mContext, R.color.font_red));
                                couponUtId = tickets.get(
                                        maxValueIndex).getUt_id();
                                couponValue = Integer.parseInt(tickets.get(maxValueIndex).getVal());
                            } else {
                                couponText.setTextColor(
                                        ContextCompat.getColor(mContext, R.color.font_red));
                                couponText.setText("您有优惠券可以使用");
                            }
                            // The listener is set only when tickets exist; the picker returns
                            // through onActivityResult with result 16.
                            couponLayout.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View view) {
                                    if (payType != 8) {
                                        Intent intent = new Intent(ConfirmOrderActivity.this,
                                                MyCouponNoDisActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("inWay", 1);
                                        // orderId is parsed as an int here, so the picker opens
                                        // only with a numeric id.
                                        bundle.putInt("orderId", Integer.parseInt(orderId));
                                        intent.putExtras(bundle);
                                        startActivityForResult(intent, 16);
                                    }else {
                                        Toast.makeText(mContext, "电信支付无法使用优惠券",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } else {
                            couponText.setText("无可用优惠券");
                        }
                    }
                }
                // The starting price always deducts coins, matching useSuperCoin starting as true.
                // For example, total 100, coins 30 and coupon 10 give 60 yuan with Alipay. With
                // coins 120 the result is payType 5, 0 to pay, and 90 super coins shown.
                payPrice = totalAmount - coins - couponValue;

                if(payPrice > 0){
                    payType = 7;
                    payNumView.setText(payPrice + "");
                    tvPrice.setText(payPrice + "元");
                }else{
                    payType = 5;
                    payNumView.setText("0");
                    // With no entries, the display shows 0 coins instead of a derived value.
                    if (orderCommons.size() == 0){
                        tvPrice.setText("0" + "超级币");
                    } else {
                        tvPrice.setText(totalAmount - couponValue + "超级币");
                    }
                    alipayCheck.setTextColor(Color.rgb(232,232,232));
                }
                haveCoinView.setText(coins + "");
                hideLoadWindow();
            }
        });
    }

    private void showCouponDialog(){
        // The dialog and the adapter are built once, over the tickets list, and reused on later
        // calls.
        if (couponDialog == null) {
            couponDialog = new AlertDialog.Builder(this).create(); //整理支付对话框
        }
        Window dialogWindow = couponDialog.getWindow();
        couponDialog.show();
        dialogWindow.setContentView(R.layout.alertdialog_coupon_chose);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);

        MyListView listView = (MyListView) dialogWindow.findViewById(R.id.myListView_coupon);

        if (couponAdapter == null) {
            couponAdapter = new CouponAdapter(this,tickets);
        }
        listView.setAdapter(couponAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Picking a row updates the id, value and text at once but does not recompute the
            // price; the confirm button only closes the dialog.
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                couponAdapter.select(i);
                couponUtId = tickets.get(i).getUt_id();
                couponValue =Integer.parseInt(tickets.get(i).getVal());
                couponText.setText("立减" + couponValue + "元");
            }
        });

        Button button = (Button) dialogWindow.findViewById(R.id.btn_confirm);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couponDialog.dismiss();
            }
        });
    }

    public void submitOrder() {
        // The amount recorded for analytics is read from the displayed price by dropping every
        // non-digit. For example, "60元" gives 60 and "90超级币" gives 90. The value is stored under
        // finalPayNum for the pay_success events.
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(tvPrice.getText().toString());
        int payValue = Integer.parseInt(m.replaceAll("").trim());
        SpUtil.put(this.mContext, "finalPayNum", payValue);

        showLoadWindow("正在加载中...");
        // Uses the order id carried by the first entry, which shadows the field of the same name.
        String orderId = orderCommons.get(0).getOrderid();
        int use_coin = useSuperCoin ? 1 : 0;

        HashMap<String,String> map = new HashMap<>();
        // WeChat must be installed before anything is sent; for the other types this switch only
        // chooses the analytics label.
        switch (payType){
            case 6:
                map.put("chooseWay","weixin");
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtil.show(this, "请先安装微信应用", Toast.LENGTH_SHORT);
                    hideLoadWindow();
                    return;
                }
                break;
            case 7:
                map.put("chooseWay","alipay");
                break;
            default:
                map.put("chooseWay","balance");
                break;
        }
        MobclickAgent.onEvent(mContext,"order_pay",map);
        // The order is posted with the coin flag and the coupon id. A success means no further
        // payment was needed.
        mAPIService.postPayOrder(orderId, use_coin, couponUtId).enqueue(new HttpCallback<BaseResponse>() {
            @Override public void onError(int errorCode, String msg) {
                if (errorCode == 50001){ //需要支付
                    // Only WeChat and Alipay continue, and they keep the loading window up until
                    // their own request returns. Any other payType shows the server message
                    // instead.
                    switch (payType){
                        case 6:
                            requestWxPay(orderId);
                            break;
                        case 7:
                            requestAliPay(orderId);
                            break;
                        default:
                            hideLoadWindow();
                            Toast.makeText(ConfirmOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hideLoadWindow();
                    Toast.makeText(ConfirmOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse baseResponse) {
                // Marks the first purchase once; later purchases leave the flag alone.
                if(!SpUtil.getBoolean(mContext,"firstBuy")){
                    SpUtil.put(ConfirmOrderActivity.this, "firstBuy",true);
                }
                // Same routing by type as the Alipay branch of handler.
                if(type != null) {
                    if (type.equals("web")) {
                        Toast.makeText(ConfirmOrderActivity.this, "购买成功!",
                                Toast.LENGTH_SHORT).show();
                        setResult(30, new Intent());
                        finish();
                    }  else if (type.equals("onDemand")) {
                        setResult(5015);
                        finish();
                    } else if(type.equals("goOndemandList")){
                        Toast.makeText(ConfirmOrderActivity.this, "购买成功!",
                                Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ConfirmOrderActivity.this,
                                MyOndemandListActivity.class);
                        startActivity(intent);
                        setResult(5015);
                        finish();
                    } else {
                        Toast.makeText(ConfirmOrderActivity.this, "购买成功!",
                                Toast.LENGTH_SHORT).show();
                        EventMessage<CourseSelection> msg = new EventMessage<>(new CourseSelection(subjectIds,moduleIds,isPackage));
                        MessageBus.getDefault().post(msg);
                        Intent intent = new Intent(ConfirmOrderActivity.this,
                                MyCourseActivity.class);
                        intent.putExtra("TabFragment",1);
                        intent.putExtra("subject",subjectIds.get(subjectIds.size()-1));
                        intent.putExtra("module",moduleIds.get(moduleIds.size()-1));
                        intent.putExtra("needSelect",!isPackage);
                        startActivity(intent);
                        finish();
                    }
                }else {
                    Toast.makeText(ConfirmOrderActivity.this, "购买成功!",
                            Toast.LENGTH_SHORT).show();
                    EventMessage<CourseSelection> msg = new EventMessage<>(new CourseSelection(subjectIds,moduleIds,isPackage));
                    MessageBus.getDefault().post(msg);
                    Intent intent = new Intent(ConfirmOrderActivity.this,
                            MyCourseActivity.class);
                    intent.putExtra("subject",subjectIds.get(subjectIds.size()-1));
                    intent.putExtra("module",moduleIds.get(moduleIds.size()-1));
                    intent.putExtra("needSelect",!isPackage);
                    intent.putExtra("TabFragment",1);
                    startActivity(intent);
                    finish();
                }

                // Success here is always reported as a balance payment, with the amount stored at
                // the start of this method.
                HashMap<String,String> map1 = new HashMap<>();
                map1.put("chooseWay", "balance");
                MobclickAgent.onEvent(mContext, "order_pay",map1);

                HashMap<String,String> map2 = new HashMap<>();
                map2.put("chooseStatus", "balance");
                MobclickAgent.onEventValue(mContext,"pay_success",map2,
                                           SpUtil.getInt(mContext,"finalPayNum"));
                hideLoadWindow();
            }
        });

    }

    //获取微信支付参数并启动微信支付
    private void requestWxPay(String orderId) {
        // The server returns the prepay fields and signature, which are copied unchanged into a
        // PayReq.
        mAPIService.getWxPayInfo(orderId, "order", "wxpay", "APP", 464)
         .enqueue(new HttpCallback<BaseResponse<WxPayInfoBean>>() {
             @Override public void onError(int errorCode, String msg) {
                 hideLoadWindow();
                 Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
             }

             @Override public void onSuccess(Call<BaseResponse<WxPayInfoBean>> call,
                                             BaseResponse<WxPayInfoBean> baseResponse) {
                 hideLoadWindow();
                 WxPayInfoBean wxpayInfo = baseResponse.getData();
                 PayReq req = new PayReq();
                 req.appId = wxpayInfo.getAppid();
                 req.partnerId = wxpayInfo.getPartnerid();
                 req.prepayId = wxpayInfo.getPrepayid();
                 req.packageValue = wxpayInfo.getPackagevalue();
                 req.nonceStr = wxpayInfo.getNoncestr();
                 req.timeStamp = wxpayInfo.getTimestamp() + "";
                 req.sign = wxpayInfo.getSign();
                 req.transaction = "buyCourse";
                 wxApi.sendReq(req); //向微信发送支付请求
                 // The screen closes right after handing the request to WeChat, so it does not
                 // wait for the WeChat result.
                 finish();
             }
         });
    }

    //获取支付宝支付参数并启动支付宝支付
    private void requestAliPay(String orderId) {
        // Fetches the Alipay order fields and signature. The loading window is hidden before the
        // order string is built and the SDK starts.
        mAPIService.getAliPayInfo(orderId, "order", "alipay", "app", 464)
         .enqueue(new HttpCallback<BaseResponse<AliPayInfoBean>>() {
             @Override public void onError(int errorCode, String msg) {
                 hideLoadWindow();
                 Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
             }

             @Override public void onSuccess(Call<BaseResponse<AliPayInfoBean>> call,
                                             BaseResponse<AliPayInfoBean> baseResponse) {
                 hideLoadWindow();
                 AliPayInfoBean aliPayInfo = baseResponse.getData();
                 buildAliPayParams(aliPayInfo);
             }
         });
    }

    /**
     * 拼接支付宝订单参数
     */
    private void buildAliPayParams(AliPayInfoBean aliPayInfo) {
        // Builds key="value" pairs joined by &, with the service, payment type and charset fixed;
        // startAliPay adds the signature afterwards.
        String orderInfo = "partner=" + "\"" + aliPayInfo.getPartner() + "\"";
        orderInfo += ("&seller_id=" + "\"" + aliPayInfo.getSeller_id()) + "\"";
        orderInfo += ("&out_trade_no=\"" + aliPayInfo.getOut_trade_no()) + "\"";
        orderInfo += ("&subject=\"" + aliPayInfo.getSubject()) + "\"";
        orderInfo += ("&body=\"" + aliPayInfo.getBody()) + "\"";
        orderInfo += ("&total_fee=\"" + aliPayInfo.getTotal_fee()) + "\"";
        orderInfo += ("&notify_url=\"" + aliPayInfo.getNotify_url()) + "\"";
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += ("&_input_charset=\"utf-8\"");
        startAliPay(orderInfo, aliPayInfo.getSign()); //启动支付宝支付
    }

    /**
     * 对sign进行URL编码，并在子线程中调起支付宝支付
     */
    public void startAliPay(String orderInfo, String sign) {
        // Only the signature is URL-encoded. UTF-8 is always supported by Java, so the catch does
        // not run in practice.
        try {
            // 对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // 完整的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
        // PayTask.pay blocks until the user finishes in Alipay, so it runs on a new thread. The
        // result string goes to handler as a PAY_RESULT message.
        Runnable payRunnable = new Runnable() {
            @Override public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = PAY_RESULT;
                msg.obj = result; //返回结果
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private String getSignType() {
        // Always reports RSA as the sign type appended after the signature.
        return "sign_type=\"RSA\"";
    }
}
