/*
 * Lists theaters with their title, address, an optional distance and a row of technology tags, and
 * filters them by text. The adapter keeps the full list in items and the displayed list in
 * filteredItems, which start as the same list. TheatersFilter builds a new filteredItems from
 * items and then refreshes the view. Rows are bound from filteredItems. Each card is tagged with
 * its bound position, and a tap reports that position through the listener that was passed to the
 * holder when it was created.
 */
package com.mitetor.cine35mm.Views.Theaters.Adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.mitetor.cine35mm.Model.ShowTimes.PlaceModel;
import com.mitetor.cine35mm.Model.ShowTimes.PlaceTechModel;
import com.mitetor.cine35mm.R;

import java.util.ArrayList;

public class TheatersAdapter extends RecyclerView.Adapter<TheatersAdapter.ViewHolder> implements Filterable {

    private TheatersFilter filter;
    private ArrayList<PlaceModel> items;
    /**
     * Backs getItemCount and onBindViewHolder; it is either items itself or a list built by the
     * filter from items.
     */
    private ArrayList<PlaceModel> filteredItems;
    private AdapterOnClickListener clickListener;
    private int position = -1;
    /**
     * Read only when a holder is created, to set the distance container's initial visibility.
     */
    private boolean showDistance = false;

    public TheatersAdapter(ArrayList<PlaceModel> items, boolean showDistance) {
        this.items = items;
        this.showDistance = showDistance;
        this.filteredItems = items;
    }

    /**
     * Resets any active filter by pointing both lists at the new one; it does not notify, so the
     * caller must refresh.
     */
    public void setItems(ArrayList<PlaceModel> items) {
        this.items = items;
        this.filteredItems = items;
    }

    public ArrayList<PlaceModel> getItems() {
        return items;
    }
    public ArrayList<PlaceModel> getFilteredItems() {
        return filteredItems;
    }

    public void setAdapterOnClickListener(AdapterOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public TheatersAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_thaters_fragment, viewGroup, false);
        // The listener is handed to the holder at creation, so holders created before
        // setAdapterOnClickListener keep the earlier value, which may be null.
        ViewHolder holder = new TheatersAdapter.ViewHolder(v, clickListener);
        // onBindViewHolder sets this visibility again from the model's distance, so after binding
        // the container is shown exactly when the distance text is non-empty.
        if (showDistance) holder.cellTheatersDistanceLL.setVisibility(View.VISIBLE);
        else holder.cellTheatersDistanceLL.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(TheatersAdapter.ViewHolder viewHolder, int i) {
        // Positions index the filtered list, so the same position can mean a different theater
        // before and after filtering.
        final PlaceModel model = filteredItems.get(i);

        viewHolder.cellTheatersTitleTV.setText(model.getTitle());
        viewHolder.cellTheatersAddressTV.setText(model.getAddress());
        if (!TextUtils.isEmpty(model.getDistance())) {
            viewHolder.cellTheatersDistanceTV.setText(model.getDistance());
            viewHolder.cellTheatersDistanceLL.setVisibility(View.VISIBLE);
        }
        else viewHolder.cellTheatersDistanceLL.setVisibility(View.GONE);

        // Tags are gathered in a fixed order: event types, then dimension types, then sound system
        // types. A theater with 1, 2 and 0 entries of each gets 3 tags in that order.
        ArrayList<PlaceTechModel> technologies = new ArrayList();
        if(model.getEventTypes() != null && model.getEventTypes().size() > 0) technologies.addAll(model.getEventTypes());
        if(model.getDimensionTypes() != null && model.getDimensionTypes().size() > 0) technologies.addAll(model.getDimensionTypes());
        if(model.getSoundSystemTypes() != null && model.getSoundSystemTypes().size() > 0) technologies.addAll(model.getSoundSystemTypes());

        if (technologies.size() > 0) {
            // Clearing first is needed because holders are reused and would otherwise keep the
            // tags of the theater they showed before.
            viewHolder.cellTheatersTechsLL.removeAllViews();

            // getDimension returns pixels as a float, and the cast truncates it to whole pixels.
            int padding = (int) AppController.getInstance().getResources().getDimension(R.dimen.textview_padding);
            int paddingLeft = (int) AppController.getInstance().getResources().getDimension(R.dimen.textview_paddingLeft);
            for (PlaceTechModel technology : technologies) {
                RegularFontTextView textView = new RegularFontTextView(AppController.getInstance());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.white));
                textView.setBackgroundColor(ContextCompat.getColor(AppController.getInstance(), R.color.colorPrimary));
                textView.setPadding(paddingLeft, padding, paddingLeft, padding);
                textView.setText(technology.getTitle());
                viewHolder.cellTheatersTechsLL.addView(textView);
                // The layout params are read only after addView, because the container assigns its
                // LinearLayout params when the child is added; reading them before would not give
                // a LinearLayout.LayoutParams to cast. The right margin of 10 is in raw pixels.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.setMargins(0, 0, 10, 0);
                textView.setLayoutParams(layoutParams);
            }

