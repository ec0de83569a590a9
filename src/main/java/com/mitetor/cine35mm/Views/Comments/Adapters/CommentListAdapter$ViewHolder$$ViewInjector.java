/*
 * Binds the comment cell's views to the fields of a CommentListAdapter.ViewHolder and releases
 * them again: inject looks up each view by its resource id in the source and casts it to the
 * field's declared type, and reset clears the same eight fields. The ViewHolder constructor runs
 * inject through ButterKnife.inject, so its fields are set before it attaches its click listeners.
 */
package com.mitetor.cine35mm.Views.Comments.Adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.BoldTecnicaFontTextView;
import com.mitetor.cine35mm.Components.Textviews.LightFontTextView;
import com.mitetor.cine35mm.Components.Textviews.MediumFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The bound on T lets this injector fill ViewHolder or any subclass of it, since only fields
 * declared on ViewHolder are assigned.
 */
public class CommentListAdapter$ViewHolder$$ViewInjector<T extends CommentListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, with the field description in its message, when the id is
        // absent from the source, and castView throws when the view is not of the field's type. A
        // layout edit that drops or retypes one of these views therefore fails when the holder is
        // created, not later when it is bound.
        target.cellCommentListActivityMemberIV = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.cellCommentListActivityMemberIV, "field 'cellCommentListActivityMemberIV'"), R.id.cellCommentListActivityMemberIV, "field 'cellCommentListActivityMemberIV'");
        target.cellCommentListActivityMemberTitleTV = (MediumFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.cellCommentListActivityMemberTitleTV, "field 'cellCommentListActivityMemberTitleTV'"), R.id.cellCommentListActivityMemberTitleTV, "field 'cellCommentListActivityMemberTitleTV'");
        target.cellCommentListActivityBodyTV = (LightFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.cellCommentListActivityBodyTV, "field 'cellCommentListActivityBodyTV'"), R.id.cellCommentListActivityBodyTV, "field 'cellCommentListActivityBodyTV'");
        target.cellCommentListActivityScoreTV = (BoldTecnicaFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.cellCommentListActivityScoreTV, "field 'cellCommentListActivityScoreTV'"), R.id.cellCommentListActivityScoreTV, "field 'cellCommentListActivityScoreTV'");
        target.cellCommentListActivityDateTV = (RegularFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.cellCommentListActivityDateTV, "field 'cellCommentListActivityDateTV'"), R.id.cellCommentListActivityDateTV, "field 'cellCommentListActivityDateTV'");
        target.cellCommentListActivityMemberContainerLL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.cellCommentListActivityMemberContainerLL, "field 'cellCommentListActivityMemberContainerLL'"), R.id.cellCommentListActivityMemberContainerLL, "field 'cellCommentListActivityMemberContainerLL'");
        target.cellMainCommentSpoilerTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cellMainCommentSpoilerTV, "field 'cellMainCommentSpoilerTV'"), R.id.cellMainCommentSpoilerTV, "field 'cellMainCommentSpoilerTV'");
        target.cellVerticalContainerCV = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'"), R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
    }

    /**
     * Nulls every field that inject set, so the holder keeps no references to the views; the
     * adapter's bind code would hit a null on the first field it touches until inject runs again.
     */
    @Override public void reset(T target) {
        target.cellCommentListActivityMemberIV = null;
        target.cellCommentListActivityMemberTitleTV = null;
        target.cellCommentListActivityBodyTV = null;
        target.cellCommentListActivityScoreTV = null;
        target.cellCommentListActivityDateTV = null;
        target.cellCommentListActivityMemberContainerLL = null;
        target.cellMainCommentSpoilerTV = null;
        target.cellVerticalContainerCV = null;
    }
}
