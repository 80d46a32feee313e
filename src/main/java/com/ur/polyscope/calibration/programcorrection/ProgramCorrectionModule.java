package com.ur.polyscope.calibration.programcorrection;

import com.google.inject.AbstractModule;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.Multibinder;
import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.polyscope.calibration.NewCalibration;
import com.ur.polyscope.program.commandview.ProgramTreeNodeRenderer;
import com.ur.polyscope.robot.configuration.kinematics.KinematicsCalibration;

/**
 * Wires program correction for a G3 robot, or for a G5 robot where an access action turns it on
 * and off.
 */
public class ProgramCorrectionModule extends AbstractModule {
  private final boolean g5;

  public ProgramCorrectionModule(final boolean g5) {
    this.g5 = g5;
  }

  @Override
  protected void configure() {
    // The node renderers are the program model's: none here.
    Multibinder.newSetBinder(binder(), ProgramTreeNodeRenderer.class);
    bind(new TypeLiteral<Recipe<KinematicsCalibration>>() { }).annotatedWith(Source.class).toInstance(new Recipe<>());
    if (g5) {
      bind(ProgramTransPanel.class).to(G5ProgramTransPanel.class);
      bind(NewCalibration.ProgramCorrectionAction.class).to(G5ProgramCorrectionAccessScreen.class);
      Multibinder.newSetBinder(binder(), ProgramCorrectionAccessListener.class).addBinding().to(G5ProgramTransPanel.class);
    } else {
      bind(ProgramTransPanel.class).to(G3ProgramTransPanel.class);
    }
  }
}
