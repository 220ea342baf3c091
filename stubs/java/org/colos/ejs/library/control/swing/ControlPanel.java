// Stand-in for the library's ControlPanel: a panel of the view that holds other elements.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("layout")) {
      // Besides HBOX, only border here; the library also lays out flow and grid.
      panel.setLayout(value.toString().equalsIgnoreCase("HBOX") ? new BoxLayout(panel, BoxLayout.X_AXIS) : new BorderLayout());
    }
    else if (property.equals("borderType")) {
      panel.setBorder(BorderFactory.createEtchedBorder(value.toString().startsWith("LOWERED") ? EtchedBorder.LOWERED : EtchedBorder.RAISED));
    }
  }
}
