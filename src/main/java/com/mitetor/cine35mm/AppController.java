/*
 * Application subclass that runs once at process start: it sets up crash reporting, the Facebook
 * SDK and a shared Picasso instance, then restores language, country and sort criterion from
 * shared preferences. The static instance set in onCreate is the access point other code uses for
 * session state. The home data and logged-in member are cached in fields, loaded lazily from JSON
 * in preferences and written through to preferences on every set. Helpers send Google Analytics
 * screen views and events through one lazily created tracker, and factories build ExoPlayer data
 * sources with the user agent computed at startup.
 */
package com.mitetor.cine35mm;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.mitetor.cine35mm.Connection.Response.Movie.HomeDataModel;
import com.mitetor.cine35mm.Model.Member.MemberModel;
import com.mitetor.cine35mm.Utils.Enums;
import com.mitetor.cine35mm.Utils.PreferencesManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;

public class AppController extends MultiDexApplication {

    private static final String TAG = "AppController";

    public Bitmap croppedAvatarBitmap;
    public DisplayMetrics displayMetrics;
    private MemberModel loggedInMember;
    private HomeDataModel homeDataModel;

    /**
     * Empty strings mean "not yet known"; getServiceAccessToken treats both as unset and fills
     * them in.
     */
    private String serviceAccessToken = "";
    private String serviceId = "";

    /**
     * These defaults match the fallbacks chosen in onCreate, and setCurrentLanguage keeps
     * currentLocale in step with currentLanguage.
     */
    private Enums.Countries currentCountry = Enums.Countries.Turkey;
    private Enums.Languages currentLanguage = Enums.Languages.Turkish;
    private Locale currentLocale = new Locale("tr");

    private Enums.SortingCriterias currentCriteria = Enums.SortingCriterias.Average;

    private static AppController mInstance;

    // Global GA Tracker object.
    private Tracker defaultTracker;

    protected String userAgent;

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize Crashlytics
        Fabric.with(this, new Crashlytics());

        // Must be assigned before the getInstance calls below, which would otherwise return null
        // during startup.
        mInstance = this;
        FacebookSdk.sdkInitialize(getApplicationContext());

        // Computed once here so both ExoPlayer factory builders share the same user agent.
        userAgent = Util.getUserAgent(this, "Cine35mm");

