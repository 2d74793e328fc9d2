/*
 * Loads the seed file in its constructor, binds every endpoint in routes, and runs each handler
 * inside the one synchronized sync method, so requests are handled one at a time. Unlike the
 * service it imitates, everything it accepts lasts only as long as this object.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Bytes;
import backend.BackendServer.Call;
import backend.BackendServer.Page;
import backend.BackendServer.Part;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * The backend stand-in's state and endpoints: rubrics and articles from the seed, users with their
 * passwords and tokens, comments, votes, favourites, notifications and subscriptions, all kept in
 * memory. Mail the backend would send (activation links, new passwords, confirmation links) is
 * kept in {@link #mails()} instead.
 */
public final class Backend {

    /** A mail the backend would have sent. */
    public record Mail(String to, String subject, String text) {
    }

    private static final class User {
        long id;
        String name;
        String email;
        String password;
        String avatar;
        boolean active = true;
        String activationToken;
        String socialKey;
        final Set<Long> blocked = new LinkedHashSet<>();
        final LinkedHashSet<Long> favorites = new LinkedHashSet<>();
        final Set<Long> readArticles = new HashSet<>();
        final Set<Long> subscribedArticles = new HashSet<>();
        final Map<String, Boolean> subscriptionSettings = new LinkedHashMap<>();
    }

    private static final class Comment {
        long id;
        long articleId;
        long userId;
        Long parentId;
        int level;
        String text;
        long createTs;
        long deletedTs;
        String image;
        int imageWidth;
        int imageHeight;
    }

    private static final class Notification {
        String uuid = UUID.randomUUID().toString();
        long userId;
        String type;
        String title;
        String body;
        long articleId;
        Long commentId;
        Long initiatorId;
        Integer voteType;
        long createdAt;
        boolean read;
        /** Counted as new until the user opens the list of notifications. */
        boolean seen;
    }

    private record Session(long userId, String refreshToken, long expiresAt) {
    }

    private record PendingEmail(Long userId, String email, String type) {
    }

    private final long tokenTtlSeconds;
    private final JsonObject settings;
    private final JsonObject appVersions;
    private final JsonArray rubricGroups;
    private final Map<Long, JsonObject> rubrics = new LinkedHashMap<>();
    private final Map<Long, JsonObject> articles = new LinkedHashMap<>();
    private final Map<String, JsonObject> quizzes = new LinkedHashMap<>();
    private final Map<Long, Integer> pageViews = new HashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Long, Comment> comments = new LinkedHashMap<>();
    private final List<Notification> notifications = new ArrayList<>();
    /** relationType -> relationId -> userId -> vote. */
    private final Map<String, Map<Long, Map<Long, Integer>>> votes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Long> refreshTokens = new HashMap<>();
    private final Map<String, PendingEmail> pendingEmails = new HashMap<>();
    private final Set<String> newsletter = new LinkedHashSet<>();
    private final Set<String> articlePushSubscribers = new HashSet<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final List<long[]> reports = new ArrayList<>();
    private final Map<String, Bytes> files = new HashMap<>();
    private final List<Mail> mails = new ArrayList<>();
    private long nextUserId = 1;
    private long nextCommentId = 1;

