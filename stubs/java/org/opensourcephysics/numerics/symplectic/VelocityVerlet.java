// Stand-in for the library's VelocityVerlet solver: velocity Verlet for states laid out as
// positions (first half of the entries before the last), velocities (second half), time (last).
package org.opensourcephysics.numerics.symplectic;

import org.opensourcephysics.numerics.AbstractSolver;
import org.opensourcephysics.numerics.ODE;

public class VelocityVerlet extends AbstractSolver {
  public VelocityVerlet(ODE ode) { super(ode, 2); }

  protected void step(double[] s, double h) {
    int n = s.length - 1, m = n / 2;
    double[] a = w[0], a1 = w[1];
    ode.getRate(s, a);
    for (int i = 0; i < m; i++) s[i] += h * s[m + i] + h * h / 2 * a[m + i];
    s[n] += h;
    ode.getRate(s, a1);
    for (int i = 0; i < m; i++) s[m + i] += h / 2 * (a[m + i] + a1[m + i]);
  }
}
