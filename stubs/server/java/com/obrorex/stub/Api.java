/*
 * Answers the app's API calls in memory: each method name maps to a handler that reads the call
 * context and returns the object sent back, and the static block fills that map once when the
 * class loads. Most list calls share one path: filter a table with where, order newest first,
 * shape each row with an F, then page. Likes, follows, joins and book collections are id sets
 * fetched by prefixed keys such as "like:" plus an id, so counts and flags are read back from
 * those sets. Comments sit in one table and point at their parent through "on", so a reply is
 * simply a comment whose "on" is another comment's id.
 */
package com.obrorex.stub;

import static com.obrorex.stub.StubServer.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Part of the stand-in server (see {@link StubServer}): one small handler per APIService method,
 * answering in the JSON shape of the bean the app reads. Row ids are unique over all tables, so
 * likes and comments are keyed by the id of what they belong to.
 */
final class Api {
    /**
     * A handler receives the call context and gives the result to return; HANDLERS stores one per
     * method name.
     */
    interface H { Object run(C c); }

    /**
     * Shapes one stored row into the form a list returns, given the call context; map and list
     * apply it to every row.
     */
    interface F { R f(R row, C c); }

    /**
     * Filled only through on() during static initialisation; a second on() with the same name
     * replaces the first, so the order of registration decides which handler wins.
     */
    static final Map<String, H> HANDLERS = new HashMap<>();
    /** The methods the app calls without a token. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("phone", "register", "getCode", "helpMessage", "wxCode",
            "leadList", "qiniuToken", "getBanners", "collocationClassify", "themeColor", "getTypeOfCommunity", "qamajorList",
            "videoType", "roundPlay", "majorList", "speakType", "matchList", "bookType"));
    /**
     * Shared message for calls that need payment, used both by the fail paths and by the refuse
     * paths.
     */
    static final String NO_COINS = "美币不足，请充值";
    /**
     * Indexed by a member's level. friends clamps levels above 2 to 2; joinCommunity adds members
     * at level 2, and setArticle lets only levels 0 and 1 publish.
     */
    static final String[] LEVELS = {"社长", "嘉宾", "成员"};
    /** Comments (c), their lists (p) and likes (g: set to "option", toggled without it): method, kind, id field. */
    static final String GENERIC = "forumAddComment c forumId,forumCircleList p forumId,forumgiveGood g targetId,"
            + "replyOfDiscuss c discussId,listReplyOfDiscuss p discussId,discussGiveGood g discussId,replyCommentOfDiscuss c drId,"
            + "listDiscussReplyComment p drId,discussReplyGiveGood g drId,discussReplyCommentGiveGood g drrId,"
            + "articleAddComment c articleId,articleCircleList p articleId,articleGiveGood g targetId,addCommentOfArticle c articleId,"
            + "addCommentOfAnswer c answerId,getCommentListOfAnswer p answerId,addCommentGood g commentId,videoReply c videoId,"
            + "videoGiveGood g videoId,videoReplyGiveGood g replyId,planGiveGood g planId,"
            + "addCommentXiaoJiang c sId,addCommentJiangDan c billId,exhibitionComment c exhibitionId,"
            + "exhibitionCommentList p exhibitionId,exhibitionCommentGiveGood g commentId,exhibitionSubreview c commentId,"
            + "exhibitionSubreviewList p commentId,exhibitionSubreviewGiveGood g id,opusComment c opusId,opusCommentList p opusId,"
            + "opusCommentGiveGood g id,opusSubreview c commentId,opusSubreviewList p commentId,opusSubreviewGiveGood g id,"
            + "bookCommnet c bookId,bookCommentList p bookId,bookCommentGiveGood g commentId,bookSubreview c commentId,"
            + "bookSubreviewList p commentId,bookSubreviewGiveGood g id,chapterCommnet c bcId,chapterCommentList p bcId,"
            + "chapterCommentGiveGood g caId,chapterSubreview c commentId,chapterSubreviewList p commentId,chapterSubreviewGiveGood g csId";

    /**
     * Registers a handler, silently overwriting any earlier handler with that name.
     */
    static void on(String name, H h) { HANDLERS.put(name, h); }

    static {
        // Each comma-separated spec has three space-separated words: method name, kind letter and
        // id field. For example, "videoReply c videoId" registers videoReply as a comment on the
        // id from c.q.l("videoId").
        for (String spec : GENERIC.split(",")) {
            // Each pass gets its own array s, which the lambdas capture, so every handler keeps
            // its own id field.
            String[] s = spec.split(" ");
            // Any kind letter other than c or p registers a like handler. List handlers page the
            // direct comments on the id, each shaped by cm.
            on(s[0], s[1].equals("c") ? c -> comment(c, c.q.l(s[2]))
                    : s[1].equals("p") ? c -> page(map(comments(c.q.l(s[2])), Api::cm, c), c)
                    : c -> like(c, c.q.l(s[2])));
        }
        // Registered after the generic handlers, so a name repeated below would replace its
        // generic entry.
        accounts();
        colour();
        talk();
        community();
        experts();
        media();
        library();
    }

    // ---- shared pieces ----

    static List<R> map(List<R> rows, F f, C c) { return rows.stream().map(r -> f.f(r, c)).collect(Collectors.toList()); }

    /** A page of the table's rows that pass p, newest first, each shaped by f. */
    static R list(String table, Predicate<R> p, F f, C c) { return page(map(newest(where(table, p)), f, c), c); }

    /**
     * An absent or blank keyword matches every row. Otherwise the trimmed keyword must occur in
     * the field's string form, so " red " matches a title containing "red".
     */
    static boolean has(R row, String field, C c) {
        String k = c.q.s("keyword");
        return k == null || k.trim().isEmpty() || String.valueOf(row.s(field)).contains(k.trim());
    }

    /**
     * Gives an empty row for an unknown id, so callers always get a non-null row to read from.
     */
    static R user(long uid) {
        R u = find("users", "uId", uid);
        return u != null ? u : new R();
    }

    /** Adds the author's public fields to o. */
    static R who(R o, long uid) {
        // Sends the nickname under both nickname and nickName. The user's title goes under uTitle,
        // so it does not take the place of a title field on o.
        R u = user(uid);
        return o.with("uId", uid, "nickname", u.s("nickname"), "nickName", u.s("nickname"), "headImg", u.s("headImg"),
                "profile", u.s("profile"), "uTitle", u.s("title"), "identity", u.i("identity"));
    }

    /** The start of the time range a list filter's type picks: 0 all, 1 the last week, 2 month, 3 three months. */
    static long since(C c) {
        // The type is clamped to 0..3 before indexing, so -1 means all time and 9 means three
        // months. Type 2 gives now minus 30 × 86,400,000 ms.
        int days = new int[]{0, 7, 30, 90}[Math.min(Math.max(c.q.i("type"), 0), 3)];
        // The L suffix keeps the product in long arithmetic; 90 days is 7,776,000,000 ms, which
        // would overflow an int.
        return days == 0 ? 0 : System.currentTimeMillis() - days * 86400000L;
    }

    /**
     * Replaces the numeric time with fmt's form. Callers that also use careate run this first,
     * because careate removes createTime.
     */
    static R strTime(R o) { return o.with("createTime", fmt(o.l("createTime"))); }

    /** Lists of plans, videos, discussions and bought answers send the creation time under the key careateTime. */
    static R careate(R o) {
        // Moves the value rather than copying it, so the row ends with careateTime only.
        o.put("careateTime", o.remove("createTime"));
        return o;
    }

    /**
     * The cast makes the boxed argument a Long, matching the Set<Long> elements; Long.equals is
     * false for any other boxed type.
     */
    static boolean liked(long id, C c) { return set("like:" + id).contains((long) c.uid()); }

