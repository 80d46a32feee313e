package com.ur.polyscope.calibration.programcorrection;

import com.ur.lang.PrimitiveUtils;
import com.ur.polyscope.calibration.MainCalibration;
import com.ur.polyscope.calibration.ProgramTransCTPNode;
import com.ur.polyscope.calibration.internal.ImageResource;
import com.ur.swing.CardPanel;
import com.ur.swing.CompletedListener;
import com.ur.swing.number.Mode;
import com.ur.swing.number.NumberFieldUtils;
import com.ur.swing.units.Units;
import com.ur.swing.validation.ValidationFactory;
import com.ur.swing.validation.ValidationStrategy;

import gui.tools.LanguagePack;
import gui.tools.URDialogCreator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Card for editing the X, Y and Z translation of a waypoint's corresponding tool offset. The three
 * roll values are read from the node and written back unchanged.
 */
public class ProgramTransCTPPositionCard extends CardPanel {

  Provider<MainCalibration> mainCalibrationProvider = null;
  /**
   * All six values are held in meters. Their order matches the offset array: x, y, z, then the x,
   * y and z rolls.
   */
  private double xValue = 0.0;
  private double yValue = 0.0;
  private double zValue = 0.0;
  private double xRollValue = 0.0;
  private double yRollValue = 0.0;
  private double zRollValue = 0.0;
  private ProgramTransCTPNode ctpNode = null;
  private JTextField xAxisTextField;
  private JTextField yAxisTextField;
  private JTextField zAxisTextField;

  /**
   * Creates new form ProgramTransCTPPositionCard
   */
  @Inject
  public ProgramTransCTPPositionCard(final Provider<MainCalibration> mainCalibrationProvider) {
    // Must run first, because the text fields are created here and used on the following lines.
    initComponents();
    this.mainCalibrationProvider = mainCalibrationProvider;
    // No node has been entered yet, so this returns at once and the fields show 0. Real values are
    // loaded in enter().
    calculateXYZValues();
    xAxisTextField.setHorizontalAlignment(SwingConstants.RIGHT);
    yAxisTextField.setHorizontalAlignment(SwingConstants.RIGHT);
    zAxisTextField.setHorizontalAlignment(SwingConstants.RIGHT);
    xAxisTextField.setText(Units.convert_from_m(xValue));
    yAxisTextField.setText(Units.convert_from_m(yValue));
    zAxisTextField.setText(Units.convert_from_m(zValue));

    NumberFieldUtils.bindNumberPicker(xAxisTextField, new CompletedListener.Template() {
      @Override
      public void requestApply() {
        // Field text is in display units and converted to meters before storing. Each accepted
        // value is written out immediately.
        xValue = Units.convert_to_m(parseValue(xAxisTextField, xValue));
        tcpUpdate();
      }
    }, Mode.Standard);
    // Limits each axis to ±0.5 m, shown as ±500 in millimeters.
    bindValidator(xAxisTextField, 0.5);

    NumberFieldUtils.bindNumberPicker(yAxisTextField, new CompletedListener.Template() {
      @Override
      public void requestApply() {
        yValue = Units.convert_to_m(parseValue(yAxisTextField, yValue));
        tcpUpdate();
      }
    }, Mode.Standard);
    bindValidator(yAxisTextField, 0.5);

    NumberFieldUtils.bindNumberPicker(zAxisTextField, new CompletedListener.Template() {
      @Override
      public void requestApply() {
        zValue = Units.convert_to_m(parseValue(zAxisTextField, zValue));
        tcpUpdate();
      }
    }, Mode.Standard);
    bindValidator(zAxisTextField, 0.5);
  }

  private void bindValidator(JTextField field, double maximum) {
    // Range bounds are in meters. The meters converter relates them to the displayed text, so
    // maximum 0.5 gives −0.5 to 0.5 m.
    ValidationStrategy validator = ValidationFactory.getRangeValidator(-1 * maximum, maximum, Units.getMetersConverter());
    NumberFieldUtils.bindErrorValidator(field, validator);
  }

