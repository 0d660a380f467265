/*
 * Declares every server call as a Retrofit method returning an unstarted Call; nothing is sent
 * until a caller runs enqueue or execute. Retrofit leaves out any @Query or @Field whose value is
 * null. The order calls fit together through the order id: postSubmitOrder returns it, and
 * getOrderInfo, postPayOrder and the pay-channel calls take it as text. A 50001 answer from
 * postPayOrder is the point where a pay-channel call is needed.
 */
package com.valrira.mchelp.net;

import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.AliPayInfoBean;
import com.valrira.mchelp.bean.CustomizedConditionBean;
import com.valrira.mchelp.bean.CustomizedPackageBean;
import com.valrira.mchelp.bean.DiscussReplyBean;
import com.valrira.mchelp.bean.HostDataBean;
import com.valrira.mchelp.bean.LastVideoSeeData;
import com.valrira.mchelp.bean.LoginResponseBean;
import com.valrira.mchelp.bean.MyChapterBean;
import com.valrira.mchelp.bean.NewsDataBean;
import com.valrira.mchelp.bean.OndemadVideoBean;
import com.valrira.mchelp.bean.OrderBean;
import com.valrira.mchelp.bean.OrderInfoBean;
import com.valrira.mchelp.bean.PackageOrderBean;
import com.valrira.mchelp.bean.PagckageBean;
import com.valrira.mchelp.bean.PersonalBean;
import com.valrira.mchelp.bean.SubjectData;
import com.valrira.mchelp.bean.SubmitOrderBean;
import com.valrira.mchelp.bean.WxPayInfoBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app server's API. Paths are relative to the server address (AppConfig.getServerUrl()).
 * Reads are GET with query parameters; calls that change something are form POSTs. Every answer
 * is the BaseResponse envelope.
 */
public interface APIService {

    // ---------------- user ----------------

    @FormUrlEncoded
    @POST("api/login/bind")
    Call<BaseResponse<LoginResponseBean>> postUserNameLogin(@Field("platform") String platform,
                                                            @Field("login_type") String loginType,
                                                            @Field("username") String phone,
                                                            @Field("password") String password,
                                                            @Field("access_token") String accessToken,
                                                            @Field("openid") String openid,
                                                            @Field("type") String type);

    /**
     * Carries no user parameter; the answer describes the signed-in user, and its task may be
     * null.
     */
    @GET("api/personal")
    Call<BaseResponse<PersonalBean>> getPersonal();

    /**
     * Sets one profile field: value is the new value, field its key (e.g. "username").
     */
    @FormUrlEncoded
    @POST("api/profile/update")
    Call<BaseResponse> postUpdateProfile(@Field("value") String value, @Field("field") String field);

    // ---------------- home and courses ----------------

    @GET("api/host")
    Call<BaseResponse<HostDataBean>> getHostDataInfo(@Query("app_id") int appId);

    @GET("api/video/last")
    Call<BaseResponse<LastVideoSeeData>> getLastVideoSee();

    /**
     * subject goes out as an int query, and the answer holds only hots.
     */
    @GET("api/subject")
    Call<BaseResponse<SubjectData>> getSubjectData(@Query("subject") int subject);

    /**
     * moduleId -1 asks for all of the user's modules.
     */
    @GET("api/my/chapters")
    Call<BaseResponse<MyChapterBean>> getMyChapter(@Query("app_id") int appId, @Query("module_id") int moduleId,
                                                   @Query("platform") String platform);

    /**
     * data is a list here, so the envelope's type argument is a List rather than a bean, as for
     * getPackageListData, getOrder and getCustomizedPackageData.
     */
    @GET("api/ondemand/videos")
    Call<BaseResponse<List<OndemadVideoBean>>> getOndemandVideoListData();

    @GET("api/news")
    Call<BaseResponse<NewsDataBean>> getNewsData(@Query("app_id") int appId, @Query("page_size") int pageSize,
                                                 @Query("page") int page);

    /**
     * Its id is text, while commitCommentLike takes an int id.
     */
    @GET("api/discuss/replies")
    Call<BaseResponse<DiscussReplyBean>> getDiscussReply(@Query("id") String id);

