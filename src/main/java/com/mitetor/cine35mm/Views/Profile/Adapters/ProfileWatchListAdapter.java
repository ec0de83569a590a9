/*
 * Feeds a RecyclerView with watch-list entries, one card per WatchListModel, showing the movie's
 * poster, title, year, director, cast and genre plus an add/remove button. onCreateViewHolder
 * inflates the cell and builds a ViewHolder. onBindViewHolder starts the entry animation, then
 * fills the views from the entry's movie, hiding each detail line whose value is missing and
 * prefixing the shown ones with a label in a bold typeface. Both the card and the add/remove image
 * carry the bound position as a tag, and their click handlers pass it to AdapterOnClickListener as
 * either an item click or a watch-list toggle.
 */
package com.mitetor.cine35mm.Views.Profile.Adapters;

import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.CustomTypefaceSpan;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Model.Member.WatchListModel;
import com.mitetor.cine35mm.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProfileWatchListAdapter extends RecyclerView.Adapter<ProfileWatchListAdapter.ViewHolder>{

    private int lastAnimatedPosition = -1;
    private AdapterOnClickListener adapterOnClickListener;
    private ArrayList<WatchListModel> items;

    /**
     * Loaded once in the constructor and reused by every bind for the label spans, so the font
     * asset is not read again per cell.
     */
    private Typeface typeface;

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.cellWatchListActivityMovieIV)
        ImageView cellWatchListActivityMovieIV;
        @InjectView(R.id.cellWatchListActivityMovieTitleTV)
        BoldFontTextView cellWatchListActivityMovieTitleTV;
        @InjectView(R.id.cellWatchListActivityMovieYearTV)
        TextView cellWatchListActivityMovieYearTV;
        @InjectView(R.id.cellWatchListActivityMovieDirectorTV)
        TextView cellWatchListActivityMovieDirectorTV;
        @InjectView(R.id.cellWatchListActivityMovieCastTV)
        TextView cellWatchListActivityMovieCastTV;
        @InjectView(R.id.cellWatchListActivityMovieRuntimeTV)
        TextView cellWatchListActivityMovieRuntimeTV;
        @InjectView(R.id.cellWatchListActivityMovieGenreTV)
        TextView cellWatchListActivityMovieGenreTV;

        @InjectView(R.id.cellWatchListActivityAddRemoveIV)
        ImageView cellWatchListActivityAddRemoveIV;

        @InjectView(R.id.cellVerticalContainerCV)
        CardView cellVerticalContainerCV;

        /**
         * Both click handlers use the listener captured here, so a listener set later through
         * setAdapterOnClickListener reaches only holders created after that call.
         */
        public ViewHolder(View itemView, final AdapterOnClickListener adapterOnClickListener) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            this.cellVerticalContainerCV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterOnClickListener != null) {
                        adapterOnClickListener.onItemClick((Integer) v.getTag());
                    }
                }
            });

            this.cellWatchListActivityAddRemoveIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterOnClickListener != null) {
                        // The add/remove image has its own tag, so a tap on it reports the
                        // position through onToggleWatchlistClick rather than onItemClick.
                        adapterOnClickListener.onToggleWatchlistClick((Integer) v.getTag());
                    }
                }
            });
        }
    }

    public ProfileWatchListAdapter(ArrayList<WatchListModel> items) {
        this.items = items;
        // AppController's instance must exist when the adapter is built, because the font is read
        // from its assets here.
        this.typeface = Typeface.createFromAsset(AppController.getInstance().getAssets(), "fonts/AzoSans-Bold.otf");
    }


    public ArrayList<WatchListModel> getItems() {
        return this.items;
    }

    public void setItems(ArrayList<WatchListModel> items) {
        this.items = items;
    }

    public void setAdapterOnClickListener(AdapterOnClickListener adapterOnClickListener) {
        this.adapterOnClickListener = adapterOnClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_watch_list_activity_profile, parent, false);
        ViewHolder vh = new ViewHolder(v, adapterOnClickListener);
        return vh;
    }

    /**
     * The entry animation starts before any field is filled. Movie fields are read from getMovie()
     * with no null check outside the poster condition, so each entry needs a non-null movie with a
     * non-null poster image.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Animation
        startItemAnimation(holder.cellVerticalContainerCV, position);

        WatchListModel watchListModel = items.get(position);
        holder.cellWatchListActivityMovieTitleTV.setText(watchListModel.getMovie().getTitle());

        // Poster Image
        if (watchListModel.getMovie() != null && !TextUtils.isEmpty(watchListModel.getMovie().getPosterImage().getImage()) ) {
            // Only a non-empty poster URL reaches Picasso; the placeholder shows while it loads.
            Picasso.with(AppController.getInstance())
                    .load(watchListModel.getMovie().getPosterImage().getImage())
                    .placeholder(R.drawable.poster_placeholder)
                    .into(holder.cellWatchListActivityMovieIV);
        } else {
            // Setting the placeholder directly replaces whatever poster a recycled holder was
            // still showing.
            holder.cellWatchListActivityMovieIV.setImageResource(R.drawable.poster_placeholder);
        }

        // Watchlist Add or Delete Image Toggle
        if(watchListModel.getMovie().isAddedToWatchlist()){
            // The icon follows the movie's current isAddedToWatchlist flag, so after a toggle the
            // entry has to be bound again for the icon to change.
            holder.cellWatchListActivityAddRemoveIV.setImageDrawable(AppController.getInstance().getResources().getDrawable(R.drawable.wathclist_delete));
        } else {
            holder.cellWatchListActivityAddRemoveIV.setImageDrawable(AppController.getInstance().getResources().getDrawable(R.drawable.watchlist_add));
        }

        // A year of 0 counts as missing and hides the line.
        if(watchListModel.getMovie().getYear() != 0){
            // Example: with a label five characters long and the year 1999, the text is the label,
            // a space and 1999, ten characters in all.
            Spannable span = new SpannableString(AppController.getInstance().getString(R.string.release_date_with_colon) + " " + String.valueOf(watchListModel.getMovie().getYear()));
            // The span runs from 0 to the label's length. In that example characters 0 to 4 get
            // the bold typeface, while the space and the year keep the view's own font.
            span.setSpan(new CustomTypefaceSpan("", typeface), 0, AppController.getInstance().getString(R.string.release_date_with_colon).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.cellWatchListActivityMovieYearTV.setText(span);
            // VISIBLE is set again on every shown line because a recycled holder may still carry
            // GONE from an earlier entry.
            holder.cellWatchListActivityMovieYearTV.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE removes the line from the layout, so the card closes up
            // around missing details.
            holder.cellWatchListActivityMovieYearTV.setVisibility(View.GONE);
        }

        // Director, cast and genre follow the year's pattern, but treat null or empty strings as
        // missing through TextUtils.isEmpty.
        if(!TextUtils.isEmpty(watchListModel.getMovie().getDirector())){
            Spannable span = new SpannableString(AppController.getInstance().getString(R.string.director_with_colon) + " " + watchListModel.getMovie().getDirector());
            span.setSpan(new CustomTypefaceSpan("", typeface), 0, AppController.getInstance().getString(R.string.director_with_colon).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.cellWatchListActivityMovieDirectorTV.setText(span);
            holder.cellWatchListActivityMovieDirectorTV.setVisibility(View.VISIBLE);
        } else {
            holder.cellWatchListActivityMovieDirectorTV.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(watchListModel.getMovie().getCast())){
            Spannable span = new SpannableString(AppController.getInstance().getString(R.string.cast_with_colon) + " " + watchListModel.getMovie().getCast());
            span.setSpan(new CustomTypefaceSpan("", typeface), 0, AppController.getInstance().getString(R.string.cast_with_colon).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.cellWatchListActivityMovieCastTV.setText(span);
            holder.cellWatchListActivityMovieCastTV.setVisibility(View.VISIBLE);
        } else {
            holder.cellWatchListActivityMovieCastTV.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(watchListModel.getMovie().getGenre())){
            Spannable span = new SpannableString(AppController.getInstance().getString(R.string.type_with_colon) + " " + watchListModel.getMovie().getGenre());
            span.setSpan(new CustomTypefaceSpan("", typeface), 0, AppController.getInstance().getString(R.string.type_with_colon).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.cellWatchListActivityMovieGenreTV.setText(span);
            holder.cellWatchListActivityMovieGenreTV.setVisibility(View.VISIBLE);
        } else {
            holder.cellWatchListActivityMovieGenreTV.setVisibility(View.GONE);
        }

        //Views Tags
        holder.cellWatchListActivityAddRemoveIV.setTag(position);
        // Each bind rewrites both tags, so a click reports the position this holder was last bound
        // to.
        holder.cellVerticalContainerCV.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null items list; an empty one yields no cells.
        return items.size();
    }

    private void startItemAnimation(View itemView, int position){
        // Animates only a position above every one animated before. After binding 0 to 7,
        // rebinding 3 leaves it still, while binding 8 animates and raises the mark to 8.
        if(position > lastAnimatedPosition){
            Animation animation = AnimationUtils.loadAnimation(AppController.getInstance(), R.anim.fade_zoom_in);
            itemView.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    /**
     * Both methods receive the position read from the tapped view's tag.
     */
    public interface AdapterOnClickListener {
        void onItemClick(int position);
        void onToggleWatchlistClick(int position);
    }
}
