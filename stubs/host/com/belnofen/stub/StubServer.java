/*
 * Stand-in for the app's server (test scope): a small HTTP server on 127.0.0.1 answering the
 * endpoints that the app's Api interfaces name, from state kept in memory and seeded from
 * stub-seed.json. Not part of the app.
 */
package com.belnofen.stub;

import com.belnofen.common.model.http.base.BaseModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class StubServer {

    /** Rows in one page of a list reply. */
    private static final int PAGE_SIZE = 10;

    private static String url;
    private static JsonObject db;
    private static final Map<String, String> codes = new HashMap<>();
    private static final Random random = new Random();
    private static int materialSeq;

    /** A refusal: {"status": code, "error": message}. */
    static class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Starts the server once, points the app at it and returns its URL. */
    public static synchronized String start() {
        if (url == null) {
            reset();
            HttpServer server;
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", StubServer::handle);
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty(BaseModel.SERVER_PROPERTY, url);
        return url;
    }

    /** Reloads the seed state. */
    public static synchronized void reset() {
        db = new JsonParser().parse(new InputStreamReader(
                StubServer.class.getResourceAsStream("/stub-seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        db.add("feedbacks", new JsonArray());
        codes.clear();
        materialSeq = 0;
        for (JsonElement o : db.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            order.add("maintailOrderMaterialBeans", materials(order, order.getAsJsonArray("maintailOrderMaterialBeans")));
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
        }
        JsonObject reply = new JsonObject();
        int http = 200;
        try {
            JsonElement data;
            synchronized (StubServer.class) {
                data = answer(ex.getRequestURI().getPath(), p);
            }
            if (data == null) {
                http = 404;
            } else {
                reply.addProperty("status", "ok");
                reply.addProperty("error", "");
                reply.add("data", data);
            }
        } catch (Refusal r) {
            reply.addProperty("status", r.code);
            reply.addProperty("error", r.getMessage());
        } catch (RuntimeException e) {
            http = 500;
            reply.addProperty("error", String.valueOf(e));
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The reply's data for a path, null for an unknown path. */
    private static JsonElement answer(String path, Map<String, String> p) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        switch (name) {
            // member
            case "sendCode":
                return sendCode(p);
            case "register":
                return register(p);
            case "login":
                return login(p);
            case "resetPassword":
                return resetPassword(p);
            // main
            case "getYinlongBanners":
                JsonArray banners = new JsonArray();
                for (JsonElement b : db.getAsJsonArray("banners")) {
                    if (b.getAsJsonObject().get("banner_range").getAsString().equals(p.get("banner_range"))) {
                        banners.add(b);
                    }
                }
                return banners;
            case "getWorkerOrders":
                return workerOrders(auth(p), p);
            case "refuseWorkerOrder":
                order(auth(p), p).addProperty("order_state", "0");
                return new JsonPrimitive("订单已取消");
            // order
            case "getMaintailOrderDetail":
                return order(auth(p), p);
            case "getMaintailMaterials":
                auth(p);
                String keyword = p.getOrDefault("material_name", "");
                JsonArray found = new JsonArray();
                for (JsonElement m : db.getAsJsonArray("materials")) {
                    if (m.getAsJsonObject().get("material_name").getAsString().contains(keyword)) {
                        found.add(m);
                    }
                }
                return page(found, p);
            case "insertMaintailOrderMaterials":
                JsonObject order = order(auth(p), p);
                order.add("maintailOrderMaterialBeans", materials(order, new JsonParser().parse(p.get("json")).getAsJsonArray()));
                return new JsonPrimitive("材料提交成功");
            // user
            case "getCitys":
                auth(p);
                return db.get("provinces");
            case "getMemberByToken":
                return member(auth(p), false);
            case "getWorkerDetail":
                JsonObject figures = new JsonObject();
                figures.add("assessment_star", auth(p).get("assessment_star"));
                return figures;
            case "insertFeedback":
                JsonObject feedback = new JsonObject();
                feedback.addProperty("member_id", auth(p).get("member_id").getAsString());
                if (blank(p.get("content"))) {
                    throw new Refusal("106", "反馈内容不能为空");
                }
                feedback.addProperty("content", p.get("content"));
                db.getAsJsonArray("feedbacks").add(feedback);
                return new JsonPrimitive("感谢您的反馈");
            default:
                return null;
        }
    }

    private static JsonElement sendCode(Map<String, String> p) {
        String phone = p.get("phone"), type = p.get("type");
        if (blank(phone)) {
            throw new Refusal("100", "手机号不能为空");
        } else if ("register".equals(type) && account(phone) != null) {
            throw new Refusal("104", "该手机号已注册");
        } else if ("forget_password".equals(type) && account(phone) == null) {
            throw new Refusal("101", "账号不存在");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + type, code);
        return new JsonPrimitive(code);
    }

    private static JsonElement register(Map<String, String> p) {
        String phone = p.get("member_account");
        checkCode(phone, "register", p.get("code"));
        if (account(phone) != null) {
            throw new Refusal("104", "该手机号已注册");
        }
        JsonArray members = db.getAsJsonArray("members");
        int id = 0;
        for (JsonElement m : members) {
            id = Math.max(id, m.getAsJsonObject().get("member_id").getAsInt());
        }
        JsonObject m = new JsonObject();
        m.addProperty("member_id", String.valueOf(id + 1));
        m.addProperty("member_account", phone);
        m.addProperty("member_password", p.get("member_password"));
        m.addProperty("member_real_name", "");
        m.addProperty("member_phone", phone);
        m.addProperty("member_img", "");
        m.addProperty("assessment_star", "0");
        members.add(m);
        codes.remove(phone + "|register");
        return member(m, true);
    }

    private static JsonElement login(Map<String, String> p) {
        JsonObject m = account(p.get("member_account"));
        if (m == null) {
            throw new Refusal("101", "账号不存在");
        } else if (!m.get("member_password").getAsString().equals(p.get("member_password"))) {
            throw new Refusal("102", "密码错误");
        }
        return member(m, true);
    }

    private static JsonElement resetPassword(Map<String, String> p) {
        String phone = p.get("member_account");
        checkCode(phone, "forget_password", p.get("code"));
        JsonObject m = account(phone);
        if (m == null) {
            throw new Refusal("101", "账号不存在");
        }
        m.addProperty("member_password", p.get("member_password"));
        codes.remove(phone + "|forget_password");
        return new JsonPrimitive("密码重置成功，请重新登录");
    }

    private static void checkCode(String phone, String type, String code) {
        if (code == null || !code.equals(codes.get(phone + "|" + type))) {
            throw new Refusal("103", "验证码错误");
        }
    }

    private static JsonObject account(String phone) {
        for (JsonElement m : db.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("member_account").getAsString().equals(phone)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** The member whose member_id and token the request carries, else "token failed". */
    private static JsonObject auth(Map<String, String> p) {
        for (JsonElement e : db.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("member_id").getAsString().equals(p.get("member_id")) && m.has("token")
                    && m.get("token").getAsString().equals(p.get("token"))) {
                return m;
            }
        }
        throw new Refusal("105", "token failed");
    }

    /** The member as the app sees it (UserInfoBean); a login hands out a fresh token. */
    private static JsonObject member(JsonObject m, boolean newToken) {
        if (newToken) {
            m.addProperty("token", UUID.randomUUID().toString());
        }
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"member_id", "member_account", "member_real_name", "member_phone", "member_img", "token"}) {
            bean.add(key, m.get(key));
        }
        int count = 0;
        for (JsonElement o : db.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            if (order.get("member_id").equals(m.get("member_id")) && order.get("order_state").getAsString().equals("5")) {
                count++;
            }
        }
        bean.addProperty("order_count", count);
        return bean;
    }

    private static JsonElement workerOrders(JsonObject m, Map<String, String> p) {
        String state = p.getOrDefault("order_state", "");
        JsonArray list = new JsonArray();
        for (JsonElement o : db.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            if (order.get("member_id").equals(m.get("member_id"))
                    && (state.isEmpty() || order.get("order_state").getAsString().equals(state))) {
                list.add(order);
            }
        }
        return page(list, p);
    }

    /** The member's order named by order_id. */
    private static JsonObject order(JsonObject m, Map<String, String> p) {
        for (JsonElement o : db.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            if (order.get("order_id").getAsString().equals(p.get("order_id")) && order.get("member_id").equals(m.get("member_id"))) {
                return order;
            }
        }
        throw new Refusal("107", "订单不存在");
    }

    /** Page "page" (from 1) of the list, ten a page. */
    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** The order's materials as kept: the known fields, numbered, with the order's id. */
    private static JsonArray materials(JsonObject order, JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject src = e.getAsJsonObject(), m = new JsonObject();
            m.addProperty("material_id", src.has("material_id") ? src.get("material_id").getAsInt() : 0);
            m.addProperty("order_id", order.get("order_id").getAsString());
            m.addProperty("order_material_id", String.valueOf(++materialSeq));
            m.add("material_name", src.get("material_name"));
            m.addProperty("material_price", src.has("material_price") ? src.get("material_price").getAsString() : "0");
            m.addProperty("material_count", src.has("material_count") ? src.get("material_count").getAsString() : "1");
            out.add(m);
        }
        return out;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
