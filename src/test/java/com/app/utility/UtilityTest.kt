/*
 * Exercises several small helpers against a Robolectric application context. GsonUtility reads
 * fields from a response, either under a "Data" object or at the top level. DateUtility formats
 * and parses dates, including through a Turkish month name. ViewUtility.SpanText makes one word
 * clickable and passes it to a CallbackListener. The last test covers locale-specific string
 * lookup, locale comparison, and FloatMath's sqrt and clamp. Each test builds its own input, and
 * only the date test touches global state, which it puts back.
 */
package com.app.utility

import android.app.Application
import android.content.res.Configuration
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.app.appmanager.AppStateRule
import com.app.extension.R
import com.app.extension.locale.equalsLanguageAndCountry
import com.app.extension.locale.getLocalizedString
import com.app.extension.math.FloatMath
import com.app.generic.CallbackListener
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

/** J26: GsonUtility, DateUtility, ViewUtility.SpanText, LocaleExtensions and FloatMath. */
@RunWith(RobolectricTestRunner::class)
class UtilityTest {

    @get:Rule
    val appState = AppStateRule()

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun gsonUtilityReadsFieldsUnderDataAndAtTheTop() {
        // The fields sit under "Data", yet they are requested by bare name, so GetFieldValue is
        // expected to look inside that wrapper.
        val response = JsonParser.parseString("""{"Data":{"user":{"name":"Ada"},"count":3}}""")
        // Asked for Any, the number comes back as the Double 3.0; asked with Int::class.java, it
        // comes back as 3.
        assertEquals(3.0, GsonUtility.GetFieldValue<Any>(response, "count"))
        // Several names walk a path: user, then name.
        assertEquals("Ada", GsonUtility.GetFieldValue<Any>(response, "user", "name"))
        assertEquals(3, GsonUtility.GetFieldValue(response, "count", Int::class.java))
    }

    @Test
    fun getFieldArrayGivesTheArrayOrAnEmptyOneWhenTheFieldIsMissing() {
        val response = JsonParser.parseString("""{"items":[1,2]}""")
        assertEquals(2, GsonUtility.GetFieldArray(response, "items").size())
        // Both a missing field and no field names at all must give an empty array rather than
        // null.
        assertEquals(0, GsonUtility.GetFieldArray(response, "other").size())
        assertEquals(0, GsonUtility.GetFieldArray(response).size())
    }

    @Test
    fun dateUtilityFormatsAndParses() {
        // toDateString reformats a parsable input and gives "" for an unparsable one, while toDate
        // gives null for it.
        assertEquals("05.03.2024", DateUtility.toDateString(context, "2024-03-05T10:20:30", "dd.MM.yyyy"))
        assertEquals("", DateUtility.toDateString(context, "not a date"))
        assertNull(DateUtility.toDate("not a date", "yyyy-MM-dd"))

        // Through a Turkish pattern with the month's name ("5 Mart 2024") and back.
        val default = Locale.getDefault()
        // This Turkish context is what makes the month name come out as Turkish text. Parsing the
        // input and the read-back with the second pattern must land on the same day at midnight,
        // so the time is dropped.
        val turkish = context.createConfigurationContext(Configuration(context.resources.configuration).apply { setLocale(Locale("tr")) })
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse("2024-03-05")
        assertEquals(day, DateUtility.toDate(turkish, "2024-03-05T10:20:30", "yyyy-MM-dd'T'HH:mm:ss", "d MMMM yyyy"))
        // The default locale is put back so no other test runs under a different one.
        Locale.setDefault(default)
    }

    @Test
    fun spanTextMakesExactlyTheGivenWordsClickable() {
        val textView = TextView(context)
        val callback = CallbackListener()
        // One word sits mid-sentence and one capitalised word starts the text. single() then
        // demands exactly one span per case, covering exactly that word.
        for ((text, word) in listOf("Read the terms" to "terms", "Terms apply" to "Terms")) {
            textView.text = text
            ViewUtility.SpanText(textView, word, callback)
            val spanned = textView.text as Spanned
            val span = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).single()
            assertEquals(word, spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString())
            // Clicking the span must pass the word to the callback through string1.
            span.onClick(textView)
            assertEquals(word, callback.string1)
        }
    }

    @Test
    fun localeExtensionsAndFloatMath() {
        // The string is resolved for the given locale without changing the context's own
        // configuration.
        assertEquals("Evet", context.getLocalizedString(Locale("tr"), R.string.yes))
        assertEquals("Yes", context.getLocalizedString(Locale.ENGLISH, R.string.yes))
        // The POSIX variant is ignored: only language and country are compared.
        assertTrue(Locale("en", "US", "POSIX").equalsLanguageAndCountry(Locale.US))
        assertFalse(Locale.UK.equalsLanguageAndCountry(Locale.US))
        assertEquals(4f, FloatMath.sqrt(16f))
        // 9 lies above the range 0 to 5, so clamp returns the upper bound, 5.
        assertEquals(5f, FloatMath.clamp(9f, 0f, 5f))
    }
}
