/*
 * Holds the editing panel for one command-line option of a generated Perl script: its name, type,
 * default, description, validation regex, failure hint and three check boxes, which the host reads
 * back through the Get accessors. The host P supplies logging, help dialogs, the script name and
 * all list operations. The move, add, delete and select controls only pass MyIndex or this panel
 * to it, and MyIndex changes only through SetMyIndex, which also refreshes the order label. A
 * separate OptionButton, never placed in this panel's layout, shows a Getopt::Long-style spec that
 * is kept current from the name and type. The type and regex combos steer each other through
 * RegExpWasSetAutomatically and LastRegExpVal: once the regex changes by any route other than the
 * type combo, later type changes leave it alone.
 */
package valdetec.PerlWizard;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

 //---------------------------------------------------------------------------
   public class OptionPanelType extends javax.swing.JPanel
   {
   /**
    * Host applet. Every help text goes through its LogAndShow, and every list edit (move, add,
    * delete, select) is handed to it by index or by this panel.
    */
   PerlWizardAppletType  P;
   /**
    * Zero-based position of this option in the host's list. It is shown to the user as MyIndex + 1
    * and passed unchanged to OptionMove, OptionAdd and OptionDelete.
    */
   int                   MyIndex;
   /**
    * Name used in help texts, log lines and the option button. It holds a placeholder such as
    * <opt1> until the user types into the name field. After that it mirrors the field on every key
    * release, and it becomes empty if the field is cleared.
    */
   String                OptionName;
   /**
    * Label text captured before its first formatting, so each SetMyIndex call starts again from
    * the %d template rather than from an already formatted label.
    */
   String                ProcessingOrderFormat;
   /**
    * Last component that reported focus through FocusGained. Focus() sends focus back here, and it
    * starts as the name field.
    */
   Component             ComponentToGetFocus;
   String                PromptForStr;
   ArrayList<String>     Choices;
   boolean               SettingRegExpAutomatically ;
   /**
    * True while the regex still holds the value picked by OptionTypeActionPerformed, or the
    * initial empty value. Any accepted change in RegExpActionPerformed clears it, and after that
    * type changes no longer touch the regex.
    */
   boolean               RegExpWasSetAutomatically  ;
   /**
    * Previous regex value seen by RegExpActionPerformed, used to ignore action events that carry
    * an unchanged value. It starts empty to match the initial empty selection.
    */
   String                LastRegExpVal ;

   /**
    * The steps must run in this order. Components exist only after initComponents, and the format
    * is read before SetMyIndex overwrites the label text. SetMyIndex comes last because it formats
    * that label and may build the placeholder name.
    */
   public OptionPanelType(PerlWizardAppletType PArg, int MyIndexArg)
   {
   P = PArg;
   // Set before the RegExp selection below, so any action event that selection raises finds the
   // same empty value and returns early. This stops it from logging or clearing the flag while
   // OptionName is still unset.
   LastRegExpVal = "";
   initComponents();
   ProcessingOrderFormat= ProcessingOrderLabel.getText();
   ComponentToGetFocus=OptionNameField;
   RegExp.setSelectedItem("");
   // The empty starting regex counts as automatically chosen, so the first type change may replace
   // it, for example with bool.
   RegExpWasSetAutomatically = true;
   // The name field is still empty here, so this also sets a placeholder name. Index 0 gives
   // <opt1> and button text -<opt1>=s, because the type combo starts on string.
   SetMyIndex(MyIndexArg);
   }
   /**
    * Builds every child component, wires each listener to the handler methods below, and lays the
    * components out with GroupLayout as one row per field: input, help button, prompt.
    * OptionButton is created and wired here but is never added to the layout; the host fetches it
    * with GetOptionButton.
    */
   private void initComponents() //{{{
   {
   OptionButton = new javax.swing.JButton();
   buttonGroup1 = new javax.swing.ButtonGroup();
   OptionNamePrompt = new javax.swing.JLabel();
   OptionNameField = new javax.swing.JTextField();
   OptionNameHelpButton = new javax.swing.JButton();
   OptionTypePrompt = new javax.swing.JLabel();
   OptionType = new javax.swing.JComboBox();
   OptionTypeHelpButton = new javax.swing.JButton();
   ProcessingOrderLabel = new javax.swing.JLabel();
   Default = new javax.swing.JTextField();
   DefaultHelpButton = new javax.swing.JButton();
   DefaultPrompt = new javax.swing.JLabel();
   PromptFor = new javax.swing.JCheckBox();
   PromptForHelpButton = new javax.swing.JButton();
   RegExHint = new javax.swing.JTextField();
   DescriptionHelpButton = new javax.swing.JButton();
   DescriptionPrompt = new javax.swing.JLabel();
   RegExp = new javax.swing.JComboBox();
   RegExHelpButton = new javax.swing.JButton();
   RegExpPrompt = new javax.swing.JLabel();
   Description = new javax.swing.JTextField();
   RegExHintHelpButton = new javax.swing.JButton();
   RegExHintPrompt = new javax.swing.JLabel();
   UpDownHelpButton = new javax.swing.JButton();
   MoveBeforeButton = new javax.swing.JButton();
   MoveAfterButton = new javax.swing.JButton();
   AddBeforeButton = new javax.swing.JButton();
   AddAfterButton = new javax.swing.JButton();
   DeleteButton = new javax.swing.JButton();
   StoreDefault = new javax.swing.JCheckBox();
   StoreDefaultHelpButton = new javax.swing.JButton();
   StoreDefaultPrompt = new javax.swing.JLabel();
   SwitchDefaults = new javax.swing.JCheckBox();
   SwitchDefaultsHelpButton = new javax.swing.JButton();
   SwitchDefaultsPrompt = new javax.swing.JLabel();
   ComputeRegExpButton = new javax.swing.JButton();
   ComputeRegexpHelpButton = new javax.swing.JButton();
   ComputeRegexpLabel = new javax.swing.JLabel();
   PromptForPrompt = new javax.swing.JLabel();
   // Placeholder text only. SetMyIndex, run from the constructor, replaces it with the option spec
   // before the panel is used.
   OptionButton.setText("jButton1");
   OptionButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   OptionButtonActionPerformed(evt);
   }
   });
   // SelectOptionButton reuses this color, so the selected option's button matches the panel.
   setBackground(new java.awt.Color(220, 240, 255));
   setBorder(
   javax.swing.BorderFactory.createTitledBorder("Selected Option Detail"));
   setAutoscrolls(true);
   setPreferredSize(new java.awt.Dimension(600, 334));
   OptionNamePrompt.setText("Name");
   // These components all report focus to FocusGained: name field, type, default, prompt-for,
   // hint, regex, description, switch-defaults and both move buttons. Store-default and the add
   // and delete buttons are not registered, so focusing them leaves ComponentToGetFocus unchanged.
   OptionNameField.addFocusListener(new java.awt.event.FocusAdapter() {
   public void focusGained(java.awt.event.FocusEvent evt) {
   FocusGained(evt);
   }
   });
   // Key release rather than key press, so the field's text already includes the typed character
   // when OptionName is copied from it.
   OptionNameField.addKeyListener(new java.awt.event.KeyAdapter() {
   public void keyReleased(java.awt.event.KeyEvent evt) {
   OptionNameFieldKeyReleased(evt);
   }
   });
   // Every help button loads the same icon from the classpath. If the resource is absent,
   // getResource returns null and building the ImageIcon fails, which stops the panel from being
   // constructed.
   OptionNameHelpButton.setIcon(new javax.swing.ImageIcon(getClass()
                                .getResource(
                               "/valdetec/PerlWizard/images/assistant_16x16.png"))); // NOI18N
   // Non-focusable, so clicking a help button neither takes focus from the field being edited nor
   // changes ComponentToGetFocus.
   OptionNameHelpButton.setFocusable(false);
   OptionNameHelpButton
   .addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   OptionNameHelpButtonActionPerformed(evt);
   }
   });
   OptionTypePrompt.setText("Type");
   // These five strings are compared literally in SetOptionButtonText, OptionTypeActionPerformed
   // and RegExpActionPerformed. Renaming one here silently breaks those branches.
   OptionType.setModel(new javax.swing.DefaultComboBoxModel(
   new String[] { "string", "int", "float", "bool", "argv string" }));
   OptionType.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   OptionTypeActionPerformed(evt);
   }
   });
   OptionType.addFocusListener(new java.awt.event.FocusAdapter() {
   public void focusGained(java.awt.event.FocusEvent evt) {
   FocusGained(evt);
   }
   });
   OptionTypeHelpButton.setIcon(new javax.swing.ImageIcon(getClass()
                                .getResource(
                               "/valdetec/PerlWizard/images/assistant_16x16.png"))); // NOI18N
   OptionTypeHelpButton.setFocusable(false);
   OptionTypeHelpButton
   .addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   OptionTypeHelpButtonActionPerformed(evt);
   }
   });
   // This text also serves as the format template read back in the constructor, so it must keep
   // exactly one %d for the 1-based index.
   ProcessingOrderLabel.setText("Processing/presentation order: %d");
   Default.addFocusListener(new java.awt.event.FocusAdapter() {
   public void focusGained(java.awt.event.FocusEvent evt) {
   FocusGained(evt);
   }
   });
   DefaultHelpButton.setIcon(new javax.swing.ImageIcon(getClass()
                             .getResource(
                            "/valdetec/PerlWizard/images/assistant_16x16.png"))); // NOI18N
   DefaultHelpButton.setFocusable(false);
   DefaultHelpButton
   .addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   DefaultHelpButtonActionPerformed(evt);
   }
   });
   DefaultPrompt.setText("Default value or expression");
   // Prompt-for and store-default start checked, and switch-defaults starts unchecked, so a new
   // option is prompted for and has its defaults stored unless the user changes it.
   PromptFor.setSelected(true);
   PromptFor.setToolTipText(""); // NOI18N
   PromptFor.addFocusListener(new java.awt.event.FocusAdapter() {
   public void focusGained(java.awt.event.FocusEvent evt) {
   FocusGained(evt);
   }
   });
   // Key releases on the prompt-for and switch-defaults check boxes go to the host's
   // CheckBoxKeyReleased instead of being handled here.
   PromptFor.addKeyListener(new java.awt.event.KeyAdapter() {
   public void keyReleased(java.awt.event.KeyEvent evt) {
   CheckBoxKeyReleased(evt);
   }
   });
   PromptForHelpButton.setIcon(new javax.swing.ImageIcon(getClass()
                               .getResource(
                              "/valdetec/PerlWizard/images/assistant_16x16.png"))); // NOI18N
   PromptForHelpButton.setFocusable(false);
   PromptForHelpButton
   .addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   PromptForHelpButtonActionPerformed(evt);
   }
   });
   RegExHint.addFocusListener(new java.awt.event.FocusAdapter() {
   public void focusGained(java.awt.event.FocusEvent evt) {
   FocusGained(evt);
   }
   });
   DescriptionHelpButton.setIcon(new javax.swing.ImageIcon(getClass()
                                 .getResource(
                                "/valdetec/PerlWizard/images/assistant_16x16.png"))); // NOI18N
   DescriptionHelpButton.setFocusable(false);
   DescriptionHelpButton
   .addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   DescriptionHelpButtonActionPerformed(evt);
   }
   });
   DescriptionPrompt.setText("Descripttion");
   // Editable, so the user can type any regex and the list only offers presets. The first ten
   // entries are keywords explained in RegExHelpButtonActionPerformed; the rest are delimited
   // regexes, some using the %RE hash from Regexp::Common. The bool entry drives the type link in
   // RegExpActionPerformed.
   RegExp.setEditable(true);
   RegExp.setModel(new javax.swing.DefaultComboBoxModel(
   new String[] {
   "bool",
   "efile",
   "efile?",
   "edir",
   "edir?",
   "efod",
   "efod?",
   "!efod",
   "epgm",
   "epgm?",
   "/^(Mon|Tue|Wed|Thu|Fri|Sat|Sun)$/i",
   "=^(\\d\\d?/\\d\\d?/\\d\\d(\\d\\d)?)$=",
   "&^($RE{Email}{Address})$&",
   "&^($RE{CC}{Mastercard}|$RE{CC}{Discover}|$RE{CC}{Amex})$&",
   "&^($RE{time}{mdy}{-keep})$&" }));
   RegExp.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   RegExpActionPerformed(evt);
   }
   });
   RegExp.addFocusListener(new java.awt.event.FocusAdapter() {
   public void focusGained(java.awt.event.FocusEvent evt) {
   FocusGained(evt);
   }
   });
   RegExHelpButton.setIcon(new javax.swing.ImageIcon(getClass()
                           .getResource(
                          "/valdetec/PerlWizard/images/assistant_16x16.png"))); // NOI18N
   RegExHelpButton.setFocusable(false);
   RegExHelpButton
   .addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   RegExHelpButtonActionPerformed(evt);
   }
   });
   RegExpPrompt
   .setText("Enhanced Perl regular expression for value tests");
   Description.addFocusListener(new java.awt.event.FocusAdapter() {
   public void focusGained(java.awt.event.FocusEvent evt) {
   FocusGained(evt);
   }
   });
   RegExHintHelpButton.setIcon(new javax.swing.ImageIcon(getClass()
                               .getResource(
                              "/valdetec/PerlWizard/images/assistant_16x16.png"))); // NOI18N
   RegExHintHelpButton.setFocusable(false);
   RegExHintHelpButton
   .addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   RegExHintHelpButtonActionPerformed(evt);
   }
   });
   RegExHintPrompt.setText("Hint for RegEx test failure");
   UpDownHelpButton.setIcon(new javax.swing.ImageIcon(getClass()
                            .getResource(
                           "/valdetec/PerlWizard/images/assistant_16x16.png"))); // NOI18N
   UpDownHelpButton.setFocusable(false);
   UpDownHelpButton
   .addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   UpDownHelpButtonActionPerformed(evt);
   }
   });
   // Each list button gets an action listener and an Enter-key handler that make the same host
   // call, so mouse and keyboard behave alike.
   MoveBeforeButton.setText("Move Before");
   MoveBeforeButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   MoveBeforeButtonActionPerformed(evt);
   }
   });
   MoveBeforeButton.addFocusListener(new java.awt.event.FocusAdapter() {
   public void focusGained(java.awt.event.FocusEvent evt) {
   FocusGained(evt);
   }
   });
   MoveBeforeButton.addKeyListener(new java.awt.event.KeyAdapter() {
   public void keyReleased(java.awt.event.KeyEvent evt) {
   MoveBeforeButtonKeyReleased(evt);
   }
   });
   MoveAfterButton.setText("Move After");
   MoveAfterButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   MoveAfterButtonActionPerformed(evt);
   }
   });
   MoveAfterButton.addFocusListener(new java.awt.event.FocusAdapter() {
   public void focusGained(java.awt.event.FocusEvent evt) {
   FocusGained(evt);
   }
   });
   MoveAfterButton.addKeyListener(new java.awt.event.KeyAdapter() {
   public void keyReleased(java.awt.event.KeyEvent evt) {
   MoveAfterButtonKeyReleased(evt);
   }
   });
   AddBeforeButton.setText("Add Before");
   AddBeforeButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   AddBeforeButtonActionPerformed(evt);
   }
   });
   AddBeforeButton.addKeyListener(new java.awt.event.KeyAdapter() {
   public void keyReleased(java.awt.event.KeyEvent evt) {
   AddBeforeButtonKeyReleased(evt);
   }
   });
   AddAfterButton.setText("Add After");
   AddAfterButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   AddAfterButtonActionPerformed(evt);
   }
   });
   AddAfterButton.addKeyListener(new java.awt.event.KeyAdapter() {
   public void keyReleased(java.awt.event.KeyEvent evt) {
   AddAfterButtonKeyReleased(evt);
   }
   });
   DeleteButton.setText("Delete");
   DeleteButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   DeleteButtonActionPerformed(evt);
   }
   });
   DeleteButton.addKeyListener(new java.awt.event.KeyAdapter() {
   public void keyReleased(java.awt.event.KeyEvent evt) {
   DeleteButtonKeyReleased(evt);
   }
   });
   StoreDefault.setSelected(true);
   StoreDefault.setToolTipText(""); // NOI18N
   StoreDefaultHelpButton.setIcon(new javax.swing.ImageIcon(getClass()
                                  .getResource(
                                 "/valdetec/PerlWizard/images/assistant_16x16.png"))); // NOI18N
   StoreDefaultHelpButton.setFocusable(false);
   StoreDefaultHelpButton
   .addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   StoreDefaultHelpButtonActionPerformed(evt);
   }
   });
   StoreDefaultPrompt.setText("Store in defaults file");
   SwitchDefaults.setToolTipText(""); // NOI18N
   SwitchDefaults.addFocusListener(new java.awt.event.FocusAdapter() {
   public void focusGained(java.awt.event.FocusEvent evt) {
   FocusGained(evt);
   }
   });
   SwitchDefaults.addKeyListener(new java.awt.event.KeyAdapter() {
   public void keyReleased(java.awt.event.KeyEvent evt) {
   CheckBoxKeyReleased(evt);
   }
   });
   SwitchDefaultsHelpButton
   .setIcon(new javax.swing.ImageIcon(getClass()
  .getResource("/valdetec/PerlWizard/images/assistant_16x16.png"))); // NOI18N
   SwitchDefaultsHelpButton.setFocusable(false);
   SwitchDefaultsHelpButton
   .addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   SwitchDefaultsHelpButtonActionPerformed(evt);
   }
   });
   SwitchDefaultsPrompt
   .setText("Switch defaults file after processing");
   ComputeRegExpButton.setText("Create/Edit RegExp  ");
   ComputeRegExpButton
   .addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   ComputeRegExpButtonActionPerformed(evt);
   }
   });
   ComputeRegexpHelpButton
   .setIcon(new javax.swing.ImageIcon(getClass()
  .getResource("/valdetec/PerlWizard/images/assistant_16x16.png"))); // NOI18N
   ComputeRegexpHelpButton.setFocusable(false);
   ComputeRegexpHelpButton
   .addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
   ComputeRegexpHelpButtonActionPerformed(evt);
   }
   });
   ComputeRegexpLabel
   .setText("Convenience editor for regular expression below");
   PromptForPrompt.setText("Prompt for value in normal interactive mode");
   // Fixes inputs and check boxes at 250 pixels wide and help buttons at 22, and lets the prompt
   // labels stretch to fill the remaining width.
   javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
   setLayout(layout);
   // Horizontally, the order label spans the full width. Below it sit three columns: inputs, help
   // buttons, prompts. Next comes a row starting with UpDownHelpButton and then the move, add and
   // delete buttons, with 18- and 32-pixel gaps between groups; ComputeRegExpButton shares that
   // row's leading edge.
   layout
   .setHorizontalGroup(layout
   .createParallelGroup(
   javax.swing.GroupLayout.Alignment.LEADING)
   .addComponent(ProcessingOrderLabel,
   javax.swing.GroupLayout.DEFAULT_SIZE,
   javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
   .addGroup(
   layout
   .createSequentialGroup()
   .addGroup(
   layout
   .createParallelGroup(
   javax.swing.GroupLayout.Alignment.TRAILING)
   .addComponent(
   StoreDefault,
   javax.swing.GroupLayout.Alignment.LEADING,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   250,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   OptionNameField,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   250,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   Default,
   javax.swing.GroupLayout.Alignment.LEADING,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   250,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   OptionType,
   javax.swing.GroupLayout.Alignment.LEADING,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   250,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   RegExHint,
   javax.swing.GroupLayout.Alignment.LEADING,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   250,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   RegExp,
   javax.swing.GroupLayout.Alignment.LEADING,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   250,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   Description,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   250,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   SwitchDefaults,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   250,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   PromptFor,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   250,
   javax.swing.GroupLayout.PREFERRED_SIZE))
   .addPreferredGap(
   javax.swing.LayoutStyle.ComponentPlacement.RELATED)
   .addGroup(
   layout
   .createParallelGroup(
   javax.swing.GroupLayout.Alignment.CENTER)
   .addComponent(
   SwitchDefaultsHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   StoreDefaultHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   RegExHintHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   RegExHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   DescriptionHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   PromptForHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   DefaultHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   OptionTypeHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   OptionNameHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   ComputeRegexpHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE))
   .addPreferredGap(
   javax.swing.LayoutStyle.ComponentPlacement.RELATED)
   .addGroup(
   layout
   .createParallelGroup(
   javax.swing.GroupLayout.Alignment.LEADING)
   .addComponent(OptionNamePrompt,
   javax.swing.GroupLayout.DEFAULT_SIZE,
   javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
   .addComponent(OptionTypePrompt,
   javax.swing.GroupLayout.DEFAULT_SIZE,
   javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
   .addComponent(DefaultPrompt,
   javax.swing.GroupLayout.DEFAULT_SIZE,
   javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
   .addComponent(DescriptionPrompt,
   javax.swing.GroupLayout.DEFAULT_SIZE,
   javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
   .addComponent(RegExpPrompt,
   javax.swing.GroupLayout.DEFAULT_SIZE, 306,
   Short.MAX_VALUE).addComponent(RegExHintPrompt,
   javax.swing.GroupLayout.DEFAULT_SIZE,
   javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
   .addComponent(SwitchDefaultsPrompt,
   javax.swing.GroupLayout.DEFAULT_SIZE,
   javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
   .addComponent(StoreDefaultPrompt,
   javax.swing.GroupLayout.DEFAULT_SIZE,
   javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
   .addComponent(ComputeRegexpLabel,
   javax.swing.GroupLayout.DEFAULT_SIZE,
   javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
   .addComponent(PromptForPrompt,
   javax.swing.GroupLayout.DEFAULT_SIZE, 306,
   Short.MAX_VALUE)))
   .addGroup(
   layout
   .createSequentialGroup()
   .addGroup(
   layout
   .createParallelGroup(
   javax.swing.GroupLayout.Alignment.LEADING)
   .addGroup(
   layout
   .createSequentialGroup()
   .addComponent(
   UpDownHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   20,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addGap(18, 18, 18)
   .addComponent(
   MoveBeforeButton)
   .addPreferredGap(
   javax.swing.LayoutStyle.ComponentPlacement.RELATED)
   .addComponent(
   MoveAfterButton)
   .addGap(32, 32, 32)
   .addComponent(
   AddBeforeButton)
   .addPreferredGap(
   javax.swing.LayoutStyle.ComponentPlacement.RELATED)
   .addComponent(AddAfterButton)
   .addGap(32, 32, 32)
   .addComponent(DeleteButton))
   .addComponent(ComputeRegExpButton))
   .addGap(0, 0, Short.MAX_VALUE)));
   // Vertically, each row is centered across its input, help button and prompt, with zero gaps
   // between rows. This fixes the on-screen order: order label, name, description, type, default,
   // prompt-for, regex editor button, regex, hint, store-default, switch-defaults, then the button
   // row.
   layout
   .setVerticalGroup(layout
   .createParallelGroup(
   javax.swing.GroupLayout.Alignment.LEADING)
   .addGroup(
   layout
   .createSequentialGroup()
   .addComponent(ProcessingOrderLabel,
   javax.swing.GroupLayout.PREFERRED_SIZE, 17,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addGap(0, 0, 0)
   .addGroup(
   layout
   .createParallelGroup(
   javax.swing.GroupLayout.Alignment.CENTER)
   .addComponent(
   OptionNameField,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   javax.swing.GroupLayout.DEFAULT_SIZE,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   OptionNameHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   OptionNamePrompt,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE))
   .addGap(0, 0, 0)
   .addGroup(
   layout
   .createParallelGroup(
   javax.swing.GroupLayout.Alignment.CENTER)
   .addComponent(
   Description,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   javax.swing.GroupLayout.DEFAULT_SIZE,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   DescriptionHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   DescriptionPrompt,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE))
   .addGap(0, 0, 0)
   .addGroup(
   layout
   .createParallelGroup(
   javax.swing.GroupLayout.Alignment.CENTER)
   .addComponent(
   OptionType,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   OptionTypeHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   OptionTypePrompt,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE))
   .addGap(0, 0, 0)
   .addGroup(
   layout
   .createParallelGroup(
   javax.swing.GroupLayout.Alignment.CENTER)
   .addComponent(
   Default,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   javax.swing.GroupLayout.DEFAULT_SIZE,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   DefaultHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(
   DefaultPrompt,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   22,
   javax.swing.GroupLayout.PREFERRED_SIZE))
   .addGap(0, 0, 0)
   .addGroup(
   layout
   .createParallelGroup(
   javax.swing.GroupLayout.Alignment.CENTER)
   .addComponent(PromptFor)
   .addComponent(PromptForHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE, 22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(PromptForPrompt,
   javax.swing.GroupLayout.PREFERRED_SIZE, 22,
   javax.swing.GroupLayout.PREFERRED_SIZE))
   .addGap(0, 0, 0)
   .addGroup(
   layout
   .createParallelGroup(
   javax.swing.GroupLayout.Alignment.CENTER)
   .addComponent(ComputeRegExpButton)
   .addComponent(ComputeRegexpHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE, 22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(ComputeRegexpLabel,
   javax.swing.GroupLayout.PREFERRED_SIZE, 22,
   javax.swing.GroupLayout.PREFERRED_SIZE))
   .addGap(0, 0, 0)
   .addGroup(
   layout
   .createParallelGroup(
   javax.swing.GroupLayout.Alignment.CENTER)
   .addComponent(RegExp,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   javax.swing.GroupLayout.DEFAULT_SIZE,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(RegExHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE, 22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(RegExpPrompt,
   javax.swing.GroupLayout.PREFERRED_SIZE, 22,
   javax.swing.GroupLayout.PREFERRED_SIZE))
   .addGap(0, 0, 0)
   .addGroup(
   layout
   .createParallelGroup(
   javax.swing.GroupLayout.Alignment.CENTER)
   .addComponent(RegExHint,
   javax.swing.GroupLayout.PREFERRED_SIZE,
   javax.swing.GroupLayout.DEFAULT_SIZE,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(RegExHintHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE, 22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(RegExHintPrompt,
   javax.swing.GroupLayout.PREFERRED_SIZE, 22,
   javax.swing.GroupLayout.PREFERRED_SIZE))
   .addGap(0, 0, 0)
   .addGroup(
   layout
   .createParallelGroup(
   javax.swing.GroupLayout.Alignment.TRAILING)
   .addComponent(StoreDefault)
   .addComponent(StoreDefaultHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE, 22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(StoreDefaultPrompt,
   javax.swing.GroupLayout.PREFERRED_SIZE, 22,
   javax.swing.GroupLayout.PREFERRED_SIZE))
   .addGap(0, 0, 0)
   .addGroup(
   layout
   .createParallelGroup(
   javax.swing.GroupLayout.Alignment.CENTER)
   .addComponent(SwitchDefaults)
   .addComponent(SwitchDefaultsHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE, 22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(SwitchDefaultsPrompt,
   javax.swing.GroupLayout.PREFERRED_SIZE, 22,
   javax.swing.GroupLayout.PREFERRED_SIZE))
   .addGap(0, 0, 0)
   .addGroup(
   layout
   .createParallelGroup(
   javax.swing.GroupLayout.Alignment.CENTER)
   .addComponent(UpDownHelpButton,
   javax.swing.GroupLayout.PREFERRED_SIZE, 22,
   javax.swing.GroupLayout.PREFERRED_SIZE)
   .addComponent(MoveBeforeButton)
   .addComponent(MoveAfterButton)
   .addComponent(AddBeforeButton)
   .addComponent(AddAfterButton)
   .addComponent(DeleteButton)).addGap(0, 0, 0)));
   } //}}}
   // Variables declaration - do not modify //{{{
   private javax.swing.JButton     AddAfterButton;
   private javax.swing.JButton     AddBeforeButton;
   private javax.swing.JButton     ComputeRegExpButton;
   private javax.swing.JButton     ComputeRegexpHelpButton;
   private javax.swing.JLabel      ComputeRegexpLabel;
   private javax.swing.JTextField  Default;
   private javax.swing.JButton     DefaultHelpButton;
   private javax.swing.JLabel      DefaultPrompt;
   private javax.swing.JButton     DeleteButton;
   private javax.swing.JTextField  Description;
   private javax.swing.JButton     DescriptionHelpButton;
   private javax.swing.JLabel      DescriptionPrompt;
   private javax.swing.JButton     MoveAfterButton;
   private javax.swing.JButton     MoveBeforeButton;
   /**
    * Placed by the host outside this panel. Its text is the option spec and its background shows
    * whether this option is selected.
    */
   private javax.swing.JButton     OptionButton;
   private javax.swing.JTextField  OptionNameField;
   private javax.swing.JButton     OptionNameHelpButton;
   private javax.swing.JLabel      OptionNamePrompt;
   private javax.swing.JComboBox   OptionType;
   private javax.swing.JButton     OptionTypeHelpButton;
   private javax.swing.JLabel      OptionTypePrompt;
   private javax.swing.JLabel      ProcessingOrderLabel;
   private javax.swing.JCheckBox   PromptFor;
   private javax.swing.JButton     PromptForHelpButton;
   private javax.swing.JLabel      PromptForPrompt;
   private javax.swing.JButton     RegExHelpButton;
   private javax.swing.JTextField  RegExHint;
   private javax.swing.JButton     RegExHintHelpButton;
   private javax.swing.JLabel      RegExHintPrompt;
   /**
    * Editable combo, so its selected item may be typed text rather than a list entry; readers
    * convert it with toString.
    */
   private javax.swing.JComboBox   RegExp;
   private javax.swing.JLabel      RegExpPrompt;
   private javax.swing.JCheckBox   StoreDefault;
   private javax.swing.JButton     StoreDefaultHelpButton;
   private javax.swing.JLabel      StoreDefaultPrompt;
   private javax.swing.JCheckBox   SwitchDefaults;
   private javax.swing.JButton     SwitchDefaultsHelpButton;
   private javax.swing.JLabel      SwitchDefaultsPrompt;
   private javax.swing.JButton     UpDownHelpButton;
   private javax.swing.ButtonGroup buttonGroup1;
   // End of variables declaration //}}}
   void Focus()
   {
   // Returns focus to the last recorded component so the user resumes where they left this panel.
   // requestFocusInWindow only succeeds when this panel's window already has focus.
   ComponentToGetFocus.requestFocusInWindow();
   }
   /**
    * Being final, it cannot be overridden, which matters because the constructor calls it. The
    * label shows MyIndexArg + 1, so index 4 shows 5. A placeholder is rebuilt only while the name
    * field is empty: a named option keeps its name, but an unnamed one at index 1 moving to 2 goes
    * from <opt2> to <opt3>.
    */
   final void SetMyIndex(int MyIndexArg)
   {
   MyIndex = MyIndexArg;
   ProcessingOrderLabel
   .setText(String.format(ProcessingOrderFormat, MyIndex + 1));
   if (OptionNameField.getText().isEmpty())
   {
   OptionName = "<opt" + (MyIndex + 1) + ">";
   SetOptionButtonText();
   }
   }
   /**
    * Reflects the prompt-for check box, which starts checked.
    */
   boolean  GetPromptFor()
   {
   return(PromptFor.isSelected());
   }
   private void OptionNameHelpButtonActionPerformed(
   java.awt.event.ActionEvent evt) //{{{
   {
   // Help texts embed the current OptionName and P.PerlScriptName, so they reflect whatever has
   // been typed when the button is clicked.
   P.LogAndShow(
   "This must be a legal Perl scalar name without the dollar sign.\n"
   + "If you enter, say, Dir, and your command line is \n"
   + "    " + P.PerlScriptName + " ... -dir C:\\MyStuff ... \n"
   + "then inside " + P.PerlScriptName + " $Dir will exist and "
   + "contain \"C:\\MyStuff\".\n"
   + "Note that the case is ignored on the command line.  -dir or "
   + "-DIR are both mapped to $Dir.");
   // Besides showing help, this writes the panel's bounds to the host log.
   P.LogIt(OptionName + " Bounds : " + getBounds());
   } //}}}
   private void DefaultHelpButtonActionPerformed(
   java.awt.event.ActionEvent evt) //{{{
   {
   // The sub name is spelled out from OptionName; for an option named Dir the text refers to
   // get_Dir_default.
   P.LogAndShow(
   "Enter a default value or even a Perl expression involving variables here.\n"
   + "You can use any variables that should be defined at the point $"
   + OptionName + " is\n"
   + "read, including $pgm, $user, $home, $now, $cwd, "
   + "or any option that appears \n"
   + "earlier in the panel above.\n\n"
   + "Within " + P.PerlScriptName
   + " this expression will be used in sub get_" + OptionName + "_default,\n"
   + "so look there if you need to change the default in the future.\n\n"
   + "You do not need to put anything here, in which case \n"
   + "sub get_" + OptionName + "_default() will contain "
   + "this line:\n"
   + "    $" + OptionName + " = '';\n");
   } //}}}
   private void OptionTypeHelpButtonActionPerformed(
   java.awt.event.ActionEvent evt) //{{{
   {
   // Explains the five choices offered by the OptionType combo, including how bool maps -name and
   // -noname.
   P.LogAndShow(
   "This is the command line option type as defined by Perl's Getopt::Long "
   + "module or else \"argv string\".\n"
   + "string, int, and float options require an arg after the option -"
   + OptionName + " on the command line.\n"
   + "bool options do not take an arg.  If the bool option name is, say, "
   + "batch, then on the command line\n"
   + "-batch means $batch in " + P.PerlScriptName + " will be 1 (true), "
   + "while -nobatch means $batch will be 0.\n\n"
   + "\"argv string\" is a special type that stands for everything else "
   + "on the command line that\n"
   + "is left over after Getopt::Long consumes its part of the original @ARGV.\n"
   + "If anything is left over, \"@ARV\" will be assigned to $" + OptionName + "\n"
   + "If nothing is left over, $" + OptionName + " will be assigned a value just like any other \n"
   + "option that is not assigned a value on the commnd line.\n"
   + "Do NOT put -" + OptionName + " on the command line.  Only one "
   + "option should be an \"argv string\".");
   } //}}}
   private void PromptForHelpButtonActionPerformed(
   java.awt.event.ActionEvent evt) //{{{
   {
   String           S1;
   // The opening paragraph depends on the interactive-mode setting the host reports from Step 1;
   // the rest of the text is the same in both cases.
   if (P.IsInteractive())
   S1 = "You left the interactive mode box checked in Step 1, "
   + "so your script will run \n"
   + "in normal interactive mode as long as the command line "
   + "does not contain -batch or -askall\n"
   + "I.e., $batch will be false unless -batch is on the command "
   + "line and -askall is not.\n\n";
   else S1 = "You unchecked the interactive mode box in Step 1, "
   + "so your script will only run \n"
   + "in normal interactive mode if the command line contains "
   + "-nobatch and does not\n\n"
   + "contain -askall\n"
   + "I.e., $batch will be true unless -nobatch or -askall "
   + "is on the commande line.\n\n";
   P.LogAndShow(
   S1
   + "If in the normal interactive mode and -" + OptionName
   + " does not appear on the command\n"
   + "line, " + P.PerlScriptName + " will prompt the user for the value of "
   + OptionName + "\n"
   + "if the box to the left is checked.\n\n"
   + "If -askall is on the command line, " + P.PerlScriptName
   + " will always prompt the \n"
   + "user for the value of "
   + OptionName + "\n\n"
   + "If $batch is true, there will be no user prompts.\n\n"
   + "Uncheck the box if the default for "
   + OptionName
   + " is almost always OK.\n"
   + "If you do this, users who do not want the default value of "
   + OptionName
   + " will\n"
   + "either need to put the option on the command line or add "
   + "-askall to the command line.\n\n"
   + "Within " + P.PerlScriptName
   + " the check box is reflected in the %prompt_fors hash\n"
   + "so reassign $prompt_fors{" + OptionName
   + "} to change this behavior in the future.\n");
   } //}}}
   /**
    * Maps the selected type to a Getopt::Long-style spec. With the name Dir: string gives -Dir=s,
    * int gives -Dir=i, float gives -Dir=f, bool gives -[no]Dir, and argv string gives Dir... . Any
    * other type text falls to the ?? form. Called after every name or type change and from
    * SetMyIndex.
    */
   private void SetOptionButtonText() //{{{
   {
   if (GetOptionType().equals("string"))
   {OptionButton.setText("-" + OptionName + "=s");
   }
   else
   if (GetOptionType().equals("int"))
   {OptionButton.setText("-" + OptionName + "=i");
   }
   else
   if (GetOptionType().equals("float"))
   {OptionButton.setText("-" + OptionName + "=f");
   }
   else
   if (GetOptionType().equals("bool"))
   {OptionButton.setText("-[no]" + OptionName);
   }
   else
   if (GetOptionType().equals("argv string"))
   {OptionButton.setText(OptionName + "...");
   }
   else
   {OptionButton.setText(OptionName + "??");
   }
   }  //}}}
   /**
    * Runs on every key release, arrows and modifiers included, so OptionName always equals the
    * field text. Clearing the field leaves OptionName empty, giving -=s for a string option, until
    * the next SetMyIndex restores a placeholder.
    */
   private void OptionNameFieldKeyReleased(
   java.awt.event.KeyEvent evt) //{{{
   {
   OptionName = OptionNameField.getText();
   SetOptionButtonText();
   } //}}}
   private void DescriptionHelpButtonActionPerformed(
   java.awt.event.ActionEvent evt) //{{{
   {
   P.LogAndShow(
   "Enter a short explanation of "
   + OptionName
   + " here.\n"
   + "This explanation will be used "
   + "in two situations:\n"
   + "1. When the user types "
   + P.PerlScriptName
   + " -help\n"
   + "2. When "
   + P.PerlScriptName
   + " interactively prompts "
   + "the user for the value of "
   + OptionName + "\n");
   }  //}}}
   private void RegExHelpButtonActionPerformed(
   java.awt.event.ActionEvent evt) //{{{
   {
   // Quotes the compute button's current label, so the help names the button exactly as it is
   // shown.
   String           B;
   B = "\"" + ComputeRegExpButton.getText() + "\"";
   P.LogAndShow(
   "Values entered on the command line or interactively are tested "
   + "against enhanced Perl regular expressions.\n"
   + "Enter either a normal Perl regex including delimiters and flags, "
   + "or else enter one of the following:\n"
   + "   bool   - value can be yes, no, true, false, "
   + "0, 1 abbreviated to 1 character\n"
   + "   efile  - value names an existing file (not dir)\n"
   + "   efile? - value names an existing file (not dir) or is blank\n"
   + "   edir   - value names an existing directory.\n"
   + "   edir?  - value names an existing directory or is blank.\n"
   + "   efod   - value names an existing file or dir\n"
   + "   efod?  - value names an existing file or dir or is blank\n"
   + "  !efod   - value must not name an existing file or dir\n"
   + "   epgm   - value names a program on your path.\n"
   + "   epgm?  - value names a program on your path or is blank.\n"
   + "In the interactive mode, a normal regex in the form /^(bar-delimited-list)$/\n"
   + "causes a menu to be created and the user just enters the item number.\n"
   + "In the batch mode, the user would need to actually enter something from "
   + "the bar-delimited-list.\n"
   + "Use the " + B + " button to create menuable lists.\n\n"
   + "You can also use Perl variables in your expressions.  "
   + "In particular, you can use the %RE hash\n"
   + "that you get from any of the the Perl Regexp::Common modules.  "
   + "Some examples are in the dropdown.\n"
   + "If you use these examples, you will need to add the correct "
   + "use statement manually and\n"
   + "also get the needed Regexp::Common:... modules installed on your system.");
   } //}}}
   private void RegExHintHelpButtonActionPerformed(
   java.awt.event.ActionEvent evt) //{{{
   {
   P.LogAndShow(
   "If you entered a regex above and the user enters a value on the command "
   + "line or interactively\n"
   + "that does not match the regex, you need to explain what that means in "
   + "a human language.\n"
   + "For example if your regex is =\\d\\d?/\\d\\d?/\\d\\d(\\d\\d)?= then tell "
   + "your users they must\n"
   + "enter a date in the form mm/dd/yy or mm/dd/yyyy\n"
   + "Explanations are automatically provided for the special expressions "
   + "like bool, efile, and edir, so\n"
   + "leave the explanation blank in these cases.\n");
   } //}}}
   private void UpDownHelpButtonActionPerformed(
   java.awt.event.ActionEvent evt) //{{{
   {
   P.LogAndShow(
   "Use the Move Before and Move After buttons to change the order of option "
   + "processing.\n"
   + "Keep the options in an order that will seem logical to your user "
   + "in the interactive mode.\n"
   + "On the command line, the options need not be in any particular order.\n"
   + "To adjust the ordering within " + P.PerlScriptName + ", "
   + "merely change how @options is initialized.\n"
   + "Use the Add Before or Add After button to create a new command "
   + "line option before or after the selected one.\n"
   + "You can also Delete options you do not want.\n");
   } //}}}
   /**
    * Moving is only delegated: the host receives this panel's index and a flag that is true for
    * before and false for after.
    */
   private void MoveBeforeButtonActionPerformed(
   java.awt.event.ActionEvent evt) //{{{
   {
   P.OptionMove(MyIndex, true);
   } //}}}
   private void MoveAfterButtonActionPerformed(
   java.awt.event.ActionEvent evt) //{{{
   {
   P.OptionMove(MyIndex, false);
   } //}}}
   /**
    * Add Before passes MyIndex and Add After passes MyIndex + 1 to the same host call. From index
    * 2, they pass 2 and 3.
    */
   private void AddBeforeButtonActionPerformed(
   java.awt.event.ActionEvent evt) //{{{
   {
   P.OptionAdd(MyIndex);
   } //}}}
   /**
    * Because && binds tighter than ||, deletion goes ahead without asking when the name, default,
    * description, regex and hint are all empty. Otherwise short-circuiting shows the Yes/No
    * dialog, and only Yes deletes. The type and the three check boxes are not tested. Reached from
    * the Delete button, from its Enter key, and from any host call.
    */
   void OptionDelete()
   {
   if (OptionNameField.getText().isEmpty()
   &&  Default.getText().isEmpty()
   &&  Description.getText().isEmpty()
   &&  RegExp.getSelectedItem().toString().isEmpty()
   &&  RegExHint.getText().isEmpty()
   ||
   JOptionPane.showConfirmDialog(this,
   "Delete option "
   + OptionName
   + "?", "",
   JOptionPane.YES_NO_OPTION)
   == JOptionPane.YES_OPTION)
   {
   P.OptionDelete(MyIndex);
   }
   }
   private void DeleteButtonActionPerformed(
   java.awt.event.ActionEvent evt) //{{{
   {
   // Shares OptionDelete with the Enter-key path, so clicking applies the same empty test and
   // confirmation.
   OptionDelete();
   } //}}}
   private void AddAfterButtonActionPerformed(
   java.awt.event.ActionEvent evt) //{{{
   {
   P.OptionAdd(MyIndex + 1);
   } //}}}
   private void OptionButtonActionPerformed(
   java.awt.event.ActionEvent evt) //{{{
   {
   // Reports this panel to the host. The visual selection state is applied through
   // SelectOptionButton and DeselectOptionButton below.
   P.OptionSelect(this);
   } //}}}
   private void FocusGained(java.awt.event.FocusEvent evt) //{{{
   {
   // Shared by every focus-registered component. It records the event's source so Focus() can
   // return there later.
   ComponentToGetFocus = evt.getComponent();
   } //}}}
   /**
    * Enter on a focused Move Before button repeats the click action, and any other key is ignored.
    * The Move After and Add key handlers below follow the same pattern.
    */
   private void MoveBeforeButtonKeyReleased(
   java.awt.event.KeyEvent evt) //{{{
   {
   if (evt.getKeyCode() == KeyEvent.VK_ENTER)
   {
   P.OptionMove(MyIndex, true);
   }
   } //}}}
   private void MoveAfterButtonKeyReleased(
   java.awt.event.KeyEvent evt) //{{{
   {
   if (evt.getKeyCode() == KeyEvent.VK_ENTER)
   {
   P.OptionMove(MyIndex, false);
   }
   } //}}}
   private void AddBeforeButtonKeyReleased(
   java.awt.event.KeyEvent evt) //{{{
   {
   if (evt.getKeyCode() == KeyEvent.VK_ENTER)
   {
   P.OptionAdd(MyIndex);
   }
   } //}}}
   private void AddAfterButtonKeyReleased(java.awt.event.KeyEvent evt) //{{{
   {
   if (evt.getKeyCode() == KeyEvent.VK_ENTER)
   {
   P.OptionAdd(MyIndex + 1);
   }
   } //}}}
   private void SwitchDefaultsHelpButtonActionPerformed(
   java.awt.event.ActionEvent evt) //{{{
   {
   // The example file names are built from P.PerlScriptName, so the help matches the script being
   // generated.
   P.LogAndShow(
   "Check this box if you want to switch to a new defaults file after "
   + "this option is processed.\n"
   + "The name of the new defaults file will be derived from the entered "
   + "value of "
   + OptionName
   + ".\n"
   + "For example, if the user enters 'Foo Bar' for "
   + OptionName
   + " and the defaults file name was\n"
   + "pwiz/" + P.PerlScriptName
   + ".xxx.defaults, then the new defaults file for subsequent "
   + "options will\n"
   + "be pwiz/" + P.PerlScriptName
   + ".xxx.Foo_Bar.defaults.  "
   + "Problematic characters are replaced by underscores.\n\n"
   + "A situation where this feature would be useful is where the "
   + "option is Customer and the next\n"
   + "option is Phone.  If you run " + P.PerlScriptName
   + " for John Jones, then Shirley Smith, and\n"
   + "then John Jones again, you would not want the default Phone "
   + "value to be that of Shirley Smith.\n"
   + "Using the switch feature would solve that problem because "
   + "each customer would get an \n"
   + "independent defaults file for Phone and subsequent options.");
   } //}}}
   private void CheckBoxKeyReleased(java.awt.event.KeyEvent evt) //{{{
   {
   // Forwarded unchanged; the host decides what a key on a check box does.
   P.CheckBoxKeyReleased(evt);
   } //}}}
   private void DeleteButtonKeyReleased(java.awt.event.KeyEvent evt) //{{{
   {
   // Enter on Delete goes through OptionDelete, so the empty test and confirmation apply exactly
   // as for a click.
   if (evt.getKeyCode() == KeyEvent.VK_ENTER)
   {
   OptionDelete();
   }
   } //}}}
   private void StoreDefaultHelpButtonActionPerformed(
   java.awt.event.ActionEvent evt) //{{{
   {
   // When the host reports an empty defaults file name, only a short note is shown instead of the
   // full explanation.
   if (P.GetDefaultsFileName().isEmpty())
     P.LogAndShow(
   "You cleared the defaults file name in Step 1, "
   + "so this checkbox is irrelevant.\n");
   else
     P.LogAndShow(
   "If you leave the box to the left checked, "
   + "the default value for the users next run\n"
   + "will be the value entered for the current run.\n\n"
   + "Uncheck the box to the left if the default value for "
   + OptionName + " depends on time or\n"
   + "the state of an external system and "
   + "you have a way to compute a reasonable default.\n"
   + "Also uncheck the box if you want users to either (1) explicitly "
   + "enter a value on every run,\n"
   + " or (2) use your one predefined default expression (if any).");
   } //}}}
   /**
    * Keeps the regex in step with the type only while the regex is still automatic: choosing bool
    * sets the regex to bool, and any other type clears it. Setting the regex raises
    * RegExpActionPerformed, which clears the flag if the value changed. Example, string to bool:
    * the regex becomes bool, the nested handler leaves the type alone because bool matches, and
    * the flag ends true.
    */
   private void OptionTypeActionPerformed(java.awt.event.ActionEvent evt) //{{{
   {
   String OptionTypeVal = OptionType.getSelectedItem().toString();
   P.LogIt("RI: " + OptionName + " Type set to '" + OptionTypeVal + "'");
   if (RegExpWasSetAutomatically)
   {
   if (OptionTypeVal.equals("bool"))
   {RegExp.setSelectedItem(OptionTypeVal);
   }
   else
   {RegExp.setSelectedItem("");
   }
   // Must follow setSelectedItem: the nested RegExpActionPerformed may just have set the flag
   // false, and without this reset the next type change would stop updating the regex.
   RegExpWasSetAutomatically = true;
   }
   SetOptionButtonText();
   } //}}}
   void ShowComputeRegExpHelp()
   {
   // Lets the host show this help without a button click. The handler never reads its event, so
   // passing null is fine.
   ComputeRegexpHelpButtonActionPerformed(null);
   }
   private void ComputeRegexpHelpButtonActionPerformed(
   java.awt.event.ActionEvent evt) //{{{
   {
   String           B;
   B = "\"" + ComputeRegExpButton.getText() + "\"";
   // Delimiters listed in the help as the ones that stop the generated script from turning a list
   // of choices into a menu.
   String  DefeatAutoMenuingDelimiters = "!=_&";
   P.LogAndShow(
   "If " + OptionName
   + " is to be assigned from a list of choices, then click the\n"
   + B + " button and PerlWizard will let you enter a list in a"
   + " simple editor.\n"
   + "Then it will use those choices to create a regular expression "
   + "and insert it into \n"
   + "the field below the " + B
   + " button.  Each line may be a simple word \n"
   + " or phrase or a complicated regular expression.\n\n"
   + "When your generated script runs and it sees that a value must match what \n"
   + "appears to be a list of simple (non-regexp) choices, it "
   + "will create a menu and \n"
   + "allow the user to pick from the list "
   + "either by entering a choice from \n"
   + "the list or, more simply, the choice's number.\n\n"
   + "If entered on the command line, of course, one of the lines from the list would\n"
   + "need to be used, not the menu item number.\n\n"
   + "To defeat the automatic menuing in your script, just use one of ["
   + DefeatAutoMenuingDelimiters + "] as the delimiter.\n\n"
   + "The regexp editor is not limited to lists of simple choices.\n"
   + "You can use it for complicated regular expressions "
   + "but be aware\n"
   + "that every \\n in the editor will become | in the final expression "
   + "and vice-versa,\n"
   + "and you only enter the inner part of the expression. \n"
   + "Edit one of the samples from the dropdown to see what I mean.\n\n"
   + "Do not use the editor for the special expressions like "
   + "'bool', 'efile', 'edir', etc..\n"
   );
   } //}}}
   /**
    * Opens the list editor dialog, positioned near the regex prompt, and reads KeepRegExp and
    * RegExp once setVisible returns. If KeepRegExp is false, the regex field is left as it was.
    * Setting the result raises RegExpActionPerformed, which marks the regex as no longer
    * automatic.
    */
   private void ComputeRegExpButtonActionPerformed(
   java.awt.event.ActionEvent evt) //{{{
   {
   RegexpListType  RegExpList;
   RegExpList = new RegexpListType(this);
   RegExpList.setLocationRelativeTo(RegExpPrompt);
   RegExpList.setVisible(true);
   if (!RegExpList.KeepRegExp) return;
   RegExp.setSelectedItem(RegExpList.RegExp);
   }  //}}}
   /**
    * Ignores events whose value equals LastRegExpVal; otherwise it records the value, marks it
    * user-set and logs it. The early return must come before the flag is cleared, or repeat events
    * would mark an untouched regex as user-set. The resulting OptionTypeActionPerformed sees the
    * flag false and leaves the regex alone.
    */
   private void RegExpActionPerformed(java.awt.event.ActionEvent evt) //{{{
   {
   String OptionTypeVal = OptionType.getSelectedItem().toString();
   String RegExpVal = RegExp.getSelectedItem().toString();
   if (RegExpVal.equals(LastRegExpVal))
   {
   return;
   }
   LastRegExpVal = RegExpVal;
   RegExpWasSetAutomatically = false;
   P.LogIt("RI: " + OptionName + " RegEx set to '" + RegExpVal + "'");
   // Only the exact keyword bool triggers this, not a regex that merely contains it. The type is
   // forced to bool unless it is bool or string: int becomes bool and the button turns to
   // -[no]name, while string stays string.
   if (RegExpVal.equals("bool"))
   {if (!OptionTypeVal.matches("bool|string"))
   {OptionType.setSelectedItem(RegExpVal);
   }
   }
   } //}}}
   JTextField GetOptionNameTextField()
   {
   // Gives the host direct access to the name field.
   return(OptionNameField);
   }
   JButton GetOptionButton()
   {
   // The option button lives in the host's layout, not this panel's, so the host obtains it here.
   return(OptionButton);
   }
   void DeselectOptionButton()
   {
   // The deselected look borrows MoveBeforeButton's background as an ordinary button color, which
   // undoes the panel color SelectOptionButton applies.
   OptionButton.setBackground(MoveBeforeButton.getBackground());
   OptionButton.setSelected(false);
   }
   void SelectOptionButton()
   {
   // Uses this panel's light blue background, set in initComponents, so the selected button
   // visibly belongs to this detail panel.
   OptionButton.setBackground(getBackground());
   OptionButton.setSelected(true);
   }
   String GetOptionType()
   {
   // Type text exactly as listed in the combo, for example argv string with its space.
   return(OptionType.getSelectedItem().toString());
   }
   String GetDefault()
   {
   return(Default.getText());
   }
   String GetDescription()
   {
   return(Description.getText());
   }
   String GetRegEx()
   {
   // Current regex text: a preset keyword such as efile, a listed example, or whatever the user
   // typed or the list editor produced.
   return(RegExp.getSelectedItem().toString());
   }
   String GetRegExHint()
   {
   return(RegExHint.getText());
   }
   boolean GetStoreDefault()
   {
   // Reflects the store-default check box, which starts checked.
   return(StoreDefault.isSelected());
   }
   boolean GetSwitchDefaults()
   {
   return(SwitchDefaults.isSelected());
   }
   String   GetRegexp()
   {
   // Returns the same value as GetRegEx.
   return(RegExp.getSelectedItem().toString());
   }
   }
//=============================================================================
