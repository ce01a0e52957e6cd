/*
 * Prepares a picked file for upload. An image is decoded from its content Uri, scaled so its
 * longer side is at most 1200 pixels, and re-encoded as a JPEG in memory. The resulting stream is
 * meant to be wrapped by createRequestBody for OkHttp. The name, extension and MIME type helpers
 * read metadata from the ContentResolver. No state is kept between calls.
 */
package done.webee.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import okhttp3.internal.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Source;
import okio.Okio;

public class UploadUtils {

    /**
     * Keeps the aspect ratio by using one factor for both axes. For example, 3000x2000 gives s =
     * 0.4 and a 1200x800 result, and 1000x1500 gives s = 0.8 and an 800x1200 result. Images
     * already within 1200 keep a scale of 1 but are still re-encoded.
     */
    public static InputStream resizeImageStream(Context context, Uri uri) throws FileNotFoundException {
        // decodeBitmap returns null when the uri cannot be opened or decoded; the callers take
        // that, as any other read failure, for a failed upload.
        Bitmap bitmapOrg = decodeBitmap(context, uri);
        if (bitmapOrg == null) throw new FileNotFoundException(String.valueOf(uri));
        int width = bitmapOrg.getWidth();
        int height = bitmapOrg.getHeight();
        float scaleWidth = 1f;
        float scaleHeight = 1f;

        // Only the longer side is tested, and a square image takes the else branch: 1500x1500
        // becomes 1200x1200.
        if (width > height) {
            if (width > 1200) {
                float s = 1200f / width;
                scaleWidth = s;
                scaleHeight = s;
            }
        } else {
            if (height > 1200) {
                float s = 1200f / height;
                scaleWidth = s;
                scaleHeight = s;
            }
        }

        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);

        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, matrix, false);

        // 将图片压缩为JPEG并转为流
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // Quality 50 is fixed, and the whole encoded image is held in memory as one byte array.
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, bStream);
        byte[] bytes = bStream.toByteArray();
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Decodes with no sampling options, so the bitmap is loaded at the image's full size before
     * any scaling.
     */
    public static Bitmap decodeBitmap(Context context, Uri uri) {
        InputStream imagestream = null;
        Bitmap bitmap = null;
        try {
            imagestream = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(imagestream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Returns the text after the last dot, so "photo.jpg" gives "jpg". A name with no dot is
     * returned whole. An empty or null name gives "".
     */
    public static String getFileExtension(Context context, Uri uri) {
        String fileName = getFileName(context, uri);
        if (!TextUtils.isEmpty(fileName)) {
            String[] split = fileName.split("\\.");
            if (split.length > 0) {
                return split[split.length - 1];
            }
        }

        return "";
    }

    /**
     * Takes DISPLAY_NAME from the first row of the provider's cursor. The Range lint warning is
     * suppressed because getColumnIndex can return -1.
     */
    @SuppressLint("Range")
    public static String getFileName(Context context, Uri uri) {
        String result = "";
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    // The cursor is closed in finally, so it is released even if reading the
                    // column throws.
                    cursor.close();
                }
            }
        }
        // Reached when the provider gave a null display name. The last path segment is used
        // instead, so "/dir/img.png" becomes "img.png".
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * ContentResolver.getType returns null when the provider reports no type for the Uri.
     */
    public static String getMimeType(Context context, Uri uri) {
        ContentResolver cR = context.getContentResolver();
        return cR.getType(uri);
    }

    /**
     * Builds a body that can be written only once, because writeTo drains the stream and then
     * closes it.
     */
    public static RequestBody createRequestBody(final MediaType mediaType, final InputStream inputStream) {

        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                try {
                    // For a ByteArrayInputStream, such as the one resizeImageStream returns,
                    // available() is the number of unread bytes. It equals the full length only
                    // before writeTo runs.
                    return inputStream.available();
                } catch (IOException e) {
                    return 0;
                }
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    source = Okio.source(inputStream);
                    sink.writeAll(source);
                } finally {
                    // Closing the Okio source also closes the wrapped inputStream.
                    Util.closeQuietly(source);
                }
            }
        };
    }
}
