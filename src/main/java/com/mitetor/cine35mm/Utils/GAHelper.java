/*
 * Holds fixed String labels as public static constants: first the screen names, then groups of
 * event labels, each group headed by its own group label field. The class has no methods or state,
 * and callers read the fields directly. Each field is a compile-time String constant, so Java
 * copies its value into every class that uses it, and changing a value only takes effect in those
 * classes once they are recompiled.
 */
package com.mitetor.cine35mm.Utils;

/**
 * Declares no constructor, so Java supplies a public no-argument one, but every member is static
 * and no instance is needed to read them.
 */
public class GAHelper {
	// Screen Names
	public static final String HOME_SCREENNAME = "";
	/**
	 * Screen names do not share one format: most are lowercase hyphenated words,
	 * COMMENTLIST_SCREENNAME begins with a slash, CHANGE_PASSWORD_SCREENNAME contains a path
	 * segment, and the last two are title-case phrases with spaces. Code that joins or compares
	 * these values must handle each form.
	 */
	public static final String MOVIESONVISION_SCREENNAME = "now-playing";
	public static final String MOVIESCOMINGSOON_SCREENNAME = "coming-soon";
	public static final String NEARBYTHEATER_SSCREENNAME = "nearby";
	public static final String THEATERS_SCREENNAME = "cinemas";
	public static final String SETTINGS_SCREENNAME = "setttings";
	public static final String COMMENTLIST_SCREENNAME = "/comments";
	public static final String COMMENTDETAIL_SCREENNAME = "comment";
	public static final String REGISTER_SCREENNAME = "register";
	public static final String LOGIN_SCREENNAME = "login";
	/**
	 * The name and value differ here: the profile screen name is the string update, so search by
	 * value when matching a recorded name back to this field.
	 */
	public static final String PROFILE_SCREENNAME = "update";
	public static final String CHANGE_PASSWORD_SCREENNAME = "member/change-password";
	public static final String SESSIONS_SCREENNAME = "showtimes";
	public static final String ABOUT_SCREENNAME = "about";
	public static final String OSCARS_SCREENNAME = "oscars";
	public static final String REVIEWS_SCREENNAME = "Reviews Screen";
	public static final String THEATER_DETAIL_SCREENNAME = "Theater Detail Screen";

	// Home Screen Constants
	public static final String HOMESCREEN_CATEGORY = "Home Screen Actions";
	/**
	 * Every Home Screen action value starts with the group prefix Home Screen, which keeps it
	 * distinct from same-purpose labels in other groups. HOMESCREEN_THEATERS_ACTION and
	 * HOMESCREEN_SESSIONS_ACTION are the only values in this group that do not end with Action.
	 */
	public static final String HOMESCREEN_MOVIE_DETAIL_ACTION = "Home Screen Movie Detail Action";
	public static final String HOMESCREEN_TRAILERS_ACTION = "Home Screen Trailers Action";
	public static final String HOMESCREEN_TRAILER_DETAIL_ACTION = "Home Screen Trailer Detail Action";
	public static final String HOMESCREEN_COMMENT_DETAIL_ACTION = "Home Screen Comment Detail Action";
	public static final String HOMESCREEN_ONVISION_ACTION = "Home Screen Movies On Vision Action";
	public static final String HOMESCREEN_COMMENT_MOVIE_DETAIL_ACTION = "Home Screen Comment Movie Detail Action";
	public static final String HOMESCREEN_COMINGSOON_ACTION = "Home Screen Movies Coming Soon Action";
	public static final String HOMESCREEN_NEARBY_ACTION = "Home Screen Nearby Theaters Action";
	public static final String HOMESCREEN_THEATERS_ACTION = "Home Screen Theaters";
	public static final String HOMESCREEN_SESSIONS_ACTION = "Home Screen Sessions";
	public static final String HOMESCREEN_REVIEW_DETAIL_ACTION = "Home Screen Review Detail Action";
	public static final String HOMESCREEN_REVIEWS_ACTION = "Home Screen Reviews Action";
	public static final String HOMESCREEN_PROFILE_DETAIL_ACTION = "Home Screen Profile Detail Action";

