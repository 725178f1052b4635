/*
 * Declares a singleton object with no members, fields or state.
 */
package com.elrino.firstopen.vsltemplate3.admanager

object NativeQuestionConfig
