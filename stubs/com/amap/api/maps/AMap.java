/*
 * Stand-in for the AMap map controller: keeps the camera position it is given and the click
 * listener; nothing is drawn.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMap {
    private LatLng cameraPosition;
    private OnMapClickListener onMapClickListener;

    public void moveCamera(LatLng latLng) {
        cameraPosition = latLng;
    }

    public LatLng getCameraPosition() {
        return cameraPosition;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public OnMapClickListener getOnMapClickListener() {
        return onMapClickListener;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }
}
