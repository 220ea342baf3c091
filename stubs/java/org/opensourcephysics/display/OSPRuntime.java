// Stand-in for the library's OSPRuntime: run-time switches and the look and feel.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /** Optional tools an applet may leave out; none of them is part of this stand-in. */
  public static boolean loadTranslatorTool = true, loadDataTool = true, loadFourierTool = true, loadExportTool = true;

  /** Sets the look and feel by its name (such as Nimbus or Metal) or by its class name. */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) { System.err.println("Look and feel not found: " + name); }
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
  }

  /** True only when a launcher program runs the model; this program runs on its own. */
  public static boolean isLauncherMode() { return false; }
}
