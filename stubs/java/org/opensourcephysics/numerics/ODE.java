// Stand-in for the library's ODE interface: a system of ordinary differential equations.
package org.opensourcephysics.numerics;

public interface ODE {
  /** The state array; solvers advance this very array in place. */
  double[] getState();

  /** Writes into rate the derivatives of the given state. */
  void getRate(double[] state, double[] rate);
}
