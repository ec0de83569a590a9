/*
 * Gathers the app's shared string constants: a service user name, the base and domain URLs, intent
 * action names used for broadcasts between screens, and the relative paths of the service
 * endpoints. Every path starts with v3.0 and has no leading slash, while BASE_URL ends with one,
 * so joining BASE_URL and a path gives exactly one slash between them. All members are static
 * final String literals, so the compiler copies their values into each class that uses them. After
 * a value changes, those classes must be recompiled to see the new value.
 */
package com.mitetor.cine35mm.Utils;

public class Constants {

    public static final String SERVICE_USER_NAME = "YOUR_SERVICE_USER_NAME";

    public static final String BASE_URL = "https://api.movieapp.example/";
    /**
     * DOMAIN_URL is kept separate from BASE_URL and also ends with a slash, so relative paths can
     * be appended to it the same way.
     */
    public static final String DOMAIN_URL = "http://www.movieapp.example/";

    /**
     * Action strings start with the app's package name so they do not clash with intent actions
     * from other apps.
     */
    public static final String MAIN_OPEN_MENU_ITEM_ACTION = "com.mitetor.cine35mm.MAIN_OPEN_MENU_ITEM_ACTION";
    public static final String MAIN_OPEN_MENU_ITEM_ACTION_MENU_TYPE = "com.mitetor.cine35mm.MAIN_OPEN_MENU_ITEM_ACTION_MENU_TYPE";

    /**
     * The three actions below share the same package-name prefix, and intent matching compares
     * these strings exactly, so sender and receiver must both use these constants.
     */
    public static final String LOGIN_INTENT_ACTION = "com.mitetor.cine35mm.LOGIN_INTENT_ACTION";
    public static final String LOGOUT_INTENT_ACTION = "com.mitetor.cine35mm.LOGOUT_INTENT_ACTION";
    public static final String CHANGE_LEFT_MENU_INTENT_ACTION = "com.mitetor.cine35mm.CHANGE_LEFT_MENU_INTENT_ACTION";

    /**
     * Each endpoint path repeats the v3.0 segment, so moving to another API version means editing
     * every entry in this list.
     */
    public static final String GetArticleList = "v3.0/article/list";
    public static final String GetAwardList = "v3.0/award/list";
    public static final String GetCastDetail = "v3.0/cast/detail";
    public static final String GetCommentDetail = "v3.0/movie-comment/detail";
    public static final String GetHomeData = "v3.0/home-data";
    public static final String GetLatestComments = "v3.0/movie-comment/latest";
    public static final String GetMovieDetail = "v3.0/movie/detail";
    public static final String GetMovieListWithCityId = "v3.0/movie/cities";
    public static final String GetPlaceEventDates = "v3.0/showtime/place-event-dates";
    public static final String GetPlacesList = "v3.0/place/places";
    public static final String GetPlacesNearby = "v3.0/place/nearby";
    public static final String GetProfileDetail = "v3.0/profile/detail";
    public static final String GetServiceAccessToken = "v3.0/token";
    public static final String GetShowTimes = "v3.0/showtime/showtimes";
    public static final String GetShowTimesDetailed = "v3.0/showtime/showtimes-detailed";
    public static final String GetShowTimesSummary = "v3.0/showtime/showtimes-summary";
    public static final String GetVideoDetail = "v3.0/video/detail";
    public static final String GetVideoList = "v3.0/video/recent";
    public static final String MemberLogout = "v3.0/member/logout";
    public static final String ChangePassword = "v3.0/member/change-password";
    public static final String MemberDetail = "v3.0/member/detail";
    public static final String MemberLogin = "v3.0/member/login";
    public static final String MemberToggleFollow = "v3.0/member/toggle-follow";
    public static final String MemberRegister = "v3.0/member/register";
    public static final String MemberUpdate = "v3.0/member/update";
    public static final String MovieCommentCheck = "v3.0/movie-comment/check";
    public static final String MovieCommentDelete = "v3.0/movie-comment/delete";
    public static final String MovieCommentSave = "v3.0/movie-comment/save";
    /**
     * The constant name and its path differ, so code using this constant reaches the device-info
     * path.
     */
    public static final String RegisterDeviceToken = "v3.0/register-device-info";
    public static final String ResetPassword = "v3.0/member/reset-password";
    public static final String Search = "v3.0/search";
    public static final String ToggleMovieWatchList = "v3.0/movie/toggle-watchlist";
    public static final String ArticleDetail = "v3.0/article/detail";
    public static final String GetChannels = "v3.0/notification/channels-list";
    public static final String GetNotifications = "v3.0/notification/list";
    public static final String GetUnreadNotificationCount = "v3.0/notification/unread-count";
    public static final String ReadNotification = "v3.0/notification/read";
    public static final String ReadAllNotification = "v3.0/notification/read-all";
    public static final String UpdateChannel = "v3.0/notification/channels-update";

}
