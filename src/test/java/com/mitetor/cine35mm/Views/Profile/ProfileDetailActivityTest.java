/*
 * Robolectric tests that drive ProfileDetailActivity against the test server that AppTestCase
 * provides, covering the header counts, the menu items, the tabs and the follow and watchlist
 * toggles. The helpers read profiles straight from ProfileService, so each toggle is checked both
 * on screen and in the server's state. open and openController return only once the ViewPager has
 * an adapter, and showTab returns only once the chosen tab's list has rows, so rows can be touched
 * safely afterwards. Tests that flip a state flip it back in the same loop, which leaves the
 * server as each test found it. The error tests switch the server to error replies after a good
 * load, or hold replies so the screen can be left before they arrive.
 */
package com.mitetor.cine35mm.Views.Profile;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.Connection.Request.Movie.MovieToggleWatchlistRequestModel;
import com.mitetor.cine35mm.Connection.Request.Profile.ProfileDetailRequestModel;
import com.mitetor.cine35mm.Connection.Response.Profile.ProfileDetailResponseDataModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.MovieService;
import com.mitetor.cine35mm.Connection.Service.ProfileService;
import com.mitetor.cine35mm.Model.Member.WatchListModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Views.Auth.LoginActivity;
import com.mitetor.cine35mm.Views.Profile.DetailFragments.FollowersFragment;
import com.mitetor.cine35mm.Views.Profile.DetailFragments.WatchListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 22: a member's profile, its tabs and the follow and watchlist toggles. */
public class ProfileDetailActivityTest extends AppTestCase {

    /**
     * Calls the service synchronously, bypassing the screen, so assertions can compare what is
     * shown with what the server holds; there are no null checks, so a reply without a body fails
     * the test with an exception.
     */
    private static ProfileDetailResponseDataModel profile(String refId) throws Exception {
        ProfileDetailRequestModel model = new ProfileDetailRequestModel();
        model.setRefId(refId);
        return RestAdapterWrapper.getRestAdapter().create(ProfileService.class).GetProfileDetail(model).execute().body().getData();
    }

    /**
     * The failed-load test shows that the adapter stays null when the profile does not load, so
     * waiting for it marks a successful load.
     */
    private static ProfileDetailActivity open(String extra, String value) throws Exception {
        final ProfileDetailActivity activity = open(ProfileDetailActivity.class, new Intent().putExtra(extra, value));
        waitFor("the tabs", () -> tabs(activity).getAdapter() != null);
        return activity;
    }

    private static ViewPager tabs(ProfileDetailActivity activity) {
        return (ViewPager) activity.findViewById(R.id.activityProfileDetailVP);
    }

