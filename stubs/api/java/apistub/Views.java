// Stand-in for the app's backend API (not the real service): builds the JSON shapes of the app's Model
// classes (keys are their field names) from the store, in the session's language and country.
package apistub;

import apistub.ApiServer.Fail;
import apistub.ApiServer.Session;
import apistub.Store.Article;
import apistub.Store.Comment;
import apistub.Store.Member;
import apistub.Store.Movie;
import apistub.Store.Place;
import apistub.Store.Tech;
import apistub.Store.Tx;
import apistub.Store.Video;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

abstract class Views {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** Showtimes run from today over this many days. */
    static final int DAYS = 5;
    /** Show hours (each place and movie shifts them a little); the 00:15 midnight show has passed for most of the day. */
    static final String[] HOURS_2D = {"00:15", "11:00", "13:45", "16:30", "19:15", "22:00"}, HOURS_3D = {"12:30", "17:50", "21:10"};

    final ApiServer srv;
    final Store st;
    final Session s;
    final JsonObject b;
    final int lang, country;
    final String base;
    final long now = Instant.now().toEpochMilli(); // java.time, like LocalDate.now()

    Views(ApiServer srv, Session s, JsonObject body) {
        this.srv = srv;
        this.st = srv.store;
        this.s = s;
        this.b = body;
        this.lang = s == null ? 1 : s.lang;
        this.country = s == null ? 1 : s.country;
        this.base = srv.baseUrl();
    }

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    String t(Tx x) { return x == null ? null : x.get(lang); }
    String tx(String tr, String en) { return lang == 2 ? en : tr; }
    Locale locale() { return lang == 2 ? Locale.US : new Locale("tr", "TR"); }

    Member me() { return s == null || s.member == 0 ? null : st.member(s.member); }

    Member needMe() {
        Member m = me();
        if (m == null) throw new Fail("Bu işlem için giriş yapmalısınız.", "Please log in to do this.");
        return m;
    }

    // Media and web URLs, all on this server. A WebUrl is the page's path on the site (the app puts a host before it).
    String img(String key, String size) { return base + "media/img/" + key + "/" + size + ".png"; }
    String web(String path) { return base + "web/" + path; }

    Map<String, Object> images(String key) {
        return o("BigImageUrl", img(key, "big"), "MidImageUrl", img(key, "mid"), "SmallImageUrl", img(key, "small"),
                "TinyImageUrl", img(key, "tiny"), "ExtraTinyImageUrl", img(key, "xtiny"), "Status", 1, "OrderNo", 0);
    }

    static String date(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(ISO);
    }

    String ago(long millis) {
        long min = Math.max(0, (now - millis) / Store.MIN);
        if (min < 1) return tx("az önce", "just now");
        long[] steps = {min, min / 60, min / 1440, min / 43200, min / 525600};
        String[] tr = {"dakika", "saat", "gün", "ay", "yıl"}, en = {"minute", "hour", "day", "month", "year"};
        int i = min < 60 ? 0 : min < 1440 ? 1 : min < 43200 ? 2 : min < 525600 ? 3 : 4;
        long n = steps[i];
        return lang == 2 ? n + " " + en[i] + (n == 1 ? "" : "s") + " ago" : n + " " + tr[i] + " önce";
    }

    // ---- movies

    LocalDate release(Movie m) { return LocalDate.now().plusDays(m.ReleaseDays); }

    /** The status in the session's country, else in the country it is released in. */
    int status(Movie m) {
        int st = Store.status(m, country);
        return st != 0 ? st : m.Status.values().iterator().next();
    }

    List<String> people(Movie m, int type, String role, int max) {
        List<String> out = new ArrayList<>();
        for (List<String> c : m.Credits)
            if (Integer.parseInt(c.get(1)) == type && (role == null || role.equals(c.get(2))) && out.size() < max)
                out.add(st.person(Integer.parseInt(c.get(0))).Title);
        return out;
    }

