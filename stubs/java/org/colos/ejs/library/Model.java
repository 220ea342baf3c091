// Stand-in for the simulation library's Model: the base of a generated model, handing the user's
// commands over to its Simulation.
package org.colos.ejs.library;

import org.colos.ejs.library.utils.TranslatorResourceUtil;

public abstract class Model {
  public String[] __theArguments;
  public LauncherApplet __theApplet;
  public static TranslatorResourceUtil __translatorUtil;

  public abstract Simulation _getSimulation();
  public abstract View _getView();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play() { _getSimulation().play(); }
  public void _pause() { _getSimulation().pause(); }
  public void _reset() { _getSimulation().reset(); }
  public void _initialize() { _getSimulation().initialize(); }

  /** Called when the model's window closes or the applet stops. */
  public void _onExit() {
    _pause();
    _freeMemory();
  }
}
