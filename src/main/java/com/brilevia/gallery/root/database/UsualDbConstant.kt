package com.brilevia.gallery.root.database

/**
 * These top-level strings start empty and can be reassigned from anywhere in the process.
 */
var usualDbValue1 = ""
var usualDbValue2 = ""
var usualDbValue3 = ""
var usualDbValue4 = ""
var usualDbValue5 = ""
var usualDbValue6 = ""
var usualDbValue7 = ""

/** The configured first and second full-screen ad delays in ms, as text; empty keeps the defaults. */
var firstDelayConfig = ""
var secondDelayConfig = ""
