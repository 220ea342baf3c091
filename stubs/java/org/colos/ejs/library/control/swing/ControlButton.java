// Stand-in for the library's ControlButton: a push button that runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(e -> changed("action")); }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void apply(String property, Object value) {
    // Only text and image are set here; the library's buttons also take enabled and tooltip.
    if (property.equals("text")) button.setText(value.toString());
    else if (property.equals("image")) button.setIcon(toIcon(value));
  }
}
