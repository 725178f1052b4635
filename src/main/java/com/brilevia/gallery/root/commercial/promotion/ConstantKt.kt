/*
 * Shared promotion tag list that must be assigned before its first read.
 */
@file:JvmName("ConstantKt")

package com.brilevia.gallery.root.commercial.promotion

import com.brilevia.gallery.root.database.schema.SchemaPromotionTag

lateinit var promotionTags: ArrayList<SchemaPromotionTag>
