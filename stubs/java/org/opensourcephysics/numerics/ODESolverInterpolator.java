// Stand-in for the library's ODESolverInterpolator interface: a fixed-step solver the event solver drives.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  ODE getODE();

  /** Sets the internal step size and allocates work arrays for the ODE's current state length. */
  void initialize(double stepSize);

  void setStepSize(double stepSize);

  double getInternalStepSize();

  /** Advances ode.getState() in place by one internal step; returns the step taken. */
  double internalStep();
}
