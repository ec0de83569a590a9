/*
 * Feeds a list of movies to a RecyclerView grid and narrows it by title through a Filter. items
 * holds the full list and filteredItems the one shown. The constructor points both at the same
 * list, and MovieFilter later replaces filteredItems with a matching subset or with items again.
 * Each bound cell stores its position in the container's tag. The ViewHolder's click handler hands
 * that position, an index into filteredItems, to the listener.
 */
package com.mitetor.cine35mm.Views.Movies;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.BoldTecnicaFontTextView;
import com.mitetor.cine35mm.Components.Textviews.LightFontTextView;
import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;
import com.mitetor.cine35mm.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MoviesGridAdapter extends RecyclerView.Adapter<MoviesGridAdapter.ViewHolder> implements Filterable {

    // Filter
    private ArrayList<BaseMovieModel> items;
    /**
     * Source for getItemCount and for binding. It is set by the constructor and by publishResults.
     */
    private ArrayList<BaseMovieModel> filteredItems;
    private MovieFilter movieFilter;

    private int lastPosition = -1;

    public ArrayList<BaseMovieModel> getItems() {
        return items;
    }

    public ArrayList<BaseMovieModel> getFilteredItems() {
        return filteredItems;
    }

    public void setItems(ArrayList<BaseMovieModel> items) {
        this.items = items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.cellVerticalMoviePosterIV) ImageView cellVerticalMoviePosterIV;
        @InjectView(R.id.cellVerticalMovieScoreTV) BoldTecnicaFontTextView cellVerticalMovieScoreTV;
        @InjectView(R.id.cellVerticalMovieTitleTV) LightFontTextView cellVerticalMovieTitleTV;
        @InjectView(R.id.cellVerticalMovieGenreTV) BoldFontTextView cellVerticalMovieGenreTV;
        @InjectView(R.id.cellVerticalMovieIsNewIV) ImageView cellVerticalMovieIsNewIV;
        @InjectView(R.id.cellVerticalContainerLL) LinearLayout cellVerticalContainerLL;

        /**
         * The click reads the position back from the container's tag, which onBindViewHolder sets.
         * The listener is fixed when the holder is created.
         */
        public ViewHolder(View itemView, final AdapterOnClickListener clickListener) {
            super(itemView);
            ButterKnife.inject(this, itemView);

            cellVerticalContainerLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null){
                        clickListener.onItemClick((Integer) v.getTag());
                    }
                }
            });
        }
    }

    public interface AdapterOnClickListener {
        public void onItemClick(int position);
    }

    /**
     * Must be set before cells are created: onCreateViewHolder passes the current listener into
     * each holder, and a null listener makes clicks do nothing.
     */
    private AdapterOnClickListener clickListener;

    public void setAdapterOnClickListener(AdapterOnClickListener listener) {
        clickListener = listener;
    }

    public MoviesGridAdapter(ArrayList<BaseMovieModel> items) {
        this.items = items;
        this.filteredItems = items;
        // Creates the filter once up front, and getFilter returns that same instance afterwards.
        getFilter();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_fragment_movies_on_theater_grid, parent, false);

        return new ViewHolder(item, clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        BaseMovieModel movie = filteredItems.get(position);

        holder.cellVerticalMovieTitleTV.setText(movie.getTitle());

        // Check if has valid score, if null hide score view
        if(movie.getAppRating() != null && movie.getAppRating().length() != 0){
            // The score is shown only for a non-empty rating. The else branch hides it, which also
            // resets a recycled cell that showed a score before.
            holder.cellVerticalMovieScoreTV.setText(movie.getAppRating());
            holder.cellVerticalMovieScoreTV.setVisibility(View.VISIBLE);
        }else{
            holder.cellVerticalMovieScoreTV.setVisibility(View.GONE);
        }

        holder.cellVerticalMovieGenreTV.setText(movie.getDirector());

        // Check if movie is shown with new tag
        if(movie.isNew()){
            // Visibility is set on both branches because holders are reused for other movies.
            holder.cellVerticalMovieIsNewIV.setVisibility(View.VISIBLE);
        }else{
            holder.cellVerticalMovieIsNewIV.setVisibility(View.GONE);
        }

        // Picasso shows the placeholder until the poster loads into the image view.
        Picasso.with(AppController.getInstance()).load(movie.getPosterImage().getImage())
                .placeholder(R.drawable.poster_placeholder)
                .into(holder.cellVerticalMoviePosterIV);

        // Stores the position for the click handler in ViewHolder.
        holder.cellVerticalContainerLL.setTag(position);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        if(movieFilter==null)
        {
            movieFilter = new MovieFilter();
        }

        return movieFilter;
    }

    class MovieFilter extends Filter {

        private MovieFilter() {}

        /**
         * Runs on the Filter's worker thread and tests whether the title contains the text,
         * ignoring case. For example, the constraint "Star" becomes "star" and keeps a title "Lone
         * Star". A null or empty constraint returns the full items list itself.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results=new FilterResults();

            if(constraint!=null && constraint.length()>0)
            {
                constraint=constraint.toString().toLowerCase();
                ArrayList<BaseMovieModel> filteredItems = new ArrayList<BaseMovieModel>();

                for(int i=0,l=items.size();i<l;i++)
                {
                    BaseMovieModel movie = items.get(i);
                    if(movie.getTitle().toLowerCase().contains(constraint))
                        filteredItems.add(movie);
                }
                results.count=filteredItems.size();
                results.values=filteredItems;
            }else
            {
                results.count=items.size();
                results.values=items;
            }
            return results;
        }

        /**
         * Runs on the main thread after filtering, replacing the shown list and redrawing the
         * grid.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredItems = (ArrayList<BaseMovieModel>) results.values;
            notifyDataSetChanged();
        }
    }
}
