/*
 * Stores the catalog in the product_type and pt2_brand tables and reads it back. Each save clears
 * its table and rewrites every row inside one transaction. Brands link to types through pid, which
 * holds the owning type's id, so the result of getProductTypeId can feed getBrands. Each lookup
 * opens the database, queries, reads the first or every row, then closes the cursor and the
 * database before returning.
 */
package app.repository.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseHelper;
import app.repository.CatalogDao;

import com.evvonix.ooshopclient.bean.brand.BrandList;
import com.evvonix.ooshopclient.bean.brand.ProductTypeList;

import java.util.ArrayList;
import java.util.List;

public class CatalogSqliteDao implements CatalogDao {
    /**
     * One helper per DAO; every method opens and closes its own database handle through it.
     */
    private DatabaseHelper helper;

    public CatalogSqliteDao(Context context) {
        helper = new DatabaseHelper(context);
    }

    @Override
    public String getProductTypeCode(String name) {
        String typeCode = null;
        SQLiteDatabase db = helper.getReadableDatabase();
        // The name is bound as a selection argument rather than spliced into the SQL.
        Cursor cursor = db.query("product_type", null, "name=?", new String[]{name}, null, null, null);
        // With no match typeCode stays null; if several rows share the name, only the first
        // returned row is used.
        if (cursor.moveToNext()) {
            typeCode = cursor.getString(cursor.getColumnIndex("type_code"));
        }
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
        return typeCode;
    }

    @Override
    public List<ProductTypeList> getProductTypes() {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("product_type", null, null, null,
                null, null, null);
        // An empty table yields an empty list, never null.
        List<ProductTypeList> productTypes = new ArrayList<ProductTypeList>();
        while (cursor.moveToNext()) {
            // One bean per row, filled from six columns; its brand list is left unset here, and
            // getBrands reads brands separately.
            ProductTypeList typeInfo = new ProductTypeList();
            // 通过 Cursor 赋值
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String note = cursor.getString(cursor.getColumnIndex("note"));
            String parent_code = cursor.getString(cursor.getColumnIndex("parent_code"));
            String parent_id = cursor.getString(cursor.getColumnIndex("parent_id"));
            String type_code = cursor.getString(cursor.getColumnIndex("type_code"));
            typeInfo.setId(id);
            typeInfo.setName(name);
            typeInfo.setNote(note);
            typeInfo.setParent_code(parent_code);
            typeInfo.setParent_id(parent_id);
            typeInfo.setType_code(type_code);
            productTypes.add(typeInfo);
        }
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
        return productTypes;
    }

    @Override
    public void saveProductTypes(List<ProductTypeList> productTypes) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            // 向product_type表中插入productTypes对象的属性
            // 开启事务
            db.beginTransaction();
            // 删除数据库表中所有的数据
            db.delete("product_type", null, null);

