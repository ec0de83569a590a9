package com.mitetor.cine35mm.Views;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Connection.Request.EmptyRequestModel;
import com.mitetor.cine35mm.Connection.Response.Notification.GetUnreadNotificationCountResponseModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.NotificationService;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Views.Notification.NotificationsActivity;
import com.mitetor.cine35mm.Views.Search.SearchMoviesActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the app's screens: the toolbar that hides while content scrolls down and comes back when
 * it scrolls up, and the main menu's search and notifications items.
 */
public class BaseActivity extends AppCompatActivity {

    protected Toolbar toolbar;
    /**
     * Measured by each screen after its first layout pass; onScrollShow animates back to it.
     */
    protected int originalToolbarHeight;
    protected boolean toolbarVisible = true;

    public void onScrollHide() {
        if (!toolbarVisible || toolbar == null)
            return;

        toolbarVisible = false;
        animateToolbarHeight(toolbar.getHeight(), 0);
    }

    public void onScrollShow() {
        if (toolbarVisible || toolbar == null)
            return;

        toolbarVisible = true;
        animateToolbarHeight(0, originalToolbarHeight);
    }

    private void animateToolbarHeight(int from, int to) {
        ValueAnimator heightAnimator = ValueAnimator.ofInt(from, to);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams params = toolbar.getLayoutParams();
                params.height = (Integer) valueAnimator.getAnimatedValue();
                toolbar.setLayoutParams(params);
            }
        });
        heightAnimator.setDuration(200);
        heightAnimator.start();
    }

    /**
     * Where the menu holds the notifications item, its title shows the member's unread count.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuItem notificationsItem = menu.findItem(R.id.action_notifications);
        if (notificationsItem != null && AppController.getInstance().getLoggedInMember() != null) {
            RestAdapterWrapper.getRestAdapter().create(NotificationService.class)
                    .GetUnreadNotificationCount(new EmptyRequestModel())
                    .enqueue(new Callback<GetUnreadNotificationCountResponseModel>() {
                        @Override
                        public void onResponse(Call<GetUnreadNotificationCountResponseModel> call, Response<GetUnreadNotificationCountResponseModel> response) {
                            if (response.body().isSuccess() && response.body().getData() > 0)
                                notificationsItem.setTitle(getString(R.string.notifications) + " (" + response.body().getData() + ")");
                        }

                        @Override
                        public void onFailure(Call<GetUnreadNotificationCountResponseModel> call, Throwable t) {
                        }
                    });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                startActivity(new Intent(this, SearchMoviesActivity.class));
                return true;
            case R.id.action_notifications:
                startActivity(new Intent(this, NotificationsActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
