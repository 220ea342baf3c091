/*
 * Drives a running lattice with checkbox clicks, slider changes and simulated mouse drags, then
 * checks that the model arrays and the drawing sets agree. Each test gets a fresh model from its
 * field initializer, and closeWindows pauses it and disposes every window afterwards. Clicks,
 * slider changes and the assertions that read model state all run on the event thread through
 * onEdt, so they see the program's own updates.
 */
package users.ntnu.fkh.wave_2DparticleSprings_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static users.ntnu.fkh.wave_2DparticleSprings_pkg.Lattice.*;

import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Test;

/** Dragging particles and the stiffness sliders. */
public class DragTest {
  private final wave_2DparticleSprings model = start();
  private final wave_2DparticleSpringsView view = model._view;

  @After
  public void closeWindows() throws Exception { close(model); }

  @Test
  public void aPressSelectsAParticleAndADragMovesItAlongTheAllowedAxis() throws Exception {
    // Ticking only dragx gives dragable 2 (see the codes test), so the drag below may change x but
    // not y.
    onEdt(view.checkBoxdragx::doClick);
    // Particle 60 is column 5, row 5, the centre of the lattice; the drag moves it 30 pixels right
    // and 30 pixels down.
    drag(view.drawingPanel, model, 60, 30, 30);
    onEdt(() -> {
      assertEquals(2, model.dragable);
      assertEquals(60, model.id);
      // The newly selected particle takes clrs, and the one selected before, 55, goes back to
      // blue.
      assertEquals(model.clrs, view.shapeSet.fillColor[60]);
      assertEquals(model.blue, view.shapeSet.fillColor[55]);
      assertEquals(model.x[60] - 5, view.image.x, 1e-9);
      // 30 pixels must be worth more than 10 world units here; the grid spacing D is about 18.18.
      assertTrue(model.x[60] > gridX(60) + 10);
      assertEquals(gridY(60), model.y[60], 1e-9);
      assertEquals(model.x[60], view.shapeSet.x[60], 1e-9);
      // Horizontal spring i starts at particle i%10 + i/10*11, so spring 54 starts at 4 + 55 = 59,
      // which is still at its grid spot.
      assertEquals(model.x[60] - gridX(59), view.springSet.sizeX[54], 1e-9); // the spring from 59 to 60
      assertEquals(model.x[60], view.springSet2.x[60], 1e-9);
      // Vertical spring i starts at particle i, so spring 49 ends at particle 49 + 11 = 60.
      assertEquals(model.x[60], view.springSet2.x[49] + view.springSet2.sizeX[49], 1e-9); // from 49 up to 60
      view.checkBoxdragx.doClick();
      view.checkBoxdragx2.doClick();
    });
    // Particle 115 is column 5 of row 10. A drag 25 pixels down lowers y, because pixel y grows
    // downward while world y grows upward.
    drag(view.drawingPanel, model, 115, 25, 25); // top row: dragged up and down only
    onEdt(() -> {
      assertEquals(115, model.id);
      assertEquals(gridX(115), model.x[115], 1e-9);
      assertTrue(model.y[115] < gridY(115) - 8);
      // Vertical spring 104 (115 - 11) must end on the moved particle.
      assertEquals(model.y[115], view.springSet2.y[104] + view.springSet2.sizeY[104], 1e-9);
      view.checkBoxdragx2.doClick();
    });
    // Particle 7 lies on the bottom row.
    drag(view.drawingPanel, model, 7, 25, 25); // neither box: selected, not moved
    onEdt(() -> {
      assertEquals(7, model.id);
      assertEquals(gridX(7), model.x[7], 1e-9);
      assertEquals(gridY(7), model.y[7], 1e-9);
    });
  }

  @Test
  public void theCheckBoxesGiveTheDragableCodes() throws Exception {
    onEdt(() -> {
      // With kx and ky non-zero, the codes are x only 2, x and y 1, y only 3 and none 0, recorded
      // in that order.
      int[] codes = new int[4];
      view.checkBoxdragx.doClick();  // x
      codes[0] = model.dragable;
      view.checkBoxdragx2.doClick(); // x and y
      codes[1] = model.dragable;
      view.checkBoxdragx.doClick();  // y
      codes[2] = model.dragable;
      view.checkBoxdragx2.doClick(); // none
      codes[3] = model.dragable;
      assertEquals("[2, 1, 3, 0]", java.util.Arrays.toString(codes));
      // With neither box ticked, the particle set's enabledPosition is 0.
      assertEquals(0, view.shapeSet.enabledPosition);
    });
  }

  @Test
  public void theSlidersSetTheSpringConstantsAndTheirShade() throws Exception {
    onEdt(() -> {
      view.checkBoxdragx.doClick();
      view.checkBoxdragx2.doClick();
      // 7.5 gives alpha (int)(7.5 / 10 * 255) = 191 for the row springs, while the column springs
      // keep 255 at ky 10.
      view.sliderkx.setDoubleValue(7.5);
      assertEquals(7.5, model.kx, 0);
      assertEquals(191, model.clrx.getAlpha());
      assertEquals(191, view.springSet.lineColor.getAlpha());
      assertEquals(255, view.springSet2.lineColor.getAlpha());
      assertEquals("kx=7.5", ((TitledBorder) view.sliderkx.getBorder()).getTitle());
      assertTrue(view.checkBoxdragx.isEnabled());
      // A zero kx disables and unticks dragx and clears model.dragx, so only the y code 3 is left;
      // the row springs become fully transparent.
      view.sliderkx.setDoubleValue(0);
      assertFalse(view.checkBoxdragx.isEnabled());
      assertFalse(view.checkBoxdragx.isSelected());
      assertFalse(model.dragx);
      assertEquals(3, model.dragable); // y only, as the boxes show
      assertEquals(0, view.springSet.lineColor.getAlpha());

      view.sliderky.setValue(250); // a quarter of the way along the knob's track
      // The alpha for 2.5 is (int)(2.5 / 10 * 255) = 63.
      assertEquals(2.5, model.ky, 1e-9);
      assertEquals(63, view.springSet2.lineColor.getAlpha());
      assertEquals("ky=2.5", ((TitledBorder) view.sliderky.getBorder()).getTitle());
      model.x[60] += 1;
      // calx adds -k times the x offset for each of the four neighbours of 60: with kx 0 the two
      // row neighbours add nothing and the two column neighbours add -2.5 each, giving -5.
      assertEquals(-2 * 2.5, model.calx(60, model.x), 1e-9); // kx is 0: only the column springs pull
      view.sliderky.setDoubleValue(0);
      // A zero ky disables dragy as well, which leaves no drag axis.
      assertFalse(view.checkBoxdragx2.isEnabled());
      assertFalse(model.dragy);
      assertEquals(0, view.shapeSet.enabledPosition);
    });
  }
}
