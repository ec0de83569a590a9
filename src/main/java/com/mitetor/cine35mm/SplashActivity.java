/*
 * Shows an animated splash screen while the app prepares its session. It applies the chosen
 * locale, stores display metrics, and starts push registration when Play Services are available.
 * It then fetches a service token and, once that succeeds, the home data. The main screen opens
 * only after two events have both reported through openMainWhenReady, in either order: a fixed
 * 4-second delay and a successful home-data load. Any failed or unsuccessful response shows a
 * snackbar and reveals a retry label that restarts the chain from the token request.
 */
package com.mitetor.cine35mm;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Connection.Request.Authentication.ServiceAuthenticationTokenRequestModel;
import com.mitetor.cine35mm.Connection.Request.Movie.HomeDataRequestModel;
import com.mitetor.cine35mm.Connection.Response.Authentication.GetTokenResponse;
import com.mitetor.cine35mm.Connection.Response.Movie.HomeDataResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.AuthenticationService;
import com.mitetor.cine35mm.Connection.Service.MovieService;
import com.mitetor.cine35mm.GCM.RegistrationIntentService;
import com.mitetor.cine35mm.Utils.FasterAnimationsContainer;
import com.mitetor.cine35mm.Utils.PreferencesManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.Main.MainActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    /**
     * Milliseconds each frame stays on screen; with the 64 frames below, one pass takes 64 × 50 =
     * 3200 ms.
     */
    private static final int frameDuration = 50;

    /**
     * Drawables handed to the animation container in this order.
     */
    private static final int[] splashFrames = new int[] {
            R.drawable.splash_00100,
            R.drawable.splash_00101,
            R.drawable.splash_00102,
            R.drawable.splash_00103,
            R.drawable.splash_00104,
            R.drawable.splash_00105,
            R.drawable.splash_00106,
            R.drawable.splash_00107,
            R.drawable.splash_00108,
            R.drawable.splash_00109,
            R.drawable.splash_00110,
            R.drawable.splash_00111,
            R.drawable.splash_00112,
            R.drawable.splash_00113,
            R.drawable.splash_00114,
            R.drawable.splash_00115,
            R.drawable.splash_00116,
            R.drawable.splash_00117,
            R.drawable.splash_00118,
            R.drawable.splash_00119,
            R.drawable.splash_00120,
            R.drawable.splash_00121,
            R.drawable.splash_00122,
            R.drawable.splash_00123,
            R.drawable.splash_00124,
            R.drawable.splash_00125,
            R.drawable.splash_00126,
            R.drawable.splash_00127,
            R.drawable.splash_00128,
            R.drawable.splash_00129,
            R.drawable.splash_00130,
            R.drawable.splash_00131,
            R.drawable.splash_00132,
            R.drawable.splash_00133,
            R.drawable.splash_00134,
            R.drawable.splash_00135,
            R.drawable.splash_00136,
            R.drawable.splash_00137,
            R.drawable.splash_00138,
            R.drawable.splash_00139,
            R.drawable.splash_00140,
            R.drawable.splash_00141,
            R.drawable.splash_00142,
            R.drawable.splash_00143,
            R.drawable.splash_00144,
            R.drawable.splash_00145,
            R.drawable.splash_00146,
            R.drawable.splash_00147,
            R.drawable.splash_00148,
            R.drawable.splash_00149,
            R.drawable.splash_00150,
            R.drawable.splash_00151,
            R.drawable.splash_00152,
            R.drawable.splash_00153,
            R.drawable.splash_00154,
            R.drawable.splash_00155,
            R.drawable.splash_00156,
            R.drawable.splash_00157,
            R.drawable.splash_00158,
            R.drawable.splash_00159,
            R.drawable.splash_00160,
            R.drawable.splash_00161,
            R.drawable.splash_00162,
            R.drawable.splash_00163,
    };

    @InjectView(R.id.activitySplashRetryTV)
    BoldFontTextView activitySplashRetryTV;

    FasterAnimationsContainer animationContainer;

    // Main screen opens once both the splash delay and the home data load have finished
    private int readyCount = 0;

    /**
     * Intent extra keys. PUSH_ITEM carries a string that is saved to preferences under
     * PreferencesManager.PUSH_ITEM. RENEW_APP forces the push token to be sent just by being
     * present.
     */
    public static final String PUSH_ITEM = "SplashActivity_PUSH_ITEM";
    public static final String RENEW_APP = "SplashActivity_RENEW_APP";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Below API 16 the window flag hides the status bar; from API 16 on, the decor view's
        // system UI flag does it.
        if(Build.VERSION.SDK_INT < 16)
        {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else
        {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }


        setContentView(R.layout.activity_splash);
        // Must run after setContentView so the retry label exists, and before requestServiceToken,
        // which touches that label.
        ButterKnife.inject(this);

        animationContainer = FasterAnimationsContainer.getInstance((ImageView) findViewById(R.id.activitySplashIV));
        animationContainer.addAllFrames(splashFrames, frameDuration);
        animationContainer.start();

        // This Handler uses the main thread's looper, so the delayed call and the Retrofit
        // callbacks all run on the main thread and readyCount needs no locking. The 4000 ms delay
        // counts as one of the two ready events.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                openMainWhenReady();
            }
        }, 4000);


        Resources res = AppController.getInstance().getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        // Replaces the resource locale with the one AppController reports, so strings loaded
        // afterwards come in that language.
        conf.locale = AppController.getInstance().getCurrentLocale();
        res.updateConfiguration(conf, dm);


        DisplayMetrics displayMetric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetric);
        // Stored in a public AppController field so other code can read the screen metrics.
        AppController.getInstance().displayMetrics = displayMetric;

        // The RENEW_APP extra is checked only for presence; its value is ignored.
        boolean forceTokenSend = getIntent().hasExtra(RENEW_APP);
        if(isPlayServicesAvailable()){
            Intent intent = new Intent(this, RegistrationIntentService.class);
            intent.putExtra(RegistrationIntentService.FORCE_TOKEN_SEND, forceTokenSend);
            startService(intent);
        }

        requestServiceToken();

        if(getIntent().hasExtra(PUSH_ITEM))
            PreferencesManager.saveToSharedPreferences(PreferencesManager.PUSH_ITEM, getIntent().getStringExtra(PUSH_ITEM));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the frame animation when the activity is destroyed, including after the finish()
        // that follows the switch to the main screen.
        animationContainer.stop();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_splash, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /////////////////////////////////////////////////////////
    ///////////////////// Button Actions  ///////////////////
    /////////////////////////////////////////////////////////

    @OnClick(R.id.activitySplashRetryTV)
    void OnRetryClicked(){
        // Restarts from the token step even when only the home-data call failed, since
        // loadHomeData is reached only after a fresh token.
        requestServiceToken();
    }

    /////////////////////////////////////////////////////////
    ///////////////////// Helper Methods  ///////////////////
    /////////////////////////////////////////////////////////
    private void requestServiceToken() {
        // Hidden while the request runs; every failure path below shows it again.
        activitySplashRetryTV.setVisibility(View.GONE);

        ServiceAuthenticationTokenRequestModel model = new ServiceAuthenticationTokenRequestModel();

        RestAdapterWrapper.getRestAdapter().create(AuthenticationService.class).
                getServiceAccessToken(model).
                enqueue(new Callback<GetTokenResponse>() {
                    @Override
                    public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                        // isSuccess is the response body's own flag, separate from the HTTP
                        // status; when it is false, the server's result message is shown.
                        if (response.body().isSuccess()) {
                            // The id from the token response is stored before the home-data
                            // request, which is started only from here.
                            AppController.getInstance().setServiceId(response.body().getData().getId());
                            loadHomeData();
                        }
                        else {
                            SnackbarManager.showSnackbar(findViewById(android.R.id.content), response.body().getResultMessage());
                            activitySplashRetryTV.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                        SnackbarManager.showSnackbar(findViewById(android.R.id.content), Utils.getErrorString(t));
                        activitySplashRetryTV.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void loadHomeData() {
        HomeDataRequestModel model = new HomeDataRequestModel();
        // Asks for comments limited to the user's language.
        model.setGetCommentsOnlyInMyLanguage(true);

        RestAdapterWrapper.getRestAdapter(true).create(MovieService.class).
                GetHomeData(model).
                enqueue(new Callback<HomeDataResponse>() {
                    @Override
                    public void onResponse(Call<HomeDataResponse> call, Response<HomeDataResponse> response) {
                        if (response.body().isSuccess()) {
                            // A success flag with no data is still treated as an error, because
                            // the main screen relies on the stored home data.
                            if (response.body().getData() != null) {
                                AppController.getInstance().setHomeDataModel(response.body().getData());
                                // This is the second ready event if the 4-second delay has already
                                // fired, in which case the main screen opens at once; otherwise
                                // the delay opens it.
                                openMainWhenReady();
                            } else {
                                SnackbarManager.showSnackbar(findViewById(android.R.id.content), getString(R.string.unexpected_error_occured));
                                activitySplashRetryTV.setVisibility(View.VISIBLE);
                            }
                        }
                        else {
                            SnackbarManager.showSnackbar(findViewById(android.R.id.content), response.body().getResultMessage());
                            activitySplashRetryTV.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeDataResponse> call, Throwable t) {
                        SnackbarManager.showSnackbar(findViewById(android.R.id.content), Utils.getErrorString(t));
                        activitySplashRetryTV.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void openMainWhenReady() {
        // The counter reaches 2 only after both events have reported; the order does not matter.
        // Example: the delay fires (count 1), then home data arrives (count 2), so MainActivity
        // starts and the splash finishes.
        readyCount++;
        if(readyCount >= 2) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

    private boolean isPlayServicesAvailable() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        // Any result other than SUCCESS skips push registration without showing a dialog.
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if(resultCode != ConnectionResult.SUCCESS){
            return false;
        }
        return true;
    }

}
