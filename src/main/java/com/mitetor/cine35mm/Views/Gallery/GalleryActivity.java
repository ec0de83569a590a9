/*
 * Shows a horizontal, page-snapping pager of images whose URIs arrive as an intent extra, with an
 * optional title and description. onCreate reads the extras and plugs GalleryAdapter into the
 * RecyclerViewPager. It also adds a scroll listener and a layout listener that shrink off-center
 * cells vertically to 90%, so the centered image stands out. The toolbar hides itself two seconds
 * after start, and a tap on any image toggles it. The save action asks permissionManager for
 * storage access, then loads the current page's image through Picasso into saveTarget, which
 * writes the bitmap and reports the result in a snackbar.
 */
package com.mitetor.cine35mm.Views.Gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.CapturePhotoUtils;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Views.Permission.PermissionCallback;
import com.mitetor.cine35mm.Views.Permission.PermissionManager;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.UUID;

/**
 * GalleryActivity
 */
public class GalleryActivity extends AppCompatActivity {

    /**
     *  Permission manager instance
     */
    private PermissionManager permissionManager;

    /**
     * Intent extra keys: a caller must put the image list under IMAGE_ARRAY, while TITLE and
     * DESCRIPTION are optional.
     */
    public static final String IMAGE_ARRAY = "GalleryActivity_IMAGE_ARRAY";
    public static final String TITLE = "GalleryActivity_TITLE";
    public static final String DESCRIPTION = "GalleryActivity_DESCRIPTİON";

    /**
     * View widgets
     */
    private RecyclerViewPager recyclerViewPager;
    private Toolbar toolbar;

    /**
     * Util variables
     */
    private ArrayList<String> imageUris;
    /**
     * Set only when the intent carries TITLE; onBitmapLoaded uses it as the saved photo's name and
     * falls back to a random UUID when it is null.
     */
    private String title;
    private String description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        // Setup toolbar
        setupToolbar();

        // Hide toolbar after 2 seconds delay
        new Handler().postDelayed(new Runnable() {
            // The Handler made in onCreate posts to the main thread, so the view can be changed
            // here; INVISIBLE keeps the toolbar's space in the layout.
            public void run() {
                toolbar.setVisibility(View.INVISIBLE);
            }
        }, 2000);

        // Get data from intent bundle.
        Bundle bundle = getIntent().getExtras();
        // getExtras() is used without a null check, so the activity must be started with the
        // IMAGE_ARRAY extra present.
        imageUris = bundle.getStringArrayList(GalleryActivity.IMAGE_ARRAY);

        if (getIntent().hasExtra(GalleryActivity.TITLE)) {
            title = getIntent().getStringExtra(GalleryActivity.TITLE);
        }

        if (getIntent().hasExtra(GalleryActivity.DESCRIPTION)) {
            description = getIntent().getStringExtra(GalleryActivity.DESCRIPTION);
        }

        // Permission manager
        permissionManager = new PermissionManager(this);

        // Setup layoutManager
        recyclerViewPager = (RecyclerViewPager) findViewById(R.id.list);
        // Horizontal and not reversed, so pages follow imageUris from left to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recyclerViewPager.setLayoutManager(layoutManager);

        // Setup adapter
        GalleryAdapter adapter = new GalleryAdapter(imageUris);

        // Must be set before setAdapter, because each ViewHolder captures the listener when it is
        // created.
        adapter.setAdapterOnClickListener(new GalleryAdapter.AdapterOnClickListener() {
            @Override
            public void onItemClick(int position) {
                if (toolbar.getVisibility() == View.INVISIBLE) {
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    toolbar.setVisibility(View.INVISIBLE);
                }
            }
        });

        recyclerViewPager.setAdapter(adapter);

