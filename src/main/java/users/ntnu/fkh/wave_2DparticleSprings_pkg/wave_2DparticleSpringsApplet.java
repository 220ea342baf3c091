package users.ntnu.fkh.wave_2DparticleSprings_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An Open Source Physics applet that uses EJS model for the simulation.
 */
public class wave_2DparticleSpringsApplet extends LauncherApplet {

  static {
    // Set in a static block so the optional tools stay disabled before init() builds any model.
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadFourierTool = false;
    OSPRuntime.loadExportTool = false;
  }

  @Override
  public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/users/ntnu/fkh/");
    ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/fkh/");
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
    // With a parent frame the view is built as "drawingFrame" inside it; otherwise both the view
    // name and frame are null.
    if(this.getParentFrame()!=null){
      _model = new wave_2DparticleSprings("drawingFrame",this.getParentFrame(),getCodeBase(),this,null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    else{
      _model = new wave_2DparticleSprings(null,null,getCodeBase(),this,null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // Must follow the branches above, which both assign _simulation.
    _simulation.initEmersion(); // If eMersion is enabled.
  }
  @Override
  public void _reset() {
    ((wave_2DparticleSprings)_model)._reset();
  }
  @Override
  public void _initialize() {
    ((wave_2DparticleSprings)_model)._initialize();
  }
  @Override
  public void stop() { // called by the browser at the close tab/window
    ((wave_2DparticleSprings)_model)._onExit(); // Code to be called when the simulation window is closed   
  }
}
