/*
 * An empty ViewModel that adds no state or methods to the androidx base class.
 */
package com.ss.London_Breeze.Activity.ui.home;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
