/*
 * Fetches the device's push token and reports it to the backend when it is new or has changed.
 * onHandleIntent gets the token from InstanceID, compares it with the one stored in preferences,
 * calls sendTokenToServer when needed and then stores the token. sendTokenToServer posts the old
 * and new tokens through AuthenticationService asynchronously.
 */
package com.mitetor.cine35mm.GCM;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.mitetor.cine35mm.Connection.Request.Authentication.RegisterDeviceTokenRequestModel;
import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.AuthenticationService;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.PreferencesManager;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    public static String FORCE_TOKEN_SEND = "RegistrationIntentService_FORCE_TOKEN_SEND";

    public RegistrationIntentService() {
        // IntentService runs onHandleIntent on a single worker thread, so the blocking getToken
        // call stays off the main thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        boolean forceTokenSend = false;
        if (intent.hasExtra(FORCE_TOKEN_SEND)) {
            forceTokenSend = intent.getBooleanExtra(FORCE_TOKEN_SEND, false);
        }

        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            final String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            Log.i(TAG, "GCM Registration Token received");
            // The comparison ignores case: a stored "abc" and a fetched "ABC" count as equal, so
            // nothing is sent unless the send is forced.
            String oldDeviceToken = PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.DEVICE_TOKEN);

            // Send the token when forced, when none was stored yet or when it has changed
            if (forceTokenSend || TextUtils.isEmpty(oldDeviceToken) || !oldDeviceToken.equalsIgnoreCase(token)) {
                // The token is read again before the save below, so it still holds the previous
                // value, which is sent as the latest token.
                sendTokenToServer(PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.DEVICE_TOKEN), token);
            }

            // The token is saved whether or not it was sent or accepted, so the same token goes
            // out again only when forced. Any exception above skips this save.
            PreferencesManager.saveToSharedPreferences(PreferencesManager.DEVICE_TOKEN, token);
        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
        }
    }

    private void sendTokenToServer(String latestToken, String newToken) {


        // Nothing is sent while the new token is empty or no SERVICE_ID has been stored.
        if (!TextUtils.isEmpty(newToken)
                && !TextUtils.isEmpty(PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.SERVICE_ID))) {

            RegisterDeviceTokenRequestModel model = new RegisterDeviceTokenRequestModel();
            model.setEnablePush(true);
            model.setNewDeviceToken(newToken);
            // On first registration no stored token exists, so only the new one is sent.
            if (!TextUtils.isEmpty(latestToken)) {
                model.setLatestDeviceToken(latestToken);
            }

            AuthenticationService authenticationService = RestAdapterWrapper.getRestAdapter().create(AuthenticationService.class);
            Call<BaseResponseModel> call = authenticationService.registerDeviceToken(model);
            // enqueue returns at once, so this method ends before the server answers.
            call.enqueue(new Callback<BaseResponseModel>() {
                @Override
                public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {

                }

                @Override
                public void onFailure(Call<BaseResponseModel> call, Throwable t) {

                }
            });

        }
    }
}
