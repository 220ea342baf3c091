// Stand-in for the simulation library's EjsControl: the view machinery. It keeps the view's
// variables, binds them to the properties of its elements both ways and runs the actions and
// listeners that the elements name.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl {
  private static int defaultScreen = 0;
  private final Simulation simulation;
  final String viewName;
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private boolean updateSimulation = true;

  /** A variable's value, as getValue gives it. */
  public static class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }

  /** The window named viewName is not shown on its own: its content is for an applet or another program. */
  public EjsControl(Simulation simulation, String viewName, Frame rootFrame) {
    this.simulation = simulation;
    this.viewName = viewName;
  }

  /** The screen that windows open on, where it exists. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public static int getDefaultScreen() { return defaultScreen; }

  public void setValue(String name, double value) { variables.put(name, value); }
  public void setValue(String name, int value) { variables.put(name, value); }
  public void setValue(String name, boolean value) { variables.put(name, value); }
  public void setValue(String name, Object value) { variables.put(name, value); }
  public Value getValue(String name) { return new Value(variables.get(name)); }
  public Object getObject(String name) { return variables.get(name); }
  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }
  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }
  boolean hasVariable(String name) { return variables.containsKey(name); }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public java.awt.Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element == null ? null : element.getComponent();
  }

  /** The action runs each time the user changes the variable through an element. */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<String>()).add(action);
  }

  /** Overridden by the view: copies the model's values into the variables. */
  public void propagateValues() {}

  /** Overridden by the view: copies the variable into the model. */
  public void read(String variable) {}

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  /** The elements keep no state beyond their properties, which the update after a reset sets again. */
  public void reset() {}

  /** While false, changes in the elements run no listener or action. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { ResourceLoader.setUserCodebase(codebase); }

  /** The elements are ready as they are added: nothing more to prepare. */
  public void initialize() {}

  /** The elements have no menus of their own here. */
  public void addElementsMenuEntries() {}

  /** The action "apply(name)": the model takes the variable's value. */
  public void apply(String variable) { read(variable); }

  /** The action "updateAfterModelAction()": the view shows what a model action changed. */
  public void updateAfterModelAction() { simulation.update(); }

  void variableChanged(String variable, Object value) {
    variables.put(variable, value);
    if (!updateSimulation) return;
    for (String action : listeners.getOrDefault(variable, java.util.Collections.<String>emptyList())) invoke(action);
  }

  void runAction(String action) {
    if (action != null && updateSimulation) invoke(action);
  }

  /**
   * Calls "method()", "method(\"text\")" or "target.method()", where target is a name given to
   * addTarget and a plain method is this control's; returns what the method returns.
   */
  Object invoke(String call) {
    int open = call.indexOf('(');
    String name = call.substring(0, open).trim(), argument = call.substring(open + 1, call.lastIndexOf(')')).trim();
    Object target = this;
    int dot = name.lastIndexOf('.');
    if (dot >= 0) {
      target = targets.get(name.substring(0, dot));
      name = name.substring(dot + 1);
    }
    Object[] arguments = argument.isEmpty() ? new Object[0] : new Object[] { argument.replace("\"", "") };
    try {
      for (Method method : target.getClass().getMethods()) {
        if (method.getName().equals(name) && method.getParameterCount() == arguments.length) {
          method.setAccessible(true);
          return method.invoke(target, arguments);
        }
      }
      System.err.println("No method for the action " + call);
    } catch (InvocationTargetException exc) { // the action failed: its exception goes on to the caller
      if (exc.getCause() instanceof RuntimeException) throw (RuntimeException) exc.getCause();
      if (exc.getCause() instanceof Error) throw (Error) exc.getCause();
      throw new RuntimeException(exc.getCause());
    } catch (Exception exc) {
      System.err.println("Cannot run the action " + call + ": " + exc);
    }
    return null;
  }
}
