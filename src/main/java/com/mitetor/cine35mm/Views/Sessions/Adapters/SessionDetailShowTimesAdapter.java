/*
 * Displays one card per ShowTimeMovieInfoModel, showing its place title, a nested five-column grid
 * of show times and a row of tag labels, and lets the list be narrowed by a text filter. items
 * holds the full list that the filter searches, while filteredItems holds what is shown. Every
 * adapter position, including the one stored in each card's tag for clicks, refers to
 * filteredItems. The filter builds a result from items in performFiltering, and publishResults
 * then installs it with notifyDataSetChanged. Each ViewHolder keeps its own nested hour adapter,
 * so recycled cards reuse it instead of creating a new one.
 */
package com.mitetor.cine35mm.Views.Sessions.Adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Model.ShowTimes.PlaceTechModel;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeMovieInfoModel;
import com.mitetor.cine35mm.R;

import java.util.ArrayList;

public class SessionDetailShowTimesAdapter extends RecyclerView.Adapter<SessionDetailShowTimesAdapter.ViewHolder> implements Filterable {

    /**
     * The full, unfiltered list that performFiltering scans; it shares its reference with
     * filteredItems until a filter result replaces it.
     */
    private ArrayList<ShowTimeMovieInfoModel> items;
    private ArrayList<ShowTimeMovieInfoModel> filteredItems;

    private AdapterOnClickListener adapterOnClickListener;

    private SessionShowTimesFilter filter;

    /**
     * Points both lists at the same new list, which drops any active filter result. It does not
     * notify, so the caller must refresh the view.
     */
    public void setItems(ArrayList<ShowTimeMovieInfoModel> pItems){
        items = pItems;
        filteredItems = pItems;
    }

    public ArrayList<ShowTimeMovieInfoModel> getItems() {
        return items;
    }

    public ArrayList<ShowTimeMovieInfoModel> getFilteredItems() {
        return filteredItems;
    }

    /**
     * Set this before holders are created: onCreateViewHolder hands the current listener to each
     * new holder, which keeps it, so holders made earlier keep whatever listener was set at that
     * time.
     */
    public void setAdapterOnClickListener(AdapterOnClickListener pAdapterOnClickListener){
        adapterOnClickListener = pAdapterOnClickListener;
    }

    public interface AdapterOnClickListener {
        void onItemClick(int position);
    }

    public SessionDetailShowTimesAdapter(ArrayList<ShowTimeMovieInfoModel> pItems) {
        items = pItems;
        filteredItems = pItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_sessions_showtimes, parent, false);
        return new ViewHolder(v, adapterOnClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ShowTimeMovieInfoModel showTimeMovieInfoModel = filteredItems.get(position);
        holder.cellShowtimePlaceTitleTV.setText(showTimeMovieInfoModel.getPlace().getTitle());

        // A null or empty show-time list hides the grid with GONE. Otherwise the holder's nested
        // adapter is created on the first bind and reused with swapped items on later binds.
        if(showTimeMovieInfoModel.getShowTimes() != null && showTimeMovieInfoModel.getShowTimes().size() > 0){
            if(holder.hourListAdapter == null) {
                holder.hourListAdapter = new SessionsShowTimesHourListAdapter(showTimeMovieInfoModel.getShowTimes());
                holder.hourListRC.setAdapter(holder.hourListAdapter);
            }
            else {
                holder.hourListAdapter.setItems(showTimeMovieInfoModel.getShowTimes());
                holder.hourListAdapter.notifyDataSetChanged();
            }

            holder.hourListRC.setVisibility(View.VISIBLE);
        }
        else
            holder.hourListRC.setVisibility(View.GONE);

        // Tags are gathered in the order event types, dimension types, sound-system types, and any
        // null or empty group is skipped; for example, one event type and two dimension types give
        // three labels.
        ArrayList<PlaceTechModel> showTimesTags = new ArrayList<PlaceTechModel>();

        if(showTimeMovieInfoModel.getPlace().getEventTypes() != null && showTimeMovieInfoModel.getPlace().getEventTypes().size() > 0)
            showTimesTags.addAll(showTimeMovieInfoModel.getPlace().getEventTypes());

        if(showTimeMovieInfoModel.getPlace().getDimensionTypes() != null && showTimeMovieInfoModel.getPlace().getDimensionTypes().size() > 0)
            showTimesTags.addAll(showTimeMovieInfoModel.getPlace().getDimensionTypes());

        if(showTimeMovieInfoModel.getPlace().getSoundSystemTypes() != null && showTimeMovieInfoModel.getPlace().getSoundSystemTypes().size() > 0)
            showTimesTags.addAll(showTimeMovieInfoModel.getPlace().getSoundSystemTypes());

        if(showTimesTags.size() > 0){
            // Cleared first because holders are recycled; without this, labels from the previously
            // bound item would stay and the new ones would be appended after them.
            holder.cellShowtimeTechsLL.removeAllViews();

            // getDimension returns pixels as a float, which is truncated here to whole pixels for
            // setPadding.
            int textViewTopPadding = (int)AppController.getInstance().getResources().getDimension(R.dimen.textview_padding);
            int textViewLeftRightPadding = (int)AppController.getInstance().getResources().getDimension(R.dimen.textview_paddingLeft);

            for(PlaceTechModel tech : showTimesTags){
                RegularFontTextView textView = new RegularFontTextView(AppController.getInstance());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.white));
                textView.setBackgroundColor(ContextCompat.getColor(AppController.getInstance(), R.color.colorPrimary));
                textView.setPadding(textViewLeftRightPadding, textViewTopPadding, textViewLeftRightPadding, textViewTopPadding);
                textView.setText(tech.getTitle());
                holder.cellShowtimeTechsLL.addView(textView);

                // Read after addView because the LinearLayout assigns its own
                // LinearLayout.LayoutParams when the view is added. The 10 is a raw pixel right
                // margin between labels.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.setMargins(0, 0, 10, 0);
                textView.setLayoutParams(layoutParams);
            }