    /**
     * The count of distinct user ids in the target's like set.
     */
    static int likes(long id) { return set("like:" + id).size(); }

    /**
     * Serves every like method listed in GENERIC. Each target has one like set, whatever table it
     * is in.
     */
    static boolean like(C c, long id) {
        Set<Long> s = set("like:" + id);
        // With an option the like is set to that value, so repeating the call changes nothing.
        // Without it the call flips the caller's current state.
        boolean on = c.q.containsKey("option") ? c.q.b("option") : !s.contains((long) c.uid());
        if (on) s.add((long) c.uid()); else s.remove((long) c.uid());
        // Always true, so the result does not tell whether the like was set or cleared.
        return true;
    }

    /**
     * Reads the caller's own follow set, so this answers whether the caller follows uid, not
     * whether uid follows the caller.
     */
    static boolean follows(C c, long uid) { return set("follow:" + c.uid()).contains(uid); }

    /**
     * Serves every comment method in GENERIC, including replies to comments, since on may itself
     * be a comment id.
     */
    static boolean comment(C c, long on) {
        // Takes the image from img, or from sourceUrl when no img is sent. content is required
        // through need; on is stored as given.
        String img = c.q.s("img") != null ? c.q.s("img") : c.q.s("sourceUrl");
        add("comments", "id", new R().with("on", on, "uId", c.uid(), "content", need(c.q.s("content")), "img", img));
        return true;
    }

    /**
     * Direct children only. Deeper replies come from calling this again with a comment's id, as cm
     * does for one level.
     */
    static List<R> comments(long on) { return newest(where("comments", m -> m.l("on") == on)); }

    /** A comment in the union of the comment beans' shapes, with its replies. */
    static R cm(R m, C c) {
        long id = m.l("id");
        // Loads one level of replies; replies to those replies are not included in SecondComment.
        List<R> subs = comments(id);
        // Worked out once and sent under both spellings the comment beans use.
        boolean good = liked(id, c), follow = follows(c, m.l("uId"));
        // Several keys repeat one value (commentId, circleId, chatId; goodNum, goodNumber;
        // replyNum, total), so each bean finds its field. readNum is fixed at 0. In every reply,
        // qid and qname name the parent comment's author.
        return who(m.copy(), m.l("uId")).with("commentId", id, "circleId", id, "chatId", id, "uid", m.l("uId"),
                "title", user(m.l("uId")).s("title"), "sourceUrl", m.s("img"), "subTime", fmt(m.l("createTime")),
                "careateTime", fmt(m.l("createTime")), "isGiveGood", good, "alreadyGiveGood", good, "goodNum", likes(id),
                "goodNumber", likes(id), "replyNum", subs.size(), "total", subs.size(), "readNum", 0, "follow", follow,
                "isFollow", follow, "SecondComment", map(subs, (s, x) -> new R().with("uid", s.l("uId"),
                        "nickname", user(s.l("uId")).s("nickname"), "chatId", s.l("id"), "commentId", id, "qid", m.l("uId"),
                        "qname", user(m.l("uId")).s("nickname"), "content", s.s("content")), c));
    }

    // ---- accounts and profile ----

    static String checkCode(C c) {
        // A missing vcode fails, and so does a phone with no issued code, since equals gives false
        // for a null argument.
        String p = need(c.q.s("phone")), v = c.q.s("vcode");
        if (v == null || !v.equals(CODES.get(p))) throw fail("验证码错误");
        // The code is single-use: it is removed only after a match, so a wrong guess leaves it in
        // place and a replayed code fails.
        CODES.remove(p);
        return p;
    }

    /**
     * key and value tie the account to either a phone or an openid. The default nickname is
     * numbered from seq + 1; cost and identity start at 0.
     */
    static R newUser(String key, String value, String nickname, String headImg) {
        return add("users", "uId", new R().with(key, value, "nickname", nickname != null ? nickname : "用户" + (seq + 1),
                "headImg", headImg != null ? headImg : FILES_URL + "avatar.png", "title", "", "profile", "", "cost", 0, "identity", 0));
    }

    static void accounts() {
        on("getCode", c -> {
            // A four-digit code: nextInt(9000) gives 0..8999, so the code is 1000..9999.
            String code = String.valueOf(1000 + RND.nextInt(9000));
            // Replaces any earlier code for this phone. The code is also returned, so the app gets
            // it without an SMS.
            CODES.put(need(c.q.s("phone")), code);
            return code;
        });
        on("register", c -> {
            // The code is checked and used up before the duplicate-phone check, so a refused
            // register still consumes it.
            String p = checkCode(c);
            if (first("users", u -> p.equals(u.s("phone"))) != null) throw fail("该手机号已注册");
            return login(newUser("phone", p, null, null));
        });
        on("phone", c -> {
            String p = checkCode(c);
            // Logs in only existing users; an unknown phone fails after its code is already spent.
            R u = first("users", x -> p.equals(x.s("phone")));
            if (u == null) throw fail("该手机号未注册");
            return login(u);
        });
        on("wxCode", c -> {
            String o = need(c.q.s("openid"));
            R u = first("users", x -> o.equals(x.s("openid")));
            // Find or create: an unknown openid makes a new user with the supplied nickname and
            // headImg, and newUser fills defaults for any left null.
            return login(u != null ? u : newUser("openid", o, c.q.s("nickname"), c.q.s("headImg")));
        });
        on("qiniuToken", c -> upToken());
        on("isVip", C::paid);
        on("leadList", c -> t("leads"));
        on("helpMessage", c -> {
            // Only the first help row with the requested type is used, and only its content is
            // returned.
            R h = first("helps", x -> x.i("type") == c.q.i("type"));
            if (h == null) throw fail("暂无内容");
            return pick(h, "content");
        });
        on("basicInfo", c -> {
            // Fans are found by scanning every follow set for the caller's id, so the work grows
            // with the number of users who follow anyone.
            long fans = SETS.entrySet().stream().filter(e -> e.getKey().startsWith("follow:") && e.getValue().contains((long) c.uid())).count();
            // concernNum is the size of the caller's own follow set. meibi is always 0.
            return who(new R(), c.uid()).with("id", c.uid(), "qrCode", FILES_URL + "qrcode.png", "concernNum", set("follow:" + c.uid()).size(),
                    "answerNum", count("answers", a -> a.i("uId") == c.uid()), "fansNumber", fans, "meibi", 0, "title", c.u.s("title"));
        });
        on("showEditInfo", c -> pick(c.u, "headImg", "nickname", "title", "cost", "profile"));
        on("editInfo", c -> {
            // Copies only these five keys, and only when non-null, so this call cannot clear a
            // field.
            for (String k : new String[]{"nickname", "headImg", "title", "profile", "cost"}) if (c.q.get(k) != null) c.u.put(k, c.q.get(k));
            return true;
        });
        // Turns add's result into a boolean by comparing it with null.
        on("feedback", c -> add("feedback", "id", new R().with("uId", c.uid(), "content", need(c.q.s("content")))) != null);
        // 3 while an application with state 0 is pending; otherwise 1 if the caller has at least
        // three answers, else 2.
        on("applyAbility", c -> first("applications", a -> a.i("uId") == c.uid() && a.i("state") == 0) != null ? 3
                : count("answers", a -> a.i("uId") == c.uid()) >= 3 ? 1 : 2);
        on("applySeniority", c -> {
            // Allows one pending application per user. name is required, and the stored row is a
            // copy of the whole request with uId and state added.
            if (first("applications", a -> a.i("uId") == c.uid() && a.i("state") == 0) != null) throw refuse("正在审核中");
            need(c.q.s("name"));
            add("applications", "id", c.q.copy().with("uId", c.uid(), "state", 0));
            return true;
        });
    }

    // ---- colours: plans, models, chromatograms, inspirations ----

