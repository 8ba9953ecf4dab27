package com.evvonix.ooshopclient.bean.take;

import java.io.Serializable;

/**
 * 商品信息-商品信息表
 * 
 */
public class ProductInfo implements Serializable{
	/**
	 * Fixed UID, so compatible field changes keep earlier serialized instances readable; changing
	 * it breaks them.
	 */
	private static final long serialVersionUID = 1L;
	/** 商品id */
	private String id;
	/** 商品名称 */
	private String name;
	/** 商品编号 */
	private String code;
	/** 是否上架 */
	private String onSell;
	/** 大图 */
	private String imagePath;
	/** 中图 */
	private String middle_imagePath;
	/** 小图 */
	private String small_imagePath;
	
	/**
	 * These fields have no field comments; their meaning is on the getters below. All values,
	 * including dates, counts and flags, are Strings and stay null until set.
	 */
	private String sellDateTime;
	private String limitBuy;
	private String sellcount;
	private String sexrequest;
	private String cityId;
	private String model;
	private String typeCode;
	private String brandId;
	private String brandCode;
	private String COD;
	/** 是否刷单 */
	private String isBill;
	/** 是否展示库存（是,否） */
	private String isShowStock;

	/**
	 * 获取：广告语.
	 * @return advert
	 */
	public String getAdvert() {
		return advert;
	}

	/**
	 * 获取：1：人工审核，2：自动审核.
	 * @return audit
	 */
	public String getAudit() {
		return audit;
	}

	/**
	 * 获取：售价.
	 * @return baseprice
	 */
	public String getBaseprice() {
		return baseprice;
	}

	/**
	 * 获取：品牌编号.
	 * @return brandCode
	 */
	public String getBrandCode() {
		return brandCode;
	}

	/**
	 * 获取：品牌编号.
	 * @return brandId
	 */
	public String getBrandId() {
		return brandId;
	}

	/**
	 * 获取：购买说明.
	 * @return buyexplain
	 */
	public String getBuyexplain() {
		return buyexplain;
	}

	/**
	 * 获取：货到付款(0：not，1：yes).
	 * @return cOD
	 */
	public String getCOD() {
		// Per its description, 0 means no and 1 means yes. It is a string, so compare it with "1"
		// rather than treat it as a boolean.
		return COD;
	}

	/**
	 * 获取：城市ID.
	 * @return cityId
	 */
	public String getCityId() {
		return cityId;
	}

	/**
	 * 获取：商品编号.
	 * @return code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 获取：推荐级别（正常0，推荐1，非推荐-1）.
	 * @return commend
	 */
	public String getCommend() {
		// -1 is a valid level, so parse it as a signed integer; a digits-only check would reject
		// it.
		return commend;
	}

	/**
	 * 获取：创建人.
	 * @return createBy
	 */
	public String getCreateBy() {
		return createBy;
	}

	/**
	 * 获取：创建时间.
	 * @return createDate
	 */
	public String getCreateDate() {
		return createDate;
	}

	/**
	 * 获取：删除标志.
	 * @return deleteFlag
	 */
	public String getDeleteFlag() {
		return deleteFlag;
	}

	/**
	 * 获取：商品描述.
	 * @return description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * 获取：1：统一运费，2：运费模板.
	 * @return freightType
	 */
	public String getFreightType() {
		// The 1/2 choice is text, and no rule here ties it to postage; both are set independently.
		return freightType;
	}

	/**
	 * 获取：冻结库存.
	 * @return frozen
	 */
	public String getFrozen() {
		// Frozen stock is kept apart from stock, and this class never combines them. Any available
		// quantity must be worked out by the caller, e.g. stock "10" and frozen "3" give 7.
		return frozen;
	}

	/**
	 * 获取：组别ID.
	 * @return groupId
	 */
	public String getGroupId() {
		return groupId;
	}

	/**
	 * 获取：商品id.
	 * @return id
	 */
	public String getId() {
		return id;
	}

	/**
	 * 获取：大图.
	 * @return imagePath
	 */
	public String getImagePath() {
		return imagePath;
	}
	
	/**
	 * 获取：是否刷单（0：否，1：是）.
	 * @return isBill
	 */
	public String getIsBill() {
		return isBill;
	}

	/**
	 * 获取：是否优惠.
	 * @return isDiscount
	 */
	public String getIsDiscount() {
		return isDiscount;
	}

	/**
	 * 获取：是否售后：1：有售后，0：无.
	 * @return isRepair
	 */
	public String getIsRepair() {
		return isRepair;
	}

