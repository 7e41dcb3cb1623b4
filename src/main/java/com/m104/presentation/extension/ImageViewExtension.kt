/*
 * Extension functions that load images into an ImageView through Glide. Each one builds a request
 * bound to the view and ends with into(this), so Glide ties the load to that view. The plain URL
 * and drawable loads pass straight through. loadCircleImage decodes a bitmap and crops it round.
 * loadLogo puts a name-based fallback drawable and background colour around the plain URL load.
 * loadImageV2 switches to a PictureDrawable decoder when the URL path ends in .svg, and adapts the
 * caller's Drawable listener to that decoder.
 */
package com.m104.presentation.extension

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.m104.presentation.util.color.ColorGenerator

fun ImageView.loadImage(url: String, errorDrawable: Drawable? = null, listener: RequestListener<Drawable>? = null) {
  Glide.with(this)
      .load(url)
      .error(errorDrawable)
      .listener(listener)
      .into(this)
}

/**
 * Glide's override takes width first, so the parameters are passed in swapped order; height 40 and
 * width 80 request an 80 by 40 image.
 */
fun ImageView.loadImage(@DrawableRes drawable: Int, height: Int, width: Int) {
  Glide.with(this)
      .load(drawable)
      .override(width, height)
      .into(this)
}

/**
 * FitCenter runs before CircleCrop, so the image is scaled to fit and then cut to a circle.
 */
fun ImageView.loadCircleImage(url: String, placeHolder: Drawable? = null, errorDrawable: Drawable? = null) {
  Glide.with(this)
      .asBitmap()
      .load(url)
      .transform(FitCenter(), CircleCrop())
      .placeholder(placeHolder)
      .error(errorDrawable)
      .into(this)
}

fun ImageView.loadLogo(url: String, name: String) {
  // The default drawable is built up front because it serves as Glide's error image and also as
  // the direct image when url is empty.
  val drawable = context.createDefaultLogoDrawable(name)
  if (url.isNotEmpty()) {
    loadImage(url, drawable, object : RequestListener<Drawable> {
      // Returning false lets Glide still show the error drawable, and the background behind it
      // takes the name's generated colour; an exception from that is reported to Crashlytics and
      // not thrown.
      override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        runCatching { setBackgroundColor(ColorGenerator.getColor(name)) }
            .onFailure { FirebaseCrashlytics.getInstance().recordException(IllegalStateException("loadLogo onLoadFailed error")) }
        return false
      }

      // A successful load switches the background to white, and returning false lets Glide set the
      // image as usual.
      override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        runCatching { setBackgroundColor(Color.WHITE) }
            .onFailure { FirebaseCrashlytics.getInstance().recordException(IllegalStateException("loadLogo onResourceReady error")) }
        return false
      }
    })
  } else {
    setBackgroundColor(ColorGenerator.getColor(name))
    setImageDrawable(drawable)
  }
}

fun ImageView.loadImageV2(url: String, errorDrawable: Drawable? = null, listener: RequestListener<Drawable>? = null) {
  // Only the last path segment is checked, so a query string does not hide the extension: a URL
  // ending in logo.SVG?v=2 counts as SVG, and a null segment becomes empty and does not.
  val isSvg = Uri.parse(url).lastPathSegment.orEmpty().endsWith(".svg", ignoreCase = true)
  if (isSvg) {
    Glide.with(this)
        .`as`(PictureDrawable::class.java)
        .load(url)
        .error(errorDrawable)
        .listener(object : RequestListener<PictureDrawable> {
          override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<PictureDrawable>, isFirstResource: Boolean): Boolean {
            return target?.run {
              // The caller's listener is typed for Drawable, so the target is cast; with no
              // listener the result is false and Glide shows the error drawable.
              listener?.onLoadFailed(e, model, target as Target<Drawable>, isFirstResource) == true
            } ?: false
          }

          override fun onResourceReady(resource: PictureDrawable, model: Any, target: Target<PictureDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // PictureDrawable is drawn with software rendering
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // The caller's listener receives null as its target, and its result decides whether
            // Glide skips setting the image.
            return listener?.onResourceReady(resource, model, null, dataSource, isFirstResource) == true
          }
        })
        .into(this)
  } else {
    Glide.with(this)
        .load(url)
        .error(errorDrawable)
        .listener(listener)
        .into(this)
  }
}
