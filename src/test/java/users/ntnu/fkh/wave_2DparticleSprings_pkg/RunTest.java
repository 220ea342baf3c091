/*
 * Checks the run controls on a fresh model: play and pause with real timing, the init and reset
 * buttons, and closing the window. Also checks the spring forces calx and caly behind the motion,
 * and that total momentum stays zero over many steps. The play test sleeps off the event thread so
 * the simulation can advance, then reads the state on the event thread. Closing the window runs
 * under a SecurityManager that turns System.exit into an exception.
 */
package users.ntnu.fkh.wave_2DparticleSprings_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static users.ntnu.fkh.wave_2DparticleSprings_pkg.Lattice.*;

import java.awt.event.WindowEvent;
import java.security.Permission;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

/** Play/pause, init, reset and closing the window, and the forces they rest on. */
public class RunTest {
  private final wave_2DparticleSprings model = start();
  private final wave_2DparticleSpringsView view = model._view;

  @After
  public void closeWindows() throws Exception { close(model); }

  /**
   * The icon's description ends with its image file name, which tells which face the toggle button
   * shows.
   */
  private String playIcon() { return ((ImageIcon) view.playPauseButton.getIcon()).getDescription(); }

  @Test
  public void playMovesTheLatticeAndPauseStopsIt() throws Exception {
    // One displaced particle gives play something to move.
    onEdt(() -> model.x[60] += 8);
    onEdt(view.playPauseButton::doClick);
    Thread.sleep(600);
    double[] seen = new double[3];
    onEdt(() -> {
      assertTrue(model._simulation.isPlaying());
      assertTrue(playIcon().endsWith("pause.gif"));
      view.playPauseButton.doClick();
      // The state is read in the same event-thread job as the pause click, so no step can slip in
      // between.
      seen[0] = model.t;
      seen[1] = model.x[60];
      seen[2] = model.x[61];
    });
    // 600 ms of play must reach a time of at least 0.2.
    assertTrue(seen[0] >= 0.2);
    // The time is a whole number of 0.05 steps, for example 0.35 / 0.05 = 7.
    assertEquals(0, seen[0] / 0.05 - Math.round(seen[0] / 0.05), 1e-6);
    assertNotEquals(gridX(60) + 8, seen[1], 1e-6);
    // Neighbour 61 moved although only 60 was displaced, because the springs carry the motion.
    assertNotEquals(gridX(61), seen[2], 1e-6);
    // After a further 300 ms of pause, neither the time nor the position may have changed.
    Thread.sleep(300);
    onEdt(() -> {
      assertFalse(model._simulation.isPlaying());
      assertTrue(playIcon().endsWith("play.gif"));
      assertEquals(seen[0], model.t, 0);
      assertEquals(seen[1], model.x[60], 0);
    });
  }

  @Test
  public void initPutsTheParticlesBackOnTheGridAndKeepsTheTime() throws Exception {
    onEdt(() -> {
      model.t = 1.5;
      model.x[3] += 4;
      model.y[70] -= 6;
      view.buttoninit.doClick();
      assertEquals(gridX(3), model.x[3], 1e-9);
      assertEquals(gridY(70), model.y[70], 1e-9);
      assertEquals(gridX(3), view.shapeSet.x[3], 1e-9);
      // Init restores the positions and the drawing but keeps the time.
      assertEquals(1.5, model.t, 0);
    });
  }

  @Test
  public void resetBringsBackTheStartingValuesPaused() throws Exception {
    onEdt(() -> {
      // The simulation is set playing, so reset must also pause it.
      view.playPauseButton.doClick();
      model.t = 3;
      model.kx = 2;
      model.id = model.ids = 60;
      model.clr[60] = model.clrs;
      model.x[5] = 0;
      view.resetButton.doClick();
      assertFalse(model._simulation.isPlaying());
      assertEquals(0, model.t, 0);
      assertEquals(10, model.kx, 0);
      assertEquals(10, view.sliderkx.getDoubleValue(), 0);
      // The selection, moved to 60, goes back to 55 with its highlight colour, and 60 turns blue
      // again.
      assertEquals(55, model.id);
      assertEquals(model.clrs, model.clr[55]);
      assertEquals(model.blue, model.clr[60]);
      assertEquals(gridX(5), model.x[5], 1e-9);
      assertTrue(playIcon().endsWith("play.gif"));
    });
  }

