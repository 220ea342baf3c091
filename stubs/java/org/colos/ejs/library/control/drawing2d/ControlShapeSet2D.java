// Stand-in for the library's ControlShapeSet2D: a set of ellipses (numberOfElements, x, y, sizeX,
// sizeY, fillColor, enabledPosition, elementSelected, dragAction). A press writes the ellipse's
// index to elementSelected; a drag writes the moved x and y back; then dragAction runs.
package org.colos.ejs.library.control.drawing2d;

public class ControlShapeSet2D extends ControlSet2D {
  public ControlShapeSet2D() {
    super(false);
    set.action = () -> changed("dragAction", "elementSelected", set.selected, "x", set.x.clone(), "y", set.y.clone());
  }
}
