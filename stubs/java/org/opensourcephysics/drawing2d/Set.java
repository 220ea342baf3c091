// Stand-in for the library's drawing2d Set: n springs, each a zig-zag coil of width 2*radius from
// (x, y) to (x+sizeX, y+sizeY), or n ellipses sizeX by sizeY centred at (x, y) that the user may
// pick and drag.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;

public class Set implements Drawable {
  private static final int COILS = 10;
  public final boolean springs;
  public int numberOfElements;
  public double[] x = {}, y = {}, sizeX = {}, sizeY = {};
  public double radius;
  public Color lineColor = Color.BLACK;
  public Color[] fillColor = {};
  /** Which way the user may move an ellipse: 0 none, 1 both, 2 x only, 3 y only. */
  public int enabledPosition;
  /** The index of the ellipse last picked, -1 for none. */
  public int selected = -1;
  /** Runs when the user picks or moves an ellipse. */
  public Runnable action;

  public Set(boolean springs) { this.springs = springs; }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    int n = Math.min(numberOfElements, Math.min(Math.min(x.length, y.length), Math.min(sizeX.length, sizeY.length)));
    for (int i = 0; i < n; i++) {
      if (springs) {
        double length = Math.hypot(sizeX[i], sizeY[i]);
        if (length == 0) continue;
        double normalX = -sizeY[i] / length * radius, normalY = sizeX[i] / length * radius;
        Path2D.Double coil = new Path2D.Double();
        coil.moveTo(panel.xToPix(x[i]), panel.yToPix(y[i]));
        for (int k = 0; k <= COILS + 1; k++) {
          double along = k == 0 ? 0.1 : (k > COILS ? 0.9 : 0.1 + 0.8 * (k - 0.5) / COILS);
          double side = k == 0 || k > COILS ? 0 : (k % 2 == 0 ? -1 : 1);
          coil.lineTo(panel.xToPix(x[i] + along * sizeX[i] + side * normalX), panel.yToPix(y[i] + along * sizeY[i] + side * normalY));
        }
        coil.lineTo(panel.xToPix(x[i] + sizeX[i]), panel.yToPix(y[i] + sizeY[i]));
        g.setColor(lineColor);
        g.draw(coil);
      }
      else {
        double left = panel.xToPix(x[i] - sizeX[i] / 2), top = panel.yToPix(y[i] + sizeY[i] / 2);
        g.setColor(i < fillColor.length && fillColor[i] != null ? fillColor[i] : Color.BLUE);
        g.fill(new Ellipse2D.Double(left, top, panel.xToPix(x[i] + sizeX[i] / 2) - left, panel.yToPix(y[i] - sizeY[i] / 2) - top));
      }
    }
  }

  @Override
  public boolean press(double px, double py) {
    if (springs) return false;
    for (int i = Math.min(numberOfElements, x.length) - 1; i >= 0; i--) {
      double u = (px - x[i]) / (sizeX[i] / 2), v = (py - y[i]) / (sizeY[i] / 2);
      if (u * u + v * v <= 1) {
        selected = i;
        if (action != null) action.run();
        return true;
      }
    }
    return false;
  }

  @Override
  public void drag(double px, double py) {
    if (enabledPosition == 0 || selected < 0) return;
    if (enabledPosition != 3) x[selected] = px;
    if (enabledPosition != 2) y[selected] = py;
    if (action != null) action.run();
  }
}
