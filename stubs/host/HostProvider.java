// Stand-in for the device's own media and contacts providers (authorities "media" and "com.android.contacts"), which
// the host lacks: rows live in SQLite, one table per path (content://media/external/audio/media is table
// external_audio_media, content://com.android.contacts/data/phones is data_phones), a column for each key ever
// inserted; a trailing number in a uri is the row's _id.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HostProvider extends ContentProvider {
    public SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // create(null) keeps every row in memory, so nothing outlives the process, unlike the
        // device's providers, which keep their rows on storage.
        db = SQLiteDatabase.create(null);
        return true;
    }

    /** The table of a uri: its path without a trailing id, made sure to exist with the given columns. */
    public String table(Uri uri, ContentValues values) {
        List<String> segments = new ArrayList<>(uri.getPathSegments());
        if (!segments.isEmpty() && TextUtils.isDigitsOnly(segments.get(segments.size() - 1))) {
            segments.remove(segments.size() - 1);
        }
        // Each path is its own table, so rows inserted under data never show under data/phones,
        // unlike the contacts provider, where data/phones reads the phone rows of the data table.
        String table = TextUtils.join("_", segments);
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        if (values != null) {
            List<String> columns = columns(table);
            for (String key : values.keySet()) {
                if (!columns.contains(key)) {
                    Object value = values.get(key);
                    // Typed as its first value, so that a number compares equal to its text in a selection.
                    String type = value instanceof String ? "TEXT" : value instanceof Number || value instanceof Boolean
                            ? "NUMERIC" : "";
                    // A new key becomes a new column here, unlike the device's providers, whose
                    // tables have fixed columns.
                    db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + key.replace("\"", "") + "\" " + type);
                }
            }
        }
        return table;
    }

    /** The table's columns as they are now. */
    public List<String> columns(String table) {
        List<String> columns = new ArrayList<>();
        try (Cursor info = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (info.moveToNext()) {
                columns.add(info.getString(1));
            }
        }
        return columns;
    }

    /** Narrows a selection to the row whose id ends the uri, if one does. */
    public String[] where(Uri uri, String selection, String[] args) {
        String last = uri.getLastPathSegment();
        if (last == null || !TextUtils.isDigitsOnly(last)) {
            return concat(selection, args);
        }
        String[] withId = Arrays.copyOf(args == null ? new String[0] : args, args == null ? 1 : args.length + 1);
        withId[withId.length - 1] = last;
        return concat(TextUtils.isEmpty(selection) ? "_id=?" : "(" + selection + ") AND _id=?", withId);
    }

    public static String[] concat(String selection, String[] args) {
        String[] result = new String[(args == null ? 0 : args.length) + 1];
        result[0] = selection;
        if (args != null) {
            System.arraycopy(args, 0, result, 1, args.length);
        }
        return result;
    }

    public static String[] tail(String[] where) {
        String[] args = new String[where.length - 1];
        System.arraycopy(where, 1, args, 0, args.length);
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] where = where(uri, selection, selectionArgs);
        String table = table(uri, null);
        // No projection asks for the columns by name: a cached "SELECT *" keeps the columns the table had when compiled.
        if (projection == null) {
            projection = columns(table).toArray(new String[0]);
        }
        try {
            return db.query("\"" + table + "\"", projection, where[0], tail(where), null, null, sortOrder);
        } catch (SQLiteException noSuchColumn) {
            // No row ever had a column the selection names, so none matches.
            return new MatrixCursor(projection);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert("\"" + table(uri, values) + "\"", null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] where = where(uri, selection, selectionArgs);
        return db.update("\"" + table(uri, values) + "\"", values, where[0], tail(where));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] where = where(uri, selection, selectionArgs);
        try {
            return db.delete("\"" + table(uri, null) + "\"", where[0], tail(where));
        } catch (SQLiteException noSuchColumn) {
            return 0;
        }
    }

    /** The row's mime_type, which RingtoneManager asks before it takes a uri as a default. */
    @Override
    public String getType(Uri uri) {
        try (Cursor row = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }
}
