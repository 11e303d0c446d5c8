@file:JvmName("DataSyncRepoKt")

package com.dorsaro.phoneaddiction.yourslice.room.repo

// Cleared while a sync is running so that overlapping syncs are skipped
var refreshFlag = true
