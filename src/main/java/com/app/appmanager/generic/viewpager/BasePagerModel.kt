package com.app.appmanager.generic.viewpager

import com.app.appmanager.generic.recyclerview.BaseModel

/**
 * One page of a generic pager: resId is the page layout, dataList its rows and tab_text its tab.
 */
data class BasePagerModel(
    var resId: Int,
    var dataList: MutableList<BaseModel>?,
    var tab_text: String?,
    var baseId: String
) {
    val tabText get() = tab_text
    val baseID get() = baseId
}