        // Setup scaling of image cells while scrolling
        recyclerViewPager.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // padding is the left offset of a centered cell: with a 1080 px pager and 800 px
                // cells it is (1080 - 800) / 2 = 140. All cells are taken to share child 0's
                // width.
                int childCount = recyclerViewPager.getChildCount();
                int width = recyclerViewPager.getChildAt(0).getWidth();
                int padding = (recyclerViewPager.getWidth() - width) / 2;


                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    //往左 从 padding 到 -(v.getWidth() - padding) 的过程中，由大到小
                    if (v.getLeft() <= padding) {
                        // Leftward, rate grows from 0 at left = 140 to 1 at left = 140 - 800 =
                        // -660, so scaleY falls from 1.0 to 0.9. For example, left = -260 gives
                        // rate 0.5 and scale 0.95; cells farther left are held at rate 1.
                        float rate = 0;
                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            rate = 1;
                        }
                        v.setScaleY(1 - rate * 0.1f);
                    } else {
                        //往右 从 padding 到 recyclerView.getWidth() - padding 的过程中，由大到小
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {
                            // Rightward, rate = (1080 - 140 - left) / 800 is 1 at left = 140 and 0
                            // at left = 940, so scaleY falls from 1.0 to 0.9. For example, left =
                            // 540 gives 0.5 and 0.95.
                            float rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                            v.setScaleY(0.9f + rate * 0.1f);
                        }
                        else {
                            // Cells starting past the right edge minus padding keep the minimum
                            // scale of 0.9.
                            v.setScaleY(0.9f);
                        }
                    }
                }
            }
        });

        // Set initial scale of side cells
        recyclerViewPager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // onScrolled runs only once the user scrolls, so after each layout the side cells
                // get the 0.9 they would have off-center. With fewer than three children, child 0
                // counts as centered and only child 1 shrinks; otherwise children 0 and 2 flank
                // child 1.
                if (recyclerViewPager.getChildCount() < 3) {
                    if (recyclerViewPager.getChildAt(1) != null) {
                        recyclerViewPager.getChildAt(1).setScaleY(0.9f);
                    }
                } else {
                    if (recyclerViewPager.getChildAt(0) != null) {
                        recyclerViewPager.getChildAt(0).setScaleY(0.9f);
                    }
                    if (recyclerViewPager.getChildAt(2) != null) {
                        recyclerViewPager.getChildAt(2).setScaleY(0.9f);
                    }
                }
            }
        });
    }

    /**
     * Setup toolbar UI.
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // An empty title leaves the bar with only the up arrow and the menu.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The up arrow arrives in onOptionsItemSelected as android.R.id.home, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_gallery, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_save:
                // Loading and saving start only once permission is granted; a refusal or a
                // rationale leaves the screen unchanged and shows no message.
                permissionManager.getStoragePermission(new PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        // saveTarget dismisses this dialog on both success and failure.
                        ProgressDialogManager.getInstance().showProgressDialog(GalleryActivity.this);
                        // getCurrentPosition gives the page now shown, so the image saved is the
                        // one on screen.
                        Picasso.with(GalleryActivity.this).load(imageUris.get(recyclerViewPager.getCurrentPosition())).into(saveTarget);
                    }

                    @Override
                    public void permissionRefused() {

                    }

                    @Override
                    public void permissionRationalized() {

                    }
                });
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards every result unchanged to permissionManager; the activity does not read
        // requestCode itself.
        permissionManager.handlePermissionResult(requestCode, permissions, grantResults);
    }

    // Picasso target that saves the loaded image.
    private Target saveTarget = new Target() {
        // saveTarget is a field, not a local, so it stays reachable while Picasso, which keeps
        // targets only weakly, finishes the load.
        @Override
        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
            // Save bitmap
            if (bitmap != null) {
                // The file name is the title extra when there is one, otherwise a fresh UUID
                // string, so untitled saves get distinct names.
                CapturePhotoUtils.savePhoto(GalleryActivity.this, bitmap, title != null ? title : UUID.randomUUID().toString());
                SnackbarManager.showSnackbar(findViewById(android.R.id.content), getString(R.string.image_save_success));
            } else {
                SnackbarManager.showSnackbar(findViewById(android.R.id.content), getString(R.string.unexpected_error_occured));
            }
            ProgressDialogManager.getInstance().dismissProgressDialog();
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            // A failed load only closes the progress dialog and shows no snackbar, unlike a null
            // bitmap in onBitmapLoaded.
            ProgressDialogManager.getInstance().dismissProgressDialog();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };
}
