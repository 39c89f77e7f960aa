/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps to one POST under a
 * customers/ path, resolved against the Retrofit base URL, and returns an unexecuted Call typed to
 * the model the reply is converted into. Every method except Send_Otp sends a form-url-encoded
 * body whose keys are the @Field strings, so the wire names, not the Java parameter names, must
 * match the server. All form methods send create_id and app_type, and all except Home_Sliders and
 * Create_Account also send user_id. Nothing is sent until the caller runs execute or enqueue on
 * the returned Call.
 */
package com.ss.London_Breeze.Rest;

import com.ss.London_Breeze.models.Add_Address_Model;
import com.ss.London_Breeze.models.Add_To_Cart_Model;
import com.ss.London_Breeze.models.Address_Model;
import com.ss.London_Breeze.models.Apply_PromoCode_Model;
import com.ss.London_Breeze.models.Cart_Details_Model;
import com.ss.London_Breeze.models.Confirm_Order_Model;
import com.ss.London_Breeze.models.Default_Add_Model;
import com.ss.London_Breeze.models.Home_Specialist_Model;
import com.ss.London_Breeze.models.Mobile_Model;
import com.ss.London_Breeze.models.Order_Detail_Model;
import com.ss.London_Breeze.models.Order_List_Model;
import com.ss.London_Breeze.models.Package_Category_Model;
import com.ss.London_Breeze.models.Package_Details;
import com.ss.London_Breeze.models.Place_Order_Model;
import com.ss.London_Breeze.models.Product_Details_Model;
import com.ss.London_Breeze.models.Profile_View_Model;
import com.ss.London_Breeze.models.Promocode_Models;
import com.ss.London_Breeze.models.Remove_Cart_Product;
import com.ss.London_Breeze.models.Remove_Promo_Model;
import com.ss.London_Breeze.models.Services_model;
import com.ss.London_Breeze.models.Slider_Model;
import com.ss.London_Breeze.models.Subs_Confirm_Model;
import com.ss.London_Breeze.models.Subscribe_Package_Model;
import com.ss.London_Breeze.models.Trainer_Detail_Model;
import com.ss.London_Breeze.models.Update_Profile_Model;
import com.ss.London_Breeze.models.Your_Subscription_Model;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface RestService {
    /**
     * Sends only create_id and app_type, with fields in parameter order; for example, create_id 7
     * and app_type x give the body create_id=7&app_type=x.
     */
    @POST("customers/sliders")
    @FormUrlEncoded
    Call<Slider_Model> Home_Sliders(@Field("create_id") String create_id,
                                    @Field("app_type") String app_type);

    /**
     * Adds cid as a fourth field after the usual user_id, create_id and app_type.
     */
    @POST("customers/packages")
    @FormUrlEncoded
    Call<Services_model> Home_Packages(@Field("user_id") String user_id,
                                       @Field("create_id") String create_id,
                                       @Field("app_type") String app_type,
                                       @Field("cid") String cid);

    /**
     * Parameter order here is create_id, app_type, user_id, unlike most methods, which start with
     * user_id. All three are Strings, so swapped arguments still compile and post the wrong value
     * under each key.
     */
    @POST("customers/product-list")
    @FormUrlEncoded
    Call<Home_Specialist_Model> Home_Products(@Field("create_id") String create_id,
                                              @Field("app_type") String app_type,
                                              @Field("user_id") String user_id);

    /**
     * Also takes create_id, app_type and user_id in that order, and parses the reply into
     * Package_Category_Model.
     */
    @POST("customers/packages-category")
    @FormUrlEncoded
    Call<Package_Category_Model> Package_Category(@Field("create_id") String create_id,
                                                  @Field("app_type") String app_type,
                                                  @Field("user_id") String user_id);

    /**
     * Posts the usual three fields plus tid, and parses the reply into Trainer_Detail_Model.
     */
    @POST("customers/trainer-details")
    @FormUrlEncoded
    Call<Trainer_Detail_Model> Trainer_Detail(@Field("user_id") String user_id,
                                              @Field("create_id") String create_id,
                                              @Field("app_type") String app_type,
                                              @Field("tid") String tid);

    /**
     * Package_Detail and Product_Details have the same four-field shape with the key pid, but they
     * post to packages-details and products-details and parse into different models.
     */
    @POST("customers/packages-details")
    @FormUrlEncoded
    Call<Package_Details> Package_Detail(@Field("user_id") String user_id,
                                         @Field("create_id") String create_id,
                                         @Field("app_type") String app_type,
                                         @Field("pid") String pid);

    @POST("customers/products-details")
    @FormUrlEncoded
    Call<Product_Details_Model> Product_Details(@Field("user_id") String user_id,
                                                @Field("create_id") String create_id,
                                                @Field("app_type") String app_type,
                                                @Field("pid") String pid);

    /**
     * Reads the profile with only the usual three fields. Update_Profile posts to update-profile,
     * and Create_Account posts to save-profile.
     */
    @POST("customers/view-profile")
    @FormUrlEncoded
    Call<Profile_View_Model> Profile_View(@Field("user_id") String user_id,
                                          @Field("create_id") String create_id,
                                          @Field("app_type") String app_type);

    /**
     * The only form method without user_id. It sends cid, the names, email, gender and three
     * device fields, and its reply type, Mobile_Model, is shared with Send_Otp.
     */
    @FormUrlEncoded
    @POST("customers/save-profile")
    Call<Mobile_Model> Create_Account(@Field("cid") String cid,
                                      @Field("first_name") String first_name,
                                      @Field("last_name") String last_name,
                                      @Field("email") String email,
                                      @Field("device_id") String device_id,
                                      @Field("device_token") String device_token,
                                      @Field("device_type") String device_type,
                                      @Field("create_id") String create_id,
                                      @Field("app_type") String app_type,
                                      @Field("gender") String gender);


    /**
     * Multipart rather than form: each map entry becomes one part named by its key, with its
     * content type taken from its RequestBody. HashMap iteration order is unspecified, so the
     * order of the parts is not fixed.
     */
    @Multipart
    @POST("customers/otp")
    Call<Mobile_Model> Send_Otp(@PartMap() HashMap<String, RequestBody> map);

    /**
     * quantity is a String, so callers convert counts themselves; for example, a count of 2 is
     * sent as quantity=2.
     */
    @FormUrlEncoded
    @POST("customers/addtocart")
    Call<Add_To_Cart_Model> Add_to_Cart(@Field("user_id") String user_id,
                                        @Field("create_id") String create_id,
                                        @Field("app_type") String app_type,
                                        @Field("item_id") String item_id,
                                        @Field("quantity") String quantity);

    /**
     * Like Add_to_Cart, Remove_Cart_Item and Place_Order, it passes no cart id, only the user
     * fields.
     */
    @FormUrlEncoded
    @POST("customers/cartdetails")
    Call<Cart_Details_Model> Cart_Details(@Field("user_id") String user_id,
                                          @Field("create_id") String create_id,
                                          @Field("app_type") String app_type);

    /**
     * The wire key is cart_porduct_id exactly as written in the annotation; renaming the Java
     * parameter does not change it.
     */
    @FormUrlEncoded
    @POST("customers/remove-cart-product")
    Call<Remove_Cart_Product> Remove_Cart_Item(@Field("user_id") String user_id,
                                               @Field("create_id") String create_id,
                                               @Field("app_type") String app_type,
                                               @Field("cart_porduct_id") String cart_porduct_id);

    /**
     * latitude and longitude are posted as Strings, so the caller decides their format.
     * full_address and address go under two separate keys.
     */
    @FormUrlEncoded
    @POST("customers/add-address")
    Call<Add_Address_Model> Add_Address(@Field("user_id") String user_id,
                                        @Field("create_id") String create_id,
                                        @Field("app_type") String app_type,
                                        @Field("full_address") String full_address,
                                        @Field("address") String address,
                                        @Field("latitude") String latitude,
                                        @Field("longitude") String longitude);

    /**
     * Sends the same seven fields as Add_Address plus add_id, and uses the same Add_Address_Model
     * reply type, which Delete_Address also uses.
     */
    @POST("customers/update-address")
    @FormUrlEncoded
    Call<Add_Address_Model>Update_Address(@Field("user_id") String user_id,
                                          @Field("create_id") String create_id,
                                          @Field("app_type") String app_type,
                                          @Field("full_address") String full_address,
                                          @Field("address") String address,
                                          @Field("latitude") String latitude,
                                          @Field("longitude") String longitude,
                                          @Field("add_id") String add_id);

    /**
     * Lists addresses with only the usual three fields and parses them into Address_Model.
     */
    @POST("customers/view-address")
    @FormUrlEncoded
    Call<Address_Model>View_Addresses(@Field("user_id") String user_id,
                                      @Field("create_id") String create_id,
                                      @Field("app_type") String app_type);

    /**
     * Posts pid together with a type field. Remove_Promocode takes neither, so its request names
     * no specific code.
     */
    @POST("customers/apply-promocode")
    @FormUrlEncoded
    Call<Apply_PromoCode_Model>Apply_Promocodes(@Field("user_id") String user_id,
                                                @Field("create_id") String create_id,
                                                @Field("app_type") String app_type,
                                                @Field("pid") String pid,
                                                @Field("type") String type);

    @POST("customers/remove-promocode")
    @FormUrlEncoded
    Call<Remove_Promo_Model>Remove_Promocode(@Field("user_id") String user_id,
                                             @Field("create_id") String create_id,
                                             @Field("app_type") String app_type);


    /**
     * Posts add_id to delete-address but parses the reply into Add_Address_Model, the same type
     * used for adding and updating.
     */
    @POST("customers/delete-address")
    @FormUrlEncoded
    Call<Add_Address_Model>Delete_Address(@Field("user_id") String user_id,
                                          @Field("create_id") String create_id,
                                          @Field("app_type") String app_type,
                                          @Field("add_id") String add_id);

    /**
     * Sends the same fields as Delete_Address, but to default-address, and parses the reply into
     * Default_Add_Model.
     */
    @POST("customers/default-address")
    @FormUrlEncoded
    Call<Default_Add_Model>Default_Address(@Field("user_id") String user_id,
                                           @Field("create_id") String create_id,
                                           @Field("app_type") String app_type,
                                           @Field("add_id") String add_id);

    /**
     * Sends only payment_type with the usual three fields; no cart, address or promo id is passed.
     */
    @POST("customers/place-order")
    @FormUrlEncoded
    Call<Place_Order_Model>Place_Order(@Field("user_id") String user_id,
                                       @Field("create_id") String create_id,
                                       @Field("app_type") String app_type,
                                       @Field("payment_type") String payment_type);

    /**
     * Adds order_id, payment_id, payment_status and payment_type in that parameter order. All are
     * plain Strings, so a swap compiles but posts values under the wrong keys.
     */
    @POST("customers/confirm-order")
    @FormUrlEncoded
    Call<Confirm_Order_Model>Confirm_Order(@Field("user_id") String user_id,
                                           @Field("create_id") String create_id,
                                           @Field("app_type") String app_type,
                                           @Field("order_id") String order_id,
                                           @Field("payment_id") String payment_id,
                                           @Field("payment_status") String payment_status,
                                           @Field("payment_type") String payment_type);

    @POST("customers/order-list")
    @FormUrlEncoded
    Call<Order_List_Model>Order_list(@Field("user_id") String user_id,
                                     @Field("create_id") String create_id,
                                     @Field("app_type") String app_type);

    /**
     * Adds order_id to the usual three fields.
     */
    @POST("customers/order-details")
    @FormUrlEncoded
    Call<Order_Detail_Model>Order_Details(@Field("user_id") String user_id,
                                          @Field("create_id") String create_id,
                                          @Field("app_type") String app_type,
                                          @Field("order_id") String order_id);

    /**
     * Parameter order is first_name, address, message, image, then last_name last. image is sent
     * as a plain form String, not as a multipart file.
     */
    @POST("customers/update-profile")
    @FormUrlEncoded
    Call<Update_Profile_Model>Update_Profile(@Field("user_id") String user_id,
                                             @Field("create_id") String create_id,
                                             @Field("app_type") String app_type,
                                             @Field("first_name") String first_name,
                                             @Field("address") String address,
                                             @Field("message") String message,
                                             @Field("image") String image,
                                             @Field("last_name") String last_name);

    @POST("customers/promocodes")
    @FormUrlEncoded
    Call<Promocode_Models>Promocode_View(@Field("user_id") String user_id,
                                         @Field("create_id") String create_id,
                                         @Field("app_type") String app_type);

    /**
     * The path and keys are sent exactly as written. booking_date and time are free-form Strings
     * whose format is set by the caller.
     */
    @FormUrlEncoded
    @POST("customers/subsciscribe-package")
    Call<Subscribe_Package_Model> Subscribe_Package(@Field("user_id") String user_id,
                                                    @Field("create_id") String create_id,
                                                    @Field("app_type") String app_type,
                                                    @Field("pid") String pid,
                                                    @Field("payment_type") String payment_type,
                                                    @Field("booking_date") String booking_date,
                                                    @Field("time") String time);

    /**
     * Unlike Confirm_Order, it takes sid and payment_status only, with no payment_id or
     * payment_type.
     */
    @FormUrlEncoded
    @POST("customers/confirm-status")
    Call<Subs_Confirm_Model> Subs_Confirm_Data(@Field("user_id") String user_id,
                                               @Field("create_id") String create_id,
                                               @Field("app_type") String app_type,
                                               @Field("sid") String sid,
                                               @Field("payment_status") String payment_status);

    /**
     * Lists subscriptions into Your_Subscription_Model using only the usual three fields.
     */
    @FormUrlEncoded
    @POST("customers/subscribepackages")
    Call<Your_Subscription_Model> Subscription_Package(@Field("user_id") String user_id,
                                                       @Field("create_id") String create_id,
                                                       @Field("app_type") String app_type);


}