            // The clear above runs in the same transaction, so an exception partway rolls back to
            // the previous rows rather than leaving the table half-written; an empty list commits
            // an empty table.
            for (int i = 0; i < productTypes.size(); i++) {
                ContentValues cv = new ContentValues();
                cv.put("id", productTypes.get(i).getId());
                cv.put("note", productTypes.get(i).getNote());
                cv.put("parent_code", productTypes.get(i).getParent_code());
                cv.put("parent_id", productTypes.get(i).getParent_id());
                cv.put("type_code", productTypes.get(i).getType_code());
                cv.put("name", productTypes.get(i).getName());

                // The table has no key or unique constraint, so duplicate entries in the list are
                // stored as separate rows.
                db.insert("product_type", null, cv);
            }
            db.setTransactionSuccessful();// 调用此方法会在执行到endTransaction（）
            // 时提交当前事务，如果不调用此方法会回滚事务
        } catch (Exception e) {
            // Exceptions are printed, not rethrown; setTransactionSuccessful was skipped, so
            // endTransaction rolls everything back, including the delete.
            e.printStackTrace();
        } finally {
            // 由事务的标志决定是事务提交或回滚，如果不在finally中endTransaction(),
            // 代码出错就会 导致事务没提交
            db.endTransaction();
            if (db != null) {
                db.close();
            }
        }
    }

    @Override
    public String getBrandCode(String brandName) {
        String brandCode = null;
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("pt2_brand", null, "name=?",
                new String[]{brandName}, null, null, null);
        if (cursor.moveToNext()) {
            brandCode = cursor.getString(cursor.getColumnIndex("brand_code"));
        }
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
        return brandCode;
    }

    @Override
    public void saveBrands(List<ProductTypeList> productTypes) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            // 开启事务
            db.beginTransaction();
            // 删除数据库表中所有的数据
            db.delete("pt2_brand", null, null);

            // Flattens the nested lists: each brand of each type becomes one row whose pid is that
            // type's id. For example, two types with 3 and 2 brands insert 5 rows.
            for (int i = 0; i < productTypes.size(); i++) {
                // A type whose brand list is null throws here, and the catch path rolls back the
                // whole save, including the delete.
                for (int j = 0; j < productTypes.get(i).getBrandList().size(); j++) {
                    ContentValues cv = new ContentValues();
                    cv.put("pid", productTypes.get(i).getId());
                    cv.put("brand_code", productTypes.get(i).getBrandList().get(j)
                            .getBrand_code());
                    cv.put("brand_picture", productTypes.get(i).getBrandList()
                            .get(j).getBrand_picture());
                    cv.put("brand_picture_middle", productTypes.get(i)
                            .getBrandList().get(j).getBrand_picture_middle());
                    cv.put("brand_picture_small", productTypes.get(i)
                            .getBrandList().get(j).getBrand_picture_small());
                    cv.put("description", productTypes.get(i).getBrandList()
                            .get(j).getDescription());
                    cv.put("name", productTypes.get(i).getBrandList().get(j).getName());
                    db.insert("pt2_brand", null, cv);
                }
            }
            db.setTransactionSuccessful();// 调用此方法会在执行到endTransaction（）
            // 时提交当前事务，如果不调用此方法会回滚事务

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 由事务的标志决定是事务提交或回滚，如果不在finally中endTransaction(),
            // 代码出错就会 导致事务没提交
            db.endTransaction();
            if (db != null) {
                db.close();
            }
        }
    }

    @Override
    public List<BrandList> getBrands(String typeId) {
        SQLiteDatabase db = helper.getReadableDatabase();
        List<BrandList> brands = new ArrayList<>();
        // Only brands whose pid equals typeId are returned; with no match the list is empty.
        Cursor cursor = db.query("pt2_brand", null, "pid=?",
                new String[]{typeId}, null, null, null);
        while (cursor.moveToNext()) {
            BrandList brandList = new BrandList();
            // 通过 Cursor 赋值
            String brand_code = cursor.getString(cursor.getColumnIndex("brand_code"));
            String brand_picture = cursor.getString(cursor.getColumnIndex("brand_picture"));
            String brand_picture_middle = cursor.getString(cursor.getColumnIndex("brand_picture_middle"));
            String brand_picture_small = cursor.getString(cursor.getColumnIndex("brand_picture_small"));
            String description = cursor.getString(cursor.getColumnIndex("description"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            // pid is not copied into the bean, so returned brands do not carry their type id.
            brandList.setBrand_code(brand_code);
            brandList.setBrand_picture_small(brand_picture_small);
            brandList.setBrand_picture_middle(brand_picture_middle);
            brandList.setName(name);
            brandList.setDescription(description);
            brandList.setBrand_picture(brand_picture);
            brands.add(brandList);
        }
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
        return brands;
    }

    @Override
    public String getProductTypeId(String typeName) {
        String id = null;
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("product_type", null, "name=?",
                new String[]{typeName}, null, null, null);
        // Uses the same first-match rule as getProductTypeCode but reads the id column, giving
        // null when no row has this name.
        if (cursor.moveToNext()) {
            id = cursor.getString(cursor.getColumnIndex("id"));
        }
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
        return id;
    }
}