    /**
     * These change calls return a raw BaseResponse with no typed data. HttpCallback's code check
     * is the only sign of success.
     */
    @FormUrlEncoded
    @POST("api/discuss/like")
    Call<BaseResponse> commitCommentLike(@Field("id") int id, @Field("like") int like);

    // ---------------- packages ----------------

    @GET("api/packages")
    Call<BaseResponse<List<PagckageBean>>> getPackageListData();

    @GET("api/package/isbuy")
    Call<BaseResponse<PackageOrderBean>> getPackageIsBuy(@Query("id") String packageId);

    @GET("api/customized/conditions")
    Call<BaseResponse<CustomizedConditionBean>> getCustomizedConditionData();

    /**
     * -1 for either id means not chosen.
     */
    @GET("api/customized/packages")
    Call<BaseResponse<List<CustomizedPackageBean>>> getCustomizedPackageData(@Query("grade_id") int gradeId,
                                                                             @Query("textbook_id") int textbookId);

    // ---------------- orders ----------------

    @GET("api/orders")
    Call<BaseResponse<List<OrderBean>>> getOrder(@Query("page") int page, @Query("type") int type);

    /**
     * tickets 1 also lists the coupons the order may use.
     */
    @GET("api/order/info")
    Call<BaseResponse<OrderInfoBean>> getOrderInfo(@Query("id") String orderId, @Query("tickets") int tickets);

    /**
     * Ids of the chapters, packages and videos to buy, comma separated ("" for none).
     */
    @FormUrlEncoded
    @POST("api/order/submit")
    Call<BaseResponse<SubmitOrderBean>> postSubmitOrder(@Field("chapters") String chapters,
                                                        @Field("packages") String packages,
                                                        @Field("videos") String videos);

    /**
     * Pays with coins and the coupon ut_id ("" for none). Code 50001 means the rest must be paid
     * through a third-party channel.
     */
    @FormUrlEncoded
    @POST("api/order/pay")
    Call<BaseResponse> postPayOrder(@Field("id") String orderId, @Field("use_coin") int useCoin,
                                    @Field("ut_id") String couponUtId);

    /**
     * Meant for an unpaid order, status 0 in the order list.
     */
    @FormUrlEncoded
    @POST("api/order/cancel")
    Call<BaseResponse> postCancelOrder(@Field("id") String orderId);

    /**
     * Meant for a cancelled order, status 2 in the order list.
     */
    @FormUrlEncoded
    @POST("api/order/delete")
    Call<BaseResponse> postDeleteOrder(@Field("id") String orderId);

    /**
     * This call takes the id as an int while the other order calls take text, so OrderBean.id must
     * be parsed to a number first, e.g. "1024" to 1024.
     */
    @FormUrlEncoded
    @POST("api/order/rebuy")
    Call<BaseResponse> postNewlyBuy(@Field("id") int orderId);

    /**
     * Meant for an order in refund, status 3 in the order list.
     */
    @FormUrlEncoded
    @POST("api/order/refund/cancel")
    Call<BaseResponse> postCancelRefundOrder(@Field("id") String orderId);

    // ---------------- payment ----------------

    @GET("api/pay/wxpay")
    Call<BaseResponse<WxPayInfoBean>> getWxPayInfo(@Query("id") String orderId, @Query("kind") String kind,
                                                   @Query("channel") String channel,
                                                   @Query("trade_type") String tradeType,
                                                   @Query("app_id") int appId);

    /**
     * Takes the same query parameters as getWxPayInfo; only the path and the answer type differ.
     */
    @GET("api/pay/alipay")
    Call<BaseResponse<AliPayInfoBean>> getAliPayInfo(@Query("id") String orderId, @Query("kind") String kind,
                                                     @Query("channel") String channel,
                                                     @Query("trade_type") String tradeType,
                                                     @Query("app_id") int appId);

    /**
     * Sends the carrier (China Telecom) payment SMS code for the order.
     */
    @GET("api/pay/dianxin/sms")
    Call<BaseResponse> getDianXinPaySms(@Query("id") String orderId);

    /**
     * code is the SMS code the user received after getDianXinPaySms was called for the same order
     * id, so that call must come first.
     */
    @FormUrlEncoded
    @POST("api/pay/dianxin/verify")
    Call<BaseResponse> verifyDianXinPaySms(@Field("id") String orderId, @Field("code") String sms);
}
