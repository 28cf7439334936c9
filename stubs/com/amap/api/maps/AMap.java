/*
 * Stand-in for the AMap map controller: keeps the camera position it is given and the click
 * listener; nothing is drawn.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMap {
    LatLng cameraPosition;
    OnMapClickListener onMapClickListener;

    public void moveCamera(LatLng latLng) {
        cameraPosition = latLng;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }
}
