/*
 * Stands for the app's server (and the SMS gateway and operator billing behind it) for local runs
 * and tests. All state is kept in memory; the dictionary comes from the app's own assets/dic files.
 * SMS codes are printed on this server's output. Billing answers unpaid: nothing here makes a user
 * paid, and subscribing (user/premium status 1) is refused.
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StubServer {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final ZoneId MOSCOW = ZoneId.of("Europe/Moscow");
    private static final long CODE_TTL = 5 * 60 * 1000L;
    private static final long TOKEN_TTL = 24 * 60 * 60 * 1000L;
    private static final int KEY_VALID_SEC = 3600;
    private static final int USER_WORD_BASE = 100000000;
    private static final int TOP = 100;
    private static final Map<String, String> MEDIA = new HashMap<>();

    static {
        for (String key : new String[]{"image", "companion_image", "bg_image"}) MEDIA.put(key, "image");
        for (String key : new String[]{"sound", "sound_ru", "question_sound", "answer_sound"}) MEDIA.put(key, "sound");
        MEDIA.put("file", "video");
    }

    public static class User {
        public final int mId;
        public final String mMsisdn;
        public final long mCreatedAt;
        public long mUpdatedAt;
        public String mFullName;
        public String mEmail;
        public boolean mNotifications = true;
        public String mAvatar;
        public int mConn;
        public boolean mPremium;
        public boolean mTrial;

        User(int id, String msisdn, String fullName, int conn) {
            mId = id;
            mMsisdn = msisdn;
            mFullName = fullName;
            mConn = conn;
            mCreatedAt = mUpdatedAt = System.currentTimeMillis();
        }
    }

    private static class Token {
        int mUserId;
        long mExpiresAt;
    }

    private static class Card {
        int mId;
        int mUserId;
        int mWordId;
        boolean mUserWord;
        JsonNode mWord;
        boolean mLearned;
        long mUpdatedAt;
    }

    private static class Task {
        int mId;
        int mUserId;
        int mType;
        int mBlock;
        int mVideoId;
        boolean mCompleted;
        List<Integer> mCards = new ArrayList<>();
        String mUnlockAt;
        String mCompleteAt;
        int mRating;
        long mUpdatedAt;
    }

    private static class Result {
        int mUserId;
        int mType;
        int mId;
        int mResult;
        int mPoints;
        long mAt;
    }

    private static class Game {
        int mUserId;
        int mPoints;
        List<Integer> mWords = new ArrayList<>();
        long mAt;
    }

    private static class Entry {
        int mId;
        long mCreatedAt;
        boolean mFull;
        int mSize;
    }

    private static class ApiError extends RuntimeException {
        final int mStatus;
        final String mKey;

        ApiError(int status, String key, String text) {
            super(text);
            mStatus = status;
            mKey = key;
        }
    }

    private final Map<Integer, User> mUsers = new ConcurrentHashMap<>();
    private final Map<String, String[]> mSmsCodes = new HashMap<>();
    private final Map<String, Token> mTokens = new HashMap<>();
    private final Map<Integer, Map<String, Long>> mSignKeys = new HashMap<>();
    private final Map<Integer, JsonNode> mUserWords = new HashMap<>();
    private final Map<Integer, Integer> mUserWordOwners = new HashMap<>();
    private final Map<Integer, Card> mCards = new LinkedHashMap<>();
    private final Map<Integer, Task> mTasks = new LinkedHashMap<>();
    private final List<Result> mResults = new ArrayList<>();
    private final List<Game> mGames = new ArrayList<>();
    private final Map<Integer, Set<String>> mAchievements = new HashMap<>();
    private final Map<String, byte[]> mBlobs = new ConcurrentHashMap<>();
    private final Map<String, String> mBlobTypes = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> mSettings = new ArrayList<>();
    private final List<Map<String, Object>> mTexts = new ArrayList<>();
    private final SecureRandom mRandom = new SecureRandom();

    private final File mDicDir;
    private Map<String, byte[]> mContent = new TreeMap<>();
    private List<JsonNode> mWords = new ArrayList<>();
    private Entry mFull;
    private final List<Entry> mDiffs = new ArrayList<>();
    private int mLastUser;
    private int mLastWord = USER_WORD_BASE;
    private int mLastCard;
    private int mLastTask;
    private int mLastEntry;

    private HttpServer mServer;
    private ExecutorService mExecutor;
    private String mRoot;

    private StubServer(File dicDir) {
        mDicDir = dicDir;
        mSettings.add(map("key", "payments_allowed", "body", "1"));
        mSettings.add(map("key", "max_payment", "body", "0"));
        mSettings.add(map("key", "tnb_days", "body", "0"));
        mTexts.add(map("key", "PaymentRules", "body", "Payments are not taken on this server: subscribing is refused."));
    }

    /**
     * Starts on 127.0.0.1; port 0 picks a free port.
     */
    public static StubServer start(int port, File dicDir) throws IOException {
        StubServer server = new StubServer(dicDir);
        server.mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.mRoot = "http://127.0.0.1:" + server.mServer.getAddress().getPort() + "/";
        server.rescan();
        server.mServer.createContext("/api/", server::handleApi);
        server.mServer.createContext("/files/", server::handleFile);
        server.mExecutor = Executors.newCachedThreadPool();
        server.mServer.setExecutor(server.mExecutor);
        server.mServer.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, new File("src/main/assets/dic"));
        System.out.println("listening on " + server.getBaseUrl());
    }

    public String getBaseUrl() {
        return mRoot + "api/";
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    public User findUser(String msisdn) {
        for (User user : mUsers.values()) {
            if (user.mMsisdn.equals(msisdn)) return user;
        }
        return null;
    }

    /**
     * The SMS code last sent to this number and not used yet, or null.
     */
    public synchronized String getSmsCode(String msisdn) {
        String[] code = mSmsCodes.get(msisdn);
        return code != null ? code[0] : null;
    }

    // ---------------------------------------------------------------------------------- dispatch

    private void handleApi(HttpExchange ex) throws IOException {
        Map<String, String> headers = new HashMap<>();
        int status = 200;
        Object body;
        try {
            synchronized (this) {
                body = route(ex, ex.getRequestURI().getPath().substring("/api/".length()), headers);
            }
        } catch (ApiError e) {
            status = e.mStatus;
            body = error(e.mStatus, e.mKey, e.getMessage());
        } catch (IOException | RuntimeException e) {
            status = e instanceof IOException ? 400 : 500;
            body = error(status, "server.error", String.valueOf(e));
        }
        byte[] bytes = JSON.writeValueAsBytes(body);
        for (Map.Entry<String, String> h : headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        send(ex, status, "application/json; charset=UTF-8", bytes);
    }

    private Object route(HttpExchange ex, String path, Map<String, String> headers) throws IOException {
        Map<String, List<String>> q = params(ex.getRequestURI().getRawQuery());
        String method = ex.getRequestMethod();
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, List<String>> form = type.startsWith("application/x-www-form-urlencoded")
                ? params(new String(raw, StandardCharsets.UTF_8)) : Collections.emptyMap();
        JsonNode json = type.startsWith("application/json") ? JSON.readTree(raw) : JSON.createObjectNode();

        switch (method + " " + path) {
            case "GET auth/msisdnCode":
                return msisdnCode(one(q, "msisdn"));
            case "POST auth/loginMsisdn":
                return login(one(form, "msisdn"), one(form, "code"), one(q, "fullname"), toInt(one(q, "conn"), 0));
            case "GET auth/test":
                return refresh(ex, headers);
            case "GET user/get":
                return userGet(requireUser(ex), toInt(one(q, "id"), -1));
            case "POST user/profile":
                return userProfile(requireUser(ex), json);
            case "POST user/premium":
                return premium(requireUser(ex), toInt(one(form, "status"), -1));
            case "POST user/avatar":
                return avatar(requireUser(ex), type, raw);
            case "GET user/cleanupMsisdn":
                return cleanup(requireUser(ex), one(q, "msisdn"));
            case "GET user/cleanup":
                User self = requireUser(ex);
                return cleanup(self, self.mMsisdn);
            case "GET db/full":
                rescan();
                return map("status", "success", "data", entryJson(mFull));
            case "GET db/diff":
                rescan();
                return dbDiff(one(q, "from"));
            case "GET card/get":
                return cardGet(requireUser(ex));
            case "POST card/create":
                return cardCreate(requireUser(ex), json);
            case "POST card/edit":
                return cardEdit(requireUser(ex), json);
            case "GET task/get":
                return taskGet(requireUser(ex));
            case "POST task/create":
                return taskSave(requireUser(ex), json, true);
            case "POST task/edit":
                return taskSave(requireUser(ex), json, false);
            case "GET rating/key":
                return signKey(requireUser(ex));
            case "POST rating/lesson":
                return postLesson(requireUser(ex), json);
            case "GET rating/lesson":
                return ok(taskResult(requireUser(ex).mId, toInt(one(q, "type"), 0), toInt(one(q, "id"), 0)));
            case "GET rating/lessonBulk":
                return lessonBulk(requireUser(ex), toInt(one(q, "type"), 0), one(q, "ids"));
            case "GET rating/progress":
                return progress(requireUser(ex), q.getOrDefault("task_types[]", Collections.emptyList()));
            case "GET rating/points":
                return ok(ratingList(dayPoints(one(q, "date")), optionalUser(ex), null, 0));
            case "POST rating/points_msisdn":
                return ok(ratingList(dayPoints(one(form, "date")), optionalUser(ex), msisdns(form), 0));
            case "GET rating/babylon":
                return ok(ratingList(babylonBest(), optionalUser(ex), null, toInt(one(q, "offset"), 0)));
            case "POST rating/babylon_msisdn":
                return ok(ratingList(babylonBest(), optionalUser(ex), msisdns(form), 0));
            case "POST rating/babylon":
                return postBabylon(requireUser(ex), json);
            case "GET achievement/get":
                return achievements(requireUser(ex));
            case "POST achievement/create":
                return addAchievement(requireUser(ex), one(form, "key"));
            case "GET app/params":
                return map("status", "success", "settings", mSettings, "texts", mTexts);
            case "GET translate/text":
                return translate(optionalUser(ex), one(q, "source"), one(q, "text"));
            default:
                throw new ApiError(404, "not_found", "No such method: " + method + " " + path);
        }
    }

    private void handleFile(HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath().substring("/files/".length());
        String kind = path.contains("/") ? path.substring(0, path.indexOf('/')) : "";
        byte[] bytes = mBlobs.get(path);
        String type = mBlobTypes.get(path);
        if (bytes == null) {
            String name = kind.equals("image") ? "image.png" : kind.equals("sound") ? "tone.wav" : kind.equals("video") ? "video.mp4" : null;
            bytes = name != null ? placeholder(name) : null;
            type = kind.equals("image") ? "image/png" : kind.equals("sound") ? "audio/wav" : "video/mp4";
        }
        if (bytes == null) {
            send(ex, 404, "application/json; charset=UTF-8", JSON.writeValueAsBytes(error(404, "not_found", "No such file")));
            return;
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d*-\\d*") && !range.equals("bytes=-")) {
            String[] r = range.substring(6).split("-", -1);
            int from = r[0].isEmpty() ? Math.max(0, bytes.length - Integer.parseInt(r[1])) : Integer.parseInt(r[0]);
            int to = r[0].isEmpty() || r[1].isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Integer.parseInt(r[1]));
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                send(ex, 416, type, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            send(ex, 206, type, Arrays.copyOfRange(bytes, from, to + 1));
            return;
        }
        send(ex, 200, type, bytes);
    }

    private static byte[] placeholder(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/server/files/" + name)) {
            if (in != null) return in.readAllBytes();
        }
        return Files.readAllBytes(new File("stubs/server/files/" + name).toPath());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    // ---------------------------------------------------------------------------------- auth and user

    private Object msisdnCode(String msisdn) {
        if (msisdn == null || !msisdn.matches("\\d{7,15}")) {
            throw new ApiError(422, "auth.wrong_msisdn", "Wrong phone number");
        }
        String code = String.format("%04d", mRandom.nextInt(10000));
        mSmsCodes.put(msisdn, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL)});
        System.out.println("SMS code for +" + msisdn + ": " + code);
        return map("status", "success");
    }

    private Object login(String msisdn, String code, String fullName, int conn) {
        String[] sent = msisdn != null ? mSmsCodes.get(msisdn) : null;
        if (sent != null && Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            mSmsCodes.remove(msisdn);
            throw new ApiError(422, "auth.expired_sms_code", "The SMS code has expired");
        }
        if (sent == null || !sent[0].equals(code)) {
            throw new ApiError(422, "auth.wrong_sms_code", "Wrong SMS code");
        }
        mSmsCodes.remove(msisdn);
        User user = findUser(msisdn);
        boolean exists = user != null;
        if (!exists) {
            user = new User(++mLastUser, msisdn, fullName != null ? fullName : "", conn);
            mUsers.put(user.mId, user);
        }
        Map<String, Object> res = map("status", "success", "token", newToken(user.mId), "is_exists", exists ? 1 : 0);
        res.putAll(userJson(user));
        return res;
    }

    private Object refresh(HttpExchange ex, Map<String, String> headers) {
        Token token = mTokens.get(bearer(ex));
        if (token == null || !mUsers.containsKey(token.mUserId)) {
            throw new ApiError(401, "auth.unauthorized", "Unknown token");
        }
        headers.put("Authorization", "Bearer " + newToken(token.mUserId));
        return map("status", "success", "id", String.valueOf(token.mUserId));
    }

    private String newToken(int userId) {
        Token token = new Token();
        token.mUserId = userId;
        token.mExpiresAt = System.currentTimeMillis() + TOKEN_TTL;
        String value = randomHex(16);
        mTokens.put(value, token);
        return value;
    }

    private static String bearer(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    private User requireUser(HttpExchange ex) {
        Token token = mTokens.get(bearer(ex));
        User user = token != null && token.mExpiresAt > System.currentTimeMillis() ? mUsers.get(token.mUserId) : null;
        if (user == null) throw new ApiError(401, "auth.unauthorized", "Unauthorized");
        return user;
    }

    private User optionalUser(HttpExchange ex) {
        return ex.getRequestHeaders().getFirst("Authorization") == null ? null : requireUser(ex);
    }

    private Object userGet(User user, int id) {
        if (id != user.mId) throw new ApiError(403, "user.forbidden", "Not your profile");
        return ok(userJson(user));
    }

    private Object userProfile(User user, JsonNode body) {
        if (body.hasNonNull("fullname")) user.mFullName = body.get("fullname").asText();
        user.mEmail = body.hasNonNull("email") ? body.get("email").asText() : null;
        user.mNotifications = body.path("notifications").asBoolean(user.mNotifications);
        user.mUpdatedAt = System.currentTimeMillis();
        return ok(userJson(user));
    }

    private Object premium(User user, int status) {
        if (status == 1) {
            throw new ApiError(402, "billing.refused", "Subscription refused: payments are not available");
        }
        if (status != 0) throw new ApiError(422, "premium.wrong_status", "status must be 0 or 1");
        user.mPremium = false;
        user.mUpdatedAt = System.currentTimeMillis();
        return ok(userJson(user));
    }

    private Object avatar(User user, String type, byte[] raw) {
        int b = type.indexOf("boundary=");
        if (b < 0) throw new ApiError(422, "user.no_file", "multipart body expected");
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).contains("name=\"file\"")) continue;
            String head = part.substring(0, end).toLowerCase();
            String data = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String path = "avatar/" + user.mId + "-" + System.currentTimeMillis() + ".jpg";
            mBlobs.put(path, data.getBytes(StandardCharsets.ISO_8859_1));
            int ct = head.indexOf("content-type:");
            String partType = ct >= 0 ? head.substring(ct + 13).split("\r\n")[0].trim() : "*";
            mBlobTypes.put(path, partType.contains("*") ? "image/jpeg" : partType);
            user.mAvatar = mRoot + "files/" + path;
            user.mUpdatedAt = System.currentTimeMillis();
            return ok(userJson(user));
        }
        throw new ApiError(422, "user.no_file", "No file part");
    }

    private Object cleanup(User user, String msisdn) {
        if (!user.mMsisdn.equals(msisdn)) throw new ApiError(403, "user.forbidden", "Not your number");
        int id = user.mId;
        mUsers.remove(id);
        mTokens.values().removeIf(t -> t.mUserId == id);
        mSignKeys.remove(id);
        mCards.values().removeIf(c -> c.mUserId == id);
        mTasks.values().removeIf(t -> t.mUserId == id);
        mUserWordOwners.values().removeIf(owner -> owner == id);
        mUserWords.keySet().retainAll(mUserWordOwners.keySet());
        mResults.removeIf(r -> r.mUserId == id);
        mGames.removeIf(g -> g.mUserId == id);
        mAchievements.remove(id);
        return map("status", "success");
    }

    private Map<String, Object> userJson(User user) {
        Map<String, Object> profile = map("fullname", user.mFullName, "email", user.mEmail,
                "notifications", user.mNotifications, "avatar", user.mAvatar, "premium", user.mPremium);
        return map("id", user.mId, "msisdn", user.mMsisdn, "created_at", date(user.mCreatedAt),
                "updated_at", date(user.mUpdatedAt), "conn", user.mConn, "is_tnb", user.mTrial ? 1 : 0, "profile", profile);
    }

    // ---------------------------------------------------------------------------------- dictionary

    /**
     * Re-reads the dic files; files that changed since the last read become a diff entry, and the
     * full snapshot is rebuilt.
     */
    private synchronized void rescan() throws IOException {
        Map<String, byte[]> files = new TreeMap<>();
        List<JsonNode> words = new ArrayList<>();
        File[] list = mDicDir.listFiles((dir, name) -> name.endsWith(".json"));
        for (File file : list != null ? list : new File[0]) {
            JsonNode node;
            try {
                node = JSON.readTree(file);
            } catch (IOException e) {
                throw new ApiError(500, "db.bad_file", file.getName() + ": " + e.getMessage());
            }
            rewriteMedia(node, "");
            files.put(file.getName(), JSON.writeValueAsBytes(node));
            if (file.getName().equals("dic.json")) node.path("data").forEach(words::add);
        }
        Map<String, byte[]> changed = new TreeMap<>();
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            if (!Arrays.equals(file.getValue(), mContent.get(file.getKey()))) changed.put(file.getKey(), file.getValue());
        }
        if (mFull != null && changed.isEmpty()) return;
        if (mFull != null) mDiffs.add(newEntry(changed, false));
        mFull = newEntry(files, true);
        mContent = files;
        mWords = words;
    }

    /**
     * Points every media key at this server's placeholder of its kind, named after the record's
     * id (e.g. files/sound/dic_id5-sound_ru.wav), whatever the file held.
     */
    private void rewriteMedia(JsonNode node, String owner) {
        if (node.isArray()) node.forEach(child -> rewriteMedia(child, owner));
        if (!node.isObject()) return;
        String self = owner;
        for (Iterator<Map.Entry<String, JsonNode>> it = node.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> field = it.next();
            if (field.getKey().endsWith("id") && field.getValue().isInt()) {
                self = field.getKey() + field.getValue().asInt();
                break;
            }
        }
        for (Iterator<Map.Entry<String, JsonNode>> it = node.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> field = it.next();
            String kind = MEDIA.get(field.getKey());
            if (kind != null && !field.getValue().isContainerNode()) {
                String ext = kind.equals("image") ? ".png" : kind.equals("sound") ? ".wav" : ".mp4";
                field.setValue(JSON.getNodeFactory().textNode(mRoot + "files/" + kind + "/" + self + "-" + field.getKey() + ext));
            } else {
                rewriteMedia(field.getValue(), self);
            }
        }
    }

    private Entry newEntry(Map<String, byte[]> files, boolean full) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(file.getKey()));
                zip.write(file.getValue());
                zip.closeEntry();
            }
        }
        Entry entry = new Entry();
        entry.mId = ++mLastEntry;
        // Rounded up to the next second: the app skips entries not newer than its last update.
        entry.mCreatedAt = (System.currentTimeMillis() / 1000 + 1) * 1000;
        entry.mFull = full;
        entry.mSize = bytes.size();
        mBlobs.put("db/" + entry.mId + ".zip", bytes.toByteArray());
        mBlobTypes.put("db/" + entry.mId + ".zip", "application/zip");
        return entry;
    }

    private Map<String, Object> entryJson(Entry entry) {
        return map("id", entry.mId, "created_at", date(entry.mCreatedAt), "isFull", entry.mFull ? 1 : 0,
                "fileSize", entry.mSize, "url", mRoot + "files/db/" + entry.mId + ".zip");
    }

    private Object dbDiff(String from) {
        long since;
        try {
            since = LocalDateTime.parse(from, DATE).atZone(ZONE).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            throw new ApiError(422, "db.wrong_date", "from must be yyyy-MM-dd HH:mm:ss");
        }
        List<Object> list = new ArrayList<>();
        for (Entry entry : mDiffs) {
            if (entry.mCreatedAt > since) list.add(entryJson(entry));
        }
        return ok(list);
    }

    private Object translate(User user, String source, String text) {
        String key = "ru".equals(source) ? "word_ru" : "word_en";
        String query = text == null ? "" : text.trim().toLowerCase();
        List<JsonNode> all = new ArrayList<>(mWords);
        if (user != null) {
            for (Map.Entry<Integer, JsonNode> w : mUserWords.entrySet()) {
                if (mUserWordOwners.get(w.getKey()) == user.mId) all.add(w.getValue());
            }
        }
        List<List<JsonNode>> ranks = Arrays.asList(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        for (JsonNode word : query.isEmpty() ? Collections.<JsonNode>emptyList() : all) {
            String value = word.path(key).asText("").toLowerCase();
            int rank = value.equals(query) ? 0 : value.startsWith(query) ? 1 : value.contains(query) ? 2 : -1;
            if (rank >= 0) ranks.get(rank).add(word);
        }
        List<JsonNode> found = new ArrayList<>();
        ranks.forEach(found::addAll);
        return ok(found.subList(0, Math.min(20, found.size())));
    }

    private JsonNode dicWord(int id) {
        for (JsonNode word : mWords) {
            if (word.path("dic_id").asInt() == id) return word;
        }
        return null;
    }

    // ---------------------------------------------------------------------------------- cards and tasks

    private Object cardGet(User user) {
        List<Object> list = new ArrayList<>();
        for (Card card : mCards.values()) {
            if (card.mUserId == user.mId) list.add(cardJson(card));
        }
        return ok(list);
    }

    private Object cardCreate(User user, JsonNode body) {
        Card card = new Card();
        if (body.hasNonNull("dic_id")) {
            card.mWordId = body.get("dic_id").asInt();
            card.mWord = dicWord(card.mWordId);
            if (card.mWord == null) throw new ApiError(422, "card.unknown_word", "No word " + card.mWordId);
        } else if (body.hasNonNull("word_en") && body.hasNonNull("word_ru")) {
            card.mWordId = ++mLastWord;
            ObjectNode word = JSON.createObjectNode();
            word.put("dic_id", card.mWordId).put("theme_id", 0).put("word_en", body.get("word_en").asText())
                    .put("word_ru", body.get("word_ru").asText()).put("answers", body.get("word_ru").asText())
                    .put("is_hidden", false);
            card.mWord = word;
            card.mUserWord = true;
            mUserWords.put(card.mWordId, word);
            mUserWordOwners.put(card.mWordId, user.mId);
        } else {
            throw new ApiError(422, "card.no_word", "dic_id or word_en and word_ru expected");
        }
        card.mId = ++mLastCard;
        card.mUserId = user.mId;
        card.mUpdatedAt = System.currentTimeMillis();
        mCards.put(card.mId, card);
        return ok(cardJson(card));
    }

    private Object cardEdit(User user, JsonNode body) {
        Card card = mCards.get(body.path("id").asInt());
        if (card == null || card.mUserId != user.mId) throw new ApiError(404, "card.not_found", "No such card");
        card.mLearned = body.path("is_learned").asBoolean();
        card.mUpdatedAt = System.currentTimeMillis();
        return ok(cardJson(card));
    }

    private Map<String, Object> cardJson(Card card) {
        JsonNode word = card.mUserWord ? card.mWord : dicWord(card.mWordId);
        return map("id", card.mId, "is_learned", card.mLearned, "updated_at", date(card.mUpdatedAt),
                card.mUserWord ? "userDic" : "dic", map("data", word != null ? word : card.mWord));
    }

    private Object taskGet(User user) {
        List<Object> list = new ArrayList<>();
        for (Task task : mTasks.values()) {
            if (task.mUserId == user.mId) list.add(taskJson(task));
        }
        return ok(list);
    }

    private Object taskSave(User user, JsonNode body, boolean create) {
        Task task;
        if (create) {
            task = new Task();
            task.mId = ++mLastTask;
            task.mUserId = user.mId;
            task.mVideoId = body.path("video_id").asInt();
            mTasks.put(task.mId, task);
        } else {
            task = mTasks.get(body.path("task_id").asInt());
            if (task == null || task.mUserId != user.mId) throw new ApiError(404, "task.not_found", "No such task");
            task.mRating = body.path("rating").asInt(task.mRating);
        }
        task.mType = body.path("type").asInt(task.mType);
        task.mBlock = body.path("block").asInt(task.mBlock);
        task.mCompleted = body.has("is_completed") ? body.get("is_completed").asBoolean() : task.mCompleted;
        task.mUnlockAt = body.hasNonNull("unlock_at") ? body.get("unlock_at").asText() : create ? null : task.mUnlockAt;
        task.mCompleteAt = body.hasNonNull("complete_at") ? body.get("complete_at").asText() : create ? null : task.mCompleteAt;
        if (body.path("cards").isArray()) {
            task.mCards = new ArrayList<>();
            body.get("cards").forEach(c -> task.mCards.add(c.asInt()));
        }
        task.mUpdatedAt = System.currentTimeMillis();
        return ok(taskJson(task));
    }

    private Map<String, Object> taskJson(Task task) {
        Map<String, Object> json = map("task_id", task.mId, "type", task.mType, "block", task.mBlock,
                "is_completed", task.mCompleted, "cards", task.mCards, "updated_at", date(task.mUpdatedAt),
                "rating", task.mRating, "video_id", task.mVideoId);
        if (task.mUnlockAt != null) json.put("unlock_at", task.mUnlockAt);
        if (task.mCompleteAt != null) json.put("complete_at", task.mCompleteAt);
        return json;
    }

    // ---------------------------------------------------------------------------------- ratings

    private Object signKey(User user) {
        long now = System.currentTimeMillis();
        Map<String, Long> keys = mSignKeys.computeIfAbsent(user.mId, id -> new HashMap<>());
        keys.values().removeIf(until -> until < now);
        String key = randomHex(8);
        keys.put(key, now + KEY_VALID_SEC * 1000L);
        return ok(map("key", key, "valid_sec", KEY_VALID_SEC));
    }

    private void checkHash(User user, String signed, String hash) {
        Map<String, Long> keys = mSignKeys.getOrDefault(user.mId, Collections.emptyMap());
        for (Map.Entry<String, Long> key : keys.entrySet()) {
            if (key.getValue() >= System.currentTimeMillis() && md5(user.mId + signed + key.getKey()).equals(hash)) return;
        }
        throw new ApiError(403, "rating.wrong_hash", "Wrong hash or stale key");
    }

    private Object postLesson(User user, JsonNode body) {
        Result result = new Result();
        result.mUserId = user.mId;
        result.mType = body.path("type").asInt();
        result.mId = body.path("id").asInt();
        result.mResult = body.path("result").asInt();
        result.mPoints = body.path("points").asInt();
        result.mAt = System.currentTimeMillis();
        checkHash(user, "" + result.mPoints + result.mType, body.path("hash").asText());
        boolean byId = result.mType == 6 || result.mType == 7;
        Map<Integer, Integer> best = new HashMap<>();
        for (Result r : mResults) {
            if (r.mUserId != user.mId && r.mType == result.mType && (!byId || r.mId == result.mId)) {
                best.merge(r.mUserId, r.mResult, Math::max);
            }
        }
        mResults.add(result);
        return ok(map("percent", percentBelow(best.values(), result.mResult)));
    }

    private static int percentBelow(Iterable<? extends Number> others, double mine) {
        int all = 0;
        int below = 0;
        for (Number other : others) {
            all++;
            if (other.doubleValue() < mine) below++;
        }
        return all == 0 ? 0 : below * 100 / all;
    }

    private Map<String, Object> taskResult(int userId, int type, int id) {
        int max = 0;
        long last = 0;
        for (Result r : mResults) {
            if (r.mUserId == userId && r.mType == type && r.mId == id) {
                max = Math.max(max, r.mResult);
                last = Math.max(last, r.mAt);
            }
        }
        int dayMax = 0;
        for (Result r : mResults) {
            if (r.mUserId == userId && r.mType == type && r.mId == id && day(r.mAt, ZONE).equals(day(last, ZONE))) {
                dayMax = Math.max(dayMax, r.mResult);
            }
        }
        Map<String, Object> json = map("maxResult", max, "maxDayResult", dayMax);
        if (last > 0) json.put("lastDate", date(last));
        return json;
    }

    private Object lessonBulk(User user, int type, String ids) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String id : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
            int value = toInt(id.trim(), -1);
            Map<String, Object> result = taskResult(user.mId, type, value);
            if (result.containsKey("lastDate")) data.put(String.valueOf(value), result);
        }
        return ok(data);
    }

    private Object progress(User user, List<String> types) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String type : types) {
            int t = toInt(type, -1);
            Map<Integer, int[]> sums = new HashMap<>();
            for (Result r : mResults) {
                if (r.mType != t) continue;
                int[] sum = sums.computeIfAbsent(r.mUserId, id -> new int[2]);
                sum[0] += r.mResult;
                sum[1]++;
            }
            int[] mine = sums.remove(user.mId);
            if (mine == null) continue;
            List<Double> others = new ArrayList<>();
            sums.values().forEach(s -> others.add((double) s[0] / s[1]));
            data.put(String.valueOf(t), percentBelow(others, (double) mine[0] / mine[1]));
        }
        return ok(data);
    }

    /**
     * Points of each user on a Moscow day: all lesson points plus the best Babylon game of the day.
     */
    private Map<Integer, Integer> dayPoints(String date) {
        Map<Integer, Integer> points = new HashMap<>();
        Map<Integer, Integer> babylon = new HashMap<>();
        for (Result r : mResults) {
            if (day(r.mAt, MOSCOW).equals(date)) points.merge(r.mUserId, r.mPoints, Integer::sum);
        }
        for (Game g : mGames) {
            if (day(g.mAt, MOSCOW).equals(date)) babylon.merge(g.mUserId, g.mPoints, Math::max);
        }
        babylon.forEach((id, best) -> points.merge(id, best, Integer::sum));
        return points;
    }

    private Map<Integer, Integer> babylonBest() {
        Map<Integer, Integer> best = new HashMap<>();
        for (Game g : mGames) best.merge(g.mUserId, g.mPoints, Math::max);
        return best;
    }

    private Map<String, Object> ratingList(Map<Integer, Integer> points, User caller, Set<String> msisdns, int offset) {
        List<Map.Entry<Integer, Integer>> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> p : points.entrySet()) {
            User user = mUsers.get(p.getKey());
            boolean self = caller != null && caller.mId == p.getKey();
            if (user != null && (msisdns == null || self || msisdns.contains(user.mMsisdn))) list.add(p);
        }
        list.sort((a, b) -> a.getValue().equals(b.getValue()) ? a.getKey() - b.getKey() : b.getValue() - a.getValue());
        Map<String, Object> rating = new LinkedHashMap<>();
        int myPoints = 0;
        int myPosition = 0;
        for (int i = 0; i < list.size(); i++) {
            User user = mUsers.get(list.get(i).getKey());
            if (i >= offset && i < offset + TOP) {
                String name = user.mFullName == null || user.mFullName.isEmpty()
                        ? "+" + user.mMsisdn.replaceAll(".(?=.{2})", "*") : user.mFullName;
                rating.put(String.valueOf(i + 1), map("user", name, "points", list.get(i).getValue(),
                        "msisdn", user.mMsisdn, "pay_status", 0));
            }
            if (caller != null && caller.mId == user.mId) {
                myPoints = list.get(i).getValue();
                myPosition = i + 1;
            }
        }
        return map("rating", rating, "my_points", myPoints, "my_position", myPosition);
    }

    private static Set<String> msisdns(Map<String, List<String>> form) {
        Set<String> set = new HashSet<>();
        String list = one(form, "msisdns");
        if (list != null) {
            for (String m : list.split(",")) set.add(m.replaceAll("\\D", ""));
        }
        return set;
    }

    private Object postBabylon(User user, JsonNode body) {
        Game game = new Game();
        game.mUserId = user.mId;
        game.mPoints = body.path("points").asInt();
        body.path("words").forEach(w -> game.mWords.add(w.asInt()));
        game.mAt = System.currentTimeMillis();
        checkHash(user, "" + game.mPoints, body.path("hash").asText());
        mGames.add(game);
        return ok(ratingList(babylonBest(), user, null, 0));
    }

    private Object achievements(User user) {
        List<Object> list = new ArrayList<>();
        for (String key : mAchievements.getOrDefault(user.mId, Collections.emptySet())) list.add(map("key", key));
        return ok(list);
    }

    private Object addAchievement(User user, String key) {
        if (key == null || key.isEmpty()) throw new ApiError(422, "achievement.no_key", "key expected");
        mAchievements.computeIfAbsent(user.mId, id -> new TreeSet<>()).add(key);
        return map("status", "success");
    }

    // ---------------------------------------------------------------------------------- helpers

    private static Map<String, Object> ok(Object data) {
        return map("status", "success", "data", data);
    }

    private static Map<String, Object> error(int status, String key, String text) {
        return map("status_code", status, "text", text, "key", key);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private static String date(long millis) {
        return DATE.format(Instant.ofEpochMilli(millis).atZone(ZONE));
    }

    private static String day(long millis, ZoneId zone) {
        return LocalDate.from(Instant.ofEpochMilli(millis).atZone(zone)).toString();
    }

    private static Map<String, List<String>> params(String raw) {
        Map<String, List<String>> params = new HashMap<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            params.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private static String one(Map<String, List<String>> params, String key) {
        List<String> values = params.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static int toInt(String value, int def) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        mRandom.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
