/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, so every request is described
 * here and sent by an implementation Retrofit generates. Each method is a POST to a path resolved
 * against the base URL configured when the Retrofit instance is built, and its response is wrapped
 * in an rx Observable of HttpResult carrying a typed payload. Methods marked FormUrlEncoded send
 * their Field or FieldMap arguments as an application/x-www-form-urlencoded body, and
 * parameterless methods send an empty POST body. The String constants hold absolute URLs that
 * Retrofit ignores; callers must load or request them through some other path.
 */
package com.dw.cqbbj.api;

import com.dw.cqbbj.bean.AboutUsBean;
import com.dw.cqbbj.bean.AddsDetailBean;
import com.dw.cqbbj.bean.AreaBean;
import com.dw.cqbbj.bean.AuthenticationBean;
import com.dw.cqbbj.bean.BankBean;
import com.dw.cqbbj.bean.BankCardBean;
import com.dw.cqbbj.bean.BankCardDetailsBean;
import com.dw.cqbbj.bean.BlackListBean;
import com.dw.cqbbj.bean.CommentData;
import com.dw.cqbbj.bean.CommentTagBean;
import com.dw.cqbbj.bean.DepotExchangeDetalBean;
import com.dw.cqbbj.bean.DepotExchangeLogBean;
import com.dw.cqbbj.bean.EnergyData;
import com.dw.cqbbj.bean.EnergyIntegralBean;
import com.dw.cqbbj.bean.EnergyPayData;
import com.dw.cqbbj.bean.EnergyRankBean;
import com.dw.cqbbj.bean.FirstType;
import com.dw.cqbbj.bean.FriendsBean;
import com.dw.cqbbj.bean.HomeBanner;
import com.dw.cqbbj.bean.HomeDataBean;
import com.dw.cqbbj.bean.InviteInfoBean;
import com.dw.cqbbj.bean.LoginBean;
import com.dw.cqbbj.bean.MessageBean;
import com.dw.cqbbj.bean.MessageDetailBean;
import com.dw.cqbbj.bean.MyPartBuyBean;
import com.dw.cqbbj.bean.NeedsDetailBean;
import com.dw.cqbbj.bean.NeedsFriend;
import com.dw.cqbbj.bean.OrderBean;
import com.dw.cqbbj.bean.OrderCommitBean;
import com.dw.cqbbj.bean.OtherInfoBean;
import com.dw.cqbbj.bean.PartExchangeDetailsBean;
import com.dw.cqbbj.bean.PartExchangeSuccessBean;
import com.dw.cqbbj.bean.PayBean;
import com.dw.cqbbj.bean.PieceCancelBean;
import com.dw.cqbbj.bean.PieceInfoBean;
import com.dw.cqbbj.bean.PieceMarketBean;
import com.dw.cqbbj.bean.ProductDebrisRecordBean;
import com.dw.cqbbj.bean.SaleBean;
import com.dw.cqbbj.bean.SearchUserBean;
import com.dw.cqbbj.bean.StartImageBean;
import com.dw.cqbbj.bean.TypeBean;
import com.dw.cqbbj.bean.UserInfoBean;
import com.dw.cqbbj.bean.WalletBean;
import com.dw.cqbbj.bean.WareHouseBean;
import com.dw.cqbbj.bean.YaoShareBean;
import com.google.gson.JsonObject;
import com.rxmvp.bean.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Obtain an implementation through Retrofit.create with this interface; only the abstract methods
 * are proxied, while the String fields are implicitly public static final constants. With the
 * RxJava 1 call adapter, each method returns a cold Observable, so no request goes out until it is
 * subscribed, and subscribing twice sends the request twice. A FieldMap argument expands each
 * entry into its own form field, and Retrofit throws IllegalArgumentException if the map or any of
 * its values is null. homeData and orderList post to the same member/app/demand/list path but
 * parse the payload into different bean types, so the params map decides which shape the server
 * returns.
 */