    static R plan(R p, C c) {
        // goodNum and isGiveGood both come from the like set keyed by the plan's id.
        return who(p.copy(), p.l("uId")).with("goodNum", likes(p.l("id")), "isGiveGood", liked(p.l("id"), c));
    }

    static void colour() {
        on("getBanners", c -> where("banners", b -> b.i("type") == c.q.i("type")));
        on("collocationClassify", c -> where("classify", k -> k.i("model") == c.q.i("model")));
        on("themeColor", c -> where("themeColors", k -> k.i("type") == c.q.i("type")));
        // A fixed page size of 10 chosen by pageNum, unlike the lists that go through page.
        on("colorLump", c -> slice(t("colorLumps"), c.q.i("pageNum"), 10));
        // Models are matched on their cmt field against the request's type parameter.
        on("model", c -> page(where("models", m -> m.i("cmt") == c.q.i("type")), c));
        on("listAfflatusImg", c -> page(t("afflatusImgs"), c));
        on("newestPlan", c -> list("plans", p -> true, (p, x) -> careate(plan(p, x)), c));
        on("listPlan", c -> list("plans", p -> p.i("cmt") == c.q.i("cmt"), (p, x) -> careate(plan(p, x)), c));
        on("searchListPlan", c -> list("plans", p -> p.i("type") == c.q.i("type") && has(p, "title", c), (p, x) -> careate(plan(p, x)), c));
        // strTime runs before careate, so the moved time is already formatted.
        on("myCollocation", c -> list("plans", p -> p.i("uId") == c.uid(), (p, x) -> careate(strTime(plan(p, x))), c));
        // Increments lookNum on the stored plan before shaping it, so each view counts.
        on("planDetail", c -> plan(bump(get("plans", "id", c.q.l("planId")), "lookNum"), c));
        on("savePlan", c -> {
            // Each id in cIds is tried against all three saved tables, and only rows the caller
            // owns are collected. explain falls back to the row's name when it has none.
            List<Object> img = new ArrayList<>(), explain = new ArrayList<>();
            for (Object id : c.q.list("cIds"))
                for (String table : new String[]{"chromatograms", "savedModels", "afflatus"}) {
                    R s = find(table, "id", ((Number) id).longValue());
                    if (s != null && s.i("uId") == c.uid()) { img.add(s.s("url")); explain.add(s.s("explain") != null ? s.s("explain") : s.s("name")); }
                }
            // Refuses the call when no owned item was found, so unknown or foreign ids cannot
            // create an empty plan.
            if (img.isEmpty()) throw refuse("请选择要保存的内容");
            // The stored type is one above the request's, so request type 0 saves type 1.
            // searchListPlan compares stored types directly. New plans are free (chargeType 0).
            add("plans", "id", new R().with("uId", c.uid(), "type", c.q.i("type") + 1, "cmt", c.q.i("cmt"), "title", need(c.q.s("title")),
                    "img", img, "explain", explain, "lookNum", 0, "chargeType", 0, "state", 1));
            return true;
        });
        // Each row gives method suffix, table and the request field del reads its id from. The
        // first row registers saveChromatogram, editChromatogram, delChromatogram and
        // listChromatogram on chromatograms, and delChromatogram reads cId.
        String[][] saved = {{"Chromatogram", "chromatograms", "cId"}, {"Model", "savedModels", "cId"}, {"Afflatus", "afflatus", "id"}};
        for (String[] s : saved) {
            // name and url are required; explain may be null.
            on("save" + s[0], c -> add(s[1], "id", new R().with("uId", c.uid(), "cmt", c.q.i("cmt"), "name", need(c.q.s("name")),
                    "url", need(c.q.s("url")), "explain", c.q.s("explain"))) != null);
            on("edit" + s[0], c -> {
                // own refuses rows owned by anyone else before any field changes.
                R r = own(s[1], "id", c.q.l("id"), c);
                for (String k : new String[]{"name", "url", "explain"}) if (c.q.get(k) != null) r.put(k, c.q.get(k));
                return true;
            });
            on("del" + s[0], c -> t(s[1]).remove(own(s[1], "id", c.q.l(s[2]), c)));
            // The identity shaper returns rows as stored, filtered to the caller and the requested
            // cmt.
            on("list" + s[0], c -> list(s[1], r -> r.i("uId") == c.uid() && r.i("cmt") == c.q.i("cmt"), (r, x) -> r, c));
        }
        // Returns a list, empty when the id is not a saved model of the caller. name and explain
        // are sent again as title and content.
        on("getModel", c -> map(where("savedModels", m -> m.l("id") == c.q.l("cId") && m.i("uId") == c.uid()),
                (m, x) -> who(m.copy(), m.l("uId")).with("title", m.s("name"), "content", m.s("explain")), c));
    }

    static R own(String table, String key, long id, C c) {
        R r = get(table, key, id);
        // Compares the stored owner with the caller; the mismatch refuses, so a non-owner cannot
        // edit or delete.
        if (r.i("uId") != c.uid()) throw refuse("无权操作");
        return r;
    }

    // ---- forum, friend discussions, peek articles ----

    static R forum(R f, C c) {
        // forumId is both the row key and the key of the forum's likes and comments. replyNumber
        // counts only direct comments.
        long id = f.l("forumId");
        return who(f.copy(), f.l("uId")).with("replyNumber", comments(id).size(), "goodNum", likes(id),
                "isFollow", follows(c, f.l("uId")), "createTime", fmt(f.l("createTime")));
    }

    static R discuss(R d, C c) {
        // replyNum counts direct comments on the discussion's id.
        return who(d.copy(), d.l("uId")).with("replyNum", comments(d.l("id")).size(), "follow", follows(c, d.l("uId")));
    }

    /**
     * A charged article (chargeType not 0) is hidden unless the caller wrote it or paid() is true.
     */
    static boolean locked(R a, C c) { return a.i("chargeType") != 0 && a.i("uId") != c.uid() && !c.paid(); }

    static R art(R a, C c) {
        long id = a.l("articleId");
        R o = who(a.copy(), a.l("uId")).with("aTitle", a.s("title"), "goodNum", likes(id), "alreadyGiveGood", liked(id, c),
                "total", comments(id).size());
        // Locked articles keep their metadata but send empty content and images.
        return locked(a, c) ? o.with("content", "", "images", "") : o;
    }

    static void buy(C c, int classify, long target) {
        // classify 1 marks an answer and 2 an article; buyList and hear read the values back that
        // way.
        add("bought", "id", new R().with("uId", c.uid(), "classify", classify, "target", target));
    }

