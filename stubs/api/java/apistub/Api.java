// Stand-in for the app's backend API (not the real service): the 37 calls of the app's
// Connection/Service interfaces, each reading its JSON body and working on the in-memory store.
package apistub;

import apistub.ApiServer.Fail;
import apistub.ApiServer.Reply;
import apistub.ApiServer.Session;
import apistub.Store.Article;
import apistub.Store.Award;
import apistub.Store.Category;
import apistub.Store.Channel;
import apistub.Store.City;
import apistub.Store.Comment;
import apistub.Store.Member;
import apistub.Store.Movie;
import apistub.Store.Notice;
import apistub.Store.Person;
import apistub.Store.Place;
import apistub.Store.Tx;
import apistub.Store.Video;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Api extends Views {
    static final Set<String> ENDPOINTS = new HashSet<>(Arrays.asList("token", "member/register", "member/login",
            "member/update", "member/detail", "member/logout", "member/change-password", "member/reset-password",
            "member/toggle-follow", "register-device-info", "home-data", "movie/detail", "movie/toggle-watchlist",
            "place/places", "place/nearby", "movie/cities", "showtime/showtimes-summary", "showtime/showtimes-detailed",
            "video/recent", "video/detail", "article/list", "article/detail", "movie-comment/check", "movie-comment/save",
            "movie-comment/delete", "movie-comment/detail", "movie-comment/latest", "cast/detail", "award/list",
            "profile/detail", "search", "notification/list", "notification/unread-count", "notification/read",
            "notification/read-all", "notification/channels-list", "notification/channels-update"));

    /** Notification texts by page type (SearchResultType); {from} and {target} are the bold parts. */
    static final Map<Integer, Tx> NOTICE_TEXTS = new HashMap<>();
    static {
        NOTICE_TEXTS.put(4, new Tx("{from}, izleme listendeki {target} filmini öneriyor.", "{from} recommends {target} from your watchlist."));
        NOTICE_TEXTS.put(6, new Tx("{from}, {target} salonunda bir seans paylaştı.", "{from} shared a showing at {target}."));
        NOTICE_TEXTS.put(8, new Tx("{from} yeni bir eleştiri yazdı: {target}", "{from} wrote a new review: {target}"));
        NOTICE_TEXTS.put(9, new Tx("{from} bir video paylaştı: {target}", "{from} shared a video: {target}"));
        NOTICE_TEXTS.put(10, new Tx("{from}, {target} hakkında bir not paylaştı.", "{from} shared a note about {target}."));
        NOTICE_TEXTS.put(11, new Tx("{from} seni takip etmeye başladı.", "{from} started following you."));
        NOTICE_TEXTS.put(12, new Tx("{from}, {target} filmine yorum yaptı.", "{from} commented on {target}."));
    }

    Api(ApiServer srv, Session s, JsonObject body) {
        super(srv, s, body);
    }

    // ---- reading the body

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key) { return toInt(str(o, key)); }

    static int toInt(String s) {
        try {
            return s == null ? -1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    String str(String key) { return str(b, key); }
    int num(String key) { return num(b, key); }
    boolean bool(String key) { return "true".equalsIgnoreCase(str(key)); }
    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    /** An entity id sent as XxxRefId (int, 0 = none) or else as XxxId (string). */
    int idOf(String refKey, String idKey) {
        int ref = num(refKey);
        return ref > 0 ? ref : toInt(str(idKey));
    }

    static <T> T found(T x, String tr, String en) {
        if (x == null) throw new Fail(tr, en);
        return x;
    }

    Reply ok(Object data) { return new Reply(data, null); }
    Reply ok(Object data, String tr, String en) { return new Reply(data, new Tx(tr, en)); }

    Reply call(String endpoint) {
        switch (endpoint) {
            case "token": return token();
            case "member/register": return register();
            case "member/login": return login();
            case "member/update": return updateMember();
            case "member/detail": return ok(o("Member", memberFull(needMe())));
            case "member/logout": s.member = 0; return ok(null, "Çıkış yapıldı.", "You have logged out.");
            case "member/change-password": return changePassword();
            case "member/reset-password": return resetPassword();
            case "member/toggle-follow": return toggleFollow();
            case "register-device-info": return registerDevice();
            case "home-data": return homeData();
            case "movie/detail": return ok(o("Movie", movieDetail(movie(idOf("MovieRefId", "MovieId")), bool("GetCommentsOnlyInMyLanguage"))));
            case "movie/toggle-watchlist": return toggleWatchlist();
            case "place/places": return places();
            case "place/nearby": return nearby();
            case "movie/cities": return cityMovies();
            case "showtime/showtimes-summary": return showtimesSummary();
            case "showtime/showtimes-detailed": return showtimesDetailed();
            case "video/recent": return recentVideos();
            case "video/detail": return videoDetail();
            case "article/list": return articleList();
            case "article/detail": return ok(o("Article", article(found(st.article(idOf("ArticleRefId", "ArticleId")), "Eleştiri bulunamadı.", "Review not found."))));
            case "movie-comment/check": return checkComment();
            case "movie-comment/save": return saveComment();
            case "movie-comment/delete": return deleteComment();
            case "movie-comment/detail": return ok(o("Comment", comment(found(st.comment(idOf("RefId", "Id")), "Yorum bulunamadı.", "Comment not found."))));
            case "movie-comment/latest": return latestComments();
            case "cast/detail": return castDetail();
            case "award/list": return awardList();
            case "profile/detail": return profileDetail();
            case "search": return search();
            case "notification/list": return notifications();
            case "notification/unread-count": return unreadCount();
            case "notification/read": return readNotification();
            case "notification/read-all": return readAll();
            case "notification/channels-list": return channels();
            case "notification/channels-update": return updateChannels();
            default: throw new Fail("Bilinmeyen servis.", "Unknown service.");
        }
    }

    Movie movie(int id) { return found(st.movie(id), "Film bulunamadı.", "Movie not found."); }

    // ---- authentication

    private Reply token() {
        Session ns = srv.newSession(num("LanguageId"), num("CountryId"));
        ns.deviceId = str("DeviceUniqueId");
        Member m = st.member(toInt(str("MemberId")));
        if (m != null) ns.member = m.Id;
        return ok(o("Id", ns.id));
    }

    /** A Hash, when sent, is sha1hex(value + salt), as Utils.generateHashedString makes it. */
    private void checkHash(String value) {
        String h = str("Hash");
        if (!empty(h) && !h.equalsIgnoreCase(ApiServer.sha1((value == null ? "" : value) + ApiServer.SALT)))
            throw new Fail("Geçersiz istek.", "Invalid request.");
    }

    private void checkTitleAndEmail(String title, String email, Member self) {
        if (empty(title) || empty(email))
            throw new Fail("Lütfen gerekli alanları doldurun.", "Please fill in the required fields.");
        if (!email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw new Fail("Lütfen geçerli bir e-posta adresi girin.", "Please enter a valid email address.");
        Member other = st.memberByEmail(email);
        if (other != null && other != self)
            throw new Fail("Bu e-posta adresi zaten kayıtlı.", "This email address is already registered.");
    }

    private void checkNewPassword(String pw, String repeat) {
        if (pw == null || pw.length() < 4)
            throw new Fail("Şifre en az 4 karakter olmalı.", "The password must have at least 4 characters.");
        if (repeat != null && !repeat.equals(pw)) throw new Fail("Şifreler eşleşmiyor.", "The passwords do not match.");
    }

    /** A profile picture sent by the app: a URL (kept as it is), Base64 image data (stored), or none (removed). */
    private void setPicture(Member m, String value) {
        if (empty(value)) {
            m.avatar = null;
            m.Picture = false;
        } else if (value.startsWith("http")) {
            if (m.avatar == null) m.Picture = true;
        } else {
            try {
                m.avatar = Base64.getMimeDecoder().decode(value);
                m.avatarVersion++;
            } catch (IllegalArgumentException e) {
                throw new Fail("Profil resmi okunamadı.", "The profile picture could not be read.");
            }
        }
    }

    private Reply register() {
        boolean facebook = num("AuthorizationType") == 3;
        String title = str("Title"), email = str("Email"), pw = str("Password"), pid = str("ProfileId");
        checkTitleAndEmail(title, email, null);
        if (facebook) {
            if (empty(pid)) throw new Fail("Facebook hesabı okunamadı.", "The Facebook account could not be read.");
            if (st.memberByProfileId(pid) != null)
                throw new Fail("Bu Facebook hesabı zaten kayıtlı.", "This Facebook account is already registered.");
        }
        if (!facebook || !empty(pw)) checkNewPassword(pw, str("PasswordRepeat"));
        Member m = new Member();
        m.Id = st.newId();
        m.Title = title.trim();
        m.Email = email.trim();
        m.Password = empty(pw) ? null : pw;
        m.ProfileId = facebook ? pid : null;
        m.Follows = new ArrayList<>();
        m.watch = new LinkedHashMap<>();
        m.ChannelsOff = new HashSet<>();
        m.deviceToken = str("DeviceToken");
        Store.newTokens(m);
        setPicture(m, str("ProfilePictureUrl"));
        st.Members.add(m);
        s.member = m.Id;
        return ok(o("Member", memberFull(m)), "Kaydınız tamamlandı, hoş geldiniz!", "Your registration is complete, welcome!");
    }

    private Reply login() {
        Member m;
        if (num("AuthorizationType") == 3) {
            checkHash(str("ProfileId"));
            m = found(st.memberByProfileId(str("ProfileId")), "Bu Facebook hesabıyla kayıtlı bir üye yok.",
                    "No member is registered with this Facebook account.");
        } else {
            checkHash(str("Email"));
            m = st.memberByEmail(str("Email"));
            if (m == null || m.Password == null || !m.Password.equals(str("Password")))
                throw new Fail("E-posta adresi veya şifre hatalı.", "Wrong email address or password.");
        }
        if (!empty(str("DeviceToken"))) m.deviceToken = str("DeviceToken");
        Store.newTokens(m);
        s.member = m.Id;
        return ok(o("Member", memberFull(m)), "Hoş geldiniz, " + m.Title + "!", "Welcome, " + m.Title + "!");
    }

    private Reply updateMember() {
        Member me = needMe();
        JsonObject x = b.has("Member") && b.get("Member").isJsonObject() ? b.getAsJsonObject("Member") : null;
        if (x == null) throw new Fail("Üye bilgisi eksik.", "The member is missing.");
        checkTitleAndEmail(str(x, "Title"), str(x, "Email"), me);
        setPicture(me, str(x, "ProfilePictureUrl"));
        me.Title = str(x, "Title").trim();
        me.Email = str(x, "Email").trim();
        return ok(o("Member", memberFull(me)), "Profiliniz güncellendi.", "Your profile has been updated.");
    }

    private Reply changePassword() {
        Member me = needMe();
        if (me.Password != null && !me.Password.equals(str("OldPassword")))
            throw new Fail("Mevcut şifreniz hatalı.", "Your current password is wrong.");
        checkNewPassword(str("NewPassword"), str("NewPasswordRepeat"));
        me.Password = str("NewPassword");
        return ok(null, "Şifreniz değiştirildi.", "Your password has been changed.");
    }

    private Reply resetPassword() {
        String email = str("Email");
        if (empty(email)) throw new Fail("Lütfen e-posta adresinizi girin.", "Please enter your email address.");
        checkHash(email);
        found(st.memberByEmail(email), "Bu e-posta adresiyle kayıtlı bir üye bulunamadı.", "No member is registered with this email address.");
        return ok(null, "Şifre sıfırlama bağlantısı " + email.trim() + " adresine gönderildi.",
                "A password reset link has been sent to " + email.trim() + ".");
    }

    /** Adds a notification unless the member turned its channel off. */
    private void notify(Member to, Member from, int page, int target, String channel) {
        if (to.ChannelsOff.contains(channel)) return;
        Notice n = new Notice();
        n.Id = st.newId();
        n.To = to.Id;
        n.From = from.Id;
        n.Page = page;
        n.Target = target;
        n.time = now;
        st.Notifications.add(n);
    }

    private Reply toggleFollow() {
        Member me = needMe();
        Member target = found(st.member(toInt(str("RefId"))), "Üye bulunamadı.", "Member not found.");
        if (target == me) throw new Fail("Kendinizi takip edemezsiniz.", "You cannot follow yourself.");
        boolean on = !me.Follows.contains(target.Id);
        if (on) {
            me.Follows.add(target.Id);
            notify(target, me, 11, me.Id, "1");
        } else {
            me.Follows.remove(Integer.valueOf(target.Id));
        }
        return ok(o("FollowStatus", on ? 1 : 0, "SubTitle", subTitle(target)),
                on ? target.Title + " takip ediliyor." : target.Title + " takipten çıkarıldı.",
                on ? "You are now following " + target.Title + "." : "You no longer follow " + target.Title + ".");
    }

    private Reply registerDevice() {
        s.pushToken = str("NewDeviceToken");
        s.push = bool("EnablePush");
        Member me = me();
        if (me != null) me.deviceToken = s.pushToken;
        return ok(null);
    }

    // ---- movies

    private List<Object> moviesWithStatus(int status) {
        List<Movie> list = new ArrayList<>();
        for (Movie m : st.Movies) if (Store.status(m, country) == status) list.add(m);
        list.sort(Comparator.comparingInt(m -> m.SortIndex));
        List<Object> out = new ArrayList<>();
        for (Movie m : list) out.add(movieBase(m));
        return out;
    }

    private Reply homeData() {
        boolean mine = bool("GetCommentsOnlyInMyLanguage");
        List<Object> cities = new ArrayList<>(), articles = new ArrayList<>(), videos = new ArrayList<>();
        for (City c : st.Cities) if (c.Country == country) cities.add(o("Id", String.valueOf(c.Id), "Title", c.Title));
        for (Article a : newest(st.Articles, a -> a.time)) if ((!mine || a.Lang == lang) && articles.size() < 5) articles.add(article(a));
        for (Video v : newest(st.Videos, v -> v.time))
            if (Store.status(st.movie(v.MovieId), country) != 0 && videos.size() < 6) videos.add(trailer(v));
        return ok(o("Cities", cities, "NowPlayingMovies", moviesWithStatus(10), "ComingSoonMovies", moviesWithStatus(20),
                "ShowOscars", !st.Awards.isEmpty(), "Articles", articles, "Videos", videos));
    }

    private Reply toggleWatchlist() {
        Member me = needMe();
        Movie m = movie(idOf("MovieRefId", "MovieId"));
        boolean on = !me.watch.containsKey(m.Id);
        if (on) me.watch.put(m.Id, now);
        else me.watch.remove(m.Id);
        return ok(o("WatchlistStatus", on ? 1 : 0), on ? "İzleme listenize eklendi." : "İzleme listenizden çıkarıldı.",
                on ? "Added to your watchlist." : "Removed from your watchlist.");
    }

    // ---- places and showtimes

    private City city(String id) { return found(st.city(toInt(id)), "Şehir bulunamadı.", "City not found."); }

    private Reply places() {
        City c = city(str("CityId"));
        List<Object> out = new ArrayList<>();
        for (Place p : st.Places) if (p.CityId == c.Id) out.add(place(p, null));
        return ok(o("Places", out));
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The session country's places nearest first (only those showing MovieId, when given). */
    private Reply nearby() {
        Double lat = number(str("Latitude") == null ? null : str("Latitude").replace(',', '.'));
        Double lng = number(str("Longitude") == null ? null : str("Longitude").replace(',', '.'));
        if (lat == null || lng == null) throw new Fail("Konumunuz alınamadı.", "Your location could not be read.");
        Movie m = st.movie(toInt(str("MovieId")));
        Map<Place, Double> dist = new HashMap<>();
        for (Place p : st.Places)
            if (st.countryOf(p) == country && (m == null || shows(p, m))) dist.put(p, meters(lat, lng, p.Lat, p.Lng));
        List<Place> sorted = new ArrayList<>(dist.keySet());
        sorted.sort(Comparator.comparingDouble(dist::get));
        List<Object> out = new ArrayList<>();
        for (Place p : sorted) out.add(place(p, dist.get(p)));
        return ok(o("Places", out));
    }

    private Reply cityMovies() {
        City c = city(str("CityId"));
        List<String> ids = new ArrayList<>();
        for (Movie m : st.Movies)
            for (Place p : st.Places)
                if (p.CityId == c.Id && shows(p, m)) { ids.add(String.valueOf(m.Id)); break; }
        return ok(o("MovieIdList", ids));
    }

    private Reply showtimesSummary() {
        Movie m = movie(toInt(str("MovieId")));
        City c = city(str("CityId"));
        List<Place> places = new ArrayList<>();
        Set<Integer> events = new LinkedHashSet<>(), dims = new LinkedHashSet<>(), sounds = new LinkedHashSet<>();
        for (Place p : st.Places)
            if (p.CityId == c.Id && shows(p, m)) {
                places.add(p);
                events.addAll(p.Events);
                dims.addAll(p.Dims);
                sounds.addAll(p.Sounds);
            }
        List<LocalDate> days = places.isEmpty() ? new ArrayList<>() : days();
        LocalDate asked = day(str("Date"), days), d = asked != null ? asked : days.isEmpty() ? null : days.get(0);
        List<Object> dates = new ArrayList<>(), showtimes = new ArrayList<>();
        for (LocalDate x : days) dates.add(dateModel(x));
        for (Place p : places) showtimes.add(o("Place", place(p, null), "Showtimes", hourList(p, m, d)));
        Map<String, Object> data = o("Dates", dates, "Showtimes", showtimes, "EventTypes", techs(new ArrayList<>(events), st.EventTypes),
                "DimensionTypes", techs(new ArrayList<>(dims), st.DimensionTypes), "SoundSystemTypes", techs(new ArrayList<>(sounds), st.SoundSystemTypes),
                "CurrentDate", d == null ? null : d + "T00:00:00", "CurrentDateIndex", asked == null ? -1 : days.indexOf(asked),
                "WebUrl", "sessions/" + m.Id + "/" + c.Id);
        if (days.isEmpty())
            return ok(data, t(m.Title) + " için " + c.Title + " şehrinde seans bulunmuyor.", "There are no showtimes for " + t(m.Title) + " in " + c.Title + ".");
        return ok(data);
    }

    /** All movies of a place on a day, the asked movie first and highlighted. */
    private Reply showtimesDetailed() {
        Place p = found(st.place(idOf("PlaceRefId", "PlaceId")), "Sinema salonu bulunamadı.", "Theater not found.");
        Movie asked = st.movie(toInt(str("MovieId")));
        List<Movie> movies = new ArrayList<>();
        for (Movie m : st.Movies) if (shows(p, m)) movies.add(m);
        movies.sort(Comparator.comparingInt((Movie m) -> m == asked ? 0 : 1).thenComparingInt(m -> m.SortIndex));
        List<LocalDate> days = movies.isEmpty() ? new ArrayList<>() : days();
        LocalDate d = day(str("Date"), days);
        if (d == null && !days.isEmpty()) d = days.get(0);
        List<Object> dates = new ArrayList<>(), out = new ArrayList<>();
        for (LocalDate x : days) dates.add(dateModel(x));
        for (Movie m : movies) {
            Map<String, Object> x = movieBase(m);
            x.put("IsHighlighted", m == asked);
            x.put("ShowtimeEvent", events(p, m, d));
            out.add(x);
        }
        return ok(o("Place", place(p, null), "ShowtimeMovies", out, "Dates", dates, "CurrentDate", d == null ? null : d + "T00:00:00",
                "CurrentDateIndex", d == null ? 0 : days.indexOf(d), "HighlightedMovieId", asked == null ? "" : String.valueOf(asked.Id),
                "WebUrl", "place/" + p.Id));
    }

    // ---- videos and reviews

    private Reply recentVideos() {
        int top = num("Top");
        List<Object> out = new ArrayList<>();
        for (Video v : newest(st.Videos, v -> v.time)) if (top <= 0 || out.size() < top) out.add(trailer(v));
        return ok(o("Videos", out, "WebUrl", "videos"));
    }

    private Reply videoDetail() {
        Video v = found(st.video(idOf("VideoRefId", "VideoId")), "Video bulunamadı.", "Video not found.");
        v.WatchCount++;
        Map<String, Object> x = trailer(v);
        Movie m = st.movie(v.MovieId);
        x.put("YouTubeId", v.YouTubeId);
        for (String q : new String[]{"360", "720", "1080"}) {
            x.put("Media" + q + "pUrl", base + "media/video/" + v.Id + "/" + q + "p.mp4");
            x.put("Media" + q + "pSize", String.format(Locale.US, "%.1f KB", srv.mp4.length / 1024.0));
        }
        x.put("Description", t(v.Description));
        x.put("WatchCount", v.WatchCount);
        x.put("FullTitle", t(m.Title) + " (" + release(m).getYear() + ") - " + t(v.Kind));
        List<Object> others = new ArrayList<>(), recommended = new ArrayList<>();
        for (Video o : newest(st.Videos, o -> o.time)) {
            if (o == v) continue;
            if (o.MovieId == v.MovieId) others.add(trailer(o));
            else if (recommended.size() < 4) recommended.add(trailer(o));
        }
        x.put("Recommendations", recommended);
        x.put("OtherVideos", others);
        return ok(o("Video", x));
    }

    private Reply articleList() {
        int member = toInt(str("MemberId"));
        boolean mine = bool("GetCommentsOnlyInMyLanguage");
        List<Article> list = new ArrayList<>();
        for (Article a : newest(st.Articles, a -> a.time))
            if ((member <= 0 || a.MemberId == member) && (!mine || a.Lang == lang)) list.add(a);
        List<Object> out = new ArrayList<>();
        for (Article a : page(list, num("PageIndex"), num("PageSize"))) out.add(article(a));
        return ok(o("Articles", out, "WebUrl", "articles"));
    }

    // ---- comments

    private Reply checkComment() {
        Member me = needMe();
        Comment c = st.commentOf(me.Id, movie(toInt(str("MovieId"))).Id);
        return ok(o("Comment", comment(found(c, "Bu film için henüz yorumunuz yok.", "You have not commented on this movie yet."))));
    }

    private Reply saveComment() {
        Member me = needMe();
        Movie m = movie(toInt(str("MovieId")));
        String rating = str("Rating") == null ? "" : str("Rating").trim(), text = str("Comment") == null ? "" : str("Comment").trim();
        Double r = number(rating);
        if (!rating.equals("?") && (r == null || r < 1 || r > 10 || r != Math.floor(r)))
            throw new Fail("Lütfen bir puan seçin.", "Please select a rating.");
        if (rating.equals("?") && text.isEmpty()) throw new Fail("Lütfen yorumunuzu yazın.", "Please write your comment.");
        Comment c = st.commentOf(me.Id, m.Id);
        boolean isNew = c == null;
        if (isNew) {
            c = new Comment();
            c.Id = st.newId();
            c.MovieId = m.Id;
            c.MemberId = me.Id;
            st.Comments.add(c);
        }
        c.Rating = r == null ? "?" : String.valueOf(r.intValue());
        c.Text = text;
        c.Spoiler = bool("HasSpoiler");
        c.Lang = lang;
        c.time = now;
        if (isNew) for (Member f : st.followers(me)) notify(f, me, 12, c.Id, "2");
        return ok(o("Comment", comment(c)), isNew ? "Yorumunuz kaydedildi." : "Yorumunuz güncellendi.",
                isNew ? "Your comment has been saved." : "Your comment has been updated.");
    }

    private Reply deleteComment() {
        Member me = needMe();
        Comment c = st.comment(toInt(str("CommentId")));
        if (c == null || c.MemberId != me.Id) throw new Fail("Yorum bulunamadı.", "Comment not found.");
        st.Comments.remove(c);
        st.Notifications.removeIf(n -> n.Page == 12 && n.Target == c.Id);
        return ok(o("CommentId", String.valueOf(c.Id)), "Yorumunuz silindi.", "Your comment has been deleted.");
    }

    private Reply latestComments() {
        boolean mine = bool("GetCommentsOnlyInMyLanguage");
        List<Object> out = new ArrayList<>();
        for (Comment c : newest(st.Comments, c -> c.time)) if ((!mine || c.Lang == lang) && out.size() < 20) out.add(comment(c));
        return ok(o("Comments", out));
    }

    // ---- cast, awards, profiles

    private Reply castDetail() {
        Person p = found(st.person(idOf("CastRefId", "CastId")), "Kişi bulunamadı.", "Person not found.");
        List<Movie> movies = new ArrayList<>(st.Movies);
        movies.sort(Comparator.comparingInt((Movie m) -> -m.ReleaseDays));
        List<Object> credits = new ArrayList<>(), images = new ArrayList<>();
        boolean acts = false;
        for (Movie m : movies)
            for (List<String> c : m.Credits)
                if (toInt(c.get(0)) == p.Id) {
                    acts |= toInt(c.get(1)) == 1;
                    credits.add(o("MovieId", String.valueOf(m.Id), "MovieTitle", t(m.Title), "MovieOriginalTitle", m.OriginalTitle,
                            "MovieSmallImageUrl", img("poster/" + m.Id, "small"), "Role", role(c), "Type", toInt(c.get(1)),
                            "MovieYear", String.valueOf(release(m).getYear())));
                }
        for (int i = 1; i <= 4; i++)
            images.add(o("TinyImageUrl", img("person/" + p.Id + "-" + i, "tiny"), "SmallImageUrl", img("person/" + p.Id + "-" + i, "small")));
        String key = "person/" + p.Id;
        return ok(o("Cast", o("Id", String.valueOf(p.Id), "Title", p.Title, "Role", null, "ImageUrlSmall", img(key, "small"),
                "SmallImageUrl", img(key, "small"), "MidImageUrl", img(key, "mid"), "WebUrl", "cast/" + p.Id,
                "PlaceOfBirth", t(p.Place), "WebSite", web("cast/" + p.Id + "/site"), "ImdbId", "nm90" + p.Id,
                "BirthDate", p.Born + "T00:00:00", "DeathDay", null, "CastCredits", credits, "CastImages", images,
                "CastType", acts ? 1 : 2)));
    }

    private Reply awardList() {
        List<Award> awards = new ArrayList<>(st.Awards);
        awards.sort(Comparator.comparingInt((Award a) -> -a.year));
        int year = num("Year");
        Award a = null;
        List<Integer> years = new ArrayList<>();
        for (Award x : awards) {
            years.add(x.year);
            if (a == null && (year <= 0 || x.year == year)) a = x;
        }
        found(a, "Bu yıl için ödül bilgisi yok.", "There are no awards for this year.");
        Member me = me();
        List<Object> out = new ArrayList<>(), rated = new ArrayList<>();
        Set<Integer> allMovies = new LinkedHashSet<>();
        for (int i = 0; i < a.Categories.size(); i++) {
            Category c = a.Categories.get(i);
            List<Object> movies = new ArrayList<>(), casts = new ArrayList<>();
            if (c.Movies != null)
                for (int id : c.Movies) { movies.add(movieBase(st.movie(id))); allMovies.add(id); }
            if (c.Casts != null)
                for (List<Integer> pc : c.Casts) {
                    Movie m = st.movie(pc.get(1));
                    allMovies.add(m.Id);
                    casts.add(o("MovieId", String.valueOf(m.Id), "MovieTitle", t(m.Title), "ImageUrl", img("person/" + pc.get(0), "mid"),
                            "CastTitle", st.person(pc.get(0)).Title, "WebUrl", "cast/" + pc.get(0)));
                }
            out.add(o("Type", c.Movies != null ? 1 : 2, "Title", t(c.Sub), "TitleMain", t(c.Main),
                    "BannerUrl", i == 0 ? img("award/" + a.year + "-" + i, "big") : null, "IconUrl", img("award-icon/" + a.year + "-" + i, "small"),
                    "SortOrder", i + 1, "HasWinner", true, "Movies", movies, "Casts", casts, "Soundtracks", new ArrayList<>()));
        }
        if (me != null)
            for (int id : allMovies) {
                Comment c = st.commentOf(me.Id, id);
                if (c != null) rated.add(o("Id", String.valueOf(c.Id), "MovieId", String.valueOf(id), "Rating", c.Rating));
            }
        return ok(o("CurrentYear", a.year, "AwardId", 1, "Title", t(a.Title) + " " + a.year, "Description", t(a.Description), "GeneralWarning", "",
                "WatchedMovieInfo", tx(rated.size() + " filmi puanladınız.", "You rated " + rated.size() + " of these films."),
                "WatchedNoMovieInfo", tx("Bu filmlerden hiçbirini puanlamadınız.", "You have not rated any of these films."),
                "Years", years, "AllMoviesCount", allMovies.size(), "Awards", out, "RatedMovies", rated));
    }

    private Reply profileDetail() {
        String ref = str("RefId");
        Member x = empty(ref) ? needMe() : found(st.member(toInt(ref)), "Üye bulunamadı.", "Member not found.");
        Member me = me();
        List<Object> comments = new ArrayList<>(), articles = new ArrayList<>(), watchlist = new ArrayList<>(),
                following = new ArrayList<>(), followers = new ArrayList<>();
        for (Comment c : newest(st.Comments, c -> c.time)) if (c.MemberId == x.Id) comments.add(comment(c));
        for (Article a : newest(st.Articles, a -> a.time)) if (a.MemberId == x.Id) articles.add(article(a));
        List<Map.Entry<Integer, Long>> watch = new ArrayList<>(x.watch.entrySet());
        watch.sort(Comparator.comparingLong((Map.Entry<Integer, Long> e) -> -e.getValue()));
        for (Map.Entry<Integer, Long> e : watch)
            watchlist.add(o("CreateDate", date(e.getValue()), "Movie", movieDetail(st.movie(e.getKey()), false)));
        for (int id : x.Follows) following.add(memberBase(st.member(id)));
        for (Member f : st.followers(x)) followers.add(memberBase(f));
        return ok(o("Member", memberBase(x), "IsFollowed", me != null && me.Follows.contains(x.Id), "Comments", comments,
                "Articles", articles, "Watchlist", watchlist, "Following", following, "Followers", followers));
    }

    // ---- search

    static String norm(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .replace('ı', 'i').toLowerCase(Locale.ROOT);
    }

    private static boolean matches(String q, String... texts) {
        for (String t : texts) if (norm(t).contains(q)) return true;
        return false;
    }

    private Map<String, Object> result(int page, int id, String title, String sub, String image, String web) {
        return o("Id", String.valueOf(id), "RefId", String.valueOf(id), "Title", title, "SubTitle", sub, "ImageUrlSmall", image,
                "ImageUrlTiny", image, "ImageUrlExtraTiny", image, "ContinuePageTypeId", page, "WebUrl", web);
    }

    /** Movies, people, theaters, videos, reviews and members whose names contain the term (accents ignored). */
    private Reply search() {
        String term = str("SearchTerm") == null ? "" : str("SearchTerm");
        String q = norm(term).trim();
        List<Map<String, Object>> all = new ArrayList<>();
        if (!q.isEmpty()) {
            for (Movie m : st.Movies)
                if (matches(q, t(m.Title), m.OriginalTitle))
                    all.add(result(4, m.Id, t(m.Title), release(m).getYear() + " · " + String.join(", ", people(m, 2, "director", 3)),
                            img("poster/" + m.Id, "small"), web("movie/" + m.Id)));
            for (Person p : st.People)
                if (matches(q, p.Title)) {
                    List<String> titles = new ArrayList<>();
                    for (Movie m : st.Movies) for (List<String> c : m.Credits) if (toInt(c.get(0)) == p.Id && !titles.contains(t(m.Title))) titles.add(t(m.Title));
                    all.add(result(10, p.Id, p.Title, String.join(", ", titles), img("person/" + p.Id, "small"), web("cast/" + p.Id)));
                }
            for (Place p : st.Places)
                if (matches(q, p.Title)) all.add(result(6, p.Id, p.Title, st.city(p.CityId).Title + ", " + p.Address, img("place/" + p.Id, "small"), web("place/" + p.Id)));
            for (Video v : st.Videos)
                if (matches(q, videoTitle(v))) all.add(result(9, v.Id, videoTitle(v), v.Length, img("video/" + v.Id, "small"), web("video/" + v.Id)));
            for (Article a : st.Articles)
                if (matches(q, a.Title, t(st.movie(a.MovieId).Title)))
                    all.add(result(8, a.Id, a.Title, st.member(a.MemberId).Title + " · " + t(st.movie(a.MovieId).Title), img("poster/" + a.MovieId, "small"), web("article/" + a.Id)));
            for (Member x : st.Members)
                if (matches(q, x.Title)) {
                    String pic = picture(x);
                    all.add(result(11, x.Id, x.Title, subTitle(x), pic == null ? img("member/default", "small") : pic, web("profile/" + x.Id)));
                }
        }
        int index = Math.max(0, num("PageIndex")), size = num("PageSize") > 0 ? num("PageSize") : 20;
        return ok(o("Results", page(all, index, size), "TotalResultCount", all.size(), "HasMore", (index + 1) * size < all.size(),
                "PageIndex", index, "SearchTerm", term));
    }

    // ---- notifications

    private String targetTitle(Notice n) {
        switch (n.Page) {
            case 4: { Movie m = st.movie(n.Target); return m == null ? "" : t(m.Title); }
            case 6: { Place p = st.place(n.Target); return p == null ? "" : p.Title; }
            case 8: { Article a = st.article(n.Target); return a == null ? "" : a.Title; }
            case 9: { Video v = st.video(n.Target); return v == null ? "" : videoTitle(v); }
            case 10: { Person p = st.person(n.Target); return p == null ? "" : p.Title; }
            case 11: { Member m = st.member(n.Target); return m == null ? "" : m.Title; }
            case 12: { Comment c = st.comment(n.Target); return c == null ? "" : t(st.movie(c.MovieId).Title); }
            default: return "";
        }
    }

    private static final String[] PAGE_WEB = {"", "", "", "", "movie/", "", "place/", "", "article/", "video/", "cast/", "profile/", "comment/"};

    private Map<String, Object> notice(Notice n) {
        Member from = st.member(n.From);
        String target = targetTitle(n);
        String text = t(NOTICE_TEXTS.get(n.Page)).replace("{from}", from.Title).replace("{target}", target);
        List<String> bold = new ArrayList<>();
        bold.add(from.Title);
        if (!target.isEmpty() && !bold.contains(target) && text.contains(target)) bold.add(target);
        return o("Id", String.valueOf(n.Id), "Status", n.Read ? 1 : 0, "Ago", ago(n.time), "Member", memberBase(from), "Type", n.Page,
                "WebUrl", PAGE_WEB[n.Page] + n.Target, "TargetEntityId", String.valueOf(n.Target), "TargetEntityRefId", n.Target,
                "ContinuePageType", n.Page, "Description", text, "BoldList", bold);
    }

    private List<Notice> mine(Member me) {
        List<Notice> out = new ArrayList<>();
        for (Notice n : newest(st.Notifications, n -> n.time)) if (n.To == me.Id) out.add(n);
        return out;
    }

    private Reply notifications() {
        List<Object> out = new ArrayList<>();
        for (Notice n : mine(needMe())) out.add(notice(n));
        return ok(o("Notifications", out));
    }

    private Reply unreadCount() {
        int n = 0;
        for (Notice x : mine(needMe())) if (!x.Read) n++;
        return ok(n);
    }

    private Reply readNotification() {
        Member me = needMe();
        Notice n = st.notice(toInt(str("Id")));
        if (n == null || n.To != me.Id) throw new Fail("Bildirim bulunamadı.", "Notification not found.");
        n.Read = true;
        return ok(null);
    }

    private Reply readAll() {
        for (Notice n : mine(needMe())) n.Read = true;
        return ok(null, "Tüm bildirimler okundu olarak işaretlendi.", "All notifications are marked as read.");
    }

    private Reply channels() {
        Member me = needMe();
        List<Object> out = new ArrayList<>();
        for (Channel c : st.Channels) out.add(o("Id", c.Id, "Title", t(c.Title), "IsEnabled", !me.ChannelsOff.contains(c.Id)));
        return ok(o("Channels", out));
    }

    private Reply updateChannels() {
        Member me = needMe();
        JsonArray list = b.has("Channels") && b.get("Channels").isJsonArray() ? b.getAsJsonArray("Channels") : new JsonArray();
        if (list.size() == 0) throw new Fail("Kanal bilgisi eksik.", "The channel is missing.");
        for (JsonElement e : list) {
            JsonObject x = e.isJsonObject() ? e.getAsJsonObject() : null;
            Channel c = found(st.channel(str(x, "Id")), "Kanal bulunamadı.", "Channel not found.");
            if ("true".equalsIgnoreCase(str(x, "IsEnabled"))) me.ChannelsOff.remove(c.Id);
            else me.ChannelsOff.add(c.Id);
        }
        return ok(null, "Bildirim ayarlarınız kaydedildi.", "Your notification settings have been saved.");
    }
}
