/*
 * Shows one image per URI in items, which Picasso loads into a cell_image cell, optionally with a
 * placeholder. A bind plays a fade-zoom entry animation only when its position is higher than any
 * animated before. Each image view is tagged with its position, so the ViewHolder's click handler
 * can report it through AdapterOnClickListener.
 */
package com.mitetor.cine35mm.Views.GenericAdapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter for image items.
 */
public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {

    /**
     * The highest position animated so far; starting at -1 lets position 0 animate on its first
     * bind.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Fixed at construction: when true, poster_placeholder shows while each image loads.
     */
    private boolean showPlaceholder = false;

    private ArrayList<String> items;

    private AdapterOnClickListener onClickListener;

    public ArrayList<String> getItems() {
        return items;
    }

    public void setItems(ArrayList<String> items) {
        // Only swaps the reference and notifies nothing, so the caller must refresh the adapter
        // for the new list to appear.
        this.items = items;
    }

    public void setAdapterOnClickListener(AdapterOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ImagesAdapter(ArrayList<String> items, boolean showPlaceholder) {
        setItems(items);
        this.showPlaceholder = showPlaceholder;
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


        /**
         * The listener is captured here, so setAdapterOnClickListener must be called before
         * holders are created; with a null listener, taps are ignored.
         */
        public ViewHolder(View itemView,final AdapterOnClickListener onClickListener) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            cellImageIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // Reads the Integer tag from the last bind, so a recycled cell reports its
                        // current position.
                        onClickListener.onItemClick((int) v.getTag());
                    }
                }
            });
        }
    }

    @Override
    public ImagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.cell_image, parent, false);
        return new ViewHolder(itemView,onClickListener);
    }

    @Override
    public void onBindViewHolder(final ImagesAdapter.ViewHolder vh, int position) {

        startItemAnimation(vh.cellImageIV, position);

        // The two branches differ only in the placeholder drawable shown until the image arrives.
        if (showPlaceholder) {
            Picasso.with(AppController.getInstance()).load(items.get(position)).placeholder(R.drawable.poster_placeholder).into(vh.cellImageIV);
        } else {
            Picasso.with(AppController.getInstance()).load(items.get(position)).into(vh.cellImageIV);
        }

        // Set on every bind, so the click handler sees this view's current position.
        vh.cellImageIV.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Counts through getItems, so a list given to setItems is the one counted; the list must
        // not be null.
        return getItems().size();
    }

    /**
     * Loads item cell entry animation.
     */
    private void startItemAnimation(View viewToAnimate, int position) {
        // Only positions past the highest animated so far animate: binding 0, 1 and 2 animates
        // each, but rebinding 1 after scrolling back does not, since 1 > 2 is false.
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
