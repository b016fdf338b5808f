/*
 * Declares the app's server endpoints as a Retrofit service interface, with one method per HTTP
 * call. Every method carries one of two Domain-Name header constants, and that header decides
 * which of two base URLs the request goes to. The key-to-URL mapping is registered at startup in
 * BaseApplication.onCreate, so these calls only reach a host after that registration. Most methods
 * return RxJava Observables, which run once subscribed. The two multipart uploads return a
 * Retrofit Call instead. Methods typed as String hand the raw response body to the caller for
 * parsing, while the others are converted into the named bean classes.
 */
package com.jalretec.seller.Api;

import com.jalretec.seller.Bean.AfterSale.AfterSaleDetail;
import com.jalretec.seller.Bean.AfterSale.AfterSaleList;
import com.jalretec.seller.Bean.DeliciousFood.FoodsContent;
import com.jalretec.seller.Bean.DeliciousFood.VideoAssoiatedGoods;
import com.jalretec.seller.Bean.Goods.GoodsSpListBean;
import com.jalretec.seller.Bean.ResponseBean;
import com.jalretec.seller.Bean.UserInfo.UserBean;
import com.jalretec.seller.Bean.UserInfo.UserDetailBean;
import com.jalretec.seller.Bean.farms.FarmDynamicBean;
import com.jalretec.seller.Bean.farms.QiniuToken;
import com.jalretec.seller.Bean.order.CheckNewsOrderBean;
import com.jalretec.seller.Bean.order.DeliverOrderBean;
import com.jalretec.seller.Bean.order.ExpressInfoBean;
import com.jalretec.seller.Bean.order.OrderExpressBean;
import com.jalretec.seller.Bean.order.Receiving;
import com.jalretec.seller.Bean.order.ReceivingOneItem;
import com.jalretec.seller.Bean.order.TradeOrderBean;
import com.jalretec.seller.Bean.order.TradeOrderDetailBean;
import com.jalretec.seller.Bean.order.TradeOrderDetailListBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 服务端接口; Domain-Name头由RetrofitUrlManager换成对应域名(UrlApi)
 */
public interface NormalApi {
    /**
     * The whole string is a single header line, "Domain-Name: " plus the key. The text after the
     * colon must exactly equal a key passed to RetrofitUrlManager.putDomain, or the request keeps
     * the Retrofit instance's own base URL.
     */
    String JAVA = "Domain-Name: " + UrlApi.APP_JAVA_DOMAIN_NAME;
    /**
     * This is the same header form as JAVA. Most account, order, goods and after-sale calls below
     * use this key.
     */
    String PAYTON = "Domain-Name: " + UrlApi.APP_PAYTON_DOMAIN_NAME;

    /* ---------- 应用 ---------- */

    @Headers(JAVA)
    @GET("app/config")
    Observable<String> getAppInitConfig(@QueryMap Map<String, Object> params);

    @Headers(JAVA)
    @GET("app/status")
    Observable<String> getAppStatus(@QueryMap Map<String, Object> params);

    /* ---------- 账号 ---------- */

    @Headers(PAYTON)
    @POST("api/login")
    Observable<String> loginPost(@Body RequestBody body);

    /**
     * This DELETE sends no body, and the server reply comes back as raw text.
     */
    @Headers(PAYTON)
    @DELETE("api/token")
    Observable<String> deleteToken();

    /**
     * This method and usersDetailGET have no parameters. They identify the user only through
     * whatever credentials the shared HTTP client attaches.
     */
    @Headers(PAYTON)
    @GET("api/users")
    Observable<UserBean> usersGET();

    @Headers(PAYTON)
    @GET("api/users/detail")
    Observable<UserDetailBean> usersDetailGET();

    @Headers(PAYTON)
    @POST("api/users")
    Observable<String> usersRegPost(@Body RequestBody body);

    /**
     * PATCH sends the given RequestBody as-is. The caller builds the JSON or form content and sets
     * its media type.
     */
    @Headers(PAYTON)
    @PATCH("api/users")
    Observable<String> usersPath(@Body RequestBody body);

    @Headers(PAYTON)
    @PATCH("api/users/password")
    Observable<String> usersPasswordPath(@Body RequestBody body);

    @Headers(PAYTON)
    @PATCH("api/users/mobile")
    Observable<String> usersMobilePath(@Body RequestBody body);

    @Headers(PAYTON)
    @PATCH("api/users/email")
    Observable<String> usersEmailPath(@Body RequestBody body);

    /**
     * This returns a Call rather than an Observable, so nothing is sent until the caller runs
     * execute() or enqueue(). Each Part in the list must already carry its own Content-Disposition
     * name.
     */
    @Headers(PAYTON)
    @Multipart
    @POST("api/users/avatar")
    Call<String> uploadUserImg(@Part List<MultipartBody.Part> parts);

    /**
     * The three codes endpoints take a caller-built body, and their results come back as raw
     * strings.
     */
    @Headers(PAYTON)
    @POST("api/codes")
    Observable<String> codesPost(@Body RequestBody body);

    @Headers(PAYTON)
    @POST("api/codes/register")
    Observable<String> codesRegPost(@Body RequestBody body);

    @Headers(PAYTON)
    @POST("api/codes/email")
    Observable<String> codesEmailPost(@Body RequestBody body);

    /**
     * This one goes to the JAVA host, unlike the other account calls, which go to PAYTON.
     */
    @Headers(JAVA)
    @POST("api/im/users")
    Observable<String> registerWy(@Body RequestBody body);

    /* ---------- 收货/退货地址 ---------- */

    @Headers(PAYTON)
    @GET("api/receive-addresses")
    Observable<Receiving> receiveAddressGet();

