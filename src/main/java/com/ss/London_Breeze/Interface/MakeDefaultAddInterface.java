/*
 * Callback carrying an address id and its list position to its implementer.
 */
package com.ss.London_Breeze.Interface;

public interface MakeDefaultAddInterface {
    public void MakeDefault(String addId, int position);
}
