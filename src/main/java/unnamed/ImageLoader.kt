package unnamed

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object ImageLoader {
    fun with(context: Context): RequestManager = Glide.with(context)
}

@Suppress("DEPRECATION")
typealias BitmapTarget<T> = com.bumptech.glide.request.target.SimpleTarget<T>

typealias Transition<R> = com.bumptech.glide.request.transition.Transition<R>
