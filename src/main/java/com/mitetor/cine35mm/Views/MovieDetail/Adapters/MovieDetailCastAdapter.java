/*
 * Feeds a RecyclerView with cast cells, one per entry of the list given to the constructor.
 * onCreateViewHolder inflates the cell and builds a holder whose click handler captures the
 * current listener. onBindViewHolder runs the entry animation, fills title, role and image, and
 * stores the position in the container's tag. A click reads that tag back and passes it to the
 * listener as an index into the adapter's list.
 */
package com.mitetor.cine35mm.Views.MovieDetail.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Model.Cast.BaseCastModel;
import com.mitetor.cine35mm.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MovieDetailCastAdapter extends RecyclerView.Adapter<MovieDetailCastAdapter.ViewHolder> {

    /**
     * -----------------------------------------------------------------------------------
     * Adapter Variables
     * -----------------------------------------------------------------------------------
     */

    private int lastAnimatedPosition = -1;
    /**
     * Kept by reference, not copied; getItemCount and binding read it directly, so changes to the
     * caller's list only show after a notify call.
     */
    private ArrayList<BaseCastModel> casts;
    private MovieDetailCastAdapter.AdapterOnClickListener onClickListener;


    /**
     * -----------------------------------------------------------------------------------
     * Adapter Methods
     * -----------------------------------------------------------------------------------
     */

    public MovieDetailCastAdapter(ArrayList<BaseCastModel> items) {
        this.casts = items;
    }

    /**
     * Each holder captures the listener in its constructor, so holders created before this call
     * keep the earlier value, possibly null.
     */
    public void setAdapterOnClickListener(MovieDetailCastAdapter.AdapterOnClickListener listener) {
        onClickListener = listener;
    }

    @Override public MovieDetailCastAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_cast, parent, false);
        return new ViewHolder(cellView, onClickListener);
    }

    @Override public void onBindViewHolder(MovieDetailCastAdapter.ViewHolder holder, int position) {
        animateItem(holder.cellCastContainerRL, position);
        final BaseCastModel item = casts.get(position);
        holder.cellCastTitleTV.setText(item.getTitle());
        holder.cellCastSubtitleTV.setText(item.getRole());
        // Picasso loads the small image through the application context and shows the placeholder
        // until it arrives; loading into a recycled ImageView replaces that view's earlier
        // request.
        Picasso.with(AppController.getInstance()).load(item.getImageUrlSmall()).placeholder(R.drawable.poster_placeholder).into(holder.cellCastImageIV);
        // The click handler unboxes this tag as the item index, so it has to be set on every bind
        // or a recycled cell would report its former position.
        holder.cellCastContainerRL.setTag(position);
    }

    @Override public int getItemCount() {return casts.size();}

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.cellCastImageIV)
        ImageView cellCastImageIV;
        @InjectView(R.id.cellCastSubtitleTV)
        TextView cellCastSubtitleTV;
        @InjectView(R.id.cellCastTitleTV)
        TextView cellCastTitleTV;
        @InjectView(R.id.cellCastContainerRL)
        RelativeLayout cellCastContainerRL;

        /**
         * The listener is captured here; when it is null, clicks do nothing.
         */
        public ViewHolder(View view, final AdapterOnClickListener onClickListener) {
            super(view);
            ButterKnife.inject(this, view);
            cellCastContainerRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.onItemClick((Integer) view.getTag());
                    }
                }
            });
        }
    }

    public interface AdapterOnClickListener {
        void onItemClick(int position);
    }

    /**
     * -----------------------------------------------------------------------------------
     * Private Methods
     * -----------------------------------------------------------------------------------
     */
    private void animateItem(View viewToAnimate, int position) {
        // if the bound view wasn't previously displayed on screen, it's animated
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(AppController.getInstance(), R.anim.fade_zoom_in);
            viewToAnimate.startAnimation(animation);
            // With the mark at 10, rebinding position 3 while scrolling back skips the animation,
            // and binding 11 plays it and raises the mark to 11; a new adapter starts at -1, so
            // position 0 animates.
            lastAnimatedPosition = position;
        }
    }
}
