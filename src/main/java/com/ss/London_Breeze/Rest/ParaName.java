/*
 * Collects the form field names that requests send, used as map keys when request bodies are
 * built. It also holds two constants, CREATE_ID and APP_TYPE, that are digit strings rather than
 * field names.
 */
package com.ss.London_Breeze.Rest;

public class ParaName {
    //parameter key name
    public static final String CREATE_ID = "2";
    /**
     * Unlike the KEY_ constants, this and CREATE_ID above are digit strings, not field names; the
     * fields named create_id and app_type come from KEY_CREATE_ID and KEY_APP_TYPE below.
     */
    public static final String APP_TYPE = "1";

    public static final String KEY_P_ID = "pid";
    /**
     * This is the same string as KEY_P_ID, so both name one field, and if both are put into one
     * HashMap the later put replaces the earlier part.
     */
    public static final String KEY_PROMOCODE_ID = "pid";
    public static final String KEY_C_ID = "cid";

    public static final String KEY_F_NAME = "first_name";
    public static final String KEY_L_NAME = "last_name";
    public static final String KEY_BOOKING_DATE = "booking_date";
    public static final String KEY_SUBSCRIPTION_ID = "sid";
    public static final String KEY_PROMOCODE_TYPE = "type";


    public static final String KEY_TIME = "time";

    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_IMAGE = "image";

    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_DEVICE_TYPE = "device_type";

    public static final String KEY_DEVICE_TOKEN = "device_token";
    public static final String KEY_MESSAGE = "message";

    public static final String KEY_GENDER = "gender";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_FULL_ADDRESS = "full_address";
    public static final String KEY_EMAIL = "email";

    public static final String KEY_ADD_ID = "add_id";
    public static final String KEY_PAYMENTTYPE = "payment_type";
    public static final String KEY_PAYMENT_STATUS = "payment_status";

    public static final String KEY_PAYMENT_ID = "payment_id";
    public static final String KEY_ORDER_ID = "order_id";
    /**
     * This has the same value as KEY_PAYMENT_STATUS above, so either constant yields the field
     * payment_status.
     */
    public static final String KEY_PAYMENTSTATUS = "payment_status";


    public static final String KEY_CREATE_ID = "create_id";
    public static final String KEY_APP_TYPE = "app_type";
    public static final String KEY_TRAINER_ID = "tid";


    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_ITEM_ID = "item_id";
    public static final String KEY_QUANTITY = "quantity";
    public static final String KEY_CART_PRODUCT_ID = "cart_porduct_id";

}
