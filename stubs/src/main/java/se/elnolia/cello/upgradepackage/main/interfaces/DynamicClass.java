/*
 * Stand-in for the node's upgrade package framework, which is not rebuilt here: a class that the
 * node loads by name at the end of an upgrade.
 */
package se.elnolia.cello.upgradepackage.main.interfaces;

public interface DynamicClass {

    void init();

    void terminate();
}
