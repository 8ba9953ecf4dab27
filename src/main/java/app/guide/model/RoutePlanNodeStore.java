/*
 * Stores route plan nodes through the content provider at NaviProvider.d. loadNodes reads up to a
 * given number of rows, in _id order, into RoutePlanNode objects. saveNode replaces any row with
 * the same name and coordinates, and clearNodes deletes every row. A single instance keeps the
 * ContentResolver from the first Context given, and provider errors are caught and logged rather
 * than thrown.
 */
package app.guide.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.baidu.navisdk.model.NaviProvider;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.util.common.m_2;
import com.baidu.nplatform.comapi.basestruct.b_2;

import java.util.ArrayList;

public class RoutePlanNodeStore {
    private ContentResolver resolver;
    private static final Uri providerUri;
    private static RoutePlanNodeStore instance;

    /**
     * The context is used only on the first call; later calls return the existing store whatever
     * context they pass.
     */
    public static RoutePlanNodeStore getInstance(Context context) {
        if(instance == null) {
            instance = new RoutePlanNodeStore(context);
        }

        return instance;
    }

    public RoutePlanNodeStore(Context context) {
        this.resolver = context.getContentResolver();
    }

    /**
     * Returns -1 for a null list, and 0 for a count of 0 or less without touching the list.
     * Otherwise it clears the list and returns how many nodes were added.
     */
    public int loadNodes(ArrayList<RoutePlanNode> nodes, int count) {
        if(nodes == null) {
            return -1;
        } else if(count <= 0) {
            return 0;
        } else {
            nodes.clear();
            Cursor cursor = null;

            try {
                // The sort string carries the limit, so a count of 5 reads at most the five rows
                // with the lowest _id.
                cursor = this.resolver.query(providerUri, (String[])null, (String)null, (String[])null, "_id ASC LIMIT " + count);
            } catch (Exception e) {
                m_2.a("", e.toString());
            }

            b_2 point;
            // A failed query leaves cursor null, so the cleared list stays empty and 0 is
            // returned.
            if(cursor != null) {
                int indexOfName = cursor.getColumnIndex("name");
                int indexOfDes = cursor.getColumnIndex("description");
                int indexOfLng = cursor.getColumnIndex("longitude");
                int indexOfLat = cursor.getColumnIndex("latitude");
                int indexOfFrom = cursor.getColumnIndex("is_from");

                while(cursor.moveToNext()) {
                    int lng = cursor.getInt(indexOfLng);
                    int lat = cursor.getInt(indexOfLat);
                    // Skip rows without a valid position
                    if(lng > 0 && lat > 0) {
                        point = new b_2(lng, lat);
                        RoutePlanNode node = new RoutePlanNode(point, cursor.getInt(indexOfFrom), cursor.getString(indexOfName), cursor.getString(indexOfDes));
                        nodes.add(node);
                    }
                }

                cursor.close();
            }

            int result = nodes.size();
            return result;
        }
    }

    public Uri saveNode(RoutePlanNode node) {
        Uri uri = null;
        if(node != null) {
            ContentValues values = new ContentValues();
            values.put("name", node.mName);
            values.put("description", node.mDescription);
            // b() is stored as longitude and a() as latitude; loadNodes rebuilds the point in the
            // same order.
            values.put("longitude", Integer.valueOf(node.mGeoPoint.b()));
            values.put("latitude", Integer.valueOf(node.mGeoPoint.a()));
            values.put("is_from", Integer.valueOf(node.mFrom));

            try {
                // Remove an existing entry for the same place before inserting
                String selection = "name = ? AND longitude = " + node.mGeoPoint.b() + " AND latitude = " + node.mGeoPoint.a();
                this.resolver.delete(providerUri, selection, new String[]{node.mName});
                uri = this.resolver.insert(providerUri, values);
            } catch (Exception e) {
                m_2.a("", e.toString());
            }
        }

        // Returns the new row's Uri, or null when the node is null or the provider throws.
        return uri;
    }

    public void clearNodes() {
        try {
            this.resolver.delete(providerUri, (String)null, (String[])null);
        } catch (Exception e) {
            m_2.a("", e.toString());
        }

    }

    static {
        providerUri = NaviProvider.d;
        instance = null;
    }
}
