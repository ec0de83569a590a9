/*
 * Feeds a RecyclerView list of theaters (PlaceModel) and lets it be filtered by text. The full
 * list is kept in items, while the rows shown come from filteredItems. Both point to the same list
 * until PlaceFilter publishes a narrowed list in its place. onBindViewHolder fills each row from
 * filteredItems and shows or hides the distance, phone, location, web and technology views
 * depending on which data exists. Taps go to AdapterOnClickListener with an index into
 * filteredItems.
 */
package com.mitetor.cine35mm.Views.Theaters.Adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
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

public class TheatersOnMapAdapter extends RecyclerView.Adapter<TheatersOnMapAdapter.ViewHolder> implements Filterable {

    /**
     * The unfiltered source that PlaceFilter always searches. It is replaced only through the
     * constructor or setItems.
     */
    private ArrayList<PlaceModel> items;
    /**
     * The list that is displayed and indexed by position. It is the same object as items until a
     * filter result is published.
     */
    private ArrayList<PlaceModel> filteredItems;
    private PlaceFilter filter;
    private int selectedPosition = -1;
    private AdapterOnClickListener clickListener;

    public TheatersOnMapAdapter(ArrayList<PlaceModel> items) {
        this.items = items;
        this.filteredItems = items;
    }

    /**
     * Setting a new list also throws away any published filter result. This method does not notify
     * observers, so the caller must trigger a refresh.
     */
    public void setItems(ArrayList<PlaceModel> items) {
        this.items = items;
        this.filteredItems = items;
    }

    public ArrayList<PlaceModel> getItems() {
        return items;
    }

    /**
     * Callback positions refer to this list, not to getItems, once a filter has been applied.
     */
    public ArrayList<PlaceModel> getFilteredItems() {
        return filteredItems;
    }

