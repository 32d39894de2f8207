/*
 * Builds a context whose resources resolve in a given locale, for an activity to use as its base.
 */
package com.sylalix.sylalix.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives an activity a base context whose resources use the app's chosen language.
 */
public class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale locale) {
        // A copy is changed so the original context's configuration stays as it was.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // This also changes the JVM default, which affects String.format and DateFormat calls made
        // without an explicit locale.
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        return new LocaleContextWrapper(context.createConfigurationContext(configuration));
    }
}
