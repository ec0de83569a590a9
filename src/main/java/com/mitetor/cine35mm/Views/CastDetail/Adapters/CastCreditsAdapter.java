/*
 * Shows cast credits in a RecyclerView, one cell_cast row per credit with movie title, role, year
 * and a poster that Picasso loads. The list is kept by reference and read on every bind and count.
 * Each row's container carries its adapter position as a tag, and a tap hands that tag to the
 * listener the holder received when it was created. Rows fade and zoom in only when bound at a
 * position higher than any animated before.
 */
package com.mitetor.cine35mm.Views.CastDetail.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Model.Cast.CastCreditModel;
import com.mitetor.cine35mm.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CastCreditsAdapter extends RecyclerView.Adapter<CastCreditsAdapter.ViewHolder> {

    private ArrayList<CastCreditModel> items;
    private AdapterOnClickListener adapterOnClickListener;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on the first bind.
     */
    private int lastAnimatedPosition = -1;

    public CastCreditsAdapter(ArrayList<CastCreditModel> credits) {
        setItems(credits);
    }

    public ArrayList<CastCreditModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<CastCreditModel> items) {
        this.items = items;
    }

    /**
     * Holders capture the listener when they are created, so call this before the RecyclerView
     * creates holders; rows created earlier keep the listener they were given.
     */
    public void setAdapterOnClickListener(AdapterOnClickListener adapterOnClickListener) {
        this.adapterOnClickListener = adapterOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_cast, parent, false);
        return new ViewHolder(v, adapterOnClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // animate view
        startItemAnimation(holder.cellCastContainerRL, position);

        // bind data
        CastCreditModel item = getItems().get(position);
        holder.cellCastTitleTV.setText(item.getMovieTitle());
        holder.cellCastSubtitleTV.setText(item.getRole());
        holder.cellCastYearTV.setText(item.getMovieYear());
        Picasso.with(AppController.getInstance())
                .load(item.getMovieSmallImageUrl())
                .placeholder(R.drawable.poster_placeholder)
                .into(holder.cellCastImageIV);
        // set tag
        holder.cellCastContainerRL.setTag(position);
    }

    @Override
    public int getItemCount() {
        // setItems must have received a non-null list before the RecyclerView asks for the count,
        // or this throws.
        return getItems().size();
    }

    private void startItemAnimation(View view, int position) {
        // Example: the first screen binds positions 0 to 5, each of them animates, and
        // lastAnimatedPosition ends at 5. Scrolling back to 2 fails the test and skips the
        // animation, and scrolling on to 6 plays it.
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(AppController.getInstance(), R.anim.fade_zoom_in);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.cellCastImageIV)
        ImageView cellCastImageIV;
        @InjectView(R.id.cellCastTitleTV)
        TextView cellCastTitleTV;
        @InjectView(R.id.cellCastSubtitleTV)
        TextView cellCastSubtitleTV;
        @InjectView(R.id.cellCastYearTV)
        TextView cellCastYearTV;
        @InjectView(R.id.cellCastContainerRL)
        RelativeLayout cellCastContainerRL;

        public ViewHolder(View view, final AdapterOnClickListener listener) {
            super(view);
            ButterKnife.inject(this, view);
            cellCastContainerRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the position stored by the last onBindViewHolder, boxed as an
                    // Integer; with no listener the tap is ignored.
                    if (listener != null)
                        listener.onItemClick((Integer)v.getTag());
                }
            });
        }

    }

    public interface AdapterOnClickListener {
        void onItemClick(int position);
    }

}
