/*
 * Shows a vertical list of the movie comments handed in by the caller and opens the detail screen
 * of the movie that a tapped comment belongs to. newInstance stores the list in a field before
 * attachment. onCreateView inflates the layout and binds commentsRV. onViewCreated builds a
 * ProfileCommentListAdapter over the list, and its click listener reads the same field by
 * position. onDestroyView unbinds commentsRV, so the view field is only valid between those
 * callbacks.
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
import com.mitetor.cine35mm.Model.Comment.MovieCommentModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivity;
import com.mitetor.cine35mm.Views.Profile.Adapters.ProfileCommentListAdapter;

import java.util.ArrayList;

public class CommentsFragment extends Fragment {

    @InjectView(R.id.commentsRV)
    RecyclerView commentsRV;

    public ArrayList<MovieCommentModel> comments;


    /**
     * The list goes into a plain field, not into fragment arguments. A null list is allowed and
     * turns into an empty one in onViewCreated.
     */
    public static CommentsFragment newInstance(ArrayList<MovieCommentModel> comments) {
        CommentsFragment fragment = new CommentsFragment();
        fragment.comments = comments;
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
        // Inflated with no parent. The inject call right after it is what makes commentsRV
        // non-null for onViewCreated.
        View view = inflater.inflate(R.layout.fragment_comments,null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stops a null list from reaching the adapter or the click handler.
        if(comments == null) comments = new ArrayList<>();
        commentsRV.setLayoutManager(new LinearLayoutManager(AppController.getInstance(),LinearLayoutManager.VERTICAL,false));
        ProfileCommentListAdapter adapter = new ProfileCommentListAdapter(comments);
        adapter.setAdapterOnClickListener(new ProfileCommentListAdapter.AdapterOnClickListener() {
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent(getActivity(),MovieDetailActivity.class);
                // The id passed on is the commented movie's id, not the comment's, so the tap
                // leads to MovieDetailActivity for that movie. The comment's movie must be set for
                // this call to succeed.
                intent.putExtra(MovieDetailActivity.MOVIE_ID,comments.get(position).getMovie().getId());
                startActivity(intent);
            }
        });
        commentsRV.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears commentsRV through the injector's reset. After this the field must not be used
        // until the view is created again.
        ButterKnife.reset(this);
    }

    /**
     * Swaps the list reference only. The existing adapter is neither rebuilt nor notified here.
     */
    public void updateData(ArrayList<MovieCommentModel> comments) {
        this.comments = comments;
    }
}
