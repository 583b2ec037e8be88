/*
 * Value object for a file queued for upload: a title, the file, an image type and an uploaded
 * flag. Equality, hashing and toString all use these four fields. The fields are mutable, so
 * changing one after the item is placed in a hash-based collection changes its hash.
 */
package app.ui.listeners;

import java.io.File;

import app.util.AppTextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UploadFileItem {
    public String fileTitle;
    public File file;
    public int imageType;
    public boolean uploaded;


    /**
     * fileTitle must not be null, but file may be.
     */
    public UploadFileItem(String fileTitle, File file, int imageType, boolean uploaded, int mask) {
        Intrinsics.checkNotNullParameter(fileTitle, "fileTitle");
        // Bits of the mask select default values for imageType and uploaded
        int type = (mask & 4) != 0 ? -1 : imageType;
        // Example: mask 4 gives imageType -1 whatever was passed, mask 8 forces uploaded to true,
        // and mask 12 does both. Other bits are ignored.
        boolean isUploaded = (mask & 8) != 0 ? true : uploaded;

        this.fileTitle = fileTitle;
        this.file = file;
        this.imageType = type;
        this.uploaded = isUploaded;
    }

    @Override
    public String toString() {
        return AppTextUtils.newBuilderFromString("UploadFileItem(fileTitle=").append(this.fileTitle).append(", file=").append(this.file).append(", imageType=").append(this.imageType).append(", isUploaded=").append(this.uploaded).append(")").toString();
    }

    @Override
    public int hashCode() {
        // Folds the fields together with multiply-by-31 steps, so items that are equal under
        // equals hash alike. A null title or file adds 0.
        int result = (this.fileTitle != null ? this.fileTitle.hashCode() : 0) * 31;
        result = ((result + (this.file != null ? this.file.hashCode() : 0)) * 31 + this.imageType) * 31;
        return result + (this.uploaded ? 1 : 0);
    }

    @Override
    public boolean equals(Object paramObject) {
        // The same instance is equal at once. Otherwise every field must match, with title and
        // file compared in a null-safe way.
        if (this != paramObject) {
            if (paramObject instanceof UploadFileItem) {
                UploadFileItem other = (UploadFileItem) paramObject;
                if (Intrinsics.areEqual(this.fileTitle, other.fileTitle) && Intrinsics.areEqual(this.file, other.file)
                        && this.imageType == other.imageType && this.uploaded == other.uploaded) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

}
