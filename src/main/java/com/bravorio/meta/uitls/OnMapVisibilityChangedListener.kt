/*
 * Callback that MapUtil's isMapShown setter calls with each new value.
 */
package com.bravorio.meta.uitls

interface OnMapVisibilityChangedListener {
    fun onMapVisibilityChangedListener(isShown: Boolean)
}
