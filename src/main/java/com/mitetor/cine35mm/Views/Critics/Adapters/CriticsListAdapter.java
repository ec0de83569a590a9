/*
 * Feeds a list of ArticleModel items to a RecyclerView, one card per article showing title, member
 * title, date, rating, body and a poster image loaded with Picasso. onCreateViewHolder inflates
 * the cell layout and hands the current click listener to a new ViewHolder, which binds its views
 * and wires the card's click. onBindViewHolder fills the views and stores the position as the
 * card's tag. The click handler reads that tag back and forwards it as onItemClick(position). The
 * items list is kept by reference, so the caller and the adapter share one list.
 */
package com.mitetor.cine35mm.Views.Critics.Adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.BoldTecnicaFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Model.Article.ArticleModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CriticsListAdapter extends RecyclerView.Adapter<CriticsListAdapter.ViewHolder> {
    private ArrayList<ArticleModel> items;
    /**
     * Starting at -1 means position 0 already counts as a position that has not been animated.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Read only in onCreateViewHolder, so holders created before this is set keep whatever
     * listener, possibly null, existed at their creation.
     */
    private AdapterOnClickListener adapterOnClickListener;

    public CriticsListAdapter(ArrayList<ArticleModel> items) {
        this.items = items;
    }

    public interface AdapterOnClickListener {
        void onItemClick(int position);
    }

    public ArrayList<ArticleModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<ArticleModel> items) {
        this.items = items;
    }

    public void setAdapterOnClickListener(AdapterOnClickListener adapterOnClickListener) {
        this.adapterOnClickListener = adapterOnClickListener;
    }

    @Override
    public CriticsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_fragment_critics_list, parent, false);
        return new CriticsListAdapter.ViewHolder(itemView, adapterOnClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and is below getItemCount, so it always indexes within
        // items.
        ArticleModel article = items.get(position);

        holder.cellFragmentCriticListCriticTitleTV.setText(article.getTitle());
        holder.cellFragmentCriticListMemberTitleTV.setText(article.getMember().getTitle());
        // The article's create date goes through a Utils helper that turns it into day-month-year
        // text for display.
        holder.cellFragmentCriticListDateTV.setText(Utils.getddMMYYYYDateFromWinDate(article.getCreateDate()));
        holder.cellFragmentCriticListScoreTV.setText(article.getRating());
        holder.cellFragmentCriticListBodyTV.setText(article.getBody());

        // Set poster image
        Picasso.with(AppController.getInstance()).load(article.getMovie().getPosterImage().getImage()).placeholder(R.drawable.poster_placeholder).into(holder.cellFragmentCriticListMoviePosterIV);

        // A recycled holder gets the new position written here on every bind, so a click always
        // reports the position the card was last bound to.
        holder.cellVerticalContainerCV.setTag(position);
    }

    @Override
    public int getItemCount() {
        // items must be non-null; the constructor and setItems store whatever reference they are
        // given.
        return items.size();
    }

    /**
     * Animates only positions beyond the highest one animated so far. For example, with
     * lastAnimatedPosition 4, position 3 does nothing, while position 5 plays fade_zoom_in and
     * raises the mark to 5.
     */
    private void runEntranceAnimation(View view, int position) {
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(AppController.getInstance(), R.anim.fade_zoom_in);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    /**
     * Holds the card's views, which inject fills by resource id, and owns the card's click wiring.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Injects
        @InjectView(R.id.cellFragmentCriticListCriticTitleTV)
        BoldFontTextView cellFragmentCriticListCriticTitleTV;
        @InjectView(R.id.cellFragmentCriticListMemberTitleTV)
        BoldFontTextView cellFragmentCriticListMemberTitleTV;
        @InjectView(R.id.cellFragmentCriticListDateTV)
        RegularFontTextView cellFragmentCriticListDateTV;
        @InjectView(R.id.cellFragmentCriticListScoreTV)
        BoldTecnicaFontTextView cellFragmentCriticListScoreTV;
        @InjectView(R.id.cellFragmentCriticListBodyTV)
        RegularFontTextView cellFragmentCriticListBodyTV;
        @InjectView(R.id.cellFragmentCriticListMoviePosterIV)
        ImageView cellFragmentCriticListMoviePosterIV;
        @InjectView(R.id.cellVerticalContainerCV)
        CardView cellVerticalContainerCV;

        /**
         * The listener is captured once, when the holder is built; a null listener makes clicks do
         * nothing.
         */
        public ViewHolder(View view, final AdapterOnClickListener adapterOnClickListener) {
            super(view);
            // Must run before the click listener is set, because it is what fills
            // cellVerticalContainerCV.
            ButterKnife.inject(this, view);

            cellVerticalContainerCV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adapterOnClickListener != null) {
                        // The cast unboxes the Integer stored by setTag(position) in
                        // onBindViewHolder.
                        adapterOnClickListener.onItemClick((Integer) view.getTag());
                    }
                }
            });
        }
    }
}
