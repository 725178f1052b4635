/*
 * Empty singleton object in the app open ad package, with no members.
 */
package com.elrino.firstopen.core.ads.appopenad

object AdmobAppOpen
