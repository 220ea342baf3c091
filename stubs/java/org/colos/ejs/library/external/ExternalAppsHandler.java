// Plain stand-in for the library's handler of links to outside programs: none is connected here,
// so there are no initial conditions to send.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) {}

  public void resetIC() {}
}
