/*
 * Shows the trailers in a vertical RecyclerView and opens TrailerDetailActivity for the one
 * tapped. onCreateView inflates the layout and injects fragmentTrailersRV. onViewCreated starts
 * the asynchronous video request and configures the list, and the Retrofit callback later installs
 * a TrailersListAdapter with the returned videos. A progress dialog is shown when the request
 * starts and dismissed from the callbacks, and failures are reported in a snackbar. The host
 * activity is cast to MainActivity to set the toolbar title and to forward scroll events, so the
 * fragment must live in a MainActivity.
 */
package com.mitetor.cine35mm.Views.Trailer;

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
import com.mitetor.cine35mm.Connection.Request.Trailer.VideoListRequestModel;
import com.mitetor.cine35mm.Connection.Response.Trailer.List.VideoListResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.TrailerService;
import com.mitetor.cine35mm.Model.Trailers.BaseTrailerModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.GridSpacingItemDecoration;
import com.mitetor.cine35mm.Utils.HidingScrollListener;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.Main.MainActivity;
import com.mitetor.cine35mm.Views.Trailer.Adapters.TrailersListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrailersFragment extends Fragment {

    @InjectView(R.id.fragmentTrailersRV)
    RecyclerView fragmentTrailersRV;


    public static TrailersFragment newInstance() {
        return new TrailersFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trailers, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The request is only enqueued here, so the list setup below runs before any response can
        // set the adapter.
        loadVideos();

        fragmentTrailersRV.setHasFixedSize(true);
        fragmentTrailersRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // getDimension returns the dp5 resource in pixels as a float, and the cast truncates it;
        // 13.125 becomes 13.
        int spacingInPixels = (int) getResources().getDimension(R.dimen.dp5);
        fragmentTrailersRV.addItemDecoration(new GridSpacingItemDecoration(0,0,0, spacingInPixels));

        // Scroll direction changes are forwarded to MainActivity's onScrollHide and onScrollShow.
        fragmentTrailersRV.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                ((MainActivity)getActivity()).onScrollHide();
            }


            @Override
            public void onShow() {
                ((MainActivity)getActivity()).onScrollShow();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked because both the title string and the toolbar come from the host activity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setToolbarTitle(getActivity().getString(R.string.trailers));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears fragmentTrailersRV through the injector's reset, which lets a response arriving
        // after the view is gone detect that and return.
        ButterKnife.reset(this);
    }


    private void loadVideos() {

        ProgressDialogManager.getInstance().showProgressDialog(getActivity());

        // The request model is sent with its default values; nothing is set on it here.
        VideoListRequestModel requestModel = new VideoListRequestModel();

        final Call<VideoListResponse> videoListCall = RestAdapterWrapper.getRestAdapter().create(TrailerService.class).GetVideos(requestModel);
        videoListCall.enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Call<VideoListResponse> call, final Response<VideoListResponse> response) {
                // isSuccess is the server's result flag inside the body, separate from the HTTP
                // outcome; a non-success result takes the snackbar branch.
                if (response.body().isSuccess()) {
                    // Reported before the view check, so the screen view is sent even when the
                    // list is no longer shown.
                    AppController.getInstance().sendGAScreenView(response.body().getData().getWebUrl());
                    // A response arriving after onDestroyView finds the field null and leaves
                    // before touching the list; this return also skips the dismiss call below.
                    if(fragmentTrailersRV == null) {
                        return;
                    }
                    // With both mode flags false, each row shows its movie's background image.
                    final TrailersListAdapter adapter = new TrailersListAdapter(response.body().getData().getVideos(),false, false);
                    fragmentTrailersRV.setAdapter(adapter);
                    adapter.setAdapterOnClickListener(new TrailersListAdapter.AdapterOnClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent trailerDetailsIntent = new Intent(getActivity(), TrailerDetailActivity.class);
                            // The position from the adapter indexes the same videos list that was
                            // handed to the adapter, so it maps to the tapped trailer's id.
                            trailerDetailsIntent.putExtra(TrailerDetailActivity.VIDEO_ID, response.body().getData().getVideos().get(position).getId());
                            startActivity(trailerDetailsIntent);
                        }
                    });
                } else if (getActivity() != null) {
                    // On a failed result the server's own message is shown, unless the fragment
                    // has been detached from its activity meanwhile.
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), response.body().getResultMessage());
                }
                // Reached after the adapter is installed or after the result-message snackbar.
                ProgressDialogManager.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {
                // Runs when no usable response arrived, such as on a network error;
                // Utils.getErrorString turns the throwable into the snackbar text.
                ProgressDialogManager.getInstance().dismissProgressDialog();
                if (getActivity() != null)
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }

}
