// Stand-in for the TakePhoto library's implementation: starts the system gallery or camera, then
// copies the chosen image into the app's cache dir (rotated upright and cropped when asked).
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_GALLERY = 0x3101;
    private static final int REQUEST_CAPTURE = 0x3102;

    private final Activity mActivity;
    private final TakeResultListener mListener;
    private TakePhotoOptions mOptions;
    private Uri mOutPutUri;
    private CropOptions mCropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void onPickFromGallery() {
        onPickFromGalleryWithCrop(null, null);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        onPickFromCaptureWithCrop(outPutUri, null);
    }

    /** The picked image is copied to the cache dir, so outPutUri is not written. */
    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        mCropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, REQUEST_GALLERY);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        mCropOptions = options;
        mOutPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        mOptions = options;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            mListener.takeCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeFail(new TResult(null), "unexpected result code " + resultCode);
            return;
        }
        Uri source = requestCode == REQUEST_GALLERY ? (data == null ? null : data.getData()) : mOutPutUri;
        if (source == null) {
            mListener.takeFail(new TResult(null), "no image was returned");
            return;
        }
        File file = new File(mActivity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        try {
            copy(source, file);
            adjust(file);
        } catch (IOException | RuntimeException e) {
            mListener.takeFail(new TResult(new TImage(file.getPath())), e.toString());
            return;
        }
        mListener.takeSuccess(new TResult(new TImage(file.getPath())));
    }

    private void start(Intent intent, int requestCode) {
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            mListener.takeFail(new TResult(null), e.toString());
        }
    }

    /** Copies a file: or content: uri's bytes into file. */
    private void copy(Uri source, File file) throws IOException {
        InputStream in = "file".equals(source.getScheme())
                ? new FileInputStream(source.getPath())
                : mActivity.getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("cannot open " + source);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * Turns the image upright by its EXIF orientation when the options ask for it, then crops
     * it when crop options were given, and rewrites the file as JPEG if either changed it.
     */
    private void adjust(File file) throws IOException {
        int degrees = 0;
        if (mOptions != null && mOptions.isCorrectImage()) {
            int orientation = new ExifInterface(file.getPath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        }
        if (degrees == 0 && mCropOptions == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        if (mCropOptions != null) {
            bitmap = crop(bitmap, mCropOptions);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Cuts the centre to the aspect ratio, then scales to outputX by outputY (each if above 0). */
    private static Bitmap crop(Bitmap bitmap, CropOptions options) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int ax = options.getAspectX();
        int ay = options.getAspectY();
        if (ax > 0 && ay > 0) {
            int cropWidth = width;
            int cropHeight = height;
            if ((long) width * ay > (long) height * ax) {
                cropWidth = (int) ((long) height * ax / ay);
            } else {
                cropHeight = (int) ((long) width * ay / ax);
            }
            bitmap = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                    Math.max(cropWidth, 1), Math.max(cropHeight, 1));
        }
        if (options.getOutputX() > 0 && options.getOutputY() > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, options.getOutputX(), options.getOutputY(), true);
        }
        return bitmap;
    }
}
