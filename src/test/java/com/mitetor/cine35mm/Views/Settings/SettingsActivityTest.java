/*
 * Tests SettingsActivity and NotificationSettingsActivity. Picks made in the setting dialogs show
 * the save and cancel bar only while they differ from the saved values; saving asks for
 * confirmation, and a language or country change restarts the app from SplashActivity with a renew
 * flag, while city and sorting criterion are saved in place. restart() rebuilds AppController over
 * the stored preferences so saved values can be checked as a new process would read them. The
 * notification tests toggle a channel's switch and check the server and the adapter's model, and
 * check that a guest or a failed list load closes the screen with a toast.
 */
package com.mitetor.cine35mm.Views.Settings;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.Connection.Request.EmptyRequestModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.NotificationService;
import com.mitetor.cine35mm.Model.Notification.ChannelModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.SplashActivity;
import com.mitetor.cine35mm.Utils.Enums;
import com.mitetor.cine35mm.Utils.PreferencesManager;
import com.mitetor.cine35mm.Views.Notification.NotificationSettingsListAdapter;
import com.mitetor.cine35mm.Views.Theaters.TheatersTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 25 (SettingsActivity) and 26 (NotificationSettingsActivity). */
public class SettingsActivityTest extends AppTestCase {

    private static SettingsActivity openSettings() throws Exception {
        startSession();
        // The screen is opened with a null intent, so it needs no extras.
        return open(SettingsActivity.class, null);
    }

    /** Taps a setting's row and picks an item of its dialog. */
    private static void pick(SettingsActivity settings, int row, String item) throws Exception {
        // Taps the setting's row to open its dialog, then picks the item by its text.
        settings.findViewById(row).performClick();
        TheatersTest.choose(item);
    }

