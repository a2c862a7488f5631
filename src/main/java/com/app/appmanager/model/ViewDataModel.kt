package com.app.appmanager.model

import com.app.appmanager.generic.annotations.SearchAttribute

/**
 * Model use to data bind to view.
 */
class ViewDataModel(
    var id: Int? = -1,
    var tv_title_id: Int? = -1,
    var tv_title: String? = "",
    var tv_value_id: Int? = -1,
    var tv_value: String?  = "",
    var tv_title2_id: Int? = -1,
    var tv_title2: String?  = "",
    var tv_value2_id: Int? = -1,
    var tv_value2: String?  = "",
    var tv_subtitle_id: Int? = -1,
    var tv_subtitle: String?  ="",
    var tv_subtitle_value_id: Int? = -1,
    var tv_subtitle_value: String?  = "",
    var tab_title_id: Int?  = -1,
    var tab_title: String?  = "",
    var url_icon: String?  = "",
    var description: String?  = "",
    var drawable_icon:Int = -1,
    var layout_id: Int  = -1,
    @SearchAttribute var search: String  = "",
){}
