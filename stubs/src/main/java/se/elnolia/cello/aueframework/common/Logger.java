/*
 * Stand-in for the node's upgrade extension framework, which is not rebuilt here: the log of the
 * upgrade, one line a message on standard error.
 */
package se.elnolia.cello.aueframework.common;

public class Logger {

    public void info(Class<?> source, String text) {
        System.err.println("INFO " + source.getSimpleName() + " " + text);
    }

    public void error(Class<?> source, String text) {
        System.err.println("ERROR " + source.getSimpleName() + " " + text);
    }
}
