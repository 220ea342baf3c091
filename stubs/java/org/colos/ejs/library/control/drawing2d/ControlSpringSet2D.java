// Stand-in for the library's ControlSpringSet2D: a set of springs (numberOfElements, x, y, sizeX,
// sizeY, radius, lineColor).
package org.colos.ejs.library.control.drawing2d;

public class ControlSpringSet2D extends ControlSet2D {
  public ControlSpringSet2D() { super(true); }
}
