package com.mitetor.cine35mm.Views.Notification;

import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.CustomTypefaceSpan;
import com.mitetor.cine35mm.Model.Notification.NotificationModel;
import com.mitetor.cine35mm.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows notifications as cards. A tap reports the position bound to that card through
 * AdapterOnClickListener.
 */
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    //region :: Variables
    private ArrayList<NotificationModel> items;
    /**
     * Loaded once per adapter from the app assets and shared by every bold span this adapter
     * creates.
     */
    private Typeface boldTypeface;
    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate the first time.
     */
    private int lastAnimatedPosition = -1;

    private AdapterOnClickListener onClickListener;
    //endregion

    //region :: Constructors

    public NotificationListAdapter(ArrayList<NotificationModel> items){
        // Keeps the caller's list by reference, so status changes made to these same
        // NotificationModel objects show after a notifyDataSetChanged.
        this.items = items;
        boldTypeface = Typeface.createFromAsset(AppController.getInstance().getAssets(),
                "fonts/AzoSans-Bold.otf");
    }

    //endregion

    //region :: Getters / Setters

    public ArrayList<NotificationModel> getItems() {
        return items;
    }

    /**
     * Only swaps the reference. The caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setItems(ArrayList<NotificationModel> items) {
        this.items = items;
    }

    public void setAdapterOnClickListener(AdapterOnClickListener listener){
        this.onClickListener = listener;
    }

    //endregion

    //region :: RecyclerView Adapter Methods

    // Create new views (invoked by the layout manager)
    @Override
    public NotificationListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_activity_notification_list, parent, false);

        // The listener is captured when the holder is created, so setAdapterOnClickListener must
        // come before the first holders are made. Earlier holders keep the listener they were
        // built with.
        return new ViewHolder(v, this.onClickListener);

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        NotificationModel item = items.get(position);

        // Status 0 is unread and gets the grey card; any other value counts as read. Both branches
        // set a colour, because a recycled card would otherwise keep the previous row's colour.
        if(item.getStatus() == 0) // not read yet
            viewHolder.cellVerticalContainerCV.setCardBackgroundColor(
                    AppController.getInstance().getResources().getColor(R.color.ffececec));
        else  // read already
            viewHolder.cellVerticalContainerCV.setCardBackgroundColor(
                    AppController.getInstance().getResources().getColor(R.color.white));

        // A null or empty bold list falls back to the plain description.
        if(item.getBoldList() != null && item.getBoldList().size() > 0) // has bold part
        {
            Spannable spannableString = new SpannableString(item.getDescription());

            for (String boldItem : item.getBoldList()) {

                // A new span per phrase, because one span object can only mark one range in a
                // Spannable.
                CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", boldTypeface);

                // Only the first occurrence of each phrase is bolded. For example, "Film Club
                // liked your review" with the phrase "Film Club" gives start 0 and end 9. A phrase
                // that the description does not contain is left out.
                int startIndex = item.getDescription().indexOf(boldItem);
                int endIndex = item.getDescription().indexOf(boldItem);

                endIndex += boldItem.length();

                if (startIndex >= 0)
                    spannableString.setSpan(typefaceSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            viewHolder.cellNotificationListTitleTV.setText(spannableString);
        }
        else
            viewHolder.cellNotificationListTitleTV.setText(item.getDescription());

        viewHolder.cellNotificationListDateTV.setText(item.getAgo());

        // The placeholder shows until the picture loads, and it also covers the previous row's
        // picture when the holder is recycled.
        Picasso.with(AppController.getInstance())
                .load(item.getMember().getProfilePictureUrl())
                .placeholder(R.drawable.default_user_icon)
                .into(viewHolder.cellNotificationListMemberIV);

        // Rewritten on every bind because holders move between positions. The click handler
        // reports this value.
        viewHolder.cellVerticalContainerCV.setTag(position);
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return items.size();
    }

    //endregion

    //region :: Utils

    private void startItemAnimation(View viewToAnimate, int position) {
        // Animate only when it's a significant new position
        // In case of removing an item it should NOT animate if the position is lower
        if (position > lastAnimatedPosition) {
            Animation anim = AnimationUtils.loadAnimation(AppController.getInstance(), R.anim.fade_zoom_in);
            viewToAnimate.startAnimation(anim);
            lastAnimatedPosition = position;
        }
    }
    //endregion

    //region :: Static Class ViewHolder
    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        //region :: Views
        @InjectView(R.id.cellNotificationListMemberIV)
        RoundedImageView cellNotificationListMemberIV;

        @InjectView(R.id.cellNotificationListTitleTV)
        TextView cellNotificationListTitleTV;

        @InjectView(R.id.cellNotificationListDateTV)
        TextView cellNotificationListDateTV;

        @InjectView(R.id.cellVerticalContainerCV)
        CardView cellVerticalContainerCV;

        //endregion

        public ViewHolder(View v, final AdapterOnClickListener onClickListener) {
            super(v);
            // Fills the @InjectView fields through the generated injector. This must run before
            // the listener is set, because cellVerticalContainerCV is null until then.
            ButterKnife.inject(this, v);

            // Define click listener for the ViewHolder's View.
            cellVerticalContainerCV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onClickListener != null){
                        // The tag is the position from the last onBindViewHolder, so the card must
                        // have been bound before it can report a click.
                        onClickListener.onItemClick((Integer) v.getTag());
                    }
                }
            });
        }
    }
    //endregion

    //region :: Interface
    public interface AdapterOnClickListener {
        /**
         * itemPosition is the position at bind time, an index into getItems().
         */
        void onItemClick(int itemPosition);
    }
    //endregion

}
