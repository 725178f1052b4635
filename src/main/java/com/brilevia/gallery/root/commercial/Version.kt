/*
 * Callback contract with a single onComplete hook for finished work.
 */
package com.brilevia.gallery.root.commercial

interface Version {
    fun onComplete()
}
