/*
 * Maps language codes to language model objects for two template screens, attaching a display name
 * and a flag drawable to each. buildLanguageList looks up each code's string and flag resource.
 * createLanguageModel then picks which concrete model class to build from the KClass passed in.
 * The output list has the same length and order as the input codes. Codes the table does not know
 * become US English entries rather than being dropped.
 */
package com.elrino.firstopen.utils

import android.content.Context
import com.elrino.firstopen.R
import com.elrino.firstopen.core.data.model.FOLanguage
import com.elrino.firstopen.vsltemplate3.model.VslTemplate3LanguageModel
import com.elrino.firstopen.vsltemplate4.model.VslTemplate4LanguageModel
import kotlin.reflect.KClass

object LanguageUtils {
    /**
     * Returns null when reference is not one of the two supported model classes. Both supported
     * branches fill the same three fields.
     */
    fun createLanguageModel(
        languageCode: String,
        languageName: String,
        resId: Int?,
        reference: KClass<out Any>
    ): FOLanguage? {
        // Matching is by equality of the exact KClass, so a subclass or any other class reaches
        // the else branch.
        return when (reference) {
            // resId is passed through as the flag, so a null resId gives a model with no flag.
            VslTemplate3LanguageModel::class -> {
                VslTemplate3LanguageModel(
                    languageName = languageName,
                    flag = resId,
                    languageCode = languageCode
                )
            }

            // Built the same way as the template 3 branch, but with the template 4 model type.
            VslTemplate4LanguageModel::class -> {
                VslTemplate4LanguageModel(
                    languageName = languageName,
                    flag = resId,
                    languageCode = languageCode
                )
            }

            else -> null
        }
    }

    /**
     * Each input code yields exactly one element, and duplicate codes are kept. The list type is
     * List<FOLanguage?>: an unsupported reference makes every element null. The four English
     * variants share one name string and differ only in their flag drawable. Codes are matched as
     * exact strings, so "en" or "fr-FR" are not recognised and fall to the else branch. For
     * example, ["fr", "xx"] gives a French entry followed by an en-US English entry with the US
     * flag. Every branch passes a drawable id, so resId is never null from here. The names come
     * from context.getString, so they follow the context's current locale resources.
     */
    fun buildLanguageList(context: Context, codes: ArrayList<String>, reference: KClass<out Any>) =
        codes.map { code ->
            when (code) {
                "en-US" -> createLanguageModel(
                    "en-US",
                    context.getString(R.string.language_english),
                    R.drawable.ic_language_us,
                    reference
                )

                "en-GB" -> createLanguageModel(
                    "en-GB",
                    context.getString(R.string.language_english),
                    R.drawable.ic_language_gb,
                    reference
                )

                "en-PH" -> createLanguageModel(
                    "en-PH",
                    context.getString(R.string.language_english),
                    R.drawable.ic_language_phi,
                    reference
                )

                "en-CA" -> createLanguageModel(
                    "en-CA",
                    context.getString(R.string.language_english),
                    R.drawable.ic_language_ca,
                    reference
                )

                "af-ZA" -> createLanguageModel(
                    "af-ZA",
                    context.getString(R.string.language_afrikaans),
                    R.drawable.ic_language_af,
                    reference
                )

                "fr" -> createLanguageModel(
                    "fr",
                    context.getString(R.string.language_french),
                    R.drawable.ic_language_fr,
                    reference
                )

                "zh" -> createLanguageModel(
                    "zh",
                    context.getString(R.string.language_china),
                    R.drawable.ic_language_zh,
                    reference
                )

                "es" -> createLanguageModel(
                    "es",
                    context.getString(R.string.language_spanish),
                    R.drawable.ic_language_es,
                    reference
                )

                "pt-PT" -> createLanguageModel(
                    "pt-PT",
                    context.getString(R.string.language_portuguese),
                    R.drawable.ic_language_pt,
                    reference
                )

                "pt-BR" -> createLanguageModel(
                    "pt-BR",
                    context.getString(R.string.language_portuguese),
                    R.drawable.ic_language_br,
                    reference
                )

                "hi" -> createLanguageModel(
                    "hi",
                    context.getString(R.string.language_hindi),
                    R.drawable.ic_language_hi,
                    reference
                )

                "bn" -> createLanguageModel(
                    "bn",
                    context.getString(R.string.language_bangladesh),
                    R.drawable.ic_language_bn,
                    reference
                )

                "ru" -> createLanguageModel(
                    "ru",
                    context.getString(R.string.language_rusian),
                    R.drawable.ic_language_ru,
                    reference
                )

                "in" -> createLanguageModel(
                    "in",
                    context.getString(R.string.language_indo),
                    R.drawable.ic_language_in,
                    reference
                )

                "de" -> createLanguageModel(
                    "de",
                    context.getString(R.string.language_deutsch),
                    R.drawable.ic_language_de,
                    reference
                )

                "ko" -> createLanguageModel(
                    "ko",
                    context.getString(R.string.language_korean),
                    R.drawable.ic_language_ko,
                    reference
                )

                "nl" -> createLanguageModel(
                    "nl",
                    context.getString(R.string.language_nederlands),
                    R.drawable.ic_language_du,
                    reference
                )

                else -> createLanguageModel(
                    "en-US",
                    context.getString(R.string.language_english),
                    R.drawable.ic_language_us,
                    reference
                )
            }
        }
}
