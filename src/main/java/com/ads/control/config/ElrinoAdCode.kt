/*
 * Declares an empty singleton object with no members.
 */
package com.ads.control.config

object ElrinoAdCode
