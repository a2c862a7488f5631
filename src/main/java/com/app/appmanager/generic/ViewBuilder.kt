/*
 * Assembles lists of BaseModel rows keyed by page index, and can wrap those pages into
 * BasePagerModel tabs, through chained calls that each return the same builder. The SubPage
 * variants and SubPageBaseModel fill the pages map, tagging each row with a layout id, a search
 * string and an id read by reflection from SearchAttribute and UniqAttribute fields. ChangePage
 * refills one page and pushes it to that page's adapter in adapterMap. Page copies the current
 * page lists into viewPages and switches the builder into pager mode, so it must run after the
 * pages it wraps are filled. load then hands either all pager models or a copy of page 0 to the
 * matching callback.
 */
package com.app.appmanager.generic

import com.app.appmanager.R
import com.app.appmanager.generic.annotations.SearchAttribute
import com.app.appmanager.generic.annotations.UniqAttribute
import com.app.appmanager.generic.recyclerview.BaseModel
import com.app.appmanager.generic.recyclerview.GenericAdapter2
import com.app.appmanager.generic.viewpager.BasePagerModel

class ViewBuilder {

    /**
     * Rows per page index; every fill call replaces a page's list with a new list rather than
     * editing the stored one.
     */
    private var pages =  mutableMapOf<Int, MutableList<BaseModel>>()
    /**
     * Layout used for the placeholder row; EmptyPage must run before SubPage for the new layout to
     * apply.
     */
    private var emptyPageResource = R.layout.empty_page
    /**
     * mutableMapOf keeps insertion order, so viewPages() lists tabs in the order their keys were
     * first set, not by key: Page(2,…) then Page(0,…) yields pagers 2, 0.
     */
    private var viewPages = mutableMapOf<Int, BasePagerModel>()

    /**
     * Filled outside this class; ChangePage only notifies the adapter stored under the same page
     * key and skips pages without one.
     */
    var adapterMap = mutableMapOf<Int, GenericAdapter2<BaseModel>>()

    val viewPagerCount
        get() = viewPages.size

    val pagesCount
        get() = pages.size

    /**
     * Picks the pager with the fewest rows, counting a null dataList as 0 while comparing, but
     * returns that pager's real size. The result is null when there are no pagers or the smallest
     * has a null list; sizes 3 and 5 give 3.
     */
    val pagesMinCount
        get() = viewPages.entries.minByOrNull { it.value.dataList?.size ?: 0 }?.value?.dataList?.size

    fun getViewPager(position: Int) = viewPages[position]

    /**
     * Keys are Int, so a null position finds nothing and returns null.
     */
    fun getPage(position: Int? = 0) = pages[position]

    fun EmptyPage(emptyPage: Int): ViewBuilder {
        emptyPageResource = emptyPage
        return this
    }


    /**
     * Null or empty data turns the page into a single placeholder row. Otherwise rows are built
     * fresh when the page is absent or empty. When the page already has rows, each item reuses a
     * copy of the row whose UniqAttribute key matches, keeping its layout, search text and id
     * while swapping in the new item.
     */
    fun <T> SubPage(page: Int,data: MutableList<T>?,vararg resource_id: Int?): ViewBuilder {
        var baseList = mutableListOf<BaseModel>()
        if(data.isNullOrEmpty()){
            baseList.add(BaseModel(resId = emptyPageResource, data = null, baseId = "0"))
            pages[page] = baseList
        }else{
            // Only the first element is tested; if it is a BaseModel every element is cast and
            // unwrapped to its data, and a cast failure on a mixed list falls back to the raw
            // list.
            var dataList = try {
                if(data.firstOrNull() is BaseModel){
                    data.map{
                        it as BaseModel
                        it.data
                    }.toMutableList()
                }else data
            }catch (e: Exception){
                e.printStackTrace()
                data
            }
            if(pages[page].isNullOrEmpty()){
                // Layout ids are taken by position, with resource_id[0] for items beyond the given
                // ids: ids A, B over three items give A, B, A.
                dataList?.forEachIndexed { index, t ->
                    var id = if(index in 0..resource_id.lastIndex) resource_id[index] else resource_id[0]
                    var baseSearch = getAnnotationValue(t, SearchAttribute::class.java) ?: ""
                    // Without a UniqAttribute value the row id is the list position, e.g. "2" for
                    // the third item, so such ids hold only while the order stays the same.
                    var baseId = getAnnotationValue(t, UniqAttribute::class.java) ?: index.toString()

                    var model = BaseModel(
                        resId = id,
                        data = t,
                        searchAttribute =  baseSearch,
                        baseId = baseId
                    )

                    baseList.add(model)

                }
                pages[page] = baseList
            }else{
                // The page is rebuilt only from dataList in its order, so rows whose key no longer
                // appears are dropped.
                dataList?.forEachIndexed { index, t ->
                    var model = pages[page]?.find {
                        // Items are matched by their joined UniqAttribute values. An item with no
                        // such value (or the placeholder row) matches none and gets a new model.
                        getAnnotationValue(it.data, UniqAttribute::class.java).let { key -> key != null && key == getAnnotationValue(t,
                            UniqAttribute::class.java) }
                    }?.copy()

                    if(model == null){
                        var id = if(index in 0..resource_id.lastIndex) resource_id[index] else resource_id[0]
                        var baseSearch = getAnnotationValue(t, SearchAttribute::class.java) ?: ""
                        var baseId = getAnnotationValue(t, UniqAttribute::class.java) ?: index.toString()
                        model = BaseModel(
                            resId = id,
                            data = t,
                            searchAttribute =  baseSearch,
                            baseId = baseId
                        )
                    }
                    // A matched copy still holds the old item, so its data is replaced here; for a
                    // new model this repeats the constructor value.
                    model.data = t
                    baseList.add(model)
                }
                pages[page] = baseList
            }

        }

        return this
    }

