// Stand-in for the app's PHP backend: answers every endpoint the app calls from in-memory state,
// seeded from seed.json beside it; images named in the data are served from files/ beside it.
package com.elvavan.shrm.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    public static final String SMS_SENDER = "VM-MM-EVTOTP";
    private static final Set<String> SUCESS_KEY_ENDPOINTS = Set.of("GetNotification.php", "chat_display.php", "getGallery.php", "documents.php");
    private static final String[] USER = {"user_status", "userid", "username", "user_first_name", "user_last_name", "email",
            "mobile", "notifcation_status", "image", "designation", "company", "address"};

    public final String baseUrl;
    /** Every SMS sent: {mobile, sender, text}. */
    public final List<String[]> sms = new ArrayList<>();
    private final HttpServer http;
    private final JsonObject db;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            db = new JsonParser().parse(new String(in.readAllBytes(), UTF_8).replace("{base}", baseUrl)).getAsJsonObject();
        }
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1 at the port (0: any free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        http.stop(0);
    }

    /** A table of the state (users, feed, feed_likes, notes, votes, chats, ...), live. */
    public synchronized JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public synchronized String lastOtp(String mobile) {
        String otp = null;
        for (String[] m : sms) if (m[0].equals(mobile)) otp = m[2].substring(0, m[2].indexOf(' '));
        return otp;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().toString().replaceFirst("\\?.*", "").replaceAll("/+", "/").substring(1);
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (path.endsWith(".php")) {
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(body, ct, p, files);
            else form(new String(body, UTF_8), p);
            JsonElement r;
            try {
                r = handle(path, p, files);
            } catch (Fail e) {
                r = fail(path, e.getMessage());
            }
            if (r == null) {
                code = 404;
                r = fail(path, "Unknown endpoint " + path);
            }
            out = r.toString().getBytes(UTF_8);
        } else {
            String name = path.substring(path.lastIndexOf('/') + 1);
            out = uploads.get(path);
            if (out == null && !name.isEmpty()) try (InputStream in = StubServer.class.getResourceAsStream("files/" + name)) {
                out = in == null ? null : in.readAllBytes();
            }
            type = URLConnection.guessContentTypeFromName(path);
            if (out == null) {
                code = 404;
                out = new byte[0];
            }
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement handle(String ep, Map<String, String> p, Map<String, byte[]> files) {
        JsonObject ev = db.getAsJsonObject("event");
        String me = p(p, "userid");
        switch (ep) {
            case "login.php": {
                JsonObject u = byMobileOrEmail(p);
                if (u == null) table("users").add(u = newUser(p(p, "fname"), p(p, "emailid"), p(p, "mobile"), "InActive"));
                u.addProperty("playerid", p(p, "playerid"));
                if (!s(u, "user_status").equals("Active")) {
                    sendOtp(u);
                    return ok(ep, "data", arr(List.of(o("user_status", "InActive"))));
                }
                return ok(ep, "data", arr(List.of(pick(u, USER))));
            }
            case "otp_verify.php": {
                JsonObject u = need(byMobileOrEmail(p), "User not found");
                if (s(u, "otp").isEmpty() || !s(u, "otp").equals(p(p, "otp").trim())) throw new Fail("Provided email & otp does not match.");
                u.remove("otp");
                u.addProperty("user_status", "Active");
                u.addProperty("playerid", p(p, "playerid"));
                return ok(ep, "data", arr(List.of(pick(u, USER))));
            }
            case "resend_otp.php":
                sendOtp(need(byMobileOrEmail(p), "User not found"));
                return ok(ep, "message", "OTP sent");
            case "reset_account.php": {
                JsonObject u = need(row("users", "email", p(p, "emailid").trim()), "This email id is not registered");
                u.addProperty("user_status", "InActive");
                // Printed, not mailed as the backend does, though the reply says the link was
                // sent.
                System.out.println("MAIL to " + s(u, "email") + ": reset your account at " + baseUrl + "reset.php?userid=" + s(u, "userid"));
                return ok(ep, "message", "Account reset link has been sent to " + s(u, "email"));
            }
            case "social_login.php": {
                JsonObject u = row("users", "social_id", p(p, "socialid"));
                if (u == null) u = row("users", "email", p(p, "emailid"));
                if (u == null) table("users").add(u = newUser(p(p, "name"), p(p, "emailid"), p(p, "mobile"), "Active"));
                u.addProperty("social_id", p(p, "socialid"));
                u.addProperty("social_type", p(p, "type"));
                if (!p(p, "image").isEmpty()) u.addProperty("image", p(p, "image"));
                u.addProperty("playerid", p(p, "playerid"));
                u.addProperty("user_status", "Active");
                JsonObject d = pick(u, USER);
                d.addProperty("social_id", s(u, "social_id"));
                return ok(ep, "data", arr(List.of(d)));
            }
            case "logout.php":
                user(p).remove("playerid");
                return ok(ep);
            case "abouteventdetails.php":
                return ok(ep, "event_id", s(ev, "event_id"), "event_date", s(ev, "event_date"),
                        "menu_image_path", s(ev, "menu_image_path"),
                        "not_count", Math.max(0, table("notifications").size() - n(s(row("users", "userid", me), "noti_seen"), 0)),
                        "data", arr(rows("menu")));
            case "menu_status.php": {
                JsonObject m = need(row("menu", "menu_id", p(p, "menuid")), "Menu not found");
                boolean on = s(m, "menu_status").equals("ON");
                return ok(ep, "error", "", "data", arr(List.of(o("message", on ? "" : s(m, "menu_name") + " will be available soon",
                        "mm_id", s(m, "menu_id"), "mm_new_name", s(m, "menu_name"), "mm_status", s(m, "menu_status"), "rating", ""))));
            }
            case "feed_status_display.php": {
                List<JsonObject> all = rows("feed");
                all.sort(Comparator.comparing((JsonObject f) -> s(f, "feed_time")).thenComparing(f -> n(s(f, "feed_id"), 0)).reversed());
                int limit = n(p(p, "limit"), 10), from = Math.min(all.size(), Math.max(0, n(p(p, "page"), 1) - 1) * limit);
                JsonArray d = new JsonArray();
                for (JsonObject f : all.subList(from, Math.min(all.size(), from + limit))) d.add(feed(f, me));
                return ok(ep, "data", d);
            }
            case "feed_status_update.php": {
                user(p);
                String status = p(p, "status"), id = next("feed", "feed_id"), image = "";
                if (!files.isEmpty()) {
                    String name = p(p, files.keySet().iterator().next());
                    String path = "uploads/feed/feed_" + id + name.substring(Math.max(0, name.lastIndexOf('.')));
                    uploads.put(path, files.values().iterator().next());
                    image = baseUrl + path;
                }
                if (status.trim().isEmpty() && image.isEmpty()) throw new Fail("Please enter status or select image to post");
                table("feed").add(o("feed_id", id, "feed_user_id", me, "feed_status", status, "feed_image", image, "feed_time", now(), "eventid", p(p, "eventid")));
                return ok(ep, "data", arr(List.of(o("message", "Status posted successfully"))));
            }
            case "feed_like_update.php": {
                String feed = s(need(row("feed", "feed_id", p(p, "feedid")), "Post not found"), "feed_id");
                like("feed_likes", "feedid", feed, s(user(p), "userid"), p(p, "action").equals("like"));
                return ok(ep);
            }
            case "feed_like_display.php": {
                JsonArray d = new JsonArray();
                for (JsonObject l : rows("feed_likes", "feedid", p(p, "feedid"))) {
                    JsonObject u = row("users", "userid", s(l, "userid"));
                    d.add(o("social_like_id", s(l, "like_id"), "social_like_user_id", s(l, "userid"),
                            "social_like_user_name", s(u, "username"), "social_like_user_image", s(u, "image")));
                }
                return ok(ep, "data", d);
            }
            case "feed_comment_display.php":
                return ok(ep, "data", comments("feed_comments", "feedid", p(p, "feedid"), false));
            case "feed_comment_update.php": {
                need(row("feed", "feed_id", p(p, "feedid")), "Post not found");
                JsonObject c = comment("feed_comments", "feedid", p(p, "feedid"), user(p), p(p, "comment"));
                c.addProperty("message", "Comment posted successfully");
                return ok(ep, "data", arr(List.of(c)));
            }
            case "edit_profile.php": {
                JsonObject u = user(p);
                String[][] map = {{"user_first_name", "user_fname"}, {"user_last_name", "user_lname"}, {"email", "emailid"}, {"company", "company"},
                        {"designation", "designation"}, {"notifcation_status", "notistatus"}, {"mobile", "mobile"}, {"address", "address"}};
                for (String[] m : map) u.addProperty(m[0], p(p, m[1]));
                u.addProperty("username", (s(u, "user_first_name") + " " + s(u, "user_last_name")).trim());
                return ok(ep, "data", arr(List.of(pick(u, "user_first_name", "user_last_name", "email", "notifcation_status", "designation", "company", "address", "mobile"))));
            }
            case "upload_user_image.php": {
                JsonObject u = row("users", "userid", me);
                byte[] image = files.get("userfile");
                if (u == null || image == null) return arr(List.of(o("status", "Failed", "Message", u == null ? "User not found" : "No image received")));
                String path = "uploads/user/user_" + me + ".png";
                uploads.put(path, image);
                u.addProperty("image", baseUrl + path);
                return arr(List.of(o("status", "Success", "Message", "Profile photo updated successfully")));
            }
            case "GetNote.php": {
                List<JsonObject> notes = rows("notes", "notes_user_id", s(user(p), "userid"));
                Collections.reverse(notes);
                return ok(ep, "data", arr(notes));
            }
            case "addNote.php": {
                if (p(p, "note").trim().isEmpty()) throw new Fail("Please write note");
                JsonObject note = o("notes_id", next("notes", "notes_id"), "notes_user_id", s(user(p), "userid"), "notes_content", p(p, "note"), "datetime", now());
                table("notes").add(note);
                JsonObject d = pick(note, "notes_id", "notes_user_id", "notes_content");
                d.addProperty("notes_date", s(note, "datetime"));
                return ok(ep, "message", "Note added successfully", "data", arr(List.of(d)));
            }
            case "deleteNote.php":
                table("notes").remove(need(row("notes", "notes_id", p(p, "noteid"), "notes_user_id", s(user(p), "userid")), "Note not found"));
                return ok(ep, "message", "Note deleted successfully");
            case "GetNotification.php": {
                JsonObject u = row("users", "userid", me);
                if (u != null) u.addProperty("noti_seen", String.valueOf(table("notifications").size()));
                List<JsonObject> d = rows("notifications");
                d.sort(Comparator.comparing((JsonObject x) -> s(x, "noti_datetime")).reversed());
                return ok(ep, "data", arr(d));
            }
            case "attendees.php": {
                JsonArray d = new JsonArray();
                for (JsonObject u : rows("users", "user_status", "Active"))
                    if (!s(u, "userid").equals(me)) d.add(o("user_name", s(u, "username"), "user_email", s(u, "email"),
                            "user_designation", s(u, "designation"), "image", s(u, "image"), "user_id", s(u, "userid")));
                return ok(ep, "data", d);
            }
            case "chat_display.php": {
                String other = p(p, "receiver_id");
                JsonArray d = new JsonArray();
                for (JsonObject c : rows("chats")) {
                    String from = s(c, "sender_id"), to = s(c, "receiver_id");
                    if (from.equals(me) && to.equals(other) || from.equals(other) && to.equals(me)) d.add(chat(c, me));
                }
                return ok(ep, "error", "", "chat_display_after", d.size() == 0 ? "" : s(d.get(d.size() - 1).getAsJsonObject(), "chat_time"), "data", d);
            }
            case "chat_submit.php": {
                user(p);
                need(row("users", "userid", p(p, "receiver_id")), "User not found");
                if (p(p, "message").trim().isEmpty()) throw new Fail("Please enter message");
                JsonObject c = o("chat_id", next("chats", "chat_id"), "sender_id", me, "receiver_id", p(p, "receiver_id"), "chat_message", p(p, "message"), "chat_time", now());
                table("chats").add(c);
                JsonObject d = chat(c, me);
                d.remove("chat_id");
                d.remove("mode");
                return ok(ep, "data", arr(List.of(d)));
            }
            case "GetSessions.php": {
                JsonArray days = table("agenda").deepCopy();
                for (JsonObject x : sessions(days))
                    x.addProperty("session_rate_status", row("ratings", "sessionid", s(x, "session_id"), "userid", me) == null ? "No" : "Yes");
                return ok(ep, "error", "", "data", days);
            }
            case "session_rate_comment.php": {
                user(p);
                String id = p(p, "sessionid");
                if (sessions(table("agenda")).stream().noneMatch(x -> s(x, "session_id").equals(id))) throw new Fail("Session not found");
                if (row("ratings", "sessionid", id, "userid", me) != null) throw new Fail("This session is already rated");
                float rate;
                try {
                    rate = Float.parseFloat(p(p, "rate"));
                } catch (NumberFormatException e) {
                    rate = 0;
                }
                if (rate < 1 || rate > 5) throw new Fail("Please add rating");
                table("ratings").add(o("userid", me, "sessionid", id, "rate", p(p, "rate"), "comment", p(p, "comment")));
                return ok(ep);
            }
            case "GetSpeakers.php":
                return ok(ep, "data", table("speakers"));
            case "questionanswer.php": {
                user(p);
                need(row("speakers", "speaker_id", p(p, "speakerid")), "Please select speaker");
                if (p(p, "question").trim().isEmpty()) throw new Fail("Message can not be empty");
                table("questions").add(o("question_id", next("questions", "question_id"), "userid", me, "speakerid", p(p, "speakerid"), "question", p(p, "question"), "time", now()));
                return ok(ep, "message", "Your query submitted successfully");
            }
            case "polls_list.php": {
                JsonArray d = new JsonArray();
                for (JsonObject q : rows("polls")) {
                    String id = s(q, "sq_id");
                    d.add(o("sq_id", id, "sq_question", s(q, "sq_question"), "poll_status", row("votes", "sq_id", id, "userid", me) == null ? "No" : "Yes",
                            "sq_responses", rows("votes", "sq_id", id).size(), "qno", s(q, "qno"), "options", options(q, me, false)));
                }
                return ok(ep, "data", d);
            }
            case "polls_submit.php": {
                user(p);
                JsonObject q = need(row("polls", "sq_id", p(p, "questionid")), "Poll not found");
                boolean known = false;
                for (JsonElement op : q.getAsJsonArray("options")) known |= s(op.getAsJsonObject(), "sqo_id").equals(p(p, "optionid"));
                if (!known) throw new Fail("Please select answer");
                JsonObject old = row("votes", "sq_id", s(q, "sq_id"), "userid", me);
                if (old != null) table("votes").remove(old);
                table("votes").add(o("userid", me, "sq_id", s(q, "sq_id"), "sqo_id", p(p, "optionid")));
                JsonArray d = options(q, me, true);
                d.get(0).getAsJsonObject().addProperty("message", "Thank you for voting");
                return ok(ep, "data", d);
            }
            case "venue.php":
                return ok(ep, "data", arr(List.of(pick(ev, "event_address", "event_lat", "event_long"))));
            case "GetContact.php":
                return ok(ep, "data", table("contacts"));
            case "contact_query.php": {
                user(p);
                boolean known = false;
                for (JsonObject team : rows("contacts"))
                    for (JsonElement c : team.getAsJsonArray("contactdetails")) known |= s(c.getAsJsonObject(), "contact_id").equals(p(p, "contactid"));
                if (!known) throw new Fail("Please enter contact");
                if (p(p, "question").isEmpty()) throw new Fail("Please enter question");
                table("queries").add(o("query_id", next("queries", "query_id"), "userid", me, "contactid", p(p, "contactid"), "question", p(p, "question"), "time", now()));
                return ok(ep, "message", "Your query has been submitted successfully");
            }
            case "getGallery.php":
                return ok(ep, "error", "", "data", table("gallery"));
            case "award_category.php":
                return categories(ep, "award_categories", "award_winners");
            case "partner_category.php":
                return categories(ep, "partner_categories", "partners");
            case "award_winner.php":
                return winners(ep, "award_categories", "award_winners", p);
            case "partner_list.php":
                return winners(ep, "partner_categories", "partners", p);
            case "winner_like_update.php": {
                boolean like = p(p, "action").equals("like");
                like("winner_likes", "winnerid", s(winner(p), "award_winner_id"), s(user(p), "userid"), like);
                return ok(ep, "action", like ? "like" : "unlike", "data", arr(List.of(o("message", like ? "You liked this" : "You unliked this"))));
            }
            case "winner_comment_display.php":
                return ok(ep, "data", comments("winner_comments", "winnerid", s(winner(p), "award_winner_id"), true));
            case "winner_comment_update.php": {
                JsonObject c = comment("winner_comments", "winnerid", s(winner(p), "award_winner_id"), user(p), p(p, "comment"));
                c.remove("social_comment_id");
                c.addProperty("social_comment_user_id", me);
                return ok(ep, "data", arr(List.of(c)));
            }
            case "sponsors.php": {
                Map<String, JsonArray> types = new LinkedHashMap<>();
                for (JsonObject sp : rows("sponsors")) types.computeIfAbsent(s(sp, "sponsor_type"), k -> new JsonArray()).add(sp);
                JsonArray d = new JsonArray();
                types.forEach((k, v) -> d.add(o("sponsor_type", k, "sponsor", v)));
                return ok(ep, "data", d);
            }
            case "faq.php":
                return ok(ep, "data", table("faqs"));
            case "about.php": {
                JsonObject a = pick(ev, "event_id", "event_name", "about", "summery", "event_location", "event_address", "event_date", "event_enddate", "event_pastdate");
                a.add("event_image", ev.get("event_image"));
                return ok(ep, "error", "", "data", arr(List.of(a)));
            }
            case "documents.php":
                return ok(ep, "data", table("documents"));
            case "slido.php":
                return ok(ep, "slido_link", s(ev, "slido_link"));
            case "shrm_connect.php":
                return ok(ep, "slido_link", s(ev, "connect_link"));
            default:
                return null;
        }
    }

    private JsonObject newUser(String name, String email, String mobile, String status) {
        int sp = name.trim().indexOf(' ');
        return o("userid", next("users", "userid"), "username", name.trim(), "user_first_name", sp < 0 ? name.trim() : name.trim().substring(0, sp),
                "user_last_name", sp < 0 ? "" : name.trim().substring(sp + 1), "email", email, "mobile", mobile, "notifcation_status", "ON",
                "image", "", "designation", "", "company", "", "address", "", "user_status", status);
    }

    private void sendOtp(JsonObject u) {
        String otp = String.format("%06d", random.nextInt(1000000));
        u.addProperty("otp", otp);
        String text = otp + " is your OTP for " + s(db.getAsJsonObject("event"), "event_name");
        // Recorded in sms and printed, not sent; the backend texts the OTP to the phone.
        sms.add(new String[]{s(u, "mobile"), SMS_SENDER, text});
        System.out.println("SMS to " + s(u, "mobile") + " from " + SMS_SENDER + ": " + text);
    }

    private JsonObject byMobileOrEmail(Map<String, String> p) {
        JsonObject u = p(p, "mobile").isEmpty() ? null : row("users", "mobile", p(p, "mobile"));
        return u != null || p(p, "emailid").isEmpty() ? u : row("users", "email", p(p, "emailid"));
    }

    private JsonObject user(Map<String, String> p) {
        return need(row("users", "userid", p(p, "userid")), "User not found");
    }

    private JsonObject winner(Map<String, String> p) {
        JsonObject w = row("award_winners", "award_winner_id", p(p, "winnerid"));
        return need(w != null ? w : row("partners", "award_winner_id", p(p, "winnerid")), "Winner not found");
    }

    private void like(String table, String key, String id, String userid, boolean like) {
        JsonObject l = row(table, key, id, "userid", userid);
        if (like && l == null) table(table).add(o("like_id", next(table, "like_id"), key, id, "userid", userid));
        if (!like && l != null) table(table).remove(l);
    }

    private JsonObject comment(String table, String key, String id, JsonObject u, String text) {
        if (text.isEmpty()) throw new Fail("Please enter comment");
        JsonObject c = o("social_comment_id", next(table, "social_comment_id"), key, id, "userid", s(u, "userid"), "social_comment", text, "social_comment_time", now());
        table(table).add(c);
        return commentView(c, false);
    }

    private JsonArray comments(String table, String key, String id, boolean likes) {
        JsonArray d = new JsonArray();
        for (JsonObject c : rows(table, key, id)) d.add(commentView(c, likes));
        return d;
    }

    private JsonObject commentView(JsonObject c, boolean likes) {
        JsonObject u = row("users", "userid", s(c, "userid"));
        JsonObject v = o("social_comment_id", s(c, "social_comment_id"), "social_comment_user_image", s(u, "image"),
                "social_comment_user_name", s(u, "username"), "social_comment", s(c, "social_comment"), "social_comment_time", s(c, "social_comment_time"));
        if (likes) {
            v.addProperty("social_comment_like", "0");
            v.addProperty("mylikestatus", "no");
        }
        return v;
    }

    private JsonObject feed(JsonObject f, String me) {
        JsonObject u = row("users", "userid", s(f, "feed_user_id"));
        String id = s(f, "feed_id");
        return o("feed_id", id, "feed_status", s(f, "feed_status"), "feed_username", s(u, "username"), "feed_time", s(f, "feed_time"),
                "feed_user_image", s(u, "image"), "feed_image", s(f, "feed_image"), "feed_comment_count", rows("feed_comments", "feedid", id).size(),
                "feed_like_count", rows("feed_likes", "feedid", id).size(), "feed_user_id", s(f, "feed_user_id"),
                "feed_mylike_status", row("feed_likes", "feedid", id, "userid", me) == null ? "no" : "yes");
    }

    private JsonObject chat(JsonObject c, String me) {
        JsonObject from = row("users", "userid", s(c, "sender_id")), to = row("users", "userid", s(c, "receiver_id"));
        return o("chat_id", s(c, "chat_id"), "chat_message", s(c, "chat_message"), "chat_time", s(c, "chat_time"),
                "mode", s(c, "sender_id").equals(me) ? "sender" : "receiver", "sender_id", s(c, "sender_id"), "sender_name", s(from, "username"),
                "sender_image", s(from, "image"), "receiver_id", s(c, "receiver_id"), "receiver_name", s(to, "username"), "receiver_image", s(to, "image"));
    }

    private JsonArray options(JsonObject q, String me, boolean result) {
        String id = s(q, "sq_id");
        int total = rows("votes", "sq_id", id).size();
        JsonArray d = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("options")) {
            String oid = s(e.getAsJsonObject(), "sqo_id"), text = s(e.getAsJsonObject(), "sqo_options");
            String pct = String.valueOf(total == 0 ? 0 : Math.round(100f * rows("votes", "sq_id", id, "sqo_id", oid).size() / total));
            String mine = row("votes", "sq_id", id, "sqo_id", oid, "userid", me) == null ? "NO" : "YES";
            d.add(result ? o("sqo_id", oid, "sqo_options", text, "sqo_votes", pct, "sqo_status", mine, "sq_responses", total)
                    : o("sqo_id", oid, "sqo_status", mine, "sqo_options", text, "sqo_polls", pct));
        }
        return d;
    }

    private JsonObject categories(String ep, String cats, String members) {
        JsonArray d = new JsonArray();
        for (JsonObject c : rows(cats)) {
            JsonObject x = c.deepCopy();
            x.addProperty("award_winner_count", String.valueOf(rows(members, "award_category_id", s(c, "award_category_id")).size()));
            d.add(x);
        }
        return ok(ep, "data", d);
    }

    private JsonObject winners(String ep, String cats, String members, Map<String, String> p) {
        need(row(cats, "award_category_id", p(p, "categoryid")), "Category not found");
        JsonArray d = new JsonArray();
        for (JsonObject w : rows(members, "award_category_id", p(p, "categoryid"))) {
            JsonObject x = w.deepCopy();
            String id = s(w, "award_winner_id");
            x.remove("award_category_id");
            x.addProperty("mylike", row("winner_likes", "winnerid", id, "userid", p(p, "userid")) == null ? "no" : "yes");
            x.addProperty("tot_like", String.valueOf(rows("winner_likes", "winnerid", id).size()));
            d.add(x);
        }
        return ok(ep, "data", arr(List.of(o("award_winner", d))));
    }

    private static List<JsonObject> sessions(JsonArray days) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement d : days) walk(d.getAsJsonObject().getAsJsonArray("session"), out);
        return out;
    }

    private static void walk(JsonArray sessions, List<JsonObject> out) {
        for (JsonElement e : sessions) {
            out.add(e.getAsJsonObject());
            if (e.getAsJsonObject().has("session_multipart")) walk(e.getAsJsonObject().getAsJsonArray("session_multipart"), out);
        }
    }

    private List<JsonObject> rows(String table, String... kv) {
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonElement e : table(table)) {
            for (int i = 0; i < kv.length; i += 2) if (!s(e.getAsJsonObject(), kv[i]).equals(kv[i + 1])) continue next;
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject row(String table, String... kv) {
        List<JsonObject> r = rows(table, kv);
        return r.isEmpty() ? null : r.get(0);
    }

    private String next(String table, String key) {
        int max = 0;
        for (JsonObject r : rows(table)) max = Math.max(max, n(s(r, key), 0));
        return String.valueOf(max + 1);
    }

    private static JsonObject ok(String ep, Object... kv) {
        JsonObject r = o(kv);
        r.addProperty(SUCESS_KEY_ENDPOINTS.contains(ep) ? "sucess" : "success", "true");
        return r;
    }

    private static JsonObject fail(String ep, String error) {
        return o(SUCESS_KEY_ENDPOINTS.contains(ep) ? "sucess" : "success", "false", "error", error);
    }

    private static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof JsonElement) r.add((String) kv[i], (JsonElement) kv[i + 1]);
            else r.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return r;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.addProperty(k, s(from, k));
        return r;
    }

    private static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String p(Map<String, String> p, String k) {
        return p.getOrDefault(k, "");
    }

    private static int n(String v, int dflt) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static <T> T need(T v, String error) {
        if (v == null) throw new Fail(error);
        return v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static void form(String q, Map<String, String> p) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static final Pattern PART = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    private static void multipart(byte[] body, String ct, Map<String, String> p, Map<String, byte[]> files) {
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = PART.matcher(h < 0 ? "" : part.substring(0, h));
            if (!m.find()) continue;
            byte[] value = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(ISO_8859_1);
            if (m.group(2) != null) files.put(m.group(1), value);
            p.put(m.group(1), m.group(2) != null ? m.group(2) : new String(value, UTF_8));
        }
    }

    private static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }
}
