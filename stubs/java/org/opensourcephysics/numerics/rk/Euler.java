// Stand-in for the library's Euler solver: the explicit Euler scheme.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.AbstractSolver;
import org.opensourcephysics.numerics.ODE;

public class Euler extends AbstractSolver {
  public Euler(ODE ode) { super(ode, 1); }

  protected void step(double[] s, double h) {
    ode.getRate(s, w[0]);
    add(s, s, h, w[0]);
  }
}