    public void setAdapterOnClickListener(AdapterOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public TheatersOnMapAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_thaters_for_map, viewGroup, false);
        // The listener is handed over when the holder is created, so its row-tap handler keeps
        // whichever listener was set at that moment.
        return new TheatersOnMapAdapter.ViewHolder(v, clickListener);
    }

    @Override
    public void onBindViewHolder(TheatersOnMapAdapter.ViewHolder viewHolder, final int position) {

        final PlaceModel model = filteredItems.get(position);

        viewHolder.cellTheatersTitleTV.setText(model.getTitle());
        viewHolder.cellTheatersAddressTV.setText(model.getAddress());
        viewHolder.cellTheatersPhoneTV.setText(model.getPhone());

        // TextUtils.isEmpty treats null as empty. A missing distance therefore collapses the whole
        // distance row with GONE.
        if (!TextUtils.isEmpty(model.getDistance())) {
            viewHolder.cellTheatersDistanceTV.setText(model.getDistance());
            viewHolder.cellTheatersDistanceLL.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cellTheatersDistanceLL.setVisibility(View.GONE);
        }

        // INVISIBLE, not GONE, keeps the icon's space, so the other icons stay in place across
        // rows.
        if (TextUtils.isEmpty(model.getPhone())) {
            viewHolder.cellTheatersPhoneIV.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.cellTheatersPhoneIV.setVisibility(View.VISIBLE);
        }

        // A latitude of exactly 0 counts as having no location and hides the map icon.
        if (model.getLatitude() == 0) {
            viewHolder.cellTheatersLocationIV.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.cellTheatersLocationIV.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(model.getWebSite())) {
            viewHolder.cellTheatersWebIV.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.cellTheatersWebIV.setVisibility(View.VISIBLE);
        }

        // Chips are collected in the order event, dimension, sound system. For example, 1 event
        // type plus 2 dimension types produce 3 chips in that order.
        ArrayList<PlaceTechModel> techs = new ArrayList<>();
        if (model.getEventTypes() != null && model.getEventTypes().size() > 0) {
            techs.addAll(model.getEventTypes());
        }
        if (model.getDimensionTypes() != null && model.getDimensionTypes().size() > 0) {
            techs.addAll(model.getDimensionTypes());
        }
        if (model.getSoundSystemTypes() != null && model.getSoundSystemTypes().size() > 0) {
            techs.addAll(model.getSoundSystemTypes());
        }

        if (techs.size() > 0) {
            // Recycled holders still contain the chips from their last bind. Without clearing
            // them, chips would pile up.
            viewHolder.cellTheatersTechsLL.removeAllViews();
            // getDimension gives a pixel value as a float, and the cast drops the fraction.
            int padding = (int) AppController.getInstance().getResources().getDimension(R.dimen.textview_padding);
            int paddingLeft = (int) AppController.getInstance().getResources().getDimension(R.dimen.textview_paddingLeft);
            for (PlaceTechModel tech : techs) {

                RegularFontTextView tv = new RegularFontTextView(AppController.getInstance());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.white));
                tv.setBackgroundColor(ContextCompat.getColor(AppController.getInstance(), R.color.colorPrimary));
                tv.setPadding(paddingLeft, padding, paddingLeft, padding);
                tv.setText(tech.getTitle());

                // The layout params are read only after addView, because addView gives the view
                // its LinearLayout params and the new view has none before that. The right margin
                // of 10 is in raw pixels.
                viewHolder.cellTheatersTechsLL.addView(tv);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)tv.getLayoutParams();
                params.setMargins(0, 0, 10, 0);
                tv.setLayoutParams(params);
            }
            viewHolder.cellTheatersTechsLL.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cellTheatersTechsLL.removeAllViews();
            viewHolder.cellTheatersTechsLL.setVisibility(View.GONE);
        }

        // The position is captured at bind time, while clickListener is read at tap time. A
        // listener set after binding still gets phone, location and web taps.
        viewHolder.cellTheatersPhoneIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onPhoneClicked(position);
            }
        });

        viewHolder.cellTheatersLocationIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onLocationClicked(position);
            }
        });

        viewHolder.cellTheatersWebIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onWebSiteClicked(position);
            }
        });

        // The row-tap handler in ViewHolder reads this tag to learn which position was tapped.
        viewHolder.cellVerticalContainerCV.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so it shrinks while a filter is active.
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        // Created lazily on first request and then reused for every later call.
        if (filter == null) {
            filter = new PlaceFilter();
        }
        return filter;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.cellVerticalContainerCV)
        LinearLayout cellVerticalContainerCV;
        @InjectView((R.id.cellTheatersTitleTV))
        TextView cellTheatersTitleTV;
        @InjectView((R.id.cellTheatersPhoneTV))
        TextView cellTheatersPhoneTV;
        @InjectView((R.id.cellTheatersAddressTV))
        TextView cellTheatersAddressTV;
        @InjectView((R.id.cellTheatersDistanceTV))
        RegularFontTextView cellTheatersDistanceTV;
        @InjectView((R.id.cellTheatersPhoneIV))
        ImageView cellTheatersPhoneIV;
        @InjectView((R.id.cellTheatersLocationIV))
        ImageView cellTheatersLocationIV;
        @InjectView((R.id.cellTheatersWebIV))
        ImageView cellTheatersWebIV;
        @InjectView((R.id.cellTheatersDistanceLL))
        LinearLayout cellTheatersDistanceLL;
        @InjectView((R.id.cellTheatersTechsLL))
        LinearLayout cellTheatersTechsLL;

        public ViewHolder(View v, final AdapterOnClickListener clickListener) {
            super(v);

            // This must run before the listener is attached, because cellVerticalContainerCV stays
            // null until injection.
            ButterKnife.inject(this, v);

            cellVerticalContainerCV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unboxes the Integer that onBindViewHolder stored as the tag.
                    if (clickListener != null)
                        clickListener.onItemClick((int) v.getTag());
                }
            });
        }
    }

    /**
     * Every position passed here is an index into getFilteredItems.
     */
    public interface AdapterOnClickListener {
        public void onItemClick(int position);
        public void onPhoneClicked(int position);
        public void onLocationClicked(int position);
        public void onWebSiteClicked(int position);
    }

    /** Filters places by title or address. */
    class PlaceFilter extends Filter {
        /**
         * A private constructor, so instances come only through getFilter.
         */
        private PlaceFilter() {}

        /**
         * Runs on Filter's background thread and reads items without copying it. The match is
         * case-insensitive and on substrings: "park" matches the title "Central Park Cinema". A
         * null or empty constraint returns the items list itself, not a copy.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<PlaceModel> filterList = new ArrayList<>();
                for (PlaceModel model : items) {
                    // toLowerCase uses the default locale on both the fields and the constraint.
                    final String title = model.getTitle().toLowerCase();
                    final String address = model.getAddress().toLowerCase();
                    if (title.contains(constraint.toString().toLowerCase()) || address.contains(constraint.toString().toLowerCase())) {
                        filterList.add(model);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. Replacing the list and then notifying makes every row rebind
            // against the new positions.
            filteredItems = (ArrayList<PlaceModel>) results.values;
            notifyDataSetChanged();
        }
    }
}
