/*
 * Data holder for one shop catalogue entry, filled by Gson from the onInit JSON. Its integer type
 * is compared with ItemType ordinals to decide how the item is bought and confirmed.
 */
package com.garnolia.purchase;

public class ShopItem {

    private String itemId;
    /**
     * Holds an ItemType ordinal: 0 consume, 1 unconsume, 2 subscription. Reordering the enum would
     * change the meaning of existing configs.
     */
    private int type;
    private String googlePlayId;
    private String appleStoreId;
    private String usdPrice;
    private String formattedPrice;

    /**
     * The no-argument constructor lets Gson create instances while parsing the catalogue.
     */
    public ShopItem() {
    }

    public ShopItem(String itemId, int type, String googlePlayId, String appleStoreId, String usdPrice, String formattedPrice) {
        this.itemId = itemId;
        this.type = type;
        this.googlePlayId = googlePlayId;
        this.appleStoreId = appleStoreId;
        this.usdPrice = usdPrice;
        this.formattedPrice = formattedPrice;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGooglePlayId() {
        return googlePlayId;
    }

    public void setGooglePlayId(String googlePlayId) {
        this.googlePlayId = googlePlayId;
    }

    public String getAppleStoreId() {
        return appleStoreId;
    }

    public void setAppleStoreId(String appleStoreId) {
        this.appleStoreId = appleStoreId;
    }

    public String getUsdPrice() {
        return usdPrice;
    }

    public void setUsdPrice(String usdPrice) {
        this.usdPrice = usdPrice;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    /**
     * Each is* check compares the raw type with one ordinal, so at most one of them is true for
     * any value.
     */
    public boolean isConsume() {
        return ItemType.CONSUME.ordinal() == type;
    }

    public boolean isUnconsume() {
        return ItemType.UNCONSUME.ordinal() == type;
    }

    public boolean isSubscription() {
        return ItemType.SUBSCRIPTION.ordinal() == type;
    }

    /**
     * Classifies the item from its raw type. A value outside 0 to 2, such as 5, falls through to
     * CONSUME.
     */
    public ItemType getItemType() {
        if (isConsume()) {
            return ItemType.CONSUME;
        }
        if (isUnconsume()) {
            return ItemType.UNCONSUME;
        }
        if (isSubscription()) {
            return ItemType.UNCONSUME;
        }
        return ItemType.CONSUME;
    }

    @Override
    public String toString() {
        return "ShopItem{" +
                "itemId='" + itemId + '\'' +
                ", type=" + type +
                ", googlePlayId='" + googlePlayId + '\'' +
                ", appleStoreId='" + appleStoreId + '\'' +
                ", usdPrice='" + usdPrice + '\'' +
                ", formattedPrice='" + formattedPrice + '\'' +
                '}';
    }

    /**
     * 商店商品类型
     */
    public enum ItemType {
        /**
         * The order here defines the integer values used in the config and the itemType sent to
         * CheckOrder.
         */
        CONSUME,        // 消耗类
        UNCONSUME,      // 非消耗类
        SUBSCRIPTION    // 订阅类
    }
}
