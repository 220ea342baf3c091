/*
 * Keeps a spring-lattice simulation model and a Swing view built from EJS control elements in
 * step. The constructor links the model to this view and builds each control on the Swing event
 * thread. It then registers one listener per variable name. Values flow from view to model through
 * read(String), which copies one named value into the matching model field. They flow from model
 * to view through propagateValues, which pushes each field unless blockVariable has frozen it.
 * reset restores fixed element properties, clears every freeze and then hands over to the
 * superclass.
 */
package users.ntnu.fkh.wave_2DparticleSprings_pkg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.drawing2d.ControlSpringSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementImage;

/**
 * Beyond the control references, the only state this class adds is one boolean freeze flag per
 * exposed model variable. propagateValues is the only method that reads those flags; read,
 * blockVariable and reset only write them.
 */
class wave_2DparticleSpringsView extends EjsControl implements View {
  /**
   * Owner of this view. Its isPlaying and isPaused states are mirrored into the view variables
   * _isPlaying and _isPaused, and its translateString supplies element texts, falling back to the
   * given defaults.
   */
  private wave_2DparticleSpringsSimulation _simulation;
  /**
   * Obtained from the simulation, so view and simulation work on one model object; read writes its
   * public fields and propagateValues reads them.
   */
  private wave_2DparticleSprings _model;

 // control elements that are needed directly
  public Component drawingFrame;
  /**
   * This reference and the ones down to sliderky are assigned only inside createControl, so they
   * stay null until the constructor has run it. Each holds the Swing or drawing object unwrapped
   * with getObject, cast to the type declared here.
   */
  public DrawingPanel2D drawingPanel;
  public org.opensourcephysics.drawing2d.Set springSet;
  public org.opensourcephysics.drawing2d.Set springSet2;
  public org.opensourcephysics.drawing2d.Set shapeSet;
  public ElementImage image;
  public JPanel panel;
  public JPanel buttonsPanel;
  public JButton playPauseButton;
  public JButton buttoninit;
  public JButton resetButton;
  public JPanel panel2;
  public JCheckBox checkBoxdragx;
  public JCheckBox checkBoxdragx2;
  public JSliderDouble sliderkx;
  public JSliderDouble sliderky;

  // Boolean variables indicating if its corresponding model variables can be set by the view
  private boolean __t_canBeChanged__ = true;
  /**
   * Each flag, this one and its neighbours, starts true. blockVariable clears it, and read for the
   * same name or reset sets it back. While a flag is false, propagateValues leaves that view value
   * alone, so model changes do not overwrite it.
   */
  private boolean __dt_canBeChanged__ = true;
  private boolean __range_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __size2_canBeChanged__ = true;
  private boolean __pi_canBeChanged__ = true;
  private boolean __stroke_canBeChanged__ = true;
  private boolean __npt_canBeChanged__ = true;
  private boolean __nx_canBeChanged__ = true;
  private boolean __nx1_canBeChanged__ = true;
  private boolean __ny_canBeChanged__ = true;
  private boolean __ny1_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __n2_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __blue_canBeChanged__ = true;
  private boolean __clr_canBeChanged__ = true;
  private boolean __clrs_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __vy_canBeChanged__ = true;
  private boolean __x1_canBeChanged__ = true;
  private boolean __y1_canBeChanged__ = true;
  private boolean __dx1_canBeChanged__ = true;
  private boolean __dy1_canBeChanged__ = true;
  private boolean __x2_canBeChanged__ = true;
  private boolean __y2_canBeChanged__ = true;
  private boolean __dx2_canBeChanged__ = true;
  private boolean __dy2_canBeChanged__ = true;
  private boolean __kmax_canBeChanged__ = true;
  private boolean __kx_canBeChanged__ = true;
  private boolean __ky_canBeChanged__ = true;
  private boolean __kxc_canBeChanged__ = true;
  private boolean __kyc_canBeChanged__ = true;
  private boolean __clrx_canBeChanged__ = true;
  private boolean __clry_canBeChanged__ = true;
  private boolean __m_canBeChanged__ = true;
  private boolean __d_canBeChanged__ = true;
  private boolean __ix_canBeChanged__ = true;
  private boolean __iy_canBeChanged__ = true;
  private boolean __ni_canBeChanged__ = true;
  private boolean __id_canBeChanged__ = true;
  private boolean __ids_canBeChanged__ = true;
  private boolean __show_canBeChanged__ = true;
  private boolean __f_canBeChanged__ = true;
  private boolean __fx_canBeChanged__ = true;
  private boolean __fy_canBeChanged__ = true;
  private boolean __xh_canBeChanged__ = true;
  private boolean __yh_canBeChanged__ = true;
  private boolean __dragable_canBeChanged__ = true;
  private boolean __dragx_canBeChanged__ = true;
  private boolean __dragy_canBeChanged__ = true;

