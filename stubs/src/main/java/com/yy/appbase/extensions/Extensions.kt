// Stand-in: the host's Kotlin extensions.
package com.yy.appbase.extensions

import android.os.Handler
import android.os.Looper

fun Any.getTAG(): String = javaClass.simpleName

/** Posts the block to the main thread. */
fun onUi(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}
