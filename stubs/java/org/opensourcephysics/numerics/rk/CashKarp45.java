// Stand-in for the library's CashKarp45 solver: a plain stand-in that integrates with the
// classical RK4 scheme (the adaptive scheme of that name is not rebuilt here).
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

/**
 * Its step stays fixed whatever tolerances are set.
 */
public class CashKarp45 extends RK4 {
  public CashKarp45(ODE ode) { super(ode); }
}