public interface FactoryInters {
    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("member/app/mobile/sendCode")
    Observable<HttpResult<Object>> sendCode(@FieldMap Map<String, Object> params);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("member/app/login/code")
    Observable<HttpResult<LoginBean>> codeLogin(@FieldMap Map<String, Object> params);

    /**
     * 首页banner
     */
    @POST("member/app/shake/banner")
    Observable<HttpResult<HomeBanner>> homeBanner();

    /**
     * 首页广告
     */
    @POST("member/app/common/appStartImg")
    Observable<HttpResult<StartImageBean>> appStartImg();

    /**
     * 首页数据
     */
    @FormUrlEncoded
    @POST("member/app/demand/list")
    Observable<HttpResult<List<HomeDataBean>>> homeData(@FieldMap Map<String, Object> params);

    /**
     * 设置答应空间库
     */
    @FormUrlEncoded
    @POST("member/app/user/demandConfig")
    Observable<HttpResult<Object>> demandConfig(@FieldMap Map<String, Object> params);

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("member/app/login/password")
    Observable<HttpResult<LoginBean>> pwdLogin(@FieldMap Map<String, Object> params);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("member/app/login/forgetPasswrod")
    Observable<HttpResult<Object>> forget(@FieldMap Map<String, Object> params);

    /**
     * 金额支付
     */
    @FormUrlEncoded
    @POST("member/app/pay/balance")
    Observable<HttpResult<Object>> amountPay(@FieldMap Map<String, Object> params);

    /**
     * 金额支付
     */
    @FormUrlEncoded
    @POST("member/app/search/pay")
    Observable<HttpResult<Object>> energyAmountPay(@FieldMap Map<String, Object> params);

    /**
     * 类型
     */
    @FormUrlEncoded
    @POST("member/app/demand/getFirstCategory")
    Observable<HttpResult<List<FirstType>>> getFirstType(@FieldMap Map<String, Object> params);

    /**
     * 次级类型
     */
    @FormUrlEncoded
    @POST("member/app/demand/getSubCategory")
    Observable<HttpResult<List<FirstType>>> getSecondType(@FieldMap Map<String, Object> params);

    /**
     * 支付信息
     */
    @FormUrlEncoded
    @POST("member/app/pay/order")
    Observable<HttpResult<PayBean>> payOrder(@FieldMap Map<String, Object> params);

    /**
     * 获取行政区列表
     */
    @FormUrlEncoded
    @POST("member/app/location/getListByPid")
    Observable<HttpResult<List<AreaBean>>> getListByPid(@Field("pid") String pid);

    /**
     * 添加需求
     */
    @FormUrlEncoded
    @POST("member/app/demand/create")
    Observable<HttpResult<OrderCommitBean>> addNeeds(@FieldMap Map<String, Object> params);

    /**
     * 修改需求时间
     */
    @FormUrlEncoded
    @POST("member/app/demand/update")
    Observable<HttpResult<Object>> addNeedsTime(@FieldMap Map<String, Object> params);

    /**
     * No FormUrlEncoded and no parameters, so Retrofit sends a POST with an empty body; the result
     * is the list of BankBean entries, which is distinct from the user's own cards returned by
     * getBankCardList.
     */
    @POST("member/app/bank/config")
    Observable<HttpResult<List<BankBean>>> bankConfig();

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("member/app/demand/list")
    Observable<HttpResult<List<OrderBean>>> orderList(@FieldMap Map<String, Object> params);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("member/app/demand/cancel")
    Observable<HttpResult<Object>> cancelOrder(@Field("id") String id);

