/*
 * Feeds a RecyclerView with a member's movie comments, each cell showing the comment, rating,
 * relative date, movie title and poster. Creating a holder inflates a cell and gives the
 * ViewHolder the listener current at that moment. Binding fills the cell from the list entry,
 * chooses between the comment body and a spoiler label, and tags the card with its position for
 * the item tap. Spoiler state lives on the model objects. The constructor closes every spoiler,
 * and tapping the label opens it both on the cell and on the model, so later binds keep it open.
 */
package com.mitetor.cine35mm.Views.Profile.Adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Model.Comment.MovieCommentModel;
import com.mitetor.cine35mm.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProfileCommentListAdapter extends RecyclerView.Adapter<ProfileCommentListAdapter.ViewHolder> {

    /**
     * Held by reference, so the spoiler flags this adapter writes change these shared model
     * objects.
     */
    private ArrayList<MovieCommentModel> items;
    /**
     * Highest position animated so far. The starting value of -1 lets position 0 animate first.
     */
    private int lastAnimatedPosition = -1;
    private AdapterOnClickListener onClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.cellCommentListActivityMovieIV) ImageView cellCommentListActivityMovieIV;
        @InjectView(R.id.cellCommentListActivityBodyTV) TextView cellCommentListActivityBodyTV;
        @InjectView(R.id.cellCommentListActivityUserHolderLL) LinearLayout cellCommentListActivityUserHolderLL;
        @InjectView(R.id.cellCommentListActivityScoreTV) TextView cellCommentListActivityScoreTV;
        @InjectView(R.id.cellCommentListActivityDateTV) TextView cellCommentListActivityDateTV;
        @InjectView(R.id.cellCommentListActivityMovieTitleTV) TextView cellCommentListActivityMovieTitleTV;
        @InjectView(R.id.cellVerticalContainerCV) CardView cellVerticalContainerCV;
        @InjectView(R.id.cellCommentListActivitySpoilerTV) TextView cellCommentListActivitySpoilerTV;

        /**
         * Only the card is wired here. The spoiler label gets its listener on each bind because
         * that listener needs the bound item. With a null listener, card taps do nothing.
         */
        public ViewHolder(View itemView, final AdapterOnClickListener listener) {
            super(itemView);
            ButterKnife.inject(this, itemView);

            cellVerticalContainerCV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick((Integer) view.getTag());
                    }
                }
            });
        }
    }

    public interface AdapterOnClickListener {
        public void onItemClick(int index);
    }

    /**
     * items must not be null, because every entry is iterated to reset its spoiler flag to closed.
     * setItems does not perform this reset.
     */
    public ProfileCommentListAdapter(ArrayList<MovieCommentModel> items) {
        this.items = items;
        for (final MovieCommentModel item : items)
            item.setSpoilerOpen(false);
    }


    public ArrayList<MovieCommentModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<MovieCommentModel> items) {
        this.items = items;
    }

    /**
     * Only affects holders created afterwards, because onCreateViewHolder passes the listener at
     * creation.
     */
    public void setAdapterOnClickListener(AdapterOnClickListener listener) {
        this.onClickListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_comment_list_activity_profile, parent, false);
        ViewHolder vh = new ViewHolder(v, onClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        animateAppearance(holder.cellVerticalContainerCV, position);

        final MovieCommentModel item = items.get(position);

        holder.cellCommentListActivityBodyTV.setText(item.getComment());
        holder.cellCommentListActivityScoreTV.setText(item.getRating());
        holder.cellCommentListActivityDateTV.setText(item.getAgo());
        // Writes an empty title when there is no movie, so a recycled cell does not show a
        // previous row's title.
        if (item.getMovie() != null)
            holder.cellCommentListActivityMovieTitleTV.setText(item.getMovie().getTitle());
        else
            holder.cellCommentListActivityMovieTitleTV.setText("");

        // There are three cases. No spoiler shows the body. A spoiler that is still closed shows
        // only the label. An opened spoiler shows the body. Both views are set in every branch
        // because a recycled holder may carry either state.
        if (item.isHasSpoiler()) {
            if(item.isSpoilerOpen()) {
                holder.cellCommentListActivityBodyTV.setVisibility(View.VISIBLE);
                holder.cellCommentListActivitySpoilerTV.setVisibility(View.GONE);
            }
            else {
                holder.cellCommentListActivitySpoilerTV.setVisibility(View.VISIBLE);
                holder.cellCommentListActivityBodyTV.setVisibility(View.GONE);
            }
        } else {
            holder.cellCommentListActivitySpoilerTV.setVisibility(View.GONE);
            holder.cellCommentListActivityBodyTV.setVisibility(View.VISIBLE);
        }

        // With a movie, the poster URL comes from its poster image and loads over the placeholder.
        // Without one, the placeholder is set directly.
        if (item.getMovie() != null)
            Picasso.with(AppController.getInstance()).load(item.getMovie().getPosterImage().getImage()).placeholder(R.drawable.poster_placeholder).into(holder.cellCommentListActivityMovieIV);
        else
            holder.cellCommentListActivityMovieIV.setImageResource(R.drawable.poster_placeholder);

        // Replaced on every bind so that the closure refers to this position's item. Setting
        // spoilerOpen on the model keeps the body visible when the row is bound again.
        holder.cellCommentListActivitySpoilerTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.cellCommentListActivityBodyTV.setVisibility(View.VISIBLE);
                holder.cellCommentListActivitySpoilerTV.setVisibility(View.GONE);
                item.setSpoilerOpen(true);
            }
        });

        // Rewritten on each bind so that card taps report the holder's current position.
        holder.cellVerticalContainerCV.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Only positions past the highest animated one animate. Example: after binding 0 through 4,
     * rebinding 2 does not animate, but 5 does and lastAnimatedPosition becomes 5.
     */
    private void animateAppearance(View v, int position) {
        if (position > lastAnimatedPosition) {
            v.startAnimation(AnimationUtils.loadAnimation(AppController.getInstance(), R.anim.fade_zoom_in));
            lastAnimatedPosition = position;
        }
    }

}
