/*
 * Shows the awards for one year and lets the user switch years from the toolbar overflow menu.
 * onCreate binds the views, sets up the toolbar and list, and starts loadAwardList, whose
 * asynchronous reply stores the response, relabels the toolbar, rebuilds the year menu and
 * installs a new AwardListAdapter. Each year menu item uses the year itself as its item id, which
 * onOptionsItemSelected relies on to turn a tap back into a new request. A scroll listener
 * collapses and restores the toolbar container by animating its height, sharing the inherited
 * toolbarVisible flag and the measured originalToolbarHeight.
 */
package com.mitetor.cine35mm.Views.Oscar;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Connection.Request.Award.AwardListRequestModel;
import com.mitetor.cine35mm.Connection.Response.Award.AwardListResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.AwardService;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.HidingScrollListener;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.BaseActivity;
import com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivity;
import com.mitetor.cine35mm.Views.Oscar.Adapters.AwardListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OscarActivity extends BaseActivity {

    @InjectView(R.id.toolbarContainerRL)
    RelativeLayout toolbarContainerRL;
    @InjectView(R.id.awardsRV)
    RecyclerView awardsRV;
    @InjectView(R.id.toolbarOverflowItemTV)
    BoldFontTextView toolbarOverflowItemTV;
    @InjectView(R.id.toolbarOverflowItemLL)
    LinearLayout toolbarOverflowItemLL;

    /**
     * Kept from onCreateOptionsMenu so each successful reply can replace its items with the years
     * it lists.
     */
    private Menu optionsMenu;
    /**
     * Last successful reply; onOptionsItemSelected checks tapped item ids against its year list.
     */
    private AwardListResponse awardListResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oscar);
        // Must follow setContentView, since the views are looked up in the layout it inflates.
        ButterKnife.inject(this);
        setupToolbar();

        toolbarOverflowItemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overflow holds the year items, so tapping the label or its wrapper opens the
                // year choice.
                toolbar.showOverflowMenu();
            }
        });

        awardsRV.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        awardsRV.setLayoutManager(mLayoutManager);

        // The first request passes 0 as the year; the label shown afterwards comes from the
        // reply's current year, not from this argument.
        loadAwardList(0);

        awardsRV.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                onScrollHide();
            }

            @Override
            public void onShow() {
                onScrollShow();
            }
        });
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Posted so the height is read after the container has been laid out; read directly here
        // it would still be 0. onScrollShow animates back to this value.
        toolbarContainerRL.post(new Runnable() {
            @Override
            public void run() {
                originalToolbarHeight = toolbarContainerRL.getHeight();
            }
        });
    }

    @Override
    public void onScrollHide() {
        // Keeps repeated hide callbacks during one scroll from starting a new animation each time.
        if (!toolbarVisible)
            return;

        toolbarVisible = false;

        // Starts from the current height, so a partly shown toolbar collapses from where it is to
        // 0 over 200 ms.
        ValueAnimator heightAnimator = ValueAnimator.ofInt(toolbarContainerRL.getHeight(), 0);

        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                // The cast needs the container's parent to be a LinearLayout; setting the params
                // again on each frame makes the new height take effect.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) toolbarContainerRL.getLayoutParams();
                params.height = val;
                toolbarContainerRL.setLayoutParams(params);
            }
        });
        heightAnimator.setDuration(200);
        heightAnimator.start();
    }

    @Override
    public void onScrollShow() {
        if (toolbarVisible)
            return;

        toolbarVisible = true;

        // Always starts from 0 and ends at the height measured in setupToolbar.
        ValueAnimator heightAnimator = ValueAnimator.ofInt(0, originalToolbarHeight);

        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) toolbarContainerRL.getLayoutParams();
                params.height = val;
                toolbarContainerRL.setLayoutParams(params);
            }
        });
        heightAnimator.setDuration(200);
        heightAnimator.start();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_splash, menu);
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // -1 marks no match, so ids of other items fall through to super.
        Integer selectedYear = -1;
        for (Integer year : awardListResponse.getData().getYears()) {
            // Year items were added with the year as item id, so a tap on 2015 matches year 2015
            // here and reloads that year.
            if (year == item.getItemId()) {
                selectedYear = year;
                break;
            }
        }
        if (selectedYear != -1) {
            loadAwardList(selectedYear);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadAwardList(int year) {
        ProgressDialogManager.getInstance().showProgressDialog(this);
        // enqueue sends the request without blocking; the progress dialog shown above stays up
        // until one of the two callbacks dismisses it.
        RestAdapterWrapper.getRestAdapter().create(AwardService.class).GetAwardList(new AwardListRequestModel(1, year)).enqueue(new Callback<AwardListResponse>() {
            @Override
            public void onResponse(Call<AwardListResponse> call, Response<AwardListResponse> response) {
                // A failed reply has no data; the last good one keeps the years that the menu
                // offers.
                final AwardListResponse reply = response.body();
                if (reply.isSuccess()) {
                    awardListResponse = reply;
                    AppController.getInstance().sendGAScreenView("oscars");
                    // Only a non-empty award list rebuilds the label, the year menu and the
                    // adapter, and shows the RecyclerView again. An empty or null list hides the
                    // RecyclerView and leaves the previous menu in place.
                    if (awardListResponse.getData().getAwards() != null && awardListResponse.getData().getAwards().size() > 0) {
                        toolbarOverflowItemTV.setText(String.valueOf(awardListResponse.getData().getCurrentYear()));
                        toolbarOverflowItemTV.setVisibility(View.VISIBLE);
                        optionsMenu.clear();
                        for (Integer year : awardListResponse.getData().getYears()) {
                            // The order 10000 - year puts newer years first: 2016 gets 7984 and
                            // 2015 gets 7985, and lower order values sort higher.
                            // SHOW_AS_ACTION_NEVER keeps every year in the overflow that the label
                            // opens.
                            optionsMenu.add(0, year, 10000 - year, String.valueOf(year)).setVisible(true).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                        }

                        // A fresh adapter replaces the previous one on each reply, so the click
                        // listener below is attached again every time.
                        AwardListAdapter adapter = new AwardListAdapter(awardListResponse.getData().getAwards()
                                , awardListResponse.getData().getTitle(), awardListResponse.getData().getDescription());
                        awardsRV.setAdapter(adapter);
                        awardsRV.setVisibility(View.VISIBLE);
                        adapter.setAdapterOnClickListener(new AwardListAdapter.AdapterOnClickListener() {
                            @Override
                            public void onItemClick(int position) {
                            }

                            @Override
                            public void onMovieClicked(String id) {
                                Intent intent = new Intent(OscarActivity.this, MovieDetailActivity.class);
                                // The movie id travels under the key MovieDetailActivity reads.
                                intent.putExtra(MovieDetailActivity.MOVIE_ID, id);
                                startActivity(intent);
                            }
                        });
                    } else {
                        awardsRV.setVisibility(View.GONE);
                    }
                } else {
                    // The server rejected the request: its result message is shown, and the stored
                    // reply, menu and list stay as they were.
                    SnackbarManager.showSnackbar(findViewById(android.R.id.content), reply.getResultMessage());
                }
                ProgressDialogManager.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<AwardListResponse> call, Throwable t) {
                // Network or conversion failure: the dialog is dismissed first, then the error
                // text from Utils.getErrorString is shown.
                ProgressDialogManager.getInstance().dismissProgressDialog();
                SnackbarManager.showSnackbar(findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }
}
