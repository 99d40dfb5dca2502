/*
 * Reports the language only, with no country, so every region of one language gives the same code.
 */
package helper;

import java.util.Locale;

public final class LangHelper {
    private LangHelper() {}

    /** The language the app runs in, as sent in pfLang: the device locale's code, e.g. "zh". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
