// Stand-in for Google Places' PlacesClient: an empty handle, since Order_Details_Activity only creates one.
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
