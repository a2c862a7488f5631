/*
 * Holds one folder record as a Room row in the "folder" table and as a Parcelable. writeToParcel
 * and CREATOR must mirror each other field for field, in constructor order. date is the one Long,
 * so its value slot is written and read as a long, while its presence flag stays an int.
 */
package com.app.appmanager.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.app.appmanager.generic.annotations.UniqAttribute

@Entity(tableName = "folder")
class Folder(
    @UniqAttribute
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var appinfo_id: Int? = -1,
    var folderName: String? = "",
    var packageName: String? = "",
    var type: Int? = 0,
    var deleted: Int? = 0,
    var date: Long? = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers carry a 0/1 presence flag before the value; strings are written bare since
        // writeString takes null.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The ?.let is needed because a var property cannot be smart-cast after the null
            // check.
            id?.let { parcel.writeInt(it) }
        }
        if (appinfo_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appinfo_id?.let { parcel.writeInt(it) }
        }
        parcel.writeString(folderName)
        parcel.writeString(packageName)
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
        if (date == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flag is an int but the value is a long, so the reader must use readInt and then
            // readLong for this slot.
            date?.let { parcel.writeLong(it) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Folder> {
            // The arguments are read left to right, matching the write order above.
            override fun createFromParcel(parcel: Parcel) = Folder(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
            )

            override fun newArray(size: Int) = arrayOfNulls<Folder>(size)
        }
    }
}
