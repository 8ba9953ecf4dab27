/*
 * Turns JSON response bodies into bean objects, with one static method for each kind of response.
 * Every method first reads the same six envelope keys into its result: code, msg, sign, success, t
 * and userId. It then walks the data part into nested beans and lists. Each method creates its
 * result object before parsing and catches only JSONException, so a malformed or incomplete body
 * gives back a partly filled object rather than null. How much of that object is filled depends on
 * where the failure happened. The methods share no state, so they can be called in any order and
 * from any thread.
 */
package app.parse;

import android.text.TextUtils;

import com.evvonix.ooshopclient.bean.cashier.Glass;
import com.evvonix.ooshopclient.bean.cashier.OrderWait;
import com.evvonix.ooshopclient.bean.cashier.QueryGenerateOrder;
import com.evvonix.ooshopclient.bean.cashier.QueryGenerateOrderData;
import com.evvonix.ooshopclient.bean.crm.VcmBuyerDetail;
import com.evvonix.ooshopclient.bean.crm.VcmBuyerDetailData;
import com.evvonix.ooshopclient.bean.crm.VcmBuyerGlass;
import com.evvonix.ooshopclient.bean.crm.VcmBuyerGlassData;
import com.evvonix.ooshopclient.bean.crm.VcmBuyerGlassDataItem;
import com.evvonix.ooshopclient.bean.crm.VcmBuyerList;
import com.evvonix.ooshopclient.bean.crm.VcmBuyerListData;
import com.evvonix.ooshopclient.bean.crm.VcmBuyerListDataItem;
import com.evvonix.ooshopclient.bean.face.DeliveryOrdersData;
import com.evvonix.ooshopclient.bean.face.FaceData;
import com.evvonix.ooshopclient.bean.face.FaceOrders;
import com.evvonix.ooshopclient.bean.finance.PayUrlBean;
import com.evvonix.ooshopclient.bean.finance.PayUrlData;
import com.evvonix.ooshopclient.bean.login.LoginData;
import com.evvonix.ooshopclient.bean.login.LoginDataUser;
import com.evvonix.ooshopclient.bean.login.LoginDatas;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.bean.ordernew.NewData;
import com.evvonix.ooshopclient.bean.ordernew.NewOrder1;
import com.evvonix.ooshopclient.bean.payrecord.VcmAppReceivablesRecord;
import com.evvonix.ooshopclient.bean.payrecord.VcmAppReceivablesRecordData;
import com.evvonix.ooshopclient.bean.payrecord.VcmAppReceivablesRecordDataItems;
import com.evvonix.ooshopclient.bean.product.ProductData;
import com.evvonix.ooshopclient.bean.product.ProductDataProductList;
import com.evvonix.ooshopclient.bean.product.ProductDatas;
import com.evvonix.ooshopclient.bean.product.ProductDetailWait;
import com.evvonix.ooshopclient.bean.product.ProductSpecifications;
import com.evvonix.ooshopclient.bean.refund.VcmOrderReturnDetail;
import com.evvonix.ooshopclient.bean.take.VcmOrderWait;
import com.evvonix.ooshopclient.bean.take.VcmOrderWaitData;
import com.evvonix.ooshopclient.bean.take.VcmOrderWaitDataOrderWait;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields. Each call builds a new bean graph from the text it is
 * given and returns it; nothing is kept between calls.
 */
public class ResponseParser {

    /**
     * 待提订单详情
     */
    public static VcmOrderWait parseVcmOrderWait(String jsonStr){
        // The null start value is replaced by a new bean as the first statement in the try.
        // Because of this, callers get a non-null object whenever the failure is a JSONException.
        // Exceptions of other types, such as a failed cast, leave the method instead of being
        // caught below.
        VcmOrderWait vcmOrderWait = null;
        try {
            vcmOrderWait = new VcmOrderWait();
            // The constructor throws JSONException when the text is not a JSON object. The catch
            // then returns a VcmOrderWait with no fields set at all.
            JSONObject jsonObject = new JSONObject(jsonStr);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            String sign = jsonObject.getString("sign");
            // success is cast straight to Boolean, so it must be a JSON true or false. A quoted
            // value such as "true" would make the cast throw ClassCastException, which the
            // JSONException catch does not handle.
            boolean suc = (Boolean) jsonObject.get("success");
            String t = jsonObject.getString("t");
            String uId = jsonObject.getString("userId");
            // data is fetched before any envelope setter runs. A response with no data key, or
            // with data that is not an object, therefore leaves even code, msg and success unset
            // on the returned bean.
            JSONObject dataJo = jsonObject.getJSONObject("data");
            // The six setters mirror the reads above. All six envelope keys are mandatory, and any
            // one of them missing throws before the first setter runs.
            vcmOrderWait.setCode(code);
            vcmOrderWait.setMsg(msg);
            vcmOrderWait.setSign(sign);
            vcmOrderWait.setT(t);
            vcmOrderWait.setUserId(uId);
            vcmOrderWait.setSuccess(suc);
            //解析orderWait
            JSONObject orderWaitJo = dataJo.getJSONObject("orderWait");
            // orderWait must be an object, because getJSONObject throws otherwise. Every getString
            // below also throws on an absent key, so a single missing field drops the whole data
            // part.
            VcmOrderWaitDataOrderWait vcmOrderWaitDataOrderWait = new VcmOrderWaitDataOrderWait();
            // getString returns text for whatever the value holds. Numeric fields such as
            // deliverFee or price therefore arrive in string form; for example, 12.5 becomes
            // "12.5".
            String address = orderWaitJo.getString("address");
            String dCode = orderWaitJo.getString("code");
            String coupon_status = orderWaitJo.getString("coupon_status");
            String deliverFee = orderWaitJo.getString("deliverFee");
            String deliverType = orderWaitJo.getString("deliverType");
            String deliveryDate = orderWaitJo.getString("deliveryDate");
            String dId = orderWaitJo.getString("id");
            String logisticsId = orderWaitJo.getString("logisticsId");
            String logisticsName = orderWaitJo.getString("logisticsName");
            String logisticsNo = orderWaitJo.getString("logisticsNo");
            String mount_value = orderWaitJo.getString("mount_value");
            String orderFirstFlag = orderWaitJo.getString("orderFirstFlag");
            String partAmount = orderWaitJo.getString("partAmount");
            String paymentstate = orderWaitJo.getString("paymentstate");
            String price = orderWaitJo.getString("price");
            String recipients = orderWaitJo.getString("recipients");
            String returnOrder = orderWaitJo.getString("returnOrder");
            String state = orderWaitJo.getString("state");
            String tel = orderWaitJo.getString("tel");
            String name = orderWaitJo.getString("name");
            String finish_date = orderWaitJo.getString("finish_date");
            vcmOrderWaitDataOrderWait.setAddress(address);
            vcmOrderWaitDataOrderWait.setCode(dCode);
            vcmOrderWaitDataOrderWait.setCoupon_status(coupon_status);
            vcmOrderWaitDataOrderWait.setDeliverFee(deliverFee);
            vcmOrderWaitDataOrderWait.setDeliverType(deliverType);
            vcmOrderWaitDataOrderWait.setDeliveryDate(deliveryDate);
            vcmOrderWaitDataOrderWait.setId(dId);
            vcmOrderWaitDataOrderWait.setLogisticsId(logisticsId);
            vcmOrderWaitDataOrderWait.setLogisticsName(logisticsName);
            vcmOrderWaitDataOrderWait.setLogisticsNo(logisticsNo);
            vcmOrderWaitDataOrderWait.setMount_value(mount_value);
            vcmOrderWaitDataOrderWait.setOrderFirstFlag(orderFirstFlag);
            vcmOrderWaitDataOrderWait.setPartAmount(partAmount);
            vcmOrderWaitDataOrderWait.setPaymentstate(paymentstate);
            vcmOrderWaitDataOrderWait.setPrice(price);
            vcmOrderWaitDataOrderWait.setRecipients(recipients);
            vcmOrderWaitDataOrderWait.setReturnOrder(returnOrder);
            vcmOrderWaitDataOrderWait.setState(state);
            vcmOrderWaitDataOrderWait.setTel(tel);
            vcmOrderWaitDataOrderWait.setName(name);
            vcmOrderWaitDataOrderWait.setFinish_date(finish_date);
            //解析data
            VcmOrderWaitData vcmOrderWaitData = new VcmOrderWaitData();
            // The data bean receives orderWait here but is attached to the result only after the
            // glass block. An exception while parsing glass therefore loses orderWait as well.
            vcmOrderWaitData.setOrderWait(vcmOrderWaitDataOrderWait);
            //解析glass
            String glassStr = dataJo.getString("glass");
            // glass is read as text and parsed again as an object. The key must exist, but when
            // its value is an empty string the block is skipped and the data bean has no Glass.
            if(!TextUtils.isEmpty(glassStr)) {
                JSONObject glassJo = new JSONObject(glassStr);
                Glass glass = new Glass();
                String buyerid = glassJo.getString("buyerid");
                String createTime = glassJo.getString("createTime");
                String create_by = glassJo.getString("create_by");
                String create_date = glassJo.getString("create_date");
                String dia = glassJo.getString("dia");
                String eadd = glassJo.getString("eadd");
                String gId = glassJo.getString("id");
                String le_ax = glassJo.getString("le_ax");
                String le_bc = glassJo.getString("le_bc");
                String le_cyl = glassJo.getString("le_cyl");
                // le_pd and re_pd are optional and are set on the Glass as soon as they are found.
                // Every other glass key, including eadd, is mandatory in this method.
                if (glassJo.has("le_pd")) {
                    glass.setLe_pd(glassJo.getString("le_pd"));
                }
                String le_sph = glassJo.getString("le_sph");
                String le_va = glassJo.getString("le_va");
                String pd = glassJo.getString("pd");
                String re_ax = glassJo.getString("re_ax");
                String re_bc = glassJo.getString("re_bc");
                String re_cyl = glassJo.getString("re_cyl");
                if (glassJo.has("re_pd")) {
                    glass.setRe_pd(glassJo.getString("re_pd"));
                }
                String re_sph = glassJo.getString("re_sph");
                String re_va = glassJo.getString("re_va");
                String update_by = glassJo.getString("update_by");
                String update_date = glassJo.getString("update_date");
                String version = glassJo.getString("version");
                glass.setBuyerid(buyerid);
                glass.setCreate_by(create_by);
                glass.setCreate_date(create_date);
                glass.setCreateTime(createTime);
                glass.setDia(dia);
                glass.setEadd(eadd);
                glass.setId(gId);
                glass.setLe_ax(le_ax);
                glass.setLe_bc(le_bc);
                glass.setLe_cyl(le_cyl);
                glass.setLe_sph(le_sph);
                glass.setLe_va(le_va);
                glass.setPd(pd);
                glass.setRe_ax(re_ax);
                glass.setRe_bc(re_bc);
                glass.setRe_cyl(re_cyl);
                glass.setRe_sph(re_sph);
                glass.setRe_va(re_va);
                glass.setUpdate_by(update_by);
                glass.setUpdate_date(update_date);
                glass.setVersion(version);
                vcmOrderWaitData.setGlass(glass);
            }
            //解析完成

            vcmOrderWait.setData(vcmOrderWaitData);

        } catch (JSONException e) {
            // The exception is only printed. The caller can tell a failed parse only by which
            // fields are still unset on the returned bean.
            e.printStackTrace();
        }
        // When this bean has data set, orderWait is always filled, because data is attached only
        // after every mandatory key has been read.
        return vcmOrderWait;
    }

