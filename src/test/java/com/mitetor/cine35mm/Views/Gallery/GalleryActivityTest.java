/*
 * Drives GalleryActivity end to end: it opens the screen with two image URLs from the test server
 * and a title, checks that the toolbar hides on its own and comes back on an image tap, then pages
 * to the second image and saves it. The save runs in a fixed order. The menu click only requests
 * the write-storage permission, so the media store stays empty until the test grants that
 * permission and passes the result to onRequestPermissionsResult. The stored row's title, MIME
 * type and first bytes are then read back through the content resolver.
 */
package com.mitetor.cine35mm.Views.Gallery;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GalleryActivityTest extends AppTestCase {

    @Test
    public void pagesThroughImagesAndSavesTheCurrentOneToTheMediaStore() throws Exception {
        // the first image cannot be loaded, the second can
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(server.baseUrl() + "no-such-image.png",
                server.baseUrl() + "media/img/photo/101-2/big.png"));
        // The title extra is the value the saved media-store row is later expected to carry in its
        // TITLE column.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putStringArrayListExtra(GalleryActivity.IMAGE_ARRAY, urls).putExtra(GalleryActivity.TITLE, "Son Deniz Feneri");
        final GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        final RecyclerViewPager pager = (RecyclerViewPager) activity.findViewById(R.id.list);
        final View toolbar = activity.findViewById(R.id.toolbar);
        // Both URLs become pages even though the first one cannot load, so the adapter count is
        // two.
        assertEquals(2, pager.getAdapter().getItemCount());

        // the toolbar hides after two seconds; a tap on the image brings it back
        waitFor("the toolbar to hide", () -> toolbar.getVisibility() == View.INVISIBLE);
        waitFor("the first page", () -> pager.findViewHolderForAdapterPosition(0) != null);
        // The click goes to the page's image view, not to the pager. The view holder must exist
        // first, which is why the test waits for the first page above.
        pager.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cellImageIV).performClick();
        assertEquals(View.VISIBLE, toolbar.getVisibility());

        // on the second page, save asks for the storage permission, then stores that page's image
        pager.scrollToPosition(1);
        // The save acts on whichever page the pager reports as current, so the test waits for
        // position 1 before clicking save.
        waitFor("the second page", () -> pager.getCurrentPosition() == 1);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // Instead of saving, the click records a permission request on the shadow. Its request
        // code is passed back below so the activity can match the result to this request.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Nothing is written before the permission result arrives.
        assertEquals(0, images(activity).getCount());
        // Both steps are needed. The grant makes permission checks succeed, and the callback tells
        // the activity to go on with the save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitForText(activity, activity.getString(R.string.image_save_success));

        // The query is run again because the earlier cursor was taken before the save.
        Cursor saved = images(activity);
        assertEquals(1, saved.getCount());
        saved.moveToFirst();
        assertEquals("Son Deniz Feneri", saved.getString(saved.getColumnIndex(MediaStore.Images.Media.TITLE)));
        assertEquals("image/jpeg", saved.getString(saved.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)));
        InputStream in = activity.getContentResolver().openInputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getLong(saved.getColumnIndex(MediaStore.Images.Media._ID))));
        // The page URL ends in .png, yet the stored bytes start with the JPEG marker 0xFF 0xD8,
        // which matches the image/jpeg MIME type.
        assertEquals(0xff, in.read());
        assertEquals(0xd8, in.read()); // a JPEG
        in.close();
    }

    /**
     * Queries every row of the external images table with no projection, filter or order, so
     * getCount gives the total number of stored images.
     */
    private static Cursor images(Activity activity) {
        return activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
    }
}
