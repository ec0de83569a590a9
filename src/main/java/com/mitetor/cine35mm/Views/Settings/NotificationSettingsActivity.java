/*
 * Shows the notification channels as a vertical list and lets the user switch each one on or off
 * through the server. onCreate binds the views, sets up the toolbar and the list, then
 * loadChannels fetches the channels and attaches an adapter wired to itemClickListener. A tap
 * calls updateChannelEnabled, which sends one edited copy of the channel and changes the shown
 * model only after the server reports success. A failed load closes the screen after a second,
 * while a failed update shows a snackbar and leaves the local model unchanged.
 */
package com.mitetor.cine35mm.Views.Settings;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Connection.Request.EmptyRequestModel;
import com.mitetor.cine35mm.Connection.Request.Notification.UpdateChannelRequestModel;
import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;
import com.mitetor.cine35mm.Connection.Response.Notification.GetChannelsResponseModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.NotificationService;
import com.mitetor.cine35mm.Model.Notification.ChannelModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.BaseActivity;
import com.mitetor.cine35mm.Views.Notification.NotificationSettingsListAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationSettingsActivity extends BaseActivity {
    @InjectView(R.id.notificationSettingsRV)
    RecyclerView notificationSettingsRV;
    private NotificationSettingsListAdapter notificationAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification_settings);
        // ButterKnife.inject must follow setContentView, because the RecyclerView it looks up
        // exists only once the layout is inflated.
        ButterKnife.inject(this);

        setupToolbar();

        // Fixed size lets the RecyclerView skip re-measuring itself when item contents change.
        notificationSettingsRV.setHasFixedSize(true);
        notificationSettingsRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        // Loading comes last so the RecyclerView already has its layout manager when the adapter
        // is attached in the response callback.
        loadChannels();
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Before the first layout pass the toolbar reports a height of 0, so the height is read in
        // a posted Runnable that runs after layout.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                originalToolbarHeight = toolbar.getHeight();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This is the up arrow enabled in setupToolbar, and it simply closes the activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private void loadChannels() {
        // Both onResponse and onFailure dismiss this dialog, so it closes on every outcome of the
        // call.
        ProgressDialogManager.getInstance().showProgressDialog(this);
        NotificationService notificationService = RestAdapterWrapper.getRestAdapter().create(NotificationService.class);
        notificationService.GetChannels(new EmptyRequestModel()).enqueue(new Callback<GetChannelsResponseModel>() {
            @Override
            public void onResponse(Call<GetChannelsResponseModel> call, Response<GetChannelsResponseModel> response) {
                ProgressDialogManager.getInstance().dismissProgressDialog();
                if (response.body().isSuccess()) {
                    // The adapter is created from the server's channel list, and the same list
                    // later backs the positions passed to itemClickListener.
                    notificationAdapter = new NotificationSettingsListAdapter(response.body().getData().getChannels());
                    notificationSettingsRV.setAdapter(notificationAdapter);
                    notificationAdapter.setAdapterOnClickListener(itemClickListener);
                } else {
                    Toast.makeText(AppController.getInstance(), response.body().getResultMessage(), Toast.LENGTH_SHORT).show();
                    // The one-second delay of 1000 ms keeps the toast readable before the activity
                    // finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000l);
                }
            }

            @Override
            public void onFailure(Call<GetChannelsResponseModel> call, Throwable t) {
                ProgressDialogManager.getInstance().dismissProgressDialog();
                Toast.makeText(AppController.getInstance(), Utils.getErrorString(t), Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000l);
            }
        });
    }

    /**
     * The listener is a field initializer, so it already exists when loadChannels' callback hands
     * it to the adapter.
     */
    private NotificationSettingsListAdapter.AdapterOnClickListener itemClickListener = new NotificationSettingsListAdapter.AdapterOnClickListener() {
        @Override
        public void onItemClick(int position, boolean isChecked) {
            // position indexes the adapter's own item list, so channelModel is the exact object
            // being shown in that row.
            ChannelModel channelModel = notificationAdapter.getItems().get(position);
            updateChannelEnabled(channelModel, isChecked);
        }
    };

    private void updateChannelEnabled(final ChannelModel channelModel, final boolean isEnabled) {
        ProgressDialogManager.getInstance().showProgressDialog(this);
        NotificationService notificationService = RestAdapterWrapper.getRestAdapter().create(NotificationService.class);

        // A fresh copy carries only id, title and the new flag, so the displayed model keeps its
        // old value until the server confirms the change.
        ChannelModel editChannelModel = new ChannelModel();
        editChannelModel.setEnabled(isEnabled);
        editChannelModel.setId(channelModel.getId());
        editChannelModel.setTitle(channelModel.getTitle());

        UpdateChannelRequestModel updateChannelRequestModel = new UpdateChannelRequestModel();
        // The request takes a list of channels, but here it holds exactly one.
        updateChannelRequestModel.setChannels(new ArrayList<ChannelModel>());
        updateChannelRequestModel.getChannels().add(editChannelModel);

        notificationService.UpdateChannel(updateChannelRequestModel).enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                ProgressDialogManager.getInstance().dismissProgressDialog();
                if (response.body().isSuccess()) {
                    // For example, switching off the channel at position 2 sets that model's
                    // enabled flag to false, and notifyDataSetChanged then rebinds every row.
                    channelModel.setEnabled(isEnabled);
                    notificationAdapter.notifyDataSetChanged();
                } else {
                    // android.R.id.content is the activity's root content view and is used here as
                    // the snackbar's anchor.
                    SnackbarManager.showSnackbar(findViewById(android.R.id.content), response.body().getResultMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                ProgressDialogManager.getInstance().dismissProgressDialog();
                SnackbarManager.showSnackbar(findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }
}