  /**
   * Construction order matters: model reset, initialize, update, control creation, menu entries, a
   * second update, and only then the listeners.
   */
  public wave_2DparticleSpringsView(wave_2DparticleSpringsSimulation simulation, String _viewName,
                                             Frame _rootFrame) {
    // The simulation, view name and root frame go straight to EjsControl before any field here is
    // set.
    super(simulation, _viewName, _rootFrame);
    _simulation = simulation;
    _model = (wave_2DparticleSprings) simulation.getModel();
    // The model is handed this view before _resetModel runs, so the model already holds its view
    // when its reset code executes.
    _model._view = this;
    // The action strings given to elements in createControl, such as _model._onExit() and
    // _model._method_for_buttoninit_action(), begin with these two registered names.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before initialize and before the first update, so its fields already hold
    // their starting values when those run.
    _model._resetModel ();
    initialize();
    // The flag is switched off here and turned back on only after the controls exist and the
    // second update has run. Every update during construction therefore runs with it off.
    setUpdateSimulation(false);
    // When jnlp.codebase is not set, getProperty returns null and the URL constructor throws. The
    // empty catch then leaves the codebase as it was, and a malformed value ends the same way.
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch (Exception e) {}
     // This first update runs before any element has been created.
     update();
    // createControl must be called on the Swing Event thread.
    if (SwingUtilities.isEventDispatchThread())
      createControl();
    else {
      // invokeAndWait blocks this thread until createControl has finished on the event thread, so
      // the steps below run after creation ends. If creation throws or the wait is interrupted,
      // the trace is printed and construction carries on.
      try { javax.swing.SwingUtilities.invokeAndWait(new Runnable() { public void run() {
         createControl();
      }});
      } catch(InvocationTargetException exc) { exc.printStackTrace();
      } catch(InterruptedException exc) { exc.printStackTrace(); }
    }
    // Reached only after createControl has returned, whichever branch above ran it.
    addElementsMenuEntries();
    // This second update runs with the elements in place. The listeners are attached only after
    // it.
    update();
    setUpdateSimulation(true);
    // Each model variable gets one listener whose script is apply with that same name. The names
    // and their order match read, propagateValues and blockVariable, so adding a variable means
    // touching all four lists and the flag fields.
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("range", "apply(\"range\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("size", "apply(\"size\")");
    addListener("size2", "apply(\"size2\")");
    addListener("pi", "apply(\"pi\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("npt", "apply(\"npt\")");
    addListener("nx", "apply(\"nx\")");
    addListener("nx1", "apply(\"nx1\")");
    addListener("ny", "apply(\"ny\")");
    addListener("ny1", "apply(\"ny1\")");
    addListener("n", "apply(\"n\")");
    addListener("n2", "apply(\"n2\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("blue", "apply(\"blue\")");
    addListener("clr", "apply(\"clr\")");
    addListener("clrs", "apply(\"clrs\")");
    addListener("vx", "apply(\"vx\")");
    addListener("vy", "apply(\"vy\")");
    addListener("x1", "apply(\"x1\")");
    addListener("y1", "apply(\"y1\")");
    addListener("dx1", "apply(\"dx1\")");
    addListener("dy1", "apply(\"dy1\")");
    addListener("x2", "apply(\"x2\")");
    addListener("y2", "apply(\"y2\")");
    addListener("dx2", "apply(\"dx2\")");
    addListener("dy2", "apply(\"dy2\")");
    addListener("kmax", "apply(\"kmax\")");
    addListener("kx", "apply(\"kx\")");
    addListener("ky", "apply(\"ky\")");
    addListener("kxc", "apply(\"kxc\")");
    addListener("kyc", "apply(\"kyc\")");
    addListener("clrx", "apply(\"clrx\")");
    addListener("clry", "apply(\"clry\")");
    addListener("m", "apply(\"m\")");
    addListener("d", "apply(\"d\")");
    addListener("ix", "apply(\"ix\")");
    addListener("iy", "apply(\"iy\")");
    addListener("ni", "apply(\"ni\")");
    addListener("id", "apply(\"id\")");
    addListener("ids", "apply(\"ids\")");
    addListener("show", "apply(\"show\")");
    addListener("f", "apply(\"f\")");
    addListener("fx", "apply(\"fx\")");
    addListener("fy", "apply(\"fy\")");
    addListener("xh", "apply(\"xh\")");
    addListener("yh", "apply(\"yh\")");
    // dragable is the variable that createControl binds to shapeSet's enabledPosition.
    addListener("dragable", "apply(\"dragable\")");
    addListener("dragx", "apply(\"dragx\")");
    addListener("dragy", "apply(\"dragy\")");
  }

  /**
   * The bulk read does nothing. Only the single-name read below moves view values into the model.
   */
  public void read() {
  }

  /**
   * Tests the name against every variable in turn, with no early exit, and copies the matching
   * view value into the model field with the getter for its type: getDouble, getInt, getBoolean,
   * or getObject cast to Color. An unknown name matches nothing and leaves the model unchanged.
   */
  public void read(String _vName) {
    if ("t".equals(_vName)) {
      _model.t = getDouble("t");
      // Setting the flag back to true means a value the view just supplied is pushed again by the
      // next propagateValues, even if blockVariable had frozen it.
      __t_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("dt".equals(_vName)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("range".equals(_vName)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("xmin".equals(_vName)) {
      // xmin, xmax, ymin and ymax are the four drawing panel limits bound in createControl.
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("xmax".equals(_vName)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("ymin".equals(_vName)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("ymax".equals(_vName)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("size".equals(_vName)) {
      // size gives both the shape size and the image height. size2 is the radius shared by both
      // spring sets.
      _model.size = getDouble("size");
      __size_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("size2".equals(_vName)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("pi".equals(_vName)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("stroke".equals(_vName)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("npt".equals(_vName)) {
      // Counts and indices such as npt are read with getInt rather than getDouble.
      _model.npt = getInt("npt");
      __npt_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("nx".equals(_vName)) {
      _model.nx = getInt("nx");
      __nx_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("nx1".equals(_vName)) {
      _model.nx1 = getInt("nx1");
      __nx1_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("ny".equals(_vName)) {
      _model.ny = getInt("ny");
      __ny_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("ny1".equals(_vName)) {
      _model.ny1 = getInt("ny1");
      __ny1_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("n".equals(_vName)) {
      // n is the number of elements in shapeSet, and n2 the number in each spring set.
      _model.n = getInt("n");
      __n_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("n2".equals(_vName)) {
      _model.n2 = getInt("n2");
      __n2_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("x".equals(_vName)) {
      // Arrays are copied element by element into the model's existing array, which is never
      // replaced, and only up to the shorter length. A view array of 5 into a model array of 3
      // copies indices 0 to 2. A view array of 2 copies indices 0 and 1 and leaves model entries
      // from index 2 as they were.
      double[] object = (double[]) getValue("x").getObject();
      int length = object.length;
      if(length > _model.x.length) length = _model.x.length;
      for(int i = 0; i < length; i++) _model.x[i] = object[i];
      __x_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("y".equals(_vName)) {
      double[] object = (double[]) getValue("y").getObject();
      int length = object.length;
      if(length > _model.y.length) length = _model.y.length;
      for(int i = 0; i < length; i++) _model.y[i] = object[i];
      __y_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("blue".equals(_vName)) {
      // A single colour arrives through getObject and is cast to Color.
      _model.blue = (java.awt.Color) getObject("blue");
      __blue_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("clr".equals(_vName)) {
      // clr takes the same bounded copy into the model's Color array, which shapeSet uses as its
      // fill colours.
      Color[] object = (Color[]) getValue("clr").getObject();
      int length = object.length;
      if(length > _model.clr.length) length = _model.clr.length;
      for(int i = 0; i < length; i++) _model.clr[i] = object[i];
      __clr_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("clrs".equals(_vName)) {
      _model.clrs = (java.awt.Color) getObject("clrs");
      __clrs_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("vx".equals(_vName)) {
      // vx and vy use the same bounded copy, though no element in createControl binds either of
      // them.
      double[] object = (double[]) getValue("vx").getObject();
      int length = object.length;
      if(length > _model.vx.length) length = _model.vx.length;
      for(int i = 0; i < length; i++) _model.vx[i] = object[i];
      __vx_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("vy".equals(_vName)) {
      double[] object = (double[]) getValue("vy").getObject();
      int length = object.length;
      if(length > _model.vy.length) length = _model.vy.length;
      for(int i = 0; i < length; i++) _model.vy[i] = object[i];
      __vy_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("x1".equals(_vName)) {
      // x1, y1, dx1 and dy1 feed springSet's positions and extents, and x2, y2, dx2 and dy2 do the
      // same for springSet2.
      double[] object = (double[]) getValue("x1").getObject();
      int length = object.length;
      if(length > _model.x1.length) length = _model.x1.length;
      for(int i = 0; i < length; i++) _model.x1[i] = object[i];
      __x1_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("y1".equals(_vName)) {
      double[] object = (double[]) getValue("y1").getObject();
      int length = object.length;
      if(length > _model.y1.length) length = _model.y1.length;
      for(int i = 0; i < length; i++) _model.y1[i] = object[i];
      __y1_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("dx1".equals(_vName)) {
      double[] object = (double[]) getValue("dx1").getObject();
      int length = object.length;
      if(length > _model.dx1.length) length = _model.dx1.length;
      for(int i = 0; i < length; i++) _model.dx1[i] = object[i];
      __dx1_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("dy1".equals(_vName)) {
      double[] object = (double[]) getValue("dy1").getObject();
      int length = object.length;
      if(length > _model.dy1.length) length = _model.dy1.length;
      for(int i = 0; i < length; i++) _model.dy1[i] = object[i];
      __dy1_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("x2".equals(_vName)) {
      double[] object = (double[]) getValue("x2").getObject();
      int length = object.length;
      if(length > _model.x2.length) length = _model.x2.length;
      for(int i = 0; i < length; i++) _model.x2[i] = object[i];
      __x2_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("y2".equals(_vName)) {
      double[] object = (double[]) getValue("y2").getObject();
      int length = object.length;
      if(length > _model.y2.length) length = _model.y2.length;
      for(int i = 0; i < length; i++) _model.y2[i] = object[i];
      __y2_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("dx2".equals(_vName)) {
      double[] object = (double[]) getValue("dx2").getObject();
      int length = object.length;
      if(length > _model.dx2.length) length = _model.dx2.length;
      for(int i = 0; i < length; i++) _model.dx2[i] = object[i];
      __dx2_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("dy2".equals(_vName)) {
      double[] object = (double[]) getValue("dy2").getObject();
      int length = object.length;
      if(length > _model.dy2.length) length = _model.dy2.length;
      for(int i = 0; i < length; i++) _model.dy2[i] = object[i];
      __dy2_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("kmax".equals(_vName)) {
      _model.kmax = getDouble("kmax");
      __kmax_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("kx".equals(_vName)) {
      // kx and ky are the variables of the two sliders, whose range runs from 0.0 to kmax.
      _model.kx = getDouble("kx");
      __kx_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("ky".equals(_vName)) {
      _model.ky = getDouble("ky");
      __ky_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("kxc".equals(_vName)) {
      _model.kxc = getInt("kxc");
      __kxc_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("kyc".equals(_vName)) {
      _model.kyc = getInt("kyc");
      __kyc_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("clrx".equals(_vName)) {
      // clrx and clry are the line colours of springSet and springSet2 respectively.
      _model.clrx = (java.awt.Color) getObject("clrx");
      __clrx_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("clry".equals(_vName)) {
      _model.clry = (java.awt.Color) getObject("clry");
      __clry_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("m".equals(_vName)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("d".equals(_vName)) {
      _model.d = getDouble("d");
      __d_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("ix".equals(_vName)) {
      _model.ix = getInt("ix");
      __ix_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("iy".equals(_vName)) {
      _model.iy = getInt("iy");
      __iy_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("ni".equals(_vName)) {
      _model.ni = getInt("ni");
      __ni_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("id".equals(_vName)) {
      // id is bound to shapeSet's elementSelected property.
      _model.id = getInt("id");
      __id_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("ids".equals(_vName)) {
      _model.ids = getInt("ids");
      __ids_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("show".equals(_vName)) {
      _model.show = getBoolean("show");
      __show_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("f".equals(_vName)) {
      _model.f = getDouble("f");
      __f_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("fx".equals(_vName)) {
      _model.fx = getDouble("fx");
      __fx_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("fy".equals(_vName)) {
      _model.fy = getDouble("fy");
      __fy_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("xh".equals(_vName)) {
      // xh and yh give the image element's position.
      _model.xh = getDouble("xh");
      __xh_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("yh".equals(_vName)) {
      _model.yh = getDouble("yh");
      __yh_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("dragable".equals(_vName)) {
      // dragable is read as an int and drives shapeSet's enabledPosition.
      _model.dragable = getInt("dragable");
      __dragable_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("dragx".equals(_vName)) {
      // dragx and dragy are the variables of checkBoxdragx and checkBoxdragx2 respectively.
      _model.dragx = getBoolean("dragx");
      __dragx_canBeChanged__ = true; // Just in case the user has set it to false
    }
    if ("dragy".equals(_vName)) {
      _model.dragy = getBoolean("dragy");
      __dragy_canBeChanged__ = true; // Just in case the user has set it to false
    }
  }

  /**
   * Pushes model values into the view. It first sets the simulation's play and pause states, then
   * every model variable whose freeze flag is still true, in flag declaration order. Array fields
   * are passed whole to setValue, not element by element as read does.
   */
  public void propagateValues() {
    // _isPlaying and _isPaused have no freeze flag, so they are set on every call. playPauseButton
    // is bound to _isPaused.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // A frozen variable keeps whatever the view last held, even while the model field keeps
    // changing.
    if(__t_canBeChanged__) {
      setValue("t", _model.t);
    }
    if(__dt_canBeChanged__) {
      setValue("dt", _model.dt);
    }
    if(__range_canBeChanged__) {
      setValue("range", _model.range);
    }
    if(__xmin_canBeChanged__) {
      setValue("xmin", _model.xmin);
    }
    if(__xmax_canBeChanged__) {
      setValue("xmax", _model.xmax);
    }
    if(__ymin_canBeChanged__) {
      setValue("ymin", _model.ymin);
    }
    if(__ymax_canBeChanged__) {
      setValue("ymax", _model.ymax);
    }
    if(__size_canBeChanged__) {
      setValue("size", _model.size);
    }
    if(__size2_canBeChanged__) {
      setValue("size2", _model.size2);
    }
    if(__pi_canBeChanged__) {
      setValue("pi", _model.pi);
    }
    if(__stroke_canBeChanged__) {
      setValue("stroke", _model.stroke);
    }
    if(__npt_canBeChanged__) {
      setValue("npt", _model.npt);
    }
    if(__nx_canBeChanged__) {
      setValue("nx", _model.nx);
    }
    if(__nx1_canBeChanged__) {
      setValue("nx1", _model.nx1);
    }
    if(__ny_canBeChanged__) {
      setValue("ny", _model.ny);
    }
    if(__ny1_canBeChanged__) {
      setValue("ny1", _model.ny1);
    }
    if(__n_canBeChanged__) {
      setValue("n", _model.n);
    }
    if(__n2_canBeChanged__) {
      setValue("n2", _model.n2);
    }
    if(__x_canBeChanged__) {
      // x and y give shapeSet's positions. Freezing x keeps the view's x values while the model's
      // go on changing.
      setValue("x", _model.x);
    }
    if(__y_canBeChanged__) {
      setValue("y", _model.y);
    }
    if(__blue_canBeChanged__) {
      setValue("blue", _model.blue);
    }
    if(__clr_canBeChanged__) {
      setValue("clr", _model.clr);
    }
    if(__clrs_canBeChanged__) {
      setValue("clrs", _model.clrs);
    }
    if(__vx_canBeChanged__) {
      setValue("vx", _model.vx);
    }
    if(__vy_canBeChanged__) {
      setValue("vy", _model.vy);
    }
    if(__x1_canBeChanged__) {
      setValue("x1", _model.x1);
    }
    if(__y1_canBeChanged__) {
      setValue("y1", _model.y1);
    }
    if(__dx1_canBeChanged__) {
      setValue("dx1", _model.dx1);
    }
    if(__dy1_canBeChanged__) {
      setValue("dy1", _model.dy1);
    }
    if(__x2_canBeChanged__) {
      setValue("x2", _model.x2);
    }
    if(__y2_canBeChanged__) {
      setValue("y2", _model.y2);
    }
    if(__dx2_canBeChanged__) {
      setValue("dx2", _model.dx2);
    }
    if(__dy2_canBeChanged__) {
      setValue("dy2", _model.dy2);
    }
    if(__kmax_canBeChanged__) {
      setValue("kmax", _model.kmax);
    }
    if(__kx_canBeChanged__) {
      setValue("kx", _model.kx);
    }
    if(__ky_canBeChanged__) {
      setValue("ky", _model.ky);
    }
    if(__kxc_canBeChanged__) {
      setValue("kxc", _model.kxc);
    }
    if(__kyc_canBeChanged__) {
      setValue("kyc", _model.kyc);
    }
    if(__clrx_canBeChanged__) {
      setValue("clrx", _model.clrx);
    }
    if(__clry_canBeChanged__) {
      setValue("clry", _model.clry);
    }
    if(__m_canBeChanged__) {
      setValue("m", _model.m);
    }
    if(__d_canBeChanged__) {
      setValue("d", _model.d);
    }
    if(__ix_canBeChanged__) {
      setValue("ix", _model.ix);
    }
    if(__iy_canBeChanged__) {
      setValue("iy", _model.iy);
    }
    if(__ni_canBeChanged__) {
      setValue("ni", _model.ni);
    }
    if(__id_canBeChanged__) {
      setValue("id", _model.id);
    }
    if(__ids_canBeChanged__) {
      setValue("ids", _model.ids);
    }
    if(__show_canBeChanged__) {
      setValue("show", _model.show);
    }
    if(__f_canBeChanged__) {
      setValue("f", _model.f);
    }
    if(__fx_canBeChanged__) {
      setValue("fx", _model.fx);
    }
    if(__fy_canBeChanged__) {
      setValue("fy", _model.fy);
    }
    if(__xh_canBeChanged__) {
      setValue("xh", _model.xh);
    }
    if(__yh_canBeChanged__) {
      setValue("yh", _model.yh);
    }
    if(__dragable_canBeChanged__) {
      setValue("dragable", _model.dragable);
    }
    if(__dragx_canBeChanged__) {
      setValue("dragx", _model.dragx);
    }
    if(__dragy_canBeChanged__) {
      setValue("dragy", _model.dragy);
    }
  }

  /**
   * Freezes one named variable so later propagateValues calls skip it, until read receives the
   * same name or reset runs. Each call freezes at most one name, an unknown name changes nothing,
   * and repeating a name has the same effect as calling once.
   */
  public void blockVariable(String _vName) {    
    if ("t".equals(_vName)) {
      __t_canBeChanged__ = false;
    }
    if ("dt".equals(_vName)) {
      __dt_canBeChanged__ = false;
    }
    if ("range".equals(_vName)) {
      __range_canBeChanged__ = false;
    }
    if ("xmin".equals(_vName)) {
      __xmin_canBeChanged__ = false;
    }
    if ("xmax".equals(_vName)) {
      __xmax_canBeChanged__ = false;
    }
    if ("ymin".equals(_vName)) {
      __ymin_canBeChanged__ = false;
    }
    if ("ymax".equals(_vName)) {
      __ymax_canBeChanged__ = false;
    }
    if ("size".equals(_vName)) {
      __size_canBeChanged__ = false;
    }
    if ("size2".equals(_vName)) {
      __size2_canBeChanged__ = false;
    }
    if ("pi".equals(_vName)) {
      __pi_canBeChanged__ = false;
    }
    if ("stroke".equals(_vName)) {
      __stroke_canBeChanged__ = false;
    }
    if ("npt".equals(_vName)) {
      __npt_canBeChanged__ = false;
    }
    if ("nx".equals(_vName)) {
      __nx_canBeChanged__ = false;
    }
    if ("nx1".equals(_vName)) {
      __nx1_canBeChanged__ = false;
    }
    if ("ny".equals(_vName)) {
      __ny_canBeChanged__ = false;
    }
    if ("ny1".equals(_vName)) {
      __ny1_canBeChanged__ = false;
    }
    if ("n".equals(_vName)) {
      __n_canBeChanged__ = false;
    }
    if ("n2".equals(_vName)) {
      __n2_canBeChanged__ = false;
    }
    // Blocking an array name freezes the whole array; there is no per-element freeze.
    if ("x".equals(_vName)) {
      __x_canBeChanged__ = false;
    }
    if ("y".equals(_vName)) {
      __y_canBeChanged__ = false;
    }
    if ("blue".equals(_vName)) {
      __blue_canBeChanged__ = false;
    }
    if ("clr".equals(_vName)) {
      __clr_canBeChanged__ = false;
    }
    if ("clrs".equals(_vName)) {
      __clrs_canBeChanged__ = false;
    }
    if ("vx".equals(_vName)) {
      __vx_canBeChanged__ = false;
    }
    if ("vy".equals(_vName)) {
      __vy_canBeChanged__ = false;
    }
    if ("x1".equals(_vName)) {
      __x1_canBeChanged__ = false;
    }
    if ("y1".equals(_vName)) {
      __y1_canBeChanged__ = false;
    }
    if ("dx1".equals(_vName)) {
      __dx1_canBeChanged__ = false;
    }
    if ("dy1".equals(_vName)) {
      __dy1_canBeChanged__ = false;
    }
    if ("x2".equals(_vName)) {
      __x2_canBeChanged__ = false;
    }
    if ("y2".equals(_vName)) {
      __y2_canBeChanged__ = false;
    }
    if ("dx2".equals(_vName)) {
      __dx2_canBeChanged__ = false;
    }
    if ("dy2".equals(_vName)) {
      __dy2_canBeChanged__ = false;
    }
    if ("kmax".equals(_vName)) {
      __kmax_canBeChanged__ = false;
    }
    if ("kx".equals(_vName)) {
      __kx_canBeChanged__ = false;
    }
    if ("ky".equals(_vName)) {
      __ky_canBeChanged__ = false;
    }
    if ("kxc".equals(_vName)) {
      __kxc_canBeChanged__ = false;
    }
    if ("kyc".equals(_vName)) {
      __kyc_canBeChanged__ = false;
    }
    if ("clrx".equals(_vName)) {
      __clrx_canBeChanged__ = false;
    }
    if ("clry".equals(_vName)) {
      __clry_canBeChanged__ = false;
    }
    if ("m".equals(_vName)) {
      __m_canBeChanged__ = false;
    }
    if ("d".equals(_vName)) {
      __d_canBeChanged__ = false;
    }
    if ("ix".equals(_vName)) {
      __ix_canBeChanged__ = false;
    }
    if ("iy".equals(_vName)) {
      __iy_canBeChanged__ = false;
    }
    if ("ni".equals(_vName)) {
      __ni_canBeChanged__ = false;
    }
    if ("id".equals(_vName)) {
      __id_canBeChanged__ = false;
    }
    if ("ids".equals(_vName)) {
      __ids_canBeChanged__ = false;
    }
    if ("show".equals(_vName)) {
      __show_canBeChanged__ = false;
    }
    if ("f".equals(_vName)) {
      __f_canBeChanged__ = false;
    }
    if ("fx".equals(_vName)) {
      __fx_canBeChanged__ = false;
    }
    if ("fy".equals(_vName)) {
      __fy_canBeChanged__ = false;
    }
    if ("xh".equals(_vName)) {
      __xh_canBeChanged__ = false;
    }
    if ("yh".equals(_vName)) {
      __yh_canBeChanged__ = false;
    }
    if ("dragable".equals(_vName)) {
      __dragable_canBeChanged__ = false;
    }
    if ("dragx".equals(_vName)) {
      __dragx_canBeChanged__ = false;
    }
    if ("dragy".equals(_vName)) {
      __dragy_canBeChanged__ = false;
    }
  }

  /**
   * Creates the elements in order, each parent before its children. Property values are strings:
   * names such as xmin match the model variable names used by the listeners, texts come through
   * translateString with a fallback, and %...% wraps a call to a model method. Every element after
   * the first frame gets updateAfterModelAction() as its second action.
   */
  private void createControl() {
    // A hidden frame with no parent link to the other elements; nothing in this class makes it
    // visible.
    addElement (new ControlFrame(), "_TOP_SECRET_")
          .setProperty ("waitForReset", "true")
          .setProperty ("visible", "false")
          .setProperty ("background", "green")
          .setProperty ("size", "100,100");

    // Main window. Its onExit runs _model._onExit(), and its title and size come from
    // translateString, with the given text as fallback.
    drawingFrame = (Component) addElement (new ControlFrame(), "drawingFrame")
          .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty ("exit", "true")
          .setProperty ("onExit", "_model._onExit()")
          .setProperty ("waitForReset", "true")
          .setProperty ("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\""))
          .setProperty ("layout", "border")
          .setProperty ("visible", "true")
          .setProperty ("size", _simulation.translateString("View.drawingFrame.size", "\"635,476\""))
          .getObject();

    // Autoscale is off and the four limits are bound to xmin, xmax, ymin and ymax, so the shown
    // region follows those model values rather than the drawn content.
    drawingPanel = (DrawingPanel2D) addElement (new ControlDrawingPanel (), "drawingPanel")
          .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty ("position", "center")
          .setProperty ("parent", "drawingFrame")
          .setProperty ("autoscaleX", "false")
          .setProperty ("autoscaleY", "false")
          .setProperty ("minimumX", "xmin")
          .setProperty ("maximumX", "xmax")
          .setProperty ("minimumY", "ymin")
          .setProperty ("maximumY", "ymax")
          .setProperty ("square", "true")
          .setProperty ("background", "LIGHTGRAY")
          .getObject();

    // n2 springs placed by the arrays x1 and y1 with extents dx1 and dy1, all drawn with radius
    // size2 and line colour clrx.
    springSet = (org.opensourcephysics.drawing2d.Set) addElement (new ControlSpringSet2D (), "springSet")
          .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty ("parent", "drawingPanel")
          .setProperty ("numberOfElements", "n2")
          .setProperty ("x", "x1")
          .setProperty ("y", "y1")
          .setProperty ("sizeX", "dx1")
          .setProperty ("sizeY", "dy1")
          .setProperty ("radius", "size2")
          .setProperty ("lineColor", "clrx")
          .getObject();

    // A second spring set with the same count n2, fed by x2, y2, dx2 and dy2 and coloured clry;
    // both sets share radius size2.
    springSet2 = (org.opensourcephysics.drawing2d.Set) addElement (new ControlSpringSet2D (), "springSet2")
          .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty ("parent", "drawingPanel")
          .setProperty ("numberOfElements", "n2")
          .setProperty ("x", "x2")
          .setProperty ("y", "y2")
          .setProperty ("sizeX", "dx2")
          .setProperty ("sizeY", "dy2")
          .setProperty ("radius", "size2")
          .setProperty ("lineColor", "clry")
          .getObject();

    // n particle shapes at x and y, sized size in both directions and filled from clr. Dragging is
    // gated by dragable, the selection is bound to id, and each drag runs
    // _model._method_for_shapeSet_dragAction().
    shapeSet = (org.opensourcephysics.drawing2d.Set) addElement (new ControlShapeSet2D (), "shapeSet")
          .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty ("parent", "drawingPanel")
          .setProperty ("numberOfElements", "n")
          .setProperty ("x", "x")
          .setProperty ("y", "y")
          .setProperty ("sizeX", "size")
          .setProperty ("sizeY", "size")
          .setProperty ("enabledPosition", "dragable")
          .setProperty ("elementSelected", "id")
          .setProperty ("dragAction", "_model._method_for_shapeSet_dragAction()")
          .setProperty ("fillColor", "clr")
          .getObject();

    // Image placed at xh and yh. Its width comes from _model._method_for_image_sizeX(), its height
    // is the shared size, and its file path passes through translateString.
    image = (ElementImage) addElement (new ControlImage2D (), "image")
          .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty ("parent", "drawingPanel")
          .setProperty ("x", "xh")
          .setProperty ("y", "yh")
          .setProperty ("sizeX", "%_model._method_for_image_sizeX()%")
          .setProperty ("sizeY", "size")
          .setProperty ("imageFile", _simulation.translateString("View.image.imageFile", "\"./_data/graspingHand.gif\""))
          .getObject();

    // Bottom strip of the main frame. Its border layout holds buttonsPanel on the east side and
    // panel2 in the centre.
    panel = (JPanel) addElement (new ControlPanel (), "panel")
          .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty ("position", "south")
          .setProperty ("parent", "drawingFrame")
          .setProperty ("layout", "border")
          .getObject();

    buttonsPanel = (JPanel) addElement (new ControlPanel (), "buttonsPanel")
          .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty ("position", "east")
          .setProperty ("parent", "panel")
          .setProperty ("layout", "HBOX")
          .setProperty ("borderType", "LOWERED_ETCHED")
          .getObject();

    // Two-state button bound to _isPaused, which propagateValues refreshes on every call. Each
    // state has its own image and its own model action.
    playPauseButton = (JButton) addElement (new ControlTwoStateButton (), "playPauseButton")
          .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty ("parent", "buttonsPanel")
          .setProperty ("variable", "_isPaused")
          .setProperty ("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
          .setProperty ("actionOn", "_model._method_for_playPauseButton_actionOn()")
          .setProperty ("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
          .setProperty ("actionOff", "_model._method_for_playPauseButton_actionOff()")
          .getObject();

    // Pressing it runs _model._method_for_buttoninit_action(); its label text goes through
    // translateString.
    buttoninit = (JButton) addElement (new ControlButton (), "buttoninit")
          .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty ("parent", "buttonsPanel")
          .setProperty ("text", _simulation.translateString("View.buttoninit.text", "\"init\""))
          .setProperty ("action", "_model._method_for_buttoninit_action()")
          .getObject();

    // Pressing it runs _model._method_for_resetButton_action(); it shows an image instead of text.
    resetButton = (JButton) addElement (new ControlButton (), "resetButton")
          .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty ("parent", "buttonsPanel")
          .setProperty ("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
          .setProperty ("action", "_model._method_for_resetButton_action()")
          .getObject();

    panel2 = (JPanel) addElement (new ControlPanel (), "panel2")
          .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty ("position", "center")
          .setProperty ("parent", "panel")
          .setProperty ("layout", "HBOX")
          .getObject();

    // Bound to dragx. A model method recomputes whether it is enabled, and toggling it runs a
    // second model method.
    checkBoxdragx = (JCheckBox) addElement (new ControlCheckBox (), "checkBoxdragx")
          .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty ("parent", "panel2")
          .setProperty ("variable", "dragx")
          .setProperty ("text", _simulation.translateString("View.checkBoxdragx.text", "\"dragx\""))
          .setProperty ("enabled", "%_model._method_for_checkBoxdragx_enabled()%")
          .setProperty ("action", "_model._method_for_checkBoxdragx_action()")
          .getObject();

    // Although named checkBoxdragx2, it is bound to dragy and labelled dragy, with its own enabled
    // and action methods.
    checkBoxdragx2 = (JCheckBox) addElement (new ControlCheckBox (), "checkBoxdragx2")
          .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty ("parent", "panel2")
          .setProperty ("variable", "dragy")
          .setProperty ("text", _simulation.translateString("View.checkBoxdragx2.text", "\"dragy\""))
          .setProperty ("enabled", "%_model._method_for_checkBoxdragx2_enabled()%")
          .setProperty ("action", "_model._method_for_checkBoxdragx2_action()")
          .getObject();

    // Slider for kx from 0.0 up to kmax, so a change to kmax in the model moves the upper end.
    // Dragging runs the model's drag action, and the format comes from translateString.
    sliderkx = (JSliderDouble) addElement (new ControlSlider (), "sliderkx")
          .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty ("parent", "panel2")
          .setProperty ("variable", "kx")
          .setProperty ("minimum", "0.0")
          .setProperty ("maximum", "kmax")
          .setProperty ("format", _simulation.translateString("View.sliderkx.format", "\"kx=0.0\""))
          .setProperty ("dragaction", "_model._method_for_sliderkx_dragaction()")
          .getObject();

    // Mirror of sliderkx for ky, sharing the same upper limit kmax.
    sliderky = (JSliderDouble) addElement (new ControlSlider (), "sliderky")
          .setProperty ("_ejs_SecondAction_", "updateAfterModelAction()")
          .setProperty ("parent", "panel2")
          .setProperty ("variable", "ky")
          .setProperty ("minimum", "0.0")
          .setProperty ("maximum", "kmax")
          .setProperty ("format", _simulation.translateString("View.sliderky.format", "\"ky=0.0\""))
          .setProperty ("dragaction", "_model._method_for_sliderky_dragaction()")
          .getObject();
  }

  /**
   * Sets again the constant properties that createControl gave the elements. Properties bound to
   * model variables, such as limits, counts, positions and slider maxima, are not set here. Then
   * every freeze flag is set to true, and super.reset() runs last.
   */
  public void reset() {
    // The title is translated again and visibility is set to true.
    getElement ("drawingFrame")
          .setProperty ("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\""))
          .setProperty ("visible", "true");
    getElement ("drawingPanel")
          .setProperty ("autoscaleX", "false")
          .setProperty ("autoscaleY", "false")
          .setProperty ("square", "true")
          .setProperty ("background", "LIGHTGRAY");
    getElement ("springSet");
    getElement ("springSet2");
    getElement ("shapeSet");
    getElement ("image")
          .setProperty ("imageFile", _simulation.translateString("View.image.imageFile", "\"./_data/graspingHand.gif\""));
    getElement ("panel");
    getElement ("buttonsPanel")
          .setProperty ("borderType", "LOWERED_ETCHED");
    getElement ("playPauseButton")
          .setProperty ("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
          .setProperty ("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement ("buttoninit")
          .setProperty ("text", _simulation.translateString("View.buttoninit.text", "\"init\""));
    getElement ("resetButton")
          .setProperty ("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement ("panel2");
    getElement ("checkBoxdragx")
          .setProperty ("text", _simulation.translateString("View.checkBoxdragx.text", "\"dragx\""));
    getElement ("checkBoxdragx2")
          .setProperty ("text", _simulation.translateString("View.checkBoxdragx2.text", "\"dragy\""));
    // Only minimum and format are restored here; maximum stays bound to kmax.
    getElement ("sliderkx")
          .setProperty ("minimum", "0.0")
          .setProperty ("format", _simulation.translateString("View.sliderkx.format", "\"kx=0.0\""));
    getElement ("sliderky")
          .setProperty ("minimum", "0.0")
          .setProperty ("format", _simulation.translateString("View.sliderky.format", "\"ky=0.0\""));
    // With every flag true again, the next propagateValues pushes all model values, including any
    // the view had frozen.
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __nx_canBeChanged__ = true;
    __nx1_canBeChanged__ = true;
    __ny_canBeChanged__ = true;
    __ny1_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __n2_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __blue_canBeChanged__ = true;
    __clr_canBeChanged__ = true;
    __clrs_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __x1_canBeChanged__ = true;
    __y1_canBeChanged__ = true;
    __dx1_canBeChanged__ = true;
    __dy1_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    __y2_canBeChanged__ = true;
    __dx2_canBeChanged__ = true;
    __dy2_canBeChanged__ = true;
    __kmax_canBeChanged__ = true;
    __kx_canBeChanged__ = true;
    __ky_canBeChanged__ = true;
    __kxc_canBeChanged__ = true;
    __kyc_canBeChanged__ = true;
    __clrx_canBeChanged__ = true;
    __clry_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __d_canBeChanged__ = true;
    __ix_canBeChanged__ = true;
    __iy_canBeChanged__ = true;
    __ni_canBeChanged__ = true;
    __id_canBeChanged__ = true;
    __ids_canBeChanged__ = true;
    __show_canBeChanged__ = true;
    __f_canBeChanged__ = true;
    __fx_canBeChanged__ = true;
    __fy_canBeChanged__ = true;
    __xh_canBeChanged__ = true;
    __yh_canBeChanged__ = true;
    __dragable_canBeChanged__ = true;
    __dragx_canBeChanged__ = true;
    __dragy_canBeChanged__ = true;
    // The superclass reset runs only after all flags are true again.
    super.reset();
  }
}
