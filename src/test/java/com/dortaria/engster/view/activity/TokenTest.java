/*
 * Checks three outcomes of auth failures. An expired token is refreshed and the request goes on.
 * An unknown token signs the user out and wipes local data. A refresh that cannot connect fails
 * with IOException while the user stays signed in. Tokens are expired by changing the server's
 * private token records through reflection.
 */
package com.dortaria.engster.view.activity;

import com.dortaria.engster.App;
import com.dortaria.engster.AppTest;
import com.dortaria.engster.R;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.UrlProvider;
import com.dortaria.engster.di.module.AppModule;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Task;
import com.squareup.okhttp.Authenticator;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.otto.Bus;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.net.ServerSocket;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class TokenTest extends AppTest {

    /** Lets a day pass on the server for this user's tokens: they still refresh but no longer authorize. */
    private static void expireTokens(int userId) throws Exception {
        // The server routes every API request under its own lock, so holding it keeps handlers
        // from reading or adding tokens mid-change.
        synchronized (sServer) {
            Field tokens = StubServer.class.getDeclaredField("mTokens");
            tokens.setAccessible(true);
            for (Object token : ((Map<?, ?>) tokens.get(sServer)).values()) {
                Field owner = token.getClass().getDeclaredField("mUserId");
                Field expires = token.getClass().getDeclaredField("mExpiresAt");
                owner.setAccessible(true);
                expires.setAccessible(true);
                if (owner.getInt(token) == userId) {
                    // An expiry of 0 fails requireUser's check against the clock, while the
                    // refresh endpoint only checks that the token and its user exist.
                    expires.setLong(token, 0);
                }
            }
        }
    }

    /**
     * The sync's request gets a 401, and the old token is refreshed through the Authorization
     * header. The new token must then work for both the sync and a direct call.
     */
    @Test
    public void expiredTokenIsRefreshedFromTheAuthorizationHeader() throws Throwable {
        UserManager users = signIn("375291000051", false);
        String token = users.getAuthToken();
        expireTokens(users.getUser().getId());
        sServer.findUser("375291000051").mFullName = "Renamed";
        users.performSync();
        assertNotEquals(token, users.getAuthToken());
        assertEquals("Renamed", users.getUser().getProfile().getFullName());
        assertEquals("Renamed", get(ApiService.class).getUser(users.getUser().getId()).execute().body().getData().getProfile().getFullName());
    }

    @Test
    public void unknownTokenWipesLocalDataAndOpensSignIn() throws Throwable {
        UserManager users = signIn("375291000052", false);
        MainActivity main = startMain();
        main.mTasksRepository.add(new Task(), true);
        drainRemote();
        users.setAuthToken("stale");
        users.performSync();
        nextScreen(AuthActivity.class);
        assertFalse(users.isAuthorized());
        assertNull(users.getUser());
        assertEquals(0, main.mTasksRepository.getCount());
        assertEquals(app().getString(R.string.error_token_expired), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefreshThatCannotReachTheServerFailsTheRequestAndKeepsTheUser() throws Throwable {
        UserManager users = signIn("375291000053", false);
        int closedPort;
        // Binding port 0 and then closing the socket gives a port with nothing listening, so
        // connecting there is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The URL is set before the module and authenticator are built, and restored in finally so
        // later requests reach the server again.
        System.setProperty("api.url", "http://127.0.0.1:" + closedPort + "/api/");
        try {
            AppModule module = new AppModule((App) app());
            Authenticator refresh = module.provideAuthenticator(users, null, get(Bus.class),
                    module.provideObjectMapper(), module.provideHostInterceptor(users), new UrlProvider());
            // A bare 401 for a server request is what the authenticator must answer by refreshing.
            Response unauthorized = new Response.Builder().request(new Request.Builder().url(sServer.getBaseUrl()).build())
                    .protocol(Protocol.HTTP_1_1).code(401).build();
            assertThrows(IOException.class, () -> refresh.authenticate(Proxy.NO_PROXY, unauthorized));
        } finally {
            System.setProperty("api.url", sServer.getBaseUrl());
        }
        assertTrue(users.isAuthorized());
    }
}
