// Replacement for the app's server (not to be had): the endpoints of the app's Retrofit interfaces
// (com.elritix.data.network.ApiService and ApiCdnService, the audio, search and comment ApiService, the ads
// API), answering with the JSON of the app's models, plus the H5, CDN and HTTPDNS paths.
package server;

import server.ReplacementServer.ApiError;
import server.ReplacementServer.Reply;
import server.ReplacementServer.Req;
import server.Store.Account;
import server.Store.Token;
import server.Store.User;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.Json.obj;
import static server.Store.d;
import static server.Store.i;
import static server.Store.l;
import static server.Store.s;

/**
 * Success: HTTP 200 with the model's JSON as the whole body. Refusal: an HTTP error status with
 * {"code", "desc"}, read by the app's ExceptionTransform: 5002 sign-in required, 5003 sign-in expired
 * (an unknown or expired token), 9006 too few coins, 9008 chapter not bought, 6003 no such chapter.
 * The chapter endpoint (chapter2) answers 200 with status 0 and the code inside, as its model expects.
 * Chapter text that the app passes through its chapter cipher is sent Base64-encoded (see encodeChapter).
 */
@SuppressWarnings("unchecked")
final class Api {
    final Store store;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    /** Paths called without the v1/ prefix (ApiCdnService) whose answer differs from the v1 one. */
    private final Map<String, Function<Req, Object>> cdnRoutes = new HashMap<>();
    private static final Pattern SIMPLE_CHAPTERS = Pattern.compile("book/(\\d+)/simple_chapters");
    private static final Pattern CHAPTER2 = Pattern.compile("chapter2/(\\d+)/(\\d+)");

    Api(Store store) {
        this.store = store;
        register();
    }

