/*
 * Card for editing the X, Y and Z offset of a waypoint's corresponding tool transformation. enter
 * binds the card to a ProgramTransCTPNode, copies the node's six offset values into fields and
 * shows the first three in display units. Each completed edit is parsed back to meters, written
 * into the waypoint together with the unchanged roll values, and sent to the server as a key pair
 * through MainCalibration's program trans panel. Values are held in meters and converted only at
 * the text fields. The OK button stacks this card and switches to the key-pair card for the same
 * waypoint.
 */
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

public class ProgramTransCTPPositionCard extends CardPanel {

  /**
   * A provider rather than an instance, so MainCalibration is fetched anew on each update.
   */
  Provider<MainCalibration> mainCalibrationProvider = null;
  /**
   * Offsets in meters, matching indices 0 to 5 of the waypoint's offset array; the three roll
   * values are never edited here and are written back as read.
   */
  private double xValue = 0.0;
  private double yValue = 0.0;
  private double zValue = 0.0;
  private double xRollValue = 0.0;
  private double yRollValue = 0.0;
  private double zRollValue = 0.0;
  /**
   * Null until enter receives a ProgramTransCTPNode.
   */
  private ProgramTransCTPNode ctpNode = null;
  private JTextField xAxisTextField;
  private JTextField yAxisTextField;
  private JTextField zAxisTextField;

