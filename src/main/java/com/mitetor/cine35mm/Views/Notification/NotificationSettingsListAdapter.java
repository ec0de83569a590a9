package com.mitetor.cine35mm.Views.Notification;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Model.Notification.ChannelModel;
import com.mitetor.cine35mm.R;

import java.util.ArrayList;

/**
 * Lists notification channels with a switch each. Toggling reports the row position and the new
 * checked state.
 */
public class NotificationSettingsListAdapter extends RecyclerView.Adapter<NotificationSettingsListAdapter.ViewHolder> {

    //region :: Variables
    private ArrayList<ChannelModel> channels;
    private Typeface boldTypeface;
    private int lastAnimatedPosition = -1;

    private AdapterOnClickListener onClickListener;
    //endregion

    //region :: Constructors

    public NotificationSettingsListAdapter(ArrayList<ChannelModel> items){
        // Keeps the caller's list by reference; setItems also only swaps it, without notifying.
        this.channels = items;
        boldTypeface = Typeface.createFromAsset(AppController.getInstance().getAssets(),
                "fonts/AzoSans-Bold.otf");
    }

    //endregion

    //region :: Getters / Setters

    public ArrayList<ChannelModel> getItems() {
        return channels;
    }

    public void setItems(ArrayList<ChannelModel> items) {
        this.channels = items;
    }

    public void setAdapterOnClickListener(AdapterOnClickListener listener){
        this.onClickListener = listener;
    }

    //endregion

    //region :: RecyclerView Adapter Methods

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_activity_notification_settings_list, parent, false);

        return new ViewHolder(v, this.onClickListener);

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        ChannelModel item = channels.get(position);

        viewHolder.cellActivityNotificationListTitleTV.setText(item.getTitle());

        // setChecked calls the holder's change listener whenever the value actually changes,
        // including during rebinding of a recycled holder.
        viewHolder.switchSpoiler.setChecked(item.isEnabled());

        // Set after setChecked, so a change callback raised by setChecked still reads the tag from
        // the holder's previous bind.
        viewHolder.switchSpoiler.setTag(position);
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return channels.size();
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
    public static class ViewHolder extends RecyclerView.ViewHolder{

        //region :: Views
        @InjectView(R.id.cellActivityNotificationListTitleTV)
        RegularFontTextView cellActivityNotificationListTitleTV;

        @InjectView(R.id.switchSpoiler)
        SwitchCompat switchSpoiler;

        @InjectView(R.id.cellVerticalContainerCV)
        LinearLayout cellVerticalContainerCV;

        //endregion

        public ViewHolder(View v, final AdapterOnClickListener onClickListener) {
            super(v);
            ButterKnife.inject(this, v);

            // Created once per holder. The position is read from the tag when the event happens,
            // not captured here.
            switchSpoiler.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Forwards only while the switch and all its ancestors are visible in an
                    // attached window.
                    if(onClickListener != null && switchSpoiler.isShown() == true){
                        onClickListener.onItemClick((Integer) (switchSpoiler.getTag()), isChecked);
                    }
                }
            });
        }
    }

    //endregion

    //region :: Interface
    public interface AdapterOnClickListener {
        /**
         * itemPosition indexes getItems(); isChecked is the switch's new state.
         */
        void onItemClick(int itemPosition, boolean isChecked);
    }
    //endregion

}
