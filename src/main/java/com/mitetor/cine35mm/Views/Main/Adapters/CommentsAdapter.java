/*
 * Shows movie comments in a RecyclerView, one card per MovieCommentModel, and forwards taps to an
 * AdapterOnClickListener. onCreateViewHolder inflates a cell and builds a ViewHolder that wires
 * three click handlers to the current listener. onBindViewHolder fills text and images and stores
 * the row position or member in view tags, which those handlers read back on tap. The list is held
 * by reference, so a caller that changes it has to notify the adapter itself.
 */
package com.mitetor.cine35mm.Views.Main.Adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Model.Comment.MovieCommentModel;
import com.mitetor.cine35mm.Model.Member.BaseMemberModel;
import com.mitetor.cine35mm.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter for movie comment cells.
 */
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {
    private ArrayList<MovieCommentModel> items;
    private AdapterOnClickListener clickListener;

    /**
     * Returns the list the adapter renders, not a copy, so edits to it appear on the next bind.
     */
    public ArrayList<MovieCommentModel> getmItems() {
        return items;
    }

    /**
     * Swaps the list without notifying the RecyclerView; the new size and contents are used only
     * after the caller requests a refresh.
     */
    public void setmItems(ArrayList<MovieCommentModel> mItems) {
        this.items = mItems;
    }

    public CommentsAdapter(ArrayList<MovieCommentModel> items) {
        this.items = items;
    }

    /**
     * Only holders created after this call get the listener, because each ViewHolder captures it
     * in its constructor.
     */
    public void setAdapterOnClickListener(AdapterOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView adds the view itself while the parent's layout
        // params still apply.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_main_fragment_comments, viewGroup, false);
        return new ViewHolder(v, clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        MovieCommentModel item = items.get(i);
        // A comment without a movie shows an empty title; getMember is not null-checked here, so
        // every comment is expected to carry a member.
        viewHolder.cellMainCommentMovieTitleTV.setText(item.getMovie() == null ? "" : item.getMovie().getTitle());
        viewHolder.cellMainCommentMemberNameTV.setText(item.getMember().getTitle());
        viewHolder.cellMainCommentScoreTV.setText(item.getRating());
        viewHolder.cellMainCommentDateTV.setText(item.getAgo());
        viewHolder.cellMainCommentBodyTV.setText(item.getComment());

        // Spoiler comments hide the body and show the spoiler label instead; both branches set
        // both views because a recycled holder keeps the visibility left by its previous item.
        if (item.isHasSpoiler()) {
            viewHolder.cellMainCommentBodyTV.setVisibility(View.GONE);
            viewHolder.cellMainCommentSpoilerTV.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cellMainCommentSpoilerTV.setVisibility(View.GONE);
            viewHolder.cellMainCommentBodyTV.setVisibility(View.VISIBLE);
        }

        // A null or empty profile URL falls back to the default user icon, set directly so a
        // picture from a recycled row does not stay.
        if (!TextUtils.isEmpty(item.getMember().getProfilePictureUrl()))
            Picasso.with(AppController.getInstance()).load(item.getMember().getProfilePictureUrl()).placeholder(R.drawable.default_user_icon).into(viewHolder.cellMainCommentMemberIV);
        else
            viewHolder.cellMainCommentMemberIV.setImageResource(R.drawable.default_user_icon);

        // With a movie, the cell loads the movie's background image, showing the poster
        // placeholder until it arrives; without one, the placeholder is set directly.
        if (item.getMovie() != null)
            Picasso.with(AppController.getInstance()).load(item.getMovie().getBackgroundImage().getImage()).placeholder(R.drawable.poster_placeholder).into(viewHolder.cellMainCommentMoviePosterIV);
        else
            viewHolder.cellMainCommentMoviePosterIV.setImageResource(R.drawable.poster_placeholder);

        // Tags are rewritten on every bind so a recycled holder reports its current row: the
        // spoiler label and card get the position, the member row gets the member object. Example:
        // after binding position 3, a tap on the card calls onItemClick(3).
        viewHolder.cellMainCommentSpoilerTV.setTag(i);
        viewHolder.cellMainCommentLL1.setTag(item.getMember());
        viewHolder.cellVerticalContainerCV.setTag(i);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Holds the views of one comment cell; the fields are package-private so the injector in the
     * same package can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.cellMainCommentMemberIV)
        RoundedImageView cellMainCommentMemberIV;
        @InjectView(R.id.cellMainCommentMoviePosterIV)
        ImageView cellMainCommentMoviePosterIV;
        @InjectView(R.id.cellMainCommentMovieTitleTV)
        TextView cellMainCommentMovieTitleTV;
        @InjectView(R.id.cellMainCommentMemberNameTV)
        TextView cellMainCommentMemberNameTV;
        @InjectView(R.id.cellMainCommentScoreTV)
        TextView cellMainCommentScoreTV;
        @InjectView(R.id.cellMainCommentDateTV)
        TextView cellMainCommentDateTV;
        @InjectView(R.id.cellMainCommentBodyTV)
        TextView cellMainCommentBodyTV;
        @InjectView(R.id.cellMainCommentSpoilerTV)
        TextView cellMainCommentSpoilerTV;
        @InjectView(R.id.cellMainCommentLL1)
        LinearLayout cellMainCommentLL1;
        @InjectView(R.id.cellVerticalContainerCV)
        CardView cellVerticalContainerCV;


        public ViewHolder(View itemView, final AdapterOnClickListener clickListener) {
            super(itemView);
            // Fields must be bound here, before the listeners below are attached to them.
            ButterKnife.inject(this, itemView);

            // The position is read from the tag at tap time instead of being captured, so the
            // handler stays correct after the holder is rebound to another row.
            cellVerticalContainerCV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the tap does nothing.
                    if (clickListener != null)
                        clickListener.onItemClick((int) v.getTag());
                }
            });

            cellMainCommentSpoilerTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onShowSpoilerClicked((int) v.getTag());
                }
            });

            // This handler passes the member object stored in the tag rather than a position.
            cellMainCommentLL1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onMemberProfileClicked((BaseMemberModel) v.getTag());
                }
            });
        }
    }


    //region LISTENER
    /**
     * Interface to handle clicks on comment cells.
     */
    public interface AdapterOnClickListener {
        public void onItemClick(int position);

        public void onShowSpoilerClicked(int position);

        public void onMemberProfileClicked(BaseMemberModel model);
    }
    //endregion

    //region Animation

    private int lastAnimatedPosition = -1;

    //endregion
}
