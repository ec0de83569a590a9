/*
 * Supplies the gallery pager's cells: each position is one image URI from items, which Picasso
 * loads into a cell_gallery cell, showing a placeholder until it arrives. onCreateViewHolder
 * passes the current click listener to each new ViewHolder. onBindViewHolder tags the image view
 * with its position, so a tap reports which item was hit.
 */
package com.mitetor.cine35mm.Views.Gallery;

import android.support.v7.widget.RecyclerView;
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
import com.mitetor.cine35mm.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter for retrieving gallery items.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private int lastAnimatedPosition = -1;

    private ArrayList<String> items;

    private AdapterOnClickListener onClickListener;

    public ArrayList<String> getItems() {
        return items;
    }

    /**
     * Only swaps the reference and notifies nothing, so the caller must refresh the adapter for
     * the new list to show.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public void setAdapterOnClickListener(AdapterOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * items must not be null, since getItemCount and onBindViewHolder use it directly.
     */
    public GalleryAdapter(ArrayList<String> items) {
        this.items = items;
    }

    /**
     * Cell view holder configuration
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Cover image view
         */
        @InjectView(R.id.cellImageIV)
        ImageView cellImageIV;

        @InjectView(R.id.indexTV)
        TextView indexTV;

        /**
         * The listener is captured once here, so a later setAdapterOnClickListener reaches only
         * holders created after it; a null listener makes taps do nothing.
         */
        public ViewHolder(View itemView, final AdapterOnClickListener onClickListener) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            cellImageIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // The tag is the Integer set in onBindViewHolder and is unboxed by the
                        // cast. It is replaced on every rebind, so a recycled cell reports its
                        // current position.
                        onClickListener.onItemClick((int) v.getTag());
                    }
                }
            });
        }
    }

    @Override
    public GalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.cell_gallery, parent, false);
        return new ViewHolder(itemView,onClickListener);
    }

    @Override
    public void onBindViewHolder(GalleryAdapter.ViewHolder vh, int position) {

        String imageUri = items.get(position);

        // AppController's instance serves as Picasso's context, so loading does not depend on the
        // parent view's context.
        Picasso.with(AppController.getInstance()).load(imageUri).placeholder(R.drawable.poster_placeholder).into(vh.cellImageIV);

        // Set on every bind, so a click reads the position this view now shows.
        vh.cellImageIV.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Loads item cell entry animation.
     */
    private void startItemAnimation(View viewToAnimate, int position) {
        if (position > lastAnimatedPosition) {
            Animation fadeZoomIn = AnimationUtils.loadAnimation(AppController.getInstance(), R.anim.fade_zoom_in);
            viewToAnimate.startAnimation(fadeZoomIn);
            lastAnimatedPosition = position;
        }
    }

    /**
     * Adapter on click interface
     */
    public interface AdapterOnClickListener {
        void onItemClick(int position);
    }

}
