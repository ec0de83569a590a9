/*
 * Feeds a RecyclerView with one row per BaseTrailerModel in items. onCreateViewHolder inflates
 * cell_trailer_list and builds a ViewHolder that captures the current click listener.
 * onBindViewHolder fills the row's texts and image and stores the row's position as the
 * container's tag. A tap on the container reads that tag back and passes it to
 * AdapterOnClickListener.onItemClick. The two mode flags, fixed at construction, choose between
 * the trailer's thumbnail and the movie's background image.
 */
package com.mitetor.cine35mm.Views.Trailer.Adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Model.Trailers.BaseTrailerModel;
import com.mitetor.cine35mm.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TrailersListAdapter extends RecyclerView.Adapter<TrailersListAdapter.ViewHolder> {

    /**
     * Either flag set makes rows show the trailer thumbnail; with both false the movie background
     * image is used, as TrailersFragment does by passing false, false.
     */
    private boolean isThumbnailMode = false, isAlternateThumbnailMode = false;
    private ArrayList<BaseTrailerModel> items;
    private AdapterOnClickListener onClickListener;

    public ArrayList<BaseTrailerModel> getItems() {
        return items;
    }


    /**
     * Swaps the list reference without notifying observers, so the RecyclerView shows the new rows
     * only after the caller triggers a notify or rebind.
     */
    public void setItems(ArrayList<BaseTrailerModel> items) {
        this.items = items;
    }

    /**
     * The listener is read in onCreateViewHolder, so only holders created after this call receive
     * it; holders built earlier keep the listener they were built with, possibly null.
     */
    public void setAdapterOnClickListener(AdapterOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public TrailersListAdapter(ArrayList<BaseTrailerModel> items, boolean isThumbnailMode, boolean isAlternateThumbnailMode) {
        this.items = items;
        this.isThumbnailMode = isThumbnailMode;
        this.isAlternateThumbnailMode = isAlternateThumbnailMode;
    }

    @Override
    public TrailersListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_trailer_list, parent, false);
        return new ViewHolder(view, onClickListener);
    }

    @Override
    public void onBindViewHolder(TrailersListAdapter.ViewHolder holder, int position) {
        BaseTrailerModel data = items.get(position);

        // The trailer's own title goes into the cast view, while the movie title goes into the
        // bold title view.
        holder.cellTrailerListMovieCastTV.setText(data.getTitle());
        // Visibility is set on both branches because holders are recycled: a row hidden for a
        // trailer without a movie must be shown again when it is reused for one that has a movie.
        if (data.getMovie() != null) {
            holder.cellTrailerListMovieTitleTV.setText(data.getMovie().getTitle());
            holder.cellTrailerListMovieTitleTV.setVisibility(View.VISIBLE);
        } else {
            holder.cellTrailerListMovieTitleTV.setVisibility(View.GONE);
        }


        if (isThumbnailMode || isAlternateThumbnailMode){
            // An empty or null URL falls back to the placeholder directly, which also clears an
            // image left by the row this holder showed before.
            if (!TextUtils.isEmpty(data.getThumbnail().getImage()))
                Picasso
                        .with(AppController.getInstance())
                        .load(data.getThumbnail().getImage())
                        .placeholder(R.drawable.poster_placeholder)
                        .into(holder.cellTrailerListMovieIV);
            else
                holder.cellTrailerListMovieIV.setImageResource(R.drawable.poster_placeholder);

        } else {
            // Without a movie, or with an empty background URL, the placeholder is shown.
            if (data.getMovie() != null && !TextUtils.isEmpty(data.getMovie().getBackgroundImage().getImage()))
                Picasso
                        .with(AppController.getInstance())
                        .load(data.getMovie().getBackgroundImage().getImage())
                        .placeholder(R.drawable.poster_placeholder)
                        .into(holder.cellTrailerListMovieIV);
            else
                holder.cellTrailerListMovieIV.setImageResource(R.drawable.poster_placeholder);
        }

        // The click handler in ViewHolder unboxes this tag as the item index, so it must be set on
        // every bind; binding row 3 stores 3, and a tap then calls onItemClick(3).
        holder.cellVerticalContainerRL.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.cellTrailerListMovieIV)
        RoundedImageView cellTrailerListMovieIV;
        @InjectView(R.id.cellTrailerListMovieTitleTV)
        BoldFontTextView cellTrailerListMovieTitleTV;
        @InjectView(R.id.cellTrailerListMovieCastTV)
        RegularFontTextView cellTrailerListMovieCastTV;

        @InjectView(R.id.cellVerticalContainerRL)
        RelativeLayout cellVerticalContainerRL;

        /**
         * Views must be injected before the listener is attached, since cellVerticalContainerRL
         * stays null until inject fills it. With a null listener, taps do nothing.
         */
        public ViewHolder(View view, final AdapterOnClickListener onClickListener) {
            super(view);
            ButterKnife.inject(this, view);
            cellVerticalContainerRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.onItemClick((Integer)view.getTag());
                    }
                }
            });
        }
    }


    public interface AdapterOnClickListener {
        void onItemClick(int position);
    }
}
