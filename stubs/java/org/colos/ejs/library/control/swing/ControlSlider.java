// Stand-in for the library's ControlSlider: a slider bound to a double variable, running its
// dragaction on each change the user makes.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (!isApplying()) changed("dragaction", "variable", slider.getDoubleValue());
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("variable")) slider.setDoubleValue(toDouble(value));
    else if (property.equals("minimum")) slider.setDoubleMinimum(toDouble(value));
    else if (property.equals("maximum")) slider.setDoubleMaximum(toDouble(value));
    else if (property.equals("format")) slider.setFormat(value.toString());
  }
}