	// Left Menu Constants
	public static final String LEFTMENU_CATEGORY = "Left Menu Actions";
	/**
	 * Several of these mirror Home Screen actions (on vision, coming soon, nearby, theaters,
	 * sessions, reviews, profile), but the Left Menu prefix gives them different values, so the
	 * two entry points produce separate labels.
	 */
	public static final String LEFTMENU_HOME_ACTION = "Left Menu Home Action";
	public static final String LEFTMENU_ONVISION_ACTION = "Left Menu Movies On Vision Action";
	public static final String LEFTMENU_COMINGSOON_ACTION = "Left Menu Movies Coming Soon Action";
	public static final String LEFTMENU_NEARBY_ACTION = "Left Menu Nearby Theaters Action";
	public static final String LEFTMENU_THEATERS_ACTION = "Left Menu Theaters Action";
	public static final String LEFTMENU_SESSIONS_ACTION = "Left Menu Sessions Action";
	public static final String LEFTMENU_OSCARS_ACTION = "Left Menu Oscars Action";
	public static final String LEFTMENU_REVIEWS_ACTION = "Left Menu Reviews Action";
	public static final String LEFTMENU_VIDEOS_ACTION = "Left Menu Videos Action";
	public static final String LEFTMENU_SETTING_ACTION = "Left Menu Settings Action";
	public static final String LEFTMENU_PROFILE_ACTION = "Left Menu Profile Action";

	// Movie Detail Constants
	public static final String MOVIEDETAIL_CATEGORY = "Movie Detail Actions";
	/**
	 * Field names and values do not follow one rule in this group. For example,
	 * MOVIEDETAIL_COMMENTRATE_ACTION keeps CommentRate as a single word, and
	 * MOVIEDETAIL_META_ACTION's value names the service in full. Look up the value, not the field
	 * name, when tracing a recorded label back to code.
	 */
	public static final String MOVIEDETAIL_SHARE_ACTION = "Movie Detail Share Action";
	public static final String MOVIEDETAIL_COMMENTRATE_ACTION = "Movie Detail CommentRate Action";
	public static final String MOVIEDETAIL_COMMENTS_ACTION = "Movie Detail Comments Action";
	public static final String MOVIEDETAIL_CREWDETAIL_ACTION = "Movie Detail Crew Detail Action";
	public static final String MOVIEDETAIL_CASTDETAIL_ACTION = "Movie Detail Cast Detail Action";
	public static final String MOVIEDETAIL_CRITICDETAIL_ACTION = "Movie Detail Critic Detail Action";
	public static final String MOVIEDETAIL_PHOTOS_ACTION = "Movie Detail Photos Action";
	public static final String MOVIEDETAIL_POSTERS_ACTION = "Movie Detail Posters Action";
	public static final String MOVIEDETAIL_VIDEOS_ACTION = "Movie Detail Videos Action";
	public static final String MOVIEDETAIL_RELATEDMOVIES_ACTION = "Movie Detail Related Movies Action";
	public static final String MOVIEDETAIL_SESSIONS_ACTION = "Movie Detail Sessions Action";
	public static final String MOVIEDETAIL_FACEBOOK_ACTION = "Movie Detail Facebook Action";
	public static final String MOVIEDETAIL_TWITTER_ACTION = "Movie Detail Twitter Action";
	public static final String MOVIEDETAIL_INSTAGRAM_ACTION = "Movie Detail Instagram Action";
	public static final String MOVIEDETAIL_FOURSQAURE_ACTION = "Movie Detail Foursquare Action";
	public static final String MOVIEDETAIL_YOUTUBE_ACTION = "Movie Detail Youtube Action";
	public static final String MOVIEDETAIL_WEB_ACTION = "Movie Detail Web Action";
	public static final String MOVIEDETAIL_META_ACTION = "Movie Detail Metacritic Action";
	public static final String MOVIEDETAIL_SPOTIFY_ACTION = "Movie Detail Spotify Action";
	public static final String MOVIEDETAIL_ROTTEN_ACTION = "Movie Detail Rotten Tomatoes Action";
	public static final String MOVIEDETAIL_IMDB_ACTION = "Movie Detail IMDB Action";

	// Settings Constants
	public static final String SETTINGS_ACTIONS = "Settings Actions";
	/**
	 * In this group both the group label SETTINGS_ACTIONS and each single action use the _ACTIONS
	 * suffix in their field names. Only the group label's value ends in the plural Actions, so
	 * check the value to tell the two apart.
	 */
	public static final String SETTINGS_COUNTRY_ACTIONS = "Settings Country Action";
	public static final String SETTINGS_DEFAULT_CITY_ACTIONS = "Settings Default City Action";
	public static final String SETTINGS_SORTING_ACTIONS = "Settings Sorting Action";
	public static final String SETTINGS_LANGUAGE_ACTIONS = "Settings Language Action";
	public static final String SETTINGS_SAVE_ACTIONS = "Settings Save Action";

