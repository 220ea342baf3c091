/*
 * Builds and configures the EJS simulation for the wave_2DparticleSprings model. The constructor
 * links model, view and simulation to each other, sets the frame rate and steps per display,
 * resets, then picks a locale. "drawingFrame" is the only window listed and is also the main
 * window. setViewLocale pushes translated titles, images and labels onto named view elements
 * before deferring to the superclass. initEmersion adds a Moodle connection when the applet
 * carries a MoodleURL parameter.
 */
package users.ntnu.fkh.wave_2DparticleSprings_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;

/**
 * This class is the simulation for the model of a Ejs Open Source application.
 */
class wave_2DparticleSpringsSimulation extends Simulation {
  public wave_2DparticleSpringsSimulation(wave_2DparticleSprings _model,
                        String _viewName, java.awt.Frame _mainFrame, java.net.URL _codeBase, boolean _wasMoodlePackage) {
    videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();
    try {
      // If osp_ejs is unset, getProperty returns null and equals throws, so the catch treats the
      // run as outside EJS.
      setUnderEjs(System.getProperty("osp_ejs").equals("true")); // Is simulation under EJS ?
    } catch (Exception e) { setUnderEjs(false); }
    setCodebase(_codeBase);
    setModel(_model);
    // The model's back-reference to this simulation is set before the view is built; the new view
    // is stored both in the model's _view field and in this simulation.
    _model._simulation = this;
    setView(_model._view = new wave_2DparticleSpringsView(this,_viewName,_mainFrame));
    if ( _model._isApplet() ) _model._getApplet().captureWindow(_model,"drawingFrame"); 
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // The two branches differ only in order: a Moodle package turns autoplay off before reset
    // runs, while otherwise reset runs first.
    if(_wasMoodlePackage){
      setAutoplay(false);
      reset();
    }
    else{
      reset();
      setAutoplay(false);
    }
    // With no applet or no "locale" parameter, the current locale item is reapplied; otherwise the
    // locale named by the parameter is used.
    if(_model._getApplet()==null || _model._getApplet().getParameter("locale")==null) setLocaleItem(getLocaleItem(),false);
    else setLocaleItem ( org.colos.ejs.library.utils.LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);  
  }
  @Override
  public java.util.List<String> getWindowsList() {
    java.util.List<String> winList = new java.util.ArrayList<String>();
    winList.add("drawingFrame");
    return winList;
  }
  @Override
  public String getMainWindow() {
    return "drawingFrame";
  }
  @Override
  protected void setViewLocale() {
    getView().getElement("drawingFrame")
          .setProperty("title",translateString("View.drawingFrame.title","\"Frame\""))
          .setProperty("size",translateString("View.drawingFrame.size","\"635,476\""));
    // Elements with no translatable property are only looked up, and the result is discarded.
    getView().getElement("drawingPanel");
    getView().getElement("springSet");
    getView().getElement("springSet2");
    getView().getElement("shapeSet");
    getView().getElement("image")
          .setProperty("imageFile",translateString("View.image.imageFile","\"./_data/graspingHand.gif\""));
    getView().getElement("panel");
    getView().getElement("buttonsPanel");
    getView().getElement("playPauseButton")
          .setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
          .setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getView().getElement("buttoninit")
          .setProperty("text",translateString("View.buttoninit.text","\"init\""));
    getView().getElement("resetButton")
          .setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    getView().getElement("panel2");
    getView().getElement("checkBoxdragx")
          .setProperty("text",translateString("View.checkBoxdragx.text","\"dragx\""));
    getView().getElement("checkBoxdragx2")
          .setProperty("text",translateString("View.checkBoxdragx2.text","\"dragy\""));
    getView().getElement("sliderkx")
          .setProperty("format",translateString("View.sliderkx.format","\"kx=0.0\""));
    getView().getElement("sliderky")
          .setProperty("format",translateString("View.sliderky.format","\"ky=0.0\""));
    super.setViewLocale();
  }
  @Override
  public LauncherApplet initEmersion() {
    LauncherApplet applet = super.initEmersion();
    if(applet != null){
      String sMoodleURL = applet.getParameter("MoodleURL");
      System.out.println("MoodleURL = " + sMoodleURL);
      // A connection is created only for a non-null MoodleURL; otherwise eMersion is left as the
      // superclass set it.
      if(sMoodleURL != null){
        eMersion = new MoodleConnection(applet,this);
      }
    }
    return applet;
  }
}