    /**
     * 完成订单
     */
    @FormUrlEncoded
    @POST("member/app/demand/complete")
    Observable<HttpResult<Object>> completeOrder(@Field("id") String id);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("member/app/demand/info")
    Observable<HttpResult<NeedsDetailBean>> getNeedsInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取评论列表
     */
    @FormUrlEncoded
    @POST("member/app/demand/getCommentList")
    Observable<HttpResult<CommentData>> getCommentList(@FieldMap Map<String, Object> params);

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("member/app/demand/add")
    Observable<HttpResult<Object>> addComment(@FieldMap Map<String, Object> params);

    /**
     * 需求删除
     */
    @FormUrlEncoded
    @POST("member/app/demand/delete")
    Observable<HttpResult<Object>> demandDelete(@Field("id") String id);


    /**
     * Both fields are primitives, so type and page are always sent, converted to their decimal
     * text; for example type 1 and page 2 are encoded as type=1&page=2, and viewedBatch takes the
     * same type code to mark a whole category read.
     */
    @FormUrlEncoded
    @POST("member/app/message/list")
    Observable<HttpResult<List<MessageBean>>> messagelist(@Field("type") int type, @Field("page") int page);


    /**
     * 查看消息
     */
    @FormUrlEncoded
    @POST("member/app/message/info")
    Observable<HttpResult<MessageDetailBean>> msgDetail(@Field("id") String id);

    /**
     * 标记消息已读
     */
    @FormUrlEncoded
    @POST("member/app/message/viewed")
    Observable<HttpResult<Object>> msgViewd(@Field("id") String id);

    /**
     * 删除消息
     */
    @FormUrlEncoded
    @POST("member/app/message/delete")
    Observable<HttpResult<Object>> msgDelete(@Field("id") String id);

    /**
     * 获取能查询好友
     */
    @FormUrlEncoded
    @POST("member/app/demand/getTaList")
    Observable<HttpResult<List<NeedsFriend>>> getNeedsFriends(@FieldMap Map<String, Object> params);

    /**
     * 通知TA
     */
    @FormUrlEncoded
    @POST("member/app/demand/noticeTa")
    Observable<HttpResult<Object>> notifyFriends(@FieldMap Map<String, Object> params);

    /**
     * 接收需求
     */
    @FormUrlEncoded
    @POST("member/app/demand/receipt")
    Observable<HttpResult<Object>> receptNeeds(@FieldMap Map<String, Object> params);

    /**
     * 查看全部信息
     */
    @FormUrlEncoded
    @POST("member/app/message/viewedBatch")
    Observable<HttpResult<Object>> viewedBatch(@Field("type") int type);


    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("member/app/user/info")
    Observable<HttpResult<UserInfoBean>> getUserInfo(@FieldMap Map<String, Object> params);

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("member/app/concern/cancel")
    Observable<HttpResult<Object>> disConcern(@FieldMap Map<String, Object> params);

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("member/app/concern/add")
    Observable<HttpResult<Object>> concern(@FieldMap Map<String, Object> params);

    /**
     * 关注列表
     */
    @FormUrlEncoded
    @POST("member/app/concern/list")
    Observable<HttpResult<List<FriendsBean>>> concernList(@FieldMap Map<String, Object> params);

    /**
     * 获取网点信息
     */
    @POST("member/app/common/getSiteData")
    Observable<HttpResult<AboutUsBean>> getSiteData();

    /**
     * 获取实名认证提示语
     *
     * @return json对象
     */
    @POST("member/app/common/getAuthDesc")
    Observable<HttpResult<JsonObject>> getAuthDesc();

    /**
     * 获取实名认证信息
     */
    @POST("member/app/user/authInfo")
    Observable<HttpResult<AuthenticationBean>> authenticationInfo();


    /**
     * 读取钱包信息
     */
    @FormUrlEncoded
    @POST("member/app/user/getTransactionLog")
    Observable<HttpResult<WalletBean>> getTransactionLog(@Field("page") int page);

    /**
     * 获取申请状态信息
     */
    @FormUrlEncoded
    @POST("member/app/user/getSendInfo")
    Observable<HttpResult<OtherInfoBean>> getOtherInfo(@FieldMap Map<String, Object> params);

