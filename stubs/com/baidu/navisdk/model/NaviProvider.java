// Stand-in for the navigation engine SDK: its content provider (declared in the app's manifest).
// d is the table of route-plan nodes (name, description, longitude, latitude, is_from). When
// the app starts, it hands the application context to the SDK (com.baidu.navisdk.b_2).
package com.baidu.navisdk.model;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class NaviProvider extends ContentProvider {
    public static final String AUTHORITY = "com.baidu.navisdk.provider";
    private static final String TABLE = "rp_node";
    public static final Uri d = Uri.parse("content://" + AUTHORITY + "/" + TABLE);
    private SQLiteOpenHelper db;

    @Override
    public boolean onCreate() {
        Context ctx = getContext();
        com.baidu.navisdk.b_2.a(ctx);
        db = new SQLiteOpenHelper(ctx, "navi_sdk.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase sql) {
                sql.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                        + " description TEXT, longitude INTEGER, latitude INTEGER, is_from INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase sql, int from, int to) {
            }
        };
        return true;
    }

    private void check(Uri uri) {
        if (!d.equals(uri)) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        check(uri);
        return db.getReadableDatabase().query(TABLE, projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        check(uri);
        long id = db.getWritableDatabase().insert(TABLE, null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        check(uri);
        return db.getWritableDatabase().delete(TABLE, selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        check(uri);
        return db.getWritableDatabase().update(TABLE, values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd.navisdk.rp_node";
    }
}
