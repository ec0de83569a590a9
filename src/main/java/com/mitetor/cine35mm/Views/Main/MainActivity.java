/*
 * Runs the app's main screen, made of a toolbar, a navigation drawer and a fragment container, and
 * turns drawer choices into fragment swaps or new activities. onCreate binds the views, stores the
 * display metrics on AppController, wires the toolbar to NavigationDrawerFragment and registers a
 * receiver so other code can open a menu item by broadcast. onNavigationDrawerItemSelected is the
 * single router for taps and broadcasts. It either updates the fragment already in the container
 * or empties the back stack before placing the new screen. The profile, logout and settings
 * callbacks start activities or show a confirmation dialog.
 */
package com.mitetor.cine35mm.Views.Main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Model.Search.SearchModel;
import com.mitetor.cine35mm.NavigationDrawerFragment;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.PreferencesManager;
import com.mitetor.cine35mm.Utils.SearchPushItemManager;
import com.mitetor.cine35mm.Views.Auth.LoginActivity;
import com.mitetor.cine35mm.Views.BaseActivity;
import com.mitetor.cine35mm.Views.Critics.CriticsListFragment;
import com.mitetor.cine35mm.Views.Movies.MoviesFragment;
import com.mitetor.cine35mm.Views.Oscar.OscarActivity;
import com.mitetor.cine35mm.Views.Profile.ProfileDetailActivity;
import com.mitetor.cine35mm.Views.Sessions.SessionsFragment;
import com.mitetor.cine35mm.Views.Settings.SettingsActivity;
import com.mitetor.cine35mm.Views.Theaters.NearbyTheatersActivity;
import com.mitetor.cine35mm.Views.Theaters.TheatersFragment;
import com.mitetor.cine35mm.Views.Trailer.TrailersFragment;
import com.mitetor.cine35mm.Utils.Constants;

public class MainActivity extends BaseActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks{

    /**
     * These fields are filled by ButterKnife.inject in onCreate and are null before that, so the
     * toolbar title methods must not run earlier.
     */
    @InjectView(R.id.toolbarTitleTV) RegularFontTextView toolbarTitleTV;
    @InjectView(R.id.toolbarIV) ImageView toolbarIV;
    @InjectView(R.id.activityMainViewContainer) LinearLayout activityMainViewContainer;

    /**
     * Found in the layout during onCreate. The toolbar click listener, onPostCreate and the drawer
     * callbacks all rely on it being non-null.
     */
    private NavigationDrawerFragment navigationDrawerFragment;


    /**
     * Shows a text title in place of the toolbar image. hideToolbarTitle does the reverse.
     */
    public void setToolbarTitle(String title){
        toolbarIV.setVisibility(View.GONE);
        toolbarTitleTV.setText(title);
        toolbarTitleTV.setVisibility(View.VISIBLE);
    }

    public void hideToolbarTitle(){
        toolbarTitleTV.setVisibility(View.GONE);
        // The text is cleared so an old title does not show again when the view is made visible
        // later.
        toolbarTitleTV.setText("");
        toolbarIV.setVisibility(View.VISIBLE);
    }



