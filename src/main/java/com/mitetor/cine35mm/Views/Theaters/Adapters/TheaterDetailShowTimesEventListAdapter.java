/*
 * Lists the events of a theater, one row per event. Each row has a header of optional dimension,
 * event type and language labels and a nested four-column grid of show hours. Each row owns one
 * hour adapter, which is created on the row's first bind with hours and later refilled as holders
 * are reused. A tap on an hour is relayed from the nested adapter's listener to this adapter's
 * listener as onBuyTicketClick. Events with no hours hide both the header and the grid.
 */
package com.mitetor.cine35mm.Views.Theaters.Adapters;

import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.CustomTypefaceSpan;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeEventModel;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeHourModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Views.Sessions.Adapters.GridSpacingItemDecoration;

import java.util.ArrayList;

public class TheaterDetailShowTimesEventListAdapter extends RecyclerView.Adapter<TheaterDetailShowTimesEventListAdapter.ViewHolder> {

    /**
     * Holds the caller's list as given; setItems replaces it without notifying, so the caller must
     * trigger the refresh.
     */
    private ArrayList<ShowTimeEventModel> items;
    private Typeface typeface;
    private AdapterOnClickListener clickListener;

    public void setItems(ArrayList<ShowTimeEventModel> items) {
        this.items = items;
    }

    public void setAdapterOnClickListener(AdapterOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public TheaterDetailShowTimesEventListAdapter(ArrayList<ShowTimeEventModel> items) {
        this.items = items;
        // The font is loaded once per adapter from the application's assets rather than once per
        // bind.
        typeface = Typeface.createFromAsset(AppController.getInstance().getAssets(), "fonts/AzoSans-Bold.otf");
    }

    @Override
    public TheaterDetailShowTimesEventListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_theater_activity_showtimes_event_list, viewGroup, false);
        return new TheaterDetailShowTimesEventListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TheaterDetailShowTimesEventListAdapter.ViewHolder viewHolder, int i) {
        final ShowTimeEventModel model = items.get(i);

        // A null or empty hour list hides the whole row content (see the else branch), so the
        // label and nested adapter updates below run only for events that have hours.
        if (model.getHours() != null && model.getHours().size() > 0) {

            // Each label is hidden when its text is null or empty, and it is set visible again
            // otherwise, because a reused holder may still carry the visibility and text of the
            // event it showed before.
            if (TextUtils.isEmpty(model.getDimensionType())) viewHolder.butTicketContainerHeader1DimensionTV.setVisibility(View.GONE);
            else {
                viewHolder.butTicketContainerHeader1DimensionTV.setText(model.getDimensionType());
                viewHolder.butTicketContainerHeader1DimensionTV.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(model.getEventType())) viewHolder.butTicketContainerHeader1EventTypeTV.setVisibility(View.GONE);
            else {
                viewHolder.butTicketContainerHeader1EventTypeTV.setText(model.getEventType());
                viewHolder.butTicketContainerHeader1EventTypeTV.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(model.getLanguage())) viewHolder.butTicketContainerHeader1LanguageTV.setVisibility(View.GONE);
            else {
                viewHolder.butTicketContainerHeader1LanguageTV.setText(model.getLanguage());
                viewHolder.butTicketContainerHeader1LanguageTV.setVisibility(View.VISIBLE);
            }

            // The nested adapter is created only once per holder. Later binds reuse it with the
            // new event's hours, so its click relay is also set up only once and reads
            // clickListener at tap time.
            if(viewHolder.hourAdapter == null) {
                viewHolder.hourAdapter = new TheaterDetailShowTimesEventHourListAdapter(model.getHours());
                viewHolder.hourAdapter.setAdapterOnClickListener(new TheaterDetailShowTimesEventHourListAdapter.AdapterOnClickListener() {
                    @Override
                    public void onItemClick(ShowTimeHourModel hour) {
                        // Forwards the tapped hour; nothing happens when no listener has been
                        // registered yet.
                        if (clickListener != null) clickListener.onBuyTicketClick(hour);
                    }
                });
                viewHolder.hourListRC.setAdapter(viewHolder.hourAdapter);
            }
            else {
                viewHolder.hourAdapter.setItems(model.getHours());
                viewHolder.hourAdapter.notifyDataSetChanged();
            }

            // Visibility is restored here because an earlier bind of this holder to an event
            // without hours may have hidden both views.
            viewHolder.hourListRC.setVisibility(View.VISIBLE);
            viewHolder.butTicketContainerHeader1.setVisibility(View.VISIBLE);

        }
        else {
            viewHolder.hourListRC.setVisibility(View.GONE);
            viewHolder.butTicketContainerHeader1.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Makes fullString bold over its first label.length() characters using the loaded typeface.
     * For example, label "Lang:" and fullString "Lang: EN" bold the first 5 characters. A label
     * longer than fullString would give an out-of-range span.
     */
    private Spannable createTypefaceSpannable(String label, String fullString) {
        Spannable spanString = new SpannableString(fullString);
        spanString.setSpan(new CustomTypefaceSpan("", typeface), 0, label.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.butTicketContainerHeader1LanguageTV)
        RegularFontTextView butTicketContainerHeader1LanguageTV;
        @InjectView(R.id.butTicketContainerHeader1EventTypeTV)
        RegularFontTextView butTicketContainerHeader1EventTypeTV;
        @InjectView(R.id.butTicketContainerHeader1DimensionTV)
        RegularFontTextView butTicketContainerHeader1DimensionTV;
        @InjectView(R.id.butTicketContainerHeader1)
        LinearLayout butTicketContainerHeader1;
        @InjectView(R.id.hourListRC)
        RecyclerView hourListRC;

        /**
         * Stays null until the first bind whose event has hours, and then lives as long as the
         * holder.
         */
        private TheaterDetailShowTimesEventHourListAdapter hourAdapter;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);

            // The grid layout and its spacing decoration are set up in the constructor because
            // addItemDecoration adds a decoration on every call, so doing it in onBindViewHolder
            // would stack spacing on each rebind.
            GridLayoutManager mLayoutManager = new GridLayoutManager(AppController.getInstance(), 4);
            mLayoutManager.setAutoMeasureEnabled(true);
            hourListRC.setLayoutManager(mLayoutManager);
            hourListRC.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        }
    }

    /**
     * Receives the hour chosen in any row's nested list.
     */
    public interface AdapterOnClickListener {
        void onBuyTicketClick(ShowTimeHourModel model);
    }

}
