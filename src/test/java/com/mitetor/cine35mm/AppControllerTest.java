/*
 * Checks that a new AppController reads the saved language, country and sorting criterion back
 * from preferences, that it keeps the default criterion when the saved value is unreadable, and
 * that it builds the service access token from the current id.
 */
package com.mitetor.cine35mm;

import android.content.Context;
import android.content.ContextWrapper;

import com.mitetor.cine35mm.Utils.Enums;
import com.mitetor.cine35mm.Utils.PreferencesManager;

import org.junit.Test;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;

public class AppControllerTest extends AppTestCase {

    /** The app starting again over the preferences that it left: a new AppController is created. */
    private AppController restart() throws Exception {
        endProcess();
        AppController app = new AppController();
        // attachBaseContext is protected in ContextWrapper, so it is reached through reflection;
        // the context is taken from the running instance before the new one's onCreate runs and
        // reads the saved settings.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, AppController.getInstance().getBaseContext());
        app.onCreate();
        return app;
    }

    @Test
    public void restoresLanguageCountryAndCriterionOnCreate() throws Exception {
        AppController app = AppController.getInstance();
        // These are the values of a first start, with no saved settings.
        assertEquals(Enums.Languages.Turkish, app.getCurrentLanguage());
        assertEquals(Enums.Countries.Turkey, app.getCurrentCountry());
        assertEquals(Enums.SortingCriterias.Average, app.getCurrentCriteria());

        app.setCurrentLanguage(Enums.Languages.English);
        app.setCurrentCountry(Enums.Countries.USA);
        app.setCurrentSortingCriteria(Enums.SortingCriterias.Metascore);
        // The values survive the restart only if the setters wrote them to preferences.
        app = restart();

        assertEquals(Enums.Languages.English, app.getCurrentLanguage());
        assertEquals("en", app.getCurrentLocale().getLanguage());
        assertEquals(Enums.Countries.USA, app.getCurrentCountry());
        assertEquals(Enums.SortingCriterias.Metascore, app.getCurrentCriteria());
    }

    @Test
    public void unknownCriterionKeepsTheDefault() throws Exception {
        // A saved value that names no criterion leaves the default in place rather than failing.
        PreferencesManager.saveToSharedPreferences(PreferencesManager.SETTINGS_CRITERIA, "nonsense");
        assertEquals(Enums.SortingCriterias.Average, restart().getCurrentCriteria());
    }

    @Test
    public void serviceAccessTokenIsTheIdWithItsSaltedHash() throws Exception {
        AppController app = AppController.getInstance();
        app.setServiceId("abc");
        // The token is the id, "?v=" and the SHA-1 hex of the id followed by the salt; changing
        // the id to "xyz" changes both parts, so the token follows the current id.
        assertEquals("abc?v=" + sha1Hex("abcYOUR_HASH_SALT"), app.getServiceAccessToken());

        app.setServiceId("xyz");
        assertEquals("xyz?v=" + sha1Hex("xyzYOUR_HASH_SALT"), app.getServiceAccessToken());
    }

    private static String sha1Hex(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA1").digest(text.getBytes("utf-8"));
        // BigInteger with signum 1 reads the digest as positive, and %040x pads it to 40 hex
        // digits: a digest whose first byte is 0x0a would otherwise lose its leading zero and give
        // 39.
        return String.format("%040x", new BigInteger(1, digest));
    }
}
