/*
 * Calls the test server through the app's own Retrofit adapter, request models and service
 * interfaces, and checks what the server answers rather than what the screens show. Each helper
 * builds one request and returns the parsed body. The tests chain these helpers after
 * startSession, so the login state the server keeps for that session carries over from call to
 * call. In the last test the login, logout and second login must run in that order, because each
 * one changes which member the server ties to the session.
 */
package com.mitetor.cine35mm.Connection;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.Connection.Request.Authentication.MemberLoginRequestModel;
import com.mitetor.cine35mm.Connection.Request.Authentication.MemberLogoutRequestModel;
import com.mitetor.cine35mm.Connection.Request.EmptyRequestModel;
import com.mitetor.cine35mm.Connection.Request.Movie.HomeDataRequestModel;
import com.mitetor.cine35mm.Connection.Request.Notification.GetNotificationsRequestModel;
import com.mitetor.cine35mm.Connection.Response.Authentication.MemberLoginResponse;
import com.mitetor.cine35mm.Connection.Response.Movie.HomeDataResponse;
import com.mitetor.cine35mm.Connection.Response.Notification.GetNotificationsResponseModel;
import com.mitetor.cine35mm.Connection.Service.AuthenticationService;
import com.mitetor.cine35mm.Connection.Service.MovieService;
import com.mitetor.cine35mm.Connection.Service.NotificationService;
import com.mitetor.cine35mm.Model.Notification.NotificationModel;
import com.mitetor.cine35mm.Utils.Enums;
import com.mitetor.cine35mm.Utils.Utils;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The API replacement's contract, through the app's own request models and services. */
public class ApiContractTest extends AppTestCase {

    private static <T> T service(Class<T> type) {
        // Builds the service on the adapter that RestAdapterWrapper hands out, so each call goes
        // through the app's own client and URL setup.
        return RestAdapterWrapper.getRestAdapter().create(type);
    }

    /** The app's Retrofit setup, but with the given tail after each path instead of the token. */
    private static MovieService withTail(final String tail) {
        // Setting a new client on the adapter's builder drops every interceptor of the app's own
        // client, so only this one runs. It appends the tail to the full URL, query included,
        // which means an empty tail sends the bare path.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().url(chain.request().url() + tail).build())).build();
        return RestAdapterWrapper.getRestAdapter().newBuilder().client(client).build().create(MovieService.class);
    }

    private static HomeDataResponse homeData(MovieService movies) throws Exception {
        // Retrofit's body() is null for a non-2xx reply, so callers that read isSuccess on it
        // expect a refusal to come back as a 2xx body with the success flag off.
        return movies.GetHomeData(new HomeDataRequestModel()).execute().body();
    }

    private static MemberLoginResponse login(String email, String password) throws Exception {
        MemberLoginRequestModel model = new MemberLoginRequestModel();
        model.setAuthorizationType(Enums.AuthorizationTypes.Email.getValue());
        model.setEmail(email);
        model.setPassword(password);
        model.setHash(Utils.generateHashedString(email));
        return service(AuthenticationService.class).memberLogin(model).execute().body();
    }

    private static MemberLoginResponse memberDetail() throws Exception {
        return service(AuthenticationService.class).getMemberDetail(new EmptyRequestModel()).execute().body();
    }

    private static GetNotificationsResponseModel notifications() throws Exception {
        return service(NotificationService.class).GetNotifications(new GetNotificationsRequestModel()).execute().body();
    }

    private static Set<String> notificationIds() throws Exception {
        Set<String> ids = new HashSet<>();
        // This throws when the reply has no data, so it is only called while a member is logged
        // in. A set is enough because the tests only check membership.
        for (NotificationModel n : notifications().getData().getNotifications())
            ids.add(n.getId());
        return ids;
    }

    @Test
    public void callsAreAnsweredOnlyWithTheServiceTokenTail() throws Exception {
        startSession();
        // Keeps the part of the token before its first '?', or the whole token if it has none; for
        // example "abc?x=1" gives "abc".
        String id = AppController.getInstance().getServiceAccessToken().split("\\?")[0];

        // With no tail at all the server still answers, but with success off and no data.
        HomeDataResponse refused = homeData(withTail(""));
        assertFalse(refused.isSuccess());
        assertNull(refused.getData());
        // The right id with a made-up query value is refused as well, so the id alone does not get
        // an answer.
        assertFalse(homeData(withTail("/" + id + "?v=0123456789012345678901234567890123456789")).isSuccess());

        HomeDataResponse answered = homeData(service(MovieService.class));
        assertTrue(answered.isSuccess());
        assertFalse(answered.getData().getNowPlayingMovies().isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        startSession();
        MemberLoginResponse reply = login(DEMO_EMAIL, "wrong");
        assertFalse(reply.isSuccess());
        assertEquals("E-posta adresi veya şifre hatalı.", reply.getResultMessage());
        // A refused login must leave the session without a member.
        assertFalse(memberDetail().isSuccess());
    }

    @Test
    public void memberCallsAnswerOnlyTheLoggedInMember() throws Exception {
        startSession();
        assertFalse(memberDetail().isSuccess());
        assertFalse(notifications().isSuccess());

        assertTrue(login(DEMO_EMAIL, DEMO_PASSWORD).isSuccess());
        // Each member sees only their own notifications: 701 belongs to the demo member and 708 to
        // the second one.
        assertEquals("11", memberDetail().getData().getMember().getRefId());
        assertTrue(notificationIds().contains("701"));
        assertFalse(notificationIds().contains("708"));

        assertTrue(service(AuthenticationService.class).memberLogout(new MemberLogoutRequestModel()).execute().body().isSuccess());
        assertFalse(memberDetail().isSuccess());
        assertFalse(notifications().isSuccess());

        // A new session before the second login, so nothing from the demo member's login carries
        // over.
        startSession();
        assertTrue(login("ayse@cine35mm.test", "ayse1234").isSuccess());
        assertTrue(notificationIds().contains("708"));
        assertFalse(notificationIds().contains("701"));
    }
}
