/*
 * Turns an image picked from storage or taken with the camera into a bitmap plus a file under the
 * app's external lpl_temp directory. resolveImage picks the path by fileType: for "file" it
 * decodes the chosen URI and, if that yields no bitmap, copies the raw bytes of the URI named in
 * the data extra; for "camera" it takes the bitmap or byte array in the data extra. Both
 * re-encoding paths go through saveBitmapToTempFile. The result pairs the file with the bitmap;
 * the bitmap is null on the copy path, and any other fileType gives (null, null).
 */
package app.prefs;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImageFileUtils {
   public static String lastFilePath;

   public static final kotlin.Pair<File, Bitmap> resolveImage(Context context, Intent data, String fileType) throws IOException {
      File finalFile = null;
      Bitmap selectedImage = null;
      if ("file".equals(fileType)) {
         Context applicationContext = context.getApplicationContext();
         selectedImage = MediaStore.Images.Media.getBitmap(applicationContext != null ? applicationContext.getContentResolver() : null, data != null ? data.getData() : null);
         if (selectedImage == null) {
            String dataPath = data != null ? data.getStringExtra("data") : null;
            Uri uri = Uri.parse(dataPath);
            // Names look like cam_file_<millis>.png for a PNG source; the extension falls back to
            // jpg when the MIME type has no known extension.
            StringBuilder fileNameBuilder = new StringBuilder("cam_file_").append(System.currentTimeMillis()).append('.');
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            ContentResolver contentResolver = context.getContentResolver();
            String extension = mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri));
            if (extension == null) {
               extension = "jpg";
            }

            String fileName = fileNameBuilder.append(extension).toString();
            InputStream ins = context.getContentResolver().openInputStream(uri);
            File mediaStorageDir = context.getExternalFilesDir("lpl_temp");
            File targetFile = new File(mediaStorageDir, fileName);
            FileOutputStream out = null;
            try {
               out = new FileOutputStream(targetFile);
               byte[] buffer = new byte[1024];

               int size;
               // Copies in 1 KB chunks until read returns 0 or -1; a null input stream leaves an
               // empty target file.
               do {
                  if (ins == null) {
                     break;
                  }

                  size = ins.read(buffer);
                  if (size <= 0) {
                     break;
                  }

                  out.write(buffer, 0, size);
               } while (ins != null);
            } finally {
               // The nested finally closes the input stream even when closing the output throws.
               try {
                  if (out != null) {
                     out.close();
                  }
               } finally {
                  if (ins != null) {
                     ins.close();
                  }
               }
            }

            finalFile = targetFile;
         } else {
            finalFile = saveBitmapToTempFile(context, new StringBuilder("cam_file_").append(System.currentTimeMillis()).append(".jpg").toString(), selectedImage);
         }
      } else if ("camera".equals(fileType)) {
         // The data extra is read first as a Parcelable bitmap, then as encoded bytes to decode.
         Bitmap photo = data != null ? (Bitmap) data.getParcelableExtra("data") : null;
         if (photo == null) {
            byte[] bytes = data != null ? data.getByteArrayExtra("data") : null;
            photo = BitmapFactory.decodeByteArray(bytes, 0, bytes != null ? bytes.length : 0);
         } else if (data != null) {
            photo = (Bitmap) data.getParcelableExtra("data");
         }

         finalFile = saveBitmapToTempFile(context, new StringBuilder("cam_file_").append(System.currentTimeMillis()).append(".jpg").toString(), photo);
         selectedImage = photo;
      }

      return new kotlin.Pair<>(finalFile, selectedImage);
   }

   /**
    * Writes the bitmap as JPEG at quality 100 to lpl_temp/fileName, replacing any file of that
    * name, and returns that File.
    */
   public static final File saveBitmapToTempFile(Context context, String fileName, Bitmap photo) throws IOException {
      File mediaStorageDir = context.getExternalFilesDir("lpl_temp");
      File finalFileName = new File(mediaStorageDir, fileName);
      FileOutputStream fos = new FileOutputStream(finalFileName);
      try {
         // A null bitmap still leaves an empty file behind, which resolveImage then returns.
         if (photo != null) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
         }

         fos.flush();
      } finally {
         // Closing in finally releases the stream even when compress or flush throws; the
         // IOException still reaches the caller.
         fos.close();
      }
      return finalFileName;
   }
}