    static void talk() {
        on("forumList", c -> list("forums", f -> true, Api::forum, c));
        on("forumInfo", c -> forum(bump(get("forums", "forumId", c.q.l("forumId")), "readNumber"), c));
        on("releaseFornum", c -> add("forums", "forumId", new R().with("uId", c.uid(), "title", need(c.q.s("title")),
                "content", c.q.s("content"), "images", c.q.s("images"), "readNumber", 0)) != null);
        // Only the caller's own forum posts created at or after since's start.
        on("mainPost", c -> list("forums", f -> f.i("uId") == c.uid() && f.l("createTime") >= since(c), Api::forum, c));
        // Picks the caller's comments whose parent is a forum and shows each as that forum with
        // the comment's content, so a forum appears once per such comment.
        on("replyPost", c -> page(map(newest(where("comments", m -> m.i("uId") == c.uid() && m.l("createTime") >= since(c)
                && find("forums", "forumId", m.l("on")) != null)),
                (m, x) -> forum(find("forums", "forumId", m.l("on")), x).with("content", m.s("content")), c), c));
        on("goodList", c -> {
            // Reads forumId when the request carries that key, otherwise articleId. Nicknames are
            // joined with the "、" separator.
            Set<Long> s = set("like:" + (c.q.containsKey("forumId") ? c.q.l("forumId") : c.q.l("articleId")));
            return new R().with("number", s.size(), "goodername", s.stream().map(u -> user(u).s("nickname")).collect(Collectors.joining("、")));
        });
        on("listDiscuss", c -> list("discuss", d -> has(d, "title", c), (d, x) -> careate(discuss(d, x)), c));
        // Same query and shaping as listDiscuss.
        on("searchDiscussListPlan", c -> list("discuss", d -> has(d, "title", c), (d, x) -> careate(discuss(d, x)), c));
        on("saveDiscuss", c -> add("discuss", "id", new R().with("uId", c.uid(), "title", need(c.q.s("title")),
                "content", c.q.s("content"), "img", c.q.s("img"), "readNum", 0)) != null);
        on("discussDetail", c -> discuss(bump(get("discuss", "id", c.q.l("discussId")), "readNum"), c));
        on("discussGoodInfo", c -> {
            Set<Long> s = set("like:" + c.q.l("discussId"));
            // top10 holds the first ten nicknames in the set's iteration order; it is not ordered
            // by time.
            return new R().with("isGiveGood", s.contains((long) c.uid()), "total", s.size(),
                    "top10", s.stream().limit(10).map(u -> user(u).s("nickname")).collect(Collectors.toList()));
        });
        on("articleList", c -> list("articles", a -> a.i("articleType") == c.q.i("articleType"), Api::art, c));
        on("peekArticle", c -> {
            R a = get("articles", "articleId", c.q.l("articleId"));
            // A locked read fails before anything is recorded.
            if (locked(a, c)) throw fail(NO_COINS);
            // Records a purchase on every read of a charged article by a non-author, so repeated
            // reads add rows to bought and raise stealNum.
            if (a.i("chargeType") != 0 && a.i("uId") != c.uid()) buy(c, 2, a.l("articleId"));
            return art(bump(a, "lookNum"), c);
        });
        // title and content are required. New articles start unofficial, with power and stage 0.
        on("publishArticle", c -> add("articles", "articleId", new R().with("uId", c.uid(), "title", need(c.q.s("title")),
                "content", need(c.q.s("content")), "articleType", c.q.i("articleType"), "chargeType", c.q.i("chargeType"),
                "images", c.q.s("images"), "lookNum", 0, "isOfficial", false, "power", 0, "stage", 0)) != null);
        on("editArticle", c -> {
            R a = own("articles", "articleId", c.q.l("articleId"), c);
            // title and content must both be sent. images changes only when the request carries
            // that key.
            a.with("title", need(c.q.s("title")), "content", need(c.q.s("content")));
            if (c.q.containsKey("images")) a.put("images", c.q.s("images"));
            return true;
        });
        on("delArticle", c -> t("articles").remove(own("articles", "articleId", c.q.l("articleId"), c)));
        // Only the owner can fetch their article's editable fields.
        on("myarticleInfo", c -> pick(own("articles", "articleId", c.q.l("articleId"), c), "articleId", "content", "title"));
        on("myArticleList", c -> list("articles", a -> a.i("uId") == c.uid() && a.i("articleType") == c.q.i("articleType"),
                (a, x) -> strTime(art(a, x)), c));
        on("buyList", c -> {
            // Worked out once for the whole list rather than once per row.
            long since = since(c);
            return list("bought", b -> b.i("uId") == c.uid() && b.i("classify") == c.q.i("classify") && b.l("createTime") >= since, (b, x) -> {
                // classify 1 targets an answer and reads its question. Any other classify targets
                // an article, which also stands in as q.
                boolean question = b.i("classify") == 1;
                R a = question ? get("answers", "answerId", b.l("target")) : get("articles", "articleId", b.l("target"));
                R q = question ? get("questions", "questionId", a.l("questionId")) : a;
                // careateTime is sent as the raw number. stealNum counts every purchase of the
                // same target, by any user.
                return who(new R(), q.l("uId")).with("id", b.l("id"), "type", b.i("classify"), "careateTime", b.l("createTime"),
                        "questionId", q.l("questionId"), "articleId", a.l("articleId"), "content", question ? q.s("content") : a.s("title"),
                        "state", q.i("typeState"), "readNum", q.l("lookNum"), "replyNum", question ? count("answers", y -> y.l("questionId") == q.l("questionId"))
                                : comments(a.l("articleId")).size(), "stealNum", count("bought", y -> y.l("target") == b.l("target")));
            }, c);
        });
    }

    // ---- communities ----

    static R member(R m, C c) {
        // A linear scan of the members list; null means the caller is not a member.
        for (Object o : m.list("members")) if (((R) o).i("uId") == c.uid()) return (R) o;
        return null;
    }

    static R comm(R m, C c) {
        // state is 1 for members and -1 for everyone else. participantNum is taken from the
        // members list before that list is removed from the output.
        R o = who(m.copy(), m.l("uId")).with("participantNum", m.list("members").size(), "state", member(m, c) != null ? 1 : -1,
                "isRead", false, "updatetime", fmt(m.l("createTime")));
        o.remove("members");
        return o;
    }

    /** Paid communities show their content to members only. */
    static void open(long cId, C c) {
        R m = get("communities", "cId", cId);
        // Communities with enterCost of 0 or less are open to all; paid ones need membership.
        // Content handlers call this before listing.
        if (m.i("enterCost") > 0 && member(m, c) == null) throw fail("请先加入社区");
    }

    static R questionOf(R answer) { return get("questions", "questionId", answer.l("questionId")); }

    static R cart(R a, C c) {
        // commentNum counts comments on the article's id; bTime and subTime carry the same
        // formatted time.
        return who(a.copy(), a.l("uId")).with("bTime", fmt(a.l("createTime")), "subTime", fmt(a.l("createTime")),
                "commentNum", comments(a.l("articleId")).size());
    }

    static R cans(R a, C c) {
        // An answer's title is its question's title.
        return who(a.copy(), a.l("uId")).with("title", questionOf(a).s("title"), "bTime", fmt(a.l("createTime")));
    }

    static R cq(R q, C c) {
        // answerNum counts the answers to this question, whoever wrote them.
        return who(q.copy(), q.l("uId")).with("bTime", fmt(q.l("createTime")),
                "answerNum", count("answers", a -> a.l("questionId") == q.l("questionId")));
    }

    static R friends(C c, int max) {
        List<R> l = new ArrayList<>();
        for (Object o : get("communities", "cId", c.q.l("cId")).list("members")) {
            R mb = (R) o;
            // Members past max are skipped, but the loop still walks the whole list. levelName
            // clamps the level, so level 4 reads LEVELS[2].
            if (l.size() < max) l.add(who(new R(), mb.l("uId")).with("level", mb.i("level"), "levelName", LEVELS[Math.min(mb.i("level"), 2)],
                    "title", user(mb.l("uId")).s("title")));
        }
        // Wrapped under list; both callers take get("list") back out.
        return new R().with("list", l);
    }

