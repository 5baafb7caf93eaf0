/*
 * Registers the app group's activity routes in a path-to-metadata map that the router passes in.
 * Each entry lets a path string such as "/app/LoginActivity" resolve to the activity class it
 * opens, plus the parameter keys that screen reads and an integer type code for each key. This
 * class keeps no state of its own and only writes into the caller's map through loadInto. Each
 * entry is built by RouteMeta.build with the route type, the target class, a lower-cased path, the
 * group name "app", an optional parameter map, -1, and -2147483648 (Integer.MIN_VALUE).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galtavel.hhbshop.MainActivity;
import com.galtavel.hhbshop.ui.YonghuXyActivity;
import com.galtavel.hhbshop.ui.YonghuYsxyActivity;
import com.galtavel.hhbshop.ui.activity.BinPhActivity;
import com.galtavel.hhbshop.ui.activity.CommentActivity;
import com.galtavel.hhbshop.ui.activity.CommentListActivity;
import com.galtavel.hhbshop.ui.activity.FenLeiActivity;
import com.galtavel.hhbshop.ui.activity.FlashActivity;
import com.galtavel.hhbshop.ui.activity.IndexFlActivity;
import com.galtavel.hhbshop.ui.activity.LoginActivity;
import com.galtavel.hhbshop.ui.activity.SearchActivity;
import com.galtavel.hhbshop.ui.activity.SettingActivity;
import com.galtavel.hhbshop.ui.address.AddressListActivity;
import com.galtavel.hhbshop.ui.address.edit_address.EditAddressActivity;
import com.galtavel.hhbshop.ui.cart.ShopCartActivity;
import com.galtavel.hhbshop.ui.goods.GoodsDetailActivity;
import com.galtavel.hhbshop.ui.order.OrderListActivity;
import com.galtavel.hhbshop.ui.order.order_confirm.OrderAddActivity;
import com.galtavel.hhbshop.ui.order.order_confirm.OrderAddSongActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqDfhActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqDfkActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqDshActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqGbActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqJywcActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqTkActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqTkOkActivity;
import com.galtavel.hhbshop.ui.pay.PayActivity;
import com.galtavel.hhbshop.ui.pay.PaySuccessActivity;
import com.galtavel.hhbshop.ui.user.user_about.UserAboutActivity;
import com.galtavel.hhbshop.ui.user.user_collect.UserCollectActivity;
import com.galtavel.hhbshop.ui.user.user_kefu.UserKefuActivity;
import com.galtavel.hhbshop.ui.user.user_laxin.UserLxActivity;
import com.galtavel.hhbshop.ui.user.user_laxin.UserLxListActivity;
import com.galtavel.hhbshop.ui.user.user_message.UserMessageActivity;
import com.galtavel.hhbshop.ui.webview.WebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup with a single method. The group string "app" passed to every entry
 * matches the "/app/" prefix on each key.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Writes straight into the caller's map with put and returns nothing, so a key already present
   * there is replaced. Calling it twice leaves the same keys, each bound to a freshly built
   * RouteMeta with new parameter maps.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups go by the first argument, which keeps its mixed-case spelling, here
    // "/app/AddRessListActivity", while the path stored inside the RouteMeta is the lower-cased
    // "/app/addresslistactivity". HashMap keys are case-sensitive, so asking for
    // "/app/AddressListActivity" finds no entry. The double-brace initializer builds an anonymous
    // HashMap subclass pairing each parameter key with its code; mtype carries 3 rather than the 8
    // used for most keys below.
    atlas.put("/app/AddRessListActivity", RouteMeta.build(RouteType.ACTIVITY, AddressListActivity.class, "/app/addresslistactivity", "app", new HashMap<String, Integer>() {{put("mtype", 3); }}, -1, -2147483648));
    // Routes that declare no parameters pass null instead of an empty map, so code reading the
    // parameter map of this entry, and of the login, main, setting and similar entries, must allow
    // for null.
    atlas.put("/app/BinPhActivity", RouteMeta.build(RouteType.ACTIVITY, BinPhActivity.class, "/app/binphactivity", "app", null, -1, -2147483648));
    // CommentActivity lists six keys, five with code 8, while pid is the only one with code 3. A
    // value sent for pid therefore has to match a different code than the other five.
    atlas.put("/app/CommentActivity", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/app/commentactivity", "app", new HashMap<String, Integer>() {{put("src", 8); put("orderId", 8); put("yp", 8); put("num", 8); put("name", 8); put("pid", 3); }}, -1, -2147483648));
    atlas.put("/app/CommentListActivity", RouteMeta.build(RouteType.ACTIVITY, CommentListActivity.class, "/app/commentlistactivity", "app", new HashMap<String, Integer>() {{put("codeNo", 8); }}, -1, -2147483648));
    // The seven order-status screens from DdXqDfhActivity to DdXqTkOkActivity declare the same two
    // keys, mId and type, each with code 8. One set of extras fits all of them, and only the path
    // changes.
    atlas.put("/app/DdXqDfhActivity", RouteMeta.build(RouteType.ACTIVITY, DdXqDfhActivity.class, "/app/ddxqdfhactivity", "app", new HashMap<String, Integer>() {{put("mId", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/app/DdXqDfkActivity", RouteMeta.build(RouteType.ACTIVITY, DdXqDfkActivity.class, "/app/ddxqdfkactivity", "app", new HashMap<String, Integer>() {{put("mId", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/app/DdXqDshActivity", RouteMeta.build(RouteType.ACTIVITY, DdXqDshActivity.class, "/app/ddxqdshactivity", "app", new HashMap<String, Integer>() {{put("mId", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/app/DdXqGbActivity", RouteMeta.build(RouteType.ACTIVITY, DdXqGbActivity.class, "/app/ddxqgbactivity", "app", new HashMap<String, Integer>() {{put("mId", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/app/DdXqJywcActivity", RouteMeta.build(RouteType.ACTIVITY, DdXqJywcActivity.class, "/app/ddxqjywcactivity", "app", new HashMap<String, Integer>() {{put("mId", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/app/DdXqTkActivity", RouteMeta.build(RouteType.ACTIVITY, DdXqTkActivity.class, "/app/ddxqtkactivity", "app", new HashMap<String, Integer>() {{put("mId", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/app/DdXqTkOkActivity", RouteMeta.build(RouteType.ACTIVITY, DdXqTkOkActivity.class, "/app/ddxqtkokactivity", "app", new HashMap<String, Integer>() {{put("mId", 8); put("type", 8); }}, -1, -2147483648));
    // Within one initializer each put needs a distinct key, because a repeated key would overwrite
    // the earlier code. EditAddressActivity lists eight distinct keys, including the upper-case
    // TYPE that PayActivity also declares.
    atlas.put("/app/EditAddressActivity", RouteMeta.build(RouteType.ACTIVITY, EditAddressActivity.class, "/app/editaddressactivity", "app", new HashMap<String, Integer>() {{put("mDqxs", 8); put("mDqq", 8); put("mDefault", 8); put("mDqxx", 8); put("mXxdz", 8); put("mSjr", 8); put("TYPE", 8); put("mSjhm", 8); }}, -1, -2147483648));
    atlas.put("/app/FenLeiActivity", RouteMeta.build(RouteType.ACTIVITY, FenLeiActivity.class, "/app/fenleiactivity", "app", new HashMap<String, Integer>() {{put("ID", 8); }}, -1, -2147483648));
    atlas.put("/app/FlashActivity", RouteMeta.build(RouteType.ACTIVITY, FlashActivity.class, "/app/flashactivity", "app", null, -1, -2147483648));
    atlas.put("/app/GoodsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailActivity.class, "/app/goodsdetailactivity", "app", new HashMap<String, Integer>() {{put("id", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/app/IndexFlActivity", RouteMeta.build(RouteType.ACTIVITY, IndexFlActivity.class, "/app/indexflactivity", "app", new HashMap<String, Integer>() {{put("ID", 8); }}, -1, -2147483648));
    atlas.put("/app/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/loginactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, -2147483648));
    // Parameter maps are per route, so the same key can carry different codes. type is 3 here and
    // on PaySuccessActivity, but 8 on GoodsDetailActivity, SearchActivity and the order-status
    // screens.
    atlas.put("/app/OrderAddActivity", RouteMeta.build(RouteType.ACTIVITY, OrderAddActivity.class, "/app/orderaddactivity", "app", new HashMap<String, Integer>() {{put("ids", 8); put("type", 3); put("moId", 8); }}, -1, -2147483648));
    atlas.put("/app/OrderAddSongActivity", RouteMeta.build(RouteType.ACTIVITY, OrderAddSongActivity.class, "/app/orderaddsongactivity", "app", new HashMap<String, Integer>() {{put("mId", 8); }}, -1, -2147483648));
    atlas.put("/app/OrderListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/app/orderlistactivity", "app", new HashMap<String, Integer>() {{put("order_type", 8); }}, -1, -2147483648));
    // PayActivity declares the largest set, thirteen keys all with code 8. HashMap keeps no
    // insertion order, so the order of these puts has no effect on how the keys are later
    // iterated.
    atlas.put("/app/PayActivity", RouteMeta.build(RouteType.ACTIVITY, PayActivity.class, "/app/payactivity", "app", new HashMap<String, Integer>() {{put("maddressId", 8); put("mId", 8); put("mstreet", 8); put("go_type", 8); put("moId", 8); put("musername", 8); put("mcity", 8); put("marea", 8); put("order_mid", 8); put("mprovince", 8); put("TYPE", 8); put("order_type", 8); put("mmobile", 8); }}, -1, -2147483648));
    atlas.put("/app/PaySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/app/paysuccessactivity", "app", new HashMap<String, Integer>() {{put("type", 3); put("go_type", 8); }}, -1, -2147483648));
    atlas.put("/app/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/app/searchactivity", "app", new HashMap<String, Integer>() {{put("type", 8); }}, -1, -2147483648));
    atlas.put("/app/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/settingactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ShopCartActivity", RouteMeta.build(RouteType.ACTIVITY, ShopCartActivity.class, "/app/shopcartactivity", "app", null, -1, -2147483648));
    atlas.put("/app/UserAboutActivity", RouteMeta.build(RouteType.ACTIVITY, UserAboutActivity.class, "/app/useraboutactivity", "app", null, -1, -2147483648));
    atlas.put("/app/UserCollectActivity", RouteMeta.build(RouteType.ACTIVITY, UserCollectActivity.class, "/app/usercollectactivity", "app", null, -1, -2147483648));
    atlas.put("/app/UserKefuActivity", RouteMeta.build(RouteType.ACTIVITY, UserKefuActivity.class, "/app/userkefuactivity", "app", null, -1, -2147483648));
    atlas.put("/app/UserLxActivity", RouteMeta.build(RouteType.ACTIVITY, UserLxActivity.class, "/app/userlxactivity", "app", null, -1, -2147483648));
    atlas.put("/app/UserLxListActivity", RouteMeta.build(RouteType.ACTIVITY, UserLxListActivity.class, "/app/userlxlistactivity", "app", new HashMap<String, Integer>() {{put("mId", 8); }}, -1, -2147483648));
    atlas.put("/app/UserMessageActivity", RouteMeta.build(RouteType.ACTIVITY, UserMessageActivity.class, "/app/usermessageactivity", "app", null, -1, -2147483648));
    // weburl and title are matched exactly as spelled, case included, whenever this parameter map
    // is consulted.
    atlas.put("/app/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/app/webactivity", "app", new HashMap<String, Integer>() {{put("weburl", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/app/YonghuXyActivity", RouteMeta.build(RouteType.ACTIVITY, YonghuXyActivity.class, "/app/yonghuxyactivity", "app", null, -1, -2147483648));
    // Each key differs from its stored path only in letter case, so a new entry should keep that
    // pairing. Reusing a key already listed above would replace that earlier route in the atlas.
    atlas.put("/app/YonghuYsxyActivity", RouteMeta.build(RouteType.ACTIVITY, YonghuYsxyActivity.class, "/app/yonghuysxyactivity", "app", null, -1, -2147483648));
  }
}
