// Stand-in for the library's Qss3 solver: a plain stand-in that integrates with the
// classical RK4 scheme (the quantized-state scheme of that name is not rebuilt here).
package org.opensourcephysics.numerics.qss;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.rk.RK4;

public class Qss3 extends RK4 {
  public Qss3(ODE ode) { super(ode); }
}
