/*
 * Feeds a RecyclerView with critic articles, one card per ArticleModel. onCreateViewHolder
 * inflates the cell layout and builds a ViewHolder whose fields the injector fills.
 * onBindViewHolder copies one article's title, member title, formatted date, rating, body and
 * poster into those views, tags the card with its position and may play an entry animation. A tap
 * on the card reads that tag and passes the position to the AdapterOnClickListener captured when
 * the holder was created.
 */
package com.mitetor.cine35mm.Views.Profile.Adapters;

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

public class ProfileCriticsListAdapter extends RecyclerView.Adapter<ProfileCriticsListAdapter.ViewHolder> {

    /**
     * Highest position that has played the entry animation. It starts at -1, so position 0
     * animates on its first bind.
     */
    private int lastAnimatedPosition = -1;
    private AdapterOnClickListener adapterOnClickListener;
    private ArrayList<ArticleModel> items;

    public static class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View itemView, final AdapterOnClickListener adapterOnClickListener) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // The listener passed in is kept for the life of this holder, so a later
            // setAdapterOnClickListener call does not reach holders that already exist. Set it
            // before the RecyclerView first creates cells.
            this.cellVerticalContainerCV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterOnClickListener != null) {
                        // The position comes from the tag set in onBindViewHolder, so it is the
                        // position this card had at its last bind.
                        adapterOnClickListener.onItemClick((Integer) v.getTag());
                    }
                }
            });
        }
    }

    public ProfileCriticsListAdapter(ArrayList<ArticleModel> items) {
        this.items = items;
    }

    public ArrayList<ArticleModel> getItems() {
        return this.items;
    }

    /**
     * Replacing the list leaves lastAnimatedPosition as it was and sends no change notification.
     * The caller has to notify the adapter for the new list to show.
     */
    public void setItems(ArrayList<ArticleModel> items) {
        this.items = items;
    }

    public void setAdapterOnClickListener(AdapterOnClickListener adapterOnClickListener) {
        this.adapterOnClickListener = adapterOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_fragment_critics_list, parent, false);
        ViewHolder vh = new ViewHolder(v, adapterOnClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each article needs a non-null member, and a movie with a non-null poster image, because
        // these are dereferenced without checks. Picasso shows the placeholder until the poster
        // arrives.
        ArticleModel article = items.get(position);
        holder.cellFragmentCriticListCriticTitleTV.setText(article.getTitle());
        holder.cellFragmentCriticListMemberTitleTV.setText(article.getMember().getTitle());
        holder.cellFragmentCriticListDateTV.setText(Utils.getddMMYYYYDateFromWinDate(article.getCreateDate()));
        holder.cellFragmentCriticListScoreTV.setText(article.getRating());
        holder.cellFragmentCriticListBodyTV.setText(article.getBody());
        Picasso.with(AppController.getInstance()).load(article.getMovie().getPosterImage().getImage()).placeholder(R.drawable.poster_placeholder).into(holder.cellFragmentCriticListMoviePosterIV);

        // Views Tags
        holder.cellVerticalContainerCV.setTag(position);

        startItemAnimation(holder.cellVerticalContainerCV, position);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null items list; an empty list yields no cells.
        return items.size();
    }

    /**
     * Animates a cell only when its position is above every position animated before. Example:
     * binding 0 to 5 while scrolling down animates each one. Scrolling back to 2 gives 2 > 5
     * false, so no animation. Binding 6 animates and moves the mark to 6.
     */
    private void startItemAnimation(View itemView, int position){
        if(position > lastAnimatedPosition){
            Animation animation = AnimationUtils.loadAnimation(AppController.getInstance(), R.anim.fade_zoom_in);
            itemView.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    public interface AdapterOnClickListener {
        void onItemClick(int position);
    }
}
