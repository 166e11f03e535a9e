/*
 * Runs What.main with standard output captured and checks that it prints exactly three lines, each
 * starting with "@(#)", and that the second holds the given identifier.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class WhatTest {

    @Test
    public void printsTheBuildsIdentificationLines() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The autoflushing buffer takes all output, and the finally block puts the old stream back
        // even when main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            What.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String[] lines = printed.toString().trim().split("\n");
        assertEquals(3, lines.length);
        for (String line : lines) {
            assertTrue(line, line.startsWith("@(#)"));
        }
        assertTrue(lines[1].contains("CXC1324872/7 R90C01"));
    }
}