  /**
   * Writes all six offset values into the node's waypoint, then sends the waypoint and its joints
   * to the server as a key pair. Requires an entered node. Any exception, including a missing
   * node, is only printed to stderr.
   */
  void tcpUpdate() {
    try {
      double[] tcptrans = {xValue, yValue, zValue, xRollValue, yRollValue, zRollValue};
      ctpNode.getwp().setCorrespondingToolTransformationOffset(tcptrans);
      mainCalibrationProvider.get().getProgramTransPanel().addKeyPairOnServer(ctpNode.getwp(), ctpNode.getQ2().getJoints());
    } catch (Exception e) {
      System.err.println("Write failed in TCPPositionTab:tcpUpdate");
    }
  }

  /**
   * Does nothing until a node has been entered. Until then, the previous values stay in place.
   */
  private void calculateXYZValues() {
    if (ctpNode == null) {
      return;
    }
    xValue = ctpNode.getwp().getCorrespondingToolTransformationOffset()[0];
    yValue = ctpNode.getwp().getCorrespondingToolTransformationOffset()[1];
    zValue = ctpNode.getwp().getCorrespondingToolTransformationOffset()[2];
    xRollValue = ctpNode.getwp().getCorrespondingToolTransformationOffset()[3];
    yRollValue = ctpNode.getwp().getCorrespondingToolTransformationOffset()[4];
    zRollValue = ctpNode.getwp().getCorrespondingToolTransformationOffset()[5];
  }

  @Override
  public void enter(final Object o) {
    super.enter(o);
    if (o instanceof ProgramTransCTPNode) {
      ctpNode = (ProgramTransCTPNode) o;
      calculateXYZValues();
      xAxisTextField.setText(Units.convert_from_m(xValue));
      yAxisTextField.setText(Units.convert_from_m(yValue));
      zAxisTextField.setText(Units.convert_from_m(zValue));
    }
  }

  @Override
  public Object exit() {
    return super.exit();
  }

  /**
   * Valid text returns the number as typed, in display units. Invalid text shows an error dialog,
   * resets the field to defaultValue converted from meters, and returns that text's number.
   */
  double parseValue(JTextField field, double defaultValue) {
    if (ValidationFactory.getNumberValidator().isValid(field.getText())) {
      return PrimitiveUtils.parseDouble(field.getText());
    } else {
      URDialogCreator.showErrorDialog(LanguagePack.getErrorMessages().validationError(ValidationFactory.getNumberValidator().getErrorMessage(field.getText())));
      field.setText(Units.convert_from_m(defaultValue));
      return PrimitiveUtils.parseDouble(field.getText());
    }
  }

