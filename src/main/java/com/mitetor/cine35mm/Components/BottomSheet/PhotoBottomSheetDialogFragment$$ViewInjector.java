/*
 * Binds the photo bottom sheet's four text views into the fragment's fields and sends each view's
 * click to the matching handler on that fragment. inject looks up each view by id in the given
 * source, casts it into the field, then attaches a click listener. reset nulls the four fields
 * again. inject must run after the layout holding these ids has been set as content.
 */
package com.mitetor.cine35mm.Components.BottomSheet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.R;

public class PhotoBottomSheetDialogFragment$$ViewInjector<T extends com.mitetor.cine35mm.Components.BottomSheet.PhotoBottomSheetDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source. The quoted text names both the
    // field and the method, so the error message says which binding failed.
    view = finder.findRequiredView(source, R.id.photoBottomSheetCameraTV, "field 'photoBottomSheetCameraTV' and method 'onCamera'");
    target.photoBottomSheetCameraTV = finder.castView(view, R.id.photoBottomSheetCameraTV, "field 'photoBottomSheetCameraTV'");
    // DebouncingOnClickListener drops a second tap that lands before the first has been handled,
    // so a quick double tap calls onCamera only once. The three listeners below behave the same
    // way.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCamera();
        }
      });
    view = finder.findRequiredView(source, R.id.photoBottomSheetPickTV, "field 'photoBottomSheetPickTV' and method 'onPick'");
    target.photoBottomSheetPickTV = finder.castView(view, R.id.photoBottomSheetPickTV, "field 'photoBottomSheetPickTV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onPick();
        }
      });
    view = finder.findRequiredView(source, R.id.photoBottomSheetDeleteTV, "field 'photoBottomSheetDeleteTV' and method 'onDelete'");
    target.photoBottomSheetDeleteTV = finder.castView(view, R.id.photoBottomSheetDeleteTV, "field 'photoBottomSheetDeleteTV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onDelete();
        }
      });
    view = finder.findRequiredView(source, R.id.photoBottomSheetCancelTV, "field 'photoBottomSheetCancelTV' and method 'onCancel'");
    target.photoBottomSheetCancelTV = finder.castView(view, R.id.photoBottomSheetCancelTV, "field 'photoBottomSheetCancelTV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCancel();
        }
      });
  }

  /**
   * Only the fields are cleared here. The click listeners stay on the views and still hold a
   * reference to target.
   */
  @Override public void reset(T target) {
    target.photoBottomSheetCameraTV = null;
    target.photoBottomSheetPickTV = null;
    target.photoBottomSheetDeleteTV = null;
    target.photoBottomSheetCancelTV = null;
  }
}