    static Double number(String s) {
        try {
            return s == null || s.isEmpty() ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String oneDecimal(double d) { return String.format(Locale.US, "%.1f", d); }
    static String dash(String s) { return s == null || s.isEmpty() ? "-" : s; }

    /** The 35mm rating: the mean of the members' numeric comment ratings. */
    String rating35(Movie m) {
        double sum = 0;
        int n = 0;
        for (Comment c : st.Comments) {
            Double r = c.MovieId == m.Id ? number(c.Rating) : null;
            if (r != null) { sum += r; n++; }
        }
        return n == 0 ? "-" : oneDecimal(sum / n);
    }

    /** The mean of the 35mm, IMDb, Tomatometer and Metascore ratings, on a 10 scale. */
    String average(Movie m) {
        double sum = 0;
        int n = 0;
        Double[] all = {number(rating35(m)), number(m.ImdbRating), number(m.Tomatometer), number(m.Metascore)};
        for (int i = 0; i < all.length; i++)
            if (all[i] != null) { sum += i >= 2 ? all[i] / 10 : all[i]; n++; }
        return n == 0 ? "-" : oneDecimal(sum / n);
    }

    Map<String, Object> movieBase(Movie m) {
        Member me = me();
        Comment mine = me == null ? null : st.commentOf(me.Id, m.Id);
        LocalDate rel = release(m);
        return o("Id", String.valueOf(m.Id), "Title", t(m.Title), "AverageRating", average(m),
                "ImdbRating", dash(m.ImdbRating), "Tomatometer", dash(m.Tomatometer), "Metascore", dash(m.Metascore),
                "Rating", rating35(m), "CurrentMemberRating", mine == null ? null : mine.Rating,
                "IsSpotlight", m.SortIndex == 1, "IsNew", m.ReleaseDays <= 0 && m.ReleaseDays > -7,
                "ReleaseDate", rel + "T00:00:00", "Year", rel.getYear(), "Status", status(m), "SortIndex", m.SortIndex,
                "PosterImageUrlBig", img("poster/" + m.Id, "big"), "PosterImageUrlSmall", img("poster/" + m.Id, "small"),
                "BackgroundImageBig", img("backdrop/" + m.Id, "big"), "BackgroundImageMid", img("backdrop/" + m.Id, "mid"),
                "BackgroundImageSmall", img("backdrop/" + m.Id, "small"), "BackgroundImageTiny", img("backdrop/" + m.Id, "tiny"),
                "Director", String.join(", ", people(m, 2, "director", 9)), "Cast", String.join(", ", people(m, 1, null, 3)),
                "WebUrl", "movie/" + m.Id, "PosterImage", images("poster/" + m.Id), "BackgroundImage", images("backdrop/" + m.Id),
                "SpokenLanguages", t(m.Languages), "ProductionCountries", t(m.Countries),
                "ReleaseDateStr", rel.format(DateTimeFormatter.ofPattern(lang == 2 ? "MMMM d, yyyy" : "d MMMM yyyy", locale())),
                "IsAddedToWatchlist", me != null && me.watch.containsKey(m.Id));
    }

    Map<String, Object> movieDetail(Movie m, boolean onlyMyLanguage) {
        Map<String, Object> x = movieBase(m);
        x.put("OriginalTitle", m.OriginalTitle);
        x.put("Description", t(m.Description));
        x.put("AgeRating", m.AgeRating);
        x.put("Genre", t(m.Genre));
        x.put("ProductionCompanies", m.Companies);
        x.put("ImdbMovieId", "tt90" + m.Id);
        x.put("RottenTomatoesMovieId", m.Tomatometer.isEmpty() ? "-" : m.OriginalTitle.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_"));
        x.put("Homepage", web("movie/" + m.Id + "/home"));
        x.put("Budget", m.Budget);
        x.put("BudgetCurrency", m.BudgetCurrency);
        for (String k : new String[]{"FacebookUserName", "TwitterUserName", "InstagramUserName", "YoutubeUserName"}) x.put(k, m.Handle);
        x.put("SpotifyAlbumId", m.Spotify);
        x.put("Runtime", m.Runtime);
        x.put("HasProductionNotes", false);

        // related: the movies on show here that share the most people with this one
        List<Movie> related = new ArrayList<>();
        for (Movie r : st.Movies) if (r != m && Store.status(r, country) != 0) related.add(r);
        related.sort(Comparator.comparingInt((Movie r) -> -shared(m, r)).thenComparingInt(r -> r.SortIndex));
        List<Object> relatedOut = new ArrayList<>();
        for (Movie r : related.subList(0, Math.min(4, related.size()))) relatedOut.add(movieBase(r));
        x.put("RelatedMovies", relatedOut);

        List<Object> casts = new ArrayList<>();
        for (List<String> c : m.Credits) {
            int pid = Integer.parseInt(c.get(0)), type = Integer.parseInt(c.get(1));
            casts.add(o("Id", String.valueOf(pid), "Title", st.person(pid).Title, "ImageUrlSmall", img("person/" + pid, "small"),
                    "ImageUrlTiny", img("person/" + pid, "tiny"), "Type", type, "Role", role(c)));
        }
        x.put("Casts", casts);

        List<Object> articles = new ArrayList<>();
        for (Article a : newest(st.Articles, a -> a.time)) if (a.MovieId == m.Id) articles.add(article(a));
        x.put("Articles", articles);
        List<Object> posters = new ArrayList<>(), photos = new ArrayList<>();
        for (int i = 1; i <= 3; i++) posters.add(numbered(images(i == 1 ? "poster/" + m.Id : "poster/" + m.Id + "-" + i), i));
        for (int i = 1; i <= 4; i++) photos.add(numbered(images("photo/" + m.Id + "-" + i), i));
        x.put("Posters", posters);
        x.put("Photos", photos);
        List<Object> comments = new ArrayList<>();
        for (Comment c : newest(st.Comments, c -> c.time))
            if (c.MovieId == m.Id && (!onlyMyLanguage || c.Lang == lang)) comments.add(comment(c));
        x.put("Comments", comments);
        x.put("AvailableCityList", citiesShowing(m));
        List<Object> videos = new ArrayList<>();
        for (Video v : newest(st.Videos, v -> v.time)) if (v.MovieId == m.Id) videos.add(trailer(v));
        x.put("Videos", videos);
        return x;
    }

    private static Map<String, Object> numbered(Map<String, Object> images, int i) {
        images.put("OrderNo", i);
        return images;
    }

    String role(List<String> credit) {
        Tx crew = Store.CREW_ROLES.get(credit.get(2));
        return crew != null ? t(crew) : credit.get(2);
    }

    private static int shared(Movie a, Movie b) {
        int n = 0;
        for (List<String> x : a.Credits) for (List<String> y : b.Credits) if (x.get(0).equals(y.get(0))) n++;
        return n;
    }

    static <T> List<T> newest(List<T> list, java.util.function.ToLongFunction<T> time) {
        List<T> out = new ArrayList<>(list);
        out.sort(Comparator.comparingLong(time).reversed());
        return out;
    }

    // ---- members, comments, articles, videos

    String picture(Member x) {
        if (x.avatar != null) return base + "media/avatar/" + x.Id + "/" + x.avatarVersion;
        return x.Picture ? img("member/" + x.Id, "mid") : null;
    }

    String subTitle(Member x) {
        int f = st.followers(x).size(), c = 0;
        for (Comment k : st.Comments) if (k.MemberId == x.Id) c++;
        return lang == 2 ? f + (f == 1 ? " follower, " : " followers, ") + c + (c == 1 ? " comment" : " comments")
                : f + " takipçi, " + c + " yorum";
    }

    Map<String, Object> memberBase(Member x) {
        Member me = me();
        return o("Id", String.valueOf(x.Id), "Title", x.Title, "ProfilePictureUrl", picture(x), "RefId", String.valueOf(x.Id),
                "IsFollowed", me != null && me.Follows.contains(x.Id), "IsCurrentMember", me != null && me.Id == x.Id,
                "SubTitle", subTitle(x), "WebUrl", "profile/" + x.Id);
    }

    /** MemberModel of the session's own member (never the password). */
    Map<String, Object> memberFull(Member x) {
        Map<String, Object> m = memberBase(x);
        m.put("Email", x.Email);
        m.put("ProfileId", x.ProfileId);
        m.put("ProfileLink", web("profile/" + x.Id));
        m.put("AccessToken", x.accessToken);
        m.put("RefreshToken", x.refreshToken);
        m.put("AuthenticationToken", x.authToken);
        String pic = picture(x);
        m.put("MidProfilePictureUrl", pic);
        m.put("SmallProfilePictureUrl", pic);
        return m;
    }

    Map<String, Object> comment(Comment c) {
        Movie m = st.movie(c.MovieId);
        return o("Id", String.valueOf(c.Id), "Member", memberBase(st.member(c.MemberId)), "Comment", c.Text, "Rating", c.Rating,
                "CreateDate", date(c.time), "Ago", ago(c.time), "IsCommentVisible", true, "HasSpoiler", c.Spoiler,
                "spoilerOpen", !c.Spoiler, "Movie", m == null ? null : movieBase(m));
    }

    Map<String, Object> article(Article a) {
        return o("Id", String.valueOf(a.Id), "Title", a.Title, "Body", a.Body, "Rating", a.Rating, "CreateDate", date(a.time),
                "WebUrl", "article/" + a.Id, "Movie", movieBase(st.movie(a.MovieId)), "Member", memberBase(st.member(a.MemberId)));
    }

    String videoTitle(Video v) { return t(st.movie(v.MovieId).Title) + " - " + t(v.Kind); }

    Map<String, Object> trailer(Video v) {
        return o("Id", String.valueOf(v.Id), "Title", videoTitle(v), "Length", v.Length, "WebUrl", "video/" + v.Id,
                "Thumbnail", images("video/" + v.Id), "Movie", movieBase(st.movie(v.MovieId)));
    }

    // ---- places and showtimes

    List<Object> techs(List<Integer> ids, List<Tech> all) {
        List<Object> out = new ArrayList<>();
        for (Tech x : all) if (ids.contains(x.Id)) out.add(o("Id", x.Id, "Title", t(x.Title)));
        return out;
    }

    String techTitle(int id, List<Tech> all) {
        for (Tech x : all) if (x.Id == id) return t(x.Title);
        return "";
    }

    Map<String, Object> place(Place p, Double meters) {
        String distance = meters == null ? "" : meters < 1000 ? Math.round(meters) + " m"
                : String.format(locale(), "%.1f km", meters / 1000);
        return o("Id", String.valueOf(p.Id), "Title", p.Title, "WebUrl", "place/" + p.Id, "Address", p.Address,
                "CityId", String.valueOf(p.CityId), "Phone", p.Phone, "ImageUrl", img("place/" + p.Id, "mid"),
                "FoursquareVenueId", "4sq35mm" + p.Id, "TwitterUserName", p.Handle, "FacebookUserName", p.Handle,
                "WebSite", web("place/" + p.Id + "/site"), "Distance", distance, "DistanceMeter", meters,
                "Latitude", p.Lat, "Longtitude", p.Lng, "EventTypes", techs(p.Events, st.EventTypes),
                "DimensionTypes", techs(p.Dims, st.DimensionTypes), "SoundSystemTypes", techs(p.Sounds, st.SoundSystemTypes));
    }

    /** Whether a place shows a movie: on vision in the place's country, and not every place shows every movie. */
    boolean shows(Place p, Movie m) {
        return Store.status(m, st.countryOf(p)) == 10 && (p.Id + m.Id) % 4 != 0;
    }

    static List<LocalDate> days() {
        List<LocalDate> out = new ArrayList<>();
        for (int i = 0; i < DAYS; i++) out.add(LocalDate.now().plusDays(i));
        return out;
    }

    /** The day asked for (yyyy-MM-dd...) when it is among the days, else null. */
    static LocalDate day(String asked, List<LocalDate> days) {
        if (asked == null || asked.length() < 10) return null;
        for (LocalDate d : days) if (d.toString().equals(asked.substring(0, 10))) return d;
        return null;
    }

    Map<String, Object> dateModel(LocalDate d) {
        return o("Date", d + "T00:00:00", "WeekDay", d.getDayOfWeek().getDisplayName(TextStyle.FULL, locale()),
                "Day", String.valueOf(d.getDayOfMonth()), "Month", d.getMonth().getDisplayName(TextStyle.FULL, locale()));
    }

    /** ShowTimeEventModels of a movie at a place on a day (empty when not shown). */
    List<Map<String, Object>> events(Place p, Movie m, LocalDate d) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (!shows(p, m)) return out;
        int shift = ((p.Id + m.Id) % 4) * 10;
        boolean original = "tr".equals(m.Lang) == (st.countryOf(p) == 1);
        String language = original ? ("tr".equals(m.Lang) ? tx("Türkçe", "Turkish") : tx("Orijinal dil", "Original language"))
                : (p.Id + m.Id) % 2 == 0 ? tx("Altyazılı", "Subtitled") : tx("Dublaj", "Dubbed");
        out.add(o("EventId", p.Id + "-" + m.Id + "-2D", "EventType", techTitle(p.Events.get(0), st.EventTypes), "Language", language,
                "DimensionType", "2D", "SoundSystemType", techTitle(p.Sounds.get(0), st.SoundSystemTypes),
                "Hours", hours(p, m, d, HOURS_2D, shift)));
        if (m.ThreeD && p.Dims.contains(2))
            out.add(o("EventId", p.Id + "-" + m.Id + "-3D", "EventType", techTitle(p.Events.get(p.Events.size() - 1), st.EventTypes),
                    "Language", language, "DimensionType", "3D",
                    "SoundSystemType", techTitle(p.Sounds.get(p.Sounds.size() - 1), st.SoundSystemTypes),
                    "Hours", hours(p, m, d, HOURS_3D, shift)));
        return out;
    }

    private List<Object> hours(Place p, Movie m, LocalDate d, String[] hours, int shift) {
        List<Object> out = new ArrayList<>();
        for (String h : hours) {
            LocalTime at = LocalTime.parse(h).plusMinutes(shift);
            out.add(o("Hour", at.toString(), "Passed", d.atTime(at).isBefore(LocalDateTime.now()),
                    "TicketIntegrationUrl", p.Tickets ? web("ticket/" + p.Id + "/" + m.Id + "/" + d + "/" + at.toString().replace(':', '-')) : null));
        }
        return out;
    }

    /** All hours of a movie at a place on a day, sorted. */
    @SuppressWarnings("unchecked")
    List<String> hourList(Place p, Movie m, LocalDate d) {
        TreeSet<String> set = new TreeSet<>();
        for (Map<String, Object> e : events(p, m, d))
            for (Object h : (List<Object>) e.get("Hours")) set.add((String) ((Map<String, Object>) h).get("Hour"));
        return new ArrayList<>(set);
    }

    /** Ids of the session country's cities with a place showing the movie. */
    List<String> citiesShowing(Movie m) {
        List<String> out = new ArrayList<>();
        for (Store.City c : st.Cities) {
            if (c.Country != country) continue;
            for (Place p : st.Places)
                if (p.CityId == c.Id && shows(p, m)) { out.add(String.valueOf(c.Id)); break; }
        }
        return out;
    }

    static <T> List<T> page(List<T> list, int index, int size) {
        if (size <= 0) size = 20;
        int from = Math.max(0, index) * size;
        // a copy: Gson 2.8.5 cannot write JDK-internal list classes on newer JDKs
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }
}
