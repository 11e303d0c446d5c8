package com.dorsaro.phoneaddiction.yourslice.room.model

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import java.util.Date

/**
 * A new object records an unlock now. timeStamp is stored in the startTime column that
 * PhoneUnlockDao's queries read.
 */
@Entity(tableName = "phone_unlock")
class PhoneUnlock {
    @NonNull
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    @NonNull
    @ColumnInfo(name = "startTime")
    var timeStamp: Long = Date().toMillis()
    @NonNull
    var type: String = "user_present"
}
