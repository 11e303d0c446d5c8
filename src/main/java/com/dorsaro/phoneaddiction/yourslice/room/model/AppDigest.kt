/*
 * Room entity for app_digest, where each row holds one package's usage time and visit count for a
 * date kept as text. The id starts at 0, so Room treats it as unset and SQLite assigns the next
 * value on insert.
 */
package com.dorsaro.phoneaddiction.yourslice.room.model

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_digest")
class AppDigest(pName: String, date: String, usageTime: Long, visitCount: Int) {
    @NonNull
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    @NonNull
    var pName: String = ""
    @NonNull
    var date: String = ""
    @NonNull
    var usageTime: Long = 0
    @NonNull
    var visitCount: Int = 0
    /**
     * The constructor does not set this, so it stays 0 until a caller assigns it.
     */
    @NonNull
    var notifications: Int = 0

    /**
     * Copies the constructor arguments into the Room-mapped properties declared above.
     */
    init {
        this.pName = pName
        this.date = date
        this.usageTime = usageTime
        this.visitCount = visitCount
    }
}