  @Test
  public void closingTheWindowRunsOnExitAndEndsTheProgram() throws Exception {
    JFrame frame = (JFrame) view.drawingFrame;
    onEdt(view.playPauseButton::doClick);
    // This manager allows everything except exit, which throws a SecurityException carrying the
    // status; the exception travels out of the window listener through onEdt. Newer JDKs refuse
    // setSecurityManager unless the JVM is started with -Djava.security.manager=allow.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(Permission permission) {}

      @Override
      public void checkExit(int status) { throw new SecurityException("exit " + status); }
    });
    try {
      // WINDOW_CLOSING is dispatched to the frame directly, as a click on its close box would send
      // it.
      onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
      fail("the program did not end");
    } catch (SecurityException exit) {
      assertEquals("exit 0", exit.getMessage());
    } finally { System.setSecurityManager(null); }
    // After the close, the simulation is paused, the arrays are freed and the frame is disposed.
    assertFalse(model._simulation.isPlaying());
    assertNull(model.x);
    assertFalse(frame.isDisplayable());
  }

  @Test
  public void forcesOnCornerEdgeAndInteriorParticles() throws Exception {
    onEdt(() -> {
      // kx and ky differ, so each neighbour's part of a force can be told apart.
      model.kx = 3;
      model.ky = 7;
      double[] x = model.x.clone(), y = model.y.clone();
      x[0] += 1;   // corner: its row neighbour and its column neighbour pull it back
      x[5] += 1;   // bottom edge: two row neighbours, one column neighbour
      x[60] += 2;  // interior: four neighbours
      y[120] -= 1; // top right corner, moved down
      y[54] += 1;  // right edge: one row neighbour, two column neighbours
      // For particle 0, row neighbour 1 adds -kx*1 = -3 and column neighbour 11 adds -ky*1 = -7.
      assertEquals(-3 - 7, model.calx(0, x), 1e-9);
      assertEquals(-2 * 3 - 7, model.calx(5, x), 1e-9);
      assertEquals(-2 * 2 * 3 - 2 * 2 * 7, model.calx(60, x), 1e-9);
      // Particle 61 is pulled toward its moved row neighbour 60 by kx*2 = 6, and particle 71 (60 +
      // 11) toward it by ky*2 = 14.
      assertEquals(3 * 2, model.calx(61, x), 1e-9);
      assertEquals(7 * 2, model.calx(71, x), 1e-9);
      // Particle 120 is pulled back up by column neighbour 109 (ky) and row neighbour 119 (kx).
      assertEquals(7 + 3, model.caly(120, y), 1e-9);
      assertEquals(-2 * 7 - 3, model.caly(54, y), 1e-9);
      // Particle 65 is column neighbour 54 + 11, pulled by ky; particle 53 is row neighbour 54 -
      // 1, pulled by kx.
      assertEquals(7, model.caly(65, y), 1e-9);
      assertEquals(3, model.caly(53, y), 1e-9);
      // On the grid at rest, every force is zero.
      for (int i = 0; i < 121; i++) {
        assertEquals(0, model.calx(i, model.x), 1e-9);
        assertEquals(0, model.caly(i, model.y), 1e-9);
      }
    });
  }

  @Test
  public void theLatticeKeepsZeroMomentumWhileItPlays() throws Exception {
    onEdt(() -> {
      model.x[0] += 6;
      model.y[37] -= 5;
      model.x[120] -= 3;
      // The pulls between neighbours are equal and opposite, so the velocities keep summing to
      // zero; 200 steps of 0.05 take the time to 10.
      for (int step = 0; step < 200; step++) model._stepModel();
      double px = 0, py = 0, speed = 0;
      for (int i = 0; i < 121; i++) {
        px += model.vx[i];
        py += model.vy[i];
        speed += Math.abs(model.vx[i]) + Math.abs(model.vy[i]);
      }
      assertTrue(speed > 1);
      assertEquals(0, px, 1e-9);
      assertEquals(0, py, 1e-9);
      assertEquals(10, model.t, 1e-9);
    });
  }
}
