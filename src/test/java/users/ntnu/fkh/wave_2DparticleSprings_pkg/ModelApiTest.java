/*
 * Exercises the model's calls made from code: choosing the ODE solver of "Evol Page" by name or by
 * class, looking up the ODE and its event solver, switching pages off and on, and registering and
 * looking up description pages per locale. Each test gets a fresh model from Lattice.start, which
 * is paused and has its windows disposed afterwards.
 */
package users.ntnu.fkh.wave_2DparticleSprings_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static users.ntnu.fkh.wave_2DparticleSprings_pkg.Lattice.*;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.numerics.rk.Euler;
import org.opensourcephysics.numerics.rk.RK4;

/** The model's public calls: solvers, pages, ODE look-ups and description pages. */
public class ModelApiTest {
  private final wave_2DparticleSprings model = start();

  @After
  public void closeWindows() throws Exception { close(model); }

  /**
   * Gives the class of the solver now held by the evolution page's event solver.
   */
  private String solverName() { return model._getEventSolver("Evol Page").getSolver().getClass().getName(); }

  @Test
  public void eachSolverNameLoadsItsSolverAndUnknownNamesKeepIt() throws Exception {
    // Each pair is an accepted name and its class under org.opensourcephysics.numerics;
    // "Runge-Kutta" and "RK4" both give rk.RK4.
    String[][] names = { { "Euler", "rk.Euler" }, { "Euler-Richardson", "rk.EulerRichardson" },
      { "Velocity Verlet", "symplectic.VelocityVerlet" }, { "Runge-Kutta", "rk.RK4" }, { "RK4", "rk.RK4" },
      { "Bogacki-Shampine", "rk.BogackiShampine23" }, { "Cash-Karp", "rk.CashKarp45" }, { "Fehlberg 7(8)", "rk.Fehlberg78" },
      { "Fehlberg 8", "rk.Fehlberg8" }, { "Dormand-Prince 5", "rk.Dopri5" }, { "Dopri 853", "rk.Dopri853" },
      { "Radau 5", "rk.Radau5" }, { "QSS 3", "qss.Qss3" } };
    for (String[] name : names) {
      String className = "org.opensourcephysics.numerics." + name[1];
      assertEquals(className, model._setSolverClass("Evol Page", name[0]));
      assertEquals(className, solverName());
    }
    // Euler is set by class first, so the failed calls below can be shown to leave it in place.
    model._setSolverClass("Evol Page", Euler.class);
    String errors = printed(true, () -> {
      assertNull(model._setSolverClass("Evol Page", "Leapfrog"));
      assertNull(model._setSolverClass("No Page", "RK4"));
      model._setSolverClass("No Page", RK4.class);
    });
    // The unknown solver name is reported in lower case.
    assertTrue(errors.contains("There is no solver with this name leapfrog"));
    assertTrue(errors.contains("There is no ODE with this name No Page"));
    assertEquals(Euler.class.getName(), solverName());
    onEdt(() -> { // one Euler step moves no particle yet: only the velocity takes the force
      model.x[60] += 2;
      model._stepModel();
      assertEquals(gridX(60) + 2, model.x[60], 1e-9);
      // With kx = ky = 10 the interior force for an x offset of 2 is -(4*10 + 4*10) = -80; one
      // step of 0.05 gives a velocity of -4, while Euler moves the position with the old velocity,
      // 0.
      assertEquals(0.05 * -(4 * 10 + 4 * 10), model.vx[60], 1e-9);
      // The state entry after four blocks of 121 holds the time, which is 0.05 after one step.
      assertEquals(0.05, model._getODE("Evol Page").getState()[4 * 121], 1e-12);
    });
  }

  @Test
  public void theOdeLookupsGiveTheLiveOnesAndPagesTurnOffAndOn() throws Exception {
    assertSame(model._getODE("Evol Page").getEventSolver(), model._getEventSolver("Evol Page"));
    // The initialization page has no ODE, so both look-ups give null.
    assertNull(model._getODE("Init Page"));
    assertNull(model._getEventSolver("Init Page"));
    onEdt(() -> {
      model._setPageEnabled("Evol Page", false);
      model.x[60] += 2;
      // With the evolution page off, a step leaves the time at 0.
      model._stepModel();
      assertEquals(0, model.t, 0);
      model._setPageEnabled("Evol Page", true);
      model._stepModel();
      assertEquals(0.05, model.t, 1e-12);
      assertEquals(model._getEventSolver("Evol Page").getIndependentVariableValue(), model.t, 0);

      model._setPageEnabled("FixRel Page", false);
      model.x[61] += 3;
      model._updateModel();
      // Horizontal spring 56 starts at particle 6 + 55 = 61. With the FixRel page off,
      // _updateModel no longer copies the moved position into x1.
      assertEquals(gridX(61), model.x1[56], 1e-9); // the spring from 61 stays where it was
      model._setPageEnabled("Init Page", false);
      double moved = model.x[61];
      // With the initialization page off, _initialize leaves the moved particle where it is.
      model._initialize();
      assertEquals(moved, model.x[61], 0);
      // _reset still restores the grid, and the check after it shows the FixRel page working
      // again.
      model._reset();
      assertEquals(gridX(61), model.x[61], 1e-9);
      model.x[61] += 3;
      model._updateModel();
      assertEquals(gridX(61) + 3, model.x1[56], 1e-9);
    });
    // A page that does not exist gives a warning on the standard output stream and no exception.
    String warning = printed(false, () -> model._setPageEnabled("Plot Page", true));
    assertTrue(warning.contains("_setPageEnabled() warning. Page not found: Plot Page"));
  }

  @Test
  public void descriptionPagesComeInTheLocaleElseTheDefaultOne() {
    // Pages are registered on the class by name and locale key: "Intro" has a default and a zh
    // page, while "Help" has only zh.
    wave_2DparticleSprings._addHtmlPageInfo("Intro", "default", "intro.html", "Intro");
    wave_2DparticleSprings._addHtmlPageInfo("Intro", "zh", "intro_zh.html", "Intro zh");
    wave_2DparticleSprings._addHtmlPageInfo("Help", "zh", "help_zh.html", "Help zh");
    LocaleItem zh = LocaleItem.getLocaleItem("zh");
    HtmlPageInfo page = model._getHtmlPageInfo("Intro", LocaleItem.getLocaleItem("zh"));
    assertEquals(zh, page.getLocaleItem());
    assertTrue(model._getHtmlPageInfo("Intro", LocaleItem.getLocaleItem("en_US")).getLocaleItem().isDefaultItem());
    // Help has no default page to fall back on, so en_US gives null; "Index" was never registered.
    assertNull(model._getHtmlPageInfo("Help", LocaleItem.getLocaleItem("en_US")));
    assertNull(model._getHtmlPageInfo("Index", zh));
  }
}
