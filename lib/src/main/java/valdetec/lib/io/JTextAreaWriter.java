/*
 * Adapts the Writer API to a Swing text area: each write appends the given character range as
 * text, flush revalidates the area, and close does nothing to it.
 */
package valdetec.lib.io;

import java.io.IOException;
import java.io.Writer;

import javax.swing.JTextArea;

/**
 * A subclass of Writer that appends its output to a JTextArea
 */
public class JTextAreaWriter extends Writer {

    private final JTextArea TextArea;

    public JTextAreaWriter(JTextArea TextArea) {
        this.TextArea = TextArea;
    }

    @Override
    public void write(char[] Chars, int Offset, int Len) throws IOException {
        TextArea.append(new String(Chars, Offset, Len));
    }

    @Override
    public void flush() {
        TextArea.revalidate();
    }

    @Override
    public void close() { }
}
