package com.jalretec.seller.mine;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yanzhenjie.album.app.album.AlbumActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ContentProviderController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's photo gallery, as the album library reads it from MediaStore: the image files added
 * here, newest first.
 */
public class Gallery extends ContentProvider {
    private static final List<File> images = new ArrayList<>();
    /** The application whose content resolver has this gallery; each test has a new one. */
    private static Object app;

    /** Adds an image file to the gallery. */
    public static void add(File image) {
        if (app != RuntimeEnvironment.getApplication()) {
            app = RuntimeEnvironment.getApplication();
            images.clear();
            ContentProviderController.of(new Gallery()).create(MediaStore.AUTHORITY);
        }
        images.add(0, image.getAbsoluteFile());
    }

    /** Adds a small JPEG photo of one colour, made in the app's cache folder. */
    public static File addPhoto(String name, int color) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color == 0 ? Color.GREEN : color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        add(file);
        return file;
    }

    /** Whether the album library's screen shows its photos. */
    public static boolean shown(Activity screen) {
        RecyclerView album = screen.findViewById(com.yanzhenjie.album.R.id.recycler_view);
        return screen instanceof AlbumActivity && album != null && album.getChildCount() > 0;
    }

    /**
     * The launcher's photo:PATH step: on the album library's screen, taps the photo at PATH (in
     * multiple choice, its check box); elsewhere adds the image at PATH to the gallery.
     */
    public static void photo(Activity screen, String path) {
        RecyclerView album = screen.findViewById(com.yanzhenjie.album.R.id.recycler_view);
        if (!(screen instanceof AlbumActivity) || album == null) {
            add(new File(path));
            return;
        }
        int index = images.indexOf(new File(path).getAbsoluteFile());
        for (int i = 0; i < album.getChildCount(); i++) {
            View item = album.getChildAt(i);
            if (album.getChildViewHolder(item).getClass().getSimpleName().equals("ImageHolder") && index-- == 0) {
                View box = item.findViewById(com.yanzhenjie.album.R.id.check_box);
                (box.getVisibility() == View.VISIBLE ? box : item).performClick();
                return;
            }
        }
        throw new IllegalArgumentException("the album does not show " + path);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        if (!uri.toString().contains("images")) {
            return cursor;
        }
        for (File image : images) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "_data": row[i] = image.getAbsolutePath(); break;
                    case "bucket_display_name": row[i] = "Camera"; break;
                    case "mime_type": row[i] = "image/jpeg"; break;
                    case "_size": row[i] = image.length(); break;
                    default: row[i] = 0;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
