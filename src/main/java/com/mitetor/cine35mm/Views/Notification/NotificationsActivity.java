/*
 * Shows the user's notifications in a vertical list fetched from NotificationService. Tapping one
 * marks it read if it is unread and then navigates to its target, and a menu action marks all of
 * them read. onCreate inflates and binds the layout, sets up the toolbar, the list and the scroll
 * listener, then starts loadNotifications. A successful load creates the adapter field, which the
 * two read requests later update in place before calling notifyDataSetChanged. The shared progress
 * dialog is shown before the load and before the read-all call, and it is dismissed in each of
 * their callback paths.
 */
package com.mitetor.cine35mm.Views.Notification;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.Connection.Request.EmptyRequestModel;
import com.mitetor.cine35mm.Connection.Request.Notification.GetNotificationsRequestModel;
import com.mitetor.cine35mm.Connection.Request.Notification.ReadNotificationsRequestModel;
import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;
import com.mitetor.cine35mm.Connection.Response.Notification.GetNotificationsResponseModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.NotificationService;
import com.mitetor.cine35mm.Model.Notification.NotificationModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.HidingScrollListener;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SearchPushItemManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsActivity extends BaseActivity {

    //region :: Variables

    private final static String TAG = "NotificationsActivity";

    /**
     * Assigned only by a successful load, null until then. Marking one or all notifications read
     * updates the list through it.
     */
    private NotificationListAdapter adapter;

    //endregion

    //region :: Views
    @InjectView(R.id.activity_notifications)
    LinearLayout activityNotifications;

    @InjectView(R.id.notificationsRV)
    RecyclerView notificationsRV;
    //endregion

    //region :: Activity Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        // Must follow setContentView: the injector looks the views up in the activity's content,
        // so binding any earlier would not find them.
        ButterKnife.inject(this);

        // setup toolbar
        setupToolbar();

        // modify list
        notificationsRV.setHasFixedSize(true);

        // Vertical and not reversed, so notifications appear top to bottom in the order of the
        // loaded list.
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        notificationsRV.setLayoutManager(mLayoutManager);

        // The listener decides when to hide or show, and both cases are handed to the onScrollHide
        // and onScrollShow methods inherited from BaseActivity.
        notificationsRV.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                onScrollHide();
            }

            @Override
            public void onShow() {
                onScrollShow();
            }
        });

        // load notifications
        loadNotifications();
    }

    private void setupToolbar() {
        // toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The built-in title is blanked so that only the custom titleTV inside the toolbar shows
        // the screen name.
        toolbar.setTitle("");
        TextView toolTitleTV = (TextView) toolbar.findViewById(R.id.titleTV);
        toolTitleTV.setText(R.string.notifications);
        setSupportActionBar(toolbar);
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // calculate Toolbar height
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                // Read in a posted runnable because the toolbar has not been laid out yet during
                // onCreate; posting defers the read until after layout, when getHeight reports the
                // real size.
                originalToolbarHeight = toolbar.getHeight();
            }
        });
    }
    //endregion

    //region :: Menu Methods
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The menu supplies action_read_all, which is handled below.
        getMenuInflater().inflate(R.menu.menu_notifications, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId())
        {
            case R.id.action_read_all:
                readAllNotifications();
                return true;
            case android.R.id.home:
                finish();
                return true;
        }

        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region :: Get Data From Service
    private void loadNotifications(){

        // show progress dialog
        ProgressDialogManager.getInstance().showProgressDialog(this);

        // enqueue runs the request in the background, and Retrofit delivers the callbacks on the
        // main thread, so they may touch views directly.
        RestAdapterWrapper.getRestAdapter().create(NotificationService.class)
                .GetNotifications(new GetNotificationsRequestModel())
                .enqueue(new Callback<GetNotificationsResponseModel>() {
                    @Override
                    public void onResponse(Call<GetNotificationsResponseModel> call, Response<GetNotificationsResponseModel> response) {

                        final GetNotificationsResponseModel responseBody = response.body();

                        // Success is judged by the body's own flag, not by the HTTP status alone.
                        if (responseBody.isSuccess() == true) {

                            // This is the only assignment of adapter. Until it runs, the list
                            // shows nothing and read-all skips the repaint.
                            adapter = new NotificationListAdapter(responseBody.getData().getNotifications());

                            adapter.setAdapterOnClickListener(new NotificationListAdapter.AdapterOnClickListener() {
                                @Override
                                public void onItemClick(int itemPosition) {
                                    // itemPosition is the tag that onBindViewHolder stored on the
                                    // clicked card, so it indexes the same position in this
                                    // response's notification list.
                                    openNotification(responseBody.getData().getNotifications().get(itemPosition));
                                }
                            });

                            notificationsRV.setAdapter(adapter);


                            // dismiss progress dialog
                            ProgressDialogManager.getInstance().dismissProgressDialog();
                        }
                        else {
                            // dismiss progress dialog
                            ProgressDialogManager.getInstance().dismissProgressDialog();

                            // On a rejected load the server's message is shown and no adapter is
                            // set.
                            SnackbarManager.showSnackbar(findViewById(android.R.id.content), responseBody.getResultMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<GetNotificationsResponseModel> call, Throwable t) {
                        // dismiss progress dialog
                        ProgressDialogManager.getInstance().dismissProgressDialog();

                        // Network or parsing errors are turned into a readable message for the
                        // snackbar.
                        SnackbarManager.showSnackbar(findViewById(android.R.id.content), Utils.getErrorString(t));
                    }
                });
    }
    //endregion

    //region :: Notification Click
    private void openNotification(NotificationModel notification) {

        // Mark notification as read if status is 0
        if (notification.getStatus() == 0)
            markNotificationRead(notification);

        // Open notification target
        SearchPushItemManager.parseSearchOrPushItemAndNavigate(this, notification.getContinuePageType(), String.valueOf(notification.getTargetEntityRefId()));
    }
    //endregion

    //region :: Read Notification
    private void markNotificationRead(final NotificationModel notification){
        // Runs without the progress dialog, so navigation is not held up. If the call fails,
        // nothing is shown and the notification keeps status 0.
        RestAdapterWrapper.getRestAdapter().create(NotificationService.class)
                .ReadNotification(new ReadNotificationsRequestModel(notification.getId()))
                .enqueue(new Callback<BaseResponseModel>() {
                    @Override
                    public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {

                        final BaseResponseModel responseBody = response.body();

                        if (responseBody.isSuccess() == true) {
                            // Status 1 counts as read: onBindViewHolder gives any nonzero status
                            // the white background instead of the unread color.
                            notification.setStatus(1);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseModel> call, Throwable t) {

                    }
                });
    }

    /**
     * Marks every notification read on the server, then mirrors that on the loaded models.
     */
    private void readAllNotifications(){

        // show progress dialog
        ProgressDialogManager.getInstance().showProgressDialog(this);

        RestAdapterWrapper.getRestAdapter().create(NotificationService.class)
                .ReadAllNotifications(new EmptyRequestModel())
                .enqueue(new Callback<BaseResponseModel>() {
                    @Override
                    public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {

                        final BaseResponseModel responseBody = response.body();

                        // Without a loaded list there are no cards to repaint.
                        if (responseBody.isSuccess() == true && adapter != null) {

                            // getItems returns the list the adapter draws from, so setting the
                            // status here changes what the next bind shows. For example, three
                            // unread cards all switch to the read background after the repaint.
                            for (NotificationModel notification : adapter.getItems()) {
                                notification.setStatus(1);
                            }

                            adapter.notifyDataSetChanged();

                        }

                        // dismiss progress dialog
                        ProgressDialogManager.getInstance().dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                        // dismiss progress dialog
                        ProgressDialogManager.getInstance().dismissProgressDialog();

                        // A failure shows the error message the same way a failed load does, and
                        // the local statuses stay unchanged.
                        SnackbarManager.showSnackbar(findViewById(android.R.id.content), Utils.getErrorString(t));
                    }
                });
    }
//endregion
}
