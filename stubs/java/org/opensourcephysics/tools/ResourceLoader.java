// Stand-in for the library's ResourceLoader: finds images and other resources on the class path,
// in the search paths and at the user's code base.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();
  private static URL userCodebase;

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /** Paths on the applet's class path; they are searched like the others. */
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  public static void setUserCodebase(URL codebase) { userCodebase = codebase; }

  /**
   * The resource as named on the class path or as a file, then in each search path, then at the
   * user code base; null where it is nowhere.
   */
  public static URL getResource(String name) {
    if (name == null || name.isEmpty()) return null;
    if (name.startsWith("./")) name = name.substring(2);
    URL url = find(name);
    for (int i = 0; url == null && i < searchPaths.size(); i++) url = find(searchPaths.get(i) + name);
    try {
      if (url == null && userCodebase != null) url = find(new URL(userCodebase, name).toString());
    } catch (java.net.MalformedURLException exc) { url = null; }
    return url;
  }

  private static URL find(String path) {
    try {
      if (path.contains(":/")) {
        URL url = new URL(path);
        if (!url.getProtocol().equals("file")) return url;
        return new File(url.toURI()).exists() ? url : null;
      }
      URL url = ResourceLoader.class.getResource(path.startsWith("/") ? path : "/" + path);
      if (url == null && new File(path).exists()) url = new File(path).toURI().toURL();
      return url;
    } catch (Exception exc) { return null; }
  }
}
