/*
 * Declares catalog storage: saving and listing product types and their brands, and looking up a
 * type code, type id or brand code by name.
 */
package app.repository;

import com.evvonix.ooshopclient.bean.brand.BrandList;
import com.evvonix.ooshopclient.bean.brand.ProductTypeList;

import java.util.List;

public interface CatalogDao {

    String getProductTypeCode(String name);

    List<ProductTypeList> getProductTypes();

    void saveProductTypes(List<ProductTypeList> productTypes);

    String getBrandCode(String brandName);

    void saveBrands(List<ProductTypeList> productTypes);

    List<BrandList> getBrands(String typeId);

    String getProductTypeId(String typeName);
}