	/**
	 * 获取：是否展示库存（是,否）.
	 * @return isShowStock
	 */
	public String getIsShowStock() {
		// Per its description this holds 是 or 否, unlike the 0/1 flags such as onSell and isBill. A
		// test against "1" would never match.
		return isShowStock;
	}

	/**
	 * 获取：关键字以空格分割.
	 * @return keyWord
	 */
	public String getKeyWord() {
		// Stored as one string; nothing here splits it on spaces.
		return keyWord;
	}

	/**
	 * 获取：限购.
	 * @return limitBuy
	 */
	public String getLimitBuy() {
		return limitBuy;
	}

	/**
	 * 获取：中图.
	 * @return middle_imagePath
	 */
	public String getMiddle_imagePath() {
		// The getter keeps the underscore so bean introspection derives the property name
		// middle_imagePath, matching the field.
		return middle_imagePath;
	}

	/**
	 * 获取：机型(根据品牌编号).
	 * @return model
	 */
	public String getModel() {
		return model;
	}

	/**
	 * 获取：商品名称.
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 获取：是否上架(0：否，1：是).
	 * @return onSell
	 */
	public String getOnSell() {
		return onSell;
	}

	/**
	 * 获取：邮资.
	 * @return postage
	 */
	public String getPostage() {
		return postage;
	}

	/**
	 * 获取：上架时间.
	 * @return sellDateTime
	 */
	public String getSellDateTime() {
		return sellDateTime;
	}

	/**
	 * 获取：销量.
	 * @return sellcount
	 */
	public String getSellcount() {
		return sellcount;
	}

	/**
	 * 获取：售价.
	 * @return sellprice
	 */
	public String getSellprice() {
		return sellprice;
	}

	/**
	 * 获取：功能需求性别.
	 * @return sexrequest
	 */
	public String getSexrequest() {
		return sexrequest;
	}

	/**
	 * 获取：商铺ID.
	 * @return shopId
	 */
	public String getShopId() {
		return shopId;
	}

	/**
	 * 获取：小图.
	 * @return small_imagePath
	 */
	public String getSmall_imagePath() {
		return small_imagePath;
	}

	/**
	 * 获取：商品库存数量.
	 * @return stock
	 */
	public String getStock() {
		return stock;
	}

	/**
	 * 获取：类别编号.
	 * @return typeCode
	 */
	public String getTypeCode() {
		return typeCode;
	}

	/**
	 * 获取：更新人.
	 * @return updateBy
	 */
	public String getUpdateBy() {
		return updateBy;
	}

	/**
	 * 获取：更新时间.
	 * @return updateDate
	 */
	public String getUpdateDate() {
		return updateDate;
	}

	/**
	 * 获取：上传时间.
	 * @return uploaddate
	 */
	public String getUploaddate() {
		return uploaddate;
	}

	/**
	 * 获取：修改数.
	 * @return version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * 设置：广告语.
	 * @param advert
	 */
	public void setAdvert(String advert) {
		this.advert = advert;
	}

	/**
	 * 设置：1：人工审核，2：自动审核.
	 * @param audit
	 */
	public void setAudit(String audit) {
		this.audit = audit;
	}

	/**
	 * 设置：售价.
	 * @param baseprice
	 */
	public void setBaseprice(String baseprice) {
		this.baseprice = baseprice;
	}

	/**
	 * 设置：品牌编号.
	 * @param brandCode
	 */
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	/**
	 * 设置：品牌编号.
	 * @param brandId
	 */
	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	/**
	 * 设置：购买说明.
	 * @param buyexplain
	 */
	public void setBuyexplain(String buyexplain) {
		this.buyexplain = buyexplain;
	}

	/**
	 * 设置：货到付款(0：not，1：yes).
	 * @param cOD
	 */
	public void setCOD(String cOD) {
		// No "this." is needed because Java names are case-sensitive and cOD differs from COD. If
		// the parameter were renamed COD, this line would assign the parameter to itself and leave
		// the field unchanged.
		COD = cOD;
	}

	/**
	 * 设置：城市ID.
	 * @param cityId
	 */
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	/**
	 * 设置：商品编号.
	 * @param code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * 设置：推荐级别（正常0，推荐1，非推荐-1）.
	 * @param commend
	 */
	public void setCommend(String commend) {
		this.commend = commend;
	}

