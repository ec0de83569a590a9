/*
 * Shows a toolbar with a back arrow, records the screen view for analytics and fills one text view
 * with the app's name, a space and its version.
 */
package com.mitetor.cine35mm.Views.Settings;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.BaseActivity;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.about));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppController.getInstance().sendGAScreenViewWithCountry("about");

        ((TextView) findViewById(R.id.activityAboutTV)).setText(getString(R.string.app_name) + " " + Utils.getAppVersion());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow only closes this screen, returning to whatever opened it; other
        // items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
