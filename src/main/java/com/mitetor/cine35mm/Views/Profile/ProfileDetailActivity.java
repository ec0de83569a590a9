/*
 * Shows a member's profile as a toolbar, a tab strip over a view pager, and a menu that offers
 * either editing or following. onResume works out whose profile to show from the USER extra or the
 * logged-in member, then loadProfileDetail fetches it through Retrofit. The reply sets the follow
 * item, the toolbar title and the menu, and setupTabs builds or refreshes one tab for each
 * non-empty list. The network callbacks, the menu code and the page listener share profileDetail,
 * followMenuItem and currentPage, and the reply handler relies on onCreateOptionsMenu having set
 * followMenuItem first. toggleFollow runs only after a successful load and takes the new follow
 * flag from the server.
 */
package com.mitetor.cine35mm.Views.Profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Connection.Request.Authentication.MemberToggleFollowRequestModel;
import com.mitetor.cine35mm.Connection.Request.Profile.ProfileDetailRequestModel;
import com.mitetor.cine35mm.Connection.Response.Authentication.MemberToggleFollowResponse;
import com.mitetor.cine35mm.Connection.Response.Profile.ProfileDetailResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.AuthenticationService;
import com.mitetor.cine35mm.Connection.Service.ProfileService;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.Auth.LoginActivity;
import com.mitetor.cine35mm.Views.BaseActivity;
import com.mitetor.cine35mm.Views.Profile.DetailFragments.ArticlesFragment;
import com.mitetor.cine35mm.Views.Profile.DetailFragments.CommentsFragment;
import com.mitetor.cine35mm.Views.Profile.DetailFragments.FollowersFragment;
import com.mitetor.cine35mm.Views.Profile.DetailFragments.WatchListFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * toolbar and originalToolbarHeight are not declared here; they are inherited fields.
 */
public class ProfileDetailActivity extends BaseActivity {

    /**
     * Intent extra keys: USER carries the ref id of the member to show, and without it the
     * logged-in member's own profile is shown.
     */
    public final static String USER = "ProfileDetailActivity_USER";
    public final static String MY_PROFILE = "ProfileDetailActivity_MY_PROFILE";
    /**
     * Chooses whether the menu shows edit or follow; onResume only ever sets it to true.
     */
    private boolean isOwnProfile = false;
    /**
     * Ref id sent in the profile request; it is also what onSaveInstanceState keeps.
     */
    private String memberRefId;
    /**
     * Body of the last profile reply; it is null until the first reply arrives and is read by the
     * menu, the tabs and the follow toggle.
     */
    private ProfileDetailResponse profileDetail;
    @InjectView(R.id.activityProfileDetailTL)
    TabLayout activityProfileDetailTL;
    @InjectView(R.id.activityProfileDetailVP)
    ViewPager activityProfileDetailVP;
    private MenuItem followMenuItem, editMenuItem;
    /**
     * Pager position last reported by the page listener; setupTabs restores it after rebuilding
     * the tabs.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail);
        // Must follow setContentView so the ids exist; it fills the two @InjectView fields.
        ButterKnife.inject(this);
        setupToolbar();

        // Registered once per activity instance so currentPage follows the user's paging across
        // reloads.
        activityProfileDetailVP.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onResume() {
        // The profile is reloaded on every resume, so returning from the edit or login screens
        // shows fresh data.
        super.onResume();
        // Without USER the logged-in member is shown; if nobody is logged in there is nothing to
        // show and the activity closes.
        if (!getIntent().hasExtra(USER)) {
            if (AppController.getInstance().getLoggedInMember() == null) {
                finish();
                return;
            }

            if (!getIntent().hasExtra(MY_PROFILE)) {
                memberRefId = AppController.getInstance().getLoggedInMember().getRefId();
                isOwnProfile = true;
            } else {
                memberRefId = AppController.getInstance().getLoggedInMember().getRefId();
                isOwnProfile = true;
            }
        } else {
            // With USER the profile is the user's own when the ref id matches the logged-in
            // member's, ignoring case, so "abc" and "ABC" match.
            memberRefId = getIntent().getStringExtra(USER);
            if (AppController.getInstance().getLoggedInMember() != null) {
                if (memberRefId.equalsIgnoreCase(AppController.getInstance().getLoggedInMember().getRefId()))
                    isOwnProfile = true;
            }
        }

        // Because isOwnProfile is never reset, it can still be true from an earlier resume;
        // showing one's own profile needs a logged-in member, so the activity closes instead.
        if (AppController.getInstance().getLoggedInMember() == null && isOwnProfile) {
            finish();
            return;
        }

        loadProfileDetail();
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title is left empty because the custom toolbarTitleTV and toolbarIV views carry the
        // title once the profile loads.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Posted so that it runs after layout, when getHeight returns the measured height rather
        // than 0.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                originalToolbarHeight = toolbar.getHeight();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_profile_detail, menu);
        // The items are kept for the network callbacks; each rebuild of the menu, for example by
        // invalidateOptionsMenu, replaces them with new objects.
        this.followMenuItem = menu.findItem(R.id.follow);
        this.editMenuItem = menu.findItem(R.id.edit);

        // Visibility always follows isOwnProfile here, including when the menu is rebuilt after a
        // reply.
        if (isOwnProfile) {
            editMenuItem.setVisible(true);
            followMenuItem.setVisible(false);
        } else {
            editMenuItem.setVisible(false);
            followMenuItem.setVisible(true);
        }
        // The rebuilt menu must show the loaded follow state too; the reply set it on the old items.
        if (profileDetail != null && profileDetail.isSuccess() && profileDetail.getData().isFollowed()) {
            followMenuItem.setIcon(getResources().getDrawable(R.drawable.follow_delete));
            followMenuItem.setTitle(getString(R.string.unfollow));
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.edit) {
            // With nobody logged in, editing leads to the login screen instead.
            if (AppController.getInstance().getLoggedInMember() == null) {
                Intent loginIntent = new Intent(ProfileDetailActivity.this, LoginActivity.class);
                startActivity(loginIntent);
            } else {
                Intent profileIntent = new Intent(ProfileDetailActivity.this, EditProfileActivity.class);
                startActivity(profileIntent);
            }
            return true;
        } else if (id == R.id.follow) {
            // Following also needs a login, so it sends a user without one to the login screen.
            if (AppController.getInstance().getLoggedInMember() == null) {
                Intent loginIntent = new Intent(ProfileDetailActivity.this, LoginActivity.class);
                startActivity(loginIntent);
            } else if (profileDetail != null && profileDetail.isSuccess()) {
                // The toggle needs the loaded profile; before it has loaded there is nothing to toggle.
                toggleFollow();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /* SAVE INSTANCE. */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the ref id is kept, under a key that must match the one read in
        // onRestoreInstanceState.
        outState.putString("memberModelId", memberRefId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        memberRefId = savedInstanceState.getString("memberModelId");

        // The activity is not rebuilt in place: it restarts itself with the restored id as the
        // USER extra and finishes this instance.
        Intent intent = new Intent(this, ProfileDetailActivity.class);
        intent.putExtra(ProfileDetailActivity.USER, memberRefId);

        startActivity(intent);
        finish();

        // Zero animations make the swap from the old instance to the new one invisible.
        overridePendingTransition(0, 0);
    }

