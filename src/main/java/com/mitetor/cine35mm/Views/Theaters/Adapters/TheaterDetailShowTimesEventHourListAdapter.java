/*
 * Shows the show hours of one event as a list of cells, each with an hour label and a ticket
 * label. Past hours are drawn in grey and upcoming ones in the regular colours. A tap anywhere on
 * a cell passes that hour's model to the registered listener. The event list adapter nests one
 * instance of this adapter inside each of its rows and swaps its list with setItems followed by
 * notifyDataSetChanged.
 */
package com.mitetor.cine35mm.Views.Theaters.Adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeHourModel;
import com.mitetor.cine35mm.R;

import java.util.ArrayList;

public class TheaterDetailShowTimesEventHourListAdapter extends RecyclerView.Adapter<TheaterDetailShowTimesEventHourListAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, and must be non-null because getItemCount and
     * onBindViewHolder read it directly.
     */
    private ArrayList<ShowTimeHourModel> items;
    private AdapterOnClickListener clickListener;

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged afterwards for the
     * rows to refresh.
     */
    public void setItems(ArrayList<ShowTimeHourModel> items) {
        this.items = items;
    }

    public void setAdapterOnClickListener(AdapterOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public TheaterDetailShowTimesEventHourListAdapter(ArrayList<ShowTimeHourModel> items) {
        this.items = items;
    }

    @Override
    public TheaterDetailShowTimesEventHourListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_theater_activity_showtimes_event_hour_list, viewGroup, false);
        return new TheaterDetailShowTimesEventHourListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TheaterDetailShowTimesEventHourListAdapter.ViewHolder viewHolder, int i) {
        final ShowTimeHourModel hour = items.get(i);

        viewHolder.butTicketHourTV.setText(hour.getHour());
        // Both branches set both colours because holders are reused, so a grey left over from a
        // past hour must be overwritten when the holder later shows an upcoming hour.
        if(hour.isPassed()) {
            viewHolder.butTicketHourTV.setBackgroundColor(ContextCompat.getColor(AppController.getInstance(), R.color.ff5d5d5d));
            viewHolder.butTicketTV.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.ff5d5d5d));
        }
        else {
            viewHolder.butTicketHourTV.setBackgroundColor(ContextCompat.getColor(AppController.getInstance(), R.color.app_black));
            viewHolder.butTicketTV.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.colorPrimary));
        }

        // A new listener is set on every bind so that it captures this row's hour, and
        // clickListener is read at tap time, so a listener registered after binding still receives
        // the tap.
        viewHolder.containerLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null) clickListener.onItemClick(hour);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.butTicketTV)
        TextView butTicketTV;
        @InjectView(R.id.butTicketHourTV)
        TextView butTicketHourTV;
        @InjectView(R.id.containerLL)
        LinearLayout containerLL;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }
    }

    /**
     * Receives the tapped hour's model, not its position.
     */
    public interface AdapterOnClickListener {
        void onItemClick(ShowTimeHourModel model);
    }
}
