package com.mitetor.cine35mm.Utils;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarManager {

    private static Snackbar currentSnackbar;
    private static SnackbarManager instance;

    /**
     * Only one snackbar is kept at a time, and only until it is dismissed. The previous one is
     * dismissed first, even if it belongs to another view.
     */
    public static void showSnackbar(View view, String message) {
        if (currentSnackbar != null) {
            currentSnackbar.dismiss();
        }
        currentSnackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        currentSnackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                if (currentSnackbar == snackbar)
                    currentSnackbar = null;
            }
        });
        currentSnackbar.show();
    }

}
