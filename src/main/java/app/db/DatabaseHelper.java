/*
 * Creates the local SQLite schema, at version 1, when the database file is first created. It
 * builds a user table plus the product-type and brand tables that the catalog DAO reads and
 * writes.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * The catalog DAO repeats these table names as string literals, so renaming one here alone
     * breaks its queries.
     */
    private static final String PRODUCT_TYPE_TABLE = "product_type";
    private static final String BRAND_TABLE = "pt2_brand";

    public DatabaseHelper(Context context) {
        // Raising this version number makes later opens call onUpgrade instead of onCreate.
        super(context, "oomall.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table user(id integer primary key autoincrement,user_id text,"
                + "nick_name text," + "username text," + "phone text," + "gender text,"
                + "realname text)");
        // onCreate runs only when the file does not exist yet, so tables added here never reach an
        // already installed database.
        createProductTypeTable(db);
        createBrandTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {

    }

    private void createProductTypeTable(SQLiteDatabase sqLiteDatabase) {
        // 创建品类信息表

        sqLiteDatabase.execSQL("CREATE TABLE " + PRODUCT_TYPE_TABLE + " ( "
                + "id varchar(50), " + " note varchar(50), " + "parent_code varchar(50), "
                + "parent_id varchar(50), " + "type_code varchar(50), " + "name VARCHAR(50))");
    }

    private void createBrandTable(SQLiteDatabase sqLiteDatabase) {
        // 创建品牌信息表
        sqLiteDatabase.execSQL("CREATE TABLE " + BRAND_TABLE + " ( " + "pid varchar(50), "
                + " brand_code varchar(50), " + " brand_picture varchar(50), "
                + "brand_picture_middle varchar(50), " + "brand_picture_small varchar(50), "
                + "description varchar(50), " + "name VARCHAR(50))");
    }
}
