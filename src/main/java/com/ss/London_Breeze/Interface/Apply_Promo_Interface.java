/*
 * Callback that hands a cart string and a promo type to its implementer.
 */
package com.ss.London_Breeze.Interface;

public interface Apply_Promo_Interface {
    public void ApplyPromo(String cartString,String type);
}
