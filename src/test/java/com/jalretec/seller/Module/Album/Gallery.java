package com.jalretec.seller.Module.Album;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yanzhenjie.album.app.album.AlbumActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's gallery under Robolectric: a MediaStore ("media") holding a row for each photo and
 * video of this machine added to it, as a phone's media scanner keeps them, which the album picker
 * reads. (Robolectric's own fake lists every file under videos as well.)
 */
public class Gallery extends ContentProvider {
    private final List<ContentValues> images = new ArrayList<>();
    private final List<ContentValues> videos = new ArrayList<>();

    /** Adds a file of this machine: a .mp4 as a video, anything else as a photo. */
    public static void add(File file) {
        // The gallery is on the phone's shared storage, which is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        if (!(ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) instanceof Gallery)) {
            Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        }
        boolean video = file.getName().toLowerCase().endsWith(".mp4");
        String type = URLConnection.guessContentTypeFromName(file.getName());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getAbsoluteFile().getParentFile().getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : type == null ? "image/jpeg" : type);
        values.put(MediaStore.MediaColumns.DATE_ADDED, file.lastModified() / 1000);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Adds a small JPEG photo of one colour, made in the app's cache folder. */
    public static File addPhoto(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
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

    /** On the album library's screen, taps the photo at PATH (in multiple choice, its check box). */
    public static void photo(Activity screen, String path) {
        RecyclerView album = screen.findViewById(com.yanzhenjie.album.R.id.recycler_view);
        Gallery gallery = (Gallery) ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        int index = -1;
        for (int i = 0; i < gallery.images.size(); i++) {
            if (new File(path).getAbsolutePath().equals(gallery.images.get(i).getAsString(MediaStore.MediaColumns.DATA))) {
                index = i;
            }
        }
        for (int i = 0; album != null && i < album.getChildCount(); i++) {
            View item = album.getChildAt(i);
            if (album.getChildViewHolder(item).getClass().getSimpleName().equals("ImageHolder") && index-- == 0) {
                View box = item.findViewById(com.yanzhenjie.album.R.id.check_box);
                (box.getVisibility() == View.VISIBLE ? box : item).performClick();
                return;
            }
        }
        throw new IllegalArgumentException("the album does not show " + path);
    }

    private List<ContentValues> rows(Uri uri) {
        return uri.getPath().contains("/video/") ? videos : images;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows(uri)) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows(uri).add(new ContentValues(values));
        return ContentUris.withAppendedId(uri, rows(uri).size());
    }

    @Override
    public String getType(Uri uri) {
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
