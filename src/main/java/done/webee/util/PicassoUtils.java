package done.webee.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import done.webee.custom_view.RoundedTransformation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Image loading through Picasso, plus the splash images kept in app storage for the next start.
 */
public class PicassoUtils {

    private static final String IMAGE_DIR = "images";

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, 0);
    }

    /**
     * cornerRadius is in pixels; 0 keeps the corners square.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int cornerRadius) {
        RequestCreator request = Picasso.get().load(TextUtils.isEmpty(url) ? null : url);
        if (cornerRadius > 0) request.transform(new RoundedTransformation(cornerRadius, 0));
        request.into(imageView);
    }

    /**
     * A frame from the start of the video at the url; blocks, so call it off the main thread.
     */
    public static Bitmap getBitmap(String url) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<>());
            return retriever.getFrameAtTime();
        } finally {
            retriever.release();
        }
    }

    /**
     * Downloads the image in the background and saves it as a PNG under the given name.
     */
    public static void saveImageToStorage(Context context, String url, String name) {
        if (TextUtils.isEmpty(url)) return;
        File file = new File(context.getDir(IMAGE_DIR, Context.MODE_PRIVATE), name);
        new Thread(() -> {
            try (OutputStream out = new FileOutputStream(file)) {
                Picasso.get().load(url).get().compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                Log.e("PicassoUtils", "saving " + name + " failed", e);
            }
        }).start();
    }

    public static void loadImageFromStorage(Context context, ImageView imageView, String name) {
        Picasso.get().load(new File(context.getDir(IMAGE_DIR, Context.MODE_PRIVATE), name)).into(imageView);
    }
}
