package com.dalrodor.foodswitch.net;

import com.dalrodor.foodswitch.beans.PointXY;
import com.dalrodor.foodswitch.models.ProductGroupItem;
import com.dalrodor.foodswitch.models.ProductGroupSwitchItem;
import com.dalrodor.foodswitch.models.ProductItem;
import com.dalrodor.foodswitch.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the update server's answers, {"success":1,"totalCount":N,"data":[...]}, with the
 * ApiConstants.TAG_* key names. Numbers missing from an item are read as -1, strings as null.
 */
public class JSONDecode {
    private static final String TAG = "JSONDecode";

    /**
     * Status from "success" and count from "totalCount"; a body that is not JSON gives status 0
     * and count 0, so the caller sees no update.
     */
    public static PointXY checkUpdateExist(String response) {
        JSONObject json = parse(response);
        if (json == null) {
            return new PointXY(0, 0);
        }
        return new PointXY(json.optInt(ApiConstants.TAG_SUCCESS, 0),
                json.optInt(ApiConstants.TAG_TOTALCOUNT, 0));
    }

    /**
     * Null when the body is null, not JSON or has no data array.
     */
    public static ArrayList<ProductGroupItem> getUpdateGroupItems(String response) {
        JSONArray data = getData(response);
        if (data == null) {
            return null;
        }
        ArrayList<ProductGroupItem> list = new ArrayList<ProductGroupItem>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item == null) {
                return null;
            }
            ProductGroupItem group = new ProductGroupItem();
            group.setId(item.optInt(ApiConstants.TAG_ID, -1));
            group.setName(getString(item, ApiConstants.TAG_NAME));
            group.setId_parent(item.optInt(ApiConstants.TAG_ID_PARENT, -1));
            list.add(group);
        }
        return list;
    }

    /**
     * Null when the body is null, not JSON or has no data array.
     */
    public static ArrayList<ProductItem> getUpdateProductItem(String response) {
        JSONArray data = getData(response);
        if (data == null) {
            return null;
        }
        ArrayList<ProductItem> list = new ArrayList<ProductItem>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item == null) {
                return null;
            }
            ProductItem product = new ProductItem();
            product.setId_product(item.optInt(ApiConstants.TAG_ID_PRODUCT, -1));
            product.setBar_code(getString(item, ApiConstants.TAG_BAR_CODE));
            product.setName(getString(item, ApiConstants.TAG_NAME));
            product.setId_group(item.optInt(ApiConstants.TAG_ID_GROUP, -1));
            product.setHsr_score(item.optDouble(ApiConstants.TAG_HSR_SCORE, -1));
            product.setHsr_points(item.optInt(ApiConstants.TAG_HSR_POINTS, -1));
            product.setEnergy_100_kj(item.optDouble(ApiConstants.TAG_ENERGY_100_KJ, -1));
            product.setFat_100(item.optDouble(ApiConstants.TAG_FAT_100, -1));
            product.setSugars_100(item.optDouble(ApiConstants.TAG_SUGARS_100, -1));
            product.setSodium_100(item.optDouble(ApiConstants.TAG_SODIUM_100, -1));
            product.setFat_color(item.optInt(ApiConstants.TAG_FAT_COLOR, -1));
            product.setSugars_color(item.optInt(ApiConstants.TAG_SUGARS_COLOR, -1));
            product.setSalt_color(item.optInt(ApiConstants.TAG_SALT_COLOR, -1));
            product.setGluten_status(item.optInt(ApiConstants.TAG_GLUTEN_STATUS, -1));
            list.add(product);
        }
        return list;
    }

    /**
     * Null when the body is null, not JSON or has no data array.
     */
    public static ArrayList<ProductGroupSwitchItem> getUpdateProductGroupSwitchItem(String response) {
        JSONArray data = getData(response);
        if (data == null) {
            return null;
        }
        ArrayList<ProductGroupSwitchItem> list = new ArrayList<ProductGroupSwitchItem>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item == null) {
                return null;
            }
            ProductGroupSwitchItem switchItem = new ProductGroupSwitchItem();
            switchItem.setId(item.optInt(ApiConstants.TAG_ID, -1));
            switchItem.setId_group(item.optInt(ApiConstants.TAG_ID_GROUP, -1));
            switchItem.setMapped_group(item.optInt(ApiConstants.TAG_MAPPED_GROUP_SWITCH, -1));
            list.add(switchItem);
        }
        return list;
    }

    private static JSONArray getData(String response) {
        JSONObject json = parse(response);
        return json == null ? null : json.optJSONArray(ApiConstants.TAG_DATA);
    }

    /**
     * Null for a null body or one that is not a JSON object.
     */
    private static JSONObject parse(String response) {
        if (response == null) {
            return null;
        }
        try {
            return new JSONObject(response);
        } catch (JSONException e) {
            Log.d(TAG, "not JSON: " + e.getMessage());
            return null;
        }
    }

    /**
     * optString would turn a JSON null into the text "null".
     */
    private static String getString(JSONObject item, String key) {
        return item.isNull(key) ? null : item.optString(key);
    }
}
