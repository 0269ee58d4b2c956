/*
 * Tests the wizard's behaviour inside the program without running perl. The cases cover the
 * starting state, the renumbering and selection that follow add, move and delete, the option
 * buttons, the Enter key on check boxes, and round trips through the regexp list editor. Each test
 * starts from a freshly launched program.
 */
package valdetec.PerlWizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static valdetec.PerlWizard.WizardTestSupport.*;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.Test;

public class PerlWizardAppletTypeTest extends WizardTestSupport
{

    /**
     * Lists each option as its button text plus the digits of its processing-order label, for
     * example -Dir=s 1. This shows both the list order and the numbering in one string.
     */
    private String Buttons() throws Exception
    {
        ArrayList<String> Texts = new ArrayList<>();
        for (OptionPanelType Option : P.Options)
        {
            Texts.add(Option.GetOptionButton().getText() + " "
                      + WizardTestSupport.<JLabel>Field(Option, "ProcessingOrderLabel").getText().replaceAll("\\D", ""));
        }
        return String.join(", ", Texts);
    }

    @Test
    public void StartShowsBuildLineAndOneSelectedBlankOption() throws Exception
    {
        String Log = P.LogPane.getText();
        assertTrue(Log, Log.contains("RI: PerlWizard 1.0"));
        assertFalse(Log, Log.contains("RE:"));
        assertEquals("-<opt1>=s 1", Buttons());
        assertSame(P.Options.get(0), P.SelectedOption);
        assertSame(P.SelectedOption, P.OptionDetailPanel.getComponent(0));
    }

    @Test
    public void AddMoveAndDeleteRenumberAndFollowSelection() throws Exception
    {
        SetName(P.Options.get(0), "Dir");
        Click(P.Options.get(0), "AddAfterButton");
        assertEquals("-Dir=s 1, -<opt2>=s 2", Buttons());
        assertSame(P.Options.get(1), P.SelectedOption);

        OptionPanelType Old = P.Options.get(1);
        // Enter acts as a click: the new option goes in before Old, and Old moves to index 2. The
        // placeholder names follow position, so Old now shows <opt3>.
        KeyReleased(Field(Old, "AddBeforeButton"), KeyEvent.VK_ENTER);
        assertEquals("-Dir=s 1, -<opt2>=s 2, -<opt3>=s 3", Buttons());
        assertSame(Old, P.Options.get(2));
        assertSame(P.Options.get(1), P.SelectedOption);

        OptionPanelType Moved = P.SelectedOption;
        Click(Moved, "MoveBeforeButton");
        assertEquals("-<opt1>=s 1, -Dir=s 2, -<opt3>=s 3", Buttons());
        assertSame(Moved, P.Options.get(0));
        // Both of these moves hit an end of the list, so nothing changes.
        Click(Moved, "MoveBeforeButton");
        Click(P.Options.get(2), "MoveAfterButton");
        assertEquals("-<opt1>=s 1, -Dir=s 2, -<opt3>=s 3", Buttons());
        assertSame(Moved, P.SelectedOption);

        Click(P.Options.get(2), "DeleteButton");   // blank: no question asked
        assertEquals("-<opt1>=s 1, -Dir=s 2", Buttons());
        assertSame(P.Options.get(1), P.SelectedOption);

        // Armed before the click because the delete confirmation is modal and the click does not
        // return until it closes.
        Answer(Dialog -> PressButton(Dialog, "Yes"));
        Click(P.Options.get(1), "DeleteButton");
        assertEquals("-<opt1>=s 1", Buttons());
        assertSame(P.Options.get(0), P.SelectedOption);

        OptionPanelType Last = P.Options.get(0);
        // Deleting the only option puts a new blank one in its place.
        Click(Last, "DeleteButton");
        assertEquals("-<opt1>=s 1", Buttons());
        assertNotSame(Last, P.Options.get(0));
        assertSame(P.Options.get(0), P.SelectedOption);
    }

    @Test
    public void OptionButtonSelectsItsOption() throws Exception
    {
        Click(P.Options.get(0), "AddAfterButton");
        OptionPanelType First = P.Options.get(0);
        First.GetOptionButton().doClick();
        assertSame(First, P.SelectedOption);
        assertSame(First, P.OptionDetailPanel.getComponent(0));
        assertTrue(First.GetOptionButton().isSelected());
        assertFalse(P.Options.get(1).GetOptionButton().isSelected());
    }

    @Test
    public void EnterTogglesCheckBox() throws Exception
    {
        JCheckBox PromptFor = Field(P.Options.get(0), "PromptFor");
        KeyReleased(PromptFor, KeyEvent.VK_ENTER);
        assertFalse(P.Options.get(0).GetPromptFor());
        // Space does not toggle here because the key listener reacts only to Enter.
        KeyReleased(PromptFor, KeyEvent.VK_SPACE);
        assertFalse(P.Options.get(0).GetPromptFor());
        KeyReleased(PromptFor, KeyEvent.VK_ENTER);
        assertTrue(P.Options.get(0).GetPromptFor());
    }

    // Opens the list editor on Expression, lets Edit work on it, returns the lines it opened with
    private String EditList(String Expression, java.util.function.Consumer<RegexpListType> Edit) throws Exception
    {
        // The captured lines are set before the click returns, because the click blocks on the
        // modal editor until Edit closes it.
        OptionPanelType Option = P.Options.get(0);
        WizardTestSupport.<JComboBox<?>>Field(Option, "RegExp").setSelectedItem(Expression);
        AtomicReference<String> Lines = new AtomicReference<>();
        Answer(Dialog ->
        {
            RegexpListType List = (RegexpListType) Dialog;
            Lines.set(List.ListArea.getText());
            Edit.accept(List);
        });
        Click(Option, "ComputeRegExpButton");
        return Lines.get();
    }

    @Test
    public void ListEditorParsesAndBuildsExpressions() throws Exception
    {
        // The added line becomes a new item, and the / delimiter and the i flag carry over.
        assertEquals("Mon\nTue\nWed\nThu\nFri\nSat\nSun", EditList("/^(Mon|Tue|Wed|Thu|Fri|Sat|Sun)$/i", List ->
        {
            List.ListArea.append("\nHol");
            List.OkButton.doClick();
        }));
        assertEquals("/^(Mon|Tue|Wed|Thu|Fri|Sat|Sun|Hol)$/i", P.Options.get(0).GetRegexp());

        // The & delimiter and the empty flags are understood; Cancel keeps the expression even
        // though the text was changed.
        assertEquals("$RE{CC}{Mastercard}\n$RE{CC}{Discover}\n$RE{CC}{Amex}",
                     EditList("&^($RE{CC}{Mastercard}|$RE{CC}{Discover}|$RE{CC}{Amex})$&", List ->
        {
            List.ListArea.setText("x");
            List.CancelButton.doClick();
        }));
        assertEquals("&^($RE{CC}{Mastercard}|$RE{CC}{Discover}|$RE{CC}{Amex})$&", P.Options.get(0).GetRegexp());

        // efile does not fit the pattern, so the list starts empty and OK uses / with no flags;
        // the blank line is dropped.
        assertEquals("", EditList("efile", List ->
        {
            List.ListArea.setText("a\n  \nb\n");
            List.OkButton.doClick();
        }));
        assertEquals("/^(a|b)$/", P.Options.get(0).GetRegexp());

        // Only blank lines remain, so the expression becomes empty.
        EditList("/^(a|b)$/", List ->
        {
            List.ListArea.setText("\n");
            List.OkButton.doClick();
        });
        assertEquals("", P.Options.get(0).GetRegexp());
    }
}
