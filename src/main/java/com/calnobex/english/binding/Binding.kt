/*
 * Lets layouts set an ImageView's picture from a resource id through the imageSrc attribute.
 */
package com.calnobex.english.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("imageSrc")
fun setImageSrc(view: ImageView, res: Int) = view.setImageResource(res)