    /**
     * 副本市场列表
     */
    @FormUrlEncoded
    @POST("member/app/partBuy/home/index")
    Observable<HttpResult<List<PieceMarketBean>>> partBuyList(@FieldMap Map<String, Object> params);

    /**
     * 市场列表的卖一卖
     */
    @FormUrlEncoded
    @POST("member/app/partBuy/home/sale")
    Observable<HttpResult<SaleBean>> pieceSale(@FieldMap Map<String, Object> params);

    /**
     * 详情取消
     */
    @FormUrlEncoded
    @POST("member/app/partBuy/home/cancel")
    Observable<HttpResult<Object>> partCancel(@FieldMap Map<String, Object> params);

    /**
     * 我的求购详情页取消,获取信息
     */
    @FormUrlEncoded
    @POST("member/app/partBuy/home/cancelConfirmInfo")
    Observable<HttpResult<PieceCancelBean>> partCancelInfo(@FieldMap Map<String, Object> params);

    /**
     * 我的求购详情页删除
     */
    @FormUrlEncoded
    @POST("member/app/partBuy/home/delete")
    Observable<HttpResult<Object>> partDelete(@FieldMap Map<String, Object> params);

    /**
     * 修改用户资料（上传资料）
     */
    @FormUrlEncoded
    @POST("member/app/user/edit")
    Observable<HttpResult<Object>> editUserInfo(@FieldMap Map<String, Object> params);

    /**
     * 添加银行卡
     */
    @FormUrlEncoded
    @POST("member/app/bank/add")
    Observable<HttpResult<Object>> addBankCard(@FieldMap Map<String, Object> params);

    /**
     * 积分日志
     */
    @FormUrlEncoded
    @POST("member/app/user/getIntegralLog")
    Observable<HttpResult<EnergyIntegralBean>> getIntegralLog(@Field("type") int type, @Field("page") int page);


    /**
     * 注册协议
     */
    String registerAgreement = "http://api.service.example/member/app/common/agreement";

    /**
     * 帮助中心
     */
    String help = "http://api.service.example/member/app/common/help";

    /**
     * 提交帮助
     */
    @FormUrlEncoded
    @POST("member/app/help/add")
    Observable<HttpResult<Object>> addHelp(@Field("address") String address);

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST("member/app/feedback/add")
    Observable<HttpResult<Object>> feedback(@Field("content") String content);

    /**
     * 公告详情
     */
    @FormUrlEncoded
    @POST("member/app/notice/info")
    Observable<HttpResult<AddsDetailBean>> getAddsInfo(@FieldMap Map<String, Object> params);

    /**
     * 背包获取
     */
    @POST("member/app/member/depot/products")
    Observable<HttpResult<List<WareHouseBean>>> depotProducts();

    /**
     * Absolute URL ending in a pid query parameter with no value, so a caller appends the product
     * id directly, as in depotDescription + pid; nothing here URL-encodes that value, so it must
     * already be safe for a query string.
     */
    String depotDescription = "http://api.service.example/member/app/member/depot/description?pid=";

    /**
     * 碎片记录
     */
    @FormUrlEncoded
    @POST("member/app/member/depot/translateLog")
    Observable<HttpResult<List<ProductDebrisRecordBean>>> depotTranslateLog(@Field("pid") String pid, @Field("page") int page);

    /**
     * Posts a single pid field and returns the PartExchangeDetailsBean for that depot product; a
     * null pid is omitted from the form by Retrofit rather than sent as empty.
     */
    @FormUrlEncoded
    @POST("member/app/member/depot/exchangeProductDetail")
    Observable<HttpResult<PartExchangeDetailsBean>> exchangeProductDetail(@Field("pid") String pid);

