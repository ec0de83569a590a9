/*
 * Fills a RecyclerView with trailer cells that show the movie title, the trailer title and the
 * movie poster, with a placeholder drawable shown while the poster loads. The list is kept by
 * reference and read by position. The click listener is captured by each ViewHolder when it is
 * created. Each bind tags the container with its position, and the container's click passes that
 * tag to the listener.
 */
package com.mitetor.cine35mm.Views.Main.Adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Model.Trailers.BaseTrailerModel;
import com.mitetor.cine35mm.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MainTrailersAdapter extends RecyclerView.Adapter<MainTrailersAdapter.ViewHolder> {

    private ArrayList<BaseTrailerModel> items;
    private AdapterOnClickListener adapterOnClickListener;
    private int selectedPosition = -1;


    // Constructor
    public MainTrailersAdapter(ArrayList<BaseTrailerModel> items) {
        setItems(items);
    }

    public ArrayList<BaseTrailerModel> getItems() {
        return items;
    }

    /**
     * Replaces the reference without notifying the RecyclerView. A null list would make
     * getItemCount throw.
     */
    public void setItems(ArrayList<BaseTrailerModel> _items) {
        items = _items;
    }


    public interface AdapterOnClickListener {
        void onItemClick(int position);
    }

    public void setAdapterOnClickListener(AdapterOnClickListener _adapterOnClickListener) {
        adapterOnClickListener = _adapterOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_main_fragment_trailers, parent, false);
        // Holders keep the listener passed here, so setAdapterOnClickListener must run before the
        // holders are created.
        return new ViewHolder(v, adapterOnClickListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        BaseTrailerModel item = getItems().get(position);

        // Every item must have a non-null movie. An empty or null title hides the view and a
        // non-empty one shows it again, and both cases are needed because recycled holders carry
        // over the visibility from their last bind.
        if (!TextUtils.isEmpty(item.getMovie().getTitle())) {
            viewHolder.cellMainTrailerMovieTitleTV.setText(item.getMovie().getTitle());
            viewHolder.cellMainTrailerMovieTitleTV.setVisibility(View.VISIBLE);
        } else {
            // Clearing the text as well keeps a recycled holder from holding the previous
            // trailer's movie title while it is hidden.
            viewHolder.cellMainTrailerMovieTitleTV.setText("");
            viewHolder.cellMainTrailerMovieTitleTV.setVisibility(View.GONE);
        }

        viewHolder.cellMainTrailerTrailerTitleTV.setText(item.getTitle());

        // The movie's poster object must not be null. The placeholder fills the view until
        // Picasso's asynchronous load finishes, which also covers a recycled holder's old poster.
        Picasso.with(AppController.getInstance()).load(item.getMovie().getPosterImage().getImage()).placeholder(R.drawable.poster_placeholder).into(viewHolder.cellMainTrailerMoviePosterIV);

        // Click listener
        viewHolder.cellContainerRL.setTag(position);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }


    // VIEWHOLDER CLASS
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.cellMainTrailerMoviePosterIV) ImageView cellMainTrailerMoviePosterIV;
        @InjectView(R.id.cellMainTrailerMovieTitleTV)TextView cellMainTrailerMovieTitleTV;
        @InjectView(R.id.cellMainTrailerTrailerTitleTV) TextView cellMainTrailerTrailerTitleTV;
        @InjectView(R.id.cellContainerRL) RelativeLayout cellContainerRL;  // ONCLICK

        public ViewHolder(View v, final AdapterOnClickListener adapterOnClickListener) {
            super(v);
            ButterKnife.inject(this, v);

            cellContainerRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterOnClickListener != null) {
                        // The tag is the Integer position set during the last bind, for example 2
                        // for the third trailer. A click before any bind would fail on the cast.
                        adapterOnClickListener.onItemClick((int) v.getTag());
                    }
                }
            });
        }
    }

}
