// Stand-in for the simulation library's ControlElement: the base of the view's elements. A
// property's value is an action, a %expression%, the name of a variable of the control (bound:
// the element follows the variable, and the variable follows the user's changes) or a constant.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.ImageIcon;

import org.opensourcephysics.tools.ResourceLoader;

public abstract class ControlElement {
  private static final List<String> ACTIONS =
    Arrays.asList("action", "actionOn", "actionOff", "dragAction", "dragaction", "onExit", "_ejs_SecondAction_");
  protected EjsControl control;
  protected String name;
  private String position = BorderLayout.CENTER;
  private final Map<String, String> variables = new HashMap<String, String>();
  private final Map<String, String> expressions = new HashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();
  private boolean applying;

  /** The Swing component or drawable that the element shows. */
  public abstract Object getObject();

  /** Sets a property of the element's object to the value: a constant text or a variable's value. */
  protected abstract void apply(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    variables.remove(property);
    expressions.remove(property);
    value = value.trim();
    if (ACTIONS.contains(property)) actions.put(property, value);
    else if (property.equals("position")) position = value.substring(0, 1).toUpperCase() + value.substring(1).toLowerCase();
    else if (property.equals("parent")) control.getElement(value).addChild(this);
    else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      expressions.put(property, value.substring(1, value.length() - 1));
      set(property, control.invoke(expressions.get(property)));
    }
    else if (control.hasVariable(value)) {
      variables.put(property, value);
      set(property, control.getObject(value));
    }
    else if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) set(property, value.substring(1, value.length() - 1));
    else set(property, value);
    return this;
  }

  private void set(String property, Object value) {
    applying = true;
    try {
      apply(property, value);
    } finally { applying = false; }
  }

  /** Sets the bound properties and the expressions again, as the control's update does. */
  protected void refresh() {
    for (Map.Entry<String, String> entry : variables.entrySet()) set(entry.getKey(), control.getObject(entry.getValue()));
    for (Map.Entry<String, String> entry : expressions.entrySet()) set(entry.getKey(), control.invoke(entry.getValue()));
  }

  /** True for the window that bears the view's name: it is not shown on its own. */
  protected boolean isViewWindow() { return name.equals(control.viewName); }

  /** True while a property is being set by the program rather than by the user. */
  protected boolean isApplying() { return applying; }

  public Component getComponent() { return getObject() instanceof Component ? (Component) getObject() : null; }

  protected void addChild(ControlElement child) {
    Container container = (Container) getComponent();
    container.add(child.getComponent(), child.position);
    container.revalidate();
  }

  /**
   * The user changed the element: each property of the pairs (property, value) that is bound
   * gives its variable the value and runs its listeners; then the named action and the second
   * action run.
   */
  protected void changed(String action, Object... pairs) {
    for (int i = 0; i < pairs.length; i += 2) {
      String variable = variables.get(pairs[i]);
      if (variable != null) control.variableChanged(variable, pairs[i + 1]);
    }
    runAction(action);
    runAction("_ejs_SecondAction_");
  }

  protected void runAction(String action) { control.runAction(actions.get(action)); }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  /** A Color, or a colour's name such as LIGHTGRAY or green. */
  protected static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    try {
      for (Field field : Color.class.getFields()) {
        if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(value.toString())) {
          return (Color) field.get(null);
        }
      }
    } catch (IllegalAccessException exc) { return null; }
    return null;
  }

  protected static ImageIcon toIcon(Object value) {
    java.net.URL url = ResourceLoader.getResource(value.toString());
    if (url == null) System.err.println("Image not found: " + value);
    return url == null ? null : new ImageIcon(url);
  }
}
