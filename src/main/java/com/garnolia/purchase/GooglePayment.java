/*
 * Connects a game layer to Google Play Billing. onInit loads a JSON shop catalogue into lookup
 * maps, builds the BillingClient and starts the connection; on a good connection, owned in-app
 * purchases and active subscriptions are queried again. onPayment turns a game item id into a Play
 * product id, fetches its SkuDetails (reconnecting first if the client is not ready) and launches
 * the billing flow. Results arrive in purchasesUpdatedListener and pass through processPurchases,
 * which forwards purchases to the game's "CheckOrder" call on the UI thread. The game then calls
 * onConfirmOrderConsume or onConfirmOrderUnConsume with the purchase token, and onInit must have
 * run first because it creates billingClient and fills the maps.
 */
package com.garnolia.purchase;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnolia.interaction.CSBean;
import com.garnolia.interaction.Interaction;
import com.garnolia.interaction.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only one instance exists, reached through getInstance(). Its maps and billingClient are shared
 * by every callback, and the callbacks reach the instance again through getInstance() instead of
 * holding their own state.
 */
@SuppressWarnings("Java8MapApi")
public class GooglePayment {

    /**
     * Set only after the connection has been started. Because onInit is synchronized, a second
     * call returns "success" without rebuilding the client or reloading the maps, even if its JSON
     * differs.
     */
    private volatile boolean isInit = false;

    /**
     * Captured once, when the singleton is first created. The callbacks use it for runOnUiThread,
     * while building the client and launching the billing flow ask Tool.GetCurrActivity() again at
     * call time.
     */
    private Activity activity = Tool.GetCurrActivity();

    private BillingClient billingClient;

    /**
     * Keyed by the game's item id and used by onPayment to find what to buy.
     */
    private Map<String, ShopItem> itemMap = new HashMap<>();

    /**
     * Keyed by Google Play product id so processPurchases can map purchase SKUs back to items. If
     * two config entries share a Play id, the later one in the list wins.
     */
    private Map<String, ShopItem> productIdItemMap = new HashMap<>();

    /**
     * Non-consumables that processPurchases found already acknowledged, keyed by item id so
     * repeats collapse. Entries are only added, and getAllNonConsumable reports them.
     */
    private Map<String, ShopItem> oneTimeItem = new HashMap<>();

    /**
     * Callback that receives every connection outcome from connectBilling, including a later
     * service disconnect.
     */
    private CSBean initBean;

    /**
     * 单例持有类
     */
    private static class Singleton {
        /**
         * Created lazily on the first getInstance() call, and the JVM's class initialisation
         * guarantees this happens exactly once even across threads.
         */
        public static final GooglePayment INSTANCE = new GooglePayment();
    }

    private static Gson gson = new Gson();

    public static GooglePayment getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * Returns "success" or "failed" as a plain string; the real connection result arrives later
     * through csBean.
     */
    public synchronized String onInit(String jsonParam, CSBean csBean) {
        Tool.Log("onInit jsonParams:%s;", jsonParam);
        // Parsing runs before the isInit check, so repeated calls still parse their JSON but
        // ignore it.
        List<ShopItem> cfgArray = gson.fromJson(jsonParam, new TypeToken<List<ShopItem>>() {
        }.getType());
        if (isInit) {
            return "success";
        }
        // An empty catalogue such as "[]" returns "failed" and leaves isInit false, so a later
        // onInit can still succeed.
        if (cfgArray.size() == 0) {
            Tool.LogShowError("onInit Can not found the ShopItem, Please contact us!");
            return "failed";
        }
        initBean = csBean;
        int size = cfgArray.size();
        for (int i = 0; i < size; i++) {
            ShopItem shopItem = cfgArray.get(i);
            itemMap.put(shopItem.getItemId(), shopItem);
            productIdItemMap.put(shopItem.getGooglePlayId(), shopItem);
        }
        // Every purchase result from a launched billing flow is routed to
        // purchasesUpdatedListener. Pending purchases are enabled, so processPurchases may receive
        // non-PURCHASED states, which it only logs.
        billingClient = BillingClient.newBuilder(Tool.GetCurrActivity())
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        // startConnection is asynchronous, so isInit becomes true as soon as the attempt starts,
        // not when it succeeds.
        connectBilling();
        isInit = true;
        return "success";
    }

