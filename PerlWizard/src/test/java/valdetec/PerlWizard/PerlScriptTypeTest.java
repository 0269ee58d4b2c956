/*
 * End-to-end tests that fill in the wizard's option fields the way a user would, generate the
 * script, save it under a temporary HOME and run it with perl. The checks cover the script's help
 * text, batch and interactive runs, exit codes and the defaults files it writes. These tests need
 * perl on the PATH and a system clipboard.
 */
package valdetec.PerlWizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static valdetec.PerlWizard.WizardTestSupport.*;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PerlScriptTypeTest extends WizardTestSupport
{
    /**
     * A fresh folder for each test. Run passes it to perl as HOME, so the defaults files and the
     * pwiz folder land inside it.
     */
    @Rule
    public TemporaryFolder Home = new TemporaryFolder();
    /**
     * Set by each test before Run or WriteScript uses it.
     */
    File Script;

    // Fills in the selected option panel as a user does, then adds a new option after it
    private void Describe(String Name, String Type, String Default, String RegExp, String Hint, boolean Prompt, boolean Switch)
        throws Exception
    {
        // Always fills in the selected option. Because AddAfterButton selects the new blank
        // option, successive calls fill consecutive options, and the last call leaves a blank
        // option behind that the tests delete.
        OptionPanelType Option = P.SelectedOption;
        SetName(Option, Name);
        WizardTestSupport.<JComboBox<?>>Field(Option, "OptionType").setSelectedItem(Type);
        WizardTestSupport.<JTextField>Field(Option, "Default").setText(Default);
        WizardTestSupport.<JTextField>Field(Option, "Description").setText(Name + " description");
        if (RegExp != null)
        {
            WizardTestSupport.<JComboBox<?>>Field(Option, "RegExp").setSelectedItem(RegExp);
        }
        WizardTestSupport.<JTextField>Field(Option, "RegExHint").setText(Hint);
        WizardTestSupport.<JCheckBox>Field(Option, "PromptFor").setSelected(Prompt);
        WizardTestSupport.<JCheckBox>Field(Option, "SwitchDefaults").setSelected(Switch);
        Click(Option, "AddAfterButton");
    }

    // Runs the script with perl; answers "exit code:output"
    private String Run(String Input, String... Args) throws Exception
    {
        // Error output is merged into the captured output so failure messages can be checked too.
        ArrayList<String> Command = new ArrayList<>(Arrays.asList("perl", Script.getPath()));
        Command.addAll(Arrays.asList(Args));
        ProcessBuilder Builder = new ProcessBuilder(Command).redirectErrorStream(true);
        Builder.environment().put("HOME", Home.getRoot().getPath());
        Process Perl = Builder.start();
        // Standard input is closed after the answers are written, so any further prompt reads end
        // of input instead of waiting.
        Perl.getOutputStream().write(Input.getBytes(StandardCharsets.UTF_8));
        Perl.getOutputStream().close();
        // The \A delimiter makes the whole output one token.
        String Output = new Scanner(Perl.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // The exit code is read only after the output has been drained. For example a help run
        // gives 0:Usage: myscript.pl ...
        return Perl.waitFor() + ":" + Output;
    }

    // Generates the script and saves it with a line that prints the options of DefaultsFileKeepsToHomeAndStoredOptions
    private void WriteScript() throws Exception
    {
        PressButton(P, "Generate Perl Script");
        // The print line must come after the generated text so it runs once the options are
        // processed.
        Files.write(Script.toPath(), (P.ScriptArea.getText() + "print \"home=$home Count=$Count\\n\";\n")
                                     .getBytes(StandardCharsets.UTF_8));
    }

    private static void AssertHas(String Text, String... Parts)
    {
        for (String Part : Parts)
        {
            assertTrue(Part + " not in:\n" + Text, Text.contains(Part));
        }
    }

    @Test
    public void GeneratedScriptDoesWhatItsOptionsSay() throws Exception
    {
        // edir and $home/pwiz are used as written; the batch run below shows $home expanded to the
        // temporary home.
        Describe("Dir", "string", "$home/pwiz", "edir", "", true, false);
        // Because the default contains a quote it is copied unchanged, as the get_Day_default
        // check below confirms.
        Describe("Day", "string", "'Mon'", "/^(Mon|Tue|Wed)$/i", "Pick Mon, Tue or Wed", true, false);
        Describe("Verbose", "bool", "1", null, "", false, false);
        Describe("Customer", "string", "Nobody", "", "", true, true);
        Describe("Count", "int", "3", "=^\\d+$=", "", false, false);
        Describe("Files", "argv string", "'none'", "", "", false, false);
        // Removes the blank option left by the last Describe; its empty name would make generation
        // refuse.
        Click(P.SelectedOption, "DeleteButton");
        PressButton(P, "Generate Perl Script");
        String Text = P.ScriptArea.getText();
        AssertHas(Text, "#!/usr/bin/perl", "sub get_Day_default\n{\n    $Day = 'Mon';\n}", "my @options = ('Dir', 'Day',");

        PressButton(P, "Copy to Clipboard");
        assertEquals(Text, Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
        AssertHas(P.LogPane.getText(), "RI: copied to clipboard");

        Script = Home.newFile("myscript.pl");
        Files.write(Script.toPath(), (Text + "print \"Dir=$Dir Day=$Day Verbose=$Verbose Customer=$Customer"
                                           + " Count=$Count Files=$Files\\n\";\n").getBytes(StandardCharsets.UTF_8));
        String HomeDir = Home.getRoot().getPath();
        Home.newFolder("pwiz");

        AssertHas(Run("", "-help"), "0:Usage: myscript.pl", "-Dir=s", "Dir description", "-[no]Verbose", "-Count=i",
                  "Files...", "-[no]batch", "-askall", "-help");
        AssertHas(Run("", "-batch"), "0:Dir=" + HomeDir + "/pwiz Day=Mon Verbose=1 Customer=Nobody Count=3 Files=none");
        // Option names match regardless of case, the /i flag accepts tue, -noverbose clears the
        // bool, and the leftover arguments become Files joined by a space.
        AssertHas(Run("", "-batch", "-DIR", HomeDir, "-day", "tue", "-noverbose", "a", "b"),
                  "0:Dir=" + HomeDir + " Day=tue Verbose=0 Customer=Nobody Count=3 Files=a b");
        String Failed = Run("", "-batch", "-day", "Fri");
        assertTrue(Failed, !Failed.startsWith("0:"));
        AssertHas(Failed, "'Fri' is not a valid value for Day: Pick Mon, Tue or Wed");
        // An unknown option exits with code 2 and prints the usage.
        AssertHas(Run("", "-nosuch"), "2:", "Usage:");

        // Interactive: Dir keeps its stored value, Day is refused once, then taken by menu number
        AssertHas(Run("\nFri\n3\nFoo Bar\n"), "0:", "Dir description [" + HomeDir + "]: ", "  3. Wed\n",
                  "Pick Mon, Tue or Wed\n", "Dir=" + HomeDir + " Day=Wed Verbose=0 Customer=Foo Bar Count=3 Files=none");
        // Stored values are kept one per line as name, tab, value.
        AssertHas(new String(Files.readAllBytes(new File(Home.getRoot(), "pwiz/myscript.pl.defaults").toPath())),
                  "Customer\tFoo Bar\n", "Day\tWed\n");
        // Customer switches defaults, so its value Foo Bar names a second file with the space
        // turned into an underscore.
        AssertHas(new String(Files.readAllBytes(new File(Home.getRoot(), "pwiz/myscript.pl.Foo_Bar.defaults").toPath())),
                  "Count\t3\n");
        // A later batch run starts from the values stored by the interactive run.
        AssertHas(Run("", "-batch"), "0:Dir=" + HomeDir + " Day=Wed Verbose=0 Customer=Foo Bar");
    }

    // An option named home keeps the defaults file under $HOME; an option no longer stored takes its default
    @Test
    public void DefaultsFileKeepsToHomeAndStoredOptions() throws Exception
    {
        Describe("home", "string", "/x", "", "", false, false);
        Describe("Count", "int", "3", "", "", false, false);
        Click(P.SelectedOption, "DeleteButton");
        Script = Home.newFile("myscript.pl");
        WriteScript();
        AssertHas(Run("", "-batch", "-Count", "5"), "0:", "home=/x Count=5\n");   // and a warning that $home is masked
        AssertHas(new String(Files.readAllBytes(new File(Home.getRoot(), "pwiz/myscript.pl.defaults").toPath())),
                  "Count\t5\n");
        // Options.get(1) is Count. With storing turned off and the script regenerated, the 5
        // stored by the previous run is ignored.
        WizardTestSupport.<JCheckBox>Field(P.Options.get(1), "StoreDefault").setSelected(false);
        WriteScript();
        AssertHas(Run("", "-batch"), "0:", "home=/x Count=3\n");
    }

    @Test
    public void IllegalNameIsRefused() throws Exception
    {
        // The second option is left blank, so it keeps its placeholder name.
        SetName(P.Options.get(0), "Dir");
        Click(P.Options.get(0), "AddAfterButton");
        // Armed before generating, so it presses OK on the dialog that the refusal shows.
        Answer(Dialog -> PressButton(Dialog, "OK"));
        PressButton(P, "Generate Perl Script");
        AssertHas(P.LogPane.getText(), "RE: Option 2, <opt2>, needs a name");
        // The refusal happens before ScriptArea is cleared or written.
        assertEquals("", P.ScriptArea.getText());
    }
}