    Backend(Path seedFile, long tokenTtlSeconds) throws IOException {
        this.tokenTtlSeconds = tokenTtlSeconds;
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        appVersions = seed.getAsJsonObject("appVersions");
        rubricGroups = seed.getAsJsonArray("rubricGroups");
        for (JsonElement group : rubricGroups) {
            for (JsonElement rubric : group.getAsJsonObject().getAsJsonArray("rubrics")) {
                rubrics.put(rubric.getAsJsonObject().get("id").getAsLong(), rubric.getAsJsonObject());
            }
        }
        for (JsonElement element : seed.getAsJsonArray("quizzes")) {
            JsonObject quiz = element.getAsJsonObject();
            quizzes.put(quiz.get("uuid").getAsString(), quiz);
        }
        for (JsonElement element : seed.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            articles.put(article.get("id").getAsLong(), article);
        }
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject json = element.getAsJsonObject();
            User user = new User();
            user.id = json.get("id").getAsLong();
            user.name = json.get("name").getAsString();
            user.email = json.get("email").getAsString();
            user.password = json.get("password").getAsString();
            users.put(user.id, user);
            nextUserId = Math.max(nextUserId, user.id + 1);
        }
        for (JsonElement element : seed.getAsJsonArray("comments")) {
            JsonObject json = element.getAsJsonObject();
            Comment comment = new Comment();
            comment.id = json.get("id").getAsLong();
            comment.articleId = json.get("articleId").getAsLong();
            comment.userId = json.get("userId").getAsLong();
            comment.text = json.get("text").getAsString();
            comment.createTs = json.get("createTs").getAsLong();
            if (json.has("parentId")) {
                comment.parentId = json.get("parentId").getAsLong();
                comment.level = comments.get(comment.parentId).level + 1;
            }
            comments.put(comment.id, comment);
            nextCommentId = Math.max(nextCommentId, comment.id + 1);
        }
        for (JsonElement element : seed.getAsJsonArray("votes")) {
            JsonObject json = element.getAsJsonObject();
            votesOf(json.get("relationType").getAsString(), json.get("relationId").getAsLong())
                    .put(json.get("userId").getAsLong(), json.get("vote").getAsInt());
        }
        for (JsonElement element : seed.getAsJsonArray("notifications")) {
            JsonObject json = element.getAsJsonObject();
            Notification notification = new Notification();
            notification.userId = json.get("userId").getAsLong();
            notification.type = json.get("type").getAsString();
            notification.title = json.get("title").getAsString();
            notification.body = json.get("body").getAsString();
            notification.articleId = json.get("articleId").getAsLong();
            notification.commentId = json.has("commentId") ? json.get("commentId").getAsLong() : null;
            notification.initiatorId = json.has("initiatorId") ? json.get("initiatorId").getAsLong() : null;
            notification.createdAt = json.get("createdAt").getAsLong();
            notifications.add(notification);
        }
    }

    /** The mails sent so far, oldest first. */
    public synchronized List<Mail> mails() {
        return new ArrayList<>(mails);
    }

    /** The push tokens registered so far, by their owner: "user:<id>", or "device:<id>" for a guest. */
    public synchronized Map<String, String> pushTokens() {
        return new HashMap<>(pushTokens);
    }

    /** The owners subscribed to article pushes. */
    public synchronized Set<String> pushSubscribers() {
        return new HashSet<>(articlePushSubscribers);
    }

    /** The comment reports received so far, oldest first: {reporting user, comment, reason}. */
    public synchronized List<long[]> reports() {
        return new ArrayList<>(reports);
    }

    /** Versions below this one are told they are no longer supported, as the seed's appVersions.notSupportedBelow. */
    public synchronized void notSupportedBelow(String version) {
        appVersions.addProperty("notSupportedBelow", version);
    }

    void routes(BackendServer server) {
        server.route("POST", "version", call -> sync(() -> checkVersion(call)));
        server.route("GET", "settings", call -> sync(() -> Map.of("settings", settings)));

        server.route("GET", "articles", call -> sync(() -> articleList(call, rubricFilter(call), newest())));
        server.route("GET", "articles/popular", call -> sync(() -> articleList(call, a -> true, popular())));
        server.route("GET", "articles/rubrics", call -> sync(() -> rubricGroups(call)));
        server.route("GET", "articles/rendered/{id}", call -> sync(() -> renderedArticle(call)));
        server.route("GET", "articles/recommended/{id}", call -> sync(() -> recommended(call)));
        server.route("GET", "articles/search/{q}", call -> sync(() -> search(call)));
        server.route("POST", "articles/favoriteCount", call -> sync(() -> favoriteCounts(call)));

        server.route("GET", "quizzes", call -> sync(() -> page(call, quizzes.values().stream()
                .sorted(newestQuiz()).toList(), 20, quiz -> quiz)));
        server.route("GET", "quizzes/recommended/{uuid}", call -> sync(() -> recommendedQuizzes(call)));
        server.route("GET", "quizzes/{uuid}", call -> sync(() -> existingQuiz(call.pathParam(1))));

        server.route("PUT", "vote", call -> sync(() -> vote(call)));
        server.route("POST", "vote", call -> sync(() -> voteCounts(call)));

        server.route("GET", "comments/popular", call -> sync(() -> popularComments(call)));
        server.route("POST", "comments/report", call -> sync(() -> reportComment(call)));
        server.route("GET", "comments", call -> sync(() -> articleComments(call)));
        server.route("POST", "comments", call -> sync(() -> createComment(call)));
        server.route("POST", "comments/{id}", call -> sync(() -> updateComment(call)));
        server.route("DELETE", "comments/{id}", call -> sync(() -> deleteComment(call)));

        server.route("POST", "auth/login", call -> sync(() -> login(call)));
        server.route("POST", "auth/refresh", call -> sync(() -> refresh(call)));
        server.route("POST", "auth/reset", call -> sync(() -> resetPassword(call)));
        server.route("POST", "auth/register", call -> sync(() -> register(call)));
        server.route("PUT", "auth/register", call -> sync(() -> activate(call)));
        server.route("POST", "auth/logout", call -> sync(() -> logout(call)));

        server.route("PUT", "profile/email", call -> sync(() -> confirmProfileEmail(call)));
        server.route("GET", "profile/{id}", call -> sync(() -> userJson(existingUser(call.longParam(1)), call.userId)));
        server.route("PUT", "profile/{id}", call -> sync(() -> updateProfile(call)));
        server.route("DELETE", "profile/{id}/delete", call -> sync(() -> deleteProfile(call)));
        server.route("POST", "profile/{id}/email", call -> sync(() -> setupProfileEmail(call)));
        server.route("POST", "profile/{id}/readArticle", call -> sync(() -> readArticle(call)));
        server.route("POST", "personalProfile/avatar", call -> sync(() -> uploadAvatar(call)));
        server.route("DELETE", "personalProfile/avatar", call -> sync(() -> {
            users.get(call.user()).avatar = null;
            return Map.of();
        }));
        server.route("GET", "profile/{id}/favoriteArticles", call -> sync(() -> userArticles(call,
                user -> new ArrayList<>(user.favorites))));
        server.route("POST", "profile/{id}/favoriteArticles/{articleId}", call -> sync(() -> favorite(call, true)));
        server.route("DELETE", "profile/{id}/favoriteArticles/{articleId}", call -> sync(() -> favorite(call, false)));
        server.route("GET", "profile/{id}/likedArticles", call -> sync(() -> userArticles(call, this::likedArticles)));
        server.route("GET", "profile/{id}/comments", call -> sync(() -> userComments(call)));
        server.route("GET", "profile/{id}/blockedUsers", call -> sync(() -> self(call).blocked.stream()
                .map(users::get).filter(u -> u != null).map(u -> userJson(u, call.userId)).toList()));
        server.route("POST", "profile/{id}/blockedUsers/{blockUserId}", call -> sync(() -> block(call, true)));
        server.route("DELETE", "profile/{id}/blockedUsers/{blockUserId}", call -> sync(() -> block(call, false)));
        server.route("GET", "profile/{id}/subscription/settings", call -> sync(() -> subscriptionSettings(self(call))));
        server.route("POST", "profile/{id}/subscription/settings", call -> sync(() -> updateSubscriptionSetting(call)));

        server.route("GET", "profile/{id}/notifications/count", call -> sync(() -> Map.of("count",
                notificationsOf(self(call).id, null).stream().filter(n -> !n.seen).count())));
        server.route("GET", "profile/{id}/notifications", call -> sync(() -> notificationList(call)));
        server.route("PUT", "profile/{id}/notifications/{uuid}", call -> sync(() -> markRead(call, call.pathParam(2))));
        server.route("PUT", "profile/{id}/notifications", call -> sync(() -> markSeen(call)));

        server.route("POST", "fcm", call -> sync(() -> {
            pushTokens.put(owner(call), requiredText(call.json(), "token"));
            return Map.of();
        }));
        server.route("GET", "subscription/article/{id}", call -> sync(() -> Map.of("status",
                users.get(call.user()).subscribedArticles.contains(existingArticle(call.longParam(1)).get("id").getAsLong()))));
        server.route("POST", "subscription/article/{id}", call -> sync(() -> subscribeArticle(call, true)));
        server.route("DELETE", "subscription/article/{id}", call -> sync(() -> subscribeArticle(call, false)));
        server.route("GET", "subscription/articles", call -> sync(() -> Map.of("isSubscribed",
                articlePushSubscribers.contains(owner(call)))));
        server.route("POST", "subscription/articles", call -> sync(() -> pushArticles(call, true)));
        server.route("DELETE", "subscription/articles", call -> sync(() -> pushArticles(call, false)));
        server.route("POST", "subscription/email", call -> sync(() -> subscribeNewsletter(call)));
        server.route("PUT", "subscription/email", call -> sync(() -> confirmNewsletter(call, true)));
        server.route("DELETE", "subscription/email", call -> sync(() -> confirmNewsletter(call, false)));
    }

    private interface Action {
        Object run() throws IOException;
    }

    private synchronized Object sync(Action action) throws IOException {
        return action.run();
    }

    // ---- settings

    private Object checkVersion(Call call) {
        String version = requiredText(call.json(), "version");
        String status = compareVersions(version, appVersions.get("notSupportedBelow").getAsString()) < 0 ? "not_supported"
                : compareVersions(version, appVersions.get("deprecatedBelow").getAsString()) < 0 ? "deprecated" : "ok";
        return Map.of("status", status);
    }

    private static int compareVersions(String left, String right) {
        String[] a = left.split("[^0-9]+");
        String[] b = right.split("[^0-9]+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && !a[i].isEmpty() ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && !b[i].isEmpty() ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    // ---- articles

    private static Comparator<JsonObject> newest() {
        return Comparator.comparingLong((JsonObject a) -> a.get("publishedTs").getAsLong()).reversed();
    }

    private Comparator<JsonObject> popular() {
        return Comparator.comparingInt((JsonObject a) -> likes("article", id(a)) + pageViews.getOrDefault(id(a), 0)
                + a.get("views").getAsInt()).reversed().thenComparing(newest());
    }

    private static long id(JsonObject json) {
        return json.get("id").getAsLong();
    }

    private Predicate<JsonObject> rubricFilter(Call call) {
        List<String> ids = call.query.get("rubricId");
        if (ids == null) {
            return article -> true;
        }
        Set<Long> wanted = ids.stream().map(Long::valueOf).collect(Collectors.toSet());
        return article -> wanted.contains(article.get("rubric").getAsLong());
    }

    private Page articleList(Call call, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        List<JsonObject> list = articles.values().stream().filter(filter).sorted(order).toList();
        return page(call, list, 20, article -> articleJson(article, false));
    }

    /**
     * The first page comes by offset, the later ones by the sequence of the page before; both are
     * the position of the next item, which pagination.offset reports as well.
     */
    private <T> Page page(Call call, List<T> items, int defaultLimit, java.util.function.Function<T, Object> toJson) {
        Integer sequence = call.intQuery("sequence");
        Integer offset = call.intQuery("offset");
        Integer limit = call.intQuery("limit");
        int start = Math.min(sequence != null ? sequence : offset != null ? offset : 0, items.size());
        int size = limit != null ? limit : defaultLimit;
        int end = Math.min(start + size, items.size());
        List<Object> data = items.subList(start, end).stream().map(toJson).toList();
        Map<String, Integer> pagination = new LinkedHashMap<>();
        pagination.put("sequence", end);
        pagination.put("limit", size);
        pagination.put("offset", end);
        pagination.put("total", items.size());
        return new Page(data, pagination);
    }

    private JsonObject existingArticle(long id) {
        JsonObject article = articles.get(id);
        if (article == null) {
            throw new ApiError(404, "Article not found");
        }
        return article;
    }

    private Object rubricGroups(Call call) {
        Integer perRubric = call.intQuery("articlesInRubric");
        JsonArray groups = new JsonArray();
        for (JsonElement element : rubricGroups) {
            JsonObject group = element.getAsJsonObject().deepCopy();
            for (JsonElement rubricElement : group.getAsJsonArray("rubrics")) {
                JsonObject rubric = rubricElement.getAsJsonObject();
                if (perRubric != null) {
                    JsonArray latest = new JsonArray();
                    articles.values().stream().filter(a -> a.get("rubric").getAsLong() == id(rubric)).sorted(newest())
                            .limit(perRubric).forEach(a -> latest.add(BackendServer.GSON.toJsonTree(articleJson(a, false))));
                    rubric.add("articles", latest);
                }
            }
            groups.add(group);
        }
        return groups;
    }

    private Object renderedArticle(Call call) {
        JsonObject article = existingArticle(call.longParam(1));
        pageViews.merge(id(article), 1, Integer::sum);
        return articleJson(article, true);
    }

    /**
     * Articles of the same rubric first, then the others, newest first; id 0 names no article
     * (the app asks so for recommendations after an empty search), which gives every article.
     */
    private Page recommended(Call call) {
        if (call.longParam(1) == 0) {
            return page(call, articles.values().stream().sorted(newest()).toList(), 20, a -> articleJson(a, false));
        }
        JsonObject article = existingArticle(call.longParam(1));
        long rubric = article.get("rubric").getAsLong();
        List<JsonObject> list = articles.values().stream().filter(a -> id(a) != id(article))
                .sorted(Comparator.comparing((JsonObject a) -> a.get("rubric").getAsLong() != rubric).thenComparing(newest()))
                .toList();
        return page(call, list, 20, a -> articleJson(a, false));
    }

    // ---- quizzes

    private static Comparator<JsonObject> newestQuiz() {
        return Comparator.comparingLong((JsonObject q) -> q.get("publishedAt").getAsLong()).reversed();
    }

    private JsonObject existingQuiz(String uuid) {
        JsonObject quiz = quizzes.get(uuid);
        if (quiz == null) {
            throw new ApiError(404, "Quiz not found");
        }
        return quiz;
    }

    /** The other quizzes, those of the finished quiz's type first, each group newest first. */
    private Page recommendedQuizzes(Call call) {
        JsonObject quiz = existingQuiz(call.pathParam(1));
        String type = quiz.getAsJsonObject("data").get("type").getAsString();
        List<JsonObject> list = quizzes.values().stream().filter(q -> q != quiz)
                .sorted(Comparator.comparing((JsonObject q) -> !q.getAsJsonObject("data").get("type").getAsString().equals(type))
                        .thenComparing(newestQuiz()))
                .toList();
        return page(call, list, 20, q -> q);
    }

    private Page search(Call call) {
        // The app sends the text form-encoded inside the path, so "+" stands for a space.
        String query = java.net.URLDecoder.decode(call.path.group(1), java.nio.charset.StandardCharsets.UTF_8)
                .toLowerCase(Locale.ROOT).trim();
        List<JsonObject> list = articles.values().stream()
                .filter(a -> (a.get("title").getAsString() + " " + a.get("announce").getAsString())
                        .toLowerCase(Locale.ROOT).contains(query))
                .sorted(newest()).toList();
        return page(call, list, 20, a -> articleJson(a, false));
    }

    private Object favoriteCounts(Call call) {
        List<Object> result = new ArrayList<>();
        for (JsonElement id : requiredArray(call.json(), "ids")) {
            long articleId = id.getAsLong();
            result.add(Map.of("relationId", articleId, "count", favoritesCount(articleId),
                    "isUserStored", call.userId != null && users.get(call.userId).favorites.contains(articleId)));
        }
        return result;
    }

    private long favoritesCount(long articleId) {
        return users.values().stream().filter(u -> u.favorites.contains(articleId)).count();
    }

    private Map<String, Object> articleJson(JsonObject article, boolean withBlocks) {
        long id = id(article);
        JsonObject rubric = rubrics.get(article.get("rubric").getAsLong());
        String url = "/" + rubric.get("path").getAsString() + "/" + id + "/";
        Map<String, Object> image = Map.of("url", article.get("image").getAsString(),
                "size", Map.of("width", 1200, "height", 800));
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", id);
        json.put("url", url);
        json.put("template", "article");
        json.put("description", article.get("announce").getAsString());
        json.put("suites", List.of(Map.of("title", article.get("title").getAsString(),
                "announce", article.get("announce").getAsString(), "preview", image, "image", image, "isActive", true)));
        json.put("commentCount", liveComments(c -> c.articleId == id).size());
        json.put("author", article.get("author").getAsString());
        json.put("rubrics", List.of(Map.of("id", id(rubric), "title", rubric.get("title").getAsString(),
                "path", rubric.get("path").getAsString())));
        json.put("likes", likes("article", id));
        json.put("dislikes", dislikes("article", id));
        json.put("displayPreview", true);
        json.put("favoritesCount", favoritesCount(id));
        json.put("pageViewsCount", article.get("views").getAsInt() + pageViews.getOrDefault(id, 0));
        json.put("publishedTs", article.get("publishedTs").getAsLong());
        json.put("shareCount", 0);
        json.put("sharing", Map.of("link", "https://site.example" + url));
        json.put("sharingBars", Map.of("isHeader", true, "isFooter", true));
        json.put("isPaidPlacement", false);
        json.put("isAdsEnabled", false);
        json.put("isCommentsDisabled", article.has("commentsDisabled") && article.get("commentsDisabled").getAsBoolean());
        if (withBlocks) {
            JsonArray blocks = new JsonArray();
            int index = 0;
            for (JsonElement element : article.getAsJsonArray("blocks")) {
                JsonObject block = element.getAsJsonObject().deepCopy();
                block.addProperty("id", id * 100 + index++);
                blocks.add(block);
            }
            json.put("blocks", blocks);
        }
        return json;
    }

    // ---- votes

    private Map<Long, Integer> votesOf(String relationType, long relationId) {
        return votes.computeIfAbsent(relationType, key -> new HashMap<>()).computeIfAbsent(relationId, key -> new HashMap<>());
    }

    private int likes(String relationType, long relationId) {
        return (int) votesOf(relationType, relationId).values().stream().filter(v -> v > 0).count();
    }

    private int dislikes(String relationType, long relationId) {
        return (int) votesOf(relationType, relationId).values().stream().filter(v -> v < 0).count();
    }

    private Map<String, Object> voteJson(String relationType, long relationId, Long userId) {
        return Map.of("relationId", relationId, "likes", likes(relationType, relationId),
                "dislikes", dislikes(relationType, relationId),
                "userVote", userId == null ? 0 : votesOf(relationType, relationId).getOrDefault(userId, 0));
    }

    private static String relationType(JsonObject json) {
        String type = requiredText(json, "relationType");
        if (!List.of("article", "comment", "profile").contains(type)) {
            throw ApiError.invalid("relationType", "Unknown relation type");
        }
        return type;
    }

    private Object vote(Call call) {
        long userId = call.user();
        JsonObject json = call.json();
        String type = relationType(json);
        long relationId = json.get("relationId").getAsLong();
        int vote = Integer.signum(json.get("vote").getAsInt());
        switch (type) {
            case "article" -> existingArticle(relationId);
            case "comment" -> existingComment(relationId);
            default -> existingUser(relationId);
        }
        Integer before = vote == 0 ? votesOf(type, relationId).remove(userId) : votesOf(type, relationId).put(userId, vote);
        if (type.equals("comment") && vote != 0 && (before == null || before != vote)) {
            Comment comment = comments.get(relationId);
            if (comment.userId != userId) {
                notify(comment.userId, vote > 0 ? "comment_like" : "comment_dislike", userId, comment.articleId, comment.id,
                        users.get(userId).name + (vote > 0 ? " liked your comment" : " disliked your comment"), comment.text)
                        .voteType = vote;
            }
        }
        return voteJson(type, relationId, userId);
    }

    private Object voteCounts(Call call) {
        JsonObject json = call.json();
        String type = relationType(json);
        List<Object> result = new ArrayList<>();
        for (JsonElement id : requiredArray(json, "ids")) {
            result.add(voteJson(type, id.getAsLong(), call.userId));
        }
        return result;
    }

    // ---- comments

    private Comment existingComment(long id) {
        Comment comment = comments.get(id);
        if (comment == null || comment.deletedTs != 0) {
            throw new ApiError(404, "Comment not found");
        }
        return comment;
    }

    private List<Comment> liveComments(Predicate<Comment> filter) {
        return comments.values().stream().filter(c -> c.deletedTs == 0 && users.containsKey(c.userId)).filter(filter).toList();
    }

    /** An article's comments in thread order: each reply right after the comment it answers. */
    private List<Comment> thread(long articleId, Long parentId, Set<Long> hiddenAuthors) {
        List<Comment> result = new ArrayList<>();
        for (Comment comment : liveComments(c -> c.articleId == articleId && java.util.Objects.equals(c.parentId, parentId))) {
            if (!hiddenAuthors.contains(comment.userId)) {
                result.add(comment);
                result.addAll(thread(articleId, comment.id, hiddenAuthors));
            }
        }
        return result;
    }

    private JsonObject commentableArticle(Call call) {
        String relationId = call.query("relationId");
        if (relationId == null) {
            throw ApiError.invalid("relationId", "relationId is required");
        }
        JsonObject article = existingArticle(Long.parseLong(relationId));
        if (article.has("commentsDisabled") && article.get("commentsDisabled").getAsBoolean()) {
            throw new ApiError(400, "Comments are disabled", null, "comments_disabled");
        }
        return article;
    }

    private Set<Long> blockedBy(Long userId) {
        return userId == null ? Set.of() : users.get(userId).blocked;
    }

    private Page articleComments(Call call) {
        JsonObject article = commentableArticle(call);
        List<Comment> list = thread(id(article), null, blockedBy(call.userId));
        return page(call, list, 100, c -> commentJson(c, call.userId));
    }

    private Object popularComments(Call call) {
        JsonObject article = commentableArticle(call);
        int minLikes = call.intQuery("minLikes") != null ? call.intQuery("minLikes") : 0;
        int limit = call.intQuery("limit") != null ? call.intQuery("limit") : 100;
        Set<Long> hidden = blockedBy(call.userId);
        return liveComments(c -> c.articleId == id(article) && !hidden.contains(c.userId) && likes("comment", c.id) >= minLikes)
                .stream().sorted(Comparator.comparingInt((Comment c) -> likes("comment", c.id)).reversed())
                .limit(limit).map(c -> commentJson(c, call.userId)).toList();
    }

    private Map<String, Object> commentJson(Comment comment, Long viewerId) {
        JsonObject article = articles.get(comment.articleId);
        Comment parent = comment.parentId == null ? null : comments.get(comment.parentId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", comment.id);
        json.put("text", comment.text);
        json.put("level", comment.level);
        json.put("createTs", comment.createTs);
        json.put("deletedTs", comment.deletedTs);
        json.put("image", comment.image);
        json.put("imageHeight", comment.imageHeight);
        json.put("imageWidth", comment.imageWidth);
        json.put("user", userJson(users.get(comment.userId), viewerId));
        json.put("replyTo", parent == null || !users.containsKey(parent.userId) ? null : users.get(parent.userId).name);
        json.put("isEditable", viewerId != null && viewerId == comment.userId);
        json.put("isHidden", false);
        json.put("relation", Map.of("relationId", comment.articleId, "relationType", "article",
                "title", article.get("title").getAsString(), "path", articleJson(article, false).get("url")));
        return json;
    }

    private Object createComment(Call call) throws IOException {
        long userId = call.user();
        Map<String, Part> parts = call.multipart();
        JsonObject json = JsonParser.parseString(required(parts, "json").text()).getAsJsonObject();
        JsonObject article = existingArticle(json.get("relationId").getAsLong());
        if (article.has("commentsDisabled") && article.get("commentsDisabled").getAsBoolean()) {
            throw new ApiError(400, "Comments are disabled", null, "comments_disabled");
        }
        Comment comment = new Comment();
        comment.id = nextCommentId++;
        comment.articleId = id(article);
        comment.userId = userId;
        comment.text = requiredText(json, "text");
        comment.createTs = System.currentTimeMillis() / 1000L;
        if (json.has("parentId") && !json.get("parentId").isJsonNull()) {
            Comment parent = existingComment(json.get("parentId").getAsLong());
            comment.parentId = parent.id;
            comment.level = parent.level + 1;
            if (parent.userId != userId) {
                notify(parent.userId, "comment_reply", userId, comment.articleId, comment.id,
                        users.get(userId).name + " replied to your comment", comment.text);
            }
        }
        attachImage(comment, parts.get("file"), call);
        comments.put(comment.id, comment);
        return commentJson(comment, userId);
    }

    private Object updateComment(Call call) throws IOException {
        Comment comment = ownComment(call);
        Map<String, Part> parts = call.multipart();
        comment.text = requiredText(JsonParser.parseString(required(parts, "json").text()).getAsJsonObject(), "text");
        Part file = parts.get("file");
        if (file != null && file.content().length == 0) {
            comment.image = null;
            comment.imageWidth = 0;
            comment.imageHeight = 0;
        } else {
            attachImage(comment, file, call);
        }
        return commentJson(comment, comment.userId);
    }

    private Object deleteComment(Call call) {
        ownComment(call).deletedTs = System.currentTimeMillis() / 1000L;
        return Map.of();
    }

    /** Another user's comment is not found for the caller, so it can't be changed. */
    private Comment ownComment(Call call) {
        Comment comment = existingComment(call.longParam(1));
        if (comment.userId != call.user()) {
            throw new ApiError(404, "Comment not found");
        }
        return comment;
    }

    private void attachImage(Comment comment, Part file, Call call) throws IOException {
        if (file == null || file.content().length == 0) {
            return;
        }
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(file.content()));
        if (image == null) {
            throw ApiError.invalid("file", "The file is not an image");
        }
        comment.image = storeFile(file, call);
        comment.imageWidth = image.getWidth();
        comment.imageHeight = image.getHeight();
    }

    private Object reportComment(Call call) {
        long userId = call.user();
        JsonObject json = call.json();
        Comment comment = existingComment(json.get("commentId").getAsLong());
        long reason = json.get("reasonId").getAsLong();
        boolean known = false;
        for (JsonElement element : settings.getAsJsonArray("commentReportReasons")) {
            known |= id(element.getAsJsonObject()) == reason;
        }
        if (!known) {
            throw ApiError.invalid("reasonId", "Unknown reason");
        }
        reports.add(new long[] {userId, comment.id, reason});
        return Map.of();
    }

    // ---- auth

    private Map<String, Object> issueTokens(User user, boolean isRegistration) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        sessions.put(access, new Session(user.id, refresh, System.currentTimeMillis() + tokenTtlSeconds * 1000L));
        refreshTokens.put(refresh, user.id);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("user", userJson(user, user.id));
        json.put("accessToken", access);
        json.put("refreshToken", refresh);
        json.put("isRegistration", isRegistration);
        return json;
    }

    /** The user an unexpired access token of a live account belongs to, else null. */
    synchronized Long userForAccessToken(String token) {
        Session session = sessions.get(token);
        if (session == null || session.expiresAt() < System.currentTimeMillis() || !users.containsKey(session.userId())) {
            return null;
        }
        return session.userId();
    }

    private Object login(Call call) {
        JsonObject json = call.json();
        String source = requiredText(json, "source");
        if (source.equals("native")) {
            String email = requiredText(json, "email");
            String password = requiredText(json, "password");
            User user = users.values().stream().filter(u -> email.equalsIgnoreCase(u.email)).findFirst().orElse(null);
            if (user == null || !user.active || !user.password.equals(password)) {
                throw new ApiError(403, "Unauthorized");
            }
            return issueTokens(user, false);
        }
        if (!List.of("google", "facebook", "vkontakte").contains(source)) {
            throw ApiError.invalid("source", "Unknown login source");
        }
        // The provider can't be asked here, so its token names the account: the first login with a
        // token registers a new user, with no e-mail known, later ones log that user in.
        String key = source + ":" + requiredText(json, "token");
        User user = users.values().stream().filter(u -> key.equals(u.socialKey)).findFirst().orElse(null);
        boolean isRegistration = user == null;
        if (isRegistration) {
            user = newUser("New " + source + " user", null);
            user.socialKey = key;
            user.password = UUID.randomUUID().toString();
        }
        return issueTokens(user, isRegistration);
    }

    private Object refresh(Call call) {
        Long userId = refreshTokens.remove(requiredText(call.json(), "refreshToken"));
        if (userId == null || !users.containsKey(userId)) {
            throw new ApiError(401, "Unauthorized");
        }
        sessions.values().removeIf(session -> session.userId() == userId && !refreshTokens.containsKey(session.refreshToken()));
        Map<String, Object> tokens = issueTokens(users.get(userId), false);
        return Map.of("accessToken", tokens.get("accessToken"), "refreshToken", tokens.get("refreshToken"));
    }

    private Object logout(Call call) {
        long userId = call.user();
        String token = call.header("Authorization").substring("Bearer ".length());
        Session session = sessions.remove(token);
        if (session != null && session.userId() == userId) {
            refreshTokens.remove(session.refreshToken());
        }
        return Map.of();
    }

    private User newUser(String name, String email) {
        User user = new User();
        user.id = nextUserId++;
        user.name = name;
        user.email = email;
        users.put(user.id, user);
        return user;
    }

    private Object register(Call call) {
        JsonObject json = call.json();
        String name = requiredText(json, "name");
        String email = requiredText(json, "email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw ApiError.invalid("email", "The e-mail address is not valid");
        }
        if (users.values().stream().anyMatch(u -> email.equalsIgnoreCase(u.email))) {
            throw ApiError.invalid("email", "This e-mail address is already registered");
        }
        User user = newUser(name, email);
        user.active = false;
        user.activationToken = UUID.randomUUID().toString();
        user.password = UUID.randomUUID().toString().substring(0, 8);
        mails.add(new Mail(email, "Activate your account", "https://magazine.example/activate/" + user.activationToken
                + "\nYour password: " + user.password));
        return Map.of();
    }

    private Object activate(Call call) {
        String token = requiredText(call.json(), "token");
        User user = users.values().stream().filter(u -> token.equals(u.activationToken)).findFirst()
                .orElseThrow(() -> new ApiError(404, "The activation link is not valid"));
        user.active = true;
        user.activationToken = null;
        return Map.of();
    }

    private Object resetPassword(Call call) {
        String email = requiredText(call.json(), "email");
        User user = users.values().stream().filter(u -> email.equalsIgnoreCase(u.email)).findFirst()
                .orElseThrow(() -> ApiError.invalid("email", "No account has this e-mail address"));
        user.password = UUID.randomUUID().toString().substring(0, 8);
        mails.add(new Mail(user.email, "Your new password", user.password));
        return Map.of();
    }

    // ---- profile

    private User existingUser(long id) {
        User user = users.get(id);
        if (user == null) {
            throw new ApiError(404, "User not found");
        }
        return user;
    }

    /** The profile in the path, which must be the caller's own. */
    private User self(Call call) {
        long userId = call.user();
        if (call.longParam(1) != userId) {
            throw new ApiError(404, "Not found");
        }
        return users.get(userId);
    }

    private Map<String, Object> userJson(User user, Long viewerId) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", user.id);
        json.put("name", user.name);
        json.put("email", viewerId != null && viewerId == user.id ? user.email : null);
        json.put("avatar", user.avatar);
        json.put("userVote", viewerId == null ? 0 : votesOf("profile", user.id).getOrDefault(viewerId, 0));
        json.put("awards", List.of());
        List<Comment> own = liveComments(c -> c.userId == user.id);
        Map<String, Object> stats = new LinkedHashMap<>();
        stats.put("commentReplies", liveComments(c -> c.parentId != null && own.stream().anyMatch(o -> o.id == c.parentId)).size());
        stats.put("commentsCount", own.size());
        stats.put("negativeComments", (int) own.stream().filter(c -> likes("comment", c.id) < dislikes("comment", c.id)).count());
        stats.put("positiveComments", (int) own.stream().filter(c -> likes("comment", c.id) > dislikes("comment", c.id)).count());
        stats.put("profileLikes", likes("profile", user.id));
        stats.put("readArticles", user.readArticles.size());
        json.put("stats", stats);
        json.put("isBlocked", viewerId != null && users.containsKey(viewerId) && users.get(viewerId).blocked.contains(user.id));
        return json;
    }

    private Object updateProfile(Call call) {
        User user = self(call);
        String name = requiredText(call.json(), "name").trim();
        if (name.length() < 2) {
            throw ApiError.invalid("name", "The name is too short");
        }
        user.name = name;
        return userJson(user, user.id);
    }

    /** The account, its sessions and its comments are gone. */
    private Object deleteProfile(Call call) {
        User user = self(call);
        users.remove(user.id);
        sessions.values().removeIf(session -> session.userId() == user.id);
        refreshTokens.values().removeIf(id -> id == user.id);
        return Map.of();
    }

    private Object uploadAvatar(Call call) throws IOException {
        User user = users.get(call.user());
        Part file = call.multipart().values().stream().filter(p -> p.fileName() != null).findFirst()
                .orElseThrow(() -> ApiError.invalid("file", "No file was sent"));
        if (ImageIO.read(new ByteArrayInputStream(file.content())) == null) {
            throw ApiError.invalid("file", "The file is not an image");
        }
        user.avatar = storeFile(file, call);
        return userJson(user, user.id);
    }

    private String storeFile(Part file, Call call) {
        String name = UUID.randomUUID() + (file.fileName() != null && file.fileName().contains(".")
                ? file.fileName().substring(file.fileName().lastIndexOf('.')) : "");
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        files.put(name, new Bytes(file.content(), type != null ? type : "application/octet-stream"));
        return call.host() + "/files/" + name;
    }

    synchronized Bytes file(String name) {
        Bytes bytes = files.get(name);
        if (bytes == null) {
            throw new ApiError(404, "Not found");
        }
        return bytes;
    }

    private Object readArticle(Call call) {
        self(call).readArticles.add(existingArticle(call.json().get("articleId").getAsLong()).get("id").getAsLong());
        return Map.of();
    }

    private List<Long> likedArticles(User user) {
        return articles.values().stream().sorted(newest()).map(Backend::id)
                .filter(id -> votesOf("article", id).getOrDefault(user.id, 0) > 0).toList();
    }

    private Page userArticles(Call call, java.util.function.Function<User, List<Long>> ids) {
        User user = existingUser(call.longParam(1));
        List<JsonObject> list = ids.apply(user).stream().map(articles::get).filter(a -> a != null).toList();
        return page(call, list, 15, a -> articleJson(a, false));
    }

    private Object favorite(Call call, boolean add) {
        User user = self(call);
        long articleId = id(existingArticle(call.longParam(2)));
        if (add) {
            user.favorites.add(articleId);
        } else {
            user.favorites.remove(articleId);
        }
        return Map.of();
    }

    private Page userComments(Call call) {
        User user = existingUser(call.longParam(1));
        List<Comment> list = liveComments(c -> c.userId == user.id).stream()
                .sorted(Comparator.comparingLong((Comment c) -> c.createTs).reversed()).toList();
        return page(call, list, 15, c -> commentJson(c, call.userId));
    }

    private Object block(Call call, boolean add) {
        User user = self(call);
        long other = existingUser(call.longParam(2)).id;
        if (other == user.id) {
            throw ApiError.invalid("blockUserId", "You can't block yourself");
        }
        if (add) {
            user.blocked.add(other);
        } else {
            user.blocked.remove(other);
        }
        return Map.of();
    }

    // ---- subscriptions

    private static final List<String> SUBSCRIBE_TYPES = List.of("comment_new", "article_new", "comment_like", "comment_reply");

    private List<Object> subscriptionSettings(User user) {
        List<Object> items = new ArrayList<>();
        for (String delivery : List.of("push", "email")) {
            for (String type : SUBSCRIBE_TYPES) {
                items.add(Map.of("notificationType", type, "deliveryType", delivery,
                        "isSubscribed", user.subscriptionSettings.getOrDefault(type + "/" + delivery, delivery.equals("push"))));
            }
        }
        return items;
    }

    private Object updateSubscriptionSetting(Call call) {
        User user = self(call);
        JsonObject json = call.json();
        String type = requiredText(json, "notificationType");
        String delivery = requiredText(json, "deliveryType");
        if (!SUBSCRIBE_TYPES.contains(type) || !List.of("push", "email").contains(delivery)) {
            throw ApiError.invalid("notificationType", "Unknown subscription");
        }
        user.subscriptionSettings.put(type + "/" + delivery, json.get("isSubscribed").getAsBoolean());
        return subscriptionSettings(user);
    }

    /** Sets the e-mail that gets one kind of notification; it takes effect once its link is opened. */
    private Object setupProfileEmail(Call call) {
        User user = self(call);
        JsonObject json = call.json();
        String email = requiredText(json, "email");
        String type = json.has("type") ? json.get("type").getAsString() : "article_new";
        String key = UUID.randomUUID().toString();
        pendingEmails.put(key, new PendingEmail(user.id, email, type));
        mails.add(new Mail(email, "Confirm your e-mail", "https://magazine.example/profile/activate-email/" + key));
        return Map.of();
    }

    private Object confirmProfileEmail(Call call) {
        PendingEmail pending = pendingEmails.remove(requiredText(call.json(), "token"));
        if (pending == null || pending.userId() == null || !users.containsKey(pending.userId())) {
            throw new ApiError(404, "The link is not valid");
        }
        User user = users.get(pending.userId());
        user.email = pending.email();
        user.subscriptionSettings.put(pending.type() + "/email", true);
        return Map.of();
    }

    private Object subscribeNewsletter(Call call) {
        String email = requiredText(call.json(), "email");
        String uuid = UUID.randomUUID().toString();
        pendingEmails.put(uuid, new PendingEmail(call.userId, email, null));
        mails.add(new Mail(email, "Confirm your subscription", "https://magazine.example/subscribe/confirm/" + uuid
                + "\nhttps://magazine.example/subscribe/decline/" + uuid));
        return Map.of();
    }

    private Object confirmNewsletter(Call call, boolean confirm) {
        PendingEmail pending = pendingEmails.remove(requiredText(call.json(), "token"));
        if (pending == null || pending.type() != null) {
            throw new ApiError(404, "The link is not valid");
        }
        if (confirm) {
            newsletter.add(pending.email());
        } else {
            newsletter.remove(pending.email());
        }
        return Map.of();
    }

    /** Push subscriptions belong to the user, or for a guest to the device. */
    private static String owner(Call call) {
        if (call.userId != null) {
            return "user:" + call.userId;
        }
        String device = call.header("device-id");
        if (device == null) {
            throw ApiError.invalid("device-id", "The device-id header is missing");
        }
        return "device:" + device;
    }

    private Object pushArticles(Call call, boolean subscribe) {
        if (subscribe) {
            articlePushSubscribers.add(owner(call));
        } else {
            articlePushSubscribers.remove(owner(call));
        }
        return Map.of();
    }

    private Object subscribeArticle(Call call, boolean subscribe) {
        User user = users.get(call.user());
        long articleId = id(existingArticle(call.longParam(1)));
        if (subscribe) {
            user.subscribedArticles.add(articleId);
        } else {
            user.subscribedArticles.remove(articleId);
        }
        return Map.of();
    }

    // ---- notifications

    private Notification notify(long userId, String type, long initiatorId, long articleId, long commentId, String title, String body) {
        Notification notification = new Notification();
        notification.userId = userId;
        notification.type = type;
        notification.title = title;
        notification.body = body;
        notification.articleId = articleId;
        notification.commentId = commentId;
        notification.initiatorId = initiatorId;
        notification.createdAt = System.currentTimeMillis() / 1000L;
        notifications.add(notification);
        return notification;
    }

    private List<Notification> notificationsOf(long userId, String type) {
        return notifications.stream().filter(n -> n.userId == userId)
                .filter(n -> type == null || type.equals("all") || type.equals(n.type))
                .sorted(Comparator.comparingLong((Notification n) -> n.createdAt).reversed()).toList();
    }

    private Page notificationList(Call call) {
        User user = self(call);
        SimpleDateFormat format = new SimpleDateFormat("d MMM yyyy, HH:mm", Locale.ENGLISH);
        return page(call, notificationsOf(user.id, call.query("type")), 50, n -> {
            JsonObject article = articles.get(n.articleId);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("uuid", n.uuid);
            json.put("type", n.type);
            json.put("title", n.title);
            json.put("body", n.body);
            json.put("link", "https://magazine.example/comments/" + n.articleId + "/");
            json.put("articleId", n.articleId);
            json.put("articleTitle", article == null ? "" : article.get("title").getAsString());
            json.put("commentId", n.commentId);
            json.put("createdAt", n.createdAt);
            json.put("humanReadableDate", format.format(new Date(n.createdAt * 1000L)));
            json.put("initiator", n.initiatorId == null || !users.containsKey(n.initiatorId) ? null
                    : userJson(users.get(n.initiatorId), user.id));
            json.put("isRead", n.read);
            json.put("voteType", n.voteType);
            return json;
        });
    }

    private Object markRead(Call call, String uuid) {
        User user = self(call);
        for (Notification n : notifications) {
            if (n.userId == user.id && uuid.equals(n.uuid)) {
                n.read = true;
                n.seen = true;
                return Map.of();
            }
        }
        throw new ApiError(404, "Notification not found");
    }

    /** The new-notification count starts again from 0; each notification stays unread until opened. */
    private Object markSeen(Call call) {
        User user = self(call);
        for (Notification n : notifications) {
            if (n.userId == user.id) {
                n.seen = true;
            }
        }
        return Map.of();
    }

    // ---- request fields

    private static String requiredText(JsonObject json, String field) {
        JsonElement value = json.get(field);
        if (value == null || value.isJsonNull() || value.getAsString().isBlank()) {
            throw ApiError.invalid(field, field + " is required");
        }
        return value.getAsString();
    }

    private static JsonArray requiredArray(JsonObject json, String field) {
        JsonElement value = json.get(field);
        if (value == null || !value.isJsonArray()) {
            throw ApiError.invalid(field, field + " is required");
        }
        return value.getAsJsonArray();
    }

    private static Part required(Map<String, Part> parts, String name) {
        Part part = parts.get(name);
        if (part == null) {
            throw ApiError.invalid(name, name + " is required");
        }
        return part;
    }
}
