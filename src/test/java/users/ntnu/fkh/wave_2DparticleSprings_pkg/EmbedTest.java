/*
 * Runs the applet under a test AppletStub, once with no parent window and once inside a host
 * JFrame, and also puts the model's pane into a foreign frame. Each case checks that the drawing
 * panel ends up inside the applet or the pane, and that no frame titled "Frame", the title of the
 * model's own window, is showing. The model is read from LauncherApplet's _model field by
 * reflection, and every window is disposed after each test.
 */
package users.ntnu.fkh.wave_2DparticleSprings_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static users.ntnu.fkh.wave_2DparticleSprings_pkg.Lattice.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.net.URL;
import java.util.Map;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The applet in a host, and the model pane in another program's window. */
@SuppressWarnings("removal")
public class EmbedTest {
  @After
  public void closeWindows() throws Exception { disposeWindows(); }

  /**
   * The stub takes its parameters from the given map, so a missing name gives null; both its bases
   * are the root of the test class path.
   */
  static wave_2DparticleSpringsApplet applet(Map<String, String> parameters) {
    wave_2DparticleSpringsApplet applet = new wave_2DparticleSpringsApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return getCodeBase(); }
      public URL getCodeBase() { return EmbedTest.class.getResource("/"); }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) {}
    });
    return applet;
  }

  /**
   * _model is protected, and this class is neither a subclass of LauncherApplet nor in its
   * package, so the field is read by reflection after setAccessible lifts the access check.
   */
  static wave_2DparticleSprings modelOf(LauncherApplet applet) throws Exception {
    java.lang.reflect.Field field = LauncherApplet.class.getDeclaredField("_model");
    field.setAccessible(true);
    return (wave_2DparticleSprings) field.get(applet);
  }

  /**
   * A showing JFrame titled "Frame" means the lattice opened in a window of its own instead of
   * inside its host.
   */
  private static boolean anyWindowShowsTheLattice() {
    for (Window window : Window.getWindows()) {
      if (window.isShowing() && window instanceof JFrame && ((JFrame) window).getTitle().equals("Frame")) return true;
    }
    return false;
  }

  @Test
  public void theAppletShowsTheViewInsideItWithAndWithoutAParentFrame() throws Exception {
    wave_2DparticleSpringsApplet alone = applet(Map.of("MoodleURL", "http://localhost/moodle"));
    // The output of init is captured from the standard output stream, where the applet prints the
    // MoodleURL parameter.
    String printed = printed(false, alone::init);
    wave_2DparticleSprings model = modelOf(alone);
    assertTrue(printed.contains("MoodleURL = http://localhost/moodle"));
    // eMersion is a non-public field of Simulation; the check is that a MoodleURL parameter leaves
    // a MoodleConnection in it.
    java.lang.reflect.Field eMersion = Simulation.class.getDeclaredField("eMersion");
    eMersion.setAccessible(true);
    assertTrue(eMersion.get(model._simulation) instanceof MoodleConnection);
    assertTrue(SwingUtilities.isDescendingFrom(model._view.drawingPanel, alone));
    assertFalse(anyWindowShowsTheLattice());
    onEdt(() -> {
      // _initialize puts the moved particle back on the grid, and _reset sets the time back to 0.
      model.t = 2;
      model.x[4] = 0;
      alone._initialize();
      assertEquals(gridX(4), model.x[4], 1e-9);
      alone._reset();
      assertEquals(0, model.t, 0);
    });
    alone.stop();
    // Once the applet has stopped, the model's arrays are released, so x reads null.
    assertNull(model.x);

    JFrame host = new JFrame("host");
    wave_2DparticleSpringsApplet inFrame = applet(Map.of());
    // The host is shown before init, so the applet already has a parent Frame while it builds its
    // content.
    onEdt(() -> {
      host.add(inFrame);
      host.setSize(635, 501);
      host.setVisible(true);
      inFrame.init();
      host.validate();
    });
    wave_2DparticleSprings framed = modelOf(inFrame);
    assertTrue(SwingUtilities.isDescendingFrom(framed._view.drawingPanel, inFrame));
    assertFalse(anyWindowShowsTheLattice());
    assertTrue(framed._view.drawingPanel.isShowing());
    // A drag of 0 by 0 only presses on particle 60, which shows that the panel receives mouse
    // events inside the host.
    drag(framed._view.drawingPanel, framed, 60, 0, 0);
    assertEquals(60, framed.id);
    inFrame.stop();
  }

  @Test
  public void theModelPaneWorksInAnotherProgramsWindow() throws Exception {
    JFrame frame = new JFrame("another program");
    // Given a foreign frame, getModelPane returns a component to place in it instead of opening
    // the model's own window.
    JComponent pane = wave_2DparticleSprings.getModelPane(new String[0], frame);
    assertFalse(anyWindowShowsTheLattice());
    assertTrue(find(pane, DrawingPanel2D.class) != null);
    // The first JButton found depth-first is the play/pause button, as its play.gif icon confirms.
    JButton play = find(pane, JButton.class);
    onEdt(() -> {
      frame.setContentPane(pane);
      frame.setSize(635, 476);
      frame.setVisible(true);
      assertTrue(((ImageIcon) play.getIcon()).getDescription().endsWith("play.gif"));
      play.doClick();
    });
    // The sleep runs off the event thread so the simulation can work before the icon is checked;
    // the second click pauses it again.
    Thread.sleep(200);
    onEdt(() -> {
      assertTrue(((ImageIcon) play.getIcon()).getDescription().endsWith("pause.gif"));
      play.doClick();
    });
  }

  /**
   * Searches depth-first in child order. A matching component is returned before its own children
   * are searched, and the result is null when nothing matches.
   */
  private static <T> T find(Container container, Class<T> type) {
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) return type.cast(component);
      T inside = component instanceof Container ? find((Container) component, type) : null;
      if (inside != null) return inside;
    }
    return null;
  }
}
