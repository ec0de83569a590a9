/*
 * Hosts the profile-editing screen and runs the avatar flow from permission check through image
 * source and crop to display. The camera path asks for CAMERA through PermissionManager, creates a
 * target file named with a timestamp, and launches the camera. The gallery path asks for STORAGE
 * and launches a picker. Either result is turned into a file path by ImageHelper and sent to
 * AvatarImageCropperActivity, whose cropped bitmap comes back through
 * AppController.croppedAvatarBitmap and is handed to the ProfileFragment in the container. Three
 * distinct request codes route onActivityResult, and permission results have to be forwarded to
 * PermissionManager for pending callbacks to fire.
 */
package com.mitetor.cine35mm.Views.Profile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.FileUtils;
import com.mitetor.cine35mm.Utils.Image.ImageHelper;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Views.Permission.PermissionCallback;
import com.mitetor.cine35mm.Views.Permission.PermissionManager;

import java.io.File;

public class EditProfileActivity extends AppCompatActivity {
    /**
     * Static, so the capture target outlives a recreated activity in the same process. It is read
     * back when the camera result arrives; after the process was killed, from the preferences.
     */
    private static Uri imageUri;
    private static final String IMAGE_FILE_PREFIX = "image";
    private static final String IMAGE_FILE_EXTENSION = ".jpg";
    /**
     * These three distinct codes are how onActivityResult tells camera, gallery and crop results
     * apart.
     */
    private static final int cameraRequestCode = 7997;
    private static final int galleryRequestCode = 7998;
    private static final int cropRequestCode = 7999;

    private Toolbar toolbar;
    /**
     * Set only when the fragment is first created and null after recreation, so onActivityResult
     * finds the fragment through the fragment manager instead.
     */
    private ProfileFragment profileFragment;

