/*
 * Robolectric tests of the notifications screen, run against a test server reached through
 * RestAdapterWrapper. Most tests first give the demo member a fresh unread notification by having
 * another member follow and unfollow it. They then log the demo member in, open the list, and
 * drive it by tapping a row or the read-all menu item. Results are checked in two ways: by the
 * background color of each card in the RecyclerView, and by querying the notification endpoints
 * directly. Error paths switch the server to error replies or cut the network, and readAll holds
 * replies so the progress dialog can be seen before it closes.
 */
package com.mitetor.cine35mm.Views.Notification;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.Connection.Request.Authentication.MemberLoginRequestModel;
import com.mitetor.cine35mm.Connection.Request.Authentication.MemberToggleFollowRequestModel;
import com.mitetor.cine35mm.Connection.Request.EmptyRequestModel;
import com.mitetor.cine35mm.Connection.Request.Notification.GetNotificationsRequestModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.AuthenticationService;
import com.mitetor.cine35mm.Connection.Service.NotificationService;
import com.mitetor.cine35mm.Model.Notification.NotificationModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.Enums;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.Profile.ProfileDetailActivity;
import com.mitetor.cine35mm.Views.Theaters.TheatersTest;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 27: NotificationsActivity (main menu). */
public class NotificationsActivityTest extends AppTestCase {

    /**
     * Exact ARGB card backgrounds for unread and read rows. Every color assertion compares
     * cardColor against these ints, so a change to the card colors breaks them all.
     */
    private static final int UNREAD = 0xFFECECEC, READ = 0xFFFFFFFF;
    /**
     * Text of the follow notification the setup helper produces. openList waits for it, so the
     * list is known to be loaded before any card is read.
     */
    private static final String NEW_FOLLOWER = "Michael Grant seni takip etmeye başladı.";

    /**
     * Michael follows the demo member and stops again (his follows stay as they were): the demo
     * member has a new unread notification on top.
     */
    private static void michaelFollowsDemo() throws Exception {
        // A plain session is needed for the login call. Each test later replaces the member set
        // here by calling startMemberSession.
        startSession();
        MemberLoginRequestModel login = new MemberLoginRequestModel();
        login.setAuthorizationType(Enums.AuthorizationTypes.Email.getValue());
        login.setEmail("michael@cine35mm.test");
        login.setPassword("michael1234");
        login.setHash(Utils.generateHashedString("michael@cine35mm.test"));
        AuthenticationService auth = RestAdapterWrapper.getRestAdapter().create(AuthenticationService.class);
        // Making the follower the logged-in member is what lets the toggle calls below run on his
        // behalf.
        AppController.getInstance().setLoggedInMember(auth.memberLogin(login).execute().body().getData().getMember());
        MemberToggleFollowRequestModel follow = new MemberToggleFollowRequestModel();
        follow.setRefId("11");
        // Two toggles leave the follow relation as it was, while the server keeps the notification
        // raised by the first one.
        auth.memberToggleFollow(follow).execute();
        auth.memberToggleFollow(follow).execute();
    }

    /**
     * Queries the server directly rather than the screen. The tests treat index 0 as the newest
     * notification.
     */
    private static List<NotificationModel> onServer() throws Exception {
        return RestAdapterWrapper.getRestAdapter().create(NotificationService.class)
                .GetNotifications(new GetNotificationsRequestModel()).execute().body().getData().getNotifications();
    }

    private static NotificationsActivity openList() throws Exception {
        // A null intent is enough, as the screen loads the current member's list on its own.
        NotificationsActivity activity = open(NotificationsActivity.class, null);
        waitForText(activity, NEW_FOLLOWER);
        return activity;
    }

    /** Read-all while the server holds its reply: the progress dialog shows, and closes once the reply is in. */
    private static void readAll(NotificationsActivity activity) throws Exception {
        // Replies are held before the tap, so the request is queued and the progress dialog stays
        // up long enough to be observed.
        server.holdReplies();
        try {
            shadowOf(activity).clickMenuItem(R.id.action_read_all);
            waitFor("the progress dialog", AppTestCase::progressShowing);
        } finally {
            // Released in finally so a timed-out wait cannot leave the server holding replies for
            // later tests.
            server.releaseReplies();
        }
        // Once the held reply is delivered, the dialog must close, whether the reply was a success
        // or an error.
        waitForNoProgress();
    }

