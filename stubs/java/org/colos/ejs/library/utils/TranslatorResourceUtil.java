// Stand-in for the library's TranslatorResourceUtil: the translations of a model's texts, one
// UTF-8 properties file per language beside the model class (bundle path + "_zh.properties").
package org.colos.ejs.library.utils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class TranslatorResourceUtil {
  private final String bundleName;
  private final Map<String, Properties> translations = new HashMap<>();

  public TranslatorResourceUtil(String bundleName) { this.bundleName = bundleName; }

  /** Registers the translation to the given language; its file is read when first needed. */
  public void addTranslation(String language) { translations.put(language, null); }

  /** The text of the key in the item's language, or null where there is none. */
  public String getString(LocaleItem item, String key) {
    String language = item == null ? null : item.getLanguage();
    if (language == null || !translations.containsKey(language)) return null;
    Properties texts = translations.get(language);
    if (texts == null) {
      texts = new Properties();
      String path = "/" + bundleName.replace('.', '/') + "_" + language + ".properties";
      try (InputStream in = TranslatorResourceUtil.class.getResourceAsStream(path)) {
        if (in != null) texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
      } catch (java.io.IOException exc) { System.err.println("Cannot read " + path + ": " + exc); }
      translations.put(language, texts);
    }
    return texts.getProperty(key);
  }
}