    static void community() {
        on("getTypeOfCommunity", c -> t("communityTypes"));
        on("getCommunityList", c -> list("communities", m -> m.i("type") == c.q.i("type"), Api::comm, c));
        on("hotCommunity", c -> {
            List<R> l = map(t("communities"), Api::comm, c);
            // Sorted by the participantNum that comm just added, largest first. The list is not
            // paged.
            l.sort(Comparator.comparingLong((R m) -> m.l("participantNum")).reversed());
            return l;
        });
        on("myCommunityList", c -> list("communities", m -> member(m, c) != null, Api::comm, c));
        on("getDetailOfCommunity", c -> {
            R m = get("communities", "cId", c.q.l("cId")), me = member(m, c);
            // level is -1 for non-members; proprieterId is the community owner's uId.
            return comm(m, c).with("level", me == null ? -1 : me.i("level"), "proprieterId", m.l("uId"));
        });
        on("getFriendsList", c -> friends(c, 10).get("list"));
        on("getAllFriendsList", c -> friends(c, Integer.MAX_VALUE).get("list"));
        on("joinCommunity", c -> {
            R m = get("communities", "cId", c.q.l("cId"));
            // Joining twice is a no-op that still succeeds.
            if (member(m, c) != null) return true;
            // paid() alone decides entry to a paid community; no charge is recorded.
            if (m.i("enterCost") > 0 && !c.paid()) throw refuse(NO_COINS);
            // New members join at level 2, so they can ask and answer but not publish articles.
            m.list("members").add(new R().with("uId", (long) c.uid(), "level", 2));
            return true;
        });
        on("getExperienceArticle", c -> {
            // The first article in the community flagged experience; getDetailOfArticle lets
            // anyone read such articles.
            R a = first("cArticles", x -> x.l("cId") == c.q.l("cId") && x.b("experience"));
            if (a == null) throw fail("暂无体验文章");
            return cart(a, c);
        });
        on("getArticleList", c -> {
            open(c.q.l("cId"), c);
            return list("cArticles", a -> a.l("cId") == c.q.l("cId"), Api::cart, c);
        });
        on("getAnswerList", c -> {
            open(c.q.l("cId"), c);
            // Answers belong to a community only through their question, so each answer costs a
            // question lookup.
            return list("answers", a -> questionOf(a).l("cId") == c.q.l("cId"), Api::cans, c);
        });
        on("getAllQuestion", c -> {
            open(c.q.l("cId"), c);
            return list("questions", q -> q.l("cId") == c.q.l("cId"), Api::cq, c);
        });
        on("getMyQuestion", c -> list("questions", q -> q.l("cId") == c.q.l("cId") && q.i("uId") == c.uid(), Api::cq, c));
        // Lists questions the caller has answered, not the answers themselves.
        on("getMyAnswer", c -> list("questions", q -> q.l("cId") == c.q.l("cId")
                && first("answers", a -> a.l("questionId") == q.l("questionId") && a.i("uId") == c.uid()) != null, Api::cq, c));
        on("getDetailOfQuestion", c -> {
            R q = get("questions", "questionId", c.q.l("questionId"));
            // Membership is checked against the question's own community, not a cId from the
            // request.
            open(q.l("cId"), c);
            return cq(bump(q, "lookNum"), c);
        });
        on("getAnswersOfQuestion", c -> {
            R q = get("questions", "questionId", c.q.l("questionId"));
            open(q.l("cId"), c);
            return list("answers", a -> a.l("questionId") == q.l("questionId"), Api::cans, c);
        });
        on("getDetailOfAnswer", c -> {
            R a = get("answers", "answerId", c.q.l("answerId"));
            open(questionOf(a).l("cId"), c);
            return cans(bump(a, "lookNum"), c).with("answerNum", comments(a.l("answerId")).size());
        });
        on("getDetailOfArticle", c -> {
            R a = get("cArticles", "articleId", c.q.l("articleId"));
            // Experience articles skip the membership check.
            if (!a.b("experience")) open(a.l("cId"), c);
            return cart(bump(a, "lookNum"), c);
        });
        on("setQuestion", c -> {
            // Only members may ask. The description is stored as both description and content.
            if (member(get("communities", "cId", c.q.l("cId")), c) == null) throw refuse("请先加入社区");
            add("questions", "questionId", new R().with("cId", c.q.l("cId"), "uId", c.uid(), "title", need(c.q.s("title")),
                    "description", c.q.s("description"), "content", c.q.s("description"), "typeState", 0, "lookNum", 0));
            return true;
        });
        on("setAnswer", c -> {
            R q = get("questions", "questionId", c.q.l("questionId"));
            // Membership is checked in the community of the question being answered.
            if (member(get("communities", "cId", q.l("cId")), c) == null) throw refuse("请先加入社区");
            add("answers", "answerId", new R().with("questionId", q.l("questionId"), "uId", c.uid(), "type", 1,
                    "content", need(c.q.s("content")), "lookNum", 0));
            return true;
        });
        on("setArticle", c -> {
            R me = member(get("communities", "cId", c.q.l("cId")), c);
            // Levels 0 and 1 may publish; non-members and level 2 are refused.
            if (me == null || me.i("level") > 1) throw refuse("只有社长和嘉宾可以发布文章");
            List<Object> bills = c.q.list("bills");
            if (bills.isEmpty()) throw refuse("内容不能为空");
            // The first bill supplies type, title, voice and duration for the whole article.
            R b = (R) bills.get(0);
            StringBuilder text = new StringBuilder(), images = new StringBuilder();
            for (Object o : bills) {
                R x = (R) o;
                // Contents are joined with newlines, so bills with contents "a", null and "b" give
                // "a\nb".
                if (x.s("content") != null) text.append(text.length() > 0 ? "\n" : "").append(x.s("content"));
                // Only non-empty image strings are kept, joined with ";".
                if (x.s("images") != null && !x.s("images").isEmpty()) images.append(images.length() > 0 ? ";" : "").append(x.s("images"));
            }
            add("cArticles", "articleId", new R().with("cId", c.q.l("cId"), "uId", c.uid(), "type", b.i("type"),
                    "title", b.s("title") != null ? b.s("title") : need(c.q.s("theme")), "content", text.toString(), "images", images.toString(),
                    "voice", b.s("voice"), "duration", b.s("duration"), "lookNum", 0));
            return true;
        });
    }

    // ---- experts and questions ----

    static R expert(R e, C c) {
        R u = user(e.l("uId"));
        List<Object> majors = new ArrayList<>();
        // Each major id becomes an id and name pair from the majors table.
        for (Object m : e.list("majorIds")) majors.add(pick(get("majors", "id", ((Number) m).longValue()), "id", "name"));
        return e.copy().with("nickname", u.s("nickname"), "headImg", u.s("headImg"), "profile", u.s("profile"), "title", u.s("title"),
                "identity", u.i("identity"), "answerNum", count("answers", a -> a.l("uId") == e.l("uId")), "majors", majors,
                "concernNum", SETS.entrySet().stream().filter(x -> x.getKey().startsWith("follow:") && x.getValue().contains(e.l("uId"))).count(),
                "isfollow", follows(c, e.l("uId")));
    }

    static R experts(C c, Predicate<R> p, String order) {
        List<R> l = map(where("experts", p), Api::expert, c);
        // Sorts after shaping, so order can name a field expert() adds, such as concernNum, as
        // well as a stored one like evaluate.
        l.sort(Comparator.comparingLong((R e) -> e.l(order)).reversed());
        return page(l, c);
    }

    /** Whether the caller may hear an answer: open questions, own questions and answers, bought ones. */
    static boolean hear(R a, C c) {
        R q = questionOf(a);
        // expertId 0 marks a question open to all, so its answers are free. Otherwise the asker,
        // the answer's author or a buyer may hear it.
        return q.l("expertId") == 0 || q.i("uId") == c.uid() || a.i("uId") == c.uid()
                || first("bought", b -> b.i("uId") == c.uid() && b.l("target") == a.l("answerId")) != null;
    }

    static R qa(R a, C c) {
        long id = a.l("answerId");
        R o = who(a.copy(), a.l("uId")).with("title", user(a.l("uId")).s("title"), "careateTime", fmt(a.l("createTime")),
                "goodNum", likes(id), "alreadyGiveGood", liked(id, c));
        // Callers who may not hear get a null voice and empty content, but keep the counts and
        // author.
        if (!hear(a, c)) o.with("voice", null, "content", "");
        return o;
    }

