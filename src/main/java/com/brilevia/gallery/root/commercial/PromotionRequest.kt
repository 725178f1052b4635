/*
 * Chooses a promotion to show from the Realm database, cycling through a shuffled order that is
 * fixed once per process. pickPromotion loads and caches the priority-1 promotions and their
 * shuffled index list on its first call, refreshes promotionTags on every call, then asks
 * nextAvailableIndex for the next slot. nextAvailableIndex advances the shared position, rejecting
 * entries whose target package launches or names this app, and returns -1 when a full round finds
 * none.
 */
package com.brilevia.gallery.root.commercial

import android.content.Context

import com.brilevia.gallery.root.commercial.promotion.promotionTags
import com.brilevia.gallery.root.database.schema.SchemaPromotion
import com.brilevia.gallery.root.database.schema.SchemaPromotionTag

import io.realm.Realm
import io.realm.Sort

import java.util.ArrayList

private var position: Int = 0

private var skip = 0;
private lateinit var customDataResult: ArrayList<SchemaPromotion>
private lateinit var indices: ArrayList<Int>

fun pickPromotion(context: Context, realm: Realm): SchemaPromotion? {
    // Loaded only once; if the query throws, an empty list is cached and every later pick returns
    // null.
    if (!::customDataResult.isInitialized) {
        val result = arrayListOf<SchemaPromotion>()
        try {
            with(realm) {
                val r = where(SchemaPromotion::class.java).apply {
                    sort("priority", Sort.DESCENDING)
                    equalTo("priority", Integer.parseInt("1"))
                }.findAll()

                result.addAll(
                    copyFromRealm(r),
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        customDataResult = result
    }

    val tags = arrayListOf<SchemaPromotionTag>()
    try {
        with(realm) {
            where(SchemaPromotionTag::class.java).apply {
                sort("count", Sort.ASCENDING)
            }.findAll().let {
                tags.addAll(copyFromRealm(it))
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    promotionTags = tags

    if (!::indices.isInitialized) {
        indices = ArrayList<Int>(customDataResult.size)
        for (i in 0..< customDataResult.size) {
            indices.add(i)
        }
        indices.shuffle()
    }

    val c = nextAvailableIndex(context)
    if (c == -1)
        return null

    return customDataResult[indices[c]]
}

fun nextAvailableIndex(context: Context): Int {
    if (!::customDataResult.isInitialized)
        return -1

    if (customDataResult.size == 0)
        return -1

    if (position == customDataResult.size)
        position = 0

    val index = position++
    val footer = customDataResult[indices[index]].footer

    // The text after the first "=" is the package id; e.g. "x=abc" gives "abc", and a footer
    // without "=" is used whole because indexOf returns -1.
    val id = footer.substring(startIndex = footer.indexOf("=") + 1)

    // Only promotions for other apps that are not installed are shown
    if (id != "com.brilevia.gallery") {
        val packageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(id)

        if (intent == null) {
            skip = 0

            return index
        }
    }

    // skip counts consecutive rejections; reaching the list size means every entry was tried this
    // round, so it resets and ends the recursion.
    skip++

    if (skip == customDataResult.size) {
        skip = 0
        return -1
    }

    return nextAvailableIndex(context)
}