    private void loadProfileDetail() {
        // The dialog shown here is dismissed in both callbacks.
        ProgressDialogManager.getInstance().showProgressDialog(ProfileDetailActivity.this);

        ProfileDetailRequestModel request = new ProfileDetailRequestModel();
        request.setRefId(memberRefId);
        // The call runs asynchronously; Retrofit on Android delivers these callbacks on the main
        // thread, so they can touch views.
        RestAdapterWrapper.getRestAdapter().create(ProfileService.class).GetProfileDetail(request).enqueue(new Callback<ProfileDetailResponse>() {
            @Override
            public void onResponse(Call<ProfileDetailResponse> call, Response<ProfileDetailResponse> response) {
                profileDetail = response.body();

                if (profileDetail.isSuccess()) {
                    // The screen view is reported under the member's web URL.
                    AppController.getInstance().sendGAScreenView(profileDetail.getData().getMember().getWebUrl());

                    // Icon and title show the action available now: unfollow when already
                    // followed, follow otherwise.
                    if (profileDetail.getData().isFollowed()) {
                        followMenuItem.setIcon(getResources().getDrawable(R.drawable.follow_delete));
                        followMenuItem.setTitle(getString(R.string.unfollow));
                    } else {
                        followMenuItem.setIcon(getResources().getDrawable(R.drawable.follow_add));
                        followMenuItem.setTitle(getString(R.string.follow));
                    }

                    // For another member the name appears as the text title; for the current
                    // member the toolbar image shows instead.
                    if (!profileDetail.getData().getMember().isCurrentMember()) {
                        ((TextView) toolbar.findViewById(R.id.toolbarTitleTV)).setText(profileDetail.getData().getMember().getTitle());
                        toolbar.findViewById(R.id.toolbarIV).setVisibility(View.GONE);
                        toolbar.findViewById(R.id.toolbarTitleTV).setVisibility(View.VISIBLE);

                        followMenuItem.setVisible(true);
                    } else {
                        toolbar.findViewById(R.id.toolbarIV).setVisibility(View.VISIBLE);
                        toolbar.findViewById(R.id.toolbarTitleTV).setVisibility(View.GONE);

                        followMenuItem.setVisible(false);
                    }
                    // The rebuilt menu takes its visibility from isOwnProfile and its followed
                    // icon from profileDetail, so those decide what is finally shown.
                    invalidateOptionsMenu();

                    // setupWithViewPager comes after setupTabs so the tabs are created from the
                    // adapter's titles.
                    setupTabs();
                    activityProfileDetailTL.setupWithViewPager(activityProfileDetailVP);
                }
                ProgressDialogManager.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<ProfileDetailResponse> call, Throwable t) {
                ProgressDialogManager.getInstance().dismissProgressDialog();
                SnackbarManager.showSnackbar(findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }

    private void setupTabs() {
        // The adapter is reused on reloads so existing fragments are updated instead of being
        // added twice; the first call creates it.
        FragmentTabAdapter adapter = (FragmentTabAdapter) activityProfileDetailVP.getAdapter();

        if (adapter == null) {
            adapter = new FragmentTabAdapter(getSupportFragmentManager());
        }

        // Counts the tabs placed so far and is the insert position for a missing one, which keeps
        // the order comments, articles, watch list, following, followers. For example, with no
        // comments the articles tab goes in at 0.
        int fIndex = 0;

        // Each block searches the adapter for its fragment, then either inserts a new one at
        // fIndex or updates the existing one's data and title. An empty list skips its block, so a
        // tab from an earlier load is neither removed nor counted.
        if (profileDetail.getData().getComments().size() > 0) {
            CommentsFragment fragment = null;
            int fSize = adapter.getCount();
            for (int i = 0; i < fSize; i++) {
                Fragment f = adapter.getItem(i);
                if (f instanceof CommentsFragment) {
                    fragment = (CommentsFragment) f;
                    break;
                }
            }
            // The title carries the list size, for example " (3)" for three comments.
            String title = getString(R.string.watched_movies) + " (" + profileDetail.getData().getComments().size() + ")";
            if (fragment == null) {
                adapter.insertFragment(fIndex, CommentsFragment.newInstance(profileDetail.getData().getComments()), title);
            } else {
                fragment.updateData(profileDetail.getData().getComments());
                // indexOf gives the fragment's actual position, which can differ from fIndex.
                adapter.setPageTitle(adapter.getItems().indexOf(fragment), title);
            }
            fIndex++;
        }

        if (profileDetail.getData().getArticles().size() > 0) {
            ArticlesFragment fragment = null;
            int fSize = adapter.getCount();
            for (int i = 0; i < fSize; i++) {
                Fragment f = adapter.getItem(i);
                if (f instanceof ArticlesFragment) {
                    fragment = (ArticlesFragment) f;
                    break;
                }
            }
            String title = getString(R.string.my_reviews) + " (" + profileDetail.getData().getArticles().size() + ")";
            if (fragment == null) {
                adapter.insertFragment(fIndex, ArticlesFragment.newInstance(profileDetail.getData().getArticles()), title);
            } else {
                fragment.updateData(profileDetail.getData().getArticles());
                adapter.setPageTitle(adapter.getItems().indexOf(fragment), title);
            }
            fIndex++;
        }

        if (profileDetail.getData().getWatchlist().size() > 0) {
            WatchListFragment fragment = null;
            int fSize = adapter.getCount();
            for (int i = 0; i < fSize; i++) {
                Fragment f = adapter.getItem(i);
                if (f instanceof WatchListFragment) {
                    fragment = (WatchListFragment) f;
                    break;
                }
            }
            String title = getString(R.string.my_watch_list) + " (" + profileDetail.getData().getWatchlist().size() + ")";
            if (fragment == null) {
                adapter.insertFragment(fIndex, WatchListFragment.newInstance(profileDetail.getData().getWatchlist()), title);
            } else {
                fragment.updateData(profileDetail.getData().getWatchlist());
                adapter.setPageTitle(adapter.getItems().indexOf(fragment), title);
            }
            fIndex++;
        }

        // Following and followers share FollowersFragment and are told apart by type: 1 for
        // following, 2 for followers.
        if (profileDetail.getData().getFollowing().size() > 0) {
            FollowersFragment fragment = null;
            int fSize = adapter.getCount();
            for (int i = 0; i < fSize; i++) {
                Fragment f = adapter.getItem(i);
                if (f instanceof FollowersFragment && ((FollowersFragment) f).getType() == 1) {
                    fragment = (FollowersFragment) f;
                    break;
                }
            }
            String title = getString(R.string.followings) + " (" + profileDetail.getData().getFollowing().size() + ")";
            if (fragment == null) {
                adapter.insertFragment(fIndex, FollowersFragment.newInstance(profileDetail.getData().getFollowing(), 1), title);
            } else {
                fragment.updateData(profileDetail.getData().getFollowing());
                adapter.setPageTitle(adapter.getItems().indexOf(fragment), title);
            }
            fIndex++;
        }

        if (profileDetail.getData().getFollowers().size() > 0) {
            FollowersFragment fragment = null;
            int fSize = adapter.getCount();
            for (int i = 0; i < fSize; i++) {
                Fragment f = adapter.getItem(i);
                if (f instanceof FollowersFragment && ((FollowersFragment) f).getType() == 2) {
                    fragment = (FollowersFragment) f;
                    break;
                }
            }
            String title = getString(R.string.followers) + " (" + profileDetail.getData().getFollowers().size() + ")";
            if (fragment == null) {
                adapter.insertFragment(fIndex, FollowersFragment.newInstance(profileDetail.getData().getFollowers(), 2), title);
            } else {
                fragment.updateData(profileDetail.getData().getFollowers());
                adapter.setPageTitle(adapter.getItems().indexOf(fragment), title);
            }
            fIndex++;
        }

        // Four or more tabs switch the strip to scrollable; three still fit in fixed mode. The
        // mode is never switched back.
        if (fIndex > 3) {
            activityProfileDetailTL.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // Setting the adapter again and notifying makes the pager pick up inserted pages and new
        // titles.
        activityProfileDetailVP.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // A saved page past the end, for example 2 with only two tabs, falls back to 0; with no
        // tabs no page is selected.
        if (currentPage >= fIndex) {
            currentPage = 0;
        }
        if (fIndex != 0)
            activityProfileDetailVP.setCurrentItem(currentPage);
    }

    private void toggleFollow() {
        ProgressDialogManager.getInstance().showProgressDialog(this);

        MemberToggleFollowRequestModel request = new MemberToggleFollowRequestModel();
        // Uses the ref id from the loaded profile rather than memberRefId.
        request.setRefId(profileDetail.getData().getMember().getRefId());
        RestAdapterWrapper.getRestAdapter().create(AuthenticationService.class).memberToggleFollow(request).enqueue(new Callback<MemberToggleFollowResponse>() {
            @Override
            public void onResponse(Call<MemberToggleFollowResponse> call, Response<MemberToggleFollowResponse> response) {
                if (response.body().isSuccess()) {
                    // The flag is taken from the server's answer instead of flipped locally, and
                    // onCreateOptionsMenu reads it again whenever the menu is rebuilt.
                    profileDetail.getData().setFollowed(response.body().getData().isFollowStatus());

                    if (profileDetail.getData().isFollowed()) {
                        followMenuItem.setIcon(getResources().getDrawable(R.drawable.follow_delete));
                        followMenuItem.setTitle(getString(R.string.unfollow));
                    } else {
                        followMenuItem.setIcon(getResources().getDrawable(R.drawable.follow_add));
                        followMenuItem.setTitle(getString(R.string.follow));
                    }
                } else {
                    // On an unsuccessful reply the server's result message is shown and the follow
                    // state stays as it was.
                    SnackbarManager.showSnackbar(findViewById(android.R.id.content), response.body().getResultMessage());
                }
                ProgressDialogManager.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<MemberToggleFollowResponse> call, Throwable t) {
                ProgressDialogManager.getInstance().dismissProgressDialog();
                SnackbarManager.showSnackbar(findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }

    /**
     * Keeps the fragments and their titles in two parallel lists; every add, insert and title
     * change writes the same index in both.
     */
    class FragmentTabAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments = new ArrayList<>();
        private final ArrayList<String> pageTitles = new ArrayList<>();

        public FragmentTabAdapter(FragmentManager fm) {
            super(fm);
        }

        public void clear() {
            fragments.clear();
            pageTitles.clear();
        }

        /**
         * Returns the stored instance rather than creating one, which is what lets setupTabs
         * search for existing fragments.
         */
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Returns the live list itself, which setupTabs uses with indexOf to locate a fragment.
         */
        public ArrayList<Fragment> getItems() {
            return this.fragments;
        }

        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            pageTitles.add(title);
        }

        /**
         * Inserting shifts every later entry one place to the right in both lists.
         */
        public void insertFragment(int position, Fragment fragment, String title) {
            fragments.add(position, fragment);
            pageTitles.add(position, title);
        }

        /**
         * One id per fragment, not per position: the pager stores each fragment under its id, so an
         * insert before it does not hand that stored fragment to the tab that now has its position.
         */
        @Override
        public long getItemId(int position) {
            return System.identityHashCode(fragments.get(position));
        }

        public void setPageTitle(int position, String title) {
            pageTitles.set(position, title);
        }

        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // A NullPointerException thrown by the superclass's finishUpdate is caught and only
            // printed, so it does not end the activity.
            try {
                super.finishUpdate(container);
            } catch (NullPointerException nullPointerException) {
                System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }
    }

    /**
     * Only onPageScrolled records the page; while dragging it reports the leftmost visible page,
     * and at rest it reports the shown page.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPage = position;
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
