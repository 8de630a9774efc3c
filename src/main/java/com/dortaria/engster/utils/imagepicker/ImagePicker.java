/*
 * Runs an image pick for an Activity. It offers a chooser of gallery pick plus one entry per
 * camera app, can pass the result through a crop activity, and hands the final Uri to a listener.
 * The camera output Uri, crop output Uri and crop options live in fields between launching an
 * intent and receiving its result. The host must therefore forward activity results, permission
 * results and state save and restore to the handleOn methods. On API 23 and later, performPick
 * first ensures read-storage permission and resumes from handleOnPermissionResult once it is
 * granted.
 */
package com.dortaria.engster.utils.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dortaria.engster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    public interface OnImagePickListener {
        /**
         * Receives either the picked or captured image Uri, or the Uri the crop activity wrote to.
         */
        void onImagePick(Uri uri);
    }

    private static final String PARAM_CROP = "crop";
    private static final String PARAM_ASPECT_X = "aspectX";
    private static final String PARAM_ASPECT_Y = "aspectY";
    private static final String PARAM_OUTPUT_X = "outputX";
    private static final String PARAM_OUTPUT_Y = "outputY";
    /**
     * No crop handler is guaranteed; performCrop reports that case so the uncropped Uri is
     * delivered instead.
     */
    private static final String ACTION_CROP = "com.android.camera.action.CROP";
    private static final String DATA_TYPE = "image/jpeg";
    /**
     * The two request codes tell pick and crop results apart; PERMISSION_REQUEST arrives through
     * the separate permission callback, so sharing the value 1 with REQUEST_CROP does not clash.
     */
    private static final int REQUEST_PICK = 0;
    private static final int REQUEST_CROP = 1;
    private static final int PERMISSION_REQUEST = 1;
    /**
     * Bundle keys under which the three pending-state fields survive recreation of the activity.
     */
    private static final String KEY_CAMERA_URI = "camera_uri";
    private static final String KEY_CROP_URI = "crop_uri";
    private static final String KEY_CROP_OPTIONS = "crop_options";

    /**
     * Set by performPick, kept across a permission request, and cleared once the crop result
     * arrives.
     */
    private CropOptions mCropOptions;
    private Activity mActivity;
    private OnImagePickListener mPickCallback = null;
    /**
     * Set before the chooser opens because a camera result carries no data Uri, so the capture is
     * found through this field.
     */
    private Uri mCameraOutputUri;
    private Uri mCropOutputUri;

    public ImagePicker(Activity activity) {
        mActivity = activity;
    }

    public void setImagePickListener(OnImagePickListener callback) {
        mPickCallback = callback;
    }

    /**
     * Returns true when the result belonged to this picker; cancelled or failed results return
     * false and leave the stored state untouched.
     */
    public boolean handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode != -1) {
            if (requestCode == REQUEST_PICK) {
                // Camera apps return either no data or the capture action itself
                final boolean isCamera;
                if (data != null) {
                    final String action = data.getAction();
                    isCamera = action != null && action.equals(android.provider.MediaStore
                            .ACTION_IMAGE_CAPTURE);
                } else {
                    isCamera = true;
                }

                // When data is null, isCamera is true, so data.getData() is never reached with a
                // null intent.
                final Uri uri = isCamera ? mCameraOutputUri : data.getData();
                if (uri != null) {
                    // If a crop starts, delivery waits for the REQUEST_CROP result; with no crop
                    // options, or when the crop cannot start, the uncropped Uri goes to the
                    // listener at once.
                    if (mCropOptions == null || !performCrop(uri, mCropOptions)) {
                        if (mPickCallback != null) {
                            mPickCallback.onImagePick(uri);
                        }
                    }
                } else {
                    Toast.makeText(mActivity, "Invalid path", Toast.LENGTH_SHORT).show();
                }

                // Cleared even when a crop was launched, since the crop result only uses
                // mCropOutputUri.
                mCameraOutputUri = null;
                return true;
            } else if (requestCode == REQUEST_CROP) {
                if (mPickCallback != null) {
                    mPickCallback.onImagePick(mCropOutputUri);
                }

                mCropOptions = null;
                mCropOutputUri = null;

                return true;
            }
        }
        return false;
    }

    /**
     * Resumes the pick with the crop options stored by the call that triggered the request; a
     * denial or another request code returns false without picking.
     */
    public boolean handleOnPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            performPick(mCropOptions);
            return true;
        }
        return false;
    }

    public void handleOnSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_CAMERA_URI, mCameraOutputUri);
        outState.putParcelable(KEY_CROP_URI, mCropOutputUri);
        outState.putParcelable(KEY_CROP_OPTIONS, mCropOptions);
    }

    /**
     * Must receive the bundle written by handleOnSaveInstanceState so a result arriving after
     * recreation still finds its Uris and options.
     */
    public void handleOnRestoreInstanceState(Bundle savedInstanceState) {
        mCameraOutputUri = savedInstanceState.getParcelable(KEY_CAMERA_URI);
        mCropOutputUri = savedInstanceState.getParcelable(KEY_CROP_URI);
        mCropOptions = savedInstanceState.getParcelable(KEY_CROP_OPTIONS);
    }

    public void performPick() {
        performPick(null);
    }

    /**
     * Passing null skips cropping.
     */
    public void performPick(CropOptions options) {
        mCropOptions = options;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without permission the pick stops here and continues in handleOnPermissionResult if
            // the user grants it.
            if (!checkOrRequestPermission()) return;
        }
        performPickInternal();
    }

    /**
     * Afterwards no pick may be started, because every launching path uses mActivity.
     */
    public void release() {
        mPickCallback = null;
        mActivity = null;
    }


    /**
     * Returns true only when permission is already granted; otherwise it shows a rationale dialog,
     * whose OK button requests it, or requests directly, and returns false. Cancelling the dialog
     * ends the flow with no callback.
     */
    private boolean checkOrRequestPermission() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                new AlertDialog.Builder(mActivity)
                        .setMessage(R.string.permission_rationale_camera)
                        .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(mActivity,
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                        PERMISSION_REQUEST);
                            }
                        })
                        .setNegativeButton(R.string.dialog_cancel, null)
                        .create()
                        .show();

            } else {
                ActivityCompat.requestPermissions(mActivity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        PERMISSION_REQUEST);
            }
            return false;
        }
        return true;
    }

    private void performPickInternal() {
        // All camera intents get this one target in the public Pictures directory, so whichever
        // camera the user chooses writes the file handleOnActivityResult reads.
        mCameraOutputUri = Uri.fromFile(new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                createFileName()));
        List<Intent> cameraIntents = new ArrayList<>();
        Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = mActivity.getPackageManager();

        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // Builds one explicit intent per activity that handles image capture, so each camera
        // appears as its own chooser entry.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraOutputUri);
            cameraIntents.add(intent);
        }
        final Intent galleryIntent = new Intent();
        galleryIntent.setType(DATA_TYPE);
        galleryIntent.setAction(Intent.ACTION_PICK);

        // The gallery ACTION_PICK for image/jpeg is the chooser's main target, and the camera
        // intents are added as extra initial entries.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, mActivity.getString(R.string.choose_image));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(
                new Parcelable[cameraIntents.size()]));
        mActivity.startActivityForResult(chooserIntent, REQUEST_PICK);
    }

    /**
     * Returns true only when the crop activity was started; false, for a missing external cache
     * dir or no crop handler, makes the caller deliver the uncropped Uri.
     */
    private boolean performCrop(Uri src, CropOptions options) {
        try {
            final Intent intent = new Intent(ACTION_CROP);
            intent.setDataAndType(src, DATA_TYPE);
            // The "crop" extra is passed as the string "true", not as a boolean.
            intent.putExtra(PARAM_CROP, Boolean.TRUE.toString());
            intent.putExtra(PARAM_ASPECT_X, options.aspectX);
            intent.putExtra(PARAM_ASPECT_Y, options.aspectY);
            intent.putExtra(PARAM_OUTPUT_X, options.outputX);
            intent.putExtra(PARAM_OUTPUT_Y, options.outputY);

            // getExternalCacheDir returns null when shared storage is unavailable, and cropping is
            // then skipped.
            final File fileDir = mActivity.getExternalCacheDir();
            if (fileDir == null)
                return false;
            fileDir.mkdirs();

            mCropOutputUri = Uri.fromFile(new File(fileDir, createFileName()));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCropOutputUri);
            mActivity.startActivityForResult(intent, REQUEST_CROP);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Holds the crop aspect ratio and output size in pixels that are sent as crop extras; it is
     * Parcelable so pending options survive state saving.
     */
    public static class CropOptions implements Parcelable {
        private final int aspectX;
        private final int aspectY;
        private final int outputX;
        private final int outputY;

        public CropOptions(int aspectX, int aspectY, int outputX, int outputY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(aspectX);
            dest.writeInt(aspectY);
            dest.writeInt(outputX);
            dest.writeInt(outputY);
        }

        public static final Parcelable.Creator<CropOptions> CREATOR = new Creator<CropOptions>() {
            @Override
            public CropOptions createFromParcel(Parcel source) {
                return new CropOptions(source);
            }

            @Override
            public CropOptions[] newArray(int size) {
                return new CropOptions[size];
            }
        };

        private CropOptions(Parcel parcel) {
            aspectX = parcel.readInt();
            aspectY = parcel.readInt();
            outputX = parcel.readInt();
            outputY = parcel.readInt();
        }
    }

    /**
     * A millisecond timestamp makes the name, so two calls within the same millisecond produce the
     * same name.
     */
    private String createFileName() {
        return "img_" + System.currentTimeMillis() + ".jpg";
    }

}
