// Stand-in base for the library's solvers: holds the ODE, the step size and the work arrays.
package org.opensourcephysics.numerics;

public abstract class AbstractSolver implements ODESolverInterpolator {
  protected final ODE ode;
  protected double stepSize = 0.1;
  /** Work arrays, each as long as the state. */
  protected double[][] w;
  private final int arrays;

  protected AbstractSolver(ODE ode, int arrays) {
    this.ode = ode;
    this.arrays = arrays;
  }

  public ODE getODE() { return ode; }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    w = new double[arrays][ode.getState().length];
  }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public double getInternalStepSize() { return stepSize; }

  public double internalStep() {
    double[] s = ode.getState();
    if (w == null || w[0].length != s.length) w = new double[arrays][s.length];
    step(s, stepSize);
    return stepSize;
  }

  /** Advances s in place by h. */
  protected abstract void step(double[] s, double h);

  /** out = s + a*k */
  protected static void add(double[] out, double[] s, double a, double[] k) {
    for (int i = 0; i < s.length; i++) out[i] = s[i] + a * k[i];
  }
}
