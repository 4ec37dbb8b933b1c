/*
 * Checks two DataManager look-ups on the application's instance. getLocale picks a Locale from a
 * list of languages and a wanted code, in a fixed order of preference. getLocalLexical reads the
 * text table of the current locale, whose keys can be written with dots or with underscores.
 */
package com.pritalia.datas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.URApplication;
import com.prinedor.proxyclient.model.remote.CenterLexical;
import com.prinedor.proxyclient.model.remote.Language;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    /**
     * Taken from the application at construction, so it is the same instance the app itself uses.
     */
    private final DataManager dataManager = ((URApplication) RuntimeEnvironment.getApplication()).mDataManager;

    @Test
    public void localeFollowsTheLanguagePriorities() {
        Language french = new Language("fr-FR", false, "Français");
        Language english = new Language("en-GB", false, "English");
        Language dutch = new Language("nl-NL", true, "Nederlands");
        // An exact code beats the entry flagged as default.
        assertEquals(new Locale("fr", "FR"), dataManager.getLocale(Arrays.asList(french, english, dutch), "fr-FR"));
        // Else the default flag, before a language-only match.
        assertEquals(new Locale("nl", "NL"), dataManager.getLocale(Arrays.asList(french, english, dutch), "fr-CA"));
        // Else the same language, case aside.
        assertEquals(new Locale("fr", "FR"), dataManager.getLocale(Arrays.asList(english, french), "FR-be"));
        // Else English; with no languages at all, en_US.
        assertEquals(new Locale("en", "GB"), dataManager.getLocale(Arrays.asList(french, english), "de-DE"));
        // An empty list has no entry to fall back on, so en_US is returned whatever code is asked
        // for.
        assertEquals(new Locale("en", "US"), dataManager.getLocale(Collections.emptyList(), "fr-FR"));
    }

    @Test
    public void lexicalOfTheLocaleIsReadAndLookedUpWithEitherSeparator() {
        // Read for the locale the app has set, not for a language passed in.
        CenterLexical lexical = dataManager.getLocalLexical();
        assertEquals("Quillfield Galleria", lexical.get("pritalia.mall.name"));
        assertEquals("Quillfield Galleria", lexical.get("pritalia_mall_name"));
        // An unknown key gives null, not the key itself.
        assertNull(lexical.get("no.such.key"));
    }
}