    static R cas(R a, C c) {
        R q = questionOf(a);
        // isBuy is hear's result, so it is also true for free and own answers.
        boolean h = hear(a, c);
        long id = a.l("answerId");
        // careateTime is the question's time, not the answer's. isGood is 1 only when the question
        // adopted this answer.
        return who(new R(), a.l("uId")).with("questionId", q.l("questionId"), "careateTime", fmt(q.l("createTime")),
                "questionContent", q.s("content"), "content", q.s("content"), "alreadyGiveGood", liked(id, c), "goodNum", likes(id),
                "answerId", id, "isGood", q.l("adopted") == id ? 1 : 0, "lookNum", a.l("lookNum"), "duration", a.s("duration"),
                "expertId", q.l("expertId"), "isBuy", h, "voice", h ? a.s("voice") : null);
    }

    /** A question's state as the app numbers it (stored 0 open, 1 adopted or answered by its expert, 2 declined): 1 open, 2 adopted, 3 answered by the expert, 5 declined. */
    static int state(R q) { return new int[]{1, q.l("expertId") > 0 ? 3 : 2, 5}[q.i("typeState")]; }

    static R question(R q, C c) {
        // isMyQuestion and isAsk carry the same flag.
        return who(pick(q, "questionId", "reward", "content", "img1", "img2", "img3", "lookNum"), q.l("uId"))
                .with("typeState", state(q), "careateTime", fmt(q.l("createTime")), "isMyQuestion", q.i("uId") == c.uid(), "isAsk", q.i("uId") == c.uid(),
                        "answerNum", count("answers", a -> a.l("questionId") == q.l("questionId")));
    }

    static void ask(C c, long expertId, long majorId, int reward) {
        // cId 0 keeps the question outside communities. The question starts at typeState 0, and
        // content is required.
        add("questions", "questionId", new R().with("uId", c.uid(), "cId", 0, "expertId", expertId, "majorId", majorId,
                "reward", reward, "content", need(c.q.s("content")), "img1", c.q.s("img1"), "img2", c.q.s("img2"), "img3", c.q.s("img3"),
                "typeState", 0, "lookNum", 0));
    }

    static boolean myQandA(R q, C c, int classify, int filter) {
        boolean mine = q.i("uId") == c.uid(), expert = q.l("expertId") > 0;
        R e = expert ? find("experts", "id", q.l("expertId")) : null;
        // For an expert question the caller must be the asked expert. For an open one, posting any
        // answer is enough.
        boolean mineToAnswer = e != null ? e.i("uId") == c.uid()
                : first("answers", a -> a.l("questionId") == q.l("questionId") && a.i("uId") == c.uid()) != null;
        // Skips community questions, questions of the wrong kind (classify 2 wants expert
        // questions) and questions unrelated to the caller.
        if (q.l("cId") != 0 || expert != (classify == 2) || !(mine || mineToAnswer)) return false;
        int state = q.i("typeState");
        // Packs classify and filter into one key. For example, classify 2 with filter 5 gives 25,
        // which keeps declined expert questions. Combinations not listed match nothing.
        switch (classify * 10 + filter) {
            case 11: case 21: return state == 0;
            case 12: case 23: return state == 1;
            case 25: return state == 2;
            case 14: case 27: return mine;
            case 15: case 26: return !mine;
            case 10: case 20: return true;
            default: return false;
        }
    }

    static void experts() {
        // Splits majors by their host flag into two lists.
        on("majorList", c -> new R().with("host", where("majors", m -> m.b("host")), "other", where("majors", m -> !m.b("host"))));
        on("qamajorList", c -> t("majors"));
        on("topExpert", c -> experts(c, e -> true, "evaluate"));
        on("hotExpert", c -> experts(c, e -> true, "concernNum"));
        on("expertsOfMajor", c -> experts(c, e -> e.list("majorIds").contains(c.q.l("majorId")), "evaluate"));
        on("expertInfo", c -> expert(get("experts", "id", c.q.l("expertId")), c));
        on("follow", c -> {
            long u = get("experts", "id", c.q.l("expertId")).l("uId");
            Set<Long> s = set("follow:" + c.uid());
            // remove returns false when the expert was not followed, so the id is added: follow
            // and unfollow in one call.
            if (!s.remove(u)) s.add(u);
            return true;
        });
        on("caseList", c -> {
            R e = get("experts", "id", c.q.l("expertId"));
            // Only answers by this expert's user to questions addressed to this expert.
            return list("answers", a -> a.l("uId") == e.l("uId") && questionOf(a).l("expertId") == e.l("id"), Api::cas, c);
        });
        on("headlinesList", c -> list("answers", a -> questionOf(a).l("expertId") > 0, Api::cas, c));
        on("stealByOne", c -> {
            R a = get("answers", "answerId", c.q.l("answerId"));
            // Answers the caller may already hear are returned without a purchase.
            if (!hear(a, c)) {
                if (!c.paid()) throw fail(NO_COINS);
                // The purchase row makes later hear() calls pass for this answer.
                buy(c, 1, a.l("answerId"));
            }
            c.msg = "偷听成功";
            return pick(a, "voice", "type");
        });
        on("consult", c -> {
            R e = get("experts", "id", c.q.l("expertId"));
            if (e.i("cost") > 0 && !c.paid()) throw refuse(NO_COINS);
            List<Object> majors = e.list("majorIds");
            // The reward is the expert's cost. The question is filed under the expert's first
            // major, or 0 when the expert has none.
            ask(c, e.l("id"), majors.isEmpty() ? 0 : ((Number) majors.get(0)).longValue(), e.i("cost"));
            c.msg = "提问成功";
            return true;
        });
        on("qaconsult", c -> {
            // A positive reward needs paid(); expertId 0 makes the question open to all.
            if (c.q.i("reward") > 0 && !c.paid()) throw refuse(NO_COINS);
            ask(c, 0, c.q.l("majorId"), c.q.i("reward"));
            c.msg = "发布成功";
            return true;
        });
        on("questionList", c -> {
            List<R> l = map(newest(where("questions", q -> q.l("cId") == 0 && q.l("expertId") == 0
                    && (c.q.l("majorId") == 0 || q.l("majorId") == c.q.l("majorId")))), Api::question, c);
            // Type 2 re-sorts by reward, highest first. List.sort is stable, so equal rewards stay
            // newest first.
            if (c.q.i("type") == 2) l.sort(Comparator.comparingLong((R q) -> q.l("reward")).reversed());
            return page(l, c);
        });
        on("newQuestionList", c -> list("questions", q -> q.l("cId") == 0 && q.l("expertId") == 0, (q, x) -> {
            // Shows the adopted answer, else the first answer found, else an empty row. isFree is
            // always "1".
            R a = q.l("adopted") != 0 ? get("answers", "answerId", q.l("adopted")) : first("answers", y -> y.l("questionId") == q.l("questionId"));
            if (a == null) a = new R();
            return question(q, x).with("questionContent", q.s("content"), "title", user(q.l("uId")).s("title"), "subTime", fmt(q.l("createTime")),
                    "isFree", "1", "answerId", a.l("answerId"), "voice", a.s("voice"), "duration", a.s("duration"));
        }, c));
        on("questionInfo", c -> question(bump(get("questions", "questionId", c.q.l("questionId")), "lookNum"), c));
        on("answerList", c -> list("answers", a -> a.l("questionId") == c.q.l("questionId"), Api::qa, c));
        on("answer", c -> {
            R q = get("questions", "questionId", c.q.l("questionId"));
            // The checks run in order: not the asker, then the right expert for expert questions,
            // then still open, then content.
            if (q.i("uId") == c.uid()) throw refuse("不能回答自己的问题");
            if (q.l("expertId") > 0 && get("experts", "id", q.l("expertId")).i("uId") != c.uid()) throw refuse("只有被提问的专家可以回答");
            if (q.i("typeState") != 0) throw refuse("问题已结束");
            // Type 2 answers need a voice; all others need content.
            need(c.q.i("type") == 2 ? c.q.s("voice") : c.q.s("content"));
            add("answers", "answerId", new R().with("questionId", q.l("questionId"), "uId", c.uid(), "type", c.q.i("type"),
                    "content", c.q.s("content"), "voice", c.q.s("voice"), "duration", c.q.s("duration"), "lookNum", 0));
            // Only expert questions close on their first answer. Open questions stay at 0 and keep
            // taking answers until one is adopted.
            if (q.l("expertId") > 0) q.put("typeState", 1);
            c.msg = "回答成功";
            return true;
        });
        on("sureAnswer", c -> {
            R q = get("questions", "questionId", c.q.l("questionId")), a = get("answers", "answerId", c.q.l("answerId"));
            // Only the asker can adopt, and only an answer to this question.
            if (q.i("uId") != c.uid() || a.l("questionId") != q.l("questionId")) throw refuse("只有提问者可以采纳");
            if (q.l("adopted") != 0) throw refuse("已采纳过回答");
            // Adoption sets state 1, so answer refuses any further answers.
            q.with("adopted", a.l("answerId"), "typeState", 1);
            c.msg = "采纳成功";
            return true;
        });
        on("declined", c -> {
            R q = get("questions", "questionId", c.q.l("questionId")), e = find("experts", "id", q.l("expertId"));
            // Open questions have no expert row, so they are always refused. An expert can decline
            // only while the question is unanswered.
            if (e == null || e.i("uId") != c.uid() || q.i("typeState") != 0) throw refuse("无权操作");
            q.put("typeState", 2);
            return true;
        });
        on("MyQandAList", c -> list("questions", q -> myQandA(q, c, c.q.i("classify"), c.q.i("type")), (q, x) -> {
            boolean mine = q.i("uId") == x.uid();
            // state comes from state(q) for the caller's own or expert questions. For an answered
            // open question it is 5 when the adopted answer is the caller's, else 1. type is 1 for
            // own open questions, 2 for answered open questions, 3 for own expert questions and 4
            // for expert questions put to the caller.
            return question(q, x).with("readNum", q.l("lookNum"), "replyNum", count("answers", a -> a.l("questionId") == q.l("questionId")),
                    "state", mine || q.l("expertId") > 0 ? state(q) : q.l("adopted") != 0 && get("answers", "answerId", q.l("adopted")).i("uId") == x.uid() ? 5 : 1, "type", q.l("expertId") > 0 ? (mine ? 3 : 4) : (mine ? 1 : 2));
        }, c));
        on("myQuestionInfo", c -> {
            R q = get("questions", "questionId", c.q.l("questionId"));
            // All answers, newest first and not paged.
            return question(q, c).with("answers", map(newest(where("answers", a -> a.l("questionId") == q.l("questionId"))), Api::qa, c));
        });
        on("myfastQuestionInfo", c -> {
            R q = get("questions", "questionId", c.q.l("questionId"));
            R answers = page(map(newest(where("answers", a -> a.l("questionId") == q.l("questionId"))), Api::qa, c), c);
            // isbuy is true for open questions and for the asker.
            return question(q, c).with("answerList", answers.with("isbuy", q.l("expertId") == 0 || q.i("uId") == c.uid()));
        });
    }

