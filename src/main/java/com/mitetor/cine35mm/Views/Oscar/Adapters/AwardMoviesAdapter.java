package com.mitetor.cine35mm.Views.Oscar.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;
import com.mitetor.cine35mm.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows a horizontal strip of movie cells for one award, each with a title and a poster, and marks
 * the first entry as the winner when the award has one. A tap reports the tapped entry's index in
 * items to the listener given at holder creation. The owner then turns that index into a movie
 * through getItems.
 */
public class AwardMoviesAdapter extends RecyclerView.Adapter<AwardMoviesAdapter.ViewHolder> {

    //===========================================================
    // FIELDS
    //===========================================================
    private int lastAnimatedPosition = -1;

    /**
     * When true, position 0 is treated as the winner; it is set only by the constructor.
     */
    private boolean hasWinner = false;
    private ArrayList<BaseMovieModel> items;

    /**
     * Passed to each holder at creation; when it is null, taps are ignored.
     */
    private AdapterOnClickListener onClickListener;

    //===========================================================
    // CONSTRUCTORS & INTERFACES
    //===========================================================
    public static interface AdapterOnClickListener {
        void onItemClick(int position);
    }


    //===========================================================
    // GETTER & SETTER
    //===========================================================
    public ArrayList<BaseMovieModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<BaseMovieModel> items) {
        this.items = items;
    }


    /**
     * A listener reaches only holders created after this call, since each holder keeps the
     * listener it was built with.
     */
    public void setAdapterOnClickListener(AdapterOnClickListener onClickListener){

        this.onClickListener = onClickListener;
    }


    //===========================================================
    // CONSTRUCTORS
    //===========================================================
    public AwardMoviesAdapter(ArrayList<BaseMovieModel> items, boolean hasWinner){

        this.items = items;
        this.hasWinner = hasWinner;
    }


    //===========================================================
    // RECYCLERVIEW.ADAPTER
    //===========================================================

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_award_movies, parent, false);
        return new ViewHolder(view, onClickListener);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        final BaseMovieModel item = getItems().get(position);

        viewHolder.cellVerticalMovieTitleTV.setText(item.getTitle());

        // Both branches set visibility because holders are reused. With hasWinner true, a holder
        // first bound at position 0 shows the badge, and when rebound at position 3 it hides it
        // again.
        if(hasWinner && position==0){

            viewHolder.cellMovieWinnerLL.setVisibility(View.VISIBLE);

        } else {

            viewHolder.cellMovieWinnerLL.setVisibility(View.GONE);
        }

        // Picasso loads the poster asynchronously into this cell's image view.
        Picasso.with(AppController.getInstance()).load(item.getPosterImage().getImage()).into(viewHolder.cellVerticalMoviePosterIV);

        //Tag
        viewHolder.cellVerticalContainerRL.setTag(position);
    }


    @Override
    public int getItemCount() {

        // One cell per movie and no header, so a position indexes items directly.
        return getItems().size();
    }


    //===========================================================
    // NESTED CLASS
    //===========================================================
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.cellVerticalMoviePosterIV) ImageView cellVerticalMoviePosterIV;
        @InjectView(R.id.cellVerticalMovieTitleTV) TextView cellVerticalMovieTitleTV;
        @InjectView(R.id.cellMovieWinnerLL) LinearLayout cellMovieWinnerLL;

        @InjectView(R.id.cellVerticalContainerRL) RelativeLayout cellVerticalContainerRL;


        /**
         * Injects first so cellVerticalContainerRL exists before the click listener is attached.
         */
        public ViewHolder(View view, final AdapterOnClickListener listener) {
            super(view);
            ButterKnife.inject(this, view);

            cellVerticalContainerRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The tag is the position set in onBindViewHolder, which equals the
                        // movie's index in items.
                        listener.onItemClick((Integer) v.getTag());
                    }
                }
            });
        }
    }

}
