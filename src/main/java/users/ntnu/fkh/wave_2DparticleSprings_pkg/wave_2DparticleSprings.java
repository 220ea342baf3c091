/*
 * Simulates an 11 by 11 grid of point masses joined by springs to their row and column neighbours,
 * integrated by a fourth-order Runge-Kutta solver unless another solver class is chosen.
 * _resetModel sets the parameters and allocates the arrays, and _initialization1 places the masses
 * on a square lattice. Each solver step packs x, y, vx, vy and t into one state array, advances it
 * with forces from calx and caly, and copies the result back. _constraints1 then rebuilds the
 * spring segments and handle position the view draws, while view callbacks change the selected
 * particle, spring shading and drag mode through the public fields shared with the view.
 */
package users.ntnu.fkh.wave_2DparticleSprings_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;

public class wave_2DparticleSprings extends Model {

  //----------------------------------------------------------------------
  //  HTML Pages Information
  //----------------------------------------------------------------------
  
  public static void _addHtmlPageInfo (String name, String topic, String pagePath, String title) {
     // Pages are grouped by name: the first page for a name creates its set, later ones join it,
     // and a page whose topic gives a null LocaleItem is dropped without notice.
     Set<HtmlPageInfo> set = __htmlPagesMap.get(name);
     if (set==null) {
        set = new HashSet<HtmlPageInfo>();
        __htmlPagesMap.put(name, set);
     }
     LocaleItem localeItem = LocaleItem.getLocaleItem(topic);
     if (localeItem!=null) set.add(new HtmlPageInfo(localeItem,pagePath,title));
  }
  
  public static HtmlPageInfo _getHtmlPageClassInfo (String topic,LocaleItem currentItem) {
     Set<HtmlPageInfo> set = __htmlPagesMap.get(topic);
     if (set==null) return null;
     HtmlPageInfo defaultPageInfo = null;
     // Scans the whole set, returning an entry for currentItem at once and otherwise keeping the
     // last default-locale entry seen, so the result is null when the topic is unknown or the set
     // has neither.
     for (HtmlPageInfo pageinfo : set) {
        if (pageinfo.getLocaleItem().isDefaultItem()) defaultPageInfo = pageinfo;
        if (pageinfo.getLocaleItem().equals(currentItem)) return pageinfo;
     }
     return defaultPageInfo;
  }
  
  public HtmlPageInfo _getHtmlPageInfo (String topic,LocaleItem currentItem) {
    return _getHtmlPageClassInfo (topic,currentItem);
  }
  
  //----------------------------------------------------------------------
  //  OSP Class Methods
  //----------------------------------------------------------------------
  
  public static String _getEjsModel () { return "/users/ntnu/fkh/wave_2DparticleSprings.ejs"; }
  public static String _getModelDirectory () { return "users/ntnu/fkh/"; }
  public static Dimension _getEjsAppletDimension () { return new Dimension(635,501); }
  /**
   * A new set is built on each call, so callers may change it without affecting later calls.
   */
  public static Set<String> _getEjsResources () {
    Set<String> resources = new HashSet<String>();
    resources.add ("/users/ntnu/fkh/_data/graspingHand.gif");
    return resources;
  }
  
  public static boolean _common_initialization (String[] _theArguments) {
  
     String _lookAndFeel = null;
     boolean _decorateFrame = true;
     // Unrecognised arguments are skipped here and left for processArguments in the constructor.
     if (_theArguments!=null) {
        for (int i=0; i<_theArguments.length; i++) {
           if (_theArguments[i].equals("-_lookAndFeel")) {
              // The option takes the following argument as its value, and the index is advanced so
              // that value is not read again as an option.
              i++;
              _lookAndFeel =_theArguments[i];
           }
           else if (_theArguments[i].equals("-_decorateWindows")) {
              _decorateFrame = true;
           }
           else if (_theArguments[i].equals("-_doNotDecorateWindows")) {
              _decorateFrame = false;
           }
                }
     }
     // The decoration flag only has an effect together with a look and feel; without -_lookAndFeel
     // both options are ignored.
     if (_lookAndFeel!=null) {
        OSPRuntime.setLookAndFeel(_decorateFrame,_lookAndFeel);
     }

    ResourceLoader.addSearchPath("users/ntnu/fkh/");

    boolean _useEjsPath = false;
    try {
       // Both branches end with the same library path, set here when the osp_ejs property exists
       // and otherwise by the check below.
       String property = System.getProperty("osp_ejs");
       if (property!=null) {
          _useEjsPath = true;
          Simulation.setPathToLibrary("D:/EJS_4.3.3.3/bin/config/");
    }}
    catch (Exception exc) { _useEjsPath = false; }

    // A missing or non-numeric screen property makes parseInt throw, which is ignored so the
    // default screen stays in use.
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }
    catch (Exception exc) { };

