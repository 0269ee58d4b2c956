/*
 * Generates a Perl script by filling the placeholders of the PerlScript.template resource. The
 * fill-in values come from the wizard's Step 1 fields and from every option panel in P.Options.
 * Write walks the options once, in list order, and builds five text blocks from them: variable
 * declarations, the @options list, the %prompt_fors pairs, the %option_info entries and one
 * get_<name>_default sub per option. These blocks are joined into the text that replaces
 * @OPTIONS@. Quote escapes every user string that lands inside single quotes.
 */
package valdetec.PerlWizard;

import java.io.PrintWriter;

import valdetec.lib.io.FileUtils;

//---------------------------------------------------------------------------
/**
 * Writes the Perl script that Step 1 and the option panels describe:
 * PerlScript.template with the options' declarations filled in.
 */
public class PerlScriptType
{
    // A Perl single-quoted string holding Str
    static String Quote(String Str)
    {
        // Backslashes are doubled before quotes are escaped; in the other order the backslash
        // added before each quote would be doubled too. For example a\b's becomes 'a\\b\'s'.
        return "'" + Str.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    static void Write(PerlWizardAppletType P, PrintWriter Out)
    {
        StringBuilder Variables = new StringBuilder();
        StringBuilder Names     = new StringBuilder();
        StringBuilder Prompts   = new StringBuilder();
        StringBuilder Infos     = new StringBuilder();
        StringBuilder Subs      = new StringBuilder();
        for (OptionPanelType Option : P.Options)
        {
            String Name = Option.GetOptionNameTextField().getText();
            // Names is still empty only for the first option, so one separator test serves both
            // the @options list and the %prompt_fors list.
            String Sep  = (Names.length() == 0) ? "" : ", ";
            Variables.append("my $").append(Name).append(";\n");
            Names.append(Sep).append(Quote(Name));
            Prompts.append(Sep).append(Quote(Name)).append(" => ").append(Option.GetPromptFor() ? 1 : 0);
            Infos.append("    ").append(Quote(Name)).append(" => {type => ").append(Quote(Option.GetOptionType()))
                 .append(", description => ").append(Quote(Option.GetDescription()))
                 .append(", regexp => ").append(Quote(Option.GetRegEx()))
                 .append(", hint => ").append(Quote(Option.GetRegExHint()))
                 .append(", store => ").append(Option.GetStoreDefault() ? 1 : 0)
                 .append(", switch => ").append(Option.GetSwitchDefaults() ? 1 : 0)
                 .append(",\n        var => \\$").append(Name)
                 .append(", get_default => \\&get_").append(Name).append("_default},\n");
            // A Default with a quote or parenthesis is Perl already; any other is a value that may hold variables
            String Default = Option.GetDefault();
            // (?s) lets . match line breaks, so a multi-line default is tested whole. For example
            // 'Mon' is kept as written, while $home/pwiz becomes "$home/pwiz", where Perl still
            // expands $home.
            if (!Default.matches("(?s).*['\"()].*"))
            {
                // The @ is escaped so Perl does not expand it as an array; $ is left alone so
                // scalars still interpolate. An empty default becomes ''.
                Default = Default.isEmpty() ? "''" : "\"" + Default.replace("\\", "\\\\").replace("@", "\\@") + "\"";
            }
            Subs.append("sub get_").append(Name).append("_default\n{\n    $").append(Name).append(" = ")
                .append(Default).append(";\n}\n\n");
        }
        String Options = "# One variable per option; @options sets the processing and presentation order\n"
                       + Variables
                       + "my @options = (" + Names + ");\n"
                       + "# 1: prompt for the value in normal interactive mode\n"
                       + "my %prompt_fors = (" + Prompts + ");\n"
                       + "my %option_info = (\n" + Infos + ");\n\n"
                       + Subs;
        // The placeholder is matched together with its newline, so the template line that holds
        // @OPTIONS@ disappears, leaving only the generated block. String.replace swaps every
        // occurrence of each placeholder.
        Out.print(FileUtils.GetContentsOfFile("PerlScript.template")
                  .replace("@SCRIPT@", P.PerlScriptName)
                  .replace("@BATCH@", P.IsInteractive() ? "0" : "1")
                  .replace("@DEFAULTS_FILE@", Quote(P.GetDefaultsFileName()))
                  .replace("@OPTIONS@\n", Options));
        // Out is flushed but not closed, so the caller still owns the writer and its target.
        Out.flush();
    }
}