    /**
     * 新订单列表 解析
     */
    public static NewOrder1 parseNewOrder(String jsonStr){
        // Parses a paged order list. data must be a JSON object holding an items array and an
        // integer total, and each item becomes a Data bean collected into NewData. Unlike
        // parseNewOrderWithItems, this method needs data and items as real JSON values, so empty
        // strings in their place make it fail instead of skipping.
        NewOrder1 newOrder1 = null;
        try {
            newOrder1 = new NewOrder1();
            JSONObject newJo = new JSONObject(jsonStr);
            String code = newJo.getString("code");
            String msg = newJo.getString("msg");
            String sign = newJo.getString("sign");
            boolean suc = (Boolean) newJo.get("success");
            String t = newJo.getString("t");
            String uId = newJo.getString("userId");
            // As in parseVcmOrderWait, data is fetched before the envelope setters. A missing or
            // non-object data value therefore returns a completely empty bean.
            JSONObject dataStr = newJo.getJSONObject("data");
            newOrder1.setCode(code);
            newOrder1.setMsg(msg);
            newOrder1.setSign(sign);
            newOrder1.setT(t);
            newOrder1.setUserId(uId);
            newOrder1.setSuccess(suc);

            // getJSONArray accepts only a real array. Text that merely looks like an array makes
            // it throw, and the list is lost.
            JSONArray itemsArray = dataStr.getJSONArray("items");
            // getInt fails when total is absent or cannot be read as a number. total is stored as
            // sent and is never compared with the number of parsed items.
            int total = dataStr.getInt("total");
            // The list reaches the result only after the loop finishes. One item with a missing
            // key therefore discards every item and the total.
            List<Data> items = new ArrayList<Data>();
            for(int i=0;i<itemsArray.length();i++){
                Data data = new Data();
                // Each element is cast to JSONObject. A non-object element throws
                // ClassCastException, which escapes this method, whereas the getJSONObject call
                // used for the nested list below would throw JSONException instead.
                JSONObject jt = (JSONObject) itemsArray.get(i);
                String address = jt.getString("address");
                String amount = jt.getString("amount");
                String charge_back_type = jt.getString("charge_back_type");
                String code1 = jt.getString("code");
                String create_date = jt.getString("create_date");
                String deliverType = jt.getString("deliverType");
                String deliveryDate = jt.getString("deliveryDate");
                String imagePath = jt.getString("imagePath");
                String logisticsId = jt.getString("logisticsId");
                String logisticsName = jt.getString("logisticsName");
                String logisticsNo = jt.getString("logisticsNo");
                String mobile = jt.getString("mobile");
                String name = jt.getString("name");
                String nick_name = jt.getString("nick_name");
                String orderId = jt.getString("orderId");
                String pick_up_code = jt.getString("pick_up_code");
                String recipients = jt.getString("recipients");
                String sellprice = jt.getString("sellprice");
                String state = jt.getString("state");
                String tel = jt.getString("tel");

                // detailName is optional and is left unset when absent. The twenty keys read above
                // are all mandatory.
                if(jt.has("detailName")){
                    data.setDetailName(jt.getString("detailName"));
                }
                // DetailWaitlist is optional. When present it is read as text and reparsed as an
                // array: an empty string skips it and leaves the list unset, while "[]" gives an
                // empty list.
                if(jt.has("DetailWaitlist")){
                    String detailWaitList = jt.getString("DetailWaitlist");
                    if(!TextUtils.isEmpty(detailWaitList)){
                        JSONArray detailWait = new JSONArray(detailWaitList);
                        List<ProductDetailWait> productDetailWaitList = new ArrayList<ProductDetailWait>();
                        if(detailWait != null && detailWait.length() > 0){
                            for(int j=0;j<detailWait.length();j++){
                                JSONObject detailWaitItem = detailWait.getJSONObject(j);
                                ProductDetailWait productDetailWait = new ProductDetailWait();
                                // Only name is kept from each nested entry; any other keys in it
                                // are ignored. A missing name aborts the whole parse.
                                String name1 = detailWaitItem.getString("name");
                                productDetailWait.setName(name1);
                                productDetailWaitList.add(productDetailWait);
                            }
                        }
                        data.setDetailWaitlist(productDetailWaitList);
                    }
                }
                data.setAddress(address);
                data.setAmount(amount);
                data.setCharge_back_type(charge_back_type);
                data.setCode(code1);
                data.setCreate_date(create_date);
                data.setDeliverType(deliverType);
                data.setDeliveryDate(deliveryDate);
                data.setImagePath(imagePath);
                data.setLogisticsId(logisticsId);
                data.setLogisticsName(logisticsName);
                data.setLogisticsNo(logisticsNo);
                data.setMobile(mobile);
                data.setName(name);
                data.setNick_name(nick_name);
                data.setOrderId(orderId);
                data.setPick_up_code(pick_up_code);
                data.setTel(tel);
                data.setState(state);
                data.setSellprice(sellprice);
                data.setRecipients(recipients);
                items.add(data);
            }
            // For example, items holding three objects and total 40 give a NewData with a
            // three-element list and total 40. The two numbers are stored independently of each
            // other.
            NewData newData = new NewData();
            newData.setItems(items);
            newData.setTotal(total);

            newOrder1.setData(newData);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newOrder1;
    }
    /**
     * Parses a paged list of order records into FaceOrders, following the same steps as
     * parseNewOrder. data must be a JSON object with an items array and an integer total, and the
     * envelope setters run only after data has been found. In each item, detailName is the only
     * optional key.
     */
    public static FaceOrders parseFaceOrders(String json){
        FaceOrders faceOrders = null;
        try {
            faceOrders = new FaceOrders();
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            String sign = jsonObject.getString("sign");
            boolean suc = (Boolean) jsonObject.get("success");
            String t = jsonObject.getString("t");
            String userId = jsonObject.getString("userId");
            JSONObject dataObj = jsonObject.getJSONObject("data");

            faceOrders.setCode(code);
            faceOrders.setMsg(msg);
            faceOrders.setSign(sign);
            faceOrders.setT(t);
            faceOrders.setUserId(userId);
            faceOrders.setSuccess(suc);

            JSONArray itemsArray = dataObj.getJSONArray("items");
            int total = dataObj.getInt("total");
            List<DeliveryOrdersData> items = new ArrayList<DeliveryOrdersData>();

            for(int i=0;i<itemsArray.length();i++){
                DeliveryOrdersData item = new DeliveryOrdersData();
                // The cast requires every element to be an object; anything else throws
                // ClassCastException out of the method.
                JSONObject ti = (JSONObject) itemsArray.get(i);
                String amount = ti.getString("amount");
                String create_date = ti.getString("create_date");
                String middle_imagePath = ti.getString("middle_imagePath");
                String operator = ti.getString("operator");
                String orderType = ti.getString("orderType");
                String payablefee = ti.getString("payablefee");
                String productName = ti.getString("productName");
                String productPrice = ti.getString("productPrice");
                String shopname = ti.getString("shopname");

                if(ti.has("detailName")){
                    item.setDetailName(ti.getString("detailName"));  //规格
                }

                item.setAmount(amount);
                item.setCreate_date(create_date);
                item.setMiddle_imagePath(middle_imagePath);
                item.setOperator(operator);
                // The JSON key orderType is stored through setOderType, so the key and the setter
                // are spelled differently.
                item.setOderType(orderType);
                item.setPayablefee(payablefee);
                item.setProductName(productName);
                item.setProductPrice(productPrice);
                item.setShopname(shopname);
                items.add(item);
            }

            FaceData faceData = new FaceData();
            faceData.setItems(items);
            faceData.setTotal(total);

            // The envelope is already set by this point. A failure inside the item loop therefore
            // leaves code, msg and success readable, but data is left unset.
            faceOrders.setData(faceData);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return faceOrders;
    }

    /**
     * 产品列表
     */
    public static ProductDatas parseProductDatas(String json){
        // Parses a paged product list. Each product carries a DetailWait array of entries and a
        // Specifications object, both mandatory, and all products are collected into ProductData
        // together with the server's total.
        ProductDatas productDatas = null;
        try {
            productDatas = new ProductDatas();
            JSONObject jo = new JSONObject(json);
            String code = jo.getString("code");
            String msg = jo.getString("msg");
            String sign = jo.getString("sign");
            boolean suc = (Boolean) jo.get("success");
            String t = jo.getString("t");
            String uId = jo.getString("userId");
            JSONObject dataJo = jo.getJSONObject("data");
            productDatas.setCode(code);
            productDatas.setMsg(msg);
            productDatas.setSign(sign);
            productDatas.setT(t);
            productDatas.setUserId(uId);
            productDatas.setSuccess(suc);
            //解析ProductData
            JSONArray productDataArray = dataJo.getJSONArray("items");
            // total is read before the items are walked, but it is stored only at the very end
            // together with the list.
            int total = dataJo.getInt("total");
            List<ProductDataProductList> products = new ArrayList<ProductDataProductList>();
            // The length check only decides whether to enter the loop. An empty items array still
            // produces an empty product list with the total.
            if(productDataArray != null && productDataArray.length() > 0){
                for(int i=0;i<productDataArray.length();i++){
                    ProductDataProductList product = new ProductDataProductList();
                    // Each product element must be a JSON object; a non-object element throws
                    // ClassCastException, which this method does not catch.
                    JSONObject pItemJo = (JSONObject) productDataArray.get(i);
                    String productBaseprice = pItemJo.getString("productBaseprice");
                    String productId = pItemJo.getString("productId");
                    String productImagePath = pItemJo.getString("productImagePath");
                    String productName = pItemJo.getString("productName");
                    String productOnSell = pItemJo.getString("productOnSell");
                    String productSellPrice = pItemJo.getString("productSellPrice");
                    String productSellcount = pItemJo.getString("productSellcount");
                    String productStock = pItemJo.getString("productStock");
                    //解析detailWait
                    JSONArray detailWaitListArray = pItemJo.getJSONArray("DetailWait");
                    // DetailWait must be a real array on every product. getJSONArray throws when
                    // it is missing or held as text, which abandons the whole product list.
                    List<ProductDetailWait> detailWaits = new ArrayList<ProductDetailWait>();
                    if(detailWaitListArray != null && detailWaitListArray.length() > 0){
                        for (int j=0;j<detailWaitListArray.length(); j++){
                            JSONObject detailWaitJo = (JSONObject) detailWaitListArray.get(j);
                            ProductDetailWait detailWait = new ProductDetailWait();
                            // All eight keys of a DetailWait entry are mandatory and are kept as
                            // strings.
                            String name = detailWaitJo.getString("name");
                            String detalcode = detailWaitJo.getString("detalcode");
                            String detalid = detailWaitJo.getString("detalid");
                            String id = detailWaitJo.getString("id");
                            String product_id = detailWaitJo.getString("product_id");
                            String product_type_code = detailWaitJo.getString("product_type_code");
                            String sellprice = detailWaitJo.getString("sellprice");
                            String store = detailWaitJo.getString("store");
                            detailWait.setName(name);
                            detailWait.setDetalcode(detalcode);
                            detailWait.setDetalid(detalid);
                            detailWait.setId(id);
                            detailWait.setProduct_id(product_id);
                            detailWait.setProduct_type_code(product_type_code);
                            detailWait.setSellprice(sellprice);
                            detailWait.setStore(store);
                            detailWaits.add(detailWait);
                        }
                    }
                    //解析Specifications
                    JSONObject specifications1 = pItemJo.getJSONObject("Specifications");
                    // Specifications must be present as an object, otherwise getJSONObject throws.
                    // Its id, name and pid keys are each optional, and absent ones stay unset on
                    // ProductSpecifications.
                    ProductSpecifications productSpecifications = new ProductSpecifications();
                    if(specifications1 != null){
                        if(specifications1.has("id")){
                            productSpecifications.setId(specifications1.getString("id"));
                        }
                        if(specifications1.has("name")){
                            productSpecifications.setName(specifications1.getString("name"));
                        }
                        if(specifications1.has("pid")){
                            productSpecifications.setPid(specifications1.getString("pid"));
                        }
                    }

                    product.setProductBaseprice(productBaseprice);
                    product.setProductId(productId);
                    product.setProductImagePath(productImagePath);
                    product.setProductName(productName);
                    product.setProductOnSell(productOnSell);
                    product.setProductSellcount(productSellcount);
                    product.setProductStock(productStock);
                    product.setProductSellPrice(productSellPrice);
                    product.setSpecifications(productSpecifications); //添加解析后的规格
                    product.setDetailWait(detailWaits);  //添加解析后的detailWait
                    products.add(product);
                }
            }
            //解析完成
            ProductData data = new ProductData();
            // The product list and total are wrapped in ProductData and attached last. After any
            // failure inside the loop, the caller sees the envelope without data.
            data.setItems(products);
            data.setTotal(total);
            productDatas.setData(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return productDatas;
    }
    /**退货单详情**/
    public static VcmOrderReturnDetail parseOrderReturnDetail(String json){
        // Reads the envelope and then an items array of products with exactly the same shape as in
        // parseProductDatas. This includes the mandatory DetailWait array and Specifications
        // object on every product, and the same rules for optional keys.
        VcmOrderReturnDetail vcmOrderReturnDetail = null;
        try {
            vcmOrderReturnDetail = new VcmOrderReturnDetail();
            JSONObject jo = new JSONObject(json);
            String code = jo.getString("code");
            String msg = jo.getString("msg");
            String sign = jo.getString("sign");
            boolean suc = (Boolean) jo.get("success");
            String t = jo.getString("t");
            String uId = jo.getString("userId");
            // As in the other parsers near the top of the class, data is fetched before any setter
            // runs. A missing data object therefore leaves the bean empty.
            JSONObject dataJo = jo.getJSONObject("data");
            vcmOrderReturnDetail.setCode(code);
            vcmOrderReturnDetail.setMsg(msg);
            vcmOrderReturnDetail.setSign(sign);
            vcmOrderReturnDetail.setT(t);
            vcmOrderReturnDetail.setUserId(uId);
            vcmOrderReturnDetail.setSuccess(suc);
            //解析ProductData
            JSONArray productDataArray = dataJo.getJSONArray("items");
            int total = dataJo.getInt("total");
            List<ProductDataProductList> products = new ArrayList<ProductDataProductList>();
            if(productDataArray != null && productDataArray.length() > 0){
                for(int i=0;i<productDataArray.length();i++){
                    ProductDataProductList product = new ProductDataProductList();
                    // Each item uses the same keys as a product in parseProductDatas. A change to
                    // that response shape has to be made in both loops to keep them alike.
                    JSONObject pItemJo = (JSONObject) productDataArray.get(i);
                    String productBaseprice = pItemJo.getString("productBaseprice");
                    String productId = pItemJo.getString("productId");
                    String productImagePath = pItemJo.getString("productImagePath");
                    String productName = pItemJo.getString("productName");
                    String productOnSell = pItemJo.getString("productOnSell");
                    String productSellPrice = pItemJo.getString("productSellPrice");
                    String productSellcount = pItemJo.getString("productSellcount");
                    String productStock = pItemJo.getString("productStock");
                    //解析detailWait
                    JSONArray detailWaitListArray = pItemJo.getJSONArray("DetailWait");
                    List<ProductDetailWait> detailWaits = new ArrayList<ProductDetailWait>();
                    if(detailWaitListArray != null && detailWaitListArray.length() > 0){
                        for (int j=0;j<detailWaitListArray.length(); j++){
                            JSONObject detailWaitJo = (JSONObject) detailWaitListArray.get(j);
                            ProductDetailWait detailWait = new ProductDetailWait();
                            String name = detailWaitJo.getString("name");
                            String detalcode = detailWaitJo.getString("detalcode");
                            String detalid = detailWaitJo.getString("detalid");
                            String id = detailWaitJo.getString("id");
                            String product_id = detailWaitJo.getString("product_id");
                            String product_type_code = detailWaitJo.getString("product_type_code");
                            String sellprice = detailWaitJo.getString("sellprice");
                            String store = detailWaitJo.getString("store");
                            detailWait.setName(name);
                            detailWait.setDetalcode(detalcode);
                            detailWait.setDetalid(detalid);
                            detailWait.setId(id);
                            detailWait.setProduct_id(product_id);
                            detailWait.setProduct_type_code(product_type_code);
                            detailWait.setSellprice(sellprice);
                            detailWait.setStore(store);
                            detailWaits.add(detailWait);
                        }
                    }
                    //解析Specifications
                    JSONObject specifications1 = pItemJo.getJSONObject("Specifications");
                    ProductSpecifications productSpecifications = new ProductSpecifications();
                    if(specifications1 != null){
                        if(specifications1.has("id")){
                            productSpecifications.setId(specifications1.getString("id"));
                        }
                        if(specifications1.has("name")){
                            productSpecifications.setName(specifications1.getString("name"));
                        }
                        if(specifications1.has("pid")){
                            productSpecifications.setPid(specifications1.getString("pid"));
                        }
                    }

                    product.setProductBaseprice(productBaseprice);
                    product.setProductId(productId);
                    product.setProductImagePath(productImagePath);
                    product.setProductName(productName);
                    product.setProductOnSell(productOnSell);
                    product.setProductSellcount(productSellcount);
                    product.setProductStock(productStock);
                    product.setProductSellPrice(productSellPrice);
                    product.setSpecifications(productSpecifications); //添加解析后的规格
                    product.setDetailWait(detailWaits);  //添加解析后的detailWait
                    products.add(product);
                }
            }
            //解析完成
            ProductData data = new ProductData();
            data.setItems(products);
            data.setTotal(total);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vcmOrderReturnDetail;
    }

    /**收款记录**/
    public static VcmAppReceivablesRecord parseReceivablesRecord(String json){
        // Parses payment records. data is read as text and reparsed into an object with items and
        // total, and every record has ten mandatory keys plus six optional ones.
        VcmAppReceivablesRecord vcmAppReceivablesRecord = null;
        try {
            vcmAppReceivablesRecord = new VcmAppReceivablesRecord();
            JSONObject newJo = new JSONObject(json);
            String code = newJo.getString("code");
            String msg = newJo.getString("msg");
            String sign = newJo.getString("sign");
            boolean suc = (Boolean) newJo.get("success");
            String t = newJo.getString("t");
            String uId = newJo.getString("userId");
            // data is fetched as a string before the setters, so a missing data key still empties
            // the whole bean. An empty string, by contrast, is accepted and skipped below.
            String dataStr = newJo.getString("data");
            vcmAppReceivablesRecord.setCode(code);
            vcmAppReceivablesRecord.setMsg(msg);
            vcmAppReceivablesRecord.setSign(sign);
            vcmAppReceivablesRecord.setT(t);
            vcmAppReceivablesRecord.setUserId(uId);
            vcmAppReceivablesRecord.setSuccess(suc);
            //解析data
            VcmAppReceivablesRecordData vcmAppReceivablesRecordData = new VcmAppReceivablesRecordData();
            // The data bean is attached even when data is an empty string. In that case it carries
            // neither items nor total.
            if(!TextUtils.isEmpty(dataStr)){
                JSONObject jsonObject = new JSONObject(dataStr);
                // Both items and total must exist once data is non-empty; either one missing
                // throws and leaves the result without data.
                JSONArray itemsArrayJo = jsonObject.getJSONArray("items");
                int total = jsonObject.getInt("total");
                //解析itmes中各条目
                List<VcmAppReceivablesRecordDataItems> vcmAppReceivablesRecordDataItemsList = new ArrayList<VcmAppReceivablesRecordDataItems>();
                // An empty items array skips the loop and stores an empty list along with the
                // total.
                if(itemsArrayJo != null && itemsArrayJo.length() > 0){
                    for (int i=0;i<itemsArrayJo.length();i++){
                        VcmAppReceivablesRecordDataItems item = new VcmAppReceivablesRecordDataItems();
                        JSONObject itemJo = (JSONObject) itemsArrayJo.get(i);
                        String iCode = itemJo.getString("code");
                        String code_url = itemJo.getString("code_url");
                        String offlineShopName = itemJo.getString("offlineShopName");
                        String offline_shop_id = itemJo.getString("offline_shop_id");
                        String payablefee = itemJo.getString("payablefee");
                        String shop_name = itemJo.getString("shop_name");
                        String state = itemJo.getString("state");
                        String type = itemJo.getString("type");
                        String update_date = itemJo.getString("update_date");
                        String userName = itemJo.getString("userName");
                        // user_id, productName, productCount, depict, orderid and id are optional
                        // and are set only when present. A missing key among the other ten aborts
                        // the loop and drops every record.
                        if(itemJo.has("user_id")){
                            item.setUser_id(itemJo.getString("user_id"));
                        }
                        if(itemJo.has("productName")){
                            item.setProductName(itemJo.getString("productName"));
                        }
                        if(itemJo.has("productCount")){
                            item.setProductCount(itemJo.getString("productCount"));
                        }
                        if(itemJo.has("depict")){
                            item.setDepict(itemJo.getString("depict"));
                        }
                        if(itemJo.has("orderid")){
                            item.setOrderid(itemJo.getString("orderid"));
                        }
                        if(itemJo.has("id")){
                            item.setId(itemJo.getString("id"));
                        }
                        item.setCode(iCode);
                        item.setCode_url(code_url);
                        item.setOfflineShopName(offlineShopName);
                        item.setOffline_shop_id(offline_shop_id);
                        item.setPayablefee(payablefee);
                        item.setShop_name(shop_name);
                        item.setState(state);
                        item.setType(type);
                        item.setUpdate_date(update_date);
                        item.setUserName(userName);
                        vcmAppReceivablesRecordDataItemsList.add(item);
                    }
                }
                vcmAppReceivablesRecordData.setItems(vcmAppReceivablesRecordDataItemsList);
                vcmAppReceivablesRecordData.setTotal(total);
            }

            vcmAppReceivablesRecord.setData(vcmAppReceivablesRecordData);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return vcmAppReceivablesRecord;
    }

    /**
     * 登录：LoginDatas
     */
    public static LoginDatas parseLoginDatas(String json){
        // Parses the login response into LoginDatas. Its inner LoginData holds the creation time,
        // the flag, a message, the token and a user id, plus an optional LoginDataUser.
        LoginDatas loginDatas = null;
        try {
            loginDatas = new LoginDatas();
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            String sign = jsonObject.getString("sign");
            boolean suc = (Boolean) jsonObject.get("success");
            String t = jsonObject.getString("t");
            String uId = jsonObject.getString("userId");
            // Unlike the parsers earlier in the class, the envelope is stored before data is
            // touched. A failure inside data therefore still leaves code, msg and success
            // readable.
            loginDatas.setCode(code);
            loginDatas.setMsg(msg);
            loginDatas.setSign(sign);
            loginDatas.setT(t);
            loginDatas.setUserId(uId);
            loginDatas.setSuccess(suc);
            // data is taken as text. An empty string leaves the result without LoginData; any
            // other value is reparsed into an object.
            String dataStr = jsonObject.getString("data");
            if(!TextUtils.isEmpty(dataStr)){
                JSONObject dataJo = new JSONObject(dataStr);
                if(dataJo != null ){
                    LoginData loginData = new LoginData();
                    String creatTime = dataJo.getString("creatTime");
                    // loginFlag is read with getBoolean rather than the cast used for success. It
                    // goes through the library's boolean conversion and throws JSONException, not
                    // ClassCastException, when it cannot be read.
                    boolean loginFlag = dataJo.getBoolean("loginFlag");
                    String msg1 = dataJo.getString("msg");
                    String t1 = dataJo.getString("token");
                    String userId = dataJo.getString("userId");
                    loginData.setCreatTime(creatTime);
                    loginData.setLoginFlag(loginFlag);
                    loginData.setMsg(msg1);
                    // The token key is stored through setToken. The local variable here is named
                    // t1, but it is separate from the envelope field t.
                    loginData.setToken(t1);
                    loginData.setUserId(userId);
                    //解析user
                    String loginUserStr = dataJo.getString("user");
                    // user must exist as a key but may be an empty string, in which case LoginData
                    // has no user. Otherwise offlineaddress and shoplogo are optional and the
                    // other eleven keys are mandatory. LoginData is attached only after this
                    // block, so a user failure loses the token too.
                    if(!TextUtils.isEmpty(loginUserStr)){
                        LoginDataUser loginDataUser = new LoginDataUser();
                        JSONObject loginDataUserJo = new JSONObject(loginUserStr);
                        String accountname = loginDataUserJo.getString("accountname");
                        String email = loginDataUserJo.getString("email");
                        String lId = loginDataUserJo.getString("id");
                        String imgurl = loginDataUserJo.getString("imgurl");
                        String mobile = loginDataUserJo.getString("mobile");
                        if(loginDataUserJo.has("offlineaddress")){
                            loginDataUser.setOfflineaddress(loginDataUserJo.getString("offlineaddress"));
                        }
                        if(loginDataUserJo.has("shoplogo")){
                            loginDataUser.setShoplogo(loginDataUserJo.getString("shoplogo"));
                        }
                        String offlineshopid = loginDataUserJo.getString("offlineshopid");
                        String offlineshoplogo = loginDataUserJo.getString("offlineshoplogo");
                        String offlineshopname = loginDataUserJo.getString("offlineshopname");
                        String shopid = loginDataUserJo.getString("shopid");
                        String shopname = loginDataUserJo.getString("shopname");
                        String username = loginDataUserJo.getString("username");

                        loginDataUser.setAccountName(accountname);
                        loginDataUser.setEmail(email);
                        loginDataUser.setId(lId);
                        loginDataUser.setImgurl(imgurl);
                        loginDataUser.setMobile(mobile);
                        loginDataUser.setOfflineshopid(offlineshopid);
                        loginDataUser.setOfflineshoplogo(offlineshoplogo);
                        loginDataUser.setOfflineshopname(offlineshopname);
                        loginDataUser.setShopId(shopid);
                        loginDataUser.setShopname(shopname);
                        loginDataUser.setUserName(username);

                        // LoginDataUser is attached only after all its mandatory reads succeed, so
                        // a LoginData that has a user always has that user's mandatory fields
                        // filled.
                        loginData.setUser(loginDataUser);
                    }
                    //解析完成
                    loginDatas.setData(loginData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginDatas;
    }
    /**
     * Parses a payment link response. After the envelope, non-empty data text must hold both
     * smorderid and code_url, which become a PayUrlData. An empty data string leaves the bean
     * without data.
     */
    public static PayUrlBean parsePayUrlBean(String json){
        PayUrlBean payUrlBean = null;
        try {
            payUrlBean = new PayUrlBean();
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            String sign = jsonObject.getString("sign");
            boolean suc = (Boolean) jsonObject.get("success");
            String t = jsonObject.getString("t");
            String uId = jsonObject.getString("userId");
            payUrlBean.setCode(code);
            payUrlBean.setMsg(msg);
            payUrlBean.setSign(sign);
            payUrlBean.setT(t);
            payUrlBean.setUserId(uId);
            payUrlBean.setSuccess(suc);
            // The envelope is stored before this read, so a missing data key still returns code,
            // msg and success.
            String dataStr = jsonObject.getString("data");
            if(!TextUtils.isEmpty(dataStr)){
                JSONObject dataJo = new JSONObject(dataStr);
                if(dataJo != null ){
                    PayUrlData payUrlData = new PayUrlData();
                    String smorderid = dataJo.getString("smorderid");
                    // Both keys are read before payUrlBean receives the data. Either one missing
                    // throws before setData, so the bean then has no PayUrlData at all.
                    payUrlData.setCode_url(dataJo.getString("code_url"));
                    payUrlData.setSmorderid(smorderid);
                    payUrlBean.setData(payUrlData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payUrlBean;
    }
    /**CRM****/
    public static VcmBuyerList parseBuyerList(String json){
        // Parses a paged customer list into VcmBuyerList. Each entry keeps its image, last-visit
        // time, nick name, phone, id and the le_ and re_ values for sph, cyl and va, all stored as
        // text.
        VcmBuyerList vcmBuyerList = null;
        try {
            vcmBuyerList = new VcmBuyerList();
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            String sign = jsonObject.getString("sign");
            boolean suc = (Boolean) jsonObject.get("success");
            String t = jsonObject.getString("t");
            String uId = jsonObject.getString("userId");
            vcmBuyerList.setCode(code);
            vcmBuyerList.setMsg(msg);
            vcmBuyerList.setSign(sign);
            vcmBuyerList.setT(t);
            vcmBuyerList.setUserId(uId);
            vcmBuyerList.setSuccess(suc);
            // The envelope is already stored, so failures from this point on only affect data.
            String dataStr = jsonObject.getString("data");
            if(!TextUtils.isEmpty(dataStr)){
                JSONObject dataJo = new JSONObject(dataStr);
                if(dataJo != null ){
                    VcmBuyerListData vcmBuyerListData = new VcmBuyerListData();
                    List<VcmBuyerListDataItem> items = new ArrayList<VcmBuyerListDataItem>();
                    // items is read as text and total as an int before the emptiness check. Both
                    // keys must therefore exist even when items is an empty string, and in that
                    // case the data bean is attached with neither items nor total set.
                    String itemsStr = dataJo.getString("items");
                    int total = dataJo.getInt("total");
                    if(!TextUtils.isEmpty(itemsStr)){
                        JSONArray itemsArray = new JSONArray(itemsStr);
                        if(itemsArray != null && itemsArray.length() > 0){
                            for(int i=0;i<itemsArray.length();i++){
                                VcmBuyerListDataItem item = new VcmBuyerListDataItem();
                                // Elements are cast to JSONObject, so a non-object entry throws
                                // ClassCastException, which escapes this method.
                                JSONObject itemJo = (JSONObject) itemsArray.get(i);
                                String imgurl = itemJo.getString("imgurl");
                                String latelyTime = itemJo.getString("latelyTime");
                                String le_cyl = itemJo.getString("le_cyl");
                                String le_sph = itemJo.getString("le_sph");
                                String le_va = itemJo.getString("le_va");
                                String nickname = itemJo.getString("nick_name");
                                String phone = itemJo.getString("phone");
                                String re_cyl = itemJo.getString("re_cyl");
                                String re_sph = itemJo.getString("re_sph");
                                String re_va = itemJo.getString("re_va");
                                String id = itemJo.getString("id");
                                // createTime is the only optional key in an entry. The JSON key
                                // nick_name feeds setNick_name, and every other key read above is
                                // mandatory.
                                if(itemJo.has("createTime")){
                                    item.setCreateTime(itemJo.getString("createTime"));
                                }
                                item.setImgurl(imgurl);
                                item.setLatelyTime(latelyTime);
                                item.setLe_cyl(le_cyl);
                                item.setLe_sph(le_sph);
                                item.setLe_va(le_va);
                                item.setNick_name(nickname);
                                item.setPhone(phone);
                                item.setRe_cyl(re_cyl);
                                item.setRe_sph(re_sph);
                                item.setRe_va(re_va);
                                item.setId(id);
                                items.add(item);
                            }
                        }
                        // For example, items "[]" with total 0 give an empty list and total 0,
                        // while two objects with total 25 give two entries and total 25. The total
                        // is always whatever the server sent.
                        vcmBuyerListData.setItems(items);
                        vcmBuyerListData.setTotal(total);
                    }
                    vcmBuyerList.setData(vcmBuyerListData);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vcmBuyerList;
    }

    /**
     * Parses one customer's details. After the envelope, non-empty data text must contain all six
     * keys: imgurl, latelyTime, nick_name, offline_shop_name, phone and remark. If data is empty
     * or any key is missing, the bean is returned without data.
     */
    public static VcmBuyerDetail parseBuyerDetail(String json){
        VcmBuyerDetail vcmBuyerDetail = null;
        try {
            vcmBuyerDetail = new VcmBuyerDetail();
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            String sign = jsonObject.getString("sign");
            boolean suc = (Boolean) jsonObject.get("success");
            String t = jsonObject.getString("t");
            String uId = jsonObject.getString("userId");
            vcmBuyerDetail.setCode(code);
            vcmBuyerDetail.setMsg(msg);
            vcmBuyerDetail.setSign(sign);
            vcmBuyerDetail.setT(t);
            vcmBuyerDetail.setUserId(uId);
            vcmBuyerDetail.setSuccess(suc);
            String dataStr = jsonObject.getString("data");
            if(!TextUtils.isEmpty(dataStr)){
                JSONObject dataJo = new JSONObject(dataStr);
                if(dataJo != null ){
                    VcmBuyerDetailData vcmBuyerDetailData = new VcmBuyerDetailData();
                    // All six reads happen before the bean is attached, so a missing key leaves
                    // data unset rather than half filled.
                    String imgurl = dataJo.getString("imgurl");
                    String latelyTime = dataJo.getString("latelyTime");
                    String nick_name = dataJo.getString("nick_name");
                    String offline_shop_name = dataJo.getString("offline_shop_name");
                    String phone = dataJo.getString("phone");
                    String remark = dataJo.getString("remark");

                    vcmBuyerDetailData.setImgurl(imgurl);
                    vcmBuyerDetailData.setLatelyTime(latelyTime);
                    vcmBuyerDetailData.setNick_name(nick_name);
                    vcmBuyerDetailData.setOffline_shop_name(offline_shop_name);
                    vcmBuyerDetailData.setPhone(phone);
                    vcmBuyerDetailData.setRemark(remark);
                    vcmBuyerDetail.setData(vcmBuyerDetailData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vcmBuyerDetail;
    }

    /**
     * Parses a list of glass records for a customer. Compared with the Glass parsing used for
     * order responses, eadd is optional here as well as le_pd and re_pd.
     */
    public static VcmBuyerGlass parseBuyerGlass(String json){
        VcmBuyerGlass vcmBuyerGlass = null;
        try {
            vcmBuyerGlass = new VcmBuyerGlass();
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            String sign = jsonObject.getString("sign");
            boolean suc = (Boolean) jsonObject.get("success");
            String t = jsonObject.getString("t");
            String uId = jsonObject.getString("userId");
            vcmBuyerGlass.setCode(code);
            vcmBuyerGlass.setMsg(msg);
            vcmBuyerGlass.setSign(sign);
            vcmBuyerGlass.setT(t);
            vcmBuyerGlass.setUserId(uId);
            vcmBuyerGlass.setSuccess(suc);
            String dataStr = jsonObject.getString("data");
            if(!TextUtils.isEmpty(dataStr)){
                JSONObject dataJo = new JSONObject(dataStr);
                if(dataJo != null ){
                    VcmBuyerGlassData data = new VcmBuyerGlassData();
                    List<VcmBuyerGlassDataItem> items = new ArrayList<VcmBuyerGlassDataItem>();
                    String itemsStr = dataJo.getString("items");
                    // total is stored on the data bean before items is looked at, so it is kept
                    // even when items is an empty string.
                    int total = dataJo.getInt("total");
                    data.setTotal(total);
                    if(!TextUtils.isEmpty(itemsStr)){
                        JSONArray itemsArray = new JSONArray(itemsStr);
                        if(itemsArray != null && itemsArray.length() > 0){
                            for (int i=0;i<itemsArray.length();i++){
                                JSONObject itemJo = (JSONObject) itemsArray.get(i);
                                VcmBuyerGlassDataItem item = new VcmBuyerGlassDataItem();
                                String buyerid = itemJo.getString("buyerid");
                                String createTime = itemJo.getString("createTime");
                                String create_by = itemJo.getString("create_by");
                                String create_date = itemJo.getString("create_date");
                                String dia = itemJo.getString("dia");
                                // Optional keys are set on the item immediately, while mandatory
                                // ones are collected and set after all reads. A missing mandatory
                                // key aborts the loop and discards that item and all the others.
                                if(itemJo.has("eadd")){
                                    item.setEadd(itemJo.getString("eadd"));
                                }
                                String id = itemJo.getString("id");
                                String le_ax = itemJo.getString("le_ax");
                                String le_bc = itemJo.getString("le_bc");
                                String le_cyl = itemJo.getString("le_cyl");
                                if(itemJo.has("le_pd")){
                                    item.setLe_pd(itemJo.getString("le_pd"));
                                }
                                String le_sph = itemJo.getString("le_sph");
                                String le_va = itemJo.getString("le_va");
                                String pd = itemJo.getString("pd");
                                String re_ax = itemJo.getString("re_ax");
                                String re_bc = itemJo.getString("re_bc");
                                String re_cyl = itemJo.getString("re_cyl");
                                if(itemJo.has("re_pd")){
                                    item.setRe_pd(itemJo.getString("re_pd"));
                                }
                                String re_sph = itemJo.getString("re_sph");
                                String re_va = itemJo.getString("re_va");
                                String update_by = itemJo.getString("update_by");
                                String update_date = itemJo.getString("update_date");
                                String version = itemJo.getString("version");

                                item.setBuyerid(buyerid);
                                item.setCreate_by(create_by);
                                item.setCreate_date(create_date);
                                item.setCreateTime(createTime);
                                item.setDia(dia);
                                item.setId(id);
                                item.setLe_ax(le_ax);
                                item.setLe_bc(le_bc);
                                item.setLe_cyl(le_cyl);
                                item.setLe_sph(le_sph);
                                item.setRe_ax(re_ax);
                                item.setRe_bc(re_bc);
                                item.setRe_cyl(re_cyl);
                                item.setRe_sph(re_sph);
                                item.setRe_va(re_va);
                                item.setUpdate_by(update_by);
                                item.setUpdate_date(update_date);
                                item.setVersion(version);
                                item.setLe_va(le_va);
                                item.setPd(pd);
                                items.add(item);
                            }
                            // items is assigned only when the array has at least one entry. With
                            // an empty array or empty text, the data bean keeps whatever items
                            // value VcmBuyerGlassData starts with.
                            data.setItems(items);
                        }
                    }
                    // The data bean is attached after the loop, so a failing entry leaves the
                    // result without data even though total had been read.
                    vcmBuyerGlass.setData(data);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vcmBuyerGlass;
    }
    //new order
    public static NewOrder1 parseNewOrderWithItems(String json){
        // Parses the same order list shape as parseNewOrder into NewOrder1 and Data items. It
        // reads data and items as text and reparses them, so empty strings are skipped instead of
        // failing.
        NewOrder1 newOrder1 = null;
        try {
            newOrder1 = new NewOrder1();
            JSONObject newJo = new JSONObject(json);
            String code = newJo.getString("code");
            String msg = newJo.getString("msg");
            String sign = newJo.getString("sign");
            boolean suc = (Boolean) newJo.get("success");
            String t = newJo.getString("t");
            String uId = newJo.getString("userId");
            newOrder1.setCode(code);
            newOrder1.setMsg(msg);
            newOrder1.setSign(sign);
            newOrder1.setT(t);
            newOrder1.setUserId(uId);
            newOrder1.setSuccess(suc);
            // The envelope is stored before this read, unlike in parseNewOrder, so a missing data
            // key still returns code, msg and success.
            String dataStr = newJo.getString("data");
            if(!TextUtils.isEmpty(dataStr)){
                JSONObject dataJo = new JSONObject(dataStr);
                if(dataJo != null){
                    String itemsStr = dataJo.getString("items");
                    int total = dataJo.getInt("total");
                    NewData newData = new NewData();
                    // total is set first and is kept even when items is empty text or an empty
                    // array.
                    newData.setTotal(total);
                    if(!TextUtils.isEmpty(itemsStr)){
                        JSONArray itemsArray = new JSONArray(itemsStr);
                        // The items list is created and assigned only inside this check. An empty
                        // array therefore leaves NewData without the empty list that parseNewOrder
                        // would store.
                        if(itemsArray != null && itemsArray.length() >0){
                            List<Data> items = new ArrayList<Data>();
                            for (int i=0;i<itemsArray.length();i++){
                                Data item = new Data();
                                // The cast requires an object element; anything else throws
                                // ClassCastException past the JSONException catch.
                                JSONObject itemJo = (JSONObject) itemsArray.get(i);
                                String address = itemJo.getString("address");
                                String amount = itemJo.getString("amount");
                                String charge_back_type = itemJo.getString("charge_back_type");
                                String code1 = itemJo.getString("code");
                                String create_date = itemJo.getString("create_date");
                                String deliverType = itemJo.getString("deliverType");
                                String deliveryDate = itemJo.getString("deliveryDate");
                                String imagePath = itemJo.getString("imagePath");
                                String logisticsId = itemJo.getString("logisticsId");
                                String logisticsName = itemJo.getString("logisticsName");
                                String logisticsNo = itemJo.getString("logisticsNo");
                                String mobile = itemJo.getString("mobile");
                                String name = itemJo.getString("name");
                                String nick_name = itemJo.getString("nick_name");
                                String orderId = itemJo.getString("orderId");
                                String pick_up_code = itemJo.getString("pick_up_code");
                                String recipients = itemJo.getString("recipients");
                                String sellprice = itemJo.getString("sellprice");
                                String state = itemJo.getString("state");
                                String tel = itemJo.getString("tel");

                                if(itemJo.has("detailName")){
                                    item.setDetailName(itemJo.getString("detailName"));
                                }
                                // DetailWaitlist handling matches parseNewOrder: the key is
                                // optional, its value is reparsed from text, and only the name of
                                // each entry is kept.
                                if(itemJo.has("DetailWaitlist")){
                                    String dWlistStr = itemJo.getString("DetailWaitlist");
                                    if(!TextUtils.isEmpty(dWlistStr)){
                                        JSONArray detailWaitListArray = new JSONArray(dWlistStr);
                                        List<ProductDetailWait> detailWaitList = new ArrayList<ProductDetailWait>();
                                        if(detailWaitListArray != null && detailWaitListArray.length() > 0){
                                            for(int j=0; j<detailWaitListArray.length(); j++){
                                                JSONObject detailWaitItemJo = detailWaitListArray.getJSONObject(j);
                                                ProductDetailWait detailWait = new ProductDetailWait();
                                                String name1 = detailWaitItemJo.getString("name");
                                                detailWait.setName(name1);
                                                detailWaitList.add(detailWait);
                                            }
                                        }
                                        item.setDetailWaitlist(detailWaitList);
                                    }
                                }
                                item.setAddress(address);
                                item.setAmount(amount);
                                item.setCharge_back_type(charge_back_type);
                                item.setCode(code1);
                                item.setCreate_date(create_date);
                                item.setDeliverType(deliverType);
                                item.setDeliveryDate(deliveryDate);
                                item.setImagePath(imagePath);
                                item.setLogisticsId(logisticsId);
                                item.setLogisticsName(logisticsName);
                                item.setLogisticsNo(logisticsNo);
                                item.setMobile(mobile);
                                item.setName(name);
                                item.setNick_name(nick_name);
                                item.setOrderId(orderId);
                                item.setPick_up_code(pick_up_code);
                                item.setTel(tel);
                                item.setState(state);
                                item.setSellprice(sellprice);
                                item.setRecipients(recipients);
                                items.add(item);
                            }
                            newData.setItems(items);
                        }
                    }
                    // Reached only if every item parsed. An exception in any item leaves newOrder1
                    // with its envelope fields and no data.
                    newOrder1.setData(newData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newOrder1;
    }
    //订单结算
    /****订单生成查询****/
    public static QueryGenerateOrder parseQueryGenerateOrder(String json){
        // Parses the result of generating an order into QueryGenerateOrder. Its data may hold an
        // OrderWait with the order's fields and a Glass record, and each of the two parts is
        // skipped when its text is empty.
        QueryGenerateOrder queryGenerateOrder = null;
        try {
            queryGenerateOrder = new QueryGenerateOrder();
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            String sign = jsonObject.getString("sign");
            boolean suc = (Boolean) jsonObject.get("success");
            String t = jsonObject.getString("t");
            String uId = jsonObject.getString("userId");
            queryGenerateOrder.setCode(code);
            queryGenerateOrder.setMsg(msg);
            queryGenerateOrder.setSign(sign);
            queryGenerateOrder.setT(t);
            queryGenerateOrder.setUserId(uId);
            queryGenerateOrder.setSuccess(suc);
            // data is reparsed from text after the envelope has been stored. An empty string
            // returns the bean without data.
            String dataStr = jsonObject.getString("data");
            if(!TextUtils.isEmpty(dataStr)){
                JSONObject dataJo = new JSONObject(dataStr);
                if(dataJo != null ){
                    QueryGenerateOrderData queryGenerateOrderData = new QueryGenerateOrderData();
                    // orderWait and glass are both mandatory keys, even when their values are
                    // empty strings, because each is read with getString.
                    String orderWaitStr = dataJo.getString("orderWait");
                    // When orderWait is non-empty, all twenty of its keys are mandatory. Any one
                    // missing throws, and the data bean is then never attached.
                    if(!TextUtils.isEmpty(orderWaitStr)){
                        JSONObject orderWaitJo = new JSONObject(orderWaitStr);
                        OrderWait orderWait = new OrderWait();
                        String amount = orderWaitJo.getString("amount");
                        String code1 = orderWaitJo.getString("code");
                        String create_date = orderWaitJo.getString("create_date");
                        String deliverType = orderWaitJo.getString("deliverType");
                        String depict = orderWaitJo.getString("depict");
                        String id = orderWaitJo.getString("id");
                        String imagePath = orderWaitJo.getString("imagePath");
                        String middle_imagePath = orderWaitJo.getString("middle_imagePath");
                        String operator = orderWaitJo.getString("operator");
                        String orderType = orderWaitJo.getString("orderType");
                        String payablefee = orderWaitJo.getString("payablefee");
                        String paymentstate = orderWaitJo.getString("paymentstate");
                        String productName = orderWaitJo.getString("productName");
                        String productPrice = orderWaitJo.getString("productPrice");
                        String shopname = orderWaitJo.getString("shopname");
                        String state = orderWaitJo.getString("state");
                        String styleName = orderWaitJo.getString("styleName");
                        String userAddress = orderWaitJo.getString("userAddress");
                        String userPhone = orderWaitJo.getString("userPhone");
                        String username = orderWaitJo.getString("username");
                        orderWait.setAmount(amount);
                        orderWait.setCode(code1);
                        orderWait.setCreate_date(create_date);
                        orderWait.setDeliverType(deliverType);
                        orderWait.setDepict(depict);
                        orderWait.setId(id);
                        orderWait.setImagePath(imagePath);
                        orderWait.setMiddle_imagePath(middle_imagePath);
                        orderWait.setOperator(operator);
                        orderWait.setOrderType(orderType);
                        orderWait.setPayablefee(payablefee);
                        orderWait.setPaymentstate(paymentstate);
                        orderWait.setProductName(productName);
                        orderWait.setProductPrice(productPrice);
                        orderWait.setShopname(shopname);
                        orderWait.setState(state);
                        orderWait.setStyleName(styleName);
                        orderWait.setUserAddress(userAddress);
                        orderWait.setUsername(username);
                        orderWait.setUserPhone(userPhone);
                        // orderWait is placed on the data bean here, but the bean reaches the
                        // result only after glass parsing. A glass failure therefore drops
                        // orderWait too.
                        queryGenerateOrderData.setOrderWait(orderWait);
                    }
                    // An empty glass string leaves QueryGenerateOrderData without a Glass while
                    // keeping any orderWait already set.
                    String glassStr = dataJo.getString("glass");
                    if(!TextUtils.isEmpty(glassStr)){
                        JSONObject glassJo = new JSONObject(glassStr);
                        Glass glass = new Glass();
                        String buyerid = glassJo.getString("buyerid");
                        String createTime = glassJo.getString("createTime");
                        String create_by = glassJo.getString("create_by");
                        String create_date = glassJo.getString("create_date");
                        String dia = glassJo.getString("dia");
                        String eadd = glassJo.getString("eadd");
                        String gId = glassJo.getString("id");
                        String le_ax = glassJo.getString("le_ax");
                        String le_bc = glassJo.getString("le_bc");
                        String le_cyl = glassJo.getString("le_cyl");
                        // Glass parsing follows parseVcmOrderWait: le_pd and re_pd are optional,
                        // and eadd and the rest are mandatory.
                        if (glassJo.has("le_pd")) {
                            glass.setLe_pd(glassJo.getString("le_pd"));
                        }
                        String le_sph = glassJo.getString("le_sph");
                        String le_va = glassJo.getString("le_va");
                        String pd = glassJo.getString("pd");
                        String re_ax = glassJo.getString("re_ax");
                        String re_bc = glassJo.getString("re_bc");
                        String re_cyl = glassJo.getString("re_cyl");
                        if (glassJo.has("re_pd")) {
                            glass.setRe_pd(glassJo.getString("re_pd"));
                        }
                        String re_sph = glassJo.getString("re_sph");
                        String re_va = glassJo.getString("re_va");
                        String update_by = glassJo.getString("update_by");
                        String update_date = glassJo.getString("update_date");
                        String version = glassJo.getString("version");
                        glass.setBuyerid(buyerid);
                        glass.setCreate_by(create_by);
                        glass.setCreate_date(create_date);
                        glass.setCreateTime(createTime);
                        glass.setDia(dia);
                        glass.setEadd(eadd);
                        glass.setId(gId);
                        glass.setLe_ax(le_ax);
                        glass.setLe_bc(le_bc);
                        glass.setLe_cyl(le_cyl);
                        glass.setLe_sph(le_sph);
                        glass.setLe_va(le_va);
                        glass.setPd(pd);
                        glass.setRe_ax(re_ax);
                        glass.setRe_bc(re_bc);
                        glass.setRe_cyl(re_cyl);
                        glass.setRe_sph(re_sph);
                        glass.setRe_va(re_va);
                        glass.setUpdate_by(update_by);
                        glass.setUpdate_date(update_date);
                        glass.setVersion(version);

                        queryGenerateOrderData.setGlass(glass);
                    }
                    // For example, data whose orderWait and glass values are both empty strings
                    // yields a QueryGenerateOrderData with neither part set, still attached to the
                    // result.
                    queryGenerateOrder.setData(queryGenerateOrderData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The returned bean is never null after a JSONException. Callers should check success and
        // the presence of data rather than checking for null.
        return queryGenerateOrder;
    }

}
