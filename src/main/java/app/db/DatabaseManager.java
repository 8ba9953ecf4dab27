/*
 * Holds a context and a schema helper built from it; the database field is declared but never
 * assigned here.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager {
    private Context context;
    private DatabaseHelper helper;
    private SQLiteDatabase database;

    public DatabaseManager(Context context) {
        this.context = context;
        helper = new DatabaseHelper(context);
    }
}
