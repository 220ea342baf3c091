// Stand-in for the library's Dopri5 solver: a plain stand-in that integrates with the
// classical RK4 scheme (the adaptive scheme of that name is not rebuilt here).
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

/**
 * Its step stays fixed whatever tolerances are set.
 */
public class Dopri5 extends RK4 {
  public Dopri5(ODE ode) { super(ode); }
}
