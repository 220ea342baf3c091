// Stand-in for the library's JSliderDouble: a slider over a range of doubles, its value shown
// in its title with a DecimalFormat pattern such as "kx=0.0".
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class JSliderDouble extends JSlider {
  private static final int TICKS = 1000;
  private final TitledBorder border = BorderFactory.createTitledBorder("");
  private double minimum = 0.0, maximum = 1.0, value = 0.0;
  private DecimalFormat format;
  private boolean setting;

  public JSliderDouble() {
    super(0, TICKS, 0);
    setBorder(border);
  }

  public double getDoubleValue() { return value; }

  public void setDoubleValue(double newValue) {
    value = newValue;
    setting = true;
    try {
      setValue((int) Math.round(TICKS * (value - minimum) / (maximum - minimum)));
    } finally { setting = false; }
    showValue();
  }

  public void setDoubleMinimum(double newMinimum) {
    minimum = newMinimum;
    setDoubleValue(value);
  }

  public void setDoubleMaximum(double newMaximum) {
    maximum = newMaximum;
    setDoubleValue(value);
  }

  public void setFormat(String pattern) {
    format = new DecimalFormat(pattern);
    showValue();
  }

  /** A move of the knob gives the value its place in the range. */
  @Override
  protected void fireStateChanged() {
    if (!setting) value = minimum + getValue() * (maximum - minimum) / TICKS;
    showValue();
    super.fireStateChanged();
  }

  private void showValue() {
    border.setTitle(format == null ? "" : format.format(value));
    repaint();
  }
}
