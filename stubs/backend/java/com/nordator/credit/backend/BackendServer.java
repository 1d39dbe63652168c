/*
 * Serves the app's HTTP API from in-memory tables loaded from backend-data.json on a local JDK
 * HttpServer, and answers every request in a JSON envelope of success, msg and obj. Each ROUTES
 * line is parsed into a Route keyed by its path. handle looks the path up, falling back to a
 * trailing {id} pattern, and resolves the Bearer token to a user through sessions. It then merges
 * query, body and entity parameters through params, and dispatch picks a handler by the route's
 * kind. Reads go through select, which filters with match, hides unpaid releases from everyone but
 * their owner and adds the caller's collection, share, like and docking marks; page then slices
 * the result, while writes go through save and insert, which fill table defaults, ids, timestamps
 * and copied company and user fields. Table and session state is touched under the server's
 * monitor, and the static test hooks act on the most recently started instance, so start must run
 * before any of them.
 */
package com.nordator.credit.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (retrofit/ApiService): in-memory tables from /backend-data.json, answered in the app's envelope.
 * Tests: {@code BackendServer s = BackendServer.start(); System.setProperty("credit.domain", s.url());} before ApiService is first used.
 * Alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.nordator.credit.backend.BackendServer -Dexec.args=8080
 */
public class BackendServer {
    /** path kind table [options]: see dispatch for kinds; key= page alias, via=relTable/type/relColumn/targetColumn, q.k=v fixed param, a>b param rename; see save for each=, set=, one=. */
    private static final String[] ROUTES = {
            "security/authentication/messageSend code users", "security/authentication/oneKeyLogin onekey users",
            "security/authentication/messageLogin smslogin users", "security/authentication/login login users",
            "sys/user/getUserForView me users", "sys/user/updatePassWord pwd users", "sys/user/updateOne S users self",
            "sys/user/defaultCompany S users self", "sys/user/goToStartAuth S certify", "sys/user/getAuthResult authres certify",
            "sys/user/certORC ocr users", "sys/user/selectUserList L expert",
            "credit/base-advertis/findAdvertisList L advert", "credit/base-hot-search/selectHotSearchList L hotSearch",
            "credit/sys-dict/selectListByType A dict", "credit/sys-dict/selectVipList A dict q.type=vip",
            "credit/nic/getAllNic A nic", "credit/region/getAllRegion A region",
            "credit/base-company-basic/selectCompanyBasicByEntid O company", "credit/base-company-basic/selectCompanyEntid O company",
            "credit/base-company-basic/updateCompany S company", "credit/company-credit-score/companyCreditScore O creditScore",
            "credit/base-company-basic/selectCompanyFocusList J company via=collection/3/relationId/id n=warn",
            "credit/company-icon-count/findIconCountListByEntId counts company",
            "credit/company-public-sea-info/companyList L seaInfo entStatus>statusCode",
            "credit/company-map/companyMapTask near company",
            "credit/company-shareholder/selectShareHolderAndPerson L shareholder,person",
            "credit/base-company-contact/selectCompanyContactByEntid L contact key=contactList",
            "credit/base-company-filiation/selectCompanyFiliationByEntid L filiation key=filiation",
            "credit/company-entinv/selectCompanyEntinvList L entinv key=entinv",
            "credit/base-company-alter/selectCompanyAlterByEntid L alter key=alter",
            "credit/base-company-cpws/selectCompanyCpwsByEntid L cpws key=cpws", "credit/base-company-cpws/selectCompanyCpwsById O cpws",
            "credit/base-company-fygg/selectCompanyFyggByEntid L fygg key=fygg",
            "credit/base-company-lesscredit/selectCompanyLesscreditByEntid L lesscredit key=lesscredit",
            "credit/base-company-execute/selectCompanyExecuteByEntid L execute key=execute",
            "credit/base-company-caseinfo/selectCompanyCaseinfoByEntid L caseinfo key=caseinfo",
            "credit/base-company-abnormal/selectCompanyAbnormalByEntid L abnormal key=abnormal",
            "credit/base-company-abnormalout/selectCompanyAbnormaloutByEntid L abnormalout key=abnormalout",
            "credit/base-company-checkinfo/selectCompanyCheckinfoByEntid L checkinfo key=checkinfo",
            "credit/base-company-serillegalin/selectCompanySerillegalinByEntid L serillegalin key=serillegalin",
            "credit/base-company-serillegalout/selectCompanySerillegaloutByEntid L serillegalout key=serillegalinout",
            "credit/company-patents/selectCompanyPatentsByEntId L patents", "credit/company-tminfo/selectCompanyTmInfoByEntId L tminfo",
            "credit/company-copyright-software/selectCompanyCopyrightSoftwareByEntId L copyrightSoftware",
            "credit/company-copyright-production/selectCompanyCopyrightProductionByEntId L copyrightProduction",
            "credit/base-company-sharesimpawn/selectCompanySharesimpawnByEntid L sharesimpawn key=sharesimpawn",
            "credit/company-chattel-mortgage/selectChattelMortgageByEntId L mortgage",
            "credit/company-morgua-info/selectChattelMorguaInfoById O morgua",
            "credit/base-company-liquidation/selectCompanyLiquidationByEntid L liquidation key=liquidation",
            "credit/base-company-bid/selectCompanyBidByEntid L bid key=bid", "credit/base-company-bid/selectCompanyBidById O bid",
            "credit/base-company-icpreg/selectCompanyIcpregByEntid L icpreg key=icpreg",
            "credit/company-licence/selectCompanyLicenceList L licence key=licence",
            "credit/company-annual-social/selectCompanyAnnualSocial L social key=annualSocial",
            "credit/company-invoice-info/findCompanyInvoiceInfoListByEnt L invoice",
            "credit/company-invoice-info/findCompanyInvoiceInfoList L invoice mine",
            "credit/company-invoice-info/saveCompanyInvoiceInfo S invoice", "credit/company-invoice-info/deleteCompanyInvoiceInfoList D invoice",
            "credit/company-invoice-info/sendMailCompanyInvoice S mail id>invoiceId", "credit/company-invoice-info/applyInvoiceInfo S invoiceApply",
            "credit/base-service-object-supplier/selectServiceObjectSupplierList L supplyChain",
            "credit/base-service-object-supplier/saveServiceObjectSupplier S supplyChain",
            "credit/base-company-product/getList L product", "credit/base-company-product/saveOne S product",
            "credit/company-card-basic-info/findCardBasicInfo card cardInfo", "credit/company-card-basic-info/saveCardBasicInfo S cardInfo one=companyId",
            "credit/company-card-basic-info/deleteCardBasicInfos D cardInfo clear=stainStatement",
            "credit/base-attachment/uploadFile upload attachment", "credit/base-attachment/uploadFileAndSave upload attachment",
            "credit/base-attachment/saveBaseAttachments S attachment each=filePaths>filePath set=refId/refType",
            "credit/base-attachment/deleteBaseAttachments D attachment",
            "credit/company-auth/certificationResults O companyAuth", "credit/company-auth/saveCompanyAuth S companyAuth",
            "credit/company-auth/findCompanyAuthPassList L companyAuth mine", "credit/company-auth/findCompanyNameList L company",
            "credit/company-auth/findCompanyTypeByEntId O company",
            "credit/company-comment/findCompanyCommentList L comment", "credit/company-comment/findOneCompanyCommentById O comment",
            "credit/company-comment/saveCompanyComment S comment", "credit/company-comment/findUserCommentTypeById role comment",
            "credit/company-comment/giveLikeCompanyComment LK comment", "credit/company-comment/unGiveLikeCompanyComment UL comment",
            "credit/company-contract/findCompanyContractList L contract", "credit/company-contract/saveCompanyContract S contract",
            "credit/company-contract/{id} O contract",
            "credit/company-honor/findCompanyHonorList L honor", "credit/company-honor/findOneCompanyHonorById/{id} O honor",
            "credit/company-honor/saveCompanyHonor S honor", "credit/company-honor/deleteCompanyHonor D honor",
            "credit/base-demand/listDemand L demand", "credit/base-demand/listMyDemand L demand mine",
            "credit/base-demand/getOneDemand O demand", "credit/base-demand/createDemand S demand",
            "credit/base-demand/updateOneDemand S demand", "credit/base-demand/delOneDemand D demand",
            "credit/base-demand/payRelease pay demand goods=4", "credit/base-demand/latestSupplyDemand A demand,supply",
            "credit/base-supply/selectSupplyList L supply", "credit/base-supply/selectMySupplyList L supply mine",
            "credit/base-supply/getOneSupply O supply", "credit/base-supply/saveOneSupply S supply",
            "credit/base-supply/updateOneSupply S supply", "credit/base-supply/delOneSupply D supply",
            "credit/base-supply/payRelease pay supply goods=4",
            "credit/base-aboutment/goToAbutment S abutment", "credit/base-aboutment/selectAbutmentList L abutment",
            "credit/base-aboutment/selectAbutmentSupplyList J supply via=abutment/2/supplyDemandId/id",
            "credit/base-aboutment/selectAbutmentDemandList J demand via=abutment/1/supplyDemandId/id",
            "credit/base-collection/goToCollection collect collection", "credit/base-share/goToShare share share",
            "credit/base-collection/getMyDemandCollection J demand via=collection/1/relationId/id",
            "credit/base-collection/getMySupplyCollection J supply via=collection/2/relationId/id",
            "credit/base-collection/getMyTrendsCollection J trends via=collection/4/relationId/id",
            "credit/base-collection/getMySpaceCollection J space via=collection/5/relationId/id",
            "credit/base-collection/getMyVideoCollection J video via=collection/6/relationId/id",
            "credit/base-collection/getMyVrCollection J vr via=collection/7/relationId/id",
            "credit/credit-trends/selectCreditTrendsList L trends", "credit/credit-space-topic/selectCreditSpaceTopicList L trends",
            "credit/credit-trends/selectCreditTrendsById O trends", "credit/credit-trends/selectCreditTrendsByKeyword O trends",
            "credit/credit-trends/giveLikeCompanyTrends LK trends", "credit/credit-trends/unGiveLikeCompanyTrends UL trends",
            "credit/credit-space/selectCreditSpaceList L space", "credit/credit-space/selectCreditSpaceById O space",
            "credit/credit-space/saveCreditSpaceSupport LK space", "credit/credit-space/delCreditSpaceSupport UL space",
            "credit/company-video/findCompanyVideoList L video", "credit/company-video/findCompanyVideoListByUser L video mine",
            "credit/company-video/myAttentionVideoList J video via=collection/3/relationId/companyId",
            "credit/company-video/saveCompanyVideo S video", "credit/company-video/deleteCompanyVideo D video",
            "credit/company-video/like/{id} LK video", "credit/company-video/dislike/{id} UL video",
            "credit/company-vr/findCompanyVrList L vr", "credit/company-vr/saveCompanyVr S vr", "credit/company-vr/deleteCompanyVr D vr",
            "credit/company-vr/giveLikeCompanyVr LK vr", "credit/company-vr/unGiveLikeCompanyVr UL vr",
            "credit/message-push/findMessagePushList L message mine",
            "credit/base-order/getList L order mine", "credit/base-order/selectOrderCount ordercount order",
            "credit/base-order/submitOrder pay order goods=2", "credit/base-order/waitPay pay order",
            "credit/sys-user-vip/payForVip pay vip goods=5",
            "credit/repair-user/saveRepairUser S repair",
            "credit/company-credit-complaint/saveComplaint S complaint",
            "credit/company-credit-complaint/findComplaintList L complaint mine",
    };
    /** Collection and share types 1..7, as WorkUtils.collect/share send them. */
    private static final List<String> TYPES = Arrays.asList("demand", "supply", "company", "trends", "space", "video", "vr");
    private static final List<String> LIKED = Arrays.asList("trends", "space", "video", "vr", "comment");
    private static final Set<String> NEEDS_USER = new HashSet<>(Arrays.asList(
            "S", "D", "LK", "UL", "J", "collect", "share", "upload", "pay", "me", "pwd", "authres", "ocr", "ordercount", "role"));
    private static final Set<String> SKIP = new HashSet<>(Arrays.asList(
            "page", "size", "current", "pageNum", "pageSize", "limit", "total", "ids", "entity"));
    private static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList("keyword", "selectKey", "queryCondition"));
    private static final Pattern TEXT = Pattern.compile("(?i).*(name|title|content|desc|keyword).*");
    /** Company fields copied onto new rows that name a company (entid/entId/companyId), and user fields onto rows a user adds. */
    private static final String COMPANY_COPY = "entid=entid,entName=entname,companyName=entname,entLog=entLog,companyPic=entLog,"
            + "entType=enttype,creditScore=creditScore,regionName=regionName,faName=frname,regCap=regcap,esDate=esdate";
    private static final String USER_COPY = "userName=userName,trueName=trueName,phone=phone,picPath=picPath";
    /** Per-company counts: CompanyInfoCountBean fields, and the monitoring list's (WarnBean) fields. */
    private static final String COUNTS = "mainStaff=person,equityStructure=shareholder,branch=filiation,foreignInvestment=entinv,"
            + "changeRecord=alter,lawsuitsInfo=cpws,caseSfxz=execute,caseInfo=caseinfo,abnormal=abnormal,abnormalOut=abnormalout,"
            + "serillegalIn=serillegalin,serillegalOut=serillegalout,checkInfo=checkinfo,zscq=patents,sharesimpawn=sharesimpawn,"
            + "chattelMortgage=mortgage,liquidation=liquidation,icpReg=icpreg,licence=licence,invoiceInfo=invoice,"
            + "annualSocial=social,businessLetterChain=supplyChain";
    private static final String WARN = "alterNum=alter,executeNum=execute,abnormalNum=abnormal,caseinfoNum=caseinfo";

    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static volatile BackendServer current;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> failing = new HashSet<>();
    private Map<String, List<JSONObject>> tables;
    private JSONObject defaults, config;
    private String dataText;
    private byte[] placeholder;
    private long nextId;

    public static BackendServer start() {
        return start(0);
    }

    public static BackendServer start(int port) {
        try {
            return current = new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private BackendServer(int port) throws IOException {
        for (String line : ROUTES) {
            Route r = new Route(line);
            routes.put(r.path, r);
        }
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL for ApiService.DOMAIN, DOMAIN_IMG and DOMAIN_WEB (system property credit.domain). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the data file and forgets sessions, likes and uploaded files. */
    public synchronized void reset() {
        JSONObject data;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-data.json");
             InputStream img = BackendServer.class.getResourceAsStream("/placeholder.png")) {
            dataText = new String(readAll(in), StandardCharsets.UTF_8);
            placeholder = readAll(img);
            data = JSON.parseObject(dataText, Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tables = new HashMap<>();
        for (String k : data.keySet()) {
            if (data.get(k) instanceof JSONArray) tables.put(k, new ArrayList<>(data.getJSONArray(k).toJavaList(JSONObject.class)));
        }
        defaults = data.getJSONObject("_defaults");
        config = data.getJSONObject("_config");
        sessions.clear();
        likes.clear();
        files.clear();
        failing.clear();
        nextId = 10000;
    }

    /** The last SMS code sent to this phone (the stand-in plays the SMS gateway). */
    public static String lastCode(String phone) {
        return CODES.get(phone);
    }

    /** For tests only: makes the user with this phone a VIP for a year on the running stand-in. */
    public static void makeVip(String phone) {
        synchronized (current) {
            JSONObject u = current.first("users", "phone", phone);
            u.put("userType", 2);
            u.put("vipCloseTime", now() + 365L * 24 * 3600 * 1000);
        }
    }

    /** For tests only: gives a demand or supply row the platform reviewer's verdict (approvalStatus 1 passed, 2 rejected). */
    public static void review(String table, String id, int approvalStatus) {
        synchronized (current) {
            current.first(table, "id", id).put("approvalStatus", approvalStatus);
        }
    }

    /** For tests only: the next request to this path is answered as a failing server would, with HTTP 500. */
    public static void failNext(String path) {
        synchronized (current) {
            current.failing.add(path);
        }
    }

    /** For tests only: the table's rows are repeated until it holds this many, so that its lists have a next page. */
    public static void fill(String table, int rows) {
        synchronized (current) {
            List<JSONObject> t = current.rows(table);
            for (int i = 0; t.size() < rows; i++) t.add(t.get(i));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080));
        System.out.println("Backend stand-in at " + s.url() + " (port " + s.port() + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange x) throws IOException {
        int status = 200;
        JSONObject env = new JSONObject(true);
        try {
            String path = URLDecoder.decode(x.getRequestURI().getRawPath(), "UTF-8").trim().replaceAll("^/+", "").trim();
            if (path.startsWith("files/")) {
                byte[] b;
                synchronized (this) {
                    b = files.get(path);
                    // An image the data file names that nobody uploaded: a plain placeholder.
                    if (b == null && path.matches(".*\\.(jpg|png)") && dataText.contains("\"" + path + "\"")) b = placeholder;
                }
                x.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
                if (b != null) x.getResponseBody().write(b);
                x.close();
                return;
            }
            Route r = routes.get(path);
            String pathId = null;
            if (r == null && path.contains("/")) {
                r = routes.get(path.substring(0, path.lastIndexOf('/') + 1) + "{id}");
                pathId = path.substring(path.lastIndexOf('/') + 1);
            }
            if (r == null) throw new Fail(404, "no such path: " + path);
            synchronized (this) {
                if (failing.remove(path)) throw new Fail(500, "服务器异常");
                String auth = x.getRequestHeaders().getFirst("Authorization");
                String uid = auth == null ? null : sessions.get(auth.replaceFirst("^Bearer\\s*", "").trim());
                JSONObject me = uid == null ? null : first("users", "id", uid);
                if (r.needsUser && me == null) throw new Fail(401, "请先登录");
                JSONObject p = params(x, me);
                if (pathId != null) p.put("id", pathId);
                env.put("success", true);
                env.put("msg", "操作成功");
                env.put("obj", dispatch(r, p, me, env));
            }
        } catch (Fail f) {
            status = f.status;
            env.put("success", false);
            env.put("msg", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            env.put("success", false);
            env.put("msg", String.valueOf(e));
        }
        byte[] out = JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        x.sendResponseHeaders(status, out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    /** Query parameters, then the JSON, form or multipart body (a JSON list goes to "ids"; uploaded files to "_files"). */
    private JSONObject params(HttpExchange x, JSONObject me) throws IOException {
        JSONObject p = new JSONObject(true);
        String q = x.getRequestURI().getRawQuery();
        if (q != null) form(q, p);
        byte[] body = readAll(x.getRequestBody());
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) {
            multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p, me);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("[")) p.put("ids", JSON.parseArray(text));
            else if (text.startsWith("{")) p.putAll(JSON.parseObject(text));
            else form(text, p);
        }
        Object e = p.get("entity");
        if (e instanceof String && ((String) e).startsWith("{")) {
            // A Map sent through @QueryMap arrives as its toString: {a=b, c=d}.
            JSONObject m = new JSONObject();
            for (String kv : ((String) e).replaceAll("^\\{|\\}$", "").split(",\\s*")) {
                if (kv.contains("=")) m.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            }
            e = m;
        }
        if (e instanceof Map) for (Map.Entry<?, ?> en : ((Map<?, ?>) e).entrySet()) p.putIfAbsent(String.valueOf(en.getKey()), en.getValue());
        return p;
    }

    private static void form(String s, JSONObject p) throws IOException {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] b, String boundary, JSONObject p, JSONObject me) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        JSONArray uploads = new JSONArray();
        int pos = indexOf(b, mark, 0);
        while (pos >= 0 && pos + mark.length + 2 <= b.length && b[pos + mark.length] != '-') {
            int head = pos + mark.length + 2;
            int data = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), head) + 4;
            int next = indexOf(b, mark, data);
            String headers = new String(b, head, data - head, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, data, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                uploads.add(storeFile(file.group(1), content, me));
            } else if (name.find()) {
                String v = new String(content, StandardCharsets.UTF_8);
                if (v.trim().startsWith("{")) p.putAll(JSON.parseObject(v));
                else p.put(name.group(1), v);
            }
            pos = next;
        }
        if (!uploads.isEmpty()) p.put("_files", uploads);
    }

    // ---------------------------------------------------------------- handlers

    private Object dispatch(Route r, JSONObject p, JSONObject me, JSONObject env) {
        p.putAll(r.fixed);
        for (String[] rn : r.renames) if (p.containsKey(rn[0])) p.put(rn[1], p.remove(rn[0]));
        String t = r.table;
        switch (r.kind) {
            case "L": {
                String[] ts = t.split(",");
                JSONObject page = page(select(ts[0], p, me, r), p, r.opt.get("key"));
                for (int i = 1; i < ts.length; i++) page.put(ts[i], select(ts[i], p, me, r));
                if (ts.length > 1) page.put(ts[0], page.get("list"));
                return page;
            }
            case "A": {
                List<JSONObject> rows = new ArrayList<>();
                for (String one : t.split(",")) rows.addAll(select(one, p, me, r));
                if (t.contains(",")) rows.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
                return hasPage(p) ? page(rows, p, null).get("list") : rows;
            }
            case "O": {
                List<JSONObject> rows = select(t, p, me, r);
                if (rows.isEmpty()) throw new Fail(200, "未找到数据");
                return rows.get(0);
            }
            case "J": {
                // Request fields the relation rows have filter them (type is fixed by the route); the rest filter the target rows.
                String[] via = r.opt.get("via").split("/");
                JSONObject relFilter = new JSONObject(), targetFilter = new JSONObject();
                for (String k : p.keySet()) {
                    boolean rel = false;
                    for (JSONObject row : rows(via[0])) rel |= !"type".equals(k) && key(row, k) != null;
                    (rel ? relFilter : targetFilter).put(k, p.get(k));
                }
                relFilter.put("type", via[1]);
                Set<String> ids = new HashSet<>();
                for (JSONObject rel : rows(via[0])) if (owned(rel, me) && match(rel, relFilter)) ids.add(String.valueOf(rel.get(via[2])));
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject row : select(t, targetFilter, me, r)) if (ids.contains(String.valueOf(row.get(via[3])))) out.add(row);
                return page(out, p, null);
            }
            case "S":
                return save(r, p, me);
            case "D": {
                JSONArray ids = p.containsKey("ids") ? p.getJSONArray("ids") : new JSONArray(Collections.singletonList(p.get("id")));
                for (Object id : ids) {
                    JSONObject row = first(t, "id", id);
                    if (row == null) continue;
                    if (r.opt.containsKey("clear")) row.remove(r.opt.get("clear"));
                    else rows(t).remove(row);
                }
                env.put("msg", "删除成功");
                return null;
            }
            case "LK":
            case "UL": {
                JSONObject row = first(t, "id", p.get("id"));
                if (row == null) throw new Fail(200, "未找到数据");
                Set<String> who = likes.computeIfAbsent(t + "/" + row.get("id"), k -> new HashSet<>());
                boolean changed = "LK".equals(r.kind) ? who.add(me.getString("id")) : who.remove(me.getString("id"));
                String counter = row.containsKey("likenum") ? "likenum" : "supportNo";
                if (changed) row.put(counter, Math.max(0, row.getIntValue(counter) + ("LK".equals(r.kind) ? 1 : -1)));
                env.put("msg", "LK".equals(r.kind) ? "点赞成功" : "已取消点赞");
                return null;
            }
            case "collect":
            case "share": {
                int type = p.getIntValue("type");
                JSONObject target = type < 1 || type > TYPES.size() ? null : first(TYPES.get(type - 1), "id", p.get("relationId"));
                JSONObject mark = null;
                for (JSONObject row : rows(t)) if (owned(row, me) && match(row, p)) mark = row;
                String counter = "collect".equals(r.kind) ? "collectionNo" : "shareNo";
                int step = 1;
                if (mark != null && "collect".equals(r.kind)) {
                    rows(t).remove(mark);
                    step = -1;
                } else {
                    insert(t, p, me);
                }
                if (target != null) target.put(counter, Math.max(0, target.getIntValue(counter) + step));
                env.put("msg", "share".equals(r.kind) ? "分享成功" : step > 0 ? "收藏成功" : "已取消收藏");
                return step > 0 ? 1 : 0;
            }
            case "upload":
                if (!p.containsKey("_files")) throw new Fail(200, "请选择文件");
                return p.getJSONArray("_files").get(0);
            case "card": {
                List<JSONObject> rows = select(t, p, me, r);
                JSONObject card = rows.isEmpty() ? new JSONObject() : rows.get(0);
                Object company = p.get("companyId");
                card.putIfAbsent("companyId", company);
                for (String[] list : new String[][]{{"teamStyleList", "TEAMSTYLE"}, {"ourOfficeList", "OUROFFICE"}}) {
                    List<JSONObject> images = new ArrayList<>();
                    for (JSONObject a : rows("attachment")) if (same(a.get("refType"), list[1]) && same(a.get("refId"), company)) images.add(a);
                    card.put(list[0], images);
                }
                return card;
            }
            case "counts": {
                Object ent = p.get("entid") != null ? p.get("entid") : p.get("entId");
                return counts(ent, COUNTS).fluentPut("entId", ent);
            }
            case "near":
                return near(p, me);
            case "role": {
                Object ent = p.get("entId") != null ? p.get("entId") : p.get("entid");
                JSONObject company = first("company", "entid", ent);
                int role = 3;
                if (same(ent, me.get("companyId")) || has("companyAuth", me, "entid", ent)) role = 1;
                else if (company != null) for (JSONObject s : rows("supplyChain")) {
                    if (same(s.get("companyId"), ownRowId(me)) && same(s.get("entName"), company.get("entname"))) role = 2;
                }
                return new JSONObject().fluentPut("entId", ent).fluentPut("userRole", role);
            }
            case "code": {
                String phone = p.getString("phone");
                if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(200, "请输入正确的手机号");
                String code = String.valueOf(100000 + new Random().nextInt(900000));
                CODES.put(phone, code);
                // No SMS is sent in this stub, unlike a real SMS gateway: the code only goes to
                // standard output and into CODES, where lastCode reads it back for tests.
                System.out.println("[SMS to " + phone + "] 验证码 " + code);
                env.put("msg", "验证码已发送");
                return null;
            }
            case "smslogin": {
                String phone = p.getString("phone");
                if (phone == null || !same(p.get("identifyCode"), CODES.get(phone))) throw new Fail(200, "验证码错误");
                CODES.remove(phone);
                return login(userByPhone(phone));
            }
            case "login": {
                JSONObject u = first(t, "phone", p.get("phone"));
                if (u == null || !same(u.get("password"), p.get("password"))) throw new Fail(200, "手机号或密码错误");
                return login(u);
            }
            case "onekey":
                // The carrier gateway answers with this device's number, given in the data file.
                if (p.getString("accessToken") == null || p.getString("accessToken").isEmpty()) throw new Fail(200, "一键登录失败");
                // The accessToken is never sent to a carrier for checking, so any non-empty value
                // logs in as the configured number.
                return login(userByPhone(config.getString("gatewayPhone")));
            case "me": {
                JSONObject u = (JSONObject) me.clone();
                u.remove("password");
                JSONObject c = first("company", "entid", u.get("companyId"));
                if (c != null) u.fluentPut("companyName", c.get("entname")).put("companyPic", c.get("entLog"));
                return u;
            }
            case "pwd":
                if (p.containsKey("oldPassword") && !same(p.get("oldPassword"), me.get("password"))) throw new Fail(200, "原密码错误");
                me.put("password", p.get("password"));
                env.put("msg", "密码已修改");
                return null;
            case "authres": {
                JSONObject c = first(t, "id", p.get("CertifyId"));
                if (c == null || !owned(c, me)) throw new Fail(200, "认证记录不存在");
                // The identity check: a name and an 18-character ID number are needed.
                if (c.getString("certName") == null || c.getString("certName").trim().isEmpty() || !String.valueOf(c.get("certNo")).matches("\\d{17}[\\dXx]")) throw new Fail(200, "实名认证失败");
                me.fluentPut("trueName", c.get("certName")).fluentPut("idNumber", c.get("certNo")).put("authenticationFlag", 2);
                env.put("msg", "实名认证成功");
                return null;
            }
            case "ocr":
                // No image is read, unlike a real ID-card OCR service: the answer is the name and
                // ID number that authres already stored on the user, or null before that has run.
                return me.get("trueName") == null || me.get("idNumber") == null ? null
                        : new JSONObject().fluentPut("certName", me.get("trueName")).fluentPut("certNo", me.get("idNumber"));
            case "ordercount": {
                JSONObject c = new JSONObject();
                int free = 0, diff = 0, pic = 0;
                for (JSONObject o : rows(t)) {
                    if (!owned(o, me)) continue;
                    int goods = o.getIntValue("goodsType"), paid = o.getIntValue("payStatus");
                    if (goods == 1) free++;
                    if (goods == 2 && paid == 2) diff++;
                    if (goods == 3 && paid == 2) pic++;
                }
                c.fluentPut("freeCount", free).fluentPut("diffCount", diff).fluentPut("creditPicCount", pic);
                return c.fluentPut("diffMoney", price("evaluation", "diffMoney")).fluentPut("creditPicMoney", price("evaluation", "creditPicMoney"));
            }
            case "pay":
                return pay(r, p, me);
            default:
                throw new IllegalStateException(r.kind);
        }
    }

    private String login(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.getString("id"));
        return token;
    }

    /** The user with this phone; a first login registers one. */
    private JSONObject userByPhone(String phone) {
        JSONObject u = first("users", "phone", phone);
        return u != null ? u : insert("users", new JSONObject().fluentPut("phone", phone).fluentPut("userName", "用户" + phone.substring(phone.length() - 4)), null);
    }

    /** Inserts, or updates the row whose id is given; "each" inserts one row per element of a list field. Answers the row id. */
    private Object save(Route r, JSONObject p, JSONObject me) {
        if (r.self) {
            // Users edit only their own row, and never their VIP state, verification or password through it.
            p.put("id", me.get("id"));
            for (String k : new String[]{"userType", "vipCloseTime", "authenticationFlag", "password"}) p.remove(k);
        }
        String each = r.opt.get("each");
        if (each != null) {
            String[] f = each.split(">");
            // "set": the list replaces the rows that share these fields.
            if (r.opt.containsKey("set")) rows(r.table).removeIf(row -> Arrays.stream(r.opt.get("set").split("/")).allMatch(k -> same(row.get(k), p.get(k))));
            JSONArray ids = new JSONArray();
            for (Object v : p.getJSONArray(f[0])) ids.add(insert(r.table, ((JSONObject) p.clone()).fluentPut(f[1], v).fluentRemove(f[0]), me).get("id"));
            return ids;
        }
        JSONObject row = p.get("id") == null ? null : first(r.table, "id", p.get("id"));
        // "one": at most one row per value of this field (a company's card).
        if (row == null && r.opt.containsKey("one")) row = first(r.table, r.opt.get("one"), p.get(r.opt.get("one")));
        if (row == null) return insert(r.table, p, me).get("id");
        for (String k : p.keySet()) if (!k.startsWith("_") && !SKIP.contains(k)) row.put(k, p.get(k));
        if (p.containsKey("_files")) row.put("baseAttachments", refs(p, row));
        row.put("updateTime", now());
        return row.get("id");
    }

    private JSONObject insert(String table, JSONObject p, JSONObject me) {
        JSONObject row = new JSONObject(true);
        if (defaults.containsKey(table)) row.putAll(defaults.getJSONObject(table));
        for (String k : p.keySet()) if (!k.startsWith("_") && !SKIP.contains(k) && p.get(k) != null) row.put(k, p.get(k));
        for (Object v : p.values()) if (v instanceof Map && ((Map<?, ?>) v).get("filePath") != null) row.putIfAbsent("filePath", ((Map<?, ?>) v).get("filePath"));
        if (p.containsKey("_files")) row.putIfAbsent("filePath", p.getJSONArray("_files").getJSONObject(0).get("filePath"));
        row.putIfAbsent("id", String.valueOf(nextId++));
        if (p.containsKey("_files")) row.put("baseAttachments", refs(p, row));
        row.put("createTime", now());
        Object ent = row.get("entid") != null ? row.get("entid") : row.get("entId") != null ? row.get("entId") : row.get("companyId");
        // Demands, supplies, dockings, videos and VR name their company by entid; cards, suppliers and invoices by its row id.
        JSONObject company = first("company", "entid", ent);
        if (company == null) company = first("company", "id", ent);
        if (company != null) copy(company, row, COMPANY_COPY);
        if (me != null) {
            row.putIfAbsent("userId", me.get("id"));
            row.putIfAbsent("createUser", me.get("id"));
            copy(me, row, USER_COPY);
        }
        if (row.get("areaId") != null && row.get("areaName") == null) row.put("areaName", regionName(rows("region"), row.get("areaId")));
        rows(table).add(0, row);
        return row;
    }

    /** The uploaded files of the request, now naming the row they belong to (refId). */
    private static JSONArray refs(JSONObject p, JSONObject row) {
        for (Object f : p.getJSONArray("_files")) ((JSONObject) f).put("refId", row.get("id"));
        return p.getJSONArray("_files");
    }

    private JSONObject storeFile(String name, byte[] content, JSONObject me) {
        String path = "files/" + UUID.randomUUID().toString().replace("-", "") + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        files.put(path, content);
        return insert("attachment", new JSONObject().fluentPut("filePath", path).fluentPut("fileName", name), me);
    }

    /** Creates the order (and for a paid release first saves the demand or supply) and answers what the payment SDKs take. */
    private JSONObject pay(Route r, JSONObject p, JSONObject me) {
        JSONObject order;
        String goods = r.opt.get("goods");
        if (goods == null) {
            order = first("order", "id", p.get("id") != null ? p.get("id") : p.get("orderId"));
            if (order == null || !owned(order, me)) throw new Fail(200, "订单不存在");
            if (p.get("payType") != null) order.put("payType", p.get("payType"));
        } else {
            JSONObject o = new JSONObject();
            if ("vip".equals(r.table)) {
                o.fluentPut("refId", p.get("paramKey")).put("payMoney", price("vip", p.getString("paramKey")));
            } else if ("order".equals(r.table)) {
                o.putAll(p);
                o.remove("id");
                o.putIfAbsent("payMoney", price("evaluation", "3".equals(o.getString("goodsType")) ? "creditPicMoney" : "diffMoney"));
            } else {
                Object id = save(new Route("- S " + r.table), p, me);
                o.fluentPut("refId", id).fluentPut("refType", TYPES.indexOf(r.table) + 1).put("payMoney", price("payRelease", null));
            }
            o.putIfAbsent("goodsType", Integer.valueOf(goods));
            // Nothing in this server ever moves an order past payStatus 0, since no payment
            // notification arrives, unlike WeChat Pay or Alipay, which report the payment back. An
            // order only counts as paid (payStatus 2) if the data file says so.
            o.fluentPut("payType", p.get("payType")).fluentPut("payStatus", 0).putIfAbsent("companyId", me.get("companyId"));
            order = insert("order", o, me);
            if (o.get("refType") != null) first(r.table, "id", o.get("refId")).put("orderId", order.get("id"));
        }
        String nonce = UUID.randomUUID().toString().replace("-", ""), time = String.valueOf(now() / 1000);
        // The prepay id is made up locally from the order id and the time, not obtained from
        // WeChat Pay's order API, so the WeChat SDK cannot complete a payment with it.
        String prepay = "wx" + order.get("id") + time;
        JSONObject d = new JSONObject(true).fluentPut("id", order.get("id")).fluentPut("orderId", order.get("id")).fluentPut("payMoney", order.get("payMoney"));
        d.fluentPut("appid", config.get("wxAppId")).fluentPut("partnerid", config.get("wxPartnerId")).fluentPut("packageWx", "Sign=WXPay");
        d.fluentPut("noncestr", nonce).fluentPut("timestamp", time);
        if (order.getIntValue("payType") == 1) {
            d.put("payString", new JSONObject().fluentPut("prepay_id", prepay).toJSONString());
        } else {
            String biz = new JSONObject(true).fluentPut("out_trade_no", order.get("id")).fluentPut("total_amount", String.valueOf(order.get("payMoney")))
                    .fluentPut("subject", "订单" + order.get("id")).toJSONString();
            // This order string carries no sign or sign_type, and biz_content is not URL-encoded,
            // unlike the signed order string the Alipay app-pay SDK expects.
            d.put("payString", "app_id=" + config.get("aliAppId") + "&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + time);
        }
        // The MD5 runs over these fields alone with no merchant key appended, unlike WeChat Pay's
        // signing, which adds the merchant's API key before hashing. Only the uppercase hex form
        // matches the real signature.
        d.put("sign", md5("appid=" + d.get("appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + d.get("partnerid")
                + "&prepayid=" + prepay + "&timestamp=" + time));
        return d;
    }

    /** paramValue of the first dict row of this type (and paramKey). */
    private Object price(String type, String paramKey) {
        for (JSONObject d : rows("dict")) {
            if (same(d.get("type"), type) && (paramKey == null || same(d.get("paramKey"), paramKey))) return d.get("paramValue");
        }
        return null;
    }

    /** Companies within distanceRadius metres of circle ("lng,lat"; a company's geopoint is "lat,lng"), marked as the user's customers or suppliers. */
    private List<Object> near(JSONObject p, JSONObject me) {
        String[] c = p.getString("circle").split(",");
        double radius = p.getDoubleValue("distanceRadius");
        List<JSONObject> out = new ArrayList<>();
        Object own = ownRowId(me);
        for (JSONObject row : select("company", new JSONObject(), me, null)) {
            String[] g = String.valueOf(row.get("geopoint")).split(",");
            if (g.length < 2 || radius > 0 && metres(Double.parseDouble(c[1]), Double.parseDouble(c[0]), Double.parseDouble(g[0]), Double.parseDouble(g[1])) > radius) continue;
            for (int type = 1; type <= 2; type++) {
                boolean on = false;
                for (JSONObject s : rows("supplyChain")) {
                    on |= same(s.get("companyId"), own) && same(s.get("type"), type) && same(s.get("entName"), row.get("entname"));
                }
                row.put(type == 1 ? "isCustomer" : "isSupplier", on ? 1 : 0);
            }
            out.add(row);
        }
        return page(out, p, null).getJSONArray("list");
    }

    /** The row id of the user's company: a user names it by entid, a customer or supplier row (supplyChain) by its row id. */
    private Object ownRowId(JSONObject me) {
        JSONObject c = me == null ? null : first("company", "entid", me.get("companyId"));
        return c == null ? null : c.get("id");
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    // ---------------------------------------------------------------- tables

    private List<JSONObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    private JSONObject first(String table, String field, Object value) {
        if (value == null) return null;
        for (JSONObject row : rows(table)) if (same(row.get(field), value)) return row;
        return null;
    }

    /** Rows of the table matching the request (only for the user on "mine" routes), with the user's own marks. */
    private List<JSONObject> select(String table, JSONObject p, JSONObject me, Route r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows(table)) {
            if (r != null && r.mine && !owned(row, me) || !match(row, p)) continue;
            // A paid release whose order is unpaid (payStatus 2 is paid) is seen only by its owner, in their own lists and its detail.
            JSONObject order = first("order", "id", row.get("orderId"));
            if (order != null && order.getIntValue("payStatus") != 2 && !(r != null && (r.mine || "O".equals(r.kind)) && owned(row, me))) continue;
            JSONObject o = (JSONObject) row.clone();
            String id = String.valueOf(row.get("id"));
            int type = TYPES.indexOf(table) + 1;
            if (type > 0) {
                int c = marked("collection", me, type, id) ? 1 : 0;
                o.fluentPut("isCollection", c).fluentPut("isFocus", c).put("isShare", marked("share", me, type, id) ? 1 : 0);
            }
            if (LIKED.contains(table)) {
                boolean liked = me != null && likes.getOrDefault(table + "/" + id, Collections.emptySet()).contains(me.getString("id"));
                o.fluentPut("isSupport", liked ? 1 : 0).put("currentUserLiked", liked ? 2 : 1);
            }
            if (type == 1 || type == 2) {
                boolean docked = false;
                for (JSONObject a : rows("abutment")) docked |= me != null && owned(a, me) && same(a.get("supplyDemandId"), id) && same(a.get("type"), type);
                o.fluentPut("isDock", docked ? 1 : 0).put("abutmentFlag", docked ? 1 : 0);
                String field = type == 1 ? "demandField" : "supplyField";
                o.put(field + "String", fieldNames(row.getJSONArray(field + "List")));
            }
            if (r != null && "warn".equals(r.opt.get("n"))) o.putAll(counts(row.get("entid"), WARN));
            // CompanyVideoBean reads createTime as text, which the roadshow hall cuts at its first space.
            if ("video".equals(table)) o.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(row.getLongValue("createTime"))));
            out.add(o);
        }
        return out;
    }

    /** The names of these field ids in the field dictionary (areasDemand, id = paramValue), joined as the field list joins them. */
    private String fieldNames(JSONArray ids) {
        List<String> names = new ArrayList<>();
        for (Object id : ids == null ? new JSONArray() : ids) for (JSONObject d : rows("dict")) {
            if (same(d.get("type"), "areasDemand") && same(d.get("paramValue"), id)) names.add(d.getString("paramName"));
        }
        return String.join(",", names);
    }

    private JSONObject counts(Object entid, String spec) {
        JSONObject c = new JSONObject(true);
        for (String m : spec.split(",")) {
            String[] kv = m.split("=");
            int n = 0;
            for (JSONObject row : rows(kv[1])) n += same(row.get(key(row, "entid")), entid) ? 1 : 0;
            c.put(kv[0], n);
        }
        return c;
    }

    private boolean marked(String table, JSONObject me, int type, String id) {
        if (me == null) return false;
        for (JSONObject m : rows(table)) if (owned(m, me) && same(m.get("type"), type) && same(m.get("relationId"), id)) return true;
        return false;
    }

    private boolean has(String table, JSONObject me, String field, Object value) {
        for (JSONObject row : rows(table)) if (owned(row, me) && same(row.get(field), value)) return true;
        return false;
    }

    /** A row belongs to the user when its userId or createUser names them; rows naming nobody (broadcasts) belong to all. */
    private static boolean owned(JSONObject row, JSONObject me) {
        Object a = row.get("userId"), b = row.get("createUser");
        return a == null && b == null || me != null && (same(a, me.get("id")) || same(b, me.get("id")));
    }

    /** Every request field that the row has must match: text fields by containment, dates by day, regions with their sub-regions, others exactly; keyword fields search all text fields. */
    private boolean match(JSONObject row, JSONObject p) {
        for (Map.Entry<String, Object> e : p.entrySet()) {
            String k = e.getKey(), v = e.getValue() == null ? "" : String.valueOf(e.getValue());
            if (SKIP.contains(k) || k.startsWith("_") || v.isEmpty() || e.getValue() instanceof Map || e.getValue() instanceof Collection) continue;
            if (KEYWORDS.contains(k)) {
                boolean any = false;
                for (String f : row.keySet()) any |= TEXT.matcher(f).matches() && String.valueOf(row.get(f)).contains(v);
                if (!any) return false;
                continue;
            }
            String rk = key(row, k);
            if (rk == null) continue;
            String rv = String.valueOf(row.get(rk));
            if (v.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                rv = day(row.get(rk));
                v = day(v);
            }
            if ("regionId".equals(k) && within(rows("region"), v, rv, false)) continue;
            if (TEXT.matcher(k).matches() ? !rv.contains(v) : !rv.equals(v)) return false;
        }
        return true;
    }

    private static String key(JSONObject row, String k) {
        if (row.containsKey(k)) return k;
        for (String f : row.keySet()) if (f.equalsIgnoreCase(k)) return f;
        return null;
    }

    private static boolean hasPage(JSONObject p) {
        return p.get("page") != null || p.get("current") != null || p.get("pageNum") != null;
    }

    /** The page both list beans read: list and records, total, pages, current, startRow/endRow, hasNextPage (+ key and keyTotal). */
    private static JSONObject page(List<JSONObject> rows, JSONObject p, String key) {
        int cur = Math.max(1, num(p, "page", "current", "pageNum"));
        int size = num(p, "size", "pageSize", "limit");
        if (size <= 0) size = hasPage(p) ? 10 : Math.max(1, rows.size());
        int from = Math.min((cur - 1) * size, rows.size()), to = Math.min(from + size, rows.size());
        List<JSONObject> slice = new ArrayList<>(rows.subList(from, to));
        int pages = (rows.size() + size - 1) / size;
        JSONObject o = new JSONObject(true).fluentPut("list", slice).fluentPut("records", slice).fluentPut("total", rows.size());
        o.fluentPut("pages", pages).fluentPut("current", cur).fluentPut("pageNum", cur).fluentPut("size", size).fluentPut("pageSize", size);
        o.fluentPut("startRow", slice.isEmpty() ? 0 : from + 1).fluentPut("endRow", to).put("hasNextPage", cur < pages);
        if (key != null) o.fluentPut(key, slice).put(key + "Total", rows.size());
        return o;
    }

    private static int num(JSONObject p, String... keys) {
        for (String k : keys) {
            try {
                if (p.get(k) != null) return Integer.parseInt(String.valueOf(p.get(k)).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    private static void copy(JSONObject from, JSONObject to, String spec) {
        for (String m : spec.split(",")) {
            String[] kv = m.split("=");
            if (from.get(kv[1]) != null) to.putIfAbsent(kv[0], from.get(kv[1]));
        }
    }

    private static String regionName(List<?> regions, Object id) {
        for (Object o : regions) {
            JSONObject r = (JSONObject) o;
            if (same(r.get("id"), id)) return r.getString("name");
            String sub = r.get("childrenRegionList") == null ? null : regionName(r.getJSONArray("childrenRegionList"), id);
            if (sub != null) return sub;
        }
        return null;
    }

    /** Whether region sub is region id or lies under it in this region tree. */
    private static boolean within(List<?> regions, Object id, Object sub, boolean under) {
        for (Object o : regions) {
            JSONObject r = (JSONObject) o;
            boolean in = under || same(r.get("id"), id);
            if (in && same(r.get("id"), sub) || r.get("childrenRegionList") != null && within(r.getJSONArray("childrenRegionList"), id, sub, in)) return true;
        }
        return false;
    }

    /** The day a date falls on, from milliseconds or from text such as "2023-5-1" (as the market's date filter sends it) or "2030-06-18". */
    private static String day(Object date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(date instanceof Number ? new Date(((Number) date).longValue()) : new SimpleDateFormat("yyyy-M-d").parse(String.valueOf(date)));
        } catch (ParseException e) {
            return String.valueOf(date);
        }
    }

    /** Wall-clock time; read through Date because Robolectric rewrites System.currentTimeMillis() in the classes it loads. */
    private static long now() {
        return new Date().getTime();
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] b, byte[] sub, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - sub.length; i++) {
            for (int j = 0; j < sub.length; j++) if (b[i + j] != sub[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** One line of ROUTES. */
    private static class Route {
        final String path, kind, table;
        final Map<String, String> opt = new HashMap<>();
        final List<String[]> renames = new ArrayList<>();
        final JSONObject fixed = new JSONObject();
        final boolean mine, self, needsUser;

        Route(String line) {
            String[] w = line.split(" ");
            path = w[0];
            kind = w[1];
            table = w[2];
            List<String> rest = Arrays.asList(w).subList(3, w.length);
            for (String o : rest) {
                if (o.startsWith("q.")) fixed.put(o.substring(2, o.indexOf('=')), o.substring(o.indexOf('=') + 1));
                else if (o.contains("=")) opt.put(o.substring(0, o.indexOf('=')), o.substring(o.indexOf('=') + 1));
                else if (o.contains(">")) renames.add(o.split(">"));
            }
            mine = rest.contains("mine");
            self = rest.contains("self");
            needsUser = mine || NEEDS_USER.contains(kind);
        }
    }

    private static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }
}
