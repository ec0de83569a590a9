/*
 * Binds the seven view fields of a CriticsAdapter.ViewHolder to the views with matching ids in an
 * article cell, and clears them again. inject looks up each id with the ButterKnife Finder and
 * casts it to the field's declared type, so each custom font text view in the layout has to be of
 * the declared class or binding fails. reset nulls the same seven fields.
 */
package com.mitetor.cine35mm.Views.Main.Adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.BoldTecnicaFontTextView;
import com.mitetor.cine35mm.Components.Textviews.LightFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;

public class CriticsAdapter$ViewHolder$$ViewInjector<T extends CriticsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required: an id absent from the layout stops binding with an error
        // naming the quoted field.
        View view;
        view = finder.findRequiredView(source, R.id.cellMainCriticTitleTV, "field 'cellMainCriticTitleTV'");
        target.cellMainCriticTitleTV = finder.castView(view, R.id.cellMainCriticTitleTV, "field 'cellMainCriticTitleTV'");
        view = finder.findRequiredView(source, R.id.cellMainCriticAuthorNameTV, "field 'cellMainCriticAuthorNameTV'");
        target.cellMainCriticAuthorNameTV = finder.castView(view, R.id.cellMainCriticAuthorNameTV, "field 'cellMainCriticAuthorNameTV'");
        view = finder.findRequiredView(source, R.id.cellMainCriticDateTV, "field 'cellMainCriticDateTV'");
        target.cellMainCriticDateTV = finder.castView(view, R.id.cellMainCriticDateTV, "field 'cellMainCriticDateTV'");
        view = finder.findRequiredView(source, R.id.cellMainCriticScoreTV, "field 'cellMainCriticScoreTV'");
        target.cellMainCriticScoreTV = finder.castView(view, R.id.cellMainCriticScoreTV, "field 'cellMainCriticScoreTV'");
        // This image view also shows the author's picture when CriticsAdapter is built to show
        // member photos.
        view = finder.findRequiredView(source, R.id.cellMainCriticMoviePosterIV, "field 'cellMainCriticMoviePosterIV'");
        target.cellMainCriticMoviePosterIV = finder.castView(view, R.id.cellMainCriticMoviePosterIV, "field 'cellMainCriticMoviePosterIV'");
        view = finder.findRequiredView(source, R.id.cellMainCriticDescriptionTV, "field 'cellMainCriticDescriptionTV'");
        target.cellMainCriticDescriptionTV = finder.castView(view, R.id.cellMainCriticDescriptionTV, "field 'cellMainCriticDescriptionTV'");
        // The card is the whole-cell tap target; CriticsAdapter stores the row position in its
        // tag.
        view = finder.findRequiredView(source, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
        target.cellVerticalContainerCV = finder.castView(view, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
    }

    /**
     * reset has to clear each field inject assigns, keeping both methods in step.
     */
    @Override
    public void reset(T target) {
        target.cellMainCriticTitleTV = null;
        target.cellMainCriticAuthorNameTV = null;
        target.cellMainCriticDateTV = null;
        target.cellMainCriticScoreTV = null;
        target.cellMainCriticMoviePosterIV = null;
        target.cellMainCriticDescriptionTV = null;
        target.cellVerticalContainerCV = null;
    }
}
