// Part of the stand-in for the library's drawing elements: what the spring set and the shape set
// share. An array property gives each element its own value, a single value is for all.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.util.Arrays;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Set;

abstract class ControlSet2D extends ControlElement {
  protected final Set set;

  ControlSet2D(boolean springs) { set = new Set(springs); }

  @Override
  public Object getObject() { return set; }

  private double[] values(Object value) {
    if (value instanceof double[]) return ((double[]) value).clone();
    double[] values = new double[set.numberOfElements];
    Arrays.fill(values, toDouble(value));
    return values;
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "numberOfElements": set.numberOfElements = (int) toDouble(value); break;
      case "x": set.x = values(value); break;
      case "y": set.y = values(value); break;
      case "sizeX": set.sizeX = values(value); break;
      case "sizeY": set.sizeY = values(value); break;
      case "radius": set.radius = toDouble(value); break;
      case "lineColor": set.lineColor = toColor(value); break;
      case "fillColor":
        if (value instanceof Color[]) set.fillColor = ((Color[]) value).clone();
        else {
          set.fillColor = new Color[set.numberOfElements];
          Arrays.fill(set.fillColor, toColor(value));
        }
        break;
      case "enabledPosition": set.enabledPosition = (int) toDouble(value); break;
      case "elementSelected": set.selected = (int) toDouble(value); break;
      default:
    }
  }
}
