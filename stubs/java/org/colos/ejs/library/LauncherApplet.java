// Stand-in for the simulation library's LauncherApplet: the applet base class that shows a
// model's main window inside the page.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Frame;
import javax.swing.JApplet;
import javax.swing.JComponent;

import org.colos.ejs.library.control.swing.ControlFrame;

@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  protected Model _model;
  protected Simulation _simulation;
  protected View _view;

  @Override
  public void init() {}

  public void _reset() { _model._reset(); }

  public void _initialize() { _model._initialize(); }

  /** The Frame among the applet's parents, or null when it is in none. */
  public Frame getParentFrame() {
    for (Component c = getParent(); c != null; c = c.getParent()) if (c instanceof Frame) return (Frame) c;
    return null;
  }

  /** Shows the content of the model's named window inside the applet; the window stays hidden. */
  public void captureWindow(Model model, String windowName) {
    JComponent content = ((ControlFrame) model._getView().getElement(windowName)).capture();
    setContentPane(content);
    validate();
  }
}
