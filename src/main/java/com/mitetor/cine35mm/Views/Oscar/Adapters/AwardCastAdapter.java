/*
 * Fills a RecyclerView with one cast cell per AwardCastModel. onCreateViewHolder inflates the cell
 * and passes the current click listener to a new ViewHolder, which binds its views through
 * ButterKnife; onBindViewHolder then fills the title, movie title, photo and winner badge for a
 * position. Each bind stores the position as the container's tag, and the holder's click handler
 * reads that tag back to report which row was tapped. The list is kept by reference, so setItems
 * or outside changes show only after the adapter is notified.
 */
package com.mitetor.cine35mm.Views.Oscar.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Model.Award.AwardCastModel;
import com.mitetor.cine35mm.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AwardCastAdapter extends RecyclerView.Adapter<AwardCastAdapter.ViewHolder> {
    private ArrayList<AwardCastModel> items;
    private int lastAnimatedPosition = -1;
    /**
     * When true, the row at position 0 shows the winner badge; no other row ever does.
     */
    private boolean showWinner = false;
    private AdapterOnClickListener adapterOnClickListener;

    /**
     * Each ViewHolder captures the listener when it is created, so a listener set after holders
     * exist never reaches them; set it before the RecyclerView creates rows.
     */
    public void setAdapterOnClickListener(AdapterOnClickListener listener) {
        this.adapterOnClickListener = listener;
    }

    public AwardCastAdapter(ArrayList<AwardCastModel> items, boolean showWinner) {
        this.items = items;
        this.showWinner = showWinner;
    }

    public ArrayList<AwardCastModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<AwardCastModel> items) {
        this.items = items;
    }

    @Override
    public AwardCastAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_cast_award, viewGroup, false);
        return new ViewHolder(v, adapterOnClickListener);
    }

    @Override
    public void onBindViewHolder(AwardCastAdapter.ViewHolder viewHolder, int position) {
        AwardCastModel model = items.get(position);

        viewHolder.cellCastTitleTV.setText(model.getCastTitle());
        viewHolder.cellCastSubtitleTV.setText(model.getMovieTitle());

        // Visibility is set on both branches because holders are recycled: a holder that showed
        // row 0 would otherwise keep the badge when rebound to row 5.
        if (showWinner && position == 0) {
            viewHolder.cellMovieWinnerLL.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cellMovieWinnerLL.setVisibility(View.GONE);
        }
        Picasso.with(AppController.getInstance()).load(model.getImageUrl()).placeholder(R.drawable.poster_placeholder).into(viewHolder.cellCastImageIV);
        // Rewritten on every bind so the click handler reports the row this holder shows now, not
        // the one it was created for.
        viewHolder.cellCastContainerRL.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    private void runEntryAnimation(View viewToAnimate, int position) {
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(AppController.getInstance(), R.anim.fade_zoom_in);
            viewToAnimate.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    public interface AdapterOnClickListener {
        void onItemClick(int position);
    }

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.cellCastImageIV)
        ImageView cellCastImageIV;
        @InjectView(R.id.cellCastSubtitleTV)
        TextView cellCastSubtitleTV;
        @InjectView(R.id.cellCastTitleTV)
        TextView cellCastTitleTV;
        @InjectView(R.id.cellMovieWinnerLL)
        LinearLayout cellMovieWinnerLL;
        @InjectView(R.id.cellCastContainerRL)
        RelativeLayout cellCastContainerRL;

        public ViewHolder(View itemLayoutView, final AdapterOnClickListener adapterOnClickListener) {
            super(itemLayoutView);
            ButterKnife.inject(this, itemLayoutView);
            cellCastContainerRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterOnClickListener != null) {
                        adapterOnClickListener.onItemClick((Integer) v.getTag());
                    }
                }
            });

        }
    }

}
