// Stand-in for esafirm imagepicker 2.x: how the picker returns after a pick.
package com.esafirm.imagepicker.features;

public enum ReturnMode {
    NONE, ALL, CAMERA_ONLY, GALLERY_ONLY
}
