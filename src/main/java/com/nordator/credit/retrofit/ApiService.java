/*
 * Declares the app's HTTP API as a Retrofit interface, where each abstract method binds one server
 * path to an RxJava Observable and Retrofit builds the implementation at runtime from the
 * annotations. Input reaches the server in one of four shapes: a caller-built RequestBody sent as
 * the POST body, a map expanded into query parameters, a value substituted into a path template,
 * or multipart parts for uploads. Responses are converted into BaseMesBean, except the two login
 * endpoints that return LoginMessage. The string constants give three base addresses chosen by the
 * debug flag or a system property, plus share-page link templates built on the web address.
 */
package com.nordator.credit.retrofit;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.Config;
import com.nordator.credit.bean.LoginMessage;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * Reads the credit.domain system property, falling back to the plain-HTTP debug host when
     * Config.DEBUG is true and to the HTTPS host otherwise. The same property key also feeds
     * DOMAIN_IMG and DOMAIN_WEB, so setting it makes all three strings equal. Interface fields are
     * implicitly public static final and are computed once, when the interface is first
     * initialized. A property set after that point has no effect.
     */
    String DOMAIN = System.getProperty("credit.domain", Config.DEBUG ? "http://203.0.113.10:8080/" : "https://203.0.113.20:8080/");
    /**
     * Without the property, this address differs from DOMAIN in having no port. Images are
     * therefore fetched from the scheme's default port: 80 for http, 443 for https.
     */
    String DOMAIN_IMG = System.getProperty("credit.domain", Config.DEBUG ? "http://203.0.113.10/" : "https://mobile.credit-app.example/");
    /**
     * The condition is negated and its branches are swapped, so it yields the same value as
     * DOMAIN_IMG in both builds. That is the HTTPS host when Config.DEBUG is false and the debug
     * host when it is true.
     */
    String DOMAIN_WEB = System.getProperty("credit.domain", !Config.DEBUG ? "https://mobile.credit-app.example/" : "http://203.0.113.10/");
    /**
     * String.format template whose two %s slots are filled in order: company id, then entid. For
     * example, format(COMPANY_DETAIL, "12", "E9") ends in cmp-share.html?companyId=12&entid=E9.
     * Arguments are inserted as given, with no URL encoding.
     */
    String COMPANY_DETAIL = DOMAIN_WEB + "share-page/cmp-share.html?companyId=%s&entid=%s";
    /**
     * Takes id first and type second, while ARTICLE_DETAIL takes type first. Callers must pass
     * arguments in the order of the template they format.
     */
    String SUPPLY_DETAIL = DOMAIN_WEB + "share-page/share.html?id=%s&type=%s";
    /**
     * Example: format(ARTICLE_DETAIL, "2", "55") ends in dynamic-detail.html?type=2&id=55.
     * Swapping the arguments would silently produce a valid-looking link with the values
     * exchanged.
     */
    String ARTICLE_DETAIL = DOMAIN_WEB + "share-page/dynamic-detail.html?type=%s&id=%s";

    // 路径
    @POST("/security/authentication/messageSend")
    Observable<BaseMesBean> code(@Body RequestBody body);

    /**
     * The RequestBody argument is written as the POST body unchanged, carrying its own content
     * type. A null argument makes the call fail before anything is sent. No request is made until
     * the Observable is subscribed, and each subscription issues its own request.
     */
    @POST("/security/authentication/oneKeyLogin")
    Observable<BaseMesBean> oneKeyLogin(@Body RequestBody body);

    /**
     * The response is converted into LoginMessage rather than BaseMesBean, so subscribers receive
     * that type directly. The login method below does the same.
     */
    @POST("/security/authentication/messageLogin")
    Observable<LoginMessage> loginMessage(@Body RequestBody body);

    @POST("/security/authentication/login")
    Observable<LoginMessage> login(@Body RequestBody body);

    @GET("/credit/base-advertis/findAdvertisList")
    Observable<BaseMesBean> findAdvertisList(@QueryMap Map<String, Object> map);

    @POST("/sys/user/defaultCompany")
    Observable<BaseMesBean> defaultCompany(@Body RequestBody body);

    @GET("/credit/company-auth/certificationResults")
    Observable<BaseMesBean> certificationResults(@QueryMap Map<String, Object> map);

    @GET("/credit/sys-dict/selectListByType")
    Observable<BaseMesBean> selectListByType(@Query("type") String code);

    /**
     * Declared as POST with no parameters. Retrofit then sends an empty request body, since POST
     * allows one.
     */
    @POST("/credit/nic/getAllNic")
    Observable<BaseMesBean> getAllNic();

    @GET("/credit/region/getAllRegion")
    Observable<BaseMesBean> getAllRegion();

    @POST("/credit/base-hot-search/selectHotSearchList")
    Observable<BaseMesBean> selectHotSearchList(@Body RequestBody body);

    @POST("/credit/base-company-product/getList")
    Observable<BaseMesBean> getList(@Body RequestBody body);

    /**
     * This lookup and the ByEntid lookups that follow pass every input through the query map. The
     * interface does not fix the key names, so they must match what the server expects.
     */
    @GET("/credit/base-company-basic/selectCompanyBasicByEntid")
    Observable<BaseMesBean> selectCompanyBasicByEntid(@QueryMap Map<String, Object> map);

    @GET("/credit/company-card-basic-info/findCardBasicInfo")
    Observable<BaseMesBean> findCardBasicInfo(@QueryMap Map<String, Object> map);

    @GET("/credit/base-company-contact/selectCompanyContactByEntid")
    Observable<BaseMesBean> selectCompanyContactByEntid(@QueryMap Map<String, Object> map);

    @GET("/credit/base-company-alter/selectCompanyAlterByEntid")
    Observable<BaseMesBean> selectCompanyAlterByEntid(@QueryMap Map<String, Object> map);

    @GET("/credit/base-company-cpws/selectCompanyCpwsByEntid")
    Observable<BaseMesBean> selectCompanyCpwsByEntid(@QueryMap Map<String, Object> map);

    @GET("/credit/base-company-bid/selectCompanyBidByEntid")
    Observable<BaseMesBean> selectCompanyBidByEntid(@QueryMap Map<String, Object> map);

    @GET("/credit/base-company-abnormal/selectCompanyAbnormalByEntid")
    Observable<BaseMesBean> selectCompanyAbnormalByEntid(@QueryMap Map<String, Object> map);

    @GET("/credit/base-company-abnormalout/selectCompanyAbnormaloutByEntid")
    Observable<BaseMesBean> selectCompanyAbnormaloutByEntid(@QueryMap Map<String, Object> map);

    @GET("/credit/base-company-lesscredit/selectCompanyLesscreditByEntid")
    Observable<BaseMesBean> selectCompanyLesscreditByEntid(@QueryMap Map<String, Object> map);

    @GET("/credit/base-company-serillegalin/selectCompanySerillegalinByEntid")
    Observable<BaseMesBean> selectCompanySerillegalinByEntid(@QueryMap Map<String, Object> map);

    @GET("/credit/base-company-serillegalout/selectCompanySerillegaloutByEntid")
    Observable<BaseMesBean> selectCompanySerillegaloutByEntid(@QueryMap Map<String, Object> map);

    @GET("/credit/base-company-execute/selectCompanyExecuteByEntid")
    Observable<BaseMesBean> selectCompanyExecuteByEntid(@QueryMap Map<String, Object> map);

    @GET("/credit/base-company-sharesimpawn/selectCompanySharesimpawnByEntid")
    Observable<BaseMesBean> selectCompanySharesimpawnByEntid(@QueryMap Map<String, Object> map);

    @GET("/credit/base-company-checkinfo/selectCompanyCheckinfoByEntid")
    Observable<BaseMesBean> selectCompanyCheckinfoByEntid(@QueryMap Map<String, Object> map);

    @GET("/credit/base-company-liquidation/selectCompanyLiquidationByEntid")
    Observable<BaseMesBean> selectCompanyLiquidationByEntid(@QueryMap Map<String, Object> map);

    @GET("/credit/base-company-filiation/selectCompanyFiliationByEntid")
    Observable<BaseMesBean> selectCompanyFiliationByEntid(@QueryMap Map<String, Object> map);

    @GET("/credit/base-company-icpreg/selectCompanyIcpregByEntid")
    Observable<BaseMesBean> selectCompanyIcpregByEntid(@QueryMap Map<String, Object> map);

    @POST("/credit/base-aboutment/selectAbutmentList")
    Observable<BaseMesBean> selectAbutmentList(@Body RequestBody body);

    /**
     * Same base-company-cpws resource as selectCompanyCpwsByEntid above but a different path.
     * Choosing the wrong one of the pair reaches a different server handler even with the same
     * map.
     */
    @GET("/credit/base-company-cpws/selectCompanyCpwsById")
    Observable<BaseMesBean> selectCompanyCpwsById(@QueryMap Map<String, Object> map);

    @GET("/credit/base-company-bid/selectCompanyBidById")
    Observable<BaseMesBean> selectCompanyBidById(@QueryMap Map<String, Object> map);

    @GET("/credit/base-company-fygg/selectCompanyFyggByEntid")
    Observable<BaseMesBean> selectCompanyFyggByEntid(@QueryMap Map<String, Object> map);

    @GET("/credit/base-company-caseinfo/selectCompanyCaseinfoByEntid")
    Observable<BaseMesBean> selectCompanyCaseinfoByEntid(@QueryMap Map<String, Object> map);

    /**
     * This path and the next several spell ByEntId with a capital I, unlike the ByEntid paths
     * above. URL paths are matched case-sensitively, so each string must stay exactly as written.
     */
    @GET("/credit/company-tminfo/selectCompanyTmInfoByEntId")
    Observable<BaseMesBean> selectCompanyTmInfoByEntId(@QueryMap Map<String, Object> map);

    @GET("/credit/company-patents/selectCompanyPatentsByEntId")
    Observable<BaseMesBean> selectCompanyPatentsByEntId(@QueryMap Map<String, Object> map);

    @GET("/credit/company-copyright-production/selectCompanyCopyrightProductionByEntId")
    Observable<BaseMesBean> selectCompanyCopyrightProductionByEntId(@QueryMap Map<String, Object> map);

    @GET("/credit/company-copyright-software/selectCompanyCopyrightSoftwareByEntId")
    Observable<BaseMesBean> selectCompanyCopyrightSoftwareByEntId(@QueryMap Map<String, Object> map);

    @POST("/credit/base-supply/selectMySupplyList")
    Observable<BaseMesBean> selectMySupplyList(@Body RequestBody body);

    @POST("/credit/base-supply/selectSupplyList")
    Observable<BaseMesBean> selectSupplyList(@Body RequestBody body);

    @POST("/credit/base-supply/saveOneSupply")
    Observable<BaseMesBean> saveOneSupply(@Body RequestBody body);

    @POST("/credit/base-supply/getOneSupply")
    Observable<BaseMesBean> getOneSupply(@Body RequestBody body);

    @POST("/credit/base-supply/updateOneSupply")
    Observable<BaseMesBean> updateOneSupply(@Body RequestBody body);

    @POST("/credit/base-demand/createDemand")
    Observable<BaseMesBean> createDemand(@Body RequestBody body);

    @POST("/credit/base-demand/updateOneDemand")
    Observable<BaseMesBean> updateOneDemand(@Body RequestBody body);

    @POST("/credit/base-demand/getOneDemand")
    Observable<BaseMesBean> getOneDemand(@Body RequestBody body);

    @POST("/credit/base-demand/delOneDemand")
    Observable<BaseMesBean> delOneDemand(@Body RequestBody body);

    @POST("/credit/base-supply/delOneSupply")
    Observable<BaseMesBean> delOneSupply(@Body RequestBody body);

    @POST("/credit/base-demand/listDemand")
    Observable<BaseMesBean> listDemand(@Body RequestBody body);

    @POST("/credit/base-demand/listMyDemand")
    Observable<BaseMesBean> listMyDemand(@Body RequestBody body);

    /**
     * No arguments, so every subscription requests the same URL. The result depends only on server
     * state.
     */
    @GET("/credit/base-demand/latestSupplyDemand")
    Observable<BaseMesBean> latestSupplyDemand();

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * rather than the host root. The two forms reach the same address only while the base URL's
     * path is just "/".
     */
    @POST("credit/base-demand/payRelease")
    Observable<BaseMesBean> payRelease(@Body RequestBody body);

    /**
     * Same final segment as payRelease above but under base-supply. The distinct method name keeps
     * the two endpoints apart.
     */
    @POST("/credit/base-supply/payRelease")
    Observable<BaseMesBean> supplyPayRelease(@Body RequestBody body);

    @Multipart
    @POST("/credit/base-attachment/uploadFile")
    Observable<BaseMesBean> uploadFile(@Part MultipartBody.Part file);

    /**
     * Same single-part upload shape as uploadFile, so a Part built for one can be passed to the
     * other. Only the endpoint differs.
     */
    @Multipart
    @POST("/credit/base-attachment/uploadFileAndSave")
    Observable<BaseMesBean> uploadFileAndSave(@Part MultipartBody.Part file);

    @GET("/sys/user/getUserForView")
    Observable<BaseMesBean> getUserForView();

    /**
     * The body is built by the caller, so the field names and any encoding of the old and new
     * values are set outside this interface.
     */
    @POST("/sys/user/updatePassWord")
    Observable<BaseMesBean> updatePassWord(@Body RequestBody object);

    @POST("/sys/user/updateOne")
    Observable<BaseMesBean> userUpdateOne(@Body RequestBody object);

    @POST("/sys/user/getAuthResult")
    Observable<BaseMesBean> getAuthResult(@Body RequestBody object);

    @POST("/credit/base-share/goToShare")
    Observable<BaseMesBean> goToShare(@Body RequestBody object);

    @POST("/credit/base-aboutment/goToAbutment")
    Observable<BaseMesBean> goToAbutment(@Body RequestBody object);

    @POST("/credit/base-aboutment/selectAbutmentSupplyList")
    Observable<BaseMesBean> selectAbutmentSupplyList(@Body RequestBody object);

    @POST("/credit/base-aboutment/selectAbutmentDemandList")
    Observable<BaseMesBean> selectAbutmentDemandList(@Body RequestBody object);

    @POST("/credit/base-collection/getMySupplyCollection")
    Observable<BaseMesBean> getMySupplyCollection(@Body RequestBody object);

    @POST("/credit/base-collection/getMyDemandCollection")
    Observable<BaseMesBean> getMyDemandCollection(@Body RequestBody object);

    @POST("/credit/base-collection/getMySpaceCollection")
    Observable<BaseMesBean> getMySpaceCollection(@Body RequestBody object);

    @POST("/credit/base-collection/getMyTrendsCollection")
    Observable<BaseMesBean> getMyTrendsCollection(@Body RequestBody object);

    @POST("/credit/base-collection/getMyVideoCollection")
    Observable<BaseMesBean> getMyVideoCollection(@Body RequestBody object);

    @POST("/credit/base-collection/getMyVrCollection")
    Observable<BaseMesBean> getMyVrCollection(@Body RequestBody object);

    @POST("/credit/base-collection/goToCollection")
    Observable<BaseMesBean> goToCollection(@Body RequestBody object);

    @POST("/sys/user/selectUserList")
    Observable<BaseMesBean> selectUserList(@Body RequestBody body);

    @POST("/credit/base-order/getList")
    Observable<BaseMesBean> getOrderList(@Body RequestBody body);

    /**
     * A GET with no arguments; each subscription issues a fresh request, so it returns the counts
     * as they stand at that moment.
     */
    @GET("/credit/base-order/selectOrderCount")
    Observable<BaseMesBean> selectOrderCount();

    @POST("/credit/base-order/submitOrder")
    Observable<BaseMesBean> submitOrder(@Body RequestBody body);

    @POST("/credit/base-order/waitPay")
    Observable<BaseMesBean> waitPay(@Body RequestBody body);

    @POST("/credit/base-service-object-supplier/selectServiceObjectSupplierList")
    Observable<BaseMesBean> selectServiceObjectSupplierList(@Body RequestBody body);

    @POST("/credit/base-service-object-supplier/saveServiceObjectSupplier")
    Observable<BaseMesBean> saveServiceObjectSupplier(@Body RequestBody body);

    @GET("/credit/sys-dict/selectVipList")
    Observable<BaseMesBean> selectVipList();

    @POST("/credit/sys-user-vip/payForVip")
    Observable<BaseMesBean> payForVip(@Body RequestBody body);

    /**
     * The method is named certOCR while the path segment reads certORC. Only the path string is
     * sent, so it must stay as written.
     */
    @POST("/sys/user/certORC")
    Observable<BaseMesBean> certOCR(@Body RequestBody body);

    @POST("/credit/repair-user/saveRepairUser")
    Observable<BaseMesBean> saveRepairUser(@Body RequestBody body);

    @POST("/credit/base-company-product/saveOne")
    Observable<BaseMesBean> saveOne(@Body RequestBody body);

    @POST("/credit/company-video/saveCompanyVideo")
    @Multipart
    Observable<BaseMesBean> saveCompanyVideo(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    @POST("/credit/company-video/deleteCompanyVideo")
    Observable<BaseMesBean> deleteCompanyVideo(@Body RequestBody body);

    @POST("/credit/company-video/dislike/{id}")
    Observable<BaseMesBean> dislikeCompanyVideo(@Path("id") String id);

    /**
     * Mirror of dislikeCompanyVideo above, with the same path substitution. Only the action
     * segment differs.
     */
    @POST("/credit/company-video/like/{id}")
    Observable<BaseMesBean> likeCompanyVideo(@Path("id") String id);

    @POST("/credit/company-video/findCompanyVideoList")
    Observable<BaseMesBean> findCompanyVideoList(@Body RequestBody body);

    @POST("/credit/message-push/findMessagePushList")
    Observable<BaseMesBean> findMessagePushList(@Body RequestBody body);

    @POST("/credit/company-video/myAttentionVideoList")
    Observable<BaseMesBean> myAttentionVideoList(@Body RequestBody body);

    @POST("/credit/company-video/findCompanyVideoListByUser")
    Observable<BaseMesBean> findCompanyVideoListByUser(@Body RequestBody body);

    /**
     * All lookup input for this and the two following comment queries travels in the query string.
     * A null map value therefore fails the call.
     */
    @GET("/credit/company-comment/findOneCompanyCommentById")
    Observable<BaseMesBean> findOneCompanyCommentById(@QueryMap Map<String, Object> map);

    @GET("/credit/company-comment/findCompanyCommentList")
    Observable<BaseMesBean> findCompanyCommentList(@QueryMap Map<String, Object> map);

    @GET("/credit/company-comment/findUserCommentTypeById")
    Observable<BaseMesBean> findUserCommentTypeById(@QueryMap Map<String, Object> map);

    @POST("/credit/company-comment/giveLikeCompanyComment")
    Observable<BaseMesBean> giveLikeCompanyComment(@Body RequestBody body);

    @POST("/credit/company-comment/unGiveLikeCompanyComment")
    Observable<BaseMesBean> unGiveLikeCompanyComment(@Body RequestBody body);

    @POST("/credit/company-comment/saveCompanyComment")
    Observable<BaseMesBean> saveCompanyComment(@Body RequestBody body);

    @POST("/credit/company-contract/saveCompanyContract")
    Observable<BaseMesBean> saveCompanyContract(@Body RequestBody body);

    @GET("/credit/company-contract/findCompanyContractList")
    Observable<BaseMesBean> findCompanyContractList(@QueryMap Map<String, Object> map);

    /**
     * The path has no leading slash, so it is resolved relative to the base URL's path, as with
     * payRelease.
     */
    @GET(" credit/company-credit-score/companyCreditScore")
    Observable<BaseMesBean> companyCreditScore(@QueryMap Map<String, Object> map);

    @GET("/credit/company-icon-count/findIconCountListByEntId")
    Observable<BaseMesBean> findIconCountListByEntId(@QueryMap Map<String, Object> map);

    @POST("/credit/base-company-basic/selectCompanyFocusList")
    Observable<BaseMesBean> selectCompanyFocusList(@Body RequestBody body);

    @POST("/credit/credit-trends/giveLikeCompanyTrends")
    Observable<BaseMesBean> giveLikeCompanyTrends(@Body RequestBody body);

    @POST("/credit/credit-trends/unGiveLikeCompanyTrends")
    Observable<BaseMesBean> unGiveLikeCompanyTrends(@Body RequestBody body);

    @POST("/credit/credit-trends/selectCreditTrendsList")
    Observable<BaseMesBean> selectCreditTrendsList(@Body RequestBody body);

    @GET("/credit/credit-trends/selectCreditTrendsById")
    Observable<BaseMesBean> selectCreditTrendsById(@QueryMap Map<String, Object> map);

    @GET("/credit/credit-trends/selectCreditTrendsByKeyword")
    Observable<BaseMesBean> selectCreditTrendsByKeyword(@QueryMap Map<String, Object> map);

    @POST("/credit/credit-space-topic/selectCreditSpaceTopicList")
    Observable<BaseMesBean> selectCreditSpaceTopicList(@Body RequestBody body);

    @POST("/credit/credit-space/selectCreditSpaceList")
    Observable<BaseMesBean> selectCreditSpaceList(@Body RequestBody body);

    /**
     * Changes state through a GET, so every input goes in the query string, since a GET carries no
     * body. delCreditSpaceSupport below works the same way.
     */
    @GET("/credit/credit-space/saveCreditSpaceSupport")
    Observable<BaseMesBean> saveCreditSpaceSupport(@QueryMap Map<String, Object> map);

    @GET("/credit/credit-space/delCreditSpaceSupport")
    Observable<BaseMesBean> delCreditSpaceSupport(@QueryMap Map<String, Object> map);

    @POST("/credit/base-company-basic/updateCompany")
    Observable<BaseMesBean> updateCompany(@Body RequestBody body);

    @GET("/credit/credit-space/selectCreditSpaceById")
    Observable<BaseMesBean> selectCreditSpaceById(@QueryMap Map<String, Object> map);

    @GET("/credit/company-chattel-mortgage/selectChattelMortgageByEntId")
    Observable<BaseMesBean> selectChattelMortgageByEntId(@QueryMap Map<String, Object> map);

    @GET("/credit/company-morgua-info/selectChattelMorguaInfoById")
    Observable<BaseMesBean> selectChattelMorguaInfoById(@QueryMap Map<String, Object> map);

    @POST("/credit/company-shareholder/selectShareHolderAndPerson")
    Observable<BaseMesBean> selectShareHolderAndPerson(@Body RequestBody body);

    @POST("/credit/company-annual-social/selectCompanyAnnualSocial")
    Observable<BaseMesBean> selectCompanyAnnualSocial(@Body RequestBody body);

    @POST("/credit/company-invoice-info/applyInvoiceInfo")
    Observable<BaseMesBean> applyInvoiceInfo(@Body RequestBody body);

    /**
     * The Java method is spelled savaCompanyInvoiceInfo while the path says save. Callers use the
     * method name, and the server sees only the path.
     */
    @POST("/credit/company-invoice-info/saveCompanyInvoiceInfo")
    Observable<BaseMesBean> savaCompanyInvoiceInfo(@Body RequestBody body);

    @GET("/credit/company-invoice-info/findCompanyInvoiceInfoList")
    Observable<BaseMesBean> findCompanyInvoiceInfoList(@QueryMap Map<String, Object> map);

    @GET("/credit/company-invoice-info/findCompanyInvoiceInfoListByEnt")
    Observable<BaseMesBean> findCompanyInvoiceInfoListByEnt(@QueryMap Map<String, Object> map);

    /**
     * A GET whose effect depends only on the query map. Each subscription repeats the request and
     * whatever the server does for it.
     */
    @GET("/credit/company-invoice-info/sendMailCompanyInvoice")
    Observable<BaseMesBean> sendMailCompanyInvoiceInfoList(@QueryMap Map<String, Object> map);

    /**
     * Takes a raw List instead of a RequestBody, so the converter factory configured on the
     * Retrofit instance serializes it. The element type is not checked at compile time, and a null
     * list fails the call.
     */
    @POST("/credit/company-invoice-info/deleteCompanyInvoiceInfoList")
    Observable<BaseMesBean> deleteCompanyInvoiceInfoList(@Body List list);

    @GET("/credit/base-company-basic/selectCompanyEntid")
    Observable<BaseMesBean> selectCompanyEntid(@QueryMap Map<String, Object> map);

    @POST("/sys/user/goToStartAuth")
    Observable<BaseMesBean> goToStartAuth(@Body RequestBody body);

    @POST("/credit/company-auth/findCompanyNameList")
    Observable<BaseMesBean> findCompanyNameList(@Body RequestBody body);

    @POST("/credit/company-auth/findCompanyTypeByEntId")
    Observable<BaseMesBean> findCompanyTypeByEntId(@Body RequestBody body);

    @POST("/credit/company-auth/saveCompanyAuth")
    Observable<BaseMesBean> saveCompanyAuth(@Body RequestBody body);

    @GET("/credit/company-auth/findCompanyAuthPassList")
    Observable<BaseMesBean> findCompanyAuthPassList(@QueryMap Map<String, Object> map);

    @POST("/credit/company-licence/selectCompanyLicenceList")
    Observable<BaseMesBean> selectCompanyLicenceList(@Body RequestBody body);

    @POST("/credit/company-entinv/selectCompanyEntinvList")
    Observable<BaseMesBean> selectCompanyEntinvList(@Body RequestBody body);

    /**
     * The contract id is substituted into the path and URL-encoded by Retrofit, with the whole
     * path ending at that id. A null id fails the call before anything is sent.
     */
    @GET("/credit/company-contract/{id}")
    Observable<BaseMesBean> contract(@Path("id") String id);

    /**
     * Sends each map entry as a named form part, then each Part in the list in list order, so
     * several files go up in one request. An empty list sends only the map parts.
     */
    @POST("/credit/company-honor/saveCompanyHonor")
    @Multipart
    Observable<BaseMesBean> saveCompanyHonor(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> list);

    /**
     * The id goes into the final path segment rather than the query string, unlike most lookups
     * here.
     */
    @GET("/credit/company-honor/findOneCompanyHonorById/{id}")
    Observable<BaseMesBean> findOneCompanyHonorById(@Path("id") String id);

    @POST("/credit/company-honor/findCompanyHonorList")
    Observable<BaseMesBean> findCompanyHonorList(@Body RequestBody body);

    @POST("/credit/company-honor/deleteCompanyHonor")
    Observable<BaseMesBean> deleteCompanyHonor(@Body RequestBody object);

    /**
     * Query-map GET, subject to the same no-null-values rule as findAdvertisList.
     */
    @GET("/credit/company-vr/findCompanyVrList")
    Observable<BaseMesBean> findCompanyVrList(@QueryMap Map<String, Object> map);

    @POST("/credit/company-vr/saveCompanyVr")
    Observable<BaseMesBean> saveCompanyVr(@Body RequestBody body);

    @POST("/credit/company-vr/deleteCompanyVr")
    Observable<BaseMesBean> deleteCompanyVr(@Body RequestBody body);

    @POST("/credit/company-vr/giveLikeCompanyVr")
    Observable<BaseMesBean> giveLikeCompanyVr(@Body RequestBody body);

    @POST("/credit/company-vr/unGiveLikeCompanyVr")
    Observable<BaseMesBean> unGiveLikeCompanyVr(@Body RequestBody body);

    @POST("/credit/company-card-basic-info/saveCardBasicInfo")
    Observable<BaseMesBean> saveCardBasicInfo(@Body RequestBody body);

    @POST("/credit/base-attachment/saveBaseAttachments")
    Observable<BaseMesBean> saveBaseAttachments(@Body RequestBody body);

    @POST("/credit/company-card-basic-info/deleteCardBasicInfos")
    Observable<BaseMesBean> deleteCardBasicInfos(@Body RequestBody body);

    /**
     * The annotation string is used exactly as written, so any change to it changes the request
     * target.
     */
    @POST("/credit/base-attachment/deleteBaseAttachments ")
    Observable<BaseMesBean> deleteBaseAttachments(@Body RequestBody body);

    @POST("/credit/company-map/companyMapTask")
    Observable<BaseMesBean> companyMapTask(@Body RequestBody body);

    /**
     * POST with a caller-built body, so any filters or paging fields are decided by the caller.
     */
    @POST("/credit/company-public-sea-info/companyList")
    Observable<BaseMesBean> companyList(@Body RequestBody body);

    @POST("/credit/company-credit-complaint/saveComplaint")
    Observable<BaseMesBean> saveComplaint(@Body RequestBody body);

    @GET("/credit/company-credit-complaint/findComplaintList")
    Observable<BaseMesBean> findComplaintList(@QueryMap Map<String, Object> map);
}