    /**
     * Order matters here. The views must be bound before anything reads them, and setUpToolbar
     * must run before navigationDrawerFragment.setUp because it assigns the toolbar passed there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);

        // Screen metrics are measured once here and shared through AppController for other screens
        // to read.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        AppController.getInstance().displayMetrics = displayMetrics;

        navigationDrawerFragment = (NavigationDrawerFragment)getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);

        // Set up the drawer.
        setUpToolbar();
        navigationDrawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);

        // The receiver stays registered for the whole life of the activity and is unregistered in
        // onDestroy.
        registerReceiver(menuItemReceiver, new IntentFilter(Constants.MAIN_OPEN_MENU_ITEM_ACTION));
    }

    /**
     * Makes the toolbar the action bar with an empty built-in title, because titles are shown in
     * toolbarTitleTV instead. Its navigation button toggles the drawer.
     */
    private void setUpToolbar(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationDrawerFragment.toogleDrawer();
            }
        });

        // remember the toolbar height once it has been laid out
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                originalToolbarHeight = toolbar.getHeight();
            }
        });
    }


    /**
     * Lets other components open a drawer item by broadcasting MAIN_OPEN_MENU_ITEM_ACTION with the
     * item position as an int extra.
     */
    private BroadcastReceiver menuItemReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // -1 is the value when the extra is missing and means no request. Any other value goes
            // to the router, so an unknown position ends in its default case.
            final int menuItemType = intent.getIntExtra(Constants.MAIN_OPEN_MENU_ITEM_ACTION_MENU_TYPE, -1);
            if (menuItemType != -1){

                // open the requested menu item on the next pass of the main loop
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // trackEvent is false, so opening an item by broadcast sends no
                        // sendGAEvent call, unlike a tap in the drawer.
                        onNavigationDrawerItemSelected(menuItemType, false);
                    }
                });
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        item.getItemId();

        return super.onOptionsItemSelected(item);
    }


    /**
     * Starts a fresh MainActivity and finishes this one instead of rebuilding from the saved
     * state. overridePendingTransition(0, 0) removes the switch animation so the restart is not
     * visible.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Any exception from unregistering is swallowed so super.onDestroy still runs.
        try {
            unregisterReceiver(menuItemReceiver);
        }
        catch (Exception e){}

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Called after super.onPostCreate so the drawer fragment syncs only once the activity has
        // finished its own creation.
        navigationDrawerFragment.syncState();
    }



    /**
     * Positions 0 to 9 map to drawer entries, and trackEvent decides whether a sendGAEvent call is
     * made first. fragment is whatever occupies R.id.container now, or null when nothing has been
     * placed yet.
     */
    @Override
    public void onNavigationDrawerItemSelected(int position, boolean trackEvent) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.container);

        switch (position) {
            case 0:
                // Home selected
                if (trackEvent) {
                    AppController.getInstance().sendGAEvent("Left Menu Actions", "Left Menu Home Action");
                }

                // On the first call, home is placed without addToBackStack, so it stays as the
                // base that popAllBackStack returns to.
                if (fragment == null){
                    fragmentManager
                            .beginTransaction()
                            .replace(R.id.container, MainFragment.newInstance())
                            .commitAllowingStateLoss();

                    // The push item SplashActivity stored opens once, over the first home screen.
                    String pushItem = PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.PUSH_ITEM);
                    if (pushItem != null) {
                        // The stored item is cleared before it is parsed, so it is handled at most
                        // once even if parsing or navigation throws.
                        PreferencesManager.saveToSharedPreferences(PreferencesManager.PUSH_ITEM, null);
                        SearchModel item = new Gson().fromJson(pushItem, SearchModel.class);
                        SearchPushItemManager.parseSearchOrPushItemAndNavigate(this, item.getContinuePageTypeId(), item.getRefId());
                    }
                }
                else{
                    // Home already exists, so popping every back-stack entry removes the menu
                    // screens stacked on it and shows home again.
                    popAllBackStack(fragmentManager);
                }
                break;

            case 1:
                // On-Vision Movies selected
                if (trackEvent) {
                    AppController.getInstance().sendGAEvent("Left Menu Actions", "Left Menu Movies On Vision Action");
                }

                // An existing MoviesFragment is switched in place and no back-stack entry is
                // added. Otherwise the stack is cleared and a new one is pushed; case 2 passes
                // false where this case passes true.
                if (fragment instanceof MoviesFragment){
                    MoviesFragment moviesFragment = (MoviesFragment)fragment;
                    moviesFragment.switchToMoviesOnVision();
                }
                else{
                    popAllBackStack(fragmentManager);
                    fragmentManager
                            .beginTransaction()
                            .replace(R.id.container, MoviesFragment.newInstance(true))
                            .addToBackStack("MoviesFragment")
                            .commitAllowingStateLoss();
                }
                break;

            case 2:
                // Coming-soon Movies selected
                if (trackEvent) {
                    AppController.getInstance().sendGAEvent("Left Menu Actions", "Left Menu Movies Coming Soon Action");
                }

                if (fragment instanceof MoviesFragment){
                    MoviesFragment moviesFragment = (MoviesFragment)fragment;
                    moviesFragment.switchToMoviesComingSoon();
                }
                else{
                    popAllBackStack(fragmentManager);
                    fragmentManager
                            .beginTransaction()
                            .replace(R.id.container, MoviesFragment.newInstance(false))
                            .addToBackStack("MoviesFragment")
                            .commitAllowingStateLoss();
                }
                break;

            case 3:
                // Videos selected
                if (trackEvent) {
                    AppController.getInstance().sendGAEvent("Left Menu Actions", "Left Menu Videos Action");
                }

                // Each of these screens clears the stack first and then pushes one entry, so
                // pressing Back from it returns straight to home.
                popAllBackStack(fragmentManager);
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.container, TrailersFragment.newInstance())
                        .addToBackStack("TrailersFragment")
                        .commitAllowingStateLoss();
                break;

            case 4:
                // Theaters selected
                if (trackEvent) {
                    AppController.getInstance().sendGAEvent("Left Menu Actions", "Left Menu Theaters Action");
                }

                popAllBackStack(fragmentManager);
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.container, TheatersFragment.newInstance())
                        .addToBackStack("TheatersFragment")
                        .commitAllowingStateLoss();
                break;

            case 5:
                // Sessions selected
                if (trackEvent) {
                    AppController.getInstance().sendGAEvent("Left Menu Actions", "Left Menu Sessions Action");
                }

                popAllBackStack(fragmentManager);
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.container, SessionsFragment.newInstance())
                        .addToBackStack("SessionsFragment")
                        .commitAllowingStateLoss();
                break;
                
            // Position 6 does nothing: it sends no event and does no navigation.
            case 6:
                break;

            case 7:
                // Critics selected
                if (trackEvent) {
                    AppController.getInstance().sendGAEvent("Left Menu Actions", "Left Menu Reviews Action");
                }

                popAllBackStack(fragmentManager);
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.container, CriticsListFragment.newInstance())
                        .addToBackStack("CriticsListFragment")
                        .commitAllowingStateLoss();
                break;

            case 8:
                // Nearby Theaters selected
                if (trackEvent) {
                    AppController.getInstance().sendGAEvent("Left Menu Actions", "Left Menu Nearby Theaters Action");
                }

                // The stack is cleared before the new activity starts, so coming back from it
                // lands on home.
                popAllBackStack(fragmentManager);

                Intent nearbyTheatersIntent = new Intent(MainActivity.this, NearbyTheatersActivity.class);
                startActivity(nearbyTheatersIntent);
                break;

            case 9:
                // Oscars selected
                if (trackEvent) {
                    AppController.getInstance().sendGAEvent("Left Menu Actions", "Left Menu Oscars Action");
                }

                popAllBackStack(fragmentManager);

                Intent oscarsIntent = new Intent(MainActivity.this, OscarActivity.class);
                startActivity(oscarsIntent);
                break;

            // Unknown positions, such as one arriving by broadcast, replace the container with a
            // new home screen. This case neither clears the back stack nor sends an event.
            default:
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.container, MainFragment.newInstance())
                        .commitAllowingStateLoss();
                break;
        }
    }

    /**
     * count is read once, before the loop, and each popBackStackImmediate removes one entry
     * synchronously. With 2 entries the loop pops twice and leaves 0. Because the pops are
     * immediate, a replace later in the same call runs on an empty stack.
     */
    private void popAllBackStack(FragmentManager fragmentManager){

        int count = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < count; i++){
            fragmentManager.popBackStackImmediate();
        }
    }


    @Override
    public void onNavigationDrawerOpened() {

    }


    @Override
    public void onNavigationDrawerClosed() {

    }


    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Slides the content sideways with the drawer. A 300 px wide drawer at offset 0.5 moves it
        // 150 px, and offset 1 moves it by the full drawer width.
        this.activityMainViewContainer.setTranslationX(drawerView.getWidth() * slideOffset);
    }


    @Override
    public void onProfileButtonClicked() {
        AppController.getInstance().sendGAEvent("Left Menu Actions", "Left Menu Profile Action");
        // With a stored member, opens that member's own profile, marked by the MY_PROFILE extra.
        // Otherwise it opens the login screen.
        if (AppController.getInstance().getLoggedInMember() != null){

            Intent profileDetailIntent = new Intent(MainActivity.this, ProfileDetailActivity.class);
            profileDetailIntent.putExtra(ProfileDetailActivity.MY_PROFILE, "yes");
            startActivity(profileDetailIntent);
        }
        else {
            Intent loginActivityIntent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(loginActivityIntent);
        }
    }

    @Override
    public void onLogoutButtonClicked() {
        // Logout happens only on the positive button. It clears the stored member, logs out
        // through Facebook's LoginManager and broadcasts LOGOUT_INTENT_ACTION through
        // AppController so other screens can react. Cancel does nothing.
        new MaterialDialog.Builder(this)
                .content(getString(R.string.logout_confirmation))
                .positiveText(getString(R.string.logout))
                .negativeText(getString(R.string.cancel))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        AppController.getInstance().setLoggedInMember(null);
                        LoginManager.getInstance().logOut();

                        Intent intent = new Intent();
                        intent.setAction(Constants.LOGOUT_INTENT_ACTION);
                        AppController.getInstance().sendBroadcast(intent);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {

                    }
                })
                .show();
    }

    @Override
    public void onSettingsButtonClicked() {
        // Unlike logout, settings opens directly, with no confirmation.
        AppController.getInstance().sendGAEvent("Left Menu Actions", "Left Menu Settings Action");
        Intent settingsActivityIntent = new Intent(MainActivity.this, SettingsActivity.class);
        startActivity(settingsActivityIntent);
    }

}
