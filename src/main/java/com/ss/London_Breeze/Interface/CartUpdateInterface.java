/*
 * Callback that passes one cart key and value pair to its implementer.
 */
package com.ss.London_Breeze.Interface;

public interface CartUpdateInterface {
    public void UpdateCart_Item(String key,String value);
}
