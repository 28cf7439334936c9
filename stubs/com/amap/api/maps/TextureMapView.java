/*
 * Stand-in for the AMap 3D map view (a renderer with native libraries that do not load here).
 * A plain view that holds its AMap; a tap is a tap on the map at its camera position. Drawing
 * the map is not rebuilt.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private final AMap map = new AMap();

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (map.onMapClickListener != null) {
                map.onMapClickListener.onMapClick(map.cameraPosition);
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
