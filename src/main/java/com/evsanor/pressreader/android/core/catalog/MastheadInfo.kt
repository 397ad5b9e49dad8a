package com.evsanor.pressreader.android.core.catalog

import android.graphics.Bitmap
import app.config.AppServices
import com.bumptech.glide.Glide

/** A title's masthead images on the image server: the colour one and the white one. */
class MastheadInfo(@JvmField val colorImageId: String?, @JvmField val whiteImageId: String?) {
    companion object {
        /** The image id from the current service (baseUrl + id + "?encoding=png"), scaled to height pixels, loaded on the io scheduler. */
        fun loadImage(id: String?, height: Int): zm.u_2<Bitmap> = zm.u_2.r<Bitmap> {
            val url = AppServices.current().value!!.baseUrl + id + "?encoding=png"
            val target = Glide.with(android.app.ActivityThread.currentApplication()).asBitmap().load(url).submit()
            try {
                val image = target.get()
                val scaled = Bitmap.createScaledBitmap(image, maxOf(1, image.width * height / maxOf(1, image.height)), height, true)
                if (scaled === image) image.copy(image.config ?: Bitmap.Config.ARGB_8888, false) else scaled
            } finally {
                Glide.with(android.app.ActivityThread.currentApplication()).clear(target)
            }
        }.F(vn.a_2.c)
    }
}