    /**
     * 初始化时连接Google Play结算服务
     */
    private void connectBilling() {
        // 开启google play billing连接
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                final int resultCode = billingResult.getResponseCode();
                switch (resultCode) {
                    // A working connection first replays owned in-app purchases and active
                    // subscriptions, then reports success with the result code.
                    case BillingClient.BillingResponseCode.OK:
                        Tool.Log("connect to google ok");
                        //检查本地订单,尝试消耗
                        getInstance().queryConsume();
                        //检查订阅补发
                        getInstance().querySubscription();
                        Interaction.Succ(initBean, "connect to google ok", resultCode);
                        break;
                    // Unavailable billing is still reported through Succ with its response code,
                    // so the game has to tell outcomes apart by the code rather than by which
                    // callback fired.
                    case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                        Interaction.Succ(initBean, "connect fail and would try before buying", resultCode);
                        //如果当前正在订阅中,重新初始化时查询订阅补发
                        List<String> token = new ArrayList<>();
                        for (int i = 0; i < 10; i++) {
                            token.add(UUID.randomUUID().toString());
                        }
                        Interaction.Call("MixManager", "QuerySubscription", gson.toJson(token));
                        break;
                    // Any other setup code is logged and also passed through Succ with that code.
                    default:
                        Tool.LogError("connect fail and would try before buying code:%d;", resultCode);
                        Interaction.Succ(initBean, "connect fail and would try before buying", resultCode);
                }

            }