    // ---- videos, talks, training, exhibitions ----

    static boolean videoLocked(R v, C c) { return v.i("chargeType") != 1 && v.i("uId") != c.uid() && !c.paid(); }

    static R vid(R v, C c) {
        long id = v.l("id");
        R o = v.copy().with("replyNum", comments(id).size(), "goodNum", likes(id), "isGiveGood", liked(id, c),
                "readNum", v.l("playNum"), "name", v.s("title"));
        // Videos treat chargeType 1 as free (uploadVideo stores 1), unlike articles, where 0 is
        // free. Locked videos lose only their url.
        if (videoLocked(v, c)) o.remove("url");
        return o;
    }

    /**
     * The author always counts as joined, even without being in the join set.
     */
    static boolean joined(R s, C c) { return s.i("uId") == c.uid() || set("join:" + s.l("sId")).contains((long) c.uid()); }

    static R spk(R s, C c) {
        R type = find("speakTypes", "id", s.l("typeId"));
        // participantNum is the join set's size, so it leaves out the author unless the author
        // also joined.
        return who(s.copy(), s.l("uId")).with("participantNum", set("join:" + s.l("sId")).size(), "typename", type == null ? "" : type.s("name"),
                "subTime", fmt(s.l("createTime")), "updateTime", fmt(s.l("createTime")), "speakId", s.l("sId"), "isJoin", joined(s, c));
    }

