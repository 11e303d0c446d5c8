/*
 * Room entity holding one captured notification per row: source package, title, subtitle and media
 * text, with a timestamp set when the object is constructed.
 */
package com.dorsaro.phoneaddiction.yourslice.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import java.util.Date

@Entity(tableName = "notification_model")
class NotificationModel {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var timeStamp = Date().toMillis()
    var pkg = ""
    var title = ""
    var subTitle = ""
    var media = ""
}
