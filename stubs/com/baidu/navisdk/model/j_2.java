// Stand-in for the navigation engine SDK: the route-plan model ("RoutePlanModel"): the nodes of the current
// request (start first). The engine's result stays in JNIGuidanceControl, so h(), setRouteResult and
// clearRouteResult keep nothing. The static list a holds the nodes of the route being guided.
package com.baidu.navisdk.model;

import android.content.Context;
import android.os.Bundle;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.nplatform.comapi.basestruct.b_2;

import java.util.ArrayList;

public class j_2 {
    public static ArrayList<RoutePlanNode> a = new ArrayList<>();
    private final ArrayList<RoutePlanNode> nodes = new ArrayList<>();

    public synchronized void a(ArrayList<RoutePlanNode> nodes) {
        this.nodes.clear();
        this.nodes.addAll(nodes);
    }

    public void h() {
    }

    public ArrayList<RoutePlanNode> j() {
        return nodes;
    }

    public synchronized ArrayList<RoutePlanNode> getRouteNodes() {
        return new ArrayList<>(nodes);
    }

    public void setRouteResult(Context ctx, Bundle result, int mode) {
    }

    public void clearRouteResult() {
    }

    /** Number of nodes, start included. */
    public synchronized int t() {
        return nodes.size();
    }

    /** The start node (a node without a point while there is none). */
    public synchronized RoutePlanNode o() {
        if (nodes.isEmpty()) {
            nodes.add(new RoutePlanNode(new b_2(), 0, null, null));
        }
        return nodes.get(0);
    }

    /** The destination, null while there is none. */
    public synchronized RoutePlanNode l() {
        return nodes.size() < 2 ? null : nodes.get(nodes.size() - 1);
    }

    /** Display name of a node: its name, else its description (with the name too when both). */
    public String a(Context ctx, RoutePlanNode node, boolean withDescription) {
        if (node.mName == null || node.mName.isEmpty()) {
            return node.mDescription;
        }
        return withDescription && node.mDescription != null ? node.mName + " " + node.mDescription : node.mName;
    }
}