	/**
	 * 设置：创建人.
	 * @param createBy
	 */
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	/**
	 * 设置：创建时间.
	 * @param createDate
	 */
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	/**
	 * 设置：删除标志.
	 * @param deleteFlag
	 */
	public void setDeleteFlag(String deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	/**
	 * 设置：商品描述.
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * 设置：1：统一运费，2：运费模板.
	 * @param freightType
	 */
	public void setFreightType(String freightType) {
		this.freightType = freightType;
	}

	/**
	 * 设置：冻结库存.
	 * @param frozen
	 */
	public void setFrozen(String frozen) {
		this.frozen = frozen;
	}

	/**
	 * 设置：组别ID.
	 * @param groupId
	 */
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/**
	 * 设置：商品id.
	 * @param id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 设置：大图.
	 * @param imagePath
	 */
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	/**
	 * 设置：是否刷单（0：否，1：是）.
	 * @param isBill
	 */
	public void setIsBill(String isBill) {
		this.isBill = isBill;
	}

	/**
	 * 设置：是否优惠.
	 * @param isDiscount
	 */
	public void setIsDiscount(String isDiscount) {
		this.isDiscount = isDiscount;
	}

	/**
	 * 设置：是否售后：1：有售后，0：无.
	 * @param isRepair
	 */
	public void setIsRepair(String isRepair) {
		this.isRepair = isRepair;
	}
	
	/**
	 * 设置：是否展示库存（是,否）.
	 * @param isShowStock
	 */
	public void setIsShowStock(String isShowStock) {
		this.isShowStock = isShowStock;
	}

	/**
	 * 设置：关键字以空格分割.
	 * @param keyWord
	 */
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	/**
	 * 设置：限购.
	 * @param limitBuy
	 */
	public void setLimitBuy(String limitBuy) {
		this.limitBuy = limitBuy;
	}

	/**
	 * 设置：中图.
	 * @param middle_imagePath
	 */
	public void setMiddle_imagePath(String middle_imagePath) {
		this.middle_imagePath = middle_imagePath;
	}

	/**
	 * 设置：机型(根据品牌编号).
	 * @param model
	 */
	public void setModel(String model) {
		this.model = model;
	}

	/**
	 * 设置：商品名称.
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 设置：是否上架(0：否，1：是).
	 * @param onSell
	 */
	public void setOnSell(String onSell) {
		this.onSell = onSell;
	}

	/**
	 * 设置：邮资.
	 * @param postage
	 */
	public void setPostage(String postage) {
		this.postage = postage;
	}

	/**
	 * 设置：上架时间.
	 * @param sellDateTime
	 */
	public void setSellDateTime(String sellDateTime) {
		this.sellDateTime = sellDateTime;
	}

	/**
	 * 设置：销量.
	 * @param sellcount
	 */
	public void setSellcount(String sellcount) {
		this.sellcount = sellcount;
	}

	/**
	 * 设置：售价.
	 * @param sellprice
	 */
	public void setSellprice(String sellprice) {
		this.sellprice = sellprice;
	}

	/**
	 * 设置：功能需求性别.
	 * @param sexrequest
	 */
	public void setSexrequest(String sexrequest) {
		this.sexrequest = sexrequest;
	}

	/**
	 * 设置：商铺ID.
	 * @param shopId
	 */
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	/**
	 * 设置：小图.
	 * @param small_imagePath
	 */
	public void setSmall_imagePath(String small_imagePath) {
		this.small_imagePath = small_imagePath;
	}

	/**
	 * 设置：商品库存数量.
	 * @param stock
	 */
	public void setStock(String stock) {
		this.stock = stock;
	}

	/**
	 * 设置：类别编号.
	 * @param typeCode
	 */
	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	/**
	 * 设置：更新人.
	 * @param updateBy
	 */
	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	/**
	 * 设置：更新时间.
	 * @param updateDate
	 */
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	/**
	 * 设置：上传时间.
	 * @param uploaddate
	 */
	public void setUploaddate(String uploaddate) {
		this.uploaddate = uploaddate;
	}

	/**
	 * 设置：修改数.
	 * @param version
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Java allows fields anywhere in the class body, and default serialization orders fields by
	 * name. Declaring them here after the accessors therefore changes neither behaviour nor the
	 * serialized form.
	 */
	private String advert;
	private String audit;
	private String baseprice;
	private String buyexplain;
	private String commend;
	private String createBy;
	private String createDate;
	private String deleteFlag;
	private String description;
	private String freightType;
	private String frozen;
	private String groupId;
	private String isDiscount;
	private String isRepair;
	private String keyWord;
	private String postage;
	private String sellprice;
	private String shopId;
	private String stock;
	private String updateBy;
	private String updateDate;
	private String uploaddate;
	private String version;
	
}
