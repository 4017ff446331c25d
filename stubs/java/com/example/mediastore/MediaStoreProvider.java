package com.example.mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the phone's media store (the "media" content provider, android.provider.MediaStore):
 * a read-only index of the video and image files a host hands it with addVideo / addImage. It answers
 * queries on .../video/... and .../images/... URIs with the MediaStore columns of those files
 * (_id, _data, _display_name, title, mime_type, _size, date_modified, and for videos duration and
 * resolution), keeps the rows whose mime_type is one of the selection arguments when some are given,
 * and sorts by the column the sort order names.
 */
public class MediaStoreProvider extends ContentProvider {

    private final List<Map<String, Object>> mVideos = new ArrayList<>();
    private final List<Map<String, Object>> mImages = new ArrayList<>();
    private int mNextId = 1;

    public void addVideo(File file, long durationMs, String resolution) {
        Map<String, Object> row = row(file, file.getName().endsWith(".mp4") ? "video/mp4" : "video/*");
        row.put(MediaStore.Video.Media.DURATION, durationMs);
        row.put(MediaStore.Video.Media.RESOLUTION, resolution);
        mVideos.add(row);
    }

    public void addImage(File file) {
        String name = file.getName();
        mImages.add(row(file, name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "image/*"));
    }

    private Map<String, Object> row(File file, String mimeType) {
        String name = file.getName();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(MediaStore.MediaColumns._ID, (long) mNextId++);
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.TITLE, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        row.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        return row;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        List<Map<String, Object>> table = segments.contains("video") ? mVideos
                : segments.contains("images") ? mImages : new ArrayList<>();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table) {
            // The selection text is ignored: a row is kept when its mime_type equals any selection
            // argument, whereas the real media store applies the selection as an SQL clause with
            // the arguments bound to its ? marks.
            if (selectionArgs == null || Arrays.asList(selectionArgs).contains(row.get(MediaStore.MediaColumns.MIME_TYPE))) {
                rows.add(row);
            }
        }
        if (sortOrder != null && !sortOrder.isEmpty()) {
            // Only the first term and an optional DESC are read, unlike the real provider's SQL
            // ORDER BY. Long columns compare as numbers, others as text.
            String[] order = sortOrder.trim().split("\\s+");
            Comparator<Map<String, Object>> byColumn = Comparator.comparing(r -> String.valueOf(r.get(order[0])));
            if (!rows.isEmpty() && rows.get(0).get(order[0]) instanceof Long) {
                byColumn = Comparator.comparing(r -> (Long) r.get(order[0]));
            }
            rows.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? byColumn.reversed() : byColumn);
        }
        String[] columns = projection != null ? projection
                : (table.isEmpty() ? new String[]{MediaStore.MediaColumns._ID} : table.get(0).keySet().toArray(new String[0]));
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes throw here, whereas the real media store accepts inserts, updates and deletes.
        throw new UnsupportedOperationException("read-only media store");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only media store");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only media store");
    }
}
