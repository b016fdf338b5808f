package com.jalretec.seller.Module.Album;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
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