    /** Save, then the confirmation's answer. */
    private static void save(SettingsActivity settings, DialogAction answer) {
        settings.findViewById(R.id.activitySettingsSaveTV).performClick();
        // The confirmation is taken as the newest dialog, so no other dialog may open between the
        // tap and this line.
        MaterialDialog confirmation = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.settings_save_confirmation), confirmation.getContentView().getText().toString());
        confirmation.getActionButton(answer).performClick();
    }

    /** The app starting again over the preferences that it left: a new process, whose criterion starts as Average. */
    private AppController restart() throws Exception {
        // Without the reset, a criterion left in memory by the test would hide whether it was
        // saved; onCreate then reloads the settings from the preferences the test left behind.
        endProcess();
        AppController app = AppController.getInstance();
        Field criterion = AppController.class.getDeclaredField("currentCriteria");
        criterion.setAccessible(true);
        criterion.set(app, Enums.SortingCriterias.Average);
        app.onCreate();
        return app;
    }

    @Test
    public void newLanguageIsConfirmedRestartsFromSplashAndPersists() throws Exception {
        SettingsActivity settings = openSettings();
        // The bar stays hidden until some pick differs from the saved values.
        assertEquals(View.GONE, settings.findViewById(R.id.activitySettingsButtonsLL).getVisibility());
        pick(settings, R.id.activitySettingsLanguageTV, "English");
        assertTrue(screenText(settings).contains(settings.getString(R.string.language) + " - English"));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.activitySettingsButtonsLL).getVisibility());

        save(settings, DialogAction.POSITIVE);
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("SplashActivity_RENEW_APP", false));
        assertTrue(settings.isFinishing());

        AppController app = restart();
        // Only the language changed: the country keeps its default of Turkey after the restart.
        assertEquals(Enums.Languages.English, app.getCurrentLanguage());
        assertEquals(Enums.Countries.Turkey, app.getCurrentCountry());
    }

    @Test
    public void cityAndCriterionAreSavedWithoutARestart() throws Exception {
        SettingsActivity settings = openSettings();
        pick(settings, R.id.activitySettingsCityTV, "Ankara");
        pick(settings, R.id.activitySettingsSortingCriteriaTV, "Metascore");
        save(settings, DialogAction.POSITIVE);

        // A city or criterion change saves without starting any activity and keeps the screen
        // open.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(settings.isFinishing());
        assertEquals("Ankara", PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.SETTINGS_CITY));
        assertEquals(Enums.SortingCriterias.Metascore, restart().getCurrentCriteria());
    }

    @Test
    public void newCountryHidesTheCityAndSavingClearsIt() throws Exception {
        // A saved city is needed to show that saving a new country clears it.
        PreferencesManager.saveToSharedPreferences(PreferencesManager.SETTINGS_CITY, "Ankara");
        SettingsActivity settings = openSettings();
        View city = settings.findViewById(R.id.activitySettingsCityTV);
        View buttons = settings.findViewById(R.id.activitySettingsButtonsLL);
        assertTrue(screenText(settings).contains(settings.getString(R.string.city) + " - Ankara"));

        pick(settings, R.id.activitySettingsCountryTV, "USA");
        assertEquals(View.GONE, city.getVisibility());
        assertEquals(View.VISIBLE, buttons.getVisibility());
        // Going back to the saved country shows the city again and hides the bar, because nothing
        // differs any more.
        pick(settings, R.id.activitySettingsCountryTV, "Turkey");
        assertEquals(View.VISIBLE, city.getVisibility());
        assertEquals(View.GONE, buttons.getVisibility());

        pick(settings, R.id.activitySettingsCountryTV, "USA");
        save(settings, DialogAction.POSITIVE);
        assertTrue(shadowOf(settings).getNextStartedActivity().hasExtra("SplashActivity_RENEW_APP"));
        // Saving the country removes the saved city, so the next start asks for a city again.
        assertNull(PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.SETTINGS_CITY));
        assertEquals(Enums.Countries.USA, restart().getCurrentCountry());
    }

    @Test
    public void declinedConfirmationOrCancelKeepsEverything() throws Exception {
        SettingsActivity settings = openSettings();
        pick(settings, R.id.activitySettingsLanguageTV, "English");
        // Declining the confirmation leaves the screen open with the picks unsaved.
        save(settings, DialogAction.NEGATIVE);
        assertFalse(settings.isFinishing());

        settings.findViewById(R.id.activitySettingsCancelTV).performClick();
        assertTrue(settings.isFinishing());
        assertNull(shadowOf(settings).getNextStartedActivity());
        // Turkish is still the language after a restart, so neither declining nor cancelling saved
        // anything.
        assertEquals(Enums.Languages.Turkish, restart().getCurrentLanguage());
    }

    @Test
    public void theBarShowsWhileAnyPickDiffersFromWhatIsSaved() throws Exception {
        SettingsActivity settings = openSettings();
        View buttons = settings.findViewById(R.id.activitySettingsButtonsLL);
        // English, English, then Turkish ends on the saved value, so the bar hides; it compares
        // picks with the saved values, not the number of changes.
        pick(settings, R.id.activitySettingsLanguageTV, "English");
        pick(settings, R.id.activitySettingsLanguageTV, "English");
        pick(settings, R.id.activitySettingsLanguageTV, "Turkish");
        assertEquals(View.GONE, buttons.getVisibility());

        pick(settings, R.id.activitySettingsLanguageTV, "Turkish");
        pick(settings, R.id.activitySettingsLanguageTV, "English");
        // Here the language returns to the saved value, but the city still differs, so the bar
        // stays.
        pick(settings, R.id.activitySettingsCityTV, "Ankara");
        pick(settings, R.id.activitySettingsLanguageTV, "Turkish");
        assertEquals(View.VISIBLE, buttons.getVisibility());
    }

    @Test
    public void aboutAndNotificationSettingsOpenTheirScreens() throws Exception {
        SettingsActivity settings = openSettings();
        shadowOf(settings).clickMenuItem(R.id.action_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.activitySettingsNotificationSettingsTV).performClick();
        assertEquals(NotificationSettingsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- job 26

    private static boolean enabledOnServer(String channelId) throws Exception {
        // Reads the channel list from the server; a missing channel fails with an AssertionError,
        // and a failed call throws.
        for (ChannelModel channel : RestAdapterWrapper.getRestAdapter().create(NotificationService.class)
                .GetChannels(new EmptyRequestModel()).execute().body().getData().getChannels())
            if (channel.getId().equals(channelId))
                return channel.isEnabled();
        throw new AssertionError("no channel " + channelId);
    }

    /**
     * Reads the adapter's models, which is the state the screen holds, as distinct from the
     * switch's checked look.
     */
    private static boolean shownEnabled(NotificationSettingsActivity activity, String channelId) {
        RecyclerView list = activity.findViewById(R.id.notificationSettingsRV);
        for (ChannelModel channel : ((NotificationSettingsListAdapter) list.getAdapter()).getItems())
            if (channel.getId().equals(channelId))
                return channel.isEnabled();
        throw new AssertionError("no channel " + channelId);
    }

    /** The switch on the row that shows the channel's title. */
    private static SwitchCompat switchOf(NotificationSettingsActivity activity, String title) {
        ViewGroup list = activity.findViewById(R.id.notificationSettingsRV);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals is used because getText returns a CharSequence, which equals does not
            // compare by content.
            if (title.contentEquals(((TextView) row.findViewById(R.id.cellActivityNotificationListTitleTV)).getText()))
                return row.findViewById(R.id.switchSpoiler);
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void eachChannelSwitchUpdatesItsChannelBothWays() throws Exception {
        startMemberSession();
        NotificationSettingsActivity activity = open(NotificationSettingsActivity.class, null);
        waitForText(activity, "Yeni eleştiriler");
        assertTrue(screenText(activity).contains("Yeni takipçiler"));

        // The server's starting state is read first, and the switch must already agree with it.
        final boolean before = enabledOnServer("3");
        assertEquals(before, switchOf(activity, "Yeni eleştiriler").isChecked());
        // Flips and then restores the channel, so the server ends as it started.
        for (final boolean expected : new boolean[]{!before, before}) {
            switchOf(activity, "Yeni eleştiriler").performClick();
            // the server holds it, and the screen has taken the server's answer
            waitFor("channel 3 " + expected, () -> enabledOnServer("3") == expected && shownEnabled(activity, "3") == expected);
            assertEquals(expected, switchOf(activity, "Yeni eleştiriler").isChecked());
        }
    }

    @Test
    public void withoutMemberTheServersMessageShowsAndTheScreenCloses() throws Exception {
        // A guest gets the server's own message as a toast, and the screen closes.
        startSession();
        NotificationSettingsActivity activity = open(NotificationSettingsActivity.class, null);
        waitForClose(activity);
        assertEquals("Bu işlem için giriş yapmalısınız.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorsOnAnUpdateSayTheErrorAndOnTheListCloseTheScreen() throws Exception {
        startMemberSession();
        final boolean before = enabledOnServer("3");
        NotificationSettingsActivity activity = open(NotificationSettingsActivity.class, null);
        waitForText(activity, "Yeni eleştiriler");
        // Errors start after the list has loaded, so only the update call fails.
        serverAnswersWithErrors();
        switchOf(activity, "Yeni eleştiriler").performClick();
        waitForText(activity, activity.getString(R.string.unexpected_error_occured));
        assertFalse(activity.isFinishing());
        // The adapter's model keeps its earlier state when the update fails.
        assertEquals(before, shownEnabled(activity, "3"));

        // Error replies are still on, so this list load fails and the screen closes with the error
        // toast.
        NotificationSettingsActivity failed = open(NotificationSettingsActivity.class, null);
        waitForClose(failed);
        assertEquals(failed.getString(R.string.unexpected_error_occured), ShadowToast.getTextOfLatestToast());
    }
}
