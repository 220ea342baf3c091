/*
 * Checks that the Chinese locale gives translated titles, labels and slider borders, whether it is
 * set as the JVM default or passed as the applet's locale parameter. Also checks that the
 * -_lookAndFeel option and the window-decoration options change the Swing look and the JFrame
 * decoration default. The default locale, the look and feel and the decoration flag are all
 * global, so each is restored in a finally block.
 */
package users.ntnu.fkh.wave_2DparticleSprings_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static users.ntnu.fkh.wave_2DparticleSprings_pkg.Lattice.*;

import java.awt.Dimension;
import java.util.Locale;
import java.util.Map;
import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Test;

/** The Chinese texts and the start options. */
public class LanguageTest {
  @After
  public void closeWindows() throws Exception { disposeWindows(); }

  private static void assertChineseTexts(wave_2DparticleSpringsView view) {
    JFrame frame = (JFrame) view.drawingFrame;
    assertEquals("二维粒子弹簧波", frame.getTitle());
    // The Chinese window keeps the 635 by 476 size of the untranslated one.
    assertEquals(new Dimension(635, 476), frame.getSize()); // no translation: the default
    assertEquals("初始化", view.buttoninit.getText());
    assertEquals("拖曳x", view.checkBoxdragx.getText());
    assertEquals("拖曳y", view.checkBoxdragx2.getText());
    assertEquals("劲度kx=10.0", ((TitledBorder) view.sliderkx.getBorder()).getTitle());
    assertEquals("劲度ky=10.0", ((TitledBorder) view.sliderky.getBorder()).getTitle());
  }

  @Test
  public void theChineseLocaleGivesTheChineseTexts() throws Exception {
    Locale before = Locale.getDefault();
    // The locale is set before start so the model is built under it, and it is restored before the
    // applet part, which must get Chinese from its locale parameter alone.
    Locale.setDefault(Locale.CHINESE);
    try {
      wave_2DparticleSprings model = start();
      assertChineseTexts(model._view);
      // The translated texts must survive a reset.
      onEdt(model._view.resetButton::doClick);
      assertChineseTexts(model._view);
      model._pause();
    } finally { Locale.setDefault(before); }

    wave_2DparticleSpringsApplet applet = EmbedTest.applet(Map.of("locale", "zh"));
    applet.init();
    assertChineseTexts(EmbedTest.modelOf(applet)._view);
    applet.stop();
  }

  @Test
  public void theLookAndFeelOptionsSetTheLookAndTheWindowDecorations() throws Exception {
    LookAndFeel before = UIManager.getLookAndFeel();
    try {
      // Metal is named by its short name here, and Nimbus below by its full class name; both forms
      // are accepted.
      wave_2DparticleSprings model = start("-_lookAndFeel", "Metal", "-_doNotDecorateWindows");
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      assertTrue(model._view.drawingPanel.isShowing());
      model._pause();
      // A second call switches the look and turns decoration on without building a new model.
      wave_2DparticleSprings._common_initialization(new String[] { "-_lookAndFeel", "javax.swing.plaf.nimbus.NimbusLookAndFeel", "-_decorateWindows" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      UIManager.setLookAndFeel(before);
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }
}
