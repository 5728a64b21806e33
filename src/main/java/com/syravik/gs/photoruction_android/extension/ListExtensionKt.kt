/*
 * Sorts items with a rank ahead of those without, then by the number before the rank's hyphen,
 * then by the text after it, then by creation time.
 */
@file:JvmName("ListExtensionKt")

package com.syravik.gs.photoruction_android.extension

import com.syravik.gs.photoruction_android.model.RankSortable

fun <T : RankSortable> List<T>.sortedWithRank(): List<T> {
    // sort with rank
    val comparator = compareBy<RankSortable> {
        // sortables with rank first
        it.sortableRank.isEmpty()
    }.thenBy sortBlock@{
        if(it.sortableRank.isEmpty()) return@sortBlock null

        val splitRank = it.sortableRank.split("-")
        // A rank without exactly one hyphen, or with a non-numeric first part, yields null, which
        // thenBy places before any number; "2-a" precedes "10-b".
        if(splitRank.size != 2) return@sortBlock null

        splitRank[0].toLongOrNull()
    }.thenBy sortBlock2@{
        if(it.sortableRank.isEmpty()) return@sortBlock2 ""

        val splitRank = it.sortableRank.split("-")
        if(splitRank.size != 2) return@sortBlock2 ""

        splitRank[1]
    }.thenBy {
        it.sortableCreatedAt
    }.thenBy {
        it.sortableCreatedAt
    }

    return sortedWith(comparator)
}
