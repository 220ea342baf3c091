// An example that does an applet viewer's part for wave_2DparticleSpringsApplet: it gives the
// applet its parameters (the name=value arguments) and target/classes as code base, puts it in a
// window, calls init() and start(), and stop() when the window closes.
// Run after a build: java -cp target/classes examples/AppletHost.java [name=value ...]
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import users.ntnu.fkh.wave_2DparticleSprings_pkg.wave_2DparticleSpringsApplet;

@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws Exception {
    Map<String, String> parameters = new HashMap<>();
    // Each argument is split at its first '=', so "kx=7.5" maps "kx" to "7.5" and "a=b=c" maps "a"
    // to "b=c"; a repeated name keeps its last value, and an argument with no '=' makes
    // substring(0, -1) throw before the window opens.
    for (String arg : args) parameters.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
    // The relative path is resolved against the working directory, so the program must be started
    // from the project root for the code base to point at the built classes.
    URL codeBase = new File("target/classes/").toURI().toURL();
    wave_2DparticleSpringsApplet applet = new wave_2DparticleSpringsApplet();
    // The stub is set before init, because the applet reads its parameters and code base through
    // it.
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      // A name not given on the command line gives null.
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) {}
    });
    // invokeAndWait builds the window and starts the applet on the event thread, and main waits
    // until that is done.
    SwingUtilities.invokeAndWait(() -> {
      JFrame window = new JFrame("Applet host");
      window.add(applet);
      window.setSize(635, 501);
      // windowClosed fires only once the frame is disposed, which DISPOSE_ON_CLOSE does when the
      // user closes it; stop() then runs before System.exit ends the JVM.
      window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      window.addWindowListener(new WindowAdapter() {
        @Override
        public void windowClosed(WindowEvent e) {
          applet.stop();
          System.exit(0);
        }
      });
      // The frame is shown before init, so the applet already sits inside a showing Frame when it
      // builds its content.
      window.setVisible(true);
      applet.init();
      applet.start();
      window.validate();
    });
  }
}
