/*
 * Bundles a title and a description with a drawable image.
 */
package com.peldevex.phlebo.models

import android.graphics.drawable.Drawable

data class PhotoItem(
    var title: String,
    var description: String,
    var drawable: Drawable
)
