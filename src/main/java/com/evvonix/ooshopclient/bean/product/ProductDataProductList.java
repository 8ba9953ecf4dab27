/*
 * Describes one product entry as a flat set of properties: mostly Strings, three booleans, a list
 * of ProductDetailWait, a ProductStyle and a ProductSpecifications. Nothing is computed or
 * checked: each getter returns the field as stored and each setter overwrites it, so the list and
 * the object fields are shared by reference with whoever set or read them. Several values come in
 * two spellings, such as baseprice and productBaseprice or sellprice and productSellPrice. The
 * class keeps these independent, so setting one never updates the other.
 */
package com.evvonix.ooshopclient.bean.product;

import java.io.Serializable;
import java.util.List;

public class ProductDataProductList implements Serializable{
	/**
	 * Fixed at 1L. Serializing an instance also serializes the list, ProductStyle and
	 * ProductSpecifications it references, and it fails if any of those objects is not
	 * Serializable.
	 */
	private static final long serialVersionUID = 1L;
	private String activity;
	private String advert;
	private String audit;
	/**
	 * Prices, counts and stock are stored as text, so a caller needing numbers must parse them and
	 * decide how to treat null or malformed values.
	 */
	private String baseprice;
	private String brandId;
	private String brand_code;
	/**
	 * Upper-case field name: under JavaBean introspection getCODE and setCODE yield the property
	 * name CODE, not code, because a name whose first two letters are capitals is left as it is.
	 */
	private String CODE;
	private String cityId;
	private String create_date;
	private String description;
	/**
	 * Named like the DetailWait class but typed as a list of ProductDetailWait, which has no
	 * small_image_id. Its accessor getDetailWait yields the property name detailWait, which
	 * differs from the field name DetailWait, so field-based and property-based mapping see
	 * different names.
	 */
	private List<ProductDetailWait> DetailWait;
	private String freight_type;
	private String frozen;
	private String group_id;
	private String id;
	private String imagePath;
	/**
	 * Flags such as is_bill, is_discount, is_repaire and is_show_stock are Strings rather than
	 * booleans, so they hold whatever text was set and are never interpreted here.
	 */
	private String is_bill;
	private String is_discount;
	private String is_repaire;
	private String is_show_stock;
	private String key_word;
	private String limit_buy;
	private String middle_imagePath;
	private String model;
	/**
	 * Follows the same naming rule as CODE: getNAME yields the property NAME, which is separate
	 * from productName and is set independently of it.
	 */
	private String NAME;
	private String offlineProductId;
	private String on_sell;
	private String postage;
	private String productBaseprice;
	private String productId;
	private String productImagePath;
	private String productName;
	private String productOnSell;
	private String productSellPrice;
	private String productSellcount;
	private String productStock;
	/**
	 * ProductStyle holds a Firstspecification reference; this field starts null, so callers must
	 * check it before reaching into it.
	 */
	private ProductStyle productStyle;
	private String sell_date_time;
	private String sellcount;
	private String sellprice;
	private String sexrequest;
	private String shopId;
	private String small_imagePath;
	/**
	 * Capitalised field with accessors getSpecifications and setSpecifications, so the derived
	 * property name is specifications while the field name is Specifications.
	 */
	private ProductSpecifications Specifications;
	private String stock;
	/**
	 * The three booleans default to false when never set. COD is read through isCOD, which yields
	 * the property name COD, while commend and deleteFlag follow the usual lower-case form.
	 */
	private boolean COD;
	private boolean commend;
	private boolean deleteFlag;
	private String type_code;
	private String update_date;
	private String uploaddate;
	public String getActivity() {
		return activity;
	}
	public String getAdvert() {
		return advert;
	}
	public String getAudit() {
		return audit;
	}
	public String getBaseprice() {
		return baseprice;
	}
	public String getBrandId() {
		return brandId;
	}
	public String getBrand_code() {
		return brand_code;
	}
	public String getCODE() {
		return CODE;
	}
	public String getCityId() {
		return cityId;
	}
	public String getCreate_date() {
		return create_date;
	}
	public String getDescription() {
		return description;
	}
	public List<ProductDetailWait> getDetailWait() {
		return DetailWait;
	}
	public String getFreight_type() {
		return freight_type;
	}
	public String getFrozen() {
		return frozen;
	}
	public String getGroup_id() {
		return group_id;
	}
	public String getId() {
		return id;
	}
	public String getImagePath() {
		return imagePath;
	}
	public String getIs_bill() {
		return is_bill;
	}
	public String getIs_discount() {
		return is_discount;
	}
	public String getIs_repaire() {
		return is_repaire;
	}
	public String getIs_show_stock() {
		return is_show_stock;
	}
	public String getKey_word() {
		return key_word;
	}
	public String getLimit_buy() {
		return limit_buy;
	}
	public String getMiddle_imagePath() {
		return middle_imagePath;
	}
	public String getModel() {
		return model;
	}
	public String getNAME() {
		return NAME;
	}
	public String getOfflineProductId() {
		return offlineProductId;
	}
	public String getOn_sell() {
		return on_sell;
	}
	public String getPostage() {
		return postage;
	}
	public String getProductBaseprice() {
		return productBaseprice;
	}
	public String getProductId() {
		return productId;
	}
	public String getProductImagePath() {
		return productImagePath;
	}
	public String getProductName() {
		return productName;
	}
	public String getProductOnSell() {
		return productOnSell;
	}
	public String getProductSellPrice() {
		return productSellPrice;
	}
	public String getProductSellcount() {
		return productSellcount;
	}
	public String getProductStock() {
		return productStock;
	}
	public ProductStyle getProductStyle() {
		return productStyle;
	}
	public String getSell_date_time() {
		return sell_date_time;
	}
	public String getSellcount() {
		return sellcount;
	}
	public String getSellprice() {
		return sellprice;
	}
	public String getSexrequest() {
		return sexrequest;
	}
	public String getShopId() {
		return shopId;
	}
	public String getSmall_imagePath() {
		return small_imagePath;
	}
	public ProductSpecifications getSpecifications() {
		return Specifications;
	}
	public String getStock() {
		return stock;
	}
	public String getType_code() {
		return type_code;
	}
	public String getUpdate_date() {
		return update_date;
	}
	public String getUploaddate() {
		return uploaddate;
	}
	public boolean isCOD() {
		return COD;
	}
	public boolean isCommend() {
		return commend;
	}
	public boolean isDeleteFlag() {
		return deleteFlag;
	}
	public void setActivity(String activity) {
		this.activity = activity;
	}
	public void setAdvert(String advert) {
		this.advert = advert;
	}
	public void setAudit(String audit) {
		this.audit = audit;
	}
	public void setBaseprice(String baseprice) {
		this.baseprice = baseprice;
	}
	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}
	public void setBrand_code(String brandCode) {
		brand_code = brandCode;
	}
	/**
	 * The assignment COD = cod works only because the parameter is spelled in lower case; giving
	 * it the field's name would make it a self-assignment. The same holds for setCODE and setNAME,
	 * whose parameters are code and name.
	 */
	public void setCOD(boolean cod) {
		COD = cod;
	}
	public void setCODE(String code) {
		CODE = code;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setCommend(boolean commend) {
		this.commend = commend;
	}
	public void setCreate_date(String createDate) {
		create_date = createDate;
	}
	public void setDeleteFlag(boolean deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * Stores the caller's list without copying it, so later changes to that list show through
	 * getDetailWait.
	 */
	public void setDetailWait(List<ProductDetailWait> detailWait) {
		DetailWait = detailWait;
	}
	public void setFreight_type(String freightType) {
		freight_type = freightType;
	}
	public void setFrozen(String frozen) {
		this.frozen = frozen;
	}
	public void setGroup_id(String groupId) {
		group_id = groupId;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setIs_bill(String isBill) {
		is_bill = isBill;
	}
	public void setIs_discount(String isDiscount) {
		is_discount = isDiscount;
	}
	public void setIs_repaire(String isRepaire) {
		is_repaire = isRepaire;
	}
	public void setIs_show_stock(String isShowStock) {
		is_show_stock = isShowStock;
	}
	public void setKey_word(String keyWord) {
		key_word = keyWord;
	}
	public void setLimit_buy(String limitBuy) {
		limit_buy = limitBuy;
	}
	public void setMiddle_imagePath(String middleImagePath) {
		middle_imagePath = middleImagePath;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setNAME(String name) {
		NAME = name;
	}
	public void setOfflineProductId(String offlineProductId) {
		this.offlineProductId = offlineProductId;
	}
	public void setOn_sell(String onSell) {
		on_sell = onSell;
	}
	public void setPostage(String postage) {
		this.postage = postage;
	}
	public void setProductBaseprice(String productBaseprice) {
		this.productBaseprice = productBaseprice;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setProductImagePath(String productImagePath) {
		this.productImagePath = productImagePath;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setProductOnSell(String productOnSell) {
		this.productOnSell = productOnSell;
	}
	public void setProductSellPrice(String productSellPrice) {
		this.productSellPrice = productSellPrice;
	}
	public void setProductSellcount(String productSellcount) {
		this.productSellcount = productSellcount;
	}
	public void setProductStock(String productStock) {
		this.productStock = productStock;
	}
	public void setProductStyle(ProductStyle productStyle) {
		this.productStyle = productStyle;
	}
	public void setSell_date_time(String sellDateTime) {
		sell_date_time = sellDateTime;
	}
	public void setSellcount(String sellcount) {
		this.sellcount = sellcount;
	}
	public void setSellprice(String sellprice) {
		this.sellprice = sellprice;
	}
	public void setSexrequest(String sexrequest) {
		this.sexrequest = sexrequest;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public void setSmall_imagePath(String smallImagePath) {
		small_imagePath = smallImagePath;
	}
	public void setSpecifications(ProductSpecifications specifications) {
		Specifications = specifications;
	}
	public void setStock(String stock) {
		this.stock = stock;
	}
	public void setType_code(String typeCode) {
		type_code = typeCode;
	}
	public void setUpdate_date(String updateDate) {
		update_date = updateDate;
	}
	public void setUploaddate(String uploaddate) {
		this.uploaddate = uploaddate;
	}
	
}