	// Register Constants
	public static final String REGISTER_ACTIONS = "Register Actions";
	/**
	 * Register has only these two action labels under REGISTER_ACTIONS.
	 */
	public static final String REGISTER_EMAIL_ACTION = "Register Email Action";
	public static final String REGISTER_AGGREEMENT_ACTION = "Register Aggrement Action";

	// Login Constants
	public static final String LOGIN_ACTIONS = "Login Actions";
	/**
	 * The three Facebook login results each have their own string, so cancel, failure and success
	 * can be told apart. Email login and forgot password are separate labels in the same group.
	 */
	public static final String LOGIN_FACEBOOK_CANCELED_ACTION = "Login Facebook Canceled Action";
	public static final String LOGIN_FACEBOOK_FAIL_ACTION = "Login Facebook Fail Action";
	public static final String LOGIN_FACEBOOK_SUCCESS_ACTION = "Login Facebook Success Action";
	public static final String LOGIN_EMAIL_ACTION = "Login Email Action";
	public static final String LOGIN_FORGOT_PASS_ACTION = "Login Forgot Password Action";

	// Profile Constants
	public static final String PROFILE_ACTIONS = "Profile Actions";
	/**
	 * Save, change password and logout are distinct labels under PROFILE_ACTIONS.
	 */
	public static final String PROFILE_SAVE_ACTION = "Profile Save Action";
	public static final String PROFILE_CHANGE_PASS_ACTION = "Profile Change Password Action";
	public static final String PROFILE_LOGOUT_ACTION = "Profile Logout Action";

	// Change Password Constants
	public static final String CHANGE_PASS_ACTIONS = "Change Password Actions";
	/**
	 * The change password group holds a single action label.
	 */
	public static final String CHANGE_PASS_CHANGE_ACTION = "Change Password Change Action";

	// Theater Detail Constants
	public static final String THEATER_DETAIL_ACTIONS = "Theater Detail Actions";
	/**
	 * Each theater detail link or contact target has its own action label.
	 * THEATER_DETAIL_MOVIE_DETAIL_ACTION is the one that leads to a movie.
	 */
	public static final String THEATER_DETAIL_LOCATION_ACTION = "Theater Detail Location Action";
	public static final String THEATER_DETAIL_PHONE_ACTION = "Theater Detail Phone Action";
	public static final String THEATER_DETAIL_WEB_ACTION = "Theater Detail Web Action";
	public static final String THEATER_DETAIL_FACEBOOK_ACTION = "Theater Detail Facebook Action";
	public static final String THEATER_DETAIL_TWITTER_ACTION = "Theater Detail Twitter Action";
	public static final String THEATER_DETAIL_FOURSQUARE_ACTION = "Theater Detail Foursquare Action";
	public static final String THEATER_DETAIL_MOVIE_DETAIL_ACTION = "Theater Detail Movie Detail Action";

	// Ticket Constants
	public static final String TICKET_ACTIONS = "Ticket Actions";
	/**
	 * Unlike the other groups, whose action values repeat the group name, these ticket values
	 * begin with Buy Ticket rather than Ticket.
	 */
	public static final String TICKET_BUY_TICKET_SUCCESs_ACTION = "Buy Ticket Success Action";
	public static final String TICKET_BUY_TICKET_FAILED_ACTION = "Buy Ticket Failed Action";

	// Comment Detail Constants
	public static final String COMMENT_DETAIL_ACTIONS = "Comment Detail Actions";
	/**
	 * Delete, confirm and cancel are three separate labels, so each step of the delete prompt is
	 * recorded on its own.
	 */
	public static final String COMMENT_DETAIL_DELETE_ACTION = "Comment Detail Delete Action";
	public static final String COMMENT_DETAIL_SAVE_ACTION = "Comment Detail Save Action";
	public static final String COMMENT_DETAIL_DELETE_CONFIRM_ACTION = "Comment Detail Delete Confirm Action";
	public static final String COMMENT_DETAIL_DELETE_CANCEL_ACTION = "Comment Detail Delete Cancel Action";

	// Comment List Constants
	public static final String COMMENT_LIST_ACTIONS = "Comment List Actions";
	/**
	 * Starting a new comment and opening a profile from the list are distinct labels under
	 * COMMENT_LIST_ACTIONS.
	 */
	public static final String COMMENT_LIST_NEWCOMMENT_ACTION = "Comment List New Comment Action";
	public static final String COMMENT_LIST_PROFILEDETAIL_ACTION = "Comment List Profile Detail Action";

	// Notification Constants
	public static final String NOTIFICATION_ACTIONS = "Notification Actions";
	/**
	 * This is the one action value in the document without the trailing word Action.
	 */
	public static final String NOTIFICATION_RECEIVED_ACTION = "Notification Received";

}
