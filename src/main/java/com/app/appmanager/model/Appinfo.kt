/*
 * Holds one app record as a Room row in the "appinfo" table and as a Parcelable. writeToParcel
 * writes the fields in constructor order, and CREATOR reads them back in that same order. Each
 * nullable Int goes out as a 0/1 presence int, followed by the value only when present. Strings go
 * out bare. Adding, removing or reordering a field means changing the writer, the reader and the
 * constructor together.
 */
package com.app.appmanager.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.app.appmanager.generic.annotations.SearchAttribute
import com.app.appmanager.generic.annotations.UniqAttribute

@Entity(tableName = "appinfo")
data class Appinfo(
    @UniqAttribute
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var folderId: Int? = 0,
    @SearchAttribute
    var labelName: String? = "",
    var packageName: String? = "",
    var publicSourceDir: String? = "",
    var sourceDir: String? = "",
    var firstInstallTime: String? = "",
    var lastModified: String? = "",
    var type: Int? = 0,
    var deleted: Int? = 0,
    var isFavorite: Int? = 0
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null id writes one int (0), while id = 5 writes two (1, 5), so the size of the parcel
     * depends on which fields are null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The ?.let is needed because the compiler does not smart-cast a mutable class
            // property after the null check.
            id?.let { parcel.writeInt(it) }
        }
        if (folderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            folderId?.let { parcel.writeInt(it) }
        }
        parcel.writeString(labelName)
        parcel.writeString(packageName)
        parcel.writeString(publicSourceDir)
        parcel.writeString(sourceDir)
        parcel.writeString(firstInstallTime)
        parcel.writeString(lastModified)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            type?.let { parcel.writeInt(it) }
        }
        if (deleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deleted?.let { parcel.writeInt(it) }
        }
        if (isFavorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            isFavorite?.let { parcel.writeInt(it) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Appinfo> {
            // Kotlin evaluates the arguments left to right, so each one consumes the parcel in the
            // order writeToParcel filled it. For id = 5, the first argument reads the flag 1 and
            // then 5. A swapped line would shift every later field.
            override fun createFromParcel(parcel: Parcel) = Appinfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
            override fun newArray(size: Int) = arrayOfNulls<Appinfo>(size)
        }
    }
}