    /**
     * Sends the exchange request for a depot product as an arbitrary form map and returns a
     * PartExchangeSuccessBean; unlike exchangeProductDetail, the field names are chosen by the
     * caller, so they must match what the server expects.
     */
    @FormUrlEncoded
    @POST("member/app/member/depot/exchangeProduct")
    Observable<HttpResult<PartExchangeSuccessBean>> exchangeProduct(@FieldMap Map<String, Object> params);

    /**
     * Pages through the exchange history by a single int page field, returning one list of
     * DepotExchangeLogBean per page.
     */
    @FormUrlEncoded
    @POST("member/app/member/depot/exchangeLog")
    Observable<HttpResult<List<DepotExchangeLogBean>>> depotExchangeLog(@Field("page") int page);

    /**
     * Fetches one exchange record by its id field and returns a DepotExchangeDetalBean for it,
     * using the same member/app/member/depot prefix as the other depot calls.
     */
    @FormUrlEncoded
    @POST("member/app/member/depot/exchangeLogDetail")
    Observable<HttpResult<DepotExchangeDetalBean>> exchangeLogDetail(@Field("id") String id);

    /**
     * 摇一摇分享信息
     */
    @POST("member/app/shake/shareShake")
    Observable<HttpResult<YaoShareBean>> shareShake();


    /**
     * Absolute URL ending in an empty member_id query parameter, so the caller appends the member
     * id string to build the page address.
     */
    String shakeIndex = "http://api.service.example/member/app/shake/index?member_id=";

    /**
     * Posts the flag as is_select, encoded from the int as decimal text, so passing 0 sends
     * is_select=0 and passing 1 sends is_select=1; the response payload is left untyped as Object.
     */
    @FormUrlEncoded
    @POST("member/app/user/setSelect")
    Observable<HttpResult<Object>> setSelect(@Field("is_select") int is_select);

    /**
     * 积分排行
     */
    @FormUrlEncoded
    @POST("member/app/user/getEnergySort")
    Observable<HttpResult<EnergyRankBean>> getEnergySort(@FieldMap Map<String, Object> params);

    /**
     * Queries the energyNoPay endpoint under the search path with a caller-built form map and
     * parses the payload as EnergyData; it shares the member/app/search prefix with
     * getEnergyPayData and energyAmountPay.
     */
    @FormUrlEncoded
    @POST("member/app/search/energyNoPay")
    Observable<HttpResult<EnergyData>> getEnergyInfo(@FieldMap Map<String, Object> params);

    /**
     * Requests payment details from member/app/search/getPayInfo with a caller-built form map and
     * parses them into EnergyPayData; payment itself is posted separately through energyAmountPay
     * to member/app/search/pay.
     */
    @FormUrlEncoded
    @POST("member/app/search/getPayInfo")
    Observable<HttpResult<EnergyPayData>> getEnergyPayData(@FieldMap Map<String, Object> params);

    /**
     * Parameterless POST with an empty body that returns the list of TypeBean entries from the
     * partBuy home lotProductList path.
     */
    @POST("member/app/partBuy/home/lotProductList")
    Observable<HttpResult<List<TypeBean>>> lotProductList();

    /**
     * Fetches one purchase request's detail from partBuy/home/buyDetail as a PieceInfoBean, with
     * every identifying field supplied by the caller through the map.
     */
    @FormUrlEncoded
    @POST("member/app/partBuy/home/buyDetail")
    Observable<HttpResult<PieceInfoBean>> partBuInfo(@FieldMap Map<String, Object> params);

    /**
     * Publishes a purchase request under the partBuy/user path; the result is untyped Object, so
     * callers see only the HttpResult wrapper and not a created record.
     */
    @FormUrlEncoded
    @POST("member/app/partBuy/user/publishBuy")
    Observable<HttpResult<Object>> partBuyAdd(@FieldMap Map<String, Object> params);