            @Override
            public void onBillingServiceDisconnected() {
                Tool.LogError("connect fail and would try before buying");
                // A disconnect is reported with the ordinal of BillingStatus.DISCONNECTED as its
                // code.
                Interaction.Succ(initBean, "connect fail and would try before buying", BillingStatus.DISCONNECTED.ordinal());
            }
        });
    }

    /**
     * Returns a JSON object that maps each recorded item id to itself, for example
     * {"gold_pack":"gold_pack"}, or "{}" before any acknowledged non-consumable has been seen.
     */
    public String getAllNonConsumable(CSBean csBean) {
        Map<String, String> nonConsumable = new HashMap<>();
        for (Map.Entry<String, ShopItem> stringShopItemEntry : oneTimeItem.entrySet()) {
            ShopItem shopItem = stringShopItemEntry.getValue();
            nonConsumable.put(shopItem.getItemId(), shopItem.getItemId());
        }
        return gson.toJson(nonConsumable);
    }

    /**
     * 发起支付
     *
     * @param jsonParam jsonParam含有4个参数
     *                  1.itemId 商品id
     *                  2.envId 本地化标识
     *                  3.cpOrderId cp订单id
     *                  4.gameOrderId 游戏订单id
     * @param csBean    逻辑层定义的回调对象
     */
    public String onPayment(String jsonParam, final CSBean csBean) {
        Tool.Log("[onPayment] jsonParams:%s;", jsonParam);
        try {
            // A missing key or a non-numeric gameOrderId throws JSONException, which the catch
            // turns into a Fail callback and a "failed" return.
            JSONObject param = new JSONObject(jsonParam);
            String itemId = param.getString("itemId");
            String envId = param.getString("envId");
            final String orderId = param.getString("cpOrderId");
            final String profileId = String.valueOf(param.getLong("gameOrderId"));
            final ShopItem shopItem = itemMap.get(itemId);
            final String productId = shopItem.getGooglePlayId();
            // A ready client goes straight to the SKU query. Otherwise one reconnect is attempted,
            // and the query only runs if that setup returns OK.
            if (billingClient.isReady()) {
                Tool.Log("google has connect success, goto payment!");
                querySku(profileId, shopItem, productId, csBean);
            } else {
                Tool.Log("google doesn’t have connect, goto try again");
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Tool.Log("connect to google ok");
                            querySku(profileId, shopItem, productId, csBean);
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        Tool.LogError("connect fail and would try before buying");
                        Interaction.Fail(csBean, "in api onBillingSetupFinished");
                    }
                });
            }
        } catch (JSONException e) {
            Tool.LogShowError("[onPayment] Json Resolve Error:%s;", e.getMessage());
            Interaction.Fail(csBean, "Json Resolve Error");
            return "failed";
        }
        // "success" means only that the request was started; the purchase outcome arrives through
        // purchasesUpdatedListener.
        return "success";
    }

    /**
     * Looks up the single product on Play, then hands its details to onBilling. Consume and
     * unconsume items are queried as INAPP, and subscriptions as SUBS.
     */
    private void querySku(final String gameOrderId, final ShopItem shopItem, final String productId, final CSBean csBean) {
        List<String> skuList = new ArrayList<>();
        skuList.add(productId);
        String skuType = "";
        if (shopItem.isConsume() || shopItem.isUnconsume()) {
            skuType = BillingClient.SkuType.INAPP;
        } else if (shopItem.isSubscription()) {
            skuType = BillingClient.SkuType.SUBS;
        }
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(skuType);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {

                        final int responseCode = billingResult.getResponseCode();
                        // A failed query ends the payment with a Fail callback before the result
                        // list is read.
                        if (responseCode != BillingClient.BillingResponseCode.OK) {
                            Tool.LogError("querySkuDetailsAsync return fail");
                            Interaction.Fail(csBean, "in api querySkuDetailsAsync");
                            return;
                        }
                        // Scans the returned list for an exact product id match, because only a
                        // matching SkuDetails can start the flow.
                        SkuDetails skuDetails = null;
                        int listSize = skuDetailsList.size();
                        for (int i = 0; i < listSize; i++) {
                            SkuDetails item = skuDetailsList.get(i);
                            if (item.getSku().equals(productId)) {
                                skuDetails = item;
                                break;
                            }
                        }
                        // Play returned nothing matching, so the payment fails and the message
                        // includes how many SKUs came back.
                        if (skuDetails == null) {
                            Tool.LogError("not find " + productId + " in google's sku; sku list:%d", skuDetailsList.size());
                            Interaction.Fail(csBean, "not find " + productId + " in google's sku; sku list:" + skuDetailsList.size());
                            return;
                        }
                        getInstance().onBilling(gameOrderId, skuDetails, csBean);
                    }
                });
    }

    private void onBilling(final String gameOrderId, final SkuDetails skuDetails, final CSBean csBean) {
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedProfileId(gameOrderId)
                .setObfuscatedAccountId(gameOrderId)
                .build();
        // Opens Play's purchase screen on the current activity; its outcome is delivered to
        // purchasesUpdatedListener.
        billingClient.launchBillingFlow(Tool.GetCurrActivity(), billingFlowParams);
    }

    /**
     * 商店商品 消耗型 确认
     *
     * @param jsonParam     含purchaseToken与orderId的json
     * @param csBean        逻辑层定义的回调对象
     */
    public String onConfirmOrderConsume(final String jsonParam, final CSBean csBean) {
        Tool.Log("onConfirmOrderConsume jsonParams:%s;", jsonParam);
        // String.valueOf turns a missing key into the text "null", so a JSON without purchaseToken
        // sends the token "null" to Play.
        HashMap<String, Object> map = gson.fromJson(jsonParam, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        String purchaseToken = String.valueOf(map.get("purchaseToken"));
        final String orderId = String.valueOf(map.get("orderId"));
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
        // Consumption is asynchronous. Only an OK result posts Succ to csBean on the UI thread; a
        // failure is logged and csBean gets no callback.
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                if (billingResult == null) {
                    Tool.LogError("consume google item %s fail", orderId);
                    return;
                }
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Tool.Log("consume google item %s success", orderId);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Interaction.Succ(csBean, "success");
                        }
                    });
                } else {
                    Tool.LogError("consume google item %s fail code:%d;", orderId, billingResult.getResponseCode());
                }
            }
        });
        // Returns at once, before Play has answered the consume request.
        return "success";
    }

    /**
     * 商店商品 非消耗型 确认
     *
     * @param jsonParam     含purchaseToken与orderId的json
     * @param csBean        逻辑层定义的回调对象
     */
    public String onConfirmOrderUnConsume(final String jsonParam, final CSBean csBean) {
        Tool.Log("onConfirmOrderUnConsume jsonParams:%s;", jsonParam);
        // Same parsing as the consume path, including "null" for missing keys.
        HashMap<String, Object> map = gson.fromJson(jsonParam, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        String purchaseToken = String.valueOf(map.get("purchaseToken"));
        final String orderId = String.valueOf(map.get("orderId"));
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken).build();
        // Acknowledges without consuming, so the item stays owned. Only an OK result posts Succ on
        // the UI thread.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                if (billingResult == null) {
                    Tool.LogError("unconsume google item %s fail", orderId);
                    return;
                }
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Tool.Log("unconsume google item %s success", orderId);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Interaction.Succ(csBean, "success");
                        }
                    });
                } else {
                    Tool.LogError("unconsume google item %s fail code:%d;", orderId, billingResult.getResponseCode());
                }
            }
        });
        return "success";
    }

    /**
     * 主动去服务器上查询一次库存,如果有未消费的商品,则发给服务器消耗
     */
    private void queryConsume() {
        // Owned in-app purchases go through processPurchases just like live ones. Purchases left
        // unconsumed in an earlier session are therefore sent to CheckOrder again on each good
        // connection.
        final PurchasesResponseListener purchasesResponseListener = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                if (billingResult == null || list == null) {
                    Tool.LogShowError("google query consume error: billingResult or list is null");
                } else {
                    int responseCode = billingResult.getResponseCode();
                    if (responseCode != BillingClient.BillingResponseCode.OK) {
                        Tool.LogShowError("google query purchase error:%d %s", responseCode, billingResult.getDebugMessage());
                        return;
                    }
                    Tool.Log("google query consume success %s;", gson.toJson(list));
                    //同步服务器消耗商品
                    getInstance().processPurchases(list);
                }
            }
        };
        // Queries INAPP purchases only; subscriptions are handled by querySubscription.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, purchasesResponseListener);
    }

    /**
     * 订阅商品补发
     */
    private void querySubscription() {
        final PurchasesResponseListener purchasesResponseListener = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                // A null result or list is logged and nothing is sent to the game.
                if (billingResult == null || list == null) {
                    Tool.LogShowError("google query subscription error: billingResult or list is null");
                } else {
                    int responseCode = billingResult.getResponseCode();
                    if (responseCode != BillingClient.BillingResponseCode.OK) {
                        Tool.LogShowError("google query subscription error:%d %s", responseCode, billingResult.getDebugMessage());
                        return;
                    }
                    Tool.Log("google query subscription success %s;", gson.toJson(list));
                    //同步订阅的原始交易号
                    List<String> transactionList = new ArrayList<>();
                    for (Purchase purchase : list) {
                        String oriTrans = toOriginalTransactionId(purchase.getOrderId());
                        transactionList.add(oriTrans);
                    }
                    Interaction.Call("MixManager", "QuerySubscription", gson.toJson(transactionList));
                }
            }
        };
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, purchasesResponseListener);
    }

    /**
     * Cuts the order id at the first "..". For example, "GPA.1-2..3" becomes "GPA.1-2", and an id
     * without ".." is returned unchanged.
     */
    public String toOriginalTransactionId(String orderId) {
        int separatorIndex = orderId.indexOf("..");
        if (separatorIndex >= 0) {
            return orderId.substring(0, separatorIndex);
        }
        return orderId;
    }

    /**
     * Handles each purchase on its own. A PURCHASED one is matched to a shop item through its SKUs
     * and dispatched by item type; any other state is only logged.
     */
    private void processPurchases(List<Purchase> purchases) {
        if (purchases == null) {
            return;
        }
        Tool.Log("ready to processPurchases with " + purchases.size() + " items");
        int size = purchases.size();
        for (int i = 0; i < size; i++) {
            Purchase purchase = purchases.get(i);
            List<String> skus = purchase.getSkus();
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                ShopItem shopItem = null;
                int skuSize = skus.size();
                // Stops at the first SKU found in productIdItemMap, and logs each SKU before it
                // that had no match.
                for (int j = 0; j < skuSize; j++) {
                    String sku = skus.get(j);
                    shopItem = productIdItemMap.get(sku);
                    if (shopItem != null) {
                        break;
                    }
                    Tool.LogError("find no item match to sku:%s;", sku);
                }
                Tool.Log("process shopItem:%s;", shopItem.toString());
                switch (shopItem.getItemType()) {
                    //针对消耗类商品 需要让用户消费掉 才会进入下次购买流程
                    case CONSUME:
                        consumeHandler(purchase, shopItem);
                        break;
                    //针对非消耗类商品 客户端不进行操作 只需要拿出数据给cp去服务器确已即可
                    case UNCONSUME:
                        unConsumeHandler(purchase, shopItem);
                    //针对订阅类商品 客户端不进行操作 只需要拿出数据给cp去服务器确已即可
                    case SUBSCRIPTION:
                        subscriptionHandler(purchase);
                        break;
                }
            } else {
                // Joins the SKUs for the log line, each followed by "|". For example, skus
                // ["a","b"] with state 2 log "find a|b| 2".
                StringBuilder builder = new StringBuilder();
                int skuSize = skus.size();
                for (int j = 0; j < skuSize; j++) {
                    builder.append(skus.get(j));
                    builder.append("|");
                }
                Tool.Log("find %s %d", builder.toString(), purchase.getPurchaseState());
            }
        }
    }

    private long getGameOrderIdFromPurchase(Purchase purchase) {
        String profileId = purchase.getAccountIdentifiers().getObfuscatedProfileId();
        if (profileId != null) {
            try {
                return Long.valueOf(profileId);
            } catch (NumberFormatException e) {
                Tool.LogShowError("find purchase with profileId " + profileId + " not long and skip");
            }
        }
        return -1;
    }

    /**
     * MIX 游戏消耗型商品处理回调方法
     *
     * @param purchase 当前购买凭证
     */
    private void consumeHandler(final Purchase purchase, final ShopItem shopItem) {
        long gameOrderId = getGameOrderIdFromPurchase(purchase);
        // Zero or a negative value means no usable order id, so nothing is sent for this purchase;
        // it is not consumed and can appear again in the next queryConsume.
        if (gameOrderId <= 0) {
            Tool.LogShowError("ind purchase with gameOrderId is null and skip");
            Tool.LogShowError("Can not find gameOrderId profileId:%s; orderId:%s; originalJson:%s;",
                    purchase.getAccountIdentifiers().getObfuscatedProfileId(),
                    purchase.getOrderId(),
                    purchase.getOriginalJson());
            return;
        }
        // Builds the CheckOrder payload on the UI thread: the item type ordinal, the first SKU,
        // the signed original JSON and signature, the purchase token and the order id. The game
        // then confirms through onConfirmOrderConsume.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String orderData = purchase.getOriginalJson();
                final String signature = purchase.getSignature();
                final String productId = purchase.getSkus().get(0);
                final String purchaseToken = purchase.getPurchaseToken();
                final String orderId = purchase.getOrderId();
                final int itemType = shopItem.getItemType().ordinal();
                Interaction.Call("MixManager", "CheckOrder", new HashMap<String, Object>() {
                    {
                        put("itemType", itemType);
                        put("productId", productId);
                        put("originalJson", orderData);
                        put("signature", signature);
                        put("purchaseToken", purchaseToken);
                        put("orderId", orderId);
                    }
                });
            }
        });
    }

    /**
     * MIX 游戏非消耗型商品处理回调方法
     *
     * @param purchase 当前购买凭证
     */
    private void unConsumeHandler(final Purchase purchase, final ShopItem shopItem) {
        //服务器确认
        if (!purchase.isAcknowledged()) {
            // Only unacknowledged purchases are sent to CheckOrder for confirmation through
            // onConfirmOrderUnConsume.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final String orderData = purchase.getOriginalJson();
                    final String signature = purchase.getSignature();
                    final String productId = purchase.getSkus().get(0);
                    final String purchaseToken = purchase.getPurchaseToken();
                    final String orderId = purchase.getOrderId();
                    final int itemType = shopItem.getItemType().ordinal();
                    Interaction.Call("MixManager", "CheckOrder", new HashMap<String, Object>() {
                        {
                            put("itemType", itemType);
                            put("productId", productId);
                            put("originalJson", orderData);
                            put("signature", signature);
                            put("purchaseToken", purchaseToken);
                            put("orderId", orderId);
                        }
                    });
                }
            });
        } else {
            // Already-acknowledged purchases count as owned and become visible through
            // getAllNonConsumable.
            oneTimeItem.put(shopItem.getItemId(), shopItem);
        }
    }

    /**
     * 订阅类商品处理回调方法
     *
     * @param purchase 当前购买凭证
     */
    private void subscriptionHandler(final Purchase purchase) {
    }

    /**
     * 初始化过程中的购买回调
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

            // A null result is logged and the update is dropped.
            if (billingResult == null) {
                Tool.LogError("onPurchasesUpdated: null BillingResult");
                return;
            }

            int responseCode = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            Tool.Log(String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage));
            switch (responseCode) {
                // Successful updates with a list go through the same processPurchases path as
                // restored purchases.
                case BillingClient.BillingResponseCode.OK:
                    if (purchases == null) {
                        Tool.LogError("onPurchasesUpdated: null purchase list");
                    } else {
                        getInstance().processPurchases(purchases);
                    }
                    break;
                // Cancelled, already-owned and developer-error codes are only logged; any code not
                // listed here is ignored.
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    Tool.Log("onPurchasesUpdated: User canceled the purchase");
                    break;
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                    Tool.Log("onPurchasesUpdated: The user already owns this item");
                    break;
                case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                    Tool.LogError("onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The SKU product ID must match and the APK you " +
                            "are using must be signed with release keys."
                    );
                    break;
            }
        }
    };

    /**
     * Private so that the holder's INSTANCE is the only instance.
     */
    private GooglePayment() {
    }
}