    static void media() {
        on("videoType", c -> t("videoTypes"));
        // Banners of type 3, with id replaced by the banner's videoId.
        on("roundPlay", c -> map(where("banners", b -> b.i("type") == 3), (b, x) -> b.copy().with("id", b.l("videoId")), c));
        on("hotList", c -> {
            List<R> l = map(newest(t("videos")), Api::vid, c);
            // Type 1 orders by play count; the sort is stable, so ties stay newest first.
            if (c.q.i("type") == 1) l.sort(Comparator.comparingLong((R v) -> v.l("playNum")).reversed());
            return page(l, c);
        });
        // typeId 0 means every type, and the keyword filter applies as well.
        on("videoList", c -> list("videos", v -> has(v, "title", c) && (c.q.l("typeId") == 0 || v.l("typeId") == c.q.l("typeId")), Api::vid, c));
        on("searchVideoListPlan", c -> list("videos", v -> has(v, "title", c), (v, x) -> careate(vid(v, x)), c));
        on("listVideo", c -> list("videos", v -> c.q.l("cmt") == 0 || v.l("cmt") == c.q.l("cmt"), (v, x) -> careate(vid(v, x)), c));
        on("listVideoReply", c -> page(map(comments(c.q.l("videoId")), (m, x) -> careate(cm(m, x)), c), c));
        on("videoDetail", c -> {
            R v = get("videos", "id", c.q.l("videoId"));
            // Each detail view adds one play before shaping.
            return vid(bump(v, "playNum"), c);
        });
        on("myVideo", c -> list("videos", v -> v.i("uId") == c.uid(), (v, x) -> careate(strTime(vid(v, x))), c));
        // "Collected" videos are the ones the caller liked.
        on("myCollocationVideo", c -> list("videos", v -> liked(v.l("id"), c), (v, x) -> careate(strTime(vid(v, x))), c));
        // Uploads are free (chargeType 1) and untyped (typeId 0); content also fills subtitle.
        on("uploadVideo", c -> add("videos", "id", new R().with("uId", c.uid(), "title", need(c.q.s("title")), "subtitle", c.q.s("content"),
                "content", c.q.s("content"), "img", c.q.s("img"), "url", need(c.q.s("url")), "chargeType", 1, "typeId", 0, "cmt", 0, "playNum", 0)) != null);

        on("speakType", c -> t("speakTypes"));
        on("hotSpeak", c -> {
            List<R> l = map(where("speaks", s -> c.q.l("type") == 0 || s.l("typeId") == c.q.l("type")), Api::spk, c);
            l.sort(Comparator.comparingLong((R s) -> s.l("participantNum")).reversed());
            // Takes page 1 with size 4 through slice, the top four by participants.
            return slice(l, 1, 4);
        });
        on("speakList", c -> list("speaks", s -> c.q.l("type") == 0 || s.l("typeId") == c.q.l("type"), Api::spk, c));
        on("joinSpeakList", c -> list("speaks", s -> joined(s, c), Api::spk, c));
        on("speakInfoDetail", c -> spk(get("speaks", "sId", c.q.l("sId")), c));
        on("billList", c -> map(where("bills", b -> b.l("sId") == c.q.l("sId")), (b, x) -> pick(b, "bId", "lookNum").with("bTitle", b.s("title")), c));
        on("billInfo", c -> {
            R s = get("speaks", "sId", c.q.l("sId")), b = get("bills", "bId", c.q.l("billId"));
            // && binds tighter than ||, so this fails for a paid speak the caller has not joined,
            // or for a bill from another speak.
            if (s.i("cost") > 0 && !joined(s, c) || b.l("sId") != s.l("sId")) throw fail("参加后才能收听");
            // lookNum is incremented on the stored bill before the copy is shaped. The author
            // shown is the speak's.
            return who(bump(b, "lookNum").copy(), s.l("uId")).with("id", b.l("bId"), "goodNumber", likes(b.l("bId")));
        });
        // Comments on the bill when billId is positive, otherwise on the speak.
        on("circleList", c -> page(map(comments(c.q.l("billId") > 0 ? c.q.l("billId") : c.q.l("sId")), Api::cm, c), c));
        on("joinSpeak", c -> {
            R s = get("speaks", "sId", c.q.l("sId"));
            if (joined(s, c)) return true;
            // paid() gates joining a paid speak; no charge is recorded.
            if (s.i("cost") > 0 && !c.paid()) throw refuse(NO_COINS);
            set("join:" + s.l("sId")).add((long) c.uid());
            return true;
        });
        on("giveFirends", c -> {
            R s = get("speaks", "sId", c.q.l("sId"));
            // Problems come back inside a normal result under msg instead of being thrown; an
            // empty msg means success.
            if (c.q.i("number") <= 0) return new R().with("msg", "请选择赠送份数");
            if (s.i("cost") > 0 && !c.paid()) return new R().with("msg", NO_COINS);
            R g = add("gifts", "giveId", new R().with("uId", c.uid(), "sId", s.l("sId"), "number", c.q.i("number")));
            return new R().with("giveId", g.l("giveId"), "qrCode", FILES_URL + "qrcode.png", "headImg", user(s.l("uId")).s("headImg"),
                    "title", s.s("title"), "msg", "");
        });
        on("addSpeak", c -> {
            List<Object> bills = c.q.list("bills");
            if (bills.isEmpty()) throw refuse("请添加讲单");
            R first = (R) bills.get(0);
            // The speak's title comes from the first bill, else the theme, which is required.
            R s = add("speaks", "sId", new R().with("uId", c.uid(), "typeId", c.q.l("typeId"), "theme", need(c.q.s("theme")),
                    "title", first.s("title") != null ? first.s("title") : c.q.s("theme"), "cost", c.q.i("cost"), "state", c.q.i("state")));
            // Each bill is stored as a copy tied to the new speak, with its own bId and lookNum 0.
            for (Object b : bills) add("bills", "bId", ((R) b).copy().with("sId", s.l("sId"), "lookNum", 0));
            return true;
        });

        on("classList", c -> page(t("classes"), c));
        on("classInfo", c -> get("classes", "courseId", c.q.l("courseId")));
        on("styleList", c -> page(where("styles", s -> s.l("courseId") == c.q.l("courseId") && s.i("type") == c.q.i("type")), c));
        // Each signup is shown as its class's address, contact, course id, name, start time and
        // teacher.
        on("MyclassList", c -> list("signups", s -> s.i("uId") == c.uid(), (s, x) -> pick(get("classes", "courseId", s.l("courseId")),
                "address", "contact", "courseId", "courseName", "startTime", "teacher"), c));

        on("matchList", c -> t("matches"));
        // Only endTime is formatted; other fields are copied as stored.
        on("exhibitionList", c -> page(map(t("exhibitions"), (e, x) -> e.copy().with("endTime", fmt(e.l("endTime"))), c), c));
        on("getExhibition", c -> get("exhibitions", "id", c.q.l("id")));
        on("OpusList", c -> page(where("opus", o -> o.l("eId") == c.q.l("exhibitionId")), c));
        on("opusDetail", c -> {
            // readNum is incremented before the opus and its exhibition are merged into one
            // result.
            R o = bump(get("opus", "id", c.q.l("opusId")), "readNum"), e = get("exhibitions", "id", o.l("eId"));
            return o.copy().with("opusName", o.s("name"), "opusImg", o.s("img"), "exhibitionName", e.s("name"), "exhibitionImg", e.s("img"),
                    "exhibitionHall", e.s("exhibitionHall"), "address", e.s("address"), "endTime", fmt(e.l("endTime")),
                    "goodNum", likes(o.l("id")), "isGiveGood", liked(o.l("id"), c));
        });
    }

    // ---- books ----

    static R book(R b, C c) { return b.copy().with("isCollect", set("collect:" + c.uid()).contains(b.l("id"))); }

    static R pageInfo(R ch, C c) {
        // isBuy reflects the caller's paid(), not a purchase of this chapter; isFree is sent as 1
        // or 0.
        return new R().with("bcId", ch.l("id"), "cost", ch.i("cost"), "isBuy", c.paid(), "isFree", ch.b("isFree") ? 1 : 0);
    }

    static void library() {
        on("bookType", c -> t("bookTypes"));
        // cmt 0 means every category; the keyword is matched against name.
        on("bookList", c -> list("books", b -> has(b, "name", c) && (c.q.l("cmt") == 0 || b.l("cmt") == c.q.l("cmt")), Api::book, c));
        on("freeBook", c -> list("books", b -> b.b("free"), Api::book, c));
        on("bookDetail", c -> book(bump(get("books", "id", c.q.l("bookId")), "lookNum"), c));
        on("collect", c -> {
            // get on books is done first, so only its stored id enters the caller's collect set.
            long id = get("books", "id", c.q.l("bookId")).l("id");
            Set<Long> s = set("collect:" + c.uid());
            // option true adds the book; anything else removes it.
            if (c.q.b("option")) s.add(id); else s.remove(id);
            return true;
        });
        on("chapterList", c -> page(map(where("chapters", ch -> ch.l("bookId") == c.q.l("bookId")), (ch, x) ->
                pick(ch, "id", "name", "isFree").with("isBuy", x.paid(), "cost", ch.s("cost")), c), c));
        on("chapterContent", c -> {
            R ch = get("chapters", "id", c.q.l("bcId"));
            // A paid chapter is refused unless paid() is true.
            if (!ch.b("isFree") && !c.paid()) throw fail("本章需购买后阅读");
            List<R> all = where("chapters", x -> x.l("bookId") == ch.l("bookId"));
            // Neighbours come from table order within the book: the first chapter has no upPage
            // and the last no downPage.
            int i = all.indexOf(ch);
            return pick(ch, "id", "name", "content").with("isMark", false, "upPage", i > 0 ? pageInfo(all.get(i - 1), c) : null,
                    "downPage", i + 1 < all.size() ? pageInfo(all.get(i + 1), c) : null);
        });
        on("scoreInfo", c -> {
            List<R> s = where("scores", x -> x.l("bookId") == c.q.l("bookId"));
            // The mean of all scores for the book, or 0 when none exist.
            return new R().with("score", s.stream().mapToLong(x -> x.l("score")).average().orElse(0), "peopleNum", s.size(),
                    "alreadyScore", s.stream().anyMatch(x -> x.i("uId") == c.uid()));
        });
        on("saveBookScore", c -> {
            long book = get("books", "id", c.q.l("bookId")).l("id");
            // One score per user per book; the book id is checked through get first.
            if (first("scores", x -> x.l("bookId") == book && x.i("uId") == c.uid()) != null) throw refuse("您已评过分");
            add("scores", "id", new R().with("bookId", book, "uId", c.uid(), "score", c.q.l("score")));
            return true;
        });
    }
}
