/*
 * Holds one generic list or form item as fixed display fields plus an open map of named
 * properties, and converts it to and from Gson JSON, Android parcels and search-suggestion
 * cursors. JSON enters through CreateList or CreateData, which call convertJSONtoListRecursive to
 * turn each JSON object into a property map, with nested objects becoming ViewData and arrays
 * becoming lists of ViewData. The typed getters then read those maps back. Parceling writes every
 * field in a fixed order that createFromParcel in CREATOR must read back in the same order.
 * Selection is a plain flag on each item that the companion helpers collect or clear across a
 * list.
 */
package com.app.generic

import android.app.SearchManager
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Parcel
import android.os.Parcelable
import android.provider.BaseColumns
import com.app.extension.gson.asJsonElement
import com.app.extension.gson.property
import com.app.extension.gson.toJson
import com.app.extension.string.isFloat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Parcelable so items can travel in a Bundle or Intent; the secondary constructors below all
 * delegate to this empty one and then assign only the fields they take.
 */
class ViewData() : Parcelable {
    /**
     * Unset id and itemType are -1, while the text fields start as "" rather than null.
     */
    var id: Int = -1
    var key: String? = ""
    var value: String? = ""
    var icon: String? = ""
    /**
     * Each nullable numeric field from here to color2 goes into the parcel behind a 0 or 1 flag,
     * so null survives a round trip.
     */
    var keyTextSize: Float? = null
    var valueTextSize: Float? = null
    var itemType: Int = -1
    var iconDrawable: Int? = null
    var color: Int? = null
    var color2: Int? = null
    /**
     * Read by GetSelectedItems and cleared by the ResetSelectedItems helpers.
     */
    var isSelected: Boolean = false

    /**
     * Returns the same instance so the call can be chained or used where an expression is needed.
     */
    fun setSelected_2(selected: Boolean): ViewData {
        isSelected = selected
        return this
    }

    /**
     * With toJsonExpose only this field is written, because it is the only one marked with Expose.
     */
    @Expose
    var properties: HashMap<String, Any?>? = HashMap()
    /**
     * Sub items are parceled recursively and cleared one level deep by ResetSelectedItems; the
     * JSON readers here never fill them.
     */
    var subItems: List<ViewData>? = ArrayList()
    /**
     * An arbitrary payload; copy shares the reference, while copy(clazz) rebuilds it through JSON.
     */
    var data: Any? = null
    /**
     * The cast is unchecked because T is erased, so a wrong T fails only where the caller uses the
     * result, not here.
     */
    fun <T>getDataValue():T{
        return  data as T
    }
    fun setDataValue(data:Any?){
        this.data=data
    }
    /**
     * Any exception from the toJson extension is printed and turned into an empty string, so ""
     * signals failure to callers.
     */
    fun toJsonString(): String {
        return try {
            this.toJson()
        } catch (e: Exception) {
            e.printStackTrace();
            ""
        }
    }

