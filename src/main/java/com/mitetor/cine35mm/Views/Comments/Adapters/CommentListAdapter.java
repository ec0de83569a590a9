/*
 * Shows a list of movie comments as RecyclerView cards. Each bind fills the member title, comment
 * body, rating and relative date, and loads the member's avatar with Picasso. A spoiler comment's
 * body stays hidden behind a tappable label until it is opened, and the open state is kept on the
 * model item so it survives view recycling. Clicks on the card and on the member area reach an
 * optional listener through view tags set at bind time. A card animates only the first time its
 * position is reached while scrolling down.
 */
package com.mitetor.cine35mm.Views.Comments.Adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.BoldTecnicaFontTextView;
import com.mitetor.cine35mm.Components.Textviews.LightFontTextView;
import com.mitetor.cine35mm.Components.Textviews.MediumFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Model.Comment.MovieCommentModel;
import com.mitetor.cine35mm.Model.Member.BaseMemberModel;
import com.mitetor.cine35mm.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {

    /**
     * Callbacks for the two clickable areas of a cell: the whole card reports its position, and
     * the member area reports the comment's member.
     */
    public interface AdapterOnClickListener {
        void onItemClick(int position);
        void onMemberClicked(BaseMemberModel member);
    }

    private ArrayList<MovieCommentModel> items;

    private AdapterOnClickListener clickListener;

    /**
     * Highest position that has already animated; starting at -1 lets position 0 animate on its
     * first bind.
     */
    private int lastAnimatedPosition = -1;

    /**
     * The spoiler flags are set on the caller's own model objects, so opening a spoiler in this
     * list also changes those objects for anyone else holding them.
     */
    public CommentListAdapter(ArrayList<MovieCommentModel> items) {
        this.items = items;

        /** Initially all SpoilerIsOpen data is false*/
        for (MovieCommentModel item : items) {
            item.setSpoilerOpen(false);
        }
    }

    public ArrayList<MovieCommentModel> getItems() {
        return items;
    }

    /**
     * Only replaces the list reference; the adapter does not notify itself of the change and does
     * not clear the spoiler flags on the new items.
     */
    public void setItems(ArrayList<MovieCommentModel> items) {
        this.items = items;
    }

    public void setAdapterOnClickListener(AdapterOnClickListener listener){
        clickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_comment_list_activity_comments, parent, false);
        // The listener is read when the holder is created, so holders created before
        // setAdapterOnClickListener keep the listener that was set then, which may be null.
        return new ViewHolder(v, clickListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Runs before the data is bound. Example: after positions 0 to 5 have been bound,
        // lastAnimatedPosition is 5, so rebinding position 3 after scrolling back up does not
        // animate, while position 6 does.
        animateEntrance(holder.cellVerticalContainerCV, position);

        final MovieCommentModel comment = items.get(position);

        holder.cellCommentListActivityMemberTitleTV.setText(comment.getMember().getTitle());
        holder.cellCommentListActivityBodyTV.setText(comment.getComment());
        holder.cellCommentListActivityScoreTV.setText(comment.getRating());

        holder.cellCommentListActivityDateTV.setText(comment.getAgo());

        /** If a comment has a spoiler, hide the body until the spoiler is opened**/
        if(comment.isHasSpoiler()){
            // The open flag on the model, not the recycled view's current state, decides
            // visibility, so a reused cell shows this comment's own spoiler state.
            if(comment.isSpoilerOpen()){
                holder.cellCommentListActivityBodyTV.setVisibility(View.VISIBLE);
                holder.cellMainCommentSpoilerTV.setVisibility(View.GONE);
            }else{
                holder.cellMainCommentSpoilerTV.setVisibility(View.VISIBLE);
                holder.cellCommentListActivityBodyTV.setVisibility(View.GONE);
            }
        }else{
            holder.cellMainCommentSpoilerTV.setVisibility(View.GONE);
            holder.cellCommentListActivityBodyTV.setVisibility(View.VISIBLE);
        }

        // The else branch keeps a recycled cell from showing the previous member's picture when
        // this member has none: a load still pending for the cell is cancelled first.
        if(!TextUtils.isEmpty(comment.getMember().getProfilePictureUrl()))
            Picasso.with(AppController.getInstance()).load(comment.getMember().getProfilePictureUrl()).placeholder(R.drawable.default_user_icon).into(holder.cellCommentListActivityMemberIV);
        else {
            Picasso.with(AppController.getInstance()).cancelRequest(holder.cellCommentListActivityMemberIV);
            holder.cellCommentListActivityMemberIV.setImageResource(R.drawable.default_user_icon);
        }

        // Replaced on every bind so the click acts on the comment bound now, not on one the
        // recycled cell showed before.
        holder.cellMainCommentSpoilerTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.cellCommentListActivityBodyTV.setVisibility(View.VISIBLE);
                holder.cellMainCommentSpoilerTV.setVisibility(View.GONE);
                // Storing the flag on the model makes a later rebind of this position take the
                // open branch above and keep the body visible.
                comment.setSpoilerOpen(true);
            }
        });

        // Read back by the member container's click listener in ViewHolder, which casts the tag to
        // BaseMemberModel.
        holder.cellCommentListActivityMemberContainerLL.setTag(comment.getMember());
        // The card's click listener casts this tag to Integer, so it must be set on every bind; it
        // holds the position as of this bind.
        holder.cellVerticalContainerCV.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.cellVerticalContainerCV)    CardView cellVerticalContainerCV;
        @InjectView(R.id.cellCommentListActivityMemberIV)                     RoundedImageView cellCommentListActivityMemberIV;
        @InjectView(R.id.cellCommentListActivityMemberTitleTV)                MediumFontTextView cellCommentListActivityMemberTitleTV;
        @InjectView(R.id.cellCommentListActivityBodyTV)                       LightFontTextView cellCommentListActivityBodyTV;
        @InjectView(R.id.cellCommentListActivityScoreTV)                      BoldTecnicaFontTextView cellCommentListActivityScoreTV;
        @InjectView(R.id.cellCommentListActivityDateTV)                       RegularFontTextView cellCommentListActivityDateTV;
        @InjectView(R.id.cellCommentListActivityMemberContainerLL)            LinearLayout cellCommentListActivityMemberContainerLL;
        @InjectView(R.id.cellMainCommentSpoilerTV)       TextView cellMainCommentSpoilerTV;

        public ViewHolder(View itemView, final AdapterOnClickListener listener) {
            super(itemView);
            // Must run before the listeners below are attached, since the view fields are null
            // until inject fills them.
            ButterKnife.inject(ViewHolder.this, itemView);

            cellVerticalContainerCV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener makes the tap do nothing; the position comes from the tag
                    // set in onBindViewHolder.
                    if(listener!=null)
                        listener.onItemClick((Integer) v.getTag());
                }
            });

            cellCommentListActivityMemberContainerLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null)
                        listener.onMemberClicked((BaseMemberModel) v.getTag());
                }
            });
        }
    }

    /**
     * Starts the fade_zoom_in animation only for a position greater than any animated before and
     * records it, so each position animates at most once until the adapter is recreated.
     */
    private void animateEntrance(View viewToAnimate, int position)
    {
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(AppController.getInstance(), R.anim.fade_zoom_in);
            viewToAnimate.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }
}
