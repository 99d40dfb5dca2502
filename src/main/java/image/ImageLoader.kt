/*
 * Each function starts a Glide request from the given context and loads the result into the
 * receiving view, replacing any earlier request on that view.
 */
@file:JvmName("ImageLoader")

package image

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/*
 * Image loading over Glide, as ImageView extensions (from Java: ImageLoader.loadImage(view, ...)).
 * The context given starts the load, so the request follows that screen's lifecycle.
 */

/** Loads [url] into this view; a non-zero [placeholder] shows while loading and when the url is null or fails. */
@JvmOverloads
fun ImageView.loadImage(context: Context, url: String?, @DrawableRes placeholder: Int = 0) {
    var request = Glide.with(context).load(url)
    if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
    request.into(this)
}

/** Loads a drawable or mipmap resource into this view. */
fun ImageView.loadImage(context: Context, @DrawableRes resId: Int) {
    Glide.with(context).load(resId).into(this)
}

/** Loads [url] cropped to fill this view, its corners rounded by [radius] px (0 or less: square corners). */
fun ImageView.loadRoundImage(context: Context, url: String?, radius: Int) {
    val request = Glide.with(context).load(url)
    // CenterCrop runs first, so the corners are cut from the cropped image that already fills the
    // view.
    if (radius > 0) request.transform(CenterCrop(), RoundedCorners(radius)).into(this)
    else request.transform(CenterCrop()).into(this)
}
