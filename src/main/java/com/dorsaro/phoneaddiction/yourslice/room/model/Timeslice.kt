/*
 * Room entity and Parcelable for a named time window with start and end strings, a day bitmask and
 * flags; the parcel constructor must read the same fields in the same order that writeToParcel
 * writes them, and clone copies fields into a fresh instance.
 */
package com.dorsaro.phoneaddiction.yourslice.room.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import java.util.Date

@Entity(tableName = "time_slice")
class Timeslice() : Parcelable {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var name: String = ""
    var createdAt = Date().toMillis()
    var startTime: String = ""
    var endTime: String = ""
    /**
     * Defaults to the seven low bits all set, 0b1111111 = 127.
     */
    var scheduledDays: Int = 0b1111111
    var notificationFlag: Boolean = false
    var lockFlag: Boolean = false
    var notifyFlag: Boolean = false
    /**
     * Room skips this list, so it is not a table column and holds the empty default after loading.
     */
    @Ignore
    var apps: List<String> = listOf()
    var resId = 0

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString() ?: ""
        createdAt = parcel.readLong()
        startTime = parcel.readString() ?: ""
        endTime = parcel.readString() ?: ""
        scheduledDays = parcel.readInt()
        // Any nonzero byte decodes as true, matching the 1 or 0 that writeToParcel writes.
        notifyFlag = parcel.readByte() != 0.toByte()
    }

    fun clone(): Timeslice {
        val timeslice = Timeslice()
        timeslice.id = id
        timeslice.name = name
        timeslice.createdAt = createdAt
        timeslice.startTime = startTime
        timeslice.endTime = endTime
        timeslice.scheduledDays = scheduledDays
        timeslice.notifyFlag = notifyFlag
        timeslice.resId = resId
        return timeslice
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(createdAt)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeInt(scheduledDays)
        parcel.writeByte(if (notifyFlag) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery can find it as the class's static
     * creator field.
     */
    companion object CREATOR : Parcelable.Creator<Timeslice> {
        override fun createFromParcel(parcel: Parcel): Timeslice {
            return Timeslice(parcel)
        }

        override fun newArray(size: Int): Array<Timeslice?> {
            return arrayOfNulls(size)
        }
    }
}
