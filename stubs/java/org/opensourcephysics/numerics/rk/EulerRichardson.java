// Stand-in for the library's EulerRichardson solver: the midpoint (Euler-Richardson) scheme.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.AbstractSolver;
import org.opensourcephysics.numerics.ODE;

public class EulerRichardson extends AbstractSolver {
  public EulerRichardson(ODE ode) { super(ode, 2); }

  protected void step(double[] s, double h) {
    ode.getRate(s, w[0]);
    add(w[1], s, h / 2, w[0]);
    ode.getRate(w[1], w[0]);
    add(s, s, h, w[0]);
  }
}
