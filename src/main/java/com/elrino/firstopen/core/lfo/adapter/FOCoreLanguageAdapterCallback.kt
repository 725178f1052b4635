/*
 * Receives the item of the language row the user tapped.
 */
package com.elrino.firstopen.core.lfo.adapter

import com.elrino.firstopen.core.data.model.FOLanguage

interface FOCoreLanguageAdapterCallback<M : FOLanguage> {
    fun onLanguageSelected(language: M)
}
