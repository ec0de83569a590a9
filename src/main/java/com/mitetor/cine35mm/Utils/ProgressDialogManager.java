/*
 * Keeps one shared progress dialog behind a lazily created singleton. Each show call dismisses any
 * earlier dialog, builds a new one for the given activity and posts its show 200 ms later. A
 * dismiss call clears showRequested at once and posts its own dismissal 200 ms later, so a dismiss
 * arriving before a pending show cancels it. Both paths create a Handler with the no-argument
 * constructor, which binds to the calling thread's Looper. On a thread without a Looper that
 * throws, the catch logs it, and nothing is shown.
 */
package com.mitetor.cine35mm.Utils;

import android.app.Activity;
import android.os.Handler;

import com.mitetor.cine35mm.Components.Dialogs.CustomProgressDialog;

public class ProgressDialogManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ProgressDialogManager instance;
    /**
     * Set true on each show and false on each dismiss. The delayed show only runs while it is
     * still true.
     */
    private boolean showRequested = true;
    private CustomProgressDialog progressDialog;

    /**
     * synchronized ensures that two threads calling this for the first time cannot each create
     * their own instance.
     */
    public static synchronized ProgressDialogManager getInstance() {
        if (null == instance) {
            instance = new ProgressDialogManager();
        }

        return instance;
    }

    public void showProgressDialog(final Activity activity) {
        display(activity, false);
    }

    public void showProgressDialog(final Activity activity, boolean isCancelable){
        display(activity, isCancelable);
    }

    private void display(final Activity activity, boolean isCancelable) {
        try {

            if (progressDialog == null) {

                progressDialog = new CustomProgressDialog(activity);
                progressDialog.setCancelable(isCancelable);

            } else {
                // The old dialog is dismissed before the reference is replaced, so it does not
                // stay on screen with nothing left that can close it.
                progressDialog.dismiss();

                progressDialog = new CustomProgressDialog(activity);
                progressDialog.setCancelable(isCancelable);
            }

            // A freshly built dialog is not yet showing, so this check passes after either branch
            // above.
            if (!progressDialog.isShowing()) {
                showRequested = true;
                if (activity != null && !activity.isFinishing()) {
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // Rechecks the activity because it may have started finishing during
                            // the 200 ms delay. progressDialog is read when the runnable runs, not
                            // when it was posted, so the dialog from the latest show call is the
                            // one displayed.
                            if (activity != null && !activity.isFinishing() && showRequested) {
                                try {
                                    progressDialog.show();
                                } catch (Exception e) {
                                    if (e.getMessage() != null) {
                                        Log.e(e.getMessage());
                                    }
                                }
                            }

                        }
                    }, 200L);

                }
            }


        } catch (Exception e) {
            if (e.getMessage() != null) {
                Log.e(e.getMessage());
            }
        }
    }

    public void dismissProgressDialog() {

        try {
            // Cleared immediately, so a show still waiting out its delay is skipped. For example,
            // show at 0 ms and dismiss at 50 ms: the show runnable at 200 ms sees false, and the
            // dialog never appears.
            showRequested = false;

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Closes whichever dialog the field points to when the delay ends, which can
                    // be one created by a show call made after this dismiss.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }, 200L);

        } catch (Exception e) {
            if (e.getMessage() != null) {
                Log.e(e.getMessage());
            }
        }


    }

}
