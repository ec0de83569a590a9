/*
 * Feeds a RecyclerView on a theater detail screen. Position 0 is a header with the theater's
 * details and contact icons, and every later position shows one movie from the list, offset by
 * one. In the header, each icon is hidden when its field is empty, and the location icon is also
 * hidden when either coordinate is zero; taps on header views go to the header listener. Each
 * movie row shows bold-labelled director, cast and release text, loads the poster, and hosts a
 * nested list of show hours whose ticket taps are passed up together with the row's movie. Both
 * listeners are read when a tap happens, so a tap made while no listener is set is dropped.
 */
package com.mitetor.cine35mm.Views.Theaters.Adapters;

import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.CustomTypefaceSpan;
import com.mitetor.cine35mm.Model.ShowTimes.PlaceModel;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeHourModel;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeMovieModel;
import com.mitetor.cine35mm.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TheaterDetailShowTimesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Movies shown after the header: index i appears at adapter position i + 1. The adapter keeps
     * the caller's list object rather than its own copy.
     */
    private ArrayList<ShowTimeMovieModel> showTimeMovies;
    private PlaceModel place;
    /**
     * Bold font that formatLabel applies to the label prefix of the director, cast and
     * release-date texts.
     */
    private Typeface typeface;

    //region ADAPTER HEADER ON CLICK LISTENER
    public interface AdapterHeaderOnClickListener {
        void onPhoneClick();
        void onLocationClick();
        void onWebClick();
        void onFacebookClick();
        void onTwitterClick();
        void onFoursquareClick();
    }

    /**
     * Receives header icon taps. It is null until set, and every header click handler checks it at
     * the moment of the tap.
     */
    private AdapterHeaderOnClickListener adapterHeaderOnClickListener;
    public void setAdapterHeaderOnClickListener(AdapterHeaderOnClickListener listener){
        this.adapterHeaderOnClickListener = listener;
    }
    //endregion

    //region ADAPTER ON CLICK LISTENER
    public interface AdapterOnClickListener{
        void onMovieClicked(String movieId);
        void onBuyTicketClick(ShowTimeMovieModel showTimeMovie, ShowTimeHourModel showTimeHour);
    }

    /**
     * Receives movie and ticket taps from rows. It is read at tap time, so setting it after rows
     * are bound still takes effect for later taps.
     */
    private AdapterOnClickListener adapterOnClickListener;
    public void setAdapterOnClickListener(AdapterOnClickListener listener){
        this.adapterOnClickListener = listener;
    }
    //endregion

    public TheaterDetailShowTimesAdapter(ArrayList<ShowTimeMovieModel> showTimeMovies, PlaceModel place) {
        this.showTimeMovies = showTimeMovies;
        this.place = place;
        // The font is read from the application's assets through the app singleton, so that
        // instance must exist before the adapter is built.
        this.typeface = Typeface.createFromAsset(AppController.getInstance().getAssets(), "fonts/AzoSans-Bold.otf");
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the header and type 2 a movie row. onCreateViewHolder matches on 2 and
        // treats any other type as the header.
        return position == 0? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        // Only type 2 inflates a movie row; every other type inflates the header layout.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_theater_activity_showtimes2, parent, false);
            holder = new TheaterDetailShowTimesAdapter.ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theater_detail_header_view, parent, false);
            holder = new TheaterDetailShowTimesAdapter.ViewHolderTheater(view, adapterOnClickListener);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Any position other than 0 maps to movie index position - 1. For example, position 3
        // shows showTimeMovies.get(2). Each label call passes the label alone, to size the bold
        // part, and the label plus a space plus the value as the shown text.
        if(position != 0){

            final ShowTimeMovieModel showTimeMovie = showTimeMovies.get(position - 1);

            ((ViewHolder) holder).cellShowtimeMovieTitleTV.setText(showTimeMovie.getTitle());

            ((ViewHolder) holder).cellShowtimeMovieDirectorTV.setText(formatLabel(AppController.getInstance().getString(R.string.director_with_colon), AppController.getInstance().getString(R.string.director_with_colon) + " " + showTimeMovie.getDirector()));
            ((ViewHolder) holder).cellShowtimeMovieCastTV.setText(formatLabel(AppController.getInstance().getString(R.string.cast_with_colon), AppController.getInstance().getString(R.string.cast_with_colon) + " " + showTimeMovie.getCast()));
            ((ViewHolder) holder).cellShowtimeMovieDateTV.setText(formatLabel(AppController.getInstance().getString(R.string.release_date_with_colon), AppController.getInstance().getString(R.string.release_date_with_colon) + " " + showTimeMovie.getReleaseDateStr()));

            // The hours list is shown only when the movie has at least one event. A null or empty
            // list hides the nested RecyclerView, so a recycled row does not keep showing the
            // previous movie's hours.
            if(showTimeMovie.getShowtimeEvent() != null && showTimeMovie.getShowtimeEvent().size() != 0){

                // The nested adapter is created once per holder and then reused. A new holder gets
                // a fresh adapter with the ticket callback, and a recycled holder only swaps in
                // this movie's events and refreshes.
                if(((ViewHolder) holder).eventListAdapter == null){
                    ((ViewHolder) holder).eventListAdapter = new TheaterDetailShowTimesEventListAdapter(showTimeMovie.getShowtimeEvent());
                    ((ViewHolder) holder).eventListAdapter.setAdapterOnClickListener(new TheaterDetailShowTimesEventListAdapter.AdapterOnClickListener() {
                        @Override
                        public void onBuyTicketClick(ShowTimeHourModel showTimeHour) {
                            // A ticket tap goes up with the movie the row shows when tapped,
                            // read by the holder's position since the holder may have been
                            // rebound to another movie. If no outer listener is set, it is
                            // dropped.
                            if(adapterOnClickListener != null){
                                // For example, a holder at adapter position 4 reports
                                // showTimeMovies.get(3); subtracting one skips the header.
                                adapterOnClickListener.onBuyTicketClick(showTimeMovies.get(holder.getAdapterPosition() - 1), showTimeHour);
                            }
                        }
                    });
                    ((ViewHolder) holder).eventListRC.setAdapter(((ViewHolder) holder).eventListAdapter);
                } else {
                    ((ViewHolder) holder).eventListAdapter.setItems(showTimeMovie.getShowtimeEvent());
                    ((ViewHolder) holder).eventListAdapter.notifyDataSetChanged();
                }

                ((ViewHolder) holder).eventListRC.setVisibility(View.VISIBLE);

            } else {
                ((ViewHolder) holder).eventListRC.setVisibility(View.GONE);
            }

            ((ViewHolder) holder).cellShowtimeMoviePosterIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // showTimeMovie is captured from this bind. Each rebind sets a new listener on
                    // the same view, so a tap reports the movie from the holder's latest bind.
                    if (adapterOnClickListener != null) {
                        adapterOnClickListener.onMovieClicked(showTimeMovie.getId());
                    }
                }
            });

            (((ViewHolder) holder).cellShowtimeMovieTitleTV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title uses the same movie-click path as the poster, so tapping either
                    // one reports the same id.
                    if (adapterOnClickListener != null) {
                        adapterOnClickListener.onMovieClicked(showTimeMovie.getId());
                    }
                }
            });

            // The poster loads asynchronously and the placeholder shows until it arrives.
            // getPosterImage() is used without a null check, so each movie needs a poster object.
            Picasso.with(AppController.getInstance())
                    .load(showTimeMovie.getPosterImage().getImage())
                    .placeholder(R.drawable.poster_placeholder)
                    .into(((ViewHolder) holder).cellShowtimeMoviePosterIV);

            ((ViewHolder) holder).cellVerticalContainerCV.setTag(position);

        } else {

            ((ViewHolderTheater) holder).activityTheaterDetailTheaterTitleTV.setText(place.getTitle());
            ((ViewHolderTheater) holder).activityTheaterDetailTheaterAddressTV.setText(place.getAddress());

            // The theater image is requested only when a URL is present; otherwise the image view
            // is removed from the layout.
            if(!TextUtils.isEmpty(place.getImageUrl())){
                Picasso.with(AppController.getInstance())
                        .load(place.getImageUrl())
                        .into(((ViewHolderTheater) holder).activityTheaterDetailTheaterIV);

                ((ViewHolderTheater) holder).activityTheaterDetailTheaterIV.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderTheater) holder).activityTheaterDetailTheaterIV.setVisibility(View.GONE);
            }

            // A null or empty phone hides the phone text; otherwise the number is shown. A tap
            // then reports onPhoneClick without passing the number.
            if(TextUtils.isEmpty(place.getPhone())){
                ((ViewHolderTheater) holder).activityTheaterDetailTheaterPhoneTV.setVisibility(View.GONE);
            } else {
                ((ViewHolderTheater) holder).activityTheaterDetailTheaterPhoneTV.setText(place.getPhone());
            }

            // A zero in either coordinate hides the location icon. For example, latitude 0 with
            // longitude 12.5 still hides it, so a place lying exactly on the equator or the prime
            // meridian gets no icon.
            if(place.getLatitude() == 0 || place.getLongtitude() == 0){
                ((ViewHolderTheater) holder).activityTheaterDetailLocationIV.setVisibility(View.GONE);
            } else {
                ((ViewHolderTheater) holder).activityTheaterDetailLocationIV.setVisibility(View.VISIBLE);
            }

            // The web, Facebook, Twitter and Foursquare icons follow one rule: an icon is visible
            // only when its string is non-empty, so the header offers just the links the place
            // has.
            if(TextUtils.isEmpty(place.getWebSite())){
                ((ViewHolderTheater) holder).activityTheaterDetailWebIV.setVisibility(View.GONE);
            } else {
                ((ViewHolderTheater) holder).activityTheaterDetailWebIV.setVisibility(View.VISIBLE);
            }

            if(TextUtils.isEmpty(place.getFacebookUserName())){
                ((ViewHolderTheater) holder).activityTheaterDetailFacebookIV.setVisibility(View.GONE);
            } else {
                ((ViewHolderTheater) holder).activityTheaterDetailFacebookIV.setVisibility(View.VISIBLE);
            }

            if(TextUtils.isEmpty(place.getTwitterUserName())){
                ((ViewHolderTheater) holder).activityTheaterDetailTwitterIV.setVisibility(View.GONE);
            } else {
                ((ViewHolderTheater) holder).activityTheaterDetailTwitterIV.setVisibility(View.VISIBLE);
            }

            if(TextUtils.isEmpty(place.getFoursquareVenueId())){
                ((ViewHolderTheater) holder).activityTheaterDetailFoursquareIV.setVisibility(View.GONE);
            } else {
                ((ViewHolderTheater) holder).activityTheaterDetailFoursquareIV.setVisibility(View.VISIBLE);
            }

            (((ViewHolderTheater) holder).activityTheaterDetailTheaterPhoneTV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Header taps carry no arguments, so the receiver must already hold the place
                    // whose phone, location or links it acts on.
                    if (adapterHeaderOnClickListener != null) {
                        adapterHeaderOnClickListener.onPhoneClick();
                    }
                }
            });


            (((ViewHolderTheater) holder).activityTheaterDetailLocationIV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterHeaderOnClickListener != null) {
                        adapterHeaderOnClickListener.onLocationClick();
                    }
                }
            });

            (((ViewHolderTheater) holder).activityTheaterDetailWebIV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterHeaderOnClickListener != null) {
                        adapterHeaderOnClickListener.onWebClick();
                    }
                }
            });

            (((ViewHolderTheater) holder).activityTheaterDetailFacebookIV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterHeaderOnClickListener != null) {
                        adapterHeaderOnClickListener.onFacebookClick();
                    }
                }
            });

            (((ViewHolderTheater) holder).activityTheaterDetailTwitterIV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterHeaderOnClickListener != null) {
                        adapterHeaderOnClickListener.onTwitterClick();
                    }
                }
            });

            (((ViewHolderTheater) holder).activityTheaterDetailFoursquareIV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterHeaderOnClickListener != null) {
                        adapterHeaderOnClickListener.onFoursquareClick();
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty movie list still gives a count of 1 and shows
        // the header alone.
        return showTimeMovies.size() + 1;
    }

    /**
     * Holds one movie row's views plus its nested hours adapter. The adapter stays with the holder
     * when the holder is rebound to another movie.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Optional @InjectView(R.id.cellShowtimeMoviePosterIV) ImageView cellShowtimeMoviePosterIV;
        @Optional @InjectView(R.id.cellShowtimeMovieTitleTV) TextView cellShowtimeMovieTitleTV;
        @Optional @InjectView(R.id.cellShowtimeMovieDateTV) TextView cellShowtimeMovieDateTV;
        @Optional @InjectView(R.id.cellShowtimeMovieDirectorTV) TextView cellShowtimeMovieDirectorTV;
        @Optional @InjectView(R.id.cellShowtimeMovieCastTV) TextView cellShowtimeMovieCastTV;

        @Optional @InjectView(R.id.cellVerticalContainerCV) CardView cellVerticalContainerCV;
        @Optional @InjectView(R.id.eventListRC) RecyclerView eventListRC;

        /**
         * Null until the holder's first bind that has events; after that it is reused and given
         * each new movie's hours.
         */
        private TheaterDetailShowTimesEventListAdapter eventListAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            // Injection has to come first, because the list setup below needs eventListRC already
            // taken from the layout.
            ButterKnife.inject(this, itemView);


            // A vertical manager with auto-measure on lets the hours list size itself to its
            // content. With nested scrolling off, that list does not scroll on its own inside the
            // outer list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppController.getInstance(), LinearLayoutManager.VERTICAL, false);
            linearLayoutManager.setAutoMeasureEnabled(true);

            eventListRC.setLayoutManager(linearLayoutManager);
            eventListRC.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Holds the theater header's views, looked up once when the holder is created.
     */
    public static class ViewHolderTheater extends RecyclerView.ViewHolder {

        @Optional @InjectView(R.id.activityTheaterDetailTheaterIV) ImageView activityTheaterDetailTheaterIV;
        @Optional @InjectView(R.id.activityTheaterDetailTheaterTitleTV) TextView activityTheaterDetailTheaterTitleTV;
        @Optional @InjectView(R.id.activityTheaterDetailTheaterPhoneTV) TextView activityTheaterDetailTheaterPhoneTV;
        @Optional @InjectView(R.id.activityTheaterDetailLocationIV) ImageView activityTheaterDetailLocationIV;
        @Optional @InjectView(R.id.activityTheaterDetailWebIV) ImageView activityTheaterDetailWebIV;
        @Optional @InjectView(R.id.activityTheaterDetailTheaterAddressTV) TextView activityTheaterDetailTheaterAddressTV;
        @Optional @InjectView(R.id.activityTheaterDetailFacebookIV) ImageView activityTheaterDetailFacebookIV;
        @Optional @InjectView(R.id.activityTheaterDetailTwitterIV) ImageView activityTheaterDetailTwitterIV;
        @Optional @InjectView(R.id.activityTheaterDetailFoursquareIV) ImageView activityTheaterDetailFoursquareIV;

        public ViewHolderTheater(View itemView, AdapterOnClickListener onClickListener) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Bolds the first labelWithColon.length() characters of fullString. For example, a 9-character
     * label such as "Director:" with the text "Director: X" bolds indices 0 to 8. The label must
     * be no longer than fullString, or setSpan rejects the end index. The inclusive flag also
     * gives text inserted at the span's edges the bold font.
     */
    private Spannable formatLabel(String labelWithColon, String fullString) {
        Spannable label = new SpannableString(fullString);
        label.setSpan(new CustomTypefaceSpan("", typeface), 0, labelWithColon.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return label;
    }

}
