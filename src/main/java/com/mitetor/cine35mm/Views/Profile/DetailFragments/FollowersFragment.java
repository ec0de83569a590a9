/*
 * Lists members passed in by the caller, opens a member's profile when tapped, and lets the
 * signed-in user follow or unfollow a member in place. newInstance sets the list and an int type
 * before attachment. onViewCreated builds a FollowerListAdapter over the list and keeps it in
 * followerAdapter, so the asynchronous follow callback can refresh the rows. A follow tap first
 * checks for a logged-in member and opens the login screen if there is none. Otherwise
 * toggleFollow shows a progress dialog, sends the member's refId, and on success writes the
 * server's follow state and subtitle back into that same member object before notifying the
 * adapter.
 */
package com.mitetor.cine35mm.Views.Profile.DetailFragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Connection.Request.Authentication.MemberToggleFollowRequestModel;
import com.mitetor.cine35mm.Connection.Response.Authentication.MemberToggleFollowResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.AuthenticationService;
import com.mitetor.cine35mm.Model.Member.BaseMemberModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.Auth.LoginActivity;
import com.mitetor.cine35mm.Views.Profile.Adapters.FollowerListAdapter;
import com.mitetor.cine35mm.Views.Profile.ProfileDetailActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowersFragment extends Fragment {

    /**
     * Set only in onViewCreated and kept after the view is destroyed. The follow callback uses it
     * to redraw rows once a response arrives.
     */
    private FollowerListAdapter followerAdapter;

    @InjectView(R.id.followersRV)
    RecyclerView followersRV;

    public ArrayList<BaseMemberModel> followers;

    /**
     * Stored by newInstance and setType and returned by getType. Nothing else in this class reads
     * it.
     */
    private int type;

    public static FollowersFragment newInstance(ArrayList<BaseMemberModel> followers, int type) {
        FollowersFragment fragment = new FollowersFragment();
        fragment.followers = followers;
        fragment.type = type;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_followers,null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Replaces a null list with an empty one, so the adapter and both click handlers always
        // index a real list.
        if(followers == null) followers = new ArrayList<>();
        followersRV.setLayoutManager(new LinearLayoutManager(AppController.getInstance(),LinearLayoutManager.VERTICAL,false));
        followerAdapter = new FollowerListAdapter(followers);
        followerAdapter.setAdapterOnClickListener(new FollowerListAdapter.AdapterOnClickListener() {
            @Override
            public void onItemClick(int position) {

                // Tapping the signed-in user's own entry does nothing. Any other member opens
                // ProfileDetailActivity, keyed by that member's refId.
                if(! followers.get(position).isCurrentMember()){
                    Intent intent = new Intent(getActivity(),ProfileDetailActivity.class);
                    intent.putExtra(ProfileDetailActivity.USER,followers.get(position).getRefId());
                    startActivity(intent);
                }

            }

            @Override
            public void onToggleFollowClick(int position) {

                // Following needs a logged-in member. Without one, the tap opens the login screen
                // and no request is sent.
                if(AppController.getInstance().getLoggedInMember() == null)
                    startActivity(new Intent(FollowersFragment.this.getActivity(), LoginActivity.class));
                else {
                    toggleFollow(followers.get(position));
                }
            }
        });
        followersRV.setAdapter(followerAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void toggleFollow(final BaseMemberModel member){
        // The dialog is shown before the request and dismissed in both onResponse and onFailure,
        // so every path through the call ends with it closed.
        ProgressDialogManager.getInstance().showProgressDialog(FollowersFragment.this.getActivity());

        final MemberToggleFollowRequestModel requestModel = new MemberToggleFollowRequestModel();
        // Only the member's refId is sent, and no target state is set here. The new follow state
        // therefore comes back from the server in the response.
        requestModel.setRefId(member.getRefId());


        // A service proxy is created from the shared Retrofit instance on each toggle. enqueue
        // runs the call off the main thread, and Retrofit on Android delivers the callbacks on the
        // main thread.
        AuthenticationService authenticationService = RestAdapterWrapper.getRestAdapter().create(AuthenticationService.class);

        authenticationService.memberToggleFollow(requestModel).enqueue(new Callback<MemberToggleFollowResponse>() {
            @Override
            public void onResponse(Call<MemberToggleFollowResponse> call, retrofit2.Response<MemberToggleFollowResponse> response) {
                // Success is read from the flag in the response body, not from the HTTP status
                // alone.
                if (response.body().isSuccess()) {

                    // member is the object held in the followers list, so updating its followed
                    // flag and subtitle in place is enough for the adapter refresh to show the
                    // change. No entry is added or removed.
                    member.setFollowed(response.body().getData().isFollowStatus());
                    member.setSubTitle(response.body().getData().getSubTitle());
                    // Guards against a response arriving before onViewCreated has built the
                    // adapter.
                    if (followerAdapter != null)
                        followerAdapter.notifyDataSetChanged();

                } else if (FollowersFragment.this.getActivity() != null) {
                    // The server's result message is shown on the activity's content view, while
                    // the fragment is still attached.
                    SnackbarManager.showSnackbar(FollowersFragment.this.getActivity().findViewById(android.R.id.content), response.body().getResultMessage());
                }

                // Runs after either branch, so a refused toggle still closes the dialog.
                ProgressDialogManager.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<MemberToggleFollowResponse> call, Throwable t) {
                // Called for network or conversion errors. The dialog is closed first, and the
                // error text is shown only while the fragment is still attached to an activity.
                ProgressDialogManager.getInstance().dismissProgressDialog();
                if (FollowersFragment.this.getActivity() != null)
                    SnackbarManager.showSnackbar(FollowersFragment.this.getActivity().findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }

    /**
     * Replaces the list reference only. The adapter is not rebuilt or notified here, but the click
     * handlers index this field.
     */
    public void updateData(ArrayList<BaseMemberModel> followers) {
        this.followers = followers;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