     if (!_useEjsPath) Simulation.setPathToLibrary("D:/EJS_4.3.3.3/bin/config/");

  
    // Returns true on every path, so the failure branches in main and getModelPane are not reached
    // through this method.
    return true;
  }

  public static void main (final String[] _theArguments) {
  
    if (!_common_initialization (_theArguments)) {
       if (OSPRuntime.isLauncherMode ()) return;
       System.exit(-1);// Abnormal End
    } 
    new wave_2DparticleSprings (_theArguments);
  }

  public static JComponent getModelPane (final String[] _theArguments, JFrame _frame) {
  
    if (!_common_initialization (_theArguments)) return null;
    // The view is built inside the given frame under the name drawingFrame, and that same
    // component is looked up and returned for embedding.
    wave_2DparticleSprings _space = new wave_2DparticleSprings ("drawingFrame",_frame,null,null,_theArguments,true);
    return (JComponent) _space._getView().getComponent ("drawingFrame");
  }

  /**
   * The no-argument form passes false, so no close listener is added.
   */
  public wave_2DparticleSprings () { this(null,null,null,null,null,false); }

  public wave_2DparticleSprings (String[] _theArguments) { this(null,null,null,null, _theArguments,true); }

  public wave_2DparticleSprings (String _name, Frame _frame, URL _codebase, LauncherApplet _theApplet, String[] _theArguments, boolean addCloseListener) {

  	__theArguments = _theArguments;
    __theApplet = _theApplet;
    NumberFormat theNumberFormat = NumberFormat.getInstance();
    if (theNumberFormat instanceof DecimalFormat) {
      ((DecimalFormat) theNumberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
    }

    // Creating the simulation builds the view, which must exist before it is cast and stored and
    // before the arguments are processed.
    _simulation = new wave_2DparticleSpringsSimulation (this,_name,_frame,_codebase,addCloseListener);
    _view = (wave_2DparticleSpringsView) _simulation.getView();
    _simulation.processArguments (_theArguments);

  }
  
  //----------------------------------------------------------------------
  // Variable Declarations
  //----------------------------------------------------------------------

  /**
   * A variable that points to the Simulation Object
   */
   public wave_2DparticleSpringsSimulation _simulation = null;

  /**
   * A variable that points to the View Object
   */
   public wave_2DparticleSpringsView _view=null;

  /**
   * A variable that points to the Model Object
   */
   public wave_2DparticleSprings _model = this;

  public String _getClassEjsModel () { return _getEjsModel(); }
  public Set<String> _getClassEjsResources () { return _getEjsResources(); }
  public String _getClassModelDirectory () { return _getModelDirectory(); }
  public View _getView () { return _view; }
  public Simulation _getSimulation () { return _simulation; }
  public int _getPreferredStepsPerDisplay () { return 1; }

  /**
   * Restores every model variable in declaration order, so derived values are computed from the
   * ones just set: range 200 gives xmin -100, size 5 and size2 2.5, and nx = ny = 11 give n 121,
   * n2 110 and spacing d = 200/11, about 18.18.
   */
  public void _resetModel () {
     _isEnabled_initialization1 = true;
     _isEnabled_evolution1 = true;
     _isEnabled_constraints1 = true;
    t = 0;
    dt = 0.05;
    range = 200.0;
    xmin = -range/2.0;
    xmax = range/2.0;
    ymin = -range/2.0;
    ymax = range/2.0;
    size = range/40.0;
    size2 = size/2.0;
    pi = Math.PI;
    stroke = 2.0;
    npt = 300;
    nx = 11;
    nx1 = nx-1;
    ny = 11;
    ny1 = ny-1;
    // n2 counts springs along one axis: 11 columns with 10 gaps each gives 110 vertical springs,
    // and with nx equal to ny the same count serves the horizontal springs.
    n = nx*ny;
    n2 = nx*ny1;
    x = new double[n];
    y = new double[n];
    blue = new Color (0,0,255);
    clr = new Color[n];
    // Every particle starts blue; _initialization1 recolours the selected one.
    for (int i=0;i<n;i++) {
    clr[i] = blue;
    } // end of for (int i=0
    clrs = new Color (255,255,000);
    vx = new double[n];
    vy = new double[n];
    x1 = new double[n2];
    y1 = new double[n2];
    dx1 = new double[n2];
    for (int i=0;i<n2;i++) {
    dx1[i] = 0;
    } // end of for (int i=0
    dy1 = new double[n2];
    for (int i=0;i<n2;i++) {
    dy1[i] = 0;
    } // end of for (int i=0
    x2 = new double[n2];
    y2 = new double[n2];
    dx2 = new double[n2];
    for (int i=0;i<n2;i++) {
    dx2[i] = 0;
    } // end of for (int i=0
    dy2 = new double[n2];
    for (int i=0;i<n2;i++) {
    dy2[i] = 0;
    } // end of for (int i=0
    kmax = 10.0;
    kx = kmax;
    ky = kmax;
    // With kx equal to kmax the alpha is 255, so springs at full stiffness are drawn opaque.
    kxc = (int) (255*kx/kmax);
    kyc = (int) (255*ky/kmax);
    clrx = new Color (0,0,0,kxc);
    clry = new Color (0,0,0,kyc);
    m = 1.0;
    d = (ymax-ymin)/ny;
    // With nx 11, index 55 is column 0 of row 5, the middle of the left edge.
    id = 55;
    ids = id;
    show = false;
    fx = 0.0;
    fy = 0.0;
    xh = 0.0;
    yh = 0.0;
    dragable = 0;
    dragx = false;
    dragy = false;
  // Must come after the arrays: the ODE constructor sizes its state from x, y, vx and vy and
  // registers itself under "Evol Page", replacing the solver from any earlier reset.
  _ODEi_evolution1 = new _ODE_evolution1();
  } // end of _resetModel method

  public void _initializeSolvers () {
     for (EJSODE _ode : _privateOdesList.values()) {
        _ode.initializeSolver();
  }}

  public void _initializeModel () {
     // Initialization runs first so the solvers start from the freshly placed positions.
     if (_isEnabled_initialization1) _initialization1();
     _initializeSolvers();
  }
  public void _automaticResetSolvers () {
     _ODEi_evolution1.automaticResetSolver();
     _external.resetIC();
  }
  public void _resetSolvers () {
     _ODEi_evolution1.resetSolver();
     _external.resetIC();
  }
  public void _stepModel () {
     if (_isEnabled_evolution1) _ODEi_evolution1.step();
  }
  public void _updateModel () {
     if (_isEnabled_constraints1) _constraints1();
  }
  public void _freeMemory () {
    // Drops the arrays and the solver; any later step or constraint needs _resetModel to rebuild
    // them.
    x = null;
    y = null;
    clr = null;
    vx = null;
    vy = null;
    x1 = null;
    y1 = null;
    dx1 = null;
    dy1 = null;
    x2 = null;
    y2 = null;
    dx2 = null;
    dy2 = null;
  _ODEi_evolution1 = null;
    System.gc();
  }

  // * Definitions of the ODE solvers
  // *
  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();
  //     * The public method to get a valid reference to a solver with the given name
  public EJSODE _getODE(String _name)  {
    // Hashtable throws NullPointerException for a null key, which is caught, and an unknown name
    // simply yields null.
    try {
      return _privateOdesList.get(_name);
    }
    catch (Exception exc)  {
      return null;
    }
   }

  public ODEInterpolatorEventSolver _getEventSolver(String _name)  {
    try {
      // An unknown name gives null from get, and the resulting NullPointerException is caught to
      // return null.
      return _privateOdesList.get(_name).getEventSolver();
    }
    catch (Exception exc)  {
      return null;
    }
   }

  public void _setSolverClass(String _name, Class<?> _solverClass) {
    try {
      _privateOdesList.get(_name).setSolverClass(_solverClass);
    } catch(Exception _exc) { System.err.println("There is no ODE with this name "+_name); }
     }

  public String _setSolverClass( String _name,String _solverClass) {
    // Checked first because setSolverClass(String) calls trim on the name.
    if (_solverClass==null) {
       System.err.println("Null solver class name!");
       return null;
    }
    try {
      return _privateOdesList.get(_name).setSolverClass(_solverClass);
    } catch(Exception _exc) {
        System.err.println("There is no ODE with this name "+_name);
    }
    return null;
  }

  // Hooks for external applications; this model uses none
  public String _externalInitCommand(String _app) {

    // The model uses no external applications, so there is no command, and the two value hooks
    // below do nothing.
    return null;
  }

  public void _externalSetValues(boolean erasePrevious, ExternalApp _app) {


  }

  public void _externalGetValues(boolean secondary, ExternalApp _app) {

  }

  // This class manages the interaction with external programs using ExternalApp
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
  /**
   * These initializers repeat the values _resetModel sets; the arrays stay null until it runs.
   */
  public double t = 0;
  public double dt = 0.05;
  public double range = 200.0;
  public double xmin = -range/2.0;
  public double xmax = range/2.0;
  public double ymin = -range/2.0;
  public double ymax = range/2.0;
  public double size = range/40.0;
  public double size2 = size/2.0;
  public double pi = Math.PI;
  public double stroke = 2.0;
  public int npt = 300;
  public int nx = 11;
  public int nx1 = nx-1;
  public int ny = 11;
  public int ny1 = ny-1;
  public int n = nx*ny;
  public int n2 = nx*ny1;
  /**
   * Positions are stored row by row: particle i sits in column i % nx and row i / nx.
   */
  public double[] x;
  public double[] y;
  public Color blue = new Color (0,0,255);
  public Color[] clr;
  public Color clrs = new Color (255,255,000);
  public double[] vx;
  public double[] vy;
  /**
   * x1, y1, dx1, dy1 hold the start and extent of each horizontal spring, and x2, y2, dx2, dy2
   * those of each vertical spring, filled by _constraints1.
   */
  public double[] x1;
  public double[] y1;
  public double[] dx1;
  public double[] dy1;
  public double[] x2;
  public double[] y2;
  public double[] dx2;
  public double[] dy2;
  public double kmax = 10.0;
  public double kx = kmax;
  public double ky = kmax;
  /**
   * Alpha for the spring colours, scaled so stiffness 0 to kmax maps to 0 to 255.
   */
  public int kxc = (int) (255*kx/kmax);
  public int kyc = (int) (255*ky/kmax);
  public Color clrx = new Color (0,0,0,kxc);
  public Color clry = new Color (0,0,0,kyc);
  public double m = 1.0;
  /**
   * Lattice spacing, also the natural length used for the edge springs in calx and caly.
   */
  public double d = (ymax-ymin)/ny;
  /**
   * Scratch indices shared by _initialization1, _constraints1, calx and caly; every call
   * overwrites them, so their values mean nothing between calls.
   */
  public int ix;
  public int iy;
  public int ni;
  /**
   * id is the selected particle; ids remembers the highlighted one so the highlight moves only
   * when the selection changes.
   */
  public int id = 55;
  public int ids = id;
  public boolean show = false;
  public double f;
  /**
   * Hold the last force computed by calx or caly, overwritten on every rate evaluation.
   */
  public double fx = 0.0;
  public double fy = 0.0;
  /**
   * Handle image position, placed size units to the left of the selected particle.
   */
  public double xh = 0.0;
  public double yh = 0.0;
  public int dragable = 0;
  public boolean dragx = false;
  public boolean dragy = false;

  /**
   * Each flag gates one page of model code; _setPageEnabled changes them.
   */
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;

  private _ODE_evolution1 _ODEi_evolution1;

  // * ********************************* Library method definitions section.
  // *

  public void _setPageEnabled (String pageName,boolean enabled) {
     // Several names may be tested independently; switching the evolution page also flags the
     // solver for automatic reinitialization so it restarts from the current state.
     boolean found = false;
     if ("Init Page".equals(pageName)) {
       _isEnabled_initialization1 = enabled;
       found = true;
     }
     if ("Evol Page".equals(pageName)) {
       _isEnabled_evolution1 = enabled;
       _automaticResetSolvers();
       found = true;
     }
     if ("FixRel Page".equals(pageName)) {
       _isEnabled_constraints1 = enabled;
       found = true;
     }
     if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
  }

  public  void _initialization1 () { // method: Initialization

    // Each particle sits at the centre of its cell: column 0 gives x = -100 + 0.5 × 18.18, about
    // -90.9, and column 10 gives about 90.9, so the lattice is centred.
    for (int i=0;i<n;i++) {
    ix = i%nx;
    iy = i/nx;
    x[i] = xmin+(ix+0.5)*d;
    y[i] = ymin+(iy+0.5)*d;
    } // end of for (int i=0
    // ids is synced so the drag callback sees no change of selection until another particle is
    // picked.
    ids=id;
    clr[id] = clrs;

  }

  /**
   * Wraps the equations of motion for the solver and keeps the model arrays and the solver state
   * in step.
   */
  private  class _ODE_evolution1 implements EJSODE {

    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    /**
     * Layout: x, then y, vx and vy in array order, with t in the final slot.
     */
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    /**
     * User resets call userReinitialize on the next step; automatic ones call reinitialize.
     */
    private boolean __mustUserReinitialize = false;
    private boolean __mustReinitialize = true;

  	/**
  	 * Scratch copies that getRate unpacks the solver's trial state into, so rates never read or
  	 * change the model fields.
  	 */
  	private double [] _x;
  	private double [] _y;
  	private double [] _vx;
  	private double [] _vy;

    /**
     * Registering under "Evol Page" lets _getODE and _setSolverClass find this solver by that
     * name.
     */
    _ODE_evolution1() {
      __solverClass = RK4.class;
      __instantiateSolver();
      _privateOdesList.put("Evol Page",this);
    }

    public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }

    public void setSolverClass(Class<?> _solverClass) {
      __solverClass = _solverClass;
      __instantiateSolver();
    }

    public String setSolverClass(String _solverName)  {
    String _className;
    String _packageName = "org.opensourcephysics.numerics.";
    // Matching is by lowercase substring and the first test that matches wins: "Euler-Richardson"
    // contains both euler and rich and selects EulerRichardson, while "Dopri853" contains 8 and
    // selects Dopri853.
    _solverName = _solverName.trim().toLowerCase();
       if (_solverName.indexOf("euler")>=0) {// the 'Euler' solver
          if (_solverName.indexOf("rich")>=0) _className = _packageName+"rk.EulerRichardson";
          else _className = _packageName+"rk.Euler";
       }
       else if (_solverName.indexOf("verlet")>=0) { // the 'Verlet' solver
          _className = _packageName+"symplectic.VelocityVerlet";
       }
       else if (_solverName.indexOf("runge")>=0) { // the "Runge" solver
          _className = _packageName+"rk.RK4";
       }
       else if (_solverName.indexOf("rk4")>=0) { // the "rk4" solver
          _className = _packageName+"rk.RK4";
       }
       else if (_solverName.indexOf("boga")>=0) { // the "Bogacki-Shampine" solver
          _className = _packageName+"rk.BogackiShampine23";
       }
       else if (_solverName.indexOf("cash")>=0) { // the "Cash-Karp" solver
          _className = _packageName+"rk.CashKarp45";
       }
       else if (_solverName.indexOf("fehl")>=0) { // the "Fehlberg" solver
          if (_solverName.indexOf("7")>=0) _className = _packageName+"rk.Fehlberg78";
          else _className = _packageName+"rk.Fehlberg8";
       }
       else if (_solverName.indexOf("dorm")>=0 || _solverName.indexOf("dopri")>=0) { // the "Dormand-Prince" solver
          if (_solverName.indexOf("8")>=0) _className = _packageName+"rk.Dopri853";
          else _className = _packageName+"rk.Dopri5";
       }
       else if (_solverName.indexOf("radau")>=0) { // the "Radau" solver
          _className = _packageName+"rk.Radau5";
       }
       else if (_solverName.indexOf("qss")>=0) { // the "Qss" solver
          _className = _packageName+"qss.Qss3";
       }
       else {
          System.err.println("There is no solver with this name "+_solverName);
          return null;
       }
       // The class name is returned even when loading fails; the exception is printed and the
       // previous solver stays in place.
       try {
          setSolverClass(Class.forName(_className));
       } catch (Exception _exc) { _exc.printStackTrace(); }
       return _className;
    }

    private void __instantiateSolver() {
      // With 121 particles the state holds 4 × 121 + 1 = 485 values.
      __state = new double [1+x.length+y.length+vx.length+vy.length];

      _x = new double[x.length];
      _y = new double[y.length];
      _vx = new double[vx.length];
      _vy = new double[vy.length];
      // The state is loaded before the solver is built so it starts from the current model values.
      __pushState();

    	try {
    	  // The solver is created through its constructor taking an ODE; if that fails the stack
    	  // trace is printed and the event solver below wraps whatever __solver holds.
    	  __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(ODE.class).newInstance(this);
    	} catch(Exception _exc) {_exc.printStackTrace();}

      __eventSolver = new ODEInterpolatorEventSolver(__solver);
         __mustInitialize = true;
    }

    public void setEnabled(boolean _enabled) {
        __isEnabled = _enabled;
    }

  public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
  public double getInternalStepSize() { return  __eventSolver.getSolver().getInternalStepSize(); }
  public boolean isAccelerationIndependentOfVelocity() { return false; }

    // This method initializes the solver.
    public void initializeSolver() {
       // When an array length differs from the scratch copies, the solver is rebuilt and this
       // method called once more; the lengths then match, so the second call takes the other
       // branch.
       if (__arraysChanged()) {
           __instantiateSolver();
           initializeSolver();
       }
       else {
          __pushState();
          __eventSolver.removeAllEvents();
          // dt is passed as the initial step; _privateStep sets it again on each step.
          __eventSolver.initialize(dt);
          __eventSolver.setBestInterpolation (false);
          __eventSolver.setMaximumInternalSteps(10000);
          __eventSolver.setEstimateFirstStep (false);
          __eventSolver.setEnableExceptions (false);
          __eventSolver.setTolerances (1e-05,1e-05);
          // Forces the next step to reinitialize so the solver picks up the state just pushed.
          __mustReinitialize = true;
          __mustInitialize = false;
       }
    }

  // This method stores in the local _state array the initial condition variables
  private void __pushState() {
    // The state array holds x, y, vx and vy, followed by t
    int _stateIndex = 0;

   // Once a reinitialize is pending the comparison is skipped; otherwise any position that differs
   // from the last stored state, such as one changed by a drag, flags a reinitialize.
   if (!__mustReinitialize) {
    for(int _index=0; _index<x.length; _index++) {
      if (__state[_stateIndex+_index]!=x[_index]) {
         __mustReinitialize = true;
         break;
      }
    }
   }
    System.arraycopy (x,0,__state,_stateIndex,x.length);
    _stateIndex += x.length;
   if (!__mustReinitialize) {
    for(int _index=0; _index<y.length; _index++) {
      if (__state[_stateIndex+_index]!=y[_index]) {
         __mustReinitialize = true;
         break;
      }
    }
   }
    System.arraycopy (y,0,__state,_stateIndex,y.length);
    _stateIndex += y.length;
   if (!__mustReinitialize) {
    for(int _index=0; _index<vx.length; _index++) {
      if (__state[_stateIndex+_index]!=vx[_index]) {
         __mustReinitialize = true;
         break;
      }
    }
   }
    System.arraycopy (vx,0,__state,_stateIndex,vx.length);
    _stateIndex += vx.length;
   if (!__mustReinitialize) {
    for(int _index=0; _index<vy.length; _index++) {
      if (__state[_stateIndex+_index]!=vy[_index]) {
         __mustReinitialize = true;
         break;
      }
    }
   }
    System.arraycopy (vy,0,__state,_stateIndex,vy.length);
    _stateIndex += vy.length;
    // The independent variable t sits in the final slot.
    if (__state[_stateIndex]!=t)  __mustReinitialize = true;
      __state[_stateIndex++] = t;
  }

  private boolean __arraysChanged() {
    // Compares against the scratch copies, which were sized at the last solver build.
    if (x.length!=_x.length) return true; 
    if (y.length!=_y.length) return true; 
    if (vx.length!=_vx.length) return true; 
    if (vy.length!=_vy.length) return true; 
     return false;
  }

    // This method should be called when the initial conditions are reset.
    public void resetSolver() {
      __mustUserReinitialize = true;
    }

    public void automaticResetSolver() {
      __mustReinitialize = true;
    }

  private void __errorAction() {
    // After the user has chosen to ignore errors, later failures are silent.
    if (__ignoreErrors) return;  // in this case, do nothing
    System.err.println (__eventSolver.getErrorMessage());
    String _dialogTitle = Simulation.getEjsString("Error");
    String _dialogText  = Simulation.getEjsString("ODEError.Continue");
    // Yes ignores all later errors, Cancel pauses the simulation, and No continues without
    // changing the setting.
    int _answer = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()), _dialogText, _dialogTitle, JOptionPane.YES_NO_CANCEL_OPTION);
    if (_answer==JOptionPane.YES_OPTION) __ignoreErrors = true;
    else if (_answer==JOptionPane.CANCEL_OPTION) _pause();
      // Every unignored error restarts the solver from the current state on the next step.
      __mustReinitialize = true;
  }

  public double step() { return __privateStep (false); }
  public double solverStep() { return __privateStep (true); }
  /**
   * Order matters: initialize if needed, rebuild if array sizes changed, refresh step sizes, push
   * the model values, reinitialize if flagged, step, then copy back.
   */
  private  double __privateStep(boolean max) {
    if (!__isEnabled) return 0.0;
    if (__mustInitialize) initializeSolver();
    if (__arraysChanged()) {
       __instantiateSolver();
       initializeSolver();
    }
    // dt is read on every step, so changes to it apply from the next step.
    __eventSolver.setStepSize(dt);
    __eventSolver.setInternalStepSize(dt);
    __eventSolver.setMaximumInternalSteps(10000);
    __eventSolver.setTolerances (1e-05,1e-05);
    // Pushing here lets changes made between steps be detected and trigger a reinitialize below.
    __pushState();

      // A user reset takes priority and also clears the automatic flag, so only one
      // reinitialization happens.
      if (__mustUserReinitialize) {
        __eventSolver.userReinitialize();
        __mustUserReinitialize = false;
        __mustReinitialize = false;
        if (__eventSolver.getErrorCode()!=0)  __errorAction();
      }
      else if (__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
        if (__eventSolver.getErrorCode()!=0)  __errorAction();
      }
      // maxStep advances as far as the solver allows, while step advances by the set step size.
      double _tval = max ? __eventSolver.maxStep() : __eventSolver.step();

    // Once the ODE has done one step, the local _state array values are copied back to the variables

    int _stateIndex = 0;
    // Copies the advanced state back into the model arrays in the same order __pushState wrote
    // them.
    System.arraycopy (__state,_stateIndex,x,0,x.length);
     _stateIndex += x.length;
    System.arraycopy (__state,_stateIndex,y,0,y.length);
     _stateIndex += y.length;
    System.arraycopy (__state,_stateIndex,vx,0,vx.length);
     _stateIndex += vx.length;
    System.arraycopy (__state,_stateIndex,vy,0,vy.length);
     _stateIndex += vy.length;
    t = __state[_stateIndex++];
    if (__eventSolver.getErrorCode()!=0)  __errorAction();

      return _tval;
    }

    public double [] getState( ) { return __state; }

    // This method is used by the ODE to obtain the rates. Should never be called directly.
    public void getRate(double [] _state,double [] _rate) {
        _rate[_rate.length-1] = 0.0;

    // Unpacks the trial state into the scratch arrays; the solver may call this several times per
    // step with intermediate states.
    int _stateIndex = 0;
    System.arraycopy (_state,_stateIndex,_x,0,_x.length);
     _stateIndex += _x.length;
    System.arraycopy (_state,_stateIndex,_y,0,_y.length);
     _stateIndex += _y.length;
    System.arraycopy (_state,_stateIndex,_vx,0,_vx.length);
     _stateIndex += _vx.length;
    System.arraycopy (_state,_stateIndex,_vy,0,_vy.length);
     _stateIndex += _vy.length;

      // ***************** Next should go the section for the rates
     int _rateIndex = 0;

     // Rates follow the state layout: position rates are the velocities, and velocity rates are
     // force over mass.
     for(int _index=0; _index<_x.length; _index++) _rate[_rateIndex++] = _vx[_index];

     for(int _index=0; _index<_y.length; _index++) _rate[_rateIndex++] = _vy[_index];

     // calx and caly receive the scratch positions, so forces use the trial state rather than the
     // model fields.
     for(int _index=0; _index<_vx.length; _index++) _rate[_rateIndex++] = calx (_index,_x) /m;

     for(int _index=0; _index<_vy.length; _index++) _rate[_rateIndex++] = caly (_index,_y) /m;
    // dt/dt = 1 so the solver advances t with the other variables.
    _rate[_rateIndex++] = 1;
    }

  }
  public void _constraints1 () { // method: Constraints

    // For horizontal springs i is split by ny1: i = 23 gives column 3, row 2 and particle 25, so
    // the spring runs from particle 25 to 26; vertical spring i runs from particle i to i + nx.
    for (int i=0;i<n2;i++) {
    ix = i%ny1;
    iy = i/ny1;
    ni = ix+iy*nx;
    x1[i] = x[ni];
    y1[i] = y[ni];
    dx1[i] = x[ni+1]-x[ni];
    dy1[i] = y[ni+1]-y[ni];
    ix = i%nx;
    iy = i/nx;
    x2[i] = x[i];
    y2[i] = y[i];
    dx2[i] = x[i+nx]-x[i];
    dy2[i] = y[i+nx]-y[i];
    } // end of for (int i=0
    // Keeps the handle beside the highlighted particle as it moves.
    xh=x[ids]-size;
    yh=y[ids];

  }

  /**
   * Horizontal force on particle i from its four neighbours, written into the shared fx and
   * returned.
   */
  public double calx (int i,double[] x) {
    ix = i%nx;
    // Edge particles feel one spring with natural length d: with x[1] - x[0] = 20, d about 18.18
    // and kx 10, particle 0 gets about +18.2; interior particles use the neighbour sum, where the
    // two natural lengths cancel.
    if (ix==0)
    fx = kx*(x[i+1]-x[i]-d);
    else if(ix==nx1)
    fx = -kx*(x[i]-x[i-1]-d);
    else  fx = kx*(x[i+1]+x[i-1]-2.0*x[i]);
    // Row neighbours add a sideways pull toward their x values with no natural length, so columns
    // resist shear.
    iy = i/nx;
    if (iy==0)
    fx = fx+ky*(x[i+nx]-x[i]);
    else if(iy==ny1)
    fx = fx+ky*(x[i-nx]-x[i]);
    else   fx = fx+ky*(x[i+nx]+x[i-nx]-2.0*x[i]);
    return fx;
  }
  /**
   * Vertical counterpart of calx: natural-length springs along each column, plus a sideways pull
   * from the row neighbours.
   */
  public double caly (int i,double[] y) {
    iy = i/nx;
    if (iy==0)
    fy = ky*(y[i+nx]-y[i]-d);
    else if(iy==ny1)
    fy = -ky*(y[i]-y[i-nx]-d);
    else  fy = ky*(y[i+nx]+y[i-nx]-2.0*y[i]);
    ix = i%nx;
    if (ix==0)
    fy = fy+kx*(y[i+1]-y[i]);
    else if(ix==nx1)
    fy = fy+kx*(y[i-1]-y[i]);
    else   fy = fy+kx*(y[i+1]+y[i-1]-2.0*y[i]);
    return fy;
  }
  public void _method_for_shapeSet_dragAction () {
    // Moves the handle to the particle the view has set as id.
    xh=x[id]-size;
    yh=y[id];
    // When the selection changes, the new particle turns to the highlight colour and the old one
    // back to blue.
    if (id!=ids) {
    clr[id]=clrs;
    clr[ids]=blue;
    ids=id;
    } // end of if (id!=ids

  }

  public double _method_for_image_sizeX () { 
    // With size 5 this returns -10.
    return -size*2.0 ;

  }
  public void _method_for_playPauseButton_actionOn () {
    _play();

  }
  public void _method_for_playPauseButton_actionOff () {
    _pause();

  }
  public void _method_for_buttoninit_action () {
    _initialize();

  }
  public void _method_for_resetButton_action () {
    _reset();

  }
  /**
   * The x-drag box is enabled only while kx is nonzero.
   */
  public boolean _method_for_checkBoxdragx_enabled () { 
    return kx!=0.0 ;

  }
  public void _method_for_checkBoxdragx_action () {
    // dragable codes the checkboxes: 1 for both, 2 for x only, 3 for y only, 0 for none; x checked
    // alone gives 2.
    if (dragx && dragy) dragable=1;
    else if (dragx) dragable=2;
    else if (dragy) dragable=3;
    else dragable=0;

  }
  public boolean _method_for_checkBoxdragx2_enabled () { 
    return ky!=0.0 ;

  }
  public void _method_for_checkBoxdragx2_action () {
    // Same mapping as the x checkbox, so either box leaves dragable consistent with both flags.
    if (dragx && dragy) dragable=1;
    else if (dragx) dragable=2;
    else if (dragy) dragable=3;
    else dragable=0;

  }
  /**
   * Alpha follows kx: kx=5 gives 127. Color accepts only 0..255, so kx must stay within 0..kmax. A
   * zero kx also clears dragx, matching the checkbox being disabled, and the drag code follows.
   */
  public void _method_for_sliderkx_dragaction () {
    kxc = (int) (255*kx/kmax);
    clrx = new Color (0,0,0,kxc);
    if (kx==0) dragx=false;
    _method_for_checkBoxdragx_action();

  }
  /**
   * Mirrors the kx slider for ky: ky 5 gives alpha 127, and a zero ky clears dragy before the drag
   * mode is recomputed.
   */
  public void _method_for_sliderky_dragaction () {
    kyc = (int) (255*ky/kmax);
    clry = new Color (0,0,0,kyc);
    if (ky==0) dragy=false;
    _method_for_checkBoxdragx2_action();

  }


  // *****************************************************************
  // Translations for the model and view classes
  // *****************************************************************
  static {
    // Registers the model class for translation, adding the zh resources.
    __translatorUtil =  new TranslatorResourceUtil("users.ntnu.fkh.wave_2DparticleSprings_pkg.wave_2DparticleSprings"); // compiled Java model class
__translatorUtil.addTranslation ("zh");
  };
    
  // static map with the html pages info for all of the classes
  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();

} // end of ejs model class: wave_2DparticleSprings
