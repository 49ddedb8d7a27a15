/*
 * Stores and loads PNG images by name in a "saved_images" folder under the app's external files
 * directory. getFile builds every path, and the other instance methods rely on it. SaveImage
 * overwrites, DeleteImage removes, and readFileFromInternalStorage returns a 45dp square icon.
 * drawableToBitmap turns any Drawable into a Bitmap.
 */
package de.rentanor.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Class for handling with images
 */
public class ImageHandler {

    Context context;

    public ImageHandler(Context context) {
        this.context = context;
    }

    /**
     * Any existing file is deleted first. Returns false, after printing the stack trace, if
     * opening or writing throws; PNG is lossless, so the quality value 100 is ignored.
     */
    public boolean SaveImage(Bitmap finalBitmap, String filename) {

        File file = getFile(filename);
        if (file.exists()) {
            file.delete();
        }


        try (FileOutputStream out = new FileOutputStream(file)) {
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public void DeleteImage(String filename) {

        File file = getFile(filename);
        if (file.exists()) {
            file.delete();
        }

    }

    /**
     * Creates the folder if needed on every call and appends ".PNG" to the name, e.g. "car"
     * becomes saved_images/car.PNG.
     */
    public File getFile(String filename) {
        String root = context.getExternalFilesDir(null).getAbsolutePath();
        File myDir = new File(root + "/saved_images");
        myDir.mkdirs();

        return new File(myDir, filename + ".PNG");
    }


    public Drawable readFileFromInternalStorage(String filename) {

        File file = getFile(filename);

        Drawable drawable;

        try (FileInputStream fis = new FileInputStream(file)) {
            // A missing file, unreadable data or a non-bitmap drawable throws here, and the catch
            // below then returns null.
            Bitmap bitmap = ((BitmapDrawable) Drawable.createFromStream(fis, filename)).getBitmap();

            final float scale = context.getResources().getDisplayMetrics().density;
            // 45dp in pixels: at density 2.0 this is 90, giving a 90×90 bitmap; at 3.0 it is 135.
            int iconSizePx = Math.round(45 * scale);
            drawable = new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmap, iconSizePx, iconSizePx, true));

            return drawable;
        } catch (Exception e) {
            return null;
        }

    }

    public static Bitmap drawableToBitmap(Drawable drawable) {

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // The existing bitmap is returned as is, not copied, when there is one.
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        // Any other drawable (or a BitmapDrawable without a bitmap) is drawn onto a new bitmap of
        // its own size; one without an intrinsic size, such as a color, gives a single pixel.
        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // The drawable is sized to the whole canvas, so it fills the new bitmap exactly.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

}