    private PermissionManager permissionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_profile);

        initToolbar();

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            profileFragment = ProfileFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activityProfileContainer, profileFragment)
                    .commit();
        }

        // Has to exist before any permission result arrives, because onRequestPermissionsResult
        // forwards through it.
        permissionManager = new PermissionManager(EditProfileActivity.this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed = false;

        switch (item.getItemId()) {
            // The toolbar's up arrow goes through onBackPressed, so the shared cropped bitmap is
            // cleared the same way as with the back key.
            case android.R.id.home: {
                onBackPressed();
                processed = true;
                break;
            }

            default:
                processed = super.onOptionsItemSelected(item);
        }

        return processed;
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Starts with an empty title; setToolbarTitle fills it in later.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void setToolbarTitle(String toolbarTitle) {
        toolbar.setTitle(toolbarTitle);
    }

    @Override
    public void onBackPressed() {
        // Drops the cropped avatar held in AppController so that a later visit does not pick up a
        // stale crop.
        AppController.getInstance().croppedAvatarBitmap = null;
        super.onBackPressed();
    }

    public void tryToOpenCameraForAvatar(){
        // If the camera permission is already granted the capture opens at once; otherwise it
        // opens after the user allows it in the system dialog, and a refusal is only logged.
        permissionManager.getCameraPermission(new PermissionCallback() {
            @Override
            public void permissionGranted() {
                openImageCaptureMenu();
            }

            @Override
            public void permissionRefused() {
                Log.e("asd","sad");
            }

            @Override
            public void permissionRationalized() {
                Log.e("asd","sad");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so that pending PermissionManager callbacks, from both the camera and the
        // gallery path, can fire.
        permissionManager.handlePermissionResult(requestCode, permissions, grantResults);
    }

    public void openImageCaptureMenu() {
        try {
            // Determine Uri of camera image to save.
            String baseImageDir = FileUtils.getInstance().getAppImageBaseDir().getPath();
            File root = new File(baseImageDir);

            // Create an image file name
            String imageFileName = IMAGE_FILE_PREFIX + String.valueOf(System.currentTimeMillis()) + IMAGE_FILE_EXTENSION;
            File image = new File(root, imageFileName);

            imageUri = Uri.fromFile(image);

            SharedPreferences prefs = this.getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // The target path is also kept in this activity's preferences under "mPictureUri", for
            // a result that reaches a new process.
            editor.putString("mPictureUri", Uri.fromFile(image).getPath());
            editor.apply();


            final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the full photo to this file URI; onActivityResult reads it back
            // through imageUri, not through the returned intent.
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image));
            captureIntent.putExtra("return-data", true);
            startActivityForResult(captureIntent, cameraRequestCode);
        } catch (Exception e) {
            SnackbarManager.showSnackbar(findViewById(android.R.id.content), getString(R.string.unexpected_error_occured));
        }
    }

    public void tryToOpenGalleryMenu() {
        // This local manager shadows the field, but its callback still fires, because Permissioner
        // keeps pending requests in a static list that the field's handlePermissionResult also
        // reads.
        final PermissionManager permissionManager = new PermissionManager(EditProfileActivity.this);
        permissionManager.getStoragePermission(new PermissionCallback() {
            @Override
            public void permissionGranted() {
                openAvatarLibraryMenu();
            }

            @Override
            public void permissionRefused() {
                Log.e("asd","sad");
            }

            @Override
            public void permissionRationalized() {
                Log.e("asd","sad");
            }
        });
    }

    public void openAvatarLibraryMenu() {
        // Picks from shared image storage; onActivityResult resolves the returned data URI to a
        // path.
        Intent chooseImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        chooseImageIntent.setType("image/*");
        startActivityForResult(chooseImageIntent, galleryRequestCode);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The cropper also returns RESULT_CANCELED when cropping fails.
        if (resultCode == RESULT_CANCELED) {
            // user cancelled
        } else {
            // Any request code not listed here is ignored.
            switch (requestCode) {
                case cameraRequestCode: {
                    // The static imageUri was set before the camera launched; a killed process lost it.
                    if (imageUri == null)
                        imageUri = Uri.fromFile(new File(getPreferences(MODE_PRIVATE).getString("mPictureUri", "")));
                    // ImageHelper turns the capture URI into a file path; a null result means it
                    // could not, and the user sees a generic error.
                    final String imagePath = ImageHelper.getImagePathFromCamera(imageUri, EditProfileActivity.this);
                    if (imagePath == null) {
                        SnackbarManager.showSnackbar(findViewById(android.R.id.content), getString(R.string.unexpected_error_occured));
                    } else {
                        // A path that is not an image ends the flow with no cropper and no
                        // message.
                        if (ImageHelper.isImage(new File(imagePath))) {
                            // image veya fotoğraf şeklinde işle
                            startProperCropper(imagePath, cropRequestCode);
                        }
                    }
                    break;
                }
                case galleryRequestCode: {
                    // The picked image's URI comes from the result intent; a path that cannot be
                    // resolved or a non-image file shows an error and stops here.
                    final String imagePath = ImageHelper.getImagePathFromGallery(data.getData(), EditProfileActivity.this);

                    if (imagePath == null || !ImageHelper.isImage(new File(imagePath))) {
                        SnackbarManager.showSnackbar(findViewById(android.R.id.content), getString(R.string.unexpected_error_occured));
                        return;
                    }

                    if (imagePath != null) {
                        startProperCropper(imagePath, cropRequestCode);
                    }
                    break;
                }
                case cropRequestCode: {
                    // Null when the cropper did not store a bitmap; the cropper sets this field
                    // before it returns RESULT_OK.
                    if (AppController.getInstance().croppedAvatarBitmap == null) {
                        SnackbarManager.showSnackbar(findViewById(android.R.id.content), getString(R.string.unexpected_error_occured));
                        return;
                    }

                    // set avatar view
                    Fragment fr = getSupportFragmentManager().findFragmentById(R.id.activityProfileContainer);
                    // Looked up in the container rather than through profileFragment, which is
                    // null after recreation.
                    if (fr != null && fr instanceof ProfileFragment) {
                        ((ProfileFragment) fr).setAvatarBitmap(AppController.getInstance().croppedAvatarBitmap);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Uses the requestCode passed in; both callers pass cropRequestCode, so the result lands in
     * the crop case.
     */
    private void startProperCropper(String imagePath, int requestCode) {
        Intent cropIntent = new Intent(this, AvatarImageCropperActivity.class);
        cropIntent.putExtra(AvatarImageCropperActivity.EXTRA_PHOTO_PATH, imagePath);
        startActivityForResult(cropIntent, requestCode);
    }
}