    Reply dispatch(Req r) {
        String p = r.path;
        // The app's HTTPDNS look-ups, H5 pages and CDN files.
        if (p.equals("d")) return Reply.text("text/plain; charset=utf-8", "127.0.0.1");
        if (p.equals("resolve")) return Reply.json(200, googleDns(r.strOr("", "name")));
        if (p.equals("h5/author/discountCard.html")) return Reply.text("text/html; charset=utf-8", discountPage());
        if (p.startsWith("h5/")) return Reply.text("text/html; charset=utf-8", h5Page(p));
        if (p.startsWith("cdn/")) return new Reply(200, p.endsWith(".wav") ? "audio/wav" : "image/png",
                p.endsWith(".wav") ? silentWav() : PNG);
        if (p.isEmpty()) return Reply.json(200, obj("code", 0, "desc", "replacement server", "books", store.books.size()));
        synchronized (store) {
            Matcher m = SIMPLE_CHAPTERS.matcher(p);
            if (m.matches()) {
                r.params.put("book_id", m.group(1));
                return Reply.json(200, simpleChapters(r));
            }
            m = CHAPTER2.matcher(p);
            if (m.matches()) return Reply.json(200, chapterDetail(r, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))));
            Function<Req, Object> h = r.v1 ? null : cdnRoutes.get(p);
            if (h == null) h = routes.get(p);
            if (h == null) {
                System.err.println("[replacement-server] unknown path: " + r.method + " /" + (r.v1 ? "v1/" : "") + p);
                throw new ApiError(404, 404, "unknown path: /" + (r.v1 ? "v1/" : "") + p);
            }
            Object v = h.apply(r);
            return v instanceof Reply ? (Reply) v : Reply.json(200, v);
        }
    }

    private void on(String path, Function<Req, Object> h) {
        routes.put(path, h);
    }

    private void register() {
        // App start: version, splash, ads, preference labels.
        on("version.tips", r -> appVersion());
        on("version.check", r -> appVersion());
        on("recommend.splash", r -> splash(r));
        on("ads.config", r -> obj("update_time", Store.now(), "ads", List.of()));
        on("ads.list_new", r -> obj("update_time", Store.now(), "list", obj()));
        on("ads.unlogin_list_new", r -> obj("update_time", Store.now(), "list", obj()));
        on("ads.finish_new", r -> obj("code", 0, "desc", "ok", "reward", 0, "props_reward", 0, "msg", ""));
        on("mn/getInfo", r -> obj("list", List.of()));
        on("popup.adsense", this::popups);
        on("user.preference_list", this::preferenceList);
        on("user.preference_save", this::preferenceSave);
        on("user.preference_book", r -> obj("pos_id", 0, "list", books(r, sectionBooks(r), 3)));

        // Store, genres, rankings, topics.
        on("book.classlist", this::genres);
        on("book.list", this::genreBooks);
        on("recommend.index", this::storeBlocks);
        on("recommend.index2", r -> {
            List<Object> page = new ArrayList<>(storeBlocks(r));
            // Section 5 is the audio tab's store page, which has no such shortcuts nor banners.
            if (r.num(0, "section") != 5) {
                page.add(0, shortcuts(r));
                // The banner carousel (style 109) heads the page.
                page.add(0, obj("pos_id", 0, "style", 109, "name", "", "banners", banners(r)));
            }
            return page;
        });
        on("recommend.get_more", r -> storeBlock(r, r.strOr("1", "tj_id")));
        on("recommend.featured", this::featured);
        on("recommend.featured_special", this::featured);
        on("recommend.rand_banner", r -> books(r, sectionBooks(r), r.num(10, "limit")));
        on("recommend.get", r -> recommend(r, sectionBooks(r), "Recommended for you"));
        on("book.hot_list", r -> recommend(r, others(r.num(0, "book_id")), "Readers also liked"));
        // Only the audio player asks for these: the other books it can play.
        on("book.similar_hot_book_list", r -> recommend(r, audioOnly(others(r.num(0, "book_id"))), "Similar books"));
        on("recommend.get_with_content", this::endPage);
        on("recommend.tag_group_list", this::genreGroups);
        on("banner.index", this::banners);
        on("index.navigation", r -> navigation());
        on("index.quickentry", r -> obj("list", List.of()));
        on("index.guessyoulike", r -> slice(books(r, channelBooks(r), 100), r.num(0, "offset"), r.num(10, "limit")));
        on("index.channelList", this::channels);
        on("channel.index", r -> obj("channel_id", r.strOr("", "channel_id"), "list", List.of(storeBlock(r, "1")),
                "data", books(r, channelBooks(r), 20)));
        on("index.updateBookList", r -> {
            List<Map<String, Object>> all = new ArrayList<>(channelBooks(r));
            all.sort(Comparator.comparingLong(b -> -l(b, "updated")));
            List<Object> page = slice(books(r, all, 100), r.num(0, "offset"), r.num(10, "limit"));
            return obj("list", page, "data", page, "total", all.size());
        });
        on("rank.name", r -> rankNames());
        on("rank.list", r -> rankBooks(r, r.num(1, "type", "rank_id")));
        on("bookRank.list", r -> obj("list", rankTitles()));
        on("bookRank.book_list", r -> {
            int rank = r.num(1, "rank_id");
            List<Object> all = rankBooks(r, rank);
            int limit = r.num(20, "limit"), page = Math.max(1, r.num(1, "page"));
            return obj("list", slice(all, (page - 1) * limit, limit), "rank_type_title", rankName(rank));
        });
        on("topic.topic_book_list", r -> slice(topics(r), r.num(0, "offset"), r.num(10, "limit")));
        on("topic.get_book_list", r -> topic(r, r.num(1, "id")));
        on("item_recommend.index", r -> {
            Map<String, Object> t = topic(r, r.num(1, "id"));
            return obj("title", t.get("title"), "list", List.of(obj("pos_id", 100 + (int) t.get("id"), "style", 101, "name", t.get("title"),
                    "desc", t.get("intro"), "books", t.get("books"))));
        });
        on("chaseUpdate.userBookAllList", r -> {
            Account a = who(r, false).acc;
            List<Object> list = new ArrayList<>();
            for (int id : a.remindBooks) if (store.bookById.containsKey(id)) list.add(book(store.bookById.get(id), r));
            return obj("list", list);
        });

        // Search.
        on("search.hot_keyword", r -> store.data.getOrDefault("hot_words", List.of()));
        on("hotsearch.words", r -> obj("list", words()));
        on("search.placeholder_list", r -> obj("list", slice(words(), 0, r.num(5, "num"))));
        on("hotsearch.book", r -> obj("list", books(r, sortedBy("reads"), 10)));
        on("search.filters", r -> searchFilters());
        on("search.multi", this::search);
        on("search.book_name", this::search);
        on("search.book_tags", this::search);
        on("search.same_author", r -> sameAuthor(r, r.num(0, "is_get_current_book") == 1));
        on("search.same_author_new", r -> {
            Map<String, Object> b = bookOr404(r.num(0, "book_id"));
            return obj("author_id", i(b, "author_id"), "author_name", s(b, "author"), "list", sameAuthor(r, false));
        });

        // Book detail, catalog, chapters.
        on("book.show", r -> bookDetail(r, bookOr404(r.num(0, "book_id"))));
        on("book.batch", r -> {
            List<Object> out = new ArrayList<>();
            for (int id : ints(r.member("book_ids", "bookIds", "ids", "books")))
                if (store.bookById.containsKey(id)) out.add(book(store.bookById.get(id), r));
            return out;
        });
        on("book.chapters", this::catalog);
        on("book/simplify_chapters", this::simpleChapters);
        on("book/userFreeChapters", r -> obj("data", List.of(), "total", 0, "next", -1));
        on("book.free_info", r -> obj("book_id", r.num(0, "book_id"), "free_until", 0L, "tip", ""));
        on("chapter.free", r -> chapterContent(r, false));
        on("chapter.encrypted", r -> chapterContent(r, true));
        on("chapter.subscribe_tips", this::subscribeTips);
        on("chapter.ordered", this::ordered);
        on("chapter.batch2", this::buyChapters);
        on("chapter.batch_tips", this::batchTips);
        // The batch sizes the unlock sheet offers (the app cuts them to the chapters left).
        on("chapter.batch_list", r -> obj("disable_subscribe_threshold", 2, "subscribe_threshold", 2, "list", List.of(1, 10, 50)));
        on("user.batch_detail", this::batchDetail);
        on("chapter.download_batch_list", this::downloadList);
        on("book.checkAudio", r -> {
            boolean audio = Boolean.TRUE.equals(bookOr404(r.num(0, "book_id")).get("audio"));
            return obj("book_id", r.num(0, "book_id"), "is_audio", audio ? 1 : 0, "is_tts", 1, "audio_type", audio ? 1 : 0);
        });
        on("book.getAudioList", r -> obj("list", List.of(obj("audio_type", 1, "id", 1, "name", "Narrator"))));
        on("book.getAudioDetail", r -> audioInfo(r, r.num(0, "book_id"), r.num(0, "chapter_id")));
        on("share.params", r -> {
            Map<String, Object> b = bookOr404(r.num(0, "book_id"));
            return obj("title", s(b, "title"), "content", s(b, "intro"), "desc", s(b, "intro"),
                    "url", r.base + "h5/book/" + i(b, "id"), "image", cover(i(b, "id"), r));
        });
        on("tokenizer.url", r -> obj("url", r.base + "h5/share?key=" + r.strOr("", "key"), "book_id", 0));
        on("reward.ranking", this::fanRanking);
        on("reward.reward_rank", r -> {
            int n = 0;
            for (Account a : store.accounts.values())
                for (Map<String, Object> g : a.rewards) if (i(g, "book_id") == r.num(0, "book_id")) n++;
            List<Object> top = new ArrayList<>();
            for (Object o : slice(fanList(r.num(0, "book_id")), 0, 3)) {
                Map<String, Object> f = (Map<String, Object>) o;
                top.add(obj("user_id", i(f, "user_id"), "amount", i(f, "num"), "nick", s(f, "name"), "avatar", s(f, "avatar_url")));
            }
            return obj("list", top, "total", n, "title", "Top fans");
        });
        on("book.reward2", this::rewardBook);

        // Comments.
        on("comment.list", r -> slicePage(commentsOf(r), r.num(0, "offset"), r.num(20, "limit")));
        cdnRoutes.put("comment.list", r -> slice(commentsOf(r), r.num(0, "offset"), r.num(20, "limit")));
        on("comment.book_detail_list", r -> {
            List<Object> all = commentsOf(r);
            List<Object> top = new ArrayList<>(all);
            top.sort(Comparator.comparingInt(c -> -i((Map<String, Object>) c, "vote_num")));
            return obj("jx_list", slice(top, 0, 3), "zx_list", slice(all, 0, 10));
        });
        on("comment.post", this::postComment);
        on("comment.del", this::deleteComment);
        on("comment.vote", r -> vote(r, true));
        on("comment.vote2", r -> vote(r, !List.of("0", "cancel").contains(r.strOr("1", "type"))));
        on("comment.whatParagraph", r -> {
            Map<String, Object> counts = new LinkedHashMap<>();
            for (Map<String, Object> c : store.comments)
                if (i(c, "book_id") == r.num(0, "comment_target") && i(c, "chapter_id") == r.num(0, "chapter_id") && i(c, "paragraph") > 0)
                    counts.merge(String.valueOf(i(c, "paragraph")), 1, (x, y) -> (Integer) x + (Integer) y);
            return counts;
        });
        on("comment.my_comment_list", r -> {
            User u = who(r, true).user;
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(store.comments)) if (i(c, "user_id") == u.id) mine.add(comment(c, r));
            return slice(mine, r.num(0, "offset"), r.num(20, "limit"));
        });
        on("comment.complaint_save", r -> {
            who(r, true);
            // The complaint's reason is kept on the comment.
            commentById(r.num(0, "comment_id")).put("complaint_type", r.num(0, "complaint_type"));
            return ok();
        });

        // Shelf, folders, history.
        on("bookshelf.save", this::shelfSave);
        on("bookshelf.sync", this::shelfPush);
        on("bookshelf.pull", r -> shelfPull(r, false));
        on("bookshelf.lists", r -> shelfPull(r, true));
        on("shelf.sync", this::shelfSync);
        on("bookshelf.checkExists", r -> {
            Account a = who(r, false).acc;
            List<Object> in = new ArrayList<>();
            for (int id : ints(r.member("book_ids", "ids"))) if (onShelf(a, id)) in.add(String.valueOf(id));
            return obj("book_ids", in);
        });
        on("bookshelf.gradeBook", r -> {
            Account a = who(r, false).acc;
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> b : sectionBooks(r))
                if (!onShelf(a, i(b, "id")) && !a.dislikedBooks.contains(i(b, "id"))) list.add(book(b, r));
            return obj("list", list, "recommend", list);
        });
        on("bookshelf.gradeDislike", r -> {
            who(r, false).acc.dislikedBooks.add(r.num(0, "book_id"));
            return ok();
        });
        on("readlog.save", this::readLogSave);
        on("readlog.batchsave", this::readLogBatchSave);
        on("readlog.delete", r -> {
            Account a = who(r, false).acc;
            for (int id : ints(r.member("books", "book_ids", "ids", "list"))) a.history.remove(id);
            return ok();
        });
        on("readlog.pull", this::readLogPull);
        on("readlog.get", r -> {
            Map<String, Object> h = who(r, false).acc.history.get(r.num(0, "book_id"));
            // ReadLogModel: where the user stopped in the book.
            return h == null ? obj("book_id", r.num(0, "book_id"), "chapter_id", 0)
                    : obj("book_id", i(h, "book_id"), "chapter_id", i(h, "chapter_id"), "chapter_title", s(h, "chapter_title"),
                    "finished", i(h, "finished") == 1, "update_time", l(h, "read_time"), "id", i(h, "book_id"), "duration", 0);
        });

        // Account: sign-in, user, balance, preferences.
        on("user.email_login", this::emailLogin);
        on("user.email_register", this::emailRegister);
        on("user.check_email", r -> obj("exist", store.userByEmail(r.str("email")) != null));
        on("user.send_email", this::sendEmailCode);
        on("user.send_email_login", this::sendEmailCode);
        on("user.check_emailcode", r -> checkEmailCode(r));
        on("user.check_emailcode_login", r -> {
            Object checked = checkEmailCode(r);
            if (!"reset_email".equals(r.strOr("", "send_type"))) return checked;
            // The checked code of a change of email moves the signed-in user to the new address.
            User u = who(r, true).user, other = store.userByEmail(r.str("email"));
            if (other != null && other != u) throw new ApiError(400, 4009, "This email is already registered.");
            store.emailCodes.remove(r.str("email").trim().toLowerCase());
            u.email = r.str("email").trim();
            return checked;
        });
        on("user.email_set_pass", this::setPassword);
        on("user.send_sms", this::sendPhoneCode);
        on("user.check_mobile", r -> obj("exist", store.userByMobile(r.str("mobile")) != null));
        on("user.mobile_login", this::phoneLogin);
        on("user.mobile_register", this::phoneRegister);
        on("user.mobile_reset_pass", this::resetPhonePassword);
        on("user.mobile_bind", this::bindPhone);
        on("user.password_check", r -> {
            User u = who(r, true).user;
            if (!u.password.equals(r.strOr("", "password"))) throw new ApiError(400, 4001, "Incorrect password");
            return obj("code", 0, "desc", "pass-" + u.id + "-" + Store.now());
        });
        on("user.sns", r -> {
            throw new ApiError(400, 4003, "Social sign-in is not available on this server; sign in with email");
        });
        on("user.bindsns", r -> {
            who(r, true);
            throw new ApiError(400, 4003, "Linking a social account is not available on this server");
        });
        on("user.snscancel", r -> {
            who(r, true);
            return ok();
        });
        on("user.snsdetail", r -> {
            User u = who(r, true).user;
            return obj("list", List.of(obj("type", 2, "value", u.email)), "email", u.email);
        });
        on("user.info", r -> userModel(who(r, true).user, r));
        on("user.surplus", r -> balance(who(r, true).user));
        on("user.nick", r -> {
            User u = who(r, true).user;
            String nick = r.strOr("", "nickname").trim();
            if (nick.isEmpty()) throw new ApiError(400, 4006, "Nickname can't be empty");
            u.nick = nick;
            return ok();
        });
        on("user.upload_avatar", r -> {
            User u = who(r, true).user;
            u.avatar = r.base + "cdn/avatar/" + u.id + "-" + Store.now() + ".png";
            return obj("avatar", u.avatar, "user_avatar", u.avatar, "url", u.avatar);
        });
        on("user.userCenterMotionMenu", r -> List.of());
        on("notification.usercenter", r -> badges(r));
        on("notification.usercenterV3", r -> badges(r));
        on("notification.taskRedDot", r -> badges(r));
        on("user.syncFMBookData", r -> ok());
        on("user.syncCostData", r -> ok());

        // Records of purchases, rewards, premium.
        on("user.cost_list", this::costList);
        on("user.cost_detail", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : who(r, true).acc.costs) if (i(c, "book_id") == r.num(0, "book_id")) {
                // CostDetailModel's keys
                Map<String, Object> m = new LinkedHashMap<>(c);
                m.putAll(obj("coin", c.get("cost_coin"), "premium", c.get("cost_premium"), "create_time", c.get("cost_time")));
                out.add(m);
            }
            Collections.reverse(out);
            return slice(out, r.num(0, "offset"), r.num(20, "limit"));
        });
        on("user.charge", r -> {
            // The user's paid top-ups, newest first, as the app's PurchaseDetailModel reads them.
            List<Map<String, Object>> paid = new ArrayList<>();
            for (Map<String, Object> o : who(r, true).acc.orders) {
                if (i(o, "status") != 1) continue;
                paid.add(obj("order_fee", i(o, "price") / 100.0, "order_coin", i(o, "coins"), "order_premium", i(o, "premium"),
                        "order_modify", 0, "product_name", o.get("sku"), "channel_name", o.get("channel"),
                        "currency_code", o.get("currency"), "create_time", o.get("paid_time")));
            }
            return slice(reversed(paid), r.num(0, "offset"), r.num(15, "limit"));
        });
        on("user.reward", r -> {
            // The gifts given, newest first, as the app's RewardDetailModel reads them.
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> given = who(r, true).acc.rewards;
            for (int k = given.size() - 1; k >= 0; k--) {
                Map<String, Object> g = given.get(k);
                out.add(obj("id", k + 1, "book_id", i(g, "book_id"), "book_name", s(g, "book_name"), "name", "Gift",
                        "coin", i(g, "price"), "create_time", l(g, "cost_time")));
            }
            return slice(out, r.num(0, "offset"), r.num(20, "limit"));
        });
        // Premium grants still in force, and (premium_more, "Show expired premium") the expired ones.
        on("user.premium", r -> slice(premiums(who(r, true).acc, false), r.num(0, "offset"), r.num(20, "limit")));
        on("user.premium_more", r -> slice(premiums(who(r, true).acc, true), r.num(0, "offset"), r.num(20, "limit")));

        // Benefits: check-in, missions, coupons, discount.
        on("user_action.data", r -> userActions());
        on("user_action.page_data", r -> {
            Map<String, Object> page = (Map<String, Object>) ((Map<String, Object>) userActions().get("pops")).get(r.strOr("", "pop_position"));
            return page == null ? obj() : page.get("actions");
        });
        on("sign.continued_list", this::signList);
        on("sign.continued2", this::signIn);
        on("welfare.daily_new_reuse", this::benefits);
        on("task.finish", this::taskFinish);
        on("task.daily", r -> {
            // UserTaskDailyModel per daily task; status 1 once done.
            Who w = who(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : store.list("tasks")) {
                if (!"daily".equals(s(t, "type"))) continue;
                int id = i(t, "id");
                out.add(obj("id", id, "title", s(t, "title"), "reward", i(t, "reward"),
                        "status", w.acc.tasksDone.contains(id) || w.acc.tasksDone.contains(-id) ? 1 : 0));
            }
            return out;
        });
        on("task.finish_reuse", this::taskFinish);
        on("lottery.info", r -> {
            Who w = who(r, false);
            boolean drawn = w.user != null && w.acc.lotteryDraws.containsKey(LocalDate.now(ZoneOffset.UTC).toString());
            return obj("drawn", drawn, "recommends", obj("pos_id", 2, "title", "Recommended for you", "books", books(r, sectionBooks(r), 6)));
        });
        on("lottery.draw", this::drawLottery);
        on("welfare.receive", this::receiveWelfare);
        on("welfare.receive_reuse", this::receiveWelfare);
        on("prize.use_prize_list", this::coupons);
        on("prize.use_prize", this::useCoupon);
        // The reader's discount card: none bought, so the book detail offers it.
        on("mydiscount.simple", r -> obj("list", List.of(), "discount", 20, "bought", 0, "expiry", 0,
                "desc", DISCOUNT_CARD, "expiry_time", 0));
        on("report.reading", r -> {
            Account a = who(r, false).acc;
            a.readingSeconds += r.num(0, "during");
            if (a.readingSeconds >= 600) a.tasksDone.add(1);
            return obj("code", 0, "desc", "ok", "during", r.num(0, "during"), "total_time", a.readingSeconds, "reward", 0);
        });

        // Premium, payment channels, orders: nothing is ever paid here.
        on("channel.list", r -> obj("data", paymentChannels(), "is_review", false));
        on("charge.channel_pay_list", r -> obj("list", paymentChannels(), "data", products(r)));
        on("charge.list", r -> obj("data", products(r), "banner", null, "new_user_countdown", 0,
                "new_user_recall_dialog_product_id", ""));
        on("charge.info_by_product_id", r -> product(r, r.strOr("", "product_id")));
        on("charge.task_list", this::events);
        on("order.create", this::createOrder);
        on("charge.google", this::verifyPurchase);
        on("charge.huawei", this::verifyPurchase);

        // Messages, feedback.
        on("siteMessage.getList", this::messages);
        on("siteMessage.allRead", r -> {
            Account a = who(r, true).acc;
            for (Map<String, Object> m : store.list("messages")) if (r.num(0, "type") == 0 || i(m, "type") == r.num(0, "type")) a.readMessages.add(i(m, "id"));
            return ok();
        });
        on("siteMessage.batchRead", r -> {
            Account a = who(r, true).acc;
            for (int id : ints(r.member("ids", "message_ids", "id"))) a.readMessages.add(id);
            return ok();
        });
        on("siteMessage.batchDelete", r -> {
            Account a = who(r, true).acc;
            for (int id : ints(r.member("ids", "message_ids", "id"))) a.deletedMessages.add(id);
            return ok();
        });
        on("feedback.add", this::feedbackAdd);
        on("feedback.add_chapter_error", r -> addFeedback(r, "chapter_error", describe(r), 0));
        on("report.error_submit", r -> addFeedback(r, "error", r.strOr("", "content"), 0));
        // A chapter's error report: the reader's words on it (the pressed passage goes as feed_content).
        on("feedback.add_chapter_error", r -> addFeedback(r, "chapter_error", r.strOr("", "chapter_error_content"), 0));
        on("feedback.my_feedback_list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> f : reversed(who(r, false).acc.feedback)) if (i(f, "parent_id") == 0) out.add(f);
            return slice(out, r.num(0, "offset"), r.num(20, "limit"));
        });
        on("feedback.detail", r -> {
            int id = r.num(0, "feed_id");
            List<Object> out = new ArrayList<>();
            // The thread as the app reads it: the reader's messages as user_feed, staff answers as reply.
            for (Map<String, Object> f : who(r, false).acc.feedback)
                if (i(f, "feed_id") == id || i(f, "parent_id") == id) out.add(obj(i(f, "is_admin") == 1 ? "reply" : "user_feed", f));
            if (out.isEmpty()) throw new ApiError(404, 404, "No such feedback");
            return out;
        });

        // Reports and push tokens: accepted, nothing to answer.
        for (String p : List.of("cr/report/bookShow", "cr/report/bookClick", "report.installReferrer", "report.app_id",
                "report.ad_convert", "report.push_setting", "firebase.upload_id", "huawei.upload_id"))
            on(p, r -> ok());
    }

    // ------------------------------------------------------------------------------------ sessions

    static final class Who {
        User user;
        Account acc;
    }

    /**
     * The caller: a signed-in user from a live token, else a signed-out device. A call that needs a
     * user is refused with 5003 (expired or unknown token) or 5002 (no token).
     */
    Who who(Req r, boolean needUser) {
        Who w = new Who();
        if (r.token != null) {
            Token t = store.tokens.get(r.token);
            if (t != null && t.expiresAt > Store.now() && store.user(t.userId) != null) {
                w.user = store.user(t.userId);
                w.acc = store.account("u:" + w.user.id);
                return w;
            }
            if (needUser) throw new ApiError(401, 5003, "Your sign-in has expired. Please sign in again.");
        }
        if (needUser) throw new ApiError(401, 5002, "Please sign in first.");
        w.acc = store.account("d:" + r.device);
        return w;
    }

    private static Map<String, Object> ok() {
        return obj("code", 0, "desc", "ok");
    }

    // -------------------------------------------------------------------------------------- shapes

    private Map<String, Object> bookOr404(int id) {
        Map<String, Object> b = store.bookById.get(id);
        if (b == null) throw new ApiError(404, 404, "No such book: " + id);
        return b;
    }

    private List<Map<String, Object>> chapters(Map<String, Object> b) {
        return (List<Map<String, Object>>) b.get("chapters");
    }

    private Map<String, Object> genre(int id) {
        for (Map<String, Object> g : store.list("genres")) if (i(g, "id") == id) return g;
        return obj("id", id, "name", "");
    }

    private static String cover(int id, Req r) {
        return r.base + "cdn/cover/" + id + ".png";
    }

    private static int words(String text) {
        String t = text.trim();
        return t.isEmpty() ? 0 : t.split("\\s+").length;
    }

    private int bookWords(Map<String, Object> b) {
        int n = 0;
        for (Map<String, Object> c : chapters(b)) n += words(s(c, "content"));
        return n;
    }

    private static String pv(long reads) {
        return reads >= 1000 ? String.format("%.1fK", reads / 1000.0) : String.valueOf(reads);
    }

    /** A book as the list models carry it (the search/recommend models' keys, plus the detail's). */
    Map<String, Object> book(Map<String, Object> b, Req r) {
        int id = i(b, "id");
        List<Map<String, Object>> ch = chapters(b);
        Map<String, Object> last = ch.get(ch.size() - 1);
        Map<String, Object> g = genre(i(b, "genre"));
        Map<String, Object> img = obj("vert", cover(id, r), "horz", r.base + "cdn/cover/" + id + "_h.png");
        int words = bookWords(b);
        String tags = String.join(",", (List<String>) b.getOrDefault("tags", List.of()));
        return obj(
                "book_id", id, "id", id, "section_id", i(b, "section"),
                "book_name", s(b, "title"), "author_name", s(b, "author"), "author_id", i(b, "author_id"),
                "book_intro", s(b, "intro"), "description", s(b, "intro"),
                "book_label", s(g, "name"), "book_tags", tags,
                "class_id", i(g, "id"), "class_name", s(g, "name"), "subclass_id", i(g, "id"), "subclass_name", s(g, "name"),
                "category", s(g, "name"), "sub_category", s(g, "name"),
                "book_words", words, "word_count", words,
                "book_status", i(b, "status"), "serial_status", i(b, "status"),
                "book_cover", img,
                "book_score", d(b, "score"), "score", d(b, "score"),
                "total_pv", pv(l(b, "reads")), "source_total_pv", i(b, "reads"),
                "vip_book_label", 0, "length", ch.size(), "trace_id", "",
                "chapter_count", ch.size(), "book_chapters", ch.size(),
                "first_chapter_id", i(ch.get(0), "id"),
                "last_chapter_id", i(last, "id"), "last_chapter_title", s(last, "title"),
                "update_time", l(b, "updated"), "book_update_time", l(b, "updated"), "create_time", l(b, "created"));
    }

    private Map<String, Object> bookDetail(Req r, Map<String, Object> b) {
        Map<String, Object> m = book(b, r);
        m.put("author", obj("author_id", i(b, "author_id"), "author_name", s(b, "author"), "author_avatar", ""));
        m.put("subscribe_status", 0);
        return m;
    }

    private List<Object> books(Req r, List<Map<String, Object>> list, int limit) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : list) {
            if (out.size() >= limit) break;
            out.add(book(b, r));
        }
        return out;
    }

    /** The books of the request's section (section / section_id), or all when none match; the audio tab's section 5 holds the audiobooks. */
    private List<Map<String, Object>> sectionBooks(Req r) {
        int section = r.num(0, "section", "section_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : store.books) if (i(b, "section") == section || section == 5 && audio(b)) out.add(b);
        return out.isEmpty() ? store.books : out;
    }

    /** Whether the player can play the book: the data marks it audio. */
    private static boolean audio(Map<String, Object> b) {
        return Boolean.TRUE.equals(b.get("audio"));
    }

    private static List<Map<String, Object>> audioOnly(List<Map<String, Object>> books) {
        books.removeIf(b -> !audio(b));
        return books;
    }

    private List<Map<String, Object>> channelBooks(Req r) {
        String channel = r.strOr("", "channel_id");
        for (Map<String, Object> c : store.list("channels")) {
            if (s(c, "id").equals(channel) || String.valueOf(i(c, "genre")).equals(channel)) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> b : store.books) if (i(b, "genre") == i(c, "genre")) out.add(b);
                return out;
            }
        }
        return sectionBooks(r);
    }

    private List<Map<String, Object>> others(int bookId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : store.books) if (i(b, "id") != bookId) out.add(b);
        return out;
    }

    private List<Map<String, Object>> sortedBy(String key) {
        List<Map<String, Object>> all = new ArrayList<>(store.books);
        all.sort(Comparator.comparingDouble(b -> -d(b, key)));
        return all;
    }

    private static List<Object> slice(List<?> all, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, all.size()));
        int to = limit <= 0 ? all.size() : Math.min(all.size(), from + limit);
        return new ArrayList<>(all.subList(from, to));
    }

    /** The PaginationModel shape: data, total, next (-1 at the end). */
    private static Map<String, Object> slicePage(List<?> all, int offset, int limit) {
        List<Object> page = slice(all, offset, limit);
        int end = Math.max(0, offset) + page.size();
        boolean more = end < all.size();
        return obj("data", page, "total", all.size(), "next", more ? end : -1, "next_offset", more ? end : -1, "last", !more);
    }

    private static List<Map<String, Object>> premiums(Account acc, boolean expired) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : reversed(acc.premiums)) if ((l(p, "premium_end") < Store.now()) == expired) out.add(p);
        return out;
    }

    private static <T> List<T> reversed(List<T> l) {
        List<T> out = new ArrayList<>(l);
        Collections.reverse(out);
        return out;
    }

    private static List<Integer> ints(Object v) {
        List<Integer> out = new ArrayList<>();
        if (v instanceof List) {
            for (Object o : (List<Object>) v) {
                if (o instanceof Number) out.add(((Number) o).intValue());
                else if (o != null) {
                    Matcher m = Pattern.compile("\\d+").matcher(o.toString());
                    if (m.find()) out.add(Integer.parseInt(m.group()));
                }
            }
        } else if (v != null) {
            for (String p : v.toString().split("[^0-9]+")) if (!p.isEmpty()) out.add(Integer.parseInt(p));
        }
        return out;
    }

    // ------------------------------------------------------------------------------------ app start

    private Map<String, Object> appVersion() {
        Map<String, Object> app = (Map<String, Object>) store.data.get("app");
        return obj("title", "", "content", "", "type", 0, "update_type", 0,
                "version_name", s(app, "version_name"), "version_code", i(app, "version_code"),
                "url", "", "download_url", "", "file_size", 0, "md5", "");
    }

    private Map<String, Object> popupData;

    /**
     * The pop-up operations of one pop_position, from popups.json next to the data file; a position
     * without any gets an empty list.
     */
    private Map<String, Object> popups(Req r) {
        synchronized (this) {
            if (popupData == null) {
                java.nio.file.Path file = java.nio.file.Paths.get(System.getProperty("legendnovel.server.data",
                        ReplacementServer.DEFAULT_DATA)).resolveSibling("popups.json");
                try {
                    popupData = (Map<String, Object>) Json.parse(new String(java.nio.file.Files.readAllBytes(file), StandardCharsets.UTF_8));
                } catch (java.io.IOException e) {
                    popupData = obj();
                }
            }
        }
        String position = r.strOr("", "pop_position");
        List<Object> list = new ArrayList<>();
        long now = Store.now();
        for (Object o : (List<Object>) popupData.getOrDefault(position, List.of())) {
            Map<String, Object> p = (Map<String, Object>) o;
            String link = "legendnovelapp://navigator/book/" + i(p, "book_id");
            list.add(obj("id", i(p, "id"), "title", s(p, "title"), "desc", s(p, "desc"), "url", link,
                    "group_id", i(p, "group_id"), "start_time", now + l(p, "start"), "end_time", now + l(p, "end"),
                    "update_time", now, "pop_position", position, "pop_type", i(p, "pop_type"), "pop_relation_id", i(p, "book_id"),
                    "image", r.base + "cdn/" + s(p, "image"), "cancel_rect", List.of(), "confirm_rect", List.of(), "type", 0));
        }
        return obj("id", 0, "list", list, "total", list.size());
    }

    private Map<String, Object> splash(Req r) {
        Map<String, Object> sp = (Map<String, Object>) store.data.get("splash");
        int book = i(sp, "book_id");
        String link = "legendnovelapp://navigator/book/" + book;
        long now = Store.now();
        return obj("id", i(sp, "id"), "title", s(sp, "title"), "book_id", book,
                "image", r.base + "cdn/splash/" + i(sp, "id") + ".png", "img_url", r.base + "cdn/splash/" + i(sp, "id") + ".png",
                "url", link, "link", link, "deep_link", link,
                "start_time", now - 86400, "end_time", now + 30 * 86400L, "show_time", 3);
    }

    private Map<String, Object> preferenceList(Req r) {
        Account a = who(r, false).acc;
        Set<String> chosen = new LinkedHashSet<>();
        if (a.preferences != null)
            for (Object o : (List<Object>) a.preferences.getOrDefault("select", List.of()))
                if (o instanceof Map) chosen.add(s((Map<String, Object>) o, "tag_value"));
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> g : store.list("labels")) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> label : (List<Map<String, Object>>) g.get("items")) {
                // The label dialog saves a label's id as its tag value, the first-start labels its name.
                String name = s(label, "name"), value = String.valueOf(i(label, "id"));
                items.add(obj("id", i(label, "id"), "name", name, "tag_value", value, "tag_type", "label",
                        "is_checked", chosen.contains(value) || chosen.contains(name) ? 1 : 0));
            }
            groups.add(obj("title", s(g, "title"), "name", s(g, "title"), "list", items, "item", items, "items", items));
        }
        List<Object> genres = new ArrayList<>();
        for (Map<String, Object> g : store.list("genres"))
            genres.add(obj("id", i(g, "id"), "name", s(g, "name"), "tag_value", String.valueOf(i(g, "id")), "tag_type", "class",
                    "class_id", i(g, "id"), "class_name", s(g, "name"),
                    "is_checked", chosen.contains(String.valueOf(i(g, "id"))) ? 1 : 0));
        groups.add(0, obj("title", "Genres", "name", "Genres", "list", genres, "item", genres, "items", genres));
        return obj("section", r.num(0, "section"), "select_type", r.num(1, "select_type"), "list", groups);
    }

    private Object preferenceSave(Req r) {
        Account a = who(r, false).acc;
        Object select = r.member("select", "list");
        a.preferences = obj("section", r.num(0, "section"), "select_type", r.num(1, "select_type"),
                "select", select instanceof List ? select : List.of());
        return obj("code", 0, "desc", "ok", "result", 0);
    }

    // ----------------------------------------------------------------------- store / genres / ranks

    private Object genres(Req r) {
        int section = r.num(0, "section_id", "section");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : store.list("genres"))
            if (section == 0 || i(g, "section") == section)
                out.add(obj("name", s(g, "name"), "target_class_id", String.valueOf(i(g, "id")), "class_type", 1,
                        "image_url", r.base + "cdn/genre/" + i(g, "id") + ".png"));
        return out;
    }

    private Object genreBooks(Req r) {
        int genre = r.num(0, "target_class_id", "class_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : store.books) if (genre == 0 || i(b, "genre") == genre) list.add(b);
        return slicePage(books(r, list, 1000), r.num(0, "offset"), r.num(20, "limit"));
    }

    private Object genreGroups(Req r) {
        int section = r.num(0, "section");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> g : store.list("genres")) {
            if (section != 0 && i(g, "section") != section) continue;
            int n = 0;
            for (Map<String, Object> b : store.books) if (i(b, "genre") == i(g, "id")) n++;
            items.add(obj("id", i(g, "id"), "class_id", i(g, "id"), "name", s(g, "name"),
                    "target_class_id", String.valueOf(i(g, "id")), "class_type", 1,
                    "image_url", r.base + "cdn/genre/" + i(g, "id") + ".png", "book_num", n,
                    "cover", r.base + "cdn/genre/" + i(g, "id") + ".png", "count", n));
        }
        return obj("list", List.of(obj("title", "Genres", "item", items)));
    }

    private Map<String, Object> storeBlock(Req r, String tjId) {
        List<Map<String, Object>> list;
        String name;
        switch (tjId) {
            case "2": list = sortedBy("reads"); name = "Popular now"; break;
            case "3": list = sortedBy("updated"); name = "Fresh updates"; break;
            default: list = channelBooks(r); name = "Editor's picks"; tjId = "1";
        }
        // The popular and fresh blocks hold the page's section's books.
        if (!tjId.equals("1")) list.retainAll(sectionBooks(r));
        // A topic page's section (pos id 100 + the topic's id) lists the topic's books.
        for (Map<String, Object> t : store.list("topics")) {
            if (r.num(0, "tj_id") != 100 + i(t, "id")) continue;
            list = new ArrayList<>();
            for (int b : ints(t.get("books"))) list.add(store.bookById.get(b));
            name = s(t, "title");
            tjId = String.valueOf(100 + i(t, "id"));
        }
        List<Object> bs = books(r, list, 10);
        return obj("tj_id", tjId, "id", Integer.parseInt(tjId), "pos_id", Integer.parseInt(tjId), "name", name, "title", name,
                "type", "1", "style", 1, "data", bs, "books", bs, "list", bs,
                "more_url", "legendnovelapp://navigator/more/" + tjId + "?section=" + r.num(0, "section"));
    }

    private List<Object> storeBlocks(Req r) {
        return List.of(storeBlock(r, "1"), storeBlock(r, "2"), storeBlock(r, "3"));
    }

    /** The store page's shortcuts (style 137): the handpicked list, topics, finished and free books, each topic's page. */
    private Map<String, Object> shortcuts(Req r) {
        String section = "?section=" + r.num(0, "section");
        List<Object> nav = new ArrayList<>();
        String[][] fixed = {{"Handpicked", "boutique"}, {"Topics", "topic"}, {"Finished", "done" + section}, {"Free", "free" + section},
                {"Rankings", "ranking"}};
        for (String[] f : fixed) nav.add(obj("id", nav.size() + 1, "title", f[0], "link", "legendnovelapp://navigator/" + f[1]));
        for (Map<String, Object> t : store.list("topics"))
            nav.add(obj("id", nav.size() + 1, "title", s(t, "title"), "link", "legendnovelapp://navigator/recommend/" + i(t, "id")));
        for (Object o : nav) ((Map<String, Object>) o).put("icon", r.base + "cdn/navigator/" + ((Map<String, Object>) o).get("id") + ".png");
        return obj("pos_id", 0, "style", 137, "name", "", "navigators", nav);
    }

    private Object featured(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : sectionBooks(r)) {
            Map<String, Object> m = book(b, r);
            m.put("book", book(b, r));
            m.put("recommend_text", s(b, "intro"));
            out.add(m);
        }
        // The app reads a list of sections (SelectedRecommendModel), each with its books: one
        // section holds this page.
        return List.of(obj("pos_id", 1, "title", "Featured", "type", 1,
                "books", slice(out, r.num(0, "offset"), r.num(10, "limit"))));
    }

    private Map<String, Object> recommend(Req r, List<Map<String, Object>> list, String title) {
        List<Object> bs = books(r, list, r.num(10, "limit", "num"));
        return obj("title", title, "name", title, "pos_id", 0, "list", bs, "data", bs, "books", bs);
    }

    private List<Object> banners(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : store.list("banners")) {
            String link = b.containsKey("link") ? s(b, "link") : "legendnovelapp://navigator/book/" + i(b, "book_id");
            out.add(obj("id", i(b, "id"), "title", s(b, "title"), "book_id", i(b, "book_id"),
                    "image", r.base + "cdn/banner/" + i(b, "id") + ".png", "url", link, "link", link));
        }
        return out;
    }

    /** The events centre, a page of limit from the cursor next_id ("0" first); an empty page ends it. */
    private Object events(Req r) {
        List<Object> out = new ArrayList<>();
        long now = Store.now();
        for (Map<String, Object> e : store.list("events")) {
            out.add(obj("id", i(e, "id"), "title", s(e, "title"), "desc", s(e, "desc"),
                    "url", e.containsKey("link") ? s(e, "link") : "legendnovelapp://navigator/book/" + i(e, "book_id"), "image", r.base + "cdn/event/" + i(e, "id") + ".png",
                    "start_time", now + l(e, "start"), "end_time", now + l(e, "end"), "type", i(e, "type")));
        }
        int from = r.num(0, "next_id"), limit = r.num(10, "limit");
        return obj("list", slice(out, from, limit), "next_id", from + limit);
    }

    private Object navigation() {
        List<Object> out = new ArrayList<>();
        int n = 0;
        for (Map<String, Object> c : store.list("channels")) {
            String link = "legendnovelapp://navigator/genre/" + i(c, "genre") + "?genre_id=" + i(c, "genre") + "&section=" + i(c, "section");
            out.add(obj("id", ++n, "name", s(c, "name"), "title", s(c, "name"), "icon", "", "url", link, "link", link));
        }
        return out;
    }

    private Object channels(Req r) {
        int section = r.num(0, "section");
        // The app's channel ids are numbers (a channel's genre id here) and its first channel is the
        // store's home page.
        List<Object> out = new ArrayList<>();
        out.add(obj("channel_id", 0, "id", 0, "name", "For you", "channel_name", "For you", "section", section));
        for (Map<String, Object> c : store.list("channels"))
            if (section == 0 || i(c, "section") == section)
                out.add(obj("channel_id", i(c, "genre"), "id", i(c, "genre"), "name", s(c, "name"), "channel_name", s(c, "name"),
                        "section", i(c, "section")));
        return obj("list", out, "data", out);
    }

    private String rankName(int id) {
        for (Map<String, Object> k : store.list("rankings")) if (i(k, "id") == id) return s(k, "name");
        return "";
    }

    private List<Object> rankNames() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> k : store.list("rankings"))
            out.add(obj("rank_id", i(k, "id"), "type", String.valueOf(i(k, "id")), "name", s(k, "name"), "rank_name", s(k, "name"),
                    "rank_type_id", i(k, "id"), "rank_type_title", s(k, "name")));
        return out;
    }

    private List<Object> rankTitles() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> k : store.list("rankings"))
            out.add(obj("rank_id", i(k, "id"), "rank_name", s(k, "name"), "deep_link", "legendnovelapp://navigator/ranking/" + i(k, "id"),
                    "rank_type", String.valueOf(i(k, "id")), "icon", "", "rank_type_id", i(k, "id"), "rank_type_title", s(k, "name"),
                    "rank_list", List.of(obj("rank_id", i(k, "id"), "rank_title", s(k, "name"), "data_type", 1))));
        return out;
    }

    private List<Object> rankBooks(Req r, int rank) {
        String order = "reads";
        for (Map<String, Object> k : store.list("rankings")) if (i(k, "id") == rank) order = s(k, "order");
        List<Object> out = new ArrayList<>();
        int n = 0;
        List<Map<String, Object>> ranked = new ArrayList<>(sectionBooks(r));
        String key = order;
        ranked.sort(Comparator.comparingDouble(b -> -d(b, key)));
        for (Map<String, Object> b : ranked) {
            Map<String, Object> m = book(b, r);
            m.put("rank", ++n);
            m.put("ranking", n);
            m.put("rank_value", pv(l(b, "reads")));
            out.add(m);
        }
        return out;
    }

    private List<Object> topics(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : store.list("topics"))
            if (r.num(0, "topic_type") == 0 || i(t, "type") == r.num(0, "topic_type")) out.add(topic(r, i(t, "id")));
        return out;
    }

    private Map<String, Object> topic(Req r, int id) {
        for (Map<String, Object> t : store.list("topics")) {
            if (i(t, "id") != id) continue;
            List<Object> bs = new ArrayList<>();
            long reads = 0;
            for (int bookId : ints(t.get("books"))) {
                Map<String, Object> b = store.bookById.get(bookId);
                if (b == null) continue;
                bs.add(book(b, r));
                reads += l(b, "reads");
            }
            // BookTopicModel's keys: its book count, and its books' reads added up.
            return obj("id", id, "topic_id", id, "title", s(t, "title"), "topic_title", s(t, "title"), "name", s(t, "title"),
                    "intro", s(t, "intro"), "desc", s(t, "intro"), "book_count", bs.size(), "read_num", reads,
                    "list", bs, "books", bs, "data", bs);
        }
        throw new ApiError(404, 404, "No such topic: " + id);
    }

    // -------------------------------------------------------------------------------------- search

    private List<Object> words() {
        List<Object> out = new ArrayList<>();
        int n = 0;
        for (Object w : (List<Object>) store.data.getOrDefault("hot_words", List.of()))
            out.add(obj("id", ++n, "word", w.toString(), "keyword", w.toString(), "name", w.toString()));
        return out;
    }

    private Object searchFilters() {
        Map<String, Integer> tags = new LinkedHashMap<>();
        for (Map<String, Object> b : store.books)
            for (String t : (List<String>) b.getOrDefault("tags", List.of())) tags.merge(t, 1, Integer::sum);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : tags.entrySet()) out.add(obj("tag_name", e.getKey(), "book_num", e.getValue()));
        return obj("book_tags", out, "book_status", List.of(), "book_filter", List.of(), "is_vip_book", List.of());
    }

    private Object search(Req r) {
        String kw = r.strOr("", "keyword", "key", "keywords", "book_name", "word", "q").trim().toLowerCase();
        Set<String> tags = new LinkedHashSet<>();
        Object t = r.member("tags", "book_tags", "tag_list");
        if (t instanceof List) for (Object o : (List<Object>) t) tags.add(String.valueOf(o).toLowerCase());
        String tag = r.str("tag", "tag_name");
        if (tag != null && !tag.isEmpty()) tags.add(tag.toLowerCase());
        int genre = r.num(0, "class_id", "subclass_id", "cid");
        int status = r.num(0, "book_status", "status");
        // The sections searched (sort_cate): 0 (none chosen yet) asks for all, and the books marked
        // audio are audiobooks too (section 5).
        Set<Integer> sections = new LinkedHashSet<>();
        Object cates = r.member("sort_cate");
        if (cates instanceof List) for (Object o : (List<Object>) cates) sections.add(((Number) o).intValue());
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> b : store.books) {
            if (!sections.isEmpty() && Collections.disjoint(sections, List.of(0, audio(b) ? 5 : 0, i(b, "section")))) continue;
            String hay = (s(b, "title") + " " + s(b, "author") + " " + s(b, "intro") + " "
                    + String.join(" ", (List<String>) b.getOrDefault("tags", List.of()))).toLowerCase();
            if (!kw.isEmpty() && !hay.contains(kw)) continue;
            if (genre != 0 && i(b, "genre") != genre) continue;
            if (status != 0 && i(b, "status") != status) continue;
            // The free list: books whose every chapter is free.
            if (r.num(0, "is_free") == 1 && chapters(b).stream().anyMatch(c -> i(c, "price") > 0)) continue;
            boolean tagOk = true;
            for (String x : tags) {
                boolean has = false;
                for (String bt : (List<String>) b.getOrDefault("tags", List.of())) has |= bt.equalsIgnoreCase(x);
                tagOk &= has;
            }
            if (tagOk) hits.add(b);
        }
        // The order asked (type, the search filters' sort): 1 popular (score), 2 newest (created), 3 most
        // read (reads); any other keeps the data file's order.
        String order = Map.of(1, "score", 2, "created", 3, "reads").get(r.num(0, "type"));
        if (order != null) hits.sort(Comparator.comparingDouble(b -> -d(b, order)));
        // The app pages with pn (from 1) and size as well as offset and limit.
        int limit = r.num(20, "limit", "size");
        int pn = Math.max(1, r.num(1, "pn"));
        int offset = r.str("offset") != null ? r.num(0, "offset") : (pn - 1) * limit;
        Map<String, Object> page = slicePage(books(r, hits, 1000), offset, limit);
        page.put("all_total", hits.size());
        // A page-numbered request gets the next page number back while its page holds books, and -1
        // once a page comes back empty (the app drops the books of a page marked -1); an offset
        // request gets the next offset.
        if (r.str("offset") == null)
            page.put("next", ((List<?>) page.get("data")).isEmpty() ? -1 : pn + 1);
        List<Object> classes = new ArrayList<>();
        Set<Integer> seen = new LinkedHashSet<>();
        for (Map<String, Object> b : hits)
            if (seen.add(i(b, "genre"))) classes.add(obj("class_id", i(b, "genre"), "class_name", s(genre(i(b, "genre")), "name")));
        page.put("class_list", classes);
        page.put("tag_list", List.of());
        return page;
    }

    private List<Object> sameAuthor(Req r, boolean withCurrent) {
        Map<String, Object> b = bookOr404(r.num(0, "book_id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : store.books)
            if (i(x, "author_id") == i(b, "author_id") && (withCurrent || x != b)) out.add(x);
        return books(r, out, 100);
    }

    // ------------------------------------------------------------------------------------ chapters

    private Set<Integer> bought(Account a, int bookId) {
        return a.bought.computeIfAbsent(bookId, k -> new LinkedHashSet<>());
    }

    private boolean readable(Account a, Map<String, Object> c) {
        return i(c, "price") == 0 || bought(a, i(c, "book_id")).contains(i(c, "id"));
    }

    /** ChapterModel's keys, with the short names of the simple catalog beside them. */
    private Map<String, Object> chapter(Map<String, Object> c, Account a) {
        int price = i(c, "price");
        return obj("chapter_id", i(c, "id"), "id", i(c, "id"), "book_id", i(c, "book_id"),
                "chapter_title", s(c, "title"), "title", s(c, "title"),
                "chapter_vip", price > 0 ? 1 : 0, "vip", price > 0 ? 1 : 0,
                "chapter_code", 0, "chapter_sequence", i(c, "sequence"), "sequence", i(c, "sequence"),
                "chapter_words", words(s(c, "content")), "words", words(s(c, "content")),
                "chapter_pubtime", 1690000000 + i(c, "sequence") * 86400,
                "chapter_price", price, "price", price,
                "bought", a != null && price > 0 && bought(a, i(c, "book_id")).contains(i(c, "id")) ? 1 : 0);
    }

    private Object catalog(Req r) {
        Map<String, Object> b = bookOr404(r.num(0, "book_id"));
        Account a = who(r, false).acc;
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> c : chapters(b)) all.add(chapter(c, a));
        if (r.num(0, "sort") == 1) Collections.reverse(all);
        return obj("data", slice(all, r.num(0, "offset"), r.num(0, "limit")), "total", all.size());
    }

    private Object simpleChapters(Req r) {
        Map<String, Object> b = bookOr404(r.num(0, "book_id"));
        Account a = who(r, false).acc;
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> c : chapters(b)) all.add(chapter(c, a));
        if (r.num(0, "sort") == 1) Collections.reverse(all);
        return obj("book_id", i(b, "id"), "chapters", all, "data", all, "total", all.size(),
                "auto_buy", new ArrayList<>(bought(a, i(b, "id"))));
    }

    private Map<String, Object> chapterOr404(int bookId, int chapterId) {
        Map<String, Object> c = store.chapterById.get(chapterId);
        if (c == null || i(c, "book_id") != bookId) throw new ApiError(404, 6003, "This chapter doesn't exist.");
        return c;
    }

    /** The text of a chapter as the app's chapter cipher takes it in: Base64 of the UTF-8 text. */
    static String encodeChapter(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> chapterDetailShape(Map<String, Object> c, Account a, boolean withText, boolean preview) {
        Map<String, Object> m = chapter(c, a);
        List<Map<String, Object>> list = chapters(store.bookById.get(i(c, "book_id")));
        int at = list.indexOf(c);
        String text = s(c, "content");
        if (!withText) text = preview ? text.split("\n")[0] : "";
        m.put("name", s(c, "title"));
        m.put("content", encodeChapter(text));
        m.put("chapter_content", encodeChapter(text));
        m.put("version", 1);
        m.put("note", "");
        m.put("prev_chapter_id", at > 0 ? i(list.get(at - 1), "id") : 0);
        m.put("next_chapter_id", at + 1 < list.size() ? i(list.get(at + 1), "id") : 0);
        // The neighbours as the app reads them; the first chapter has no previous, the last no next.
        if (at > 0) m.put("prev_chapter", chapter(list.get(at - 1), a));
        if (at + 1 < list.size()) m.put("next_chapter", chapter(list.get(at + 1), a));
        return m;
    }

    /** v1/chapter2/{book}/{chapter}: the chapter, bought on the way when auto_subscribe=1 and coins allow. */
    private Map<String, Object> chapterDetail(Req r, int bookId, int chapterId) {
        Map<String, Object> c = chapterOr404(bookId, chapterId);
        Who w = who(r, false);
        int price = i(c, "price");
        int status = 1;
        int code = 0;
        String message = "";
        boolean boughtNow = false;
        if (!readable(w.acc, c)) {
            if (w.user == null) {
                status = 0; code = 5002; message = "Please sign in to unlock this chapter.";
            } else if (r.num(0, "auto_subscribe") == 1) {
                if (w.user.coins + w.user.premium < price) {
                    status = 0; code = 9006; message = "Not enough coins to unlock this chapter.";
                } else {
                    pay(w, price, c);
                    boughtNow = true;
                }
            } else {
                status = 0; code = 9008; message = "This chapter is locked.";
            }
        }
        Map<String, Object> detail = chapterDetailShape(c, w.acc, status == 1, r.num(0, "is_preview_content") == 1);
        if (boughtNow) detail.put("bought", 1);
        Map<String, Object> out = obj("status", status, "code", code, "message", message, "desc", message,
                "price", price, "detail", detail, "chapter", detail,
                "balance", w.user == null ? null : balance(w.user));
        if (Boolean.TRUE.equals(store.bookById.get(bookId).get("audio"))) out.put("audio", audioInfo(r, bookId, chapterId));
        // The audio player asks without is_preview_content: its chapter's content is the audio description,
        // and the chapter goes into the listener's history.
        if (status == 1 && out.containsKey("audio") && !r.params.containsKey("is_preview_content")) {
            detail.put("chapter_content", "{\"audio_url\":{\"url\":\"" + r.base + "cdn/audio/" + bookId + "/" + chapterId
                    + ".wav\"},\"start_time\":0,\"end_time\":10000}");
            saveHistory(w.acc, bookId, chapterId, 0, 0);
        }
        // A locked chapter tells what unlocking it costs; the reader builds its unlock or payment page from this.
        if (status == 0) out.put("unlock_hint", obj("type", 0, "real_price", price, "original_price", price, "dedicated_premium", 0,
                "discount", 0, "discount_text", "", "read_tips", message, "is_new_book", false));
        return out;
    }

    private Object chapterContent(Req r, boolean encoded) {
        Map<String, Object> c = chapterOr404(r.num(0, "book_id"), r.num(0, "chapter_id"));
        Who w = who(r, false);
        if (!readable(w.acc, c)) {
            if (w.user == null) throw new ApiError(401, 5002, "Please sign in to unlock this chapter.");
            throw new ApiError(403, 9008, "This chapter is locked.");
        }
        String text = s(c, "content");
        return obj("chapter_id", i(c, "id"), "chapter_note", "", "chapter_content", encoded ? encodeChapter(text) : text);
    }

    private Object subscribeTips(Req r) {
        Map<String, Object> c = chapterOr404(r.num(0, "book_id"), r.num(0, "chapter_id"));
        Who w = who(r, false);
        return obj("book_id", i(c, "book_id"), "chapter_id", i(c, "id"), "price", i(c, "price"),
                "coin", w.user == null ? 0 : w.user.coins, "premium", w.user == null ? 0 : w.user.premium,
                "surplus", w.user == null ? 0 : w.user.coins + w.user.premium, "bought", readable(w.acc, c) ? 1 : 0);
    }

    /** Pays a chapter's price from the balance (premium first, then coins) and records it. */
    private void pay(Who w, int price, Map<String, Object> c) {
        int fromPremium = Math.min(price, w.user.premium);
        int fromCoins = price - fromPremium;
        if (fromCoins > w.user.coins) throw new ApiError(400, 9006, "Not enough coins.");
        w.user.premium -= fromPremium;
        w.user.coins -= fromCoins;
        bought(w.acc, i(c, "book_id")).add(i(c, "id"));
        w.acc.costs.add(obj("book_id", i(c, "book_id"), "chapter_id", i(c, "id"), "chapter_title", s(c, "title"),
                "price", price, "cost_coin", fromCoins, "cost_premium", fromPremium, "cost_time", Store.now()));
    }

    private List<Map<String, Object>> requestedChapters(Req r, int bookId) {
        Map<String, Object> b = bookOr404(bookId);
        List<Integer> ids = ints(r.member("chapter_ids", "chapter_id", "ids", "chapters", "chapterIds"));
        if (ids.isEmpty()) ids = ints(r.str("chapter_ids", "chapter_id", "ids"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : chapters(b)) if (ids.contains(i(c, "id"))) out.add(c);
        return out;
    }

    private Object buyChapters(Req r) {
        Who w = who(r, true);
        int bookId = r.num(0, "book_id", "bookId");
        List<Map<String, Object>> want = new ArrayList<>();
        int total = 0;
        for (Map<String, Object> c : requestedChapters(r, bookId)) {
            if (readable(w.acc, c)) continue;
            want.add(c);
            total += i(c, "price");
        }
        if (w.user.coins + w.user.premium < total) throw new ApiError(400, 9006, "Not enough coins.");
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> c : want) {
            pay(w, i(c, "price"), c);
            ids.add(i(c, "id"));
        }
        return obj("code", 0, "desc", "ok", "chapter_ids", ids, "cost", total, "coin", w.user.coins, "premium", w.user.premium);
    }

    private Object batchTips(Req r) {
        Who w = who(r, true);
        int total = 0, n = 0;
        for (Map<String, Object> c : requestedChapters(r, r.num(0, "book_id", "bookId"))) {
            if (readable(w.acc, c)) continue;
            total += i(c, "price");
            n++;
        }
        return obj("surplus", w.user.coins + w.user.premium, "total_reward", w.user.premium, "total_price", total,
                "price", total, "chapter_num", n, "coin", w.user.coins, "premium", w.user.premium);
    }

    private Object batchDetail(Req r) {
        Who w = who(r, false);
        Map<String, Object> b = bookOr404(r.num(0, "book_id"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : chapters(b)) {
            if (i(c, "price") == 0) continue;
            Map<String, Object> m = chapter(c, w.acc);
            m.put("parent_id", r.num(0, "parent_id"));
            out.add(m);
        }
        return out;
    }

    private Object ordered(Req r) {
        Who w = who(r, false);
        List<Object> ids = new ArrayList<>(bought(w.acc, r.num(0, "book_id")));
        Map<String, Object> b = store.bookById.get(r.num(0, "book_id"));
        boolean whole = b != null;
        if (b != null) for (Map<String, Object> c : chapters(b)) if (!readable(w.acc, c)) whole = false;
        return obj("book_id", r.num(0, "book_id"), "chapter_ids", ids, "whole_subscribe", whole, "auto_subscribe", false);
    }

    /**
     * ChapterDownloadListModel: offers of the next 1, 5 and 10 chapters and of the rest of the book
     * from begin_chapter_id (the first chapter when absent), each priced by its chapters not yet
     * bought; whole_subscribe 1 when nothing in the book is left to buy.
     */
    private Object downloadList(Req r) {
        Who w = who(r, false);
        Map<String, Object> b = bookOr404(r.num(0, "book_id"));
        int begin = r.num(0, "begin_chapter_id");
        List<Map<String, Object>> rest = new ArrayList<>();
        boolean started = begin == 0;
        boolean allBought = true;
        for (Map<String, Object> c : chapters(b)) {
            if (!readable(w.acc, c)) allBought = false;
            started |= i(c, "id") == begin;
            if (started) rest.add(c);
        }
        List<Object> offers = new ArrayList<>();
        Set<Integer> sizes = new LinkedHashSet<>(Arrays.asList(1, 5, 10, rest.size()));
        for (int n : sizes) {
            if (n <= 0 || n > rest.size()) continue;
            int price = 0, toBuy = 0;
            for (Map<String, Object> c : rest.subList(0, n)) {
                if (readable(w.acc, c)) continue;
                price += i(c, "price");
                toBuy++;
            }
            Map<String, Object> first = rest.get(0);
            offers.add(obj("chapter_num", n, "chapter_title", s(first, "title"), "chapter_code_desc", "",
                    "count", toBuy, "discount", 1.0, "discount_relief", "", "if_discount_price", 0,
                    "origin_price", price, "real_price", price, "discount_relief_zh", "", "chapter_id", i(first, "id")));
        }
        return obj("list", offers, "whole_subscribe", allBought ? 1 : 0,
                "dedicated_premium", w.user == null ? 0 : w.user.premium, "default_selected", 0);
    }

    private Map<String, Object> audioInfo(Req r, int bookId, int chapterId) {
        String url = r.base + "cdn/audio/" + bookId + "/" + chapterId + ".wav";
        return obj("book_id", bookId, "chapter_id", chapterId, "audio_type", 1, "audio_url", url, "url", url, "duration", 1);
    }

    private Map<String, Object> endPage(Req r) {
        int bookId = r.num(0, "book_id");
        List<Map<String, Object>> rest = others(bookId);
        int offset = Math.max(0, Math.min(r.num(0, "offset"), rest.size() - 1));
        Map<String, Object> next = rest.isEmpty() ? bookOr404(bookId) : rest.get(offset);
        Map<String, Object> m = book(next, r);
        m.put("total_rows", rest.size());
        m.put("pos_id", offset);
        m.put("badge_text", s(genre(i(next, "genre")), "name"));
        m.put("recommend_text", "Readers of this book also read");
        m.put("read_number", i(next, "reads"));
        List<Object> chs = new ArrayList<>();
        int limit = Math.max(1, r.num(1, "chapter_limit"));
        for (Map<String, Object> c : chapters(next)) {
            if (chs.size() >= limit || i(c, "price") > 0) break;
            chs.add(obj("id", i(c, "id"), "chapter_id", i(c, "id"), "title", s(c, "title"), "chapter_title", s(c, "title"), "content", encodeChapter(s(c, "content"))));
        }
        m.put("chapters", chs);
        m.put("list", books(r, rest, r.num(6, "limit")));
        return m;
    }

    // ------------------------------------------------------------------------------------ comments

    private List<Map<String, Object>> newestFirst(List<Map<String, Object>> l) {
        List<Map<String, Object>> out = new ArrayList<>(l);
        out.sort(Comparator.comparingLong(c -> -l(c, "time")));
        return out;
    }

    private Map<String, Object> comment(Map<String, Object> c, Req r) {
        List<Object> replies = new ArrayList<>();
        for (Map<String, Object> x : store.comments)
            if (i(x, "parent_id") == i(c, "id")) replies.add(comment(x, r));
        User u = store.user(i(c, "user_id"));
        Map<String, Object> ch = store.chapterById.get(i(c, "chapter_id"));
        return obj("comment_id", i(c, "id"), "comment_type", i(c, "type"), "comment_target", i(c, "book_id"),
                "comment_top", 0, "comment_good", 0, "parent_id", i(c, "parent_id"), "user_id", i(c, "user_id"),
                "comment_title", "", "comment_content", s(c, "content"), "comment_time", String.valueOf(l(c, "time")),
                "comment_sender", 0, "vote_num", ((Set<Integer>) c.get("voters")).size() + i(c, "votes"),
                "user_nick", u != null ? u.nick : s(c, "nick"), "user_avatar", u != null ? u.avatar : "",
                "is_vip", false, "is_author", false,
                "chapter", ch == null ? null : chapter(ch, null), "reply", replies,
                "what_paragraph", i(c, "paragraph"));
    }

    private List<Object> commentsOf(Req r) {
        int target = r.num(0, "comment_target");
        int type = r.num(0, "comment_type");
        int chapter = r.num(0, "chapter_id");
        int paragraph = r.num(0, "what_paragraph");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : newestFirst(store.comments)) {
            if (i(c, "book_id") != target || i(c, "parent_id") != 0) continue;
            if (type != 0 && i(c, "type") != type) continue;
            if (chapter != 0 && i(c, "chapter_id") != chapter) continue;
            if (paragraph != 0 && i(c, "paragraph") != paragraph) continue;
            out.add(comment(c, r));
        }
        if (r.num(0, "order") == 1) out.sort(Comparator.comparingInt(c -> -i((Map<String, Object>) c, "vote_num")));
        return out;
    }

    private Object postComment(Req r) {
        User u = who(r, true).user;
        String text = r.strOr("", "comment_content", "content").trim();
        int target = r.num(0, "comment_target");
        if (text.isEmpty()) throw new ApiError(400, 4007, "A comment can't be empty.");
        bookOr404(target);
        Map<String, Object> c = obj("id", store.newId(), "book_id", target, "user_id", u.id, "nick", u.nick,
                "content", text, "time", Store.now(), "votes", 0, "type", r.num(1, "comment_type"),
                "parent_id", r.num(0, "parent_id", "comment_parent"), "chapter_id", r.num(0, "chapter_id"),
                "paragraph", r.num(0, "what_paragraph", "paragraph"));
        c.put("voters", new LinkedHashSet<Integer>());
        store.comments.add(c);
        return obj("code", 0, "desc", "ok", "data", comment(c, r));
    }

    private Map<String, Object> commentById(int id) {
        for (Map<String, Object> c : store.comments) if (i(c, "id") == id) return c;
        throw new ApiError(404, 404, "No such comment.");
    }

    private Object deleteComment(Req r) {
        User u = who(r, true).user;
        Map<String, Object> c = commentById(r.num(0, "comment_id"));
        if (i(c, "user_id") != u.id) throw new ApiError(403, 4008, "You can only delete your own comments.");
        store.comments.removeIf(x -> x == c || i(x, "parent_id") == i(c, "id"));
        return ok();
    }

    private Object vote(Req r, boolean up) {
        User u = who(r, true).user;
        Set<Integer> voters = (Set<Integer>) commentById(r.num(0, "comment_id")).get("voters");
        if (up) voters.add(u.id);
        else voters.remove(u.id);
        return ok();
    }

    // ----------------------------------------------------------------------------- shelf / history

    private boolean onShelf(Account a, int bookId) {
        Map<String, Object> e = a.shelf.get(String.valueOf(bookId));
        return e != null && i(e, "status") == 1;
    }

    private static double num(Object v, double def) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return v == null ? def : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Stores one shelf entry (a book, or a folder when its tid isn't a book id) from a request's fields. */
    private void upsertShelf(Account a, Map<String, Object> in) {
        Object tidV = in.containsKey("tid") ? in.get("tid") : in.getOrDefault("book_id", in.get("id"));
        if (tidV == null) return;
        String tid = Req.plain(tidV);
        Map<String, Object> e = a.shelf.computeIfAbsent(tid, k -> new LinkedHashMap<>());
        boolean isBook = tid.matches("\\d+") && store.bookById.containsKey(Integer.parseInt(tid));
        e.put("tid", tid);
        e.put("type", isBook ? 1 : 2);
        e.put("status", (int) num(in.get("status"), 1));
        e.put("top", (int) num(in.get("top"), num(e.get("top"), 0)));
        e.put("order", num(in.get("order"), num(e.get("order"), a.shelf.size())));
        e.put("order_file", num(in.get("order_file"), num(e.get("order_file"), 0)));
        Object parent = in.get("parent_tid");
        e.put("parent_tid", parent != null ? Req.plain(parent) : e.getOrDefault("parent_tid", ""));
        Object name = in.containsKey("folder_name") ? in.get("folder_name") : in.get("name");
        if (!isBook) e.put("folder_name", name != null ? name.toString() : e.getOrDefault("folder_name", ""));
        e.putIfAbsent("add_time", Store.now());
        e.put("update_time", Store.now());
    }

    private Map<String, Object> shelfItem(Map<String, Object> e, Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (i(e, "type") == 1) m.putAll(book(store.bookById.get(Integer.parseInt(s(e, "tid"))), r));
        m.putAll(e);
        return m;
    }

    private Object shelfSave(Req r) {
        Account a = who(r, false).acc;
        Map<String, Object> in = new LinkedHashMap<>(r.params);
        upsertShelf(a, in);
        // Status 0 takes the entry off the shelf.
        if (num(in.get("status"), 1) == 0) a.shelf.remove(Req.plain(in.get("tid")));
        return ok();
    }

    private Object shelfPush(Req r) {
        Account a = who(r, false).acc;
        Object items = r.json instanceof List ? r.json : r.member("list", "data", "books", "shelves", "bookshelf", "items");
        // The app's push (RequestBookShelfListModel) is its whole shelf: "books" outside folders, and "folders", each
        // with its own "books". The folders it names are kept (tid = folder_name), its books name their folder by
        // parent_tid, and a folder it no longer holds is dropped.
        boolean whole = r.member("folders") instanceof List;
        if (items instanceof List) for (Object o : (List<Object>) items) {
            if (o instanceof Map) upsertShelf(a, whole ? inFolder((Map<String, Object>) o, "") : (Map<String, Object>) o);
        }
        if (whole && items instanceof List) {
            Set<String> names = new LinkedHashSet<>();
            for (Map<String, Object> f : (List<Map<String, Object>>) r.member("folders")) {
                String name = String.valueOf(f.get("folder_name"));
                names.add(name);
                upsertShelf(a, obj("tid", name, "folder_name", name, "order_file", f.get("order_num")));
                for (Map<String, Object> b : (List<Map<String, Object>>) f.getOrDefault("books", List.of())) upsertShelf(a, inFolder(b, name));
            }
            a.shelf.values().removeIf(e -> i(e, "type") == 2 && !names.contains(s(e, "tid")));
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : a.shelf.values()) out.add(shelfItem(e, r));
        return obj("code", 0, "desc", "ok", "list", out);
    }

    /** A pushed book's fields, filed under the folder named (parent_tid; "" is none). */
    private static Map<String, Object> inFolder(Map<String, Object> book, String folder) {
        Map<String, Object> in = new LinkedHashMap<>(book);
        in.put("parent_tid", folder);
        return in;
    }

    private Object shelfPull(Req r, boolean paged) {
        Account a = who(r, false).acc;
        boolean first = !a.shelfPulled;
        a.shelfPulled = true;
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> e : a.shelf.values()) if (i(e, "status") == 1) items.add(shelfItem(e, r));
        // A book's progress: the chapter its reader's history holds.
        for (Object o : items) {
            Map<String, Object> m = (Map<String, Object>) o, h = a.history.get((int) num(m.get("book_id"), 0));
            if (h != null) m.putAll(obj("chapter_id", h.get("chapter_id"), "chapter_title", h.get("chapter_title")));
        }
        if (!paged) return obj("is_first_pull", first, "list", items);
        int offset = r.num(0, "offset");
        List<Object> page = slice(items, offset, r.num(50, "limit"));
        int end = offset + page.size();
        return obj("is_first_pull", first, "list", page, "offset", end < items.size() ? String.valueOf(end) : "",
                "total", items.size());
    }

    private Object shelfSync(Req r) {
        Account a = who(r, false).acc;
        for (int id : ints(r.member("save", "add", "book_ids", "saves")))
            if (store.bookById.containsKey(id)) upsertShelf(a, obj("tid", id, "status", 1));
        for (int id : ints(r.member("del", "delete", "remove", "dels")))
            if (a.shelf.containsKey(String.valueOf(id))) a.shelf.get(String.valueOf(id)).put("status", 0);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : a.shelf.values()) {
            if (i(e, "type") != 1 || i(e, "status") != 1) continue;
            Map<String, Object> b = store.bookById.get(Integer.parseInt(s(e, "tid")));
            Map<String, Object> m = book(b, r);
            Map<String, Object> img = obj("url", cover(i(b, "id"), r), "thumb", cover(i(b, "id"), r));
            m.putAll(obj("title", s(b, "title"), "author", s(b, "author"), "intro", s(b, "intro"),
                    "status", i(b, "status"), "count", m.get("book_words"), "image", img, "cover", img,
                    "pinned", i(e, "top"), "added_at", l(e, "add_time"), "updated_at", l(b, "updated")));
            out.add(m);
        }
        return out;
    }

    private void saveHistory(Account a, int bookId, int chapterId, long time, int finished) {
        Map<String, Object> b = store.bookById.get(bookId);
        if (b == null) return;
        Map<String, Object> c = store.chapterById.get(chapterId);
        if (c == null || i(c, "book_id") != bookId) c = chapters(b).get(0);
        a.history.remove(bookId);
        a.history.put(bookId, obj("book_id", bookId, "chapter_id", i(c, "id"), "chapter_title", s(c, "title"),
                "read_time", time > 0 ? time : Store.now(), "finished", finished));
    }

    private Object readLogSave(Req r) {
        Account a = who(r, false).acc;
        long t = (long) num(r.str("updated_time", "update_time", "read_time", "time"), 0);
        saveHistory(a, r.num(0, "book_id", "bookId"), r.num(0, "chapter_id", "chapterId"), t, r.num(0, "finished", "is_finish"));
        return ok();
    }

    private Object readLogBatchSave(Req r) {
        Account a = who(r, false).acc;
        Object items = r.json instanceof List ? r.json : r.member("books", "list", "data", "logs", "book_ids");
        if (items instanceof List) {
            for (Object o : (List<Object>) items) {
                if (o instanceof Map) {
                    Map<String, Object> m = (Map<String, Object>) o;
                    saveHistory(a, i(m, "book_id"), i(m, "chapter_id"), l(m, "read_time") > 0 ? l(m, "read_time") : l(m, "update_time"), i(m, "finished"));
                } else {
                    List<Integer> p = ints(o == null ? "" : Req.plain(o));
                    if (!p.isEmpty()) saveHistory(a, p.get(0), p.size() > 1 ? p.get(1) : 0, p.size() > 2 ? p.get(2) : 0, 0);
                }
            }
        }
        return ok();
    }

    private Map<String, Object> historyItem(Map<String, Object> h, Req r) {
        Map<String, Object> b = store.bookById.get(i(h, "book_id"));
        Map<String, Object> m = book(b, r);
        m.putAll(h);
        m.put("title", s(b, "title"));
        m.put("update_time", l(h, "read_time"));
        m.put("updated_time", l(h, "read_time"));
        m.put("image", obj("url", cover(i(b, "id"), r), "thumb", cover(i(b, "id"), r)));
        m.put("chapter_index", chapters(b).indexOf(store.chapterById.get(i(h, "chapter_id"))) + 1);
        return m;
    }

    private Object readLogPull(Req r) {
        Account a = who(r, false).acc;
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> h : reversed(new ArrayList<>(a.history.values()))) all.add(historyItem(h, r));
        return slicePage(all, r.num(0, "next_offset", "offset"), r.num(20, "limit"));
    }

    // ------------------------------------------------------------------------------------- account

    Map<String, Object> userModel(User u, Req r) {
        Account a = store.account("u:" + u.id);
        boolean signed = a.checkIns.contains(LocalDate.now(ZoneOffset.UTC).toString());
        return obj("user_id", u.id, "user_nick", u.nick, "user_avatar", u.avatar, "user_mobile", u.mobile,
                "user_email", u.email, "user_email_verify", 1, "user_reg_time", u.regTime,
                "user_vip_level", u.vipLevel, "user_vip_time", 0L, "user_vip_expiry", 0L,
                "user_coin", u.coins, "user_premium", u.premium, "dedicated_premium", 0,
                "sign_in", signed, "follow_author_number", 0, "first_login", false, "user_identity", 2, "user_length", 0,
                "id", u.id, "nickname", u.nick, "avatar", u.avatar, "email", u.email,
                "coins", u.coins, "premium", u.premium, "vip_level", u.vipLevel, "reg_time", u.regTime);
    }

    /** BalanceModel's keys. */
    private Map<String, Object> balance(User u) {
        return obj("user_id", u.id, "user_coin", u.coins, "user_premium", u.premium, "user_voucher", 0);
    }

    private Map<String, Object> auth(User u, Req r) {
        String token = store.issueToken(u);
        return obj("token", token, "user_id", u.id, "expiry_time", Store.now() + store.tokenTtl, "user", userModel(u, r));
    }

    private Object emailLogin(Req r) {
        User u = store.userByEmail(r.str("email"));
        if (u == null) throw new ApiError(400, 4004, "No account uses this email.");
        if (!u.password.equals(r.strOr("", "password", "pass"))) throw new ApiError(400, 4001, "Incorrect email or password.");
        return auth(u, r);
    }

    private Object emailRegister(Req r) {
        String email = r.strOr("", "email").trim();
        String pass = r.strOr("", "password", "pass");
        if (!email.contains("@")) throw new ApiError(400, 4005, "Enter a valid email.");
        if (pass.length() < 6) throw new ApiError(400, 4002, "The password needs at least 6 characters.");
        if (store.userByEmail(email) != null) throw new ApiError(400, 4009, "This email is already registered.");
        User u = new User();
        u.id = store.newId();
        u.email = email;
        u.password = pass;
        u.nick = r.strOr(email.substring(0, email.indexOf('@')), "nick", "nickname");
        u.regTime = Store.now();
        store.users.put(u.id, u);
        return auth(u, r);
    }

    private Object sendEmailCode(Req r) {
        String email = r.strOr("", "email").trim();
        if (!email.contains("@")) throw new ApiError(400, 4005, "Enter a valid email.");
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        store.emailCodes.put(email.toLowerCase(), code);
        System.out.println("[replacement-server] email code for " + email + ": " + code);
        return obj("code", 0, "desc", "A code was sent to " + email);
    }

    /** Refuses a code other than the one last sent to the email. */
    private void verifyCode(Req r) {
        String email = r.strOr("", "email").trim().toLowerCase();
        String sent = store.emailCodes.get(email);
        if (sent == null || !sent.equals(r.strOr("", "email_code", "code").trim()))
            throw new ApiError(400, 4010, "The code is wrong or has expired.");
    }

    private Object checkEmailCode(Req r) {
        verifyCode(r);
        return obj("code", 0, "desc", "ok");
    }

    private Object setPassword(Req r) {
        verifyCode(r);
        String pass = r.strOr("", "password");
        if (pass.length() < 6) throw new ApiError(400, 4002, "The password needs at least 6 characters.");
        boolean bind = "bind".equals(r.strOr("", "send_type"));
        User u = bind ? who(r, true).user : store.userByEmail(r.str("email"));
        if (u == null) throw new ApiError(400, 4004, "No account uses this email.");
        if (bind && store.userByEmail(r.str("email")) != null && store.userByEmail(r.str("email")) != u)
            throw new ApiError(400, 4009, "This email is already registered.");
        if (bind) u.email = r.str("email").trim(); // binding stores the checked email for the signed-in user
        u.password = pass;
        store.emailCodes.remove(u.email.toLowerCase());
        return auth(u, r);
    }

    private Object sendPhoneCode(Req r) {
        String mobile = r.strOr("", "mobile").trim();
        if (!mobile.matches("\\+?[0-9]{6,15}")) throw new ApiError(400, 4005, "Enter a valid phone number.");
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        store.phoneCodes.put(mobile, code);
        System.out.println("[replacement-server] sms code for " + mobile + ": " + code);
        return obj("code", 0, "desc", "A code was sent to " + mobile);
    }

    /** Refuses a code other than the one last sent to the phone. */
    private void verifyPhoneCode(Req r) {
        String sent = store.phoneCodes.get(r.strOr("", "mobile").trim());
        if (sent == null || !sent.equals(r.strOr("", "smscode", "code").trim()))
            throw new ApiError(400, 4010, "The code is wrong or has expired.");
    }

    private Object phoneLogin(Req r) {
        User u = store.userByMobile(r.str("mobile"));
        if (u == null) throw new ApiError(400, 4004, "No account uses this phone number.");
        if (!u.password.equals(r.strOr("", "password"))) throw new ApiError(400, 4001, "Incorrect phone number or password.");
        return auth(u, r);
    }

    private Object phoneRegister(Req r) {
        verifyPhoneCode(r);
        String mobile = r.strOr("", "mobile").trim();
        String pass = r.strOr("", "password");
        if (pass.length() < 6) throw new ApiError(400, 4002, "The password needs at least 6 characters.");
        if (store.userByMobile(mobile) != null) throw new ApiError(400, 4009, "This phone number is already registered.");
        User u = new User();
        u.id = store.newId();
        u.email = "";
        u.mobile = mobile;
        u.password = pass;
        u.nick = r.strOr(mobile, "nickname", "nick");
        u.regTime = Store.now();
        store.users.put(u.id, u);
        store.phoneCodes.remove(mobile);
        return auth(u, r);
    }

    private Object resetPhonePassword(Req r) {
        verifyPhoneCode(r);
        User u = store.userByMobile(r.str("mobile"));
        if (u == null) throw new ApiError(400, 4004, "No account uses this phone number.");
        String pass = r.strOr("", "password");
        if (pass.length() < 6) throw new ApiError(400, 4002, "The password needs at least 6 characters.");
        u.password = pass;
        store.phoneCodes.remove(u.mobile);
        return obj("code", 0, "desc", "The password was changed.");
    }

    /** Binds the checked phone number to the signed-in user. */
    private Object bindPhone(Req r) {
        User u = who(r, true).user;
        verifyPhoneCode(r);
        String mobile = r.strOr("", "mobile").trim();
        User other = store.userByMobile(mobile);
        if (other != null && other != u) throw new ApiError(400, 4009, "This phone number is already registered.");
        u.mobile = mobile;
        store.phoneCodes.remove(mobile);
        return obj("code", 0, "desc", "The phone number was bound.");
    }

    private Object badges(Req r) {
        Who w = who(r, false);
        int unread = 0;
        if (w.user != null)
            for (Map<String, Object> m : store.list("messages"))
                if (!w.acc.readMessages.contains(i(m, "id")) && !w.acc.deletedMessages.contains(i(m, "id"))) unread++;
        boolean signed = w.acc.checkIns.contains(LocalDate.now(ZoneOffset.UTC).toString());
        Map<String, Object> none = obj("num", 0, "count", 0, "is_show", 0, "show", false);
        return obj("pay", none, "feedback", none, "event_center", none, "prize_center", none, "user_premium", none,
                "message_center", obj("num", unread, "count", unread, "is_show", unread > 0 ? 1 : 0, "show", unread > 0),
                "task_daily", obj("num", signed ? 0 : 1, "count", signed ? 0 : 1, "is_show", signed ? 0 : 1, "show", !signed));
    }

    private Object costList(Req r) {
        Account a = who(r, true).acc;
        Map<Integer, Map<String, Object>> byBook = new LinkedHashMap<>();
        for (Map<String, Object> c : reversed(a.costs)) {
            Map<String, Object> m = byBook.computeIfAbsent(i(c, "book_id"), id -> {
                Map<String, Object> x = book(store.bookById.get(id), r);
                x.put("cost_coin", 0);
                x.put("cost_premium", 0);
                x.put("chapter_num", 0);
                x.put("cost_time", l(c, "cost_time"));
                return x;
            });
            m.put("cost_coin", i(m, "cost_coin") + i(c, "cost_coin"));
            m.put("cost_premium", i(m, "cost_premium") + i(c, "cost_premium"));
            m.put("chapter_num", i(m, "chapter_num") + 1);
        }
        for (Map<String, Object> m : byBook.values()) // CostBookModel's keys
            m.putAll(obj("coin", m.get("cost_coin"), "premium", m.get("cost_premium"), "chapter_count", m.get("chapter_num"), "update_time", m.get("cost_time"),
                    "book_cover", ((Map<?, ?>) m.get("book_cover")).get("vert")));
        return slice(new ArrayList<>(byBook.values()), r.num(0, "offset"), r.num(20, "limit"));
    }

    private List<Object> fanList(int bookId) {
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        for (Map.Entry<String, Account> e : store.accounts.entrySet()) {
            if (!e.getKey().startsWith("u:")) continue;
            for (Map<String, Object> g : e.getValue().rewards)
                if (i(g, "book_id") == bookId) sums.merge(Integer.parseInt(e.getKey().substring(2)), i(g, "price"), Integer::sum);
        }
        List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(sums.entrySet());
        ranked.sort((x, y) -> y.getValue() - x.getValue());
        List<Object> out = new ArrayList<>();
        int n = 0;
        for (Map.Entry<Integer, Integer> e : ranked) {
            User u = store.user(e.getKey());
            out.add(obj("user_id", e.getKey(), "num", e.getValue(), "name", u != null ? u.nick : "", "avatar_url",
                    u != null ? u.avatar : "", "ranking", ++n, "user_vip_level", 0, "cost_time", Store.now(), "prize_desc", ""));
        }
        return out;
    }

    private Object fanRanking(Req r) {
        List<Object> all = fanList(r.num(0, "book_id"));
        Who w = who(r, false);
        int myRank = 0, myReward = 0;
        for (int k = 0; w.user != null && k < all.size(); k++) {
            Map<String, Object> f = (Map<String, Object>) all.get(k);
            if (i(f, "user_id") == w.user.id) {
                myRank = k + 1;
                myReward = i(f, "num");
            }
        }
        return obj("list", slice(all, 0, r.num(20, "limit")), "total", all.size(), "my_rank", myRank, "my_reward", myReward);
    }

    private Object rewardBook(Req r) {
        Who w = who(r, true);
        Map<String, Object> b = bookOr404(r.num(0, "book_id"));
        int prize = r.num(0, "prize_id");
        int price = -1;
        for (Map<String, Object> g : store.list("gifts")) if (i(g, "id") == prize) price = i(g, "price");
        if (price < 0) throw new ApiError(400, 4011, "No such gift.");
        if (w.user.coins + w.user.premium < price) throw new ApiError(400, 9006, "Not enough coins.");
        int fromPremium = Math.min(price, w.user.premium);
        w.user.premium -= fromPremium;
        w.user.coins -= price - fromPremium;
        w.acc.rewards.add(obj("book_id", i(b, "id"), "book_name", s(b, "title"), "prize_id", prize, "price", price,
                "cost_coin", price - fromPremium, "cost_premium", fromPremium, "cost_time", Store.now()));
        return obj("code", 0, "desc", "ok", "coin", w.user.coins, "premium", w.user.premium);
    }

    // ------------------------------------------------------------------------------------ benefits

    private void grantPremium(Who w, int amount, String why) {
        w.user.premium += amount;
        long now = Store.now();
        w.acc.premiums.add(obj("id", store.newId(), "premium_coin", amount, "premium_remain", amount, "premium_create", now,
                "premium_end", now + 30 * 86400L, "type", why, "status", 1, "desc", why, "action_name", "", "action", "",
                "book_name", ""));
    }

    private int streak(Account a) {
        int n = 0;
        LocalDate day = LocalDate.now(ZoneOffset.UTC);
        if (!a.checkIns.contains(day.toString())) day = day.minusDays(1);
        while (a.checkIns.contains(day.toString())) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /**
     * The week's check-in calendar as the app's WelfareSignModel reads it: each day's premium, whether
     * it is checked in and which one is today.
     */
    /**
     * The action pop-ups of every page (data.json user_actions), valid for a day. Each pop-up shows
     * from start_days to end_days around now (seconds in the answer).
     */
    private Map<String, Object> userActions() {
        Map<String, Object> conf = (Map<String, Object>) store.data.get("user_actions");
        Map<String, Object> pops = new LinkedHashMap<>();
        long now = Store.now();
        if (conf != null) {
            for (Map.Entry<String, Object> page : ((Map<String, Object>) conf.get("pages")).entrySet()) {
                Map<String, Object> p = (Map<String, Object>) page.getValue();
                Map<String, Object> actions = new LinkedHashMap<>();
                for (Map.Entry<String, Object> a : ((Map<String, Object>) p.get("actions")).entrySet()) {
                    Map<String, Object> detail = new LinkedHashMap<>((Map<String, Object>) a.getValue());
                    detail.put("start_time", now + i(detail, "start_days") * 86400L);
                    detail.put("end_time", now + i(detail, "end_days") * 86400L);
                    detail.remove("start_days");
                    detail.remove("end_days");
                    actions.put(a.getKey(), detail);
                }
                pops.put(page.getKey(), obj("runtime", p.get("runtime"), "actions", actions));
            }
        }
        return obj("expire_time", now + 86400L, "pops", pops);
    }

    private Object signList(Req r) {
        Who w = who(r, true);
        List<Integer> rewards = ints(store.data.get("check_in_rewards"));
        boolean today = w.acc.checkIns.contains(LocalDate.now(ZoneOffset.UTC).toString());
        int streak = streak(w.acc);
        // Days done this week, today included once checked in; today is the next day otherwise.
        int doneInWeek = streak == 0 ? 0 : ((streak - 1) % rewards.size()) + 1;
        int todayIndex = today ? doneInWeek - 1 : doneInWeek % rewards.size();
        if (!today && doneInWeek == rewards.size()) doneInWeek = 0;
        List<Object> days = new ArrayList<>();
        for (int k = 0; k < rewards.size(); k++)
            days.add(obj("day", k + 1, "premium", rewards.get(k), "prize", String.valueOf(rewards.get(k)), "icon", "",
                    "signed", k < doneInWeek, "today", k == todayIndex, "hide_premium", false));
        int todayPremium = rewards.get(Math.max(todayIndex, 0));
        int tomorrowPremium = rewards.get((todayIndex + 1) % rewards.size());
        return obj("list", days, "continuous_days", streak, "today_signed", today, "today_premium", todayPremium,
                "tomorrow_premium", tomorrowPremium, "date", LocalDate.now(ZoneOffset.UTC).toString());
    }

    /** Checks in for today; a second check-in the same day is refused. Answers the result dialog. */
    private Object signIn(Req r) {
        Who w = who(r, true);
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        if (w.acc.checkIns.contains(today)) throw new ApiError(400, 4012, "You have already checked in today.");
        List<Integer> rewards = ints(store.data.get("check_in_rewards"));
        int streak = streak(w.acc);
        int reward = rewards.get(streak % rewards.size());
        w.acc.checkIns.add(today);
        grantPremium(w, reward, "check-in");
        return obj("result", obj("title", "Checked in", "content", "+" + reward + " premium"),
                "recommends", obj("pos_id", 1, "title", "Recommended for you", "books", books(r, sectionBooks(r), 3)),
                "sign_tips", "Day " + (streak + 1) + " in a row");
    }

    /**
     * Today's lucky draw, one a day: the cards hold data.json's lottery prizes in a shuffled order, the
     * picked one is won, stored by date and added to the reader's premium.
     */
    private Object drawLottery(Req r) {
        Who w = who(r, true);
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        if (w.acc.lotteryDraws.containsKey(today)) throw new ApiError(400, 4016, "You have already drawn today. Come back tomorrow.");
        List<Integer> cards = new ArrayList<>(ints(((Map<String, Object>) store.data.get("lottery")).get("prizes")));
        Collections.shuffle(cards);
        int position = Math.max(0, Math.min(r.num(0, "position"), cards.size() - 1));
        int amount = cards.get(position);
        w.acc.lotteryDraws.put(today, amount);
        grantPremium(w, amount, "lucky draw");
        return obj("id", position + 1, "name", amount + " premium", "amount", amount, "coins", cards, "doubled", false);
    }

    /**
     * The rewards page's tasks as the app's BenefitsModel reads them. A task's action is its link (an app
     * link, or a page of this server's h5/ that counts as done once the reader stayed duration seconds),
     * or none with action_type 7, the share dialog.
     */
    private Object benefits(Req r) {
        Who w = who(r, true);
        List<Object> tasks = new ArrayList<>();
        for (Map<String, Object> t : store.list("tasks")) {
            int id = i(t, "id");
            String status = w.acc.tasksDone.contains(-id) ? "already_received" : w.acc.tasksDone.contains(id) ? "receive" : "hang_in_the_air";
            String link = s(t, "link").startsWith("h5/") ? r.base + s(t, "link") : s(t, "link");
            tasks.add(obj("id", id, "title", s(t, "title"), "desc", s(t, "desc"), "icon", "", "reward", i(t, "reward"),
                    "reward_name", "premium", "status", status, "action_text", "Go", "action", link,
                    "action_type", i(t, "action_type"), "duration", i(t, "duration"), "enabled", true,
                    "type", s(t, "type"), "group", "newbie".equals(s(t, "type")) ? "once" : "daily",
                    "finished_times", status.equals("hang_in_the_air") ? 0 : 1, "total_times", 1));
        }
        return obj("list", tasks, "banner_image", "", "banner_link", "");
    }

    private Map<String, Object> task(int id) {
        for (Map<String, Object> t : store.list("tasks")) if (i(t, "id") == id) return t;
        throw new ApiError(404, 4013, "No such task.");
    }

    private Object taskFinish(Req r) {
        Who w = who(r, true);
        int id = r.num(0, "id", "task_id");
        task(id);
        if (!w.acc.tasksDone.contains(-id)) w.acc.tasksDone.add(id);
        return ok();
    }

    /** Grants a finished task's reward once; tasksDone holds id when finished and -id once received. */
    private Object receiveWelfare(Req r) {
        Who w = who(r, true);
        Object ids = r.member("ids");
        int id = ids instanceof List && !((List<?>) ids).isEmpty()
                ? (int) Double.parseDouble(String.valueOf(((List<?>) ids).get(0))) : r.num(0, "id", "task_id");
        Map<String, Object> t = task(id);
        if (w.acc.tasksDone.contains(-id)) throw new ApiError(400, 4014, "This reward was already received.");
        if (!w.acc.tasksDone.contains(id)) throw new ApiError(400, 4015, "Finish the task first.");
        w.acc.tasksDone.remove(id);
        w.acc.tasksDone.add(-id);
        grantPremium(w, i(t, "reward"), s(t, "title"));
        return obj("code", 0, "desc", "ok", "reward", i(t, "reward"));
    }

    /**
     * A coupon as the app's coupon list reads it. Status: 1 usable, 2 in use (used), 3 expired.
     * The usable and in-use ones make the valid list (user_status 1), the rest the lost list (2).
     */
    private Map<String, Object> couponShape(Map<String, Object> c, Account a) {
        long end = Store.now() + i(c, "expire_days") * 86400L;
        long start = end - 30 * 86400L;
        int status = a.usedCoupons.contains(i(c, "id")) ? 2 : 1;
        if (end < Store.now()) status = 3;
        return obj("id", i(c, "id"), "prize_id", i(c, "id"), "name", s(c, "title"), "title", s(c, "title"),
                "short_desc", i(c, "discount") + "% off", "desc", "Takes " + i(c, "discount") + "% off one top-up.",
                "icon_url", "", "discount", i(c, "discount"), "status", status, "user_status", status <= 2 ? 1 : 2,
                "start_time", start, "end_time", end, "expiry_time", end,
                "using_button", status == 2 ? "Top up" : "", "using_desc", status == 2 ? "legendnovelapp://navigator/pay" : "");
    }

    private Object coupons(Req r) {
        Who w = who(r, true);
        int want = r.num(1, "user_status");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : store.list("coupons")) {
            Map<String, Object> m = couponShape(c, w.acc);
            if (i(m, "user_status") == want) out.add(m);
        }
        int offset = r.num(0, "offset");
        return obj("list", slice(out, offset, r.num(20, "limit")), "next", offset + r.num(20, "limit"), "total", out.size());
    }

    private Object useCoupon(Req r) {
        Who w = who(r, true);
        int id = r.num(0, "id");
        for (Map<String, Object> c : store.list("coupons")) {
            if (i(c, "id") != id) continue;
            if (!w.acc.usedCoupons.add(id)) throw new ApiError(400, 4016, "This coupon was already used.");
            long end = Store.now() + i(c, "expire_days") * 86400L;
            return obj("code", 0, "desc", "ok", "message", "ok", "data", obj("title", s(c, "title"),
                    "desc", "Takes " + i(c, "discount") + "% off your next top-up.", "end_time", end,
                    "button_text", "Top up", "action", "legendnovelapp://navigator/pay"));
        }
        throw new ApiError(404, 4017, "No such coupon.");
    }

    // ------------------------------------------------------------------------------------- payment

    private List<Object> paymentChannels() {
        List<Object> out = new ArrayList<>();
        int n = 0;
        for (Map<String, Object> c : store.list("payment_channels"))
            out.add(obj("id", ++n, "code", s(c, "code"), "channel", s(c, "code"), "name", s(c, "name"),
                    "platform", s(c, "code"), "platform_param", "", "platform_extra", "", "icon", "",
                    "extra_discount", "", "is_default", n == 1));
        return out;
    }

    /** A product as the app's PurchaseProductModel reads it; price is in cents. */
    private Map<String, Object> productShape(Map<String, Object> p) {
        int cents = (int) Math.round(d(p, "price") * 100);
        return obj("id", s(p, "id"), "product_id", s(p, "id"), "title", s(p, "name"), "desc", "",
                "currency", s(p, "currency"), "price", cents, "price_text", s(p, "currency") + " " + d(p, "price"),
                "coin", i(p, "coins"), "premium", i(p, "premium"), "discount", i(p, "premium") > 0 ? i(p, "premium") * 100 / i(p, "coins") + "%" : "",
                "badge", "", "type", 1, "is_subscribe", false);
    }

    private List<Object> products(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : store.list("products")) out.add(productShape(p));
        return out;
    }

    private Map<String, Object> product(Req r, String id) {
        for (Map<String, Object> p : store.list("products")) if (s(p, "id").equals(id)) return productShape(p);
        throw new ApiError(404, 4018, "No such product.");
    }

    /** An unpaid order for the product, to be paid in the store (or on the channel's page). */
    private Object createOrder(Req r) {
        Who w = who(r, true);
        Map<String, Object> p = product(r, r.strOr("", "product_id"));
        long now = Store.now();
        String orderId = "ORD" + store.newId();
        Map<String, Object> order = obj("order_id", orderId, "sku", p.get("product_id"), "coins", p.get("coin"),
                "premium", p.get("premium"), "price", p.get("price"), "create_time", now, "status", 0,
                "currency", p.get("currency"), "expiry_time", now + 3600, "channel", r.strOr("", "channel_code"), "url", "");
        w.acc.orders.add(order);
        return order;
    }

    /**
     * Checks a store purchase against the user's orders: an unpaid order with this id and product
     * is marked paid and its coins and premium credited; any other purchase is refused.
     */
    private Object verifyPurchase(Req r) {
        Who w = who(r, true);
        String orderId = r.strOr("", "order_id");
        String productId = r.strOr("", "product_id");
        if (r.strOr("", "purchase_token").isEmpty()) throw new ApiError(400, 8001, "The purchase could not be verified.");
        for (Map<String, Object> o : w.acc.orders) {
            if (!orderId.equals(o.get("order_id")) || !productId.equals(o.get("sku"))) continue;
            if (i(o, "status") != 0) throw new ApiError(400, 8002, "This purchase was already credited.");
            o.put("status", 1);
            o.put("purchase_token", r.str("purchase_token"));
            w.user.coins += i(o, "coins");
            if (i(o, "premium") > 0) grantPremium(w, i(o, "premium"), "top-up");
            o.put("paid_time", Store.now());
            return obj("code", 200, "desc", "Top-up complete", "order_id", orderId, "coin", i(o, "coins"), "premium", i(o, "premium"));
        }
        throw new ApiError(400, 8001, "The purchase could not be verified.");
    }

    // ------------------------------------------------------------------------- messages / feedback

    private Object messages(Req r) {
        Who w = who(r, true);
        int type = r.num(0, "type");
        List<Object> out = new ArrayList<>();
        int unread = 0;
        // The unread count of each message type, as the message center's categories.
        Map<Integer, Integer> unreadByType = new TreeMap<>();
        for (Map<String, Object> m : store.list("messages")) {
            int id = i(m, "id");
            if (w.acc.deletedMessages.contains(id)) continue;
            boolean read = w.acc.readMessages.contains(id);
            unreadByType.merge(i(m, "type"), read ? 0 : 1, Integer::sum);
            if (type != 0 && i(m, "type") != type) continue;
            if (!read) unread++;
            out.add(obj("id", id, "message_id", id, "type", i(m, "type"), "title", s(m, "title"), "content", s(m, "content"),
                    "url", m.containsKey("url") ? s(m, "url") : "", "create_time", l(m, "time"), "time", l(m, "time"), "is_read", read ? 1 : 0));
        }
        List<Object> types = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : unreadByType.entrySet()) types.add(obj("id", e.getKey(), "count", e.getValue()));
        return obj("list", slice(out, r.num(0, "offset"), r.num(20, "limit")), "total", out.size(), "unread", unread, "types", types);
    }

    private static String describe(Req r) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : r.params.entrySet()) b.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        return b.toString().trim();
    }

    private Object addFeedback(Req r, String kind, String text, int parent) {
        Who w = who(r, false);
        Account a = w.acc;
        if (text == null || text.trim().isEmpty()) throw new ApiError(400, 4019, "Feedback can't be empty.");
        List<Object> files = new ArrayList<>();
        List<Object> imgs = new ArrayList<>();
        for (Map.Entry<String, String> e : r.params.entrySet()) if (e.getValue().startsWith("file:")) files.add(e.getValue().split(":")[1]);
        for (Object f : files) imgs.add(r.base + "cdn/feedback/" + f);
        int id = store.newId();
        a.feedback.add(obj("feed_id", id, "id", id, "parent_id", parent, "feed_content", text, "content", text,
                "feed_class", r.num(0, "feed_class"), "kind", kind, "system", r.strOr("", "system"), "files", files,
                "create_time", Store.now(), "status", 0, "reply_num", 0, "is_read", 1, "is_admin", 0,
                "imgs", imgs, "nickname", w.user == null ? "" : w.user.nick, "avatar", w.user == null ? "" : w.user.avatar));
        return ok();
    }

    private Object feedbackAdd(Req r) {
        addFeedback(r, "feedback", r.strOr("", "feed_content", "content"), r.num(0, "parent_id"));
        // The feedback form counts code 200 as sent.
        return obj("code", 200, "desc", "ok");
    }

    // ----------------------------------------------------------------------------- h5, dns, files

    private static Map<String, Object> googleDns(String name) {
        String n = name.endsWith(".") ? name : name + ".";
        return obj("Status", 0, "TC", false, "RD", true, "RA", true, "AD", false, "CD", false,
                "Question", List.of(obj("name", n, "type", 1)),
                "Answer", List.of(obj("name", n, "type", 1, "TTL", 300, "data", "127.0.0.1")), "Comment", "");
    }

    private static String h5Page(String path) {
        String title = path.substring(3).replaceAll("\\.html?$", "").replace('/', ' ').replace('_', ' ').trim();
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title.replace("<", "")
                + "</title></head><body><h1>" + title.replace("<", "") + "</h1></body></html>";
    }

    /** The discount card that the book detail offers; its page (h5/author/discountCard.html) tells of it. */
    private static final String DISCOUNT_CARD = "Discount card: 20% off every paid chapter";

    private static String discountPage() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Discount card</title></head><body>"
                + "<h1>Discount card</h1><p>" + DISCOUNT_CARD + "</p></body></html>";
    }

    /** A 1x1 grey PNG for every cover, banner and avatar. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    /** Ten seconds of silence, 8 kHz 8-bit mono WAV, for every audio chapter. */
    private static byte[] silentWav() {
        int n = 80000;
        byte[] b = new byte[44 + n];
        java.nio.ByteBuffer w = java.nio.ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        w.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        w.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        w.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        Arrays.fill(b, 44, b.length, (byte) 128);
        return b;
    }
}