    /**
     * Same as the paged SubPage but always on page 0 and without a placeholder: null or empty data
     * leaves page 0 as an empty list.
     */
    fun <T> SubPage(data: MutableList<T>?,vararg resource_id: Int?): ViewBuilder {
        var dataList = try {
            if(data?.firstOrNull() is BaseModel){
                data?.map{
                    it as BaseModel
                    it.data
                }?.toMutableList()
            }else data
        }catch (e: Exception){
            e.printStackTrace()
            data
        }
        var baseList = mutableListOf<BaseModel>()
        if(pages[0].isNullOrEmpty()){
            dataList?.forEachIndexed { index, t ->
                var id = if(index in 0..resource_id.lastIndex) resource_id[index] else resource_id[0]
                var baseSearch = getAnnotationValue(t, SearchAttribute::class.java) ?: ""
                var baseId = getAnnotationValue(t, UniqAttribute::class.java) ?: index.toString()

                var model = BaseModel(
                    resId = id,
                    data = t,
                    searchAttribute =  baseSearch,
                    baseId = baseId
                )

                baseList.add(model)

            }
            pages[0] = baseList
        }else{
            dataList?.forEachIndexed { index, t ->
                var model = pages[0]?.find {
                    getAnnotationValue(it.data, UniqAttribute::class.java).let { key -> key != null && key == getAnnotationValue(t, UniqAttribute::class.java) }
                }?.copy()

                if(model == null){
                    var id = if(index in 0..resource_id.lastIndex) resource_id[index] else resource_id[0]
                    var baseSearch = getAnnotationValue(t, SearchAttribute::class.java) ?: ""
                    var baseId = getAnnotationValue(t, UniqAttribute::class.java) ?: index.toString()

                    model = BaseModel(
                        resId = id,
                        data = t,
                        searchAttribute =  baseSearch,
                        baseId = baseId
                    )
                }
                model.data = t
                baseList.add(model)
            }
            pages[0] = baseList

        }
        return this
    }

    /**
     * Stores the given BaseModel objects themselves in page 0, overwriting their baseId and
     * searchAttribute in place; no matching against earlier rows is done.
     */
    fun <T : BaseModel> SubPageBaseModel(data: MutableList<T>? = mutableListOf(), resource_id: Int? = -1): ViewBuilder {
        var baseList = mutableListOf<BaseModel>()
        // getAnnotationValue reads declaredFields of the row's runtime class, which in Java
        // reflection excludes inherited fields, so only annotations declared on that subclass
        // count.
        data?.forEachIndexed { index, t ->
            var baseId = getAnnotationValue(t, UniqAttribute::class.java) ?: index.toString()
            t.baseId = baseId
            var searchBase = getAnnotationValue(t, SearchAttribute::class.java) ?: ""
            t.searchAttribute = searchBase
            // Only rows still carrying -1 receive resource_id; with the default of -1 they keep
            // -1.
            if(t.resId == -1) t.resId = resource_id
            baseList.add(t)
        }
        pages[0] = baseList
        return this
    }


    /**
     * Same as the page-0 overload, but stores the rows under the given page key.
     */
    fun <T : BaseModel> SubPageBaseModel(position: Int, data: MutableList<T>? = mutableListOf(), resource_id: Int? = -1): ViewBuilder {
        var baseList = mutableListOf<BaseModel>()
        data?.forEachIndexed { index, t ->
            var baseId = getAnnotationValue(t, UniqAttribute::class.java) ?: index.toString()
            t.baseId = baseId
            var searchBase = getAnnotationValue(t, SearchAttribute::class.java) ?: ""
            t.searchAttribute = searchBase
            if(t.resId == -1) t.resId = resource_id
            baseList.add(t)
        }
        pages[position] = baseList
        return this
    }