  /**
   * This method is called from within the constructor to
   * initialize the form.
   */
  @SuppressWarnings("unchecked")
  private void initComponents() {

    JPanel jPanel24 = new JPanel();
    JPanel settingTheCTPPanel = new JPanel();
    JPanel jPanel2 = new JPanel();
    JLabel jLabel20 = new JLabel();
    JPanel jPanel16 = new JPanel();
    JPanel jPanel18 = new JPanel();
    JLabel jLabel12 = new JLabel();
    xAxisTextField = new JTextField();
    JLabel jLabel13 = new JLabel();
    JPanel jPanel19 = new JPanel();
    JLabel jLabel14 = new JLabel();
    yAxisTextField = new JTextField();
    JLabel jLabel15 = new JLabel();
    JPanel jPanel20 = new JPanel();
    JLabel jLabel16 = new JLabel();
    zAxisTextField = new JTextField();
    JLabel jLabel17 = new JLabel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel17 = new JPanel();
    JLabel jLabel19 = new JLabel();
    JPanel jPanel14 = new JPanel();
    JPanel jPanel1 = new JPanel();
    JButton jButtonBack = new JButton();

    setLayout(new BorderLayout());

    jPanel24.setLayout(new BorderLayout());

    settingTheCTPPanel.setBorder(BorderFactory.createTitledBorder("Setting the Corresponding Tool Position"));
    settingTheCTPPanel.setLayout(new BorderLayout());

    jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

    jLabel20.setText("CTP Coordinates");
    jLabel20.setHorizontalTextPosition(SwingConstants.LEFT);
    jPanel2.add(jLabel20);

    settingTheCTPPanel.add(jPanel2, BorderLayout.PAGE_START);

    jPanel16.setLayout(new BoxLayout(jPanel16, BoxLayout.Y_AXIS));

    jLabel12.setText("X:");
    jPanel18.add(jLabel12);

    // Placeholder text only. The constructor and enter() replace it with converted values.
    xAxisTextField.setText("000000");
    xAxisTextField.setPreferredSize(new Dimension(60, 28));
    jPanel18.add(xAxisTextField);

    jLabel13.setText(Units.getText("UNIT_mm"));
    jPanel18.add(jLabel13);

    jPanel16.add(jPanel18);

    jLabel14.setText("Y:");
    jPanel19.add(jLabel14);

    yAxisTextField.setText("000000");
    yAxisTextField.setPreferredSize(new Dimension(60, 28));
    jPanel19.add(yAxisTextField);

    jLabel15.setText(Units.getText("UNIT_mm"));
    jPanel19.add(jLabel15);

    jPanel16.add(jPanel19);

    jLabel16.setText("Z:");
    jPanel20.add(jLabel16);

    zAxisTextField.setText("000000");
    zAxisTextField.setPreferredSize(new Dimension(60, 28));
    jPanel20.add(zAxisTextField);

    jLabel17.setText(Units.getText("UNIT_mm"));
    jPanel20.add(jLabel17);

    jPanel16.add(jPanel20);

    // Empty spacer that keeps at least 223x161 below the fields and grows with the panel.
    GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
    jPanel3.setLayout(jPanel3Layout);
    jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGap(0, 223, Short.MAX_VALUE)
    );
    jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGap(0, 161, Short.MAX_VALUE)
    );

    jPanel16.add(jPanel3);

    settingTheCTPPanel.add(jPanel16, BorderLayout.WEST);

    jPanel17.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
    jPanel17.setLayout(new BorderLayout(20, 20));

    jLabel19.setIcon(ImageResource.toolAxisIllustration());
    jPanel17.add(jLabel19, BorderLayout.NORTH);

    settingTheCTPPanel.add(jPanel17, BorderLayout.CENTER);

    jPanel24.add(settingTheCTPPanel, BorderLayout.CENTER);

    settingTheCTPPanel.getAccessibleContext().setAccessibleName("");

    add(jPanel24, BorderLayout.CENTER);

    add(jPanel14, BorderLayout.NORTH);

    jPanel1.setPreferredSize(new Dimension(679, 40));

    jButtonBack.setText("OK");
    jButtonBack.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent evt) {
        jButtonBackActionPerformed();
      }
    });

    // The leading container gap of 636 that can grow pushes the button to the right edge.
    GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
    jPanel1.setLayout(jPanel1Layout);
    jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                            .addContainerGap(636, Short.MAX_VALUE)
                            .addComponent(jButtonBack)
                            .addContainerGap())
    );
    jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jButtonBack)
                            .addContainerGap(-1, Short.MAX_VALUE))
    );

    add(jPanel1, BorderLayout.PAGE_END);
  }

  /**
   * Returns to the key pair card with the same waypoint. Edits were already saved on each field
   * apply, so nothing is written here. Requires an entered node.
   */
  private void jButtonBackActionPerformed() {
    this.stackCurrentCardAndSwitchTo(ProgramTransKeyPairCard.class, ctpNode.getwp());
  }
}
