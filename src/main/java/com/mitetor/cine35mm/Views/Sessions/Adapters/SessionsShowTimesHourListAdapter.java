/*
 * Shows a list of show-time strings, one per cell, each inflated from the event-hour layout and
 * written into its hourTV. The session detail adapter nests it inside each card's five-column
 * grid.
 */
package com.mitetor.cine35mm.Views.Sessions.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.R;

import java.util.ArrayList;

public class SessionsShowTimesHourListAdapter extends RecyclerView.Adapter<SessionsShowTimesHourListAdapter.ViewHolder> {

    private ArrayList<String> items;

    /**
     * Only replaces the list reference, so the caller must call notifyDataSetChanged afterwards,
     * as SessionDetailShowTimesAdapter does when it rebinds a recycled card.
     */
    public void setItems(ArrayList<String> pItems){
        items = pItems;
    }

    public SessionsShowTimesHourListAdapter(ArrayList<String> pItems) {
        items = pItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_sessions_cell_event_hour_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes straight into items, and getItemCount counts the same list.
        holder.hourTV.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.hourTV)
        TextView hourTV;

        private SessionsShowTimesHourListAdapter hourListAdapter;

        public ViewHolder(View v) {
            super(v);

            ButterKnife.inject(ViewHolder.this, v);
        }
    }

}
