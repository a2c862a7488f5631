package com.app.appmanager.generic.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.app.appmanager.generic.ViewBuilder

/**
 * Shows dataList through a new GenericAdapter2 whose rows holderBinder fills. spacing is in dp
 * around each row; a given builder keeps the adapter as its page 0 adapter. list/bind and
 * models/onBindFunc are the same two arguments under the names other callers use.
 */
fun RecyclerView.setUp(
    dataList: List<BaseModel>? = null,
    holderBinder: (GenericAdapter2.ItemViewHolder, BaseModel) -> Unit = { _, _ -> },
    spacing: Int = 0,
    layoutManager: RecyclerView.LayoutManager = this.layoutManager ?: LinearLayoutManager(context),
    builder: ViewBuilder? = null,
    list: List<BaseModel>? = dataList, bind: (GenericAdapter2.ItemViewHolder, BaseModel) -> Unit = holderBinder,
    models: List<BaseModel>? = list, onBindFunc: (GenericAdapter2.ItemViewHolder, BaseModel) -> Unit = bind
): GenericAdapter2<BaseModel> {
    val items = models ?: mutableListOf()
    val adapter = GenericAdapter2(items, onBindFunc)
    this.layoutManager = layoutManager
    if (spacing > 0 && itemDecorationCount == 0) {
        val space = (spacing * resources.displayMetrics.density).toInt()
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(space, space, space, space)
            }
        })
    }
    adapter.submitList(items.toMutableList())
    this.adapter = adapter
    builder?.adapterMap?.put(0, adapter)
    return adapter
}

/**
 * The button shows once the list is scrolled away from its top and scrolls it back there.
 */
fun RecyclerView.upArrowButton(button: LottieAnimationView?) {
    button?.visibility = View.GONE
    button?.setOnClickListener { smoothScrollToPosition(0) }
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            button?.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
        }
    })
}
