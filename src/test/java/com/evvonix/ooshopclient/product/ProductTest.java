/*
 * Tests the product tab of the seller's home screen against the test server from ServerTest.
 * openTab logs in, opens the tab and keeps its two lists in fields: on sale at index 0 and in the
 * warehouse at index 1. The tests page and refresh the lists, move a product off and on sale,
 * change prices and stock through popups, and publish a product with a photo. Rows are read with
 * row and text, popups with latestPopup and server data with product, and Gallery serves the photo
 * to the image picker.
 */
package com.evvonix.ooshopclient.product;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.ServerTest;
import com.evvonix.ooshopclient.activity.home.MainEnter1Activity;
import com.evvonix.ooshopclient.bean.brand.ProductTypeList;
import com.evvonix.ooshopclient.product.publish.PublishData;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.repository.sqlite.CatalogSqliteDao;

/** The product tab: on-sale and warehouse lists, on/off sale, price and stock, publishing. */
public class ProductTest extends ServerTest {
    ProductSlideFragment tab;
    SellProductFragment sell;
    StorageProductFragment storage;

    /** The product tab, chosen in the home screen's menu. */
    void openTab() {
        // Login comes first. The click switches fragments, so the looper is idled before the
        // fragments are searched, and the on-sale list is waited for before the fields are set.
        login();
        MainEnter1Activity home = Robolectric.buildActivity(MainEnter1Activity.class).setup().get();
        home.findViewById(R.id.action_product).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getFragmentManager().getFragments()) {
            if (f instanceof ProductSlideFragment) tab = (ProductSlideFragment) f;
        }
        waitFor(() -> ((SellProductFragment) tab.fragments.get(0)).products != null);
        sell = (SellProductFragment) tab.fragments.get(0);
        storage = (StorageProductFragment) tab.fragments.get(1);
    }

    /**
     * getChildAt counts only the rows laid out on screen, starting from the first visible one.
     */
    static View row(ListView list, int i) {
        return list.getChildAt(i);
    }

    static String text(View row, int id) {
        // A missing row gives null instead of throwing, so waitFor conditions can be checked
        // before rows exist.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    void addOnSale(int count) {
        for (int i = 0; i < count; i++) {
            // Copies product 0 through JSON text so the copy can be changed without touching the
            // original. The id is "5" plus the list size, e.g. size 4 gives 54 and the next copy
            // 55, so each copy's id differs.
            JSONObject p = JSON.parseObject(server.store().products().getJSONObject(0).toJSONString());
            p.put("productId", "5" + server.store().products().size());
            server.store().products().add(p);
        }
    }

    @Test
    public void listsPagesAndRefreshes() {
        addOnSale(12); // 14 on sale: pages of 10
        openTab();
        // The first page gives 10 of the 14; loading more brings the other 4.
        waitFor(() -> sell.products.size() == 10 && storage.products.size() == 2);
        sell.refreshView.pullToRefresh(false);
        waitFor(() -> sell.products.size() == 14);
        // an empty third page is asked for again once there is more
        sell.refreshView.pullToRefresh(false);
        waitFor(() -> !sell.refreshView.isRefreshing());
        // With 21 on sale the third page now holds one product, so loading it again gives 14 + 1 =
        // 15.
        addOnSale(7);
        sell.refreshView.pullToRefresh(false);
        waitFor(() -> sell.products.size() == 15);
        // true reloads from the start, back to one page of 10.
        sell.refreshView.pullToRefresh(true);
        waitFor(() -> sell.products.size() == 10 && !sell.refreshView.isRefreshing());
        View first = row(storage.productListView, 0);
        // The first warehouse row is product 4003, with its name and stock as the server holds
        // them; its image arrives as a bitmap 16 pixels wide.
        assertEquals(product("4003").getString("productName"), text(first, R.id.tv_product_name));
        assertEquals("库存:" + product("4003").getString("productStock"), text(first, R.id.tv_product_storagenum));
        ImageView image = (ImageView) first.findViewById(R.id.iv_product_img);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 16);
    }

    @Test
    public void takesOffSaleAndPutsOnSale() {
        openTab();
        waitFor(() -> sell.products.size() == 2 && storage.products.size() == 2);
        // Taking 4001 off sale drops it from the on-sale list. After a refresh the warehouse shows
        // it first, and putting it back on sale sets its productOnSell to 1.
        row(sell.productListView, 0).findViewById(R.id.tv_product_remove).performClick();
        waitFor(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, sell.products.size());
        storage.refreshView.pullToRefresh(true);
        waitFor(() -> storage.products.size() == 3 && !storage.refreshView.isRefreshing());
        assertEquals("4001", storage.products.get(0).getProductId());
        row(storage.productListView, 0).findViewById(R.id.tv_product_remove).performClick();
        waitFor(() -> "上架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, storage.products.size());
        assertEquals("1", product("4001").getString("productOnSell"));
    }

    @Test
    public void changesPriceAndStock() {
        openTab();
        waitFor(() -> sell.products.size() == 2 && storage.products.size() == 2);
        // 4001 has two SKUs: stock 7 and a price cut to one decimal for the first, the second kept
        row(sell.productListView, 0).findViewById(R.id.tv_product_update).performClick();
        View popup = latestPopup();
        // Rows of the popup's SKU list; the first gets stock 7 and price 12.345, which is stored
        // as 12.3.
        View sku = ((ListView) popup.findViewById(R.id.lv_product_sell)).getChildAt(0);
        ((EditText) sku.findViewById(R.id.ed_count)).setText("7");
        ((EditText) sku.findViewById(R.id.ed_price)).setText("12.345");
        // a stock typed and cleared again on the second keeps that one's stock
        EditText second = (EditText) ((ListView) popup.findViewById(R.id.lv_product_sell)).getChildAt(1).findViewById(R.id.ed_count);
        second.setText("9");
        second.setText("");
        // Read before the commit: the second SKU keeps this stock, so the row's total is 7 plus
        // it.
        int other = product("4001").getJSONArray("DetailWait").getJSONObject(1).getIntValue("store");
        popup.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> ("库存:" + (7 + other)).equals(text(row(sell.productListView, 0), R.id.tv_product_storagenum)));
        assertEquals("12.3", product("4001").getJSONArray("DetailWait").getJSONObject(0).getString("sellprice"));
        // 4004 in the warehouse has one spec: an empty stock keeps the stock
        String stock = product("4004").getString("productStock");
        row(storage.productListView, 1).findViewById(R.id.tv_product_update).performClick();
        popup = latestPopup();
        ((EditText) popup.findViewById(R.id.ed_waybill_number)).setText("688.88");
        // 688.88 is saved as 688.8, cut to one decimal rather than rounded, which would give
        // 688.9.
        popup.findViewById(R.id.tv_storage_confirm).performClick();
        waitFor(() -> "￥688.8".equals(text(row(storage.productListView, 1), R.id.tv_product_sellprice)));
        // No stock was typed, so the stock stays as it was.
        assertEquals(stock, product("4004").getString("productStock"));
    }

    @Test
    public void publishesProductWithPhotos() throws Exception {
        // the host's gallery holds the test's own photo; the catalogue is filled as at the start
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/p1.png");
        // The photo's bytes are the server's image 9011, so the upload can be compared byte for
        // byte.
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), server.store().image("9011").bytes);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Gallery answers MediaStore queries, and the insert gives it the one row the picker will
        // show.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put(Media.DATA, photo.getPath());
        RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, row);
        // Types and brands are written to the local catalogue so that the type and brand dialogs
        // have entries.
        CatalogSqliteDao catalogue = new CatalogSqliteDao(RuntimeEnvironment.getApplication());
        List<ProductTypeList> types = server.store().productTypes().toJavaList(ProductTypeList.class);
        catalogue.saveProductTypes(types);
        catalogue.saveBrands(types);

        openTab();
        // The right button starts the publish form, which is built from the intent the tab
        // started.
        tab.rightLayout.performClick();
        ActivityController<PublishProductActivity> form = Robolectric.buildActivity(PublishProductActivity.class,
                shadowOf(tab.getActivity()).getNextStartedActivity()).setup();
        PublishProductActivity publish = form.get();
        GridView mainImages = (GridView) publish.findViewById(R.id.gv_product_brands);
        // The first image cell opens the picker; its one photo is picked and confirmed.
        mainImages.performItemClick(null, 0, 0);
        ImageLoaderActivity picker = Robolectric.buildActivity(ImageLoaderActivity.class,
                shadowOf(publish).getNextStartedActivity()).setup().get();
        waitFor(() -> picker.imageAdapter != null && picker.imageGrid.getChildCount() == 1);
        picker.imageGrid.getChildAt(0).findViewById(R.id.id_item_image).performClick();
        picker.rightLayout.performClick();
        // Pausing and resuming the form is what returning from the picker would do.
        form.pause().resume();

        publish.typeEdit.performClick();
        // Type 1 and brand 0 are chosen, after which the published product's group_id is TYJ.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        publish.brandEdit.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Values follow the order of ids: name, size, base price, sell price, stock and postage;
        // 199.99 is saved as 199.9.
        String[] fields = {"远山偏光夹片", "YS2020", "299", "199.99", "6", "0"};
        int[] ids = {R.id.ed_product_name, R.id.ed_product_size, R.id.et_product_baseprice,
                R.id.et_product_sellprice, R.id.ed_product_storagenum, R.id.et_product_postage};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) publish.findViewById(ids[i])).setText(fields[i]);
        }
        publish.findViewById(R.id.tv_product_pubSell).performClick();
        waitFor(() -> "商品发布成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject p = server.store().products().getJSONObject(0);
        assertEquals("远山偏光夹片", p.getString("productName"));
        assertEquals("199.9", p.getString("productSellPrice"));
        assertEquals("TYJ", p.getString("group_id"));
        // The stored image matches the photo's bytes, and publishing leaves PublishData.brandPaths
        // empty.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.store().image(p.getString("productImagePath")).bytes);
        assertEquals(0, PublishData.brandPaths.size());
    }

    /** The host's MediaStore images: rows the test inserts. */
    public static class Gallery extends ContentProvider {
        /**
         * Paths in insert order, kept only in memory.
         */
        final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns all paths as PNG rows, whatever selection or order was asked
            // for.
            MatrixCursor c = new MatrixCursor(new String[]{Media.DATA, Media.MIME_TYPE});
            for (String path : paths) {
                c.addRow(new Object[]{path, "image/png"});
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(Media.DATA));
            // The returned URI ends with the new row count, e.g. /1 for the first insert.
            return Uri.withAppendedPath(uri, String.valueOf(paths.size()));
        }

        @Override
        public String getType(Uri uri) {
            // Type lookup gives null, and delete and update give 0 and change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    JSONObject product(String id) {
        // Looks a product up by productId in the server's store.
        return server.store().find("products", "productId", id);
    }

    static View latestPopup() {
        // Idles first so that a popup opened by the last click is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
