// Stand-in for the library's ControlFrame: a window of the view.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean exit, captured;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        runAction("onExit");
        frame.dispose();
        if (exit) System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  /** The window's content, which an applet or another program may show instead of the window. */
  @Override
  public java.awt.Component getComponent() { return frame.getContentPane(); }

  /** Hides the window for good and hands its content over to be shown elsewhere. */
  public JComponent capture() {
    captured = true;
    frame.setVisible(false);
    return (JComponent) frame.getContentPane();
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "layout": frame.getContentPane().setLayout(new BorderLayout()); break;
      case "background": frame.getContentPane().setBackground(toColor(value)); break;
      case "exit": exit = toBoolean(value); break;
      case "size":
        String[] size = value.toString().split(",");
        frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        break;
      case "visible":
        boolean visible = toBoolean(value) && !captured && !isViewWindow();
        if (visible && !frame.isVisible()) {
          GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
          if (EjsControl.getDefaultScreen() < environment.getScreenDevices().length) {
            frame.setLocation(environment.getScreenDevices()[EjsControl.getDefaultScreen()].getDefaultConfiguration().getBounds().getLocation());
          }
        }
        frame.setVisible(visible);
        break;
      default: // waitForReset: the window is ready when it is shown
    }
  }
}
