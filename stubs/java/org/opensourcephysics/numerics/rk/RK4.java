// Stand-in for the library's RK4 solver: the classical fourth-order Runge-Kutta scheme.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.AbstractSolver;
import org.opensourcephysics.numerics.ODE;

public class RK4 extends AbstractSolver {
  public RK4(ODE ode) { super(ode, 5); }

  protected void step(double[] s, double h) {
    double[] k1 = w[0], k2 = w[1], k3 = w[2], k4 = w[3], y = w[4];
    ode.getRate(s, k1);
    add(y, s, h / 2, k1);
    ode.getRate(y, k2);
    add(y, s, h / 2, k2);
    ode.getRate(y, k3);
    add(y, s, h, k3);
    ode.getRate(y, k4);
    for (int i = 0; i < s.length; i++) s[i] += h / 6 * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]);
  }
}
