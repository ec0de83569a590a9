/*
 * Shows articles as cards in a RecyclerView and reports card taps by position. Each bound cell
 * gets title, author, a formatted date, rating and body, plus one image chosen by showMemberPhoto:
 * the author's profile picture or the movie poster, with a placeholder when that source is
 * missing. The tapped position travels from onBindViewHolder to the click handler through the
 * card's tag. The listener is captured when each holder is created, so it has to be set before
 * cells are first created.
 */
package com.mitetor.cine35mm.Views.Main.Adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.BoldTecnicaFontTextView;
import com.mitetor.cine35mm.Components.Textviews.LightFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Model.Article.ArticleModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter for article cells.
 */
public class CriticsAdapter extends RecyclerView.Adapter<CriticsAdapter.ViewHolder> {
    private ArrayList<ArticleModel> items;
    private AdapterOnClickListener clickListener;
    // when set, the cell shows the author's picture instead of the movie poster
    boolean showMemberPhoto = false;

    /**
     * Uses movie posters, as showMemberPhoto stays false.
     */
    public CriticsAdapter(ArrayList<ArticleModel> items) {
        this.items = items;
    }

    /**
     * Fixes the image mode for the adapter's lifetime, since nothing else in the class changes
     * showMemberPhoto.
     */
    public CriticsAdapter(ArrayList<ArticleModel> items, boolean showMemberPhoto) {
        this.items = items;
        this.showMemberPhoto = showMemberPhoto;
    }

    /**
     * Only holders created after this call receive the listener.
     */
    public void setAdapterOnClickListener(AdapterOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView adds the view itself while the parent's layout
        // params still apply.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_main_fragment_critics, viewGroup, false);
        return new ViewHolder(v, clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ArticleModel item = items.get(i);

        viewHolder.cellMainCriticTitleTV.setText(item.getTitle());
        // An article without a member shows an empty author name.
        viewHolder.cellMainCriticAuthorNameTV.setText(item.getMember() == null ? "" : item.getMember().getTitle());
        // The raw create date is converted by Utils into display text before it is shown.
        viewHolder.cellMainCriticDateTV.setText(Utils.getddMMMMMYYYYDateFromWinDate(item.getCreateDate()));
        viewHolder.cellMainCriticScoreTV.setText(item.getRating());
        viewHolder.cellMainCriticDescriptionTV.setText(item.getBody());

        // Both modes write the same image view, and each falls back to the poster placeholder so a
        // recycled cell does not keep an image from another row when the source is missing.
        if (showMemberPhoto) {
            // Needs both a member and a non-null picture URL; anything else shows the placeholder.
            if (item.getMember() != null && item.getMember().getProfilePictureUrl() != null)
                Picasso.with(AppController.getInstance()).load(item.getMember().getProfilePictureUrl()).into(viewHolder.cellMainCriticMoviePosterIV);
            else
                viewHolder.cellMainCriticMoviePosterIV.setImageDrawable(AppController.getInstance().getResources().getDrawable(R.drawable.poster_placeholder));
        } else {
            // Uses the movie's poster image, not the background image CommentsAdapter loads; a
            // missing movie or poster falls back to the placeholder.
            if (item.getMovie() != null && item.getMovie().getPosterImage() != null)
                Picasso.with(AppController.getInstance()).load(item.getMovie().getPosterImage().getImage()).into(viewHolder.cellMainCriticMoviePosterIV);
            else
                viewHolder.cellMainCriticMoviePosterIV.setImageDrawable(AppController.getInstance().getResources().getDrawable(R.drawable.poster_placeholder));
        }

        // The position is rewritten on every bind so a recycled card reports its current row on
        // tap.
        viewHolder.cellVerticalContainerCV.setTag(i);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Holds the views of one article cell, typed to the custom font text views the injector casts
     * to.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.cellMainCriticTitleTV)
        BoldFontTextView cellMainCriticTitleTV;
        @InjectView(R.id.cellMainCriticAuthorNameTV)
        BoldFontTextView cellMainCriticAuthorNameTV;
        @InjectView(R.id.cellMainCriticDateTV)
        RegularFontTextView cellMainCriticDateTV;
        @InjectView(R.id.cellMainCriticScoreTV)
        BoldTecnicaFontTextView cellMainCriticScoreTV;
        @InjectView(R.id.cellMainCriticMoviePosterIV)
        ImageView cellMainCriticMoviePosterIV;
        @InjectView(R.id.cellMainCriticDescriptionTV)
        LightFontTextView cellMainCriticDescriptionTV;
        @InjectView(R.id.cellVerticalContainerCV)
        CardView cellVerticalContainerCV;


        public ViewHolder(View itemView, final AdapterOnClickListener clickListener) {
            super(itemView);
            ButterKnife.inject(this, itemView);

            // The position is read from the tag when tapped, not captured, so it follows
            // rebinding; a null listener makes the tap do nothing.
            cellVerticalContainerCV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onItemClick((int) v.getTag());
                }
            });
            // setLines makes the title exactly two lines tall, so cards keep the same height
            // whether the title is short or long.
            cellMainCriticTitleTV.setLines(2);
        }
    }


    //region LISTENER
    /**
     * Interface to handle clicks on article cells.
     */
    public interface AdapterOnClickListener {
        /**
         * Receives the position stored in the card's tag during binding.
         */
        public void onItemClick(int position);

    }
    //endregion

    //region Animation

    private int lastAnimatedPosition = -1;


    /**
     * Plays the fade-zoom animation only for positions past the highest one already animated, so
     * scrolling back does not replay it. Example: after positions 0 to 4 animate,
     * lastAnimatedPosition is 4, so position 3 is skipped while position 5 animates and becomes
     * the new mark.
     */
    private void runEntranceAnimation(final View view, final int position) {

        if (position > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(AppController.getInstance(), R.anim.fade_zoom_in));
            lastAnimatedPosition = position;
        }
    }


    //endregion
}
