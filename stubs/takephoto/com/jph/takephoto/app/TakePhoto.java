// Stand-in for the TakePhoto library's picking interface (an interface, so calls can be proxied
// through TakePhotoInvocationHandler for the permission check).
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

public interface TakePhoto {

    /** Lets the user pick an image from the gallery. */
    void onPickFromGallery();

    /** Lets the camera app take a photo into outPutUri (a content uri the camera may write). */
    void onPickFromCapture(Uri outPutUri);

    /** As onPickFromGallery, then crops the image as options say. */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** As onPickFromCapture, then crops the photo as options say. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void setTakePhotoOptions(TakePhotoOptions options);

    /** To be called from the activity's onActivityResult; ignores results it did not ask for. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Told how a pick ended. */
    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