    /**
     * getChildAt counts laid-out children, not adapter items, so position matches the adapter
     * position only while the list sits at its top.
     */
    private static int cardColor(NotificationsActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.notificationsRV);
        return ((CardView) list.getChildAt(position).findViewById(R.id.cellVerticalContainerCV)).getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void unreadOnesAreMarkedAndATapMarksItReadAndOpensItsItem() throws Exception {
        michaelFollowsDemo();
        startMemberSession();
        // The top id is taken before the screen opens. The later check then proves the tapped
        // notification is still the top one, not a newer one.
        final String id = onServer().get(0).getId();
        NotificationsActivity activity = openList();
        assertEquals(UNREAD, cardColor(activity, 0));

        TheatersTest.tap(activity, NEW_FOLLOWER);
        // The tap must start the profile screen with the user extra the fixture expects.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("13", started.getStringExtra("ProfileDetailActivity_USER"));
        // The card turns read only after the mark-read reply comes back, so this polls instead of
        // asserting at once.
        waitFor("the card to turn read", () -> cardColor(activity, 0) == READ);
        assertEquals(id, onServer().get(0).getId());
        // The server must report the read status for that same notification.
        assertEquals(1, onServer().get(0).getStatus());
    }

    @Test
    public void readAllMarksEveryOneRead() throws Exception {
        michaelFollowsDemo();
        startMemberSession();
        NotificationsActivity activity = openList();
        shadowOf(activity).clickMenuItem(R.id.action_read_all);
        // Only laid-out children are checked, which covers every card as long as the whole list
        // fits on screen.
        waitFor("every card read", () -> {
            RecyclerView list = activity.findViewById(R.id.notificationsRV);
            for (int i = 0; i < list.getChildCount(); i++)
                if (cardColor(activity, i) != READ)
                    return false;
            return true;
        });
        // The server's unread count must drop to zero, not just the colors on screen.
        assertEquals(0, (int) RestAdapterWrapper.getRestAdapter().create(NotificationService.class)
                .GetUnreadNotificationCount(new EmptyRequestModel()).execute().body().getData());
    }

    @Test
    public void withoutMemberTheServersMessageShows() throws Exception {
        // A session without a member: the error text shown comes from the server's reply, not from
        // a local check.
        startSession();
        NotificationsActivity activity = open(NotificationsActivity.class, null);
        waitForText(activity, "Bu işlem için giriş yapmalısınız.");
    }

    @Test
    public void serverErrorsOnTheListAndOnReadAllSayTheErrorAndCloseTheProgress() throws Exception {
        startMemberSession();
        // From here on every call gets an error reply, both the list load and the read-all
        // triggered below.
        serverAnswersWithErrors();
        NotificationsActivity activity = open(NotificationsActivity.class, null);
        waitForText(activity, activity.getString(R.string.unexpected_error_occured));
        readAll(activity);
        // A failed read-all must close the progress dialog but leave the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void readAllAfterAFailedLoadMarksThemReadOnTheServer() throws Exception {
        michaelFollowsDemo();
        startMemberSession();
        // With the network gone, the list load fails. pointAt then restores the server, so
        // read-all must work even though no list was ever shown.
        loseNetwork();
        NotificationsActivity activity = open(NotificationsActivity.class, null);
        waitForText(activity, activity.getString(R.string.unexpected_error_occured));
        pointAt(server.baseUrl());
        readAll(activity);
        assertEquals(0, (int) RestAdapterWrapper.getRestAdapter().create(NotificationService.class)
                .GetUnreadNotificationCount(new EmptyRequestModel()).execute().body().getData());
    }

    @Test
    public void aServerErrorOnMarkingOneReadLeavesItUnread() throws Exception {
        michaelFollowsDemo();
        startMemberSession();
        NotificationsActivity activity = openList();
        // Errors are switched on only after the list has loaded, so only the mark-read call fails.
        serverAnswersWithErrors();
        TheatersTest.tap(activity, NEW_FOLLOWER);
        // The profile screen opens whatever the mark-read reply turns out to be.
        assertEquals(ProfileDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // All replies are drained first, so the unread color is checked after the failed mark-read
        // has been handled.
        waitForReplies();
        assertEquals(UNREAD, cardColor(activity, 0));
    }
}
