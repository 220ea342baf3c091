// Plain stand-in for the library's link to a Moodle server: it keeps the applet's MoodleURL
// parameter and contacts nothing.
package org.colos.ejs.library;

public class MoodleConnection {
  private final String moodleURL;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    moodleURL = applet.getParameter("MoodleURL");
  }
}
