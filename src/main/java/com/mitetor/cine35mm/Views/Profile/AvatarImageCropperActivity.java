/*
 * Shows a photo from a file path for square cropping and hands the cropped result back through a
 * shared app-wide field. On creation it reads the path from EXTRA_PHOTO_PATH, decodes the file on
 * a background task while a progress dialog is shown, and puts the bitmap into the CropImageView
 * with a fixed square ratio. The rotate button turns the image a quarter turn. The OK button crops
 * on a worker thread, stores a copy in AppController.croppedAvatarBitmap, sets RESULT_OK and
 * finishes. A decode, rotate or crop failure finishes the activity without setting a result.
 */
package com.mitetor.cine35mm.Views.Profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;
import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.Image.ImageHelper;
import com.mitetor.cine35mm.Utils.ParalelAsyncTask;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;

import java.io.File;
import java.io.IOException;

public class AvatarImageCropperActivity extends AppCompatActivity {

    public static final String EXTRA_PHOTO_PATH = "EXTRA_PHOTO_PATH";
    /**
     * Each rotate tap turns the image by 90 degrees, so four taps bring it back to its starting
     * orientation.
     */
    private static final int rotationDegrees = 90;
    /**
     * Used for both width and height, so the crop frame is 10:10, which is a square.
     */
    private static final int aspectRatioValue = 10;
    /**
     * Set on the worker thread when OK is pressed; the caller receives a mutable copy made from
     * it, not this instance.
     */
    Bitmap croppedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_image_cropper);

        final String localPhotoFilePath = getIntent().getStringExtra(EXTRA_PHOTO_PATH);
        final File photoFile = new File(localPhotoFilePath);
        final CropImageView cropImageView = (CropImageView) findViewById(R.id.CropImageView);

        TextView rotateTV = (TextView) findViewById(R.id.rotateTV);
        rotateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If rotation throws, the activity finishes with no result, so the caller sees a
                // cancel.
                try {
                    cropImageView.rotateImage(rotationDegrees);
                } catch (Exception e) {
                    e.printStackTrace();
                    AvatarImageCropperActivity.this.finish();
                }

            }
        });

        TextView okTV = (TextView) findViewById(R.id.okTV);
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays up while the crop runs off the UI thread; only the success path
                // reaches the dismiss call.
                ProgressDialogManager.getInstance().showProgressDialog(AvatarImageCropperActivity.this);
                final Thread cropAndSaveImageThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            croppedBitmap = cropImageView.getCroppedImage();
                            // The copy goes into the app-wide field that EditProfileActivity reads
                            // when the crop result arrives. If getCroppedImage returns null, this
                            // line throws and the catch below finishes the activity.
                            AppController.getInstance().croppedAvatarBitmap = croppedBitmap.copy(croppedBitmap.getConfig(), true);

                            Intent resultIntent = new Intent();
                            // The result intent carries no data; the cropped image travels only
                            // through AppController.
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        } catch (Throwable t) {
                            t.printStackTrace();
                            finish();
                            return;
                        }
                        ProgressDialogManager.getInstance().dismissProgressDialog();
                    }
                };
                cropAndSaveImageThread.start();
            }
        });

        // image dosyasını intenttan al ve sıkıştırarak göster
        if (!TextUtils.isEmpty(localPhotoFilePath)) {
            // Decoding runs only when a non-empty path was supplied; otherwise nothing is loaded
            // and the crop view stays empty.
            ParalelAsyncTask.execute(new AsyncTask<Void, Void, Bitmap>() {

                @Override
                protected void onPreExecute() {
                    ProgressDialogManager.getInstance().showProgressDialog(AvatarImageCropperActivity.this);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    displayBitmap(bitmap);

                }

                protected void displayBitmap(Bitmap bitmap) {
                    // Skipped when the activity is already finishing, which is the case after
                    // doInBackground has posted finish on a decode failure.
                    if (!isFinishing()) {
                        if (bitmap != null) {
                            cropImageView.setImageBitmap(bitmap);
                            // The same value for both sides, together with the fixed flag, keeps
                            // the user's crop frame square while it is resized.
                            cropImageView.setAspectRatio(aspectRatioValue, aspectRatioValue);
                            cropImageView.setFixedAspectRatio(true);
                            cropImageView.invalidate();
                        }

                        ProgressDialogManager.getInstance().dismissProgressDialog();
                    }
                }

                @Override
                protected Bitmap doInBackground(Void... params) {

                    Bitmap bitmap = null;
                    // On any exception bitmap stays null and finish is posted through
                    // runOnUiThread; onPostExecute then finds the activity finishing and leaves
                    // the view alone.
                    try {
                        bitmap = ImageHelper.decodeFileForAvatarCropper(photoFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AvatarImageCropperActivity.this.finish();
                            }
                        });
                    } catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AvatarImageCropperActivity.this.finish();
                            }
                        });
                    }
                    return bitmap;
                }
            });
        }
    }
}