    /**
     * Builds rows as a fresh SubPage would, without storing them in any page.
     */
    fun <T> convertBaseModel(dataList: MutableList<T>,vararg resource_id: Int): MutableList<BaseModel> {
        var baseList = mutableListOf<BaseModel>()
        dataList.forEachIndexed { index, t ->
            var id = if(index in 0..resource_id.lastIndex) resource_id[index] else resource_id[0]
            var baseSearch = getAnnotationValue(t, SearchAttribute::class.java) ?: ""
            var baseId = getAnnotationValue(t, UniqAttribute::class.java) ?: index.toString()

            var model = BaseModel(
                resId = id,
                data = t,
                searchAttribute =  baseSearch,
                baseId = baseId
            )

            baseList.add(model)

        }
        return baseList
    }

    fun <T> ChangePage(page: Int, data: MutableList<T>?,vararg resource_id: Int): ViewBuilder {
        // Only the first id reaches SubPage, so every newly built row uses it while matched rows
        // keep their earlier layout; the adapter then receives the stored page list itself.
        SubPage(page,data,resource_id[0])
        adapterMap[page]?.submitList(getPage(page))
        return this
    }

    fun Page(resource_id: Int,vararg tabtexts: String): ViewBuilder {
        // Each page key is used as an index into tabtexts, so keys must lie within its range:
        // pages 0 and 1 with tabs "A", "B" map 0 to "A" and 1 to "B".
        pages.entries.forEach {
            val baseID = it.key.toString()
            val data = pages[it.key] ?: mutableListOf()
            var model = convertPagerModel(baseID,data,resource_id,tabtexts[it.key])
            viewPages[it.key] = model.copy()
        }
        // Nothing here turns pager mode off again, so after any Page call load reports only
        // pagers.
        viewPagerActive = true
        return this
    }


    fun Page(page: Int,resource_id: Int,tabtext: String): ViewBuilder{

        val baseID = page.toString()
        val data = pages[page] ?: mutableListOf()
        var model = convertPagerModel(baseID,data,resource_id,tabtext)
        viewPages[page] = model.copy()
        viewPagerActive = true
        return this
    }


    /**
     * dataList gets a new list holding the same rows, so a later refill of the pages map does not
     * change an existing pager.
     */
    private fun convertPagerModel(baseID: String, data: MutableList<BaseModel>, resource_id: Int,tab_text: String?): BasePagerModel =
        BasePagerModel( resId = resource_id,
            dataList = data.toMutableList(), tab_text = tab_text,baseId = baseID
        )

    fun viewPages(): MutableList<BasePagerModel> =  viewPages.values.toMutableList()

    /**
     * Returns a new list of page 0 rows so callers can change it without touching the stored page;
     * other pages are reachable only through getPage.
     */
    fun pages(): MutableList<BaseModel> =  pages[0]?.toMutableList() ?: mutableListOf()

    private var viewPagerActive = false

    // Joins the values of all declared fields carrying the given annotation; null when nothing was found.
    private fun <T : Any> getAnnotationValue(t: T?, clazz: Class<out Annotation>): String? {
        if(t == null) return null

        var value: String = ""
        var declaredFields = t::class.java.declaredFields.filter { it.isAnnotationPresent(clazz) }
        declaredFields.forEach {
            // isAccessible lets private fields be read. Values are joined with no separator in
            // declaredFields order, so id=12 with code="5" gives "125", the same as id=1 with
            // code="25"; a null field adds the text "null".
            it.isAccessible = true
            value += "${it.get(t)}"
        }

        // Joined text that is empty, including when every annotated field is an empty string,
        // becomes null so callers fall back to the index or "".
        return if(value.isEmpty()) null else value
    }

    /**
     * Calls exactly one callback: the pager list once Page has run, otherwise a copy of page 0
     * passed both as receiver and as argument.
     */
    fun load(viewPagerCallback: ((MutableList<BasePagerModel>) -> Unit) = { },
             pagesCallback: (MutableList<BaseModel>.(MutableList<BaseModel>) -> Unit) = {  }){
        if (viewPagerActive){
            viewPagerCallback(viewPages())
        }else{
            pages().let { pagesCallback(it, it) }
        }
    }

    /**
     * Returns the same builder, a no-op step for call chains.
     */
    fun ViewBuilder(): ViewBuilder = this


}