    /**
     * Lists the current user's own purchase requests one page at a time, with page sent as a
     * decimal form field and each page parsed into a list of MyPartBuyBean.
     */
    @FormUrlEncoded
    @POST("member/app/partBuy/user/index")
    Observable<HttpResult<List<MyPartBuyBean>>> partBuyIndex(@Field("page") int page);

    /**
     * 银行卡列表
     */
    @POST("member/app/bank/list")
    Observable<HttpResult<List<BankCardBean>>> getBankCardList();

    /**
     * 删除银行卡
     */
    @FormUrlEncoded
    @POST("member/app/bank/delete")
    Observable<HttpResult<Object>> deleteBankCard(@Field("id") String id);

    /**
     * 获取银行卡信息
     */
    @FormUrlEncoded
    @POST("member/app/bank/info")
    Observable<HttpResult<BankCardDetailsBean>> getBankCardInfo(@Field("id") String id);

    /**
     * 设置登录密码
     */
    @FormUrlEncoded
    @POST("member/app/user/setLoginPassword")
    Observable<HttpResult<Object>> setLoginPassword(@FieldMap Map<String, Object> params);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("member/app/user/withdrawCash")
    Observable<HttpResult<Object>> withdrawCash(@Field("bank_id") String id, @Field("amount") String amount, @Field("password") String password);


    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("member/app/user/setPayPassword")
    Observable<HttpResult<Object>> setPayPassword(@FieldMap Map<String, Object> params);

    /**
     * 获取评论tag
     */
    @POST("member/app/comment/tagList")
    Observable<HttpResult<CommentTagBean>> getCommentTagList();

    /**
     * Absolute URL for the same member/app/demand/create path that the addNeeds method posts to,
     * so a caller using it directly bypasses Retrofit's base URL and must build the request body
     * itself.
     */
    String addNeeds = "http://api.service.example/member/app/demand/create";

    /**
     * Absolute URL for the member/app/demand/update path that addNeedsTime also targets through
     * Retrofit; it is kept as a String so it can be requested outside this interface.
     */
    String updateNeeds = "http://api.service.example/member/app/demand/update";

    /**
     * 修改签名
     */
    @FormUrlEncoded
    @POST("member/app/user/editSignature")
    Observable<HttpResult<Object>> editSignature(@Field("signature") String signature);

    /**
     * 上传头像
     */
    String uploadPortrait = "http://api.service.example/member/app/user/uploadPortrait";

    /**
     * 添加黑名单
     */
    @FormUrlEncoded
    @POST("member/app/member/black/add")
    Observable<HttpResult<Object>> addBlack(@Field("member_id") String member_id);

    /**
     * 删除黑名单
     */
    @FormUrlEncoded
    @POST("member/app/member/black/delete")
    Observable<HttpResult<Object>> deleteBlack(@Field("member_id") String member_id);

    /**
     * 黑名单列表
     */
    @FormUrlEncoded
    @POST("member/app/member/black/index")
    Observable<HttpResult<List<BlackListBean>>> blackList(@Field("page") int page);

    /**
     * 添加投诉信息
     */
    @FormUrlEncoded
    @POST("member/app/member/accusation/add")
    Observable<HttpResult<Object>> addAccusation(@Field("demand_id") String demand_id, @Field("content") String content);


    /**
     * Absolute address of the member/app/user/auth endpoint; no method here posts to it, so any
     * request to it is built by the caller from this string.
     */
    String authentication = "https://api.service.example/member/app/user/auth";

    /**
     * app更新
     */
    String appUpdate = "http://api.service.example/member/app/common/update";

    /**
     * 搜索用户
     */
    @FormUrlEncoded
    @POST("member/app/search/user")
    Observable<HttpResult<List<SearchUserBean>>> searchUser(@FieldMap Map<String, Object> params);

    /**
     * 获取邀请信息
     */
    @POST("member/app/user/getInviteInfo")
    Observable<HttpResult<InviteInfoBean>> getInviteInfo();

}
