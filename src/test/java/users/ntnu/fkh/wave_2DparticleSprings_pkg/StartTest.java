/*
 * Starts the program and checks what its first window shows: an 11 by 11 grid of particles at
 * rest, 110 horizontal and 110 vertical springs, the selection on particle 55, the control labels
 * and the drawn pixels. The panel is painted into an offscreen image on the event thread, so that
 * colours can be read at given world points. The model is always paused and its windows disposed
 * in finally.
 */
package users.ntnu.fkh.wave_2DparticleSprings_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static users.ntnu.fkh.wave_2DparticleSprings_pkg.Lattice.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.border.TitledBorder;

import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Set;

public class StartTest {
  @Test
  public void mainShowsTheLatticeItsSpringsAndTheControls() throws Exception {
    wave_2DparticleSprings model = start();
    wave_2DparticleSpringsView view = model._view;
    try {
      JFrame frame = (JFrame) view.drawingFrame;
      assertTrue(frame.isShowing());
      assertEquals("Frame", frame.getTitle());
      assertEquals(new Dimension(635, 476), frame.getSize());
      Set particles = view.shapeSet, horizontal = view.springSet, vertical = view.springSet2;
      assertEquals(121, particles.numberOfElements);
      for (int i = 0; i < 121; i++) {
        assertEquals(gridX(i), particles.x[i], 1e-9);
        assertEquals(gridY(i), particles.y[i], 1e-9);
        // Only particle 55 starts selected, and it is drawn yellow (255, 255, 0).
        assertEquals(i == 55 ? new Color(255, 255, 0) : Color.BLUE, particles.fillColor[i]);
      }
      assertEquals(110, horizontal.numberOfElements);
      assertEquals(110, vertical.numberOfElements);
      for (int i = 0; i < 110; i++) {
        // Each row has 10 horizontal springs, so spring i starts at particle i%10 + i/10*11; for
        // example spring 23 starts at 3 + 22 = 25.
        int left = i % 10 + i / 10 * 11;
        assertEquals(gridX(left), horizontal.x[i], 1e-9);
        assertEquals(gridY(left), horizontal.y[i], 1e-9);
        assertEquals(D, horizontal.sizeX[i], 1e-9);
        assertEquals(0, horizontal.sizeY[i], 1e-9);
        // Vertical spring i starts at particle i and reaches D upward, so springs 0 to 109 leave
        // out only the top row as starting points.
        assertEquals(gridX(i), vertical.x[i], 1e-9);
        assertEquals(D, vertical.sizeY[i], 1e-9);
      }
      assertEquals(gridX(55) - 5, view.image.x, 1e-9);
      assertEquals(-10, view.image.sizeX, 1e-9);
      assertEquals("dragx", view.checkBoxdragx.getText());
      assertEquals("dragy", view.checkBoxdragx2.getText());
      assertEquals("kx=10.0", ((TitledBorder) view.sliderkx.getBorder()).getTitle());
      assertEquals("ky=10.0", ((TitledBorder) view.sliderky.getBorder()).getTitle());
      assertTrue(((ImageIcon) view.playPauseButton.getIcon()).getDescription().endsWith("play.gif"));
      assertEquals("init", view.buttoninit.getText());

      DrawingPanel2D panel = view.drawingPanel;
      BufferedImage shot = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
      onEdt(() -> panel.paint(shot.getGraphics()));
      assertEquals(Color.BLUE.getRGB(), pixel(shot, panel, gridX(60), gridY(60)));
      // This probes a point 1.5 world units right of particle 55's centre.
      assertEquals(new Color(255, 255, 0).getRGB(), pixel(shot, panel, gridX(55) + 1.5, gridY(55)));
      // The centre of a grid cell, between the springs, shows the light grey background.
      assertEquals(Color.LIGHT_GRAY.getRGB(), pixel(shot, panel, gridX(60) + D / 2, gridY(60) + D / 2));
      // The square from -100 to 100 covers the same number of pixels across as down, so it is
      // drawn square.
      assertEquals(panel.yToPix(-100) - panel.yToPix(100), panel.xToPix(100) - panel.xToPix(-100), 1e-9);
    } finally { close(model); }
  }

  private static int pixel(BufferedImage shot, DrawingPanel2D panel, double x, double y) {
    // The world point is rounded to the nearest pixel; a point outside the panel would make getRGB
    // throw.
    return shot.getRGB((int) Math.round(panel.xToPix(x)), (int) Math.round(panel.yToPix(y)));
  }
}
