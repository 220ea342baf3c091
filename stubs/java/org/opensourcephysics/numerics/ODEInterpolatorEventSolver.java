// Stand-in for the library's ODEInterpolatorEventSolver: drives a fixed-step solver over whole
// steps (keeps no events) and reports non-finite states and step overruns as error codes.
package org.opensourcephysics.numerics;

/**
 * Unlike the library's solver, events cannot be added, so step never halts at an event; it ends
 * early only on a non-finite state or after the maximum number of internal steps.
 */
public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize = 0.1;
  private int maxSteps = 10000;
  private int errorCode;
  private String errorMessage;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }

  /** Sets the step size and the internal step size, and initializes the solver. */
  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    solver.initialize(stepSize);
    clearError();
  }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double stepSize) { solver.setStepSize(stepSize); }

  public void setMaximumInternalSteps(int n) { maxSteps = n; }

  public void removeAllEvents() { } // no events are kept by this stand-in: nothing to remove

  public void setBestInterpolation(boolean b) { } // no-op: steps always land exactly, nothing to interpolate

  public void setEstimateFirstStep(boolean b) { } // no-op: the fixed-step schemes here take no first-step estimate

  public void setEnableExceptions(boolean b) { } // no-op: errors are always reported by getErrorCode()

  public void setTolerances(double abs, double rel) { } // no-op: the fixed-step schemes here take no tolerance

  /** The state was changed from outside: re-initializes the solver's work arrays and clears the error. */
  public void reinitialize() {
    solver.initialize(solver.getInternalStepSize());
    clearError();
  }

  public void userReinitialize() { reinitialize(); }

  /** 0: no error; 1: non-finite value in the state; 2: too many internal steps. */
  public int getErrorCode() { return errorCode; }

  public String getErrorMessage() { return errorMessage; }

  public double getIndependentVariableValue() {
    double[] s = solver.getODE().getState();
    return s[s.length - 1];
  }

  /** Advances the state by the step size through internal steps, the last one shortened to land exactly. */
  public double step() {
    clearError();
    double h0 = solver.getInternalStepSize(), h = Math.abs(h0), left = stepSize;
    if (h == 0 || Double.isNaN(h)) h = Math.abs(left);
    for (int count = 0; left != 0; count++) {
      if (count >= maxSteps) {
        errorCode = 2;
        errorMessage = "A step of " + stepSize + " needs more than " + maxSteps + " internal steps of " + h
          + "; stopped after " + maxSteps + " at t = " + getIndependentVariableValue();
        break;
      }
      double d = Math.abs(left) <= h * (1 + 1e-9) ? left : Math.copySign(h, left);
      solver.setStepSize(d);
      solver.internalStep();
      solver.setStepSize(h0);
      left = d == left ? 0 : left - d;
      if (!checkFinite()) break;
    }
    return stepSize - left;
  }

  /** Takes exactly one internal step. */
  public double maxStep() {
    clearError();
    double d = solver.internalStep();
    checkFinite();
    return d;
  }

  private boolean checkFinite() {
    double[] s = solver.getODE().getState();
    for (int i = 0; i < s.length; i++) {
      if (!Double.isFinite(s[i])) {
        errorCode = 1;
        errorMessage = "State entry " + i + " became " + s[i] + " (non-finite) at t = " + s[s.length - 1];
        return false;
      }
    }
    return true;
  }

  private void clearError() {
    errorCode = 0;
    errorMessage = null;
  }
}
