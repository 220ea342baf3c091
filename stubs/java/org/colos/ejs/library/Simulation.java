// Stand-in for the simulation library's Simulation: runs a model and its view, plays it with a
// Swing timer and keeps the language the view is shown in.
package org.colos.ejs.library;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

public class Simulation {
  private static final Properties ejsStrings = new Properties();
  private static String pathToLibrary;

  static {
    try (InputStream in = Simulation.class.getResourceAsStream("resources/messages.properties")) {
      ejsStrings.load(in);
    } catch (Exception exc) { System.err.println("Cannot read the library's messages: " + exc); }
  }

  protected VideoUtilClass videoUtil;
  protected MoodleConnection eMersion;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(50, e -> step());
  private LocaleItem localeItem = LocaleItem.getLocaleItem(Locale.getDefault().getLanguage());

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  /** The library's own message for the key, or the key itself where there is none. */
  public static String getEjsString(String key) { return ejsStrings.getProperty(key, key); }

  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** The library reads no start options of its own; the program's are read by the model. */
  public void processArguments(String[] args) {}

  public void play() { timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }

  private void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    update();
  }

  public void update() {
    model._updateModel();
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    view.reset();
    update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    update();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean notUsed) {
    localeItem = item;
    setViewLocale();
  }

  /** The key's text in the current language, or the default where there is none. */
  public String translateString(String key, String defaultValue) {
    String text = Model.__translatorUtil == null ? null : Model.__translatorUtil.getString(localeItem, key);
    return text == null ? defaultValue : text;
  }

  /** Sets the view's texts in the current language: each model adds its own. */
  protected void setViewLocale() {}

  public List<String> getWindowsList() { return new ArrayList<String>(); }
  public String getMainWindow() { return null; }

  /** The applet whose page may hold the link to a Moodle server, or null. */
  public LauncherApplet initEmersion() { return model._getApplet(); }
}
