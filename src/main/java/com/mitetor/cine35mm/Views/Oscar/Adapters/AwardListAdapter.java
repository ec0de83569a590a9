/*
 * Feeds a vertical list whose row 0 is a header showing a fixed title and description, and whose
 * later rows each show one award from items, offset by one. Each award row holds a horizontal
 * nested list built from that award's movies or, failing those, its cast entries. Both levels
 * report clicks through one AdapterOnClickListener: a row tap gives the row's list position to
 * onItemClick, and a tap inside the nested list is turned into a movie id for onMovieClicked. The
 * view type from getItemViewType picks the layout in onCreateViewHolder and the cast in
 * onBindViewHolder, so all three must agree on 0 for the header and 1 for an award.
 */
package com.mitetor.cine35mm.Views.Oscar.Adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Model.Award.AwardModel;
import com.mitetor.cine35mm.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AwardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //===========================================================
    // FIELDS
    //===========================================================
    private int lastAnimatedPosition = -1;

    /**
     * Award data for rows 1 onward; row n shows items.get(n - 1).
     */
    private ArrayList<AwardModel> items;
    /**
     * Text for the header row only, set once in the constructor.
     */
    private String title;
    private String description;

    /**
     * Receives both row taps and nested taps, and may be null, in which case taps are ignored.
     * Award row holders capture it when they are created, while nested taps read this field at tap
     * time.
     */
    private AdapterOnClickListener onClickListener;

    //===========================================================
    // CONSTRUCTORS & INTERFACES
    //===========================================================
    public static interface AdapterOnClickListener {
        /**
         * Receives the adapter position of the tapped award row, which counts the header, so the
         * award's index in items is position minus one.
         */
        void onItemClick(int position);
        /**
         * Receives a movie id taken either from a movie entry or from a cast entry's movie.
         */
        void onMovieClicked(String id);
    }


    //===========================================================
    // GETTER & SETTER
    //===========================================================
    public ArrayList<AwardModel> getItems() {
        return items;
    }

    /**
     * Replaces only the list reference; rows already on screen are not rebound here.
     */
    public void setItems(ArrayList<AwardModel> items) {
        this.items = items;
    }

    /**
     * Award row holders keep the listener they were given at creation, so holders made before this
     * call keep sending row taps to the old one; nested taps use the new one.
     */
    public void setAdapterOnClickListener(AdapterOnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }


    //===========================================================
    // CONSTRUCTORS
    //===========================================================
    public AwardListAdapter(ArrayList<AwardModel> items, String title, String description){
        this.items = items;
        this.title=title;
        this.description=description;
    }


    //===========================================================
    // RECYCLERVIEW.ADAPTER
    //===========================================================
    @Override
    public int getItemViewType(int position){

        // Only position 0 is the header and every other position is an award row. Example: with
        // two awards, positions 0, 1 and 2 give types 0, 1 and 1.
        switch(position){
            case 0:
                return 0;
            default:
                return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // Any type other than 0 inflates the award cell, which matches the two values
        // getItemViewType returns.
        switch(viewType){
            case 0:
                View viewHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_award_list_header, parent, false);
                holder = new ViewHolderHeader(viewHeader);
                break;
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_award_list, parent, false);
                // The current listener is handed over here and kept by the holder for row taps.
                holder = new ViewHolder(view, onClickListener);
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Switches on the holder's own type, which came from getItemViewType, so each cast below
        // matches the holder class created for that type.
        switch (viewHolder.getItemViewType()){

            case 0:

                ViewHolderHeader viewHolderHeader = (ViewHolderHeader)viewHolder;
                viewHolderHeader.activityOscarTitleTV.setText(title);
                viewHolderHeader.activityOscarDescTV.setText(description);

                break;
            case 1:

                ViewHolder viewHolderCommon = (ViewHolder)viewHolder;
                // Shifts by one for the header, so position 1 binds items.get(0).
                final AwardModel item = items.get(position-1);

                viewHolderCommon.cellAwardTitleTV.setText(item.getTitleMain());

                // Each branch sets visibility in both cases because holders are reused; a
                // container hidden for an earlier award would otherwise stay hidden.
                if(!TextUtils.isEmpty(item.getTitle())){
                    viewHolderCommon.cellAwardNonbannerTitleTV.setText(item.getTitle());
                    viewHolderCommon.nonbannerContainerRL.setVisibility(View.VISIBLE);
                } else {
                    viewHolderCommon.nonbannerContainerRL.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(item.getBannerUrl())){
                    viewHolderCommon.bannerContainerRL.setVisibility(View.VISIBLE);
                } else {
                    viewHolderCommon.bannerContainerRL.setVisibility(View.GONE);
                }

                // Movies take precedence, and the cast list is used only when the movie list is
                // null or empty. A new nested adapter is built on every bind and replaces whatever
                // the reused RecyclerView was showing.
                if(item.getMovies()!=null && item.getMovies().size()>0) {

                    final AwardMoviesAdapter movieAdapter = new AwardMoviesAdapter(item.getMovies(), item.isHasWinner());
                    viewHolderCommon.cellAwardRV.setAdapter(movieAdapter);
                    movieAdapter.setAdapterOnClickListener(new AwardMoviesAdapter.AdapterOnClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The inner position indexes the nested adapter's own list, which is
                            // this award's movie list, so it maps straight to that movie's id. The
                            // onClickListener field is read at the moment of the tap.
                            if (onClickListener != null) {
                                onClickListener.onMovieClicked(movieAdapter.getItems().get(position).getId());
                            }
                        }
                    });

                } else if(item.getCasts()!=null && item.getCasts().size()>0) {

                    final AwardCastAdapter castAdapter = new AwardCastAdapter(item.getCasts(), item.isHasWinner());
                    viewHolderCommon.cellAwardRV.setAdapter(castAdapter);
                    castAdapter.setAdapterOnClickListener(new AwardCastAdapter.AdapterOnClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (onClickListener != null) {
                                // For cast entries the reported id is the entry's movie id, not an
                                // id of the cast entry itself.
                                onClickListener.onMovieClicked(castAdapter.getItems().get(position).getMovieId());
                            }
                        }
                    });

                }

                // The banner image is requested even when bannerContainerRL was hidden above. Picasso
                // rejects an empty path, so an empty address loads null, which clears the image.
                Picasso.with(AppController.getInstance()).load(TextUtils.isEmpty(item.getIconUrl()) ? null : item.getIconUrl()).into(viewHolderCommon.cellAwardIconIV);
                Picasso.with(AppController.getInstance()).load(TextUtils.isEmpty(item.getBannerUrl()) ? null : item.getBannerUrl()).into(viewHolderCommon.cellAwardBgIV);

                //Tag
                viewHolderCommon.cellVerticalContainerCV.setTag(position);

                break;
        }
    }


    @Override
    public int getItemCount() {

        // Adds one row for the header; three awards give four rows.
        return items.size() + 1;
    }


    /**
     * This method determines the entry animation
     * @param view
     * @param position
     */
    private void playEntryAnimation(View view, int position) {

        if (position > lastAnimatedPosition) {
            Animation anim = AnimationUtils.loadAnimation(AppController.getInstance(), R.anim.fade_zoom_in);
            view.startAnimation(anim);
            lastAnimatedPosition = position;
        }
    }



    //===========================================================
    // NESTED CLASS
    //===========================================================
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by ButterKnife.inject in the constructor through the generated injector; every id
         * is required in cell_award_list.
         */
        @InjectView(R.id.cellAwardBgIV) ImageView cellAwardBgIV;
        @InjectView(R.id.cellAwardTitleTV) BoldFontTextView cellAwardTitleTV;

        @InjectView(R.id.cellAwardIconIV) ImageView cellAwardIconIV;
        @InjectView(R.id.cellAwardRV) RecyclerView cellAwardRV;

        @InjectView(R.id.bannerContainerRL) RelativeLayout bannerContainerRL;
        @InjectView(R.id.cellAwardNonbannerTitleTV) BoldFontTextView cellAwardNonbannerTitleTV;
        @InjectView(R.id.nonbannerContainerRL) LinearLayout nonbannerContainerRL;
        @InjectView(R.id.cellVerticalContainerCV) LinearLayout cellVerticalContainerCV;


        /**
         * Fields are injected first because the layout manager and the click listener below use
         * them. The horizontal layout manager is set once per holder, and only the nested adapter
         * changes on each bind.
         */
        public ViewHolder(View view, final AdapterOnClickListener listener) {
            super(view);
            ButterKnife.inject(this, view);

            LinearLayoutManager layoutManager=new LinearLayoutManager(AppController.getInstance(), LinearLayoutManager.HORIZONTAL, false);
            cellAwardRV.setLayoutManager(layoutManager);

            cellVerticalContainerCV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The tag is the adapter position stored during bind, so a tap reports the
                        // position last bound to this holder, header included.
                        listener.onItemClick((Integer) v.getTag());
                    }
                }
            });
        }
    }

    public static class ViewHolderHeader extends RecyclerView.ViewHolder {

        @InjectView(R.id.activityOscarTitleTV) BoldFontTextView activityOscarTitleTV;
        @InjectView(R.id.activityOscarDescTV) RegularFontTextView activityOscarDescTV;

        /**
         * Has no click handling; it only exposes the two text views that bind fills.
         */
        public ViewHolderHeader(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
