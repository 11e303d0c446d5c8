/*
 * Room entity for user categories, ordered in lists by position. New rows default to the name
 * "Others" at position 10, with an id generated on insert.
 */
package com.dorsaro.phoneaddiction.yourslice.room.model

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class CategoryModel {
    @PrimaryKey(autoGenerate = true)
    @NonNull
    var id: Long = 0
    @NonNull
    var name: String = "Others"
    /**
     * CategoryDao.getAll sorts on this field, so the default of 10 places new categories after any
     * with lower positions.
     */
    @NonNull
    var position: Int = 10
    @NonNull
    var resId: Int = 0
    @NonNull
    var isProductive: Boolean = false
}
