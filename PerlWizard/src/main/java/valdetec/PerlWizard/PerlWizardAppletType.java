/*
 * An applet that lays out the wizard's three steps: the script's name and mode, the column of
 * option buttons beside the selected option's panel, and the generated script with the log below
 * it. Options holds the option panels in processing order, and SelectedOption is the one shown in
 * the detail area. OptionAdd, OptionMove and OptionDelete each change the list and then call
 * OptionsChanged, which renumbers the panels, rebuilds the button column and selects a panel.
 * GenerateScript checks every option name and then passes the applet to PerlScriptType.Write,
 * which reads PerlScriptName, IsInteractive and GetDefaultsFileName. main must call init before
 * anything uses LogPane or the button panel.
 */
package valdetec.PerlWizard;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import valdetec.lib.io.JTextAreaWriter;
import valdetec.lib.io.SysClipboard;
import valdetec.lib.sys.Sys;

//---------------------------------------------------------------------------
/**
 * PerlWizard: the user describes a Perl script's command-line options
 * (one OptionPanelType each) and PerlWizard generates the script.
 * Written as an applet; main() runs it in a frame of its own.
 */
public class PerlWizardAppletType extends JApplet
{
    /**
     * Kept equal to ScriptNameField's text by the document listener set up in init.
     */
    String                     PerlScriptName;
    /**
     * After each OptionsChanged, list position i equals panel i's MyIndex. OptionMove and
     * OptionDelete are passed that index.
     */
    ArrayList<OptionPanelType> Options = new ArrayList<>();
    /**
     * Null until the first OptionSelect, which is why OptionSelect checks it before deselecting.
     */
    OptionPanelType            SelectedOption;
    JTextField                 ScriptNameField;
    JCheckBox                  InteractiveCheckBox;
    JTextField                 DefaultsFileField;
    JPanel                     OptionButtonsPanel;
    JPanel                     OptionDetailPanel;
    JTextArea                  ScriptArea;
    JTextPane                  LogPane;

    public static void main(String[] args)
    {
        // The frame's class lies in this package (an anonymous subclass):
        // FileUtils.FindURL looks resources such as BuildStr.txt up beside it.
        JFrame Frame = new JFrame("PerlWizard") { };
        PerlWizardAppletType Applet = new PerlWizardAppletType();
        Frame.getContentPane().add(Applet);
        Applet.init();
        // Runs after init because the log pane it receives is created there.
        Sys.Initialize(Frame, args, Applet.LogPane);
        // Each option panel carries the Add buttons, so the program starts with one blank option
        // at index 0.
        Applet.OptionAdd(0);
        Frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        Frame.setSize(1200, 850);
        Frame.setVisible(true);
    }

