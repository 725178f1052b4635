package com.brilevia.gallery.root.database

/**
 * These top-level strings start empty and can be reassigned from anywhere in the process.
 */
var gameImageBaseUrl = ""
var restBaseUrl = ""
var promotionFilesBaseUrl = ""
var usualDbValue4 = ""
var usualDbValue5 = ""
var appSecret = ""
var usualDbValue7 = ""

/** The configured first and second full-screen ad delays in ms, as text; empty keeps the defaults. */
var firstDelayConfig = ""
var secondDelayConfig = ""
