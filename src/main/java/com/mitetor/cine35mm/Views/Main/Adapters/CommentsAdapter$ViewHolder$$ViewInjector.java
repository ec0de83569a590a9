/*
 * Binds each view field of a CommentsAdapter.ViewHolder to the view with the matching id inside a
 * comment cell, and clears those fields again. inject looks up each id through the ButterKnife
 * Finder and casts the result to the field's declared type, so a missing id or a view of the wrong
 * type fails while the holder is built rather than later in onBindViewHolder. reset nulls the same
 * ten fields so the holder stops referring to the cell's views.
 */
package com.mitetor.cine35mm.Views.Main.Adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentsAdapter$ViewHolder$$ViewInjector<T extends CommentsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup; each pair of lines finds a view by id, then casts it
        // into the target field, with the quoted text naming that field in the error raised when
        // the id is absent.
        View view;
        view = finder.findRequiredView(source, R.id.cellMainCommentMemberIV, "field 'cellMainCommentMemberIV'");
        target.cellMainCommentMemberIV = finder.castView(view, R.id.cellMainCommentMemberIV, "field 'cellMainCommentMemberIV'");
        view = finder.findRequiredView(source, R.id.cellMainCommentMoviePosterIV, "field 'cellMainCommentMoviePosterIV'");
        target.cellMainCommentMoviePosterIV = finder.castView(view, R.id.cellMainCommentMoviePosterIV, "field 'cellMainCommentMoviePosterIV'");
        view = finder.findRequiredView(source, R.id.cellMainCommentMovieTitleTV, "field 'cellMainCommentMovieTitleTV'");
        target.cellMainCommentMovieTitleTV = finder.castView(view, R.id.cellMainCommentMovieTitleTV, "field 'cellMainCommentMovieTitleTV'");
        view = finder.findRequiredView(source, R.id.cellMainCommentMemberNameTV, "field 'cellMainCommentMemberNameTV'");
        target.cellMainCommentMemberNameTV = finder.castView(view, R.id.cellMainCommentMemberNameTV, "field 'cellMainCommentMemberNameTV'");
        view = finder.findRequiredView(source, R.id.cellMainCommentScoreTV, "field 'cellMainCommentScoreTV'");
        target.cellMainCommentScoreTV = finder.castView(view, R.id.cellMainCommentScoreTV, "field 'cellMainCommentScoreTV'");
        view = finder.findRequiredView(source, R.id.cellMainCommentDateTV, "field 'cellMainCommentDateTV'");
        target.cellMainCommentDateTV = finder.castView(view, R.id.cellMainCommentDateTV, "field 'cellMainCommentDateTV'");
        view = finder.findRequiredView(source, R.id.cellMainCommentBodyTV, "field 'cellMainCommentBodyTV'");
        target.cellMainCommentBodyTV = finder.castView(view, R.id.cellMainCommentBodyTV, "field 'cellMainCommentBodyTV'");
        view = finder.findRequiredView(source, R.id.cellMainCommentSpoilerTV, "field 'cellMainCommentSpoilerTV'");
        target.cellMainCommentSpoilerTV = finder.castView(view, R.id.cellMainCommentSpoilerTV, "field 'cellMainCommentSpoilerTV'");
        // The linear layout is bound like the text views; CommentsAdapter later stores the
        // comment's member in its tag and uses it as the tap target for the member profile.
        view = finder.findRequiredView(source, R.id.cellMainCommentLL1, "field 'cellMainCommentLL1'");
        target.cellMainCommentLL1 = finder.castView(view, R.id.cellMainCommentLL1, "field 'cellMainCommentLL1'");
        // The card container is the whole-cell tap target, whose tag holds the row position set
        // during binding.
        view = finder.findRequiredView(source, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
        target.cellVerticalContainerCV = finder.castView(view, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
    }

    /**
     * reset has to clear every field that inject assigns; a field added to one method but not the
     * other would leave a view reference behind.
     */
    @Override
    public void reset(T target) {
        target.cellMainCommentMemberIV = null;
        target.cellMainCommentMoviePosterIV = null;
        target.cellMainCommentMovieTitleTV = null;
        target.cellMainCommentMemberNameTV = null;
        target.cellMainCommentScoreTV = null;
        target.cellMainCommentDateTV = null;
        target.cellMainCommentBodyTV = null;
        target.cellMainCommentSpoilerTV = null;
        target.cellMainCommentLL1 = null;
        target.cellVerticalContainerCV = null;
    }
}
