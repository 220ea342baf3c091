/*
 * Helpers shared by the tests: building the model, rest positions of the particles, running code
 * on the Swing event thread, capturing console output and faking mouse drags. The lattice has 11
 * by 11 particles, numbered row by row from the bottom left, spread over the square from -100 to
 * 100.
 */
package users.ntnu.fkh.wave_2DparticleSprings_pkg;

import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import javax.swing.SwingUtilities;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Test helper: starts the program as main does, and works its window as a user would. */
final class Lattice {
  /**
   * The spacing is 200 world units over 11 cells, about 18.18.
   */
  static final double D = 200.0 / 11;

  static wave_2DparticleSprings start(String... args) {
    // If _common_initialization returns false, the test fails here before any model is built.
    assertTrue(wave_2DparticleSprings._common_initialization(args));
    return new wave_2DparticleSprings(args);
  }

  /**
   * Particle i sits in column i%11 and row i/11, at the centre of its cell: particle 60 is at -100
   * + 5.5*D = 0, and particle 0 at about -90.91.
   */
  static double gridX(int i) { return -100 + (i % 11 + 0.5) * D; }
  static double gridY(int i) { return -100 + (i / 11 + 0.5) * D; }

  /**
   * Like Runnable, but it may throw checked exceptions.
   */
  interface Job { void run() throws Exception; }

  /** Runs the job on the event thread, where the program's own work runs; its failure is thrown here. */
  static void onEdt(Job job) throws Exception {
    try {
      SwingUtilities.invokeAndWait(() -> {
        try {
          job.run();
        } catch (RuntimeException exc) {
          throw exc;
        } catch (Exception exc) { throw new RuntimeException(exc); }
      });
    } catch (InvocationTargetException exc) {
      // invokeAndWait wraps whatever the job threw. After the Error case, the cause can only be a
      // RuntimeException because of the wrapping above.
      if (exc.getCause() instanceof Error) throw (Error) exc.getCause();
      throw (RuntimeException) exc.getCause();
    }
  }

  static void close(wave_2DparticleSprings model) throws Exception {
    // The simulation is paused first so it stops stepping before its windows go.
    onEdt(model::_pause);
    disposeWindows();
  }

  static void disposeWindows() throws Exception {
    onEdt(() -> {
      for (Window window : Window.getWindows()) window.dispose();
    });
  }

  /** What the job prints on the error stream, or else on the output stream. */
  static String printed(boolean errors, Job job) throws Exception {
    // Only one stream is replaced. The replacement flushes automatically, and the original is put
    // back in finally even if the job throws.
    PrintStream before = errors ? System.err : System.out;
    ByteArrayOutputStream text = new ByteArrayOutputStream();
    if (errors) System.setErr(new PrintStream(text, true)); else System.setOut(new PrintStream(text, true));
    try {
      job.run();
    } finally {
      if (errors) System.setErr(before); else System.setOut(before);
    }
    return text.toString();
  }

  /** Presses the mouse on particle i, drags it by (dx, dy) pixels and releases it. */
  static void drag(DrawingPanel2D panel, wave_2DparticleSprings model, int i, int dx, int dy) throws Exception {
    onEdt(() -> {
      // The particle's current world position is rounded to whole pixels, so the press lands on
      // its centre.
      int px = (int) Math.round(panel.xToPix(model.x[i])), py = (int) Math.round(panel.yToPix(model.y[i]));
      mouse(panel, MouseEvent.MOUSE_PRESSED, px, py);
      mouse(panel, MouseEvent.MOUSE_DRAGGED, px + dx, py + dy);
      mouse(panel, MouseEvent.MOUSE_RELEASED, px + dx, py + dy);
    });
  }

  private static void mouse(DrawingPanel2D panel, int id, int x, int y) {
    // Each event goes straight to the panel's dispatchEvent with button 1 down and a click count
    // of 1, without passing through the system event queue.
    panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
  }
}
