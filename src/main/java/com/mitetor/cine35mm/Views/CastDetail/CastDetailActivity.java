/*
 * Shows one cast member's details, fetched by the id passed in the launching Intent. onCreate
 * binds the views, sets up the toolbar and, when the id extra is present, starts an asynchronous
 * request; otherwise it shows an error and closes. The response callback fills the header, hides
 * birth fields that come back empty, and builds two horizontal lists whose taps open the movie
 * detail screen or the gallery. The id lives in castId and is saved with the instance state; on
 * restore the activity relaunches itself with that id.
 */
package com.mitetor.cine35mm.Views.CastDetail;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.CustomTypefaceSpan;
import com.mitetor.cine35mm.Components.Textviews.LightFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Connection.Request.Cast.GetCastDetailRequestModel;
import com.mitetor.cine35mm.Connection.Response.Cast.GetCastDetailResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.CastService;
import com.mitetor.cine35mm.Model.Cast.CastCreditModel;
import com.mitetor.cine35mm.Model.Cast.CastImageModel;
import com.mitetor.cine35mm.Model.Cast.CastModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.ScrollViewCustom;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.BaseActivity;
import com.mitetor.cine35mm.Views.CastDetail.Adapters.CastCreditsAdapter;
import com.mitetor.cine35mm.Views.Gallery.GalleryActivity;
import com.mitetor.cine35mm.Views.GenericAdapters.ImagesAdapter;
import com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class CastDetailActivity extends BaseActivity {

    /**
     * Callers must put the id as a String, since onCreate reads it with getStringExtra.
     */
    public final static String SELECTED_CAST_ID = "CastDetailActivity_SELECTED_CAST_ID";

    /**
     * These fields have package access because the injector assigns them directly; they stay null
     * until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.titleTV)
    RegularFontTextView titleTV;
    @InjectView(R.id.activityCastDetailCastIV)
    ImageView activityCastDetailCastIV;
    @InjectView(R.id.activityCastDetailCastTitleTV)
    LightFontTextView activityCastDetailCastTitleTV;
    @InjectView(R.id.activityCastDetailCastBirthDateTV)
    LightFontTextView activityCastDetailCastBirthDateTV;
    @InjectView(R.id.activityCastDetailCastBirthPlaceTV)
    LightFontTextView activityCastDetailCastBirthPlaceTV;
    @InjectView(R.id.activityCastDetailCastCreditsRV)
    RecyclerView activityCastDetailCastCreditsRV;
    @InjectView(R.id.activityCastDetailCastImagesRV)
    RecyclerView activityCastDetailCastImagesRV;
    @InjectView(R.id.activityCastDetailSV)
    ScrollViewCustom activityCastDetailSV;
    @InjectView(R.id.activityCastDetailFacebookIV)
    ImageView activityCastDetailFacebookIV;
    @InjectView(R.id.activityCastDetailTwitterIV)
    ImageView activityCastDetailTwitterIV;
    @InjectView(R.id.activityCastDetailInstagramIV)
    ImageView activityCastDetailInstagramIV;
    @InjectView(R.id.activityCastDetailFoursquareIV)
    ImageView activityCastDetailFoursquareIV;
    @InjectView(R.id.activityCastDetailYoutubeIV)
    ImageView activityCastDetailYoutubeIV;
    @InjectView(R.id.activityCastDetailSpotifyIV)
    ImageView activityCastDetailSpotifyIV;
    @InjectView(R.id.activityCastDetailSocialLL)
    LinearLayout activityCastDetailSocialLL;
    @InjectView(R.id.activityCastDetailWebIV)
    ImageView activityCastDetailWebIV;
    @InjectView(R.id.activityCastDetailFilmographyRL)
    RelativeLayout activityCastDetailFilmographyRL;
    @InjectView(R.id.activityCastDetailPhotosRL)
    RelativeLayout activityCastDetailPhotosRL;

    // Layout Managers:
    private RecyclerView.LayoutManager creditsLayoutManager;
    /**
     * Layout managers and adapters are created anew in setupCredits and setupImages on each
     * successful response, replacing any earlier ones.
     */
    private RecyclerView.LayoutManager imagesLayoutManager;

    // RecyclerView Adapters:
    private CastCreditsAdapter creditsAdapter;
    private ImagesAdapter imagesAdapter;

    /**
     * Id of the shown cast member, taken from the Intent extra; it is the only value this activity
     * saves in its instance state.
     */
    private String castId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cast_detail);

        // Must follow setContentView, because the injector looks the views up in the inflated
        // layout; moved earlier, every required lookup would fail.
        ButterKnife.inject(this);

        initToolbar();

        // Without the id there is nothing to request, so the else branch reports an error and
        // closes instead of loading.
        if (getIntent().hasExtra(SELECTED_CAST_ID)) {
            castId = getIntent().getStringExtra(SELECTED_CAST_ID);
            // The request is asynchronous, so the listener below is attached before any response
            // can reach the views.
            loadCastDetail();

            // Only the hide and show events are acted on, handing off to onScrollHide and
            // onScrollShow, which this class inherits; raw scroll offsets are ignored.
            activityCastDetailSV.setScrollViewListener(new ScrollViewCustom.ScrollViewListener() {
                @Override
                public void onScrollChanged(ScrollViewCustom scrollView, int x, int y, int oldx, int oldy) {
                }

                @Override
                public void onHide() {
                    onScrollHide();
                }

                @Override
                public void onShow() {
                    onScrollShow();
                }
            });

        } else {
            SnackbarManager.showSnackbar(findViewById(android.R.id.content), getString(R.string.unexpected_error_occured));

            // finish is posted to the main thread's queue with zero delay, so it runs after
            // onCreate returns rather than from inside it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 0);
        }
    }

    private void initToolbar() {
        // toolbar and originalToolbarHeight are inherited fields; the toolbar comes from the
        // layout, so setContentView must have run first.
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setTitle("");
        titleTV.setText("");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above; home-as-up
        // makes the back arrow send android.R.id.home to onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The height is 0 until the toolbar has been laid out, so it is read in a Runnable posted
        // to the view, which runs after the layout pass.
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
        getMenuInflater().inflate(R.menu.menu_cast_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes this screen and reports the item as handled; every other item goes to the
        // superclass, whose answer is returned.
        boolean result = true;
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The key "castId" must match the one read back in onRestoreInstanceState.
        outState.putString("castId", castId);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        castId = savedInstanceState.getString("castId");

        // Instead of restoring view state, the activity starts a fresh copy of itself carrying the
        // saved id and finishes this one, so the new instance loads the cast again through
        // onCreate; the zero transition animations hide the swap.
        Intent intent = new Intent(this, CastDetailActivity.class);
        intent.putExtra(SELECTED_CAST_ID, castId);
        startActivity(intent);
        finish();

        overridePendingTransition(0, 0);
    }

    private void loadCastDetail() {

        // The dialog is dismissed in both callbacks: at the end of onResponse, whatever the
        // success flag, and first thing in onFailure.
        ProgressDialogManager.getInstance().showProgressDialog(this);

        GetCastDetailRequestModel getCastDetailRequestModel = new GetCastDetailRequestModel(castId);

        // enqueue sends the request off the main thread; Retrofit on Android delivers onResponse
        // and onFailure back on the main thread, which is why the callbacks can touch views
        // directly.
        RestAdapterWrapper
                .getRestAdapter()
                .create(CastService.class)
                .GetCastDetail(getCastDetailRequestModel)
                .enqueue(new retrofit2.Callback<GetCastDetailResponse>() {

                             @Override
                             public void onResponse(Call<GetCastDetailResponse> call, Response<GetCastDetailResponse> response) {

                                 // onResponse covers any HTTP reply; the body's success flag
                                 // decides between filling the screen and showing the server's
                                 // result message.
                                 if (response.body().isSuccess()) {

                                     AppController.getInstance().sendGAScreenView(response.body().getData().getCast().getWebUrl());

                                     final CastModel cast = response.body().getData().getCast();

                                     titleTV.setText(cast.getTitle());
                                     activityCastDetailCastTitleTV.setText(cast.getTitle());

                                     Picasso.with(AppController.getInstance())
                                             .load(cast.getMidImageUrl())
                                             .placeholder(R.drawable.poster_placeholder)
                                             .into(activityCastDetailCastIV);

                                     Spannable spannable;
                                     // The bold face is loaded from the assets on each successful
                                     // response and shared by both label spans below.
                                     Typeface typefaceBold = Typeface.createFromAsset(getAssets(), "fonts/AzoSans-Bold.otf");

                                     // TextUtils.isEmpty treats null and "" alike, so either hides
                                     // the row instead of showing a bare label.
                                     if (TextUtils.isEmpty(cast.getBirthDate())) {
                                         activityCastDetailCastBirthDateTV.setVisibility(View.GONE);
                                     } else {
                                         // The text is the label, one space, then the date
                                         // reformatted by Utils; the bold span covers only the
                                         // label. For a 14-character label the span runs from
                                         // index 0 to 14 exclusive, so the space and the date keep
                                         // the regular font.
                                         spannable = new SpannableString(
                                                 getString(R.string.date_of_birth_with_semicolon) + " " + Utils.getddMMMMMYYYYDateFromWinDate(cast.getBirthDate()));
                                         // The INCLUSIVE_INCLUSIVE flag only matters if text is
                                         // later inserted at the span's edges; this text is set
                                         // once.
                                         spannable.setSpan(new CustomTypefaceSpan("", typefaceBold), 0,
                                                 getString(R.string.date_of_birth_with_semicolon).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                                         activityCastDetailCastBirthDateTV.setText(spannable);
                                     }

                                     // Same pattern as the birth date: hidden when empty,
                                     // otherwise a bold label followed by the place as returned.
                                     if (TextUtils.isEmpty(cast.getPlaceOfBirth())) {
                                         activityCastDetailCastBirthPlaceTV.setVisibility(View.GONE);
                                     } else {
                                         spannable = new SpannableString(
                                                 getString(R.string.place_of_birth_with_semicolon) + " " + cast.getPlaceOfBirth());
                                         spannable.setSpan(new CustomTypefaceSpan("", typefaceBold), 0,
                                                 getString(R.string.place_of_birth_with_semicolon).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                                         activityCastDetailCastBirthPlaceTV.setText(spannable);
                                     }

                                     setupCredits(cast.getCastCredits());
                                     setupImages(cast, cast.getCastImages());

                                 } else {
                                     SnackbarManager.showSnackbar(findViewById(android.R.id.content), response.body().getResultMessage());
                                 }

                                 ProgressDialogManager.getInstance().dismissProgressDialog();
                             }

                             @Override
                             public void onFailure(Call<GetCastDetailResponse> call, Throwable t) {

                                 ProgressDialogManager.getInstance().dismissProgressDialog();

                                 SnackbarManager.showSnackbar(findViewById(android.R.id.content), Utils.getErrorString(t));
                             }
                         }
                );
    }

    private void setupCredits(final ArrayList<CastCreditModel> credits) {

        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip relaying itself out.
        activityCastDetailCastCreditsRV.setHasFixedSize(true);

        creditsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        activityCastDetailCastCreditsRV.setLayoutManager(creditsLayoutManager);

        creditsAdapter = new CastCreditsAdapter(credits);
        creditsAdapter.setAdapterOnClickListener(new CastCreditsAdapter.AdapterOnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(CastDetailActivity.this, MovieDetailActivity.class);
                // position indexes the same list handed to the adapter, so the two must stay one
                // list.
                intent.putExtra(MovieDetailActivity.MOVIE_ID, credits.get(position).getMovieId());
                startActivity(intent);
            }
        });
        activityCastDetailCastCreditsRV.setAdapter(creditsAdapter);
    }

    private void setupImages(final CastModel cast, ArrayList<CastImageModel> images) {

        activityCastDetailCastImagesRV.setHasFixedSize(true);

        final ArrayList<String> imageUrls = new ArrayList<>();
        // Keeps each image's small URL in the same order as images, so a list position maps back
        // to the same image.
        for (CastImageModel image : images) {
            imageUrls.add(image.getSmallImageUrl());
        }

        imagesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        activityCastDetailCastImagesRV.setLayoutManager(imagesLayoutManager);

        imagesAdapter = new ImagesAdapter(imageUrls, true);
        imagesAdapter.setAdapterOnClickListener(new ImagesAdapter.AdapterOnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(CastDetailActivity.this, GalleryActivity.class);
                // imageUrls is final so the anonymous listener can capture it, and an ArrayList
                // because putStringArrayListExtra requires one; the gallery receives the whole
                // list, not the tapped position.
                intent.putStringArrayListExtra(GalleryActivity.IMAGE_ARRAY, imageUrls);
                intent.putExtra(GalleryActivity.TITLE, cast.getTitle());
                intent.putExtra("GalleryActivity_DESCRIPT\u0130ON", cast.getTitle());
                startActivity(intent);
            }
        });
        activityCastDetailCastImagesRV.setAdapter(imagesAdapter);
    }
}
