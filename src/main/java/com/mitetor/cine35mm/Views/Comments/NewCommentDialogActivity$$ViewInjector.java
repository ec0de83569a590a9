/*
 * Binds the comment screen's views into the fields of a NewCommentDialogActivity and wires two
 * click handlers. inject looks up each required view by id in the given source, casts it to the
 * field's declared type and stores it. It then attaches debounced click listeners that call
 * onSpoilerTextClicked and onDeleteComment. reset clears every field that inject set, so the two
 * methods must stay in step when a binding is added or removed.
 */
package com.mitetor.cine35mm.Views.Comments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitetor.cine35mm.R;

/**
 * Typed on T rather than on the activity itself, so the same binder also serves subclasses of
 * NewCommentDialogActivity. It writes the target's fields and calls its handlers directly, so
 * those fields and the two handler methods must not be private.
 */
public class NewCommentDialogActivity$$ViewInjector<T extends com.mitetor.cine35mm.Views.Comments.NewCommentDialogActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the layout. The quoted description
        // is used only in that error message, to name the field that could not be bound.
        view = finder.findRequiredView(source, R.id.commentET, "field 'commentET'");
        // castView narrows the plain View to the field's declared type, and reports the field name
        // if the view in the layout has an incompatible class.
        target.commentET = finder.castView(view, R.id.commentET, "field 'commentET'");
        view = finder.findRequiredView(source, R.id.textviewRateQuestionMark, "field 'textviewRateQuestionMark'");
        target.textviewRateQuestionMark = finder.castView(view, R.id.textviewRateQuestionMark, "field 'textviewRateQuestionMark'");
        view = finder.findRequiredView(source, R.id.textviewRateQuestionMarkHelpText, "field 'textviewRateQuestionMarkHelpText'");
        target.textviewRateQuestionMarkHelpText = finder.castView(view, R.id.textviewRateQuestionMarkHelpText, "field 'textviewRateQuestionMarkHelpText'");
        view = finder.findRequiredView(source, R.id.textviewRate1, "field 'textviewRate1'");
        target.textviewRate1 = finder.castView(view, R.id.textviewRate1, "field 'textviewRate1'");
        view = finder.findRequiredView(source, R.id.textviewRate2, "field 'textviewRate2'");
        target.textviewRate2 = finder.castView(view, R.id.textviewRate2, "field 'textviewRate2'");
        view = finder.findRequiredView(source, R.id.textviewRate3, "field 'textviewRate3'");
        target.textviewRate3 = finder.castView(view, R.id.textviewRate3, "field 'textviewRate3'");
        view = finder.findRequiredView(source, R.id.textviewRate4, "field 'textviewRate4'");
        target.textviewRate4 = finder.castView(view, R.id.textviewRate4, "field 'textviewRate4'");
        view = finder.findRequiredView(source, R.id.textviewRate5, "field 'textviewRate5'");
        target.textviewRate5 = finder.castView(view, R.id.textviewRate5, "field 'textviewRate5'");
        view = finder.findRequiredView(source, R.id.textviewRate6, "field 'textviewRate6'");
        target.textviewRate6 = finder.castView(view, R.id.textviewRate6, "field 'textviewRate6'");
        view = finder.findRequiredView(source, R.id.textviewRate7, "field 'textviewRate7'");
        target.textviewRate7 = finder.castView(view, R.id.textviewRate7, "field 'textviewRate7'");
        view = finder.findRequiredView(source, R.id.textviewRate8, "field 'textviewRate8'");
        target.textviewRate8 = finder.castView(view, R.id.textviewRate8, "field 'textviewRate8'");
        view = finder.findRequiredView(source, R.id.textviewRate9, "field 'textviewRate9'");
        target.textviewRate9 = finder.castView(view, R.id.textviewRate9, "field 'textviewRate9'");
        view = finder.findRequiredView(source, R.id.textviewRate10, "field 'textviewRate10'");
        target.textviewRate10 = finder.castView(view, R.id.textviewRate10, "field 'textviewRate10'");
        view = finder.findRequiredView(source, R.id.sendTV, "field 'sendTV'");
        target.sendTV = finder.castView(view, R.id.sendTV, "field 'sendTV'");
        view = finder.findRequiredView(source, R.id.switchSpoiler, "field 'switchSpoiler'");
        target.switchSpoiler = finder.castView(view, R.id.switchSpoiler, "field 'switchSpoiler'");
        // This description names the handler too, because the same view is both stored in a field
        // and used as the click source for onSpoilerTextClicked.
        view = finder.findRequiredView(source, R.id.textviewSpoiler, "field 'textviewSpoiler' and method 'onSpoilerTextClicked'");
        target.textviewSpoiler = finder.castView(view, R.id.textviewSpoiler, "field 'textviewSpoiler'");
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending, so a quick double tap toggles the spoiler switch only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clicked
                    ) {
                        target.onSpoilerTextClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.activityNewCommentRateBoxLL, "field 'activityNewCommentRateBoxLL'");
        target.activityNewCommentRateBoxLL = finder.castView(view, R.id.activityNewCommentRateBoxLL, "field 'activityNewCommentRateBoxLL'");
        view = finder.findRequiredView(source, R.id.activityNewCommentNoRateBoxLL, "field 'activityNewCommentNoRateBoxLL'");
        target.activityNewCommentNoRateBoxLL = finder.castView(view, R.id.activityNewCommentNoRateBoxLL, "field 'activityNewCommentNoRateBoxLL'");
        view = finder.findRequiredView(source, R.id.deleteCommentTV, "field 'deleteCommentTV' and method 'onDeleteComment'");
        target.deleteCommentTV = finder.castView(view, R.id.deleteCommentTV, "field 'deleteCommentTV'");
        // The same debounce keeps a double tap from opening two delete confirmation dialogs.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clicked
                    ) {
                        target.onDeleteComment();
                    }
                });
    }

    /**
     * Only nulls the fields; the click listeners set in inject stay attached to their views.
     */
    @Override public void reset(T target) {
        target.commentET = null;
        target.textviewRateQuestionMark = null;
        target.textviewRateQuestionMarkHelpText = null;
        target.textviewRate1 = null;
        target.textviewRate2 = null;
        target.textviewRate3 = null;
        target.textviewRate4 = null;
        target.textviewRate5 = null;
        target.textviewRate6 = null;
        target.textviewRate7 = null;
        target.textviewRate8 = null;
        target.textviewRate9 = null;
        target.textviewRate10 = null;
        target.sendTV = null;
        target.switchSpoiler = null;
        target.textviewSpoiler = null;
        target.activityNewCommentRateBoxLL = null;
        target.activityNewCommentNoRateBoxLL = null;
        target.deleteCommentTV = null;
    }
}
