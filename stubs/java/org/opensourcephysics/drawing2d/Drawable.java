// Part of the stand-in for the library's 2D drawing: what a DrawingPanel2D draws and lets the
// user pick.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

public interface Drawable {
  void draw(DrawingPanel2D panel, Graphics2D g);

  /** The user pressed at the world point (x, y): true if this picks something there. */
  default boolean press(double x, double y) { return false; }

  /** The user drags what press picked to the world point (x, y). */
  default void drag(double x, double y) {}
}
