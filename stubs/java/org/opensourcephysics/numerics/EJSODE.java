// Stand-in for the library's EJSODE interface: an ODE that owns its solver.
package org.opensourcephysics.numerics;

public interface EJSODE extends ODE {
  void initializeSolver();

  ODEInterpolatorEventSolver getEventSolver();

  void setSolverClass(Class<?> c);

  String setSolverClass(String name);
}
