/*
 * Declares the app's HTTP API as a Retrofit service interface. Each method becomes a Call built
 * from its annotations, and nothing is sent until the caller executes or enqueues that Call. The
 * string constants hold endpoint paths and are reused as the annotation values, so editing one
 * constant changes every method that names it. Most endpoints are form-encoded POSTs whose body
 * comes from @Field arguments or a @FieldMap. Others are GETs with @Query arguments, and
 * releaseHourse, ocridcard and faceDetect take their path at call time through @Url together with
 * a raw @Body RequestBody. Apart from downloadApk, every method parses its reply into OutCalss
 * wrapping a bean type, so the Retrofit instance must carry a converter able to build those
 * generic types.
 */
package com.cyroren.xiaorong.www.network;

import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.findHouse.bean.ByIdHourseInfoBean;
import com.cyroren.xiaorong.www.findHouse.bean.CollectionBean;
import com.cyroren.xiaorong.www.findHouse.bean.FindHourseListData;
import com.cyroren.xiaorong.www.findHouse.bean.HouseApplayBean;
import com.cyroren.xiaorong.www.findHouse.bean.HouseDetailBean;
import com.cyroren.xiaorong.www.findHouse.bean.HouseSearchListBean;
import com.cyroren.xiaorong.www.findHouse.bean.InitRentContractBean;
import com.cyroren.xiaorong.www.home.bean.BankBean;
import com.cyroren.xiaorong.www.home.bean.CityBean;
import com.cyroren.xiaorong.www.home.bean.FaceBean;
import com.cyroren.xiaorong.www.home.bean.HouseTagBean;
import com.cyroren.xiaorong.www.home.bean.OcridcardBean;
import com.cyroren.xiaorong.www.home.bean.OnLineHouseBean;
import com.cyroren.xiaorong.www.home.bean.ReleaseHouseBean;
import com.cyroren.xiaorong.www.home.bean.SearchBean;
import com.cyroren.xiaorong.www.mine.bean.BankInfoBean;
import com.cyroren.xiaorong.www.mine.bean.BillInfoBean;
import com.cyroren.xiaorong.www.mine.bean.CancelMonthBean;
import com.cyroren.xiaorong.www.mine.bean.CloseOrderBean;
import com.cyroren.xiaorong.www.mine.bean.CouponBean;
import com.cyroren.xiaorong.www.mine.bean.DeleteFavriteBean;
import com.cyroren.xiaorong.www.mine.bean.FavoriteBean;
import com.cyroren.xiaorong.www.mine.bean.HeadBean;
import com.cyroren.xiaorong.www.mine.bean.HistoryBillBean;
import com.cyroren.xiaorong.www.mine.bean.MemberCertInfoBean;
import com.cyroren.xiaorong.www.mine.bean.MonthApplayBean;
import com.cyroren.xiaorong.www.mine.bean.MyPageBean;
import com.cyroren.xiaorong.www.mine.bean.NullObjectBean;
import com.cyroren.xiaorong.www.mine.bean.OrderBean;
import com.cyroren.xiaorong.www.mine.bean.OrderHistoryBean;
import com.cyroren.xiaorong.www.mine.bean.QueryBankCardBean;
import com.cyroren.xiaorong.www.mine.bean.ReleaseBean;
import com.cyroren.xiaorong.www.mine.bean.ReserveBean;
import com.cyroren.xiaorong.www.mine.bean.SchoolCodeBean;
import com.cyroren.xiaorong.www.mine.bean.UpdateMobileBean;
import com.cyroren.xiaorong.www.ready.bean.ApkBean;
import com.cyroren.xiaorong.www.ready.bean.IndexBean;
import com.cyroren.xiaorong.www.ready.bean.LoginBean;
import com.cyroren.xiaorong.www.ready.bean.RegionBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ZiXuanService {

    //根据城市行政编码 去查询 网站配置的 城市
    String cityList = "cityList";
    //同步数据 返回版本参数
    String parameterList = "hourse/parameterList";
    /**
     * This path, like every other constant here, has no leading slash, so Retrofit resolves it
     * under the base URL's path instead of at the host root. For example, with a base URL whose
     * path is /api/, this value gives /api/index, whereas "/index" would drop the /api segment.
     * The base URL must end in a slash for the relative resolution to keep its last segment.
     */
    String index = "index";
    //获取最新版本APk下载url
    String getAppVersion = "sys/getAppVersion";

    //验证码--登陆
    String sendVerifyCode = "sendVerifyCode";
    //验证码--注册--修改密码
    String verifySmsCode = "verifySmsCode";
    //用户登录
    String login = "login";
    //用户注册
    String registered = "registered";
    //优惠券帮助
    String COUPONHELP = "couponHelp";
    //上架的商品
    String indexShelvesHourse = "indexShelvesHourse";
    //找房页面获取商圈数据
    String indexSearch = "indexSearch";
    //获取状态下的房源
    String findHourse = "hourse/hourseList";
    //获取全地址数据，状态下的房源
    String findHourseSearch = "hourse/hourseListSearch";
    //添加收藏
    String hourseFavorite = "hourse/hourseFavorite";
    //提交意见反馈
    String feedBack = "feedBack/save";
    //发布房源
    String releaseHourse = "hourse/releaseHourse";
    //房源详情
    String hourseDetail = "hourse/hourseDetail";
    //全量信息
    String byIdHourseInfo = "hourse/hourseInfo";
    //获取搜索关键字
    String search = "search";
    //我的页面
    String myPage = "myPage";
    //修改基本信息
    String update = "member/update";
    //忘记密码
    String changePasswordByMobileAndCode = "changePasswordByMobileAndCode";
    //验证手机号码是否存在
    String isExists = "member/isExists";
    //实名验证
    String authIdentity = "member/authIdentity";
    //图片上传  更换头像
    String uploadAvatar = "member/uploadAvatar";
    //卡片识别
    String ocridcard = "faceDetect/ocridcard";
    //人脸识别
    String faceDetect = "faceDetect/detect";
    //收藏夹列表
    String favorite = "favorite/list";
    //删除收藏夹
    String deleteCollection = "favorite/delete";
    //未租。租赁
    String orderList = "order/list";
    //已租，已完结
    String closeList = "order/closeList";
    //账单列表
    String billList = "order/billList";
    //账单详情
    String billInfo = "billPay/billInfo";
    //支付账单列表
    String payBillList = "order/payBillList";
    //当前可用的优惠券
    String couponList = "billPay/couponList";
    //历史优惠券
    String historyCouponList = "billPay/historyList";
    //发布，待审核，未过审
    String release = "release/list";
    //修改手机号码，发送手机验证码
    String updateMobile = "updateMobile";
    //获取绑定的银行卡列表
    String bankCard = "memberBankCard/getMemberBankCardList";
    //获取所有银行信息
    String bankCodeList = "memberBankCard/getBankCodeList";
    //添加银行卡
    String addBankCard = "memberBankCard/addBankCard";
    //查询银行卡信息
    String queryBankCard = "memberBankCard/queryBankCard";
    //解绑银行卡
    String unbindBankCard = "memberBankCard/unbindBankCard";
    //退出登录
    String exit = "loginOut";
    //用户预约列表
    String appointmentHouse = "appointmentHouse/list";
    //取消预约接口
    String cancelappointmentHouse = "appointmentHouse/cancel";
    //删除预约接口
    String deleteappointmentHouse = "appointmentHouse/delete";
    //用户认证查询
    String queryMemberCertInfo = "member/queryMemberCertInfo";
    //支付宝支付
    String getPayRequestBody = "alipay/getPayRequestBody";
    //查询支付信息
    String getPayResult = "alipay/getPayResult";
    //个人申请月租账单
    String getMemberApplyList = "hourseApply/getMemberApplyList";
    //个人取消月租
    String cancelApply = "hourseApply/cancelApply";
    //新建预约
    String appointmentHousecreate = "appointmentHouse/create";
    //房源申请
    String hourseApply = "hourseApply/apply";
    //社保账户登录
    String socialSecurityLogin = "socialSecurity/login";
    //公积金账户 获取图形验证码
    String transportGetImageCode = "transport/getImageCode";
    //公积金账户 发送验证码
    String transportGetSmsCode = "transport/getSmsCode";
    //公积金账户登录
    String transportLogin = "transport/login";
    //学信网账户 获取图形验证码
    String schoolinfoGetVerifyCode = "schoolinfo/getVerifyCode";
    //学信网账户登录
    String schoolinfoLogin = "schoolinfo/login";

    String contract = "contract/initRentContract";

    String SERVE = "serve";
    String QRCODE = "qrcode";
    String REGISTER = "register";
    String CONSIGNATION = "consignation";
    String GUARANTEE = "guarantee";
    String LANDLORD = "landlord";
    String VIEWCONTRACT = "viewContract";
    String VIEWOWNERCONTRACT = "viewOwnerContract";
    String SIGNCONTRACT = "signContract";
    String SIGNOWNERCONTRACT = "signOwnerContract";

    //全量信息
    @FormUrlEncoded
    @POST(byIdHourseInfo)
    Call<OutCalss<ByIdHourseInfoBean>> byIdHourseInfo(@Field("publishId") String publishId);

    //根据城市行政编码 去查询 网站配置的 城市
    @FormUrlEncoded
    @POST(cityList)
    Call<OutCalss<CityBean>> cityList(@Field("id") String id);

    //同步数据 返回版本参数
    @FormUrlEncoded
    @POST(parameterList)
    Call<OutCalss<RegionBean>> parameterList(@Field("cityCode") String cityCode);

    //城市编码 查询
    @FormUrlEncoded
    @POST(index)
    Call<OutCalss<IndexBean>> index(@Field("cityCode") String cityCode);

    //获取最新版本APk下载url
    @FormUrlEncoded
    @POST(getAppVersion)
    Call<OutCalss<ApkBean>> getAppVersion(@Field("deviceType") String deviceType,
                                          @Field("appVersion") String appVersion,
                                          @Field("deviceVersion") String deviceVersion);

    @GET
    @Streaming
    Call<ResponseBody> downloadApk(@Url String url);


    //验证码--登陆
    @GET(sendVerifyCode)
    Call<OutCalss<String>> sendVerifyCode(@Query("mobile") String mobile, @Query("type") String type);

    //验证码--注册
    @GET(verifySmsCode)
    Call<OutCalss<NullObjectBean>> verifySmsCode(@Query("mobile") String mobile, @Query("smsCode") String smsCode);

    //用户登录
    @FormUrlEncoded
    @POST(login)
    Call<OutCalss<LoginBean>> login(@FieldMap Map<String, Object> params);

    //用户注册
    @FormUrlEncoded
    @POST(registered)
    Call<OutCalss<LoginBean>> registered(@FieldMap Map<String, Object> params);

    //上架的房源
    @FormUrlEncoded
    @POST(indexShelvesHourse)
    Call<OutCalss<OnLineHouseBean>> indexShelvesHourse(@Field("id") String id);


    //获取搜索所需数据
    @FormUrlEncoded
    @POST(indexSearch)
    Call<OutCalss<HouseTagBean>> indexSearch(@Field("publishId") String publishId, @Field("cityCode") String cityCode);

    //获取搜索房源列表
    @FormUrlEncoded
    @POST(findHourse)
    Call<OutCalss<FindHourseListData>> findHourse(@Field("cityCode") String cityCode);

    //获取搜索房源列表
    @FormUrlEncoded
    @POST(findHourseSearch)
    Call<OutCalss<HouseSearchListBean>> findHourseSearch(@FieldMap Map<String, String> params);


    //添加关注
    @FormUrlEncoded
    @POST(hourseFavorite)
    Call<OutCalss<CollectionBean>> hourseFavorite(@Field("publishId") String publishId);

    //提交意见反馈
    @FormUrlEncoded
    @POST(feedBack)
    Call<OutCalss<NullObjectBean>> feedBack(@Field("content") String content);


    //发布房源
    @POST
    Call<OutCalss<ReleaseHouseBean>> releaseHourse(@Url String path, @Body RequestBody requestBody);

    //房源详情
    @FormUrlEncoded
    @POST(hourseDetail)
    Call<OutCalss<HouseDetailBean>> hourseDetail(@Field("publishId") String publishId);

    //获取搜索关键字
    @FormUrlEncoded
    @POST(search)
    Call<OutCalss<List<SearchBean>>> search(@FieldMap Map<String, String> params);

    //我的页面
    @FormUrlEncoded
    @POST(myPage)
    Call<OutCalss<MyPageBean>> myPage(@Field("publishId") String publishId);


    //修改基本信息
    @FormUrlEncoded
    @POST(update)
    Call<OutCalss<LoginBean.MemberBean>> update(@FieldMap Map<String, String> params);

    //修改密码
    @FormUrlEncoded
    @POST(changePasswordByMobileAndCode)
    Call<OutCalss<NullObjectBean>> changePasswordByMobileAndCode(@Field("mobile") Long mobile, @Field("password") String password, @Field("verifycateCode") String verifycateCode);

    //验证手机是否存在
    @FormUrlEncoded
    @POST(isExists)
    Call<OutCalss<Integer>> isExists(@Field("mobile") String mobile);

    //实名验证
    @FormUrlEncoded
    @POST(authIdentity)
    Call<OutCalss<LoginBean.MemberBean>> authIdentity(@FieldMap Map<String, Object> params);

    //图片上传  更换头像
    @FormUrlEncoded
    @POST(uploadAvatar)
    Call<OutCalss<HeadBean>> uploadAvatar(@Field("avatar") String avatar);

    //卡片识别
    @POST
    Call<OutCalss<OcridcardBean>> ocridcard(@Url String path, @Body RequestBody requestBody);

    //人脸识别
    @POST
    Call<OutCalss<FaceBean>> faceDetect(@Url String path, @Body RequestBody requestBody);

    //收藏夹列表
    @FormUrlEncoded
    @POST(favorite)
    Call<OutCalss<FavoriteBean>> favorite(@FieldMap Map<String, String> params);

    //删除收藏夹
    @FormUrlEncoded
    @POST(deleteCollection)
    Call<OutCalss<DeleteFavriteBean>> deleteCollection(@Field("favoriteId") String favoriteId);

    //未租。租赁
    @FormUrlEncoded
    @POST(orderList)
    Call<OutCalss<OrderBean>> orderList(@FieldMap Map<String, String> params);

    //已租，已完结
    @FormUrlEncoded
    @POST(closeList)
    Call<OutCalss<CloseOrderBean>> closeList(@FieldMap Map<String, String> params);

    //账单列表
    @FormUrlEncoded
    @POST(billList)
    Call<OutCalss<HistoryBillBean>> billList(@FieldMap Map<String, String> params);

    //当前可用的优惠券
    @FormUrlEncoded
    @POST(couponList)
    Call<OutCalss<CouponBean>> couponList(@FieldMap Map<String, String> params);

    //账单详情
    @FormUrlEncoded
    @POST(billInfo)
    Call<OutCalss<BillInfoBean>> billInfo(@Field("billId") String billId);

    //支付账单列表
    @FormUrlEncoded
    @POST(payBillList)
    Call<OutCalss<OrderHistoryBean>> payBillList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(historyCouponList)
    Call<OutCalss<CouponBean>> historyCouponList(@FieldMap Map<String, String> params);

    //发布，待审核，未过审
    @FormUrlEncoded
    @POST(release)
    Call<OutCalss<ReleaseBean>> release(@FieldMap Map<String, String> params);

    //修改手机号码，发送验证码
    @FormUrlEncoded
    @POST(updateMobile)
    Call<OutCalss<UpdateMobileBean>> updateMobile(@FieldMap Map<String, String> params);

    //获取绑定的银行卡列表
    @GET(bankCard)
    Call<OutCalss<BankInfoBean>> bankCard(@Query("memberId") String memberId);

    //获取所有银行信息
    @GET(bankCodeList)
    Call<OutCalss<BankBean>> bankCodeList();

    //添加银行卡
    @FormUrlEncoded
    @POST(addBankCard)
    Call<OutCalss<String>> addBankCard(@FieldMap Map<String, String> params);

    //查询银行卡信息
    @FormUrlEncoded
    @POST(queryBankCard)
    Call<OutCalss<QueryBankCardBean>> queryBankCard(@Field("id") String id);

    //解绑银行卡
    @FormUrlEncoded
    @POST(unbindBankCard)
    Call<OutCalss<String>> unbindBankCard(@Field("id") String id);

    //退出登录
    @GET(exit)
    Call<OutCalss<NullObjectBean>> exit(@Query("type") String type);

    //获取用户预约列表
    @FormUrlEncoded
    @POST(appointmentHouse)
    Call<OutCalss<ReserveBean>> getAppointmentHouse(@FieldMap Map<String, Object> params);

    //取消预约
    @FormUrlEncoded
    @POST(cancelappointmentHouse)
    Call<OutCalss<Object>> cancelappointmentHouse(@Field("reserveId") int reserveId);

    //删除预约接口
    @FormUrlEncoded
    @POST(deleteappointmentHouse)
    Call<OutCalss<Object>> deleteappointmentHouse(@Field("reserveId") int reserveId);

    //用户查询认证
    @FormUrlEncoded
    @POST(queryMemberCertInfo)
    Call<OutCalss<MemberCertInfoBean>> queryMemberCertInfo(@Field("avatar") String avatar);

    //支付宝支付
    @FormUrlEncoded
    @POST(getPayRequestBody)
    Call<OutCalss<String>> getPayRequestBody(@FieldMap Map<String, String> params);

    //查询支付信息
    @FormUrlEncoded
    @POST(getPayResult)
    Call<OutCalss<String>> getPayResult(@Field("requestBody") String requestBody);

    //个人申请月租账单
    @FormUrlEncoded
    @POST(getMemberApplyList)
    Call<OutCalss<MonthApplayBean>> getMemberApplyList(@FieldMap Map<String, Object> params);

    //个人取消月租
    @GET(cancelApply)
    Call<OutCalss<CancelMonthBean>> cancelApply(@Query("applyId") String applyId);

    //创建预约
    @GET(appointmentHousecreate)
    Call<OutCalss<NullObjectBean>> appointmentHousecreate(@Query("publishId") String publishId, @Query("reserveTime") String reserveTime, @Query("comments") String comments);

    //房源申请
    @FormUrlEncoded
    @POST(hourseApply)
    Call<OutCalss<HouseApplayBean>> hourseApply(@FieldMap Map<String, String> params);

    /**社保账户登录*/
    @FormUrlEncoded
    @POST(socialSecurityLogin)
    Call<OutCalss<NullObjectBean>> socialSecurityLogin(@FieldMap Map<String, String> params);

    /**公积金账户登录*/
    //发送验证码
    @FormUrlEncoded
    @POST(transportGetSmsCode)
    Call<OutCalss<NullObjectBean>> transportGetSmsCode(@Field("avatar") String avatar);
    //获取图形验证码
    @FormUrlEncoded
    @POST(transportGetImageCode)
    Call<OutCalss<SchoolCodeBean>> transportGetImageCode(@Field("avatar") String avatar);
    //公积金登录
    @FormUrlEncoded
    @POST(transportLogin)
    Call<OutCalss<NullObjectBean>> transportLogin(@FieldMap Map<String, String> params);


    /**
     * 学信网账户登录*/
    //获取图形验证码
    @FormUrlEncoded
    @POST(schoolinfoGetVerifyCode)
    Call<OutCalss<SchoolCodeBean>> schoolinfoGetVerifyCode(@Field("avatar") String avatar);
    //学信网登录
    @FormUrlEncoded
    @POST(schoolinfoLogin)
    Call<OutCalss<NullObjectBean>> schoolinfoLogin(@FieldMap Map<String, String> params);

    @GET(contract)
    Call<OutCalss<InitRentContractBean>> contract(@Query("publishId") String publishId,
                                                  @Query("equipment") String equipment,
                                                  @Query("payWay") String payWay,
                                                  @Query("rentType") String rentType);


}
