/*
 * Holds the backend base address and the endpoint paths, all under customers/. The paths have no
 * leading slash, so under standard URL resolution each one is appended after the api/ segment of
 * BASE_URL. A leading slash would replace the whole base path instead.
 */
package com.ss.London_Breeze.Rest;

public class ApiUrls {
    /**
     * The trailing slash matters: resolving a relative path against a base without it would drop
     * the last segment, api, and every endpoint would land one level higher.
     */
    public static final String BASE_URL = "https://shop-backend.example/api/";



    public static final String URL_SEND_OTP = "customers/otp";
    public static final String URL_CREATE_ACCOUNT = "customers/save-profile";
    public static final String URL_SLIDER = "customers/sliders";
    public static final String URL_SUBSCRIPTION_PACKAGES = "customers/subscribepackages";
    public static final String URL_PRODUCTS = "customers/product-list";
    public static final String URL_PRODUCT_DETAILS = "customers/products-details";
    public static final String URL_PACKAGES = "customers/packages";

    public static final String URL_PACKAGE_DETAIL = "customers/packages-details";
    public static final String URL_PACKAGE_CATEGORY = "customers/packages-category";
    public static final String URL_CART_DETAILS = "customers/cartdetails";
    public static final String URL_VIEWADDRESS = "customers/view-address";
    public static final String URL_PLACE_ORDER = "customers/place-order";
    /**
     * URL_CONFIRM_MODEL holds the confirm-order path and URL_CONFIRM_STATUS a separate
     * confirm-status path, so the constant names do not mirror the paths one to one.
     */
    public static final String URL_CONFIRM_MODEL = "customers/confirm-order";
    public static final String URL_CONFIRM_STATUS = "customers/confirm-status";
    public static final String URL_REMOVE_PROMOCODE = "customers/remove-promocode";
    public static final String URL_DEFAULT_ADDRESS = "customers/default-address";
    public static final String URL_ADD_TO_CART = "customers/addtocart";
    public static final String URL_UPDATE_ADDRESS = "customers/update-address";
    public static final String URL_ADD_ADDRESS = "customers/add-address";
    public static final String URL_DELETE_ADDRESS = "customers/delete-address";
    public static final String URL_PROFILE_VIEW = "customers/view-profile";
    public static final String URL_PROMOCODES = "customers/promocodes";
    public static final String URL_APPLY_PROMOCODE = "customers/apply-promocode";
    public static final String URL_REMOVE_CART_ITEM = "customers/remove-cart-product";
    public static final String URL_UPDATE_PROFILE = "customers/update-profile";
    public static final String URL_TRAINER_DETAILS = "customers/trainer-details";
    public static final String URL_SUBSCRIBE_PACKAGE = "customers/subsciscribe-package";
    public static final String URL_ORDER_LIST = "customers/order-list";
    public static final String URL_ORDER_DETAILS = "customers/order-details";

}
