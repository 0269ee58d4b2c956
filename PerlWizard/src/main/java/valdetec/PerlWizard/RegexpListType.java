/*
 * A modal dialog for editing a regular expression of the form d^(item|item|...)$d followed by
 * flags. The constructor splits the option's current expression into its delimiter, its items and
 * its flags, and shows the items one per line. OK joins the non-blank lines back together with the
 * same delimiter and flags, stores the result in RegExp and sets KeepRegExp. Cancel or closing the
 * window disposes the dialog without setting either field. Because the dialog is modal, the caller
 * can read both fields once it has been shown and closed.
 */
package valdetec.PerlWizard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import valdetec.lib.str.StrUtils;

//---------------------------------------------------------------------------
/**
 * The "Create/Edit RegExp" editor: the inner part of an expression of the form
 * d^(a|b|c)$d plus flags, one item a line.  OK puts the lines back together.
 */
public class RegexpListType extends JDialog
{
    /**
     * Stays false unless OK is pressed, telling the caller whether RegExp holds a result.
     */
    boolean   KeepRegExp;
    String    RegExp;
    /**
     * Delimiter and Flags keep these defaults when the current expression does not fit the
     * pattern, for example efile. The list then starts empty.
     */
    String    Delimiter = "/";
    String    Flags     = "";
    JTextArea ListArea;
    JButton   OkButton     = new JButton("OK");
    JButton   CancelButton = new JButton("Cancel");
    JButton   HelpButton   = new JButton("Help");

    public RegexpListType(final OptionPanelType Option)
    {
        super(SwingUtilities.getWindowAncestor(Option), "Create/Edit RegExp", ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        final ArrayList<String> Groups = new ArrayList<>();
        String Inner = "";
        // The delimiter is any one non-word character, and \1 makes the closing delimiter the same
        // character. For example /^(Mon|Tue)$/i gives the delimiter /, the items Mon|Tue and the
        // flag i; Groups.get(1) through get(3) hold the three captures.
        if (StrUtils.GetFirstMatchGroup(Option.GetRegexp(), "^(\\W)\\^\\((.*)\\)\\$\\1(\\w*)$", Groups))
        {
            Delimiter = Groups.get(1);
            Inner     = Groups.get(2);
            Flags     = Groups.get(3);
        }
        // The items are split at every | inside the parentheses.
        ListArea = new JTextArea(String.join("\n", StrUtils.Split(Inner, "\\|")), 12, 40);

        OkButton.addActionListener(evt -> Ok());
        CancelButton.addActionListener(evt -> dispose());
        HelpButton.addActionListener(evt -> Option.ShowComputeRegExpHelp());
        JPanel Buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        Buttons.add(HelpButton);
        Buttons.add(CancelButton);
        Buttons.add(OkButton);
        getContentPane().add(new JScrollPane(ListArea), BorderLayout.CENTER);
        getContentPane().add(Buttons, BorderLayout.SOUTH);
        pack();
    }

    private void Ok()
    {
        final ArrayList<String> Items = new ArrayList<>();
        for (String Line : ListArea.getText().split("\n"))
        {
            // Blank or space-only lines are dropped, while the kept lines are not trimmed. For
            // example a, then a line of spaces, then b gives /^(a|b)$/.
            if (!Line.trim().isEmpty())
            {
                Items.add(Line);
            }
        }
        // If no items remain, the result is the empty string and not an empty group.
        RegExp = Items.isEmpty() ? "" : Delimiter + "^(" + String.join("|", Items) + ")$" + Delimiter + Flags;
        KeepRegExp = true;
        dispose();
    }
}
