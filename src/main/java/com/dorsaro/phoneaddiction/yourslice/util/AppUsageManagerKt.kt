package com.dorsaro.phoneaddiction.yourslice.util

import com.dorsaro.phoneaddiction.yourslice.extension.end
import com.dorsaro.phoneaddiction.yourslice.extension.start
import com.dorsaro.phoneaddiction.yourslice.extension.toDate
import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import com.dorsaro.phoneaddiction.yourslice.extension.toText
import com.dorsaro.phoneaddiction.yourslice.room.model.AppUsage
import java.util.Date

fun List<AppUsage>.filterList(): List<AppUsage> {
    // This copies the list but not its elements, so merging and splitting modify the caller's
    // AppUsage objects.
    val usages = ArrayList(this)
    // Merge consecutive entries of the same app
    var i = 0
    while (i < usages.size - 1) {
        val j = i + 1
        // j is not advanced after a removal, so a run of three or more same-app entries collapses
        // into the first. That first entry keeps its own startTime.
        if (usages[i].pName == usages[j].pName) {
            usages[i].usageTime = usages[i].usageTime + usages[j].usageTime
            usages.removeAt(j)
        } else {
            i = j
        }
    }
    // Split entries that run past the end of their day
    val splitUsages = mutableListOf<AppUsage>()
    usages.forEach {
        val startDate = Date(it.startTime).toText()
        val endDate = Date(it.startTime + it.usageTime).toText()
        if (startDate == endDate) {
            splitUsages.add(it)
        } else {
            val usageBeforeMidnight = startDate.toDate().end().toMillis() - it.startTime
            // usageBeforeMidnight + usageAfterMidnight always equals the original usageTime. For
            // example, 10 min starting 4 min before the day's end gives 4 min and 6 min.
            val usageAfterMidnight = (it.startTime + it.usageTime - startDate.toDate().end().toMillis())
            it.usageTime = usageBeforeMidnight
            splitUsages.add(it)
            splitUsages.add(
                AppUsage().apply {
                    pName = it.pName
                    usageTime = usageAfterMidnight
                    startTime = endDate.toDate().start().toMillis()
                }
            )
        }
    }
    return splitUsages
}
