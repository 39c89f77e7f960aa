/*
 * Checks the home screen and a category screen against the shop data. It covers the row counts and
 * texts of each list, the extras each tap puts in the started intent, the drawer's fragment
 * switching, and the outcome when the server can't be reached. Each test signs up its own number
 * before launching, so a user exists when the screens load their data.
 */
package com.ss.London_Breeze;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.ss.London_Breeze.Activity.CartActivity;
import com.ss.London_Breeze.Activity.HaircutActivity;
import com.ss.London_Breeze.Activity.HomeActivity;
import com.ss.London_Breeze.Activity.PackageDetailsActivity;
import com.ss.London_Breeze.Activity.ProductDetailsActivity;
import com.ss.London_Breeze.Activity.ui.gallery.OrderFragment;
import com.ss.London_Breeze.Activity.ui.home.HomeFragment;
import com.ss.London_Breeze.Activity.ui.profile.ProfileFragment;

import org.junit.Test;

/** The home screen and its drawer, and a category's packages. */
public class HomeTest extends ScreenTestBase {

    /**
     * Signs up, then launches home with an explicit intent for it.
     */
    private static HomeActivity home(String mobile) throws Exception {
        signUp(mobile);
        return launch(HomeActivity.class, intent(HomeActivity.class));
    }

    @Test
    public void homeShowsTheShopAndOpensWhatIsTapped() throws Exception {
        HomeActivity home = home("9000000301");
        ViewPager2 slider = home.findViewById(R.id.recycler_view);
        // The slider gets its adapter only when the home data arrives, so the other lists are read
        // after this wait.
        waitFor(() -> slider.getAdapter() != null);
        assertEquals(3, slider.getAdapter().getItemCount());
        assertEquals(4, rows(home, R.id.recy_hair_products));
        View product = row(home, R.id.recy_hair_products, 1);
        assertShown(product, R.id.specialist_name, "Keratin Shampoo");
        assertShown(product, R.id.product_price, "Rs: 450");
        assertEquals(7, rows(home, R.id.recy_services));
        assertShown(row(home, R.id.recy_services, 2), R.id.tv_services_name, "Blow Dry");
        assertEquals(7, rows(home, R.id.all_home_services));
        assertShown(row(home, R.id.all_home_services, 1), R.id.serviceName, "Styling");
        // no bookings yet: the "your packages" section stays hidden
        assertEquals(0, rows(home, R.id.booked_packRecyclr));
        assertEquals(View.GONE, home.findViewById(R.id.booked_packRecyclr).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_your_packag).getVisibility());

        // Product, service and category taps each open their screen with the id as a string extra:
        // "pid" for the first two, "cid" plus the title for a category.
        product.performClick();
        assertEquals("2", opened(home, ProductDetailsActivity.class).getStringExtra("pid"));
        row(home, R.id.recy_services, 2).performClick();
        assertEquals("3", opened(home, PackageDetailsActivity.class).getStringExtra("pid"));
        row(home, R.id.all_home_services, 1).performClick();
        Intent category = opened(home, HaircutActivity.class);
        assertEquals("2", category.getStringExtra("cid"));
        assertEquals("Styling", category.getStringExtra("activity_name"));
    }

    @Test
    public void theSevenShortcutRowsOpenTheirCategory() throws Exception {
        HomeActivity home = home("9000000302");
        // Shortcut views and expected titles are paired by index, so both arrays must keep the
        // same order and length.
        int[] shortcuts = {R.id.lnyr_haircut_cat, R.id.lnyr_styling, R.id.lnyr_dryer, R.id.lnyr_shampoo,
                R.id.lnyr_hair_spa, R.id.lnyr_color, R.id.lnyr_shaving};
        String[] names = {"Haircut", "Styling", "Dryer", "Shampoo", "Hair Spa", "Hair Color", "Shaving"};
        for (int i = 0; i < shortcuts.length; i++) {
            home.findViewById(shortcuts[i]).performClick();
            Intent category = opened(home, HaircutActivity.class);
            assertEquals(names[i], category.getStringExtra("activity_name"));
        }
    }

    @Test
    public void theDrawerOpensEachScreen() throws Exception {
        HomeActivity home = home("9000000303");
        // The drawer header shows the name of the user who just signed up.
        assertShown(home, R.id.tv_user_name, "Asha Rao");
        NavigationView nav = home.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_order, R.id.nav_profile, R.id.nav_home};
        Class<?>[] screens = {OrderFragment.class, ProfileFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction fires the drawer's listener as a tap would; settle() then
            // lets the asynchronous fragment commit run before the container is read.
            nav.getMenu().performIdentifierAction(items[i], 0);
            settle();
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            assertEquals(screens[i], shown.getClass());
        }
    }

    @Test
    public void aHomeThatCantBeLoadedIsToldAndFreesTheScreen() throws Exception {
        signUp("9000000304");
        // The server is cut off before launch, so the screen's first request fails.
        shopUnreachable();
        launch(HomeActivity.class, intent(HomeActivity.class));
        assertUnreachableTold();
    }

    @Test
    public void aCategoryThatCantBeLoadedIsToldAndFreesTheScreen() throws Exception {
        signUp("9000000402");
        shopUnreachable();
        // Extras given as key-value pairs: the title shown and the category id.
        launch(HaircutActivity.class, intent(HaircutActivity.class, "activity_name", "Hair Spa", "cid", "5"));
        assertUnreachableTold();
    }

    @Test
    public void aCategoryListsItsPackagesAndOpensThem() throws Exception {
        signUp("9000000401");
        HaircutActivity category = launch(HaircutActivity.class,
                intent(HaircutActivity.class, "activity_name", "Hair Spa", "cid", "5"));
        assertShown(category, R.id.tv_service_type, "Hair Spa");
        View pack = row(category, R.id.recy_hair_cut_cat, 0);
        assertShown(pack, R.id.tv_services_name, "Hair Spa Deluxe");
        // Category 5 lists one package; tapping it opens PackageDetailsActivity with that
        // package's id.
        assertEquals(1, rows(category, R.id.recy_hair_cut_cat));
        pack.performClick();
        assertEquals("5", opened(category, PackageDetailsActivity.class).getStringExtra("pid"));
        // The cart icon must start CartActivity.
        tap(category, R.id.img_cart);
        opened(category, CartActivity.class);
    }
}
