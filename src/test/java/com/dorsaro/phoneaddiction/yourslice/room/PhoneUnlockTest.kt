/*
 * Tests PhoneUnlockRepo. One test checks that today's unlock count includes only user_present
 * records inside today's window. The other checks that validateUnlock adds unlock records when
 * stored app usage shows more than the records, and leaves them untouched when the counts already
 * match.
 */
package com.dorsaro.phoneaddiction.yourslice.room

import com.dorsaro.phoneaddiction.yourslice.extension.add
import com.dorsaro.phoneaddiction.yourslice.extension.end
import com.dorsaro.phoneaddiction.yourslice.extension.start
import com.dorsaro.phoneaddiction.yourslice.preference.setLastPhoneValidatedTime
import com.dorsaro.phoneaddiction.yourslice.room.model.AppUsage
import com.dorsaro.phoneaddiction.yourslice.room.model.PhoneUnlock
import com.dorsaro.phoneaddiction.yourslice.room.repo.PhoneUnlockRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.ServiceRepo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PhoneUnlockTest {
    private val app = RuntimeEnvironment.getApplication()


    @Test
    fun unlockCountTakesTheDaysUserPresentUnlocksOnly() {
        val repo = PhoneUnlockRepo(app)
        ServiceRepo(app).insertPhoneUnlock()
        repo.insert()
        repo.insert(PhoneUnlock().apply { timeStamp = Date().add(-1).time })
        // Four records in total: one from the service path, one default insert, one dated
        // yesterday and one of type screen_on.
        repo.insert(PhoneUnlock().apply { type = "screen_on" })

        // Only 2 are counted: yesterday's falls outside the window, and screen_on is not a
        // user-present type.
        assertEquals(2, repo.getUnlockCount(Date().start().time, Date().end().time))
    }

    @Test
    fun validationRebuildsUnlocksOnlyWhenUsageShowsMore() {
        // usage on two days since the last validation, one unlock recorded
        AppUsageDatabase.getInstance(app).appUsageDao().insertAll(listOf(-2, -1).map { day ->
            AppUsage().apply { pName = "Happy Time"; startTime = Date().add(day).time; usageTime = 60000 } })
        val repo = PhoneUnlockRepo(app)
        // Usage exists on two days, but only the second has an unlock record.
        repo.insert(PhoneUnlock().apply { timeStamp = Date().add(-1).time })

        repo.validateUnlock()
        // Validation adds the missing unlock, making 2 records.
        assertEquals(2, repo.getAll().size)

        // as many unlocks as usage: the records stay
        setLastPhoneValidatedTime(app, 0)
        // The last-validated time was reset to 0, so the next validation looks at all usage again.
        // Unchanged ids show that the records were neither deleted nor re-created.
        val ids = repo.getAll().map { it.id }
        repo.validateUnlock()
        assertEquals(ids, repo.getAll().map { it.id })
    }
}
