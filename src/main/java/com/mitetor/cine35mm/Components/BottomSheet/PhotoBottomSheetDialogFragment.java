/*
 * Shows a bottom sheet with camera, pick, delete and cancel entries, and forwards the first three
 * taps to a listener the caller sets. setupDialog inflates the layout, binds the views through
 * ButterKnife, applies the delete-visibility flag and captures the sheet's BottomSheetBehavior.
 * onStart then expands the sheet and onDismiss hides it. The delete flag must be set before the
 * dialog is built, because it is read only once during setup. The listener is read at each tap and
 * may be null.
 */
package com.mitetor.cine35mm.Components.BottomSheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.R;

public class PhotoBottomSheetDialogFragment extends BottomSheetDialogFragment {
    @InjectView(R.id.photoBottomSheetCameraTV)
    BoldFontTextView photoBottomSheetCameraTV;
    @InjectView(R.id.photoBottomSheetPickTV)
    BoldFontTextView photoBottomSheetPickTV;
    @InjectView(R.id.photoBottomSheetDeleteTV)
    BoldFontTextView photoBottomSheetDeleteTV;
    @InjectView(R.id.photoBottomSheetCancelTV)
    BoldFontTextView photoBottomSheetCancelTV;
    /**
     * Assigned in setupDialog. onStart and onDismiss use it, so both depend on setupDialog having
     * already run.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private PhotoBottomSheetDialogInterface listener;
    /**
     * Defaults to showing the delete entry, and is read only inside setupDialog.
     */
    boolean deleteButtonVisible = true;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Initialize dialog
        BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        // Lets the dialog's window draw under a translucent status bar.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        return dialog;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Inflate view
        View view = View.inflate(getContext(), R.layout.fragment_photo_bottom_sheet_dialog, null);

        // Bind dialog view
        dialog.setContentView(view);

        // Passes the dialog as the view source, so the lookups search the content view that was
        // just set. Binding before setContentView would fail to find the ids.
        ButterKnife.inject(this, dialog);

        // Show or hide the delete button
        view.findViewById(R.id.photoBottomSheetDeleteTV).setVisibility(deleteButtonVisible ? View.VISIBLE : View.GONE);

        // Init the bottom sheet behavior
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the sheet fully on every start, instead of leaving it in the collapsed peek state.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, since the dialog's views are no longer valid after this point.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.photoBottomSheetCancelTV)
    void onCancel(){
        dismiss();
    }

    @OnClick(R.id.photoBottomSheetDeleteTV)
    void onDelete(){
        // A tap is ignored when no listener is set. None of these three handlers dismisses the
        // sheet; only onCancel does.
        if(listener != null) listener.onDelete();
    }

    @OnClick(R.id.photoBottomSheetCameraTV)
    void onCamera(){
        if(listener != null) listener.onCamera();
    }

    @OnClick(R.id.photoBottomSheetPickTV)
    void onPick(){
        if(listener != null) listener.onPick();
    }

    /**
     * Affects only dialogs set up after this call, because the visibility is applied once in
     * setupDialog.
     */
    public void setDeleteButtonVisible(boolean visible){
        deleteButtonVisible = visible;
    }

    public PhotoBottomSheetDialogInterface getPhotoBottomSheetDialogInterfaceListener() {
        return listener;
    }

    public void setPhotoBottomSheetDialogInterfaceListener(PhotoBottomSheetDialogInterface listener) {
        this.listener = listener;
    }


    public interface PhotoBottomSheetDialogInterface{
        void onDelete();
        void onCamera();
        void onPick();
    }
}
