// Stand-in for the library's ControlTwoStateButton: a button that shows imageOn and runs actionOn
// while its variable is true, imageOff and actionOff while it is false.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean state = true;
  private ImageIcon imageOn, imageOff;

  public ControlTwoStateButton() { button.addActionListener(e -> changed(state ? "actionOn" : "actionOff")); }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("variable")) state = toBoolean(value);
    else if (property.equals("imageOn")) imageOn = toIcon(value);
    else if (property.equals("imageOff")) imageOff = toIcon(value);
    button.setIcon(state ? imageOn : imageOff);
  }
}
