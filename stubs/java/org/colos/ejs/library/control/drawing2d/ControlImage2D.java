// Stand-in for the library's ControlImage2D: an image in a drawing panel (x, y, sizeX, sizeY,
// imageFile).
package org.colos.ejs.library.control.drawing2d;

import javax.swing.ImageIcon;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementImage;

public class ControlImage2D extends ControlElement {
  private final ElementImage image = new ElementImage();

  @Override
  public Object getObject() { return image; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "x": image.x = toDouble(value); break;
      case "y": image.y = toDouble(value); break;
      case "sizeX": image.sizeX = toDouble(value); break;
      case "sizeY": image.sizeY = toDouble(value); break;
      case "imageFile":
        ImageIcon icon = toIcon(value);
        image.image = icon == null ? null : icon.getImage();
        break;
      // Other properties are ignored here; the library's image also takes more, such as visible.
      default:
    }
  }
}
