package com.vellalin.cleaning;

import java.util.Locale;

/** Test helper: runs a check where the decimal separator is a comma, then restores the locale. */
public final class TestLocale {

    public static void withDecimalComma(Runnable check) {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            check.run();
        } finally {
            // The default locale is global to the JVM, so it is restored even if the check throws.
            Locale.setDefault(locale);
        }
    }
}
