// Stand-in for the library's ElementImage: an image centred at (x, y), sizeX by sizeY world
// units; a negative size mirrors it.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;

public class ElementImage implements Drawable {
  public double x, y, sizeX = 1, sizeY = 1;
  public Image image;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (image == null) return;
    g.drawImage(image, (int) Math.round(panel.xToPix(x - sizeX / 2)), (int) Math.round(panel.yToPix(y + sizeY / 2)),
      (int) Math.round(panel.xToPix(x + sizeX / 2)), (int) Math.round(panel.yToPix(y - sizeY / 2)),
      0, 0, image.getWidth(null), image.getHeight(null), null);
  }
}
