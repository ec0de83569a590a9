/*
 * Lets a user sign in with an email and password or through Facebook, and on success opens their
 * own profile. Both paths build a MemberLoginRequestModel and end in performLogin, which calls the
 * authentication service asynchronously. Email fields go straight into the model. A Facebook login
 * first waits for a loaded profile, then fetches email and name through a graph request. A
 * successful response stores the member in AppController, broadcasts the login and replaces the
 * activity. A failed Facebook login instead logs out of Facebook and opens the register form
 * prefilled with what was gathered.
 */
package com.mitetor.cine35mm.Views.Auth;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Dialogs.ForgotPasswordDialogActivity;
import com.mitetor.cine35mm.Components.Edittexts.RegularFontEdittext;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Connection.Request.Authentication.MemberLoginRequestModel;
import com.mitetor.cine35mm.Connection.Response.Authentication.MemberLoginResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.AuthenticationService;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.Enums;
import com.mitetor.cine35mm.Utils.Log;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.Profile.ProfileDetailActivity;
import com.mitetor.cine35mm.Utils.Constants;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends Fragment
{
    @InjectView(R.id.loginFragmentFacebookLoginButton)
    LoginButton loginFragmentFacebookLoginButton;
    @InjectView(R.id.loginFragmentUsernameET)
    RegularFontEdittext loginFragmentUsernameET;
    @InjectView(R.id.loginFragmentPasswordET)
    RegularFontEdittext loginFragmentPasswordET;
    @InjectView(R.id.loginFragmentLoginTV)
    BoldFontTextView loginFragmentLoginTV;
    @InjectView(R.id.loginFragmentForgotUsernameOrPasswordTV)
    RegularFontTextView loginFragmentForgotUsernameOrPasswordTV;
    @InjectView(R.id.loginFragmentRegisterTV)
    BoldFontTextView loginFragmentRegisterTV;

    /**
     * Created in onCreate, before onCreateView registers the Facebook button on it.
     * onActivityResult forwards results here so the Facebook login outcome reaches the callback
     * below.
     */
    private CallbackManager callbackManager;

    public LoginFragment() {}

    public static LoginFragment newInstance()
    {
        return new LoginFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();

        AppController.getInstance().sendGAScreenViewWithCountry("login");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ((LoginActivity) getActivity()).setToolbarTitle(getString(R.string.do_login));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View loginView = inflater.inflate(R.layout.fragment_login, null);
        // Must run before any injected field is used, as the Facebook button setup right below
        // does.
        ButterKnife.inject(this, loginView);
        // Asks Facebook for profile and email access; the email read later from the graph response
        // depends on this permission being granted.
        loginFragmentFacebookLoginButton.setReadPermissions(Arrays.asList("public_profile", "email"));
        // Ties the button to this fragment so Facebook's login activity returns its result to this
        // fragment's onActivityResult.
        loginFragmentFacebookLoginButton.setFragment(this);
        loginFragmentFacebookLoginButton.registerCallback(callbackManager, new FacebookCallback()
        {
            @Override
            public void onSuccess(Object o)
            {
                // The callback is registered raw, so the result arrives as Object and is cast back
                // to LoginResult.
                loginWithFacebookResult((LoginResult) o);
            }

            @Override
            public void onCancel()
            {
                AppController.getInstance().sendGAEvent("Login Actions", "Login Facebook Canceled Action");
            }

            @Override
            public void onError(FacebookException e)
            {
                Log.d("ehehhesa");
                AppController.getInstance().sendGAEvent("Login Actions", "Login Facebook Fail Action");
                SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), getString(R.string.unexpected_error_occured));
            }

            // Held in a field so the tracker's own callback can reach it to stop tracking.
            ProfileTracker profileTracker;

            /**
             * Logs in with the current Facebook profile, waiting for the
             * profile to be loaded first if it is not available yet.
             */
            public void loginWithFacebookResult(final LoginResult loginResult)
            {
                AppController.getInstance().sendGAEvent("Login Actions", "Login Facebook Success Action");
                try
                {
                    // Right after login the current profile may not be loaded yet. In that case a
                    // tracker waits for the first profile change and continues with that profile;
                    // otherwise the login continues at once.
                    if (Profile.getCurrentProfile() == null)
                    {
                        profileTracker = new ProfileTracker()
                        {
                            @Override
                            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile)
                            {
                                // Stopped first so later profile changes do not start a second
                                // login.
                                profileTracker.stopTracking();

                                loginWithFacebookProfile(currentProfile, loginResult);
                            }
                        };
                        profileTracker.startTracking();
                    } else
                    {
                        loginWithFacebookProfile(Profile.getCurrentProfile(), loginResult);
                    }
                } catch (Exception e)
                {
                    // Any exception on this path logs out of Facebook so the button does not stay
                    // signed in, then shows a generic error. A failure of the logout itself is
                    // ignored.
                    try
                    {
                        LoginManager.getInstance().logOut();
                    } catch (Exception e2)
                    {
                        //doesn't matter
                    }
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), getString(R.string.unexpected_error_occured));
                }
            }
        });

        return loginView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        loginFragmentRegisterTV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.activityLoginContainer, RegisterFragment.newInstance());
                // Adding to the back stack lets Back return from the register form to this login
                // form.
                transaction.addToBackStack("RegisterFragment");
                transaction.commit();
            }
        });
        loginFragmentLoginTV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                loginWithEmail();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the Facebook callback registered in onCreateView never fires.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Nulls the injected view fields; the next onCreateView injects them again.
        ButterKnife.reset(this);
    }


    /**
     * Wired to the view by LoginFragment$$ViewInjector through this binding, not by onViewCreated.
     */
    @OnClick(R.id.loginFragmentForgotUsernameOrPasswordTV)
    void OnForgotClicked()
    {
        AppController.getInstance().sendGAEvent("Login Actions", "Login Forgot Password Action");
        Intent intent = new Intent(getActivity(), ForgotPasswordDialogActivity.class);
        startActivity(intent);
    }


    /**
     * Makes the API call whether a user with given credentials exists.
     * If credentials are correct, this method starts a new activity.
     * Else, shows Snackbar with the error message.
     */
    private void loginWithEmail()
    {
        String inputEmail = loginFragmentUsernameET.getText().toString();
        String inputPassword = loginFragmentPasswordET.getText().toString();

        // Both fields must be non-empty. For example, an email with a blank password shows the
        // fill-fields snackbar and sends no request.
        if (!TextUtils.isEmpty(inputEmail)
                && !TextUtils.isEmpty(inputPassword))
        {
            AppController.getInstance().sendGAEvent("Login Actions", "Login Email Action");
            ProgressDialogManager.getInstance().showProgressDialog(getActivity());
            MemberLoginRequestModel memberLoginRequestModel = new MemberLoginRequestModel();
            memberLoginRequestModel.setAuthorizationType(Enums.AuthorizationTypes.Email.getValue());
            memberLoginRequestModel.setEmail(inputEmail);
            memberLoginRequestModel.setPassword(inputPassword);
            // The hash is built from the entered email by Utils.generateHashedString and sent
            // along with the credentials.
            memberLoginRequestModel.setHash(Utils.generateHashedString(inputEmail));

            performLogin(memberLoginRequestModel, Enums.AuthorizationTypes.Email);
        } else
        {
            SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content),
                    getString(R.string.please_fill_necessary_fields));
        }
    }

    /**
     * Makes the login API call with the given inputs.
     * @param authorizationType .Email Make an API call with given credentials.
     * If there is a mismatch, shows Snackbar to warn the user
     *                          .Facebook Make an API call with given credentials.
     * If there is a mismatch, redirects the user to RegisterFragment with prefilled data
     */
    private void performLogin(final MemberLoginRequestModel memberLoginRequestModel,
                              final Enums.AuthorizationTypes authorizationType)
    {
        // The dialog stays up until onResponse or onFailure dismisses it, and each does that
        // before anything else.
        ProgressDialogManager.getInstance().showProgressDialog(getActivity());
        // enqueue returns at once and the callbacks run later, by which time the fragment may be
        // detached; hence the getActivity checks below.
        RestAdapterWrapper.getRestAdapter().create(AuthenticationService.class).memberLogin(memberLoginRequestModel).enqueue(new Callback<MemberLoginResponse>()
        {
            @Override
            public void onResponse(Call<MemberLoginResponse> call, Response<MemberLoginResponse> response)
            {
                ProgressDialogManager.getInstance().dismissProgressDialog();
                // Success needs a body, its success flag and a member. A body with success true
                // but no member falls through to the failure branches like any rejected login.
                if (response.body() != null
                        && response.body().isSuccess()
                        && response.body().getData().getMember() != null)
                {
                    AppController.getInstance().setLoggedInMember(response.body().getData().getMember());

                    //Broadcastively inform every view that user has successfully logged in
                    Intent intent = new Intent(Constants.LOGIN_INTENT_ACTION);
                    AppController.getInstance().sendBroadcast(intent);

                    // The fragment may be detached by the time this callback runs; the member
                    // stays logged in.
                    if (getActivity() == null)
                        return;
                    Intent startActivityIntent = new Intent(getActivity(), ProfileDetailActivity.class);
                    startActivityIntent.putExtra(ProfileDetailActivity.MY_PROFILE, "yes");
                    getActivity().overridePendingTransition(0, 0);
                    startActivity(startActivityIntent);
                    // Finishing the login activity after starting the profile screen keeps Back
                    // from returning to the login form.
                    getActivity().finish();
                } else
                if(authorizationType == Enums.AuthorizationTypes.Facebook)
                {
                    //Log user out
                    LoginManager.getInstance().logOut();

                    //Redirect user to register form with prefilled data
                    if(getActivity() != null)
                    {
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.activityLoginContainer, RegisterFragment.newInstance(memberLoginRequestModel));
                        // commitAllowingStateLoss lets the swap proceed even if the activity has
                        // already saved its state when the response arrives, where commit would
                        // throw. Nothing is added to the back stack.
                        transaction.commitAllowingStateLoss();
                    } else
                    {
                        // With no activity the fragment manager is unreachable, so only a toast on
                        // the application context can report the failure.
                        Toast.makeText(AppController.getInstance(), R.string.unexpected_error_occured, Toast.LENGTH_LONG).show();
                    }
                } else
                if (getActivity() != null)
                {
                    // Email failures end here. For example, if the server answers with success
                    // false and a result message, that message is shown; with no body at all, the
                    // generic error text is shown.
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content),
                            response.body() != null
                                    ? response.body().getResultMessage()
                                    : getString(R.string.unexpected_error_occured));
                }
            }

            @Override
            public void onFailure(Call<MemberLoginResponse> call, Throwable t)
            {
                // Network or conversion failures dismiss the dialog and show the text
                // Utils.getErrorString builds from the throwable.
                ProgressDialogManager.getInstance().dismissProgressDialog();
                if (getActivity() != null)
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }

    /**
     * Makes a second Facebook graph request to get among others, the email address for a user
     */
    private void loginWithFacebookProfile(final Profile profile, final LoginResult loginResult)
    {
        // Profile id and a hash of the current profile's id are set now; email and name are added
        // only once the graph response arrives.
        final MemberLoginRequestModel model = new MemberLoginRequestModel();
        model.setAuthorizationType(Enums.AuthorizationTypes.Facebook.getValue());
        model.setProfileId(profile.getId());
        model.setHash(Utils.generateHashedString(Profile.getCurrentProfile().getId()));
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback()
                {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response)
                    {
                        // A failed graph request (response.getError()) gives no object: it is
                        // reported as the other Facebook failures are.
                        if (object == null)
                        {
                            LoginManager.getInstance().logOut();
                            if (getActivity() != null)
                                SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), getString(R.string.unexpected_error_occured));
                            return;
                        }
                        // Each field is read separately, so a missing email, for example when that
                        // permission was declined, leaves email null while name is still set. The
                        // login then proceeds with whatever was found.
                        String email = null;
                        String name = null;
                        try
                        {
                            email = object.getString("email");
                        } catch (JSONException e)
                        {

                        }
                        try
                        {
                            name = object.getString("name");
                        } catch (JSONException e)
                        {

                        }
                        if (email != null)
                        {
                            model.setEmail(email);
                        }
                        if(name != null)
                        {
                            model.setName(name);
                        }
                        // If the server rejects this login, performLogin opens the register form
                        // with this same model, so the email and name found here are carried over.
                        performLogin(model, Enums.AuthorizationTypes.Facebook);
                    }
                });
        Bundle parameters = new Bundle();
        // Restricts the me request to these fields; email and name are the ones read back in
        // onCompleted.
        parameters.putString("fields", "id,name,link,email");
        request.setParameters(parameters);
        // Returns immediately; the login continues in onCompleted once Facebook answers.
        request.executeAsync();
    }
}
