/*
 * Fills a RecyclerView with movie cells, each showing a title, an optional score, a "new" badge
 * and a poster that Picasso loads. The list is kept by reference and shown in its given order, and
 * both getItemCount and onBindViewHolder read it by position. The click listener is handed to each
 * ViewHolder when the holder is created. Each bind tags the holder's container with its position,
 * and a click reads that tag back to report the position.
 */
package com.mitetor.cine35mm.Views.Main.Adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.BoldTecnicaFontTextView;
import com.mitetor.cine35mm.Components.Textviews.LightFontTextView;
import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;
import com.mitetor.cine35mm.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MainMoviesOnTheatersAdapter extends RecyclerView.Adapter<MainMoviesOnTheatersAdapter.ViewHolder> {

    private ArrayList<BaseMovieModel> items;
    private AdapterOnClickListener adapterOnClickListener;
    private int selectedPosition = -1;


    // Constructor
    public MainMoviesOnTheatersAdapter(ArrayList<BaseMovieModel> items) {
        setItems(items);
    }

    public ArrayList<BaseMovieModel> getItems() {
        return items;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView. The list must not be null,
     * because getItemCount calls size() on it.
     */
    public void setItems(ArrayList<BaseMovieModel> _items) {
        items = _items;
    }

    public interface AdapterOnClickListener {
        void onItemClick(int position);
    }

    public void setAdapterOnClickListener(AdapterOnClickListener _adapterOnClickListener) {
        adapterOnClickListener = _adapterOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_main_fragment_movies_on_theater, parent, false);
        // The listener is captured at creation, so it has to be set before the RecyclerView
        // creates its holders. Holders that already exist keep the old listener, or null.
        return new ViewHolder(v, adapterOnClickListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        BaseMovieModel item = getItems().get(position);

        viewHolder.cellVerticalMovieTitleTV.setText(item.getTitle());

        // Both branches set visibility because holders are recycled. Without the else branch, a
        // holder that showed a score for one movie would keep the score view visible for a movie
        // with an empty or null rating.
        if (!TextUtils.isEmpty(item.getAppRating())) {
            viewHolder.cellVerticalMovieScoreTV.setText(item.getAppRating());
            viewHolder.cellVerticalMovieScoreTV.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cellVerticalMovieScoreTV.setVisibility(View.GONE);
        }

        // The same recycling rule applies to the badge, so each bind sets its visibility
        // explicitly.
        if (item.isNew()) {
            viewHolder.cellVerticalMovieIsNewIV.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cellVerticalMovieIsNewIV.setVisibility(View.GONE);
        }

        // item.getPosterImage() must not be null for any item. Picasso loads the image
        // asynchronously into the poster view.
        Picasso.with(AppController.getInstance()).load(item.getPosterImage().getImage()).into(viewHolder.cellVerticalMoviePosterIV);

        // The tag holds the position at bind time. For example, a holder bound at position 3
        // reports 3 when tapped, until it is rebound.
        viewHolder.cellVerticalContainerRL.setTag(position);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    // VIEWHOLDER CLASS
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.cellVerticalMoviePosterIV) ImageView cellVerticalMoviePosterIV;
        @InjectView(R.id.cellVerticalMovieScoreTV) BoldTecnicaFontTextView cellVerticalMovieScoreTV;
        @InjectView(R.id.cellVerticalMovieTitleTV) LightFontTextView cellVerticalMovieTitleTV;
        @InjectView(R.id.cellVerticalMovieIsNewIV) ImageView cellVerticalMovieIsNewIV;
        @InjectView(R.id.cellVerticalContainerRL) RelativeLayout cellVerticalContainerRL;


        public ViewHolder(View v, final AdapterOnClickListener adapterOnClickListener) {
            super(v);
            ButterKnife.inject(this, v);

            cellVerticalContainerRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterOnClickListener != null) {
                        // The cast unboxes the Integer tag set in onBindViewHolder, so the tag
                        // must be set by a bind before any click on this holder.
                        adapterOnClickListener.onItemClick((int) v.getTag());
                    }
                }
            });
        }
    }

}