    private static MenuItem menuItem(ProfileDetailActivity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /** The page whose title starts with the label, shown and laid out; returns its fragment. */
    private static Object showTab(ProfileDetailActivity activity, String label) throws Exception {
        // Titles are matched by prefix because, as the first test's header checks show, a label
        // can be followed by a count such as " (3)".
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) tabs(activity).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++)
            if (adapter.getPageTitle(i).toString().startsWith(label)) {
                tabs(activity).setCurrentItem(i);
                final Object fragment = adapter.getItem(i);
                // The fragment's root view is taken to be its RecyclerView; a tab whose list is
                // empty never gets a child row, so this wait would time out.
                waitFor("the " + label + " tab", () -> ((android.support.v4.app.Fragment) fragment).getView() != null
                        && ((RecyclerView) ((android.support.v4.app.Fragment) fragment).getView()).getChildCount() > 0);
                return fragment;
            }
        throw new AssertionError("no tab " + label);
    }

    private static View row(android.support.v4.app.Fragment fragment, int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // only rows already on screen may be asked for.
        return ((RecyclerView) fragment.getView()).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickAndWait(View view, String what, Callable<Boolean> condition) throws Exception {
        view.performClick();
        waitFor(what, condition);
    }

    /** As open(extra, value), keeping the controller, so the test can pause, resume or leave the screen. */
    private static ActivityController<ProfileDetailActivity> openController(String extra, String value) throws Exception {
        // Drives the lifecycle step by step instead of calling open, so the caller keeps the
        // controller; the 100 ms idle lets work posted during creation run before resume.
        final ActivityController<ProfileDetailActivity> controller = Robolectric.buildActivity(ProfileDetailActivity.class,
                new Intent().putExtra(extra, value)).create().start().postCreate(null).visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        controller.resume();
        waitFor("the tabs", () -> tabs(controller.get()).getAdapter() != null);
        return controller;
    }


    /** Puts the movie on the member's watchlist or takes it off, as a movie screen's toggle does. */
    private static void setWatched(String movieId, boolean watched) throws Exception {
        MovieService movies = RestAdapterWrapper.getRestAdapter().create(MovieService.class);
        // ToggleWatchList flips the state and returns the new one, so a second call is made only
        // when the first landed on the wrong side. For example, asking for true on a listed movie:
        // the first call removes it and returns false, and the second call adds it back.
        if (movies.ToggleWatchList(new MovieToggleWatchlistRequestModel(movieId)).execute().body().getData().isWatchlistStatus() != watched)
            movies.ToggleWatchList(new MovieToggleWatchlistRequestModel(movieId)).execute();
    }

    /**
     * A linear scan with no bound: a refId that is not in the list runs past its end, and List.get
     * then throws.
     */
    private static int rowOf(FollowersFragment fragment, String refId) {
        int row = 0;
        while (!fragment.followers.get(row).getRefId().equals(refId))
            row++;
        return row;
    }

    @Test
    public void otherMembersProfileFollowsAndUnfollowsFromTheMenu() throws Exception {
        startMemberSession();
        // The follow state is read before the screen opens, so the test holds whichever way the
        // server starts.
        ProfileDetailResponseDataModel ayse = profile("12");
        final boolean followed = ayse.isFollowed();
        final ProfileDetailActivity activity = open(ProfileDetailActivity.USER, "12");
        String text = screenText(activity);
        assertTrue(text.contains("Ayşe Korkmaz"));
        // The header counts must equal the list sizes the server returns for the same profile.
        assertTrue(text.contains(activity.getString(R.string.my_reviews) + " (" + ayse.getArticles().size() + ")"));
        assertTrue(text.contains(activity.getString(R.string.followers) + " (" + ayse.getFollowers().size() + ")"));
        assertFalse(menuItem(activity, R.id.edit).isVisible());
        final MenuItem follow = menuItem(activity, R.id.follow);
        assertTrue(follow.isVisible());
        assertEquals(activity.getString(followed ? R.string.unfollow : R.string.follow), follow.getTitle());

        // Two rounds, first to the opposite state and then back to the original one, check the
        // menu title and the server each time and leave the server unchanged.
        for (final boolean expected : new boolean[]{!followed, followed}) {
            shadowOf(activity).clickMenuItem(R.id.follow);
            waitFor("the follow state", () -> activity.getString(expected ? R.string.unfollow : R.string.follow)
                    .equals(menuItem(activity, R.id.follow).getTitle()));
            assertEquals(expected, profile("12").isFollowed());
        }
    }

    @Test
    public void ownProfileTogglesWatchlistAndFollowInItsTabs() throws Exception {
        startMemberSession();
        final ProfileDetailActivity activity = open(ProfileDetailActivity.MY_PROFILE, "yes");
        assertTrue(menuItem(activity, R.id.edit).isVisible());
        assertFalse(menuItem(activity, R.id.follow).isVisible());
        // Five tabs here against the four seen in the last test while the watchlist is empty, so
        // the watchlist tab exists only when the list has movies.
        assertEquals(5, tabs(activity).getAdapter().getCount());

        final WatchListFragment watchlist = (WatchListFragment) showTab(activity, activity.getString(R.string.my_watch_list));
        // The model object is kept because the toggle updates it in place, and the wait condition
        // below reads its flag.
        final WatchListModel first = watchlist.watchList.get(0);
        final ImageView toggle = (ImageView) row(watchlist, 0).findViewById(R.id.cellWatchListActivityAddRemoveIV);
        // Expects false first because every item on the watchlist tab starts out on the watchlist.
        for (final boolean expected : new boolean[]{false, true}) {
            clickAndWait(toggle, "the watchlist state", () -> first.getMovie().isAddedToWatchlist() == expected);
            // The row's icon is looked up again rather than reused, so the check sees whatever the
            // adapter bound after the change.
            assertEquals(expected ? R.drawable.wathclist_delete : R.drawable.watchlist_add,
                    shadowOf(((ImageView) row(watchlist, 0).findViewById(R.id.cellWatchListActivityAddRemoveIV)).getDrawable()).getCreatedFromResId());
            boolean listed = false;
            // Profile 11's watchlist is read as the signed-in member's own, and the test passes
            // only if it contains the movie exactly when the screen says so.
            for (WatchListModel w : profile("11").getWatchlist())
                listed |= w.getMovie().getId().equals(first.getMovie().getId());
            assertEquals(expected, listed);
        }

        FollowersFragment followers = (FollowersFragment) showTab(activity, activity.getString(R.string.followers));
        int emre = 0;
        // The same scan as rowOf: it finds member 14's row, and a missing member would throw.
        while (!followers.followers.get(emre).getRefId().equals("14"))
            emre++;
        final View followIV = row(followers, emre).findViewById(R.id.cellFollowerFollowIV);
        // The icon's selected state stands for "following", and it is flipped and then restored as
        // in the menu test.
        final boolean before = followIV.isSelected();
        for (final boolean expected : new boolean[]{!before, before}) {
            clickAndWait(followIV, "the follow state", () -> followIV.isSelected() == expected);
            assertEquals(expected, profile("14").isFollowed());
        }

        shadowOf(activity).clickMenuItem(R.id.edit);
        // The edit item only starts EditProfileActivity; the next started intent proves this.
        assertEquals(EditProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestIsSentToLoginAndOwnProfileNeedsLogin() throws Exception {
        // A session without a member is treated as a guest.
        startSession();
        ProfileDetailActivity own = open(ProfileDetailActivity.class,
                new Intent().putExtra(ProfileDetailActivity.MY_PROFILE, "yes"));
        // A guest asking for their own profile gets a screen that finishes at once.
        assertTrue(own.isFinishing());

        ProfileDetailActivity activity = open(ProfileDetailActivity.USER, "12");
        shadowOf(activity).clickMenuItem(R.id.follow);
        // As a guest, following from the menu sends the user to LoginActivity instead of calling
        // the server.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        FollowersFragment followers = (FollowersFragment) showTab(activity, activity.getString(R.string.followers));
        // Row 0 is enough here, because any follow icon must lead a guest to login.
        row(followers, 0).findViewById(R.id.cellFollowerFollowIV).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
    @Test
    public void serverErrorsShowTheErrorAndKeepTheProfile() throws Exception {
        startMemberSession();
        // Errors are switched on before opening, so the profile load itself fails.
        serverAnswersWithErrors();
        ProfileDetailActivity failed = open(ProfileDetailActivity.class, new Intent().putExtra(ProfileDetailActivity.USER, "12"));
        waitForText(failed, failed.getString(R.string.unexpected_error_occured));
        // A null adapter means no tabs were built from the failed reply.
        assertNull(tabs(failed).getAdapter());
        // Nothing loaded, nothing to toggle.
        shadowOf(failed).clickMenuItem(R.id.follow);
        // Following with no profile loaded must neither crash nor close the screen.
        assertFalse(failed.isFinishing());

        // Points the client back at the normal server, so the next screen loads correctly before
        // errors are switched on again.
        pointAt(server.baseUrl());
        final ProfileDetailActivity activity = open(ProfileDetailActivity.USER, "12");
        final boolean followed = profile("12").isFollowed();
        serverAnswersWithErrors();
        shadowOf(activity).clickMenuItem(R.id.follow);
        waitForText(activity, activity.getString(R.string.unexpected_error_occured));
        // After a failed follow call the menu title keeps the state it had before the tap.
        assertEquals(activity.getString(followed ? R.string.unfollow : R.string.follow), menuItem(activity, R.id.follow).getTitle());

        WatchListFragment watchlist = (WatchListFragment) showTab(activity, activity.getString(R.string.my_watch_list));
        boolean watched = watchlist.watchList.get(0).getMovie().isAddedToWatchlist();
        row(watchlist, 0).findViewById(R.id.cellWatchListActivityAddRemoveIV).performClick();
        // Waits for the failing reply so the unchanged flag below reflects a handled error, not a
        // reply still in flight.
        waitForReplies();
        assertEquals(watched, watchlist.watchList.get(0).getMovie().isAddedToWatchlist());

        FollowersFragment followers = (FollowersFragment) showTab(activity, activity.getString(R.string.followers));
        View followIV = row(followers, rowOf(followers, "14")).findViewById(R.id.cellFollowerFollowIV);
        boolean before = followIV.isSelected();
        followIV.performClick();
        waitForReplies();
        // The follow icon keeps its selected state when the server call fails.
        assertEquals(before, followIV.isSelected());
    }

    @Test
    public void togglesFailingAfterTheProfileClosedCrashNothing() throws Exception {
        startMemberSession();
        ActivityController<ProfileDetailActivity> controller = openController(ProfileDetailActivity.USER, "12");
        ProfileDetailActivity activity = controller.get();
        WatchListFragment watchlist = (WatchListFragment) showTab(activity, activity.getString(R.string.my_watch_list));
        // Error replies are held, so both toggles are still pending when the screen is left; the
        // test passes if their late failures throw nothing.
        serverAnswersWithErrors();
        server.holdReplies();
        try {
            row(watchlist, 0).findViewById(R.id.cellWatchListActivityAddRemoveIV).performClick();
            FollowersFragment followers = (FollowersFragment) showTab(activity, activity.getString(R.string.followers));
            row(followers, rowOf(followers, "14")).findViewById(R.id.cellFollowerFollowIV).performClick();
            leaveBeforeTheReply(controller);
        } finally {
            // Releasing in finally keeps held replies from stalling later tests even when an
            // assertion fails.
            server.releaseReplies();
        }
    }

    @Test
    public void tabAddedOnResumeShowsItsOwnList() throws Exception {
        startMemberSession();
        // Both movies are taken off first, which empties the watchlist and leaves the own profile
        // with four tabs.
        setWatched("106", false);
        setWatched("102", false);
        try {
            ActivityController<ProfileDetailActivity> controller = openController(ProfileDetailActivity.MY_PROFILE, "yes");
            final ProfileDetailActivity activity = controller.get();
            assertEquals(4, tabs(activity).getAdapter().getCount());
            showTab(activity, activity.getString(R.string.followings));

            // Back from a movie screen where the member put two movies on the watchlist.
            setWatched("102", true);
            setWatched("106", true);
            // Pause then resume, as when coming back from another screen; the tabs must be rebuilt
            // to gain the watchlist tab.
            controller.pause().resume();
            waitFor("the watchlist tab", () -> tabs(activity).getAdapter().getCount() == 5);
            WatchListFragment watchlist = (WatchListFragment) showTab(activity, activity.getString(R.string.my_watch_list));
            assertEquals("106", watchlist.watchList.get(0).getMovie().getId());
        } finally {
            setWatched("102", true);
            setWatched("106", true);
        }
    }
}