    @Headers(PAYTON)
    @POST("api/receive-addresses")
    Observable<ReceivingOneItem> receiveAddressPost(@Body RequestBody body);

    /**
     * addressId fills the {id} segment of the path. The body carries only the fields to change.
     */
    @Headers(PAYTON)
    @PATCH("api/receive-addresses/{id}")
    Observable<Receiving> receiveAddressPath(@Path("id") int addressId, @Body RequestBody body);

    /* ---------- 订单 ---------- */

    @Headers(PAYTON)
    @GET("api/orders")
    Observable<TradeOrderBean> getOrderFarmer(@QueryMap Map<String, Object> params);

    /**
     * This map and a few others are typed String to String rather than String to Object. Object
     * values are turned into strings with toString() before they are sent.
     */
    @Headers(PAYTON)
    @GET("api/orders/detail")
    Observable<TradeOrderDetailBean> getOrderDetail(@QueryMap Map<String, String> params);

    @Headers(PAYTON)
    @GET("api/orders/check-new")
    Observable<CheckNewsOrderBean> getCheckNewOrder(@QueryMap Map<String, String> params);

    @Headers(PAYTON)
    @POST("api/orders/deliver")
    Observable<String> postOrderDeliver(@Body RequestBody body);

    /**
     * The code string is put into the URL path. Because the Path annotation is not marked encoded,
     * Retrofit percent-encodes the value, so a "/" in it cannot add a path segment.
     */
    @Headers(PAYTON)
    @GET("api/orders/take-code/{code}")
    Observable<TradeOrderDetailListBean> validateTakeCodeStatus(@Path("code") String code);

    /**
     * After the lookup above, this POST submits the take code, with the code sent in the caller's
     * body.
     */
    @Headers(PAYTON)
    @POST("api/orders/take-code")
    Observable<String> postValidateTakeCode(@Body RequestBody body);

    /**
     * The delivery and express lookups here and below are served by the JAVA host.
     */
    @Headers(JAVA)
    @GET("api/delivers")
    Observable<ExpressInfoBean> getDeliver(@QueryMap Map<String, Object> params);

    @Headers(JAVA)
    @GET("api/express/trace")
    Observable<DeliverOrderBean> getDeliverOrder(@QueryMap Map<String, Object> params);

    @Headers(JAVA)
    @GET("api/express/info")
    Observable<OrderExpressBean> getExpressInfo(@QueryMap Map<String, String> params);

    /* ---------- 商品 ---------- */

    @Headers(PAYTON)
    @GET("api/goods/sp")
    Observable<GoodsSpListBean> getGoodsSpList(@QueryMap Map<String, Object> params);

    @Headers(PAYTON)
    @GET("api/goods")
    Observable<ResponseBean> getGoods(@QueryMap Map<String, String> params);

    /* ---------- 农场动态 ---------- */

    @Headers(PAYTON)
    @GET("api/farms")
    Observable<String> getUserFarms(@QueryMap Map<String, Object> params);

    @Headers(PAYTON)
    @GET("api/farm-news")
    Observable<FarmDynamicBean> getFarmNews(@QueryMap Map<String, Object> params);

    @Headers(PAYTON)
    @POST("api/farm-news")
    Observable<String> postFarmNews(@Body RequestBody body);

    /**
     * A DELETE keyed only by the path id, with no body.
     */
    @Headers(PAYTON)
    @DELETE("api/farm-news/{id}")
    Observable<String> deleteFarmNews(@Path("id") int id);

    @Headers(PAYTON)
    @GET("api/farm-news/{id}/goods")
    Observable<VideoAssoiatedGoods> getAssociatedGoods(@Path("id") int id);

    @Headers(PAYTON)
    @GET("api/discover/{id}")
    Observable<FoodsContent> getDiscover(@Path("id") int id);

    @Headers(PAYTON)
    @GET("api/farm-news/comments")
    Observable<ResponseBean> getFarmNewsComment(@QueryMap Map<String, String> params);

    @Headers(PAYTON)
    @POST("api/farm-news/comments")
    Observable<String> postFarmnewsComment(@Body RequestBody body);

    /**
     * This is a Call-based multipart upload, like uploadUserImg. The caller must run it, and it
     * posts to the PAYTON host.
     */
    @Headers(PAYTON)
    @Multipart
    @POST("api/images")
    Call<String> postBaseUploadImage(@Part List<MultipartBody.Part> parts);

    /**
     * The token comes back parsed into a QiniuToken bean.
     */
    @Headers(PAYTON)
    @GET("api/qiniu/token")
    Observable<QiniuToken> getQiniuToken();

    /* ---------- 售后 ---------- */

    @Headers(PAYTON)
    @GET("api/after-markets")
    Observable<AfterSaleList> tradeAfterMarketGet(@QueryMap Map<String, Object> params);

    @Headers(PAYTON)
    @GET("api/after-markets/{id}")
    Observable<AfterSaleDetail> tradeAfterMarketGetDetail(@Path("id") int id);

    /**
     * operation goes as a query parameter, not in the body. Because PATCH requires a body and none
     * is declared, Retrofit sends an empty one.
     */
    @Headers(PAYTON)
    @PATCH("api/after-markets/{id}")
    Observable<String> tradeAfterMarketPatch(@Path("id") int id, @Query("operation") int operation);

    @Headers(PAYTON)
    @POST("api/after-markets")
    Observable<String> tradeAfterMarketPost(@Body RequestBody body);

    /* ---------- 消息 ---------- */

    @Headers(PAYTON)
    @PATCH("api/messages")
    Observable<String> updateMessagePatch();
}
