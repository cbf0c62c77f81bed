/*
 * Maps a row index to a label string. It asks the source whether the row is accepted at the fixed
 * column, and returns either a label built from the row index, width and suffix, or the fallback
 * text.
 */
package org.xml.qname;

import D4.s_2;

public final class ColumnLabelMapper implements h4.l_2 {

    public final s_2 source;
    public final int column;
    public final int width;
    public final String suffix;
    public final String fallback;

    public ColumnLabelMapper(final s_2 sourceRef, final int forcedIndex, final int cellWidth, final String labelSuffix, final String absentText) {
        source = sourceRef;
        column = forcedIndex;
        width = cellWidth;
        suffix = labelSuffix;
        fallback = absentText;
    }

    @Override
    public final Object b(Object rowIndex) {
        // The argument must be an Integer: any other type fails the cast with ClassCastException,
        // and null fails on unboxing.
        final int rowIdx = (Integer) rowIndex;

        // rows accepted by the source show the padded index and the suffix, others the fallback text
        return source.q((boolean[]) source.h, rowIdx, column)
            ? p4.m_2.J0(String.valueOf(rowIdx), width, ' ') + ">" + suffix
            : fallback;
    }
}
