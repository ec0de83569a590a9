/*
 * Feeds a RecyclerView with member rows for a profile's follower list. onCreateViewHolder inflates
 * a cell and hands the current click listener to the ViewHolder, whose constructor binds the views
 * and wires item taps and follow-toggle taps. onBindViewHolder then fills the cell from the list
 * entry and stores the row position as a tag on the two clickable views. The tap handlers read
 * that tag back to report an index. The list and the listener are shared by reference, and each
 * holder keeps the listener it was built with.
 */
package com.mitetor.cine35mm.Views.Profile.Adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Model.Member.BaseMemberModel;
import com.mitetor.cine35mm.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FollowerListAdapter extends RecyclerView.Adapter<FollowerListAdapter.ViewHolder> {

    /**
     * The list is held as given, not copied, and getItemCount and onBindViewHolder read it
     * directly.
     */
    private ArrayList<BaseMemberModel> items;
    /**
     * Highest position animated so far. It starts at -1 so that position 0 animates on its first
     * bind.
     */
    private int lastAnimatedPosition = -1;
    private AdapterOnClickListener onClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.cellFollowerMemberIV) RoundedImageView cellFollowerMemberIV;
        @InjectView(R.id.cellFollowerTitleTV) BoldFontTextView cellFollowerTitleTV;
        @InjectView(R.id.cellFollowerSubtitleTV) RegularFontTextView cellFollowerSubtitleTV;
        @InjectView(R.id.cellFollowerFollowIV) ImageView cellFollowerFollowIV;
        @InjectView(R.id.cellFollowerFollowContainer) LinearLayout cellFollowerFollowContainer;
        @InjectView(R.id.cellVerticalContainerCV) CardView cellVerticalContainerCV;

        /**
         * listener may be null, in which case taps do nothing. Both handlers take the index from
         * the view tag written in onBindViewHolder, so they rely on the holder having been bound.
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

            cellFollowerFollowIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onToggleFollowClick((Integer) view.getTag());
                    }
                }
            });

        }
    }

    /**
     * Both callbacks receive the bound position of the tapped row, which indexes into getItems().
     */
    public interface AdapterOnClickListener {
        public void onItemClick(int index);
        public void onToggleFollowClick(int index);
    }

    public FollowerListAdapter(ArrayList<BaseMemberModel> items) {
        this.items = items;
    }


    public ArrayList<BaseMemberModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<BaseMemberModel> items) {
        this.items = items;
    }

    /**
     * Only holders created after this call get the new listener, because onCreateViewHolder passes
     * the value current at creation time.
     */
    public void setAdapterOnClickListener(AdapterOnClickListener listener) {
        this.onClickListener = listener;
    }


    @Override
    public FollowerListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_follower_list_activity_profile, parent, false);
        ViewHolder vh = new ViewHolder(v, onClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(FollowerListAdapter.ViewHolder holder, final int position) {
        // The animation starts before the data is set. animateAppearance decides which positions
        // animate.
        animateAppearance(holder.cellVerticalContainerCV, position);

        BaseMemberModel item = items.get(position);

        // The follow icon's selected state mirrors isFollowed for this member.
        holder.cellFollowerFollowIV.setSelected(item.isFollowed());

        // Hides the follow controls on the current member's own row. The else branch is needed
        // because a recycled holder may still carry GONE from another row.
        if (item.isCurrentMember())
            holder.cellFollowerFollowContainer.setVisibility(View.GONE);
        else
            holder.cellFollowerFollowContainer.setVisibility(View.VISIBLE);


        // A non-empty URL is loaded with the default icon as placeholder. A null or empty URL sets
        // the default icon directly rather than leaving the image from a previous bind.
        if (!TextUtils.isEmpty(item.getProfilePictureUrl()))
            Picasso.with(AppController.getInstance()).load(item.getProfilePictureUrl()).placeholder(R.drawable.default_user_icon).into(holder.cellFollowerMemberIV);
        else
            holder.cellFollowerMemberIV.setImageResource(R.drawable.default_user_icon);

        holder.cellFollowerTitleTV.setText(item.getTitle());
        holder.cellFollowerSubtitleTV.setText(item.getSubTitle());


        // Tags are rewritten on every bind so that taps on a recycled holder report its current
        // position.
        holder.cellFollowerFollowIV.setTag(position);
        holder.cellVerticalContainerCV.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Animates only positions beyond the highest one already animated. Example: binding 0, 1 and 2
     * animates each and leaves lastAnimatedPosition at 2. Scrolling back to 1 then skips the
     * animation, while 3 animates.
     */
    private void animateAppearance(View v, int position) {
        if (position > lastAnimatedPosition) {
            v.startAnimation(AnimationUtils.loadAnimation(AppController.getInstance(), R.anim.fade_zoom_in));
            lastAnimatedPosition = position;
        }
    }

}
