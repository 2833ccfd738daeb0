/*
 * Stand-in for the school's app server (paths under /app/) and cloud server (paths under
 * /cloudApp/), used by the start command and by the tests. It is not the real server: one small
 * JDK HttpServer on 127.0.0.1 that serves both prefixes on one port from the seed data in
 * stubs/server/seed.json (read relative to the working directory, the module root).
 *
 * Protocol: every call is a POST with a JSON object body (the Map the app builds). Every answer
 * is HTTP 200 with {"resultCode":0,"result":...}, or {"resultCode":999,"result":{"message":..}}
 * where a rule refuses. Unknown paths answer 404. GET /files/... serves the document pages and
 * attachment files whose URLs the answers carry.
 *
 * Everything is computed from the seed and from what earlier requests stored: passwords are
 * checked, lists are filtered and paged, counts are counted, saves are stored and reads are
 * marked. Each start() loads the seed afresh, so each instance has its own in-memory state.
 * Seed dates are relative (daysAgo / monthsAgo) and resolved against today at load (a time
 * later than now today is moved back to now, so what the seed holds is never in the future).
 */
package com.galvavia.school.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class StubServer {

    static final String SEED_FILE = "stubs/server/seed.json";
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final String[] PERIODS = {"morning", "afternoon", "night"};

    // ---------------------------------------------------------------- seed / state model
    // Field names follow seed.json; fields marked "resolved" are filled at load.

    static class School { String schId, schName; }

    static class User {
        String userId, login, password, userName, pinyin, phone, userEmail, userAddress, avatar, schId;
        List<String> permissions = new ArrayList<>();
        String installationId, deviceType; // stored by system/sysuser/update
    }

    static class Department { String id, name; List<String> members = new ArrayList<>(); }

    static class Parent { String id, name, pinyin, phone, avatar; }

    static class QunGroup { String id, name; List<String> members = new ArrayList<>(); }

    static class Qun {
        String id, name, groupNumber, kind, owner; // kind: "parents" or "staff"
        List<String> managers = new ArrayList<>();
        List<QunGroup> groups = new ArrayList<>();

        Set<String> memberIds() {
            Set<String> ids = new LinkedHashSet<>();
            for (QunGroup g : groups) ids.addAll(g.members);
            return ids;
        }
    }

    static class FileEntry {
        String fileName, text;  // seed files carry text
        transient byte[] bytes; // uploaded files carry bytes
        byte[] content() { return bytes != null ? bytes : (text == null ? "" : text).getBytes(StandardCharsets.UTF_8); }
    }

    static class Check { String uid, opinion, time, operating; int daysAgo; transient LocalDateTime at; }

    /** One user's copy of a received document: state 1 pending, 0 done. */
    static class Receiver { String uid, viewState, checkId; int state; }

    static class Document {
        String id, title, unit, time, content;
        int daysAgo;
        transient LocalDateTime createTime; // resolved
        List<FileEntry> accessory = new ArrayList<>();
        List<Check> checks = new ArrayList<>();
        List<Receiver> receivers = new ArrayList<>();
    }

    static class Notice {
        String id, title, type, publisherId, time, content; // type "0" announcement, "1" notice
        int daysAgo;
        transient LocalDateTime at; // resolved
        transient int seq;        // order of making: breaks ties of the same time, newest first
        Set<String> lookedBy = new LinkedHashSet<>();
        List<FileEntry> files = new ArrayList<>();
    }

    static class Wage {
        String uid, items, title;
        int monthsAgo;
        transient LocalDateTime at; // resolved
    }

    static class Student { String id, name, className, gradeId, classId; }

    static class Grade { String id, name; }

    static class AttendDay {
        int daysAgo;
        transient LocalDate date; // resolved
        /** student id → 6 clock times: morning in/out, afternoon in/out, night in/out; "" = none. */
        Map<String, List<String>> clocks = new LinkedHashMap<>();
    }

    static class Attendance {
        Map<String, List<String>> rules = new LinkedHashMap<>(); // period → [in, out]
        List<Grade> grades = new ArrayList<>();
        List<Student> students = new ArrayList<>();
        List<AttendDay> days = new ArrayList<>();
    }

    static class Seed {
        School school;
        List<User> users = new ArrayList<>();
        List<Department> departments = new ArrayList<>();
        List<Parent> parents = new ArrayList<>();
        List<Qun> quns = new ArrayList<>();
        List<Document> documents = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        List<Wage> wages = new ArrayList<>();
        Attendance attendance = new Attendance();
    }

    /** A rule refused the request: answered as resultCode 999 with this message. */
    static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        Refusal(String message) { super(message); }
    }

    // ---------------------------------------------------------------- server

    private final HttpServer http;
    private final Seed db;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Function<JsonObject, Object>> appRoutes = new HashMap<>();
    private final Map<String, Function<JsonObject, Object>> cloudRoutes = new HashMap<>();
    private final List<Map<String, Object>> conversations = new ArrayList<>();
    private int nextId = 1;

    private StubServer(Seed seed) throws IOException {
        this.db = seed;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        registerRoutes();
    }

    /** Binds 127.0.0.1 on a free port with freshly loaded seed data. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer(loadSeed(Path.of(SEED_FILE)));
        server.http.start();
        return server;
    }

    /** Scheme, host and port only; the app appends /app/ and /cloudApp/. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Conversations stored by contacts/createConversation (copies), for checks in tests. */
    public synchronized List<Map<String, Object>> conversations() {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> c : conversations) copy.add(new LinkedHashMap<>(c));
        return copy;
    }

    /** The installation id stored for a user by system/sysuser/update, or null. */
    public synchronized String installationIdOf(String userId) {
        User u = findUser(userId);
        return u == null ? null : u.installationId;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start();
        System.out.println(server.url());
    }

    private void registerRoutes() {
        appRoutes.put("user/login", this::login);
        appRoutes.put("system/sysuser/update", this::updateUser);
        appRoutes.put("user/permission", this::permission);
        appRoutes.put("user/getUnProcessNum", this::unProcessNum);
        appRoutes.put("document/query/receive/list", this::receiveList);
        appRoutes.put("document/query/receive/view", this::receiveView);
        appRoutes.put("document/query/receive/check/list", this::checkList);
        appRoutes.put("document/receive/check/save", this::checkSave);
        appRoutes.put("announcementsController/queryAnnouncements", this::queryAnnouncements);
        appRoutes.put("announcementsController/queryAnnouncementsById", this::announcementById);
        appRoutes.put("announcementsController/insertAnnouncements", this::insertAnnouncement);
        appRoutes.put("wage/queryMyWage", this::myWage);
        appRoutes.put("attend/v3/queryGrade", this::attendGrades);
        appRoutes.put("attend/v3/queryAbnormal", this::attendAbnormal);
        appRoutes.put("attend/v3/queryAbnormalDetail", this::attendAbnormalDetail);
        appRoutes.put("attend/v3/queryClassDetail", this::attendClassDetail);
        appRoutes.put("attend/v3/queryStudentHistory", this::attendStudentHistory);
        appRoutes.put("attend/v3/queryHistoryAbnormal", this::attendHistory);
        appRoutes.put("attend/v3/queryAbnormalDetailCount", this::attendPerClass);

        cloudRoutes.put("contacts/queryAllPerson", this::allPerson);
        cloudRoutes.put("contacts/queryGroup", this::parentGroups);
        cloudRoutes.put("person/queryList", this::colleagueList);
        cloudRoutes.put("contacts/queryMyGroupList", this::myQuns);
        cloudRoutes.put("contacts/queryPersonByPacketId", this::qunGroups);
        cloudRoutes.put("contacts/createConversation", this::createConversation);
        cloudRoutes.put("user/queryUserInfoByIds", this::userInfoByIds);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Function<JsonObject, Object> route = null;
            if (path.startsWith("/app/")) route = appRoutes.get(path.substring(5));
            else if (path.startsWith("/cloudApp/")) route = cloudRoutes.get(path.substring(10));
            if (route == null || !"POST".equals(ex.getRequestMethod())) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            try {
                Object result = route.apply(readBody(ex));
                answer.put("resultCode", 0);
                answer.put("result", result);
            } catch (Refusal r) {
                answer.put("resultCode", 999);
                answer.put("result", Map.of("message", r.getMessage()));
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (text.isEmpty()) return new JsonObject();
        JsonElement el;
        try {
            el = new Gson().fromJson(text, JsonElement.class);
        } catch (RuntimeException e) {
            throw new Refusal("请求格式错误");
        }
        if (el == null || !el.isJsonObject()) throw new Refusal("请求格式错误");
        return el.getAsJsonObject();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---------------------------------------------------------------- /app/ user

    private Object login(JsonObject b) {
        String login = str(b, "login"), password = str(b, "password");
        if (isBlank(login) || isBlank(password)) throw new Refusal("请输入用户名和密码");
        for (User u : db.users) {
            if (login.equals(u.login) && password.equals(u.password)) return userJson(u);
        }
        throw new Refusal("用户名或密码错误");
    }

    /** One path for device id, password, e-mail and avatar updates, told apart by the keys sent. */
    private Object updateUser(JsonObject b) {
        String id = str(b, "id");
        User u = findUser(isBlank(id) ? str(b, "uid") : id);
        if (u == null) throw new Refusal("用户不存在");
        if (b.has("installationId")) {
            String installationId = str(b, "installationId");
            if (isBlank(installationId)) throw new Refusal("设备号不能为空");
            u.installationId = installationId;
            u.deviceType = str(b, "deviceType");
            return Map.of();
        }
        if (b.has("confirmation")) {
            String oldPassword = str(b, "password"), newPassword = str(b, "confirmation");
            if (oldPassword == null || !oldPassword.equals(u.password)) throw new Refusal("原密码错误");
            if (isBlank(newPassword)) throw new Refusal("新密码不能为空");
            u.password = newPassword;
            return Map.of();
        }
        if (b.has("userEmail")) u.userEmail = str(b, "userEmail");
        if (b.has("avatar")) u.avatar = str(b, "avatar");
        return Map.of();
    }

    private Object permission(JsonObject b) {
        return Map.of("permissionList", String.join(",", me(b).permissions));
    }

    private Object unProcessNum(JsonObject b) {
        User me = me(b);
        long docNum = db.documents.stream()
                .map(d -> receiverOf(d, me.userId)).filter(r -> r != null && r.state == 1).count();
        long noticeNum = schoolNotices(me).stream().filter(n -> !n.lookedBy.contains(me.userId)).count();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("docNum", docNum);
        m.put("noticeNum", noticeNum);
        return m;
    }

    private Object myWage(JsonObject b) {
        User me = me(b);
        String search = str(b, "searchText");
        List<Map<String, Object>> rows = db.wages.stream()
                .filter(w -> me.userId.equals(w.uid))
                .filter(w -> isBlank(search) || w.title.contains(search))
                .sorted(Comparator.comparing((Wage w) -> w.at).reversed())
                .map(w -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("title", w.title);
                    m.put("createTime", w.at.format(DATE_TIME));
                    m.put("content", "明细," + w.items);
                    return m;
                })
                .collect(Collectors.toList());
        return page(rows, b);
    }

    // ---------------------------------------------------------------- /app/ documents

    private Object receiveList(JsonObject b) {
        User me = me(b);
        LocalDate begin = day(b, "beginDate"), end = day(b, "endDate");
        String title = str(b, "title");
        Integer state = integer(b, "state");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Document d : newestFirst(db.documents)) {
            Receiver r = receiverOf(d, me.userId);
            if (r == null) continue;
            if (!within(d.createTime, begin, end)) continue;
            if (!isBlank(title) && !d.title.contains(title)) continue;
            if (state != null && r.state != state) continue;
            rows.add(documentJson(d, r));
        }
        return page(rows, b);
    }

    private Object receiveView(JsonObject b) {
        User me = me(b);
        Document d = findDocument(str(b, "id"));
        Receiver r = receiverOf(d, me.userId);
        if (r == null) throw new Refusal("无权查看该公文");
        r.viewState = "Y";
        return documentJson(d, r);
    }

    private Object checkList(JsonObject b) {
        me(b);
        Document d = findDocument(str(b, "id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        checksOldestFirst(d).forEach(c -> {
            User who = findUser(c.uid);
            Map<String, Object> emp = new LinkedHashMap<>();
            emp.put("id", c.uid);
            emp.put("name", who == null ? "" : who.userName);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("checkDate", c.at.format(DATE_TIME));
            m.put("opinion", c.opinion);
            m.put("check_emp", emp);
            rows.add(m);
        });
        return rows;
    }

    /**
     * operating "1" = done; "2" (or "3") = forward to reviewer_ids. The user's copy leaves state
     * 1, a check record is appended, forwarded users get a pending copy, attachments are kept.
     */
    private Object checkSave(JsonObject b) {
        User me = me(b);
        Document d = findDocument(firstNonBlank(str(b, "sw_id"), str(b, "documentId")));
        Receiver mine = receiverOf(d, me.userId);
        String checkId = str(b, "id");
        if (mine == null || (!isBlank(checkId) && !checkId.equals(mine.checkId))) throw new Refusal("办理记录不存在");
        if (mine.state != 1) throw new Refusal("该公文已办理");
        String operating = str(b, "operating");
        String opinion = str(b, "opinion");
        if (isBlank(opinion)) throw new Refusal("请输入批示");
        if (!"1".equals(operating) && !"2".equals(operating) && !"3".equals(operating)) throw new Refusal("办理方式错误");
        List<String> forwardTo = new ArrayList<>();
        if (!"1".equals(operating)) {
            for (JsonObject rv : objects(b, "reviewer_ids")) {
                String id = str(rv, "id");
                Department dept = findDepartment(id);
                if (findUser(id) != null) addOnce(forwardTo, id);
                else if (dept != null && integer(rv, "type") != null && integer(rv, "type") == 1) dept.members.forEach(m -> addOnce(forwardTo, m));
            }
            if (forwardTo.isEmpty()) throw new Refusal("请选择转办人员");
        }
        Check c = new Check();
        c.uid = me.userId;
        c.opinion = opinion;
        c.operating = operating;
        c.at = LocalDateTime.now().withNano(0);
        d.checks.add(c);
        mine.state = 0;
        mine.viewState = "Y";
        for (String uid : forwardTo) {
            Receiver r = receiverOf(d, uid);
            if (r == null) {
                r = new Receiver();
                r.uid = uid;
                r.checkId = "c" + (nextId++);
                d.receivers.add(r);
            }
            r.state = 1;
            r.viewState = "N";
        }
        for (JsonObject f : objects(b, "accessory")) {
            FileEntry file = new FileEntry();
            file.fileName = firstNonBlank(str(f, "fileName"), "附件" + (d.accessory.size() + 1));
            String data = str(f, "streamByte");
            try {
                file.bytes = isBlank(data) ? new byte[0] : Base64.getMimeDecoder().decode(data);
            } catch (IllegalArgumentException e) {
                throw new Refusal("附件内容不是有效的Base64");
            }
            d.accessory.add(file);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sw_id", d.id);
        m.put("state", mine.state);
        m.put("forwardedTo", forwardTo);
        return m;
    }

    private Map<String, Object> documentJson(Document d, Receiver r) {
        List<Check> checks = checksOldestFirst(d);
        Check last = checks.isEmpty() ? null : checks.get(checks.size() - 1);
        User lastUser = last == null ? null : findUser(last.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("title", d.title);
        m.put("unit", d.unit);
        m.put("createTime", d.createTime.format(DATE_TIME));
        m.put("state", r.state);
        m.put("viewState", r.viewState);
        m.put("checkId", r.checkId);
        m.put("pName", lastUser == null ? "" : lastUser.userName);
        m.put("opinion", last == null ? "" : last.opinion);
        m.put("contributions", url() + "/files/doc-" + d.id + ".html");
        List<Map<String, Object>> files = new ArrayList<>();
        for (int i = 0; i < d.accessory.size(); i++) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("fileName", d.accessory.get(i).fileName);
            f.put("filePath", url() + "/files/doc-" + d.id + "-" + (i + 1));
            f.put("filePreviewPath", url() + "/files/doc-" + d.id + "-" + (i + 1) + ".html");
            f.put("streamByte", "");
            files.add(f);
        }
        m.put("accessory", files);
        return m;
    }

    // ---------------------------------------------------------------- /app/ notices

    private Object queryAnnouncements(JsonObject b) {
        User me = me(b);
        List<String> types = strings(b, "type");
        LocalDate begin = day(b, "beginDate"), end = day(b, "endDate");
        String title = str(b, "title");
        Integer state = integer(b, "state");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Notice n : schoolNotices(me)) {
            boolean mine = me.userId.equals(n.publisherId);
            boolean looked = n.lookedBy.contains(me.userId);
            if (!types.isEmpty() && !(types.contains(n.type) || (types.contains("2") && mine))) continue;
            if (!within(n.at, begin, end)) continue;
            if (!isBlank(title) && !n.title.contains(title)) continue;
            if (state != null && (state == 0) == looked) continue;
            rows.add(noticeJson(n, me));
        }
        return page(rows, b);
    }

    private Map<String, Object> noticeJson(Notice n, User me) {
        User publisher = findUser(n.publisherId);
        Department dept = publisher == null ? null : departmentOf(publisher.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("title", n.title);
        m.put("time", n.at.format(DATE_TIME));
        m.put("isHasFile", n.files.isEmpty() ? "N" : "Y");
        m.put("isOur", me.userId.equals(n.publisherId) ? "1" : "0");
        m.put("islooked", n.lookedBy.contains(me.userId) ? "1" : "0");
        m.put("type", n.type);
        m.put("dept", dept == null ? "" : dept.name);
        m.put("publishPerson", publisher == null ? "" : publisher.userName);
        m.put("uid", me.userId);
        return m;
    }

    private Object announcementById(JsonObject b) {
        User me = me(b);
        String id = str(b, "id");
        Notice n = schoolNotices(me).stream().filter(x -> x.id.equals(id)).findFirst()
                .orElseThrow(() -> new Refusal("公告不存在"));
        n.lookedBy.add(me.userId);
        List<String> all = new ArrayList<>(), looked = new ArrayList<>(), notLooked = new ArrayList<>();
        for (User u : schoolUsers(me.schId)) {
            all.add(u.userName);
            (n.lookedBy.contains(u.userId) ? looked : notLooked).add(u.userName);
        }
        User publisher = findUser(n.publisherId);
        List<Map<String, Object>> files = new ArrayList<>();
        for (int i = 0; i < n.files.size(); i++) {
            String base = url() + "/files/notice-" + n.id + "-" + (i + 1);
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", n.id + "-" + (i + 1));
            f.put("fileName", n.files.get(i).fileName);
            f.put("name", n.files.get(i).fileName);
            f.put("url", base);
            f.put("downLoadPath", base);
            f.put("previewPath", base + ".html");
            files.add(f);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("title", n.title);
        m.put("name", publisher == null ? "" : publisher.userName);
        m.put("date", n.at.format(DATE_TIME));
        m.put("content", n.content);
        m.put("type", n.type);
        m.put("fileList", files);
        m.put("lookedPerson", String.join(",", looked));
        m.put("notLooked", String.join(",", notLooked));
        m.put("allReceivePerson", String.join(",", all));
        m.put("smsCount", "0");
        m.put("uid", me.userId);
        return m;
    }

    private Object insertAnnouncement(JsonObject b) {
        User me = me(b);
        if (!me.permissions.contains("message:announcements:addnotice")
                && !me.permissions.contains("message:announcements:addmessage")) throw new Refusal("没有发布权限");
        String title = str(b, "title"), type = str(b, "type");
        if (isBlank(title)) throw new Refusal("标题不能为空");
        if (!"0".equals(type) && !"1".equals(type)) throw new Refusal("请选择公告或通知");
        Notice n = new Notice();
        n.id = "n" + (nextId++);
        n.title = title.trim();
        n.content = firstNonBlank(str(b, "content"), "");
        n.type = type;
        n.publisherId = me.userId;
        n.at = LocalDateTime.now().withNano(0);
        n.seq = db.notices.size() + 1;
        n.lookedBy.add(me.userId);
        db.notices.add(n);
        return Map.of("id", n.id);
    }

    private List<Notice> schoolNotices(User me) {
        return db.notices.stream()
                .filter(n -> { User p = findUser(n.publisherId); return p != null && me.schId.equals(p.schId); })
                .sorted(Comparator.comparing((Notice n) -> n.at).thenComparing(n -> n.seq).reversed())
                .collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- /app/ attendance

    /** The grades that the school's students are in, in seed order. */
    private Object attendGrades(JsonObject b) {
        me(b);
        List<Grade> grades = new ArrayList<>();
        for (Grade g : db.attendance.grades) {
            if (db.attendance.students.stream().anyMatch(st -> g.id.equals(st.gradeId))) grades.add(g);
        }
        return Map.of("gradeList", grades);
    }

    private Object attendAbnormal(JsonObject b) {
        me(b);
        AttendDay day = attendDay(b);
        return counts(day, students(b));
    }

    private Object attendAbnormalDetail(JsonObject b) {
        me(b);
        AttendDay day = attendDay(b);
        Integer onlyType = integer(b, "abnormalType");
        String onlyPeriod = str(b, "period");
        List<Map<String, Object>> rows = new ArrayList<>();
        if (day == null) return rows;
        for (Student s : students(b)) {
            List<Map<String, Object>> cells = cells(day, s);
            for (int i = 0; i < cells.size(); i++) {
                int type = (Integer) cells.get(i).get("abnormalType");
                if (type == 0 || (onlyType != null && onlyType != type)) continue;
                if (!isBlank(onlyPeriod) && !onlyPeriod.equals(PERIODS[i / 2])) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", s.name);
                m.put("className", s.className);
                m.put("actualTime", cells.get(i).get("actualTime"));
                m.put("ruleTime", cells.get(i).get("ruleTime"));
                m.put("abnormalType", type);
                m.put("period", PERIODS[i / 2]);
                rows.add(m);
            }
        }
        return rows;
    }

    private Object attendClassDetail(JsonObject b) {
        me(b);
        AttendDay day = attendDay(b);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (day == null) return rows;
        for (Student s : students(b)) rows.add(person(day, s));
        return rows;
    }

    private Object attendStudentHistory(JsonObject b) {
        me(b);
        String sid = firstNonBlank(str(b, "studentId"), str(b, "id"));
        String name = str(b, "name");
        if (isBlank(sid) && isBlank(name)) throw new Refusal("请选择学生");
        Student s = db.attendance.students.stream()
                .filter(x -> (isBlank(sid) || sid.equals(x.id)) && (isBlank(name) || name.equals(x.name)))
                .findFirst().orElseThrow(() -> new Refusal("学生不存在"));
        LocalDate until = day(b, "date");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (AttendDay d : attendDaysNewestFirst()) {
            if (until != null && d.date.isAfter(until)) continue;
            Map<String, Object> m = person(d, s);
            m.put("date", d.date.format(DATE));
            rows.add(m);
        }
        return rows;
    }

    private Object attendHistory(JsonObject b) {
        me(b);
        LocalDate until = day(b, "date");
        List<Student> students = students(b);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (AttendDay d : attendDaysNewestFirst()) {
            if (until != null && d.date.isAfter(until)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", d.date.format(DATE));
            m.put("dataInfo", counts(d, students));
            rows.add(m);
        }
        return rows;
    }

    private Object attendPerClass(JsonObject b) {
        me(b);
        AttendDay day = attendDay(b);
        Map<String, List<Student>> byClass = new LinkedHashMap<>();
        for (Student s : students(b)) byClass.computeIfAbsent(s.className, k -> new ArrayList<>()).add(s);
        List<Map<String, Object>> rows = new ArrayList<>();
        byClass.forEach((cls, list) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", cls);
            m.put("dataInfo", counts(day, list));
            rows.add(m);
        });
        return rows;
    }

    /** The day asked for by "date", or the latest day when no date is given. */
    private AttendDay attendDay(JsonObject b) {
        LocalDate date = day(b, "date");
        List<AttendDay> days = attendDaysNewestFirst();
        if (date == null) return days.isEmpty() ? null : days.get(0);
        return days.stream().filter(d -> d.date.equals(date)).findFirst().orElse(null);
    }

    private List<AttendDay> attendDaysNewestFirst() {
        return db.attendance.days.stream().sorted(Comparator.comparing((AttendDay d) -> d.date).reversed())
                .collect(Collectors.toList());
    }

    /** Students narrowed by gradeId / classId ("0" or empty = all) and searchText (name or class). */
    private List<Student> students(JsonObject b) {
        String grade = str(b, "gradeId"), cls = str(b, "classId"), search = str(b, "searchText");
        return db.attendance.students.stream()
                .filter(s -> isBlank(grade) || "0".equals(grade) || grade.equals(s.gradeId))
                .filter(s -> isBlank(cls) || "0".equals(cls) || cls.equals(s.classId))
                .filter(s -> isBlank(search) || s.name.contains(search) || s.className.contains(search))
                .collect(Collectors.toList());
    }

    /** The 6 clock cells of a student on a day: {actualTime, ruleTime, abnormalType}. */
    private List<Map<String, Object>> cells(AttendDay day, Student s) {
        List<String> times = day.clocks.getOrDefault(s.id, List.of());
        List<Map<String, Object>> cells = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            String rule = db.attendance.rules.get(PERIODS[i / 2]).get(i % 2);
            String actual = i < times.size() && times.get(i) != null ? times.get(i) : "";
            boolean in = i % 2 == 0;
            int type = actual.isEmpty() ? 3 : in && actual.compareTo(rule) > 0 ? 1 : !in && actual.compareTo(rule) < 0 ? 2 : 0;
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("actualTime", actual);
            c.put("ruleTime", rule);
            c.put("abnormalType", type);
            cells.add(c);
        }
        return cells;
    }

    private Map<String, Object> person(AttendDay day, Student s) {
        List<Map<String, Object>> cells = cells(day, s);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", s.name);
        m.put("className", s.className);
        for (int p = 0; p < 3; p++) m.put(PERIODS[p] + "Info", cells.subList(p * 2, p * 2 + 2));
        return m;
    }

    /** AttendAbnormalInfo: per period, counts (as strings) of late, leave-early and no-clock cells. */
    private Map<String, Object> counts(AttendDay day, List<Student> students) {
        int[][] n = new int[3][4];
        if (day != null) {
            for (Student s : students) {
                List<Map<String, Object>> cells = cells(day, s);
                for (int i = 0; i < 6; i++) n[i / 2][(Integer) cells.get(i).get("abnormalType")]++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        for (int p = 0; p < 3; p++) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("lateCount", String.valueOf(n[p][1]));
            c.put("leaveEarlyCount", String.valueOf(n[p][2]));
            c.put("noClockCount", String.valueOf(n[p][3]));
            m.put(PERIODS[p] + "Info", c);
        }
        return m;
    }

    // ---------------------------------------------------------------- /cloudApp/ contacts

    private Object allPerson(JsonObject b) {
        User me = me(b);
        List<Map<String, Object>> data = new ArrayList<>();
        for (User u : schoolUsers(me.schId)) data.add(contact(u.userId, "emp"));
        return countAndData(data);
    }

    /** The {count, data} shape of the contact lists. */
    private static Object countAndData(List<Map<String, Object>> data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", data.size());
        m.put("data", data);
        return m;
    }

    /** The parents' quns the user is in, and their members (each once, the user left out). */
    private Object parentGroups(JsonObject b) {
        User me = me(b);
        List<Map<String, Object>> groupList = new ArrayList<>();
        Set<String> people = new LinkedHashSet<>();
        for (Qun q : quns(me.userId)) {
            if (!"parents".equals(q.kind)) continue;
            groupList.add(qunJson(q, me.userId));
            people.addAll(q.memberIds());
        }
        people.remove(me.userId);
        List<Map<String, Object>> all = new ArrayList<>();
        for (String id : people) all.add(contact(id, findUser(id) != null ? "emp" : "group"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("groupList", groupList);
        m.put("groupAllPerson", all);
        return m;
    }

    /** One entry per department of the user's school: {id, name, list: [ColleagueInfo]}. */
    private Object colleagueList(JsonObject b) {
        User me = me(b);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Department d : db.departments) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : d.members) {
                User u = findUser(id);
                if (u == null || !me.schId.equals(u.schId)) continue;
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", u.userId);
                c.put("name", u.userName);
                c.put("phone", u.phone);
                c.put("avatar", nz(u.avatar));
                list.add(c);
            }
            if (list.isEmpty()) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", d.id);
            m.put("name", d.name);
            m.put("list", list);
            data.add(m);
        }
        return countAndData(data);
    }

    private Object myQuns(JsonObject b) {
        User me = me(b);
        return quns(me.userId).stream().map(q -> qunJson(q, me.userId)).collect(Collectors.toList());
    }

    private Object qunGroups(JsonObject b) {
        me(b);
        String qunId = firstNonBlank(str(b, "groupId"), str(b, "id"));
        Qun q = db.quns.stream().filter(x -> x.id.equals(qunId)).findFirst().orElse(null);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (q == null) return rows;
        for (QunGroup g : q.groups) {
            List<Map<String, Object>> members = new ArrayList<>();
            for (String pid : g.members) {
                Map<String, Object> p = contact(pid, findUser(pid) != null ? "emp" : "group");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", g.id + "-" + pid);
                m.put("personId", pid);
                m.put("name", p.get("name"));
                m.put("pinyin", p.get("pinyin"));
                m.put("phone", p.get("phone"));
                m.put("avatar", p.get("avatar"));
                m.put("type", p.get("type"));
                members.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.id);
            m.put("name", g.name);
            m.put("groupId", q.id);
            m.put("count", String.valueOf(members.size()));
            m.put("listPerson", members);
            rows.add(m);
        }
        return rows;
    }

    private Object createConversation(JsonObject b) {
        User me = me(b);
        List<String> members = new ArrayList<>();
        for (String id : strings(b, "memberIds")) {
            if (isBlank(id)) continue;
            if (findPerson(id) == null) throw new Refusal("成员不存在：" + id);
            if (!id.equals(me.userId)) addOnce(members, id);
        }
        if (members.isEmpty()) throw new Refusal("请选择发送人员");
        List<String> all = new ArrayList<>();
        all.add(me.userId);
        all.addAll(members);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", "conv" + (nextId++));
        c.put("creator", me.userId);
        c.put("members", all);
        c.put("message", firstNonBlank(str(b, "message"), ""));
        c.put("groupIds", strings(b, "groupIds"));
        c.put("time", LocalDateTime.now().withNano(0).format(DATE_TIME));
        conversations.add(c);
        return Map.of("id", c.get("id"));
    }

    private Object userInfoByIds(JsonObject b) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : strings(b, "ids")) {
            if (findPerson(id) == null) continue;
            Map<String, Object> p = contact(id, null);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("name", p.get("name"));
            m.put("avatar", p.get("avatar"));
            rows.add(m);
        }
        return rows;
    }

    /** ContactMemberInfo of a staff user or a parent. */
    private Map<String, Object> contact(String id, String type) {
        User u = findUser(id);
        Parent p = u == null ? findParent(id) : null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("userId", id);
        m.put("name", u != null ? u.userName : p.name);
        m.put("pinyin", u != null ? u.pinyin : p.pinyin);
        m.put("phone", u != null ? u.phone : p.phone);
        m.put("avatar", nz(u != null ? u.avatar : p.avatar));
        if (u != null) m.put("email", u.userEmail);
        if (type != null) m.put("type", type);
        return m;
    }

    private Map<String, Object> qunJson(Qun q, String uid) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", q.id);
        m.put("name", q.name);
        m.put("groupNumber", q.groupNumber);
        m.put("state", uid.equals(q.owner) ? "0" : q.managers.contains(uid) ? "1" : "2");
        m.put("count", String.valueOf(q.memberIds().size()));
        m.put("head", "");
        return m;
    }

    private List<Qun> quns(String uid) {
        return db.quns.stream().filter(q -> q.memberIds().contains(uid)).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- GET /files/

    private static final Pattern FILE = Pattern.compile("(doc|notice)-([A-Za-z0-9]+)(?:-(\\d+))?(\\.html)?");

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Matcher m = FILE.matcher(name);
        if (!m.matches()) {
            send(ex, 404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String kind = m.group(1), id = m.group(2), index = m.group(3);
        boolean html = m.group(4) != null;
        String title;
        String body;
        List<FileEntry> files;
        if ("doc".equals(kind)) {
            Document d = db.documents.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
            if (d == null) { send(ex, 404, "text/plain", new byte[0]); return; }
            title = d.title;
            body = d.content;
            files = d.accessory;
        } else {
            Notice n = db.notices.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
            if (n == null) { send(ex, 404, "text/plain", new byte[0]); return; }
            title = n.title;
            body = "<p>" + escape(n.content) + "</p>";
            files = n.files;
        }
        if (index == null) {
            if (!html) { send(ex, 404, "text/plain", new byte[0]); return; }
            send(ex, 200, "text/html; charset=utf-8", page(title, body).getBytes(StandardCharsets.UTF_8));
            return;
        }
        int i = Integer.parseInt(index) - 1;
        if (i < 0 || i >= files.size()) { send(ex, 404, "text/plain", new byte[0]); return; }
        FileEntry f = files.get(i);
        if (html) {
            String text = f.text != null ? f.text : "（" + f.content().length + " 字节）";
            send(ex, 200, "text/html; charset=utf-8",
                    page(f.fileName, "<pre>" + escape(text) + "</pre>").getBytes(StandardCharsets.UTF_8));
        } else {
            ex.getResponseHeaders().set("Content-Disposition", "attachment; filename*=UTF-8''"
                    + java.net.URLEncoder.encode(f.fileName, StandardCharsets.UTF_8).replace("+", "%20"));
            send(ex, 200, "application/octet-stream", f.content());
        }
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h3>" + escape(title) + "</h3>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- lookups

    private User me(JsonObject b) {
        User u = findUser(str(b, "uid"));
        if (u == null) throw new Refusal("用户不存在或未登录");
        return u;
    }

    private User findUser(String id) {
        if (id == null) return null;
        return db.users.stream().filter(u -> id.equals(u.userId)).findFirst().orElse(null);
    }

    private Parent findParent(String id) {
        return db.parents.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    private Object findPerson(String id) {
        User u = findUser(id);
        return u != null ? u : findParent(id);
    }

    private Department findDepartment(String id) {
        return db.departments.stream().filter(d -> d.id.equals(id)).findFirst().orElse(null);
    }

    private Department departmentOf(String uid) {
        return db.departments.stream().filter(d -> d.members.contains(uid)).findFirst().orElse(null);
    }

    private List<User> schoolUsers(String schId) {
        return db.users.stream().filter(u -> schId.equals(u.schId)).collect(Collectors.toList());
    }

    private Document findDocument(String id) {
        return db.documents.stream().filter(d -> d.id.equals(id)).findFirst()
                .orElseThrow(() -> new Refusal("公文不存在"));
    }

    private static Receiver receiverOf(Document d, String uid) {
        return d.receivers.stream().filter(r -> r.uid.equals(uid)).findFirst().orElse(null);
    }

    /** Check records by time; records of the same second keep the order they were made in. */
    private static List<Check> checksOldestFirst(Document d) {
        List<Check> list = new ArrayList<>(d.checks);
        list.sort(Comparator.comparing((Check c) -> c.at));
        return list;
    }

    private static List<Document> newestFirst(List<Document> docs) {
        List<Document> list = new ArrayList<>(docs);
        list.sort(Comparator.comparing((Document d) -> d.createTime).thenComparing(d -> d.id).reversed());
        return list;
    }

    private Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("schId", u.schId);
        m.put("schName", db.school.schName);
        m.put("userName", u.userName);
        m.put("userEmail", u.userEmail);
        m.put("userAddress", u.userAddress);
        m.put("avatar", nz(u.avatar));
        m.put("phone", u.phone);
        m.put("login", u.login);
        return m;
    }

    // ---------------------------------------------------------------- body values

    /** A value as text: strings as they are, numbers by value (1 and 1.0 both give "1"). */
    static String str(JsonObject b, String key) {
        return text(b.get(key));
    }

    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                BigDecimal n = p.getAsBigDecimal().stripTrailingZeros();
                return n.scale() <= 0 ? n.toBigInteger().toString() : n.toPlainString();
            }
            return p.getAsString();
        }
        return e.toString();
    }

    static Integer integer(JsonObject b, String key) {
        String s = str(b, key);
        if (isBlank(s)) return null;
        try {
            return new BigDecimal(s.trim()).intValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw new Refusal(key + " 不是整数");
        }
    }

    /** A list of texts: a JSON array of values, or one value (comma-separated text allowed). */
    static List<String> strings(JsonObject b, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                String s = text(x);
                if (s != null) out.add(s);
            }
            return out;
        }
        for (String s : str(b, key).split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    static List<JsonObject> objects(JsonObject b, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = b.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        }
        return out;
    }

    /** A date given as yyyy-MM-dd or unpadded y-M-d (a time part is ignored); blank = none. */
    static LocalDate day(JsonObject b, String key) {
        String s = str(b, key);
        if (isBlank(s)) return null;
        String[] parts = s.trim().split("[ T]")[0].split("[-/]");
        try {
            if (parts.length != 3) throw new NumberFormatException();
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            throw new Refusal("日期格式错误：" + s);
        }
    }

    static boolean within(LocalDateTime t, LocalDate begin, LocalDate end) {
        LocalDate d = t.toLocalDate();
        return (begin == null || !d.isBefore(begin)) && (end == null || !d.isAfter(end));
    }

    /** Page pageNo (1-based, default 1) of pageSize (default 20) rows. */
    static <T> List<T> page(List<T> rows, JsonObject b) {
        Integer no = integer(b, "pageNo"), size = integer(b, "pageSize");
        int pageNo = no == null || no < 1 ? 1 : no;
        int pageSize = size == null || size < 1 ? 20 : size;
        long from = (long) (pageNo - 1) * pageSize;
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList((int) from, (int) Math.min(rows.size(), from + pageSize)));
    }

    static boolean isBlank(String s) { return s == null || s.trim().isEmpty(); }

    static String nz(String s) { return s == null ? "" : s; }

    static String firstNonBlank(String a, String b) { return isBlank(a) ? b : a; }

    static void addOnce(List<String> list, String s) { if (!list.contains(s)) list.add(s); }

    // ---------------------------------------------------------------- seed loading

    static Seed loadSeed(Path file) throws IOException {
        Seed seed = new Gson().fromJson(Files.readString(file, StandardCharsets.UTF_8), Seed.class);
        LocalDateTime now = LocalDateTime.now().withNano(0);
        LocalDate today = now.toLocalDate();
        int checkNo = 1;
        for (Document d : seed.documents) {
            d.createTime = at(now, d.daysAgo, d.time);
            for (Check c : d.checks) c.at = at(now, c.daysAgo, c.time);
            for (Receiver r : d.receivers) {
                if (r.checkId == null) r.checkId = "c" + d.id + "-" + (checkNo++);
                if (r.viewState == null) r.viewState = r.state == 1 ? "N" : "Y";
            }
        }
        for (int i = 0; i < seed.notices.size(); i++) {
            Notice n = seed.notices.get(i);
            n.at = at(now, n.daysAgo, n.time);
            n.seq = i + 1;
        }
        for (Wage w : seed.wages) {
            LocalDate month = today.minusMonths(w.monthsAgo).withDayOfMonth(1);
            w.at = month.atTime(10, 0).isAfter(now) ? now : month.atTime(10, 0);
            if (w.title == null) w.title = month.getYear() + "年" + month.getMonthValue() + "月工资单";
        }
        for (AttendDay d : seed.attendance.days) d.date = today.minusDays(d.daysAgo);
        return seed;
    }

    /** daysAgo days before today at the given time, but never later than now. */
    static LocalDateTime at(LocalDateTime now, int daysAgo, String time) {
        LocalDateTime t = now.toLocalDate().minusDays(daysAgo).atTime(time == null ? LocalTime.of(9, 0) : LocalTime.parse(time));
        return t.isAfter(now) ? now : t;
    }
}
