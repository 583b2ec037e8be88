/*
 * Runs when the camera or gallery picker delivers an image for the document type selected in the
 * pickup details screen. It closes the picker and records the file in the activity's document
 * list: an entry of the same type is updated in place, otherwise the new item is tagged with that
 * type and appended. In both cases the entry is marked not uploaded and the activity's pending
 * flag is cleared. The bitmap is then shown after a short delay through BitmapApplyRunnable.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.ui.fragments.CameraGalleryFragment;

import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageUploadHandler extends Lambda<Unit>
        implements kotlin.jvm.functions.Function2<Bitmap, UploadFileItem, Unit> {
    public final PickUpDetailsActivity activity;

    public final CameraGalleryFragment adapter;
    public final ImageView imageView;
    public final ImageView placeholderView;


    @Override
    public Unit invoke(Bitmap bigBitmap, UploadFileItem uploadFile) {
        Intrinsics.checkNotNullParameter(bigBitmap, "bitmap");
        Intrinsics.checkNotNullParameter(uploadFile, "uploadFile");

        adapter.dismiss();
        ArrayList<UploadFileItem> documentItems = activity.documentItems;
        boolean noneMatching = true;

        // This first pass only decides whether any entry already has the selected type. For an
        // empty list the loop is skipped and noneMatching stays true, so the item is appended.
        if (!(documentItems instanceof Collection) || !documentItems.isEmpty()) {
            for (UploadFileItem item : documentItems) {
                if (item.imageType == activity.selectedPosition) {
                    noneMatching = false;
                    break;
                }

            }
        }
        if (!noneMatching) {
            // Only the first entry with the selected type is updated; the break stops the scan
            // there.
            Iterator<UploadFileItem> fileIterator = activity.documentItems.iterator();
            while (fileIterator.hasNext()) {
                Object tempFile = fileIterator.next();
                if (((UploadFileItem) tempFile).imageType ==
                        activity.selectedPosition) {
                    UploadFileItem alreadyDocumentItems = (UploadFileItem) tempFile;
                    if (alreadyDocumentItems != null) {
                        alreadyDocumentItems.file = uploadFile.file;

                        String fileTitle = uploadFile.fileTitle;

                        Intrinsics.checkNotNullParameter(fileTitle,
                                "<set-?>");
                        alreadyDocumentItems.fileTitle = fileTitle;

                        // Cleared so the entry reads as not uploaded once its file has changed.
                        alreadyDocumentItems.uploaded = false;
                    }
                    break;
                }
            }

        } else {
            uploadFile.imageType = activity.selectedPosition;
            uploadFile.uploaded = false;
            activity.documentItems.add(uploadFile);
        }
        activity.documentsPending = false;
        // The 200 ms delay holds back showing the bitmap until after the picker dismissal started
        // above.
        imageView.postDelayed(new BitmapApplyRunnable(this,
                bigBitmap), 200L);
        return Unit.INSTANCE;
    }

    public ImageUploadHandler(PickUpDetailsActivity pickUpDetailsActivity,
                              CameraGalleryFragment cameraGalleryFragment,
                              ImageView imageView,
                              ImageView imageView2) {
        // Arity 2 matches the two parameters of invoke.
        super(2);
        this.activity = pickUpDetailsActivity;
        this.adapter = cameraGalleryFragment;
        this.imageView = imageView;
        this.placeholderView = imageView2;
    }

}
