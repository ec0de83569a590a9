/*
 * Lets the user pick the app's language, country, default city and sorting criterion. onCreate
 * copies the applied values from AppController and preferences into the selected fields and row
 * labels. Each row then opens a single-choice dialog that updates its selected field and its
 * label, and reports the row to onSettingChanged or onSettingReverted; those keep pendingChanges
 * and show or hide the Save/Cancel bar. Save stores the city and criterion, and when country or
 * language differ it applies them and restarts through SplashActivity. Cancel, the up arrow and
 * back finish without storing anything.
 */
package com.mitetor.cine35mm.Views.Settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Model.City.CityModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.SplashActivity;
import com.mitetor.cine35mm.Utils.Enums;
import com.mitetor.cine35mm.Utils.PreferencesManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the choices made on this screen until Save; the applied values stay in AppController and
 * preferences until then. The Save/Cancel bar is shown only while pendingChanges is not
 * empty.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Language shown on the row; starts as the applied language and only reaches AppController on
     * Save.
     */
    private Enums.Languages selectedLanguage;
    /**
     * Country shown on the row; while it differs from the applied country, the city row is hidden.
     */
    private Enums.Countries selectedCountry;
    /**
     * City title as read from preferences or picked in the dialog; may be null or empty, and is
     * always compared ignoring case.
     */
    private String selectedCity;
    /**
     * Sorting criterion shown on the row; applied to AppController on Save.
     */
    private Enums.SortingCriterias selectedCriteria;
    /**
     * The setting rows with a pending edit. Each picker adds its row when its choice differs from
     * the stored value and removes it when it matches again.
     */
    private Set<View> pendingChanges = new HashSet<>();

    @InjectView(R.id.activitySettingsCountryTV)
    RegularFontTextView activitySettingsCountryTV;
    @InjectView(R.id.activitySettingsCityTV)
    RegularFontTextView activitySettingsCityTV;
    @InjectView(R.id.activitySettingsLanguageTV)
    RegularFontTextView activitySettingsLanguageTV;
    @InjectView(R.id.activitySettingsSaveTV)
    BoldFontTextView activitySettingsSaveTV;
    @InjectView(R.id.activitySettingsCancelTV)
    BoldFontTextView activitySettingsCancelTV;
    @InjectView(R.id.activitySettingsButtonsLL)
    LinearLayout activitySettingsButtonsLL;
    @InjectView(R.id.activitySettingsSortingCriteriaTV)
    RegularFontTextView activitySettingsSortingCriteriaTV;
    @InjectView(R.id.titleTV)
    RegularFontTextView titleTV;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

        // Must follow setContentView, because the injector looks up each id in the inflated layout
        // and fails on any that is missing.
        ButterKnife.inject(this);

        AppController.getInstance().sendGAScreenViewWithCountry("setttings");

        // Runs after injection because it writes to the injected titleTV.
        setupToolbar();

        // Any language other than English is shown and selected as Turkish.
        if (AppController.getInstance().getCurrentLanguage() == Enums.Languages.English) {
            activitySettingsLanguageTV.setText(getString(R.string.language) + " - " + getString(R.string.language_english));
            selectedLanguage = Enums.Languages.English;
        } else {
            activitySettingsLanguageTV.setText(getString(R.string.language) + " - " + getString(R.string.language_turkish));
            selectedLanguage = Enums.Languages.Turkish;
        }

        // Any country other than USA is shown and selected as Turkey.
        if (AppController.getInstance().getCurrentCountry() == Enums.Countries.USA) {
            activitySettingsCountryTV.setText(getString(R.string.country) + " - " + getString(R.string.usa));
            selectedCountry = Enums.Countries.USA;
        } else {
            activitySettingsCountryTV.setText(getString(R.string.country) + " - " + getString(R.string.turkey));
            selectedCountry = Enums.Countries.Turkey;
        }

        // The label uses the criterion's getValue string directly rather than a string resource.
        activitySettingsSortingCriteriaTV.setText(getString(R.string.sorting_criteria) + " - " + AppController.getInstance().getCurrentCriteria().getValue());
        selectedCriteria = AppController.getInstance().getCurrentCriteria();

        // Null or empty when no city has been saved, or after a country change cleared it.
        selectedCity = PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.SETTINGS_CITY);

        // The saved city is shown only if its title still appears in the loaded city list. A null
        // selectedCity never matches, because equalsIgnoreCase(null) returns false.
        boolean cityExists = false;
        for (CityModel city : AppController.getInstance().getHomeDataModel().getCities()) {
            if(city.getTitle().equalsIgnoreCase(selectedCity)) {
                cityExists = true;
                break;
            }
        }

        // When the saved city is missing from the list, only the label changes; selectedCity keeps
        // the stored value and will be written back on Save.
        if(!TextUtils.isEmpty(selectedCity) && cityExists) {
            activitySettingsCityTV.setText(getString(R.string.city) + " - " + selectedCity);
        } else {
            activitySettingsCityTV.setText(getString(R.string.city));
        }


        activitySettingsLanguageTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppController.getInstance().sendGAEvent("Settings Actions", "Settings Language Action");
                // The item order fixes the dialog indices: 0 is Turkish and 1 is English, matching
                // the switch below.
                final CharSequence[] items = {
                        getString(R.string.language_turkish), getString(R.string.language_english)
                };

                int itemToCheck = 0;
                if (selectedLanguage == Enums.Languages.English) {
                    itemToCheck = 1;
                }

                new MaterialDialog.Builder(SettingsActivity.this)
                        .items(items)
                        .itemsCallbackSingleChoice(itemToCheck, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                                // which is -1 when no item is chosen; in that case nothing
                                // changes.
                                if (which != -1 && activitySettingsLanguageTV != null) {

                                    switch (which) {

                                        case 0:
                                            selectedLanguage = Enums.Languages.Turkish;
                                            activitySettingsLanguageTV.setText(getString(R.string.language) + " - " + getString(R.string.language_turkish));
                                            break;
                                        case 1:
                                            selectedLanguage = Enums.Languages.English;
                                            activitySettingsLanguageTV.setText(getString(R.string.language) + " - " + getString(R.string.language_english));
                                            break;
                                    }

                                    // The comparison is against the applied language, not the
                                    // previous pick. For example, choosing English, then Turkish
                                    // again on a Turkish app, first adds and then removes the row
                                    // from pendingChanges.
                                    if (AppController.getInstance().getCurrentLanguage().getValue() != selectedLanguage.getValue()) {
                                        onSettingChanged(activitySettingsLanguageTV);
                                    } else {
                                        onSettingReverted(activitySettingsLanguageTV);
                                    }
                                }

                                // Returning true lets the dialog accept the chosen item.
                                return true;
                            }
                        })
                        .positiveText(getString(R.string.select))
                        .build().show();
            }
        });

        activitySettingsCountryTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppController.getInstance().sendGAEvent("Settings Actions", "Settings Country Action");
                // The index order (0 Turkey, 1 USA) must match the switch in the callback.
                final CharSequence[] items = {
                        getString(R.string.turkey), getString(R.string.usa)
                };

                int itemToCheck = 0;
                if (selectedCountry == Enums.Countries.USA) {
                    itemToCheck = 1;
                }

                new MaterialDialog.Builder(SettingsActivity.this)
                        .items(items)
                        .itemsCallbackSingleChoice(itemToCheck, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                                if (which != -1 && activitySettingsCountryTV != null) {

                                    switch (which) {

                                        case 0:
                                            selectedCountry = Enums.Countries.Turkey;
                                            activitySettingsCountryTV.setText(getString(R.string.country) + " - " + getString(R.string.turkey));
                                            break;
                                        case 1:
                                            selectedCountry = Enums.Countries.USA;
                                            activitySettingsCountryTV.setText(getString(R.string.country) + " - " + getString(R.string.usa));
                                            break;
                                    }
                                    // The city row is hidden while a different country is pending,
                                    // since Save clears the saved city on a country change. It
                                    // reappears when the applied country is chosen again.
                                    if (AppController.getInstance().getCurrentCountry().getValue() != selectedCountry.getValue()) {
                                        activitySettingsCityTV.setVisibility(View.GONE);
                                        onSettingChanged(activitySettingsCountryTV);
                                    } else {
                                        activitySettingsCityTV.setVisibility(View.VISIBLE);
                                        onSettingReverted(activitySettingsCountryTV);
                                    }
                                }
                                return true;
                            }
                        })
                        .positiveText(getString(R.string.select))
                        .build().show();
            }
        });

        activitySettingsCityTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppController.getInstance().sendGAEvent("Settings Actions", "Settings Default City Action");
                // If no city matches selectedCity, selectedIndex stays 0 and the first city is
                // preselected.
                int selectedIndex = 0;
                // The titles array is sized to the city list so that dialog index which maps
                // straight back to a title.
                final CharSequence[] cityTitles = new CharSequence[AppController.getInstance().getHomeDataModel().getCities().size()];

                for (CityModel city : AppController.getInstance().getHomeDataModel().getCities()) {

                    // indexOf places each title at the city's own list position, keeping dialog
                    // indices in line with the list.
                    cityTitles[AppController.getInstance().getHomeDataModel().getCities().indexOf(city)] = city.getTitle();

                    if(!TextUtils.isEmpty(selectedCity) && selectedCity.equalsIgnoreCase(city.getTitle())) {
                        selectedIndex = AppController.getInstance().getHomeDataModel().getCities().indexOf(city);
                    }
                }

                new MaterialDialog.Builder(SettingsActivity.this)
                        .items(cityTitles)
                        .itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                                if (which != -1 && activitySettingsCityTV != null) {

                                    // which indexes cityTitles directly, so the chosen title
                                    // becomes the pending city.
                                    selectedCity = cityTitles[which].toString();
                                    activitySettingsCityTV.setText(getString(R.string.city) + " - " + selectedCity);

                                    // Compared with the stored preference rather than the previous
                                    // pick. When nothing is stored, every choice counts as a
                                    // change and shows the bar.
                                    String oldSelectedCity = PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.SETTINGS_CITY);

                                    if(!TextUtils.isEmpty(oldSelectedCity) && oldSelectedCity.equalsIgnoreCase(selectedCity)) {
                                        onSettingReverted(activitySettingsCityTV);
                                    } else {
                                        onSettingChanged(activitySettingsCityTV);
                                    }
                                }
                                return true;
                            }
                        })
                        .positiveText(getString(R.string.select))
                        .build().show();
            }
        });

        activitySettingsSortingCriteriaTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppController.getInstance().sendGAEvent("Settings Actions", "Settings Sorting Action");
                // Index 0 is the localized average label and 1 to 4 are the enum display values.
                // This order must match both the preselection chain and the switch below.
                final CharSequence[] items = {
                        getString(R.string.avarage),
                        Enums.SortingCriterias.Cine35mm.getValue(),
                        Enums.SortingCriterias.IMDB.getValue(),
                        Enums.SortingCriterias.RottenTomatoes.getValue(),
                        Enums.SortingCriterias.Metascore.getValue()
                };

                // A criterion outside these five keeps index 0, preselecting the average item.
                int selectedItem = 0;
                if(selectedCriteria == Enums.SortingCriterias.Average) {
                    selectedItem = 0;
                } else if (selectedCriteria == Enums.SortingCriterias.Cine35mm) {
                    selectedItem = 1;
                } else if(selectedCriteria == Enums.SortingCriterias.IMDB) {
                    selectedItem = 2;
                } else if(selectedCriteria == Enums.SortingCriterias.RottenTomatoes) {
                    selectedItem = 3;
                } else if(selectedCriteria == Enums.SortingCriterias.Metascore) {
                    selectedItem = 4;
                }

                new MaterialDialog.Builder(SettingsActivity.this)
                        .items(items)
                        .itemsCallbackSingleChoice(selectedItem, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                                if (which != -1 && activitySettingsSortingCriteriaTV != null) {

                                    switch (which) {
                                        case 0:
                                            selectedCriteria = Enums.SortingCriterias.Average;
                                            break;
                                        case 1:
                                            selectedCriteria = Enums.SortingCriterias.Cine35mm;
                                            break;
                                        case 2:
                                            selectedCriteria = Enums.SortingCriterias.IMDB;
                                            break;
                                        case 3:
                                            selectedCriteria = Enums.SortingCriterias.RottenTomatoes;
                                            break;
                                        case 4:
                                            selectedCriteria = Enums.SortingCriterias.Metascore;
                                            break;
                                    }

                                    // The label is updated before the change check, so it shows
                                    // the pick even if it equals the stored value.
                                    activitySettingsSortingCriteriaTV.setText(getString(R.string.sorting_criteria) + " - " + selectedCriteria.getValue());

                                    // The check is against the stored criterion string. If none is
                                    // stored yet, picking even the applied criterion counts as a
                                    // change: for example, with Average applied and nothing
                                    // stored, choosing Average still shows the bar.
                                    String oldSelectedCriteria = PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.SETTINGS_CRITERIA);

                                    if(!TextUtils.isEmpty(oldSelectedCriteria) && oldSelectedCriteria.equalsIgnoreCase(selectedCriteria.getValue())) {
                                        onSettingReverted(activitySettingsSortingCriteriaTV);
                                    } else {
                                        onSettingChanged(activitySettingsSortingCriteriaTV);
                                    }
                                }
                                return true;
                            }
                        })
                        .positiveText(getString(R.string.select))
                        .build().show();
            }
        });

        activitySettingsSaveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Saving asks for confirmation first; only onPositive writes anything.
                new MaterialDialog.Builder(SettingsActivity.this)
                        .content(R.string.settings_save_confirmation)
                        .positiveText(getString(R.string.save))
                        .negativeText(getString(R.string.cancel))
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {

                                AppController.getInstance().sendGAEvent("Settings Actions", "Settings Save Action");
                                // The city and criterion are written on every save. If country and
                                // language are unchanged, the screen stays open afterwards.
                                PreferencesManager.saveToSharedPreferences(PreferencesManager.SETTINGS_CITY, selectedCity);
                                AppController.getInstance().setCurrentSortingCriteria(selectedCriteria);

                                // A country or language change needs the app restarted through
                                // SplashActivity; the other two settings do not.
                                if(AppController.getInstance().getCurrentCountry().getValue() != selectedCountry.getValue() || AppController.getInstance().getCurrentLanguage().getValue() != selectedLanguage.getValue()) {

                                    if(AppController.getInstance().getCurrentCountry().getValue() != selectedCountry.getValue()) {
                                        // This write must come after the city save above: a
                                        // country change replaces the city just saved with null,
                                        // so the next screen starts with no default city.
                                        PreferencesManager.saveToSharedPreferences(PreferencesManager.SETTINGS_CITY, null);
                                    }

                                    // Applied to AppController before SplashActivity is started.
                                    AppController.getInstance().setCurrentCountry(selectedCountry);
                                    AppController.getInstance().setCurrentLanguage(selectedLanguage);

                                    // RENEW_APP marks the start as a renewal. CLEAR_TOP with
                                    // NEW_TASK removes activities stacked above an existing
                                    // SplashActivity, and finish closes this screen as well.
                                    Intent intent = new Intent(SettingsActivity.this, SplashActivity.class);
                                    intent.putExtra(SplashActivity.RENEW_APP, true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            }

                            // Declining the confirmation leaves every pending selection and the
                            // bar as they were.
                            @Override
                            public void onNegative(MaterialDialog dialog) {

                            }
                        })
                        .build()
                        .show();
            }
        });

        // Nothing has been stored before Save, so finishing here discards every pending choice.
        activitySettingsCancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
	}

    /**
     * The title is cleared on the Toolbar so the screen name appears only in titleTV.
     * getSupportActionBar is set by the preceding setSupportActionBar call, so the up arrow can be
     * enabled on it.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
		titleTV.setText(getString(R.string.settings));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_settings, menu);
		return true;
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both handled cases consume the event; any other item is passed to the superclass.
        boolean isConsumed = true;

        switch(item.getItemId()) {

            case android.R.id.home:
                // The up arrow behaves like Cancel: pending choices are dropped.
                finish();
                break;

            case R.id.action_about:
                startActivity(new Intent(SettingsActivity.this, AboutActivity.class));
                break;

            default:
                isConsumed = super.onOptionsItemSelected(item);
                break;
        }

        return isConsumed;
    }

    /**
     * Called through the injector's debouncing listener. It opens notification settings at once,
     * independent of the Save/Cancel flow.
     */
    @OnClick(R.id.activitySettingsNotificationSettingsTV)
    void onClickNotSettings() {

        startActivity(new Intent(SettingsActivity.this, NotificationSettingsActivity.class));
    }

    private void onSettingChanged(View row) {

        // pendingChanges is a set, so repeated edits to the same row keep a single entry.
        pendingChanges.add(row);
        activitySettingsButtonsLL.setVisibility(View.VISIBLE);
    }

    /**
     * The bar is hidden once no row has a pending edit.
     */
    private void onSettingReverted(View row) {

        // Removing a row that is not in the set does nothing, so reverting an untouched row only
        // re-evaluates the bar. For example, with country and city pending, reverting the country
        // still leaves the bar visible because of the city.
        pendingChanges.remove(row);
        if(pendingChanges.size() > 0) {
            activitySettingsButtonsLL.setVisibility(View.VISIBLE);
        } else {
            activitySettingsButtonsLL.setVisibility(View.GONE);
        }

    }
}
