/*
 * Tests ProductDetailsActivity for one product in stock and one out of stock. assertQuantity
 * compares the product's count in the cart, as inCart reports it, with which of the two cart
 * controls is visible and the shown quantity. The first test walks the quantity 0 → 1 → 3 → 2 → 0
 * and opens the cart.
 */
package com.ss.London_Breeze;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ss.London_Breeze.Activity.CartActivity;
import com.ss.London_Breeze.Activity.ProductDetailsActivity;

import org.junit.Test;

/** A product's details, and its quantity in the shop's cart. */
public class ProductDetailsTest extends ScreenTestBase {

    private static ProductDetailsActivity product(String mobile, String pid, String name) throws Exception {
        signUp(mobile);
        ProductDetailsActivity product = launch(ProductDetailsActivity.class, intent(ProductDetailsActivity.class, "pid", pid));
        // Waiting for the name ensures the product's data has loaded before any check.
        waitForText(product, R.id.tv_medicine_name, name);
        return product;
    }

    private static void assertQuantity(ProductDetailsActivity product, int quantity) throws Exception {
        assertEquals(quantity, inCart(product.getIntent().getStringExtra("pid")));
        // The counter group is shown only while the quantity is above zero, and the add button
        // only when it is zero.
        assertEquals(quantity > 0 ? View.VISIBLE : View.GONE, product.findViewById(R.id.rltv_cart_count).getVisibility());
        assertEquals(quantity > 0 ? View.GONE : View.VISIBLE, product.findViewById(R.id.tv_addcart).getVisibility());
        if (quantity > 0) {
            assertShown(product, R.id.tv_qty, "" + quantity);
        }
    }

    @Test
    public void productShowsItsDataAndSetsItsCartQuantity() throws Exception {
        ProductDetailsActivity product = product("9000000501", "1", "Argan Hair Oil");
        assertShown(product, R.id.tv_med_mrp, "₹ 599");
        assertShown(product, R.id.tv_med_price, "S. Price ₹ 499");
        assertShown(product, R.id.tv_medicine_discount, "16.69% OFF");
        assertShown(product, R.id.tv_stock, "In Stock");
        assertShown(product, R.id.tv_med_desc, "Cold-pressed argan oil for shine and frizz control. 100 ml.");
        assertQuantity(product, 0);

        // The first add goes through the add button; after that the plus and minus icons change
        // the count.
        tap(product, R.id.tv_addcart);
        assertQuantity(product, 1);
        tap(product, R.id.img_add_cart);
        tap(product, R.id.img_add_cart);
        assertQuantity(product, 3);
        tap(product, R.id.img_remove_cart);
        assertQuantity(product, 2);
        tap(product, R.id.img_remove_cart);
        tap(product, R.id.img_remove_cart);
        assertQuantity(product, 0);

        tap(product, R.id.img_cart);
        opened(product, CartActivity.class);
    }

    @Test
    public void anOutOfStockProductCannotBeAdded() throws Exception {
        ProductDetailsActivity product = product("9000000502", "3", "Matte Styling Wax");
        assertShown(product, R.id.tv_stock, "Out of Stock");
        assertShown(product, R.id.tv_medicine_discount, "14.29% OFF");
        tap(product, R.id.tv_addcart);
        // The out-of-stock product refuses the add with a toast and its quantity stays at 0.
        waitForToast("Only 0 left in stock");
        assertQuantity(product, 0);
    }
}