        String languageValue = PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.SETTINGS_LANGUAGE);
        // A missing value falls back to Turkish, and any other number selects English; a
        // non-numeric stored value would throw NumberFormatException from Integer.valueOf. The
        // setter also writes the resolved value back to preferences.
        if(languageValue == null || Integer.valueOf(languageValue) == Enums.Languages.Turkish.getValue()) {
            AppController.getInstance().setCurrentLanguage(Enums.Languages.Turkish);
        }else {
            AppController.getInstance().setCurrentLanguage(Enums.Languages.English);
        }

        String countryValue = PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.SETTINGS_COUNTRY);
        // Same scheme as language: missing or Turkey's value gives Turkey, any other number gives
        // USA.
        if(countryValue == null || Integer.valueOf(countryValue) == Enums.Countries.Turkey.getValue()) {
            AppController.getInstance().setCurrentCountry(Enums.Countries.Turkey);
        }else {
            AppController.getInstance().setCurrentCountry(Enums.Countries.USA);
        }

        String criteriaValue = PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.SETTINGS_CRITERIA);
        // Criteria are stored as strings and matched case-insensitively. A value matching none of
        // the branches leaves the field at its Average default without saving anything.
        if(criteriaValue == null || criteriaValue.equalsIgnoreCase(Enums.SortingCriterias.Average.getValue())) {
            AppController.getInstance().setCurrentSortingCriteria(Enums.SortingCriterias.Average);
        }else {

            if (criteriaValue.equalsIgnoreCase(Enums.SortingCriterias.IMDB.getValue()))
                AppController.getInstance().setCurrentSortingCriteria(Enums.SortingCriterias.IMDB);
            else if (criteriaValue.equalsIgnoreCase(Enums.SortingCriterias.Cine35mm.getValue()))
                AppController.getInstance().setCurrentSortingCriteria(Enums.SortingCriterias.Cine35mm);
            else if (criteriaValue.equalsIgnoreCase(Enums.SortingCriterias.RottenTomatoes.getValue()))
                AppController.getInstance().setCurrentSortingCriteria(Enums.SortingCriterias.RottenTomatoes);
            else if (criteriaValue.equalsIgnoreCase(Enums.SortingCriterias.Metascore.getValue()))
                AppController.getInstance().setCurrentSortingCriteria(Enums.SortingCriterias.Metascore);
        }

        // Runs last, once per process, so the custom Picasso is installed as the singleton before
        // any screen requests images.
        initPicasso();
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
        // Clearing the cached token makes the next getServiceAccessToken call rebuild it from the
        // new id instead of returning one derived from the old id.
        this.serviceAccessToken = "";

        PreferencesManager.saveToSharedPreferences(PreferencesManager.SERVICE_ID, serviceId);
    }

    /* Use only for Google Analytics */
    synchronized public Tracker getDefaultTracker() {
        // Created on first use; the synchronized modifier keeps concurrent callers from building
        // two trackers.
        if (defaultTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            defaultTracker = analytics.newTracker(R.xml.global_tracker);
        }
        return defaultTracker;
    }

    /**
     * Builds the token lazily as id + "?v=" + hash of id, e.g. id "abc" gives "abc?v=" followed by
     * generateHashedString("abc"). The id is reloaded from preferences when empty, and the token
     * stays cached until setServiceId clears it.
     */
    public String getServiceAccessToken() {
        if(TextUtils.isEmpty(this.serviceId))
            this.serviceId = PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.SERVICE_ID);

        if(TextUtils.isEmpty(this.serviceAccessToken))
            this.serviceAccessToken = this.serviceId + "?v=" + Utils.generateHashedString(this.serviceId);

        return this.serviceAccessToken;
    }

    private void initPicasso() {
        OkHttpClient okHttpClient = new OkHttpClient();
        OkHttp3Downloader downloader = new OkHttp3Downloader(okHttpClient);

        Picasso picasso = new Picasso.Builder(this)
                .downloader(downloader)
                .build();
        // Whether debugging information should be displayed.
        picasso.setIndicatorsEnabled(false);
        // Must run before anything asks Picasso for its default singleton, because Picasso rejects
        // a second setSingletonInstance call.
        Picasso.setSingletonInstance(picasso);
    }

    public HomeDataModel getHomeDataModel() {
        if(this.homeDataModel == null) {
            // Fetch from prefs
            Gson gson = new Gson();
            // When nothing is stored, Gson.fromJson given a null string returns null, so the field
            // stays null and the lookup repeats on the next call.
            this.homeDataModel = gson.fromJson(PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.HOMEDATAMODEL), HomeDataModel.class);
        }

        return this.homeDataModel;
    }

    public void setHomeDataModel(HomeDataModel homeDataModel) {
        this.homeDataModel = homeDataModel;

        Gson gson = new Gson();
        String json = gson.toJson(homeDataModel);
        // Written through so the data survives a process restart and getHomeDataModel can restore
        // it.
        PreferencesManager.saveToSharedPreferences(PreferencesManager.HOMEDATAMODEL, json);
    }

    public MemberModel getLoggedInMember() {
        if(this.loggedInMember == null) {
            // Returns early when no member has been saved, so callers get null instead of a parse
            // attempt.
            if(PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.LOGGED_IN_MEMBER) == null)
                return null;

            Gson gson = new Gson();
            this.loggedInMember = gson.fromJson(PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.LOGGED_IN_MEMBER), MemberModel.class);
        }

        return this.loggedInMember;
    }

    public void setLoggedInMember(MemberModel member) {
        this.loggedInMember = member;

        Gson gson = new Gson();
        String json = gson.toJson(this.loggedInMember);
        // Persisted so getLoggedInMember can rebuild the member from preferences after the
        // in-memory field is lost.
        PreferencesManager.saveToSharedPreferences(PreferencesManager.LOGGED_IN_MEMBER, json);
    }

    public Enums.Countries getCurrentCountry() {
        return this.currentCountry;
    }
    public void setCurrentCountry(Enums.Countries country) {
        this.currentCountry = country;

        // The country is stored as its numeric value as a string, the form onCreate parses back
        // with Integer.valueOf.
        PreferencesManager.saveToSharedPreferences(PreferencesManager.SETTINGS_COUNTRY, String.valueOf(country.getValue()));
    }

    public Enums.Languages getCurrentLanguage() {
        return this.currentLanguage;
    }
    public void setCurrentLanguage(Enums.Languages language) {
        this.currentLanguage = language;

        // Only these two languages change the locale; any other value keeps the previous locale
        // while still updating currentLanguage.
        if (language == Enums.Languages.Turkish)
            this.currentLocale = new Locale("tr");
        else if (language == Enums.Languages.English)
            this.currentLocale = new Locale("en", "US");

        PreferencesManager.saveToSharedPreferences(PreferencesManager.SETTINGS_LANGUAGE, String.valueOf(language.getValue()));
    }

    public Enums.SortingCriterias getCurrentCriteria() {
        return this.currentCriteria;
    }
    public void setCurrentSortingCriteria(Enums.SortingCriterias criteria) {
        this.currentCriteria = criteria;

        // Stored as the criterion's string value, which onCreate matches with equalsIgnoreCase.
        PreferencesManager.saveToSharedPreferences(PreferencesManager.SETTINGS_CRITERIA, String.valueOf(criteria.getValue()));
    }

    public Locale getCurrentLocale() {
        return currentLocale;
    }
    /**
     * Applies currentLocale to the JVM default and to the app resources. It only reflects a
     * language choice if setCurrentLanguage has already run, and it does not reapply on its own.
     */
    public void changeLanguage() {
        Locale.setDefault(AppController.getInstance().getCurrentLocale());
        Log.i(TAG, "setting locate->" + AppController.getInstance().getCurrentLocale().getDisplayLanguage());
        Resources resources = getResources();

        Configuration config = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        config.locale = AppController.getInstance().getCurrentLocale();
        resources.updateConfiguration(config, displayMetrics);
    }

    public void sendGAScreenView(String screenName) {
        getDefaultTracker().setScreenName(screenName);
        getDefaultTracker().send(new HitBuilders.ScreenViewBuilder().build());

        // Clears the screen name so later hits sent through the shared tracker are not tagged with
        // this screen.
        getDefaultTracker().setScreenName(null);
    }

    public void sendGAScreenViewWithCountry(String screenName) {
        // The country decides the prefix: "Home" becomes "/us/Home" for USA and "/tr/Home" for any
        // other country.
        String fullScreenName = (AppController.getInstance().getCurrentCountry() == Enums.Countries.USA)? "/us/" + screenName : "/tr/" + screenName;
        getDefaultTracker().setScreenName(fullScreenName);
        getDefaultTracker().send(new HitBuilders.ScreenViewBuilder().build());

        getDefaultTracker().setScreenName(null);
    }

    public void sendGAEvent(String category, String action) {
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action);

        getDefaultTracker().send(eventBuilder.build());
    }

    public void sendGAEvent(String category, String action, String label) {
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label);

        getDefaultTracker().send(eventBuilder.build());
    }

    /**
     * Each map entry is set as a raw hit parameter on the event; a null map sends the plain
     * category/action event.
     */
    public void sendGAEvent(String category, String action, Map<String, String> customDimens) {
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action);

        if(customDimens != null) {
            // Set dimensions
            for(String key : customDimens.keySet()) {
                eventBuilder.set(key, customDimens.get(key));
            }
        }

        getDefaultTracker().send(eventBuilder.build());
    }

    public void sendGAEvent(String category, String action, String dimensionKey, String dimensionValue) {
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .set(dimensionKey, dimensionValue);

        getDefaultTracker().send(eventBuilder.build());
    }

    public DataSource.Factory buildDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        // Wraps the HTTP factory so non-HTTP sources are also handled, with both sharing the same
        // bandwidth meter for transfer reporting.
        return new DefaultDataSourceFactory(this, bandwidthMeter, buildHttpDataSourceFactory(bandwidthMeter));
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        // Uses the userAgent computed in onCreate, so it is only valid after the application has
        // been created.
        return new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
    }
}
