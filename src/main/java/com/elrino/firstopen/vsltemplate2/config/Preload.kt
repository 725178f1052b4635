package com.elrino.firstopen.vsltemplate2.config

/**
 * A native ad slot of a question screen that is loaded ahead of time; the question config holds
 * one for each of its two native ads.
 */
internal class Preload