  /**
   * Creates new form ProgramTransCTPPositionCard
   */
  @Inject
  public ProgramTransCTPPositionCard(final Provider<MainCalibration> mainCalibrationProvider) {
    // Has to run first: it creates the three text fields that the following lines use.
    initComponents();
    this.mainCalibrationProvider = mainCalibrationProvider;
    // No node is set yet, so this returns at once and the fields show 0 converted from meters.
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
        // Runs when the number picker completes; invalid text falls back to the current xValue,
        // which parseValue writes back to the field. For example, with millimetre display, typing
        // 25 stores 0.025.
        xValue = Units.convert_to_m(parseValue(xAxisTextField, xValue));
        tcpUpdate();
      }
    }, Mode.Standard);
    // Range check from -0.5 to 0.5 with the meters converter, shown as an error on the field; it
    // is bound separately from the apply listener, which uses parseValue's own number check.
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
    // Bounds are symmetric about zero: a maximum of 0.5 gives -0.5 to 0.5.
    ValidationStrategy validator = ValidationFactory.getRangeValidator(-1 * maximum, maximum, Units.getMetersConverter());
    NumberFieldUtils.bindErrorValidator(field, validator);
  }

  void tcpUpdate() {
    try {
      // Order matches the waypoint's offset array, three positions then three rolls, the same
      // indices calculateXYZValues reads.
      double[] tcptrans = {xValue, yValue, zValue, xRollValue, yRollValue, zRollValue};
      ctpNode.getwp().setCorrespondingToolTransformationOffset(tcptrans);
      // Sends the waypoint with the joints of the node's Q2 to the server; it comes after the
      // offset write so the waypoint passed already carries the new offset.
      mainCalibrationProvider.get().getProgramTransPanel().addKeyPairOnServer(ctpNode.getwp(), ctpNode.getQ2().getJoints());
    } catch (Exception e) {
      // Any exception, including a null ctpNode before the first enter, is only printed to stderr,
      // and the field keeps the typed text.
      System.err.println("Write failed in TCPPositionTab:tcpUpdate");
    }
  }

  private void calculateXYZValues() {
    // Guard for the constructor call, made before any node is entered; the stored values are left
    // as they were.
    if (ctpNode == null) {
      return;
    }
    // Each line fetches the offset array again; indices 0 to 2 are position and 3 to 5 are rolls.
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
    // Any other object leaves ctpNode and the fields untouched, so the card keeps showing the
    // previously entered node.
    if (o instanceof ProgramTransCTPNode) {
      ctpNode = (ProgramTransCTPNode) o;
      calculateXYZValues();
      // Fields are refreshed from the node on every entry, discarding text that was never applied.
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
    // The same number validator decides validity and supplies the error text below.
    if (ValidationFactory.getNumberValidator().isValid(field.getText())) {
      return PrimitiveUtils.parseDouble(field.getText());
    } else {
      URDialogCreator.showErrorDialog(LanguagePack.getErrorMessages().validationError(ValidationFactory.getNumberValidator().getErrorMessage(field.getText())));
      field.setText(Units.convert_from_m(defaultValue));
      // Parses the reset text again so the return value matches what the field now shows.
      return PrimitiveUtils.parseDouble(field.getText());
    }
  }

  /**
   * This method is called from within the constructor to
   * initialize the form.
   */
  @SuppressWarnings("unchecked")
  private void initComponents() {

    JPanel contentPanel = new JPanel();
    JPanel settingTheCTPPanel = new JPanel();
    JPanel headerPanel = new JPanel();
    JLabel ctpCoordinatesLabel = new JLabel();
    JPanel axesPanel = new JPanel();
    JPanel xAxisPanel = new JPanel();
    JLabel xAxisLabel = new JLabel();
    xAxisTextField = new JTextField();
    JLabel xAxisUnitLabel = new JLabel();
    JPanel yAxisPanel = new JPanel();
    JLabel yAxisLabel = new JLabel();
    yAxisTextField = new JTextField();
    JLabel yAxisUnitLabel = new JLabel();
    JPanel zAxisPanel = new JPanel();
    JLabel zAxisLabel = new JLabel();
    zAxisTextField = new JTextField();
    JLabel zAxisUnitLabel = new JLabel();
    JPanel spacerPanel = new JPanel();
    JPanel illustrationPanel = new JPanel();
    JLabel toolAxisIllustrationLabel = new JLabel();
    JPanel topPanel = new JPanel();
    JPanel buttonPanel = new JPanel();
    JButton jButtonBack = new JButton();

    setLayout(new BorderLayout());

    contentPanel.setLayout(new BorderLayout());

    settingTheCTPPanel.setBorder(BorderFactory.createTitledBorder("Setting the Corresponding Tool Position"));
    settingTheCTPPanel.setLayout(new BorderLayout());

    headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

    ctpCoordinatesLabel.setText("CTP Coordinates");
    ctpCoordinatesLabel.setHorizontalTextPosition(SwingConstants.LEFT);
    headerPanel.add(ctpCoordinatesLabel);

    settingTheCTPPanel.add(headerPanel, BorderLayout.PAGE_START);

    axesPanel.setLayout(new BoxLayout(axesPanel, BoxLayout.Y_AXIS));

    xAxisLabel.setText("X:");
    xAxisPanel.add(xAxisLabel);

    // Placeholder text, replaced by the constructor once the fields exist.
    xAxisTextField.setText("000000");
    xAxisTextField.setPreferredSize(new Dimension(60, 28));
    xAxisPanel.add(xAxisTextField);

    // Unit labels use the fixed millimetre text key.
    xAxisUnitLabel.setText(Units.getText("UNIT_mm"));
    xAxisPanel.add(xAxisUnitLabel);

    axesPanel.add(xAxisPanel);

    yAxisLabel.setText("Y:");
    yAxisPanel.add(yAxisLabel);

    yAxisTextField.setText("000000");
    yAxisTextField.setPreferredSize(new Dimension(60, 28));
    yAxisPanel.add(yAxisTextField);

    yAxisUnitLabel.setText(Units.getText("UNIT_mm"));
    yAxisPanel.add(yAxisUnitLabel);

    axesPanel.add(yAxisPanel);

    zAxisLabel.setText("Z:");
    zAxisPanel.add(zAxisLabel);

    zAxisTextField.setText("000000");
    zAxisTextField.setPreferredSize(new Dimension(60, 28));
    zAxisPanel.add(zAxisTextField);

    zAxisUnitLabel.setText(Units.getText("UNIT_mm"));
    zAxisPanel.add(zAxisUnitLabel);

    axesPanel.add(zAxisPanel);

    // Spacer with a 223x161 minimum gap that can grow without bound, keeping the three axis rows
    // packed at the top of the vertical box.
    GroupLayout spacerPanelLayout = new GroupLayout(spacerPanel);
    spacerPanel.setLayout(spacerPanelLayout);
    spacerPanelLayout.setHorizontalGroup(
            spacerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGap(0, 223, Short.MAX_VALUE)
    );
    spacerPanelLayout.setVerticalGroup(
            spacerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGap(0, 161, Short.MAX_VALUE)
    );

    axesPanel.add(spacerPanel);

    settingTheCTPPanel.add(axesPanel, BorderLayout.WEST);

    illustrationPanel.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
    illustrationPanel.setLayout(new BorderLayout(20, 20));

    toolAxisIllustrationLabel.setIcon(ImageResource.toolAxisIllustration());
    illustrationPanel.add(toolAxisIllustrationLabel, BorderLayout.NORTH);

    settingTheCTPPanel.add(illustrationPanel, BorderLayout.CENTER);

    contentPanel.add(settingTheCTPPanel, BorderLayout.CENTER);

    settingTheCTPPanel.getAccessibleContext().setAccessibleName("");

    add(contentPanel, BorderLayout.CENTER);

    add(topPanel, BorderLayout.NORTH);

    buttonPanel.setPreferredSize(new Dimension(679, 40));

    jButtonBack.setText("OK");
    jButtonBack.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent evt) {
        jButtonBackActionPerformed();
      }
    });

    // A leading gap of at least 636 pixels that can grow pushes the OK button to the right edge of
    // the 40-pixel-high bar.
    GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
    buttonPanel.setLayout(buttonPanelLayout);
    buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                            .addContainerGap(636, Short.MAX_VALUE)
                            .addComponent(jButtonBack)
                            .addContainerGap())
    );
    buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(buttonPanelLayout.createSequentialGroup()
                            .addComponent(jButtonBack)
                            .addContainerGap(-1, Short.MAX_VALUE))
    );

    add(buttonPanel, BorderLayout.PAGE_END);
  }

  private void jButtonBackActionPerformed() {
    // Passes the waypoint, not the node, to the key-pair card, so enter has to have set ctpNode
    // first.
    this.stackCurrentCardAndSwitchTo(ProgramTransKeyPairCard.class, ctpNode.getwp());
  }
}
