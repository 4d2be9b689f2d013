/*
 * Supplier that snaps a selection handle to a word edge. It takes the word bounds around a raw
 * offset and pulls each bound back onto the current line. It then returns the bound chosen by
 * anchor and handle direction, passed through the b0_2's a.
 */
package app.compose.flow;

import app.compose.flow.b0_2;
import app.compose.flow.m_2;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class CursorSelectionLambda implements Function0 {
    public final int anchor;
    public final SelectionLayoutState handle;
    public final Object limit;
    public final int offset;
    public final b0_2 state;

    public CursorSelectionLambda(b0_2 selectableInfo, int offset, int anchor, SelectionLayoutState selectionLayout, Lazy currentLine) {
        this.state = selectableInfo;
        this.offset = offset;
        this.anchor = anchor;
        this.handle = selectionLayout;
        this.limit = currentLine;
    }

    @Override
    public final Object invoke() {
        b0_2 selectableInfo = this.state;
        f3.j0_2 textLayoutResult = (f3.j0_2) selectableInfo.e;
        int currentLine = ((Number) ((Lazy) this.limit).getValue()).intValue();
        SelectionLayoutState selectionLayout = this.handle;
        boolean isStartHandle = selectionLayout.crossed;
        boolean isCrossed = selectionLayout.getCrossed() == m_2.CROSSED;
        int rawOffset = this.offset;
        long wordBoundary = textLayoutResult.i(rawOffset);
        f3.n_2 paragraphs = textLayoutResult.b;
        int unused = f3.l0_2.c_2;
        // Word bounds come packed, with the start in the high 32 bits and the end in the low 32. A
        // word spanning 4..9 arrives as (4L<<32)|9.
        int wordStart = (int) (wordBoundary >> 32);
        int startLine = paragraphs.d(wordStart);
        int lineCount = paragraphs.f;
        // Clamp the word bounds to the current line.
        if (startLine != currentLine) {
            // When the current line index is at or past lineCount, lineCount - 1 is used instead,
            // so the lookup stays in range.
            if (currentLine >= lineCount) {
                wordStart = textLayoutResult.f(lineCount - 1);
            } else {
                wordStart = textLayoutResult.f(currentLine);
            }
        }
        int wordEnd = (int) (4294967295L & wordBoundary);
        if (paragraphs.d(wordEnd) != currentLine) {
            if (currentLine >= lineCount) {
                wordEnd = paragraphs.c(lineCount - 1, false);
            } else {
                wordEnd = paragraphs.c(currentLine, false);
            }
        }
        int previousOffset = this.anchor;
        // A bound equal to the previous anchor means the handle sits on it, so the opposite bound
        // is returned.
        if (wordStart == previousOffset) {
            return selectableInfo.a(wordEnd);
        }
        if (wordEnd == previousOffset) {
            return selectableInfo.a(wordStart);
        }
        // When exactly one of isStartHandle and isCrossed holds, the start is kept unless the raw
        // offset passes the end. Otherwise the end wins once the raw offset reaches the start. For
        // example, word 4..9, offset 6 and neither flag returns 9.
        if (isStartHandle ^ isCrossed) {
            if (rawOffset > wordEnd) {
                wordStart = wordEnd;
            }
        } else if (rawOffset >= wordStart) {
            wordStart = wordEnd;
        }
        return selectableInfo.a(wordStart);
    }
}
