// Stand-in for the app's backend API (not the real service): the data it serves, read from the seed
// file (stubs/api/seed.json) and then kept and changed in memory only.
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    static final long MIN = 60_000L, DAY = 86_400_000L;

    /** A text in Turkish (LanguageId 1) and English (2); the seed may give one string for both. */
    static final class Tx {
        final String tr, en;
        Tx(String tr, String en) { this.tr = tr; this.en = en; }
        String get(int lang) { return lang == 2 ? en : tr; }
    }

    static final class City { int Id, Country; String Title; }
    static final class Tech { int Id; Tx Title; }
    static final class Movie {
        int Id, SortIndex, ReleaseDays; boolean ThreeD; Map<String, Integer> Status;
        String Lang, OriginalTitle, AgeRating, Runtime, Budget, BudgetCurrency, ImdbRating, Tomatometer, Metascore,
                Companies, Handle, Spotify;
        Tx Title, Genre, Description, Languages, Countries;
        List<List<String>> Credits; // [person id, 1 cast | 2 crew, role (a crew role is a key of CREW_ROLES)]
    }
    static final class Person { int Id; String Title, Born; Tx Place; }
    static final class Place {
        int Id, CityId; String Title, Address, Phone, Handle; double Lat, Lng; boolean Tickets;
        List<Integer> Events, Dims, Sounds;
    }
    static final class Video {
        int Id, MovieId, Days, WatchCount; String Length, YouTubeId; Tx Kind, Description; transient long time;
    }
    static final class Member {
        int Id; String Title, Email, Password, ProfileId; boolean Picture;
        List<Integer> Follows; List<List<Integer>> Watchlist; Set<String> ChannelsOff;
        transient Map<Integer, Long> watch; transient byte[] avatar; transient int avatarVersion;
        transient String deviceToken, accessToken, refreshToken, authToken;
    }
    static final class Comment {
        int Id, MovieId, MemberId, Lang, Min; String Rating, Text; boolean Spoiler; transient long time;
    }
    static final class Article { int Id, MovieId, MemberId, Lang, Days; String Title, Body, Rating; transient long time; }
    /** A notification To a member, about From, opening page type Page (SearchResultType) with RefId Target. */
    static final class Notice { int Id, To, From, Page, Target, Min; boolean Read; transient long time; }
    static final class Channel { String Id; Tx Title; }
    static final class Award { int YearsAgo; Tx Title, Description; List<Category> Categories; transient int year; }
    static final class Category { Tx Main, Sub; List<Integer> Movies; List<List<Integer>> Casts; }

    static final Map<String, Tx> CREW_ROLES = new LinkedHashMap<>();
    static {
        CREW_ROLES.put("director", new Tx("Yönetmen", "Director"));
        CREW_ROLES.put("writer", new Tx("Senarist", "Writer"));
        CREW_ROLES.put("composer", new Tx("Besteci", "Composer"));
    }

    // The seed file's top level.
    List<City> Cities; List<Tech> EventTypes, DimensionTypes, SoundSystemTypes; List<Movie> Movies; List<Person> People;
    List<Place> Places; List<Video> Videos; List<Member> Members; List<Article> Articles; List<Comment> Comments;
    List<Notice> Notifications; List<Channel> Channels; List<Award> Awards;

    private transient int nextId;

    static Store load(Path seed) throws IOException {
        Gson gson = new GsonBuilder().registerTypeAdapter(Tx.class, (JsonDeserializer<Tx>) (j, t, c) ->
                j.isJsonObject() ? new Tx(j.getAsJsonObject().get("tr").getAsString(), j.getAsJsonObject().get("en").getAsString())
                        : new Tx(j.getAsString(), j.getAsString())).create();
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            Store s = gson.fromJson(r, Store.class);
            s.init();
            return s;
        }
    }

    private void init() {
        long now = java.time.Instant.now().toEpochMilli();
        int max = 0;
        for (Member m : Members) {
            m.watch = new LinkedHashMap<>();
            for (List<Integer> w : m.Watchlist) m.watch.put(w.get(0), now - w.get(1) * DAY);
            if (m.ChannelsOff == null) m.ChannelsOff = new HashSet<>();
            newTokens(m);
            max = Math.max(max, m.Id);
        }
        for (Video v : Videos) { v.time = now - v.Days * DAY; max = Math.max(max, v.Id); }
        for (Article a : Articles) { a.time = now - a.Days * DAY - a.Id * MIN; max = Math.max(max, a.Id); }
        for (Comment c : Comments) { c.time = now - c.Min * MIN; max = Math.max(max, c.Id); }
        for (Notice n : Notifications) { n.time = now - n.Min * MIN; max = Math.max(max, n.Id); }
        for (Award a : Awards) a.year = java.time.LocalDate.now().getYear() - a.YearsAgo;
        nextId = Math.max(1000, max + 1);
    }

    int newId() { return nextId++; }

    static void newTokens(Member m) {
        m.accessToken = UUID.randomUUID().toString();
        m.refreshToken = UUID.randomUUID().toString();
        m.authToken = UUID.randomUUID().toString();
    }

    // Look-ups by id (null when unknown).
    private static <T> T find(List<T> list, java.util.function.Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }
    City city(int id) { return find(Cities, x -> x.Id == id); }
    Movie movie(int id) { return find(Movies, x -> x.Id == id); }
    Person person(int id) { return find(People, x -> x.Id == id); }
    Place place(int id) { return find(Places, x -> x.Id == id); }
    Video video(int id) { return find(Videos, x -> x.Id == id); }
    Member member(int id) { return find(Members, x -> x.Id == id); }
    Article article(int id) { return find(Articles, x -> x.Id == id); }
    Comment comment(int id) { return find(Comments, x -> x.Id == id); }
    Notice notice(int id) { return find(Notifications, x -> x.Id == id); }
    Channel channel(String id) { return find(Channels, x -> x.Id.equals(id)); }
    Member memberByEmail(String email) { return email == null ? null : find(Members, x -> email.trim().equalsIgnoreCase(x.Email)); }
    Member memberByProfileId(String pid) { return pid == null ? null : find(Members, x -> pid.equals(x.ProfileId)); }

    /** The member's one comment on a movie, or null. */
    Comment commentOf(int memberId, int movieId) {
        return find(Comments, x -> x.MemberId == memberId && x.MovieId == movieId);
    }

    int countryOf(Place p) { return city(p.CityId).Country; }

    /** The movie's status (10 on vision, 20 coming soon) in a country, or 0 when not released there. */
    static int status(Movie m, int country) {
        Integer s = m.Status.get(String.valueOf(country));
        return s == null ? 0 : s;
    }

    List<Member> followers(Member m) {
        List<Member> out = new ArrayList<>();
        for (Member x : Members) if (x.Follows.contains(m.Id)) out.add(x);
        return out;
    }
}
