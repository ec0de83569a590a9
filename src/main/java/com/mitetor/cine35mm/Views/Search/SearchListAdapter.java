/*
 * Shows a list of SearchModel results in a RecyclerView, one card per item with a title, a
 * subtitle and a poster that Picasso loads. Each ViewHolder keeps the listener that was set when
 * it was created. Each bind stores the item's position in the card's tag, and a click reads that
 * tag back and passes it to the listener, so the caller looks up the item by index. The list given
 * to the constructor or to setItems is held by reference and not copied.
 */
package com.mitetor.cine35mm.Views.Search;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.MediumFontTextView;
import com.mitetor.cine35mm.Model.Search.SearchModel;
import com.mitetor.cine35mm.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ViewHolder> {

    private ArrayList<SearchModel> items;
    private int selectedPosition = -1;
    private AdapterOnClickListener clickListener;

    public SearchListAdapter(ArrayList<SearchModel> items) {
        this.items = items;
    }

    public ArrayList<SearchModel> getItems() {
        return items;
    }

    /**
     * Only swaps the reference; nothing here tells the RecyclerView to redraw.
     */
    public void setItems(ArrayList<SearchModel> items) {
        this.items = items;
    }

    // INTERFACE TO USE CLICK EVENTS INSIDE ACTIVITY
    public interface AdapterOnClickListener {
        void onItemClick(int position);
    }

    /**
     * The listener is read only in onCreateViewHolder, so it must be set before the RecyclerView
     * creates holders; holders made earlier keep whatever listener, possibly null, was set at that
     * time.
     */
    public void setAdapterOnClickListener(AdapterOnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_search, parent, false);

        // Hands the current listener to the holder, which captures it in its click handler.
        return new ViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        SearchModel item = items.get(position);
        holder.cellSearchTitleTV.setText(item.getTitle());
        holder.cellSearchSubtitleTV.setText(item.getSubTitle());

        // The placeholder shows until the small image arrives; on a recycled holder, Picasso drops
        // the earlier load for the same ImageView, so an old poster does not land in a reused
        // cell.
        Picasso.with(AppController.getInstance())
                .load(item.getImageUrlSmall())
                .placeholder(R.drawable.poster_placeholder)
                .into(holder.cellSearchPosterIV);

        // The bind-time position becomes the click payload: the item at index 3 gets tag 3, and a
        // click on its card reports 3.
        holder.cellVerticalContainerCV.setTag(position);
    }

    @Override
    public int getItemCount() {
        // items must not be null, since the count comes straight from the list.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.cellSearchPosterIV)
        ImageView cellSearchPosterIV;

        @InjectView(R.id.cellSearchTitleTV)
        MediumFontTextView cellSearchTitleTV;

        @InjectView(R.id.cellSearchSubtitleTV)
        MediumFontTextView cellSearchSubtitleTV;

        @InjectView(R.id.cellVerticalContainerCV)
        CardView cellVerticalContainerCV;

        public ViewHolder(View itemView, final AdapterOnClickListener clickListener) {
            super(itemView);
            // Injection must come first, because cellVerticalContainerCV is null until ButterKnife
            // binds it.
            ButterKnife.inject(this, itemView);

            cellVerticalContainerCV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The tag is unboxed from Integer; onBindViewHolder sets it before the
                        // card is shown.
                        clickListener.onItemClick((Integer) v.getTag());
                    }
                }
            });
        }
    }
}
