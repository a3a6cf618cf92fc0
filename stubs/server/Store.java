// Replacement for the app's server (not to be had): its state, seeded from data.json and kept in memory, so
// that what one call stores the next call returns.
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Seed data (books, genres, rankings, topics, users, ...) plus what the app's calls store. */
@SuppressWarnings("unchecked")
public final class Store {
    public final Map<String, Object> data;
    public final List<Map<String, Object>> books;
    final Map<Integer, Map<String, Object>> bookById = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> chapterById = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Account> accounts = new HashMap<>();
    public final List<Map<String, Object>> comments = new ArrayList<>();
    final Map<String, String> emailCodes = new HashMap<>();
    final Map<String, String> phoneCodes = new HashMap<>();
    final long tokenTtl;
    private final SecureRandom random = new SecureRandom();
    int nextId = 900000;

    Store(Map<String, Object> data) {
        this.data = data;
        this.books = list("books");
        for (Map<String, Object> b : books) {
            int id = i(b, "id");
            bookById.put(id, b);
            int seq = 1;
            for (Map<String, Object> c : (List<Map<String, Object>>) b.get("chapters")) {
                c.put("book_id", id);
                c.put("sequence", seq++);
                chapterById.put(i(c, "id"), c);
            }
        }
        for (Map<String, Object> u : list("users")) {
            User user = new User();
            user.id = i(u, "id");
            user.email = (String) u.get("email");
            user.mobile = s(u, "mobile");
            user.password = (String) u.get("password");
            user.nick = (String) u.get("nick");
            user.coins = i(u, "coins");
            user.premium = i(u, "premium");
            user.vipLevel = i(u, "vip_level");
            user.regTime = l(u, "reg_time");
            users.put(user.id, user);
        }
        for (Map<String, Object> c : list("comments")) {
            Map<String, Object> copy = new LinkedHashMap<>(c);
            copy.putIfAbsent("type", 1);
            copy.putIfAbsent("parent_id", 0);
            copy.putIfAbsent("chapter_id", 0);
            copy.putIfAbsent("paragraph", 0);
            copy.put("voters", new LinkedHashSet<Integer>());
            comments.add(copy);
        }
        Map<String, Object> app = (Map<String, Object>) data.get("app");
        tokenTtl = app != null && app.get("token_ttl_seconds") != null ? l(app, "token_ttl_seconds") : 2592000L;
    }

    public List<Map<String, Object>> list(String key) {
        Object v = data.get(key);
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }

    public User user(int id) {
        return users.get(id);
    }

    public User userByEmail(String email) {
        if (email == null || email.trim().isEmpty()) return null;
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    public User userByMobile(String mobile) {
        if (mobile == null || mobile.trim().isEmpty()) return null;
        for (User u : users.values()) if (u.mobile.equals(mobile.trim())) return u;
        return null;
    }

    /** Issues a sign-in token for the user, valid for token_ttl_seconds. */
    public String issueToken(User u) {
        byte[] b = new byte[18];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        Token t = new Token();
        t.userId = u.id;
        t.expiresAt = now() + tokenTtl;
        tokens.put(s.toString(), t);
        return s.toString();
    }

    /** Ends a token's life at once (for a test of the expired-token answer). */
    public void expireToken(String token) {
        Token t = tokens.get(token);
        if (t != null) t.expiresAt = now() - 1;
    }

    /** Ends the life of every token of the user at once (for a test of the expired-sign-in answer). */
    public void expireTokensOf(int userId) {
        for (Token t : tokens.values()) if (t.userId == userId) t.expiresAt = now() - 1;
    }

    /** The code last sent to the email by user.send_email (a test reads it here instead of a mailbox). */
    public String emailCode(String email) {
        return emailCodes.get(email.trim().toLowerCase());
    }

    /** The code last sent to the phone by user.send_sms (a test reads it here instead of a phone). */
    public String phoneCode(String mobile) {
        return phoneCodes.get(mobile.trim());
    }

    public Account account(String key) {
        return accounts.computeIfAbsent(key, k -> new Account());
    }

    int newId() {
        return ++nextId;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static int i(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v instanceof Number ? ((Number) v).intValue() : v == null ? 0 : (int) Double.parseDouble(v.toString());
    }

    static long l(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v instanceof Number ? ((Number) v).longValue() : v == null ? 0 : (long) Double.parseDouble(v.toString());
    }

    static double d(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    static String s(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? "" : v.toString();
    }

    public static final class User {
        public int id;
        public String email;
        public String mobile = "";
        public String password;
        public String nick;
        public String avatar = "";
        public int coins;
        public int premium;
        public int vipLevel;
        public long regTime;
    }

    static final class Token {
        int userId;
        long expiresAt;
    }

    /** What one user (or one signed-out device) has stored. */
    public static final class Account {
        /** Shelf entries by tid: a book id, or a folder's tid. */
        public final Map<String, Map<String, Object>> shelf = new LinkedHashMap<>();
        public final Map<Integer, Map<String, Object>> history = new LinkedHashMap<>();
        public final Map<Integer, Set<Integer>> bought = new HashMap<>();
        public final List<Map<String, Object>> costs = new ArrayList<>();
        public final List<Map<String, Object>> feedback = new ArrayList<>();
        public final List<Map<String, Object>> orders = new ArrayList<>();
        public final List<Map<String, Object>> rewards = new ArrayList<>();
        /** Premium (bonus coins) granted by check-in, tasks and coupons. */
        public final List<Map<String, Object>> premiums = new ArrayList<>();
        public final List<String> checkIns = new ArrayList<>();
        /** The lucky draw's prize (premium) by day. */
        public final Map<String, Integer> lotteryDraws = new LinkedHashMap<>();
        public final Set<Integer> tasksDone = new LinkedHashSet<>();
        public final Set<Integer> usedCoupons = new LinkedHashSet<>();
        public final Set<Integer> readMessages = new LinkedHashSet<>();
        public final Set<Integer> deletedMessages = new LinkedHashSet<>();
        public final Set<Integer> dislikedBooks = new LinkedHashSet<>();
        public final Set<Integer> remindBooks = new LinkedHashSet<>();
        public Map<String, Object> preferences;
        public int readingSeconds;
        public boolean shelfPulled;
    }
}