    /**
     * Because only properties carries Expose, the output is an object holding just that map; id,
     * key, value, data and the other fields are left out.
     */
    fun toJsonExpose(): String {
        return try {
            GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this)
        } catch (e: Exception) {
            e.printStackTrace();
            ""
        }
    }

    fun toList(): ArrayList<ViewData> {
        return arrayListOf(this);
    }

    /**
     * Does nothing when properties has been set to null, and an existing key is replaced. Returns
     * this so calls chain, e.g. ViewData().put("a", 1).put("b", "x").
     */
    fun put(key: String, value: Any?): ViewData {
        this.properties?.put(key, value);
        return this;
    }

    /**
     * Builds a JsonObject from properties alone. Strings, Ints, Booleans, Floats and Doubles are
     * copied, nested ViewData and lists recurse, and any other value type or null is dropped. For
     * example {"a":"x","n":2L,"list":[ViewData{"b":true}, ViewData{}]} becomes
     * {"a":"x","list":[{"b":true}]}: the Long is skipped and the item without properties is left
     * out of the array. Returns null only when properties is null.
     */
    fun getAsJsonObjectProp(): JsonObject? {
        if (this.properties != null) {
            val items = JsonObject()
            properties?.forEach {
                when (it.value) {
                    is String -> items.property(it.key, it.value as String);
                    is Int -> items.property(it.key, it.value as Int);
                    is Boolean -> items.property(it.key, it.value as Boolean);
                    is Float -> items.property(it.key, it.value as Float);
                    is Double -> items.property(it.key, it.value as Double);
                    is ViewData -> {
                        // A nested ViewData that yields no properties leaves out only its own key.
                        val _item = (it.value as ViewData).getAsJsonObjectProp() ?: JsonObject();
                        if (!_item.isJsonNull && _item.size() != 0) {
                            items.property(it.key, _item);
                        } else {
                            return@forEach
                        }
                    }
                    is ArrayList<*> -> {
                        // Elements are used as ViewData, so the list must hold only ViewData for
                        // the recursive call to work.
                        val _items = it.value as ArrayList<ViewData>?
                        val array = JsonArray()
                        _items?.forEach { item ->
                            val _item = item.getAsJsonObjectProp() ?: JsonObject();
                            if (!_item.isJsonNull && _item.size() != 0) {
                                array.add(_item);
                            }
                        }
                        // The key appears even if every element was skipped, giving an empty
                        // array.
                        items.property(it.key, array)
                    }
                    is MutableList<*> -> {
                        // Reached for lists that are MutableList but not ArrayList, since
                        // ArrayList values are taken by the branch above; the handling is the
                        // same.
                        val _items = it.value as MutableList<ViewData>?
                        val array = JsonArray()
                        _items?.forEach { item ->
                            val _item = item.getAsJsonObjectProp() ?: JsonObject();
                            if (!_item.isJsonNull && _item.size() != 0) {
                                array.add(_item);
                            }
                        }
                        items.property(it.key, array)
                    }
                }
            }
            return items
        }
        return null;
    }

    /**
     * Unlike getAsJsonObjectProp, it works on the given map rather than on this item and keeps
     * only flat values: nested ViewData, lists and nulls are dropped.
     */
    fun convertPropToJsonObject(prop: HashMap<String, Any?>): JsonObject {
        val items = JsonObject()
        prop.forEach {
            when (it.value) {
                is String -> items.property(it.key, it.value as String);
                is Int -> items.property(it.key, it.value as Int);
                is Boolean -> items.property(it.key, it.value as Boolean);
                is Float -> items.property(it.key, it.value as Float);
                is Double -> items.property(it.key, it.value as Double);
            }
        }
        return items
    }

    /**
     * The default "" cannot be parsed, so a missing key yields -1 through the catch in the
     * overload below.
     */
    fun getAsInt(key: String): Int {
        return getAsInt(key, "")
    }

    /**
     * Parses the string form that get returns. A stored Int 5 or "5" gives 5, while a stored Float
     * 5.0 renders as "5.0", fails toInt and gives -1. A missing key with an unparsable default
     * also gives -1.
     */
    fun getAsInt(key: String, defaultValue: String?): Int {
        return try {
            get(key, defaultValue).toInt()
        } catch (e: RuntimeException) {
            e.printStackTrace()
            -1;
        }
    }

    fun getAsBool(key: String): Boolean {
        return getAsBool(key, "")
    }

    /**
     * toBoolean is true only for "true" in any letter case, so a missing key, the default "", a
     * stored Boolean false or any other text all give false.
     */
    fun getAsBool(key: String, defaultValue: String?): Boolean {
        return try {
            get(key, defaultValue).toBoolean()
        } catch (e: RuntimeException) {
            e.printStackTrace()
            false;
        }
    }

    /**
     * JvmOverloads lets Java callers use get(key) with the "" default.
     */
    @JvmOverloads
    fun get(key: String, defaultValue: String? = ""): String {
        try {
            // Any stored value is turned into text with toString, e.g. Int 3 becomes "3"; a stored
            // null is treated the same as a missing key.
            val value: String? =
                this.properties?.get(key)
                    .let {
                        if (it != null) it.toString() else null
                    }
            // A stored empty string is returned as is; only a missing or null value falls back to
            // the default.
            if (value != null) return value
        } catch (e: Exception) {
            // A null default is turned into "", so the result is never null.
            return defaultValue ?: ""
        }
        return defaultValue ?: ""
    }

    fun <T> getAs(key: String): T? {
        return getAs<T>(key, null)
    }

    /**
     * A stored null also falls back to the default. The cast to T is unchecked, so a value of
     * another type reaches the caller unconverted.
     */
    fun <T> getAs(key: String, defaultValue: T? = null): T? {
        try {
            return (this.properties?.get(key) ?: defaultValue) as T
        } catch (e: Exception) {
            return defaultValue
        }
    }

    /**
     * Reads back the lists that convertJSONtoListRecursive builds for JSON arrays. A nested object
     * is stored as a single ViewData, not as a list, so for such a key the default comes back.
     * Only the list type is checked, not its elements.
     */
    fun getAsList(key: String, defaultValue: List<ViewData>? = ArrayList()): List<ViewData>? {
        return try {
            this.properties?.get(key).let { it as? MutableList<ViewData> } ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }

    /**
     * A pager page's app list: the list stored under the page's key ("0", "1" or "2").
     */
    fun getApps(): List<ViewData>? = properties?.values?.firstOrNull { it is List<*> } as? List<ViewData>

    /**
     * Counterpart of getAsList for nested JSON objects, which convertJSONtoListRecursive stores as
     * one ViewData. The default is a new empty item, so callers get a non-null result unless they
     * pass null.
     */
    fun getAsData(key: String, defaultValue: ViewData? = ViewData()): ViewData? {
        return try {
            this.properties?.get(key) as? ViewData ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }

    // region write
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here is the wire format. createFromParcel in CREATOR reads the same
        // fields in the same order, so adding, removing or moving a field means changing both
        // together.
        parcel.writeInt(id)
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(icon)
        // A 0 marks null and a 1 is followed by the value, so the reader knows whether to read a
        // float.
        if (keyTextSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(keyTextSize!!)
        }
        if (valueTextSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(valueTextSize!!)
        }
        parcel.writeInt(itemType)
        if (iconDrawable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconDrawable!!)
        }
        if (color == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(color!!)
        }
        if (color2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(color2!!)
        }
        // Booleans go as 1 or 0.
        parcel.writeInt(if (isSelected) 1 else 0)
        if (properties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The entry count goes first so the reader knows how many key and value pairs follow.
            // Each key is written next to its value, so the HashMap's iteration order doesn't
            // matter.
            parcel.writeInt(properties!!.size)
            properties!!.forEach { (key, value) ->
                parcel.writeString(key)
                // writeValue tags each value with its type, so values must be types a Parcel can
                // hold, such as strings, boxed numbers, lists or Parcelables like a nested
                // ViewData; Parcel throws for other types.
                parcel.writeValue(value)
            }

        }
        if (subItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subItems!!.size)
            // Each sub item is written inline without a type tag, which is why the reader rebuilds
            // them by calling createFromParcel directly.
            subItems!!.forEach { it.writeToParcel(parcel, flags) }
        }
        // data goes through writeValue, so it has the same type limits as the property values.
        parcel.writeValue(data)
    }

    // endregion
    override fun describeContents(): Int {
        // No file descriptors are written, hence 0.
        return 0;
    }

    // region constructor
    constructor(
        id: Int,
        key: String?,
        value: String?,
        icon: String?,
        keyTextSize: Float?,
        valueTextSize: Float?,
        itemType: Int,
        iconDrawable: Int?,
        color: Int?,
        color2: Int?,
        isSelected: Boolean,
        properties: HashMap<String, Any?>?,
        subItems: List<ViewData>?,
        data: Any?
    ) : this() {
        // Used by createFromParcel to restore every field at once.
        this.id = id
        this.key = key
        this.value = value
        this.icon = icon
        this.keyTextSize = keyTextSize
        this.valueTextSize = valueTextSize
        this.itemType = itemType
        this.iconDrawable = iconDrawable
        this.color = color
        this.color2 = color2
        this.isSelected = isSelected
        this.properties = properties
        this.subItems = subItems
        this.data = data
    }

    /**
     * Sets only value; the one-key CreateStringList builds its items with it.
     */
    constructor(
        value: String?
    ) : this() {
        this.value = value;
    }

    constructor(
        id: Int,
        value: String?
    ) : this() {
        this.id = id;
        this.value = value;
    }

    /**
     * Sets key and value; the two-key CreateStringList builds its items with it.
     */
    constructor(
        key: String?,
        value: String?
    ) : this() {
        this.key = key
        this.value = value;
    }

    /**
     * Several three-argument constructors differ only in the type of the third argument: a String
     * icon, Float text size, Int drawable, Any data or HashMap properties. Kotlin picks one by
     * static type, so a bare null literal there matches more than one.
     */
    constructor(
        key: String?,
        value: String?,
        icon: String?
    ) : this() {
        this.key = key
        this.value = value
        this.icon = icon
    }

    constructor(
        key: String?,
        value: String?,
        valueTextSize: Float?
    ) : this() {
        this.key = key
        this.value = value
        this.valueTextSize = valueTextSize
    }

    constructor(
        key: String?,
        value: String?,
        iconDrawable: Int?
    ) : this() {
        this.key = key
        this.value = value
        this.iconDrawable = iconDrawable
    }

    constructor(
        key: String?,
        value: String?,
        iconDrawable: Int?,
        color: Int?,
    ) : this() {
        this.key = key
        this.value = value
        this.iconDrawable = iconDrawable
        this.color = color
    }

    constructor(
        value: String?,
        iconDrawable: Int?,
        color: Int?,
    ) : this() {
        this.value = value
        this.iconDrawable = iconDrawable
        this.color = color
    }

    constructor(
        key: String?,
        value: String?,
        iconDrawable: Int?,
        valueTextSize: Float?
    ) : this() {
        this.key = key
        this.value = value
        this.iconDrawable = iconDrawable
        this.valueTextSize = valueTextSize
    }

    /**
     * Any third argument that isn't a String, Float, Int or HashMap lands in data.
     */
    constructor(key: String?, value: String?, data: Any?) : this() {
        this.key = key;
        this.value = value;
        this.data = data;
    }

    constructor(key: String?, value: String?, icon: String?, data: Any?) : this() {
        this.key = key;
        this.value = value;
        this.icon = icon;
        this.data = data;
    }

    constructor(key: String?, value: String?, properties: HashMap<String, Any?>?) : this() {
        this.key = key;
        this.value = value;
        this.properties = properties;
    }

    /**
     * CreateList and convertJSONtoListRecursive wrap each parsed map through this constructor, so
     * those items have only properties filled.
     */
    constructor(properties: HashMap<String, Any?>?) : this() {
        this.properties = properties
    }

    /**
     * Unlike the three-argument drawable constructor, this one also keeps an icon string.
     */
    constructor(key: String?, value: String?, icon: String?, iconDrawable: Int) : this() {
        this.key = key
        this.value = value
        this.icon = icon
        this.iconDrawable = iconDrawable
    }

    /**
     * Copies only isSelected and a new HashMap with the same values; id, key, value, icon, data
     * and subItems keep their defaults. The source's properties must be non-null, since the cast
     * to a non-null HashMap throws on null. Nested ViewData values are shared, not copied.
     */
    constructor(data: ViewData) : this() {
        this.isSelected = data.isSelected;
        this.properties = HashMap(data.properties as HashMap<String, Any?>);
    }

    /**
     * The map is new, but its values and data are shared with this item, so changing a nested
     * ViewData affects both. Display fields such as key and value are not carried over.
     */
    fun copy(): ViewData {
        val isSelected = this.isSelected;
        val properties: HashMap<String, Any?> = HashMap(this.properties as HashMap<String, Any?>);
        val copy = ViewData();
        copy.data = this.data;
        copy.isSelected = isSelected;
        copy.properties = properties;
        return copy;
    }

    fun <T> copy(clazz: Class<T>): ViewData {
        val isSelected = this.isSelected;
        val properties: HashMap<String, Any?> = HashMap(this.properties as HashMap<String, Any?>);
        val copy = ViewData();
        // data is written to JSON and parsed back as clazz, giving a separate instance; a null
        // data yields null because Gson returns null for a null string.
        copy.data = Gson().fromJson(if (this.data != null) this.data!!.toJson() else null, clazz);
        copy.isSelected = isSelected;
        copy.properties = properties;
        return copy;
    }

    /**
     * Doesn't touch this item. It serializes obj to bytes and reads them back, returning a new
     * object graph; writeObject throws if anything reachable from obj isn't Serializable.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    fun <T> deepCopy(obj: T?): T? where T : Parcelable, T : Serializable {
        if (obj == null) {
            return null
        }
        val bos = ByteArrayOutputStream()
        // This uses Java serialization, so obj must also be Serializable. Being Parcelable is not
        // enough, so the type bound asks for both.
        val oos = ObjectOutputStream(bos)
        oos.writeObject(obj)
        oos.close()
        val bis = ByteArrayInputStream(bos.toByteArray())
        val ois = ObjectInputStream(bis)
        return ois.readObject() as T
    }
    // endregion

    class WebServiceInfo() {
        /**
         * SerializedName sets the JSON key apart from the property name, so LanguageId is written
         * and read as "languageId".
         */
        @SerializedName("languageId")
        @Expose
        var LanguageId: Int = 0

        @SerializedName("mobileInformation")
        @Expose
        var MobilInformation: String? = null

        @SerializedName("data")
        @Expose
        var data: JsonObject? = null
    }

    companion object {
        /**
         * Items with a null value give "", so the result has one entry per selected item, in list
         * order.
         */
        fun GetSelectedValues(answerList: List<ViewData>): List<String> {
            return ViewData.GetSelectedItems(answerList).map { it.value ?: "" }
        }

        fun GetSelectedKeys(answerList: List<ViewData>): List<String> {
            return ViewData.GetSelectedItems(answerList).map { it.key ?: "" }
        }

        /**
         * Returns the first item that CreateList builds, so for a JSON array that is the first
         * object. A null input, or one with no objects, makes the index fail, and the catch
         * returns an empty item instead.
         */
        fun CreateData(returnAsJsonElement: JsonElement?): ViewData {
            try {
                return CreateList(returnAsJsonElement)[0]
            } catch (e: Exception) {
                e.printStackTrace()
                return ViewData();
            }
        }

        /**
         * A null string gives a null element and so an empty item through the same catch.
         */
        fun CreateData(returnAsString: String?): ViewData {
            try {
                return CreateList(returnAsString?.asJsonElement())[0]
            } catch (e: Exception) {
                e.printStackTrace()
                return ViewData();
            }
        }

        /**
         * Keeps the list's order and leaves the input list unchanged.
         */
        fun GetSelectedItems(viewDatas: List<ViewData>): List<ViewData> {
            val list: ArrayList<ViewData> = ArrayList();
            try {
                viewDatas.forEach {
                    if (it.isSelected) {
                        list.add(it);
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return list;
        }

        /**
         * exclude is a position. For example, with three items and exclude 1, items 0 and 2 are
         * cleared and item 1 keeps whatever flag it had. A position outside the list clears all of
         * them.
         */
        fun ResetSelectedItems(viewDatas: List<ViewData>, exclude: Int): List<ViewData> {
            try {
                viewDatas.forEach {
                    // indexOf uses equals, which this class doesn't override, so it finds the
                    // first occurrence of the same instance.
                    if (viewDatas.indexOf(it) != exclude) {
                        it.setSelected_2(false);
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return viewDatas;
        }

        /**
         * Clears each item, its direct sub items, and the lists stored in the properties of both.
         * Deeper levels and single nested ViewData values are left as they are.
         */
        fun ResetSelectedItems(viewDatas: List<ViewData>): List<ViewData> {
            try {
                viewDatas.forEach {
                    it.setSelected_2(false);
                    it.subItems?.forEach {
                        it.setSelected_2(false);
                        resetSelectedPropertiesItems(it);
                    }
                    resetSelectedPropertiesItems(it);
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return viewDatas;
        }

        /**
         * getAsList returns an empty default for keys whose value isn't a list, so only
         * list-valued properties are visited.
         */
        private fun resetSelectedPropertiesItems(item: ViewData) {
            (item.properties ?: HashMap()).forEach {
                val items = item.getAsList(it.key)
                if (!items.isNullOrEmpty()) {
                    items.forEach {
                        it.setSelected_2(false);
                    }
                }
            }
        }

        /**
         * A count of zero or less gives an empty list.
         */
        fun CreateEmptyList(entries: Int): List<ViewData> {
            val viewDatas: ArrayList<ViewData> = ArrayList();
            var i = entries;
            while (i > 0) {
                viewDatas.add(ViewData());
                i--;
            }
            return viewDatas;
        }

        /**
         * Every JSON object reached, whether at the top or inside a top-level array, becomes one
         * ViewData holding its fields in properties.
         */
        fun CreateList(returnAsJsonElement: JsonElement?): List<ViewData> {
            val viewDatas: ArrayList<ViewData> = ArrayList();
            convertJSONtoListRecursive(returnAsJsonElement).forEach {
                viewDatas.add(ViewData(it));
            }

            return viewDatas;
        }

        /**
         * Each element is kept as data, and properties stays an empty map.
         */
        fun <T : Any?> CreateListData(data: List<T>): List<ViewData> {
            val viewDatas: ArrayList<ViewData> = ArrayList();
            data.forEach {
                viewDatas.add(ViewData().apply {
                    this.data = it;
                })
            }
            return viewDatas;
        }


        /**
         * Returns a new list. Destination's items are kept as the same instances, and each src
         * item is appended as a copy made by ViewData(ViewData). A null destination returns an
         * empty list and ignores src.
         */
        fun copy(src: List<ViewData>, destination: List<ViewData>?): List<ViewData> {
            if (destination != null) {
                val dest = destination.toMutableList();
                src.toList().forEach {
                    dest.add(ViewData(it))
                }
                return dest;
            }
            return arrayListOf();
        }


        /**
         * Each array element must be an object that has the key, otherwise asJsonObject or the
         * null lookup throws. The field's text becomes the item's value.
         */
        fun CreateStringList(jsonArray: JsonArray, key: String): List<ViewData> {
            val list: MutableList<ViewData> = ArrayList();
            jsonArray.forEach {
                list.add(ViewData(it.asJsonObject.get(key).asString));
            }
            return list.toList();
        }

        /**
         * For example, [{"id":"7","name":"A"}] with key "id" and value "name" gives one item with
         * key "7" and value "A". Here the parameters name JSON fields, not the item's own fields.
         */
        fun CreateStringList(jsonArray: JsonArray, key: String, value: String): List<ViewData> {
            val list: MutableList<ViewData> = ArrayList();
            jsonArray.forEach {
                list.add(ViewData(it.asJsonObject.get(key).asString, it.asJsonObject.get(value).asString));
            }
            return list.toList();
        }

        /**
         * Returns one property map per JSON object. An object gives one map, an array gives the
         * maps of its elements in order, nested arrays flatten, and primitives or nulls in an
         * array give nothing. For example,
         * {"n":"x","b":{"c":"y"},"d":[{"e":true},{"e":false}],"z":null} maps n to "x", b to one
         * ViewData holding c, d to a list of two ViewData, and has no z entry.
         */
        fun convertJSONtoListRecursive(jsonElement: JsonElement?): ArrayList<HashMap<String, Any?>> {
            val listServices: ArrayList<HashMap<String, Any?>> = ArrayList();
            if (jsonElement != null) {
                if (jsonElement.isJsonObject) {
                    val listMap = HashMap<String, Any?>();
                    jsonElement.asJsonObject.entrySet().forEach {
                        if (it.value.isJsonObject) {
                            val jsonObjectsList = ArrayList<ViewData>();
                            convertJSONtoListRecursive(it.value.asJsonObject).forEach {
                                jsonObjectsList.add(ViewData(it));
                            }
                            // A nested object produces one map from the recursive call, and a list
                            // of one is stored as the ViewData itself, which getAsData reads.
                            if (jsonObjectsList.size == 1) {
                                listMap[it.key] = jsonObjectsList[0];
                            } else {
                                listMap[it.key] = jsonObjectsList;
                            }
                        } else {
                            if (it.value.isJsonPrimitive) {
                                val jsonPrimitive = it.value.asJsonPrimitive;
                                if (jsonPrimitive.isString) {
                                    listMap[it.key] = jsonPrimitive.asString.toString();
                                } else if (jsonPrimitive.isBoolean) {
                                    listMap[it.key] = jsonPrimitive.asBoolean;
                                } else if (jsonPrimitive.isNumber) {
                                    // The isFloat extension, applied to the number's text, decides
                                    // whether it is stored as a Float or an Int.
                                    if (jsonPrimitive.asString.isFloat()) {
                                        listMap[it.key] = jsonPrimitive.asFloat;
                                    } else {
                                        listMap[it.key] = jsonPrimitive.asInt;
                                    }
                                } else {
                                    listMap[it.key] = jsonPrimitive.asString.toString();
                                }
                            } else {
                                // JSON null values match none of these branches, so their keys are
                                // left out of the map.
                                if (it.value.isJsonArray) {
                                    val jsonObjectsResult =
                                        convertJSONtoListRecursive(it.value)
                                    val jsonObjectsList = ArrayList<ViewData>();
                                    jsonObjectsResult.forEach {
                                        jsonObjectsList.add(ViewData(it));
                                    }
                                    // The list is stored even when empty, e.g. for [] or an array
                                    // of primitives.
                                    listMap[it.key] = jsonObjectsList;
                                }
                            }
                        }
                    }
                    listServices.add(listMap)
                }
                if (jsonElement.isJsonArray) {
                    val jsonArray = jsonElement.asJsonArray;
                    jsonArray.forEach {
                        listServices.addAll(
                            convertJSONtoListRecursive(
                                it
                            )
                        );
                    }
                }
            }
            return listServices;
        }

        /**
         * Fills the given map in place rather than returning one. Unlike
         * convertJSONtoListRecursive, it turns JSON nulls into "", stores a nested object as a raw
         * HashMap instead of a ViewData, and stores an array as the list of maps without wrapping
         * them. The prefix applies only to this level's keys, e.g. prefix "p_" and {"a":true} give
         * "p_a".
         */
        fun convertJSONtoHashMap(
            map: HashMap<String, Any?>,
            jsonobject: JsonObject,
            prefix: String?
        ) {
            try {
                var prefix: String? = prefix
                // Kotlin would otherwise concatenate a null prefix as the text "null".
                if (prefix.isNullOrEmpty()) prefix = ""
                for (key in jsonobject.keySet()) {
                    if (jsonobject[key] == null || jsonobject[key].isJsonNull) {
                        map[prefix + key] = ""
                    } else if (!jsonobject[key].isJsonArray) {
                        if (jsonobject[key].isJsonPrimitive) {
                            val jsonPrimitive = jsonobject[key].asJsonPrimitive;
                            if (jsonPrimitive.isString) {
                                map[prefix + key] = jsonobject[key].asString
                            } else if (jsonPrimitive.isBoolean) {
                                map[prefix + key] = jsonobject[key].asBoolean
                            } else if (jsonPrimitive.isNumber) {
                                if (jsonPrimitive.asString.isFloat()) {
                                    map[prefix + key] = jsonobject[key].asFloat
                                } else {
                                    map[prefix + key] = jsonobject[key].asInt
                                }
                            } else {
                                map[prefix + key] = jsonobject[key].asString
                            }
                        } else if (jsonobject[key].isJsonObject) {
                            if (key.isNotEmpty()) {
                                map[prefix + key] = convertJSONtoListRecursive(jsonobject[key].asJsonObject)[0]
                            } else {
                                // An object value under an empty key ends the whole loop, so the
                                // keys after it are not added.
                                return
                            }
                        }
                    } else {
                        //JsonArray
                        map[prefix + key] = convertJSONtoListRecursive(jsonobject[key].asJsonArray)
                    }
                }
            } catch (e: Exception) {
                // After an exception the map keeps the keys written before it.
                e.printStackTrace()
            }
        }

        /**
         * A cursor for search suggestions: _id holds each item's id field (its index when it has
         * none), SUGGEST_COLUMN_TEXT_1 the first of columns, and any further columns their own
         * names. The items' fields are read through their JSON form.
         */
        fun convertToCursor(items: List<Any?>, columns: Array<String>): Cursor {
            val cursor = MatrixCursor(arrayOf(BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1) + columns.drop(1))
            items.forEachIndexed { index, item ->
                val fields = Gson().toJsonTree(item).asJsonObject
                val id = fields.get("id")?.asLong ?: index.toLong()
                // For an item serialized as {"id":4,"name":"A","city":"B"} and columns
                // ["name","city"], the row is 4, "A", "B"; a missing field gives a null cell.
                cursor.addRow(arrayOf<Any?>(id, *columns.map { fields.get(it)?.asString }.toTypedArray()))
            }
            return cursor
        }

        /**
         * Builds a WebServiceInfo from the language, device text and request JSON. data is a copy
         * parsed from requestJSon's JSON text, and a null request gives "", which Gson parses as
         * null.
         */
        fun createRequest(
            lang: Int,
            phoneInfo: String?,
            requestJSon: JsonObject?
        ): WebServiceInfo {
            var result= WebServiceInfo().apply {
                LanguageId = lang
                MobilInformation = phoneInfo
                data = Gson().fromJson(requestJSon?.toJson() ?: "", JsonObject::class.java)
            }
            // The result is a new instance parsed back with Gson, with property names mapped
            // through SerializedName in both directions.
            return Gson().fromJson(result.toJson(), WebServiceInfo::class.java)
        }

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ViewData> = object : Parcelable.Creator<ViewData> {
            override fun createFromParcel(parcel: Parcel): ViewData {
                val id = parcel.readInt()
                val key = parcel.readString()
                val value = parcel.readString()
                val icon = parcel.readString()
                // Each flag read here must match a flag written in writeToParcel; the flag is read
                // first because the condition is evaluated before the value.
                val keyTextSize = if (parcel.readInt() == 0) null else parcel.readFloat()
                val valueTextSize = if (parcel.readInt() == 0) null else parcel.readFloat()
                val itemType = parcel.readInt()
                val iconDrawable = if (parcel.readInt() == 0) null else parcel.readInt()
                val color = if (parcel.readInt() == 0) null else parcel.readInt()
                val color2 = if (parcel.readInt() == 0) null else parcel.readInt()
                val isSelected = parcel.readInt() != 0
                val properties = if (parcel.readInt() == 0) {
                    null
                } else {
                    val properties: HashMap<String, Any?> = HashMap()
                    val propertiesSize = parcel.readInt()
                    repeat(propertiesSize) {
                        // The !! relies on each key being non-null, as the map's String key type
                        // requires. The class loader lets readValue rebuild Parcelable values such
                        // as nested ViewData.
                        properties[parcel.readString()!!] = parcel.readValue(ViewData::class.java.classLoader)
                    }
                    properties
                }
                val subItems = if (parcel.readInt() == 0) {
                    null
                } else {
                    val subItems: ArrayList<ViewData> = ArrayList()
                    val subItemSize = parcel.readInt()
                    repeat(subItemSize) {
                        // The recursion mirrors the inline writes of sub items.
                        subItems.add(createFromParcel(parcel))
                    }
                    subItems
                }
                val data = parcel.readValue(ViewData::class.java.classLoader);
                return ViewData(
                    id, key, value, icon, keyTextSize, valueTextSize, itemType,
                    iconDrawable, color, color2, isSelected, properties, subItems, data
                )
            }

            // Required by Parcelable.Creator for typed arrays; every slot starts null.
            override fun newArray(size: Int): Array<ViewData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