    @Override
    public void init()
    {
        ScriptNameField = new JTextField("myscript.pl", 16);
        // Read once here so the name is set before any edit fires the listener.
        PerlScriptName = ScriptNameField.getText();
        ScriptNameField.getDocument().addDocumentListener(new DocumentListener()
        {
            public void insertUpdate(DocumentEvent evt)  { PerlScriptName = ScriptNameField.getText(); }
            public void removeUpdate(DocumentEvent evt)  { PerlScriptName = ScriptNameField.getText(); }
            public void changedUpdate(DocumentEvent evt) { PerlScriptName = ScriptNameField.getText(); }
        });
        InteractiveCheckBox = new JCheckBox("Interactive mode", true);
        InteractiveCheckBox.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent evt) { CheckBoxKeyReleased(evt); }
        });
        // Built from the starting name only: renaming the script later leaves the field as
        // pwiz/myscript.pl.defaults.
        DefaultsFileField = new JTextField("pwiz/" + PerlScriptName + ".defaults", 24);

        JPanel Step1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        Step1.setBorder(BorderFactory.createTitledBorder("Step 1: Name the Perl script"));
        Step1.add(new JLabel("Script name"));
        Step1.add(ScriptNameField);
        Step1.add(InteractiveCheckBox);
        Step1.add(new JLabel("Defaults file (clear it for none)"));
        Step1.add(DefaultsFileField);

        // One column with any number of rows. Putting it at NORTH of a BorderLayout keeps the
        // buttons at their preferred height instead of stretching them to fill the scroll pane.
        OptionButtonsPanel = new JPanel(new GridLayout(0, 1));
        JPanel ButtonsHolder = new JPanel(new BorderLayout());
        ButtonsHolder.add(OptionButtonsPanel, BorderLayout.NORTH);
        OptionDetailPanel = new JPanel(new BorderLayout());
        JPanel Step2 = new JPanel(new BorderLayout());
        Step2.setBorder(BorderFactory.createTitledBorder("Step 2: Describe the command line options"));
        Step2.add(new JScrollPane(ButtonsHolder), BorderLayout.WEST);
        Step2.add(new JScrollPane(OptionDetailPanel), BorderLayout.CENTER);

        ScriptArea = new JTextArea();
        ScriptArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
        JButton GenerateButton = new JButton("Generate Perl Script");
        GenerateButton.addActionListener(evt -> GenerateScript());
        JButton CopyButton = new JButton("Copy to Clipboard");
        // Whatever message CopyTo returns is logged after an RI: prefix.
        CopyButton.addActionListener(evt -> LogIt("RI: " + SysClipboard.CopyTo(this, ScriptArea.getText())));
        JPanel Step3Buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        Step3Buttons.add(GenerateButton);
        Step3Buttons.add(CopyButton);
        JPanel Step3 = new JPanel(new BorderLayout());
        Step3.setBorder(BorderFactory.createTitledBorder("Step 3: Generate the Perl script"));
        Step3.add(Step3Buttons, BorderLayout.NORTH);
        Step3.add(new JScrollPane(ScriptArea), BorderLayout.CENTER);
        JSplitPane Steps = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, Step2, Step3);
        // Step 2 receives 60% of any extra width and Step 3 the rest.
        Steps.setResizeWeight(0.6);

        // The log stays editable: UIUtils.AppendPane writes with replaceSelection
        LogPane = new JTextPane();
        JScrollPane LogScroll = new JScrollPane(LogPane);
        // Only the height of 180 matters; BorderLayout stretches the SOUTH area to the full width.
        LogScroll.setPreferredSize(new Dimension(0, 180));

        getContentPane().add(Step1, BorderLayout.NORTH);
        getContentPane().add(Steps, BorderLayout.CENTER);
        getContentPane().add(LogScroll, BorderLayout.SOUTH);
    }

    /**
     * Every name is checked before anything is written, and the first bad one stops generation,
     * leaving ScriptArea as it was. A legal name is a letter or underscore followed by word
     * characters, so 2x and the empty string are refused. The message counts options from 1 and
     * shows the panel's placeholder name when the field is blank, for example Option 2, <opt2>.
     */
    void GenerateScript()
    {
        for (OptionPanelType Option : Options)
        {
            String Name = Option.GetOptionNameTextField().getText();
            if (!Name.matches("[A-Za-z_]\\w*"))
            {
                LogAndShow("RE: Option " + (Option.MyIndex + 1) + ", " + (Name.isEmpty() ? Option.OptionName : Name)
                           + ", needs a name that is a legal Perl scalar name without the dollar sign");
                return;
            }
        }
        // Cleared first because the writer appends to the area's existing text.
        ScriptArea.setText("");
        PerlScriptType.Write(this, new PrintWriter(new JTextAreaWriter(ScriptArea)));
        // Brings the view back to the top of the script rather than leaving it at the end where
        // writing stopped.
        ScriptArea.setCaretPosition(0);
        LogIt("RI: Generated " + PerlScriptName);
    }

    boolean IsInteractive()
    {
        return InteractiveCheckBox.isSelected();
    }

    String GetDefaultsFileName()
    {
        return DefaultsFileField.getText();
    }

    void LogIt(String Str)
    {
        Sys.LogIt(Str);
    }

    void LogAndShow(String Str)
    {
        Sys.LogAndShow(Str);
    }

    /**
     * Un-highlights the previous option's button, then puts the chosen panel alone in the detail
     * area. revalidate and repaint are needed because removeAll and add do not re-layout a panel
     * that is already showing.
     */
    void OptionSelect(OptionPanelType Option)
    {
        if (SelectedOption != null)
        {
            SelectedOption.DeselectOptionButton();
        }
        SelectedOption = Option;
        Option.SelectOptionButton();
        OptionDetailPanel.removeAll();
        OptionDetailPanel.add(Option, BorderLayout.CENTER);
        OptionDetailPanel.revalidate();
        OptionDetailPanel.repaint();
        Option.Focus();
    }

    // Renumber the options, rebuild the column of option buttons, select one
    private void OptionsChanged(OptionPanelType ToSelect)
    {
        // The column is rebuilt from scratch each time, so the button order always follows the
        // list. The selection is applied last, after the indexes are current.
        OptionButtonsPanel.removeAll();
        for (int i = 0; i < Options.size(); i++)
        {
            Options.get(i).SetMyIndex(i);
            OptionButtonsPanel.add(Options.get(i).GetOptionButton());
        }
        OptionButtonsPanel.revalidate();
        OptionButtonsPanel.repaint();
        OptionSelect(ToSelect);
    }

    void OptionAdd(int Index)
    {
        // Index may run from 0 to Options.size(); the new panel goes in at that position and
        // becomes the selection.
        OptionPanelType Option = new OptionPanelType(this, Index);
        Options.add(Index, Option);
        OptionsChanged(Option);
    }

    void OptionMove(int Index, boolean Before)
    {
        // Before swaps with the previous option, otherwise with the next. For example Index 1 with
        // Before gives Other 0.
        int Other = Before ? Index - 1 : Index + 1;
        // Moving the first option up or the last one down does nothing.
        if (Other < 0 || Other >= Options.size())
        {
            return;
        }
        Collections.swap(Options, Index, Other);
        // After the swap the moved panel sits at Other, so the selection follows it.
        OptionsChanged(Options.get(Other));
    }

    void OptionDelete(int Index)
    {
        Options.remove(Index);
        if (Options.isEmpty())
        {
            OptionAdd(0);  // the Add buttons live on the option panels
            return;
        }
        // Selects the option that has moved into the deleted one's place, or the new last option
        // when the last was deleted. For example with three options, deleting index 2 selects
        // min(2, 1) = 1.
        OptionsChanged(Options.get(Math.min(Index, Options.size() - 1)));
    }

    // Enter toggles a check box, as Enter on the option panel's buttons does their action
    void CheckBoxKeyReleased(KeyEvent evt)
    {
        // Only Enter is handled here. The cast relies on the listener being registered on check
        // boxes, as it is in init.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            JCheckBox Box = (JCheckBox) evt.getSource();
            Box.setSelected(!Box.isSelected());
        }
    }
}
