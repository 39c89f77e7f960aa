/*
 * Hosts the main screen: a toolbar, and a navigation drawer whose items swap fragments in one
 * container. The drawer header shows the user's name. That header view is kept in a static field
 * so the static updateName can refresh it without a reference to the activity. onDestroy clears
 * the field only when it still points at this activity's header, so a newer HomeActivity keeps its
 * own.
 */
package com.ss.London_Breeze.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.ss.London_Breeze.Activity.ui.Logout;
import com.ss.London_Breeze.Activity.ui.gallery.OrderFragment;
import com.ss.London_Breeze.Activity.ui.home.HomeFragment;
import com.ss.London_Breeze.Activity.ui.profile.ProfileFragment;
import com.ss.London_Breeze.R;
import com.ss.London_Breeze.pref.Config;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Static so the static updateName can reach it; onDestroy releases it.
     */
    private static TextView tv_user_name;
    private DrawerLayout drawer_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer_layout = findViewById(R.id.drawer_layout);
        NavigationView nav_view = findViewById(R.id.nav_view);
        // Both description strings are app_name; after syncState the toggle keeps the toolbar icon
        // in step with the drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer_layout, toolbar, R.string.app_name, R.string.app_name);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();
        nav_view.setNavigationItemSelectedListener(this);
        tv_user_name = nav_view.getHeaderView(0).findViewById(R.id.tv_user_name);
        updateName();
        // Only on a fresh start: after a recreation the fragment manager restores the last
        // fragment, and replacing it here would reset the chosen screen.
        if (savedInstanceState == null) {
            nav_view.setCheckedItem(R.id.nav_home);
            showFragment(new HomeFragment());
        }
    }

    public static void updateName() {
        // Does nothing before onCreate has run or after the header has been released.
        if (tv_user_name != null) {
            tv_user_name.setText(Config.getUserName());
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each pick builds a new fragment, so going back to a screen reloads it; an unlisted id
        // only closes the drawer.
        switch (item.getItemId()) {
            case R.id.nav_home:
                showFragment(new HomeFragment());
                break;
            case R.id.nav_order:
                showFragment(new OrderFragment());
                break;
            case R.id.nav_profile:
                showFragment(new ProfileFragment());
                break;
            case R.id.nav_logout:
                showFragment(new Logout());
                break;
        }
        drawer_layout.closeDrawer(GravityCompat.START);
        // Returning true marks the item as selected in the drawer.
        return true;
    }

    @Override
    protected void onDestroy() {
        // a newer HomeActivity may already show the name: let go of this one's header only
        NavigationView nav_view = findViewById(R.id.nav_view);
        if (tv_user_name == nav_view.getHeaderView(0).findViewById(R.id.tv_user_name)) {
            tv_user_name = null;
        }
        super.onDestroy();
    }

    private void showFragment(Fragment fragment) {
        // commit() runs later on the main thread, so the new fragment is not yet in place when
        // this returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).commit();
    }
}