            viewHolder.cellTheatersTechsLL.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.cellTheatersTechsLL.removeAllViews();
            viewHolder.cellTheatersTechsLL.setVisibility(View.GONE);
        }

        // The tag is the index into filteredItems at bind time. A listener must therefore look the
        // theater up in getFilteredItems, not getItems, once a filter is active.
        viewHolder.cellVerticalContainerCV.setTag(i);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.cellTheatersTitleTV)
        TextView cellTheatersTitleTV;
        @InjectView(R.id.cellTheatersAddressTV)
        TextView cellTheatersAddressTV;
        @InjectView(R.id.cellTheatersDistanceTV)
        RegularFontTextView cellTheatersDistanceTV;
        @InjectView(R.id.cellTheatersTechsLL)
        LinearLayout cellTheatersTechsLL;
        @InjectView(R.id.cellVerticalContainerCV)
        CardView cellVerticalContainerCV;
        @InjectView(R.id.cellTheatersDistanceLL)
        LinearLayout cellTheatersDistanceLL;

        public ViewHolder(View v, final AdapterOnClickListener clickListener) {
            super(v);
            ButterKnife.inject(this, v);
            cellVerticalContainerCV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag set in onBindViewHolder is read back as an Integer, so the tap
                    // reports the bound position.
                    if (clickListener != null) clickListener.onItemClick((Integer) v.getTag());
                }
            });
        }
    }

    @Override
    public Filter getFilter() {
        // A single filter is created lazily and reused on later calls.
        if (filter == null) {
            filter = new TheatersFilter();
        }
        return filter;
    }

    class TheatersFilter extends Filter {
        private TheatersFilter() {}

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {

            Filter.FilterResults results = new Filter.FilterResults();

            // A null or empty constraint yields items itself, which restores the unfiltered list.
            if (constraint != null && constraint.length() > 0) {

                ArrayList<PlaceModel> filteredCards = new ArrayList<>();

                for (PlaceModel card : TheatersAdapter.this.items) {
                    // The match is a case-insensitive substring test on title or address. For
                    // example, constraint "Mall" matches a theater whose address contains "mall"
                    // even if its title does not.
                    if (card.getTitle().toLowerCase().contains(constraint.toString().toLowerCase()) ||
                            card.getAddress().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredCards.add(card);
                    }
                }
                // Per the Filter contract, performFiltering runs off the main thread, so it only
                // reads items and builds a new list without touching the adapter's views.
                results.count = filteredCards.size();
                results.values = filteredCards;
            } else {
                results.count = TheatersAdapter.this.items.size();
                results.values = TheatersAdapter.this.items;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Per the Filter contract, this runs on the main thread, where it swaps the displayed
            // list and redraws every row.
            TheatersAdapter.this.filteredItems = (ArrayList<PlaceModel>) results.values;
            TheatersAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Receives the tapped row's position in the filtered list.
     */
    public interface AdapterOnClickListener {
        void onItemClick(int i);
    }
}
