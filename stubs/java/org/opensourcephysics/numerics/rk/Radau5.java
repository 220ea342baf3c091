// Stand-in for the library's Radau5 solver: a plain stand-in that integrates with the
// classical RK4 scheme (the implicit scheme of that name is not rebuilt here).
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

/**
 * Its step stays fixed whatever tolerances are set.
 */
public class Radau5 extends RK4 {
  public Radau5(ODE ode) { super(ode); }
}
