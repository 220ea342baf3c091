// Stand-in for the library's DrawingPanel2D: a panel that draws its elements in world
// coordinates, in the order they were added, and lets the user pick and drag them.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  /** Equal scales on both axes. */
  public boolean square;
  private final List<Drawable> drawables = new ArrayList<Drawable>();
  private Drawable picked;

  public DrawingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        picked = null;
        for (int i = drawables.size() - 1; i >= 0 && picked == null; i--) {
          if (drawables.get(i).press(pixToX(e.getX()), pixToY(e.getY()))) picked = drawables.get(i);
        }
      }

      @Override
      public void mouseDragged(MouseEvent e) {
        if (picked != null) picked.drag(pixToX(e.getX()), pixToY(e.getY()));
      }

      @Override
      public void mouseReleased(MouseEvent e) { picked = null; }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  private double scaleX() {
    double scale = getWidth() / (maximumX - minimumX);
    return square ? Math.min(scale, getHeight() / (maximumY - minimumY)) : scale;
  }

  private double scaleY() {
    double scale = getHeight() / (maximumY - minimumY);
    return square ? Math.min(scale, getWidth() / (maximumX - minimumX)) : scale;
  }

  /** The world's rectangle is centred in the panel: these are its left and top margins. */
  private double marginX() { return (getWidth() - scaleX() * (maximumX - minimumX)) / 2; }
  private double marginY() { return (getHeight() - scaleY() * (maximumY - minimumY)) / 2; }

  public double xToPix(double x) { return marginX() + (x - minimumX) * scaleX(); }
  public double yToPix(double y) { return marginY() + (maximumY - y) * scaleY(); }
  public double pixToX(double px) { return minimumX + (px - marginX()) / scaleX(); }
  public double pixToY(double py) { return maximumY - (py - marginY()) / scaleY(); }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : drawables) drawable.draw(this, g2);
    g2.dispose();
  }
}