            holder.cellShowtimeTechsLL.setVisibility(View.VISIBLE);
        }
        else {
            holder.cellShowtimeTechsLL.removeAllViews();
            holder.cellShowtimeTechsLL.setVisibility(View.GONE);
        }

        // Both clickable views carry the bound position, so their click listeners can report it
        // without looking up the holder.
        holder.cellVerticalContainerCV.setTag(position);
        holder.innerMaskLL.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Counts filteredItems, so an active filter shortens the list while items keeps every
        // entry.
        return filteredItems.size();
    }

    /**
     * Created once on demand and reused for every later filter request.
     */
    @Override
    public Filter getFilter() {
        if(filter == null)
            filter = new SessionShowTimesFilter();

        return filter;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.cellShowtimePlaceTitleTV)
        TextView cellShowtimePlaceTitleTV;

        @InjectView(R.id.cellShowtimeTechsLL)
        LinearLayout cellShowtimeTechsLL;

        @InjectView(R.id.cellVerticalContainerCV)
        CardView cellVerticalContainerCV;

        @InjectView(R.id.innerMaskLL)
        LinearLayout innerMaskLL;

        @InjectView(R.id.hourListRC)
        RecyclerView hourListRC;

        SessionsShowTimesHourListAdapter hourListAdapter;

        public ViewHolder(View v, final AdapterOnClickListener listener) {
            super(v);

            ButterKnife.inject(ViewHolder.this, v);

            // The nested grid uses 5 columns, and the decoration is given the same spanCount of 5;
            // if the two differed, the decoration's column math would not match the real layout.
            // Auto-measure lets the nested list take the height of its rows.
            GridLayoutManager mLayoutManager = new GridLayoutManager(AppController.getInstance(), 5);
            mLayoutManager.setAutoMeasureEnabled(true);
            hourListRC.setLayoutManager(mLayoutManager);
            hourListRC.addItemDecoration(new GridSpacingItemDecoration(5, 20, false));

            // The card and the inner mask report the same position, read from the tag set in
            // onBindViewHolder. A null listener makes taps do nothing.
            cellVerticalContainerCV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemClick((Integer) view.getTag());
                }
            });

            innerMaskLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemClick((Integer) view.getTag());
                }
            });
        }
    }

    //<editor-fold desc="SessionShowTimesFilter">
    class SessionShowTimesFilter extends Filter {

        /**
         * Matches case-insensitively on place title or address: the constraint "cen" keeps a place
         * titled "Cinema Central". A null or empty constraint returns items itself, which restores
         * the full list.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new Filter.FilterResults();

            if (constraint != null && constraint.length() > 0) {
                ArrayList<ShowTimeMovieInfoModel> filters = new ArrayList<ShowTimeMovieInfoModel>();

                for (ShowTimeMovieInfoModel sessions : items) {
                    if ((sessions.getPlace().getTitle().toLowerCase().contains(constraint.toString().toLowerCase()))
                            || (sessions.getPlace().getAddress().toLowerCase().contains(constraint.toString().toLowerCase()))
                            ) {
                        filters.add(sessions);
                    }
                }

                filterResults.count = filters.size();
                filterResults.values = filters;
            }
            else {
                filterResults.count = items.size();
                filterResults.values = items;
            }

            return filterResults;
        }

        /**
         * Swaps in the result list and redraws; positions bound after this refer to the new
         * filteredItems.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredItems = (ArrayList<ShowTimeMovieInfoModel>) results.values;
            notifyDataSetChanged();
        }
    }
    //</editor-fold>

}
