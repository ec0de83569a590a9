/*
 * Exercises MainActivity, the drawer host, against the test server. It covers the home lists and
 * the detail screens their cells open, a pending push item kept in preferences, each drawer
 * button, the drawer header across login and logout broadcasts, left-menu broadcasts without a
 * menu index, leaving while replies are held, and the unread-notification count in the options
 * menu title. Most tests start a session, build the activity with startMain, drive views, and read
 * the next started intent from the Robolectric shadow. Expected values come from AppController's
 * home model or from direct calls to the app's REST services, so the assertions follow the
 * server's seeded data. The idle helper advances the main looper where a test must show that
 * nothing happens within a span of time.
 */
package com.mitetor.cine35mm.Views.Main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.Connection.Request.Comment.GetLatestCommentsRequestModel;
import com.mitetor.cine35mm.Connection.Request.EmptyRequestModel;
import com.mitetor.cine35mm.Connection.Response.Movie.HomeDataModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.CommentService;
import com.mitetor.cine35mm.Connection.Service.NotificationService;
import com.mitetor.cine35mm.Model.Comment.MovieCommentModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.Constants;
import com.mitetor.cine35mm.Utils.PreferencesManager;
import com.mitetor.cine35mm.Views.Auth.LoginActivity;
import com.mitetor.cine35mm.Views.Comments.CommentDetailDialogActivity;
import com.mitetor.cine35mm.Views.Critics.CriticDetailActivity;
import com.mitetor.cine35mm.Views.Critics.CriticsListFragment;
import com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivity;
import com.mitetor.cine35mm.Views.Movies.MoviesFragment;
import com.mitetor.cine35mm.Views.Notification.NotificationsActivity;
import com.mitetor.cine35mm.Views.Oscar.OscarActivity;
import com.mitetor.cine35mm.Views.Profile.ProfileDetailActivity;
import com.mitetor.cine35mm.Views.Search.SearchMoviesActivity;
import com.mitetor.cine35mm.Views.Sessions.SessionsFragment;
import com.mitetor.cine35mm.Views.Settings.SettingsActivity;
import com.mitetor.cine35mm.Views.Theaters.NearbyTheatersActivity;
import com.mitetor.cine35mm.Views.Theaters.TheatersFragment;
import com.mitetor.cine35mm.Views.Trailer.TrailerDetailActivity;
import com.mitetor.cine35mm.Views.Trailer.TrailersFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

    /** MainActivity as SplashActivity leaves it: the drawer has selected Home (after its 200 ms). */
    private static MainActivity startMain() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without this wait, tests would find views of a fragment that is not yet in the
        // container.
        waitForSection(main, MainFragment.class);
        return main;
    }

    /**
     * Waits until the fragment in R.id.container is an instance of the given class. The instance
     * check also accepts subclasses, and the class's simple name labels the wait.
     */
    private static void waitForSection(final MainActivity main, final Class<? extends Fragment> section) throws Exception {
        waitFor(section.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return section.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container));
            }
        });
    }

    /**
     * Advances the main looper's clock by the given milliseconds, running whatever was posted in
     * that span. Tests use it to show that nothing changed, because there is no condition to wait
     * for.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the view id in the cell at the position and returns the started intent. */
    private static Intent tapCell(Activity activity, int listId, int position, int viewId) throws Exception {
        final RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // Any child only proves the list has laid out. Callers pass position 0, which has a view
        // holder as soon as any child exists.
        waitFor("cells in the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        // getNextStartedActivity also removes the intent from the shadow's queue, so each tap is
        // checked against its own intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeShowsItsListsAndEachTapOpensItsDetail() throws Exception {
        startSession();
        MainActivity main = startMain();
        // Expected values come from AppController's home model and from a direct GetLatestComments
        // call made with the same only-in-my-language flag.
        HomeDataModel home = AppController.getInstance().getHomeDataModel();
        GetLatestCommentsRequestModel request = new GetLatestCommentsRequestModel();
        request.setGetCommentsOnlyInMyLanguage(true);
        MovieCommentModel latest = RestAdapterWrapper.getRestAdapter().create(CommentService.class)
                .GetLatestComments(request).execute().body().getData().getComments().get(0);
        // Waiting for the first commenter's title makes sure the comments list has arrived before
        // the whole screen text is read.
        waitForText(main, latest.getMember().getTitle());
        String screen = screenText(main);
        assertTrue(screen.contains(home.getNowPlayingMovies().get(0).getTitle()));
        assertTrue(screen.contains(home.getVideos().get(0).getTitle()));
        assertTrue(screen.contains(home.getArticles().get(0).getTitle()));

        // assertOpens receives the started intent, the expected screen class, the extra key that
        // screen reads and the expected id. Each list uses a different cell container id.
        assertOpens(tapCell(main, R.id.fragmentMainMoviesRV, 0, R.id.cellVerticalContainerRL),
                MovieDetailActivity.class, "MovieDetailActivity_MOVIE_ID", home.getNowPlayingMovies().get(0).getId());
        assertOpens(tapCell(main, R.id.fragmentMainTrailersRV, 0, R.id.cellContainerRL),
                TrailerDetailActivity.class, "TrailerDetailActivity_VIDEO_ID", home.getVideos().get(0).getId());
        assertOpens(tapCell(main, R.id.fragmentMainCriticsRV, 0, R.id.cellVerticalContainerCV),
                CriticDetailActivity.class, "CriticDetailActivity_SELECTED_ARTICLE_ID", home.getArticles().get(0).getId());
        assertOpens(tapCell(main, R.id.fragmentMainCommentsRV, 0, R.id.cellVerticalContainerCV),
                CommentDetailDialogActivity.class, "CommentDetailDialogActivity_COMMENT", latest.getId());
        // One comment cell opens two screens. Its container opens the comment, and its inner
        // member area opens the author's profile by ref id.
        assertOpens(tapCell(main, R.id.fragmentMainCommentsRV, 0, R.id.cellMainCommentLL1),
                ProfileDetailActivity.class, "ProfileDetailActivity_USER", latest.getMember().getRefId());
    }

    @Test
    public void storedPushItemOpensOnceOverHomeAndIsCleared() throws Exception {
        startSession();
        // The test expects a type 4 item with RefId 101 to open the movie detail for 101 over
        // Home, and expects the stored item to be removed so a later start does not open it again.
        PreferencesManager.saveToSharedPreferences(PreferencesManager.PUSH_ITEM, "{\"ContinuePageTypeId\":4,\"RefId\":\"101\"}");
        MainActivity main = startMain();
        assertOpens(shadowOf(main).getNextStartedActivity(), MovieDetailActivity.class, "MovieDetailActivity_MOVIE_ID", "101");
        assertNull(PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.PUSH_ITEM));

        // A section item (7 = reviews) reaches MainActivity as its open-menu-item broadcast.
        PreferencesManager.saveToSharedPreferences(PreferencesManager.PUSH_ITEM, "{\"ContinuePageTypeId\":7,\"RefId\":\"0\"}");
        // This build skips startMain because a section item replaces Home with the reviews list,
        // so the wait is for CriticsListFragment instead.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForSection(main, CriticsListFragment.class);
        assertNull(PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.PUSH_ITEM));
    }

    @Test
    public void drawerPositionsOpenTheirSections() throws Exception {
        startSession();
        MainActivity main = startMain();
        // buttons and sections are parallel arrays, so button i must show section i. Homepage
        // comes last, so the loop ends back on the root, where the back stack count is 0 rather
        // than 1.
        int[] buttons = {R.id.leftMenuButtonMoviesOnTheaters, R.id.leftMenuButtonMoviesComingSoon, R.id.leftMenuButtonTrailers,
                R.id.leftMenuButtonTheatres, R.id.leftMenuButtonSessions, R.id.leftMenuButtonCritics, R.id.leftMenuButtonHomepage};
        Class<?>[] sections = {MoviesFragment.class, MoviesFragment.class, TrailersFragment.class,
                TheatersFragment.class, SessionsFragment.class, CriticsListFragment.class, MainFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            waitForSection(main, (Class<? extends Fragment>) sections[i]);
            // Each section sits on the home root, never deeper.
            assertEquals(sections[i] == MainFragment.class ? 0 : 1, main.getSupportFragmentManager().getBackStackEntryCount());
        }

        // The Lists button leaves the container unchanged: after half a second of idling, Home is
        // still shown.
        main.findViewById(R.id.leftMenuButtonLists).performClick();
        idle(500);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainFragment);

        main.findViewById(R.id.leftMenuButtonNeary).performClick();
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume it.
        // Settings is checked directly after its click, with no wait.
        waitFor("an activity", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(NearbyTheatersActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.leftMenuButtonOscar).performClick();
        waitFor("an activity", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(OscarActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.leftMenuButtonSettings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void headerOpensLoginOrOwnProfileAndFollowsLoginAndLogout() throws Exception {
        startSession();
        // Clearing the member after startSession leaves a guest, so the header shows the login
        // prompt and the profile row opens LoginActivity.
        AppController.getInstance().setLoggedInMember(null);
        MainActivity main = startMain();
        TextView header = (TextView) main.findViewById(R.id.leftMenuMemberTitleTV);
        assertEquals(main.getString(R.string.leftmenu_pleaseLogin), header.getText().toString());
        main.findViewById(R.id.leftMenuProfileLL).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // As LoginFragment leaves it: the member stored, then the login broadcast.
        startMemberSession();
        main.sendBroadcast(new Intent(Constants.LOGIN_INTENT_ACTION));
        // The header changes only after the broadcast is handled, so the new member title is
        // waited for instead of asserted at once.
        waitFor("the member in the header", () -> header.getText().toString().equals("Deniz Demir"));
        main.findViewById(R.id.leftMenuProfileLL).performClick();
        // For a signed-in member, the profile row opens ProfileDetailActivity in own-profile mode,
        // marked by the string extra "yes".
        assertOpens(shadowOf(main).getNextStartedActivity(), ProfileDetailActivity.class, "ProfileDetailActivity_MY_PROFILE", "yes");

        // As ProfileFragment's logout leaves it.
        AppController.getInstance().setLoggedInMember(null);
        main.sendBroadcast(new Intent(Constants.LOGOUT_INTENT_ACTION));
        // The logout broadcast must bring the header back to the guest prompt.
        waitFor("the header cleared", () -> header.getText().toString().equals(main.getString(R.string.leftmenu_pleaseLogin)));
    }

    /** Any app may send the left-menu broadcast: without extras or a menu index it changes nothing. */
    @Test
    public void leftMenuBroadcastWithoutAMenuIndexChangesNothing() throws Exception {
        startSession();
        MainActivity main = startMain();
        // The first broadcast has no extras at all. The second carries only an index of 12.
        main.sendBroadcast(new Intent(Constants.CHANGE_LEFT_MENU_INTENT_ACTION));
        main.sendBroadcast(new Intent(Constants.CHANGE_LEFT_MENU_INTENT_ACTION).putExtra("index", 12));
        // The idle gives the receivers time to run before the state is checked.
        idle(100);
        // The visible marker view inside the Homepage button shows that Home is still the selected
        // drawer entry, and the container check shows the section did not change.
        assertEquals(View.VISIBLE, main.findViewById(R.id.leftMenuButtonHomepage).findViewById(R.id.menuButtonLeftVerticalView).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainFragment);
    }

    @Test
    public void leavingTheAppBeforeTheLatestCommentsFailCrashesNothing() throws Exception {
        startSession();
        // With error replies held back, the latest-comments call cannot finish before the activity
        // has left. Its failure is therefore handled after the activity is gone.
        serverAnswersWithErrors();
        server.holdReplies();
        ActivityController<MainActivity> controller;
        try {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            idle(300);
            leaveBeforeTheReply(controller);
        } finally {
            // Releasing in finally lets the held error replies reach their callbacks even if setup
            // throws, and the test then only requires the activity to be destroyed.
            server.releaseReplies();
        }
        // controller is definitely assigned here, because an exception in the try block would
        // already have left the method.
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void mainMenuOpensSearchAndNotificationsAndShowsTheUnreadCount() throws Exception {
        startMemberSession();
        MainActivity main = startMain();
        // The unread count is fetched from the server. With 0 unread, the expected title is the
        // bare label; with 3, for example, it is the label followed by " (3)".
        int unread = RestAdapterWrapper.getRestAdapter().create(NotificationService.class)
                .GetUnreadNotificationCount(new EmptyRequestModel()).execute().body().getData();
        Menu menu = shadowOf(main).getOptionsMenu();
        MenuItem notifications = menu.findItem(R.id.action_notifications);
        String expected = main.getString(R.string.notifications) + (unread > 0 ? " (" + unread + ")" : "");
        // The title is set once the count call returns, so it is waited for.
        waitFor("the unread count", () -> notifications.getTitle().toString().equals(expected));

        // Each menu click is checked against the next started intent, which is consumed before the
        // following click.
        shadowOf(main).clickMenuItem(R.id.action_search);
        assertEquals(SearchMoviesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_notifications);
        assertEquals(NotificationsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestMenuAsksForNoCount() throws Exception {
        startSession();
        AppController.getInstance().setLoggedInMember(null);
        MainActivity main = startMain();
        MenuItem notifications = shadowOf(main).getOptionsMenu().findItem(R.id.action_notifications);
        // A guest gets two seconds of idling, and the title must still be the bare label with no
        // count added.
        idle(2000);
        assertEquals(main.getString(R.string.notifications), notifications.getTitle().toString());
    }
}
