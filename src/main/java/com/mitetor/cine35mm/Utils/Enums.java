/*
 * Groups the app's enums. Most of them map each constant to a fixed int code, and one maps each
 * constant to a display label. The codes are set explicitly rather than taken from ordinal(). For
 * example, Languages.English has ordinal 0 but value 2, so code that needs the code must call
 * getValue(). None of these enums offers a lookup from a code back to a constant, so callers must
 * compare getValue() results themselves.
 */
package com.mitetor.cine35mm.Utils;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.R;

public class Enums {

    public enum Languages {
        English(2),
        Turkish(1);

        private final int value;

        private Languages(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum Countries {
        Turkey(1),
        USA(2);

        private final int value;

        private Countries(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum SortingCriterias {
        Cine35mm("35mm"),
        IMDB("IMDb"),
        RottenTomatoes("Rotten Tomatoes"),
        Average("Average"),
        Metascore("Metascore");

        private final String value;

        private SortingCriterias(String value) {
            this.value = value;
        }

        public String getValue() {
            // Only the Average entry is localized: at call time its label is read from the string
            // resource R.string.avarage through AppController, so it follows the app's current
            // locale. Every other entry returns its fixed label, such as IMDb.
            if(value.equalsIgnoreCase("Average"))
                return AppController.getInstance().getString(R.string.avarage);
            else
                return value;
        }
    }

    /**
     * The codes run from 1 to 14 in declaration order, so each getValue() equals ordinal() + 1.
     */
    public enum SearchResultType {
        HomePage(1),
        NowPlaying(2),
        ComingSoon(3),
        MovieDetail(4),
        Cinemas(5),
        CinemaDetail(6),
        Reviews(7),
        ReviewDetail(8),
        VideoDetail(9),
        CastDetail(10),
        ProfileDetail(11),
        MovieComment(12),
        Playlists(13),
        PlaylistDetail(14);

        private final int value;

        private SearchResultType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The values here run from 0 to 7 and match ordinal(), while the other int enums in this file
     * start at 1 or higher.
     */
    public enum LeftMenuButtons {
        HomePage(0),
        OnVision(1),
        ComingSoon(2),
        Trailers(3),
        Theaters(4),
        Sessions(5),
        Lists(6),
        Critics(7);

        private final int value;

        private LeftMenuButtons(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The codes are 10 and 20, not consecutive, so they cannot be used as array indexes.
     */
    public enum MovieStatusTypes {
        OnVision(10),
        ComingSoon(20);

        private final int value;

        private MovieStatusTypes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * No constant has code 2, so a received code of 2 matches neither Email nor Facebook.
     */
    public enum AuthorizationTypes {
        Email(1),
        Facebook(3);

        private final int value;

        private AuthorizationTypes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The codes run from 1 to 9 in declaration order. AndroidPhone is 6 and AndroidTablet is 8.
     */
    public enum DeviceTypes {
        Win81(1),
        Win80(2),
        iPad(3),
        iPhone(4),
        Web(5),
        AndroidPhone(6),
        iPhone5(7),
        AndroidTablet(8),
        WP81(9);

        private final int value;

        private DeviceTypes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
