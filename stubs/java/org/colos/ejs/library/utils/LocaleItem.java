// Stand-in for the library's LocaleItem: one of the languages a model can be shown in, or the
// default one (the texts written in the model itself).
package org.colos.ejs.library.utils;

import java.util.Locale;

public class LocaleItem {
  private static final LocaleItem DEFAULT = new LocaleItem(null);
  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /** "default" gives the default item, a name such as "zh" or "en_US" that language, null or blank null. */
  public static LocaleItem getLocaleItem(String name) {
    if (name == null || name.trim().isEmpty()) return null;
    name = name.trim();
    if (name.equals("default")) return DEFAULT;
    String[] parts = name.split("_", 2);
    return new LocaleItem(parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]));
  }

  public boolean isDefaultItem() { return locale == null; }

  /** The language code, or null for the default item. */
  public String getLanguage() { return locale == null ? null : locale.getLanguage(); }

  @Override
  public boolean equals(Object other) {
    return other instanceof LocaleItem && java.util.Objects.equals(locale, ((LocaleItem) other).locale);
  }

  @Override
  public int hashCode() { return java.util.Objects.hashCode(locale); }
}
